/*
 * Robolectric tests that drive the archive, share, upload and import screens opened from main's
 * Settings list, against session folders the test writes into the app's external files folder.
 * Each test starts main and writes sessions with Sessions.write. It then opens a screen through
 * settings, clicks rows and buttons, and checks files on disk, the share intents or the FTP
 * server's folder. A session counts as archived when its folder holds archive.csv. Server tests
 * start an Apache FtpServer in the test process, and stopServer shuts it down after each test.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/** archivage, serveur and recuperationserveur, opened from main's Settings list, on sessions written by the test. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveServerTest extends B4ATest {
	/**
	 * Position of archivage in main's Settings list, passed to chooseItem.
	 */
	private static final int ARCHIVE = 3;
	/**
	 * Position of serveur in main's Settings list, passed to chooseItem.
	 */
	private static final int SERVER_UPLOAD = 4;
	/**
	 * Sessions are written here and every check on session folders reads from here.
	 */
	private final File root = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
	/**
	 * Stays null in tests that never call startServer, so stopServer skips them.
	 */
	private FtpServer server;
	/**
	 * FTP root that startServer creates; uploads land below it and imports are read from it.
	 */
	private File serverHome;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void sessionsAreListedInProgressOrArchivedAndMovedBetweenThem() throws Exception {
		main m = start(main.class, null);
		String alice = Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800}, 0);
		String bob = Sessions.write(root, "SN1002", "BOB", "11", new int[]{52000, 51500}, 0);
		// The marker file makes the first session archived before the screen opens, so it starts
		// in the archive panel and not in the chrono panel.
		Files.writeString(new File(root, alice + "/archive.csv").toPath(), "archive\n");
		archivage a = settings(m, ARCHIVE, archivage.class);
		assertEquals(List.of("BOB"), pilots(a._pnl_session_dans_le_chrono));
		assertEquals(List.of("ALICE"), pilots(a._pnl_session_dans_archive));
		// No row is chosen yet, so the left button is still hidden.
		assertFalse(a._buttongauche.getVisible());

		row(a._pnl_session_dans_le_chrono, 0); // archive BOB
		a._buttongauche.getObject().performClick();
		idle();
		// Archiving writes the marker file into the session's folder.
		assertTrue(new File(root, bob + "/archive.csv").exists());
		assertEquals(List.of(), pilots(a._pnl_session_dans_le_chrono));
		assertEquals(List.of("BOB", "ALICE"), pilots(a._pnl_session_dans_archive)); // newest first

		// After the move the archive panel lists the second session first, so row 1 is the first
		// session.
		row(a._pnl_session_dans_archive, 1); // unarchive ALICE
		a._buttondroite.getObject().performClick();
		idle();
		// Unarchiving deletes the marker file instead of moving the folder.
		assertFalse(new File(root, alice + "/archive.csv").exists());
		assertEquals(List.of("ALICE"), pilots(a._pnl_session_dans_le_chrono));
		assertEquals(List.of("BOB"), pilots(a._pnl_session_dans_archive));
	}

	@Test
	public void oneSessionIsSharedAsAZipOfItsFiles() throws Exception {
		main m = start(main.class, null);
		String alice = Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800}, 0);
		archivage a = settings(m, ARCHIVE, archivage.class);
		row(a._pnl_session_dans_le_chrono, 0);
		a._buttonpartager.getObject().performClick();
		// With one chosen session the chooser wraps an ACTION_SEND whose stream is a single zip.
		Intent send = shared(a, Intent.ACTION_SEND);
		assertEquals(sessionFiles(alice), zipEntries(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)));
	}

	@Test
	public void severalSessionsAreSharedAsOneZipEach() throws Exception {
		main m = start(main.class, null);
		String alice = Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800}, 0);
		String bob = Sessions.write(root, "SN1002", "BOB", "11", new int[]{52000, 51500, 52900}, 0);
		Files.writeString(new File(root, alice + "/archive.csv").toPath(), "archive\n");
		archivage a = settings(m, ARCHIVE, archivage.class);
		row(a._pnl_session_dans_le_chrono, 0);
		// One row from each panel, so both the in-progress and the archived session are shared.
		row(a._pnl_session_dans_archive, 0);
		a._buttonpartager.getObject().performClick();
		ArrayList<Uri> uris = shared(a, Intent.ACTION_SEND_MULTIPLE).getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
		assertEquals(2, uris.size());
		// The Uris must come in the order of the panels, in-progress session first.
		assertEquals(sessionFiles(bob), zipEntries(uris.get(0)));
		assertEquals(sessionFiles(alice), zipEntries(uris.get(1)));
	}

	@Test
	public void sessionsOfTheOldArchiveFolderComeBackArchived() throws Exception {
		main m = start(main.class, null);
		String alice = Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800}, 0);
		// The Archivage folder holds zipped sessions, which the archive screen unpacks into root
		// when it opens.
		File old = new File(root, "Archivage");
		old.mkdirs();
		// Sessions built in a temp folder exist only as zips in Archivage, never as folders in
		// root.
		File elsewhere = Files.createTempDirectory("sessions").toFile();
		String bob = zipSession(elsewhere, Sessions.write(elsewhere, "SN1002", "BOB", "11", new int[]{52000}, 0), old);
		String carol = zipSession(elsewhere, Sessions.write(elsewhere, "SN1003", "CAROL", "12", new int[]{53000}, 0), old);
		settings(m, ARCHIVE, archivage.class);
		idle();
		// The unpacked folder must hold exactly the zipped files; archive.csv is dropped from the
		// listing because the import adds it.
		assertEquals(sessionFiles(elsewhere, bob), names(new File(root, bob), "archive.csv"));
		assertTrue(new File(root, bob + "/archive.csv").exists());
		assertTrue(new File(root, carol + "/archive.csv").exists());
		// A session that was already in root is left unarchived.
		assertFalse(new File(root, alice + "/archive.csv").exists());
	}

	@Test
	public void aBrokenZipOfTheOldArchiveFolderIsNotMarkedArchived() throws Exception {
		main m = start(main.class, null);
		File old = new File(root, "Archivage");
		old.mkdirs();
		File elsewhere = Files.createTempDirectory("sessions").toFile();
		String bob = zipSession(elsewhere, Sessions.write(elsewhere, "SN1002", "BOB", "11", new int[]{52000}, 0), old);
		File zip = new File(old, bob + ".zip");
		// Keeps only the first half of the bytes, e.g. 800 of 1600, so the zip cannot be read to
		// its end.
		Files.write(zip.toPath(), java.util.Arrays.copyOf(Files.readAllBytes(zip.toPath()), (int) zip.length() / 2));
		settings(m, ARCHIVE, archivage.class);
		idle();
		assertFalse(new File(root, bob + "/archive.csv").exists());
	}

	@Test
	public void chosenSessionsAreZippedAndUploadedToTheLanguageFolder() throws Exception {
		startServer();
		main m = start(main.class, null);
		String alice = Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800}, 0);
		String bob = Sessions.write(root, "SN1002", "BOB", "11", new int[]{52000, 51500}, 0);
		serveur s = settings(m, SERVER_UPLOAD, serveur.class);
		upload(s, 0, 1);
		// Uploads go into a folder named by the device language code below ALFANO6_Android.
		File folder = new File(serverHome, "ALFANO6_Android/" + Locale.getDefault().getLanguage());
		assertEquals(sessionFiles(alice), zipEntries(new File(folder, alice + ".zip")));
		assertEquals(sessionFiles(bob), zipEntries(new File(folder, bob + ".zip")));
		assertEquals(50, progressBar().getProgress()); // the second of two sessions goes up at half way
	}

	@Test
	public void sessionsAlreadyOnTheServerAreNotSentAgain() throws Exception {
		startServer();
		main m = start(main.class, null);
		String alice = Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800}, 0);
		String bob = Sessions.write(root, "SN1002", "BOB", "11", new int[]{52000, 51500}, 0);
		File folder = new File(serverHome, "ALFANO6_Android/" + Locale.getDefault().getLanguage());
		folder.mkdirs();
		// A file with plain text takes the place of the second session's zip; if it is still
		// unchanged after the upload, that session was skipped.
		Files.writeString(new File(folder, bob + ".zip").toPath(), "sent before");
		serveur s = settings(m, SERVER_UPLOAD, serveur.class);
		upload(s, 0, 1);
		assertEquals("sent before", Files.readString(new File(folder, bob + ".zip").toPath()));
		assertEquals(sessionFiles(alice), zipEntries(new File(folder, alice + ".zip")));
	}

	@Test
	public void withTheAdminCodeAnArchiveOfTheServerIsImportedAsASession() throws Exception {
		startServer();
		File folder = new File(serverHome, "ALFANO6_Android/" + Locale.getDefault().getLanguage());
		folder.mkdirs();
		File elsewhere = Files.createTempDirectory("sessions").toFile();
		String bob = zipSession(elsewhere, Sessions.write(elsewhere, "SN1002", "BOB", "11", new int[]{52000, 51500}, 0), folder);
		main m = start(main.class, null);
		Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800}, 0);
		serveur s = settings(m, SERVER_UPLOAD, serveur.class);
		// The stored code and the typed code match, so the long click opens recuperationserveur.
		setAdminCode("531642");
		adminCode(s, "531642");
		recuperationserveur r = startNext(s, recuperationserveur.class);
		ViewGroup rows = r._scrollviewarchives.getPanel().getObject();
		// The server list fills in asynchronously, one text row per zip in the language folder.
		waitFor("the server list", () -> rows.getChildCount() == 1);
		assertEquals(bob + ".zip", ((TextView) rows.getChildAt(0)).getText().toString());
		rows.getChildAt(0).performClick();
		r._buttonpartager.getObject().performClick();
		// The import reports progress in an alert message; "1 / 1" means the only chosen archive
		// is done.
		waitFor("the import", () -> message().contains("1 / 1"));
		assertEquals(sessionFiles(elsewhere, bob), names(new File(root, bob)));
		// The staging folder must be empty or gone afterwards; names returns an empty set for a
		// missing folder.
		assertEquals(0, names(new File(root, "importation_sessions")).size());
	}

	@Test
	public void aWrongAdminCodeOpensNothing() throws Exception {
		main m = start(main.class, null);
		Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800}, 0);
		serveur s = settings(m, SERVER_UPLOAD, serveur.class);
		setAdminCode("531642");
		adminCode(s, "123456");
		// A code that differs from the stored one starts no activity.
		assertNull(shadowOf(s).getNextStartedActivity());
	}

	@Test
	public void withNoAdminCodeSetNoCodeOpensTheAdminScreen() throws Exception {
		main m = start(main.class, null);
		Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800}, 0);
		serveur s = settings(m, SERVER_UPLOAD, serveur.class);
		// No code file is written, so even a typed code opens nothing.
		adminCode(s, "888888");
		assertNull(shadowOf(s).getNextStartedActivity());
	}

	// ---- the user ----

	private static <T extends Activity> T settings(main m, int screen, Class<T> expected) throws Exception {
		// Opens the Settings list, picks an entry and returns the activity main started for it,
		// failing if it is not of the expected class.
		m._buttonsettings.getObject().performClick();
		idle();
		chooseItem(screen);
		T a = startNext(m, expected);
		idle();
		return a;
	}

	/** Clicks the first label of row {@code r} (11 views a row: 10 labels and a separator). */
	private static void row(anywheresoftware.b4a.objects.PanelWrapper panel, int r) {
		// Row r starts at child r * 11, e.g. row 1 at child 11; its first label takes the click.
		panel.getObject().getChildAt(r * 11).performClick();
		idle();
	}

	private static List<String> pilots(anywheresoftware.b4a.objects.PanelWrapper panel) {
		ViewGroup g = panel.getObject();
		List<String> pilots = new ArrayList<>();
		// The pilot is the sixth label of each row, so children 5, 16, 27 and so on are read.
		for (int i = 5; i < g.getChildCount(); i += 11) {
			pilots.add(((TextView) g.getChildAt(i)).getText().toString());
		}
		return pilots;
	}

	/** Chooses rows, confirms the upload and waits until serveur's progress bar has gone. */
	private void upload(serveur s, int... rows) throws Exception {
		for (int r : rows) {
			row(s._pnl_session_dans_le_chrono, r);
		}
		s._buttonpartager.getObject().performClick();
		idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The bar must first exist and then be gone; testing only isShowing would pass before the
		// upload had even started.
		waitFor("the uploads", () -> progressBar() != null && !progressBar().isShowing());
	}

	/** The admin's own code, in the setting file that serveur reads it from. */
	private void setAdminCode(String code) throws Exception {
		new File(root, "configuration").mkdirs();
		Files.writeString(new File(root, "configuration/code_administrateur.txt").toPath(), code + "\n");
	}

	/** Long-clicks Upload (shown once a session is chosen) and types {@code code} in the admin code dialog. */
	private static void adminCode(serveur s, String code) {
		row(s._pnl_session_dans_le_chrono, 0);
		// The answer is registered before the long click, since the dialog opens during that
		// click.
		answerNextDialog(d -> {
			editText(d.getWindow().getDecorView()).setText(code);
			d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		});
		s._buttonpartager.getObject().performLongClick();
		idle();
	}

	/**
	 * Searches the view tree depth first and returns the first EditText, or null if there is none.
	 */
	private static EditText editText(View v) {
		if (v instanceof EditText) {
			return (EditText) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = editText(((ViewGroup) v).getChildAt(i));
				if (e != null) {
					return e;
				}
			}
		}
		return null;
	}

	/** The share chooser started last and the intent it wraps. */
	private static Intent shared(Activity a, String action) {
		idle();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		// Sharing goes through a chooser; the intent that really carries the files is its
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(action, send.getAction());
		return send;
	}

	/** serveur's progress bar (the last determinate progress dialog shown). */
	private static ProgressDialog progressBar() {
		ProgressDialog bar = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// Indeterminate spinners are skipped; the last determinate dialog wins, and null comes
			// back if none was shown.
			if (d instanceof ProgressDialog && !((ProgressDialog) d).isIndeterminate()) {
				bar = (ProgressDialog) d;
			}
		}
		return bar;
	}

	private static String message() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Empty unless the latest dialog is an AlertDialog still on screen, so waitFor keeps
		// polling while other dialogs are up.
		return d instanceof AlertDialog && d.isShowing() ? String.valueOf(shadowOf((AlertDialog) d).getMessage()) : "";
	}

	private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms for up to 20 seconds, running idle between polls so posted work on the
		// main looper can go on; fail throws and ends the loop.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("Timed out waiting for " + what);
			}
			Thread.sleep(20);
			idle();
		}
	}

	// ---- files and the server ----

	/** Apache FtpServer on port 21 with the account serveur names; the folder ALFANO6_Android exists. */
	private void startServer() throws Exception {
		serverHome = Files.createTempDirectory("ftp").toFile();
		new File(serverHome, "ALFANO6_Android").mkdirs();
		PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
		// Clear-text encryption makes the stored password compare as written, with no hashing.
		users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
		BaseUser user = new BaseUser();
		user.setName("upload_user");
		user.setPassword("<FTP_PASSWORD>");
		user.setHomeDirectory(serverHome.getPath());
		// Without WritePermission the server would refuse the uploads.
		user.setAuthorities(List.of(new WritePermission()));
		FtpServerFactory factory = new FtpServerFactory();
		factory.setUserManager(users.createUserManager());
		// The user is saved into the manager that the factory holds, so the server built from it
		// knows the account.
		factory.getUserManager().save(user);
		ListenerFactory listener = new ListenerFactory();
		// Listens on the loopback address only.
		listener.setServerAddress("127.0.0.1");
		listener.setPort(21);
		factory.addListener("default", listener.createListener());
		server = factory.createServer();
		server.start();
	}

	/** Zips the files of the session folder {@code dir/name} into {@code to/name.zip}, as serveur does. */
	private static String zipSession(File dir, String name, File to) throws Exception {
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(to, name + ".zip")))) {
			// Entries hold bare file names with no folder prefix, in the order the TreeSet gives
			// them; the name is returned so calls can be chained.
			for (String f : names(new File(dir, name))) {
				zip.putNextEntry(new ZipEntry(f));
				zip.write(Files.readAllBytes(new File(dir, name + "/" + f).toPath()));
				zip.closeEntry();
			}
		}
		return name;
	}

	private TreeSet<String> sessionFiles(String folder) {
		return sessionFiles(root, folder);
	}

	private static TreeSet<String> sessionFiles(File dir, String folder) {
		TreeSet<String> names = names(new File(dir, folder));
		// A session folder must hold a csv named like the folder without its ALFANO6_LAP_ prefix,
		// e.g. folder ALFANO6_LAP_X holds X.csv.
		assertTrue(names.contains(folder.replace("ALFANO6_LAP_", "") + ".csv"));
		return names;
	}

	private static TreeSet<String> names(File dir, String... without) {
		String[] list = dir.list();
		TreeSet<String> names = new TreeSet<>();
		// A missing or unreadable folder gives null from list, which becomes an empty set.
		Collections.addAll(names, list == null ? new String[0] : list);
		names.removeAll(List.of(without));
		return names;
	}

	private static TreeSet<String> zipEntries(Uri uri) throws Exception {
		return zipEntries(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri));
	}

	private static TreeSet<String> zipEntries(File zip) throws Exception {
		return zipEntries(new FileInputStream(zip));
	}

	private static TreeSet<String> zipEntries(InputStream in) throws Exception {
		TreeSet<String> names = new TreeSet<>();
		// Closing the ZipInputStream also closes the stream it wraps, whether that stream came
		// from a file or from a content Uri.
		try (ZipInputStream zip = new ZipInputStream(in)) {
			for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
				names.add(e.getName());
			}
		}
		return names;
	}
}
