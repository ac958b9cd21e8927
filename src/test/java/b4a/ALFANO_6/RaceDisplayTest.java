package b4a.ALFANO_6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Race displays: main's Settings → "Race displays" opens gestionaffichagecourse; its LCD is 201x96 cells, 2 px a cell here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w853dp-h480dp-land-hdpi")
public class RaceDisplayTest extends B4ATest {
	/**
	 * These are positions in the editor's action list.
	 */
	private static final int NEW = 0, OPEN = 1, DELETE = 2, SEND = 3; // the editor's action list
	/**
	 * Lap time adds id 5 and RPM adds id 95, as the row values below show.
	 */
	private static final int LAP_TIME = 0, RPM = 10, SPEED = 11, GEAR = 12; // rows of the block list
	private final File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Affichage_Course");

	@Test
	public void blocksAreAddedMovedResizedRecolouredDeletedAndTheDisplaySavedUnderItsName() throws Exception {
		gestionaffichagecourse g = editor();
		chooseItem(NEW);
		// 2 px a cell: a drag of 100 px moves a block 50 cells.
		assertEquals(2, gestionaffichagecourse._coeff_visuel);
		for (int item : new int[]{LAP_TIME, RPM, SPEED, GEAR}) {
			add(g, item); // each lands at cell (102, 47), medium and black on white
		}
		// 102 - 100 / 2 = 52 and 47 - 80 / 2 = 7.
		drag(block(g, 1), -100, -80); // to cell (52, 7)
		touch(block(g, 2)); // adding left the size tool on: medium → large
		g._buttoncolor.getObject().performClick();
		touch(block(g, 3)); // black on white → white on black
		g._buttonsupprimer.getObject().performClick();
		touch(block(g, 4));
		// 3302 = 268 * 7 + 52 + 1374 for the dragged lap time; 14072 = 268 * 47 + 102 + 1374 for
		// the blocks left in place.
		save("Sprint");
		// [id; 268 * row + column + 5 * 268 + 34]: lap time 5, RPM 95 → 96, speed 105 → 102; the gear is gone
		assertEquals("5;3302\n96;14072\n102;14072\n", read("Sprint"));
		assertEquals("Sprint", g._labeltitre.getText());
		assertEquals(1 + 3, g._pnlicone.getNumberOfViews()); // the corner mark and three blocks
		assertNull(block(g, 4));
	}

	@Test
	public void aSavedDisplayOpensWithItsBlocksInPlace() throws Exception {
		write("Kart", "13;1450\n84;14072\n");
		write("Other", "5;3302\n");
		gestionaffichagecourse g = editor();
		chooseItem(OPEN);
		choose("Kart");
		assertEquals("Kart", g._labeltitre.getText());
		assertEquals(1 + 2, g._pnlicone.getNumberOfViews());
		assertPlace(block(g, 1), 2 * 76, 0); // 1450 = 5 * 268 + 34 + 76: cell (76, 0)
		// 14072 is cell (102, 47), which is 204 x 94 px.
		assertPlace(block(g, 2), 2 * 102, 2 * 47);
		assertTrue(g._listviewblock.getVisible() && g._buttonquitter.getVisible()); // ready to edit
	}

	@Test
	public void aSavedDisplayIsDeletedOnceConfirmed() throws Exception {
		write("Kart", "13;1450\n");
		write("Other", "5;3302\n");
		editor();
		chooseItem(DELETE);
		choose("Kart");
		// Positive confirms the delete.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertFalse(new File(dir, "Kart.csv").exists());
		assertTrue(new File(dir, "Other.csv").exists());
	}

