// Stand-in for B4A Core's KeyCodes keyword: android.view.KeyEvent's key codes.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
