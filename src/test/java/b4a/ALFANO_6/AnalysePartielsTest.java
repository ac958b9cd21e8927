package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalysePartielsTest extends B4ATest {
	@Test
	public void twoSessionsTableShowsEachPartialAndTheBestOfAll() throws Exception {
		analysepartielsdelasession a = analyse(1, analysepartielsdelasession.class);
		ViewGroup t = a._pnltabledata.getObject();
		assertEquals(2 * 3 * 3 * 13, t.getChildCount()); // 2 sessions, 3 laps, a lap row and 2 partial rows, 13 columns
		assertEquals("Lap 0'52''34|  P1 0'23''55|  P2 0'28''78", row(t, 0, 2) + "|" + row(t, 1, 2) + "|" + row(t, 2, 2));
		int[] p1 = rpm(52340, 1), p2 = rpm(52340, 2); // partial min/max RPM from the samples of LAP_1
		assertEquals(p1[0] + " " + p1[1] + " " + p2[0] + " " + p2[1], row(t, 1, 3, 4) + " " + row(t, 2, 3, 4));
		assertEquals("8000 14000 30 110 50 60", row(t, 0, 3, 4, 5, 6, 9, 10)); // lap row: the session file's min/max
		assertEquals(Color.YELLOW, cell(t, 0, 3).getCurrentTextColor()); // session minimum
		assertEquals(Color.RED, cell(t, 0, 4).getCurrentTextColor()); // session maximum
		assertEquals(session(0).couleur, background(cell(t, 0, 0)));
		// BOB's lap 2 (51.500 s, partials 23.175 + 28.325) is the best of both sessions
		assertEquals("Lap 0'51''50", row(t, 12, 2));
		assertEquals(Color.YELLOW, cell(t, 12, 2).getCurrentTextColor());
		assertEquals(Color.YELLOW, cell(t, 14, 2).getCurrentTextColor()); // and its P2
		assertEquals(Color.WHITE, cell(t, 3, 2).getCurrentTextColor()); // ALICE's best lap is not the best of all
		assertEquals(" Theoretical lap : 0'51''50 Rolling lap : 0'51''50  session : 2  Lap : 2 ", footer(a));
		assertEquals("10-05-2026 10:00 TRACK ALICE ALFANO 6", row(a._paneltableentete.getObject(), 0, 0, 1, 2, 3, 4));
		a._buttonretour.getObject().performClick(); // back
		assertTrue(a.isFinishing());
	}

	@Test
	public void headerFollowsTheSessionScrolledTo() throws Exception {
		analysepartielsdelasession a = analyse(1, analysepartielsdelasession.class);
		ScrollView sv = a._scrollviewtablemanager.getObject();
		ViewGroup header = a._paneltableentete.getObject();
		// 9 rows of 35 dip converted to pixels, plus 5 px, puts the top of the view inside BOB's
		// first row.
		sv.scrollTo(0, 9 * (int) (35 * a.getResources().getDisplayMetrics().density) + 5); // below ALICE's 9 rows of 35 dip
		idle();
		assertEquals("10-05-2026 11:00 TRACK BOB ALFANO 6", row(header, 0, 0, 1, 2, 3, 4));
		assertEquals(session(1).couleur, ((TextView) header.getChildAt(3)).getCurrentTextColor());
		sv.scrollTo(0, 0); // the first session whose rows are in view, not the last one
		idle();
		assertEquals("10-05-2026 10:00 TRACK ALICE ALFANO 6", row(header, 0, 0, 1, 2, 3, 4));
		// Scrolling also makes the header's session the shared current session.
		assertEquals("ALICE", choixsession._session_commune.pilote);
	}

	@Test
	public void oneEnduranceSessionInImperialUnitsFindsTheoreticalAndRollingLapsAcrossLaps() throws Exception {
		main m = start(main.class, null);
		// The units are set before the session is opened, so the table is built in mph and °F.
		main._configuration.Unit_kmh_mph = 1;
		main._configuration.Unit_Degree_fahrenheit = 1;
		File root = m.getExternalFilesDir(null);
		File dir = new File(root, Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800, 53100}, 0));
		// The session's csv is named after its folder without the ALFANO6_LAP_ prefix.
		File csv = new File(dir, dir.getName().replace("ALFANO6_LAP_", "") + ".csv");
		List<String> lines = Files.readAllLines(csv.toPath());
		int[][] partials = {{23000, 29340}, {23800, 28000}, {23200, 29900}}; // best P1 in lap 1, best P2 in lap 2
		for (int l = 0; l < 3; l++) {
			lines.set(l + 2, lines.get(l + 2).replaceFirst("^(\\d+,\\d+),\\d+,\\d+,", "$1," + partials[l][0] + "," + partials[l][1] + ","));
		}
		Files.write(csv.toPath(), lines);
		for (File f : dir.listFiles()) {
			// Only LAP_ files are deleted, and the assertion fails if a deletion does.
			assertTrue(!f.getName().startsWith("LAP_") || f.delete()); // an endurance session has no lap files
		}
		// This marker file makes the session an endurance session.
		assertTrue(new File(dir, "mode_endurance.csv").createNewFile());
		answerNextDialog(d -> { // only this session
			shadowOf(d).clickOnItem(0);
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		m._buttonanalyse.getObject().performClick();
		idle();
		chooseItem(1);
		analysepartielsdelasession a = startNext(m, analysepartielsdelasession.class);
		ViewGroup t = a._pnltabledata.getObject();
		// 3 laps × 3 rows (lap, P1, P2) × 13 columns, for one session.
		assertEquals(3 * 3 * 13, t.getChildCount());
		assertEquals("18.6 68.4 122 140", row(t, 0, 5, 6, 9, 10)); // 30 and 110 km/h in mph, 50 and 60 °C in °F
		assertEquals("  P1 0'23''00 ", row(t, 1, 2, 3)); // partial times without min/max
		// Theoretical lap: best P1 23.000 + best P2 28.000 = 51.000. Rolling lap: 28.000 + 23.200
		// = 51.200.
		assertEquals(" Theoretical lap : 0'51''00 Rolling lap : 0'51''20  session : 1  Lap : 2 ", footer(a));
		assertEquals(Color.YELLOW, cell(t, 1, 2).getCurrentTextColor()); // lap 1 P1
		assertEquals(Color.YELLOW, cell(t, 5, 2).getCurrentTextColor()); // lap 2 P2
		assertEquals(Color.GREEN, cell(t, 4, 2).getCurrentTextColor()); // lap 2 P1 is not the best
		assertEquals(Color.YELLOW, cell(t, 3, 2).getCurrentTextColor()); // best lap 51.800 s
		// rolling lap: lap 2 P2 + lap 3 P1 = 28.000 + 23.200 s, the lap row between them is not part of it
		int rolling = 0xFF5F9EA0;
		assertEquals(rolling + " " + rolling, background(cell(t, 5, 2)) + " " + background(cell(t, 7, 2)));
		assertTrue(background(cell(t, 6, 2)) != rolling);
	}

	private static choixsession._session_ session(int index) {
		return (choixsession._session_) choixsession._list_des_sessions_for_analyse.Get(index);
	}

	private static int background(TextView v) {
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	private static TextView cell(ViewGroup table, int row, int column) {
		// The table holds 13 cells per row, filled row by row.
		return (TextView) table.getChildAt(row * 13 + column);
	}

	private static String row(ViewGroup table, int row, int... columns) {
		StringBuilder s = new StringBuilder();
		for (int c : columns) {
			// Cells are joined by single spaces, so empty cells still add a space, as in "  P1
			// 0'23''00 ".
			s.append(s.length() > 0 ? " " : "").append(cell(table, row, c).getText());
		}
		return s.toString();
	}

	private static String footer(analysepartielsdelasession a) {
		return row(a._paneltabletheroique.getObject(), 0, 0, 1);
	}

	/** Min and max RPM of the samples that Sessions writes in partial {@code sector} of a lap. */
	private static int[] rpm(int lapTime, int sector) {
		// Same sample count as Sessions writes: one per 100 ms, rounded up, plus one.
		int samples = (lapTime + 99) / 100 + 1, min = Integer.MAX_VALUE, max = 0;
		for (int i = 0; i < samples; i++) {
			int r = 10000 + (int) (3000 * Math.sin(2 * Math.PI * i / samples)); // as Sessions writes it
			// A sample belongs to P1 while its time is before 45% of the lap. For 52340 ms the
			// split is at 23553 ms, which matches P1 0'23''55.
			min = (i * 100 < lapTime * 45 / 100 ? 1 : 2) == sector ? Math.min(min, r) : min;
			max = (i * 100 < lapTime * 45 / 100 ? 1 : 2) == sector ? Math.max(max, r) : max;
		}
		return new int[]{min, max};
	}
}