	@Test
	public void aBlockCyclesSmallMediumLargeAndSwapsBetweenBlackAndWhiteInPlace() throws Exception {
		gestionaffichagecourse g = editor();
		chooseItem(NEW);
		add(g, LAP_TIME); // 5: medium, black on white (4-6); 1-3 are white on black
		int[] ids = new int[7];
		for (int i = 0; i < 3; i++) {
			touch(block(g, 1));
			ids[i] = id();
		}
		g._buttoncolor.getObject().performClick();
		touch(block(g, 1));
		ids[3] = id();
		g._buttonsize.getObject().performClick();
		for (int i = 4; i < 7; i++) {
			touch(block(g, 1));
			ids[i] = id();
		}
		// The size cycles medium → large → small → medium (5, 6, 4, 5 black; 2, 3, 1, 2 white);
		// the colour keeps the size, with the id moving by 3.
		assertArrayEquals(new int[]{6, 4, 5, 2, 3, 1, 2}, ids);
		g._buttoncolor.getObject().performClick();
		touch(block(g, 1));
		assertEquals(5, id());
		// Resizing and recolouring keep the block's cell.
		assertPlace(block(g, 1), 2 * 102, 2 * 47);
	}

	@Test
	public void aDraggedBlockStaysOnTheLcdAndNeitherADragNorALongPressIsAClick() throws Exception {
		gestionaffichagecourse g = editor();
		chooseItem(NEW);
		add(g, LAP_TIME); // size tool on: a click would make it large
		drag(block(g, 1), 1000, 1000);
		assertPlace(block(g, 1), 402 - 2 * 84, 192 - 2 * 26); // the LCD is 402x192 px, the block 84x26 cells
		drag(block(g, 1), -1000, -1000);
		// A drag past the top left stops at cell (0, 0).
		assertPlace(block(g, 1), 0, 0);
		View v = block(g, 1);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The finger is held 600 ms and lifted where it went down: a long press, so the size tool
		// must not act (the id stays 5, not 6).
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
		assertEquals(5, id());
	}

	@Test
	public void theFileRowsOpenAndSaveBackUnchanged() throws Exception {
		String rows = "1;1374\n286;13802\n166;26230\n";
		write("Round", rows); // cells (0, 0), (100, 46) and (200, 92): small white, large black ids
		editor();
		chooseItem(OPEN);
		choose("Round");
		save(null); // the name offered is the display's
		assertEquals(rows, read("Round"));
	}

	@Test
	public void cancellingTheNameOrTheDeleteConfirmationLeavesTheFilesAsTheyWere() throws Exception {
		write("Kart", "13;1450\n");
		gestionaffichagecourse g = editor();
		chooseItem(NEW);
		add(g, RPM);
		// Neutral cancels the name dialog; its answer is set before the quit click that shows it.
		answerNextDialog(d -> d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick());
		g._buttonquitter.getObject().performClick();
		idle();
		// Nothing was written: only the file from before is left.
		assertArrayEquals(new String[]{"Kart.csv"}, dir.list());
		// Load brings the action list back.
		g._buttonload.getObject().performClick();
		idle();
		chooseItem(DELETE);
		choose("Kart");
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("13;1450\n", read("Kart"));
	}

	@Test
	public void aDisplayWithNoNameNorBlockIsSavedAsAnEmptyDisplayDefault() throws Exception {
		gestionaffichagecourse g = editor();
		chooseItem(NEW);
		// An empty name falls back to "Display default", and no block gives an empty file.
		save("");
		assertEquals("", read("Display default"));
		g._buttonload.getObject().performClick();
		idle();
		chooseItem(OPEN);
		choose("Display default");
		assertEquals(1, g._pnlicone.getNumberOfViews()); // the corner mark only
	}

