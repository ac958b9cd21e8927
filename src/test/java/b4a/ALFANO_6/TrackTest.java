/*
 * Tests the track list, the satellite map view and the track editor, using the bundled database
 * asset and synthetic track files built in memory. trackFile places points on a circle round 45 N
 * 7 E and sets each point's heading byte to its index, so the bytes the editor saves can be
 * predicted with point and heading. edit writes such a file into the database folder and opens it
 * through main's Settings menu, and the editor tests then move the seek bar with cursor. Drawing
 * checks count pixels of a colour in the panel's background bitmap, which needs native graphics.
 * Map checks measure metres with a flat approximation. The default locale picks the opening
 * country and is reset to US after each test.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import anywheresoftware.b4a.objects.MapFragmentWrapper;

import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

// The track database asset (track_total_compatible_v42.bin) holds, in this order: Salbris (FR, ID 1201, 1360 m,
// 3 lines), Lonato (IT, 2301, 1200 m, 2 lines), Valence 2 (FR, 1202, 1010 m, 1 line), Suzuka Kart (JP, 3401,
// 1050 m, 1 line), Zhuhai (CN, 4501, 1100 m, 1 line); no GB track.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w853dp-h480dp-land-hdpi")
public class TrackTest extends B4ATest {
	/**
	 * ORANGE is the start line, CYAN the partial lines and HIGHLIGHT the selected row's
	 * background; ANY_WHITE is a mask that painted matches at any alpha.
	 */
	private static final int ORANGE = 0xFFFF8C00, CYAN = 0xFF00FFFF, ANY_WHITE = 0x00FFFFFF, HIGHLIGHT = -13312;
	/**
	 * Set for each test instance from the application's external files folder; edit writes track
	 * files here, and saved tracks are read back from it.
	 */
	private final File database = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "database");

	@After
	public void englishDevice() {
		Locale.setDefault(Locale.US);
	}

	@Test
	public void theCountryOfTheDeviceAndThenTheChosenOneListTheirTracksAndTheChosenTrackIsDrawn() throws Exception {
		Locale.setDefault(Locale.FRANCE);
		trackalfano t = tracks();
		// Only countries with tracks are listed, in alphabetical order.
		assertEquals(Arrays.asList("CN", "FR", "IT", "JP"), countries(t));
		// Five labels per row: index, name, ID, partial count and length; the length is grouped
		// with a comma even under the French locale.
		assertEquals(Arrays.asList("1|Salbris|ID 1201|Partials : \t3|1,360 m", "2|Valence 2|ID 1202|Partials : \t1|1,010 m"),
				rows(t));
		assertEquals("2 tracks", ShadowToast.getTextOfLatestToast());
		// The first row is selected and drawn without a click.
		assertEquals(HIGHLIGHT, background(t, 0)); // the first track is drawn: start line orange, partials cyan
		assertTrue(painted(t._panelcircuit.getObject(), ORANGE) > 0 && painted(t._panelcircuit.getObject(), CYAN) > 0);

		row(t, 1).performClick(); // Valence 2: a start line only
		assertEquals(HIGHLIGHT, background(t, 1));
		assertEquals(0, background(t, 0));
		assertTrue(painted(t._panelcircuit.getObject(), ORANGE) > 0);
		assertEquals(0, painted(t._panelcircuit.getObject(), CYAN));
		// Valence 2 has no partial lines, so no CYAN pixels, while the outline still gives more
		// than 40 pixels of white at some alpha.
		assertTrue(painted(t._panelcircuit.getObject(), ANY_WHITE) > 40); // the outline's 40 points, anti-aliased

		country(t, "IT");
		assertEquals(Arrays.asList("1|Lonato|ID 2301|Partials : \t2|1,200 m"), rows(t));
		assertEquals(HIGHLIGHT, background(t, 0));
		assertTrue(painted(t._panelcircuit.getObject(), CYAN) > 0);
	}

	@Test
	public void earthShowsTheDrawnTrackOnASatelliteMap() throws Exception {
		Locale.setDefault(Locale.FRANCE);
		trackalfano t = tracks(); // Salbris drawn
		t._buttonearth.getObject().performClick();
		googlemapearth g = startNext(t, googlemapearth.class);
		idle();
		MapFragmentWrapper.GoogleMap map = ((MapFragmentWrapper.MapView) g._mapfragment1.getObject()).map;
		// In the Maps API, type 2 is the satellite map.
		assertEquals(2, map.mapType);
		// Salbris' start and its two partial lines, each given as a degree offset from the start.
		LatLng start = new LatLng(47.420000, 2.053631);
		LatLng[] lines = {start, new LatLng(47.420000 - 0.001093, 2.053631 - 0.005765),
				new LatLng(47.420000 + 0.001204, 2.053631 - 0.005279)};
		assertEquals(3, map.markers.size());
		for (int i = 0; i < 3; i++) {
			near(lines[i], map.markers.get(i).position, 1);
			assertEquals(i == 0 ? "Start line" : "Partial " + (i + 1), map.markers.get(i).title);
		}
		// The camera is centred on the start line at zoom 17.
		near(start, map.camera.target, 1);
		assertEquals(17f, map.camera.zoom, 0);

		List<LatLng> outline = map.polylines.get(0).points; // 40 points, closed, starting on the start line
		// 41 points, because the polyline repeats the first point to close the loop.
		assertEquals(41, outline.size());
		near(start, outline.get(0), 1);
		assertEquals(outline.get(0), outline.get(40));
		double length = 0;
		for (int i = 1; i <= 40; i++) {
			length += metres(outline.get(i - 1), outline.get(i));
		}
		// The segments add up to within 2 m of the 1360 m track length.
		assertEquals(1360, length, 2);
		for (LatLng line : lines) { // each line lies on the outline (grid of about 8 m)
			// Every line must lie within 12 m of some outline point.
			assertTrue(outline.stream().mapToDouble(p -> metres(p, line)).min().getAsDouble() < 12);
		}
	}

	@Test
	public void earthWithNoTrackDrawnStartsNothing() throws Exception {
		trackalfano t = tracks(); // an English device opens on GB, which has no track
		assertEquals(0, rows(t).size());
		assertEquals("0 tracks", ShadowToast.getTextOfLatestToast());
		t._buttonearth.getObject().performClick();
		idle();
		assertNull(shadowOf(t).getNextStartedActivity());
	}

	@Test
	public void japaneseAndChineseDevicesGetTheirLanguageAndOpenOnTheirCountry() throws Exception {
		// Device locale, the language code it should give, and the first track listed for that
		// country.
		Object[][] devices = {{Locale.JAPAN, "11", "Suzuka Kart"}, {Locale.CHINA, "14", "Zhuhai"}};
		for (Object[] device : devices) {
			Locale.setDefault((Locale) device[0]); // "ja", "zh"
			newProcess();
			// Removing the configuration in a fresh process makes this start derive the language
			// from the locale again.
			deleteAll(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "configuration"));
			trackalfano t = tracks();
			assertEquals(device[1], main._configuration.language);
			assertEquals(device[2], rows(t).get(0).split("\\|")[1]);
		}
	}

	@Test
	public void anEditedTrackIsSavedWithItsLinesInLapOrderUnderItsNewName() throws Exception {
		// 300 points on a 1000 radius, with a magnetic start line (type 1) at point 0 and a GPS
		// line (type 3) at point 150, as the save message below shows.
		byte[] original = trackFile("Kart Club", 300, 1000, new int[][]{{0, 1}, {150, 3}});
		modifiercircuit m = edit("Kart Club.trackALFANO6", original);
		assertEquals("Kart Club", m._edittextnametrack.getText());
		// For 300 points the seek bar ends at 298.
		assertEquals(298, m._seekbardistance.getMax());
		cursor(m, 225);
		// Point 225 at one point every 100 ms gives 22.5 s.
		assertEquals("0'22''50", m._labeldistance.getText()); // a point every 100 ms
		m._buttonaddpartial.getObject().performClick();
		cursor(m, 75);
		m._buttonaddpartial.getObject().performClick();
		m._buttondelete.getObject().performClick(); // takes the last one added off, at 75
		// Point 75 is free again after the delete, so Add shows; the lines are now at 0, 150 and
		// 225.
		cursor(m, 75);
		assertTrue(m._buttonaddpartial.getVisible());
		m._edittextnametrack.getObject().setText("Kart Club 2");
		m._buttonsave.getObject().performClick();
		idle();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// Added lines are GPS, and the lines are listed in lap order.
		assertEquals("Start line \t\tMagnetic\nPartial 2\t\tGPS\nPartial 3\t\tGPS\n", shadowOf(d).getMessage().toString());
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(m.isFinishing());

		// "*P* " becomes "_P__" and each space becomes an underscore in the file name.
		byte[] saved = Files.readAllBytes(new File(database, "_P__Kart_Club_2.trackALFANO6").toPath());
		assertEquals(original.length, saved.length);
		byte[] name = {'*', 'P', '*', ' ', 'K', 'a', 'r', 't', ' ', 'C', 'l', 'u', 'b', ' ', 2}; // digits as 0-9
		assertArrayEquals(name, Arrays.copyOf(saved, 15));
		// The byte right after the 15-byte name is -1.
		assertEquals(-1, saved[15]);
		// Byte 50 holds the name length with its 4-byte prefix: 4 + 11 = 15.
		assertEquals(15, saved[50]);
		// The ID is read as a little-endian u16 and must fall from 11000 to 11999.
		int id = u16(saved, 51);
		assertTrue(id >= 11000 && id < 12000);
		assertEquals(3, saved[59]);
		assertArrayEquals(Arrays.copyOfRange(original, 80, 96), Arrays.copyOfRange(saved, 80, 96)); // start, line 2
		int[] p0 = point(0, 300, 1000), p225 = point(225, 300, 1000);
		// Point 225 is at angle 3π/2, so p225 = (45000000, 6999000) and p0 = (45001000, 7000000),
		// giving offsets of -1000 and -1000.
		assertEquals(p225[0] - p0[0], s16(saved, 96)); // the line at 225 comes after the one at 150
		assertEquals(p225[1] - p0[1], s16(saved, 98));
		// The heading byte is the point index, and 225 wraps to -31 in a byte.
		assertEquals(heading(225), saved[100]);
		assertEquals(3, saved[101]);
		// Everything from byte 102 on, including the points, is copied unchanged.
		assertArrayEquals(Arrays.copyOfRange(original, 102, original.length), Arrays.copyOfRange(saved, 102, saved.length));
	}

	@Test
	public void linesAreAddedFortyPointsFromOthersUpToSixAndDeletedDownToAMagneticStartLine() throws Exception {
		// 600 points with lines at 0 and 300; a new line must be at least 40 points from every
		// other line.
		modifiercircuit m = edit("a.trackALFANO6", trackFile("A", 600, 1000, new int[][]{{0, 1}, {300, 3}}));
		assertFalse(m._buttonaddpartial.getVisible()); // the cursor starts on the start line
		cursor(m, 261);
		assertFalse(m._buttonaddpartial.getVisible()); // 39 points from the line at 300
		cursor(m, 561);
		assertFalse(m._buttonaddpartial.getVisible()); // 39 round the loop from the start line, 600 points a lap
		// 560 is 40 points before the start line going round the loop (600 - 560), just far
		// enough.
		cursor(m, 560);
		assertTrue(m._buttonaddpartial.getVisible());
		// Four lines, at least 100 points from each other and from 0 and 300, bring the count to
		// six.
		for (int p : new int[]{100, 200, 400, 500}) {
			cursor(m, p);
			assertTrue(m._buttonaddpartial.getVisible());
			m._buttonaddpartial.getObject().performClick();
		}
		cursor(m, 50);
		// Point 50 is 50 points from both 0 and 100, far enough, so Add is hidden only because six
		// lines is the limit.
		assertFalse(m._buttonaddpartial.getVisible()); // six lines

		// Five deletes remove the four added lines and the line at 300, leaving only the start
		// line.
		for (int i = 0; i < 5; i++) {
			m._buttondelete.getObject().performClick();
		}
		assertTrue(m._buttonsave.getVisible());
		m._buttondelete.getObject().performClick(); // the magnetic start line stays
		idle();
		assertEquals("This cannot be deleted", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

		// A start line of type 3, GPS.
		m = edit("b.trackALFANO6", trackFile("B", 300, 1000, new int[][]{{0, 3}}));
		m._buttondelete.getObject().performClick(); // a GPS start line goes, and Save with it
		assertFalse(m._buttonsave.getVisible());
	}

	@Test
	public void theNameKeepsLettersDigitsAndSpacesUpToFortyFive() throws Exception {
		modifiercircuit m = edit("c.trackALFANO6", trackFile("C", 300, 1000, new int[][]{{0, 1}}));
		// Letters, digits and spaces are kept and everything else is dropped: "KartClubNord " is
		// 13 characters, so only 32 of the 40 x's fit in 45.
		m._edittextnametrack.getObject().setText("Kart-Club/Nord: " + "x".repeat(40));
		m._edittextnametrack.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
		String kept = "KartClubNord " + "x".repeat(32);
		assertEquals(kept, m._edittextnametrack.getText());
		save();
		byte[] saved = Files.readAllBytes(new File(database, "_P__KartClubNord_" + "x".repeat(32) + ".trackALFANO6").toPath());
		// Name length plus the 4-byte prefix, as in the first edit test.
		assertEquals(4 + 45, saved[50]);
		assertEquals(kept, new String(saved, 4, 45, "UTF-8"));
	}

	@Test
	public void aLineTheLowestOffsetSouthOfTheStartKeepsItsPlaceInTheLap() throws Exception {
		// radius 16384: the point opposite the start lies -32768 (the lowest int16) south of it
		byte[] original = trackFile("D", 300, 16384, new int[][]{{0, 1}, {75, 3}, {150, 3}});
		// Point 150 is opposite point 0, so its latitude offset is -2 × 16384 = -32768, stored in
		// the first line slot after the start (byte 96).
		assertEquals(-32768, s16(original, 96));
		modifiercircuit m = edit("d.trackALFANO6", original);
		cursor(m, 130);
		// Add is hidden 20 points before 150, so the line with offset -32768 is still placed at
		// point 150.
		assertFalse(m._buttonaddpartial.getVisible()); // 20 points from the line at 150
		save();
		byte[] saved = Files.readAllBytes(new File(database, "_P__D.trackALFANO6").toPath());
		// Bytes 80 to 101, the start line and both partials, come back in their original order and
		// values.
		assertArrayEquals(Arrays.copyOfRange(original, 80, 102), Arrays.copyOfRange(saved, 80, 102));
	}

	// ---- trackalfano ----

	/** Opens main's Settings, "Tracks". */
	private static trackalfano tracks() {
		// Settings, then item 1 of its menu; the track list opens on the device's country.
		main m = start(main.class, null);
		m._buttonsettings.getObject().performClick();
		idle();
		chooseItem(1);
		trackalfano t = startNext(m, trackalfano.class);
		idle();
		return t;
	}

	private static List<String> countries(trackalfano t) {
		List<String> l = new ArrayList<>();
		ViewGroup p = t._pnl_pays.getObject();
		for (int i = 0; i < p.getChildCount(); i++) {
			if (p.getChildAt(i) instanceof TextView) {
				l.add(((TextView) p.getChildAt(i)).getText().toString());
			}
		}
		return l;
	}

	private static void country(trackalfano t, String code) {
		ViewGroup p = t._pnl_pays.getObject();
		for (int i = 0; i < p.getChildCount(); i++) {
			if (p.getChildAt(i) instanceof TextView && ((TextView) p.getChildAt(i)).getText().toString().equals(code)) {
				p.getChildAt(i).performClick();
			}
		}
		idle();
	}

	/** The track rows, their five labels joined with |. */
	private static List<String> rows(trackalfano t) {
		List<String> l = new ArrayList<>();
		ViewGroup p = t._pnl_track.getObject();
		// Each row is five consecutive TextViews, so the row count is the child count divided by
		// 5.
		for (int r = 0; r < p.getChildCount() / 5; r++) {
			StringBuilder s = new StringBuilder();
			for (int c = 0; c < 5; c++) {
				s.append(c == 0 ? "" : "|").append(((TextView) p.getChildAt(r * 5 + c)).getText());
			}
			l.add(s.toString());
		}
		return l;
	}

	private static View row(trackalfano t, int r) {
		// Column 1 (the name) is the view that takes the click and the highlight.
		return t._pnl_track.getObject().getChildAt(r * 5 + 1);
	}

	private static int background(trackalfano t, int r) {
		return ((ColorDrawable) row(t, r).getBackground()).getColor();
	}

	private static int painted(View v, int color) {
		// The panel is drawn into a BitmapDrawable background; every pixel is checked.
		Bitmap b = ((BitmapDrawable) v.getBackground()).getBitmap();
		int n = 0;
		for (int x = 0; x < b.getWidth(); x++) {
			for (int y = 0; y < b.getHeight(); y++) {
				int p = b.getPixel(x, y);
				// With ANY_WHITE, any non-transparent pixel whose red, green and blue are all FF
				// counts.
				n += p == color || color == ANY_WHITE && p != 0 && (p & ANY_WHITE) == ANY_WHITE ? 1 : 0; // ANY_WHITE: any alpha
			}
		}
		return n;
	}

	private static double metres(LatLng a, LatLng b) {
		// About 111320 m per degree of latitude, with longitude scaled by the cosine of latitude:
		// 0.001° of latitude is about 111 m.
		double dy = (a.latitude - b.latitude) * 111320;
		double dx = (a.longitude - b.longitude) * 111320 * Math.cos(Math.toRadians(a.latitude));
		return Math.sqrt(dx * dx + dy * dy);
	}

	private static void near(LatLng expected, LatLng actual, double metres) {
		assertTrue(expected + " / " + actual, metres(expected, actual) < metres);
	}

	// ---- modifiercircuit ----

	/** Writes the track file in the database folder and opens it from main's Settings, "Edit a track". */
	private modifiercircuit edit(String file, byte[] content) throws Exception {
		// The folder is created first so the write does not fail on a fresh device.
		database.mkdirs();
		Files.write(new File(database, file).toPath(), content);
		main m = start(main.class, null);
		m._buttonsettings.getObject().performClick();
		idle();
		chooseItem(2);
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		int i = 0;
		// Finds the list position of the file by its name.
		while (!d.getListView().getAdapter().getItem(i).toString().equals(file)) {
			i++;
		}
		chooseItem(i);
		return startNext(m, modifiercircuit.class);
	}

	private static void cursor(modifiercircuit m, int p) {
		m._seekbardistance.getObject().setProgress(p);
	}

	private static void save() {
		// Goes through modifiercircuit.mostCurrent, so no activity has to be passed in.
		modifiercircuit.mostCurrent._buttonsave.getObject().performClick();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Track point k of n on a circle of the radius (1e-6 degrees) round 45 N 7 E: latitude, longitude. */
	private static int[] point(int k, int n, int radius) {
		// Point 0 lies radius north of the centre, and k runs clockwise: with n = 300 and radius
		// 1000, k = 75 gives (45000000, 7001000).
		double a = 2 * Math.PI * k / n;
		return new int[]{45000000 + (int) Math.round(radius * Math.cos(a)), 7000000 + (int) Math.round(radius * Math.sin(a))};
	}

	private static byte heading(int k) {
		// A byte, so indices above 127 wrap to negative values.
		return (byte) k;
	}

	/**
	 * A .trackALFANO6 file as modifiercircuit reads it: "*P* " and the name, its length + 4 at 50, the number of lines
	 * at 59, the start line at 80 (latitude, longitude int32, heading, type), lines 2.. at 90 + 6 (n - 2) (int16
	 * offsets from the start, heading, type), the size of the point area at 120 (24 bits), the points at 123, 11 bytes
	 * each (latitude, longitude int32, 2 unused bytes, heading). Lines are {track point, type}.
	 */
	private static byte[] trackFile(String name, int points, int radius, int[][] lines) {
		// Header of 123 bytes plus 11 per point: 300 points give 3423 bytes.
		byte[] b = new byte[123 + 11 * points];
		byte[] n = ("*P* " + name).getBytes();
		System.arraycopy(n, 0, b, 0, n.length);
		b[50] = (byte) n.length;
		b[59] = (byte) lines.length;
		int[] start = point(lines[0][0], points, radius);
		put(b, 80, start[0], 4);
		put(b, 84, start[1], 4);
		b[88] = heading(lines[0][0]);
		b[89] = (byte) lines[0][1];
		for (int l = 1; l < lines.length; l++) {
			int[] p = point(lines[l][0], points, radius);
			// Offsets from the start are truncated to 2 little-endian bytes, which is why -32768
			// is the lowest a line can be placed.
			put(b, 90 + 6 * (l - 1), p[0] - start[0], 2);
			put(b, 92 + 6 * (l - 1), p[1] - start[1], 2);
			b[94 + 6 * (l - 1)] = heading(lines[l][0]);
			b[95 + 6 * (l - 1)] = (byte) lines[l][1];
		}
		// 24-bit size of the point area: 300 points give 3300.
		put(b, 120, 11 * points, 3);
		for (int k = 0; k < points; k++) {
			int[] p = point(k, points, radius);
			put(b, 123 + 11 * k, p[0], 4);
			put(b, 127 + 11 * k, p[1], 4);
			b[133 + 11 * k] = heading(k);
		}
		return b;
	}

	private static void put(byte[] b, int at, int value, int bytes) {
		for (int i = 0; i < bytes; i++) {
			// Little-endian: the lowest byte comes first.
			b[at + i] = (byte) (value >> (8 * i));
		}
	}

	private static int u16(byte[] b, int at) {
		// Bytes 0x00, 0x80 read as 32768.
		return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8;
	}

	private static int s16(byte[] b, int at) {
		// The short cast brings the sign back: 32768 becomes -32768.
		return (short) u16(b, at);
	}

	private static void deleteAll(File f) {
		// listFiles gives null for a plain file; children are deleted first because a directory
		// must be empty before it can go.
		File[] children = f.listFiles();
		if (children != null) {
			for (File c : children) {
				deleteAll(c);
			}
		}
		f.delete();
	}
}
