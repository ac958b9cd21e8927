// Stand-in for B4A Core's DialogResponse keyword: the answers of a message box (Android's DialogInterface values).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1;
	public static final int NEGATIVE = -2;
	public static final int CANCEL = -3;
}
