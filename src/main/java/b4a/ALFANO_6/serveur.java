/*
 * Lists the recorded session folders found in the app's external storage as a scrollable table,
 * lets the user select rows, and uploads each selected folder as a zip archive to an FTP server.
 * The lifecycle methods build a process-wide BA on the first launch and wait until the root layout
 * has a size. They then raise the globals and activity_create events, which load the layout and
 * read the sessions from disk. Rows are built by _affichage_de_la_session and found again later by
 * view index, so the selection code depends on each row adding exactly eleven views to the body
 * panel. Uploading is a callback chain: _send_database_alfano6_android asks for the remote
 * listing, _ftp_listcompleted records the zips already there, and
 * _creation_et_envoi_des_sessions_sur_serveur and _ftp_uploadcompleted walk the selected list one
 * upload at a time through the shared static index.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Implements B4AActivity so the runtime can route menu items and events to this screen. The static
 * event handlers below reach every view through mostCurrent, so they only work while an instance
 * is current.
 */
public class serveur extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; null means no
	 * instance is in the foreground.
	 */
	public static serveur mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a measured width; it stops a queued poll from
	 * running the setup a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed as
	 * FirstTime, so one-time work such as the FTP setup runs once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by every later instance; it holds
	 * the loaded event subs and the paused state.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, null until afterFirstLayout runs; onResume uses that null to tell that
     * creation is still pending.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing; a newer onCreate finishes
     * it, so at most one copy stays on screen.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    
public static Class<?> getObject() {
		return serveur.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA, loads the event subs from this
		// class and records the screen density used later by the dip conversions.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.serveur");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (serveur).");
				p.finish();
			}
		}
        // Stays marked paused until the layout is measured; activity_resume is raised only once
        // creation has finished.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why this comes ahead
		// of the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the shared weak reference so nothing reaches the previous instance's BA while the
        // new one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first layout poll is posted after 5 ms only when startFromActivity returns true;
        // otherwise wl is only handed to the helper.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a nonzero width. It then pins the layout
	 * params to the measured size, so later percentage-based sizes come from fixed dimensions, and
	 * calls afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// Stops polling when no instance is current, for example after a pause during
			// creation.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Freezing width and height here keeps PerX/PerY results stable for the rest of
			// creation.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout; the stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.serveur");
        
        // Other code reaches the live activity BA through this weak reference, so it must be set
        // before any event is raised.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so this instance's views are numbered from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises SHELL on the first run and CREATE with the runtime objects, then
        // rebinds the activity wrapper before any user event.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.serveur", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then the per-activity globals, which create the
        // view wrappers that activity_create's LoadLayout fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (serveur) Create, isFirst = " + isFirst + " **");
        // activity_create may start another activity or finish this one, so the current instance
        // is checked again before the resume steps.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (serveur) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	try {
            // The action bar home button is enabled only when a handler sub for its click exists;
            // reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are asked, through reflection, to show in the action
                    // bar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so the "_click" sub lookup matches the
			// lowercase sub names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This fixed id is routed to activity_actionbarhomeclick; every other item gets the default
    // handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler exists, so no lookup cost is paid per focus
       // change otherwise.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender, on the UI thread.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Caches the subExists lookups for the key handlers: null means not yet checked, after which
     * the Boolean is reused.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		return true;
	if (onKeySubExist == null)
		onKeySubExist = processBA.subExists("activity_keypress");
	// On API 18 and above the back key is consumed at once and its handling is posted to the
	// handler, so activity_keypress runs after onKeyDown returns; other keys are handled inline.
	if (onKeySubExist) {
        if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
            android.os.Build.VERSION.SDK_INT >= 18) {
            HandleKeyDelayed hk = new HandleKeyDelayed();
            hk.kc = keyCode;
            BA.handler.post(hk);
            return true;
        }
        else {
		    if (new HandleKeyDelayed().runDirectly(keyCode))
			    return true;
        }
	}
	return super.onKeyDown(keyCode, event);
}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A handler that returns null or true consumes the key. A false return on back finishes
         * the activity, and a false return on any other key lets onKeyDown fall through to the
         * default handling.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
@Override
public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		return true;
	if (onKeyUpSubExist == null)
		onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		// Same rule as key presses: null or true from activity_keyup consumes the key; false falls
		// through to super.
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		if (res == null || res == true)
			return true;
	}
	return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(android.content.Intent intent) {
    super.onNewIntent(intent);
	// Stores the new intent so later getIntent calls see it rather than the one that created the
	// activity.
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised if creation never finished (_activity still null) or a newer instance
        // has taken over.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (serveur) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (serveur) Pause event (activity is not paused). **");
        }
        // activity_pause receives whether the activity is finishing, which tells user-closed apart
        // from a system pause.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing the reference stops a later onCreate from trying to finish a destroyed
		// activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after the lifecycle
        	// call returns and only if this instance is still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds only a weak reference to the activity that resumed. It marks the process resumed and
     * raises activity_resume only while that same activity is mostCurrent, checking again just
     * before raising.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            serveur mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (serveur) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
         // Results go to processBA first; the hook receives only the request and result codes, not
         // the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
    private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals to create this instance's view wrappers
		// and reset its counters.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with its name and true when the
        // grant result is 0, Android's granted value; two permissions give two events.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide FTP client, created in _process_globals and set up on the first activity_create;
 * its events arrive in the ftp_ subs below.
 */
public static anywheresoftware.b4a.net.FTPWrapper _ftp = null;
/**
 * Scratch shared by the loading loop and the upload loop; it holds the folder name currently being
 * read or uploaded.
 */
public static String _namefolder = "";
/**
 * Index into _listfoldertotal of the session being uploaded. It is reset to 0 by
 * _send_database_alfano6_android and advanced by the upload loop and by _ftp_uploadcompleted.
 */
public static int _numero_session_a_envoyer_serveur = 0;
/**
 * Count of rows drawn so far; it is also the row number given to the next session drawn.
 */
public static int _nbre_de_session_affichee_generales = 0;
/**
 * Remote subfolder name, set from the device language just before an upload starts.
 */
public static String _dossier_pays = "";
/**
 * Name of the archive for the current upload, built as folder name plus ".zip".
 */
public static String _namezip = "";
/**
 * Row height in pixels (35 dip), and _height_isolation the 5 dip gap below it, giving a row pitch
 * of 40 dip.
 */
