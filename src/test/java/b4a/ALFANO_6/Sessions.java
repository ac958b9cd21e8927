/*
 * Builds downloaded sessions on disk for tests. write() names the folder from the serial, hour,
 * pilot, lap count and best lap. It writes one lap file per lap through writeLap, then the session
 * file with a heading row, a column row and one row per lap.
 */
package b4a.ALFANO_6;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

/** Writes session folders as downloaddata writes them: the session file and one lap file a lap (samples every 100 ms). */
public final class Sessions {
	/**
	 * Column heading of each lap file; writeLap writes every sample's values in this order.
	 */
	static final String[] CHANNELS = {"Partiel", "RPM", "Speed GPS", "T1", "T2", "Gf. X", "Gf. Y", "Lat.", "Lon.", "Altitude"};

	/** Writes a session with two partials; lapTimes in ms. Returns its folder name. */
	static String write(File root, String serial, String pilot, String hour, int[] lapTimes, int rpmOffset)
			throws IOException {
		int best = 0;
		for (int i = 1; i < lapTimes.length; i++) {
			// Index of the shortest lap; on a tie, the strict < keeps the earliest.
			best = lapTimes[i] < lapTimes[best] ? i : best;
		}
		// For example, 51800 ms gives 5180 hundredths, written as 0, 51 and 80 for minutes,
		// seconds and hundredths in the heading row.
		int bestHundredths = lapTimes[best] / 10;
		// The same stem names the folder, the session file and every lap file.
		String commun = String.format(Locale.US, "%s_100526_%sH00_%s_TRACK_%02d_%d", serial, hour, pilot, lapTimes.length, bestHundredths);
		String folder = "ALFANO6_LAP_SN" + commun;
		File dir = new File(root, folder);
		dir.mkdirs();
		StringBuilder s = new StringBuilder();
		s.append(String.join(",", "10-05-2026", hour + ":00", String.format("%02d", lapTimes.length), serial, "TRACK", pilot,
				"" + bestHundredths / 6000, "'", "" + bestHundredths / 100 % 60, "''", "" + bestHundredths % 100, "ALFANO 6", "END", "2", "0", " ",
				"no delete partiel", "BINDER", "10", "CHAMP", "TEST", "10-05-2026", hour + ":00", "TRACK", pilot,
				"NOT USED", "NOT USED")).append('\n');
		s.append("lap,time lap,time partiel 1,time partiel 2,time partiel 3,time partiel 4,time partiel 5,time partiel 6,"
				+ "Min RPM,Max RPM,Min Speed GPS,Max Speed GPS,Min T1,Max T1,Min T2,Max T2,Min T3,Max T3,Min T4,Max T4,"
				+ "Min Speed sensor,Max Speed sensor, RPM max gear,Type de champs,Vbattery,max EGT,Hdop\n");
		for (int l = 0; l < lapTimes.length; l++) {
			// The first partial is 45 % of the lap and the second is the rest: 51800 ms gives
			// 23310 and 28490.
			int p1 = lapTimes[l] * 45 / 100;
			s.append(String.join(",", "" + (l + 1), "" + lapTimes[l], "" + p1, "" + (lapTimes[l] - p1), "0", "0", "0", "0",
					"" + (8000 + rpmOffset), "" + (14000 + rpmOffset), "300", "1100", "500", "600", "400", "450", "0", "0",
					"0", "0", "0", "0", "0", "0", "13", "0", "1")).append('\n');
			writeLap(new File(dir, "LAP_" + (l + 1) + "_ALFANO6_LAP_SN" + commun + ".csv"), lapTimes[l], rpmOffset);
		}
		try (FileWriter w = new FileWriter(new File(dir, "SN" + commun + ".csv"))) {
			w.write(s.toString());
		}
		return folder;
	}

	/** One sample every 100 ms: RPM and speed rise then fall, the position goes round a circle. */
	private static void writeLap(File file, int lapTime, int rpmOffset) throws IOException {
		// One sample per started 100 ms, plus one: 51800 ms gives 519 samples, and 51500 ms gives
		// 516.
		int samples = (lapTime + 99) / 100 + 1;
		StringBuilder s = new StringBuilder(String.join(",", CHANNELS)).append('\n');
		for (int i = 0; i < samples; i++) {
			double phase = 2 * Math.PI * i / samples;
			// Sector 1 while the sample's time is under the first partial: samples 0 to 233 for
			// 51800 ms.
			int sector = i * 100 < lapTime * 45 / 100 ? 1 : 2;
			// Speed GPS is 700 ± 300, read as 70 ± 30 km/h by the portion test; one sine period
			// spans the lap.
			s.append(sector).append(',').append(10000 + rpmOffset + (int) (3000 * Math.sin(phase))).append(',')
					.append(700 + (int) (300 * Math.sin(phase))).append(',').append(550 + i % 10).append(',')
					.append(420).append(',').append(1000 + (int) (150 * Math.cos(phase))).append(',')
					.append(1000 + (int) (80 * Math.sin(phase))).append(',')
					.append(45000000 + (int) (1000 * Math.cos(phase))).append(',')
					.append(7000000 + (int) (1500 * Math.sin(phase))).append(',').append(1200).append('\n');
		}
		try (FileWriter w = new FileWriter(file)) {
			w.write(s.toString());
		}
	}
}