	@Test
	public void aPageOf21BlocksFillsTheLoggersBufferAndMoreAreRefused() throws Exception {
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < 21; i++) {
			rows.append("95;").append(1374 + i).append('\n'); // RPM at cells (0, 0) to (20, 0)
		}
		write("Full", rows.toString());
		// This is the same page plus a 22nd block.
		write("Over", rows + "95;1395\n");
		gestionaffichagecourse g = editor();
		chooseItem(SEND);
		choose("Over"); // refused before the page is asked
		assertEquals("Maximum 21 blocks a page", ShadowToast.getTextOfLatestToast());
		// A refused page starts no listdriver.
		assertNull(shadowOf(g).getNextStartedActivity());
		g._buttonload.getObject().performClick();
		idle();
		chooseItem(SEND);
		choose("Full");
		// This is the first page of the page list.
		chooseItem(0);
		// The page bytes are built before listdriver starts and are read from this static field.
		byte[] b = gestionaffichagecourse._eeprom_affichage_course;
		assertArrayEquals(new byte[]{42, 7, 0, 0, (byte) 128, 21, 0, 94, 5, 95, 0, 78}, java.util.Arrays.copyOf(b, 12));
		assertArrayEquals(new byte[]{0, 114, 5, 95, 0, 78, (byte) 255}, java.util.Arrays.copyOfRange(b, 126, 133));
		assertEquals("SendAffichageCourse", main._menu_connection);
		assertEquals(listdriver.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
	}

	// ---- the user ----

	private static gestionaffichagecourse editor() throws Exception {
		main m = start(main.class, null);
		m._buttonsettings.getObject().performClick();
		idle();
		chooseItem(0); // Race displays
		return startNext(m, gestionaffichagecourse.class);
	}

	private static void add(gestionaffichagecourse g, int item) {
		// The position and the id are both the row.
		g._listviewblock.getObject().performItemClick(null, item, item);
		idle();
	}

	/** The n-th block added or opened, wherever it is among the LCD's views (a resized or recoloured block is redrawn last). */
	private static View block(gestionaffichagecourse g, int n) {
		return g._pnlicone.getObject().findViewWithTag(String.format("block_numero_%03d", n));
	}

	private static void touch(View v) {
		drag(v, 0, 0);
	}

	/** A finger put on the view, moved by (dx, dy) px and lifted; X and Y are the view's own, as Android gives them. */
	private static void drag(View v, int dx, int dy) {
		anywheresoftware.b4a.BALayout.LayoutParams p = (anywheresoftware.b4a.BALayout.LayoutParams) v.getLayoutParams();
		// The +1 keeps the finger inside the view; events carry coordinates relative to the view,
		// hence the - p.left and - p.top.
		int x = p.left + 1, y = p.top + 1; // the finger on the LCD
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x - p.left, y - p.top, 0));
		x += dx;
		y += dy;
		// Without a move, down and up at one point make a click.
		if (dx != 0 || dy != 0) {
			v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - p.left, y - p.top, 0));
		}
		// Event times stay within 20 ms, so no drag is taken for a long press.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x - p.left, y - p.top, 0));
		idle();
	}

	/**
	 * The answer is set before the quit click that opens the name dialog; null keeps the name
	 * offered.
	 */
	private static void save(String name) {
		answerNextDialog(d -> {
			if (name != null) {
				((EditText) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).setText(name);
			}
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
		// mostCurrent is the editor started last.
		gestionaffichagecourse.mostCurrent._buttonquitter.getObject().performClick();
		idle();
	}

	private static void answer(int button) {
		// The dialog appears only once the looper runs.
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	private static void choose(String text) {
		android.widget.ListView l = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		int i = 0;
		while (!l.getAdapter().getItem(i).toString().equals(text)) {
			i++;
		}
		chooseItem(i);
	}

	// ---- what the app shows and writes ----

	private static int id() {
		// Entry 0 of _list_block, the only block where this is used.
		return ((gestionaffichagecourse._block_compatible_a6_) gestionaffichagecourse._list_block.Get(0)).block_id_new;
	}

	private static void assertPlace(View v, int left, int top) {
		anywheresoftware.b4a.BALayout.LayoutParams p = (anywheresoftware.b4a.BALayout.LayoutParams) v.getLayoutParams();
		assertEquals(left, p.left);
		assertEquals(top, p.top);
	}

	private void write(String name, String rows) throws Exception {
		dir.mkdirs();
		Files.writeString(new File(dir, name + ".csv").toPath(), rows);
	}

	private String read(String name) throws Exception {
		return Files.readString(new File(dir, name + ".csv").toPath());
	}
}
