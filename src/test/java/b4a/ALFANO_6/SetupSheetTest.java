/*
 * Drives the general setup sheet activity under Robolectric and checks the CSV files it writes
 * under the app's external files folder. Each test opens the sheet for a session (analyse with 10,
 * or reopen with no intent), then reads or fills its numbered text fields. Saving goes through
 * save, which sets up the answer to the name dialog before clicking Validate, because the dialog
 * only shows during that click. find and texts walk a view tree depth-first, to reach a dialog's
 * EditText or to gather every text on screen.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupSheetTest extends B4ATest {
	/**
	 * Session folder, relative to the external files root, where the sheet's session copy is
	 * written; the tests build file paths from it.
	 */
	static final String FOLDER = "ALFANO6_LAP_SNSN1001_100526_10H00_ALICE_TRACK_03_5180";

	@Test
	public void sheetIsPrefilledFromTheSessionAndSavedUnderTheChosenName() throws Exception {
		visualdatav2generalsetup a = analyse(10, visualdatav2generalsetup.class);
		idle();
		assertEquals("10-05-2026 10:00 ALICE", a._labeltitre.getText());
		// The first five fields, in field order; the array index is one lower because the fields
		// start at 1.
		String[] expected = {"ALICE", "TRACK", "10-05-2026 10:00", "BINDER", "CHAMP"};
		for (int i = 1; i <= 5; i++) {
			assertEquals(expected[i - 1], a._edit1[i].getText());
		}
		assertFalse(a._buttonouvrir.getVisible()); // nothing saved yet
		a._edit1[8].setText("Kart X");
		save(a, "Race1");
		assertTrue(a.isFinishing());
		File root = a.getExternalFilesDir(null);
		List<String> sheet = Files.readAllLines(new File(root, FOLDER + "/VisualDataV2GeneralSetup.csv").toPath());
		assertEquals(82, sheet.size());
		assertEquals("Chassis make;Kart X", sheet.get(8));
		assertEquals("Driver(s);ALICE", sheet.get(1));
		assertEquals("Name list;Race1.csv", sheet.get(81));
		// The named copy under VisualDataV2GeneralSetup/ must match the session copy line for
		// line.
		assertEquals(sheet, Files.readAllLines(new File(root, "VisualDataV2GeneralSetup/Race1.csv").toPath()));
	}

	@Test
	public void savedSheetReopensKeepsItsTitlesAcrossSavesIsSharedAndDeleted() throws Exception {
		// The first save creates Race1, so reopen finds a saved sheet and shows its name and the
		// Open button.
		save(analyse(10, visualdatav2generalsetup.class), "Race1");
		visualdatav2generalsetup a = reopen();
		assertEquals("Race1", a._labeltitre.getText());
		assertTrue(a._buttonouvrir.getVisible());
		// The titles in edit0 are shown with one leading space, while the titles file read below
		// stores them without it.
		assertEquals(" Chassis make", a._edit0[8].getText());
		save(a, "Race1");
		a = reopen();
		assertEquals(" Chassis make", a._edit0[8].getText()); // one display space, not one more a save
		File root = a.getExternalFilesDir(null);
		assertEquals("Chassis make", Files.readAllLines(new File(root, "VisualDataV2GeneralSetup_intitule.csv").toPath()).get(8));
		// After the save, the session header line keeps an empty value.
		assertEquals("Session;", Files.readAllLines(new File(root, FOLDER + "/VisualDataV2GeneralSetup.csv").toPath()).get(0));

		// Share copies the named sheet into shared/ and starts a chooser that wraps the
		// ACTION_SEND intent, so the send intent is read from EXTRA_INTENT.
		a._buttonpartager.getObject().performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.parse("content://b4a.ALFANO_6.provider/external_files/shared/Race1.csv"),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(new File(root, "shared/Race1.csv").exists());

		// The confirmation answer is set up before the click; a positive answer deletes both the
		// session copy and the named copy, then closes the sheet.
		answerNextDialog(d -> d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
		a._buttonsupprimer.getObject().performClick();
		idle();
		assertTrue(a.isFinishing());
		assertFalse(new File(root, FOLDER + "/VisualDataV2GeneralSetup.csv").exists());
		assertFalse(new File(root, "VisualDataV2GeneralSetup/Race1.csv").exists());
	}

	@Test
	public void newSheetTakesWeatherCommentAndTyrePressuresFromTheSessionFiles() throws Exception {
		File dir = new File(analyse(10, visualdatav2generalsetup.class).getExternalFilesDir(null), FOLDER);
		// Thirteen weather lines filled with "x" except for 0, 2, 3 and 12, which turn up in
		// fields 73 to 76; any other line that were read would show as "x".
		String[] meteo = new String[13];
		java.util.Arrays.fill(meteo, "x");
		meteo[0] = "21.5";
		meteo[2] = "1013";
		meteo[3] = "55";
		meteo[12] = "dry";
		Files.write(new File(dir, "meteo.txt").toPath(), java.util.Arrays.asList(meteo));
		// Only the text before the comma is expected in the general settings scroll view.
		Files.write(new File(dir, "commentaire.csv").toPath(), "new tyres,x\n".getBytes());
		// Two rounds of four wheels: labelpagf shows the first FL value (85 → 0.85) and labelprdc
		// the second RR value (120 → 1.2), so readings are divided by 100.
		Files.write(new File(dir, "tyrecontrol_kart.csv").toPath(),
				"FL;85\nFR;65535\nRR;90\nRL;90\nFL;105\nFR;110\nRR;120\nRL;118\n".getBytes());
		// Set before reopen, so the new sheet looks for meteo.txt in the session folder.
		choixsession._session_commune.Meteo = "meteo.txt";
		visualdatav2generalsetup a = reopen();
		assertEquals("21.5", a._edit1[73].getText());
		assertEquals("1013", a._edit1[74].getText());
		assertEquals("55", a._edit1[75].getText());
		assertEquals("dry", a._edit1[76].getText());
		assertEquals("0.85", a._labelpagf.getText());
		assertEquals("", a._labelpadf.getText()); // 65535: no reading
		assertEquals("1.2", a._labelprdc.getText());
		assertTrue(texts(a._scrollviewgeneralsettingsession.getObject()).contains("new tyres"));
	}

	private static visualdatav2generalsetup reopen() {
		// No intent: the sheet opens for the session already held in static state.
		visualdatav2generalsetup a = start(visualdatav2generalsetup.class, null);
		// Lets posted work run before callers assert on the fields.
		idle();
		return a;
	}

	/** Validate: types {@code name} in the name dialog and answers OK. */
	private static void save(visualdatav2generalsetup a, String name) throws Exception {
		// Set up before the click, because the dialog only shows once Validate is pressed.
		answerNextDialog(d -> {
			((EditText) find(d.getWindow().getDecorView(), EditText.class)).setText(name);
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
		a._buttonvalider.getObject().performClick();
		idle();
	}

	/**
	 * Depth-first, returning the first match in child order, or null when the tree holds none.
	 */
	private static View find(View v, Class<?> type) {
		if (type.isInstance(v)) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), type);
			if (f != null) return f;
		}
		return null;
	}

	private static String texts(View v) {
		// Each TextView's text is followed by "|", in pre-order; callers only use contains, so
		// order matters only for text split across views.
		StringBuilder s = new StringBuilder(v instanceof android.widget.TextView ? ((android.widget.TextView) v).getText() + "|" : "");
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
		return s.toString();
	}
}
