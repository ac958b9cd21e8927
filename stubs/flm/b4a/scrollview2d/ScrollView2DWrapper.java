// Stand-in for flm's ScrollView2D library (ScrollView2DWrapper): a view that scrolls both ways over one panel; raises <event>_scrollchanged(x, y).
package flm.b4a.scrollview2d;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Wraps a view that scrolls both ways over one BALayout panel. Initialize stores the panel's width
 * and height before calling super.Initialize, and createView reads them to size that panel.
 * innerInitialize hooks the platform scroll-change listener, so eventName_scrollchanged(x, y) is
 * raised only when that sub exists. TwoDScrollView takes over a touch once it moves past the touch
 * slop and flings with an OverScroller that computeScroll steps each frame. Once laid out, every
 * position is clamped to the child's measured size minus the view's own.
 */
public class ScrollView2DWrapper extends ViewWrapper<ScrollView2DWrapper.TwoDScrollView> {
	private int panelWidth;
	private int panelHeight;

	/** Creates the scroll view holding a panel of width x height pixels; events go to eventName_*. */
	public void Initialize(BA ba, int width, int height, String eventName) {
		panelWidth = width;
		panelHeight = height;
		super.Initialize(ba, eventName);
	}

	@Override
	protected TwoDScrollView createView(BA ba) {
		TwoDScrollView sv = new TwoDScrollView(ba.context);
		BALayout panel = new BALayout(ba.context);
		sv.addView(panel, new BALayout.LayoutParams(0, 0, panelWidth, panelHeight));
		return sv;
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (eventName.length() > 0 && ba.subExists(eventName + "_scrollchanged")) {
			getObject().setOnScrollChangeListener((v, x, y, oldX, oldY) -> ba.raiseEvent(v, eventName + "_scrollchanged", x, y));
		}
	}

	/** The panel that the view scrolls; its width and height give the scroll ranges. */
	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (BALayout) getObject().getChildAt(0));
	}

	public void setHorizontalScrollPosition(int x) {
		getObject().scrollTo(x, getObject().getScrollY());
	}

	public void ScrollbarsVisibility(boolean horizontal, boolean vertical) {
		getObject().setHorizontalScrollBarEnabled(horizontal);
		getObject().setVerticalScrollBarEnabled(vertical);
	}

	/**
	 * A ViewGroup that shows its one child (sized by its BALayout params, -1 for the view's own size) through a
	 * window that the user drags or flings both ways. A disabled view does not scroll under the finger.
	 */
	public static class TwoDScrollView extends ViewGroup {
		private final OverScroller scroller;
		private final int touchSlop;
		private final int minFling;
		private final int maxFling;
		private VelocityTracker velocity;
		private float lastX;
		private float lastY;
		private boolean dragging;

		public TwoDScrollView(Context context) {
			super(context, null, android.R.attr.scrollViewStyle);
			scroller = new OverScroller(context);
			ViewConfiguration vc = ViewConfiguration.get(context);
			touchSlop = vc.getScaledTouchSlop();
			minFling = vc.getScaledMinimumFlingVelocity();
			maxFling = vc.getScaledMaximumFlingVelocity();
			setHorizontalScrollBarEnabled(true);
			setVerticalScrollBarEnabled(true);
			setWillNotDraw(false);
		}

		@Override
		protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
			return true;
		}

		@Override
		protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
			return new BALayout.LayoutParams(0, 0, 0, 0);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
			anywheresoftware.b4a.objects.ScrollViewWrapper.measurePanel(this);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			if (getChildCount() > 0) {
				View child = getChildAt(0);
				child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
			}
			scrollTo(getScrollX(), getScrollY());
		}

		private int rangeX() {
			return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getMeasuredWidth() - getWidth());
		}

		private int rangeY() {
			return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getMeasuredHeight() - getHeight());
		}

		/** Keeps the position inside the child; before the first layout, the position is kept as asked. */
		@Override
		public void scrollTo(int x, int y) {
			if (getWidth() > 0 || getHeight() > 0) {
				x = Math.max(0, Math.min(x, rangeX()));
				y = Math.max(0, Math.min(y, rangeY()));
			}
			if (x != getScrollX() || y != getScrollY()) {
				super.scrollTo(x, y);
				awakenScrollBars();
			}
		}

		@Override
		public boolean onInterceptTouchEvent(MotionEvent e) {
			if (!isEnabled()) {
				return false;
			}
			switch (e.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					lastX = e.getX();
					lastY = e.getY();
					dragging = !scroller.isFinished();
					scroller.forceFinished(true);
					break;
				case MotionEvent.ACTION_MOVE:
					if (Math.abs(e.getX() - lastX) > touchSlop || Math.abs(e.getY() - lastY) > touchSlop) {
						dragging = true;
						lastX = e.getX();
						lastY = e.getY();
					}
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					dragging = false;
					break;
				default:
					break;
			}
			return dragging;
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			if (!isEnabled()) {
				return false;
			}
			if (velocity == null) {
				velocity = VelocityTracker.obtain();
			}
			velocity.addMovement(e);
			switch (e.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					scroller.forceFinished(true);
					lastX = e.getX();
					lastY = e.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					scrollBy((int) (lastX - e.getX()), (int) (lastY - e.getY()));
					lastX = e.getX();
					lastY = e.getY();
					break;
				case MotionEvent.ACTION_UP:
					velocity.computeCurrentVelocity(1000, maxFling);
					int vx = (int) velocity.getXVelocity();
					int vy = (int) velocity.getYVelocity();
					if (Math.abs(vx) > minFling || Math.abs(vy) > minFling) {
						scroller.fling(getScrollX(), getScrollY(), -vx, -vy, 0, rangeX(), 0, rangeY());
						postInvalidateOnAnimation();
					}
					// fall through
				case MotionEvent.ACTION_CANCEL:
					dragging = false;
					velocity.recycle();
					velocity = null;
					break;
				default:
					break;
			}
			return true;
		}

		@Override
		public void computeScroll() {
			if (scroller.computeScrollOffset()) {
				scrollTo(scroller.getCurrX(), scroller.getCurrY());
				postInvalidateOnAnimation();
			}
		}

		@Override
		protected int computeHorizontalScrollRange() {
			return getChildCount() == 0 ? getWidth() : getChildAt(0).getMeasuredWidth();
		}

		@Override
		protected int computeVerticalScrollRange() {
			return getChildCount() == 0 ? getHeight() : getChildAt(0).getMeasuredHeight();
		}
	}
}
