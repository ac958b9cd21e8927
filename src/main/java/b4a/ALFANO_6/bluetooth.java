/*
 * Runs the phone side of a Bluetooth serial link to an ALFANO lap logger, on the connection
 * listdriver has opened. It first identifies the logger, then follows main._menu_connection: list
 * and download sessions, read settings or race displays, or send update sections, a custom image
 * or a race display. Every exchange is one request written through AsyncStreams and one answer of
 * known size: the sender sets _commandbluetooth and _taille_de_la_reponse, _astream_newdata
 * gathers bytes into _tampon until that size is reached, and _reponse_alfano checks the XOR and
 * calls the step that sends the next request. All protocol state lives in static fields, and the
 * tasks finish through _deconnection. The rest is B4A activity glue that builds the BA contexts,
 * forwards Android callbacks as events and runs the globals initializers before activity_create.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class bluetooth extends Activity implements B4AActivity{
	/**
	 * The instance in front; the static subs below reach every view through it. It is null after a
	 * real pause, so those subs need a live instance.
	 */
	public static bluetooth mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a size, and cleared again by each onCreate, so
	 * afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as firstTime to activity_create; it stays true only until the first create event has
	 * been raised in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final  boolean includeTitle = false;
    /**
     * Weak link to a paused instance that is not finishing, so a new onCreate can finish it and
     * keep one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the process BA unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
	/**
	 * Cached on the first key event, so subExists is asked once per instance; null means not
	 * looked up yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	public Common __c = null;
	/**
	 * One AsyncStreams reused for every connection; _connexion_alfano initializes it with the
	 * prefix "AStream", which routes its events to _astream_newdata, _astream_error and
	 * _astream_terminated.
	 */
	public static AsyncStreams _astream = null;
	/**
	 * Receive buffer: each answer is written from index 0, so the handlers read the answer's bytes
	 * as _tampon[0], _tampon[1], and so on.
	 */
	public static byte[] _tampon = null;
	/**
	 * Update packet buffer; the payload per packet is its length minus 4 (5124 - 4 = 5120), which
	 * _envoi_paquet_suivant derives from the length rather than from a constant.
	 */
	public static byte[] _buffer_out_5124 = null;
	/**
	 * The three address bytes that downloaddata._decomposition_3_byte leaves here; they go out as
	 * parameters 1 to 3 of the flash reads.
	 */
	public static byte _byte1_decomposition = (byte) 0;
	public static byte _byte2_decomposition = (byte) 0;
	public static byte _byte3_decomposition = (byte) 0;
	/**
	 * Name of the request waiting for its answer; _reponse_alfano switches on it, and
	 * _verification_xor uses it to pick the unit size.
	 */
	public static String _commandbluetooth = "";
	public static String _password_adsgps = "";
	/**
	 * Bytes expected for the pending answer; 0 means none, and _astream_newdata then never hands
	 * data on.
	 */
	public static int _taille_de_la_reponse = 0;
	/**
	 * Resends of the current request after a bad answer; each new request resets it, and the third
	 * failure disconnects.
	 */
	public static int _tentative_reconnection = 0;
	/**
	 * Firmware version as major x 100 + minor, from bytes 1 and 2 of the identity answer.
	 */
	public static int _version_recu = 0;
	public ButtonWrapper _buttondonwload = null;
	public ButtonWrapper _buttondonwloadall = null;
	public ButtonWrapper _buttondonwloadallerase = null;
	public ButtonWrapper _buttonretour = null;
	public ImageViewWrapper _imageviewalfano = null;
	public LabelWrapper _labelcategorie = null;
	public LabelWrapper _labeldate = null;
	public LabelWrapper _labeldriver = null;
	public LabelWrapper _labellap = null;
	public LabelWrapper _labeltesttype = null;
	public LabelWrapper _labeltitre = null;
	public LabelWrapper _labeltrack = null;
	public LabelWrapper _lbltelechargementencours = null;
	public PanelWrapper _paneldownload = null;
	public PanelWrapper _panelsetup = null;
	public PanelWrapper _paneltyperace = null;
	public ProgressBarWrapper _progressbardonwload = null;

	/**
	 * Builds the process-wide BA once, or finishes a stale earlier instance, then sets a bare
	 * full-screen layout and waits for its first measurement before any B4A code runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.bluetooth");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (bluetooth).");
				previous.finish();
			}
		}
		// Stays paused until afterFirstLayout has raised activity_create, so events raised before
		// then are not delivered as if the activity were running.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, or Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The starter service may have to run first; only when startFromActivity returns true is
		// the layout wait started from here.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	/**
	 * The check drops a late callback for an instance that has since been replaced.
	 */
	private void afterFirstLayout() {
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.bluetooth");
			processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			// Views created by the layout load get ids counted from 0 again for this instance.
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst) {
					processBA.raiseEvent2(null, true, "SHELL", false);
				}
				processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.bluetooth", processBA, activityBA,
						_activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// Order matters: process globals (main's, then through it this module's
			// _process_globals) before the activity globals, and both before activity_create,
			// whose code uses the streams, buffers and view wrappers they create.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo("** Activity (bluetooth) Create, isFirst = " + isFirst + " **");
			processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			isFirst = false;
			if (this == mostCurrent) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (bluetooth) Resume **");
				processBA.raiseEvent(null, "activity_resume");
				// Menu items added during activity_create need the options menu rebuilt; the call
				// goes through reflection.
				if (Build.VERSION.SDK_INT >= 11) {
					try {
						Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Menu items are only collected here; onCreateOptionsMenu turns them into real entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null) {
			menuItems = new ArrayList<>();
		}
		menuItems.add(item);
	}

	/**
	 * A hook that handles the menu wins; otherwise each collected item becomes an entry whose
	 * click raises "<eventname>_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean handled = false;
		super.onCreateOptionsMenu(menu);
		try {
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
			handled = true;
		} else if (menuItems != null) {
			for (B4AMenuItem item : menuItems) {
				MenuItem menuItem = menu.add(item.title);
				if (item.drawable != null) {
					menuItem.setIcon(item.drawable);
				}
				if (Build.VERSION.SDK_INT >= 11) {
					try {
						if (item.addToBar) {
							// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, passed through reflection.
							MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
			}
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// The action bar home button only raises an event; its enabling is done in
		// onCreateOptionsMenu when that sub exists.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
		}
	}

	/**
	 * Class used by B4A to start or refer to this activity.
	 */
	public static Class<?> getObject() {
		return bluetooth.class;
	}

	/**
	 * Order of handling: a hook, then the activity_keypress sub, then Android's default. Back on
	 * API 18+ is posted and reported as handled at once; the event runs on a later loop turn.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
			if (onKeySubExist == null) {
				onKeySubExist = processBA.subExists("activity_keypress");
			}
			if (onKeySubExist) {
				// The back key is handled asynchronously on newer devices
				if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed delayed = new HandleKeyDelayed();
					delayed.kc = keyCode;
					BA.handler.post(delayed);
					return handled;
				}
				// Any other key is raised at once, and Android's default only runs when the sub
				// returns False.
				if (new HandleKeyDelayed().runDirectly(keyCode)) {
					return handled;
				}
			}
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * A null result (sub without a return value) counts as handled, the same as True.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled;
		if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
			handled = true;
		} else {
			if (onKeyUpSubExist == null) {
				onKeyUpSubExist = processBA.subExists("activity_keyup");
			}
			if (onKeyUpSubExist) {
				Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (consumed == null || consumed) {
					return true;
				}
			}
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	/**
	 * Only the current instance with a created ActivityWrapper raises activity_pause; isFinishing
	 * is sent as the UserClosed argument.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (_activity != null && this == mostCurrent) {
			Msgbox.dismiss(true);
			if (!dontPause) {
				BA.LogInfo("** Activity (bluetooth) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			} else {
				BA.LogInfo("** Activity (bluetooth) Pause event (activity is not paused). **");
			}
			if (mostCurrent != null) {
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			}
			// With dontPause the process stays active and mostCurrent is kept, so static subs
			// still find their views.
			if (!dontPause) {
				processBA.setActivityPaused(true);
				mostCurrent = null;
			}
			// A paused instance that is not finishing is remembered, so a later onCreate can
			// finish it.
			if (!activityBA.activity.isFinishing()) {
				previousOne = new WeakReference<>(this);
			}
			Msgbox.isDismissing = false;
			processBA.runHook("onpause", this, null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	/**
	 * On the first resume activityBA is still null: afterFirstLayout raises activity_resume
	 * itself, and only later resumes post ResumeMessage.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		processBA.onActivityResult(requestCode, resultCode, intent);
		processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	/**
	 * grantResults of 0 is PackageManager.PERMISSION_GRANTED; one activity_permissionresult event
	 * per permission, with the name and a granted flag.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int index = 0; index < permissions.length; index++) {
			Object[] eventArgs = {permissions[index], grantResults[index] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
		}
	}

	/**
	 * Reflects main.initializeProcessGlobals by package name; any failure becomes a
	 * RuntimeException, as the activity cannot run without them.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// ALFANO 6 commands: 258 bytes [command][256 parameters][XOR of the 257 others]; the logger answers with
	// `_taille_de_la_reponse` bytes ending with the XOR of the others, or (flash reads) units of 256 bytes + their XOR.
	public static final int CMD_INFOS_DIVERSES = 0x36, CMD_EEPROM_SESSION = 0x40, CMD_EEPROM_TPS_MOTEUR = 0x42,
			CMD_ERASE_MEMORY = 0x45, CMD_FLASH_HEADER_SESSION = 0x48, CMD_FLASH_SECTOR_PARTIEL = 0x50,
			CMD_READ_EXT_FLASH_BLOCK = 0x52;
	// ALFANO 6 tasks: settings part n (256 B + XOR); versions of the update sections (5 u16 + XOR); a section comes
	// (1 B 0xFF = ready); its packets of 5124 B [0x57][n lo][n hi][5120 data][XOR] (1 B: 0xFF kept, 0x00 bad XOR,
	// after the last one 0x01 = refused)
	public static final int CMD_LECTURE_SETTINGS = 0x53, CMD_DEBUT_SECTION = 0x55, CMD_VERSIONS_UPDATE = 0x56,
			CMD_PAQUET = 0x57;
	/**
	 * Section numbers go out in byte 1 of the section announcement and also index the arrays of
	 * _nbre_paquet, _taille_dernier_paquet and the version tables, where slot 0 is left at 0.
	 */
	public static final int SECTION_TRACK = 1, SECTION_LOGO = 2, SECTION_LANGUE = 3, SECTION_ALFANO6 = 4,
			SECTION_BOX12 = 5, SECTION_IMAGE = 6;
	/**
	 * Settings part now awaited, 1 to 4.
	 */
	public static int _partie_setting = 0;
	/**
	 * Section being sent; _reception_accuse_paquet and _avancement_section branch on whether it is
	 * SECTION_IMAGE.
	 */
	public static int _section_en_cours = 0;
	/**
	 * Position in downloadupdatealfano6._list_section_a_updater of the next section to send.
	 */
	public static int _index_section = 0;
	/**
	 * Last packet written, counted from 1; 0 right after the announcement.
	 */
	public static int _paquet_en_cours = 0;
	public static int _nbre_paquet_section = 0;
	public static int _taille_dernier_paquet_section = 0;
	/**
	 * Bytes of the section being sent: an asset read through downloadupdatealfano6, or
	 * downloadimagepersonnalise's image.
	 */
	public static byte[] _fichier_section = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxtrack = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxlogo = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxlangue = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxalfano6 = null;
	public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxbox12 = null;
	public ProgressBarWrapper _progressbartrack = null;
	public ProgressBarWrapper _progressbarlogo = null;
	public ProgressBarWrapper _progressbarlangue = null;
	public ProgressBarWrapper _progressbaralfano6 = null;
	public ProgressBarWrapper _progressbarbox12 = null;
	public LabelWrapper _labelinfo = null;
	/**
	 * Shared 258-byte request buffer; a bad answer is answered by writing it again unchanged, so
	 * nothing may touch it between a send and its answer.
	 */
	public static byte[] _buffer_out_258 = null;
	/**
	 * Bytes received for the pending answer; it keeps counting past the buffer size so the size
	 * test still fires.
	 */
	public static int _compteurbytereception = 0;
	/**
	 * Serial number from four little-endian identity bytes.
	 */
	public static int _serial_alfano = 0;
	/**
	 * Sessions stored in the logger, capped at 100.
	 */
	public static int _nombre_de_sessions = 0;
	/**
	 * "liste" while session headers are read for the list, "download" while chosen sessions are
	 * fetched; the FLASH_HEADER_SESSION answer branches on it.
	 */
	public static String _mode_bluetooth = "";
	/**
	 * Session numbers in the order their headers arrived; rows of the list and the source of
	 * "download all".
	 */
	public static anywheresoftware.b4a.objects.collections.List _liste_sessions_alfano = null;
	/**
	 * Session numbers the user has ticked; a number is present at most once, as _session_click
	 * toggles it.
	 */
	public static anywheresoftware.b4a.objects.collections.List _sessions_selectionnees = null;
	public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewsessions = null;

	/**
	 * The updater gets its own layout and connects at once. Every other mode loads the download
	 * layout, sets the column headers and places the session list, then connects for the modes it
	 * knows. A custom image mode without its file shows a toast and closes.
	 */
	public static String _activity_create(boolean firstTime) throws Exception {
		if ((main._menu_connection).equals("Updater_ALFANO6")) {
			_ecran_update();
			_connexion_alfano();
			return "";
		}
		mostCurrent._activity.LoadLayout("LayoutDownload", mostCurrent.activityBA);
		mostCurrent._labellap.setText(BA.ObjectToCharSequence("Laps"));
		mostCurrent._labeldate.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 270)));
		mostCurrent._labeltrack.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 269)));
		mostCurrent._labeldriver.setText(BA.ObjectToCharSequence("Driver"));
		mostCurrent._labelcategorie.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 272)));
		mostCurrent._labeltesttype.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 128)));
		mostCurrent._scrollviewsessions.Initialize(mostCurrent.activityBA, "");
		// The list fills the gap between the race-type panel and the progress bar: with the panel
		// at top 0, height 60, and the bar at top 500, it starts at 60 and is 440 high.
		int _haut = mostCurrent._paneltyperace.getTop() + mostCurrent._paneltyperace.getHeight();
		mostCurrent._paneldownload.AddView((android.view.View) mostCurrent._scrollviewsessions.getObject(), 0, _haut,
				mostCurrent._paneldownload.getWidth(), mostCurrent._progressbardonwload.getTop() - _haut);
		_boutons_download_visible(false);
		_progressbardonwload_visible_false();
		if ((main._menu_connection).equals("Analyse")) {
			mostCurrent._labeltitre.setText(BA.ObjectToCharSequence("Download sessions"));
			_connexion_alfano();
		} else if ((main._menu_connection).equals("DownloadSettings")) {
			mostCurrent._labeltitre.setText(BA.ObjectToCharSequence("Read settings"));
			mostCurrent._paneltyperace.setVisible(false);
			_connexion_alfano();
		} else if ((main._menu_connection).equals("Image_personnalise")) {
			mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 369) + " " + main._name_driver));
			mostCurrent._paneltyperace.setVisible(false);
			if (Common.File.Exists(listdriver._rp.GetSafeDirDefaultExternal(""), "image_personnalise.bin")) {
				_connexion_alfano();
			} else {
				Common.ToastMessageShow(BA.ObjectToCharSequence("No custom image to send (image_personnalise.bin)"), true);
				_deconnection();
			}
		} else if ((main._menu_connection).equals("DownloadAffichageCourse") || (main._menu_connection).equals("SendAffichageCourse")) {
			// Text 261 for sending a race display, 260 for reading one.
			mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, (main._menu_connection).equals("SendAffichageCourse") ? 261 : 260)));
			mostCurrent._paneltyperace.setVisible(false);
			_connexion_alfano();
		}
		return "";
	}

	/**
	 * The link is closed only when the user leaves; a pause for rotation or another app keeps it
	 * open.
	 */
	public static String _activity_pause(boolean _userclosed) throws Exception {
		anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();
		if (_userclosed && _astream.IsInitialized()) {
			_astream.Close();
			listdriver._serial.Disconnect();
		}
		return "";
	}

	public static String _activity_resume() throws Exception {
		// Keeps the device awake during transfers; the pause above releases it.
		anywheresoftware.b4a.phone.Phone.PhoneWakeState.KeepAlive(processBA, true);
		return "";
	}

	// opens the streams on listdriver's connection and asks the logger who it is
	public static String _connexion_alfano() throws Exception {
		// A 70000-byte receive buffer, large enough for the biggest answer used here (20 x 257 =
		// 5140 bytes).
		_tampon = new byte[70000];
		_compteurbytereception = 0;
		_tentative_reconnection = 0;
		// Clears the per-lap session data held by downloaddata before a new logger is read.
		for (int _i = 0; _i <= downloaddata._sessionlap.length - 1; _i++) {
			downloaddata._sessionlap[_i].Initialize();
		}
		_astream.Initialize(processBA, listdriver._serial.getInputStream(), listdriver._serial.getOutputStream(), "AStream");
		if (mostCurrent._lbltelechargementencours.IsInitialized()) {
			mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 72)));
		}
		_commandbluetooth = "INFOS_DIVERSES";
		// Identity answer: 15 bytes and their XOR; parameter 6 goes in byte 1 of the request.
		_taille_de_la_reponse = 16;
		_envoi_commande(CMD_INFOS_DIVERSES, 6, 0, 0, 0);
		return "";
	}

	/**
	 * Builds the common 258-byte request: command, four parameter bytes, zeros, then the XOR. Each
	 * value is cut to its low byte, so 300 goes as 44.
	 */
	public static String _envoi_commande(int _cmd, int _p1, int _p2, int _p3, int _p4) throws Exception {
		// Zero-filling also clears byte 257, which the XOR step requires.
		java.util.Arrays.fill(_buffer_out_258, (byte) 0);
		_buffer_out_258[0] = (byte) _cmd;
		_buffer_out_258[1] = (byte) _p1;
		_buffer_out_258[2] = (byte) _p2;
		_buffer_out_258[3] = (byte) _p3;
		_buffer_out_258[4] = (byte) _p4;
		_calcul_xor_send_258();
		return "";
	}

	// the command in _buffer_out_258 goes with the XOR of its first 257 bytes as its last byte
	public static String _calcul_xor_send_258() throws Exception {
		for (int _i = 0; _i <= 256; _i++) {
			_buffer_out_258[257] = (byte) Bit.Xor(_buffer_out_258[257], _buffer_out_258[_i]);
		}
		// A new request restarts the receive count and the retry count.
		_compteurbytereception = 0;
		_tentative_reconnection = 0;
		_astream.Write(_buffer_out_258);
		return "";
	}

	/**
	 * Bytes can come in any number of chunks; they pile up in _tampon until the expected size is
	 * reached. The count then restarts at 0, so the next answer is again stored from _tampon[0].
	 */
	public static String _astream_newdata(byte[] _buffer) throws Exception {
		for (int _i = 0; _i <= _buffer.length - 1; _i++) {
			// Bytes past the end of _tampon are counted but not stored.
			if (_compteurbytereception < _tampon.length) {
				_tampon[_compteurbytereception] = _buffer[_i];
			}
			_compteurbytereception = _compteurbytereception + 1;
		}
		if (_taille_de_la_reponse > 0 && _compteurbytereception >= _taille_de_la_reponse) {
			_compteurbytereception = 0;
			_reponse_alfano();
		}
		return "";
	}

	/**
	 * The error is logged, then handled the same way as a closed stream.
	 */
	public static String _astream_error() throws Exception {
		Common.LogImpl("6100001", "AStream error: " + Common.LastException(processBA).getMessage(), 0);
		return _astream_terminated();
	}

	public static String _astream_terminated() throws Exception {
		Common.ToastMessageShow(BA.ObjectToCharSequence("Connection lost"), true);
		_deconnection();
		return "";
	}

	// the XOR of each answer (of each 257-byte unit for the flash reads)
	public static boolean _verification_xor() throws Exception {
		int _unite = _commandbluetooth.equals("FLASH_SECTOR_PARTIEL") || _commandbluetooth.equals("READ_EXT_FLASH_BLOCK") ? 257 : _taille_de_la_reponse;
		// A 1-byte answer (an acknowledgement) has no XOR and always passes here.
		if (_unite == 1) {
			return true;
		}
		for (int _debut = 0; _debut < _taille_de_la_reponse; _debut = _debut + _unite) {
			int _x = 0;
			for (int _i = _debut; _i <= _debut + _unite - 2; _i++) {
				_x = Bit.Xor(_x, _tampon[_i]);
			}
			if ((byte) _x != _tampon[_debut + _unite - 1]) {
				return false;
			}
		}
		return true;
	}

	/**
	 * First the XOR check, with up to 3 writes of the same request. Then the answer is handed to
	 * the step for _commandbluetooth, which reads _tampon and usually sends the next request.
	 */
	public static String _reponse_alfano() throws Exception {
		BA _ba = mostCurrent.activityBA;
		if (!_verification_xor()) {
			// The same request is written again; tries 1 and 2 resend, and the third bad answer
			// ends the connection.
			_tentative_reconnection = _tentative_reconnection + 1;
			Common.LogImpl("6100002", "bad answer to " + _commandbluetooth + ", try " + BA.NumberToString(_tentative_reconnection), 0);
			if (_tentative_reconnection < 3) {
				_astream.Write(_buffer_out_258);
			} else {
				Common.ToastMessageShow(BA.ObjectToCharSequence("Communication error"), true);
				_deconnection();
			}
			return "";
		}
		switch (_commandbluetooth) {
			case "INFOS_DIVERSES":
				_reception_identite();
				break;
			// Engine-time block read: reset the list, then read the sessions one by one from
			// number 1.
			case "EEPROM_TPS_MOTEUR":
				downloaddata._eeprom_tps_moteur(_ba);
				_mode_bluetooth = "liste";
				_liste_sessions_alfano.Clear();
				if (_nombre_de_sessions == 0) {
					mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence("No session in this ALFANO"));
				} else {
					_lecture_session(1);
				}
				break;
			// The directory record is stored, then the session header is asked for at the address
			// left in the three decomposition bytes; it comes as 307 bytes.
			case "EEPROM_SESSION":
				downloaddata._eeprom_session_180(_ba);
				_commandbluetooth = "FLASH_HEADER_SESSION";
				_taille_de_la_reponse = 307;
				_envoi_commande(CMD_FLASH_HEADER_SESSION, _byte1_decomposition, _byte2_decomposition, _byte3_decomposition, 0);
				break;
			case "FLASH_HEADER_SESSION":
				downloaddata._flash_header_session(_ba);
				downloaddata._correction_date_now(_ba);
				// Listing mode chains the headers up to _nombre_de_sessions, then shows the list.
				// Download mode skips a session already on the phone, else starts fetching its
				// data.
				if (_mode_bluetooth.equals("liste")) {
					_liste_sessions_alfano.Add(downloaddata._session_en_cours);
					if (downloaddata._session_en_cours < _nombre_de_sessions) {
						_lecture_session(downloaddata._session_en_cours + 1);
					} else {
						_affichage_sessions();
					}
				} else if (downloaddata._verification_si_session_existante(_ba)) {
					Common.LogImpl("6100003", "session already downloaded: " + downloaddata._namefolder(_ba), 0);
					_session_suivante();
				} else {
					mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence(_texte_session() + "partials"));
					_progressbardonwload_visible_true();
					downloaddata._downloadlasession(_ba);
					_download_x_paquet_256_bytes();
				}
				break;
			// Flash answers move the progress bar, and downloaddata stores them and asks for more.
			case "FLASH_SECTOR_PARTIEL":
				_avancement();
				downloaddata._enregistrement_des_partiel(_ba);
				break;
			case "READ_EXT_FLASH_BLOCK":
				_avancement();
				downloaddata._enregistrement_des_echantillons(_ba);
				break;
			case "LECTURE_SETTINGS":
				_reception_setting();
				break;
			case "VERSIONS_UPDATE":
				_reception_versions();
				break;
			case "DEBUT_SECTION":
				// -1 is 0xFF as a signed byte: the logger is ready for the first packet.
				if (_tampon[0] == -1) {
					_envoi_paquet_suivant();
				} else {
					_message_fin(codedivers._wordandroidcsv(_ba, 214));
				}
				break;
			case "PAQUET":
				_reception_accuse_paquet();
				break;
			case "NAME_AFFICHAGE_COURSE":
			case "LECTURE_AFFICHAGE_COURSE":
			case "EEPROM_AFFICHAGE_COURSE":
				_reception_affichage_course();
				break;
			case "ERASE_MEMORY":
				Common.ToastMessageShow(BA.ObjectToCharSequence(_tampon[0] == -1 ? "ALFANO memory erased" : "ALFANO memory not erased"), true);
				_deconnection();
				break;
		}
		return "";
	}

	// product, firmware, serial number; the PIN of an RN4678 module; a new logger joins liste_des_pilotes.csv
	public static String _reception_identite() throws Exception {
		BA _ba = mostCurrent.activityBA;
		version._reconnaissance_produit(_ba, BA.NumberToString(_tampon[0]));
		_version_recu = _tampon[1] * 100 + _tampon[2];
		// Masking with 255 turns each signed byte into 0..255: bytes 0x10, 0x27, 0, 0 give 16 + 39
		// x 256 = 10000.
		_serial_alfano = Bit.And(_tampon[3], 255) + Bit.And(_tampon[4], 255) * 256 + Bit.And(_tampon[5], 255) * 65536 + Bit.And(_tampon[6], 255) * 16777216;
		downloaddata._serial_number_driver = BA.NumberToString(_serial_alfano);
		_nombre_de_sessions = (int) Common.Min(Bit.And(_tampon[8], 255), 100);
		mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(version._type_chrono + " SN " + downloaddata._serial_number_driver + " (v" + BA.NumberToString(_tampon[1]) + "." + BA.NumberToString(_tampon[2]) + ")"));
		if (version._type_chrono.equals("inconnue") || version._type_chrono.equals("PROGPS")) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("ALFANO not supported"), true);
			_deconnection();
			return "";
		}
		// The PIN list file is created empty when absent, before codedivers checks the PIN against
		// it.
		if (_tampon[7] == 1) {
			if (!Common.File.Exists(listdriver._rp.GetSafeDirDefaultExternal(""), "liste_code_pin.csv")) {
				Common.File.WriteString(listdriver._rp.GetSafeDirDefaultExternal(""), "liste_code_pin.csv", "");
			}
			if (!codedivers._gestion_code_pin_rn4678(_ba, _serial_alfano)) {
				Common.ToastMessageShow(BA.ObjectToCharSequence("Wrong PIN code"), true);
				_deconnection();
				return "";
			}
		}
		if (main._newperipherique == 1) {
			main._name_driver = _nom_peripherique();
			codedivers._save_nouveau_peripherique(_ba);
			main._newperipherique = 0;
		}
		// Only "Analyse" goes on to the session list; every other mode goes to the ALFANO 6 tasks.
		if (!(main._menu_connection).equals("Analyse")) {
			_tache_alfano6();
			return "";
		}
		_commandbluetooth = "EEPROM_TPS_MOTEUR";
		// Engine-time answer: 25 bytes and their XOR.
		_taille_de_la_reponse = 26;
		_envoi_commande(CMD_EEPROM_TPS_MOTEUR, 0, 0, 0, 0);
		return "";
	}

	// the driver's name of a new logger: its Bluetooth name without "ALFANO-"
	public static String _nom_peripherique() throws Exception {
		// The serial number is the fallback name when no found device has the current MAC or its
		// name is 7 characters or fewer.
		String _name = downloaddata._serial_number_driver;
		for (int _i = 0; _i <= listdriver._founddevices.getSize() - 1; _i++) {
			listdriver._nameandmac _m = (listdriver._nameandmac) listdriver._founddevices.Get(_i);
			if (_m.Mac.equals(main._adressbluetooth) && _m.Name.length() > 7) {
				// Cuts the first 7 characters whatever they are: "ALFANO-X12" gives "X12". The
				// last matching device wins.
				_name = _m.Name.substring(7);
			}
		}
		return _name;
	}

	// directory record of session n, then its header (listing or download)
	public static String _lecture_session(int _n) throws Exception {
		downloaddata._session_en_cours = _n;
		downloaddata._tableau_session[_n].Initialize();
		_commandbluetooth = "EEPROM_SESSION";
		_taille_de_la_reponse = 129;
		_envoi_commande(CMD_EEPROM_SESSION, _n, 0, 0, 0);
		return "";
	}

	/**
	 * Redraws the whole list: one 35-dip row per session, six equal columns. Ticked sessions are
	 * black on amber, others white on transparent. Each label's tag is its session number, so a
	 * click knows its row.
	 */
	public static String _affichage_sessions() throws Exception {
		anywheresoftware.b4a.objects.PanelWrapper _pnl = mostCurrent._scrollviewsessions.getPanel();
		int _ligne = Common.DipToCurrent(35);
		int _w = mostCurrent._scrollviewsessions.getWidth();
		_pnl.RemoveAllViews();
		for (int _i = 0; _i <= _liste_sessions_alfano.getSize() - 1; _i++) {
			int _n = (int) BA.ObjectToNumber(_liste_sessions_alfano.Get(_i));
			downloaddata._parametre_session _s = downloaddata._tableau_session[_n];
			// The year is two digits, so the date is printed as 20yy. The last two columns come
			// from downloaddata's current values, not from the session record.
			String[] _textes = {BA.NumberToString(_s.Number_Lap_session),
					Common.NumberFormat(_s.DaySession, 2, 0) + "-" + Common.NumberFormat(_s.MonthSession, 2, 0) + "-20" + Common.NumberFormat(_s.YearSession, 2, 0) + " " + Common.NumberFormat(_s.HeureSession, 2, 0) + ":" + Common.NumberFormat(_s.MinuteSession, 2, 0),
					_s.Name_circuit_Reel, _s.Name_pilote, downloaddata._testchampionnat, downloaddata._testtype};
			boolean _choisie = _sessions_selectionnees.IndexOf(_n) != -1;
			for (int _j = 0; _j <= 5; _j++) {
				LabelWrapper _l = new LabelWrapper();
				_l.Initialize(mostCurrent.activityBA, "Session");
				_l.setText(BA.ObjectToCharSequence(_textes[_j]));
				_l.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.CENTER);
				_l.setTextColor(_choisie ? anywheresoftware.b4a.keywords.constants.Colors.Black : anywheresoftware.b4a.keywords.constants.Colors.White);
				_l.setColor(_choisie ? 0xffffcc00 : anywheresoftware.b4a.keywords.constants.Colors.Transparent);
				_l.setTag(_n);
				_pnl.AddView((android.view.View) _l.getObject(), _j * _w / 6, _i * _ligne, _w / 6, _ligne);
			}
		}
		// The inner panel is as high as all rows, so the scroll view can scroll them; 10 sessions
		// make it 350 dip.
		_pnl.setHeight(_liste_sessions_alfano.getSize() * _ligne);
		mostCurrent._lbltelechargementencours.setVisible(false);
		mostCurrent._scrollviewsessions.setVisible(true);
		_boutons_download_visible(true);
		return "";
	}

	// a click on a row chooses or leaves its session
	public static String _session_click() throws Exception {
		// Every label of a row raises "Session_click"; the sender's tag gives the session number.
		LabelWrapper _l = (LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView) Common.Sender(mostCurrent.activityBA));
		int _n = (int) BA.ObjectToNumber(_l.getTag());
		if (_sessions_selectionnees.IndexOf(_n) == -1) {
			_sessions_selectionnees.Add(_n);
		} else {
			_sessions_selectionnees.RemoveAt(_sessions_selectionnees.IndexOf(_n));
		}
		_affichage_sessions();
		return "";
	}

	public static String _boutons_download_visible(boolean _visible) throws Exception {
		mostCurrent._buttondonwload.setVisible(_visible);
		mostCurrent._buttondonwloadall.setVisible(_visible);
		mostCurrent._buttondonwloadallerase.setVisible(_visible);
		return "";
	}

	/**
	 * Sorted so that sessions download in ascending order, whatever order they were ticked in.
	 */
	public static String _buttondonwload_click() throws Exception {
		if (_sessions_selectionnees.getSize() == 0) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Choose a session"), false);
			return "";
		}
		_sessions_selectionnees.Sort(true);
		_lancement_download(_sessions_selectionnees, false);
		return "";
	}

	public static String _buttondonwloadall_click() throws Exception {
		_lancement_download(_liste_sessions_alfano, false);
		return "";
	}

	public static String _buttondonwloadallerase_click() throws Exception {
		// The answer comes back through the msgbox_result event.
		Common.Msgbox2Async(BA.ObjectToCharSequence("Download all the sessions, then erase the ALFANO's memory?"), BA.ObjectToCharSequence("Erase"), "Yes", "", "No", null, processBA, false);
		return "";
	}

	public static String _msgbox_result(int _result) throws Exception {
		if (_result == anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) {
			_lancement_download(_liste_sessions_alfano, true);
		}
		return "";
	}

	public static String _buttonretour_click() throws Exception {
		_deconnection();
		return "";
	}

	/**
	 * The chosen numbers are copied into downloaddata, so later changes to the list on screen do
	 * not alter the run. The erase flag is read when the last session is done.
	 */
	public static String _lancement_download(anywheresoftware.b4a.objects.collections.List _sessions, boolean _erase) throws Exception {
		downloaddata._list_des_sessions_a_telecharger.Initialize();
		downloaddata._list_des_sessions_a_telecharger.AddAll(_sessions);
		downloaddata._compteur_session_a_telecharger = 0;
		downloaddata._erase_data_apres_donwload = _erase;
		_mode_bluetooth = "download";
		_boutons_download_visible(false);
		mostCurrent._scrollviewsessions.setVisible(false);
		mostCurrent._lbltelechargementencours.setVisible(true);
		_session_suivante();
		return "";
	}

	// the next session to download; then the erase if asked; then back to listdriver for the next logger
	public static String _session_suivante() throws Exception {
		_progressbardonwload_visible_false();
		if (downloaddata._compteur_session_a_telecharger < downloaddata._list_des_sessions_a_telecharger.getSize()) {
			int _n = (int) BA.ObjectToNumber(downloaddata._list_des_sessions_a_telecharger.Get(downloaddata._compteur_session_a_telecharger));
			downloaddata._compteur_session_a_telecharger = downloaddata._compteur_session_a_telecharger + 1;
			mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence(_texte_session()));
			_lecture_session(_n);
		} else if (downloaddata._erase_data_apres_donwload) {
			mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence("Erasing the ALFANO's memory"));
			_commandbluetooth = "ERASE_MEMORY";
			// The erase answer is a single byte, 0xFF when erased.
			_taille_de_la_reponse = 1;
			_envoi_commande(CMD_ERASE_MEMORY, 0, 0, 0, 0);
		} else {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Download finished"), false);
			_deconnection();
		}
		return "";
	}

	/**
	 * Numbering is 1-based only once _session_suivante has advanced the counter.
	 */
	public static String _texte_session() throws Exception {
		return "Session " + BA.NumberToString(downloaddata._compteur_session_a_telecharger) + "/" + BA.NumberToString(downloaddata._list_des_sessions_a_telecharger.getSize()) + " : ";
	}

	// asks the logger for the next bytes of the partial records or of the lap being downloaded (20 units at most)
	public static String _download_x_paquet_256_bytes() throws Exception {
		int _restant = downloaddata._nbre_de_byte_echantillon_a_telecharger - downloaddata._nbre_de_byte_echantillon_deja_telecharges;
		// Nothing left: no answer is awaited, and downloaddata's store step is called directly to
		// close the part in progress.
		if (_restant <= 0) {
			_taille_de_la_reponse = 0;
			if (_commandbluetooth.equals("FLASH_SECTOR_PARTIEL")) {
				downloaddata._enregistrement_des_partiel(mostCurrent.activityBA);
			} else {
				downloaddata._enregistrement_des_echantillons(mostCurrent.activityBA);
			}
			return "";
		}
		int _paquets = (int) Common.Min(20, (_restant + 255) / 256);
		_taille_de_la_reponse = _paquets * 257;
		// The current flash address is split into the three decomposition bytes that go as
		// parameters 1 to 3; parameter 4 is the unit count.
		downloaddata._decomposition_3_byte(mostCurrent.activityBA, downloaddata._adress_flash_en_cours_donwload);
		_envoi_commande(_commandbluetooth.equals("FLASH_SECTOR_PARTIEL") ? CMD_FLASH_SECTOR_PARTIEL : CMD_READ_EXT_FLASH_BLOCK, _byte1_decomposition, _byte2_decomposition, _byte3_decomposition, _paquets);
		return "";
	}

	/**
	 * Counts the bytes of the answer just received: with 0 already done, a 5140-byte answer (20 x
	 * 256 = 5120 data bytes) and 10000 to fetch, the bar shows 51 %.
	 */
	public static String _avancement() throws Exception {
		if (downloaddata._nbre_de_byte_echantillon_a_telecharger > 0) {
			mostCurrent._progressbardonwload.setProgress((int) ((downloaddata._nbre_de_byte_echantillon_deja_telecharges + _taille_de_la_reponse / 257 * 256) * 100.0 / downloaddata._nbre_de_byte_echantillon_a_telecharger));
		}
		return "";
	}

	/**
	 * Status text for the pit-in data of the current session.
	 */
	public static String _lbltelechargementencours_1() throws Exception {
		mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence(_texte_session() + "pit in"));
		return "";
	}

	/**
	 * Status text for the lap being fetched out of the session's lap count.
	 */
	public static String _lbltelechargementencours_2() throws Exception {
		mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence(_texte_session() + "lap " + BA.NumberToString(downloaddata._lap_en_cours) + "/" + BA.NumberToString(downloaddata._tableau_session[downloaddata._session_en_cours].Number_Lap_session)));
		return "";
	}

	/**
	 * Reset to 0 before showing, so a new session does not start from the old value.
	 */
	public static String _progressbardonwload_visible_true() throws Exception {
		mostCurrent._progressbardonwload.setProgress(0);
		mostCurrent._progressbardonwload.setVisible(true);
		return "";
	}

	public static String _progressbardonwload_visible_false() throws Exception {
		mostCurrent._progressbardonwload.setVisible(false);
		return "";
	}

	// closes the connection and returns to listdriver, which goes on to the next chosen logger
	public static String _deconnection() throws Exception {
		_astream.Close();
		listdriver._serial.Disconnect();
		main._menu = "download";
		if (!(main._menu_connection).equals("Analyse")) {
			main._menu = "fin Updater";
		}
		mostCurrent._activity.Finish();
		return "";
	}

	// ---- the ALFANO 6 tasks other than the download: update, settings, custom image ----

	// the update screen: one row per section (tracks, logos, languages, ALFANO 6 program, BOX12 program)
	public static String _ecran_update() throws Exception {
		mostCurrent._activity.LoadLayout("LayoutDownloadUpdate", mostCurrent.activityBA);
		// Title shows the firmware the app carries, as three numbers joined by dots.
		mostCurrent._labeltitre.setText(BA.ObjectToCharSequence("Firmware ALFANO 6 : " + BA.NumberToString(version._version_alfano6_c) + "." + BA.NumberToString(version._version_alfano6_d) + "." + BA.NumberToString(version._version_alfano6_u)));
		mostCurrent._labelinfo.setText(BA.ObjectToCharSequence(""));
		for (int _s = SECTION_TRACK; _s <= SECTION_BOX12; _s++) {
			_progressbar_section(_s).setProgress(0);
			_checkbox_section(_s).setText(BA.ObjectToCharSequence(""));
			_checkbox_section(_s).setChecked(false);
		}
		return "";
	}

	/**
	 * Only for sections 1 to 5; the image section has no row, and every caller branches on
	 * SECTION_IMAGE first.
	 */
	public static ProgressBarWrapper _progressbar_section(int _s) throws Exception {
		ProgressBarWrapper[] _p = {mostCurrent._progressbartrack, mostCurrent._progressbarlogo, mostCurrent._progressbarlangue, mostCurrent._progressbaralfano6, mostCurrent._progressbarbox12};
		return _p[_s - 1];
	}

	public static anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkbox_section(int _s) throws Exception {
		anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper[] _c = {mostCurrent._checkboxtrack, mostCurrent._checkboxlogo, mostCurrent._checkboxlangue, mostCurrent._checkboxalfano6, mostCurrent._checkboxbox12};
		return _c[_s - 1];
	}

	// the logger is identified: these tasks are for an ALFANO 6 only
	public static String _tache_alfano6() throws Exception {
		if (!version._type_chrono.equals("ALFANO 6")) {
			_message_fin(codedivers._wordandroidcsv(mostCurrent.activityBA, 665));
			return "";
		}
		if ((main._menu_connection).equals("Updater_ALFANO6")) {
			_commandbluetooth = "VERSIONS_UPDATE";
			// Versions answer: 5 little-endian 16-bit numbers and their XOR.
			_taille_de_la_reponse = 11;
			_envoi_commande(CMD_VERSIONS_UPDATE, 0, 0, 0, 0);
		} else if ((main._menu_connection).equals("DownloadSettings")) {
			mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence("Reading the settings"));
			_lecture_setting(1);
		} else if ((main._menu_connection).equals("Image_personnalise")) {
			// The image is prepared by downloadimagepersonnalise, and then sent as section 6 with
			// the same packet steps as the update sections.
			downloadimagepersonnalise._initialisation_image(mostCurrent.activityBA);
			downloadimagepersonnalise._nombre_paquet_total = downloadimagepersonnalise._nbre_paquet_256_image;
			downloadimagepersonnalise._nombre_de_paquet_deja_recu = 0;
			_progressbardonwload_visible_true();
			_debut_section(SECTION_IMAGE);
		} else if ((main._menu_connection).equals("DownloadAffichageCourse")) {
			_lecture_affichage_course(1);
		} else if ((main._menu_connection).equals("SendAffichageCourse")) {
			_envoi_affichage_course();
		}
		return "";
	}

	// settings: parts 1 to 4, each decoded by downloadsettings into listSetting (part 1 first: it creates the list)
	public static String _lecture_setting(int _n) throws Exception {
		_partie_setting = _n;
		_commandbluetooth = "LECTURE_SETTINGS";
		_taille_de_la_reponse = 257;
		_envoi_commande(CMD_LECTURE_SETTINGS, _n, 0, 0, 0);
		return "";
	}

	public static String _reception_setting() throws Exception {
		BA _ba = mostCurrent.activityBA;
		// A part number outside 1..4 decodes nothing.
		switch (_partie_setting) {
			case 1:
				downloadsettings._lecture_du_setting_dans_a6_part1(_ba);
				break;
			case 2:
				downloadsettings._lecture_du_setting_dans_a6_part2(_ba);
				break;
			case 3:
				downloadsettings._lecture_du_setting_dans_a6_part3(_ba);
				break;
			case 4:
				downloadsettings._lecture_du_setting_dans_a6_part4(_ba);
				break;
		}
		if (_partie_setting < 4) {
			_lecture_setting(_partie_setting + 1);
		} else {
			// After part 4 the number of settings in the list is shown, and the link is closed.
			mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence("Settings read: " + BA.NumberToString(downloadsettings._listsetting.getSize())));
			Common.ToastMessageShow(BA.ObjectToCharSequence("Settings read"), false);
			_deconnection();
		}
		return "";
	}

	// versions held by the logger: only the sections older than the app's are sent
	public static String _reception_versions() throws Exception {
		// The two-byte numbers sit at offsets 0, 2, 4, 6 and 8 of the answer;
		// downloadupdatealfano6 leaves each one in _calcul. A section is queued only when the
		// logger's version is lower than the app's: 41 against 42 is sent, 42 or more is marked up
		// to date.
		BA _ba = mostCurrent.activityBA;
		int[] _recu = new int[6];
		int[] _app = {0, version._version_alfano6_track, version._version_alfano6_logo, version._version_alfano6_langue, version._version_alfano6_alfano6, version._version_alfano6_box12};
		downloadupdatealfano6._list_section_a_updater.Initialize();
		for (int _s = SECTION_TRACK; _s <= SECTION_BOX12; _s++) {
			downloadupdatealfano6._reconstitution_2_byte(_ba, 2 * (_s - 1));
			_recu[_s] = downloadupdatealfano6._calcul;
			if (_recu[_s] < _app[_s]) {
				downloadupdatealfano6._list_section_a_updater.Add(_s);
			} else {
				_checkbox_section(_s).setText(BA.ObjectToCharSequence("Up to date"));
				_checkbox_section(_s).setChecked(true);
				_progressbar_section(_s).setProgress(100);
			}
		}
		downloadupdatealfano6._version_recu_track = _recu[SECTION_TRACK];
		downloadupdatealfano6._version_recu_logo = _recu[SECTION_LOGO];
		downloadupdatealfano6._version_recu_langue = _recu[SECTION_LANGUE];
		downloadupdatealfano6._version_recu_prgm_alfano6 = _recu[SECTION_ALFANO6];
		downloadupdatealfano6._version_recu_prgm_box12 = _recu[SECTION_BOX12];
		if (downloadupdatealfano6._list_section_a_updater.getSize() == 0) {
			// Nothing to send: message 188, then the link closes.
			_message_fin(codedivers._wordandroidcsv(_ba, 188));
		} else {
			_preparation_update();
		}
		return "";
	}

	// downloadupdatealfano6 prepares the sections (packet counts, check bytes, number of tracks), then they go in order
	public static void _preparation_update() throws Exception {
		ResumableSub_preparation_update rsub = new ResumableSub_preparation_update(null);
		rsub.resume(processBA, null);
	}

	/**
	 * State 0 starts the preparation; state 1 checks every 10 ms for its end, then sums the
	 * packets of every queued section and sends the first one.
	 */
	public static class ResumableSub_preparation_update extends BA.ResumableSub {
		public ResumableSub_preparation_update(b4a.ALFANO_6.bluetooth parent) {
			this.parent = parent;
		}

		b4a.ALFANO_6.bluetooth parent;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						// Cleared first, so a nonzero value can only come from this preparation.
						downloadupdatealfano6._nbre_paquet_256_prgm_box12 = 0;
						downloadupdatealfano6._initialisation_update(mostCurrent.activityBA);
						break;
					case 1:
						// the preparation ends with the BOX12 program
						if (downloadupdatealfano6._nbre_paquet_256_prgm_box12 == 0) {
							this.state = 1;
							Common.Sleep(processBA, this, 10);
							return;
						}
						this.state = -1;
						Common.ProgressDialogHide();
						downloadupdatealfano6._nombre_paquet_total = 0;
						for (int _i = 0; _i <= downloadupdatealfano6._list_section_a_updater.getSize() - 1; _i++) {
							downloadupdatealfano6._nombre_paquet_total = downloadupdatealfano6._nombre_paquet_total + _nbre_paquet((int) BA.ObjectToNumber(downloadupdatealfano6._list_section_a_updater.Get(_i)));
						}
						downloadupdatealfano6._nombre_de_paquet_deja_recu = 0;
						// Start time for the speed shown by _avancement_section.
						downloadupdatealfano6._timebaurate = anywheresoftware.b4a.keywords.DateTime.getNow();
						_index_section = 0;
						_section_suivante_update();
						break;
				}
			}
		}
	}

	/**
	 * Packets of a section, by section number; index 0 is unused and SECTION_IMAGE reads
	 * downloadimagepersonnalise.
	 */
	public static int _nbre_paquet(int _s) throws Exception {
		int[] _n = {0, downloadupdatealfano6._nbre_paquet_256_track, downloadupdatealfano6._nbre_paquet_256_logo, downloadupdatealfano6._nbre_paquet_256_language, downloadupdatealfano6._nbre_paquet_256_prgm_alfano6, downloadupdatealfano6._nbre_paquet_256_prgm_box12, downloadimagepersonnalise._nbre_paquet_256_image};
		return _n[_s];
	}

	/**
	 * Size of the last, shorter packet, indexed the same way.
	 */
	public static int _taille_dernier_paquet(int _s) throws Exception {
		int[] _n = {0, downloadupdatealfano6._taille_dernier_paquet_track, downloadupdatealfano6._taille_dernier_paquet_logo, downloadupdatealfano6._taille_dernier_paquet_language, downloadupdatealfano6._taille_dernier_paquet_prgm_alfano6, downloadupdatealfano6._taille_dernier_paquet_prgm_box12, downloadimagepersonnalise._taille_dernier_paquet_image};
		return _n[_s];
	}

	// the asset of each update section (the demo ones in demo mode), as downloadupdatealfano6 reads them
	public static String _fichier_asset_section(int _s) throws Exception {
		boolean _demo = (main._mode_demo).equals("demo");
		switch (_s) {
			case SECTION_TRACK:
				return "track_total_compatible_v42.bin";
			case SECTION_LOGO:
				return _demo ? "logo_ALFANO6_Demo.bin" : "logo_ALFANO6.bin";
			case SECTION_LANGUE:
				return _demo ? "languages_ALFANO6_Demo.bin" : "languages_ALFANO6.bin";
			case SECTION_ALFANO6:
				return _demo ? "ALFANO6_Demo.bin" : "ALFANO6_7v32.bin";
			default:
				return "BOX12_7v32.bin";
		}
	}

	/**
	 * Called after each finished section; when the queue is done, message 409 is shown and the
	 * link closes.
	 */
	public static String _section_suivante_update() throws Exception {
		if (_index_section < downloadupdatealfano6._list_section_a_updater.getSize()) {
			int _s = (int) BA.ObjectToNumber(downloadupdatealfano6._list_section_a_updater.Get(_index_section));
			_index_section = _index_section + 1;
			_debut_section(_s);
		} else {
			_message_fin(codedivers._wordandroidcsv(mostCurrent.activityBA, 409));
		}
		return "";
	}

	// announces a section: [1] section, [2..4] size, [5..6] packets, [7..8] size of the last packet, [9..10] version,
	// then the number of tracks [11..12] or the place [11..13] and value [14] of the program's check byte
	public static String _debut_section(int _s) throws Exception {
		int[] _version_section = {0, version._version_alfano6_track, version._version_alfano6_logo, version._version_alfano6_langue, version._version_alfano6_alfano6, version._version_alfano6_box12, 0};
		_section_en_cours = _s;
		_paquet_en_cours = 0;
		_nbre_paquet_section = _nbre_paquet(_s);
		_taille_dernier_paquet_section = _taille_dernier_paquet(_s);
		if (_s == SECTION_IMAGE) {
			_fichier_section = downloadimagepersonnalise._fichier_bin;
		} else {
			_fichier_section = downloadupdatealfano6._readfile(mostCurrent.activityBA, Common.File.getDirAssets(), _fichier_asset_section(_s));
			_checkbox_section(_s).setText(BA.ObjectToCharSequence("In progress... \t0 %"));
		}
		java.util.Arrays.fill(_buffer_out_258, (byte) 0);
		_buffer_out_258[0] = (byte) CMD_DEBUT_SECTION;
		_buffer_out_258[1] = (byte) _s;
		// The size takes 3 bytes: a 200000-byte file gives 0x40, 0x0D, 0x03 in bytes 2 to 4.
		_decomposition(_fichier_section.length, 2, 3);
		_decomposition(_nbre_paquet_section, 5, 2);
		_decomposition(_taille_dernier_paquet_section, 7, 2);
		_decomposition(_version_section[_s], 9, 2);
		if (_s == SECTION_TRACK) {
			_decomposition(downloadupdatealfano6._nombre_total_de_circuits_editees_db1, 11, 2);
		} else if (_s == SECTION_ALFANO6) {
			_decomposition(downloadupdatealfano6._emplacement_byte_check_firmware_alfano6, 11, 3);
			_buffer_out_258[14] = downloadupdatealfano6._byte_check_firmware_alfano6;
		} else if (_s == SECTION_BOX12) {
			_decomposition(downloadupdatealfano6._emplacement_byte_check_firmware_box12, 11, 3);
			_buffer_out_258[14] = downloadupdatealfano6._byte_check_firmware_box12;
		}
		// The answer is one byte; 0xFF lets _reponse_alfano send packet 1.
		_commandbluetooth = "DEBUT_SECTION";
		_taille_de_la_reponse = 1;
		_calcul_xor_send_258();
		return "";
	}

	// value into _buffer_out_258 from byte `at`, `bytes` bytes, low byte first
	public static String _decomposition(int _value, int _at, int _bytes) throws Exception {
		for (int _i = 0; _i <= _bytes - 1; _i++) {
			_buffer_out_258[_at + _i] = (byte) Bit.And(Bit.UnsignedShiftRight(_value, 8 * _i), 255);
		}
		return "";
	}

	// packet n of the section: (buffer size - 4) bytes of the file from (n-1) x that size, the last one shorter
	public static String _envoi_paquet_suivant() throws Exception {
		int _charge = _buffer_out_5124.length - 4;
		_paquet_en_cours = _paquet_en_cours + 1;
		int _taille = _charge;
		if (_paquet_en_cours == _nbre_paquet_section) {
			_taille = _taille_dernier_paquet_section;
		}
		java.util.Arrays.fill(_buffer_out_5124, (byte) 0);
		_buffer_out_5124[0] = (byte) CMD_PAQUET;
		// The packet number is split low byte first: packet 300 gives 44 then 1.
		_buffer_out_5124[1] = (byte) Bit.And(_paquet_en_cours, 255);
		_buffer_out_5124[2] = (byte) Bit.And(Bit.ShiftRight(_paquet_en_cours, 8), 255);
		for (int _i = 0; _i <= _taille - 1; _i++) {
			_buffer_out_5124[3 + _i] = _fichier_section[(_paquet_en_cours - 1) * _charge + _i];
		}
		// XOR of bytes 0..5122 into byte 5123, which starts at 0 from the fill.
		for (int _i = 0; _i <= _buffer_out_5124.length - 2; _i++) {
			_buffer_out_5124[_buffer_out_5124.length - 1] = (byte) Bit.Xor(_buffer_out_5124[_buffer_out_5124.length - 1], _buffer_out_5124[_i]);
		}
		_commandbluetooth = "PAQUET";
		_taille_de_la_reponse = 1;
		// A new packet restarts the retry and receive counts; a resend in _reception_accuse_paquet
		// does not reset the retries.
		_tentative_reconnection = 0;
		_compteurbytereception = 0;
		_astream.Write(_buffer_out_5124);
		return "";
	}

	// 0xFF: the packet is kept (after the last one: the section is stored); 0x00: bad XOR, sent again up to 3 times;
	// other: the logger refuses the section
	public static String _reception_accuse_paquet() throws Exception {
		BA _ba = mostCurrent.activityBA;
		// 0x00 asks for the same packet again; the third one ends the connection.
		if (_tampon[0] == 0) {
			_tentative_reconnection = _tentative_reconnection + 1;
			Common.LogImpl("6100004", "packet " + BA.NumberToString(_paquet_en_cours) + " refused, try " + BA.NumberToString(_tentative_reconnection), 0);
			if (_tentative_reconnection < 3) {
				// The stored packet goes out again unchanged, as its XOR is still in place.
				_compteurbytereception = 0;
				_astream.Write(_buffer_out_5124);
			} else {
				Common.ToastMessageShow(BA.ObjectToCharSequence("Communication error"), true);
				_deconnection();
			}
			return "";
		}
		// Neither 0 nor 0xFF: message 214, then the link closes.
		if (_tampon[0] != -1) {
			_message_fin(codedivers._wordandroidcsv(_ba, 214));
			return "";
		}
		_avancement_section();
		// More packets: the next goes out. After the last one, the image ends the session, while
		// an update section is ticked and the next section starts.
		if (_paquet_en_cours < _nbre_paquet_section) {
			_envoi_paquet_suivant();
		} else if (_section_en_cours == SECTION_IMAGE) {
			mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence("Custom image sent"));
			Common.ToastMessageShow(BA.ObjectToCharSequence("Custom image sent"), false);
			_deconnection();
		} else {
			_checkbox_section(_section_en_cours).setText(BA.ObjectToCharSequence("Done 100%"));
			_checkbox_section(_section_en_cours).setChecked(true);
			_section_suivante_update();
		}
		return "";
	}

	/**
	 * Percent of the section: packet 3 of 8 gives 37.
	 */
	public static String _avancement_section() throws Exception {
		int _pourcent = (int) (_paquet_en_cours * 100.0 / _nbre_paquet_section);
		if (_section_en_cours == SECTION_IMAGE) {
			downloadimagepersonnalise._nombre_de_paquet_deja_recu = _paquet_en_cours;
			mostCurrent._progressbardonwload.setProgress(_pourcent);
			mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence("Packet " + BA.NumberToString(_paquet_en_cours) + "/" + BA.NumberToString(downloadimagepersonnalise._nombre_paquet_total)));
			return "";
		}
		// The update counts packets across all sections for the "n/total" text; the image keeps
		// its own counter.
		downloadupdatealfano6._nombre_de_paquet_deja_recu = downloadupdatealfano6._nombre_de_paquet_deja_recu + 1;
		_progressbar_section(_section_en_cours).setProgress(_pourcent);
		_checkbox_section(_section_en_cours).setText(BA.ObjectToCharSequence("In progress... \t" + BA.NumberToString(_pourcent) + " %"));
		long _duree = anywheresoftware.b4a.keywords.DateTime.getNow() - downloadupdatealfano6._timebaurate;
		if (_duree > 0) {
			// A packet's bits over the milliseconds since the last one, that is kbit/s: 5124 x 8 =
			// 40992 bits in 400 ms show as 102.48.
			downloadupdatealfano6._baudrate = (float) (_buffer_out_5124.length * 8.0 / _duree);
			mostCurrent._labelinfo.setText(BA.ObjectToCharSequence(Common.NumberFormat(downloadupdatealfano6._baudrate, 0, 2) + " Kb/s  " + BA.NumberToString(downloadupdatealfano6._nombre_de_paquet_deja_recu) + "/" + BA.NumberToString(downloadupdatealfano6._nombre_paquet_total)));
		}
		// Restarted after every packet, so the rate is per packet and not an average.
		downloadupdatealfano6._timebaurate = anywheresoftware.b4a.keywords.DateTime.getNow();
		return "";
	}

	// a message for the user (title: the logger's model); the connection closes once it is read
	public static void _message_fin(String _texte) throws Exception {
		ResumableSub_message_fin rsub = new ResumableSub_message_fin(null, _texte);
		rsub.resume(processBA, null);
	}

	/**
	 * State 0 shows the message and waits for msgbox_result; state 1 takes the answer and closes
	 * the link.
	 */
	public static class ResumableSub_message_fin extends BA.ResumableSub {
		public ResumableSub_message_fin(b4a.ALFANO_6.bluetooth parent, String _texte) {
			this.parent = parent;
			this._texte = _texte;
		}

		b4a.ALFANO_6.bluetooth parent;
		String _texte;
		int _result = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						this.state = 1;
						// The logger's model from version._type_chrono is the title of the
						// message.
						Common.MsgboxAsync(BA.ObjectToCharSequence(_texte), BA.ObjectToCharSequence(version._type_chrono), processBA);
						Common.WaitFor("msgbox_result", processBA, this, null);
						return;
					case 1:
						this.state = -1;
						_result = (Integer) result[0];
						_deconnection();
						break;
				}
			}
		}
	}

	// ---- race displays: the names and pages 2..5 read through downloadaffichagecourse; a page sent ----
	// 0x2B [1]=block: 128 B (+ XOR) of the logger's EEPROM; block 6 = the page names (page p: name at 13+16p, its
	// length at 28+16p, 0xFF = none), block 5+p = page p (block count, then 6 B a block: 0, LCD position u16, block id
	// u16, 78). 0x2A = gestionaffichagecourse's 133 bytes: [1]=block 5+p, [4]=128, [5..132] the page; 1 B 0xFF = written
	public static final int CMD_EEPROM_AFFICHAGE_COURSE = 0x2A, CMD_LECTURE_AFFICHAGE_COURSE = 0x2B;
	public static int _page_affichage_course = 0;

	// "page 1" = the block of the names, then pages 2 to 5
	public static String _lecture_affichage_course(int _page) throws Exception {
		_page_affichage_course = _page;
		_commandbluetooth = _page == 1 ? "NAME_AFFICHAGE_COURSE" : "LECTURE_AFFICHAGE_COURSE";
		_taille_de_la_reponse = 129;
		mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 262) + " " + BA.NumberToString(_page)));
		_envoi_commande(CMD_LECTURE_AFFICHAGE_COURSE, 5 + _page, 0, 0, 128);
		return "";
	}

	// the page built by gestionaffichagecourse goes as it is, its XOR at the end of the 258 bytes
	public static String _envoi_affichage_course() throws Exception {
		java.util.Arrays.fill(_buffer_out_258, (byte) 0);
		for (int _i = 0; _i <= gestionaffichagecourse._eeprom_affichage_course.length - 1; _i++) {
			_buffer_out_258[_i] = gestionaffichagecourse._eeprom_affichage_course[_i];
		}
		// Byte 1 holds block 5 + p, so block 7 is shown as page 2.
		mostCurrent._lbltelechargementencours.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 262) + " " + BA.NumberToString(_buffer_out_258[1] - 5)));
		_commandbluetooth = "EEPROM_AFFICHAGE_COURSE";
		_taille_de_la_reponse = 1;
		_calcul_xor_send_258();
		return "";
	}

	public static String _reception_affichage_course() throws Exception {
		BA _ba = mostCurrent.activityBA;
		// A send waits for one byte, 0xFF when written; reads go on through the pages.
		if ((_commandbluetooth).equals("EEPROM_AFFICHAGE_COURSE")) {
			_fin_affichage_course(_tampon[0] == -1 ? "Race display sent" : "Race display not sent");
			return "";
		}
		// Each page is decoded by its own downloadaffichagecourse sub; page 5 ends the reading.
		switch (_page_affichage_course) {
			case 1:
				downloadaffichagecourse._lecture_affichage_course_name(_ba);
				break;
			case 2:
				downloadaffichagecourse._lecture_affichage_course_a6_2(_ba);
				break;
			case 3:
				downloadaffichagecourse._lecture_affichage_course_a6_3(_ba);
				break;
			case 4:
				downloadaffichagecourse._lecture_affichage_course_a6_4(_ba);
				break;
			case 5:
				downloadaffichagecourse._lecture_affichage_course_a6_5(_ba);
				break;
		}
		if (_page_affichage_course < 5) {
			_lecture_affichage_course(_page_affichage_course + 1);
		} else {
			_fin_affichage_course("Race displays read");
		}
		return "";
	}

	// back to listdriver as after a download: its housekeeping deletes provisoire_Affichage_Course.csv
	public static String _fin_affichage_course(String _texte) throws Exception {
		Common.ToastMessageShow(BA.ObjectToCharSequence(_texte), false);
		_deconnection();
		main._menu = "download";
		return "";
	}

	/**
	 * The activity globals: fresh wrappers for every view, filled by LoadLayout, and an empty
	 * ticked list for each new instance.
	 */
	public static String _globals() throws Exception {
		mostCurrent._buttondonwload = new ButtonWrapper();
		mostCurrent._buttondonwloadall = new ButtonWrapper();
		mostCurrent._buttondonwloadallerase = new ButtonWrapper();
		mostCurrent._buttonretour = new ButtonWrapper();
		mostCurrent._imageviewalfano = new ImageViewWrapper();
		mostCurrent._labelcategorie = new LabelWrapper();
		mostCurrent._labeldate = new LabelWrapper();
		mostCurrent._labeldriver = new LabelWrapper();
		mostCurrent._labellap = new LabelWrapper();
		mostCurrent._labeltesttype = new LabelWrapper();
		mostCurrent._labeltitre = new LabelWrapper();
		mostCurrent._labeltrack = new LabelWrapper();
		mostCurrent._lbltelechargementencours = new LabelWrapper();
		mostCurrent._paneldownload = new PanelWrapper();
		mostCurrent._panelsetup = new PanelWrapper();
		mostCurrent._paneltyperace = new PanelWrapper();
		mostCurrent._progressbardonwload = new ProgressBarWrapper();
		mostCurrent._scrollviewsessions = new anywheresoftware.b4a.objects.ScrollViewWrapper();
		mostCurrent._checkboxtrack = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._checkboxlogo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._checkboxlangue = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._checkboxalfano6 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._checkboxbox12 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
		mostCurrent._progressbartrack = new ProgressBarWrapper();
		mostCurrent._progressbarlogo = new ProgressBarWrapper();
		mostCurrent._progressbarlangue = new ProgressBarWrapper();
		mostCurrent._progressbaralfano6 = new ProgressBarWrapper();
		mostCurrent._progressbarbox12 = new ProgressBarWrapper();
		mostCurrent._labelinfo = new LabelWrapper();
		_sessions_selectionnees.Initialize();
		return "";
	}

	/**
	 * Process globals, run once through main's initializer: both request buffers get their fixed
	 * sizes here, and the protocol state starts empty.
	 */
	public static String _process_globals() throws Exception {
		_astream = new AsyncStreams();
		_tampon = new byte[0];
		_buffer_out_5124 = new byte[5124];
		_buffer_out_258 = new byte[258];
		_commandbluetooth = "";
		_password_adsgps = "";
		_taille_de_la_reponse = 0;
		_tentative_reconnection = 0;
		_version_recu = 0;
		_compteurbytereception = 0;
		_serial_alfano = 0;
		_nombre_de_sessions = 0;
		_mode_bluetooth = "";
		_liste_sessions_alfano = new anywheresoftware.b4a.objects.collections.List();
		_liste_sessions_alfano.Initialize();
		_sessions_selectionnees = new anywheresoftware.b4a.objects.collections.List();
		_sessions_selectionnees.Initialize();
		_partie_setting = 0;
		_section_en_cours = 0;
		_index_section = 0;
		_paquet_en_cours = 0;
		_nbre_paquet_section = 0;
		_taille_dernier_paquet_section = 0;
		_fichier_section = new byte[0];
		_page_affichage_course = 0;
		return "";
	}

	/**
	 * Posted by later onResume calls; it raises activity_resume only if the instance it was made
	 * for is still the current one.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			bluetooth current = bluetooth.mostCurrent;
			if (current != null && current == activity.get()) {
				bluetooth.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (bluetooth) Resume **");
				if (current == bluetooth.mostCurrent) {
					bluetooth.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
				}
			}
		}
	}

	/**
	 * Raises activity_keypress either at once (runDirectly) or posted (run). Only a False answer
	 * lets the key go on: for back it finishes the activity, for other keys onKeyDown falls back
	 * to Android's handling.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			boolean handled = false;
			Boolean consumed = (Boolean) bluetooth.processBA.raiseEvent2(bluetooth.this._activity, false, "activity_keypress",
					false, keyCode);
			if (consumed != null && !consumed) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					bluetooth.this.finish();
					handled = true;
				}
			} else {
				handled = true;
			}
			return handled;
		}
	}

	/**
	 * Raises "<eventname>_click" with the item's title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			bluetooth.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes the layout at its measured
	 * size and calls afterFirstLayout, once, unless a newer instance is gone.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (!bluetooth.afterFirstLayout && bluetooth.mostCurrent != null) {
				if (bluetooth.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					bluetooth.mostCurrent.layout.getLayoutParams().height = bluetooth.mostCurrent.layout.getHeight();
					bluetooth.mostCurrent.layout.getLayoutParams().width = bluetooth.mostCurrent.layout.getWidth();
					bluetooth.afterFirstLayout = true;
					bluetooth.mostCurrent.afterFirstLayout();
				}
			}
		}
	}
}
