/*
 * Shows a per-session comparison of one selected portion of a lap, with start, end and delta for
 * distance and time, plus min, max, average speed and acceleration. When the activity is created
 * it loads its layout and runs a resumable loop over choixsession's list of sessions to analyse.
 * For each session the loop adds one block of labels to the scrolling panel and, when the session
 * has a latitude channel, draws the lap trace. The formatting helpers read the shared
 * _value_start/_value_end range and the per-session channel arrays in courbe. The session at
 * position 0 stores reference values in static fields, and each later session shows its signed
 * difference from them. The rest of the class is lifecycle plumbing that forwards Android
 * callbacks as named events through processBA.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Holds a single live instance in mostCurrent. Most static methods below reach views and the
 * activity BA through that field, so they expect the activity to be created and not yet paused.
 */
public class portionavg extends Activity implements B4AActivity{
    /**
     * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Callbacks
     * compare against it to ignore instances that are no longer current.
     */
    public static portionavg mostCurrent;
    /**
     * Becomes true once WaitForLayout has seen a non-zero layout width, and is reset on every
     * onCreate. isFirst stays true only until the first activity_create event of the process has
     * been raised.
     */
    static boolean afterFirstLayout;
    static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in the first onCreate and reused afterwards. Every event, hook and
	 * sub lookup in this class goes through it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds the last instance that paused without finishing, so the next onCreate can finish it.
     * It is cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Only read here. When true, onPause still raises activity_pause but leaves mostCurrent set
     * and the BA not marked paused.
     */
    public static boolean dontPause;
        /**
         * A null value means the lookup has not run yet. The first key event fills it from
         * subExists, so that lookup happens at most once per instance.
         */
        private Boolean onKeySubExist = null;
        private Boolean onKeyUpSubExist = null;
		
/**
 * Bounds of the selected portion. Each formatter uses them either as sample indexes or directly as
 * a distance value, depending on the time/distance setting. Only _process_globals resets them.
 */
public static int _value_start = 0;
public static int _value_end = 0;
/**
 * Display strings rebuilt by _calcul_canal_speed for each session, just before the speed row is
 * laid out. For sessions after the first they carry the signed difference suffix.
 */
public static String _min_speed = "";
public static String _max_speed = "";
public static String _avg_speed = "";
public static String _acc_speed = "";
/**
 * Reference min, max, average and acceleration taken from the session at position 0. They are kept
 * unscaled, so min and max are in the same tenths that _calcul_canal_speed divides by 10 for
 * display.
 */
public static float _min_speed_ref_ = 0;
public static float _max_speed_ref_ = 0;
public static float _avg_speed_ref_ = 0;
public static float _acc_speed_ref_ = 0;
/**
 * Distance references written by the distance formatters when _i is 0, in the displayed unit. They
 * are only written and used in the time-mode branch.
 */
public static float _distancestart_ref = 0f;
public static float _distanceend_ref = 0f;
public static float _distancedelta_ref = 0f;
/**
 * Time references stored as numeric strings in hundredths. _mise_en_forme_time_signe parses them
 * back with Double.parseDouble.
 */
public static String _timestart_ref = "";
public static String _timeend_ref = "";
public static String _timedelta_ref = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelspeed = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewspeed = null;
/**
 * Starts as a standalone panel and is replaced in _activity_create by the scroll view's inner
 * panel. From then on every AddView lands inside the scrollable area.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlspeed = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonaide = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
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
 @Override
	 public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        // Assigned before anything else so that WaitForLayout and the event handlers reached
	        // during creation see this instance.
	        mostCurrent = this; 
		// The first creation in a process builds the shared BA, loads its event subs and records
		// the screen density. Later creations skip this and instead finish any older instance
		// still held in previousOne.
		if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.portionavg");
		    processBA.loadHtSubs(this.getClass());
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (portionavg).");
				previous.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_resume, so events are not delivered
        // to a half-built activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Both constants are fixed, so the title bar is always removed and the window always goes
        // full screen. Window features must be requested before setContentView.
        if (!includeTitle) {
            getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen)
            getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
                    android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
      // Drops the reference to the previous activity BA. The new one is only published in
      // afterFirstLayout, once the layout has a size.
      processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout poll is posted here after 5 ms;
        // otherwise wl is only handed to the helper. In both cases afterFirstLayout runs only
        // after the layout has a measured width.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	 }
 private void afterFirstLayout() {
	        // A newer instance may have been created while the poll was waiting. The stale one
	        // then stops here, before building its BA.
	        if (this != mostCurrent)
				return;
			
            activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.portionavg");
            
            
            // Published as a weak reference so that process-level code can reach the current
            // activity BA without keeping a destroyed activity alive.
            processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
            // Resetting the view id counter makes views created for this activity start numbering
            // again from zero.
            anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            anywheresoftware.b4a.Msgbox.isDismissing = false;
            // Shell mode is a runtime check on processBA. In that mode the SHELL and CREATE events
            // are raised first and the activity wrapper is re-initialised for the shell.
            if (BA.isShellModeRuntimeCheck(processBA)) {
            	if (isFirst)
				    processBA.raiseEvent2(null, true, "SHELL", false);
		        processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.portionavg", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		        _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals, resolved through main, must be in place before the activity globals
            // and activity_create, because _activity_create reads main._scale and
            // main._configuration.
            initializeProcessGlobals();		
            initializeGlobals();
            
            
            BA.LogInfo("** Activity (portionavg) Create, isFirst = " + isFirst + " **");
            // isFirst is passed to activity_create before being cleared, so only the first
            // creation in the process sees true.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create event can finish this activity or start another one. In that case the resume
		// step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (portionavg) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on SDK 11 or later. The
        // menu is then rebuilt from the items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists. Failures are printed and otherwise ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation entirely. Without a hook and without
		// added items, no menu is shown.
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
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lower-cased with BA.cul so that the raised event "<name>_click"
            // matches the sub lookup.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the item with this id raises activity_actionbarhomeclick and is consumed. Every other
    // id goes to the default handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	public static Class<?> getObject() {
		return portionavg.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // The sub lookup is cached per instance in onKeySubExist, and the Boolean is unboxed on
        // the next line.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On SDK 18 and later the back key is consumed at once and its handling is posted to
            // run later on the handler. Other keys are handled synchronously, and a false result
            // lets the system handle them.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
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
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result (the sub returned nothing) or true consumes the key-up. Only an
			// explicit false falls through to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is raised when the activity was never fully created or when a newer instance has
        // already taken over.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (portionavg) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (portionavg) Pause event (activity is not paused). **");
        // isFinishing is passed as the UserClosed flag, so activity_pause can tell a closing
        // screen from one being covered.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs do nothing for
        // this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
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
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here. ResumeMessage checks again that
        	// this instance is still current before raising it.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. The second argument is
        // true when the matching grant result equals 0.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public static void initializeProcessGlobals() {
    try {
        // Calls the static initializeProcessGlobals of the package's main class through
        // reflection. Any failure is wrapped in a RuntimeException, which ends the create
        // sequence.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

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
static class WaitForLayout implements Runnable {
	@Override
	public void run() {

		// Re-posts itself every 5 ms while the layout width is 0. It then pins the layout params
		// to the measured size, so later children are placed against fixed dimensions.
		if (!afterFirstLayout) {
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
} 

private static class ResumeMessage implements Runnable {
	private final WeakReference<Activity> activity;
	public ResumeMessage(Activity activity) {
		this.activity = new WeakReference<Activity>(activity);
	}
	public void run() {
		portionavg current = mostCurrent;
		// Checks the weak reference against mostCurrent, so a resume posted for an instance that
		// has since paused or been replaced is dropped.
		if (current == null || current != activity.get())
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (portionavg) Resume **");
		// mostCurrent is read again after logging, so a change between the two reads also
		// suppresses activity_resume.
		if (current != mostCurrent)
			return;
		processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
	}
}

private class HandleKeyDelayed implements Runnable {
	    int kc;
	    public void run() {
	        runDirectly(kc);
	    }
	    /**
	     * A null or true result from activity_keypress consumes the key. When the sub returns
	     * false for the back key, the activity finishes itself. Any other key with false returns
	     * false so the system can handle it.
	     */
	    public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    finish();
                return true;
            }
            return false;
	    }
	    
	}

	 public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the screen's layout file, sizes the title by main._scale and sets the title text taken
