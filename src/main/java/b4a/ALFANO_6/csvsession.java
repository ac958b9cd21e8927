/*
 * An Android activity that turns a recorded session's per-lap CSV files into one
 * semicolon-separated CSV, shows progress while it works, then offers the file through a share
 * chooser and finishes. Lifecycle callbacks forward to the static processBA, which raises named
 * events such as activity_create, activity_resume and activity_pause, and those events reach the
 * static underscore methods. mostCurrent is the static link to the live instance, and the
 * runnables, the static methods and the conversion state machine all read it. onCreate builds the
 * layout and polls with WaitForLayout until the layout has a width; afterFirstLayout then creates
 * activityBA, runs the globals and raises create and resume. The conversion runs as a resumable
 * state machine that yields once per lap so the dialog can redraw, and it reads shared session
 * data from choixsession's session_commune.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each lifecycle callback forwards to processBA as a named hook or event, and the static
 * underscore methods further down respond to those events.
 */
public class csvsession extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; callbacks that
	 * find a different instance here return early.
	 */
	public static csvsession mostCurrent;
	/**
	 * Reset to false by every onCreate; WaitForLayout sets it once the layout is measured, which
	 * stops further polling and makes afterFirstLayout run once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; afterFirstLayout
	 * clears it right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and kept static, so it outlives recreated instances;
	 * every event in this class is raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * processBA paused.
     */
    public static boolean dontPause;
    

	public static Class<?> getObject() {
		return csvsession.class;
	}
    /**
     * Caches subExists("activity_keypress") after the first key press; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA from the application context and
		// records the display density; later creations instead finish any older instance left in
		// previousOne.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.csvsession");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (csvsession).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView, so the title and full-screen window
        // settings are applied before the layout is installed.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the shared activityBA reference so nothing reaches an older instance's BA until
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The first layout poll is posted 5 ms later, and only when startFromActivity returns
        // true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0; once the layout is measured it
	 * copies the measured size into the layout params and calls afterFirstLayout on the current
	 * instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Order matters here: initializeGlobals runs before activity_create is raised, so
	 * myprogressdialog, rp and su already exist when _activity_create uses them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.csvsession");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared static lastId to 0 before this instance creates its views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation, and CREATE then receives the
        // process and activity objects before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.csvsession", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Runs the main module's process globals through reflection, then raises this activity's
        // globals event.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (csvsession) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may leave another instance current, in which case resume is skipped
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (csvsession) Resume **");
        // On the first layout, resume is raised here rather than by ResumeMessage, because
        // onResume ran while activityBA was still null.
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called through reflection so that menu
        // items added during create are shown; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items are only collected here; they become real menu entries in onCreateOptionsMenu.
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
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true replaces the default menu building entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar are placed in the action bar via setShowAsAction,
				        // called through reflection on API 11 and later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This one fixed item id raises activity_actionbarhomeclick and consumes the selection; every
    // other item goes to the default handling.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName + "_click" from the UI thread with the item title as the sender, and always
	 * reports the click as handled.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event)  {
		// A hook returning true consumes the key. Otherwise, when activity_keypress exists, Back
		// on API 18 and later is posted and consumed at once, while other keys are handled
		// synchronously; with no handler the default behaviour applies.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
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
    /**
     * Handles a key through activity_keypress. A null or true result consumes the key; false for
     * Back finishes the activity; false for any other key returns false so onKeyDown falls through
     * to super. When run from run(), the result is ignored.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
				// A null result counts as handled, the same as true.
				if (res == null || res == true) {
                    return true;
                }
                else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event)  {
		// Same pattern as onKeyDown, without the Back special case: a null or true result from
		// activity_keyup consumes the key.
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early if the first layout has not finished (_activity still null) or if a newer
        // instance is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is activityBA.activity.isFinishing(); the same value is passed to
        // activity_pause.
        if (!dontPause)
            BA.LogInfo("** Activity (csvsession) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (csvsession) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on any instance's destruction, whether or not it is the one stored.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Posting ResumeMessage delays activity_resume until the current callback has returned;
        // during first creation activityBA is null and afterFirstLayout raises resume instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance only weakly and does nothing if another instance became current, or none
     * is current, between the post and the run.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (csvsession) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Forwards the full result to processBA; the hook receives only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which reaches _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	/**
	 * Raises one activity_permissionresult event per permission, with true when the grant result
	 * is 0 (PERMISSION_GRANTED); two requested permissions give two events. grantResults must be
	 * at least as long as permissions.
	 */
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}
	/**
	 * Calls the static initializeProcessGlobals of the class named package name + ".main"; any
	 * reflection failure is rethrown as a RuntimeException, which aborts afterFirstLayout.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * These fields start as null; _globals assigns _myprogressdialog, _rp and _su, and the conversion
 * reads the others only for their members.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public njdude.custom.progressdialog.customprogressdialog _myprogressdialog = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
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
public b4a.ALFANO_6.visualdatav2generalsetup _visualdatav2generalsetup = null;
/**
 * Passes the dialog 60% of the activity width, half of the remaining 40% (20%), and 30% of the
 * height; on a 1080-pixel-wide activity that gives 648 and 216. The maximum is set to 100, so the
 * conversion's progress values run from 0 to 100. The conversion then starts before this method
 * returns.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLineNum = 20;BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLineNum = 22;BA.debugLine="Activity.Color=Colors.Black";
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 //BA.debugLineNum = 24;BA.debugLine="myprogressdialog.initialize(Activity,Activity.Wid";
mostCurrent._myprogressdialog._initialize(mostCurrent.activityBA,mostCurrent._activity,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),(double)((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA))/(double)2),(double)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA)),"","",anywheresoftware.b4a.keywords.Common.Colors.DarkGray,0,"Progress",false);
 //BA.debugLineNum = 26;BA.debugLine="myprogressdialog.setsetmax(100)";
mostCurrent._myprogressdialog._setsetmax((int) (100));
 //BA.debugLineNum = 27;BA.debugLine="myprogressdialog.showprogress(codedivers.wordandr";
mostCurrent._myprogressdialog._showprogress(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72)),anywheresoftware.b4a.keywords.Common.Colors.White,(int) (0));
 //BA.debugLineNum = 28;BA.debugLine="creation_file_standart_csv";
_creation_file_standart_csv();
 //BA.debugLineNum = 30;BA.debugLine="End Sub";
return "";
}
/**
 * Does nothing; the pause is already logged by onPause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLineNum = 32;BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLineNum = 34;BA.debugLine="End Sub";
return "";
}
public static String  _activity_resume() throws Exception{
 //BA.debugLineNum = 36;BA.debugLine="Sub Activity_Resume";
 //BA.debugLineNum = 38;BA.debugLine="End Sub";
return "";
}
/**
 * Builds java.io.File(directory, filename) and passes it, with the application context, to
 * FileProvider.getUriForFile through JavaObject reflection, returning the resulting content Uri.
 * The authority is the package name plus ".provider", which for package b4a.ALFANO_6 gives
 * "b4a.ALFANO_6.provider", and it must match a FileProvider declared in the manifest. The final
 * return null is never reached.
 */
