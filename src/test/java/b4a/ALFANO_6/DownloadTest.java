/*
 * Downloads sessions from SimulatedLogger instances wired to Robolectric's Bluetooth socket: main
 * starts listdriver, listdriver connects to the chosen loggers and starts bluetooth, and bluetooth
 * writes the session folders. The fields root, ld and bt are set by openListdriver and
 * openBluetooth and read by the later helpers. A test therefore calls openListdriver, attach, the
 * scan or its own clicks, openBluetooth and finishDownload, in that order. session and samples
 * build sessions from a seed, so check, lapRow and checkLap can work out the expected session CSV,
 * lap files and temps_moteur.csv from the same data. This class's own waitUntil replaces B4ATest's
 * with a 30 s limit and a looper that runs due tasks without moving its clock.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import alfano.simulator.SimulatedLogger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.StringUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Download of sessions from simulated loggers: main → listdriver → bluetooth → session folders → main's Analyse. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends B4ATest {
	/**
	 * The cfg2 value that the short session overload passes. Passing 0 instead gives a session
	 * without GPS columns, as the corrupted-answer test does.
	 */
	static final int GPS = Integer.MIN_VALUE;
	/** RPM, Speed GPS, T1, T2, Gf. X, Gf. Y: the channels the analysis screens read. */
	static final int CFG1 = 2 | 4 | 8 | 16 | 64 | 128;
	/**
	 * Channel names indexed by cfg1 bit number, used for the expected LAP header.
	 */
	static final String[] NAMES1 = new String[32];

	static {
		// Each entry starts with its bit number, of one or two digits.
		String[] n = {"1RPM", "2Speed GPS", "3T1", "4T2", "6Gf. X", "7Gf. Y", "13T3", "14T4", "23Gear", "27Speed rear",
				"29Gyro X", "30Gyro Y"};
		for (String s : n) {
			// A letter in second place means a one-digit number: "6Gf. X" sets bit 6 to "Gf. X",
			// while "13T3" has the digit 3 in second place and sets bit 13 to "T3".
			int i = s.charAt(1) >= 'A' ? 1 : 2;
			NAMES1[Integer.parseInt(s.substring(0, i))] = s.substring(i);
		}
	}

	/**
	 * External files folder of main, set by openListdriver; every csv path is built from it.
	 */
	File root;
	ActivityController<listdriver> ld;
	ActivityController<bluetooth> bt;

	@Before
	public void bluetoothOn() {
		enableBluetooth();
	}

	// ---------------------------------------------------------------- jobs

	@Test
	public void scanFindsANewLoggerItsPinIsAskedAndTheChosenSessionIsDownloadedThenAnalysed() throws Exception {
		// A logger with rn4678(true) asks for a PIN, which this test answers.
		SimulatedLogger lg = new SimulatedLogger("ALFANO-JULES", "00:11:22:33:44:55", 12345).rn4678(true)
				.engine(1, 6000, true).engine(2, 1200, true);
		// Session 1 also records T3 (8192 is bit 13) and gives a start position, which must appear
		// in codedivers' tracking.
		SimulatedLogger.Session s1 = session(lg, 1, 9, "JULES", "LE MANS", CFG1 | 8192, new int[][]{{21000, 31000}}, 0)
				.start(45123456, 7123456);
		SimulatedLogger.Session s2 = session(lg, 2, 14, "JULES", "LE MANS", CFG1, new int[][]{{21000, 30500},
				{20500, 30000}, {20800, 30100}}, 1);
		// Session 2 gets 12 extra samples as a pit-in lap and eight tyre values.
		s2.pitIn(samples(s2, 9, 1, 12)).tyres(100, 101, 102, 103, 110, 111, 112, 113);
		main m = openListdriver();
		attach(lg);
		ld.get()._buttonscan.getObject().performClick();
		idle();
		BluetoothDevice d = ShadowBluetoothDevice.newInstance(lg.mac);
		shadowOf(d).setName(lg.name);
		// The device is announced by broadcast, as a real discovery would do, and then discovery
		// is ended so that listdriver shows its list.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
				.putExtra(BluetoothDevice.EXTRA_DEVICE, d));
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
		idle();
		chooseItem(0);
		// 12345 % 9999 = 2346, the PIN asserted below.
		answerPin(String.valueOf(12345 % 9999));
		openBluetooth();
		bluetooth b = bt.get();
		// Each session row holds 6 views, so 12 views make 2 sessions.
		assertEquals(2, b._scrollviewsessions.getPanel().getNumberOfViews() / 6);
		// View 6 + 2 is the third view of the second row.
		b._scrollviewsessions.getPanel().GetView(6 + 2).getObject().performClick(); // row of session 2
		idle();
		b._buttondonwload.getObject().performClick();
		finishDownload(true);
		assertEquals("Session 1/1 : pit in", b._lbltelechargementencours.getText()); // the last step shown
		assertArrayEquals(new String[]{"JULES", lg.mac, "", "ALFANO 6", ""}, csv("", "liste_des_pilotes.csv", ';').get(0));
		assertEquals("2346", csv("", "liste_code_pin.csv", ';').get(0)[1]); // the PIN: serial mod 9999
		// Only session 2 was chosen, so session 1 gets no folder.
		assertFalse(new File(root, folder(lg, s1)).exists());
		check(lg, s2, "", "");
		List<String[]> tyres = csv(folder(lg, s2), "tyrecontrol_kart.csv", ';');
		assertEquals("113", tyres.get(7)[1]);
		// The start 45123456, 7123456 is stored as degrees with six decimals.
		assertEquals("45.123456", codedivers._tracking_.latitude); // session 1's start
		assertEquals("JULES", codedivers._tracking_.Nom_pilote);
		assertEquals("7.123456", codedivers._tracking_.longitude);
		// main's Analyse loads the folder
		answerNextDialog(dlg -> {
			shadowOf(dlg).clickOnItem(0);
			dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		m._buttonanalyse.getObject().performClick();
		idle();
		chooseItem(0);
		startNext(m, accmoteur.class);
		choixsession._session_ a = (choixsession._session_) choixsession._list_des_sessions_for_analyse.Get(0);
		assertEquals("JULES", a.pilote);
		assertEquals(5, a.liste_des_tours_totals.getSize()); // 3 laps, the pit-in lap, the theoretical lap
		assertEquals(1, a.canalRPM);
		assertTrue(courbe._titre_sensor_complet.IndexOf("Lat.") >= 0);
	}

	@Test
	public void twoChosenLoggersAreDownloadedOneAfterTheOtherThenTheFoldersAreSorted() throws Exception {
		// 8192 adds T3 to ANNA's first session.
		SimulatedLogger a = new SimulatedLogger("ALFANO-ANNA", "00:11:22:33:44:01", 501).engine(3, 3000, true);
		SimulatedLogger.Session a1 = session(a, 3, 10, "ANNA", "LONATO", CFG1 | 8192, new int[][]{{20000, 30000},
				{20400, 29000}}, 2);
		// no T1/T2/T3 in the second session: their min/max must not come from the first one's offsets
		SimulatedLogger.Session a2 = session(a, 3, 11, "ANNA", "LONATO", 2 | 4 | 64 | 128, new int[][]{{21000, 31000}},
				3);
		SimulatedLogger b = new SimulatedLogger("ALFANO-BOB", "00:11:22:33:44:02", 502);
		// Bits 29 and 30 add Gyro X and Gyro Y, and this lap has three partials.
		SimulatedLogger.Session b1 = session(b, 4, 9, "BOB", "GENK", CFG1 | 1 << 29 | 1 << 30, new int[][]{{22000,
				32000, 15000}}, 4);
		main m = openListdriver(new String[]{"BOB", b.mac, "", "ALFANO 6", ""}, new String[]{"ANNA", a.mac, "", "ALFANO 6", ""});
		// A file shaped like a session folder name but holding one byte, used to see the sorting
		// step run.
		Files.write(new File(root, "ALFANO6_LAP_SN9_junk.csv").toPath(), new byte[1]);
		listdriver l = ld.get();
		l._pnlpilote.GetView(1).getObject().performClick(); // ANNA (sorted first)
		l._pnlpilote.GetView(5 + 1).getObject().performClick(); // BOB
		attach(a);
		l._buttonscan.getObject().performClick();
		idle();
		chooseItem(1); // race type
		chooseItem(0); // category
		openBluetooth();
		bt.get()._buttondonwloadall.getObject().performClick();
		// BOB is still to be downloaded, so listdriver must not finish yet.
		finishDownload(false);
		// The next socket is rewired to BOB before listdriver connects to it.
		attach(b);
		// 600 ms of looper time lets listdriver move on to the second logger.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		openBluetooth();
		bt.get()._buttondonwloadall.getObject().performClick();
		finishDownload(true);
		check(a, a1, "KZ2", "RACE");
		check(a, a2, "KZ2", "RACE");
		check(b, b1, "KZ2", "RACE");
		assertFalse(new File(root, "ALFANO6_LAP_SN9_junk.csv").exists()); // codedivers._triage_session_par_date ran
		// After the last logger, main._menu leaves "download", which finishDownload checks while
		// bluetooth is running.
		assertEquals("recuperation des sessions", main._menu);
	}

	@Test
	public void allAndEraseSkipsTheSessionAlreadyThereRedoesAnIncompleteOneAndEmptiesTheLogger() throws Exception {
		SimulatedLogger lg = new SimulatedLogger("ALFANO-CARL", "00:11:22:33:44:03", 777);
		// Session 1 is downloaded alone first, so the erase run finds its folder already there.
		SimulatedLogger.Session s1 = session(lg, 5, 9, "CARL", "ADRIA", CFG1, new int[][]{{20000, 30000}}, 5);
		SimulatedLogger.Session s2 = session(lg, 5, 10, "CARL", "ADRIA", CFG1, new int[][]{{20000, 30000},
				{21000, 29000}}, 6);
		openListdriver(new String[]{"CARL", lg.mac, "", "ALFANO 6", ""});
		File sn1 = new File(new File(root, folder(lg, s1)), folder(lg, s1).replace("ALFANO6_LAP_", "") + ".csv");
		connectFirst(lg);
		bt.get()._scrollviewsessions.getPanel().GetView(0).getObject().performClick();
		idle();
		bt.get()._buttondonwload.getObject().performClick();
		finishDownload(true);
		// A line appended to session 1's file shows whether the second run rewrites it.
		Files.write(sn1.toPath(), "MARK\n".getBytes(), java.nio.file.StandardOpenOption.APPEND);
		File incomplete = new File(root, folder(lg, s2));
		// A folder for session 2 that holds only a three-byte stray file stands for an interrupted
		// download.
		incomplete.mkdirs();
		Files.write(new File(incomplete, "LAP_1_x.dat").toPath(), new byte[3]);
		openListdriver(new String[]{"CARL", lg.mac, "", "ALFANO 6", ""});
		connectFirst(lg);
		// Confirms the erase question.
		answerNextDialog(d -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		bt.get()._buttondonwloadallerase.getObject().performClick();
		finishDownload(true);
		assertTrue(new String(Files.readAllBytes(sn1.toPath())).endsWith("MARK\n"));
		check(lg, s2, "KZ2", "TEST");
		// The stray file is gone, so session 2 was downloaded again into its folder.
		assertFalse(new File(incomplete, "LAP_1_x.dat").exists());
		assertEquals(0, lg.sessions.size());
		// Erasing leaves no session and 0xFF as the logger's first byte.
		assertEquals((byte) 0xFF, lg.read(0, 1)[0]);
	}

	// ---------------------------------------------------------------- rules and error paths

	@Test
	public void aRefusedPinStopsThatLoggerAndListdriverGoesOn() throws Exception {
		// The logger answered one command only.
		assertEquals(1, refusePin("1234").answered); // the identity only
	}

	@Test
	public void anEmptyPinIsRefused() throws Exception {
		refusePin("");
	}

	/** A logger asking for a PIN, answered with {@code pin}: nothing is downloaded nor kept, listdriver finishes. */
	private SimulatedLogger refusePin(String pin) throws Exception {
		SimulatedLogger lg = new SimulatedLogger("ALFANO-DAN", "00:11:22:33:44:04", 4321).rn4678(true);
		session(lg, 6, 9, "DAN", "ZUERA", CFG1, new int[][]{{20000, 30000}}, 7);
		openListdriver(new String[]{"DAN", lg.mac, "", "ALFANO 6", ""});
		ld.get()._pnlpilote.GetView(1).getObject().performClick();
		attach(lg);
		scan();
		answerPin(pin);
		openBluetooth();
		finishDownload(true);
		// A refused PIN is not saved.
		assertEquals(0, csv("", "liste_code_pin.csv", ';').size());
		return lg;
	}

	@Test
	public void aLoggerThatDoesNotAnswerIsPassedAndTheNextOneIsDownloaded() throws Exception {
		SimulatedLogger a = new SimulatedLogger("ALFANO-EVA", "00:11:22:33:44:05", 55);
		SimulatedLogger b = new SimulatedLogger("ALFANO-FRED", "00:11:22:33:44:06", 66);
		SimulatedLogger.Session b1 = session(b, 7, 9, "FRED", "MURO", CFG1, new int[][]{{20000, 30000}}, 8);
		openListdriver(new String[]{"EVA", a.mac, "", "ALFANO 6", ""}, new String[]{"FRED", b.mac, "", "ALFANO 6", ""});
		ld.get()._pnlpilote.GetView(1).getObject().performClick();
		ld.get()._pnlpilote.GetView(5 + 1).getObject().performClick();
		// The first logger's socket fails to connect, so listdriver has to go on to FRED.
		BluetoothSocket dead = socket(a.mac); // out of reach: its connection fails
		dead.close();
		((ShadowBluetoothSocket) Shadow.extract(dead)).setConnectException(new IOException("no answer"));
		scan();
		// listdriver's logger index reaching 1 means EVA has been passed.
		waitUntil(() -> listdriver._alfano_en_cours == 1);
		attach(b);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		openBluetooth();
		bt.get()._buttondonwloadall.getObject().performClick();
		finishDownload(true);
		check(b, b1, "KZ2", "TEST");
	}

	@Test
	public void aProIIIEvoIsReadByItsProductCodeWithItsOwnHeaderGpsAndEngineRecord() throws Exception {
		// An engine flagged true is read back with flag 1 and a flagged false one with flag 0:
		// 123400 and 5600 are shown as 1234 and 56 below.
		SimulatedLogger lg = new SimulatedLogger("ALFANO-GUS", "00:11:22:33:44:07", 8080).product(6, 4, 90)
				.engine(1, 123400, true).engine(4, 5600, false);
		SimulatedLogger.Session s = session(lg, 8, 9, "GUS", "VARENNES", CFG1, new int[][]{{20000, 30000},
				{20100, 29900}}, 9);
		s.hemisphere = 4; // south-west
		openListdriver(new String[]{"GUS", lg.mac, "", "PROIII evo", ""});
		connectFirst(lg);
		bt.get()._buttondonwloadall.getObject().performClick();
		finishDownload(true);
		String f = folder(lg, s);
		String[] row0 = csv(f, f.replace("ALFANO6_LAP_", "") + ".csv", ',').get(0);
		assertEquals("PROIII evo", row0[11]);
		assertEquals(lapRow(s, 2), Arrays.asList(csv(f, f.replace("ALFANO6_LAP_", "") + ".csv", ',').get(3)).subList(0, 22));
		List<String[]> temps = csv(f, "temps_moteur.csv", ',');
		assertArrayEquals(new String[]{"Moteur 1", "1", "1234"}, Arrays.copyOf(temps.get(1), 3));
		assertArrayEquals(new String[]{"Moteur 4", "0", "56"}, Arrays.copyOf(temps.get(4), 3));
		List<String[]> lap = csv(f, "LAP_1_" + f + ".csv", ',');
		int n = s.channels();
		int[] v = s.samples.get(0)[0][1]; // the position columns come one sample early on a PROIII evo
		// Degrees and minutes to microdegrees: integer division by 1000000 gives the degrees, and
		// the rest divided by 600000 gives the decimal fraction. The value is negated for the
		// southern hemisphere. For example, 45001000 gives -(45 + 1000/600000) × 1e6 ≈
		// -45001666.7.
		double lat = -(v[n] / 1000000 + v[n] % 1000000 / 600000.0) * 1e6;
		assertEquals(lat, Double.parseDouble(lap.get(1)[n + 1]), 1e-3);
		assertEquals(String.valueOf(s.samples.get(0)[0][0][0]), lap.get(1)[1]);
		assertFalse(new File(new File(root, f), "LAP_3_" + f + ".csv").exists()); // no pit-in lap
	}

	@Test
	public void aCorruptedAnswerIsAskedAgainAndASessionWithoutGpsKeepsAllItsSamples() throws Exception {
		SimulatedLogger lg = new SimulatedLogger("ALFANO-HUGO", "00:11:22:33:44:08", 909);
		SimulatedLogger.Session s = session(lg, 9, 9, "HUGO", "ZUERA", CFG1, 0, new int[][]{{20000, 30000}}, 10); // no GPS
		openListdriver(new String[]{"HUGO", lg.mac, "", "ALFANO 6", ""});
		connectFirst(lg);
		// The next two answers are corrupted, so the download has to ask for them again.
		lg.corruptNextAnswers(2);
		bt.get()._buttondonwloadall.getObject().performClick();
		finishDownload(true);
		check(lg, s, "KZ2", "TEST");
	}

	@Test
	public void badAnswersToThreeDifferentCommandsAreEachAskedAgain() throws Exception {
		SimulatedLogger lg = new SimulatedLogger("ALFANO-HUGO", "00:11:22:33:44:08", 909);
		SimulatedLogger.Session s = session(lg, 9, 9, "HUGO", "ZUERA", CFG1, new int[][]{{20000, 30000}}, 10);
		openListdriver(new String[]{"HUGO", lg.mac, "", "ALFANO 6", ""});
		connectFirst(lg);
		bt.get()._buttondonwloadall.getObject().performClick();
		for (int i = 0; i < 3; i++) {
			int next = lg.answered + 2; // past the answer asked again
			lg.corruptNextAnswers(1);
			// Waits for two more answers: the corrupted one and the one asked again.
			waitUntil(() -> lg.answered >= next);
		}
		finishDownload(true);
		check(lg, s, "KZ2", "TEST");
	}

	// ---------------------------------------------------------------- the simulated loggers' sessions

	/** A session on day/05/2024 at hour:30 with the given partial times per lap; the samples are made from seed. */
	static SimulatedLogger.Session session(SimulatedLogger lg, int day, int hour, String pilot, String track, int cfg1,
			int[][] partialTimes, int seed) {
		// Sessions built by this overload record GPS.
		return session(lg, day, hour, pilot, track, cfg1, GPS, partialTimes, seed);
	}

	static SimulatedLogger.Session session(SimulatedLogger lg, int day, int hour, String pilot, String track, int cfg1,
			int cfg2, int[][] partialTimes, int seed) {
		// Month 5, year 24 and minute 30 are fixed for all sessions.
		SimulatedLogger.Session s = lg.session(day, 5, 24, hour, 30, pilot, track, cfg1, cfg2);
		for (int l = 0; l < partialTimes.length; l++) {
			int[][][] ps = new int[partialTimes[l].length][][];
			for (int q = 0; q < ps.length; q++) {
				// Each partial gets its own seed, seed + 10l + q, and 40 + 3l + q samples. For
				// example, the second partial of the first lap gets seed + 1 and 41 samples.
				ps[q] = samples(s, seed + l * 10 + q, 40 + l * 3 + q, 0);
			}
			s.lap(partialTimes[l], ps);
		}
		return s;
	}

	/** n samples: channel c rises and falls around 1000 (c + 1); lat/lon on a circle. */
	static int[][] samples(SimulatedLogger.Session s, int seed, int n, int from) {
		// The GPS columns, when present, come after the channel columns.
		int c = s.channels();
		int[][] r = new int[n][c + (s.gps() ? 3 : 0)];
		for (int i = 0; i < n; i++) {
			double phase = 2 * Math.PI * (i + from) / 60;
			for (int k = 0; k < c; k++) {
				// Channel k swings ±400 around 1000(k + 1) + 7·seed over a period of 60 samples,
				// shifted by k so that the channels differ.
				r[i][k] = 1000 * (k + 1) + seed * 7 + (int) (400 * Math.sin(phase + k));
			}
			if (!s.gps()) {
				continue;
			}
			// Latitude and longitude trace an ellipse around 45000000 and 7000000, and the
			// altitude is 1200 + seed.
			r[i][c] = 45000000 + (int) (1000 * Math.cos(phase)) + seed;
			r[i][c + 1] = 7000000 + (int) (1500 * Math.sin(phase));
			r[i][c + 2] = 1200 + seed;
		}
		return r;
	}

	/** The folder downloaddata names after the session. */
	String folder(SimulatedLogger lg, SimulatedLogger.Session s) {
		// Non-alphanumeric track characters become underscores, so "LE MANS" gives "LE_MANS" in a
		// name such as ALFANO6_LAP_SN12345_140524_14H30_JULES_LE_MANS_…
		return String.format("ALFANO6_LAP_SN%d_%02d%02d%02d_%02dH%02d_%s_%s_%d_%d", lg.serial, s.day, s.month, s.year,
				s.hour, s.minute, s.pilot, s.track.replaceAll("[^A-Za-z0-9]", "_"), s.laps(), s.bestLap() / 10);
	}

	/** The session file, the lap files and temps_moteur.csv, checked against the session given to the logger. */
	void check(SimulatedLogger lg, SimulatedLogger.Session s, String champ, String type) throws Exception {
		String f = folder(lg, s);
		// The session file is named after the folder, without the ALFANO6_LAP_ prefix, and is
		// comma-separated.
		List<String[]> sn = csv(f, f.replace("ALFANO6_LAP_", "") + ".csv", ',');
		int p = s.partialTimes.get(0).length;
		int best = s.bestLap() / 10;
		// The best lap is split as best / 6000 minutes, (best % 6000) / 100 seconds and best % 100
		// hundredths: 5180 gives 00 ' 51 '' 80.
		assertEquals(Arrays.asList(String.format("%02d-%02d-20%02d", s.day, s.month, s.year), String.format("%02d:%02d",
				s.hour, s.minute), String.format("%02d", s.laps()), "" + lg.serial, s.track, s.pilot,
				String.format("%02d", best / 6000), "'", String.format("%02d", best % 6000 / 100), "''",
				String.format("%02d", best % 100), "ALFANO 6", "END", "" + p), Arrays.asList(sn.get(0)).subList(0, 14));
		assertEquals(Arrays.asList("" + s.period, champ, type), Arrays.asList(sn.get(0)).subList(18, 21));
		// Row 0 is the header and lap l is row l + 1, which makes laps + 2 rows. Row 1 is not
		// checked.
		assertEquals(s.laps() + 2, sn.size());
		for (int l = 1; l <= s.laps(); l++) {
			assertEquals(lapRow(s, l), Arrays.asList(sn.get(l + 1)).subList(0, 22));
			assertEquals(Arrays.asList("0", "0", "125", "0", "1"), Arrays.asList(sn.get(l + 1)).subList(22, 27));
			checkLap(f, l, s, s.samples.get(l - 1));
		}
		// The pit-in lap is checked as lap laps + 1, with its samples as a single partial.
		if (s.pitIn.length > 0) {
			checkLap(f, s.laps() + 1, s, new int[][][]{s.pitIn});
		}
		List<String[]> temps = csv(f, "temps_moteur.csv", ',');
		assertEquals("" + lg.serial, temps.get(0)[4]);
		for (int k = 1; k <= 4; k++) { // an ALFANO 6 from 6.58 on: the headers' times, in units of 600
			assertEquals(Arrays.asList("Moteur " + k, "1", "" + lg.engineTimes[k - 1] / 600 * 600),
					Arrays.asList(temps.get(k)).subList(0, 3));
		}
		// A fifth engine is never set, so its row holds zeros.
		assertEquals(Arrays.asList("Moteur 5", "0", "0"), Arrays.asList(temps.get(5)).subList(0, 3));
	}

	/** lap, time, partial times 1..6, then min/max of RPM, Speed GPS, T1, T2, T3, T4, Speed sensor (0 when absent). */
	static List<String> lapRow(SimulatedLogger.Session s, int l) {
		List<String> r = new ArrayList<>(Arrays.asList("" + l, "" + s.lapTime(l)));
		int[] times = s.partialTimes.get(l - 1);
		for (int q = 0; q < 6; q++) {
			r.add(q < times.length ? "" + times[q] : "0");
		}
		for (int bit : new int[]{1, 2, 3, 4, 13, 14, 27}) {
			// A channel's column is the number of cfg1 bits set below it, leaving out bit 0, or -1
			// when it is absent. For CFG1 | 8192, T3 (bit 13) has bits 1–4, 6 and 7 below it, so
			// it is column 6.
			int c = (s.cfg1 & 1 << bit) == 0 ? -1 : Integer.bitCount(s.cfg1 & ~1 & ((1 << bit) - 1));
			int min = 65535, max = 0;
			for (int[][] part : s.samples.get(l - 1)) {
				for (int[] v : part) {
					// An absent channel writes 0 for both min and max, not the starting 65535.
					min = c < 0 ? 0 : Math.min(min, v[c]);
					max = c < 0 ? 0 : Math.max(max, v[c]);
				}
			}
			r.add("" + min);
			r.add("" + max);
		}
		return r;
	}

	/** LAP_n: the channel names, then per sample its partial number and values. */
	void checkLap(String f, int n, SimulatedLogger.Session s, int[][][] partials) throws Exception {
		List<String[]> lap = csv(f, "LAP_" + n + "_" + f + ".csv", ',');
		List<String> header = new ArrayList<>(Arrays.asList("Partiel"));
		// Channel names follow ascending bit order, the same order as the sample columns.
		for (int bit = 1; bit < 32; bit++) {
			if ((s.cfg1 & 1 << bit) != 0) {
				header.add(NAMES1[bit]);
			}
		}
		if (s.gps()) {
			header.addAll(Arrays.asList("Lat.", "Lon.", "Altitude"));
		}
		assertEquals(header, Arrays.asList(lap.get(0)));
		int row = 1;
		for (int q = 0; q < partials.length; q++) {
			for (int[] v : partials[q]) {
				// Each row starts with its 1-based partial number, then the raw values in order.
				List<String> want = new ArrayList<>(Arrays.asList("" + (q + 1)));
				for (int x : v) {
					want.add("" + x);
				}
				assertEquals("LAP_" + n + " row " + row, want, Arrays.asList(lap.get(row++)));
			}
		}
		// No rows may follow the expected samples.
		assertEquals(row, lap.size());
	}

	// ---------------------------------------------------------------- driving the app

	/** main → Communicate → "Download sessions" → listdriver, with liste_des_pilotes.csv holding {@code drivers}. */
	main openListdriver(String[]... drivers) throws Exception {
		// A second call within one test reuses the running main. B4ATest clears mostCurrent before
		// each test, so the first call starts main.
		main m = main.mostCurrent != null ? main.mostCurrent : start(main.class, null);
		root = m.getExternalFilesDir(null);
		if (drivers.length > 0) {
			List<String> rows = new ArrayList<>();
			for (String[] d : drivers) {
				rows.add(String.join(";", d));
			}
			Files.write(new File(root, "liste_des_pilotes.csv").toPath(), rows);
			// The race type and championship files are written and also loaded into main's static
			// lists, and the two questions list them in this order.
			Files.write(new File(root, "Liste_type_de_course.csv").toPath(), Arrays.asList("TEST", "RACE"));
			Files.write(new File(root, "Liste_championnat.csv").toPath(), Arrays.asList("KZ2"));
			main._liste_type_de_course = anywheresoftware.b4a.keywords.Common.File.ReadList(root.getPath(), "Liste_type_de_course.csv");
			main._liste_categorie = anywheresoftware.b4a.keywords.Common.File.ReadList(root.getPath(), "Liste_championnat.csv");
		}
		m._buttoncommunicate.getObject().performClick();
		idle();
		// Item 0 of the Communicate list starts listdriver.
		chooseItem(0);
		Intent next = shadowOf(m).getNextStartedActivity();
		assertEquals(listdriver.class.getName(), next.getComponent().getClassName());
		ld = Robolectric.buildActivity(listdriver.class, next).setup();
		idle();
		idle();
		return m;
	}

	/** Chooses the first logger of the list and connects to it (race type and category questions answered). */
	void connectFirst(SimulatedLogger lg) throws Exception {
		// View 1 of the driver panel is the first row's name.
		ld.get()._pnlpilote.GetView(1).getObject().performClick();
		attach(lg);
		scan();
		openBluetooth();
	}

	/** Connects to the chosen loggers: the race type and category questions answered with their first items. */
	void scan() {
		ld.get()._buttonscan.getObject().performClick();
		idle();
		// The race type and category questions, each answered with their first item.
		chooseItem(0);
		chooseItem(0);
	}

	/** The logger answers on the socket that the app opens next. */
	static void attach(SimulatedLogger lg) throws IOException {
		ShadowBluetoothSocket ss = Shadow.extract(socket(lg.mac));
		// What the app writes goes to the logger, and the logger's answers are fed to the app's
		// input stream.
		lg.attach(ss.getOutputStreamSink(), ss.getInputStreamFeeder());
	}

	/** The socket that the app's next connection gets (Robolectric gives one socket to all devices until reset). */
	static BluetoothSocket socket(String mac) throws IOException {
		ShadowBluetoothDevice.reset();
		return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac).createRfcommSocketToServiceRecord(Serial.SPP_UUID);
	}

	/** Waits for listdriver to start bluetooth once connected, pauses listdriver, starts bluetooth. */
	void openBluetooth() {
		waitUntil(() -> shadowOf(ld.get()).peekNextStartedActivity() != null);
		Intent next = shadowOf(ld.get()).getNextStartedActivity();
		assertEquals(bluetooth.class.getName(), next.getComponent().getClassName());
		// listdriver is paused before bluetooth is created, as when one activity covers another.
		ld.pause();
		bt = Robolectric.buildActivity(bluetooth.class, next).setup();
		// bluetooth either finishes at once, after a refused PIN for example, or shows its
		// download-all button when the session list is ready.
		waitUntil(() -> bt.get().isFinishing() || bt.get()._buttondonwloadall.getVisible());
	}

	/** Waits for bluetooth to finish, then closes it and resumes listdriver (which then finishes if last). */
	void finishDownload(boolean last) {
		waitUntil(() -> bt.get().isFinishing());
		assertEquals("download", main._menu);
		// Closing bluetooth and resuming listdriver lets it go on to its next logger or finish.
		bt.pause().stop().destroy();
		ld.resume();
		idle();
		assertEquals(last, ld.get().isFinishing());
		if (last) {
			ld.pause().stop().destroy();
		}
	}

	/** Types {@code pin} into the PIN dialog once the app shows it (a modal dialog: a watcher thread posts the answer). */
	static void answerPin(String pin) {
		Handler h = new Handler(Looper.getMainLooper());
		// Polls from a separate thread, every 10 ms for up to 120 s, for a showing dialog titled
		// "PIN code". It then posts the typing and the OK click to the main looper.
		Thread watcher = new Thread(() -> {
			long end = System.currentTimeMillis() + 120000;
			while (System.currentTimeMillis() < end) {
				Dialog d = ShadowDialog.getLatestDialog();
				if (d instanceof AlertDialog && d.isShowing()
						&& "PIN code".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
					h.post(() -> {
						((EditText) shadowOf((AlertDialog) d).getView()).setText(pin);
						((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
					});
					return;
				}
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		// As a daemon, the thread cannot keep the JVM running if no PIN dialog ever shows.
		watcher.setDaemon(true);
		watcher.start();
	}

	static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			// idle() runs only the tasks already due and leaves the looper clock where it is.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	List<String[]> csv(String folder, String file, char sep) throws Exception {
		// An empty folder reads the file from root itself.
		anywheresoftware.b4a.objects.collections.List l = StringUtils.LoadCSV(new File(root, folder).getPath(), file, sep);
		List<String[]> r = new ArrayList<>();
		for (int i = 0; i < l.getSize(); i++) {
			r.add((String[]) l.Get(i));
		}
		return r;
	}

	/**
	 * Comparing the arrays as lists makes a failure print both contents.
	 */
	static void assertArrayEquals(Object[] want, Object[] got) {
		assertEquals(Arrays.asList(want), Arrays.asList(got));
	}
}