public static int _height = 0;
public static int _height_isolation = 0;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _scrollviewsession = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _scrollviewentetesession = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_session_dans_le_chrono = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_session_entete_dans_le_chrono = null;
/**
 * Names of the .zip files found in the remote folder at the last listing; used to skip sessions
 * already uploaded.
 */
public anywheresoftware.b4a.objects.collections.List _liste_session_dans_le_serveur = null;
/**
 * Every session loaded from storage, sorted newest first; a session's list index equals its row
 * number.
 */
public anywheresoftware.b4a.objects.collections.List _liste_session_general_ = null;
public njdude.custom.progressdialog.customprogressdialog _myprogressdialog = null;
/**
 * Selected sessions in display order, rebuilt by _calcul_nbre_session_selectionner_generale; the
 * upload sequence walks this list.
 */
public anywheresoftware.b4a.objects.collections.List _listfoldertotal = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonpartager = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelarchivegeneral = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
public main _main = null;
public downloaddata _downloaddata = null;
public codedivers _codedivers = null;
public choixsession _choixsession = null;
public courbe _courbe = null;
public accmoteur _accmoteur = null;
public analysepartielsdelasession _analysepartielsdelasession = null;
public archivage _archivage = null;
public bluetooth _bluetooth = null;
public calcul_session_et_graphe _calcul_session_et_graphe = null;
public comparelap _comparelap = null;
public creationclasseur _creationclasseur = null;
public csvsession _csvsession = null;
public disposition_graphique _disposition_graphique = null;
public downloadaffichagecourse _downloadaffichagecourse = null;
public downloadimagepersonnalise _downloadimagepersonnalise = null;
public downloadsettings _downloadsettings = null;
public downloadupdateadsgps _downloadupdateadsgps = null;
public downloadupdatealfano6 _downloadupdatealfano6 = null;
public downloadupdateproiiievo _downloadupdateproiiievo = null;
public gestion_partiel _gestion_partiel = null;
public gestionaffichagecourse _gestionaffichagecourse = null;
public googlemapearth _googlemapearth = null;
public googlemapview _googlemapview = null;
public listdriver _listdriver = null;
public maps _maps = null;
public minmax _minmax = null;
public modifiercircuit _modifiercircuit = null;
public photopilote _photopilote = null;
public plagerpm _plagerpm = null;
public portionavg _portionavg = null;
public produit _produit = null;
public recuperationserveur _recuperationserveur = null;
public reglagecourbe _reglagecourbe = null;
public saveparametre _saveparametre = null;
public sendaffichagecourse _sendaffichagecourse = null;
public starter _starter = null;
public tableaumaps _tableaumaps = null;
public trackalfano _trackalfano = null;
public version _version = null;
public visualdatav2generalsetup _visualdatav2generalsetup = null;

public static void initializeProcessGlobals() {
             // Runs main's process-global setup through reflection; any failure is rethrown as a
             // RuntimeException, so creation stops instead of going on with uninitialised globals.
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * Builds the screen. It loads the layout, sizes the title from main's scale, then creates two
 * horizontally scrollable views: a header strip and the session body below it, each holding a
 * panel 139%x wide. It then starts loading the sessions.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
// The FTP client is set up only on the process's first create, since _ftp is static and outlives
// activity restarts; the "FTP" event prefix sends its callbacks to the ftp_ subs.
_ftp.Initialize(processBA,"FTP","ftp.sessions.example",(int) (21),"upload_user","<FTP_PASSWORD>");};
mostCurrent._activity.LoadLayout("LayoutServeur",mostCurrent.activityBA);
mostCurrent._labeltitre.setTextSize((float) (20*mostCurrent._main._scale));
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (406))));
// Converted once here; every row position and height below is computed from these two values.
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
_height_isolation = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
mostCurrent._scrollviewentetesession.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),"ScrollViewEnteteSession");
mostCurrent._pnl_session_entete_dans_le_chrono.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
mostCurrent._scrollviewentetesession.getPanel().AddView((android.view.View)(mostCurrent._pnl_session_entete_dans_le_chrono.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (139),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
// The header strip sits 5%y from the top of the archive panel and is 10%y high.
mostCurrent._panelarchivegeneral.AddView((android.view.View)(mostCurrent._scrollviewentetesession.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),mostCurrent._panelarchivegeneral.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._scrollviewentetesession.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._scrollviewentetesession.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._scrollviewentetesession.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (139),mostCurrent.activityBA));
mostCurrent._scrollviewentetesession.ScrollbarsVisibility(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
// The header cannot be scrolled by touch; _scrollviewsession_scrollchanged copies the body's
// horizontal position onto it so the columns stay aligned.
mostCurrent._scrollviewentetesession.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollviewsession.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),"ScrollViewSession");
mostCurrent._pnl_session_dans_le_chrono.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
mostCurrent._scrollviewsession.getPanel().AddView((android.view.View)(mostCurrent._pnl_session_dans_le_chrono.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (139),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
// The body starts just under the header and fills the rest of the panel minus a 5%y bottom margin:
// with a 1000 px panel where 5%y is 50 px, header top 50 and height 100, the body starts at 150
// and is 800 high.
mostCurrent._panelarchivegeneral.AddView((android.view.View)(mostCurrent._scrollviewsession.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._scrollviewentetesession.getTop()+mostCurrent._scrollviewentetesession.getHeight()),mostCurrent._panelarchivegeneral.getWidth(),(int) (mostCurrent._panelarchivegeneral.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)-mostCurrent._scrollviewentetesession.getHeight()-mostCurrent._scrollviewentetesession.getTop()));
mostCurrent._scrollviewsession.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The selection list is kept if it already exists and created otherwise.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._listfoldertotal.IsInitialized())) { 
mostCurrent._listfoldertotal.Initialize();};
// Loading runs as a resumable sub, so this call returns at its first Sleep and activity_create
// finishes before all rows exist.
_recuperation_des_sessions_standart();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Draws one session row of ten labels plus a separator at the given row number. Every label gets
 * the caller's event name and the session as its tag, so a click on any cell reaches the same
 * handler, which can recover the session from the tag.
 */
