package b4a.ALFANO_6;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** listdriver (the logger/driver picker) and photopilote, reached as the user does: main, Communicate, a task. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListDriverTest extends B4ATest {
	/**
	 * Each line is name;MAC;photo file;model;. An empty third field means no photo yet.
	 */
	private static final String[] DRIVERS = {"bob;00:11:22:33:44:55;;ALFANO6;", "alice;00:11:22:33:44:66;;ALFANO6;",
			"CARL;00:11:22:33:44:77;;ALFANO6;"};
	private static final int OK = AlertDialog.BUTTON_POSITIVE;

	/** Main, Communicate, task 0 "Download sessions" ("Analyse") or 1 "Update ALFANO 6", the drivers written first. */
	private static listdriver open(int task, String... drivers) throws Exception {
		// Both permissions are granted before main starts. A test can deny CAMERA later.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
				"android.permission.CAMERA");
		main m = start(main.class, null);
		// The file is written after main starts but before Communicate, so listdriver reads these
		// drivers.
		Files.write(file("liste_des_pilotes.csv").toPath(), String.join("\n", drivers).getBytes());
		click(m._buttoncommunicate.getObject());
		chooseItem(task);
		return startNext(m, listdriver.class);
	}

	private static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
	}

	private static List<String> lines(String name) throws Exception {
		return Files.readAllLines(file(name).toPath());
	}

	/** Cell col (0 number, 1 name, 2 MAC, 3 photo) of a row of the driver list. */
	private static TextView cell(listdriver l, int row, int col) {
		// Each row of the list has 5 views.
		return (TextView) l._pnlpilote.GetView(row * 5 + col).getObject();
	}

	private static void click(View v) {
		v.performClick();
		idle();
	}

	private static void answer(int button) {
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
	}

	/** Selects the rows, presses Delete and answers the confirmation with {@code button}. */
	private static void delete(listdriver l, int button, int... rows) {
		// A click on the name cell toggles the row's selection.
		Arrays.stream(rows).forEach(row -> click(cell(l, row, 1)));
		click(l._buttonsupprimer.getObject());
		answer(button);
	}

	/** The "+" of the value editor (the last view of panelselectmultiinput), answering its modal InputDialog. */
	private static void addValue(listdriver l, String text) {
		answerNextDialog(d -> {
			((EditText) shadowOf(d).getView()).setText(text);
			d.getButton(OK).performClick();
		});
		click(l._panelselectmultiinput.GetView(l._panelselectmultiinput.getNumberOfViews() - 1).getObject());
	}

	@Test
	public void listsTheKnownDriversByName() throws Exception {
		listdriver l = open(0, DRIVERS);
		// Rows show the names upper-cased and sorted, whatever their case in the file.
		assertEquals("ALICE 00:11:22:33:44:66 BOB CARL", cell(l, 0, 1).getText() + " " + cell(l, 0, 2).getText() + " "
				+ cell(l, 1, 1).getText() + " " + cell(l, 2, 1).getText());
		assertEquals("\uf030", cell(l, 0, 3).getText().toString()); // no photo yet: the camera icon
	}

	@Test
	public void severalDriversAreSelectedOnlyInAnalyse() throws Exception {
		listdriver l = open(0, DRIVERS);
		click(cell(l, 0, 1));
		click(cell(l, 2, 2));
		assertEquals(2, listdriver._liste_des_alfano_selectionnes.getSize());
		l = open(1, DRIVERS); // Update ALFANO 6: one logger at a time
		click(cell(l, 0, 1));
		click(cell(l, 2, 1));
		assertEquals(1, listdriver._liste_des_alfano_selectionnes.getSize());
		assertEquals("CARL", ((listdriver._driver_) listdriver._liste_des_alfano_selectionnes.Get(0)).name_driver);
		// No rows are passed because CARL is still selected from the click above.
		delete(l, OK); // CARL, the last row: the rows left stay selectable
		click(cell(l, 0, 1));
		assertEquals("ALICE", ((listdriver._driver_) listdriver._liste_des_alfano_selectionnes.Get(0)).name_driver);
	}

	@Test
	public void deletesTheSelectedDriversAfterConfirmation() throws Exception {
		listdriver l = open(0, DRIVERS);
		delete(l, AlertDialog.BUTTON_NEGATIVE, 0); // ALICE, cancelled
		assertEquals(Arrays.asList(DRIVERS), lines("liste_des_pilotes.csv"));
		// ALICE is still selected after the cancel, so Delete asks again.
		click(l._buttonsupprimer.getObject());
		answer(OK);
		assertEquals(Arrays.asList(DRIVERS[0], DRIVERS[2]), lines("liste_des_pilotes.csv"));
		assertEquals("BOB", cell(l, 0, 1).getText().toString());
		// BOB and CARL are now rows 0 and 1.
		delete(l, OK, 0, 1); // all the drivers left: the file goes
		assertFalse(file("liste_des_pilotes.csv").exists());
		assertEquals(0, l._pnlpilote.getNumberOfViews());
	}

	@Test
	public void categoriesAndRaceTypesAreEditedAndSaved() throws Exception {
		listdriver l = open(0, DRIVERS);
		click(l._buttoncategorie.getObject());
		addValue(l, "kz2");
		addValue(l, "x30");
		click(l._pnlinput.GetView(1).getObject()); // 4 views a row: text, bin, edit, check box; the bin of KZ2
		// This confirms deleting KZ2. X30 then becomes row 0, so its text is view 0.
		answer(OK);
		((EditText) l._pnlinput.GetView(0).getObject()).setText("rotax"); // X30 renamed
		click(l._buttonvalider.getObject());
		// Saved values are upper-cased.
		assertEquals(Arrays.asList("ROTAX"), lines("Liste_championnat.csv"));
		click(l._buttontype.getObject());
		addValue(l, "sprint");
		click(l._buttonvalider.getObject());
		assertEquals(Arrays.asList("SPRINT"), lines("Liste_type_de_course.csv"));
	}

	@Test
	public void bindersAreEditedAndTheCurrentOneSaved() throws Exception {
		listdriver l = open(0, DRIVERS);
		click(l._buttonclasseur.getObject());
		addValue(l, "winter cup");
		addValue(l, "summer");
		List<String> saved = lines("Classeur_en_cours.csv");
		assertTrue(saved.get(0).endsWith(",2")); // header column 8: the new binder is the current one
		assertTrue(saved.get(1).startsWith("WINTER CUP,") && saved.get(2).startsWith("SUMMER,"));
		click(l._pnlinput.GetView(3).getObject()); // the check box of WINTER CUP
		click(l._buttonvalider.getObject());
		// The header's last column now holds 1, the index of WINTER CUP.
		assertTrue(lines("Classeur_en_cours.csv").get(0).endsWith(",1"));
		assertTrue(l._labelclasseur.getText().endsWith(": WINTER CUP"));
	}

	@Test
	public void thePhotoIsTakenSavedShownAndDeletedByALongClick() throws Exception {
		listdriver l = open(0, DRIVERS);
		click(cell(l, 0, 3)); // ALICE: row 1 of the file
		// The pause and resume make listdriver go through the lifecycle around the photo screen,
		// so the photo shows after it returns.
		l.onPause();
		photopilote p = startNext(l, photopilote.class);
		click(p._btntakepicture.getObject());
		// The photo's file name is written to the driver's third field in the driver file.
		File photo = new File(file("photoPilote"), lines("liste_des_pilotes.csv").get(1).split(";")[2]);
		assertTrue(photo.length() > 0 && p.isFinishing());
		l.onResume();
		idle();
		assertTrue(cell(l, 0, 3).getBackground() instanceof BitmapDrawable); // the photo instead of the icon
		// A long click on the photo asks before deleting it. OK removes the file and brings back
		// the icon.
		cell(l, 0, 3).performLongClick();
		idle();
		answer(OK);
		assertFalse(photo.exists());
		assertEquals("\uf030", cell(l, 0, 3).getText().toString());
	}

	// ---- rules and error paths ----

	@Test
	public void thePhotoScreenSetsItsCameraAndBackOrNoPermissionChangeNothing() throws Exception {
		listdriver l = open(0, DRIVERS);
		click(cell(l, 1, 3));
		photopilote p = startNext(l, photopilote.class);
		click(p._btnflash.getObject());
		click(p._btninversecamera.getObject()); // the front camera, its flash on
		// The front camera is chosen after the flash, and the flash stays on.
		assertTrue(p._camex._getflashmode().equals("on") && p._camex._front && p._btntakepicture.getEnabled());
		click(p._buttonretour.getObject());
		assertTrue(p.isFinishing());
		// With CAMERA denied, the photo screen finishes at once and the driver file is not
		// changed.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
		click(cell(l, 1, 3));
		assertTrue(startNext(l, photopilote.class).isFinishing());
		assertEquals(Arrays.asList(DRIVERS), lines("liste_des_pilotes.csv"));
	}
}
