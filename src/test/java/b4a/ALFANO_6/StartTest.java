/*
 * Checks main's first and later starts, the product info screen and the lookup of texts by
 * language. The configuration lives in a ';' CSV under the external files folder. The first test
 * sets the default locale for the first start, edits the file and starts again after newProcess,
 * so the second start reads the value back from the file. The other tests set
 * main._configuration.language, a static field, directly before triggering what reads it.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends B4ATest {
	@Test
	public void firstStartCreatesTheConfigurationAndTheNextStartReadsIt() throws Exception {
		// An Italian device on first start gets language "1", written in row 2 of the
		// configuration (checked below).
		Locale.setDefault(Locale.ITALY);
		main m = start(main.class, null);
		assertEquals(View.VISIBLE, m._buttonanalyse.getObject().getVisibility());
		assertTrue(m._labelversion.getText().contains("7.32"));
		File dir = new File(m.getExternalFilesDir(null), "configuration");
		List rows = StringUtils.LoadCSV(dir.getPath(), "configuration_en_cours.csv", ';');
		// The created configuration has at least 171 rows.
		assertTrue(rows.getSize() >= 171);
		assertEquals("1", ((String[]) rows.Get(2))[1]);
		assertTrue(new File(m.getExternalFilesDir(null), "Classeur_en_cours.csv").exists());
		assertEquals(0, main._liste_categorie.getSize());

		// Row 2, column 1 holds the language; it is changed to "0" and saved so the next start
		// must pick it up from the file.
		String[] language = (String[]) rows.Get(2);
		language[1] = "0";
		StringUtils.SaveCSV(dir.getPath(), "configuration_en_cours.csv", ';', rows);
		// A fresh process between the starts, so the "0" checked below comes from the file rather
		// than from the static field left by the first start.
		newProcess();
		start(main.class, null);
		assertEquals("0", main._configuration.language);
		// Restores the default locale for the tests that follow.
		Locale.setDefault(Locale.US);
	}

	@Test
	public void infoOpensTheFlyersInTheConfiguredLanguageAndBackCloses() throws Exception {
		main m = start(main.class, null);
		// Language code and the flyer file suffix each label must open: code 3 gives the English
		// PDFs.
		String[][] expected = {{"0", "-fr.pdf"}, {"1", "-it.pdf"}, {"3", "-en.pdf"}};
		m._buttoninfo.getObject().performClick();
		produit p = startNext(m, produit.class);
		String[] labels = {"labelalfano6", "labeltyrecontrolair", "labeladsgps", "labelkronos", "labeltyrecontrol2",
				"labeladsmag"};
		for (String[] lang : expected) {
			main._configuration.language = lang[0];
			for (String label : labels) {
				// Each label is read by reflection from its field, named "_" plus the label name.
				anywheresoftware.b4a.objects.LabelWrapper l = (anywheresoftware.b4a.objects.LabelWrapper) produit.class
						.getField("_" + label).get(p);
				l.getObject().performClick();
				idle();
				// getNextStartedActivity takes the intent off the queue, so each click's
				// ACTION_VIEW is checked on its own.
				Intent view = shadowOf(p).getNextStartedActivity();
				assertEquals(Intent.ACTION_VIEW, view.getAction());
				assertTrue(label + " " + view.getDataString(), view.getDataString().endsWith(lang[1]));
			}
		}
		p._buttonretour.getObject().performClick();
		assertTrue(p.isFinishing());
	}

	@Test
	public void textsComeFromTheRowInTheConfiguredLanguage() throws Exception {
		main m = start(main.class, null);
		List rows = StringUtils.LoadCSV(anywheresoftware.b4a.objects.streams.File.getDirAssets(), "wordandroidcsv.csv", ';');
		// Row 40 of the words asset; column 4 is the text for language "3".
		String[] row40 = (String[]) rows.Get(40);
		main._configuration.language = "3";
		assertEquals(row40[4], codedivers._wordandroidcsv(main.processBA, 40));
		main._configuration.language = "12";
		// Language "12" takes its texts from grec.txt instead, one per line.
		java.io.BufferedReader grec = new java.io.BufferedReader(new java.io.InputStreamReader(m.getAssets().open("grec.txt")));
		String line = null;
		// Reads 41 lines and keeps the last, which is line index 40, the same index passed below.
		for (int i = 0; i <= 40; i++) {
			line = grec.readLine();
		}
		assertEquals(line, codedivers._wordandroidcsv(main.processBA, 40));
		// A value that is not a code is replaced by "3" as a side effect of the lookup.
		main._configuration.language = "English";
		codedivers._wordandroidcsv(main.processBA, 40);
		assertEquals("3", main._configuration.language);
		// An index equal to the row count, one past the last row, yields an empty string.
		assertEquals("", codedivers._wordandroidcsv(main.processBA, rows.getSize()));
	}
}
