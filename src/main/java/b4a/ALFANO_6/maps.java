/*
 * An Android activity, run through the B4A runtime, that lets the user mark "partial" points along
 * the track of the current lap and save them as a CSV file. On creation it waits for the first
 * layout, runs the screen's globals and then the resumable Activity_Create. If the maps2020 folder
 * exists, that step offers to create, open or delete a map; otherwise it goes straight to creating
 * one. Creating draws the lap trace into a square panel and records the pixel position of each
 * sample, then the seek bar, arrow buttons and add/delete buttons move a cursor and collect
 * positions in _tableau_distance_partiel. Save writes that list sorted to the named CSV and opens
 * tableaumaps; the static fields, reached through mostCurrent, hold this state across the static
 * handlers.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class maps extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static handlers use; set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set.
	 */
	public static maps mostCurrent;
	/**
	 * Reset to false by every onCreate; WaitForLayout sets it once the layout has a real size, so
	 * afterFirstLayout runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Static, so it stays true only until the first activity_create of the process has been
	 * raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by every later instance.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not itself.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
  /**
   * Cached answer to whether an activity_keypress sub exists; null until the first key-down looks
   * it up, and onKeyUpSubExist works the same way for activity_keyup.
   */
  private Boolean onKeySubExist = null;
  private Boolean onKeyUpSubExist = null;
   
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process sets up the process BA, loads its subs and stores the
		// display density used for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.maps");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (maps).");
				p.finish();
			}
		}
		// The activity counts as paused until afterFirstLayout raises create and resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so both flags are applied here,
		// ahead of the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
// The process BA loses its link to any old activity BA until afterFirstLayout installs the new
// one.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout width is still 0, then pins the layout params to
	 * the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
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
	 * Builds the activity BA and wrapper, runs process globals, then globals, then
	 * activity_create, then resume, in that order. Activity_Create depends on this order because
	 * it uses _tableau_distance_partiel, which _globals creates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.maps");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, extra SHELL and CREATE events are raised and the activity wrapper is
        // rebuilt before the normal flow.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.maps", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (maps) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Another instance may have become current while activity_create ran; in that case this
		// one does not raise resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (maps) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is rebuilt through reflection, so items added during create
        // are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Items pile up in call order; the list is created on the first add, and onCreateOptionsMenu
	 * reports no menu while it is still null.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; any reflection failure is only printed.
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
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // On API 11 and above an item flagged addToBar is asked to show in the
				        // action bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises "<eventName>_click", with the event name lowercased using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override
     public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This id is the one treated as the action bar home button; it raises
        // activity_actionbarhomeclick and consumes the selection.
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
        // Always returns true, whatever the hook does, so the menu is always shown.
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
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so screens without it pay no event cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	/**
	 * Carries the lowercased event name from onCreateOptionsMenu and always reports the click as
	 * handled.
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
		return maps.class;
	}
    /**
     * Raises activity_keypress for kc or for the passed key. A null or true answer consumes the
     * key; false with the back key finishes the activity; any other key falls through.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
    	public void run() {
    		runDirectly(kc);
    	}
    	public boolean runDirectly(int keyCode) {
    	    Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res.booleanValue() == true) {
    		    return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
    		
    	}
    	
    }
    @Override 
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
	  
		  if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			  return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is queued to the handler and reported as consumed
			// at once; whether the activity finishes is decided when the queued run executes.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, or back on older APIs, are decided synchronously, and unhandled ones
				// go to the default Activity handling.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res.booleanValue() == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces getIntent() before hooks see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pauses that arrive before afterFirstLayout built _activity, or on an instance that is no
        // longer current, are ignored.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (maps) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (maps) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that paused without finishing is remembered so the next onCreate can finish
        // it.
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // During the first creation, resume is raised by afterFirstLayout; later resumes are
        // posted so they run after the current lifecycle call returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the target activity weakly and does nothing if another instance has become current
     * before the post runs.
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
            BA.LogInfo("** Activity (maps) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // Hooks receive only the request and result codes; the result Intent is passed only to
        // processBA.onActivityResult.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Runs the globals sub, which creates fresh view wrappers and resets the cursor state for
		// this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission, with true when the grant code is 0,
        // the platform's granted value.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * File name of the map being edited or opened, with its .csv extension; static, so it survives the
 * activity finishing.
 */
