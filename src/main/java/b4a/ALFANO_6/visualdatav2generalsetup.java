/*
 * Shows the current session's setup sheet of 81 titled rows as pairs of edit fields and stores it
 * as semicolon-separated CSV files. Lifecycle code waits for the first layout pass, allocates view
 * wrappers in _globals and then raises activity_create, which prepares folders and files and hands
 * the drawing to the affichage_commun state machine. Validating copies every field back into
 * list_info and saves it to the session folder and, under a chosen name, to a shared library
 * folder; open, delete and share work on those saved files. Views and data are reached through the
 * static mostCurrent, so every handler assumes the instance that ran activity_create is still
 * current.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Hosts one screen: lifecycle callbacks forward to the process-wide BA, which calls the static
 * underscore subs by event name.
 */
public class visualdatav2generalsetup extends Activity implements B4AActivity{
	/**
	 * Instance whose views the static subs use; onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set.
	 */
	public static visualdatav2generalsetup mostCurrent;
	/**
	 * Set once WaitForLayout has handed over to afterFirstLayout, so creation runs once per
	 * onCreate even if the runnable is posted again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false; 
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by later instances, so process-level
	 * state outlives screen rotation or recreation.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; a new onCreate finishes it if it is
     * still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the activity
     * marked as running.
     */
    public static boolean dontPause;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First creation in the process: subs are looked up by reflection on this class, and the
		// display density is handed to BALayout for dip scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.visualdatav2generalsetup"); 
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (visualdatav2generalsetup).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has built the activity BA and raised create
        // and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the link to any earlier activity BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when the starter helper returns true is the layout poll scheduled here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its size and runs
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured pixel size, so later loads size views
			// against the real screen.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and wrapper, then raises process globals, globals,
	 * activity_create and activity_resume in that order.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.visualdatav2generalsetup");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode announces the activity and its objects before the normal event flow, then
        // rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.visualdatav2generalsetup", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Both global steps must run before activity_create, because _activity_create uses the
        // wrappers that _globals allocates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (visualdatav2generalsetup) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish or replace this screen; in that case no resume is raised for
		// it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (visualdatav2generalsetup) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only on API 11 or later, so menu
        // items added during create get shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Collects menu items; onCreateOptionsMenu turns them into real items when Android builds the
	 * menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if an activity_actionbarhomeclick sub
            // exists; reflection keeps older APIs from failing.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
        // A hook that returns true has built the menu itself, so the stored items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, asked for only on items
				        // marked addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased because subs are found by lower-case name, for example
			// Save becomes save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button.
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
    // Always returns true so the menu is shown, whatever the hook did.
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
       // The event is raised only if the sub exists, which avoids a lookup on every focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the item's eventName_click event, passing the item title as the
	 * sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return visualdatav2generalsetup.class;
	}
    /**
     * Cached answers to whether the keypress and keyup subs exist; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled on a later message-loop pass and
			// consumed at once; other keys run inline.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either posted or called directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key; a false result on the back key finishes the
			// activity, and on any other key returns false so Android handles it.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with keypress, a null or true reply consumes the key release.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has run finds no wrapper and skips the event.
        if (_activity == null)
            return;
        // An older instance pausing after a new one took over raises nothing.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (visualdatav2generalsetup) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (visualdatav2generalsetup) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen only paused, not finishing, is remembered so a later onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Resuming makes this instance current again, which the static subs depend on.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the message loop, but only if the activity it was created
     * for is still the current one.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			visualdatav2generalsetup mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			// Marks the activity running before the event, so handlers see it as resumed.
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (visualdatav2generalsetup) Resume **");
		    // The log call may run code that changes mostCurrent, so the check is repeated.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first, then to hooks, which get only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission; a grant code of 0 is
     * PERMISSION_GRANTED, so true means granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        try {
            // Runs the main module's process globals by reflection; any failure, such as a missing
            // class, is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Current list file name, always ending in .csv; it names the library copy, the share file and the
 * screen title.
 */
public static String _name_de_la_liste = "";
/**
 * Row height in pixels, 50 dip as set in activity_create; every row top is a row index times this
 * value.
 */
public static int _h = 0;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewgeneralsettingsession = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_setting = null;
/**
 * Sheet data: rows 0 to 80 are {title, value} string arrays and row 81 is {"Name list", file
 * name}.
 */
public anywheresoftware.b4a.objects.collections.List _list_info = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Title fields, one per row 0 to 80; _edit1 holds the matching value fields.
 */
public anywheresoftware.b4a.objects.EditTextWrapper[] _edit0 = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _edit1 = null;
/**
 * Row titles as saved in the title CSV; row i of the sheet uses entry i.
 */