// from codedivers' word table at index 241.
mostCurrent._activity.LoadLayout("LayoutPortionAVG",mostCurrent.activityBA);
mostCurrent._labeltitre.setTextSize((float) (20*b4a.ALFANO_6.main._scale /*float*/ ));
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv /*String*/ (mostCurrent.activityBA,(int) (241))));
// Labels are added to the scroll view's inner panel. Reassigning pnlspeed here is what makes the
// loop's views scroll.
mostCurrent._pnlspeed = mostCurrent._scrollviewspeed.getPanel();
_affichage_des_session();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _affichage_des_session() throws Exception{
// Starts the resumable sub with a null parent and calls resume once. It runs synchronously until
// its first Sleep and is then resumed by the framework.
ResumableSub_affichage_des_session rsub = new ResumableSub_affichage_des_session(null);
rsub.resume(processBA, null);
}
// Builds one block of rows per analysed session; Sleep(0) lets the UI refresh between sessions.
public static class ResumableSub_affichage_des_session extends BA.ResumableSub {
public ResumableSub_affichage_des_session(b4a.ALFANO_6.portionavg parent) {
this.parent = parent;
}
b4a.ALFANO_6.portionavg parent;
/**
 * Row height in pixels, equal to 20 dip. Each session takes a block of 8 rows.
 */
int _height = 0;
int _i = 0;
b4a.ALFANO_6.choixsession._session_ _session = null;
b4a.ALFANO_6.choixsession._lap_ _lap = null;
anywheresoftware.b4a.objects.LabelWrapper _lbllap = null;
anywheresoftware.b4a.objects.LabelWrapper _lblstart = null;
anywheresoftware.b4a.objects.LabelWrapper _lblend = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldelta = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldistance = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldistancestart = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldistanceend = null;
anywheresoftware.b4a.objects.LabelWrapper _lbldistancedelta = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltimestart = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltimeend = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltimedelta = null;
anywheresoftware.b4a.objects.LabelWrapper _lblspeed = null;
anywheresoftware.b4a.objects.LabelWrapper _lblspeedmin = null;
anywheresoftware.b4a.objects.LabelWrapper _lblspeedmax = null;
anywheresoftware.b4a.objects.LabelWrapper _lblspeedavg = null;
anywheresoftware.b4a.objects.LabelWrapper _lblspeedacc = null;
anywheresoftware.b4a.objects.LabelWrapper _lblisolation = null;
anywheresoftware.b4a.objects.PanelWrapper _pnltracecircuit = null;
/**
 * step5 and limit5 are the loop step and the last session index. The loop runs _i from 0 through
 * the list size minus 1, and an empty list goes straight to the final state.
 */
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case is one step of a state machine. Returning with state set lets the framework
    // re-enter resume at that case after a Sleep, and state -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_height = (int) (0);
// At a density of 2, DipToCurrent(20) gives 40 px. Each session block is then 320 px tall.
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
 if (true) break;

case 1:
this.state = 20;
step5 = 1;
limit5 = (int) (b4a.ALFANO_6.choixsession._list_des_sessions_for_analyse /*anywheresoftware.b4a.objects.collections.List*/ .getSize()-1);
_i = (int) (0) ;
this.state = 21;
if (true) break;

case 3:
this.state = 4;
// Sleep(0) sets the continuation to case 23 and returns, which yields to the UI thread once per
// session before that session's labels are built.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 23;
return;
case 23:
this.state = 4;
;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
// The session at position _i, and its current lap read as lap_en_cours minus 1. lap_en_cours is
// used as a 1-based lap number.
_session = (b4a.ALFANO_6.choixsession._session_)(b4a.ALFANO_6.choixsession._list_des_sessions_for_analyse /*anywheresoftware.b4a.objects.collections.List*/ .Get((int) (_i)));
_lap = new b4a.ALFANO_6.choixsession._lap_();
_lap.Initialize();
_lap = (b4a.ALFANO_6.choixsession._lap_)(_session.liste_des_tours_totals.Get((int) (_session.lap_en_cours-1)));
// Must run before the speed labels are built: it fills _min_speed, _max_speed, _avg_speed and
// _acc_speed for this session, and for _i 0 it sets the references.
_calcul_canal_speed(_session,_lap,_i);
_lbllap = new anywheresoftware.b4a.objects.LabelWrapper();
_lbllap.Initialize(mostCurrent.activityBA,"");
_lbllap.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lbllap.setTextColor(_session.couleur);
_lbllap.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbllap.setText(BA.ObjectToCharSequence(" Lap "+BA.NumberToString(_lap.numero_du_tour)));
_lbllap.setTag(_session);
_lblstart = new anywheresoftware.b4a.objects.LabelWrapper();
_lblstart.Initialize(mostCurrent.activityBA,"Pilote_selectionne");
_lblstart.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblstart.setTextColor(_session.couleur);
_lblstart.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblstart.setText(BA.ObjectToCharSequence("Start"));
_lblstart.setTag(_session);
_lblend = new anywheresoftware.b4a.objects.LabelWrapper();
_lblend.Initialize(mostCurrent.activityBA,"");
_lblend.setText(BA.ObjectToCharSequence("End"));
_lblend.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblend.setTextColor(_session.couleur);
_lblend.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblend.setTag(_session);
_lbldelta = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldelta.Initialize(mostCurrent.activityBA,"");
_lbldelta.setText(BA.ObjectToCharSequence("[ - ]"));
_lbldelta.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lbldelta.setTextColor(_session.couleur);
_lbldelta.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbldelta.setTag(_session);
// Columns are one fifth of 80% of the scroll view width. With a width of 1000 px each column is
// 160 px wide at x 0, 160, 320 and 480, and session 2 starts at y = 40*8*2 = 640.
mostCurrent._pnlspeed.AddView((android.view.View)(_lbllap.getObject()),(int) (0*mostCurrent._scrollviewspeed.getWidth()),(int) (_height*8*_i),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lblstart.getObject()),(int) (1*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) (_height*8*_i),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lblend.getObject()),(int) (2*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) (_height*8*_i),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lbldelta.getObject()),(int) (3*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) (_height*8*_i),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
_lbldistance = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldistance.Initialize(mostCurrent.activityBA,"");
_lbldistance.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lbldistance.setTextColor(_session.couleur);
_lbldistance.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
if (true) break;