public static String _namemaps = "";
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Panel that holds the yellow track and the start marker; _pnltracecircuitcurseur has the same
 * bounds, sits above it and holds only the blue cursor.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltracecircuit = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltracecircuitcurseur = null;
/**
 * Side in pixels of the square drawing area; _ytracecircuit always ends up equal to it.
 */
public static float _xtracecircuit = 0f;
public static float _ytracecircuit = 0f;
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Pixel coordinates of the trace, where entry i holds the start of the segment for sample i+1; the
 * seek bar value indexes these arrays directly.
 */
public static int[] _position_curseur_red_x = null;
public static int[] _position_curseur_red_y = null;
/**
 * Minimum gap, in seek-bar units, between partials and from the end of the lap; set to 40 in
 * _globals.
 */
public static int _distance_min = 0;
/**
 * Current cursor index, also shown in the label as metres or feet; changed by the seek bar, the
 * arrow buttons and adding a partial.
 */
public static int _valuedistance = 0;
/**
 * Positions of the partials in the order they were added; _affichage_circuit puts 0 first, so the
 * start of the lap always counts as one.
 */
public anywheresoftware.b4a.objects.collections.List _tableau_distance_partiel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmaps = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbardistance = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonaddpartial = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondelete = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldistance = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondroite = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttongauche = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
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
 * Delegates to main.initializeProcessGlobals by reflection on the package name; any failure is
 * rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Starts the resumable create flow with no parent; later steps run when WaitFor resumes it with a
 * dialog result.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
