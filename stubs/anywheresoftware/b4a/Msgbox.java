// Stand-in for B4A Core's Msgbox: keeps the dialogs that B4A shows so that they close with their activity.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	private static final ArrayList<Dialog> shown = new ArrayList<>();

	public static void add(Dialog dialog) {
		shown.add(dialog);
	}

	public static void remove(Dialog dialog) {
		shown.remove(dialog);
	}

	public static void dismiss(boolean addToAsyncEvents) {
		isDismissing = true;
		for (Dialog d : new ArrayList<>(shown)) {
			if (d.isShowing()) {
				d.dismiss();
			}
		}
		shown.clear();
	}
}