case 4:
this.state = 9;
// A unit setting of 0 labels the distance row in metres; any other value uses the "(f)" suffix.
// The label text comes from word index 177.
if (b4a.ALFANO_6.main._configuration.Unit_kmh_mph /*int*/ ==0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_lbldistance.setText(BA.ObjectToCharSequence(" "+mostCurrent._codedivers._wordandroidcsv /*String*/ (mostCurrent.activityBA,(int) (177))+" (m)"));
 if (true) break;

case 8:
this.state = 9;
_lbldistance.setText(BA.ObjectToCharSequence(" "+mostCurrent._codedivers._wordandroidcsv /*String*/ (mostCurrent.activityBA,(int) (177))+" (f)"));
 if (true) break;

case 9:
this.state = 10;
;
_lbldistance.setTag(_session);
_lbldistancestart = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldistancestart.Initialize(mostCurrent.activityBA,"");
// The three formatters run in order start, end, delta. When _i is 0, each of them stores its own
// reference before the later sessions compare against it.
_lbldistancestart.setText(BA.ObjectToCharSequence(parent._mise_en_forme_distance_start(_session,_lap,_i)));
_lbldistancestart.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lbldistancestart.setTextColor(_session.couleur);
_lbldistancestart.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbldistancestart.setTag(_session);
_lbldistanceend = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldistanceend.Initialize(mostCurrent.activityBA,"");
_lbldistanceend.setText(BA.ObjectToCharSequence(parent._mise_en_forme_distance_end(_session,_lap,_i)));
_lbldistanceend.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lbldistanceend.setTextColor(_session.couleur);
_lbldistanceend.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbldistanceend.setTag(_session);
_lbldistancedelta = new anywheresoftware.b4a.objects.LabelWrapper();
_lbldistancedelta.Initialize(mostCurrent.activityBA,"");
_lbldistancedelta.setText(BA.ObjectToCharSequence(parent._mise_en_forme_distance_delta(_session,_lap,_i)));
_lbldistancedelta.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lbldistancedelta.setTextColor(_session.couleur);
_lbldistancedelta.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbldistancedelta.setTag(_session);
// The distance row is row 1 of the block, one _height below the lap row.
mostCurrent._pnlspeed.AddView((android.view.View)(_lbldistance.getObject()),(int) (0*mostCurrent._scrollviewspeed.getWidth()),(int) (_height*8*_i+_height),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lbldistancestart.getObject()),(int) (1*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) (_height*8*_i+_height),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lbldistanceend.getObject()),(int) (2*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) (_height*8*_i+_height),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lbldistancedelta.getObject()),(int) (3*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) (_height*8*_i+_height),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
_lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltime.Initialize(mostCurrent.activityBA,"");
_lbltime.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lbltime.setTextColor(_session.couleur);
_lbltime.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltime.setText(BA.ObjectToCharSequence(" "+mostCurrent._codedivers._wordandroidcsv /*String*/ (mostCurrent.activityBA,(int) (471))));
_lbltime.setTag(_session);
_lbltimestart = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltimestart.Initialize(mostCurrent.activityBA,"");
_lbltimestart.setText(BA.ObjectToCharSequence(parent._mise_en_forme_time_start(_session,_lap,_i)));
_lbltimestart.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lbltimestart.setTextColor(_session.couleur);
_lbltimestart.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltimestart.setTag(_session);
_lbltimeend = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltimeend.Initialize(mostCurrent.activityBA,"");
_lbltimeend.setText(BA.ObjectToCharSequence(parent._mise_en_forme_time_end(_session,_lap,_i)));
_lbltimeend.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lbltimeend.setTextColor(_session.couleur);
_lbltimeend.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltimeend.setTag(_session);
_lbltimedelta = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltimedelta.Initialize(mostCurrent.activityBA,"");
_lbltimedelta.setText(BA.ObjectToCharSequence(parent._mise_en_forme_time_delta(_session,_lap,_i)));
_lbltimedelta.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lbltimedelta.setTextColor(_session.couleur);
_lbltimedelta.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbltimedelta.setTag(_session);
// The time row is row 2. Its header sits at x 0 and its values in columns 1 to 3.
mostCurrent._pnlspeed.AddView((android.view.View)(_lbltime.getObject()),(int) (0),(int) ((_height*8*_i)+(_height*2)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lbltimestart.getObject()),(int) (1*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*2)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lbltimeend.getObject()),(int) (2*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*2)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lbltimedelta.getObject()),(int) (3*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*2)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
_lblspeed = new anywheresoftware.b4a.objects.LabelWrapper();
_lblspeed.Initialize(mostCurrent.activityBA,"");
_lblspeed.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblspeed.setTextColor(_session.couleur);
_lblspeed.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblspeed.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2)));
if (true) break;

