package b4a.ALFANO_6;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

/** Starts the app's activities as Android does, in a new process for each test. */
public abstract class B4ATest {
	/**
	 * B4A activities keep their process state in static fields, which outlive an activity.
	 * Resetting them before each test makes every test start as a newly launched process would.
	 */
	@Before
	public void newProcess() throws Exception {
		// Taken from the manifest so that every declared activity is reset, including ones that no
		// test opens.
		android.content.pm.ActivityInfo[] activities = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo("b4a.ALFANO_6", android.content.pm.PackageManager.GET_ACTIVITIES).activities;
		for (android.content.pm.ActivityInfo activity : activities) {
			Class<?> c = Class.forName(activity.name);
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "isFirst", true);
			set(c, "afterFirstLayout", false);
			set(c, "processGlobalsRun", false);
		}
		set(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "started", false);
	}

	private static void set(Class<?> c, String field, Object value) throws Exception {
		try {
			Field f = c.getDeclaredField(field);
			// Fields that an activity doesn't declare, or declares non-static, are left as they
			// are.
			if (Modifier.isStatic(f.getModifiers())) {
				f.setAccessible(true);
				f.set(null, value);
			}
		} catch (NoSuchFieldException e) {
			// not in this module
		}
	}

	/** Plays the user on the next dialog: runs {@code user} on it once the app shows it (modal dialogs included). */
	protected static void answerNextDialog(java.util.function.Consumer<android.app.AlertDialog> user) {
		// Posted rather than run now, because the dialog only appears after the caller's next
		// click. A modal dialog blocks that click, and this task still runs while the dialog
		// waits.
		new android.os.Handler(Looper.getMainLooper()).post(() -> user.accept(
				(android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()));
	}

	/** Chooses item {@code index} of the list dialog shown now. */
	protected static void chooseItem(int index) {
		shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).clickOnItem(index);
		idle();
	}

	/** Writes two sessions of three laps, chooses both in main's Analyse and opens screen {@code screen}. */
	protected static <T extends Activity> T analyse(int screen, Class<T> expected) throws Exception {
		main m = start(main.class, null);
		java.io.File root = m.getExternalFilesDir(null);
		Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800, 53100}, 0);
		Sessions.write(root, "SN1002", "BOB", "11", new int[]{52000, 51500, 52900}, 500);
		// Ticks both sessions in the multi-choice list before OK, so the chosen screen compares
		// two sessions.
		answerNextDialog(d -> {
			shadowOf(d).clickOnItem(0);
			shadowOf(d).clickOnItem(1);
			d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		});
		m._buttonanalyse.getObject().performClick();
		idle();
		chooseItem(screen);
		return startNext(m, expected);
	}

	/**
	 * main → Communicate → {@code task} → listdriver, with {@code row} as the only driver: chooses it, attaches the
	 * logger to the socket that the app's connection gets and connects; returns listdriver once it has started the
	 * next screen.
	 */
	static ActivityController<listdriver> connect(main m, int task, String row, String mac,
			java.util.function.BiConsumer<java.io.InputStream, java.io.OutputStream> logger) throws Exception {
		java.nio.file.Files.write(new java.io.File(m.getExternalFilesDir(null), "liste_des_pilotes.csv").toPath(),
				row.getBytes());
		m._buttoncommunicate.getObject().performClick();
		idle();
		chooseItem(task);
		Intent next = shadowOf(m).getNextStartedActivity();
		org.junit.Assert.assertEquals(listdriver.class.getName(), next.getComponent().getClassName());
		ActivityController<listdriver> ld = Robolectric.buildActivity(listdriver.class, next).setup();
		idle();
		ld.get()._pnlpilote.GetView(1).getObject().performClick(); // the row's name
		idle();
		// Until reset, every device gets the same socket. After it, the socket created next is the
		// one the app's connection receives.
		org.robolectric.shadows.ShadowBluetoothDevice.reset(); // the socket that the app's connection gets
		org.robolectric.shadows.ShadowBluetoothSocket ss = org.robolectric.shadow.api.Shadow.extract(
				android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)
						.createRfcommSocketToServiceRecord(anywheresoftware.b4a.objects.Serial.SPP_UUID));
		// The logger reads what the app writes (the sink) and writes what the app reads (the
		// feeder).
		logger.accept(ss.getOutputStreamSink(), ss.getInputStreamFeeder());
		ld.get()._buttonscan.getObject().performClick();
		// Connecting runs off the main thread, so the looper is turned until listdriver has
		// started its next activity.
		waitUntil(() -> shadowOf(ld.get()).peekNextStartedActivity() != null);
		return ld;
	}

	/** Bluetooth on, with the permissions that scanning and connecting ask for. */
	static void enableBluetooth() {
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
				"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
		shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
	}

	/** Waits for the closing message of {@code activity}, returns it and presses OK; the activity then finishes. */
	static String end(Activity activity) {
		waitUntil(() -> messageBox() != null);
		android.app.AlertDialog d = messageBox();
		String text = String.valueOf(shadowOf(d).getMessage());
		d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(activity::isFinishing);
		return text;
	}

	/** The message box shown now, if any (not the progress dialog). */
	static android.app.AlertDialog messageBox() {
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		// ProgressDialog is an AlertDialog too, so it is excluded by name. A list dialog has no
		// message and is excluded by the null check.
		return d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing()
				&& shadowOf((android.app.AlertDialog) d).getMessage() != null ? (android.app.AlertDialog) d : null;
	}

	/** The bytes of an asset (names are lower case, as B4A stores them). */
	static byte[] asset(String name) throws Exception {
		try (java.io.InputStream in = org.robolectric.RuntimeEnvironment.getApplication().getAssets()
				.open(name.toLowerCase())) {
			return in.readAllBytes();
		}
	}

	/** Runs the main looper, its clock going 20 ms a turn, until {@code condition} holds (answers come from threads). */
	static void waitUntil(java.util.function.BooleanSupplier condition) {
		// Wall-clock limit of 60 s, so a condition that never holds fails the test instead of
		// hanging it.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				org.junit.Assert.fail("timed out");
			}
			try {
				// The sleep gives background threads time to run. idleFor then moves the looper
				// clock on, so delayed posts and timers fire.
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	protected static void idle() {
		// Runs every task due within the next 50 ms of looper time, not only those due now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
		T a = Robolectric.buildActivity(activity, intent).setup().get();
		idle();
		return a;
	}

	/** Starts the activity that {@code from} started last. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T startNext(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Checked before starting, so a wrong screen fails with both class names.
		org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
		return start(expected, next);
	}
}
