// Stand-in for NJDude's CustomProgressDialog library (a B4A class module): a horizontal ProgressDialog placed and coloured by the caller.
package njdude.custom.progressdialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class customprogressdialog {
	private ProgressDialog dialog;
	private int width;
	private int left;
	private int top;
	private int backColor;
	private float cornerRadius;

	/**
	 * Prepares the dialog over the activity: width and left/top position in pixels, title and first message, background
	 * colour, corner radius (dip) of the background, event name (no event is raised) and whether Back cancels it.
	 */
	public String _initialize(BA ba, ActivityWrapper activity, int width, double left, double top, String title,
			String message, int backColor, int cornerRadius, String eventName, boolean cancelable) {
		Context context = ba.getActivityBA().activity != null ? ba.getActivityBA().activity
				: activity.getObject().getContext();
		this.width = width;
		this.left = (int) left;
		this.top = (int) top;
		this.backColor = backColor;
		this.cornerRadius = cornerRadius * context.getResources().getDisplayMetrics().density;
		dialog = new ProgressDialog(context);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		if (title.length() > 0) {
			dialog.setTitle(title);
		}
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setMax(100);
		return "";
	}

	/** The value of a full bar. */
	public String _setsetmax(int max) {
		dialog.setMax(max);
		return "";
	}

	/** Shows the dialog (when hidden) with the text in the colour and the bar at value. */
	public String _showprogress(String text, int textColor, int value) {
		SpannableString s = new SpannableString(text);
		s.setSpan(new ForegroundColorSpan(textColor), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (!dialog.isShowing()) {
			dialog.setMessage(s);
			dialog.show();
			place();
		}
		// a ProgressDialog keeps only the values given once it has started
		dialog.setMessage(s);
		dialog.setProgress(value);
		return "";
	}

	public String _hide() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		return "";
	}

	private void place() {
		Window w = dialog.getWindow();
		if (w == null) {
			return;
		}
		GradientDrawable background = new GradientDrawable();
		background.setColor(backColor);
		background.setCornerRadius(cornerRadius);
		w.setBackgroundDrawable(background);
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.gravity = Gravity.TOP | Gravity.LEFT;
		lp.x = left;
		lp.y = top;
		lp.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
		w.setAttributes(lp);
	}
}
