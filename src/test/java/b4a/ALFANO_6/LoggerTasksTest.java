/*
 * Each test drives main's Communicate list through listdriver into the bluetooth activity against
 * a SimulatedLogger, then checks what the simulator received and what the screens show. The fields
 * m, ld and bt are shared within a test: root() starts main once, task() fills ld and bt, and
 * close() tears both down and expects listdriver to finish. A test that runs several tasks must
 * call close() after each one before starting the next. Assets and files in the app's external
 * files folder supply the bytes a task sends, so the expected bytes come from the same files.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alfano.simulator.SimulatedLogger;

import android.content.Intent;

import anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ALFANO 6 tasks of main's Communicate that go through bluetooth: update, read settings, send a custom image. */
@RunWith(RobolectricTestRunner.class)
public class LoggerTasksTest extends B4ATest {
	/**
	 * Positions of the tasks in main's Communicate list, handed to connect as the item to choose.
	 */
	static final int UPDATE = 1, SETTINGS = 4, IMAGE = 5; // main's Communicate list
	/**
	 * Every simulated logger uses this address, which task() also writes into the driver line that
	 * listdriver lists.
	 */
	static final String MAC = "00:11:22:33:44:66";
	main m;
	ActivityController<listdriver> ld;
	ActivityController<bluetooth> bt;