public static String  _affichage_de_la_session(choixsession._session_ _ses,anywheresoftware.b4a.objects.PanelWrapper _panel,int _ligne_trie,String _evenementssession_general_) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label_ligne_trie = null;
anywheresoftware.b4a.objects.LabelWrapper _label_date = null;
anywheresoftware.b4a.objects.LabelWrapper _label_time = null;
anywheresoftware.b4a.objects.LabelWrapper _label_nbre_de_lap = null;
anywheresoftware.b4a.objects.LabelWrapper _label_best_lap = null;
anywheresoftware.b4a.objects.LabelWrapper _label_pilote = null;
anywheresoftware.b4a.objects.LabelWrapper _label_circuit = null;
anywheresoftware.b4a.objects.LabelWrapper _label_type_course = null;
anywheresoftware.b4a.objects.LabelWrapper _label_championnat = null;
anywheresoftware.b4a.objects.LabelWrapper _label_classeur = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
// The row number is stored on the session so click and select-all handlers can find its views
// later; filtree false marks it as drawn.
_ses.ligne_trie = _ligne_trie;
_ses.filtree = anywheresoftware.b4a.keywords.Common.False;
_label_ligne_trie = new anywheresoftware.b4a.objects.LabelWrapper();
_label_ligne_trie.Initialize(mostCurrent.activityBA,_evenementssession_general_);
_label_ligne_trie.setTextSize((float) (15*mostCurrent._main._scale));
_label_ligne_trie.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_ligne_trie.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_ligne_trie.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The first cell shows a glyph from the Material Icons font followed by the row number in the
// default font.
_label_ligne_trie.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Append(BA.ObjectToCharSequence(" ")).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe869)))).Typeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT).Append(BA.ObjectToCharSequence(" "+BA.NumberToString(_ligne_trie))).PopAll().getObject()));
_label_ligne_trie.setTag((Object)(_ses));
_label_date = new anywheresoftware.b4a.objects.LabelWrapper();
_label_date.Initialize(mostCurrent.activityBA,_evenementssession_general_);
_label_date.setTextSize((float) (15*mostCurrent._main._scale));
_label_date.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_date.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_date.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label_date.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._formatation_date(mostCurrent.activityBA,_ses.date)));
_label_date.setTag((Object)(_ses));
_label_time = new anywheresoftware.b4a.objects.LabelWrapper();
_label_time.Initialize(mostCurrent.activityBA,_evenementssession_general_);
_label_time.setTextSize((float) (15*mostCurrent._main._scale));
_label_time.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_time.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_time.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label_time.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._formatation_heure(mostCurrent.activityBA,_ses.heure_minute)));
_label_time.setTag((Object)(_ses));
_label_nbre_de_lap = new anywheresoftware.b4a.objects.LabelWrapper();
_label_nbre_de_lap.Initialize(mostCurrent.activityBA,_evenementssession_general_);
_label_nbre_de_lap.setTextSize((float) (15*mostCurrent._main._scale));
_label_nbre_de_lap.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_nbre_de_lap.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_nbre_de_lap.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label_nbre_de_lap.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_nbre_de_lap.setText(BA.ObjectToCharSequence(_ses.nbre_de_lap));
_label_nbre_de_lap.setTag((Object)(_ses));
_label_best_lap = new anywheresoftware.b4a.objects.LabelWrapper();
_label_best_lap.Initialize(mostCurrent.activityBA,_evenementssession_general_);
_label_best_lap.setTextSize((float) (15*mostCurrent._main._scale));
_label_best_lap.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_best_lap.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_best_lap.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label_best_lap.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_best_lap.setText(BA.ObjectToCharSequence(_ses.string_time_best_lap));
_label_best_lap.setTag((Object)(_ses));
_label_pilote = new anywheresoftware.b4a.objects.LabelWrapper();
_label_pilote.Initialize(mostCurrent.activityBA,_evenementssession_general_);
_label_pilote.setTextSize((float) (15*mostCurrent._main._scale));
_label_pilote.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_pilote.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_pilote.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label_pilote.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_pilote.setText(BA.ObjectToCharSequence(_ses.pilote));
_label_pilote.setTag((Object)(_ses));
_label_circuit = new anywheresoftware.b4a.objects.LabelWrapper();
_label_circuit.Initialize(mostCurrent.activityBA,_evenementssession_general_);
_label_circuit.setTextSize((float) (15*mostCurrent._main._scale));
_label_circuit.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_circuit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_circuit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label_circuit.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_circuit.setText(BA.ObjectToCharSequence(_ses.track));
_label_circuit.setTag((Object)(_ses));
_label_type_course = new anywheresoftware.b4a.objects.LabelWrapper();
_label_type_course.Initialize(mostCurrent.activityBA,_evenementssession_general_);
_label_type_course.setTextSize((float) (15*mostCurrent._main._scale));
_label_type_course.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_type_course.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_type_course.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label_type_course.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_type_course.setText(BA.ObjectToCharSequence(_ses.type_course));
_label_type_course.setTag((Object)(_ses));
_label_championnat = new anywheresoftware.b4a.objects.LabelWrapper();
_label_championnat.Initialize(mostCurrent.activityBA,_evenementssession_general_);
_label_championnat.setTextSize((float) (15*mostCurrent._main._scale));
_label_championnat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_championnat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_championnat.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label_championnat.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_championnat.setText(BA.ObjectToCharSequence(_ses.championnat));
_label_championnat.setTag((Object)(_ses));
_label_classeur = new anywheresoftware.b4a.objects.LabelWrapper();
_label_classeur.Initialize(mostCurrent.activityBA,_evenementssession_general_);
_label_classeur.setTextSize((float) (15*mostCurrent._main._scale));
_label_classeur.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_classeur.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_classeur.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_label_classeur.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_classeur.setText(BA.ObjectToCharSequence(_ses.classeur));
_label_classeur.setTag((Object)(_ses));
// Each row's top is (35 + 5) dip times the row number, so row 2 starts at 80 dip. Columns start at
// 0, 6, 17, 23, 27, 36, 51, 79, 99 and 119 %x, and each width is 0.1%x wider than the gap to the
// next column (date 6 + 11.1 reaches 17.1), so adjacent cells overlap slightly.
_panel.AddView((android.view.View)(_label_ligne_trie.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) ((_height+_height_isolation)*_ligne_trie),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.1),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_date.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) ((_height+_height_isolation)*_ligne_trie),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11.1),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_time.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),(int) ((_height+_height_isolation)*_ligne_trie),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6.1),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_nbre_de_lap.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),(int) ((_height+_height_isolation)*_ligne_trie),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.1),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_best_lap.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA),(int) ((_height+_height_isolation)*_ligne_trie),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9.1),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_pilote.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36),mostCurrent.activityBA),(int) ((_height+_height_isolation)*_ligne_trie),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15.1),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_circuit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(int) ((_height+_height_isolation)*_ligne_trie),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28.1),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_type_course.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (79),mostCurrent.activityBA),(int) ((_height+_height_isolation)*_ligne_trie),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.1),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_championnat.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),(int) ((_height+_height_isolation)*_ligne_trie),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.1),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_classeur.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (119),mostCurrent.activityBA),(int) ((_height+_height_isolation)*_ligne_trie),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.1),mostCurrent.activityBA),_height);
// separator label: each session row holds 11 views in the panel
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_label_championnat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Added last, so a row's ten data labels sit at indices row*11 to row*11+9 and this label at
// row*11+10, which the highlighting code relies on.
_panel.AddView((android.view.View)(_lbl2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (_height+_height*(_height_isolation+_ligne_trie)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Builds the fixed header: a Select_all checkbox, whose changes go to _select_all_checkedchange,
 * and nine italic captions, mostly localised through codedivers. The columns start at the same %x
 * positions as the rows, and the panel is set to one row height.
 */
public static String  _affichage_entete_session(anywheresoftware.b4a.objects.PanelWrapper _panel) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb_select_all = null;
anywheresoftware.b4a.objects.LabelWrapper _label_date = null;
anywheresoftware.b4a.objects.LabelWrapper _label_lap = null;
anywheresoftware.b4a.objects.LabelWrapper _label_best_lap = null;
anywheresoftware.b4a.objects.LabelWrapper _label_pilote = null;
anywheresoftware.b4a.objects.LabelWrapper _label_circuit = null;
anywheresoftware.b4a.objects.LabelWrapper _label_type_course = null;
anywheresoftware.b4a.objects.LabelWrapper _label_championnat = null;
anywheresoftware.b4a.objects.LabelWrapper _label_classeur = null;
_cb_select_all = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_cb_select_all.Initialize(mostCurrent.activityBA,"Select_all");
_cb_select_all.setChecked(anywheresoftware.b4a.keywords.Common.False);
_label_date = new anywheresoftware.b4a.objects.LabelWrapper();
_label_date.Initialize(mostCurrent.activityBA,"");
_label_date.setTextSize((float) (15*mostCurrent._main._scale));
_label_date.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_date.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_date.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_label_date.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
// The date caption is followed by a glyph drawn in the FontAwesome font.
_label_date.setText(BA.ObjectToCharSequence(new anywheresoftware.b4a.objects.CSBuilder().Initialize().Append(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (310)).trim()+" ")).Typeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Character.valueOf(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15d))))).PopAll().getObject()));
_label_lap = new anywheresoftware.b4a.objects.LabelWrapper();
_label_lap.Initialize(mostCurrent.activityBA,"");
_label_lap.setTextSize((float) (15*mostCurrent._main._scale));
_label_lap.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_lap.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_lap.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_label_lap.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_lap.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
_label_lap.setText(BA.ObjectToCharSequence("Lap"));
_label_best_lap = new anywheresoftware.b4a.objects.LabelWrapper();
_label_best_lap.Initialize(mostCurrent.activityBA,"");
_label_best_lap.setTextSize((float) (15*mostCurrent._main._scale));
_label_best_lap.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_best_lap.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_best_lap.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_label_best_lap.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_best_lap.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
_label_best_lap.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (426))));
_label_pilote = new anywheresoftware.b4a.objects.LabelWrapper();
_label_pilote.Initialize(mostCurrent.activityBA,"");
_label_pilote.setTextSize((float) (15*mostCurrent._main._scale));
_label_pilote.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_pilote.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_pilote.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_label_pilote.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_pilote.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
_label_pilote.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (268)).trim()));
_label_circuit = new anywheresoftware.b4a.objects.LabelWrapper();
_label_circuit.Initialize(mostCurrent.activityBA,"");
_label_circuit.setTextSize((float) (15*mostCurrent._main._scale));
_label_circuit.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_circuit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_circuit.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_label_circuit.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_circuit.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
_label_circuit.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (269)).trim()));
_label_type_course = new anywheresoftware.b4a.objects.LabelWrapper();
_label_type_course.Initialize(mostCurrent.activityBA,"");
_label_type_course.setTextSize((float) (15*mostCurrent._main._scale));
_label_type_course.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_type_course.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_type_course.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_label_type_course.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_type_course.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
_label_type_course.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (128)).trim()));
_label_championnat = new anywheresoftware.b4a.objects.LabelWrapper();
_label_championnat.Initialize(mostCurrent.activityBA,"");
_label_championnat.setTextSize((float) (15*mostCurrent._main._scale));
_label_championnat.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_championnat.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_championnat.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_label_championnat.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_championnat.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (143))));
_label_championnat.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
_label_classeur = new anywheresoftware.b4a.objects.LabelWrapper();
_label_classeur.Initialize(mostCurrent.activityBA,"");
_label_classeur.setTextSize((float) (15*mostCurrent._main._scale));
_label_classeur.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_label_classeur.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label_classeur.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_label_classeur.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_label_classeur.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (141))));
_label_classeur.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC));
_panel.AddView((android.view.View)(_cb_select_all.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_date.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_lap.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_best_lap.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_pilote.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_circuit.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_type_course.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (79),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_championnat.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_height);
_panel.AddView((android.view.View)(_label_classeur.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (119),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_height);
_panel.setHeight(_height);
return "";
}
public static String  _buttonaide_click() throws Exception{
// Shows the help text asynchronously, so the handler returns at once.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (455))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
public static void  _buttonpartager_click() throws Exception{
// Starts the share confirmation as a resumable sub; the handler returns when the sub first waits.
ResumableSub_ButtonPartager_Click rsub = new ResumableSub_ButtonPartager_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 shows a yes/no dialog and waits for msgbox_result; state 5 reads the answer. Only a
 * positive answer reaches state 3, which sets the remote folder from the language and starts the
 * upload; any other answer ends at state 4.
 */
public static class ResumableSub_ButtonPartager_Click extends BA.ResumableSub {
public ResumableSub_ButtonPartager_Click(serveur parent) {
this.parent = parent;
}
serveur parent;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:

return;
case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (178))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (40)),"",mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (42)),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"attention.png"),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
//C
this.state = 1;
// The dialog result arrives as the first element of the resume array.
_res = (Integer) result[0];
;
if (true) break;

