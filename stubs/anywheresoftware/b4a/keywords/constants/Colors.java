// Stand-in for B4A Core's Colors keyword: colour constants and ARGB/RGB.
package anywheresoftware.b4a.keywords.constants;

/**
 * Packs colour components into ARGB ints, and RGB is ARGB with full alpha 255.
 */
public class Colors {
	public static final int Black = 0xFF000000;
	public static final int DarkGray = 0xFF444444;
	public static final int Gray = 0xFF888888;
	public static final int LightGray = 0xFFCCCCCC;
	public static final int White = 0xFFFFFFFF;
	public static final int Red = 0xFFFF0000;
	public static final int Green = 0xFF00FF00;
	public static final int Blue = 0xFF0000FF;
	public static final int Yellow = 0xFFFFFF00;
	public static final int Cyan = 0xFF00FFFF;
	public static final int Magenta = 0xFFFF00FF;
	public static final int Transparent = 0;

	public static int ARGB(int alpha, int red, int green, int blue) {
		return (alpha << 24) | (red << 16) | (green << 8) | blue;
	}

	public static int RGB(int red, int green, int blue) {
		return ARGB(255, red, green, blue);
	}
}