public static Object  _createfileprovideruri(String _directory,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _fp = null;
anywheresoftware.b4j.object.JavaObject _con = null;
anywheresoftware.b4j.object.JavaObject _file1 = null;
 //BA.debugLineNum = 43;BA.debugLine="Sub CreateFileProviderUri(Directory As String, Fil";
 //BA.debugLineNum = 45;BA.debugLine="Dim fp As JavaObject, con As JavaObject, file1";
_fp = new anywheresoftware.b4j.object.JavaObject();
_con = new anywheresoftware.b4j.object.JavaObject();
_file1 = new anywheresoftware.b4j.object.JavaObject();
 //BA.debugLineNum = 46;BA.debugLine="con.InitializeContext(processBA)";
_con.InitializeContext(processBA);
 //BA.debugLineNum = 48;BA.debugLine="fp.InitializeStatic(\"androidx.core.content.FileP";
_fp.InitializeStatic("androidx.core.content.FileProvider");
 //BA.debugLineNum = 49;BA.debugLine="file1.InitializeNewInstance(\"java.io.File\", Array";
_file1.InitializeNewInstance("java.io.File",new Object[]{(Object)(_directory),(Object)(_filename)});
 //BA.debugLineNum = 50;BA.debugLine="Return fp.RunMethod(\"getUriForFile\", Array(con.Get";
if (true) return _fp.RunMethod("getUriForFile",new Object[]{(Object)(_con.getObject()),(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider"),(Object)(_file1.getObject())});
 //BA.debugLineNum = 53;BA.debugLine="End Sub";
return null;
}
public static void  _creation_file_standart_csv() throws Exception{
// parent is null, but parent.mostCurrent and parent.processBA are static fields, so reading them
// through the null reference does not throw.
ResumableSub_creation_file_standart_csv rsub = new ResumableSub_creation_file_standart_csv(null);
// The first resume runs synchronously until the first Sleep(0); the remaining steps run later from
// the message queue.
rsub.resume(processBA, null);
}
/**
 * The sub's locals are kept as fields so they survive each Sleep. The inherited state field
 * selects which case runs next.
 */
public static class ResumableSub_creation_file_standart_csv extends BA.ResumableSub {
public ResumableSub_creation_file_standart_csv(b4a.ALFANO_6.csvsession parent) {
this.parent = parent;
}
b4a.ALFANO_6.csvsession parent;
/**
 * Each step/limit pair holds a For loop's step and upper bound, captured once when the loop is
 * entered.
 */
int step1;
int limit1;
int step38;
int limit38;
int step54;
int limit54;
int step58;
int limit58;
b4a.ALFANO_6.choixsession._lap_ _lap = null;
String[] _linebase = null;
int _nbre_colonne_dashware = 0;
String[] _linedashware = null;
anywheresoftware.b4a.objects.collections.List _filecsv_session = null;
int _compteur = 0;
String[] _entete = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _listgeneral = null;
double[] _tps_des_tours_cumule = null;
double _temps_partiel = 0;
int _compteur_partiel = 0;
int _lap_en_cours = 0;
anywheresoftware.b4a.objects.collections.List _listlap = null;
double _abs_time = 0;
String[] _linelap = null;
String[] _linegeneral = null;
int _z = 0;
String _namefile = "";
anywheresoftware.b4a.objects.IntentWrapper _in = null;

public void resume(BA _ba, Object[] result) throws Exception{
innerResume(_ba, result);
}
public void innerResume(BA _ba, Object[] result) throws Exception {

    // Each case sets the next state and breaks back into the switch. state -1 ends the sub, and
    // the return after Sleep suspends it until resume is called again.
    while (true) {
        switch (state) {
            case -1:
return;

// Builds the header row. The first sample row of lap 0 in liste_des_tours_totals supplies the
// column names.
case 0:
//C
state = 1;
 //BA.debugLineNum = 58;BA.debugLine="Dim lap As lap_";
_lap = new b4a.ALFANO_6.choixsession._lap_();
 //BA.debugLineNum = 59;BA.debugLine="lap.Initialize";
_lap.Initialize();
 //BA.debugLineNum = 61;BA.debugLine="lap=session_commune.liste_des_tours_totals.Get(0";
_lap = (b4a.ALFANO_6.choixsession._lap_)(parent.mostCurrent._choixsession._session_commune.liste_des_tours_totals.Get((int) (0)));
 //BA.debugLineNum = 62;BA.debugLine="Dim linebase(0) As String";
_linebase = new String[(int) (0)];
java.util.Arrays.fill(_linebase,"");
 //BA.debugLineNum = 63;BA.debugLine="linebase=lap.echantillon_du_tour_time.Get(0)";
_linebase = (String[])(_lap.echantillon_du_tour_time.Get((int) (0)));
 //BA.debugLineNum = 64;BA.debugLine="Dim nbre_colonne_dashware As Int = 0";
_nbre_colonne_dashware = (int) (0);
 //BA.debugLineNum = 65;BA.debugLine="nbre_colonne_dashware=linebase.Length+6";
_nbre_colonne_dashware = _linebase.length+6;
 //BA.debugLineNum = 66;BA.debugLine="Dim linedashware(nbre_colonne_dashware) As Stri";
_linedashware = new String[_nbre_colonne_dashware];
// The output width is n + 6 for n header cells: columns 0–5 are fixed, the n − 1 data columns go
// at 6 to n + 4, and the last column holds the UTC time. For n = 10 that gives 16 columns, with
// data at 6–14 and UTC at 15.
java.util.Arrays.fill(_linedashware,"");
 //BA.debugLineNum = 67;BA.debugLine="Dim filecsv_session As List";
_filecsv_session = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 68;BA.debugLine="filecsv_session.Initialize";
_filecsv_session.Initialize();
 //BA.debugLineNum = 69;BA.debugLine="Dim compteur As Int=0";
_compteur = (int) (0);
 //BA.debugLineNum = 70;BA.debugLine="linedashware(nbre_colonne_dashware)";
_linedashware = new String[_nbre_colonne_dashware];
// Reallocated empty before the labels are written. entete keeps index 0 as "" and maps each lap
// column z to its header name, which later picks the scaling for that column.
java.util.Arrays.fill(_linedashware,"");
 //BA.debugLineNum = 71;BA.debugLine="Dim entete(nbre_colonne_dashware) As String";
_entete = new String[_nbre_colonne_dashware];
java.util.Arrays.fill(_entete,"");
 //BA.debugLineNum = 72;BA.debugLine="linedashware(0)=\"Lap\"";
_linedashware[(int) (0)] = "Lap";
 //BA.debugLineNum = 73;BA.debugLine="linedashware(1)=\"Time Lap\"";
_linedashware[(int) (1)] = "Time Lap";
 //BA.debugLineNum = 74;BA.debugLine="linedashware(2)=\"Strip\"";
_linedashware[(int) (2)] = "Strip";
 //BA.debugLineNum = 75;BA.debugLine="linedashware(3)=\"Time Strip\"";
_linedashware[(int) (3)] = "Time Strip";
 //BA.debugLineNum = 76;BA.debugLine="linedashware(4)=\"Absolute Time\"";
_linedashware[(int) (4)] = "Absolute Time";
 //BA.debugLineNum = 77;BA.debugLine="linedashware(5)=\"Time\"";
_linedashware[(int) (5)] = "Time";
 //BA.debugLineNum = 78;BA.debugLine="compteur=5";
_compteur = (int) (5);
 //BA.debugLineNum = 79;BA.debugLine="For i=1 To linebase.Length -1";
if (true) break;

// Copies header names for i from 1 to n − 1, skipping column 0 of the header row.
case 1:
//for
state = 4;
step1 = 1;
limit1 = _linebase.length-1;
_i = (int) (1) ;
this.state = 56;
if (true) break;

case 3:
//C
this.state = 57;
 //BA.debugLineNum = 80;BA.debugLine="linedashware(compteur+i)=linebase(i)";
_linedashware[_compteur+_i] = _linebase[_i];
 //BA.debugLineNum = 82;BA.debugLine="entete(i)=linebase(i)";
_entete[_i] = _linebase[_i];
 if (true) break;

// Each of heure, minute and seconde is parsed as a double and formatted with at least 2 integer
// digits and no decimals: "9", "5" and "30" give "UTC time : 090530.00". A non-numeric value
// throws from parseDouble.
case 4:
//C
state = 5;
 //BA.debugLineNum = 83;BA.debugLine="linedashware(nbre_colonne_dashware-1)=\"UTC time";
_linedashware[_nbre_colonne_dashware-1] = "UTC time : "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(parent.mostCurrent._choixsession._session_commune.heure),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(parent.mostCurrent._choixsession._session_commune.minute),(int) (2),(int) (0))+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(parent.mostCurrent._choixsession._session_commune.seconde),(int) (2),(int) (0))+".00";
 //BA.debugLineNum = 85;BA.debugLine="filecsv_session.Add(linedashware)";
_filecsv_session.Add((Object)(_linedashware));
 //BA.debugLineNum = 86;BA.debugLine="Dim listgeneral As List";
_listgeneral = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 87;BA.debugLine="listgeneral=su.LoadCSV(rp.GetSafeDirDefaultExte";
_listgeneral = parent.mostCurrent._su.LoadCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(parent.mostCurrent._choixsession._session_commune.namefolder),parent.mostCurrent._choixsession._session_commune.namefile,BA.ObjectToChar(","));
 //BA.debugLineNum = 88;BA.debugLine="Dim tps_des_tours_cumule(99) As Double";
_tps_des_tours_cumule = new double[parent.mostCurrent._choixsession._session_commune.nbre_de_lap+1];
// The array has nbre_de_lap + 1 slots: index 0 is the starting time 0, and index k holds the
// cumulative end time of lap k.
;
 //BA.debugLineNum = 89;BA.debugLine="Dim temps_partiel As Double=0";
_temps_partiel = 0;
 //BA.debugLineNum = 90;BA.debugLine="Dim compteur_partiel As Int = 0";
_compteur_partiel = (int) (0);
 //BA.debugLineNum = 91;BA.debugLine="tps_des_tours_cumule(0)=0";
_tps_des_tours_cumule[(int) (0)] = 0;
 //BA.debugLineNum = 92;BA.debugLine="For lap_en_cours=1 To session_commune.nbre_de_l";
if (true) break;

// Loops over laps 1 to nbre_de_lap; with nbre_de_lap below 1 the loop is skipped and only the
// header row is saved.
case 5:
//for
//C
state = 55;
step38 = 1;
limit38 = parent.mostCurrent._choixsession._session_commune.nbre_de_lap;
_lap_en_cours = (int) (1) ;
this.state = 58;
if (true) break;

// compteur_partiel starts at 2, so the first strip boundary reads linegeneral[3]. Lap 3 with
// namefile "S.csv" loads "LAP_3_ALFANO6_LAP_S.csv". Progress is lap × 100 / nbre_de_lap cast to
// int, so lap 1 of 3 gives 33.
case 7:
//C
state = 8;
 //BA.debugLineNum = 93;BA.debugLine="temps_partiel=0";
_temps_partiel = 0;
 //BA.debugLineNum = 94;BA.debugLine="compteur_partiel=2";
_compteur_partiel = (int) (2);
 //BA.debugLineNum = 95;BA.debugLine="Dim listlap As List";
_listlap = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 96;BA.debugLine="listlap=su.LoadCSV(rp.GetSafeDirDefaultExterna";
_listlap = parent.mostCurrent._su.LoadCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(parent.mostCurrent._choixsession._session_commune.namefolder),"LAP_"+BA.NumberToString(_lap_en_cours)+"_ALFANO6_LAP_"+parent.mostCurrent._choixsession._session_commune.namefile,BA.ObjectToChar(","));
 //BA.debugLineNum = 97;BA.debugLine="myprogressdialog.showprogress(\"Lap : \"&num2str(";
parent.mostCurrent._myprogressdialog._showprogress("Lap : "+BA.NumberToString(_lap_en_cours)+"/"+BA.NumberToString(parent.mostCurrent._choixsession._session_commune.nbre_de_lap)+"   "+parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (72)),anywheresoftware.b4a.keywords.Common.Colors.White,(int) ((_lap_en_cours*100)/(double)parent.mostCurrent._choixsession._session_commune.nbre_de_lap));
 //BA.debugLineNum = 98;BA.debugLine="Sleep(0)";
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
// Sleep(0) saves resume state 60 and returns, letting the progress dialog repaint before this
// lap's samples are processed.
this.state = 60;
return;
case 60:
//C
this.state = 8;
;
 //BA.debugLineNum = 99;BA.debugLine="abs_time=0";
_abs_time = 0;
 //BA.debugLineNum = 100;BA.debugLine="abs_time=0";
_abs_time = 0;
 //BA.debugLineNum = 101;BA.debugLine="For i=1 To listlap.Size-1";
if (true) break;

// Loops over sample rows 1 to size − 1 and skips row 0; limit54 is fixed now, so setting i later
// ends the loop early.
case 8:
//for
//C
state = 54;
step54 = 1;
limit54 = _listlap.getSize()-1;
_i = (int) (1) ;
this.state = 61;
if (true) break;

// Each sample gets a freshly allocated, all-empty row. This keeps earlier rows in filecsv_session
// from being overwritten, and columns that are never assigned are written as empty cells.
case 10:
//C
state = 11;
 //BA.debugLineNum = 102;BA.debugLine="Dim linelap(0) As String";
_linelap = new String[(int) (0)];
java.util.Arrays.fill(_linelap,"");
 //BA.debugLineNum = 103;BA.debugLine="linelap=listlap.Get(i)";
_linelap = (String[])(_listlap.Get(_i));
 //BA.debugLineNum = 104;BA.debugLine="linedashware(nbre_colonne_dashware)";
_linedashware = new String[_nbre_colonne_dashware];
java.util.Arrays.fill(_linedashware,"");
 //BA.debugLineNum = 107;BA.debugLine="If i=1 Then";
if (true) break;

// The first sample fills the lap columns. A later sample fills a strip row once abs_time has
// reached the running strip end temps_partiel, and otherwise leaves columns 0–3 empty.
case 11:
//if
state = 18;
if (_i==1) { 
this.state = 13;
}else 
{ //BA.debugLineNum = 111;BA.debugLine="If abs_time>=temps_partiel Then";
if (_abs_time>=_temps_partiel) { 
this.state = 15;
}else {
this.state = 17;
}}
if (true) break;

// Row lap_en_cours + 1 of the session file holds this lap's times in milliseconds: "62350" in
// column 1 becomes "62.35", and "20100" in column 2 becomes "20.1", which is also the first strip
// end.
case 13:
//C
state = 18;
 //BA.debugLineNum = 108;BA.debugLine="linedashware(0)=num2str(lap_en_cours)";
_linedashware[(int) (0)] = BA.NumberToString(_lap_en_cours);
 //BA.debugLineNum = 109;BA.debugLine="Dim linegeneral(0) As String";
_linegeneral = new String[(int) (0)];
java.util.Arrays.fill(_linegeneral,"");
 //BA.debugLineNum = 110;BA.debugLine="linegeneral=listgeneral.Get(lap_en_cours+1)";
_linegeneral = (String[])(_listgeneral.Get(_lap_en_cours+1));
 //BA.debugLineNum = 112;BA.debugLine="linedashware(1)=num2str(linegeneral(1)/1000)";
_linedashware[(int) (1)] = BA.NumberToString(Double.parseDouble(_linegeneral[(int) (1)])/(double)1000);
 //BA.debugLineNum = 113;BA.debugLine="linedashware(2)=\"1\"";
_linedashware[(int) (2)] = "1";
 //BA.debugLineNum = 114;BA.debugLine="linedashware(3)=num2str(linegeneral(2)/1000)";
_linedashware[(int) (3)] = BA.NumberToString(Double.parseDouble(_linegeneral[(int) (2)])/(double)1000);
 //BA.debugLineNum = 115;BA.debugLine="temps_partiel=linedashware(3)";
_temps_partiel = Double.parseDouble(_linedashware[(int) (3)]);
 if (true) break;

// At a strip boundary, column 2 takes the lap row's first cell and the next strip time is added to
// the running end: strip times 20.1 and 21.3 give thresholds 20.1, then 41.4.
case 15:
//C
state = 18;
 //BA.debugLineNum = 117;BA.debugLine="linedashware(0)=\"\"";
_linedashware[(int) (0)] = "";
 //BA.debugLineNum = 118;BA.debugLine="linedashware(1)=\"\"";
_linedashware[(int) (1)] = "";
 //BA.debugLineNum = 119;BA.debugLine="linedashware(2)=linelap(0)";
_linedashware[(int) (2)] = _linelap[(int) (0)];
 //BA.debugLineNum = 120;BA.debugLine="compteur_partiel=compteur_partiel+1";
_compteur_partiel = _compteur_partiel+1;
 //BA.debugLineNum = 121;BA.debugLine="linedashware(3)=num2str(linegeneral(compteur_p";
_linedashware[(int) (3)] = BA.NumberToString(Double.parseDouble(_linegeneral[_compteur_partiel])/(double)1000);
 //BA.debugLineNum = 122;BA.debugLine="temps_partiel=temps_partiel+linedashware(3)";
_temps_partiel = _temps_partiel+Double.parseDouble(_linedashware[(int) (3)]);
 if (true) break;

// Non-boundary rows keep columns 0–3 empty.
case 17:
//C
state = 18;
 //BA.debugLineNum = 124;BA.debugLine="linedashware(0)=\"\"";
_linedashware[(int) (0)] = "";
 //BA.debugLineNum = 125;BA.debugLine="linedashware(1)=\"\"";
_linedashware[(int) (1)] = "";
 //BA.debugLineNum = 126;BA.debugLine="linedashware(2)=\"\"";
_linedashware[(int) (2)] = "";
 //BA.debugLineNum = 127;BA.debugLine="linedashware(3)=\"\"";
_linedashware[(int) (3)] = "";
 if (true) break;

case 18:
//if
state = 23;
;
 //BA.debugLineNum = 129;BA.debugLine="If i=1 Then";
if (_i==1) { 
this.state = 20;
}else {
this.state = 22;
}
if (true) break;

// The first sample's absolute time is the cumulative end of the previous lap; for lap 1 that is
// index 0, which is 0.
case 20:
//C
state = 23;
 //BA.debugLineNum = 130;BA.debugLine="linedashware(4)=num2str(tps_des_tours_cumule(l";
_linedashware[(int) (4)] = BA.NumberToString(_tps_des_tours_cumule[_lap_en_cours-1]);
 //BA.debugLineNum = 131;BA.debugLine="Log(\"tps_des_tours_cumule(lap_en_cours) : \"&nu";
anywheresoftware.b4a.keywords.Common.LogImpl("639452772","tps_des_tours_cumule(lap_en_cours) : "+BA.NumberToString(_lap_en_cours)+" "+BA.NumberToString(_tps_des_tours_cumule[_lap_en_cours]),0);
 if (true) break;

// Later samples add the elapsed lap time: a previous-lap end of 62.35 with abs_time 0.3 gives
// 62.65.
case 22:
//C
state = 23;
 //BA.debugLineNum = 134;BA.debugLine="linedashware(4)=num2str(tps_des_tours_cumule(l";
_linedashware[(int) (4)] = BA.NumberToString(_tps_des_tours_cumule[_lap_en_cours-1]+_abs_time);
 if (true) break;

// Each sample counts as 0.1 s, so row i compares abs_time of about (i − 1) × 0.1 against the strip
// end, and column 5 shows (i − 1)/10, for example "1" for i = 11. compteur goes back to 5 so that
// data column z lands at 5 + z.
case 23:
//C
state = 24;
;
 //BA.debugLineNum = 136;BA.debugLine="abs_time=abs_time+0.1";
_abs_time = _abs_time+0.1;
 //BA.debugLineNum = 137;BA.debugLine="linedashware(5)=num2str((i-1)/10)";
_linedashware[(int) (5)] = BA.NumberToString((_i-1)/(double)10);
 //BA.debugLineNum = 138;BA.debugLine="compteur=5";
_compteur = (int) (5);
 //BA.debugLineNum = 139;BA.debugLine="For z=1 To linelap.Length -1";
if (true) break;

// Lap rows must have no more columns than the header row, because entete and linedashware are
// sized from it; a longer row indexes past their ends.
case 24:
//for
//C
state = 49;
step58 = 1;
limit58 = _linelap.length-1;
_z = (int) (1) ;
this.state = 63;
if (true) break;

case 26:
//C
state = 27;
 //BA.debugLineNum = 140;BA.debugLine="If entete(z).StartsWith(\"Speed\") Then";
if (true) break;

// The first matching header wins: "Speed…", T1–T4 and Altitude are divided by 10; "Gf.…" becomes
// (value − 1000)/100; Lat. and Lon. are divided by 1e6; Steering Wheel, Brake, Gas and Valve are
// divided by 100; anything else is copied as text. Scaled cells must parse as doubles.
case 27:
//if
state = 48;
if (_entete[_z].startsWith("Speed")) { 
this.state = 29;
}else if(_entete[_z].equals("T1") || _entete[_z].equals("T2") || _entete[_z].equals("T3") || _entete[_z].equals("T4")) { 
this.state = 31;
}else if(_entete[_z].startsWith("Gf.")) { 
this.state = 33;
}else if(_entete[_z].equals("Lat.") || _entete[_z].equals("Lon.")) { 
this.state = 35;
}else if(_entete[_z].equals("Altitude")) { 
this.state = 37;
}else if(_entete[_z].equals("Steering Wheel")) { 
this.state = 39;
}else if(_entete[_z].equals("Brake")) { 
this.state = 41;
}else if(_entete[_z].equals("Gas")) { 
this.state = 43;
}else if(_entete[_z].equals("Valve")) { 
this.state = 45;
}else {
this.state = 47;
}if (true) break;

// For example, a Speed value "1234" becomes 123.4.
case 29:
//C
state = 48;
 //BA.debugLineNum = 141;BA.debugLine="linedashware(compteur+z)=num2str(linelap(z)/10)" ;
_linedashware[_compteur+_z] = BA.NumberToString(Double.parseDouble(_linelap[_z])/(double)10);
 //BA.debugLineNum = 143;BA.debugLine="Else If entete(z)=\"T1\" Or entete(z)=\"T2\" Or ente" +
if (true) break;

case 31:
//C
state = 48;
 //BA.debugLineNum = 144;BA.debugLine="linedashware(compteur+z)=num2str(linelap(z)/10)" ;
_linedashware[_compteur+_z] = BA.NumberToString(Double.parseDouble(_linelap[_z])/(double)10);
 //BA.debugLineNum = 146;BA.debugLine="Else If entete(z).StartsWith(\"Gf.\") Then";
if (true) break;

// For example, a value of 1250 becomes (1250 − 1000)/100 = 2.5.
case 33:
//C
state = 48;
 //BA.debugLineNum = 147;BA.debugLine="linedashware(compteur+z)=num2str((linelap(z)-10";
_linedashware[_compteur+_z] = BA.NumberToString((Double.parseDouble(_linelap[_z])-1000)/(double)100);
 //BA.debugLineNum = 148;BA.debugLine="Else If entete(z)=\"Lat.\" Or entete(z)=\"Lon.\" The" +
if (true) break;

// For example, 45123456 becomes 45.123456.
case 35:
//C
state = 48;
 //BA.debugLineNum = 149;BA.debugLine="linedashware(compteur+z)=num2str(linelap(z)/1e6" +
_linedashware[_compteur+_z] = BA.NumberToString(Double.parseDouble(_linelap[_z])/(double)1000000);
 //BA.debugLineNum = 151;BA.debugLine="Else If entete(z)=\"Altitude\" Then";
if (true) break;

case 37:
//C
state = 48;
 //BA.debugLineNum = 152;BA.debugLine="linedashware(compteur+z)=num2str(linelap(z)/10)" ;
_linedashware[_compteur+_z] = BA.NumberToString(Double.parseDouble(_linelap[_z])/(double)10);
 //BA.debugLineNum = 154;BA.debugLine="Else If entete(z)=\"Steering Wheel\" Then";
if (true) break;

case 39:
//C
state = 48;
 //BA.debugLineNum = 155;BA.debugLine="linedashware(compteur+z)=num2str(linelap(z)/100" +
_linedashware[_compteur+_z] = BA.NumberToString(Double.parseDouble(_linelap[_z])/(double)100);
 //BA.debugLineNum = 157;BA.debugLine="Else If entete(z)=\"Brake\" Then";
if (true) break;

case 41:
//C
state = 48;
 //BA.debugLineNum = 158;BA.debugLine="linedashware(compteur+z)=num2str(linelap(z)/100" +
_linedashware[_compteur+_z] = BA.NumberToString(Double.parseDouble(_linelap[_z])/(double)100);
 //BA.debugLineNum = 160;BA.debugLine="Else If entete(z)=\"Gas\" Then";
if (true) break;

case 43:
//C
state = 48;
 //BA.debugLineNum = 161;BA.debugLine="linedashware(compteur+z)=num2str(linelap(z)/100" +
_linedashware[_compteur+_z] = BA.NumberToString(Double.parseDouble(_linelap[_z])/(double)100);
 //BA.debugLineNum = 163;BA.debugLine="Else If entete(z)=\"Valve\" Then";
if (true) break;

case 45:
//C
state = 48;
 //BA.debugLineNum = 164;BA.debugLine="linedashware(compteur+z)=num2str(linelap(z)/100" +
_linedashware[_compteur+_z] = BA.NumberToString(Double.parseDouble(_linelap[_z])/(double)100);
 //BA.debugLineNum = 166;BA.debugLine="Else";
if (true) break;

case 47:
//C
state = 48;
 //BA.debugLineNum = 167;BA.debugLine="linedashware(compteur+z)=linelap(z)";
_linedashware[_compteur+_z] = _linelap[_z];
 //BA.debugLineNum = 168;BA.debugLine="End If";
if (true) break;

// Joins all branches before the column index advances.
case 48:
//C
state = 64;
;
 if (true) break;

// The completed sample row is appended before the end-of-lap test, so the last kept row is the one
// that meets that test.
case 49:
//C
state = 50;
;
 //BA.debugLineNum = 172;BA.debugLine="filecsv_session.Add(linedashware)";
_filecsv_session.Add((Object)(_linedashware));
 //BA.debugLineNum = 174;BA.debugLine="If (linegeneral(1)/1000-linedashware(5))<=0.1 The";
if (true) break;

// The lap ends at the first row whose elapsed time is within 0.1 s of the lap time: for 62.35 s,
// row 623 (62.2) is not, but row 624 (62.3) is, and the remaining rows are dropped.
case 50:
//if
state = 53;
if ((Double.parseDouble(_linegeneral[(int) (1)])/(double)1000-Double.parseDouble(_linedashware[(int) (5)]))<=0.1) { 
this.state = 52;
}if (true) break;

// Setting i to size makes the increment in case 62 push it past limit54, so the sample loop exits
// after this row.
case 52:
//C
state = 53;
 //BA.debugLineNum = 176;BA.debugLine="Log(\"lap : \"&num2str(lap_en_cours)&\" terminé \"&" +
anywheresoftware.b4a.keywords.Common.LogImpl("639452812","lap : "+BA.NumberToString(_lap_en_cours)+" terminé "+BA.NumberToString(_i)+"\t"+_linegeneral[(int) (1)],0);
 //BA.debugLineNum = 175;BA.debugLine="i=listlap.Size";
_i = _listlap.getSize();
 if (true) break;

case 53:
//C
state = 62;
;
 if (true) break;

// Appends an empty separator row after each lap. The cumulative update uses the linegeneral set by
// this lap's first sample.
case 54:
//C
state = 59;
 //BA.debugLineNum = 179;BA.debugLine="linedashware(nbre_colonne_dashware)";
_linedashware = new String[_nbre_colonne_dashware];
java.util.Arrays.fill(_linedashware,"");
 //BA.debugLineNum = 180;BA.debugLine="filecsv_session.Add(linedashware)";
_filecsv_session.Add((Object)(_linedashware));
// the next lap starts where this one ended (session file's lap time)
_tps_des_tours_cumule[_lap_en_cours] = _tps_des_tours_cumule[_lap_en_cours-1]+Double.parseDouble(_linegeneral[(int) (1)])/(double)1000;
 if (true) break;

// state is set to -1 first, so the loop returns after this step. The rows are saved with ";" as
// "Excel_" + namefile ("S12.csv" becomes "Excel_S12.csv"), copied to starter's shared folder,
// shared as a content Uri through a chooser, and the activity then finishes.
case 55:
//C
state = -1;
;
 //BA.debugLineNum = 187;BA.debugLine="Dim namefile As String=\"\"";
_namefile = "";
 //BA.debugLineNum = 188;BA.debugLine="namefile=\"Excel_\"&session_commune.namefile";
_namefile = "Excel_"+parent.mostCurrent._choixsession._session_commune.namefile;
 //BA.debugLineNum = 189;BA.debugLine="su.SaveCSV(rp.GetSafeDirDefaultExternal(\"\"),namef" +
parent.mostCurrent._su.SaveCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(""),_namefile,BA.ObjectToChar(";"),_filecsv_session);
 //BA.debugLineNum = 190;BA.debugLine="File.Copy(rp.GetSafeDirDefaultExternal(\"\"),namefi" +
anywheresoftware.b4a.keywords.Common.File.Copy(parent.mostCurrent._rp.GetSafeDirDefaultExternal(""),_namefile,parent.mostCurrent._starter._shared,_namefile);
 //BA.debugLineNum = 192;BA.debugLine="Dim in As Intent";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLineNum = 193;BA.debugLine="in.Initialize(in.ACTION_SEND, \"\")";
_in.Initialize(_in.ACTION_SEND,"");
 //BA.debugLineNum = 194;BA.debugLine="in.SetType(\"application/png\")";
_in.SetType("application/png");
 //BA.debugLineNum = 195;BA.debugLine="in.PutExtra(\"android.intent.extra.STREAM\", CreateF" +
_in.PutExtra("android.intent.extra.STREAM",_createfileprovideruri(parent.mostCurrent._starter._shared,_namefile));
 //BA.debugLineNum = 196;BA.debugLine="in.setFlags(0x00000001)";
_in.setFlags((int) (0x00000001));
 //BA.debugLineNum = 197;BA.debugLine="in.WrapAsIntentChooser(codedivers.wordandroidcsv(";
_in.WrapAsIntentChooser(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (414)));
 //BA.debugLineNum = 198;BA.debugLine="StartActivity(in)";