case 1:
//if
this.state = 4;
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
// The language code, for example "fr", becomes the remote folder /ALFANO6_Android/fr.
_dossier_pays = _getdefaultlanguage();
_send_database_alfano6_android();
 if (true) break;

case 4:
//C
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Asks for a numeric code. Another screen is opened only when the configuration file exists and
 * its trimmed content equals the entry exactly; a missing file, a different code or a cancel do
 * nothing.
 */
public static String  _buttonpartager_longclick() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_id.setInputType(_id.INPUT_TYPE_NUMBERS);
_id.setInput("");
_id.setHint("000000");
_id.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
// This dialog is modal, so Show returns the pressed button before the comparison runs.
if (_id.Show("Entrer le code administrateur","Code d'accès","OK","","Annuler",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal("configuration"),"code_administrateur.txt") && _id.getInput().equals(anywheresoftware.b4a.keywords.Common.File.ReadString(mostCurrent._rp.GetSafeDirDefaultExternal("configuration"),"code_administrateur.txt").trim())) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._recuperationserveur.getObject()));
 };
 };
return "";
}
public static String  _buttonretour_click() throws Exception{
// Closes only this screen; process-level state such as the FTP client stays.
mostCurrent._activity.Finish();
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Rebuilds _listfoldertotal from the selectionner flags in display order and shows the share
 * button only when at least one session is selected. An empty session list leaves the list empty
 * and hides the button.
 */
public static String  _calcul_nbre_session_selectionner_generale() throws Exception{
choixsession._session_ _session = null;
int _i = 0;
mostCurrent._listfoldertotal.Clear();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._liste_session_general_.getSize()-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(mostCurrent._liste_session_general_.Get(_i));
if (_session.selectionner) { 
mostCurrent._listfoldertotal.Add((Object)(_session));
 };
 }
};
if (mostCurrent._listfoldertotal.getSize()>0) { 
mostCurrent._buttonpartager.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._buttonpartager.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts from the current index and moves forward until one session needs uploading. That session
 * is zipped and its upload started, and the loop exits; _ftp_uploadcompleted then moves on to the
 * next one. When no session is left, the progress dialog is hidden.
 */
public static String  _creation_et_envoi_des_sessions_sur_serveur() throws Exception{
boolean _sessionutilise = false;
choixsession._session_ _session = null;
String _folderpath = "";
anywheresoftware.b4a.objects.collections.List _lstfiles = null;
String[] _strarray = null;
int _i = 0;
flm.b4a.archiver.ArchiverForB4A _ar = null;
_sessionutilise = anywheresoftware.b4a.keywords.Common.False;
while (_sessionutilise==anywheresoftware.b4a.keywords.Common.False) {
// Progress is index times 100 over the selection size: index 3 of 4 shows 75.
mostCurrent._myprogressdialog._showprogress(BA.NumberToString(_numero_session_a_envoyer_serveur)+"  "+mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (168)),anywheresoftware.b4a.keywords.Common.Colors.White,(int) ((_numero_session_a_envoyer_serveur*100)/(double)mostCurrent._listfoldertotal.getSize()));
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(mostCurrent._listfoldertotal.Get(_numero_session_a_envoyer_serveur));
_namefolder = _session.namefolder;
anywheresoftware.b4a.keywords.Common.LogImpl("669861390","---------------------   "+BA.NumberToString(_numero_session_a_envoyer_serveur),0);
// Only folders with this name prefix are uploaded; any other selected entry is passed over.
if (_namefolder.startsWith("ALFANO6_LAP_SN")) { 
_namezip = _namefolder+".zip";
// A session whose zip name already appears in the remote listing is not sent again.
if (mostCurrent._liste_session_dans_le_serveur.IndexOf((Object)(_namezip))==-1) { 
_folderpath = mostCurrent._rp.GetSafeDirDefaultExternal(_namefolder);
_lstfiles = new anywheresoftware.b4a.objects.collections.List();
_lstfiles.Initialize();
_lstfiles = anywheresoftware.b4a.keywords.Common.File.ListFiles(_folderpath);
// The folder's file names are copied into an array for ZipFiles, and the archive is written to the
// external root directory, not inside the session folder.
_strarray = new String[_lstfiles.getSize()];
java.util.Arrays.fill(_strarray,"");
{
final int step13 = 1;
final int limit13 = (int) (_lstfiles.getSize()-1);
_i = (int) (0) ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13))  ) {
_strarray[_i] = BA.ObjectToString(_lstfiles.Get(_i));
 }
};
_ar = new flm.b4a.archiver.ArchiverForB4A();
_ar.ZipFiles(processBA,_folderpath,_strarray,mostCurrent._rp.GetSafeDirDefaultExternal(""),_namezip,"");
// Sent in binary mode to /ALFANO6_Android/<language>/<name>.zip. The upload runs asynchronously,
// so the loop ends here and waits for the completion event.
_ftp.UploadFile(processBA,mostCurrent._rp.GetSafeDirDefaultExternal(""),_namezip,anywheresoftware.b4a.keywords.Common.False,"/ALFANO6_Android/"+_dossier_pays+"/"+_namezip);
_sessionutilise = anywheresoftware.b4a.keywords.Common.True;
 }else {
// Before moving on, any local archive with that name is removed.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal(""),_namezip);
anywheresoftware.b4a.keywords.Common.LogImpl("669861420","session deja dans le serveur",0);
// If this was the last selected session, the dialog is hidden and the loop stops without
// uploading.
if (_numero_session_a_envoyer_serveur<mostCurrent._listfoldertotal.getSize()-1) { 
_numero_session_a_envoyer_serveur = (int) (_numero_session_a_envoyer_serveur+1);
 }else {
mostCurrent._myprogressdialog._hide();
_sessionutilise = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }else {
if (_numero_session_a_envoyer_serveur<mostCurrent._listfoldertotal.getSize()-1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("669861431","differents session",0);
_numero_session_a_envoyer_serveur = (int) (_numero_session_a_envoyer_serveur+1);
 }else {
mostCurrent._myprogressdialog._hide();
_sessionutilise = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
;
return "";
}
public static String  _ftp_listcompleted(String _serverpath,boolean _success,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _listfolder,anywheresoftware.b4a.net.FTPWrapper.FTPFileWrapper[] _listfile) throws Exception{
int _i = 0;
// On a failed listing only the error is logged, and no upload starts.
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("669795843",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("669795846","connection au serveur OK",0);
// Only file entries ending in ".zip" are kept; remote folders are ignored.
mostCurrent._liste_session_dans_le_serveur.Initialize();
mostCurrent._liste_session_dans_le_serveur.Clear();
{
final int step5 = 1;
final int limit5 = (int) (_listfile.length-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
if (_listfile[_i].getName().endsWith(".zip")) { 
mostCurrent._liste_session_dans_le_serveur.Add((Object)(_listfile[_i].getName()));
 };
 }
};
// Starts the upload loop from the index reset by _send_database_alfano6_android.
_creation_et_envoi_des_sessions_sur_serveur();
 };
return "";
}
/**
 * Runs after every upload, whether it succeeded or not. While more selected sessions remain, it
 * deletes the local zip, advances the index and starts the next one; after the last one it only
 * hides the progress dialog, so the final zip stays on the device.
 */
public static String  _ftp_uploadcompleted(String _extra,boolean _success) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("669992449",_extra+", Success="+BA.ObjectToString(_success),0);
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("669992450",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);};
// With 3 sessions selected, completing index 1 moves to index 2, and completing index 2 ends the
// sequence.
if (_numero_session_a_envoyer_serveur<mostCurrent._listfoldertotal.getSize()-1) { 
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal(""),_namezip);
_numero_session_a_envoyer_serveur = (int) (_numero_session_a_envoyer_serveur+1);
_creation_et_envoi_des_sessions_sur_serveur();
 }else {
mostCurrent._myprogressdialog._hide();
 };
