package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GestionPartielTest extends B4ATest {
	/**
	 * The session folder is "ALFANO6_LAP_" + ALICE, and each lap file inside is "LAP_n" + LAP +
	 * ALICE + the folder's stamp + ".csv".
	 */
	static final String ALICE = "SNSN1001_100526_10H00_ALICE_TRACK_03_5180", LAP = "_ALFANO6_LAP_";
	static final int OK = DialogInterface.BUTTON_POSITIVE;

	@Test
	public void deletingALapWritesAModifiedCopyWithTheFollowingLapsMovedUp() throws Exception {
		gestion_partiel g = analyse(9, gestion_partiel.class);
		ViewGroup t = g._pnltabledata.getObject();
		// Each row of the table is 8 cells, so cell (r, c) is child r * 8 + c.
		assertEquals(3 * 8, t.getChildCount()); // ALICE's 3 laps: Lap, Time Lap, Partiel 1..6
		assertEquals("2|51''80|23''31|28''49", row(t, 1, 0, 1, 2, 3)); // from the session file
		// Child 8 + 4 is row 1, column 4.
		assertFalse(t.getChildAt(8 + 4).getVisibility() == View.VISIBLE); // partial 3 is 0: hidden
		File orig = new File(g.getExternalFilesDir(null), "ALFANO6_LAP_" + ALICE);
		delete(g, 1, 1, OK); // lap 2's time: the whole lap
		assertTrue(g.isFinishing());
		assertEquals("delete partiel", main._menu);
		File mod = modified(orig, null);
		List<String> s = read(mod, "");
		assertEquals(4, s.size()); // laps 1 and 3 left, renumbered; best lap now lap 1, 52.340 s
		assertTrue(s.get(0), s.get(0).startsWith("10-05-2026,10:00,2,SN1001,TRACK,ALICE,0,',52,'',34,"));
		assertTrue(s.get(2).startsWith("1,52340,23553,28787,"));
		assertTrue(s.get(3).startsWith("2,53100,23895,29205,"));
		assertEquals(read(orig, "LAP_3" + LAP), read(mod, "LAP_2" + LAP));
		// Only two lap files are left, so the lap file of the former lap 3 is renamed, not copied.
		assertEquals(2, mod.list((d, n) -> n.startsWith("LAP_")).length); // no stale LAP_3 left
		assertTrue(read(mod, null).get(0).startsWith("\"Warning, modified session !"));
		assertTrue(new File(orig, "lap_theorique.csv").exists()); // the original (the loader wrote it) is untouched
	}

	@Test
	public void deletingAPartialMovesTheLaterOnesForwardAndAnotherEditReplacesTheStamp() throws Exception {
		gestion_partiel g = analyse(9, gestion_partiel.class);
		File orig = new File(g.getExternalFilesDir(null), "ALFANO6_LAP_" + ALICE);
		delete(g, 1, 2, OK); // lap 2, partial 1
		File first = modified(orig, null);
		List<String> s = read(first, "");
		assertEquals(4, s.size()); // the last lap is dropped
		// The partials shift across the lap boundary. Lap 2's partial 2 becomes partial 1, and lap
		// 3's partial 1 becomes partial 2.
		List<String> samples = samples(read(orig, "LAP_2" + LAP), "2", "1"); // lap 2's partial 2, then
		samples.addAll(samples(read(orig, "LAP_3" + LAP), "1", "2")); // lap 3's partial 1 are the new lap 2
		assertEquals(samples, read(first, "LAP_2" + LAP).stream().skip(1).collect(Collectors.toList()));
		var rpm = samples.stream().mapToInt(r -> Integer.parseInt(r.split(",")[1])).summaryStatistics();
		// The lap time is the sum of its partials: 28490 + 23895 = 52385. The last two fields are
		// the lowest and highest sample values of column 1.
		String row2 = "2,52385,28490,23895,0,0,0,0," + rpm.getMin() + "," + rpm.getMax() + ",";
		assertTrue(s.get(3), s.get(3).startsWith(row2));
		g = open(1); // the modified session, sorted between ALICE and BOB
		ViewGroup t = g._pnltabledata.getObject();
		assertEquals("1|52''34|2|52''38", row(t, 0, 0, 1) + "|" + row(t, 1, 0, 1));
		delete(g, 0, 1, OK); // its lap 1
		File mod = modified(orig, first);
		// Editing a modified session gives a new folder of the original with a single _MODIFY_
		// stamp. The stamps do not pile up.
		assertTrue(mod.getName(), mod.getName().matches("ALFANO6_LAP_" + ALICE + "_MODIFY_\\d+")); // one stamp
		// The stamp is everything after the original folder name, and every file inside the folder
		// repeats it.
		String stamp = mod.getName().substring(("ALFANO6_LAP_" + ALICE).length());
		assertEquals(List.of("LAP_1" + LAP + ALICE + stamp + ".csv", ALICE + stamp + ".csv", "commentaire.csv"),
				List.of(mod.list((d, n) -> !n.startsWith("lap_theorique"))).stream().sorted().collect(Collectors.toList()));
		s = read(mod, "");
		assertTrue(s.get(0), s.get(0).startsWith("10-05-2026,10:00,1,SN1001,TRACK,ALICE,0,',52,'',38,"));
		assertTrue(s.get(2), s.get(2).startsWith("1" + row2.substring(1)));
	}

	@Test
	public void aCancelledDeleteOrTheOnlyPartialWritesNothing() throws Exception {
		File root = start(main.class, null).getExternalFilesDir(null);
		var csv = new File(root, Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800, 53100}, 0)).toPath()
				.resolve(ALICE + ".csv");
		Files.writeString(csv, Files.readString(csv).replaceFirst(",END,2,", ",END,1,")); // a session with one partial
		gestion_partiel g = open(0);
		delete(g, 1, 1, DialogInterface.BUTTON_NEGATIVE); // Cancel
		delete(g, 1, 2, OK); // partial 1, the only one
		assertEquals("This cannot be deleted", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(g.isFinishing());
		assertEquals(0, root.list((d, n) -> n.contains("_MODIFY_")).length);
	}

	/**
	 * The answer is queued before the click because the dialog opens during it.
	 */
	static gestion_partiel open(int item) {
		answerNextDialog(d -> { // main's Analyse: this session folder alone
			shadowOf(d).clickOnItem(item);
			d.getButton(OK).performClick();
		});
		main.mostCurrent._buttonanalyse.getObject().performClick();
		idle();
		chooseItem(9);
		return startNext(main.mostCurrent, gestion_partiel.class);
	}

	static String row(ViewGroup t, int r, int... cols) {
		return java.util.Arrays.stream(cols).mapToObj(c -> ((TextView) t.getChildAt(r * 8 + c)).getText().toString()
				.replace(" \ue92b", "")).collect(Collectors.joining("|"));
	}

	/** Selects the cell at row {@code r}, column {@code c} (1 = the lap, 2.. = its partials), deletes it and answers. */
	static void delete(gestion_partiel g, int r, int c, int button) {
		g._pnltabledata.getObject().getChildAt(r * 8 + c).performClick();
		idle();
		g._buttonvalider.getObject().performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/**
	 * Exactly one folder named after orig with a _MODIFY_ stamp must exist, not counting except.
	 */
	static File modified(File orig, File except) {
		File[] m = orig.getParentFile().listFiles((d, n) -> n.startsWith(orig.getName() + "_MODIFY_")
				&& (except == null || !n.equals(except.getName())));
		assertEquals(1, m.length);
		return m[0];
	}

	/** The session file ({@code prefix} ""), a lap file ("LAP_n_ALFANO6_LAP_") or commentaire.csv (null) of a folder. */
	static List<String> read(File dir, String prefix) throws Exception {
		// The stamp comes from the folder name, so the same call reads both the original folder
		// and a modified one.
		String stamp = dir.getName().substring(("ALFANO6_LAP_" + ALICE).length());
		return Files.readAllLines(dir.toPath().resolve(prefix == null ? "commentaire.csv" : prefix + ALICE + stamp + ".csv"));
	}

	/** The sample rows of partial {@code from} in a lap file, relabelled {@code to}. */
	static List<String> samples(List<String> lap, String from, String to) {
		// The first line of a lap file is its header. Each sample row starts with its partial
		// number.
		return lap.stream().skip(1).filter(l -> l.startsWith(from + ","))
				.map(l -> to + l.substring(from.length())).collect(Collectors.toList());
	}
}