anywheresoftware.b4a.keywords.Common.StartActivity(parent.processBA,(Object)(_in.getObject()));
 //BA.debugLineNum = 200;BA.debugLine="Activity.finish";
parent.mostCurrent._activity.Finish();
 if (true) break;

// Loop test for the header copy: when the header row has only one cell, the limit is 0 and no
// names are copied.
case 56:
//for
//C
state = 4;
if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) this.state = 3;
if (true) break;

// Advances i by step1 and goes back to the header loop test.
case 57:
//C
state = 56;
_i = ((int)(0 + _i + step1)) ;
if (true) break;

// Loop test for laps: it continues while lap_en_cours ≤ limit38, and otherwise goes to the saving
// step.
case 58:
//for
//C
state = 55;
if ((step38 > 0 && _lap_en_cours <= limit38) || (step38 < 0 && _lap_en_cours >= limit38)) this.state = 7;
if (true) break;

// Advances to the next lap and goes back to the lap loop test.
case 59:
//C
state = 58;
_lap_en_cours = ((int)(0 + _lap_en_cours + step38)) ;
if (true) break;

// Loop test for samples: past limit54 it goes to the end-of-lap step in case 54.
case 61:
//for
//C
state = 54;
if ((step54 > 0 && _i <= limit54) || (step54 < 0 && _i >= limit54)) this.state = 10;
if (true) break;