return "";
}
public static String  _ftp_uploadprogress(String _extra,long _completed,long _total) throws Exception{
String _txt = "";
// Byte counts are shown as rounded kilobytes: 153600 of 512000 logs "Uploaded 154KB out of 512KB".
_txt = ("Uploaded "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_completed/(double)1000))+"KB");
// A total of zero or below leaves out the "out of" part.
if (_total>0) { 
_txt = _txt+(" out of "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round(_total/(double)1000))+"KB");};
anywheresoftware.b4a.keywords.Common.LogImpl("669926916",_txt,0);
return "";
}
public static String  _getdefaultlanguage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Calls Locale.getDefault through reflection and returns its two-letter language code.
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_r.RunMethod("getLanguage"));
}
/**
 * Creates fresh view wrappers and lists for this activity instance and resets the counters. It
 * runs from afterFirstLayout before activity_create, so LoadLayout has wrappers to fill.
 */
public static String  _globals() throws Exception{
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._scrollviewsession = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._scrollviewentetesession = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._pnl_session_dans_le_chrono = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_session_entete_dans_le_chrono = new anywheresoftware.b4a.objects.PanelWrapper();
_namefolder = "";
_numero_session_a_envoyer_serveur = (int) (0);
mostCurrent._liste_session_dans_le_serveur = new anywheresoftware.b4a.objects.collections.List();
_nbre_de_session_affichee_generales = (int) (0);
mostCurrent._liste_session_general_ = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._myprogressdialog = new njdude.custom.progressdialog.customprogressdialog();
mostCurrent._listfoldertotal = new anywheresoftware.b4a.objects.collections.List();
_dossier_pays = "";
_namezip = "";
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
_height = (int) (0);
_height_isolation = (int) (0);
mostCurrent._buttonpartager = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelarchivegeneral = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// The FTP wrapper is created once per process, which lets it survive activity restarts.
_ftp = new anywheresoftware.b4a.net.FTPWrapper();
return "";
}
public static void  _recuperation_des_sessions_standart() throws Exception{
// Starts the loader as a resumable sub; it yields once per session folder, so the caller regains
// control early.
ResumableSub_recuperation_des_sessions_standart rsub = new ResumableSub_recuperation_des_sessions_standart(null);
rsub.resume(processBA, null);
}
/**
 * Shows a progress dialog, redraws the header and clears the body. It reads the first CSV line of
 * each session folder in the external root into a session record, sorts the records newest first,
 * draws one row per record, sizes the scroll panel and hides the dialog.
 */
