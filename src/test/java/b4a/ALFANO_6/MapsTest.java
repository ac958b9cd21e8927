/*
 * These tests cover the maps screen, which places partial points along a lap, and the tableaumaps
 * table built from them, both reached through analyse option 6. A map is saved as lines of
 * "partiel n,distance in m" in a CSV file named after the map. The table has one row of 14 cells
 * per session (two sessions) and one spacer per sector, so 29 children per sector. The cell,
 * lapTime and hundredths helpers read the table by that arithmetic and turn its times into signed
 * hundredths for comparison.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MapsTest extends B4ATest {
	/**
	 * Every map is stored here as name.csv, and the folder's presence decides whether maps shows
	 * its menu.
	 */
	private final File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "maps2020");

	@Test
	public void partialsPlacedOnTheLapAreSavedAndTabledPerSectorForBothSessions() throws Exception {
		dir.mkdirs(); // maps used before: its menu shows
		maps m = analyse(6, maps.class);
		newMap("kart");
		click(m._buttondroite, 300); // 1 m a click
		assertEquals(" 300 m", m._labeldistance.getText());
		click(m._buttonaddpartial, 3); // at 300, 340, 380: each jumps the cursor 40 m on
		m._buttondelete.getObject().performClick(); // drops 380
		m._buttonsave.getObject().performClick();
		// The start line is always saved as partial 1 at 0 m, so the two partials kept after the
		// delete give three lines.
		assertEquals("partiel 1,0\npartiel 2,300\npartiel 3,340\n", Files.readString(new File(dir, "kart.csv").toPath()));
		tableaumaps t = startNext(m, tableaumaps.class);
		idle();
		// 3 sectors × (2 × 14 + 1) = 87 children.
		assertEquals(3 * (2 * 14 + 1), t._paneltabledata.getObject().getChildCount());
		assertEquals("300 m", cell(t, 0, 0, 1));
		// Sector 1 runs from 300 m to 340 m, so it is 40 m long.
		assertEquals("40 m", cell(t, 1, 1, 1));
		assertEquals("10000", cell(t, 0, 0, 4)); // RPM at the start line, each session its own row
		assertEquals("10500", cell(t, 0, 1, 4));
		assertEquals("42", cell(t, 2, 1, 13));
		for (int sector = 0; sector < 3; sector++) { // gap to session 0
			// Column 3 is session 1's sector time minus session 0's; for example, 12.20 s against
			// 12.14 s gives 6 hundredths.
			assertEquals(hundredths(cell(t, sector, 1, 2)) - hundredths(cell(t, sector, 0, 2)), hundredths(cell(t, sector, 1, 3)));
		}
		assertEquals(5180, lapTime(t, 3, 0)); // the sectors add up to the best laps, 51.80 and 51.50
		assertEquals(5150, lapTime(t, 3, 1));
	}

	@Test
	public void savedMapsAreDeletedAndOpenedAndTabledInFeetAndMph() throws Exception {
		dir.mkdirs();
		Files.write(new File(dir, "a.csv").toPath(), "partiel 1,0\npartiel 2,200\n".getBytes());
		Files.write(new File(dir, "b.csv").toPath(), "partiel 1,0\n".getBytes());
		maps m = analyse(6, maps.class);
		// Set before the map is opened, so the table is built in feet and mph: 200 / 0.3048 =
		// 656.17.
		main._configuration.Unit_kmh_mph = 1;
		chooseItem(2);
		choose("b.csv");
		assertFalse(new File(dir, "b.csv").exists());
		// Restarting maps brings its menu back, so the second choice opens a map.
		m = start(maps.class, null);
		chooseItem(1);
		choose("a");
		tableaumaps t = startNext(m, tableaumaps.class);
		idle();
		assertEquals("656.17 f", cell(t, 0, 0, 1)); // 200 m
		assertEquals("43.5", cell(t, 0, 0, 6)); // 70.0 km/h at the start
		assertEquals("62.1", cell(t, 1, 0, 7)); // 99.9 km/h at the fastest point
	}

	@Test
	public void aFullMapHoldsNinePartialsAndTablesTenSectors() throws Exception {
		dir.mkdirs();
		maps m = analyse(6, maps.class);
		newMap("full");
		// Each partial then jumps the cursor 40 m, so nine partials land at 40 … 360 m and the
		// tenth click is refused with the toast.
		click(m._buttondroite, 40);
		click(m._buttonaddpartial, 10);
		assertEquals("Maximum 10 points", ShadowToast.getTextOfLatestToast());
		m._buttonsave.getObject().performClick();
		assertTrue(Files.readString(new File(dir, "full.csv").toPath()).endsWith("partiel 9,320\npartiel 10,360\n"));
		tableaumaps t = startNext(m, tableaumaps.class);
		idle();
		// 10 sectors × 29 = 290 children.
		assertEquals(10 * (2 * 14 + 1), t._paneltabledata.getObject().getChildCount());
		assertEquals(5180, lapTime(t, 10, 0));
	}

	/** Chooses "create" in maps' menu and types the map's name in the modal dialog it opens. */
	private static void newMap(String name) {
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
		answerNextDialog(d -> {
			((EditText) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).setText(name);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
		idle();
	}

	private static void choose(String text) {
		android.widget.ListView l = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		int i = 0;
		// Finds the position of the list item whose text matches, so choices do not depend on list
		// order.
		while (!l.getAdapter().getItem(i).toString().equals(text)) {
			i++;
		}
		chooseItem(i);
	}

	private static void click(anywheresoftware.b4a.objects.ButtonWrapper b, int times) {
		for (int i = 0; i < times; i++) {
			b.getObject().performClick();
		}
	}

	private static int lapTime(tableaumaps t, int sectors, int s) {
		int total = 0;
		for (int sector = 0; sector < sectors; sector++) {
			total += hundredths(cell(t, sector, s, 2));
		}
		return total;
	}

	/** The text of column {@code col} of session {@code s}'s row in sector {@code sector} (a spacer after each sector). */
	private static String cell(tableaumaps t, int sector, int s, int col) {
		// For example, sector 1, session 1, column 2 is child 29 + 14 + 2 = 45.
		return ((TextView) t._paneltabledata.getObject().getChildAt(sector * 29 + s * 14 + col)).getText().toString();
	}

	/** 0'12''20 or - 00''06 in hundredths, signed. */
	private static int hundredths(String time) {
		// Signs and spaces are dropped and the rest is split on runs of apostrophes. "0'12''20"
		// gives 0, 12, 20, so 20 + 1200 + 0 = 1220. "- 00''06" gives 00, 06, so 6, which becomes
		// -6.
		String[] p = time.replaceAll("[-+ ]", "").split("'+");
		int v = Integer.parseInt(p[p.length - 1]) + 100 * Integer.parseInt(p[p.length - 2]) + (p.length > 2 ? 6000 * Integer.parseInt(p[0]) : 0);
		return time.startsWith("-") ? -v : v;
	}
}