case 10:
this.state = 15;
if (b4a.ALFANO_6.main._configuration.Unit_kmh_mph /*int*/ ==0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_lblspeed.setText(BA.ObjectToCharSequence(" "+mostCurrent._codedivers._wordandroidcsv /*String*/ (mostCurrent.activityBA,(int) (26))+" (km/h)"));
 if (true) break;

case 14:
this.state = 15;
_lblspeed.setText(BA.ObjectToCharSequence(" "+mostCurrent._codedivers._wordandroidcsv /*String*/ (mostCurrent.activityBA,(int) (26))+" (mph)"));
 if (true) break;

case 15:
this.state = 16;
;
_lblspeed.setTag(_session);
_lblspeedmin = new anywheresoftware.b4a.objects.LabelWrapper();
_lblspeedmin.Initialize(mostCurrent.activityBA,"");
_lblspeedmin.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblspeedmin.setTextColor(_session.couleur);
_lblspeedmin.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblspeedmin.setText(BA.ObjectToCharSequence(_min_speed));
_lblspeedmin.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2)));
_lblspeedmin.setTag(_session);
_lblspeedmax = new anywheresoftware.b4a.objects.LabelWrapper();
_lblspeedmax.Initialize(mostCurrent.activityBA,"");
_lblspeedmax.setText(BA.ObjectToCharSequence(_max_speed));
_lblspeedmax.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblspeedmax.setTextColor(_session.couleur);
_lblspeedmax.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblspeedmax.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2)));
_lblspeedmax.setTag(_session);
_lblspeedavg = new anywheresoftware.b4a.objects.LabelWrapper();
_lblspeedavg.Initialize(mostCurrent.activityBA,"");
_lblspeedavg.setText(BA.ObjectToCharSequence(_avg_speed));
_lblspeedavg.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblspeedavg.setTextColor(_session.couleur);
_lblspeedavg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblspeedavg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2)));
_lblspeedavg.setTag(_session);
_lblspeedacc = new anywheresoftware.b4a.objects.LabelWrapper();
_lblspeedacc.Initialize(mostCurrent.activityBA,"");
_lblspeedacc.setText(BA.ObjectToCharSequence(_acc_speed));
_lblspeedacc.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblspeedacc.setTextColor(_session.couleur);
_lblspeedacc.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblspeedacc.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2)));
_lblspeedacc.setTag(_session);
// Row 3 holds the computed values. It is the only row that uses a fifth column, at x = 4*W*0.8/5 =
// 0.64W.
mostCurrent._pnlspeed.AddView((android.view.View)(_lblspeed.getObject()),(int) (0),(int) ((_height*8*_i)+(_height*3)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lblspeedmin.getObject()),(int) (1*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*3)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lblspeedmax.getObject()),(int) (2*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*3)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lblspeedavg.getObject()),(int) (3*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*3)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lblspeedacc.getObject()),(int) (4*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*3)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
// The label variables are reused for new labels holding the column headers. These go on row 4,
// below the values they name.
_lblspeedmin = new anywheresoftware.b4a.objects.LabelWrapper();
_lblspeedmin.Initialize(mostCurrent.activityBA,"");
_lblspeedmin.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblspeedmin.setTextColor(_session.couleur);
_lblspeedmin.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblspeedmin.setText(BA.ObjectToCharSequence("MIN"));
_lblspeedmin.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2)));
_lblspeedmin.setTag(_session);
_lblspeedmax = new anywheresoftware.b4a.objects.LabelWrapper();
_lblspeedmax.Initialize(mostCurrent.activityBA,"");
_lblspeedmax.setText(BA.ObjectToCharSequence("MAX"));
_lblspeedmax.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblspeedmax.setTextColor(_session.couleur);
_lblspeedmax.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblspeedmax.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2)));
_lblspeedmax.setTag(_session);
_lblspeedavg = new anywheresoftware.b4a.objects.LabelWrapper();
_lblspeedavg.Initialize(mostCurrent.activityBA,"");
_lblspeedavg.setText(BA.ObjectToCharSequence("AVG"));
_lblspeedavg.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblspeedavg.setTextColor(_session.couleur);
_lblspeedavg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblspeedavg.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2)));
_lblspeedavg.setTag(_session);
_lblspeedacc = new anywheresoftware.b4a.objects.LabelWrapper();
_lblspeedacc.Initialize(mostCurrent.activityBA,"");
_lblspeedacc.setText(BA.ObjectToCharSequence("Acc(m/s)"));
_lblspeedacc.setTextSize((float) (15*b4a.ALFANO_6.main._scale /*float*/ ));
_lblspeedacc.setTextColor(_session.couleur);
_lblspeedacc.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lblspeedacc.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(int) (2)));
_lblspeedacc.setTag(_session);
mostCurrent._pnlspeed.AddView((android.view.View)(_lblspeedmin.getObject()),(int) (1*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*4)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lblspeedmax.getObject()),(int) (2*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*4)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lblspeedavg.getObject()),(int) (3*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*4)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
mostCurrent._pnlspeed.AddView((android.view.View)(_lblspeedacc.getObject()),(int) (4*mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),(int) ((_height*8*_i)+(_height*4)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8/(double)5),_height);
_lblisolation = new anywheresoftware.b4a.objects.LabelWrapper();
_lblisolation.Initialize(mostCurrent.activityBA,"");
_lblisolation.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
// The red label is placed at x equal to the scroll view width, on rows 6 and 7 of the block, two
// rows high and one full width wide.
mostCurrent._pnlspeed.AddView((android.view.View)(_lblisolation.getObject()),mostCurrent._scrollviewspeed.getWidth(),(int) ((_height*8*_i)+(_height*6)),mostCurrent._scrollviewspeed.getWidth(),(int) (_height*2));
_pnltracecircuit = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltracecircuit.Initialize(mostCurrent.activityBA,"");
// The trace panel takes the remaining 20% of the width at x = 0.8W and spans rows 0 to 5 of the
// block.
mostCurrent._pnlspeed.AddView((android.view.View)(_pnltracecircuit.getObject()),(int) (mostCurrent._scrollviewspeed.getWidth()*0.8),(int) ((_height*8*_i)),(int) (mostCurrent._scrollviewspeed.getWidth()*0.2),(int) (_height*6));
if (true) break;

case 16:
this.state = 19;
// A trace is drawn only when the session has a latitude channel index above 0. Otherwise the panel
// stays empty.
if (_session.canallatitude>0) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_affichage_trace(_session,_lap,_pnltracecircuit);
 if (true) break;

case 19:
this.state = 22;
;
if (true) break;

case 21:
this.state = 20;
// The loop test checks the direction of the step. With step5 always 1, it continues while _i is at
// most limit5, and otherwise moves to the final state.
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 22:
this.state = 21;
// Advances _i and returns to the test in case 21, so after the last session _i equals the number
// of sessions.
_i = ((int)(0 + _i + step5));
if (true) break;