rsub.resume(processBA, null);
}
/**
 * State machine: each case is one step, state names the next step, and a return after WaitFor
 * suspends the flow until resume is called again with result filled in.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(b4a.ALFANO_6.maps parent, boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
b4a.ALFANO_6.maps parent;
boolean _firsttime;
List _l = null;
int _res = 0;
List _listfiletotal = null;
int _i = 0;
String _s = "";
int _res2 = 0;
int step19;
int limit19;
int step38;
int limit38;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The partial list must be initialised here because _affichage_circuit and the buttons use it on
// every path.
mostCurrent._tableau_distance_partiel.Initialize();
//black background
mostCurrent._activity.setColor(Colors.Black);
 if (true) break;

case 1:
//if
this.state = 32;
// An existing maps2020 folder leads to the three-way menu in state 3; without it the flow goes to
// creation in state 31.
if (File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal(""), "maps2020")) { 
this.state = 3;
}else {
this.state = 31;
}if (true) break;

case 3:
//C
this.state = 4;
_l = new List();
_l.Initialize();
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA, 111)));
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA, 112)));
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA, 113)));
// The list has no preselected item and can be cancelled; the chosen index comes back through state
// 33, which stores it in _res and continues at state 4.
Common.InputListAsync(_l, BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 398)), -1, processBA, true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 33;
return;

case 4:
//select
this.state = 29;
// Index 0 creates a map, 1 opens one, 2 deletes one, and anything else, such as a cancel, finishes
// the activity.
switch (_res) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
case 2: {
this.state = 18;
if (true) break;
}
default: {
this.state = 28;
if (true) break;
}
}
if (true) break;

case 6:
//C
this.state = 29;
_creation_maps();
 if (true) break;

case 8:
//C
this.state = 9;
_listfiletotal = new List();
_listfiletotal.Initialize();
// The freshly initialised list is replaced by the folder listing, whose order is also used to map
// the chosen index back to a file.
_listfiletotal = File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal("maps2020"));
_l = new List();
_l.Initialize();
 if (true) break;

case 9:
//for
this.state = 12;
step19 = 1;
// With an empty folder the limit is -1, so the loop adds nothing and an empty list is shown.
limit19 = (int) (_listfiletotal.getSize() - 1);
_i = (int) (0);
this.state = 34;
if (true) break;

case 34:
//C
this.state = 12;
// The loop test handles either step sign, but the step here is always 1.
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 11;
if (true) break;

case 35:
//C
this.state = 34;
_i = ((int)(0 + _i + step19));
if (true) break;

case 11:
//C
this.state = 35;
_s = "";
_s = BA.ObjectToString(_listfiletotal.Get(_i));
//drop the 4-character file extension
_s = _s.substring(0, _s.length() - 4);
// For example, Kart.csv is listed as Kart, while _listfiletotal keeps the full name at the same
// index.
_l.Add((Object)(_s));
 if (true) break;

case 12:
//C
this.state = 13;
Common.InputListAsync(_l, BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 112)), -1, processBA, true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 36;
return;

case 36:
//C
this.state = 13;
// Either the chosen index or DialogResponse.CANCEL.
_res2 = (Integer) result[0];
;
 if (true) break;

case 13:
//if
this.state = 16;
if (_res2 != DialogResponse.CANCEL) { 
this.state = 15;
}if (true) break;

case 15:
//C
this.state = 16;
// The full file name, including its extension, becomes _namemaps before tableaumaps is started.
_namemaps = BA.ObjectToString(_listfiletotal.Get(_res2));
Common.StartActivity(processBA, (Object)(mostCurrent._tableaumaps.getObject()));
 if (true) break;

case 16:
//C
this.state = 29;
// The activity finishes after a choice or a cancel alike.
mostCurrent._activity.Finish();
 if (true) break;

case 18:
//C
this.state = 19;
_listfiletotal = new List();
_listfiletotal.Initialize();
_listfiletotal = File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal("maps2020"));
_l = new List();
_l.Initialize();
 if (true) break;

case 19:
//for
this.state = 22;
step38 = 1;
limit38 = (int) (_listfiletotal.getSize() - 1);
_i = (int) (0);
this.state = 37;
if (true) break;

case 37:
//C
this.state = 22;
if ((step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38)) this.state = 21;
if (true) break;

case 38:
//C
this.state = 37;
_i = ((int)(0 + _i + step38));
if (true) break;

case 21:
//C
this.state = 38;
// The delete list shows full file names, extensions included.
_l.Add(_listfiletotal.Get(_i));
 if (true) break;

case 22:
//C
this.state = 23;
Common.InputListAsync(_l, BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 89)), -1, processBA, true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 39;
return;

case 39:
//C
this.state = 23;
_res2 = (Integer) result[0];
;
 if (true) break;

case 23:
//if
this.state = 26;
if (_res2 != DialogResponse.CANCEL) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
// Deletes the file at the chosen index, which lines up with _l because both lists come from the
// same listing.
File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal("maps2020"), BA.ObjectToString(_listfiletotal.Get(_res2)));
 if (true) break;

case 26:
//C
this.state = 29;
mostCurrent._activity.Finish();
 if (true) break;

case 28:
//C
this.state = 29;
mostCurrent._activity.Finish();
 if (true) break;

case 29:
//C
this.state = 32;
;
 if (true) break;

case 31:
//C
this.state = 32;
_creation_maps();
 if (true) break;

case 32:
//C
this.state = -1;
;
 if (true) break;

case 33:
//C
this.state = 4;
// Stores the menu choice and continues at the select in state 4.
_res = (Integer) result[0];
;
 if (true) break;
            }
        }
    }
}
public static void  _inputlist_result(int _res) throws Exception{
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Draws the current lap of the first session in the analysis list, scaled and centred in a square,
 * stores each point's pixel position for the cursor, and sizes the seek bar to match.
 */