// Advances i and goes back to the sample loop test; after case 52 this jumps past the limit.
case 62:
//C
state = 61;
_i = ((int)(0 + _i + step54)) ;
if (true) break;

// Loop test for a row's data columns: when it is done, the row is appended in case 49.
case 63:
//for
//C
state = 49;
if ((step58 > 0 && _z <= limit58) || (step58 < 0 && _z >= limit58)) this.state = 26;
if (true) break;

// Advances z and goes back to the column loop test.
case 64:
//C
state = 63;
_z = ((int)(0 + _z + step58)) ;
if (true) break;
            }
        }
    }
}
/**
 * Raised through initializeGlobals in afterFirstLayout before activity_create, so these three
 * objects exist when the dialog is initialized.
 */
public static String  _globals() throws Exception{
 //BA.debugLineNum = 13;BA.debugLine="Dim myprogressdialog As customprogressdialog";
mostCurrent._myprogressdialog = new njdude.custom.progressdialog.customprogressdialog();
 //BA.debugLineNum = 14;BA.debugLine="Dim rp As RuntimePermissions";
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
 //BA.debugLineNum = 15;BA.debugLine="Dim su As StringUtils";
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
 //BA.debugLineNum = 17;BA.debugLine="End Sub";
return "";
}
/**
 * Has no process-wide state to set up.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 9;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 10;BA.debugLine="End Sub";
return "";
}
}