public anywheresoftware.b4a.objects.collections.List _liste_intitule = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonvalider = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelvalidation = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelvisualdata = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonpartager = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsupprimer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonouvrir = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewf1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelpadc = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelpadf = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelpagc = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelpagf = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelprdc = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelprdf = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelprgc = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelprgf = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeladc = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeladf = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelagc = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelagf = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelrdc = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelrdf = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelrgc = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelrgf = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelarrieredroit = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelarrieregauche = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelavantdroit = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelavantgauche = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelvalue = null;
public b4a.ALFANO_6.main _main = null;
public b4a.ALFANO_6.downloaddata _downloaddata = null;
public b4a.ALFANO_6.codedivers _codedivers = null;
public b4a.ALFANO_6.choixsession _choixsession = null;
public b4a.ALFANO_6.courbe _courbe = null;
public b4a.ALFANO_6.accmoteur _accmoteur = null;
public b4a.ALFANO_6.analysepartielsdelasession _analysepartielsdelasession = null;
public b4a.ALFANO_6.archivage _archivage = null;
public b4a.ALFANO_6.bluetooth _bluetooth = null;
public b4a.ALFANO_6.calcul_session_et_graphe _calcul_session_et_graphe = null;
public b4a.ALFANO_6.comparelap _comparelap = null;
public b4a.ALFANO_6.creationclasseur _creationclasseur = null;
public b4a.ALFANO_6.csvsession _csvsession = null;
public b4a.ALFANO_6.disposition_graphique _disposition_graphique = null;
public b4a.ALFANO_6.downloadaffichagecourse _downloadaffichagecourse = null;
public b4a.ALFANO_6.downloadimagepersonnalise _downloadimagepersonnalise = null;
public b4a.ALFANO_6.downloadsettings _downloadsettings = null;
public b4a.ALFANO_6.downloadupdateadsgps _downloadupdateadsgps = null;
public b4a.ALFANO_6.downloadupdatealfano6 _downloadupdatealfano6 = null;
public b4a.ALFANO_6.downloadupdateproiiievo _downloadupdateproiiievo = null;
public b4a.ALFANO_6.gestion_partiel _gestion_partiel = null;
public b4a.ALFANO_6.gestionaffichagecourse _gestionaffichagecourse = null;
public b4a.ALFANO_6.googlemapearth _googlemapearth = null;
public b4a.ALFANO_6.googlemapview _googlemapview = null;
public b4a.ALFANO_6.listdriver _listdriver = null;
public b4a.ALFANO_6.maps _maps = null;
public b4a.ALFANO_6.minmax _minmax = null;
public b4a.ALFANO_6.modifiercircuit _modifiercircuit = null;
public b4a.ALFANO_6.photopilote _photopilote = null;
public b4a.ALFANO_6.plagerpm _plagerpm = null;
public b4a.ALFANO_6.portionavg _portionavg = null;
public b4a.ALFANO_6.produit _produit = null;
public b4a.ALFANO_6.recuperationserveur _recuperationserveur = null;
public b4a.ALFANO_6.reglagecourbe _reglagecourbe = null;
public b4a.ALFANO_6.saveparametre _saveparametre = null;
public b4a.ALFANO_6.sendaffichagecourse _sendaffichagecourse = null;
public b4a.ALFANO_6.serveur _serveur = null;
public b4a.ALFANO_6.starter _starter = null;
public b4a.ALFANO_6.tableaumaps _tableaumaps = null;
public b4a.ALFANO_6.trackalfano _trackalfano = null;
public b4a.ALFANO_6.version _version = null;

public static String  _activity_create(boolean _firsttime) throws Exception{
// The progress dialog stays up until affichage_commun reaches its last state, which hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))),false);
mostCurrent._activity.LoadLayout("LayoutVisualDataV2GeneralSetup.bal",mostCurrent.activityBA);
mostCurrent._labeltitre.setTextSize((float) (20*mostCurrent._main._scale));
// For example, on a density of 2.0 the 50 dip row height becomes 100 pixels.
_h = Common.DipToCurrent((int) (50));
// Rows are added to the scroll view's inner panel, whose height affichage_commun sets to fit them.
mostCurrent._panel_setting = mostCurrent._scrollviewgeneralsettingsession.getPanel();
mostCurrent._panel_setting.setColor(Common.Colors.Transparent);
// Library folder that holds every named copy of the sheet; open, delete and share read from it.
if (File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal(""),"VisualDataV2GeneralSetup") == false) {
File.MakeDir(mostCurrent._rp.GetSafeDirDefaultExternal(""),"VisualDataV2GeneralSetup");
}
// default row titles, written once
if (File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal(""),"VisualDataV2GeneralSetup_intitule.csv") == false) {
// Builds 81 default titles from entries 267 to 347, so row 0 gets 267 and row 80 gets 347.
List _intitules = new List();
_intitules.Initialize();
for (int _i = 0; _i <= 80; _i++) {
_intitules.Add((Object)(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (_i+267))));
}
File.WriteList(mostCurrent._rp.GetSafeDirDefaultExternal(""),"VisualDataV2GeneralSetup_intitule.csv",_intitules);
}
mostCurrent._liste_intitule.Initialize();
// The file read replaces the list initialised on the previous line, so entry i is the title of row
// i.
mostCurrent._liste_intitule = File.ReadList(mostCurrent._rp.GetSafeDirDefaultExternal(""),"VisualDataV2GeneralSetup_intitule.csv");
// Open, delete and share are shown only when the library folder holds at least one file.
if (File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal("VisualDataV2GeneralSetup")).getSize() > 0) {
mostCurrent._buttonouvrir.setVisible(true);
mostCurrent._buttonsupprimer.setVisible(true);
mostCurrent._buttonpartager.setVisible(true);
} else {
mostCurrent._buttonouvrir.setVisible(false);
mostCurrent._buttonsupprimer.setVisible(false);
mostCurrent._buttonpartager.setVisible(false);
}
// list_info is emptied before loading, so the "nouveau" path starts from no rows and appends its
// own.
if (mostCurrent._list_info.IsInitialized() == false) {
mostCurrent._list_info.Initialize();
}
mostCurrent._list_info.Clear();
// A saved sheet in the session folder is drawn with its stored values; otherwise a new sheet is
// built from session data.
if (File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal(mostCurrent._choixsession._session_commune.namefolder),"VisualDataV2GeneralSetup.csv")) {
mostCurrent._list_info = mostCurrent._su.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(mostCurrent._choixsession._session_commune.namefolder),"VisualDataV2GeneralSetup.csv",BA.ObjectToChar(";"));
_affichage_commun("charger");
} else {
_affichage_commun("nouveau");
}
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the sheet builder; it runs at once until its first Sleep, and later steps continue from
 * the message loop.
 */