case 20:
this.state = -1;
// The panel height is _i blocks of 8 rows. For 3 sessions at 40 px that is 960 px, which gives the
// scroll view its scroll range.
mostCurrent._pnlspeed.setHeight((int) (_height*8*_i));
mostCurrent._scrollviewspeed.getPanel().setHeight(mostCurrent._pnlspeed.getHeight());
// Any progress dialog is hidden once the last block has been added.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;
            }
        }
    }
}
// Draws the lap trace scaled into the panel; samples inside the selected portion use the session colour.
public static String  _affichage_trace(b4a.ALFANO_6.choixsession._session_ _session,b4a.ALFANO_6.choixsession._lap_ _lap,anywheresoftware.b4a.objects.PanelWrapper _pnltracecircuit) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cntimage = null;
int[] _ver_f = null;
int[] _hor_f = null;
float _hauteur = 0f;
float _largeur = 0f;
float _factorx = 0f;
float _factory = 0f;
float _factor = 0f;
int _maxlt = 0;
int _maxln = 0;
int _minlt = 0;
int _minln = 0;
int _i = 0;
String[] _v = null;
int _hors_tab = 0;
int _vert_tab = 0;
int _hori_1 = 0;
int _vert_1 = 0;
_cntimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// The coordinate arrays are sized by calcul_session_et_graphe's maximum sample count. Sample
// indexes beyond that size would not fit.
_ver_f = new int[mostCurrent._calcul_session_et_graphe._taille_max_echantillon /*int*/ ];
_hor_f = new int[mostCurrent._calcul_session_et_graphe._taille_max_echantillon /*int*/ ];
_v = new String[(int) (0)];
java.util.Arrays.fill(_v,"");
_cntimage.Initialize((android.view.View)(_pnltracecircuit.getObject()));
_cntimage.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The extremes start at ±1e9 so that the first sample replaces them. Sample 0 is never read,
// because both loops start at index 1.
_maxlt = (int) (-1000000000);
_maxln = (int) (-1000000000);
_minlt = (int) (1000000000);
_minln = (int) (1000000000);
{
final int step20 = 1;
final int limit20 = (int) (_lap.echantillon_du_tour_graphe.getSize()-1);
for (_i = (int) (1); (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20))) {
_v = (String[])(_lap.echantillon_du_tour_graphe.Get(_i));
// Latitude and longitude come from the columns named by the session's channel indexes, parsed as
// doubles and truncated to int before the extremes are updated.
_ver_f[_i] = (int) (Double.parseDouble(_v[_session.canallatitude]));
_maxlt = (int) (anywheresoftware.b4a.keywords.Common.Max(_ver_f[_i],_maxlt));
_minlt = (int) (anywheresoftware.b4a.keywords.Common.Min(_ver_f[_i],_minlt));
_hor_f[_i] = (int) (Double.parseDouble(_v[_session.canallongitude]));
_maxln = (int) (anywheresoftware.b4a.keywords.Common.Max(_hor_f[_i],_maxln));
_minln = (int) (anywheresoftware.b4a.keywords.Common.Min(_hor_f[_i],_minln));
 }
}
;
// square drawing area: the smaller of the panel height and 95% of its width
_hauteur = (float) (_pnltracecircuit.getHeight());
_largeur = (float) (_pnltracecircuit.getWidth()*0.95);
if (_largeur<_hauteur) { 
_hauteur = _largeur;
 }else {
_largeur = _hauteur;
 };
