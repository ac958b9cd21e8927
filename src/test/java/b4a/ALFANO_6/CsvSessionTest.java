package b4a.ALFANO_6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * The CSV export of the first session of B4ATest.analyse (laps 52.34, 51.8, 53.1 s; first partial 45 % of the lap):
 * DashWare rows every 100 ms, channels in display units, saved as Root/Excel_&lt;session file&gt; and shared.
 */
@RunWith(RobolectricTestRunner.class)
public class CsvSessionTest extends B4ATest {
	/**
	 * 03 is the number of laps, and 5180 is the best lap of 51.80 s in hundredths.
	 */
	private static final String FILE = "Excel_SNSN1001_100526_10H00_ALICE_TRACK_03_5180.csv";

	@Test
	public void exportsTheSessionAsDashWareRowsAndSharesIt() throws Exception {
		csvsession c = analyse(8, csvsession.class);
		File root = c.getExternalFilesDir(null);
		List<String> rows = Files.readAllLines(new File(root, FILE).toPath());
		assertEquals("Lap;Time Lap;Strip;Time Strip;Absolute Time;Time;RPM;Speed GPS;T1;T2;Gf. X;Gf. Y;Lat.;Lon.;Altitude;"
				+ "UTC time : 100000.00", rows.get(0));
		// sample 0: RPM raw, speed and temperatures /10, Gf (x-1000)/100, Lat./Lon. 1e-6 degrees, altitude /10
		assertEquals("1;52.34;1;23.553;0;0;10000;70;55;42;1.5;0;45.001;7;120;", rows.get(1));
		// strip 2 (28.787 s) starts on the first sample at or past 23.553 s
		assertTrue(rows.get(236), rows.get(236).startsWith(";;;;"));
		// Rows are 100 ms apart starting at 0 s, so row k is at (k − 1) × 0.1 s. Strip 1 is 45 %
		// of 52.34 = 23.553 s. Row 236 (23.5 s) is still in strip 1, and row 237 (23.6 s) starts
		// strip 2.
		assertTrue(rows.get(237), rows.get(237).startsWith(";;2;28.787;"));
		// a lap ends on its first sample within 0.1 s of its time, then an empty row; Absolute Time goes on from the lap times
		assertEquals("52.3", rows.get(524).split(";")[5]);
		assertEquals(";;;;;;;;;;;;;;;", rows.get(525));
		assertTrue(rows.get(526), rows.get(526).startsWith("2;51.8;1;23.31;52.34;0;"));
		// 104.14 = 52.34 + 51.8, and 23.895 is 45 % of 53.1.
		assertTrue(rows.get(1045), rows.get(1045).startsWith("3;53.1;1;23.895;104.14;0;"));

		File shared = new File(root, "shared/" + FILE);
		assertArrayEquals(Files.readAllBytes(new File(root, FILE).toPath()), Files.readAllBytes(shared.toPath()));
		Intent chooser = shadowOf(c).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The receiving app can read the content URI only with this grant.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content://b4a.ALFANO_6.provider/external_files/shared/" + FILE, uri.toString());
		try (InputStream in = c.getContentResolver().openInputStream(uri)) {
			assertArrayEquals(Files.readAllBytes(shared.toPath()), in.readAllBytes());
		}
		assertTrue(c.isFinishing());
	}

	/** 100 laps of 3.04 s from a logger with gas and steering sensors (T2 and Altitude renamed). */
	@Test
	public void longSessionKeepsCountingAbsoluteTimeAndScalesPedalAndSteering() throws Exception {
		main m = start(main.class, null);
		File root = m.getExternalFilesDir(null);
		int[] laps = new int[100];
		Arrays.fill(laps, 3040);
		File dir = new File(root, Sessions.write(root, "SN2001", "CAROL", "09", laps, 0));
		for (File lap : dir.listFiles((d, n) -> n.startsWith("LAP_"))) {
			String s = new String(Files.readAllBytes(lap.toPath()));
			// replaceFirst renames only the header, not values that happen to contain the same
			// text.
			Files.write(lap.toPath(), s.replaceFirst("T2", "Gas").replaceFirst("Altitude", "Steering Wheel").getBytes());
		}
		answerNextDialog(d -> {
			shadowOf(d).clickOnItem(0);
			d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		});
		m._buttonanalyse.getObject().performClick();
		idle();
		chooseItem(8);
		csvsession c = startNext(m, csvsession.class);
		// substring(12) drops "ALFANO6_LAP_" from the folder name.
		List<String> rows = Files.readAllLines(new File(root, "Excel_" + dir.getName().substring(12) + ".csv").toPath());
		assertTrue(rows.get(0), rows.get(0).contains(";Gas;Gf. X;Gf. Y;Lat.;Lon.;Steering Wheel;"));
		// 31 rows a lap (0 to 3.0 s) and an empty row
		assertEquals(1 + 100 * 32, rows.size());
		String[] lap100 = rows.get(1 + 99 * 32).split(";");
		assertEquals("100", lap100[0]);
		// Absolute time of lap 100 is 99 × 3.04 = 300.96 s.
		assertEquals(99 * 3.04, Double.parseDouble(lap100[4]), 1e-6);
		// Column 9 is Gas, where T2 was, and column 14 is Steering Wheel, where Altitude was. The
		// same raw values that read 42 and 120 there read 4.2 and 12 here.
		assertEquals("4.2", lap100[9]);
		assertEquals("12", lap100[14]);
		assertTrue(shadowOf(c).getNextStartedActivity() != null);
	}
}