public static void  _affichage_commun(String _ref) throws Exception{
ResumableSub_affichage_commun rsub = new ResumableSub_affichage_commun(null,_ref);
rsub.resume(processBA, null);
}
public static void  _buttonouvrir_click() throws Exception{
ResumableSub_ButtonOuvrir_Click rsub = new ResumableSub_ButtonOuvrir_Click(null);
rsub.resume(processBA, null);
}
public static void  _inputlist_result(int _res) throws Exception{
}
public static String  _buttonpartager_click() throws Exception{
IntentWrapper _i = null;
// The session folder's sheet is copied into the starter's shared folder under the current list
// name, and that copy is what gets sent.
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._rp.GetSafeDirDefaultExternal(mostCurrent._choixsession._session_commune.namefolder),"VisualDataV2GeneralSetup.csv",mostCurrent._starter._shared,_name_de_la_liste);
_i = new IntentWrapper();
_i.Initialize("android.intent.action.SEND","");
_i.SetType("application/png");
// The file is passed as a FileProvider content URI, since a plain file path cannot be shared with
// other apps.
_i.PutExtra("android.intent.extra.STREAM",(Object)(_createfileprovideruri(mostCurrent._starter._shared,_name_de_la_liste)));
// grant read access to the shared file
_i.setFlags((int) (1));
// Wraps the send intent in a chooser so the user picks the target app.
_i.WrapAsIntentChooser(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (351)));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _buttonretour_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static void  _buttonsupprimer_click() throws Exception{
ResumableSub_ButtonSupprimer_Click rsub = new ResumableSub_ButtonSupprimer_Click(null);
rsub.resume(processBA, null);
}
public static void  _msgbox_result(int _res) throws Exception{
}
/**
 * Asks for a list name, then copies every field into list_info and saves the sheet, its library
 * copy and the title file.
 */
public static String  _buttonvalider_click() throws Exception{
InputDialog _l = null;
String[] _line1 = null;
int _result = 0;
_l = new InputDialog();
_l.setInputType(_l.INPUT_TYPE_TEXT);
// The name field is prefilled with the current name minus .csv, for example "sheet.csv" shows as
// "sheet".
_l.setInput(_name_de_la_liste.replace(".csv",""));
_l.setHint(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (349)));
_l.setHintColor(Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_result = _l.Show("",mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (349)),mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (40)),"",mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (42)),mostCurrent.activityBA,(Bitmap)(Common.Null));
// Nothing is saved if the dialog is cancelled or the name is left empty.
if (_result==Common.DialogResponse.POSITIVE && _l.getInput().equals("")==false) { 
// The suffix is added back, so typing "sheet" saves as "sheet.csv".
_name_de_la_liste = _l.getInput()+".csv";
_line1 = new String[(int) (0)];
Arrays.fill(_line1,"");
// row 81 holds the list name
_line1 = (String[])(mostCurrent._list_info.Get((int) (81)));
// Column 1 of row 81 carries the name, so opening this file later restores the same title.
_line1[(int) (1)] = _name_de_la_liste;
mostCurrent._list_info.Set((int) (81),_line1);
mostCurrent._liste_intitule.Clear();
// Rows 0 to 80 take the trimmed title and the raw value from the fields; the array is changed in
// place and then set back.
for (int _i = 0; _i <= 80; _i++) {
_line1 = new String[(int) (0)];
Arrays.fill(_line1,"");
_line1 = (String[])(mostCurrent._list_info.Get(_i));
_line1[(int) (0)] = mostCurrent._edit0[_i].getText().trim();
_line1[(int) (1)] = mostCurrent._edit1[_i].getText();
mostCurrent._list_info.Set(_i,_line1);
// The title list is rebuilt from the edited titles, so renamed titles become the defaults for
// later sheets.
mostCurrent._liste_intitule.Add((Object)(_line1[(int) (0)]));
}
// The same list is written twice: to the session folder, which activity_create reloads, and to the
// library under the chosen name.
mostCurrent._su.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal(mostCurrent._choixsession._session_commune.namefolder),"VisualDataV2GeneralSetup.csv",BA.ObjectToChar(";"),mostCurrent._list_info);
mostCurrent._su.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal("VisualDataV2GeneralSetup"),_name_de_la_liste,BA.ObjectToChar(";"),mostCurrent._list_info);
// Saving the titles lets the next new sheet start with the edited row titles.
anywheresoftware.b4a.keywords.Common.File.WriteList(mostCurrent._rp.GetSafeDirDefaultExternal(""),"VisualDataV2GeneralSetup_intitule.csv",mostCurrent._liste_intitule);
mostCurrent._activity.RemoveAllViews();
// The screen closes only after a successful save; a cancelled dialog leaves it open.
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Fills the eight tyre labels from column 1 of rows 0 to 7 of tyrecontrol_kart.csv, each divided
 * by 100.
 */
