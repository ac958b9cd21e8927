/*
 * Simulates firmware updates over Bluetooth against an in-memory UpdateLogger. update starts main
 * once per test, goes through the Communicate list to listdriver with a device row for the logger,
 * and builds the updater activity from the intent listdriver starts. The tests check the updater's
 * end message and what the logger recorded (passwords tried, commands, packets and written
 * images), comparing the images with the app's assets. The fields m, ld and up carry the
 * activities from update to close, and each update must be followed by close before the next.
 * typePassword answers the password dialog from a helper thread.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alfano.simulator.UpdateLogger;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import anywheresoftware.b4a.objects.CompoundButtonWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Firmware updates of ADS GPS and PRO III Evo loggers: main → Communicate → the update → listdriver → the updater. */
@RunWith(RobolectricTestRunner.class)
public class UpdaterTest extends B4ATest {
	/**
	 * Positions of the two updates in main's Communicate list.
	 */
	static final int ADSGPS = 2, PROIII = 3; // main's Communicate list
	/**
	 * MAC of the simulated logger, which also goes into the device row listdriver shows.
	 */
	static final String MAC = "00:11:22:33:44:55";
	main m;
	ActivityController<listdriver> ld;
	ActivityController<? extends Activity> up;

	@Before
	public void bluetoothOn() {
		enableBluetooth();
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void anAdsGpsIsUpdatedPacketByPacketWithTheDefaultPassword() throws Exception {
		// Product, major 2, minor 30, and the password the logger accepts.
		UpdateLogger lg = new UpdateLogger(MAC, UpdateLogger.ADSGPS, 2, 30, "000000");
		downloadupdateadsgps u = update(lg, ADSGPS, "ADSGPS", downloadupdateadsgps.class);
		assertEquals("Firmware ADSGPS : 2.4.8", u._labeltitre.getText());
		assertEquals("Update complete", end(up.get()));
		assertEquals(Arrays.asList("000000"), lg.passwordsTried);
		assertEquals(Arrays.asList(UpdateLogger.PASSWORD, UpdateLogger.INFOS, UpdateLogger.UNLOCK, UpdateLogger.ANNOUNCE), lg.commands);
		assertArrayEquals(new int[]{337, 155}, lg.announced());
		assertEquals(731, lg.goodPackets); // 152 logo + 67 language + 512 program packets, each with a good XOR
		assertEquals(0, lg.badPackets);
		// One request per packet, matching the good packet count.
		assertEquals(731, lg.requested.size());
		assertArrayEquals(asset("eeprom_337.bin"), lg.logos());
		assertArrayEquals(asset("languages_155.bin"), lg.languages());
		assertArrayEquals(asset("ADSGPS_2v48.bin"), lg.program());
		assertEquals("2v48", lg.version());
		for (CompoundButtonWrapper.CheckBoxWrapper c : Arrays.asList(u._checkboxlogo, u._checkboxlangue,
				u._checkboxalfano6)) {
			assertTrue(c.getChecked());
			assertEquals("Done 100%", c.getText());
		}
		assertEquals(100, u._progressbaralfano6.getProgress());
		close();
	}

	@Test
	public void aProIIIEvoIsUpdatedWithItsGpsProgram() throws Exception {
		UpdateLogger lg = new UpdateLogger(MAC, UpdateLogger.PROIII_EVO, 4, 50, "000000");
		downloadupdateproiiievo u = update(lg, PROIII, "PROIII evo", downloadupdateproiiievo.class);
		assertEquals("Firmware PROIIIEvo : 4.9.4", u._labeltitre.getText());
		assertEquals("Update complete", end(up.get()));
		assertArrayEquals(new int[]{393, 114}, lg.announced());
		assertEquals(1220, lg.goodPackets); // 146 + 50 + 512 main program + 512 GPS program
		assertEquals(0, lg.badPackets);
		assertArrayEquals(asset("eeprom_393.bin"), lg.logos());
		assertArrayEquals(asset("languages_114.bin"), lg.languages());
		byte[] program = lg.program();
		// The first 131072 bytes are the main program and the rest the GPS program.
		assertArrayEquals(asset("PRO3evo_4v94.bin"), Arrays.copyOf(program, 131072));
		assertArrayEquals(asset("GPS_4v94.bin"), Arrays.copyOfRange(program, 131072, program.length));
		assertEquals("4v94", lg.version());
		assertTrue(u._checkboxbox12.getChecked());
		close();
	}

	// ---------------------------------------------------------------- rules and error paths

	@Test
	public void aWrongAdsGpsPasswordIsAskedForThenTheTypedOneIsUsedOrCancellingEndsTheTask() throws Exception {
		UpdateLogger lg = new UpdateLogger(MAC, UpdateLogger.ADSGPS, 2, 48, "123456");
		update(lg, ADSGPS, "ADSGPS", downloadupdateadsgps.class);
		// The default password is refused, so the dialog shows; the typed password is accepted and
		// kept in bluetooth._password_adsgps.
		typePassword("123456", true);
		assertEquals("Firmware already up to date", end(up.get())); // the typed password let the app read the version
		assertEquals(Arrays.asList("000000", "123456"), lg.passwordsTried);
		assertEquals("123456", bluetooth._password_adsgps);
		close();

		lg = new UpdateLogger(MAC, UpdateLogger.ADSGPS, 2, 30, "654321");
		update(lg, ADSGPS, "ADSGPS", downloadupdateadsgps.class);
		// Cancel: only the default password was tried, nothing was unlocked and no packet was
		// requested.
		typePassword("", false);
		waitUntil(() -> up.get().isFinishing());
		assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("000000"), lg.passwordsTried);
		assertFalse(lg.unlocked());
		assertEquals(0, lg.requested.size());
		close();
	}

