package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MinMaxTest extends B4ATest {
	// Sessions.java: lap 2 (the best) of ALICE lasts 51800 ms (519 samples), of BOB 51500 ms (516 samples, RPM +500)
	@Test
	public void showsMinAndMaxOfEachChannelPerSessionAndLocatesTheClickedValue() throws Exception {
		analyse(3, minmax.class);
		int rpm = column("RPM");
		int t1 = column("T1");
		assertEquals("Lap 2 Min", cell(0, 0).getText().toString());
		assertEquals("Lap 2 Max", cell(1, 0).getText().toString());
		// Rows 0 and 1 are ALICE's min and max, rows 2 and 3 BOB's. The last sample is the sample
		// count minus 1.
		assertEquals("" + rpm(519, 0, 518, false), cell(0, rpm).getText().toString());
		assertEquals("" + rpm(519, 0, 518, true), cell(1, rpm).getText().toString());
		assertEquals("" + rpm(516, 500, 515, false), cell(2, rpm).getText().toString());
		assertEquals("" + rpm(516, 500, 515, true), cell(3, rpm).getText().toString());
		// 550 tenths shows as "55" with no ".0", and 559 shows as "55.9".
		assertEquals("55", cell(0, t1).getText().toString()); // T1 = 550 + i % 10, in tenths of a degree
		assertEquals("55.9", cell(1, t1).getText().toString());

		cell(1, rpm).performClick(); // ALICE's max RPM: the bottom row shows the last sample holding it
		idle();
		int max = rpm(519, 0, 518, true);
		// Searches back from the last sample, since the bottom row shows the last sample holding
		// the maximum.
		int at = 518;
		while (10000 + (int) (3000 * Math.sin(2 * Math.PI * at / 519)) != max) {
			at--;
		}
		assertEquals("" + max, fixed(rpm));
		// T1 at that sample is 550 + at % 10 tenths.
		assertEquals(at % 10 == 0 ? "55" : "55." + at % 10, fixed(t1));
		assertFalse(minmax.mostCurrent._labelminmax.getVisible());
	}

	@Test
	public void onlyTheSamplesOfTheRangeCount() throws Exception {
		analyse(3, minmax.class);
		minmax._value_start = 1; // samples 0..130: RPM rises from 10000 to its top
		minmax._value_end = 131;
		// The range is read when minmax starts, so it is started again after setting it.
		start(minmax.class, null);
		int rpm = column("RPM");
		assertEquals("10000", cell(0, rpm).getText().toString());
		assertEquals("" + rpm(519, 0, 130, true), cell(1, rpm).getText().toString());
		assertEquals("10500", cell(2, rpm).getText().toString());
		assertEquals("" + rpm(516, 500, 130, true), cell(3, rpm).getText().toString());
	}

	@Test
	public void theLastChannelIsShownAndFitsTheTable() throws Exception {
		openOneSession(false);
		int altitude = column("Altitude");
		// Column 0 holds the row labels, so the last channel lands at the index equal to the
		// channel count.
		assertEquals(courbe._titre_sensor_complet.getSize(), altitude); // the last channel of the session
		assertNotNull("no cell for the last channel", cell(0, altitude));
		assertEquals("120", cell(0, altitude).getText().toString());
		// The data panel must be wide enough to show the last column in full.
		assertTrue(minmax.mostCurrent._sv2ddata.getPanel().getWidth() >= (altitude + 1) * minmax._columnwidth);
	}

	@Test
	public void aValueWithDecimalsIsLocatedToo() throws Exception {
		openOneSession(true); // the first latitude of lap 2 as the loader's coordinate correction saves it
		int lat = column("Lat.");
		cell(1, lat).performClick();
		idle();
		assertEquals("10000", fixed(column("RPM")));
		assertEquals("55", fixed(column("T1")));
	}

	@Test
	public void aTyrePressureInPsiIsConvertedOnce() throws Exception {
		openOneSession(false);
		main._configuration.Unit_pression = "1";
		// 420 × 0.145 ≈ 60.9. Converting a second time would give about 8.8.
		assertEquals("60.9", minmax._formatation_minmax("Pressure tyre FL", 420));
	}

	/** Writes ALICE's session only (lap 2's first latitude with decimals if asked), chooses it and opens minmax. */
	private static minmax openOneSession(boolean decimalLatitude) throws Exception {
		main m = start(main.class, null);
		File root = m.getExternalFilesDir(null);
		// Lap 2 (51800 ms) is the best of the three.
		String folder = Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800, 53100}, 0);
		if (decimalLatitude) {
			File lap = new File(new File(root, folder), "LAP_2_" + folder + ".csv");
			List<String> lines = Files.readAllLines(lap.toPath());
			lines.set(1, lines.get(1).replace(",45001000,", ",45001000.25,"));
			Files.write(lap.toPath(), lines);
		}
		answerNextDialog(d -> {
			// Only the first session is checked before OK.
			shadowOf(d).clickOnItem(0);
			d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		});
		m._buttonanalyse.getObject().performClick();
		idle();
		chooseItem(3);
		return startNext(m, minmax.class);
	}

	/** The extreme of the RPM that Sessions writes over samples 0..last of a lap of {@code samples} samples. */
	private static int rpm(int samples, int offset, int last, boolean max) {
		int r = max ? Integer.MIN_VALUE : Integer.MAX_VALUE;
		for (int i = 0; i <= last; i++) {
			int v = 10000 + offset + (int) (3000 * Math.sin(2 * Math.PI * i / samples));
			r = max ? Math.max(r, v) : Math.min(r, v);
		}
		return r;
	}

	/** The header column titled {@code title}. */
	private static int column(String title) {
		ViewGroup header = minmax.mostCurrent._paneltableentete.getObject();
		for (int i = 0; i < header.getChildCount(); i++) {
			if (((TextView) header.getChildAt(i)).getText().toString().equals(title)) {
				return i;
			}
		}
		throw new AssertionError("no column " + title);
	}

	/** The cell of the min/max table at row {@code row}, column {@code col}, found by its place as the user sees it. */
	private static TextView cell(int row, int col) {
		ViewGroup data = minmax.mostCurrent._paneltabledata.getObject();
		for (int i = 0; i < data.getChildCount(); i++) {
			View v = data.getChildAt(i);
			BALayout.LayoutParams p = (BALayout.LayoutParams) v.getLayoutParams();
			// Cells are found by their layout position, so their order among the children does not
			// matter.
			if (p.left == col * minmax._columnwidth && p.top == row * minmax._rowheight) {
				return (TextView) v;
			}
		}
		// null when no cell sits there, which the caller asserts against.
		return null;
	}

	/** The text of the bottom row (values at the located sample) in column {@code col}. */
	private static String fixed(int col) {
		return ((TextView) minmax.mostCurrent._paneltablefixe.getObject().getChildAt(col)).getText().toString();
	}
}