public static String  _chargement_tyrecontrol() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
String[] _s = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// Comma or other separators would not split here; the file is read with ';' like the sheet itself.
_l = mostCurrent._su.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(mostCurrent._choixsession._session_commune.namefolder),"tyrecontrol_kart.csv",BA.ObjectToChar(";"));
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
// All eight labels share the 13 × scale text size whether or not they get a value.
mostCurrent._labelpagf.setTextSize((float) (13*mostCurrent._main._scale));
mostCurrent._labelpadf.setTextSize((float) (13*mostCurrent._main._scale));
mostCurrent._labelprdf.setTextSize((float) (13*mostCurrent._main._scale));
mostCurrent._labelprgf.setTextSize((float) (13*mostCurrent._main._scale));
mostCurrent._labelpagc.setTextSize((float) (13*mostCurrent._main._scale));
mostCurrent._labelpadc.setTextSize((float) (13*mostCurrent._main._scale));
mostCurrent._labelprdc.setTextSize((float) (13*mostCurrent._main._scale));
mostCurrent._labelprgc.setTextSize((float) (13*mostCurrent._main._scale));
// 65535 marks a missing reading
_s = (String[])(_l.Get((int) (0)));
 if ((_s[(int) (1)]).equals(BA.NumberToString(65535)) == false) { 
// The value is shown with at least one integer digit and up to two decimals: "125" gives 1.25 and
// "200" gives 2; a non-numeric cell makes parseDouble throw.
mostCurrent._labelpagf.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(Double.parseDouble(_s[(int) (1)]))/(double)100),(int) (1),(int) (2))));};
_s = (String[])(_l.Get((int) (1)));
 if ((_s[(int) (1)]).equals(BA.NumberToString(65535)) == false) { 
mostCurrent._labelpadf.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(Double.parseDouble(_s[(int) (1)]))/(double)100),(int) (1),(int) (2))));};
_s = (String[])(_l.Get((int) (2)));
 if ((_s[(int) (1)]).equals(BA.NumberToString(65535)) == false) { 
mostCurrent._labelprdf.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(Double.parseDouble(_s[(int) (1)]))/(double)100),(int) (1),(int) (2))));};
_s = (String[])(_l.Get((int) (3)));
 if ((_s[(int) (1)]).equals(BA.NumberToString(65535)) == false) { 
mostCurrent._labelprgf.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(Double.parseDouble(_s[(int) (1)]))/(double)100),(int) (1),(int) (2))));};
_s = (String[])(_l.Get((int) (4)));
 if ((_s[(int) (1)]).equals(BA.NumberToString(65535)) == false) { 
mostCurrent._labelpagc.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(Double.parseDouble(_s[(int) (1)]))/(double)100),(int) (1),(int) (2))));};
_s = (String[])(_l.Get((int) (5)));
 if ((_s[(int) (1)]).equals(BA.NumberToString(65535)) == false) { 
mostCurrent._labelpadc.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(Double.parseDouble(_s[(int) (1)]))/(double)100),(int) (1),(int) (2))));};
_s = (String[])(_l.Get((int) (6)));
 if ((_s[(int) (1)]).equals(BA.NumberToString(65535)) == false) { 
mostCurrent._labelprdc.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(Double.parseDouble(_s[(int) (1)]))/(double)100),(int) (1),(int) (2))));};
_s = (String[])(_l.Get((int) (7)));
 if ((_s[(int) (1)]).equals(BA.NumberToString(65535)) == false) { 
mostCurrent._labelprgc.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((double)(Double.parseDouble(_s[(int) (1)]))/(double)100),(int) (1),(int) (2))));};
return "";
}
/**
 * Returns a content URI for filepath/filename through AndroidX FileProvider; the authority is the
 * package name plus ".provider".
 */
public static Object  _createfileprovideruri(String _filepath,String _filename) throws Exception{
JavaObject _context = null;
JavaObject _jo = null;
JavaObject _file1 = null;
_context = new JavaObject();
_context.InitializeContext(processBA);
_jo = new JavaObject();
_jo.InitializeStatic("androidx.core.content.FileProvider");
_file1 = new JavaObject();
_file1.InitializeNewInstance("java.io.File",new Object[]{(Object)(_filepath),(Object)(_filename)});
// getUriForFile throws IllegalArgumentException if no provider with that authority is declared or
// the folder is outside its configured paths.
return _jo.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_file1.getObject())});
}
/**
 * Allocates fresh wrappers each time an instance is created, so views from an earlier instance are
 * never reused.
 */
