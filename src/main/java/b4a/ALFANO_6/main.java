/*
 * Main menu activity that also starts the event runtime for the whole app. onCreate builds the
 * process-wide BA once, installs a fullscreen layout and lets WaitForLayout poll until that layout
 * has a size. afterFirstLayout then creates the activity BA, runs every module's process globals
 * and this instance's globals, and raises activity_create and activity_resume. Lifecycle, key,
 * menu and permission callbacks first offer the call to a named hook, then raise the matching
 * event through processBA. Each menu button opens an async list and records its name in
 * _liste_affichee, so _inputlist_result can send the chosen index to the right screen.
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
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class main extends Activity implements B4AActivity{
	/**
	 * Instance treated as current. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. The static event subs dereference it, so they must run only while
	 * an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout, so afterFirstLayout runs
	 * once per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed on
	 * as firstTime, so _chargement_des_fichiers runs only on that first create.
	 */
	static boolean isFirst = true;
    /**
     * Set before the module calls in initializeProcessGlobals, so later creates skip them, even if
     * one of those calls threw.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process, by the first onCreate; every event of this activity is raised
	 * through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final  boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so only one main stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked running and
     * leaves mostCurrent set.
     */
    public static boolean dontPause;
	/**
	 * Cached result of the sub lookup; null means it has not been checked yet, so subExists runs
	 * at most once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	public Common __c = null;
	public static saveparametre._configuration_ _configuration = null;
	public static float _scale = 0f;
	public static String _menu = "";
	public static String _menu_connection = "";
	public static String _type_connection = "";
	public static String _mode_demo = "";
	public static String _name_driver = "";
	public static String _adressbluetooth = "";
	public static int _newperipherique = 0;
	public static List _liste_type_de_course = null;
	public static List _liste_categorie = null;
	public static List _liste_classeur_championnat = null;
	public static RuntimePermissions _rp = null;
	public static anywheresoftware.b4a.net.FTPWrapper _ftp_tracking = null;
	/**
	 * Name of the list dialog now open ("analyse", "settings", "circuit" or "communicate"). It is
	 * set just before each InputListAsync and read by _inputlist_result to decide what the
	 * returned index means.
	 */
	public static String _liste_affichee = "";
	/**
	 * Rebuilt each time "Edit a track" is chosen; the dialog index is looked up in this same
	 * sorted list.
	 */
	public static List _liste_circuits = null;
	public ButtonWrapper _buttonanalyse = null;
	public ButtonWrapper _buttoncommunicate = null;
	public ButtonWrapper _buttoninfo = null;
	public ButtonWrapper _buttonsettings = null;
	public ImageViewWrapper _imageview1 = null;
	public LabelWrapper _labelnfc = null;
	public LabelWrapper _labelversion = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first creation in the process builds processBA and reads the device density. Later
		// creations instead finish a leftover paused instance that is not this one.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.main");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		// Kept paused until afterFirstLayout or a ResumeMessage clears it, so no resume work runs
		// before the layout exists.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, or Android refuses the
		// request.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Drops the previous instance's activity BA until afterFirstLayout installs this one's.
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// When the starter helper returns true, the layout poll is scheduled here 5 ms later;
		// otherwise this method does not schedule it.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// An instance replaced while its layout was being measured does nothing.
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.main");
			processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			// View ids restart from 0 for the views this instance creates.
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst) {
					processBA.raiseEvent2(null, true, "SHELL", false);
				}
				processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.main", processBA, activityBA,
						_activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// The order matters: _globals creates the view wrappers that _activity_create writes
			// to, for example _labelversion, so swapping these calls would leave that field null.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
			processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			isFirst = false;
			// Checked again because the activity_create handler may have made another instance
			// current. Resume is raised only if this one still is.
			if (this == mostCurrent) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (main) Resume **");
				processBA.raiseEvent(null, "activity_resume");
				if (Build.VERSION.SDK_INT >= 11) {
					try {
						// Called by reflection on API 11 and above, so the options menu is rebuilt
						// with any items added during activity_create.
						Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first add. Duplicates are kept, and each becomes its own menu
		// entry.
		if (menuItems == null) {
			menuItems = new ArrayList<>();
		}
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean handled = false;
		super.onCreateOptionsMenu(menu);
		try {
			// The action bar home button is enabled only when the app defines the click sub.
			// Reflection failures are printed and otherwise ignored.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that handles the menu takes precedence, and menuItems is then not added. With no
		// hook and no items this returns false, so no menu is shown.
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
							// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes to the action
							// bar only if it fits.
							MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The event name is lower-cased with BA.cul, so an item with event name "Save"
				// raises "save_click".
				menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
			}
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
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
		// Returns true whatever the hook does, so the menu is always displayed.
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

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// A hook returning true marks the key as handled, and the keypress sub is skipped.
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
					// On this path the back key is reported handled at once, before the sub has
					// run. If the sub returns false, HandleKeyDelayed finishes the activity
					// itself.
					return handled;
				}
				// When runDirectly returns false, the key falls through to the default Activity
				// handling.
				if (new HandleKeyDelayed().runDirectly(keyCode)) {
					return handled;
				}
			}
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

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
				// A null result or true consumes the key; only an explicit false passes it to
				// super.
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
		// Replaces the stored intent, so getIntent returns the newest one.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the current instance with an initialized _activity handles the pause, so pauses of
		// stale instances are ignored.
		if (_activity != null && this == mostCurrent) {
			Msgbox.dismiss(true);
			if (!dontPause) {
				BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			} else {
				BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
			}
			if (mostCurrent != null) {
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			}
			if (!dontPause) {
				processBA.setActivityPaused(true);
				mostCurrent = null;
			}
			// An instance that pauses without finishing is remembered, so a later onCreate can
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

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// activityBA is null on the first resume, because afterFirstLayout raises that resume
		// itself. Later resumes post a ResumeMessage, so the event runs after this callback
		// returns.
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// processBA receives the full intent, while the hook gets only the two codes.
		processBA.onActivityResult(requestCode, resultCode, intent);
		processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int index = 0; index < permissions.length; index++) {
			// A grant result of 0 is PackageManager.PERMISSION_GRANTED. Two requested permissions
			// therefore raise two events, such as (name, true) and (name, false).
			Object[] eventArgs = {permissions[index], grantResults[index] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
		}
	}

	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			processGlobalsRun = true;
			try {
				// The calls run in a fixed order, with this module first. An exception from any of
				// them is rethrown as a RuntimeException.
				main._process_globals();
				codedivers._process_globals();
				saveparametre._process_globals();
				version._process_globals();
				choixsession._process_globals();
				calcul_session_et_graphe._process_globals();
				disposition_graphique._process_globals();
				accmoteur._process_globals();
				analysepartielsdelasession._process_globals();
				comparelap._process_globals();
				minmax._process_globals();
				plagerpm._process_globals();
				portionavg._process_globals();
				reglagecourbe._process_globals();
				maps._process_globals();
				tableaumaps._process_globals();
				googlemapview._process_globals();
				csvsession._process_globals();
				gestion_partiel._process_globals();
				visualdatav2generalsetup._process_globals();
				listdriver._process_globals();
				downloaddata._process_globals();
				bluetooth._process_globals();
				photopilote._process_globals();
				downloadupdateadsgps._process_globals();
				downloadupdateproiiievo._process_globals();
				trackalfano._process_globals();
				googlemapearth._process_globals();
				modifiercircuit._process_globals();
				archivage._process_globals();
				serveur._process_globals();
				recuperationserveur._process_globals();
				gestionaffichagecourse._process_globals();
				downloadaffichagecourse._process_globals();
				downloadsettings._process_globals();
				downloadimagepersonnalise._process_globals();
				downloadupdatealfano6._process_globals();
				courbe._process_globals();
				produit._process_globals();
				sendaffichagecourse._process_globals();
				starter._process_globals();
				creationclasseur._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static String _activity_create(boolean firstTime) throws Exception {
		mostCurrent._activity.LoadLayout("LayoutMenuPrincipal", mostCurrent.activityBA);
		// For example, if the three version values are 6, 1 and 2, the label reads "ALFANO 6
		// V6.12". There is a dot only after the first number.
		mostCurrent._labelversion.setText(BA.ObjectToCharSequence("ALFANO 6  V" + BA.NumberToString(version._version_alfano6_c) + "."
				+ BA.NumberToString(version._version_alfano6_d) + BA.NumberToString(version._version_alfano6_u)));
		// Files are loaded only on the first create of the process, not when the activity is
		// recreated.
		if (firstTime) {
			_chargement_des_fichiers();
		}
		return "";
	}

	public static String _activity_pause(boolean userClosed) throws Exception {
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	// Loads the configuration (created in the phone's language on the first start) and the lists that the other
	// screens read, creating the files that nothing else creates.
	public static String _chargement_des_fichiers() throws Exception {
		// Root of the app's external folder; the configuration file lives in its "configuration"
		// subfolder instead.
		String dir = _rp.GetSafeDirDefaultExternal("");
		if (Common.File.Exists(_rp.GetSafeDirDefaultExternal("configuration"), "configuration_en_cours.csv")) {
			saveparametre._charge_configuration(mostCurrent.activityBA);
		} else {
			saveparametre._detection_language(mostCurrent.activityBA);
			saveparametre._creation_configuration(mostCurrent.activityBA);
		}
		if (!Common.File.Exists(dir, "association_libelle_canaux.csv")) {
			// Empty files are created so the ReadList calls below always find their file.
			Common.File.WriteString(dir, "association_libelle_canaux.csv", "");
		}
		if (!Common.File.Exists(dir, "Liste_championnat.csv")) {
			Common.File.WriteString(dir, "Liste_championnat.csv", "");
		}
		if (!Common.File.Exists(dir, "Liste_type_de_course.csv")) {
			Common.File.WriteString(dir, "Liste_type_de_course.csv", "");
		}
		if (!Common.File.Exists(dir, "Classeur_en_cours.csv")) {
			// The default is one CSV row of nine fields: "Classeur", seven empty fields, then "0".
			Common.File.WriteString(dir, "Classeur_en_cours.csv", "Classeur,,,,,,,,0");
		}
		// ReadList gives one entry per line, while LoadCSV gives one String array per row, split
		// on commas.
		_liste_categorie = Common.File.ReadList(dir, "Liste_championnat.csv");
		_liste_type_de_course = Common.File.ReadList(dir, "Liste_type_de_course.csv");
		_liste_classeur_championnat = anywheresoftware.b4a.objects.StringUtils.LoadCSV(dir, "Classeur_en_cours.csv",
				BA.ObjectToChar(","));
		return "";
	}

	public static String _buttoninfo_click() throws Exception {
		Common.StartActivity(processBA, produit.getObject());
		return "";
	}

	// Analyse: choose downloaded sessions, load them, then choose the analysis screen.
	public static String _buttonanalyse_click() throws Exception {
		List dossiers = new List();
		dossiers.Initialize();
		List fichiers = Common.File.ListFiles(_rp.GetSafeDirDefaultExternal(""));
		for (int i = 0; i <= fichiers.getSize() - 1; i++) {
			String nom = BA.ObjectToString(fichiers.Get(i));
			// Keeps session entries and leaves out their .zip archives.
			if (nom.startsWith("ALFANO6_LAP_SN") && !nom.endsWith(".zip")) {
				dossiers.Add(nom);
			}
		}
		dossiers.Sort(true);
		if (dossiers.getSize() == 0) {
			Common.MsgboxAsync(BA.ObjectToCharSequence("No session"), BA.ObjectToCharSequence("Analyse"), processBA);
			return "";
		}
		// Returns the indices picked in the sorted list; an empty list means nothing was chosen.
		List choix = Common.InputMultiList(dossiers, BA.ObjectToCharSequence("Sessions"), mostCurrent.activityBA);
		if (choix.getSize() == 0) {
			return "";
		}
		List sessions = new List();
		sessions.Initialize();
		for (int i = 0; i <= choix.getSize() - 1; i++) {
			sessions.Add(dossiers.Get((int) BA.ObjectToNumber(choix.Get(i))));
		}
		// Sessions are loaded before the screen list is shown, because _ouverture_analyse reads
		// choixsession._session_commune.
		choixsession._chargement_des_sessions(mostCurrent.activityBA, sessions);
		List l = new List();
		l.Initialize();
		// Position matters: the label at index i opens ecrans[i] in _ouverture_analyse, so both
		// lists must keep the same order.
		l.AddAll(Common.ArrayToList(new Object[]{"Acceleration", "Laps and partials", "Compare laps", "Min / Max",
				"RPM ranges", "Portion average", "Maps", "Google Maps", "CSV export", "Edit partials", "Set-up sheet",
				"Curve channels"}));
		_liste_affichee = "analyse";
		// The choice comes back through _inputlist_result, routed by _liste_affichee.
		Common.InputListAsync(l, BA.ObjectToCharSequence("Analyse"), -1, processBA, true);
		return "";
	}

	// Starts the chosen analysis screen with what it needs from its caller: the whole current lap of session 0
	// (in samples, or in metres for portionavg in distance mode).
	public static String _ouverture_analyse(int index) throws Exception {
		// lap_en_cours counts from 1, so lap 1 reads element 0.
		choixsession._lap_ lap = (choixsession._lap_) choixsession._session_commune.liste_des_tours_totals
				.Get(choixsession._session_commune.lap_en_cours - 1);
		minmax._value_start = 1;
		// The range runs from 1 to size minus 1; for 500 samples it is 1..499.
		minmax._value_end = lap.echantillon_du_tour_graphe.getSize() - 1;
		portionavg._value_start = 1;
		portionavg._value_end = _configuration.time_distance.equals("Distance")
				? lap.echantillon_du_tour_distance.getSize() - 1 : lap.echantillon_du_tour_graphe.getSize() - 1;
		// "1 AnalysePartiels" when exactly one session is loaded, otherwise "x AnalysePartiels".
		_menu = choixsession._list_des_sessions_for_analyse.getSize() == 1 ? "1 AnalysePartiels" : "x AnalysePartiels";
		Object[] ecrans = {accmoteur.getObject(), analysepartielsdelasession.getObject(), comparelap.getObject(),
				minmax.getObject(), plagerpm.getObject(), portionavg.getObject(), maps.getObject(), googlemapview.getObject(),
				csvsession.getObject(), gestion_partiel.getObject(), visualdatav2generalsetup.getObject(),
				reglagecourbe.getObject()};
		Common.StartActivity(processBA, ecrans[index]);
		return "";
	}

	// The logger tasks: each sets the connection mode that listdriver and bluetooth follow.
	public static String _buttoncommunicate_click() throws Exception {
		List l = new List();
		l.Initialize();
		// Index i here selects entry i of the connection names in _inputlist_result.
		l.AddAll(Common.ArrayToList(new Object[]{"Download sessions", "Update ALFANO 6", "Update ADS GPS",
				"Update PRO III Evo", "Read settings", "Send custom image"}));
		_liste_affichee = "communicate";
		Common.InputListAsync(l, BA.ObjectToCharSequence("ALFANO"), -1, processBA, true);
		return "";
	}

	// The screens that need no loaded session.
	public static String _buttonsettings_click() throws Exception {
		List l = new List();
		l.Initialize();
		// Each label's position is its index in ecrans in _ouverture_reglage. Index 2 has no
		// screen there and is handled as the track list.
		l.AddAll(Common.ArrayToList(new Object[]{"Race displays", "Tracks", "Edit a track", "Archive",
				"Server upload"}));
		_liste_affichee = "settings";
		Common.InputListAsync(l, BA.ObjectToCharSequence("Settings"), -1, processBA, true);
		return "";
	}

	// Starts the chosen screen of the Settings list; "Edit a track" first lists the track files of the database folder.
	public static String _ouverture_reglage(int index) throws Exception {
		if (index == 2) {
			_liste_circuits = new List();
			_liste_circuits.Initialize();
			List fichiers = Common.File.ListFiles(_rp.GetSafeDirDefaultExternal("database"));
			for (int i = 0; i <= fichiers.getSize() - 1; i++) {
				// Only .trackALFANO6 files are listed, sorted, and the dialog index is later used
				// on this sorted list.
				if (BA.ObjectToString(fichiers.Get(i)).endsWith(".trackALFANO6")) {
					_liste_circuits.Add(fichiers.Get(i));
				}
			}
			_liste_circuits.Sort(true);
			_liste_affichee = "circuit";
			Common.InputListAsync(_liste_circuits, BA.ObjectToCharSequence("Edit a track"), -1, processBA, true);
			return "";
		}
		Object[] ecrans = {gestionaffichagecourse.getObject(), trackalfano.getObject(), null, archivage.getObject(),
				serveur.getObject()};
		// The empty slot for index 2 never starts an activity.
		if (ecrans[index] != null) {
			Common.StartActivity(processBA, ecrans[index]);
		}
		return "";
	}

	public static String _inputlist_result(int index) throws Exception {
		// A cancelled dialog does nothing, whichever list was open.
		if (index == Common.DialogResponse.CANCEL) {
			return "";
		}
		if (_liste_affichee.equals("analyse")) {
			_ouverture_analyse(index);
		} else if (_liste_affichee.equals("settings")) {
			_ouverture_reglage(index);
		} else if (_liste_affichee.equals("circuit")) {
			// The chosen file name is handed to modifiercircuit through its static field before
			// that screen starts.
			modifiercircuit._name_file = BA.ObjectToString(_liste_circuits.Get(index));
			Common.StartActivity(processBA, modifiercircuit.getObject());
		} else if (_liste_affichee.equals("communicate")) {
			// For example, index 2 ("Update ADS GPS") sets "Updater_ADSGPS". _menu is cleared so
			// it carries no analysis mode into listdriver.
			_menu_connection = new String[]{"Analyse", "Updater_ALFANO6", "Updater_ADSGPS", "Updater_PROIIIEvo",
					"DownloadSettings", "Image_personnalise"}[index];
			_menu = "";
			Common.StartActivity(processBA, listdriver.getObject());
		}
		return "";
	}

	public static String _globals() throws Exception {
		// Each instance gets fresh wrappers, replacing any left over from an earlier instance.
		mostCurrent._buttonanalyse = new ButtonWrapper();
		mostCurrent._buttoncommunicate = new ButtonWrapper();
		mostCurrent._buttoninfo = new ButtonWrapper();
		mostCurrent._buttonsettings = new ButtonWrapper();
		mostCurrent._imageview1 = new ImageViewWrapper();
		mostCurrent._labelnfc = new LabelWrapper();
		mostCurrent._labelversion = new LabelWrapper();
		return "";
	}

	public static String _process_globals() throws Exception {
		// Resets the shared state to its defaults, with a new configuration object and _scale set
		// to 1.
		_configuration = new saveparametre._configuration_();
		_configuration.Initialize();
		_scale = 1f;
		_menu = "";
		_menu_connection = "";
		_type_connection = "";
		_mode_demo = "";
		_name_driver = "";
		_adressbluetooth = "";
		_newperipherique = 0;
		_liste_type_de_course = new List();
		_liste_type_de_course.Initialize();
		_liste_categorie = new List();
		_liste_categorie.Initialize();
		_liste_classeur_championnat = new List();
		_liste_classeur_championnat.Initialize();
		_rp = new RuntimePermissions();
		_ftp_tracking = new anywheresoftware.b4a.net.FTPWrapper();
		_liste_affichee = "";
		return "";
	}

	private static class ResumeMessage implements Runnable {
		/**
		 * A weak reference, so a posted message does not keep a destroyed activity alive.
		 */
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			main current = main.mostCurrent;
			// The message is dropped unless the instance that posted it is still current when it
			// runs.
			if (current != null && current == activity.get()) {
				main.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (main) Resume **");
				if (current == main.mostCurrent) {
					main.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
				}
			}
		}
	}

	/**
	 * An inner class, so finish() acts on the instance that received the key.
	 */
	private class HandleKeyDelayed implements Runnable {
		/**
		 * Key code for the posted path; runDirectly receives its key code as an argument instead.
		 */
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			boolean handled = false;
			Boolean consumed = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress",
					false, keyCode);
			// Only an explicit false from the sub leaves the key unhandled. In that case a back
			// key finishes the activity and counts as handled, for example back with false gives
			// finish() and true. Null or true counts as handled.
			if (consumed != null && !consumed) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					main.this.finish();
					handled = true;
				}
			} else {
				handled = true;
			}
			return handled;
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Raises "<event>_click" with the item title as sender and always reports the click as
			// consumed.
			main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Polls every 5 ms until the layout has a width, then fixes the layout params to the
			// measured size and runs afterFirstLayout once. Polling stops if no instance is
			// current.
			if (!main.afterFirstLayout && main.mostCurrent != null) {
				if (main.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
					main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
					main.afterFirstLayout = true;
					main.mostCurrent.afterFirstLayout();
				}
			}
		}
	}
}