// factorx maps the longitude span and factory the latitude span into the square side minus a 2%
// margin. The two sides are equal after the squaring above, so the choice of side per axis does
// not change the result.
_factorx = (float) ((double)(_hauteur-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)(_maxln-_minln));
_factory = (float) ((double)(_largeur-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA))/(double)(_maxlt-_minlt));
// keep the aspect ratio and centre the trace along the other axis
if (_factory<=_factorx) { 
_factor = _factory;
// Example: factorx 2, factory 1 and a longitude span of 100. The factor is 1 and minln drops by
// (2-1)*100/2/1 = 50. The 100-pixel trace is then centred in the 200 pixels available.
_minln = (int) (_minln-(_factorx-_factory)*(_maxln-_minln)/(double)2/_factory);
 }else {
_factor = _factorx;
_minlt = (int) (_minlt-(_factory-_factorx)*(_maxlt-_minlt)/(double)2/_factorx);
 };
{
final int step33 = 1;
// Segments join sample i to i+1, so the loop stops one sample before the last.
final int limit33 = (int) (_lap.echantillon_du_tour_graphe.getSize()-2);
for (_i = (int) (1); (step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33); _i = ((int)(0 + _i + step33))) {
// Orientation 0 draws longitude left to right and flips latitude so that larger values go up.
// Orientation 1 also flips longitude, 2 flips neither axis, and any other value flips only
// longitude.
if (b4a.ALFANO_6.main._configuration.orientation /*int*/ ==0) { 
_hors_tab = (int) ((_hor_f[_i]-_minln)*_factor+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vert_tab = (int) (_largeur-(_ver_f[_i]-_minlt)*_factor-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_hori_1 = (int) ((_hor_f[_i+1]-_minln)*_factor+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vert_1 = (int) (_largeur-(_ver_f[_i+1]-_minlt)*_factor-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else 
{ 
if (b4a.ALFANO_6.main._configuration.orientation /*int*/ ==1) { 
_hors_tab = (int) (_hauteur-(_hor_f[_i]-_minln)*_factor-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vert_tab = (int) (_largeur-(_ver_f[_i]-_minlt)*_factor-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_hori_1 = (int) (_hauteur-(_hor_f[_i+1]-_minln)*_factor-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vert_1 = (int) (_largeur-(_ver_f[_i+1]-_minlt)*_factor-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else 
{ 
if (b4a.ALFANO_6.main._configuration.orientation /*int*/ ==2) { 
_hors_tab = (int) ((_hor_f[_i]-_minln)*_factor+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vert_tab = (int) ((_ver_f[_i]-_minlt)*_factor+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_hori_1 = (int) ((_hor_f[_i+1]-_minln)*_factor+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vert_1 = (int) ((_ver_f[_i+1]-_minlt)*_factor+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else 
{ 
_hors_tab = (int) (_hauteur-(_hor_f[_i]-_minln)*_factor-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vert_tab = (int) ((_ver_f[_i]-_minlt)*_factor+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_hori_1 = (int) (_hauteur-(_hor_f[_i+1]-_minln)*_factor-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_vert_1 = (int) ((_ver_f[_i+1]-_minlt)*_factor+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }}}
;
// Only segments whose start index lies strictly between _value_start and _value_end use the
// session colour. The rest are dark gray, and all are 2 dip wide.
if (_i>_value_start && _i<_value_end) { 
_cntimage.DrawLine((float) (_hors_tab),(float) (_vert_tab),(float) (_hori_1),(float) (_vert_1),_session.couleur,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else {
_cntimage.DrawLine((float) (_hors_tab),(float) (_vert_tab),(float) (_hori_1),(float) (_vert_1),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
 }
};
return "";
}
public static String  _buttonaide_click() throws Exception{
// Shows an asynchronous message box whose message and title come from the word table at indexes
// 479 and 39.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv /*String*/ (mostCurrent.activityBA,(int) (479))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv /*String*/ (mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
public static String  _buttonretour_click() throws Exception{
// Finishing the activity raises activity_pause with UserClosed true through onPause.
mostCurrent._activity.Finish();
return "";
}
public static String  _calcul_canal_speed(b4a.ALFANO_6.choixsession._session_ _session,b4a.ALFANO_6.choixsession._lap_ _lap,int _i) throws Exception{
int _min = 0;
int _max = 0;
float _avg = 0f;
float _acc = 0f;
int _j = 0;
String[] _v = null;
int _b = 0;
int _t = 0;
// min starts high and max at 0. If the range holds no readable sample, the row shows 9999999.9 for
// min and 0.0 for max in km/h.
_min = (int) (99999999);
_max = (int) (0);
_j = 0;
_v = new String[(int) (0)];
java.util.Arrays.fill(_v,"");
_b = (int) (0);
{
final int step5 = 1;
final int limit5 = _value_end;
// The bounds are inclusive. Each step reads sample j+1, and only while j is below size-2 of the
// graph samples.
for (_j = _value_start ; (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5)) ) {
if (_j<_lap.echantillon_du_tour_graphe.getSize()-2) { 
_v = (String[])(_lap.echantillon_du_tour_graphe.Get((int) (_j+1)));
// The speed comes from the session's speed-correction channel, parsed as a double and truncated to
// int. It is treated as tenths when displayed.
_b = (int) (Double.parseDouble(_v[_session.canal_correction_vitesse]));
_max = (int) (anywheresoftware.b4a.keywords.Common.Max(_max,_b));
_min = (int) (anywheresoftware.b4a.keywords.Common.Min(_min,_b));
 };
 }
};
// _t is _value_end clamped to the last index of the distance or graph sample list, whichever
// matches the time/distance setting. The same clamp appears in the end and delta formatters.
if (_value_end>(b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance") ? _lap.echantillon_du_tour_distance : _lap.echantillon_du_tour_graphe).getSize()-1) { 
_t = (int) ((b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance") ? _lap.echantillon_du_tour_distance : _lap.echantillon_du_tour_graphe).getSize()-1);
}else {
_t = _value_end;
};
if (b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance")) { 
// In distance mode the index span is divided by the elapsed time. With start 100, _t 200 and a
// time difference of 1000, avg = 100*3600/1000 = 360, shown as 36.0. acc uses the unclamped
// _value_end.
_avg = (float) (((_t-_value_start)*3600)/(double)(b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_t]-b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_start]));
_acc = (float) (((_value_end-_value_start)*100)/(double)(b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_end]-b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_start]));
 }else {
// In time mode the distance span is divided by the index span times 10. With a distance difference
// of 500 over 100 samples, avg = 500*3600/1000 = 1800 and acc = 500*10/100 = 50, both before the
// frequency scaling.
_avg = (float) (((b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_t]-b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_value_start])*3600f)/(double)((_t-_value_start)*10));
_acc = (float) (((b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_t]-b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_value_start])*10f)/(double)(_t-_value_start));
// rescale to the logging frequency
_avg = _avg*b4a.ALFANO_6.choixsession._transformation_echelle_10_20_50hz;
_acc = _acc*b4a.ALFANO_6.choixsession._transformation_echelle_10_20_50hz;
 };
// Unit 0 shows min, max and average divided by 10 with one decimal; 1000 gives 100.0. Otherwise
// the values are multiplied by 1000 and divided by 16093, so 1000 gives 62.1. acc is formatted as
// is in both cases.
if (b4a.ALFANO_6.main._configuration.Unit_kmh_mph /*int*/ ==0) { 
_min_speed = anywheresoftware.b4a.keywords.Common.NumberFormat(_min/(double)10,(int) (0),(int) (1));
_max_speed = anywheresoftware.b4a.keywords.Common.NumberFormat(_max/(double)10,(int) (0),(int) (1));
_avg_speed = anywheresoftware.b4a.keywords.Common.NumberFormat(_avg/(double)10,(int) (0),(int) (1));
_acc_speed = anywheresoftware.b4a.keywords.Common.NumberFormat(_acc,(int) (0),(int) (1));
 }else {
_min_speed = anywheresoftware.b4a.keywords.Common.NumberFormat(_min*1000/(double)16093,(int) (0),(int) (1));
_max_speed = anywheresoftware.b4a.keywords.Common.NumberFormat(_max*1000/(double)16093,(int) (0),(int) (1));
_avg_speed = anywheresoftware.b4a.keywords.Common.NumberFormat(1000f*_avg/(double)16093,(int) (0),(int) (1));
_acc_speed = anywheresoftware.b4a.keywords.Common.NumberFormat(_acc,(int) (0),(int) (1));
 };
// Later sessions get a signed difference in which both the value and the reference are divided by
// 10, in either unit setting, while acc is compared unscaled. Session 0 shows no suffix.
if (_i>0) { 
_min_speed = _min_speed+"   "+_mise_en_forme_signe((float) (_min/(double)10),(float) (_min_speed_ref_/(double)10));
_max_speed = _max_speed+"   "+_mise_en_forme_signe((float) (_max/(double)10),(float) (_max_speed_ref_/(double)10));
_avg_speed = _avg_speed+"   "+_mise_en_forme_signe((float) (_avg/(double)10),(float) (_avg_speed_ref_/(double)10));
_acc_speed = _acc_speed+"   "+_mise_en_forme_signe(_acc,_acc_speed_ref_);
 }else {
// the first session is the reference for the others
_min_speed_ref_ = _min;
_max_speed_ref_ = _max;
_avg_speed_ref_ = _avg;
_acc_speed_ref_ = _acc;
 };
return "";
}
/**
 * Runs from the globals event in afterFirstLayout. It clears every reference, so a new activity
 * instance compares against the first session of its own run, and it gives each view field a fresh
 * wrapper before the layout is loaded.
 */
public static String  _globals() throws Exception{
_min_speed = "";
_max_speed = "";
_avg_speed = "";
_acc_speed = "";
_min_speed_ref_ = 0f;
_max_speed_ref_ = 0f;
_avg_speed_ref_ = 0f;
_acc_speed_ref_ = 0f;
_distancestart_ref = 0f;
_distanceend_ref = 0f;
_distancedelta_ref = 0f;
_timestart_ref = "";
_timeend_ref = "";
_timedelta_ref = "";
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelspeed = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewspeed = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlspeed = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonaide = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Returns the length of the selected portion as text with up to two decimals.
 */
public static String  _mise_en_forme_distance_delta(b4a.ALFANO_6.choixsession._session_ _session,b4a.ALFANO_6.choixsession._lap_ _lap,int _i) throws Exception{
int _t = 0;
float _d = 0f;
String _temp = "";
_t = 0;
_d = 0f;
_temp = "";
// In distance mode the bounds themselves are the distance. With start 120 and end 470 the result
// is "350", or "1148.29" when multiplied by 3.2808399. No reference comparison is made in this
// branch.
if (b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance")) { 
_d = (float) (_value_end-_value_start);
if (b4a.ALFANO_6.main._configuration.Unit_kmh_mph /*int*/ ==0) { 
_temp = anywheresoftware.b4a.keywords.Common.NumberFormat(_d,(int) (0),(int) (2));
 }else {
_temp = anywheresoftware.b4a.keywords.Common.NumberFormat(_d*3.2808399,(int) (0),(int) (2));
 };
 }else {
if (_value_end>(b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance") ? _lap.echantillon_du_tour_distance : _lap.echantillon_du_tour_graphe).getSize()-1) { 
_t = (int) ((b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance") ? _lap.echantillon_du_tour_distance : _lap.echantillon_du_tour_graphe).getSize()-1);
}else {
_t = _value_end;
};
if (b4a.ALFANO_6.main._configuration.Unit_kmh_mph /*int*/ ==0) { 
// In time mode the distance is read from this session's distance channel at the clamped end and at
// _value_start. Session 0 stores the result as the reference, and later sessions append the sign
// suffix.
_d = (float) ((b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_t]-b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_value_start]));
 }else {
_d = (float) ((b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_t]-b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_value_start])*3.2808399);
 };
_temp = anywheresoftware.b4a.keywords.Common.NumberFormat(_d,(int) (0),(int) (2));
if (_i<=0) { 
_distancedelta_ref = _d;
 }else {
_temp = _temp+_mise_en_forme_signe(_d,_distancedelta_ref);
 };
 };
return _temp;
}
/**
 * Returns the distance at the end of the portion as text with up to two decimals.
 */
public static String  _mise_en_forme_distance_end(b4a.ALFANO_6.choixsession._session_ _session,b4a.ALFANO_6.choixsession._lap_ _lap,int _i) throws Exception{
int _t = 0;
float _d = 0f;
String _temp = "";
_t = 0;
_d = 0f;
_temp = "";
// In distance mode _value_end is formatted directly, multiplied by 3.2808399 for the non-zero unit
// setting. No reference comparison is made in this branch.
if (b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance")) { 
_d = (float) (_value_end);
if (b4a.ALFANO_6.main._configuration.Unit_kmh_mph /*int*/ ==0) { 
_temp = anywheresoftware.b4a.keywords.Common.NumberFormat(_d,(int) (0),(int) (2));
 }else {
_temp = anywheresoftware.b4a.keywords.Common.NumberFormat(_d*3.2808399,(int) (0),(int) (2));
 };
 }else {
if (_value_end>(b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance") ? _lap.echantillon_du_tour_distance : _lap.echantillon_du_tour_graphe).getSize()-1) { 
_t = (int) ((b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance") ? _lap.echantillon_du_tour_distance : _lap.echantillon_du_tour_graphe).getSize()-1);
}else {
_t = _value_end;
};
// In time mode the channel value at the clamped end index is used, and it is compared with the end
// reference from the session at position 0.
if (b4a.ALFANO_6.main._configuration.Unit_kmh_mph /*int*/ ==0) { 
_d = (float) (b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_t]);
 }else {
_d = (float) ((b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_t])*3.2808399);
 };
_temp = anywheresoftware.b4a.keywords.Common.NumberFormat(_d,(int) (0),(int) (2));
if (_i<=0) { 
_distanceend_ref = _d;
 }else {
_temp = _temp+_mise_en_forme_signe(_d,_distanceend_ref);
 };
 };
return _temp;
}
/**
 * Returns the distance at the start of the portion. In time mode _value_start indexes the distance
 * channel with no clamp.
 */
public static String  _mise_en_forme_distance_start(b4a.ALFANO_6.choixsession._session_ _session,b4a.ALFANO_6.choixsession._lap_ _lap,int _i) throws Exception{
float _d = 0f;
String _temp = "";
_d = 0f;
_temp = "";
if (b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance")) { 
_d = (float) (_value_start);
if (b4a.ALFANO_6.main._configuration.Unit_kmh_mph /*int*/ ==0) { 
_temp = anywheresoftware.b4a.keywords.Common.NumberFormat(_d,(int) (0),(int) (2));
 }else {
_temp = anywheresoftware.b4a.keywords.Common.NumberFormat(_d*3.2808399,(int) (0),(int) (2));
 };
 }else {
if (b4a.ALFANO_6.main._configuration.Unit_kmh_mph /*int*/ ==0) { 
_d = (float) (b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_value_start]);
 }else {
_d = (float) ((b4a.ALFANO_6.courbe._canal_distance[_i].echantillon_graphe[_value_start])*3.2808399);
 };
_temp = anywheresoftware.b4a.keywords.Common.NumberFormat(_d,(int) (0),(int) (2));
if (_i<=0) { 
_distancestart_ref = _d;
 }else {
_temp = _temp+_mise_en_forme_signe(_d,_distancestart_ref);
 };
 };
return _temp;
}
/**
 * Returns "  (+x)" when _d is greater than the reference and "  (-x)" otherwise, including when
 * they are equal. With 105.3 against 100 the result is "  (+5.3)".
 */
public static String  _mise_en_forme_signe(float _d,float _sessionref) throws Exception{
String _temp = "";
_temp = "";
if (_d>_sessionref) { 
_temp = "  (+"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Abs(_d-_sessionref),(int) (0),(int) (1))+")";
 }else {
_temp = "  (-"+anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Abs(_d-_sessionref),(int) (0),(int) (1))+")";
 };
return _temp;
}
/**
 * Returns the duration of the portion as minutes'seconds''hundredths.
 */
public static String  _mise_en_forme_time_delta(b4a.ALFANO_6.choixsession._session_ _session,b4a.ALFANO_6.choixsession._lap_ _lap,int _i) throws Exception{
int _t = 0;
int _mili_ = 0;
int _sec_ = 0;
int _min_ = 0;
String _temp = "";
_t = 0;
_mili_ = 0;
_sec_ = 0;
_min_ = 0;
_temp = "";
if (b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance")) { 
_t = (int) ((b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_end]-b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_start]));
// The time channel is in hundredths. A difference of 12345 gives min 2, sec (12345-12000)/100 = 3
// and mili 45, formatted as "2'03''45".
_mili_ = (int) (_t%100);
_min_ = (int) (_t/(double)6000);
_sec_ = (int) ((_t-(_min_*6000))/(double)100);
_temp = BA.NumberToString(_min_)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec_,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_mili_,(int) (2),(int) (1));
if (_i<=0) { 
_timedelta_ref = BA.NumberToString(_t);
 }else {
_temp = _temp+_mise_en_forme_time_signe(BA.NumberToString((int) ((b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_end]-b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_start]))),_timedelta_ref);
 };
 }else {
if (_value_end>(b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance") ? _lap.echantillon_du_tour_distance : _lap.echantillon_du_tour_graphe).getSize()-1) { 
_t = (int) ((b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance") ? _lap.echantillon_du_tour_distance : _lap.echantillon_du_tour_graphe).getSize()-1);
}else {
_t = _value_end;
};
// The index span times 10, divided by the frequency factor, gives hundredths. With end 300, start
// 100 and a factor of 1, t = 2000, which gives "0'20''00". This branch has no reference
// comparison.
_t = (int) ((_t-_value_start)*10);
_t = (int) (_t/(double)b4a.ALFANO_6.choixsession._transformation_echelle_10_20_50hz);
_mili_ = (int) (_t%100);
_min_ = (int) (_t/(double)6000);
_sec_ = (int) ((_t-(_min_*6000))/(double)100);
_temp = BA.NumberToString(_min_)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec_,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_mili_,(int) (2),(int) (1));
 };
return _temp;
}
/**
 * Returns the time at the end of the portion in the same minutes'seconds''hundredths form.
 */
public static String  _mise_en_forme_time_end(b4a.ALFANO_6.choixsession._session_ _session,b4a.ALFANO_6.choixsession._lap_ _lap,int _i) throws Exception{
int _t = 0;
int _mili_ = 0;
int _sec_ = 0;
int _min_ = 0;
String _temp = "";
_t = 0;
_mili_ = 0;
_sec_ = 0;
_min_ = 0;
_temp = "";
if (b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance")) { 
_t = (int) (b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_end]);
_mili_ = (int) (_t%100);
_min_ = (int) (_t/(double)6000);
_sec_ = (int) ((_t-(_min_*6000))/(double)100);
_temp = BA.NumberToString(_min_)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec_,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_mili_,(int) (2),(int) (1));
if (_i<=0) { 
_timeend_ref = BA.NumberToString(_t);
 }else {
_temp = _temp+_mise_en_forme_time_signe(BA.NumberToString((int) (b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_end])),_timeend_ref);
 };
 }else {
if (_value_end>(b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance") ? _lap.echantillon_du_tour_distance : _lap.echantillon_du_tour_graphe).getSize()-1) { 
_t = (int) ((b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance") ? _lap.echantillon_du_tour_distance : _lap.echantillon_du_tour_graphe).getSize()-1);
}else {
_t = _value_end;
};
// Here t is in tenths, since the index is divided only by the frequency factor. With 1234 and a
// factor of 1: min 2, sec 3 and mili (1234%10)*10 = 40, formatted as "2'03''40".
_t = (int) (_t/(double)b4a.ALFANO_6.choixsession._transformation_echelle_10_20_50hz);
_mili_ = (int) (_t%10*10);
_min_ = (int) (_t/(double)600);
_sec_ = (int) ((_t-(_min_*600))/(double)10);
_temp = BA.NumberToString(_min_)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec_,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_mili_,(int) (2),(int) (1));
 };
return _temp;
}
/**
 * Both arguments are numeric strings in hundredths. The result is the absolute difference with a
 * sign, "+" only when _time is greater.
 */
public static String  _mise_en_forme_time_signe(String _time,String _sessionref) throws Exception{
int _t = 0;
int _mili_ = 0;
int _sec_ = 0;
int _min_ = 0;
String _temp = "";
// The difference is truncated to int. Minutes are subtracted out and not printed, so a gap of 6150
// hundredths is shown as "  (+1''50)".
_t = (int) (anywheresoftware.b4a.keywords.Common.Abs((double)(Double.parseDouble(_time))-Double.parseDouble(_sessionref)));
_mili_ = (int) (_t%100);
_min_ = (int) (_t/(double)6000);
_sec_ = (int) ((_t-(_min_*6000))/(double)100);
if (Double.parseDouble(_time)>Double.parseDouble(_sessionref)) { 
_temp = "  (+"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec_,(int) (1),(int) (0))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_mili_,(int) (2),(int) (1))+")";
 }else {
_temp = "  (-"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec_,(int) (1),(int) (0))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_mili_,(int) (2),(int) (1))+")";
 };
return _temp;
}
/**
 * Returns the time at the start of the portion. In distance mode it reads the time channel at
 * _value_start and compares later sessions with the start reference.
 */
public static String  _mise_en_forme_time_start(b4a.ALFANO_6.choixsession._session_ _session,b4a.ALFANO_6.choixsession._lap_ _lap,int _i) throws Exception{
int _t = 0;
int _mili_ = 0;
int _sec_ = 0;
int _min_ = 0;
String _temp = "";
_t = 0;
_mili_ = 0;
_sec_ = 0;
_min_ = 0;
_temp = "";
if (b4a.ALFANO_6.main._configuration.time_distance /*String*/ .equals("Distance")) { 
_t = (int) (b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_start]);
_mili_ = (int) (_t%100);
_min_ = (int) (_t/(double)6000);
_sec_ = (int) ((_t-(_min_*6000))/(double)100);
_temp = BA.NumberToString(_min_)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec_,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_mili_,(int) (2),(int) (1));
if (_i<=0) { 
_timestart_ref = BA.NumberToString(_t);
 }else {
_temp = _temp+_mise_en_forme_time_signe(BA.NumberToString((int) (b4a.ALFANO_6.courbe._canal_time[_i].echantillon_graphe[_value_start])),_timestart_ref);
 };
 }else {
// In time mode _value_start is divided by the frequency factor to give tenths and formatted like
// the end time. 600 at a factor of 1 gives "1'00''00".
_t = (int) ((_value_start));
_t = (int) (_t/(double)b4a.ALFANO_6.choixsession._transformation_echelle_10_20_50hz);
_mili_ = (int) (_t%10*10);
_min_ = (int) (_t/(double)600);
_sec_ = (int) ((_t-(_min_*600))/(double)10);
_temp = BA.NumberToString(_min_)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec_,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_mili_,(int) (2),(int) (1));
 };
return _temp;
}
/**
 * Runs once per process through main's process-globals initialisation and resets the selected
 * range to 0..0.
 */
public static String  _process_globals() throws Exception{
_value_start = 0;
_value_end = 0;
return "";
}
}