	@Test
	public void oldUpToDateOrOtherLoggersAreNotUpdated() throws Exception {
		Object[][] cases = { // update, logger's product code, major, minor: the message, nothing unlocked
				{ADSGPS, UpdateLogger.ADSGPS, 2, 44, "This version cannot be updated by Bluetooth"},
				{ADSGPS, UpdateLogger.ADSGPS, 2, 10, "Firmware too old: update it by USB"},
				{ADSGPS, UpdateLogger.ADSGPS, 3, 0, "Firmware already up to date"},
				{PROIII, UpdateLogger.PROIII_EVO, 4, 94, "Firmware already up to date"},
				{PROIII, UpdateLogger.ADSGPS, 2, 30, "Wrong logger model"}};
		for (Object[] c : cases) {
			UpdateLogger lg = new UpdateLogger(MAC, (int) c[1], (int) c[2], (int) c[3], "000000");
			if ((int) c[0] == ADSGPS) {
				update(lg, ADSGPS, "ADSGPS", downloadupdateadsgps.class);
			} else {
				update(lg, PROIII, "PROIII evo", downloadupdateproiiievo.class);
			}
			assertEquals(lg.version(), c[4], end(up.get()));
			assertFalse(lg.unlocked());
			// Only the password and identity commands are sent before the update is refused.
			assertEquals(Arrays.asList(UpdateLogger.PASSWORD, UpdateLogger.INFOS), lg.commands); // password and identity only
			close();
		}
	}

	// ---------------------------------------------------------------- driving the app

	/** main → Communicate → {@code task} → listdriver: chooses the logger's row, connects; the updater started. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T update(UpdateLogger lg, int task, String type, Class<T> updater) throws Exception {
		// main is started once and reused by every update in the same test.
		if (m == null) {
			m = start(main.class, null);
		}
		// The row has the form "LOGGER;" + MAC + ";;" + type + ";", and the logger's attach method
		// is handed to connect.
		ld = connect(m, task, "LOGGER;" + lg.mac + ";;" + type + ";", lg.mac, lg::attach);
		Intent u = shadowOf(ld.get()).getNextStartedActivity();
		assertEquals(updater.getName(), u.getComponent().getClassName());
		// listdriver is paused as it would be behind the updater, so close can resume it.
		ld.pause();
		// The updater is built from the exact intent listdriver started, extras included.
		up = Robolectric.buildActivity(updater, u).setup();
		return (T) up.get();
	}

	/**
	 * Answers the app's modal password dialog once it shows: types {@code password} and presses OK, or Cancel. The
	 * check is posted from another thread, which wakes the dialog's own message loop (the test's thread waits in it).
	 */
	void typePassword(String password, boolean ok) {
		Handler h = new Handler(Looper.getMainLooper());
		// Shared by both threads: set once the dialog has been answered, and read by the poster
		// and by waitUntil.
		java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
		Runnable answer = () -> {
			Dialog d = ShadowDialog.getLatestDialog();
			// Acts only once, and only on a showing AlertDialog titled "Password".
			if (!done.get() && d instanceof AlertDialog && d.isShowing()
					&& "Password".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
				done.set(true);
				((EditText) shadowOf((AlertDialog) d).getView()).setText(password);
				((AlertDialog) d).getButton(ok ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE)
						.performClick();
			}
		};
		// Posting every 5 ms covers the time before the dialog shows up.
		Thread poster = new Thread(() -> {
			while (!done.get()) {
				h.post(answer);
				try {
					Thread.sleep(5);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// A daemon thread, so it cannot keep the JVM alive if the dialog never shows.
		poster.setDaemon(true);
		poster.start();
		waitUntil(done::get);
	}

	/** The updater closed by the user's OK, listdriver resumed: it finishes too (main._menu "fin Updater"). */
	void close() {
		// The updater is destroyed before listdriver resumes, as when the user closes it.
		up.pause().stop().destroy();
		ld.resume();
		idle();
		// On resume, listdriver finishes by itself.
		assertTrue(ld.get().isFinishing());
		ld.pause().stop().destroy();
	}
}