public static class ResumableSub_recuperation_des_sessions_standart extends BA.ResumableSub {
public ResumableSub_recuperation_des_sessions_standart(serveur parent) {
this.parent = parent;
}
serveur parent;
anywheresoftware.b4a.objects.collections.List _listfoldertotalsession = null;
int _i = 0;
choixsession._session_ _session = null;
String _namefile = "";
anywheresoftware.b4a.objects.collections.List _list_session = null;
String[] _line = null;
int step13;
int limit13;
int step47;
int limit47;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:

return;
case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))),anywheresoftware.b4a.keywords.Common.False);
_affichage_entete_session(mostCurrent._pnl_session_entete_dans_le_chrono);
mostCurrent._pnl_session_dans_le_chrono.RemoveAllViews();
_nbre_de_session_affichee_generales = (int) (0);
// These formats must match the data: slashes in the CSV date are replaced with dashes, and the
// time gets ":00" appended before DateTimeParse.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd-MM-yyyy");
anywheresoftware.b4a.keywords.DateTime.setTimeFormat("HH:mm:ss");
mostCurrent._liste_session_general_.Initialize();
_listfoldertotalsession = new anywheresoftware.b4a.objects.collections.List();
if (true) break;

case 1:
//if
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(_listfoldertotalsession.IsInitialized())) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_listfoldertotalsession.Initialize();
 if (true) break;

case 4:
//C
this.state = 5;
;
// Lists every entry of the external root; files and folders are both returned and filtered below.
_listfoldertotalsession = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal(""));
if (true) break;

case 5:
//for
this.state = 14;
step13 = 1;
limit13 = (int) (_listfoldertotalsession.getSize()-1);
_i = (int) (0) ;
this.state = 19;
if (true) break;

case 7:
//C
this.state = 8;
_namefolder = BA.ObjectToString(_listfoldertotalsession.Get(_i));
if (true) break;

case 8:
//if
this.state = 13;
// Zip archives left by uploads share the folder prefix, so they are skipped before the prefix test
// to avoid being read as session folders.
if (_namefolder.endsWith(".zip")) { 
this.state = 10;
}else if (_namefolder.startsWith("ALFANO6_LAP_SN")) { 
this.state = 12;
}if (true) break;