public static String  _globals() throws Exception{
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._scrollviewgeneralsettingsession = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel_setting = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._list_info = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._name_de_la_liste = "";
// 81 title fields and 81 value fields, one pair per sheet row 0 to 80.
mostCurrent._edit0 = new anywheresoftware.b4a.objects.EditTextWrapper[(int) (81)];
{
int d0 = mostCurrent._edit0.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._edit0[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
mostCurrent._edit1 = new anywheresoftware.b4a.objects.EditTextWrapper[(int) (81)];
{
int d0 = mostCurrent._edit1.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._edit1[i0] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
}
_h = 0;
mostCurrent._liste_intitule = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonvalider = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelvalidation = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelvisualdata = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonpartager = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonsupprimer = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonouvrir = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageviewf1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelpadc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelpadf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelpagc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelpagf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelprdc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelprdf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelprgc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelprgf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeladc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeladf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelagc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelagf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelrdc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelrdf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelrgc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelrgf = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelarrieredroit = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelarrieregauche = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelavantdroit = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelavantgauche = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelvalue = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Builds the sheet as a state machine: each resume call runs states until it reaches a Sleep or
 * state -1.
 */
public static class ResumableSub_affichage_commun extends BA.ResumableSub {
public ResumableSub_affichage_commun(b4a.ALFANO_6.visualdatav2generalsetup parent,String _ref) {
this.parent = parent;
this._ref = _ref;
}
b4a.ALFANO_6.visualdatav2generalsetup parent;
String _ref;
/**
 * Loop counters are fields, so a loop survives the suspension at Sleep.
 */
int step9;
int limit9;
int step106;
int limit106;
/**
 * Row cursor: the next view is placed at top _ligne × _h, and the final count sets the panel
 * height.
 */
int _ligne = 0;
int _i = 0;
LabelWrapper _lblheader = null;
LabelWrapper _lbldetail = null;
List _l = null;
String[] _linec = null;
LabelWrapper _lbltext = null;
PanelWrapper _paneltyrecontrol = null;
String[] _line1 = null;
String _meteo_temperature = "";
String _meteo_pression = "";
String _meteo_humide = "";
String _meteo_secs = "";
File.TextReaderWrapper _trw = null;
String _s = "";

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Clearing first means a rebuild after opening a library file replaces the old rows instead of
// stacking new ones.
parent.mostCurrent._panel_setting.RemoveAllViews();
_ligne = (int) (0);
_ligne = (int) (0);
_meteo_temperature = "";
_meteo_pression = "";
_meteo_humide = "";
_meteo_secs = "";
break;

case 1:
this.state = 42;
// Weather data is read from meteo.txt only for a new sheet and only when the session has Meteo
// set.
if (parent.mostCurrent._choixsession._session_commune.Meteo.equals("") == false && _ref.equals("nouveau")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_trw = new File.TextReaderWrapper();
_trw.Initialize((java.io.InputStream)(File.OpenInput(parent.mostCurrent._rp.GetSafeDirDefaultExternal(parent.mostCurrent._choixsession._session_commune.namefolder),"meteo.txt").getObject()));
_s = "";
break;

case 4:
// read the first lines of meteo.txt
this.state = 41;
step9 = 1;
limit9 = (int) (20);
_i = (int) (0) ;
this.state = 113;
break;

case 113:
this.state = 41;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 6;
break;

case 114:
this.state = 113;
_i = ((int)(0 + _i + step9)) ;
break;

case 6:
this.state = 7;
// ReadLine returns null past the end of the file; that null is stored as is and only turned into
// "" when the row is filled.
_s = _trw.ReadLine();
break;

case 7:
this.state = 40;
if (_i == 0) {
this.state = 9;
} else if (_i == 2) {
this.state = 17;
} else if (_i == 3) {
this.state = 25;
} else if (_i == 12) {
this.state = 33;
}
break;

case 9:
this.state = 10;
break;

case 10:
// The test is on the field, which starts as "", so the line just read is always stored, even null.
if (_meteo_temperature == null) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_meteo_temperature = "";
break;

case 14:
this.state = 15;
_meteo_temperature = _s;
break;

case 15:
this.state = 40;
break;

case 17:
this.state = 18;
break;

case 18:
if (_meteo_pression == null) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_meteo_pression = "";
break;

case 22:
this.state = 23;
_meteo_pression = _s;
break;

case 23:
this.state = 40;
break;

case 25:
this.state = 26;
break;

case 26:
if (_meteo_humide == null) { 
this.state = 28;
}else {
this.state = 30;
}
break;

case 28:
this.state = 31;
_meteo_humide = "";
break;

case 30:
this.state = 31;
_meteo_humide = _s;
break;

case 31:
this.state = 40;
break;

case 33:
this.state = 34;
break;

case 34:
if (_meteo_secs == null) { 
this.state = 36;
}else {
this.state = 38;
}
break;

case 36:
this.state = 39;
_meteo_secs = "";
break;

case 38:
this.state = 39;
_meteo_secs = _s;
break;

case 39:
// last useful line read: leave the loop
this.state = 41;
break;

// Every line below 12 is logged, including the four captured ones, before the loop moves on.
case 40:
this.state = 114;
anywheresoftware.b4a.keywords.Common.LogImpl("681854511",_s,0);
break;

case 41:
this.state = 42;
_trw.Close();
break;

case 42:
this.state = 45;
// A comments file in the session folder adds a header on row 0 and the first comment on row 1.
if (File.Exists(parent.mostCurrent._rp.GetSafeDirDefaultExternal(parent.mostCurrent._choixsession._session_commune.namefolder),"commentaire.csv")) { 
this.state = 44;
}
break;

case 44:
this.state = 45;
_lblheader = new LabelWrapper();
_lblheader.Initialize(parent.mostCurrent.activityBA,"");
_lblheader.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblheader.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblheader.setText(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (49))));
_lblheader.setTextSize((float) (16*parent.mostCurrent._main._scale));
_lblheader.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._panel_setting.AddView((android.view.View)(_lblheader.getObject()),(int) (0),(int) (0),parent.mostCurrent._scrollviewgeneralsettingsession.getWidth(),parent._h);
_lbldetail = new LabelWrapper();
_lbldetail.Initialize(parent.mostCurrent.activityBA,"");
_lbldetail.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbldetail.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbldetail.setText(BA.ObjectToCharSequence(" "+parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (49))));
_lbldetail.setTextSize((float) (16*parent.mostCurrent._main._scale));
_lbldetail.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_l = new List();
_linec = new String[(int) (0)];
Arrays.fill(_linec,"");
// This file is split on commas, unlike the sheet, and only the first field of its first line is
// shown.
_l = parent.mostCurrent._su.LoadCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(parent.mostCurrent._choixsession._session_commune.namefolder),"commentaire.csv",BA.ObjectToChar(","));
_linec = (String[])(_l.Get((int) (0)));
_lbltext = new LabelWrapper();
_lbltext.Initialize(parent.mostCurrent.activityBA,"");
_lbltext.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltext.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbltext.setText(BA.ObjectToCharSequence(_linec[(int) (0)]));
_lbltext.setTextSize((float) (16*parent.mostCurrent._main._scale));
_lbltext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Label takes the left third and text the next two thirds: at 900 px wide, 297 px and 594 px from
// x 297.
parent.mostCurrent._panel_setting.AddView((android.view.View)(_lbldetail.getObject()),(int) (0),(int) (((0) + 1)*parent._h),(int) (parent.mostCurrent._scrollviewgeneralsettingsession.getWidth()*0.33),parent._h);
parent.mostCurrent._panel_setting.AddView((android.view.View)(_lbltext.getObject()),(int) (parent.mostCurrent._scrollviewgeneralsettingsession.getWidth()*0.33),(int) (((0) + 1)*parent._h),(int) (parent.mostCurrent._scrollviewgeneralsettingsession.getWidth()*0.66),parent._h);
// The sheet rows start below the two comment rows.
_ligne = (int) (2);
break;

case 45:
this.state = 48;
// A tyre file adds a header row and a three-row panel, moving the cursor four rows, for example
// from row 2 to row 6.
if (File.Exists(parent.mostCurrent._rp.GetSafeDirDefaultExternal(parent.mostCurrent._choixsession._session_commune.namefolder),"tyrecontrol_kart.csv")) { 
this.state = 47;
}
break;

case 47:
this.state = 48;
_lblheader = new LabelWrapper();
_lblheader.Initialize(parent.mostCurrent.activityBA,"");
_lblheader.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblheader.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblheader.setText(BA.ObjectToCharSequence("Tyrecontrol AIR"));
_lblheader.setTextSize((float) (16*parent.mostCurrent._main._scale));
_lblheader.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._panel_setting.AddView((android.view.View)(_lblheader.getObject()),(int) (0),(int) (_ligne*parent._h),parent.mostCurrent._scrollviewgeneralsettingsession.getWidth(),parent._h);
_ligne = (int) (_ligne+1);
_paneltyrecontrol = new PanelWrapper();
_paneltyrecontrol.Initialize(parent.mostCurrent.activityBA,"");
_paneltyrecontrol.setLeft((int) (0));
_paneltyrecontrol.setWidth(parent.mostCurrent._scrollviewgeneralsettingsession.getWidth());
_paneltyrecontrol.setTop((int) (0));
_paneltyrecontrol.setHeight((int) (3*parent._h));
_paneltyrecontrol.RemoveAllViews();
// The tyre layout loads into its own panel, so its labels bind before _chargement_tyrecontrol
// fills them.
_paneltyrecontrol.LoadLayout("layoutTyrecontrolAIR",parent.mostCurrent.activityBA);
parent.mostCurrent._panel_setting.AddView((android.view.View)(_paneltyrecontrol.getObject()),(int) (0),(int) (_ligne*parent._h),parent.mostCurrent._scrollviewgeneralsettingsession.getWidth(),(int) (3*parent._h));
_ligne = (int) (_ligne+3);
_chargement_tyrecontrol();
break;

case 48:
// one row per setting, 81 rows
this.state = 103;
step106 = 1;
limit106 = (int) (80);
_i = (int) (0) ;
this.state = 115;
break;

case 115:
this.state = 103;
if ((step106 > 0 && _i <= limit106) || (step106 < 0 && _i >= limit106)) this.state = 50;
break;

case 116:
this.state = 115;
_i = ((int)(0 + _i + step106)) ;
break;

case 50:
this.state = 51;
// A fresh two-cell row per index; for a new sheet this array is what gets appended to list_info.
_line1 = new String[(int) (2)];
Arrays.fill(_line1,"");
parent.mostCurrent._edit0[_i].Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._edit1[_i].Initialize(parent.mostCurrent.activityBA,"");
break;

case 51:
// these rows are section titles spanning the whole width
if ((_i==0) || (_i==7) || (_i==18) || (_i==22) || (_i==29) || (_i==34) || (_i==44) || (_i==54) || (_i==66) || (_i==69) || (_i==69) || (_i==72) || (_i==77)) { 
this.state = 53;
}else {
this.state = 55;
}
break;

// A section title spans the full width in black, with no value field beside it.
case 53:
parent.mostCurrent._edit0[_i].Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._edit0[_i].setTextSize((float) (16*parent.mostCurrent._main._scale));
parent.mostCurrent._edit0[_i].setText(BA.ObjectToCharSequence(" "+BA.ObjectToString(parent.mostCurrent._liste_intitule.Get(_i))));
parent.mostCurrent._edit0[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._edit0[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
parent.mostCurrent._panel_setting.AddView((android.view.View)(parent.mostCurrent._edit0[_i].getObject()),(int) (0),(int) (_ligne*parent._h),parent.mostCurrent._scrollviewgeneralsettingsession.getWidth(),parent._h);
// Sleep(0) hands control back to the message loop and resumes in state 117, once per section
// title.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 117;
return;

case 117:
this.state = 99;
// A section row is stored with its title and an empty value.
_line1[(int) (0)] = parent.mostCurrent._edit0[_i].getText();
_line1[(int) (1)] = "";
break;

// An ordinary row: editable green title on the left, value on the right once the value branch has
// set it.
case 55:
this.state = 56;
parent.mostCurrent._edit0[_i].Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._edit0[_i].setTextSize((float) (16*parent.mostCurrent._main._scale));
parent.mostCurrent._edit0[_i].setText(BA.ObjectToCharSequence(" "+BA.ObjectToString(parent.mostCurrent._liste_intitule.Get(_i))));
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
parent.mostCurrent._edit0[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
parent.mostCurrent._edit0[_i].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._edit0[_i].setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
break;

case 56:
this.state = 59;
// When loading, the row array comes from list_info itself, so the writes in state 98 update the
// stored row directly.
if (_ref.equals("charger")) { 
this.state = 58;
}
break;

case 58:
this.state = 59;
_line1 = (String[])(parent.mostCurrent._list_info.Get(_i));
break;

case 59:
// Rows 1 to 5 always show session data, even when loading a saved sheet, and their titles are
// disabled and red.
if (_i == 1) {
this.state = 61;
break;
}
if (_i == 2) {
this.state = 63;
break;
}
if (_i == 3) {
this.state = 65;
break;
}
if (_i == 4) {
this.state = 67;
break;
}
if (_i == 5) {
this.state = 69;
break;
}
if (_i == 5) {
this.state = 71;
break;
}
// Rows 73 to 76 take the weather lines read earlier, only for a new sheet with Meteo set.
if (_ref.equals("nouveau") && _i == 73 && parent.mostCurrent._choixsession._session_commune.Meteo.equals("") == false) {
this.state = 73;
break;
}
if (_ref.equals("nouveau") && _i == 74 && parent.mostCurrent._choixsession._session_commune.Meteo.equals("") == false) {
this.state = 79;
break;
}
if (_ref.equals("nouveau") && _i == 75 && parent.mostCurrent._choixsession._session_commune.Meteo.equals("") == false) {
this.state = 85;
break;
}
if (_ref.equals("nouveau") && _i == 76 && parent.mostCurrent._choixsession._session_commune.Meteo.equals("") == false) {
this.state = 91;
break;
}
// Any other row shows column 1 of its array: empty for a new sheet, the saved value when loading.
this.state = 97;
break;

case 61:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(parent.mostCurrent._choixsession._session_commune.pilote));
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 63:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(parent.mostCurrent._choixsession._session_commune.track));
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 65:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(parent.mostCurrent._choixsession._session_commune.date+" "+parent.mostCurrent._choixsession._session_commune.heure_minute));
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 67:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(parent.mostCurrent._choixsession._session_commune.classeur));
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 69:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(parent.mostCurrent._choixsession._session_commune.championnat));
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 71:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(parent.mostCurrent._choixsession._session_commune.heure_minute));
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 73:
this.state = 74;
break;

