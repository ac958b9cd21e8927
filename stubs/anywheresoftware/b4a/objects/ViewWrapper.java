// Stand-in for B4A Core's ViewWrapper: the common members of every view wrapper. Positions live in the view's
// BALayout.LayoutParams, as B4A keeps them; Initialize creates the view and wires the events whose subs exist.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Wraps an Android view: Initialize creates it through createView unless innerInitialize is told
 * to keep one, gives it zero BALayout.LayoutParams when it has none, and attaches click,
 * long-click and touch listeners only for subs that exist; position setters write those params and
 * reapply them so the view lays out again.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	/** Creates the view (when the wrapper holds none) and wires its events to the subs named eventName_*. */
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
	}

	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		if (!keepOldObject || getObjectOrNull() == null) {
			setObject(createView(ba));
		}
		final View view = getObject();
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		}
		if (eventName.length() == 0) {
			return;
		}
		if (ba.subExists(eventName + "_click")) {
			view.setOnClickListener(v -> ba.raiseEvent(v, eventName + "_click"));
		}
		if (ba.subExists(eventName + "_longclick")) {
			view.setOnLongClickListener(v -> {
				ba.raiseEvent(v, eventName + "_longclick");
				return true;
			});
		}
		if (ba.subExists(eventName + "_touch")) {
			view.setOnTouchListener((v, e) -> {
				Object r = ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
				return r == null || Boolean.TRUE.equals(r) || !(r instanceof Boolean);
			});
		}
	}

	/** The Android view that a new wrapper of this kind creates. */
	@SuppressWarnings("unchecked")
	protected T createView(BA ba) {
		return (T) new View(ba.context);
	}

	protected BALayout.LayoutParams params() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (!(p instanceof BALayout.LayoutParams)) {
			BALayout.LayoutParams lp = new BALayout.LayoutParams(0, 0, p == null ? 0 : p.width, p == null ? 0 : p.height);
			getObject().setLayoutParams(lp);
			return lp;
		}
		return (BALayout.LayoutParams) p;
	}

	private void relayout() {
		getObject().setLayoutParams(getObject().getLayoutParams());
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		relayout();
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		params().top = top;
		relayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		relayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		relayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams lp = params();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		relayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Shows or hides at once and ignores duration, unlike B4A, which fades the view in or out over
	 * duration milliseconds.
	 */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	/** Shows the bitmap stretched over the whole view, as its background. */
	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public void RemoveView() {
		ViewParent parent = getObject().getParent();
		if (parent instanceof ViewGroup) {
			((ViewGroup) parent).removeView(getObject());
		}
	}

	public void RequestFocus() {
		getObject().requestFocus();
	}
}