case 10:
//C
this.state = 13;
if (true) break;

case 12:
//C
this.state = 13;
// Sleep(0) yields to the message loop between folders so the progress dialog can draw while files
// are read.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 21;
return;
case 21:
//C
this.state = 13;
_namefile = "";
// The CSV file name is the folder name without "ALFANO6_LAP_" plus ".csv": folder ALFANO6_LAP_SN12
// gives SN12.csv.
_namefile = _namefolder.replace("ALFANO6_LAP_","")+".csv";
_list_session = new anywheresoftware.b4a.objects.collections.List();
_list_session = mostCurrent._su.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(_namefolder),_namefile,BA.ObjectToChar(","));
_line = new String[(int) (0)];
java.util.Arrays.fill(_line,"");
// Only the first CSV line is used, and fields are read by position up to index 20, so the line
// needs at least 21 fields.
_line = (String[])(_list_session.Get((int) (0)));
_session = new choixsession._session_();
_session.Initialize();
_session.namefolder = _namefolder;
_session.namefile = _namefile;
_session.date = _line[(int) (0)].trim().replace("/","-");
_session.heure_minute = _line[(int) (1)].trim();
// Counts are parsed as doubles and truncated, so "12.0" gives 12.
_session.nbre_de_lap = (int)(Double.parseDouble(_line[(int) (2)].trim()));
_session.serial_number = _line[(int) (3)].trim();
_session.track = _line[(int) (4)].trim().toUpperCase();
_session.pilote = _line[(int) (5)].trim().toUpperCase();
_session.nombre_de_champs = (int)(Double.parseDouble(_line[(int) (13)]));
_session.classeur = _line[(int) (17)].trim().toUpperCase();
_session.championnat = _line[(int) (19)].trim().toUpperCase();
_session.type_course = _line[(int) (20)].trim().toUpperCase();
_session.ligne_trie = (int) (0);
_session.selectionner = anywheresoftware.b4a.keywords.Common.False;
// The sortable timestamp joins the date with the time plus ":00", so the CSV time must be in HH:mm
// form.
_session.datelong = anywheresoftware.b4a.keywords.DateTime.DateTimeParse(_session.date,_session.heure_minute+":00");
_session.filtree = anywheresoftware.b4a.keywords.Common.True;
// The best lap is built from fields 6, 8 and 10 as minutes'seconds''tenths, with seconds padded to
// two digits: 1, 5 and 3 give 1'05''3.
_session.string_time_best_lap = anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_line[(int) (6)]),(int) (0),(int) (1))+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_line[(int) (8)]),(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_line[(int) (10)]),(int) (2),(int) (1));
mostCurrent._liste_session_general_.Add((Object)(_session));
if (true) break;

case 13:
//C
this.state = 20;
;
 if (true) break;

case 19:
//for
this.state = 14;
if (step13 > 0 && _i <= limit13 || step13 < 0 && _i >= limit13) this.state = 7;
if (true) break;

case 20:
//C
this.state = 19;
_i = ((int)(0 + _i + step13)) ;
if (true) break;

case 14:
//C
this.state = 15;
;
// Sorting on datelong with ascending false puts the newest session first, so list index and row
// number match from here on.
mostCurrent._liste_session_general_.SortType("datelong",anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 15:
//for
this.state = 18;
step47 = 1;
limit47 = (int) (mostCurrent._liste_session_general_.getSize()-1);
_i = (int) (0) ;
this.state = 22;
if (true) break;

case 17:
//C
this.state = 23;
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(mostCurrent._liste_session_general_.Get(_i));
// The running row count is the row number, and "session_general" routes cell clicks to
// _session_general_click.
_affichage_de_la_session(_session,mostCurrent._pnl_session_dans_le_chrono,_nbre_de_session_affichee_generales,"session_general");
_nbre_de_session_affichee_generales = (int) (_nbre_de_session_affichee_generales+1);
// The body panel grows by one row pitch per session: after three rows it is 3 × 40 dip = 120 dip
// high.
mostCurrent._pnl_session_dans_le_chrono.setHeight((int) ((_nbre_de_session_affichee_generales*(_height+_height_isolation))));
 if (true) break;

case 18:
//C
this.state = -1;
;
// The scroll panel takes the rows' total height and a 139%x width, so it can scroll both ways.
mostCurrent._scrollviewsession.getPanel().setHeight(mostCurrent._pnl_session_dans_le_chrono.getHeight());
mostCurrent._scrollviewsession.getPanel().setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (139),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.LogImpl("669075033",BA.NumberToString(_nbre_de_session_affichee_generales),0);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 22:
//for
this.state = 18;
if (step47 > 0 && _i <= limit47 || step47 < 0 && _i >= limit47) this.state = 17;
if (true) break;

case 23:
//C
this.state = 22;
_i = ((int)(0 + _i + step47)) ;
if (true) break;

            }
        }
    }
}
public static String  _scrollviewsession_scrollchanged(int _scrollposition,int _panelwidth) throws Exception{
// Copies the body's horizontal position onto the header so the captions stay over their columns.
mostCurrent._scrollviewentetesession.setHorizontalScrollPosition(_scrollposition);
return "";
}
public static void  _select_all_checkedchange(boolean _checked) throws Exception{
// Starts the select-all pass as a resumable sub, so the checkbox event returns while rows are
// recoloured.
ResumableSub_Select_all_CheckedChange rsub = new ResumableSub_Select_all_CheckedChange(null,_checked);
rsub.resume(processBA, null);
}
/**
 * Disables body scrolling and shows progress. For checked, every drawn session (filtree false) is
 * highlighted and selected, and undrawn ones are deselected without touching views. For unchecked,
 * all are deselected and drawn rows reset to transparent with white text. It yields after each
 * session and finally recomputes the selection and restores scrolling.
 */
public static class ResumableSub_Select_all_CheckedChange extends BA.ResumableSub {
public ResumableSub_Select_all_CheckedChange(serveur parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
serveur parent;
boolean _checked;
int _c = 0;
int _z = 0;
choixsession._session_ _session2 = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
int step6;
int limit6;
int step11;
int limit11;
int step26;
int limit26;
int step32;
int limit32;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:

return;
case 0:
//C
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))));
mostCurrent._scrollviewsession.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// _c counts drawn sessions in list order; since rows are drawn in that same order, the k-th drawn
// session is row k.
_c = 0;
_c = (int) (0);
if (true) break;

