package b4a.ALFANO_6;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the program: launches main under Robolectric on a 1280x720 landscape screen and saves the screen it
 * shows as a PNG (README: mvn -q test -Dtest=Start; the file is target/screen.png or -Dscreen=FILE).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w853dp-h480dp-land-hdpi")
public class Start extends B4ATest {
	@Test
	public void start() throws Exception {
		main m = start(main.class, null);
		View screen = m.getWindow().getDecorView();
		// The decor view is drawn at its laid-out size. With NATIVE graphics mode the canvas holds
		// real pixels, so the PNG shows the screen.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