public static String  _affichage_circuit() throws Exception{
b4a.ALFANO_6.choixsession._session_ _session = null;
b4a.ALFANO_6.choixsession._lap_ _lap = null;
CanvasWrapper _canvas = null;
int[] _latitudes = null;
int[] _longitudes = null;
int _maxlongitude = 0;
int _maxlatitude = 0;
int _minlongitude = 0;
int _minlatitude = 0;
String[] _row = null;
float _scalex = 0f;
float _scaley = 0f;
int _count = 0;
int _x1 = 0;
int _y1 = 0;
int _x2 = 0;
int _y2 = 0;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(choixsession._list_des_sessions_for_analyse.Get(0));
_lap = new b4a.ALFANO_6.choixsession._lap_();
_lap.Initialize();
// lap_en_cours is 1-based, so lap 1 is element 0.
_lap = (b4a.ALFANO_6.choixsession._lap_)(_session.liste_des_tours_totals.Get(_session.lap_en_cours - 1));
_xtracecircuit = (float) (mostCurrent._panelmaps.getWidth());
_ytracecircuit = (float) (mostCurrent._panelmaps.getHeight());
//square drawing area
if (_xtracecircuit < _ytracecircuit) { 
_ytracecircuit = _xtracecircuit;
}else {
_xtracecircuit = _ytracecircuit;
};
mostCurrent._pnltracecircuit.Initialize(mostCurrent.activityBA, "pnlTraceCircuit");
mostCurrent._pnltracecircuit.RemoveAllViews();
// Centred in _panelmaps; for example, an 800 by 600 panel gives a 600 side placed at left 100 and
// top 0.
mostCurrent._panelmaps.AddView((android.view.View)(mostCurrent._pnltracecircuit.getObject()), (int) ((mostCurrent._panelmaps.getWidth() - _xtracecircuit) / (double) 2), (int) ((mostCurrent._panelmaps.getHeight() - _ytracecircuit) / (double) 2), (int) (_xtracecircuit), (int) (_ytracecircuit));
mostCurrent._pnltracecircuitcurseur.Initialize(mostCurrent.activityBA, "pnlTraceCircuitCurseur");
mostCurrent._pnltracecircuitcurseur.RemoveAllViews();
mostCurrent._panelmaps.AddView((android.view.View)(mostCurrent._pnltracecircuitcurseur.getObject()), (int) ((mostCurrent._panelmaps.getWidth() - _xtracecircuit) / (double) 2), (int) ((mostCurrent._panelmaps.getHeight() - _ytracecircuit) / (double) 2), (int) (_xtracecircuit), (int) (_ytracecircuit));
_canvas = new CanvasWrapper();
_canvas.Initialize((android.view.View)(mostCurrent._pnltracecircuit.getObject()));
_canvas.DrawColor(Colors.Transparent);
_latitudes = new int[calcul_session_et_graphe._taille_max_echantillon];
_longitudes = new int[calcul_session_et_graphe._taille_max_echantillon];
// Sentinels that the first real sample replaces in the min and max tracking.
_maxlongitude = (int) (-1000000000);
_maxlatitude = (int) (-1000000000);
_minlongitude = (int) (1000000000);
_minlatitude = (int) (1000000000);
{
final int step = 1;
final int limit = (int) (_lap.echantillon_du_tour_distance.getSize() - 1);
// The loop reads from index 1, so element 0 of the sample list is neither stored nor used for the
// bounds.
for (int _index = 1; _index <= limit; _index = _index + step) {
_row = new String[0];
Arrays.fill(_row, "");
_row = (String[])(_lap.echantillon_du_tour_distance.Get(_index));
// Columns come from the session's latitude and longitude channel indexes; values are parsed as
// doubles and truncated to int.
_latitudes[_index] = (int) (Double.parseDouble(_row[_session.canallatitude]));
_maxlatitude = (int) (Common.Max(_latitudes[_index], _maxlatitude));
_minlatitude = (int) (Common.Min(_latitudes[_index], _minlatitude));
_longitudes[_index] = (int) (Double.parseDouble(_row[_session.canallongitude]));
_maxlongitude = (int) (Common.Max(_longitudes[_index], _maxlongitude));
_minlongitude = (int) (Common.Min(_longitudes[_index], _minlongitude));
}
};
// The start position 0 is stored as the first partial, so nothing can be added within
// _distance_min of the start.
mostCurrent._tableau_distance_partiel.Add((Object)(0));
// Pixels per coordinate unit: the side less a 3% margin, divided by the range. For example, a 600
// px side, a 30 px margin and a range of 5700 give 0.1.
_scalex = (float) ((double) (_xtracecircuit - Common.PerXToCurrent((float) (3), mostCurrent.activityBA)) / (_maxlongitude - _minlongitude));
_scaley = (float) ((double) (_ytracecircuit - Common.PerYToCurrent((float) (3), mostCurrent.activityBA)) / (_maxlatitude - _minlatitude));
//keep the aspect ratio and centre the trace on the other axis
if (_scaley <= _scalex) { 
// For example, with scalex 0.1, scaley 0.05 and a longitude range of 5700, min moves down by
// 0.05*5700/2/0.05 = 2850. At scale 0.05 the 285 px wide trace then shifts 142.5 px, centring it
// in the 570 px usable width.
_minlongitude = (int) (_minlongitude - (_scalex - _scaley) * (_maxlongitude - _minlongitude) / (double) 2 / _scaley);
_scalex = _scaley;
}else {
_minlatitude = (int) (_minlatitude - (_scaley - _scalex) * (_maxlatitude - _minlatitude) / (double) 2 / _scalex);
_scaley = _scalex;
};
_count = (int) (0);
{
final int step = 1;
final int limit = (int) (_lap.echantillon_du_tour_distance.getSize() - 2);
for (int _index = 1; _index <= limit; _index = _index + step) {
// Orientation 0 flips y so larger latitude is drawn higher; 1 also mirrors x; 2 keeps y unflipped;
// any other value mirrors x with y unflipped. Each case insets the trace by 2% of the screen.
if (main._configuration.orientation == 0) { 
_x1 = (int) ((_longitudes[_index] - _minlongitude) * _scalex + Common.PerXToCurrent((float) (2), mostCurrent.activityBA));
_y1 = (int) (_ytracecircuit - (_latitudes[_index] - _minlatitude) * _scaley - Common.PerYToCurrent((float) (2), mostCurrent.activityBA));
_x2 = (int) ((_longitudes[_index + 1] - _minlongitude) * _scalex + Common.PerXToCurrent((float) (2), mostCurrent.activityBA));
_y2 = (int) (_ytracecircuit - (_latitudes[_index + 1] - _minlatitude) * _scaley - Common.PerYToCurrent((float) (2), mostCurrent.activityBA));
}else if (main._configuration.orientation == 1) { 
_x1 = (int) (_xtracecircuit - (_longitudes[_index] - _minlongitude) * _scalex - Common.PerXToCurrent((float) (2), mostCurrent.activityBA));
_y1 = (int) (_ytracecircuit - (_latitudes[_index] - _minlatitude) * _scaley - Common.PerYToCurrent((float) (2), mostCurrent.activityBA));
_x2 = (int) (_xtracecircuit - (_longitudes[_index + 1] - _minlongitude) * _scalex - Common.PerXToCurrent((float) (2), mostCurrent.activityBA));
_y2 = (int) (_ytracecircuit - (_latitudes[_index + 1] - _minlatitude) * _scaley - Common.PerYToCurrent((float) (2), mostCurrent.activityBA));
}else if (main._configuration.orientation == 2) { 
_x1 = (int) ((_longitudes[_index] - _minlongitude) * _scalex + Common.PerXToCurrent((float) (2), mostCurrent.activityBA));
_y1 = (int) ((_latitudes[_index] - _minlatitude) * _scaley + Common.PerYToCurrent((float) (2), mostCurrent.activityBA));
_x2 = (int) ((_longitudes[_index + 1] - _minlongitude) * _scalex + Common.PerXToCurrent((float) (2), mostCurrent.activityBA));
_y2 = (int) ((_latitudes[_index + 1] - _minlatitude) * _scaley + Common.PerYToCurrent((float) (2), mostCurrent.activityBA));
}else { 
_x1 = (int) (_xtracecircuit - (_longitudes[_index] - _minlongitude) * _scalex - Common.PerXToCurrent((float) (2), mostCurrent.activityBA));
_y1 = (int) ((_latitudes[_index] - _minlatitude) * _scaley + Common.PerYToCurrent((float) (2), mostCurrent.activityBA));
_x2 = (int) (_xtracecircuit - (_longitudes[_index + 1] - _minlongitude) * _scalex - Common.PerXToCurrent((float) (2), mostCurrent.activityBA));
_y2 = (int) ((_latitudes[_index + 1] - _minlatitude) * _scaley + Common.PerYToCurrent((float) (2), mostCurrent.activityBA));
};
//yellow track segment
_canvas.DrawLine((float) (_x1), (float) (_y1), (float) (_x2), (float) (_y2), Colors.Yellow, (float) (Common.DipToCurrent((int) (2))));
// Index minus one, so seek-bar value v marks the start of the segment for sample v+1.
_position_curseur_red_x[_index - 1] = _x1;
_position_curseur_red_y[_index - 1] = _y1;
// The start marker is drawn once, at the start of the first segment.
if (_index == 1) { 
//red start marker
_canvas.DrawCircle((float) (_x1), (float) (_y1), (float) (Common.DipToCurrent((int) (6))), Colors.Red, true, (float) (1));
_count = (int) (_count + 1);
};
}
};
// size-3 is the highest index the drawing loop fills, so the cursor never reads an unset position.
mostCurrent._seekbardistance.setMax((int) (_lap.echantillon_du_tour_distance.getSize() - 3));
return "";
}
public static String  _buttonaddpartial_click() throws Exception{
b4a.ALFANO_6.choixsession._session_ _session = null;
b4a.ALFANO_6.choixsession._lap_ _lap = null;
PanelWrapper _panel = null;
CanvasWrapper _canvas = null;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(choixsession._list_des_sessions_for_analyse.Get(0));
_lap = new b4a.ALFANO_6.choixsession._lap_();
_lap.Initialize();
_lap = (b4a.ALFANO_6.choixsession._lap_)(_session.liste_des_tours_totals.Get(_session.lap_en_cours - 1));
// At most 10 entries including the start 0, so 9 partials can be added.
if (mostCurrent._tableau_distance_partiel.getSize() < 10) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 462)), false);
_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA, "p");
// Each partial gets its own transparent panel with the cursor's bounds; this keeps its red dot
// separate, and the delete button removes it as the last view.
mostCurrent._panelmaps.AddView((android.view.View)(_panel.getObject()), mostCurrent._pnltracecircuitcurseur.getLeft(), mostCurrent._pnltracecircuitcurseur.getTop(), mostCurrent._pnltracecircuitcurseur.getWidth(), mostCurrent._pnltracecircuitcurseur.getHeight());
_canvas = new CanvasWrapper();
_canvas.Initialize((android.view.View)(_panel.getObject()));
_canvas.DrawColor(Colors.Transparent);
_canvas.DrawCircle((float) (_position_curseur_red_x[_valuedistance]), (float) (_position_curseur_red_y[_valuedistance]), (float) (Common.DipToCurrent((int) (6))), Colors.Red, true, (float) (1));
Common.LogImpl("656033302", BA.NumberToString(mostCurrent._panelmaps.getNumberOfViews()), 0);
mostCurrent._tableau_distance_partiel.Add((Object)(_valuedistance));
// For example, with max 500, value 100 and spacing 40, the cursor moves to 140; at 470 it stays,
// because 470 is not below 460.
if (_valuedistance < mostCurrent._seekbardistance.getMax() - _distance_min) { 
_valuedistance = (int) (_valuedistance + _distance_min);
mostCurrent._seekbardistance.setValue(_valuedistance);
};
mostCurrent._buttonsave.setVisible(true);
mostCurrent._buttondelete.setVisible(true);
}else {
Common.ToastMessageShow(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 563)), false);
};
return "";
}
public static String  _buttondelete_click() throws Exception{
// Views beyond the first three are partial panels. The last added panel and the last list entry
// are removed together, so the two stay in step.
if (mostCurrent._panelmaps.getNumberOfViews() > 3) { 
mostCurrent._panelmaps.RemoveViewAt((int) (mostCurrent._panelmaps.getNumberOfViews() - 1));
mostCurrent._tableau_distance_partiel.RemoveAt((int) (mostCurrent._tableau_distance_partiel.getSize() - 1));
Common.LogImpl("655967751", BA.NumberToString(mostCurrent._tableau_distance_partiel.getSize()), 0);
Common.LogImpl("655967752", BA.NumberToString(mostCurrent._panelmaps.getNumberOfViews()), 0);
};
// With no partial panels left, save and delete are hidden again.
if (mostCurrent._panelmaps.getNumberOfViews() == 3) { 
mostCurrent._buttonsave.setVisible(false);
mostCurrent._buttondelete.setVisible(false);
};
return "";
}
public static String  _buttondroite_click() throws Exception{
b4a.ALFANO_6.choixsession._session_ _session = null;
b4a.ALFANO_6.choixsession._lap_ _lap = null;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(choixsession._list_des_sessions_for_analyse.Get(0));
_lap = new b4a.ALFANO_6.choixsession._lap_();
_lap.Initialize();
_lap = (b4a.ALFANO_6.choixsession._lap_)(_session.liste_des_tours_totals.Get(_session.lap_en_cours - 1));
// The upper bound, size-3, matches the seek bar maximum set by _affichage_circuit.
if (_valuedistance < _lap.echantillon_du_tour_distance.getSize() - 3) { 
_valuedistance = (int) (_valuedistance + 1);
mostCurrent._seekbardistance.setValue(_valuedistance);
};
return "";
}
public static String  _buttongauche_click() throws Exception{
if (_valuedistance > 0) { 
_valuedistance = (int) (_valuedistance - 1);
mostCurrent._seekbardistance.setValue(_valuedistance);
};
return "";
}
public static String  _buttonretour_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _buttonsave_click() throws Exception{
List _list = null;
// Creates the maps2020 folder when needed, so the first save works before any map exists.
File.MakeDir(mostCurrent._rp.GetSafeDirDefaultExternal(""), "maps2020");
// Ascending sort, so rows follow position along the lap whatever order the partials were added in;
// the start 0 becomes row "partiel 1".
mostCurrent._tableau_distance_partiel.Sort(true);
_list = new List();
_list.Initialize();
{
final int step = 1;
final int limit = (int) (mostCurrent._tableau_distance_partiel.getSize() - 1);
for (int _index = 0; _index <= limit; _index = _index + step) {
_list.Add((Object)(new String[]{"partiel " + BA.NumberToString(_index + 1), BA.ObjectToString(mostCurrent._tableau_distance_partiel.Get(_index))}));
}
};
// One row per partial, holding a label and a position, written to _namemaps in the maps2020 folder
// with comma separators.
StringUtils.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal("maps2020"), _namemaps, BA.ObjectToChar(","), _list);
Common.StartActivity(processBA, (Object)(mostCurrent._tableaumaps.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Asks for a map name in a modal dialog. A positive answer sets _namemaps to the input plus
 * ".csv", loads the layout and draws the trace; any other answer finishes the activity.
 */
public static String  _creation_maps() throws Exception{
InputDialog _dialog = null;
_dialog = new InputDialog();
_dialog.setInputType(_dialog.INPUT_TYPE_TEXT);
_dialog.setInput("");
_dialog.setHint(codedivers._wordandroidcsv(mostCurrent.activityBA, 83));
// Hint text drawn in orange with alpha 196.
_dialog.setHintColor(Colors.ARGB((int) (196), (int) (255), (int) (140), (int) (0)));
if (_dialog.Show(codedivers._wordandroidcsv(mostCurrent.activityBA, 83), codedivers._wordandroidcsv(mostCurrent.activityBA, 111), codedivers._wordandroidcsv(mostCurrent.activityBA, 40), "", codedivers._wordandroidcsv(mostCurrent.activityBA, 42), mostCurrent.activityBA, (Bitmap)(Common.Null)) == DialogResponse.POSITIVE) { 
_namemaps = _dialog.getInput() + ".csv";
mostCurrent._activity.LoadLayout("LayoutMaps", mostCurrent.activityBA);
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA, 111)));
_affichage_circuit();
}else {
mostCurrent._activity.Finish();
};
return "";
}
/**
 * Runs on each activity creation, before activity_create, so every instance starts with new
 * wrappers, an empty partial list, cursor 0 and spacing 40.
 */
