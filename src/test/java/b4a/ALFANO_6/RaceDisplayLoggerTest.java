/*
 * Runs the race-display transfers end to end against a SimulatedLogger. Each test seeds CSV pages
 * in the Affichage_Course folder or in the logger. run() then walks main's Settings into the
 * editor, picks Send or Read, connects from listdriver, and lets bluetooth talk with the logger
 * until both activities finish. The checks read back the logger's pages, the folder's files and
 * the last toast.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alfano.simulator.SimulatedLogger;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;

/** Race displays and the logger: gestionaffichagecourse's "Send" and "Read" → listdriver → bluetooth → simulated ALFANO 6. */
@RunWith(RobolectricTestRunner.class)
public class RaceDisplayLoggerTest extends B4ATest {
	/**
	 * Positions in the editor's action list, given to chooseItem; they must follow the order of
	 * that list.
	 */
	private static final int SEND = 3, READ = 4; // the editor's action list
	/**
	 * The same address goes into the pilot list row written by run() and into the simulated
	 * logger, which ties the row clicked in listdriver to that logger.
	 */
	private static final String MAC = "00:11:22:33:44:77";
	private final File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Affichage_Course");

	@Before
	public void bluetoothOn() {
		enableBluetooth();
		// The dated file name expected in the third test has two-digit fields, then a four-digit
		// year, following these formats.
		anywheresoftware.b4a.keywords.DateTime.setDateFormat("MM/dd/yyyy"); // B4A's formats when the app starts
		anywheresoftware.b4a.keywords.DateTime.setTimeFormat("HH:mm:ss");
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void aDisplayIsSentToTheChosenPageOfTheLogger() throws Exception {
		write("Sprint", "5;3302\n96;14072\n102;14072\n");
		// Page 2 must come through untouched, while page 3's old block is replaced by the three
		// blocks of the file.
		SimulatedLogger lg = logger().raceDisplay(2, "KEEP", 13, 1450).raceDisplay(3, "OLD", 95, 1374);
		run(lg, SEND, () -> {
			choose("Sprint");
			chooseItem(1); // page 3
		});
		assertArrayEquals(new int[]{5, 3302, 96, 14072, 102, 14072}, lg.raceDisplayBlocks(3));
		byte[] page = lg.raceDisplayPage(3);
		assertArrayEquals(new byte[]{3, 0, (byte) 230, 12, 5, 0, 78}, Arrays.copyOf(page, 7)); // 3302 = 12 * 256 + 230
		assertEquals((byte) 0xFF, page[19]); // erased after the third block
		// Only the chosen page is written.
		assertArrayEquals(new int[]{13, 1450}, lg.raceDisplayBlocks(2));
		assertEquals("Race display sent", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theLoggersPagesAreReadIntoTheirFiles() throws Exception {
		SimulatedLogger lg = logger().raceDisplay(2, "SPRINT", 5, 3302, 96, 14072).raceDisplay(3, "WET", 13, 1450);
		run(lg, READ, null);
		// Each page becomes one file named after the page, with rows id;position in page order.
		assertEquals("5;3302\n96;14072\n", read("SPRINT"));
		assertEquals("13;1450\n", read("WET"));
		assertEquals(set("SPRINT.csv", "WET.csv"), set(dir.list())); // pages 4 and 5 are erased
		assertEquals(6, lg.answered); // the identity, the names, pages 2 to 5
		assertEquals("Race displays read", ShadowToast.getTextOfLatestToast());
	}

	// ---------------------------------------------------------------- rules and error paths

	@Test
	public void aPageAlreadySavedIsKeptAndAChangedOneIsSavedBesideItUnderADatedName() throws Exception {
		write("SPRINT", "5;3302\n96;14072\n");
		write("WET", "13;1450\n");
		SimulatedLogger lg = logger().raceDisplay(2, "SPRINT", 5, 3302, 96, 14072)
				.raceDisplay(3, "WET", 13, 1450, 95, 1374);
		// SPRINT on the logger matches its file; WET has one block more than its file.
		run(lg, READ, null);
		String[] files = dir.list();
		Arrays.sort(files);
		assertEquals(3, files.length); // the comparison copy is gone too (listdriver's housekeeping)
		assertEquals(Arrays.asList("SPRINT.csv", "WET.csv"), Arrays.asList(files[0], files[1]));
		assertEquals("13;1450\n", read("WET"));
		// A changed page keeps the old file and adds a copy named after the page, the hour and the
		// date.
		assertTrue(files[2], files[2].matches("WET_\\d\\d-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d{4}\\.csv")); // no ':' nor '/'
		assertEquals("13;1450\n95;1374\n", new String(Files.readAllBytes(new File(dir, files[2]).toPath())));
	}

	@Test
	public void aPageChangedToTheSameSizeIsSavedBesideIt() throws Exception {
		write("SPRINT", "5;3302\n96;14072\n");
		// Only the last position differs, by one, so the file keeps the same length and the page
		// must still be seen as changed.
		run(logger().raceDisplay(2, "SPRINT", 5, 3302, 96, 14073), READ, null);
		assertEquals(2, dir.list().length);
		assertEquals("5;3302\n96;14072\n", read("SPRINT"));
	}

	@Test
	public void pageNamesNoneIsTheDefaultDigitsComeBackAndANameLeavingTheFolderSavesNothing() throws Exception {
		// Page 2 has no name, page 4's name climbs out of the folder, and page 5 has a name but no
		// block.
		SimulatedLogger lg = logger().raceDisplay(2, null, 5, 3302).raceDisplay(3, "RAIN 2", 13, 1450)
				.raceDisplay(4, "../../OUT", 95, 1374).raceDisplay(5, "EMPTY");
		run(lg, READ, null);
		assertEquals("5;3302\n", read("race_display_name_default"));
		assertEquals("13;1450\n", read("RAIN 2"));
		// Neither EMPTY nor the escaping name leaves a file in the folder.
		assertEquals(set("race_display_name_default.csv", "RAIN 2.csv"), set(dir.list()));
		assertFalse(new File(dir, "../../OUT.csv").exists());
	}

	// ---------------------------------------------------------------- the user

	private static SimulatedLogger logger() {
		return new SimulatedLogger("ALFANO-RACE", MAC, 3456);
	}

	/** main → Settings → Race displays → the editor's {@code action} (then {@code user} answers its lists) → listdriver:
	 * the logger's row, Connect; bluetooth talks with the logger until it finishes; listdriver then finishes too. */
	private void run(SimulatedLogger lg, int action, Runnable user) throws Exception {
		main m = start(main.class, null);
		// A single pilot row on the test address, so listdriver has that logger to offer.
		Files.write(new File(m.getExternalFilesDir(null), "liste_des_pilotes.csv").toPath(),
				("RACE;" + MAC + ";;ALFANO 6;").getBytes());
		m._buttonsettings.getObject().performClick();
		idle();
		chooseItem(0);
		gestionaffichagecourse g = startNext(m, gestionaffichagecourse.class);
		chooseItem(action);
		if (user != null) {
			user.run();
		}
		Intent next = shadowOf(g).getNextStartedActivity();
		assertEquals(listdriver.class.getName(), next.getComponent().getClassName());
		// listdriver is built from the intent the editor started, so it gets what the editor put
		// in it.
		ActivityController<listdriver> ld = Robolectric.buildActivity(listdriver.class, next).setup();
		idle();
		ld.get()._pnlpilote.GetView(1).getObject().performClick();
		idle();
		DownloadTest.attach(lg);
		ld.get()._buttonscan.getObject().performClick();
		// listdriver's next activity comes some time after Connect, so the test polls for it
		// rather than idling once.
		DownloadTest.waitUntil(() -> shadowOf(ld.get()).peekNextStartedActivity() != null);
		Intent b = shadowOf(ld.get()).getNextStartedActivity();
		assertEquals(bluetooth.class.getName(), b.getComponent().getClassName());
		// Pausing listdriver before bluetooth starts mirrors Android's order when one activity
		// covers another; it is checked to be finishing only after it resumes.
		ld.pause();
		ActivityController<bluetooth> bt = Robolectric.buildActivity(bluetooth.class, b).setup();
		// bluetooth finishes itself once its exchange with the logger is over; the test waits for
		// that, then tears it down.
		DownloadTest.waitUntil(() -> bt.get().isFinishing());
		bt.pause().stop().destroy();
		ld.resume();
		idle();
		assertTrue(ld.get().isFinishing());
	}

	private static void choose(String text) {
		android.widget.ListView l = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		int i = 0;
		// The text must be among the list's items; the loop has no other stop.
		while (!l.getAdapter().getItem(i).toString().equals(text)) {
			i++;
		}
		chooseItem(i);
	}

	private void write(String name, String rows) throws Exception {
		dir.mkdirs();
		Files.writeString(new File(dir, name + ".csv").toPath(), rows);
	}

	private String read(String name) throws Exception {
		return Files.readString(new File(dir, name + ".csv").toPath());
	}

	/**
	 * A sorted set makes the comparison ignore the order of File.list().
	 */
	private static TreeSet<String> set(String... names) {
		return new TreeSet<>(Arrays.asList(names));
	}
}
