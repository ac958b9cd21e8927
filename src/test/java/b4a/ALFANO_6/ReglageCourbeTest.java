/*
 * Drives the curve settings screen reglagecourbe, opened through analyse(), across channel choice,
 * inversion, filters, positions and channel names. Each test acts through buttons, check boxes and
 * list dialogs. It then reads what was written under the external files folder:
 * configuration/configuration_en_cours.csv, its named copies and association_libelle_canaux.csv.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.TextViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class ReglageCourbeTest extends B4ATest {
	@Test
	public void chosenChannelInversionAndFilterAreSavedAndKeptAsANamedConfiguration() throws Exception {
		reglagecourbe r = analyse(11, reglagecourbe.class);
		assertEquals(Arrays.asList("RPM", "Speed GPS", "T1", "T2", "Gf. X"), texts(r._buttoncanal1, r._buttoncanal2,
				r._buttoncanal3, r._buttoncanal4, r._buttoncanal5));
		click(r._buttoncanal5);
		choose("Gf. Y");
		r._checkboxinverse2.getObject().performClick();
		click(r._buttonfiltercanal1);
		choose("Filtre 3");
		assertEquals(Arrays.asList("Gf. Y", "3"), texts(r._buttoncanal5, r._buttonfiltercanal1));
		click(r._buttonsave);
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0); // new configuration: its name in the InputDialog
		answerNextDialog(d -> {
			((EditText) shadowOf(d).getView()).setText("Rain");
			d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		});
		idle();
		Map<String, String> saved = config("configuration_en_cours.csv");
		assertEquals("Gf. Y true 3", saved.get("Intitule canal5") + " " + saved.get("Inverse canal2") + " "
				+ saved.get("Filtre courbe canal1"));
		// The named copy holds exactly the labels and values of the current configuration.
		assertEquals(saved, config("Rain.csv"));
	}

	@Test
	public void autoPositionsShareTheHeightBetweenTheChannelsInUseAndManualOnesStayInRange() throws Exception {
		reglagecourbe r = analyse(11, reglagecourbe.class);
		click(r._buttoncanal4);
		choose("Nothing"); // ends the list: channel 5 too
		assertEquals("Nothing", r._buttoncanal5.getText());
		assertFalse(r._buttoncanal5.getEnabled() || r._buttonfiltercanal5.getEnabled());
		// With auto positions, the three channels in use split 0 to 100 into thirds, the first on
		// top: 66-100, 33-66 and 0-33.
		assertEquals(Arrays.asList("66", "100", "33", "66", "0", "33"), texts(r._edittext1min, r._edittext1max,
				r._edittext2min, r._edittext2max, r._edittext3min, r._edittext3max));
		// Unticks auto positioning before the values are typed.
		r._checkboxpositionauto.getObject().performClick();
		idle();
		enter(r._edittext1min, "85");
		enter(r._edittext1max, "150"); // above 100
		enter(r._edittext2max, "10"); // below its min 33
		enter(r._edittext3min, "90"); // above its max 33
		// 150 is cut to 100. Channel 2's max of 10, under its min, becomes 33 + 5 = 38. Channel
		// 3's min of 90, over its max, becomes that max, 33.
		assertEquals(Arrays.asList("85", "100", "33", "38", "33", "33"), texts(r._edittext1min, r._edittext1max,
				r._edittext2min, r._edittext2max, r._edittext3min, r._edittext3max));
		// Channel 2 spans 38 - 33 = 5 of 100, and its preview label gets 5 % of five
		// channel-button heights.
		assertEquals(r._buttoncanal1.getHeight() * 5 * 5 / 100, r._labelvisucanal2.getHeight());
		r._checkboxinverse1.getObject().performClick(); // saves them all
		idle();
		Map<String, String> saved = config("configuration_en_cours.csv");
		// The channels set to Nothing are saved at 20-40 and 0-20. The file repeats the label
		// Position max canal1 for all five maxima, which config() joins as 100,38,33,40,20.
		assertEquals("Nothing Nothing 85 33 33 20 0 / 100,38,33,40,20 false", Stream.of("Intitule canal4", "Intitule canal5",
				"Position min canal1", "Position min canal2", "Position min canal3", "Position min canal4", "Position min canal5")
				.map(saved::get).collect(Collectors.joining(" ")) + " / " + saved.get("Position max canal1") + " "
				+ saved.get("Auto disposition"));
	}

	@Test
	public void renamedChannelsUpdateTheirRowAndAddTheOthersToTheAssociationFile() throws Exception {
		// An existing row for T1; the screen shows its label in place of the title.
		Files.write(new File(dir(""), "association_libelle_canaux.csv").toPath(), "T1;Water\n".getBytes());
		reglagecourbe r = analyse(11, reglagecourbe.class);
		assertEquals("Water", r._buttoncanal3.getText());
		click(r._buttoneditcanaux);
		List<Object> titles = courbe._titre_sensor_complet.getObject();
		// The edit fields follow the order of courbe's full title list, so a title's index there
		// picks its field.
		r._edit1[titles.indexOf("T1")].setText("Water temp");
		r._edit1[titles.indexOf("RPM")].setText("Engine");
		click(r._buttonvalidereditcanaux);
		// The existing T1 row is rewritten in place with its new label. Every other title is then
		// appended in list order, with its new label or, if unchanged, its own title.
		assertEquals(Stream.concat(Stream.of("T1;Water temp"), titles.stream().filter(t -> !t.equals("T1")) // kept row first
				.map(t -> t + ";" + (t.equals("RPM") ? "Engine" : t))).collect(Collectors.toList()),
				Files.readAllLines(new File(dir(""), "association_libelle_canaux.csv").toPath()));
		assertEquals("Engine Water temp", r._buttoncanal1.getText() + " " + r._buttoncanal3.getText());
	}

	@Test
	public void savingOverAChosenConfigurationWorksWithoutTheCurrentOneOnDisk() throws Exception {
		reglagecourbe r = analyse(11, reglagecourbe.class);
		// Saving must not depend on the current configuration file being there.
		new File(dir("configuration"), "configuration_en_cours.csv").delete();
		Files.write(new File(dir("configuration"), "old.csv").toPath(), "x;y\n".getBytes());
		click(r._buttonsave);
		assertEquals(2, shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems().length); // new, old.csv
		choose("old.csv");
		// The chosen file is overwritten with the screen's settings.
		assertEquals("RPM", config("old.csv").get("Intitule canal1"));
		assertEquals(config("configuration_en_cours.csv"), config("old.csv"));
	}

	private static void enter(EditTextWrapper e, String text) { // types it and presses Done
		e.setText(text);
		// Done makes the field's editor action run, as the keyboard key would.
		e.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	private static void click(ButtonWrapper b) {
		b.getObject().performClick();
		idle();
	}

	/** Chooses the item {@code text} of the list dialog shown now. */
	private static void choose(String text) {
		// An absent text gives index -1 to chooseItem.
		chooseItem(Stream.of(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getItems()).map(CharSequence::toString)
				.collect(Collectors.toList()).indexOf(text));
	}

	private static List<String> texts(TextViewWrapper<?>... views) {
		return Stream.of(views).map(TextViewWrapper::getText).collect(Collectors.toList());
	}

	private static File dir(String sub) { // GetSafeDirDefaultExternal(sub)
		return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), sub);
	}

	/** A saved configuration: value by label (the values of a repeated label joined by commas). */
	private static Map<String, String> config(String name) throws Exception {
		Map<String, String> m = new LinkedHashMap<>();
		for (String line : Files.readAllLines(new File(dir("configuration"), name).toPath())) {
			// A limit of 2 keeps any later ';' in the value; a line without ';' maps to an empty
			// value.
			String[] f = line.split(";", 2);
			// Values of a repeated label are joined with commas in file order.
			m.merge(f[0], f.length > 1 ? f[1] : "", (a, b) -> a + "," + b);
		}
		return m;
	}
}