public static String  _globals() throws Exception{
mostCurrent._rp = new RuntimePermissions();
mostCurrent._pnltracecircuit = new PanelWrapper();
mostCurrent._pnltracecircuitcurseur = new PanelWrapper();
mostCurrent._su = new StringUtils();
_xtracecircuit = 0f;
_ytracecircuit = 0f;
// Sized to the largest sample count, so every index the drawing loop writes fits.
_position_curseur_red_x = new int[calcul_session_et_graphe._taille_max_echantillon];
_position_curseur_red_y = new int[calcul_session_et_graphe._taille_max_echantillon];
_distance_min = 0;
_distance_min = (int) (40);
_valuedistance = 0;
mostCurrent._tableau_distance_partiel = new List();
mostCurrent._panelmaps = new PanelWrapper();
mostCurrent._seekbardistance = new SeekBarWrapper();
mostCurrent._buttonaddpartial = new ButtonWrapper();
mostCurrent._buttondelete = new ButtonWrapper();
mostCurrent._labeldistance = new LabelWrapper();
mostCurrent._buttonsave = new ButtonWrapper();
mostCurrent._buttondroite = new ButtonWrapper();
mostCurrent._buttongauche = new ButtonWrapper();
mostCurrent._imageviewalfano = new ImageViewWrapper();
mostCurrent._labeltitre = new LabelWrapper();
mostCurrent._panelsetup = new PanelWrapper();
mostCurrent._buttonretour = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process; later instances keep the last _namemaps.
_namemaps = "";
return "";
}
/**
 * Moves the blue cursor to _valuedistance, shows that value as metres or feet, and shows the add
 * button only if the position keeps its spacing from every partial and from the end.
 */
