/*
 * Robolectric tests that open the engine acceleration screen on two sessions. They check its
 * per-session averages against values recomputed from the sample formula, then read its drawn
 * bitmaps pixel by pixel to locate bars and trace segments by colour. A second test flips the
 * orientation setting and redraws. A third calls the five disposition builders on a fixed area and
 * checks every block's place and size. traceRow narrows mean to one session's band of the trace.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w853dp-h480dp-land-hdpi")
public class AccMoteurTest extends B4ATest {
	@Test
	public void barsGiveEachSessionsBestLapAccelerationAndTracesColourRpmRises() throws Exception {
		accmoteur a = analyse(0, accmoteur.class);
		assertEquals("Engine acceleration", a._labeltitre.getText());
		assertEquals(2, a._liste_acc.getSize());
		int[][] bestLaps = {{51800, 0}, {51500, 500}}; // lap 2 of each session, RPM offset
		float[] barX = new float[2];
		for (int k = 0; k < 2; k++) {
			accmoteur._acc_ acc = (accmoteur._acc_) a._liste_acc.Get(k);
			double[] want = expected(bestLaps[k][0], bestLaps[k][1]);
			// The RPM average is compared with the expected mean truncated to int, while the speed
			// average keeps a small tolerance.
			assertEquals((int) want[0], acc.Acc_RPM_AVG);
			assertEquals(want[1], acc.Acc_SPEED_AVG, 1e-4);
			int colour = ((choixsession._session_) choixsession._list_des_sessions_for_analyse.Get(k)).couleur;
			// A bar's horizontal position is the mean x of every pixel in the session colour over
			// the whole graph panel.
			barX[k] = mean(a._panelgraphe.getObject(), colour, 0, Integer.MAX_VALUE)[0];
			// orientation 0 (north up): RPM rises while the kart heads north of the start, so those segments are on top
			assertTrue(traceRow(a, k, colour)[1] < traceRow(a, k, Common.Colors.DarkGray)[1]);
		}
		// Both bars must be found, and the second session's bar must lie to the right of the
		// first.
		assertTrue(0 < barX[0] && barX[0] < barX[1]);
		a._buttonaide.getObject().performClick();
		idle();
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Engine acceleration by RPM range for each session.", shadowOf(help).getMessage().toString());
		help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		a._buttonretour.getObject().performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void orientationTwoPutsNorthAtTheBottomOfTheTrace() throws Exception {
		accmoteur a = analyse(0, accmoteur.class);
		main._configuration.orientation = 2;
		// Recomputes and redraws with the new orientation, so the comparison below is the reverse
		// of the first test's.
		accmoteur._calcul_plage_rpm();
		idle();
		int colour = ((choixsession._session_) choixsession._list_des_sessions_for_analyse.Get(0)).couleur;
		assertTrue(traceRow(a, 0, colour)[1] > traceRow(a, 0, Common.Colors.DarkGray)[1]);
	}

	@Test
	public void dispositionsSplitTheGraphAreaIntoSquareBlocks() throws Exception {
		main m = start(main.class, null);
		courbe._graphinternalcourbe g = new courbe._graphinternalcourbe();
		g.Initialize();
		g.originX = 10;
		g.originY = 20;
		g.gw = 1000;
		// With gw 1000, disposition 1 halves the width, so the 400 square is centred in the right
		// half: 510 + (500 - 400) / 2 = 560. Disposition 2 gives the graph 750 and centres 200
		// squares in the last 250: 760 + 25 = 785.
		g.gh = 400; // wide area: squares centred across their share
		disposition_graphique._disposition_0(m.activityBA, g);
		disposition_graphique._disposition_1(m.activityBA, g);
		disposition_graphique._disposition_2(m.activityBA, g);
		disposition_graphique._disposition_3(m.activityBA, g);
		disposition_graphique._disposition_4(m.activityBA, g);
		disposition_graphique._disposition_[] d = courbe._disposition;
		bloc(d[0].bloc_courbe, 10, 20, 400, 1000 - Common.PerXToCurrent(1, m.activityBA));
		// Blocks a disposition does not show are expected at 0,0 with size 1x1.
		bloc(d[0].bloc_circuit, 0, 0, 1, 1);
		bloc(d[1].bloc_courbe, 10, 20, 400, 500);
		bloc(d[1].bloc_circuit, 560, 20, 400, 400);
		bloc(d[1].bloc_gforce, 0, 0, 1, 1);
		bloc(d[2].bloc_courbe, 10, 20, 400, 750);
		bloc(d[2].bloc_circuit, 785, 20, 200, 200);
		bloc(d[2].bloc_gforce, 785, 220, 200, 200);
		bloc(d[2].bloc_mouvement, 0, 0, 1, 1);
		bloc(d[3].bloc_mouvement, 785, 220, 200, 200);
		bloc(d[3].bloc_gforce, 0, 0, 1, 1);
		bloc(d[4].bloc_courbe, 10, 20, 400, 500);
		bloc(d[4].bloc_circuit, 660, 20, 200, 200);
		// Disposition 4 centres the circuit over the right half (510 + 150 = 660) and the other
		// two squares in its quarters (535 and 785).
		bloc(d[4].bloc_gforce, 535, 220, 200, 200);
		bloc(d[4].bloc_mouvement, 785, 220, 200, 200);
		g.gw = 400;
		g.gh = 600; // tall area: squares keep their share's width and their top
		disposition_graphique._disposition_2(m.activityBA, g);
		disposition_graphique._disposition_3(m.activityBA, g);
		disposition_graphique._disposition_4(m.activityBA, g);
		// In the tall case the side is the share's width, so disposition 2's right quarter gives
		// 100x100 at 310, with gforce at 20 + 600 / 2 = 320.
		bloc(d[2].bloc_circuit, 310, 20, 100, 100);
		bloc(d[2].bloc_gforce, 310, 320, 100, 100);
		bloc(d[3].bloc_mouvement, 310, 320, 100, 100);
		bloc(d[4].bloc_circuit, 210, 20, 200, 200);
		bloc(d[4].bloc_gforce, 210, 320, 100, 100);
		bloc(d[4].bloc_mouvement, 310, 320, 100, 100);
	}

	private static void bloc(disposition_graphique._bloc_ b, int x, int y, int h, int l) {
		// All four values go into one string so a failure shows the whole block; h comes before l,
		// as in the calls above.
		assertEquals(x + "," + y + " " + h + "x" + l, b.X + "," + b.Y + " " + b.H + "x" + b.L);
	}

	/** Mean RPM rise (rpm/s) and speed rise (km/h per s) over the samples of Sessions' lap where the speed rises. */
	private static double[] expected(int lapTime, int rpmOffset) {
		// One sample per 100 ms rounded up, plus the sample at zero: 51800 ms gives 518 + 1 = 519.
		int n = (lapTime + 99) / 100 + 1, count = 0;
		double rpm = 0, speed = 0;
		for (int i = 1; i < n; i++) {
			double now = Math.sin(2 * Math.PI * i / n), before = Math.sin(2 * Math.PI * (i - 1) / n);
			// Each speed is truncated to int before subtracting, so a small rise can become zero
			// and the sample is skipped.
			int ds = (int) (300 * now) - (int) (300 * before);
			if (ds > 0) {
				rpm += (10000 + rpmOffset + (int) (3000 * now)) - (10000 + rpmOffset + (int) (3000 * before));
				speed += ds;
				count++;
			}
		}
		// Samples are 100 ms apart, so the mean RPM rise per sample times 10 is the rise per
		// second.
		return new double[]{rpm / count * 10, speed / count};
	}

	/** Mean position of the pixels of {@code colour} in session {@code k}'s row of the trace. */
	private static float[] traceRow(accmoteur a, int k, int colour) {
		int row = a._pnltrace.getHeight() / choixsession._list_des_sessions_for_analyse.getSize();
		float[] p = mean(a._pnltrace.getObject(), colour, k * row, (k + 1) * row);
		// Row-relative y lets positions of two colours in the same row be compared directly.
		p[1] -= k * row;
		return p;
	}

	private static float[] mean(View v, int colour, int top, int bottom) {
		Bitmap b = ((BitmapDrawable) v.getBackground()).getBitmap();
		long sx = 0, sy = 0, n = 0;
		// Clipping bottom to the bitmap height lets callers pass Integer.MAX_VALUE to scan the
		// whole image.
		for (int y = top; y < Math.min(bottom, b.getHeight()); y++) {
			for (int x = 0; x < b.getWidth(); x++) {
				if (b.getPixel(x, y) == colour) {
					sx += x;
					sy += y;
					n++;
				}
			}
		}
		// A colour absent from the band fails here, naming it in hex, before any division by a
		// zero count.
		assertTrue("no pixel of colour " + Integer.toHexString(colour), n > 0);
		return new float[]{(float) sx / n, (float) sy / n};
	}
}
