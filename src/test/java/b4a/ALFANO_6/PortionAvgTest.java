package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The portion screen over the two sessions of B4ATest.analyse: best laps 51.8 s (519 samples) and 51.5 s (516), Speed GPS
 * 70 +/- 30 km/h; main opens it on the whole lap of the first session (1..1008 m).
 */
@RunWith(RobolectricTestRunner.class)
public class PortionAvgTest extends B4ATest {
	/** The values of the row titled {@code title} in the block of session {@code session}, joined by "|". */
	private static String row(portionavg p, String title, int session, int values) {
		// Texts are collected in the panel's child order, which is the order the blocks are
		// searched in below.
		ViewGroup panel = p._pnlspeed.getObject();
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < panel.getChildCount(); i++) {
			if (panel.getChildAt(i) instanceof TextView) {
				texts.add(((TextView) panel.getChildAt(i)).getText().toString());
			}
		}
		// Each pass searches just after the previous hit, so session 0 gets the first occurrence
		// of the title and session 1 the second.
		int at = -1;
		for (int n = 0; n <= session; n++) {
			at = texts.subList(at + 1, texts.size()).indexOf(title) + at + 1;
		}
		// The values are the next {@code values} texts after the title.
		return String.join("|", texts.subList(at + 1, at + 1 + values));
	}

	/** The user changes a setting of the curve screen and opens the portion screen again. */
	private static portionavg reopen(String timeDistance, int unit) {
		// These are set before the screen starts, so the new screen is created with them.
		main._configuration.time_distance = timeDistance;
		main._configuration.Unit_kmh_mph = unit;
		return start(portionavg.class, null);
	}

	@Test
	public void showsDistanceTimeAndSpeedOfThePortionForEachSession() throws Exception {
		portionavg p = analyse(5, portionavg.class);
		assertEquals("Speed", p._labeltitre.getText());
		assertEquals("Start|End|[ - ]", row(p, " Lap 2", 0, 3));
		// distance mode (the default): the portion is given in metres
		assertEquals("1|1,008|1,007", row(p, " Distance (m)", 0, 3));
		// the whole lap: Δtime = end - start; AVG = 1007 m / 51.75 s, "Acc" in m/s; MIN/MAX of Speed GPS
		assertEquals("0'00''05|0'51''80|0'51''75", row(p, " Time", 0, 3));
		// 1007 m / 51.75 s = 19.46 m/s, shown as 19.5; times 3.6 this is 70.05 km/h, shown as
		// 70.1.
		assertEquals("40.1|99.9|70.1|19.5", row(p, " Average speed (km/h)", 0, 4));
		// the second session shows its differences to the first
		assertEquals("40     (-.1)|100     (+.1)", row(p, " Average speed (km/h)", 1, 2));
		// Only the start cell is checked here.
		assertTrue(row(p, " Time", 1, 3).startsWith("0'00''05  (-0''00)|"));

		p._buttonaide.getObject().performClick();
		idle();
		assertEquals("Average speed and time on the chosen part of the lap.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void timeModeShowsSampleTimesInHundredthsAndClampsTheEndToEachLap() throws Exception {
		analyse(5, portionavg.class);
		// Unit 0 keeps metres and km/h; unit 1, in the last test, gives feet and mph.
		portionavg p = reopen("Time", 0);
		// samples every 100 ms: sample 1 = 0.1 s, sample 519 = 51.9 s; Δ = 518 samples = 51.8 s
		assertEquals("0'00''10|0'51''90|0'51''80", row(p, " Time", 0, 3));
		// the second session's best lap has 516 samples: its end is its last sample
		assertEquals("0'00''10|0'51''60|0'51''50", row(p, " Time", 1, 3));
		// AVG from the distance covered in 51.8 s: 1005.27 m -> 69.9 km/h, 19.4 m/s
		assertEquals("1.95|1,007.22|1,005.27", row(p, " Distance (m)", 0, 3));
		assertEquals("40.1|99.9|69.9|19.4", row(p, " Average speed (km/h)", 0, 4));
	}

	@Test
	public void imperialUnitsShowFeetAndMph() throws Exception {
		analyse(5, portionavg.class);
		// Unit 1 switches both the distance row and the speed rows.
		portionavg p = reopen("Distance", 1);
		// 1 m, 1008 m, 1007 m in feet
		assertEquals("3.28|3,307.09|3,303.81", row(p, " Distance (f)", 0, 3));
		// 40.1 and 99.9 km/h in mph
		assertEquals("24.9|62.1", row(p, " Average speed (mph)", 0, 2));
	}
}
