package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ListDriverTest extends B4ATest {
	private static listdriver open(String... rows) throws Exception {
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
		main m = start(main.class, null);
		if (rows.length > 0) {
			Files.write(new File(m.getExternalFilesDir(null), "liste_des_pilotes.csv").toPath(), String.join("\n", rows).getBytes());
		}
		m._buttoncommunicate.getObject().performClick();
		idle();
		chooseItem(0);
		return startNext(m, listdriver.class);
	}

	@Test
	public void listsKnownDrivers() throws Exception {
		listdriver l = open("bob;00:11:22:33:44:55;;ALFANO6;", "ALICE;00:11:22:33:44:66;;ALFANO6;");
		assertEquals(10, l._pnlpilote.getNumberOfViews());
	}
}