case 74:
this.state = 77;
if (_meteo_temperature == null) { 
this.state = 76;
}
break;

case 76:
this.state = 77;
_meteo_temperature = "";
break;

case 77:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(_meteo_temperature));
// Weather titles stay editable but are shown in red to mark the filled-in value.
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 79:
this.state = 80;
break;

case 80:
this.state = 83;
if (_meteo_pression == null) { 
this.state = 82;
}
break;

case 82:
this.state = 83;
_meteo_pression = "";
break;

case 83:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(_meteo_pression));
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 85:
this.state = 86;
break;

case 86:
this.state = 89;
if (_meteo_humide == null) { 
this.state = 88;
}
break;

case 88:
this.state = 89;
_meteo_humide = "";
break;

case 89:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(_meteo_humide));
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 91:
this.state = 92;
break;

case 92:
this.state = 95;
if (_meteo_secs == null) { 
this.state = 94;
}
break;

case 94:
this.state = 95;
_meteo_secs = "";
break;

case 95:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(_meteo_secs));
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._edit0[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
break;

case 97:
this.state = 98;
parent.mostCurrent._edit1[_i].setText(BA.ObjectToCharSequence(_line1[(int) (1)]));
parent.mostCurrent._edit0[_i].setEnabled(anywheresoftware.b4a.keywords.Common.True);
break;

// Shared finish for ordinary rows: style the value field, add both fields at the cursor and copy
// their texts into the row array.
case 98:
this.state = 99;
// The value field copies the title's text size, so both halves of a row match.
parent.mostCurrent._edit1[_i].setTextSize(parent.mostCurrent._edit0[_i].getTextSize());
parent.mostCurrent._edit1[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._edit1[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
parent.mostCurrent._edit1[_i].setHint(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (429)));
parent.mostCurrent._edit1[_i].setHintColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
parent.mostCurrent._edit1[_i].setSingleLine(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._edit1[_i].setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._panel_setting.AddView((android.view.View)(parent.mostCurrent._edit0[_i].getObject()),(int) (0),(int) (_ligne*parent._h),(int) (parent.mostCurrent._scrollviewgeneralsettingsession.getWidth()*0.33),parent._h);
parent.mostCurrent._panel_setting.AddView((android.view.View)(parent.mostCurrent._edit1[_i].getObject()),(int) (parent.mostCurrent._scrollviewgeneralsettingsession.getWidth()*0.33),(int) (_ligne*parent._h),(int) (parent.mostCurrent._scrollviewgeneralsettingsession.getWidth()*0.66),parent._h);
// The texts are read back after setting, so the stored row keeps the leading space added to
// titles.
_line1[(int) (0)] = parent.mostCurrent._edit0[_i].getText();
_line1[(int) (1)] = parent.mostCurrent._edit1[_i].getText();
break;

case 99:
this.state = 102;
// Only a new sheet appends rows; a loaded sheet already holds its 81 rows plus the name row.
if (_ref.equals("nouveau")) { 
this.state = 101;
}
break;

case 101:
this.state = 102;
parent.mostCurrent._list_info.Add((Object)(_line1));
break;

case 102:
this.state = 116;
// Every row, section title or not, moves the cursor down one row height.
_ligne = (int) (_ligne+1);
break;

case 103:
// A new sheet is named from the session as "date time driver.csv", for example D, T and P give "D
// T P.csv"; a loaded sheet takes column 1 of row 81.
if (_ref.equals("nouveau")) { 
this.state = 105;
}else {
this.state = 107;
}
break;

case 105:
this.state = 108;
parent._name_de_la_liste = parent.mostCurrent._choixsession._session_commune.date+" "+parent.mostCurrent._choixsession._session_commune.heure_minute+" "+parent.mostCurrent._choixsession._session_commune.pilote+".csv";
break;

case 107:
this.state = 108;
_line1 = (String[])(parent.mostCurrent._list_info.Get((int) (81)));
parent._name_de_la_liste = _line1[(int) (1)];
break;

case 108:
this.state = 109;
anywheresoftware.b4a.keywords.Common.LogImpl("681854721",parent._name_de_la_liste,0);
// Panel height equals rows used × row height, so the scroll view can reach the last row; with no
// extra blocks that is 81 × _h.
parent.mostCurrent._panel_setting.setHeight((int) (_ligne*parent._h));
break;

case 109:
this.state = 112;
if (_ref.equals("nouveau")) { 
this.state = 111;
}
break;

case 111:
this.state = 112;
// The name row is appended last, so it lands at index 81 after the 81 setting rows.
parent.mostCurrent._list_info.Add((Object)(new String[]{"Name list",parent._name_de_la_liste}));
break;

case 112:
this.state = -1;
// The title drops the suffix and the progress dialog from activity_create is closed.
parent.mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(parent._name_de_la_liste.replace(".csv","")));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;
}
}
}
}
/**
 * Lets the user pick a file from the library folder and redraws the sheet from it.
 */