	@Before
	public void bluetoothOn() {
		// Runs before each test, since every task here goes through bluetooth.
		enableBluetooth();
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void anAlfano6GetsTheTrackLogoLanguageAndProgramSectionsFromTheAssets() throws Exception {
		// The five section versions reported here are all below the app's own, so every section is
		// expected to be sent.
		SimulatedLogger lg = new SimulatedLogger("ALFANO-ANN", MAC, 4242).product(7, 7, 20).versions(140, 720, 720, 720, 720);
		bluetooth b = task(lg, UPDATE);
		assertEquals("Update complete", end(bt.get()));
		byte[] tracks = asset("track_total_compatible_v42.bin");
		assertArrayEquals(tracks, lg.section(SimulatedLogger.TRACKS));
		assertArrayEquals(asset("logo_ALFANO6.bin"), lg.section(SimulatedLogger.LOGOS));
		assertArrayEquals(asset("languages_ALFANO6.bin"), lg.section(SimulatedLogger.LANGUAGES));
		assertArrayEquals(asset("ALFANO6_7v32.bin"), lg.section(SimulatedLogger.PROGRAM));
		assertArrayEquals(asset("BOX12_7v32.bin"), lg.section(SimulatedLogger.BOX12));
		// The track count is read big-endian from the last two bytes of the track asset; for
		// example, bytes 0x01 and 0x2C give 1 * 256 + 44 = 300.
		assertEquals((tracks[9998] & 255) * 256 + (tracks[9999] & 255), lg.trackCount);
		assertArrayEquals(new int[]{0, 142, 732, 732, 732, 732}, lg.versions);
		int packets = 0;
		for (String a : new String[]{"track_total_compatible_v42.bin", "logo_ALFANO6.bin", "languages_ALFANO6.bin",
				"ALFANO6_7v32.bin", "BOX12_7v32.bin"}) {
			// Each asset is expected to take its length / 5120 + 1 packets; for example, a
			// 12345-byte asset gives 2 + 1 = 3.
			packets += asset(a).length / 5120 + 1;
		}
		assertEquals(packets, lg.goodPackets);
		assertEquals(0, lg.badPackets);
		for (CheckBoxWrapper c : checkboxes(b)) {
			assertTrue(c.getChecked());
			assertEquals("Done 100%", c.getText());
		}
		assertEquals(100, b._progressbaralfano6.getProgress());
		close();
	}

	@Test
	public void theSettingsAreReadFromTheLoggersMemoryIntoListSetting() throws Exception {
		SimulatedLogger lg = new SimulatedLogger("ALFANO-BEA", MAC, 4243)
				.setting(1, 0, new int[256]).setting(3, 0, new int[256]).setting(4, 0, new int[256]) // all written
				.setting(1, 66, 1).setting(1, 64, 0xA4, 0x38) // access menu; RPM max 14500
				.setting(1, 4, 0x70, 0x11, 0x01, 0x00) // 50 Hz threshold 70000
				.setting(1, 21, 3).setting(1, 60, 3).setting(1, 113, 1)
				.setting(2, 80, 'K', 'Z', '2', ' ', 'T', 'E', 'A', 'M').setting(2, 95, 8) // names; the others erased
				.setting(2, 0, 'B', 'E', 'A', 1).setting(2, 15, 4) // a byte below 10 is a digit
				.setting(3, 40, 0x28, 0x23).setting(3, 1, 1).setting(3, 16, 12, 0).setting(3, 28, 99, 0)
				.setting(4, 77, 2).setting(4, 70, 0x88, 0xFF); // signed: -120
		task(lg, SETTINGS);
		// The settings task finishes the bluetooth activity itself, and the static list is read
		// only after that.
		waitUntil(() -> bt.get().isFinishing());
		List<String> got = new ArrayList<>();
		// Each entry of the static list is a String[], and its first element holds the value's
		// text.
		for (int i = 0; i < downloadsettings._listsetting.getSize(); i++) {
			got.add(((String[]) downloadsettings._listsetting.Get(i))[0]);
		}
		assertEquals(100, got.size());
		assertEquals(Arrays.asList("1", "14500", "9000", "0", "0", "2"), got.subList(0, 6));
		assertEquals("1", got.get(12));
		assertEquals("12", got.get(18)); // 6-LED indicator type 3: the widths from byte 16
		assertEquals("-120", got.get(11));
		assertEquals(Arrays.asList("1", "70000", "0", "0", "0", "3"), got.subList(36, 42));
		assertEquals(Arrays.asList("KZ2 TEAM", "0", "0", "0", "0", "", "", "BEA1", "", ""), got.subList(45, 55));
		assertEquals(5, lg.answered); // the identity, then the four parts
		assertEquals("Settings read", ShadowToast.getTextOfLatestToast());
		close();
	}

	@Test
	public void theCustomImageReachesTheLoggerInPackets() throws Exception {
		// A varying pattern makes any misplaced or dropped byte show up in the array comparison.
		byte[] image = pattern(12345);
		SimulatedLogger lg = new SimulatedLogger("ALFANO-CLEO", MAC, 4244);
		Files.write(new File(root(), "image_personnalise.bin").toPath(), image);
		bluetooth b = task(lg, IMAGE);
		waitUntil(() -> bt.get().isFinishing());
		assertArrayEquals(image, lg.section(SimulatedLogger.IMAGE));
		assertEquals(3, lg.goodPackets); // 5120 + 5120 + 2105 bytes
		assertEquals(100, b._progressbardonwload.getProgress());
		assertEquals("Custom image sent", b._lbltelechargementencours.getText());
		assertEquals("Custom image sent", ShadowToast.getTextOfLatestToast());
		close();
	}

	// ---------------------------------------------------------------- rules and error paths

	@Test
	public void onlyTheSectionsOlderThanTheAppsGoAndAnUpToDateOrOtherLoggerGetsNone() throws Exception {
		// Only the second version (700) is below the app's 732, so only the logo is expected to
		// go. The equal versions and the newer 800 stay as they are.
		SimulatedLogger lg = new SimulatedLogger("ALFANO-DAN", MAC, 4245).versions(142, 700, 732, 732, 800);
		bluetooth b = task(lg, UPDATE);
		assertEquals("Update complete", end(bt.get()));
		assertArrayEquals(asset("logo_ALFANO6.bin"), lg.section(SimulatedLogger.LOGOS));
		assertArrayEquals(new int[]{0, 142, 732, 732, 732, 800}, lg.versions); // a newer BOX12 is not taken back
		for (int s : new int[]{SimulatedLogger.TRACKS, SimulatedLogger.LANGUAGES, SimulatedLogger.PROGRAM,
				SimulatedLogger.BOX12}) {
			assertNull(lg.section(s));
		}
		assertEquals("Up to date", b._checkboxtrack.getText());
		assertEquals("Done 100%", b._checkboxlogo.getText());
		close();

		// With every version current, the task stops after the identity and the versions, before
		// any packet.
		lg = new SimulatedLogger("ALFANO-DAN", MAC, 4245).versions(142, 732, 732, 732, 732);
		task(lg, UPDATE);
		assertEquals("Firmware already up to date", end(bt.get()));
		assertEquals(2, lg.answered); // the identity and the versions
		close();

		lg = new SimulatedLogger("ALFANO-DAN", MAC, 4245).product(6, 4, 90); // a PROIII evo
		task(lg, UPDATE);
		assertEquals("Wrong logger model", end(bt.get()));
		// The model is rejected after the identity alone.
		assertEquals(1, lg.answered);
		close();
	}

	@Test
	public void aDamagedPacketIsSentAgainAndThreeInARowEndTheTask() throws Exception {
		byte[] image = pattern(6000);
		Files.write(new File(root(), "image_personnalise.bin").toPath(), image);
		SimulatedLogger lg = new SimulatedLogger("ALFANO-EVE", MAC, 4246);
		// One damaged packet is sent again: the 6000-byte image needs 5120 + 880 bytes, so there
		// are two good packets and one bad.
		lg.corruptNextPackets(1);
		task(lg, IMAGE);
		waitUntil(() -> bt.get().isFinishing());
		assertArrayEquals(image, lg.section(SimulatedLogger.IMAGE));
		assertEquals(1, lg.badPackets);
		assertEquals(2, lg.goodPackets);
		close();

		lg = new SimulatedLogger("ALFANO-EVE", MAC, 4246);
		// Three damaged packets in a row end the task, and the image section stays empty.
		lg.corruptNextPackets(3);
		task(lg, IMAGE);
		waitUntil(() -> bt.get().isFinishing());
		assertEquals("Communication error", ShadowToast.getTextOfLatestToast());
		assertNull(lg.section(SimulatedLogger.IMAGE));
		assertEquals(3, lg.badPackets);
		close();
	}

	@Test
	public void withoutAnImageFileNothingIsSent() throws Exception {
		SimulatedLogger lg = new SimulatedLogger("ALFANO-FAY", MAC, 4247);
		task(lg, IMAGE);
		waitUntil(() -> bt.get().isFinishing());
		assertEquals("No custom image to send (image_personnalise.bin)", ShadowToast.getTextOfLatestToast());
		// The missing file is noticed before the logger is asked anything.
		assertEquals(0, lg.answered);
		close();
	}

	// ---------------------------------------------------------------- driving the app

	File root() {
		// main is started lazily, once per test, so root() and task() can both call this.
		if (m == null) {
			m = start(main.class, null);
		}
		// Task input files such as image_personnalise.bin are read from this folder.
		return m.getExternalFilesDir(null);
	}

	/** main → Communicate → {@code task} → listdriver: chooses the logger's row, connects; bluetooth started. */
	bluetooth task(SimulatedLogger lg, int task) throws Exception {
		// Ensures m exists before connect uses it.
		root();
		// The driver line is the logger name without its first seven characters, then the MAC, an
		// empty photo field and the model; for example, "ALFANO-CLEO" is listed as "CLEO".
		// lg::attach is passed to connect as well.
		ld = connect(m, task, lg.name.substring(7) + ";" + lg.mac + ";;ALFANO 6;", lg.mac, lg::attach);
		// listdriver's start of bluetooth is only recorded by the shadow. It is rebuilt here from
		// the same intent so the test holds its controller.
		Intent b = shadowOf(ld.get()).getNextStartedActivity();
		assertEquals(bluetooth.class.getName(), b.getComponent().getClassName());
		// listdriver is paused first, as it would be when the new activity covers it.
		ld.pause();
		bt = Robolectric.buildActivity(bluetooth.class, b).setup();
		return bt.get();
	}

	/** bluetooth closed, listdriver resumed: it finishes too (main._menu "fin Updater"). */
	void close() {
		// The bluetooth task leaves main._menu at "fin Updater", and listdriver reads it on resume
		// and finishes.
		assertEquals("fin Updater", main._menu);
		bt.pause().stop().destroy();
		ld.resume();
		idle();
		assertTrue(ld.get().isFinishing());
		ld.pause().stop().destroy();
	}

	static List<CheckBoxWrapper> checkboxes(bluetooth b) {
		// The five section checkboxes, in the order track, logo, language, program, BOX12.
		return Arrays.asList(b._checkboxtrack, b._checkboxlogo, b._checkboxlangue, b._checkboxalfano6, b._checkboxbox12);
	}

	static byte[] pattern(int n) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++) {
			// The value is truncated to its low byte; for example, i = 300 gives 9300 + 1 = 9301,
			// and 9301 mod 256 = 85.
			b[i] = (byte) (i * 31 + i / 256);
		}
		return b;
	}
}
