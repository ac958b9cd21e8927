// Stand-in for B4A Core's Common: the keywords of the B4A language (dialogs, Sleep/Wait For, StartActivity,
// CallSub, number formatting, units), written from the calls of the generated code; runs on the Android framework.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Gathers B4A keywords as static members: number conversions and formatting, resumable-sub
 * support, activity starts, cross-module calls and dialogs. Sleep posts the resume to the main
 * handler after the delay, and WaitFor registers the sub with the BA so that raiseEvent2 resumes
 * it. The async dialogs raise msgbox_result or inputlist_result through raiseEventFromUI, and a
 * flag makes a button press followed by the dismissal raise only once. InputMultiList blocks
 * through InputDialog.showModal. callSub finds a public underscore-named method with the same
 * argument count, and returns null when none matches or when an activity class's mostCurrent is
 * null.
 */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final double PI = Math.PI;
	public static float Density = 1;
	public static final File File = null;
	public static final DateTime DateTime = null;
	public static final Bit Bit = null;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final TypefaceWrapper Typeface = null;
	public static final DialogResponse DialogResponse = null;
	public static final KeyCodes KeyCodes = null;
	public static final Regex Regex = null;
	public static final B4AApplication Application = null;
	private static ProgressDialog progressDialog;

	// ---- units and numbers ----

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.getActivityBA().vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.getActivityBA().vg.getHeight());
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
			boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		String s = f.format(number);
		return s.equals("-0") ? "0" : s;
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Abs(double a) {
		return Math.abs(a);
	}

	public static double Floor(double a) {
		return Math.floor(a);
	}

	public static long Round(double a) {
		return Math.round(a);
	}

	public static double Tan(double a) {
		return Math.tan(a);
	}

	public static double CosD(double degrees) {
		return Math.cos(Math.toRadians(degrees));
	}

	public static double Sqrt(double value) {
		return Math.sqrt(value);
	}

	public static double Power(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws Exception {
		return new String(data, start, length, charset);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<>(Arrays.asList(array)));
		return l;
	}

	public static void LogImpl(String line, String text, int color) {
		Log.i("B4A", text);
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static anywheresoftware.b4a.objects.B4AException LastException(BA ba) {
		anywheresoftware.b4a.objects.B4AException e = new anywheresoftware.b4a.objects.B4AException();
		e.setObject(ba.sharedProcessBA.lastException);
		return e;
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	// ---- resumable subs ----

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(() -> {
			try {
				rs.resume(ba, null);
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, Math.max(milliseconds, 0));
	}

	// ---- activities and subs ----

	/** Starts an activity from its class (getObject() of a module), an Intent or a class name. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Activity from = ba.getActivityBA().activity;
		android.content.Context context = from != null ? from : BA.applicationContext;
		Intent intent;
		if (activity instanceof Intent) {
			intent = (Intent) activity;
		} else if (activity instanceof Class) {
			intent = new Intent(context, (Class<?>) activity);
		} else {
			intent = new Intent(context, Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		}
		if (from == null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** Runs the sub of another module; an activity that is not in front does not run it. */
	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
		return callSub(component, sub, arg);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
		return callSub(component, sub, arg1, arg2);
	}

	private static Object callSub(Object component, String sub, Object... args) throws Exception {
		Class<?> cls = component instanceof Class ? (Class<?>) component : component.getClass();
		if (Activity.class.isAssignableFrom(cls)) {
			java.lang.reflect.Field current = cls.getField("mostCurrent");
			if (current.get(null) == null) {
				return null;
			}
		}
		String name = "_" + sub.toLowerCase(BA.cul);
		for (Method m : cls.getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
				return m.invoke(component instanceof Class ? null : component, args);
			}
		}
		return null;
	}

	// ---- dialogs ----

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = new ProgressDialog(ba.getActivityBA().activity);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(cancelable);
		progressDialog.show();
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public static Object MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		return Msgbox2Async(message, title, "OK", "", "", null, ba, true);
	}

	/** Shows the dialog and raises msgbox_result(DialogResponse) when the user answers. */
	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		final AlertDialog[] holder = new AlertDialog[1];
		final boolean[] answered = new boolean[1];
		android.content.DialogInterface.OnClickListener click = (d, which) -> {
			answered[0] = true;
			Msgbox.remove(holder[0]);
			ba.raiseEventFromUI(holder[0], "msgbox_result", which);
		};
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().activity).setTitle(title).setMessage(message)
				.setCancelable(cancelable);
		if (positive.length() > 0) {
			b.setPositiveButton(positive, click);
		}
		if (cancel.length() > 0) {
			b.setNeutralButton(cancel, click);
		}
		if (negative.length() > 0) {
			b.setNegativeButton(negative, click);
		}
		if (icon != null && icon.IsInitialized()) {
			b.setIcon(new BitmapDrawable(ba.context.getResources(), icon.getObject()));
		}
		b.setOnDismissListener(d -> {
			if (!answered[0]) {
				answered[0] = true;
				ba.raiseEventFromUI(holder[0], "msgbox_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
			}
		});
		holder[0] = b.create();
		Msgbox.add(holder[0]);
		holder[0].show();
		return holder[0];
	}

	/** Modal list with check boxes: returns the List of the chosen indexes once the user has answered. */
	public static List InputMultiList(List items, CharSequence title, BA ba) {
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		}
		final boolean[] checked = new boolean[texts.length];
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().activity).setTitle(title)
				.setMultiChoiceItems(texts, checked, (d, which, isChecked) -> checked[which] = isChecked);
		List result = new List();
		result.Initialize();
		if (anywheresoftware.b4a.agraham.dialogs.InputDialog.showModal(b, "OK", "", "", null, ba)
				== anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) {
			for (int i = 0; i < checked.length; i++) {
				if (checked[i]) {
					result.Add(i);
				}
			}
		}
		return result;
	}

	/** Shows a list; raises inputlist_result(index), DialogResponse.CANCEL when dismissed. */
	public static Object InputListAsync(List items, CharSequence title, int checkedItem, final BA ba, boolean cancelable) {
		final AlertDialog[] holder = new AlertDialog[1];
		final boolean[] answered = new boolean[1];
		CharSequence[] texts = new CharSequence[items.getSize()];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = BA.ObjectToCharSequence(items.Get(i));
		}
		AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivityBA().activity).setTitle(title)
				.setCancelable(cancelable);
		android.content.DialogInterface.OnClickListener click = (d, which) -> {
			answered[0] = true;
			Msgbox.remove(holder[0]);
			d.dismiss();
			ba.raiseEventFromUI(holder[0], "inputlist_result", which);
		};
		if (checkedItem >= 0) {
			b.setSingleChoiceItems(texts, checkedItem, click);
		} else {
			b.setItems(texts, click);
		}
		b.setOnDismissListener(d -> {
			if (!answered[0]) {
				answered[0] = true;
				ba.raiseEventFromUI(holder[0], "inputlist_result", anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL);
			}
		});
		holder[0] = b.create();
		Msgbox.add(holder[0]);
		holder[0].show();
		return holder[0];
	}
}
