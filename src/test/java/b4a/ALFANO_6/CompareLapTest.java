/*
 * Tests the lap-comparison screen, which B4ATest.analyse opens as item 2 of main's Analyse list
 * after writing two sessions, ALICE's and then BOB's, with BOB's RPM 500 higher. Each test reads
 * the screen's labels, buttons and its list of trace points. It moves the seek bar with cursor and
 * picks a channel with choose, which answers the channel dialog before the button is clicked. The
 * helpers read the session list that choixsession fills, the raw sample strings of each session's
 * current lap, and the pixels of the map panels' bitmap backgrounds. Units and orientation are set
 * by writing main._configuration directly.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes the panels' bitmaps hold the pixels that were really drawn, so
 * getPixel can read them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CompareLapTest extends B4ATest {
	@Test
	public void mapsShowTheLeadingSessionAndTheCursorShowsItsValues() throws Exception {
		comparelap c = analyse(2, comparelap.class);
		assertEquals("RPM", c._buttoncanal1.getText());
		assertEquals("Speed GPS", c._buttoncanal2.getText());
		// one point a metre: the lap is about 70 km/h average over 51.8 s
		assertTrue(c._seekbar1.getMax() > 980 && c._seekbar1.getMax() < 1020);
		// at the line BOB turns 10000 + 500 RPM at 70.0 km/h
		assertEquals("10,500", c._labelvalue1.getText());
		assertEquals("70", c._labelvalue2.getText());
		assertEquals("0 m", c._labeldistance.getText());
		// Session 1 is BOB's, the second one chosen in the Analyse dialog.
		int bob = session(1).couleur;
		assertEquals(bob, c._labelvalue1.getObject().getCurrentTextColor());
		// The points run from 0 to getMax() inclusive, so every metre of the map is checked.
		for (int p = 0; p <= c._seekbar1.getMax(); p++) {
			assertEquals("BOB's 500 RPM more lead at " + p, bob, point(c, p).color1);
		}
		// BOB leads everywhere, so the first map has many pixels in his colour and none in
		// ALICE's.
		assertTrue(painted(c._pnltracecompare1.getObject(), bob) > 300);
		assertEquals(0, painted(c._pnltracecompare1.getObject(), session(0).couleur));

		cursor(c, 400);
		assertEquals("400 m", c._labeldistance.getText());
		assertEquals(bob, pixel(c._pnlcurseur1.getObject(), point(c, 400).X, point(c, 400).Y));
		// The label shows the higher of the two sessions' RPM (column 1) at that metre, formatted
		// by NumberFormat with at least one integer digit and at most one decimal.
		assertEquals(Common.NumberFormat(Math.max(value(0, 400, 1), value(1, 400, 1)), 1, 1), c._labelvalue1.getText());

		// Choosing T1 for button 1 stores channel 3 and shows column 3 divided by 10. The cursor
		// keeps its 400 m.
		choose(c, 1, "T1");
		assertEquals("T1", c._buttoncanal1.getText());
		assertEquals(3, session(0).canalCompare1);
		assertEquals(Common.NumberFormat(Math.max(value(0, 400, 3), value(1, 400, 3)) / 10, 1, 1), c._labelvalue1.getText());
		assertEquals("400 m", c._labeldistance.getText());
	}

	@Test
	public void valuesFollowTheChannelAndTheUnits() throws Exception {
		comparelap c = analyse(2, comparelap.class);
		// The units are changed after the screen is open, and the next cursor move shows them: 100
		// m × 3.2808 gives 328.08 feet.
		main._configuration.Unit_kmh_mph = 1;
		main._configuration.Unit_Degree_fahrenheit = 1;
		cursor(c, 100);
		assertEquals("328.08 feet", c._labeldistance.getText());
		cursor(c, 0);
		assertEquals("43.5", c._labelvalue2.getText()); // 70 km/h
		choose(c, 2, "T1");
		assertEquals("131", c._labelvalue2.getText()); // 55.0 °C
		choose(c, 2, "Gf. X");
		assertEquals("1.5", c._labelvalue2.getText()); // 1150 - 1000 hundredths of g
		choose(c, 1, "Altitude");
		assertEquals("393.7", c._labelvalue1.getText()); // 120.0 m
	}

	@Test
	public void cancellingTheChannelListKeepsTheChannel() throws Exception {
		comparelap c = analyse(2, comparelap.class);
		cursor(c, 200);
		String shown = c._labelvalue2.getText();
		// The dialog marks the current channel, Speed GPS, as checked. Cancelling it must change
		// neither the button, nor the value, nor the stored channel 2.
		answerNextDialog(d -> {
			assertEquals(courbe._titre_sensor_complet.IndexOf("Speed GPS"), d.getListView().getCheckedItemPosition());
			d.cancel();
		});
		c._buttoncanal2.getObject().performClick();
		idle();
		assertEquals("Speed GPS", c._buttoncanal2.getText());
		assertEquals(shown, c._labelvalue2.getText());
		assertEquals(2, session(1).canalCompare2);
	}

	@Test
	public void orientationMirrorsTheMaps() throws Exception {
		comparelap c = analyse(2, comparelap.class);
		comparelap._echantillon_ p0 = point(c, 300);
		// Each row holds an orientation code and the width and height to mirror by, where 0 means
		// that axis is unchanged. Code 1 mirrors x, 2 mirrors y and 3 mirrors both.
		int[][] sums = {{1, comparelap._xtracecircuit, 0}, {2, 0, comparelap._ytracecircuit}, {3, comparelap._xtracecircuit, comparelap._ytracecircuit}};
		for (int[] o : sums) {
			main._configuration.orientation = o[0];
			// Choosing a channel again redraws the maps with the new orientation.
			choose(c, 1, "RPM");
			comparelap._echantillon_ p = point(c, 300);
			// A tolerance of one pixel allows for rounding in the mirrored position.
			assertEquals("x, orientation " + o[0], o[1] == 0 ? p0.X : o[1] - p0.X, p.X, 1);
			assertEquals("y, orientation " + o[0], o[2] == 0 ? p0.Y : o[2] - p0.Y, p.Y, 1);
		}
	}

	private static choixsession._session_ session(int k) {
		return (choixsession._session_) choixsession._list_des_sessions_for_analyse.Get(k);
	}

	/** Value of column {@code col} at the cursor position {@code p} (metre p + 1 of the lap) of session k's lap. */
	private static double value(int k, int p, int col) {
		// lap_en_cours counts from 1, while the lap list is indexed from 0.
		choixsession._lap_ lap = (choixsession._lap_) session(k).liste_des_tours_totals.Get(session(k).lap_en_cours - 1);
		return Double.parseDouble(((String[]) lap.echantillon_du_tour_distance.Get(p + 1))[col]);
	}

	private static comparelap._echantillon_ point(comparelap c, int p) {
		return (comparelap._echantillon_) c._list_des_points.Get(p);
	}

	private static int pixel(View v, int x, int y) {
		return ((BitmapDrawable) v.getBackground()).getBitmap().getPixel(x, y);
	}

	/**
	 * Only exact colour matches are counted, so blended pixels at the edges of a line don't add to
	 * the total.
	 */
	private static int painted(View v, int color) {
		android.graphics.Bitmap b = ((BitmapDrawable) v.getBackground()).getBitmap();
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++) {
			for (int y = 0; y < b.getHeight(); y++) {
				n += b.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return n;
	}

	private static void cursor(comparelap c, int p) {
		// setProgress fires the seek bar's change listener, and idle lets the main looper run the
		// update that it posts.
		c._seekbar1.getObject().setProgress(p);
		idle();
	}

	private static void choose(comparelap c, int button, String channel) {
		// The answer is posted before the click, so it runs on the latest dialog when idle turns
		// the looper.
		answerNextDialog(d -> shadowOf(d).clickOnItem(courbe._titre_sensor_complet.IndexOf(channel)));
		(button == 1 ? c._buttoncanal1 : c._buttoncanal2).getObject().performClick();
		idle();
	}
}
