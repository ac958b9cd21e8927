// Stand-in for B4A Core's TypefaceWrapper (Common.Typeface); the icon fonts are not shipped, so they are Typeface.DEFAULT.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	public static final int STYLE_ITALIC = Typeface.ITALIC;

	public static Typeface CreateNew(Typeface typeface, int style) {
		return Typeface.create(typeface, style);
	}

	public static Typeface getFONTAWESOME() {
		return Typeface.DEFAULT;
	}

	public static Typeface getMATERIALICONS() {
		return Typeface.DEFAULT;
	}
}
