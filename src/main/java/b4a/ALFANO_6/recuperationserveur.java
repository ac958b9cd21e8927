/*
 * Lists the session archives on the FTP server, lets the user tick some, then downloads and
 * imports them one by one. The lifecycle path is the same as in photopilote: onCreate, then
 * WaitForLayout polling, then afterFirstLayout raising globals, activity_create and
 * activity_resume through processBA. _activity_create builds the scroll view and starts the
 * listing, and _ftp_listcompleted fills one check box per archive. _buttonpartager_click starts a
 * chain in which each _ftp_downloadcompleted imports one archive and requests the next.
 * _numero_archive and _nbre_importees carry the chain's position and its success count between
 * these calls.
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
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class recuperationserveur extends Activity implements B4AActivity{
	/**
	 * Current instance; the static handlers, including the FTP callbacks, reach the views and
	 * lists through it.
	 */
	public static recuperationserveur mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process; passed as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared BA of the process. The FTP calls are given this BA, so their completion events come
	 * back to this class.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final  boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing; the next onCreate finishes that stale
     * instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	public Common __c = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation builds processBA and loads the subs; a later one finishes a
		// lingering paused instance.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.recuperationserveur");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (recuperationserveur).");
				previous.finish();
			}
		}
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Must come before setContentView, otherwise Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The 5 ms layout poll is posted here only when the helper returns true; otherwise the
		// helper holds waitForLayout.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// Only the current instance builds activityBA and raises create and resume; a replaced one
		// does nothing.
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.recuperationserveur");
			processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst) {
					processBA.raiseEvent2(null, true, "SHELL", false);
				}
				processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.recuperationserveur", processBA, activityBA,
						_activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// Main's process globals run before this module's globals and activity_create.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo("** Activity (recuperationserveur) Create, isFirst = " + isFirst + " **");
			processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			isFirst = false;
			if (this == mostCurrent) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (recuperationserveur) Resume **");
				processBA.raiseEvent(null, "activity_resume");
				// Reflection keeps the call loadable below API 11.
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

	@Override
	public void addMenuItem(B4AMenuItem item) {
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
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A true hook result owns the menu; otherwise the stored items are added, and with no
		// items false is returned, so no menu appears.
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

	public static Class<?> getObject() {
		return recuperationserveur.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// A hook returning true consumes the key, and handled stays true.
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
				// Null from the sub counts as consumed, like True.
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

	@Override
	public void onPause() {
		super.onPause();
		// Nothing happens when the layout never completed or another instance is already current.
		if (_activity != null && this == mostCurrent) {
			Msgbox.dismiss(true);
			if (!dontPause) {
				BA.LogInfo("** Activity (recuperationserveur) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			} else {
				BA.LogInfo("** Activity (recuperationserveur) Pause event (activity is not paused). **");
			}
			if (mostCurrent != null) {
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			}
			if (!dontPause) {
				processBA.setActivityPaused(true);
				mostCurrent = null;
			}
			// An instance going to the background without finishing is remembered, so the next
			// onCreate can finish it.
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
		// The first resume leaves activity_resume to afterFirstLayout; later ones post it through
		// ResumeMessage.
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

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int index = 0; index < permissions.length; index++) {
			// A result of 0 (PackageManager.PERMISSION_GRANTED) maps to true; one event is raised
			// per permission in the arrays.
			Object[] eventArgs = {permissions[index], grantResults[index] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// Any reflection error is rethrown unchecked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// Admin side of serveur: lists the session archives of the server folder serveur uploads to, downloads the chosen
	// ones into the importation_sessions folder and imports each as a session folder (codedivers._importation_session).
	// The FTP connection is serveur's (serveur._ftp); its events come here because this module's BA makes the calls.
	public static String _dossier_serveur = "";
	/**
	 * Index into _liste_choisies of the archive being downloaded; set to 0 before a chain starts.
	 */
	public static int _numero_archive = 0;
	/**
	 * Count of successful imports, shown as n / total when the chain ends.
	 */
	public static int _nbre_importees = 0;
	public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
	public flm.b4a.scrollview2d.ScrollView2DWrapper _scrollviewarchives = null;
	/**
	 * CheckBox views in display order, rebuilt on each successful listing.
	 */
	public anywheresoftware.b4a.objects.collections.List _liste_cases = null;
	/**
	 * Archive names ticked when Download was tapped; the chain reads them by index.
	 */
	public anywheresoftware.b4a.objects.collections.List _liste_choisies = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _buttonpartager = null;
	public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
	public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
	public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelarchivegeneral = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;

	public static String _activity_create(boolean _firsttime) throws Exception {
		mostCurrent._activity.LoadLayout("LayoutServeur", mostCurrent.activityBA);
		// The title size scales with main._scale, for example 20 × 1.5 = 30.
		mostCurrent._labeltitre.setTextSize((float) (20 * main._scale));
		mostCurrent._labeltitre.setText(BA.ObjectToCharSequence("Sessions on the server"));
		mostCurrent._buttonpartager.setText(BA.ObjectToCharSequence("Download"));
		// Created with height 0; _ftp_listcompleted sets the inner panel's height once the number
		// of rows is known.
		mostCurrent._scrollviewarchives.Initialize(mostCurrent.activityBA, mostCurrent._panelarchivegeneral.getWidth(), (int) (0), "ScrollViewArchives");
		// The scroll view fills the panel between the two arrow labels: for a 600 px panel with 40
		// px arrows, it starts at 40 and is 520 high.
		mostCurrent._panelarchivegeneral.AddView((android.view.View) (mostCurrent._scrollviewarchives.getObject()), (int) (0), mostCurrent._labelflechehaut.getHeight(), mostCurrent._panelarchivegeneral.getWidth(), (int) (mostCurrent._panelarchivegeneral.getHeight() - mostCurrent._labelflechehaut.getHeight() - mostCurrent._labelflechebas.getHeight()));
		mostCurrent._scrollviewarchives.ScrollbarsVisibility(Common.False, Common.True);
		// Joins the fixed root with serveur._getdefaultlanguage(); the same folder is reused for
		// every download path.
		_dossier_serveur = "/ALFANO6_Android/" + serveur._getdefaultlanguage();
		// The dialog can't be cancelled (False) and stays up until _ftp_listcompleted hides it.
		Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, (int) (72))), Common.False);
		// The listing is asynchronous; its result arrives in _ftp_listcompleted because processBA
		// is passed.
		serveur._ftp.List(processBA, _dossier_serveur);
		return "";
	}

	public static String _activity_pause(boolean _userclosed) throws Exception {
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	// One check box a session archive of the server folder, sorted by name.
	public static String _ftp_listcompleted(String _serverpath, boolean _success, anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _listfolder, anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _listfile) throws Exception {
		anywheresoftware.b4a.objects.collections.List _noms = null;
		anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
		int _i = 0;
		int _hauteur = 0;
		// Hidden before the success test, so the dialog also closes on failure.
		Common.ProgressDialogHide();
		// On failure, the previous check boxes and _liste_cases are left as they were.
		if (_success == Common.False) {
			Common.LogImpl("675169793", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
			Common.MsgboxAsync(BA.ObjectToCharSequence("The server cannot be reached."), BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, (int) (39))), processBA);
			return "";
		}
		_noms = new anywheresoftware.b4a.objects.collections.List();
		_noms.Initialize();
		for (_i = 0; _i <= _listfile.length - 1; _i++) {
			// Only files whose names start with ALFANO6_LAP_SN and end in .zip count; the folders
			// in _listfolder are ignored.
			if (_listfile[_i].getName().startsWith("ALFANO6_LAP_SN") && _listfile[_i].getName().endsWith(".zip")) {
				_noms.Add((Object) (_listfile[_i].getName()));
			}
		}
		// Sorted in ascending order, so rows appear in name order.
		_noms.Sort(Common.True);
		// Each row is 40 dip high, and row i sits at y = i × _hauteur.
		_hauteur = Common.DipToCurrent((int) (40));
		mostCurrent._scrollviewarchives.getPanel().RemoveAllViews();
		mostCurrent._liste_cases.Initialize();
		for (_i = 0; _i <= _noms.getSize() - 1; _i++) {
			_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
			_chk.Initialize(mostCurrent.activityBA, "");
			_chk.setText(BA.ObjectToCharSequence(_noms.Get(_i)));
			_chk.setTextSize((float) (15 * main._scale));
			_chk.setTextColor(Common.Colors.White);
			// The tag keeps the archive name, which _buttonpartager_click reads back.
			_chk.setTag(_noms.Get(_i));
			mostCurrent._scrollviewarchives.getPanel().AddView((android.view.View) (_chk.getObject()), (int) (0), _i * _hauteur, mostCurrent._panelarchivegeneral.getWidth(), _hauteur);
			// The raw CheckBox is stored; _buttonpartager_click wraps it again with
			// ConvertToWrapper to read its state.
			mostCurrent._liste_cases.Add((Object) (_chk.getObject()));
		}
		// Inner panel height = rows × row height; for example, 5 archives at 40 dip give 200 dip,
		// and that height is what makes the view scroll.
		mostCurrent._scrollviewarchives.getPanel().setHeight(_noms.getSize() * _hauteur);
		// Download is shown only when there is something to tick.
		mostCurrent._buttonpartager.setVisible(_noms.getSize() > 0);
		if (_noms.getSize() == 0) {
			Common.MsgboxAsync(BA.ObjectToCharSequence("No session on the server."), BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, (int) (39))), processBA);
		}
		return "";
	}

	// Downloads the ticked archives one after the other.
	public static String _buttonpartager_click() throws Exception {
		anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
		int _i = 0;
		// Reinitialized, so the choices of a previous run are dropped.
		mostCurrent._liste_choisies.Initialize();
		for (_i = 0; _i <= mostCurrent._liste_cases.getSize() - 1; _i++) {
			_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox) (mostCurrent._liste_cases.Get(_i)));
			if (_chk.getChecked()) {
				mostCurrent._liste_choisies.Add(_chk.getTag());
			}
		}
		// Nothing ticked means no dialog and no transfer.
		if (mostCurrent._liste_choisies.getSize() == 0) {
			return "";
		}
		// Both counters restart before the first download, because the chain reads them across
		// callbacks.
		_numero_archive = (int) (0);
		_nbre_importees = (int) (0);
		// The dialog stays until the last _ftp_downloadcompleted hides it.
		Common.ProgressDialogShow2(mostCurrent.activityBA, BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, (int) (72))), Common.False);
		_telechargement_archive();
		return "";
	}

	public static String _telechargement_archive() throws Exception {
		String _namezip = "";
		// Requires _numero_archive < size of _liste_choisies; both callers ensure this.
		_namezip = BA.ObjectToString(mostCurrent._liste_choisies.Get(_numero_archive));
		// Fetches folder/name into importation_sessions under the same name; False asks for a
		// binary transfer, which zip data needs. Completion arrives in _ftp_downloadcompleted.
		serveur._ftp.DownloadFile(processBA, _dossier_serveur + "/" + _namezip, Common.False, mostCurrent._rp.GetSafeDirDefaultExternal("importation_sessions"), _namezip);
		return "";
	}

	// Imports the archive just downloaded, then downloads the next one.
	public static String _ftp_downloadcompleted(String _serverpath, boolean _success) throws Exception {
		if (_success) {
			// Imports using the archive name at the current index; only successful downloads add
			// to _nbre_importees.
			codedivers._importation_session(mostCurrent.activityBA, BA.ObjectToString(mostCurrent._liste_choisies.Get(_numero_archive)));
			_nbre_importees = (int) (_nbre_importees + 1);
		} else {
			// A failed download is only logged, and the chain still moves on to the next archive.
			Common.LogImpl("675235329", _serverpath + " " + BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
		}
		_numero_archive = (int) (_numero_archive + 1);
		// With 3 chosen and the second failing: archives 0, 1 and 2 are fetched, _nbre_importees
		// ends at 2, and the message reads 2 / 3.
		if (_numero_archive < mostCurrent._liste_choisies.getSize()) {
			_telechargement_archive();
		} else {
			Common.ProgressDialogHide();
			Common.MsgboxAsync(BA.ObjectToCharSequence(BA.NumberToString(_nbre_importees) + " / " + BA.NumberToString(mostCurrent._liste_choisies.getSize()) + " session(s) imported."), BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, (int) (39))), processBA);
		}
		return "";
	}

	public static String _buttonaide_click() throws Exception {
		Common.MsgboxAsync(BA.ObjectToCharSequence("Tick the sessions to bring back from the server, then tap Download."), BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, (int) (39))), processBA);
		return "";
	}

	public static String _buttonretour_click() throws Exception {
		mostCurrent._activity.Finish();
		return "";
	}

	public static String _globals() throws Exception {
		// Raised as the globals event from afterFirstLayout; fresh wrappers and empty lists are
		// created before LoadLayout fills the views.
		mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
		mostCurrent._scrollviewarchives = new flm.b4a.scrollview2d.ScrollView2DWrapper();
		mostCurrent._liste_cases = new anywheresoftware.b4a.objects.collections.List();
		mostCurrent._liste_choisies = new anywheresoftware.b4a.objects.collections.List();
		mostCurrent._buttonpartager = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
		mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
		mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
		mostCurrent._panelarchivegeneral = new anywheresoftware.b4a.objects.PanelWrapper();
		mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
		return "";
	}

	public static String _process_globals() throws Exception {
		// Resets the server folder and both chain counters.
		_dossier_serveur = "";
		_numero_archive = 0;
		_nbre_importees = 0;
		return "";
	}

	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			// The resume runs only when the instance that posted it is still current and has not
			// been collected.
			recuperationserveur current = recuperationserveur.mostCurrent;
			if (current != null && current == activity.get()) {
				recuperationserveur.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (recuperationserveur) Resume **");
				if (current == recuperationserveur.mostCurrent) {
					recuperationserveur.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
				}
			}
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			boolean handled = false;
			Boolean consumed = (Boolean) recuperationserveur.processBA.raiseEvent2(recuperationserveur.this._activity, false, "activity_keypress",
					false, keyCode);
			// An explicit False finishes the activity for the back key only; True or null consume
			// every key.
			if (consumed != null && !consumed) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					recuperationserveur.this.finish();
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
			// The item title is the sender of eventname_click, and the click always counts as
			// handled.
			recuperationserveur.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (!recuperationserveur.afterFirstLayout && recuperationserveur.mostCurrent != null) {
				// A width of 0 means no layout pass has happened yet, so the poll retries every 5
				// ms.
				if (recuperationserveur.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					// Fixes the layout params to the measured size before afterFirstLayout loads
					// LayoutServeur.
					recuperationserveur.mostCurrent.layout.getLayoutParams().height = recuperationserveur.mostCurrent.layout.getHeight();
					recuperationserveur.mostCurrent.layout.getLayoutParams().width = recuperationserveur.mostCurrent.layout.getWidth();
					recuperationserveur.afterFirstLayout = true;
					recuperationserveur.mostCurrent.afterFirstLayout();
				}
			}
		}
	}
}
