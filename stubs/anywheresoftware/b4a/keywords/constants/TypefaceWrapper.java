// Stand-in for B4A Core's TypefaceWrapper (Common.Typeface); the icon fonts are those of the FontAwesome and Material
// Icons webjars, copied once to the app's cache folder and loaded from there.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Loads the icon fonts lazily: the first getter call copies the font from the classpath into the
 * cache folder and keeps the Typeface in a static field.
 */
public class TypefaceWrapper {
	public static final Typeface DEFAULT = Typeface.DEFAULT;
	public static final int STYLE_ITALIC = Typeface.ITALIC;
	private static Typeface fontAwesome, materialIcons;

	public static Typeface CreateNew(Typeface typeface, int style) {
		return Typeface.create(typeface, style);
	}

	public static Typeface getFONTAWESOME() {
		if (fontAwesome == null) {
			fontAwesome = load("META-INF/resources/webjars/font-awesome/4.7.0/fonts/fontawesome-webfont.ttf");
		}
		return fontAwesome;
	}

	public static Typeface getMATERIALICONS() {
		if (materialIcons == null) {
			materialIcons = load("META-INF/resources/webjars/material-design-icons/4.0.0/MaterialIcons-Regular.ttf");
		}
		return materialIcons;
	}

	private static Typeface load(String resource) {
		File file = new File(BA.applicationContext.getCacheDir(), resource.substring(resource.lastIndexOf('/') + 1));
		try (InputStream in = TypefaceWrapper.class.getClassLoader().getResourceAsStream(resource)) {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return Typeface.createFromFile(file);
	}
}