public static String  _seekbardistance_valuechanged(int _value, boolean _userchanged) throws Exception{
CanvasWrapper _canvas = null;
// Programmatic setValue calls, from the arrows and from adding a partial, have already set
// _valuedistance, so only user drags copy the value here.
if (_userchanged) { 
_valuedistance = _value;
};
_canvas = new CanvasWrapper();
_canvas.Initialize((android.view.View)(mostCurrent._pnltracecircuitcurseur.getObject()));
_canvas.DrawColor(Colors.Transparent);
// The cursor has its own panel, so redrawing it never touches the yellow trace.
_canvas.DrawCircle((float) (_position_curseur_red_x[_valuedistance]), (float) (_position_curseur_red_y[_valuedistance]), (float) (Common.DipToCurrent((int) (6))), Colors.Blue, true, (float) (0));
if (main._configuration.Unit_kmh_mph == 1) { 
//metres to feet
mostCurrent._labeldistance.setText(BA.ObjectToCharSequence(" " + Common.NumberFormat(_valuedistance * 3.2808399, (int) (0), (int) (2)) + " feet"));
}else {
mostCurrent._labeldistance.setText(BA.ObjectToCharSequence(" " + Common.NumberFormat(_valuedistance, (int) (0), (int) (2)) + " m"));
};
{
final int step = 1;
final int limit = (int) (mostCurrent._tableau_distance_partiel.getSize() - 1);
for (int _index = 0; _index <= limit; _index = _index + step) {
//a partial must stay at least _distance_min away from the others and from the end
if (Common.Abs(BA.ObjectToNumber(mostCurrent._tableau_distance_partiel.Get(_index)) - _valuedistance) < _distance_min || _valuedistance > mostCurrent._seekbardistance.getMax() - _distance_min) { 
mostCurrent._buttonaddpartial.setVisible(false);
return "";
};
}
};
mostCurrent._buttonaddpartial.setVisible(true);
return "";
}
}
