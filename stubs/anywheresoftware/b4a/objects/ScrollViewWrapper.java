// Stand-in for B4A Core's ScrollViewWrapper: a ScrollView around one panel (getPanel); raises <event>_scrollchanged(y).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	protected ScrollView createView(BA ba) {
		ScrollView sv = new PanelScrollView(ba.context);
		BALayout panel = new BALayout(ba.context);
		sv.addView(panel, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return sv;
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (eventName.length() > 0 && ba.subExists(eventName + "_scrollchanged")) {
			getObject().setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, eventName + "_scrollchanged", y));
		}
	}

	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (BALayout) getObject().getChildAt(0));
	}

	public void ScrollToNow(int position) {
		getObject().scrollTo(0, position);
	}

	/** Measures the panel of a scroll view at its own width and height (-1: the scroll view's). */
	public static void measurePanel(ViewGroup scrollView) {
		if (scrollView.getChildCount() > 0) {
			View child = scrollView.getChildAt(0);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			int cw = lp.width >= 0 ? lp.width : scrollView.getMeasuredWidth();
			int ch = lp.height >= 0 ? lp.height : scrollView.getMeasuredHeight();
			child.measure(View.MeasureSpec.makeMeasureSpec(cw, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(ch, View.MeasureSpec.EXACTLY));
		}
	}

	/** A ScrollView whose child keeps its BALayout params: width and height in pixels, -1 for the scroll view's. */
	static class PanelScrollView extends ScrollView {
		PanelScrollView(Context context) {
			super(context);
		}

		@Override
		protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
			return true;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
			measurePanel(this);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			if (getChildCount() > 0) {
				View child = getChildAt(0);
				child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
			}
			int range = getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - (b - t)) : 0;
			if (getScrollY() > range) {
				scrollTo(0, range);
			}
		}
	}
}