public static class ResumableSub_ButtonOuvrir_Click extends BA.ResumableSub {
public ResumableSub_ButtonOuvrir_Click(b4a.ALFANO_6.visualdatav2generalsetup parent) {
this.parent = parent;
}
b4a.ALFANO_6.visualdatav2generalsetup parent;
int _res = 0;
List _l = null;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_l = new List();
_l = File.ListFiles(parent.mostCurrent._rp.GetSafeDirDefaultExternal("VisualDataV2GeneralSetup"));
// The list shows every file in the library folder with nothing preselected (-1), and the dialog
// can be cancelled.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (352))),(int) (-1),processBA,true);
// Suspends here; the inputlist_result event resumes in state 5 with the chosen index.
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
this.state = 4;
// Any answer other than cancel is an index into the file list just shown.
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._name_de_la_liste = BA.ObjectToString(_l.Get(_res));
// The chosen file replaces list_info; the session folder copy is only overwritten if the user
// validates afterwards.
parent.mostCurrent._list_info = parent.mostCurrent._su.LoadCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal("VisualDataV2GeneralSetup"),parent._name_de_la_liste,BA.ObjectToChar(";"));
_affichage_commun("charger");
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Asks for confirmation, then deletes the current sheet and closes the screen.
 */
public static class ResumableSub_ButtonSupprimer_Click extends BA.ResumableSub {
public ResumableSub_ButtonSupprimer_Click(b4a.ALFANO_6.visualdatav2generalsetup parent) {
this.parent = parent;
}
b4a.ALFANO_6.visualdatav2generalsetup parent;
int _res = 0;

public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The prompt names the current list without its suffix and shows the attention image; the box can
// be cancelled.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (350))+" '"+parent._name_de_la_liste.replace(".csv","")+"'"),BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (60))),parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (40)),"",parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (42)),anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"attention.png"),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_res = (Integer) result[0];
break;

case 1:
this.state = 4;
// Only a positive answer deletes; any other answer just ends the sub.
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Both the session folder sheet and the library file with the current name are removed before the
// screen closes.
File.Delete(parent.mostCurrent._rp.GetSafeDirDefaultExternal(parent.mostCurrent._choixsession._session_commune.namefolder),"VisualDataV2GeneralSetup.csv");
File.Delete(parent.mostCurrent._rp.GetSafeDirDefaultExternal("VisualDataV2GeneralSetup"),parent._name_de_la_liste);
parent.mostCurrent._activity.Finish();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
}