case 1:
//if
this.state = 32;
if (_checked) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//for
this.state = 17;
step6 = 1;
limit6 = (int) (mostCurrent._liste_session_general_.getSize()-1);
_z = (int) (0) ;
this.state = 33;
if (true) break;

case 6:
//C
this.state = 7;
_session2 = new choixsession._session_();
_session2.Initialize();
_session2 = (choixsession._session_)(mostCurrent._liste_session_general_.Get(_z));
if (true) break;

case 7:
//if
this.state = 16;
if (anywheresoftware.b4a.keywords.Common.Not(_session2.filtree)) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//for
this.state = 13;
step11 = 1;
// Only the ten data labels (i = 0 to 9) are recoloured; the separator at row*11+10 is left alone.
limit11 = (int) (9);
_i = (int) (0) ;
this.state = 35;
if (true) break;

case 12:
//C
this.state = 36;
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
// Row _c's cells start at _c*11: for _c = 2 the labels are views 22 to 31.
_lbl2 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._pnl_session_dans_le_chrono.GetView(_c*11+_i).getObject())));
_lbl2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (204),(int) (0)));
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 if (true) break;

case 35:
//if
this.state = 13;
if (step11 > 0 && _i <= limit11 || step11 < 0 && _i >= limit11) this.state = 12;
 if (true) break;

case 36:
//C
this.state = 35;
_i = ((int)(0 + _i + step11)) ;
 if (true) break;

case 13:
//C
this.state = 16;
_session2.selectionner = anywheresoftware.b4a.keywords.Common.True;
_c = (int) (_c+1);
if (true) break;

case 15:
//C
this.state = 16;
_session2.selectionner = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 16:
//C
this.state = 34;
;
// Sleep(0) after each session keeps the screen responsive on long lists.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 37;
return;
case 37:
//C
this.state = 34;
;
 if (true) break;

case 34:
//C
this.state = 33;
_z = ((int)(0 + _z + step6)) ;
if (true) break;

case 33:
//for
this.state = 17;
if (step6 > 0 && _z <= limit6 || step6 < 0 && _z >= limit6) this.state = 6;
if (true) break;

case 17:
//C
this.state = 32;
;
if (true) break;

case 19:
//C
this.state = 20;
if (true) break;

case 20:
//for
this.state = 31;
step26 = 1;
limit26 = (int) (mostCurrent._liste_session_general_.getSize()-1);
_z = (int) (0) ;
this.state = 38;
if (true) break;

case 22:
//C
this.state = 23;
_session2 = new choixsession._session_();
_session2.Initialize();
_session2 = (choixsession._session_)(mostCurrent._liste_session_general_.Get(_z));
// Every session is deselected first, drawn or not, so none stays in the upload list.
_session2.selectionner = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 23:
//if
this.state = 30;
if (anywheresoftware.b4a.keywords.Common.Not(_session2.filtree)) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
if (true) break;

case 26:
//for
this.state = 29;
step32 = 1;
limit32 = (int) (9);
_i = (int) (0) ;
this.state = 40;
if (true) break;

case 28:
//C
this.state = 41;
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
// The same row arithmetic as the checked branch, restoring the default colours.
_lbl2 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._pnl_session_dans_le_chrono.GetView(_c*11+_i).getObject())));
_lbl2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 if (true) break;

case 40:
//if
this.state = 29;
if (step32 > 0 && _i <= limit32 || step32 < 0 && _i >= limit32) this.state = 28;
 if (true) break;

case 41:
//C
this.state = 40;
_i = ((int)(0 + _i + step32)) ;
 if (true) break;

case 29:
//C
this.state = 30;
_c = (int) (_c+1);
if (true) break;

case 30:
//C
this.state = 39;
;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 42;
return;
case 42:
//C
this.state = 39;
;
 if (true) break;

case 39:
//C
this.state = 38;
_z = ((int)(0 + _z + step26)) ;
if (true) break;

case 38:
//for
this.state = 31;
if (step26 > 0 && _z <= limit26 || step26 < 0 && _z >= limit26) this.state = 22;
if (true) break;

case 31:
//C
this.state = 32;
;
if (true) break;

case 32:
//C
this.state = -1;
;
// Recomputing the selection refreshes _listfoldertotal and the share button's visibility.
_calcul_nbre_session_selectionner_generale();
mostCurrent._scrollviewsession.setEnabled(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

            }
        }
    }
}
/**
 * Creates the remote language folder and requests its listing; the listing result arrives in
 * _ftp_listcompleted, which starts the uploads. Meanwhile this sub sets up the progress dialog on
 * a 0 to 100 scale and resets the upload index to 0.
 */
public static String  _send_database_alfano6_android() throws Exception{
_ftp.SendCommand(processBA,"MKD","/ALFANO6_Android/"+_dossier_pays);
_ftp.List(processBA,"/ALFANO6_Android/"+_dossier_pays);
// The dialog's size and position are given as screen percentages: 60%x and half of the remaining
// width, and 30%y.
mostCurrent._myprogressdialog._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA))/(double)2,(double) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)),"","",(int) (-12303292),(int) (0),"Progress",anywheresoftware.b4a.keywords.Common.False);
mostCurrent._myprogressdialog._setsetmax((int) (100));
_numero_session_a_envoyer_serveur = (int) (0);
return "";
}
/**
 * Handles a click on any cell. The session comes from the label's tag and its row from ligne_trie,
 * and the row's ten data labels are recoloured according to the current flag before the flag is
 * flipped: ligne_trie 4 recolours views 44 to 53.
 */
public static String  _session_general_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
choixsession._session_ _session = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label that was clicked; any of the row's ten cells carries the same session tag.
_lbl = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(_lbl.getTag());
for (int _i = 0; _i <= 9; _i++) {
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2 = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._pnl_session_dans_le_chrono.GetView(_session.ligne_trie*11+_i).getObject())));
// An unselected row turns amber with black text; a selected row goes back to transparent with
// white text.
if (!_session.selectionner) { 
_lbl2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (204),(int) (0)));
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
_lbl2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
 }
if (!_session.selectionner) { 
_session.selectionner = anywheresoftware.b4a.keywords.Common.True;
 }else {
_session.selectionner = anywheresoftware.b4a.keywords.Common.False;
 };
// The selection list and share button are refreshed after every click.
_calcul_nbre_session_selectionner_generale();
return "";
}
}
