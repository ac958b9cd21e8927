/*
 * Computes, for each session chosen for analysis, how the current lap's time is spread over
 * engine-speed ranges, and shows it as a bar chart beside a drawn position trace of the lap. The
 * activity half follows the BA runtime lifecycle: onCreate waits for the first real layout, then
 * raises globals and activity_create, and the static subs reach views and lists through
 * mostCurrent. _activity_create runs _calcul_plage_rpm to fill _plage_rpm with one _plagerpm_ per
 * session, then _affichage_des_barres builds the chart in two resumable passes. It ends by calling
 * _affichage_circuit_plage_rpm, which draws each trace with _affichage_trace. Touching a range row
 * toggles that range in _liste_tranche_a_analyser and redraws the traces. The setting buttons
 * change the interval, stroke width, trace colour or scaling and rerun only the steps they affect.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class plagerpm extends Activity implements B4AActivity{
    /**
     * Instance now in front. onCreate and onResume set it, and onPause clears it unless dontPause
     * is set. Every static sub below reads views and lists through it, so those subs assume it is
     * non-null.
     */
    public static plagerpm mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a non-zero width. onCreate resets it, so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process, and passed to it as
	 * the firsttime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context. Only the first onCreate in a process creates it; later
	 * instances reuse it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Last instance that paused without finishing. The next onCreate finishes it so only one copy
     * stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached results of subExists lookups. Null means not yet checked; the check runs once, on the
     * first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in the process: build the shared BA, load the event subs of this class
		// and record the display density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.plagerpm");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Later creation: a still-alive earlier instance that is not this one is finished
			// here.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (plagerpm).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout runs, so nothing fires against views that do
        // not exist yet.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Drops the old activity's BA reference so nothing reaches stale views before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is handed to the starter helper as well. It is also posted here with a 5 ms
        // delay only when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the BALayout has been measured, then freezes its size and calls afterFirstLayout
	 * exactly once per instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the view is not laid out yet, so it retries every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so later view additions do not
			// resize the root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and wrapper, raises globals and activity_create, then resumes.
	 * It returns at once if a newer instance has taken over.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.plagerpm");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts generated view ids for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.plagerpm", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals, then globals (which creates the view wrappers that
        // LoadLayout fills), then activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (plagerpm) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may start another activity; in that case this instance must not raise
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (plagerpm) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt. It is called by reflection, and only on API 11
        // or above.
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
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
         try {
            // Enables the action-bar home button only when a handler for its click exists. Any
            // reflection failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
		// A hook that handles menu creation returns true and skips the default item building.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Without collected items no menu is shown.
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
			// Each item raises "<lowercased event name>_click" through its listener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Items with this id raise activity_actionbarhomeclick. All other items go to the default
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
    // The hook's result is ignored and the menu is always shown.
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
       // The focus event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return plagerpm.class;
	}
    /**
     * Decides whether a key-down is consumed. A hook wins first, then the activity_keypress sub if
     * one exists; without that sub the key goes to the default handling.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
        	// On API 18 and above, BACK is consumed now and the event is raised later from the
        	// handler queue, so the result of the event cannot change what is returned to the
        	// system.
        	if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
        		HandleKeyDelayed hk = new HandleKeyDelayed();
        		hk.kc = keyCode;
        		BA.handler.post(hk);
        		return true;
        	}
        	else {
				// Other keys are raised synchronously, and the sub's result decides whether the
				// key is consumed.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
        	}
        }
		else
            return false;
        return false;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress and returns true when the key is consumed. A null or true
		 * result means handled; a false result for BACK finishes the activity.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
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
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event))
            return true;
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Same pattern as key-down for activity_keyup. A null or true result from the sub consumes the
     * key.
     */
    private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
        return false;
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (onKeyUpHandler(keyCode, event))
            return true;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause before afterFirstLayout, or on a replaced instance, raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause the event is still raised, but the activity is not marked paused and
        // mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (plagerpm) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (plagerpm) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only backgrounded is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance is never finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Resume is posted instead of raised directly, so it runs after the current lifecycle call
        // returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume event. It holds its activity weakly and does nothing if that activity is
     * gone or no longer the one in front.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            plagerpm mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (plagerpm) Resume **");
            // Checked again because mostCurrent is static and can change before the event is
            // raised.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Lets the runtime dispatch the result to whatever started the request, then runs the
         // hook.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals sub, which resets this module's fields and creates fresh view
		// wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// One activity_permissionresult event per permission. A grant code of 0
		// (PERMISSION_GRANTED) is sent as true.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

public static void initializeProcessGlobals() {
    try {
        // Calls initializeProcessGlobals on the main module by reflection. Any failure is rethrown
        // unchecked, which stops creation.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Stroke width of the trace lines in dip. It starts at 3 and is set by the width picker to 1 to
 * 10.
 */
public static int _dip_axe = 0;
/**
 * Width of one rpm range. It starts at 1000 and can be set to 250, 500, 1000 or 2000. It also sets
 * the bucket size in Repartition_plage_rpm.
 */
public static int _intervalle_plage_rpm = 0;
/**
 * Lowest and highest rpm counted into the buckets over all sessions. _calcul_plage_rpm fills them,
 * and the bar chart uses them to decide which buckets to show.
 */
public static int _minimum_plagerpm = 0;
public static int _maximum_plagerpm = 0;
public static int _height = 0;
/**
 * Number of bar rows and the bucket index of the first row. Bar b shows bucket b+_offset.
 */
public static int _nbre_de_barre = 0;
public static int _offset = 0;
/**
 * Share of one session's counted time in one bucket, and the largest share over all rows and
 * sessions. Full scale uses the latter.
 */
public static float _pourcent = 0f;
public static float _max_pourcent = 0f;
/**
 * Session count, set at the start of each bar-chart build and reused for the trace panel height.
 */
public static int _nbre_session = 0;
/**
 * Bar indices (label tags) of the ranges the user has selected. Empty means no filter, and the
 * trace is coloured by acceleration state.
 */
public anywheresoftware.b4a.objects.collections.List _liste_tranche_a_analyser = null;
/**
 * Colour for trace segments outside the selected ranges. It starts as DarkGray, and the colour
 * picker sets it with alpha 170.
 */
public static int _color_circuit_plage_rpm = 0;
/**
 * Height of one trace row in pixels, set from 150 dip before each redraw.
 */
public static int _heighttrace = 0;
public static boolean _calcul_drift = false;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas_trace_circuit = null;
/**
 * One _plagerpm_ per session, in the same order as _list_des_sessions_for_analyse; the drawing
 * code pairs them by index.
 */
public anywheresoftware.b4a.objects.collections.List _plage_rpm = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrpm = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewrpm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlbarsplagerpm = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltrace = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewtrace = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonaide = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncolorplagerpm = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondipplagerpm = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonpleineechelle = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonreglageplagerpm = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
/**
 * Links to the program's other modules. This file reads main, codedivers, choixsession, courbe and
 * calcul_session_et_graphe through them or their statics.
 */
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
 * Per-session statistics for one lap: time per rpm bucket, per-sample rpm and acceleration code,
 * and percentages of rising, falling and steady speed.
 */
public static class _plagerpm_ {
public boolean IsInitialized;
/**
 * Counted time per rpm bucket. Each sample adds 10, and the bar labels read the total as
 * hundredths of a second. Bucket index is (rpm-1)/interval, so only indices 0 to 99 fit.
 */
public int[] Repartition_plage_rpm;
public int[] value_RPM;
/**
 * Per-sample code: 2 for rising speed, 1 for falling, 3 for unchanged, 0 when the session has no
 * speed-correction channel.
 */
public int[] value_ACC;
/**
 * Sum of the bucket additions, which makes it the denominator of every bar percentage.
 */
public int Temps_acc;
public double acceleration;
public double deccelration;
public double neutre;
public double drift_moyen;
        
public void Initialize() {
IsInitialized = true;
this.Repartition_plage_rpm = new int[(int) (100)];
// Room for 91000 samples per lap in each per-sample array.
this.value_RPM = new int[(int) (91000)];
this.value_ACC = new int[(int) (91000)];
Temps_acc = 0;
acceleration = 0;
deccelration = 0;
neutre = 0;
drift_moyen = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

public static String _activity_create(boolean _firsttime) throws Exception{
// The layout fills the view wrappers created by _globals, so _globals must already have run.
mostCurrent._activity.LoadLayout("LayoutPlageRPM",mostCurrent.activityBA);
mostCurrent._labeltitre.setTextSize((float) (20*main._scale));
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (240))));
// Bars and traces are drawn on the inner panels of the two scroll views.
mostCurrent._pnlbarsplagerpm = mostCurrent._scrollviewrpm.getPanel();
mostCurrent._pnltrace = mostCurrent._scrollviewtrace.getPanel();
mostCurrent._liste_tranche_a_analyser.Initialize();
// Default range width. _calcul_plage_rpm uses it, so it must be set before that call.
_intervalle_plage_rpm = (int) (1000);
 // base line thickness of the circuit trace
_dip_axe = (int) (3);
_color_circuit_plage_rpm = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
// Drift is averaged only when the full sensor title from courbe contains "Drift".
if (mostCurrent._courbe._titre_sensor_complet.IndexOf("Drift")!=-1) { 
_calcul_drift = anywheresoftware.b4a.keywords.Common.True;}
else {
_calcul_drift = anywheresoftware.b4a.keywords.Common.False;};
// Statistics first, then bars. The bar build ends by drawing the traces, and because it yields
// while running, this sub returns before drawing is finished.
_calcul_plage_rpm();
_affichage_des_barres();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _affichage_circuit_plage_rpm() throws Exception{
// Clears and resizes the trace panel, then for each session draws its trace and a text block with
// acceleration, deceleration and steady percentages, optional drift and the lap number. It uses
// _nbre_session from the last bar build.
int _ei = 0;
choixsession._session_ _session = null;
choixsession._lap_ _lap = null;
_plagerpm_ _plagerpm1 = null;
String _s = "";
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
// Row height is fixed at 150 dip, and each row takes that plus a 5 dip gap.
_heighttrace = anywheresoftware.b4a.keywords.Common.DipToCurrent(150);
mostCurrent._pnltrace.RemoveAllViews();
// Example: 3 sessions at density 2 give 3 × (300 + 10) = 930 px of panel height.
mostCurrent._pnltrace.setHeight(_nbre_session*(_heighttrace+anywheresoftware.b4a.keywords.Common.DipToCurrent(5)));
mostCurrent._pnltrace.setWidth(mostCurrent._scrollviewtrace.getWidth());
mostCurrent._scrollviewtrace.getPanel().setHeight(mostCurrent._pnltrace.getHeight());
// A new canvas on the cleared panel, filled transparent, replaces any earlier drawing.
mostCurrent._canvas_trace_circuit.Initialize((android.view.View)(mostCurrent._pnltrace.getObject()));
mostCurrent._canvas_trace_circuit.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
for (_ei = (int) (0) ; (step1 > 0 && _ei <= limit1) || (step1 < 0 && _ei >= limit1); _ei = ((int)(0 + _ei + step1)) ) {
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_ei));
_lap = new choixsession._lap_();
_lap.Initialize();
// lap_en_cours is one-based, so lap 1 is entry 0 of liste_des_tours_totals.
_lap = (choixsession._lap_)(_session.liste_des_tours_totals.Get((int) (_session.lap_en_cours-1)));
_plagerpm1 = new _plagerpm_();
_plagerpm1.Initialize();
// Statistics are taken by the same index as the session, relying on _calcul_plage_rpm having built
// _plage_rpm in session order.
_plagerpm1 = (_plagerpm_)(mostCurrent._plage_rpm.Get(_ei));
// A session without a latitude channel (index 0 or less) gets its text block but no trace.
if (_session.canallatitude>0) { 
_affichage_trace(_session,_lap,_ei,_plagerpm1);
 };
_s = "Acceleration : "+BA.NumberToString(_plagerpm1.acceleration)+" %"+"\n";
_s = _s+"Decceleration : "+BA.NumberToString(_plagerpm1.deccelration)+" %"+"\n";
_s = _s+"Stable : "+BA.NumberToString(_plagerpm1.neutre)+" %"+"\n";
if (_calcul_drift==anywheresoftware.b4a.keywords.Common.True) { 
_s = _s+"Average drift  : "+anywheresoftware.b4a.keywords.Common.NumberFormat(_plagerpm1.drift_moyen,(int) (0),(int) (2))+" %"+"\n";};
_s = _s+"Lap : "+BA.NumberToString(_lap.numero_du_tour);
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl1.setTextSize((float) (12*main._scale));
_lbl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// With no range selected the text is white, otherwise it uses the session colour to match the
// coloured segments.
if (mostCurrent._liste_tranche_a_analyser.getSize()==0) { 
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_lbl1.setTextColor(_session.couleur);
 };
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl1.setText(BA.ObjectToCharSequence(_s));
// Text occupies the right 40% of the row, starting 10 dip below the row top, and the trace uses
// the left 60%.
mostCurrent._pnltrace.AddView((android.view.View)(_lbl1.getObject()),(int) (mostCurrent._scrollviewtrace.getWidth()*0.6),(_heighttrace+anywheresoftware.b4a.keywords.Common.DipToCurrent(5))*_ei+anywheresoftware.b4a.keywords.Common.DipToCurrent(10),(int) (mostCurrent._scrollviewtrace.getWidth()*0.4),_heighttrace);
 }
};
return "";
}
public static void  _affichage_des_barres() throws Exception{
// Starts the resumable bar build with a null parent. Every member reached through parent is
// static, so the accesses resolve by class.
ResumableSub_affichage_des_barres rsub = new ResumableSub_affichage_des_barres(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the bar build. Each case sets the next state, and "if (true) break" goes round
 * the while loop. Returning after Sleep suspends it until the runtime calls resume again.
 */
public static class ResumableSub_affichage_des_barres extends BA.ResumableSub {
public ResumableSub_affichage_des_barres(b4a.ALFANO_6.plagerpm parent) {
this.parent = parent;
}
b4a.ALFANO_6.plagerpm parent;
int _originex = 0;
int _originey = 0;
int _coeff_largeur_bargraph = 0;
int _barre = 0;
int _num = 0;
b4a.ALFANO_6.plagerpm._plagerpm_ _plagerpm1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
int _seconde = 0;
int _centieme = 0;
int _calcul = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltouch = null;
b4a.ALFANO_6.choixsession._session_ _session = null;
b4a.ALFANO_6.choixsession._lap_ _lap = null;
anywheresoftware.b4a.objects.LabelWrapper _lblrect = null;
/**
 * Loop bounds are fields, not locals, so they survive the suspensions inside the loops.
 */
int step19;
int limit19;
int step21;
int limit21;
int step42;
int limit42;
int step44;
int limit44;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The progress dialog stays up until the last state hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlbarsplagerpm.RemoveAllViews();
// Example: minimum 3500 and interval 1000 give (int)(3499/1000.0) = 3, so the first row is bucket
// 3, the range 3001 to 4000.
_offset = (int) ((parent._minimum_plagerpm-1)/(double)parent._intervalle_plage_rpm);
// With maximum 12800: (int)(12799/1000.0 − 3 + 1) = (int)10.799 = 10 rows, covering buckets 3 to
// 12.
_nbre_de_barre = (int) (((parent._maximum_plagerpm-1)/(double)parent._intervalle_plage_rpm)-_offset+1);
parent._max_pourcent = (float) (0);
_originex = (int) (0);
// Bars start at 8% of the width, leaving room for the range labels, and the chart starts 1% down.
_originex = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA);
_originey = (int) (0);
_originey = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
_coeff_largeur_bargraph = (int) (0);
parent._nbre_session = mostCurrent._choixsession._list_des_sessions_for_analyse.getSize();
if (true) break;

case 1:
 // bar height depends on the number of sessions compared
this.state = 8;
// Fewer sessions get taller bars: 35 dip for one, 17 dip for two, 15 dip for three or more.
if (parent._nbre_session<2) { 
this.state = 3;
}else if(parent._nbre_session==2) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

case 3:
this.state = 8;
parent._height = anywheresoftware.b4a.keywords.Common.DipToCurrent(35);
 if (true) break;

case 5:
this.state = 8;
parent._height = anywheresoftware.b4a.keywords.Common.DipToCurrent(17);
 if (true) break;

case 7:
this.state = 8;
parent._height = anywheresoftware.b4a.keywords.Common.DipToCurrent(15);
 if (true) break;

case 8:
 // first pass: maximum percentage and the rpm range labels
this.state = 15;
step19 = 1;
limit19 = (int) (parent._nbre_de_barre-1);
_barre = (int) (0) ;
this.state = 32;
if (true) break;

case 32:
this.state = 15;
if ((step19 > 0 && _barre <= limit19) || (step19 < 0 && _barre >= limit19)) this.state = 10;
if (true) break;

case 33:
this.state = 32;
_barre = ((int)(0 + _barre + step19)) ;
if (true) break;

case 10:
this.state = 11;
// Yields once per row so the UI thread can handle other work, such as showing the progress dialog,
// between rows.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 34;
return;
case 34:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
step21 = 1;
limit21 = (int) (parent.mostCurrent._plage_rpm.getSize()-1);
_num = (int) (0) ;
this.state = 35;
if (true) break;

case 35:
this.state = 14;
if ((step21 > 0 && _num <= limit21) || (step21 < 0 && _num >= limit21)) this.state = 13;
if (true) break;

case 36:
this.state = 35;
_num = ((int)(0 + _num + step21)) ;
if (true) break;

case 13:
this.state = 36;
_plagerpm1 = new _plagerpm_();
_plagerpm1.Initialize();
_plagerpm1 = (_plagerpm_)(parent.mostCurrent._plage_rpm.Get(_num));
// Percentage of the session's counted time in this bucket. Example: 370 of 2000 gives 18.5.
parent._pourcent = (float) (((_plagerpm1.Repartition_plage_rpm[_barre+parent._offset]*100)/(double)_plagerpm1.Temps_acc));
// The running maximum over every row and session gives the full-scale width below.
parent._max_pourcent = (float) (anywheresoftware.b4a.keywords.Common.Max(parent._max_pourcent,parent._pourcent));
 if (true) break;

case 14:
this.state = 33;
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl1.setTextSize((float) (13*main._scale));
_lbl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Example: bar 0, offset 3, interval 1000 gives "3001", "-" and "4000" on three lines.
_lbl1.setText(BA.ObjectToCharSequence(BA.NumberToString((_barre+parent._offset)*parent._intervalle_plage_rpm+1)+"\n - \n"+BA.NumberToString((_barre+parent._offset+1)*parent._intervalle_plage_rpm)));
// Each row group is _height × (_nbre_session + 1) tall: one bar slot per session plus one empty
// slot as a gap. The label spans the bar slots only.
parent.mostCurrent._pnlbarsplagerpm.AddView((android.view.View)(_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_originey+_barre*parent._height*(parent._nbre_session+1),_originex-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),parent._height*parent._nbre_session);
 if (true) break;

case 15:
this.state = 20;
// The button's tag is the scaling state. "pleine echelle" stretches the largest percentage to the
// full width; anything else maps 100% to the full width.
if ((parent.mostCurrent._buttonpleineechelle.getTag()).equals((Object)("pleine echelle"))) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
// Example: width 1000 px, origin 80 px, 70 dip = 140 px, and a largest share of 26 give 780/26 =
// 30 px per percent. It is truncated to an int.
_coeff_largeur_bargraph = (int) (((parent.mostCurrent._scrollviewrpm.getWidth()-_originex-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)))/(double)parent._max_pourcent));
 if (true) break;

case 19:
this.state = 20;
// The same width at 100% gives 780/100 = 7.8, truncated to 7 px per percent, so the bars use a
// little less than the full width.
_coeff_largeur_bargraph = (int) (((parent.mostCurrent._scrollviewrpm.getWidth()-_originex-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)))/(double)100.0));
 if (true) break;

case 20:
 // second pass: one bar per session and a touch zone per rpm range
this.state = 31;
step42 = 1;
limit42 = (int) (parent._nbre_de_barre-1);
_barre = (int) (0) ;
this.state = 37;
if (true) break;

case 37:
this.state = 31;
if ((step42 > 0 && _barre <= limit42) || (step42 < 0 && _barre >= limit42)) this.state = 22;
if (true) break;

case 38:
this.state = 37;
_barre = ((int)(0 + _barre + step42)) ;
if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 39;
return;
case 39:
this.state = 23;
if (true) break;

case 23:
this.state = 30;
step44 = 1;
limit44 = (int) (parent.mostCurrent._plage_rpm.getSize()-1);
_num = (int) (0) ;
this.state = 40;
if (true) break;

case 40:
this.state = 30;
if ((step44 > 0 && _num <= limit44) || (step44 < 0 && _num >= limit44)) this.state = 25;
if (true) break;

case 41:
this.state = 40;
_num = ((int)(0 + _num + step44)) ;
if (true) break;

case 25:
this.state = 26;
_plagerpm1 = new _plagerpm_();
_plagerpm1.Initialize();
_plagerpm1 = (_plagerpm_)(parent.mostCurrent._plage_rpm.Get(_num));
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
// Session and statistics share the index _num, so the bar colour comes from the same session that
// the percentage was computed for.
_session = (b4a.ALFANO_6.choixsession._session_)(parent.mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_num));
_lap = new b4a.ALFANO_6.choixsession._lap_();
_lap.Initialize();
_lap = (b4a.ALFANO_6.choixsession._lap_)(_session.liste_des_tours_totals.Get((int) (_session.lap_en_cours-1)));
parent._pourcent = (float) (((_plagerpm1.Repartition_plage_rpm[_barre+parent._offset]*100)/(double)_plagerpm1.Temps_acc));
_lblrect = new anywheresoftware.b4a.objects.LabelWrapper();
_lblrect.Initialize(mostCurrent.activityBA,"");
_lblrect.setColor(_session.couleur);
// Example: 2 sessions, height 17 dip, bar 2, session 1 gives y = top + 2 × 51 dip + 17 dip. The
// height is 1 dip short of the slot to leave a gap.
parent.mostCurrent._pnlbarsplagerpm.AddView((android.view.View)(_lblrect.getObject()),_originex,_originey+_barre*parent._height*(parent._nbre_session+1)+_num*parent._height,(int) (parent._pourcent*_coeff_largeur_bargraph),parent._height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
if (true) break;

case 26:
this.state = 29;
// A bucket with no time gets a zero-width bar and no value label.
if (parent._pourcent>0) { 
this.state = 28;
}if (true) break;

case 28:
 // time spent in the range, in seconds and hundredths
this.state = 29;
_seconde = (int) (0);
_centieme = (int) (0);
_calcul = (int) (0);
// Example: 370 gives 70 hundredths and (int)3.7 = 3 seconds, shown as 03''70.
_calcul = _plagerpm1.Repartition_plage_rpm[_barre+parent._offset];
_centieme = (int) (_calcul%100);
_seconde = (int) (_calcul/(double)100.0);
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setTextSize((float) (12*main._scale));
_lbl2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The percentage is shown with up to 2 decimals. Seconds and hundredths are padded to 2 digits.
_lbl2.setText(BA.ObjectToCharSequence("  "+anywheresoftware.b4a.keywords.Common.NumberFormat(parent._pourcent,(int) (0),(int) (2))+"%  ("+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconde,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_centieme,(int) (2),(int) (1))+")"));
_lbl2.setTextColor(_session.couleur);
// The value label starts where the bar ends and is 100 dip wide.
parent.mostCurrent._pnlbarsplagerpm.AddView((android.view.View)(_lbl2.getObject()),(int) (_originex+parent._pourcent*_coeff_largeur_bargraph),_originey+_barre*parent._height*(parent._nbre_session+1)+_num*parent._height,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),parent._height);
 if (true) break;

case 29:
this.state = 41;
parent.mostCurrent._activity.Invalidate();
 if (true) break;

case 30:
this.state = 38;
// Transparent touch area over the whole row group. Its event prefix routes clicks to
// _tranche_rpm_click, and its tag carries the bar index.
_lbltouch = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltouch.Initialize(mostCurrent.activityBA,"Tranche_RPM");
_lbltouch.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbltouch.setTag((Object)(_barre));
parent.mostCurrent._pnlbarsplagerpm.AddView((android.view.View)(_lbltouch.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_originey+_barre*parent._height*(parent._nbre_session+1),_originex+_coeff_largeur_bargraph*((int) (100)),parent._height*parent._nbre_session);
 if (true) break;

case 31:
this.state = -1;
// The panel grows to fit every row group so the scroll view can scroll through all of them.
parent.mostCurrent._pnlbarsplagerpm.setHeight(_originey+parent._nbre_de_barre*parent._height*(parent._nbre_session+1));
parent.mostCurrent._pnlbarsplagerpm.setWidth(parent.mostCurrent._scrollviewrpm.getWidth());
parent.mostCurrent._scrollviewrpm.getPanel().setHeight(parent.mostCurrent._pnlbarsplagerpm.getHeight());
anywheresoftware.b4a.keywords.Common.LogImpl("660883078","-----------------------------------",0);
anywheresoftware.b4a.keywords.Common.LogImpl("660883079",BA.NumberToString(parent._nbre_de_barre),0);
anywheresoftware.b4a.keywords.Common.LogImpl("660883080","-----------------------------------",0);
// Traces are drawn after the bars because they need the _offset and _nbre_session just computed.
parent._affichage_circuit_plage_rpm();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;
}
}
}
}
/**
 * Draws one session's lap trace into its row on the shared canvas. It scales latitude and
 * longitude into a square box, orients them by main's orientation setting and colours each
 * segment.
 */
public static String  _affichage_trace(b4a.ALFANO_6.choixsession._session_ _session,b4a.ALFANO_6.choixsession._lap_ _lap,int _ei,b4a.ALFANO_6.plagerpm._plagerpm_ _plagerpm) throws Exception{
int[] _latitude = null;
int[] _longitude = null;
int _min_latitude = 0;
int _max_latitude = 0;
int _min_longitude = 0;
int _max_longitude = 0;
float _abscisse_maxi = 0f;
float _ordonne_maxi = 0f;
float _ratio_x = 0f;
float _ratio_y = 0f;
float _echelle = 0f;
int _ii = 0;
String[] _points = null;
int _nxa = 0;
int _nya = 0;
int _nxb = 0;
int _nyb = 0;
int _couleurrgb = 0;
// Arrays are sized to the largest sample count in calcul_session_et_graphe; the lap must not have
// more samples.
_latitude = new int[calcul_session_et_graphe._taille_max_echantillon];
_longitude = new int[calcul_session_et_graphe._taille_max_echantillon];
// Sentinels so the first sample sets both the minimum and the maximum.
_min_longitude = (int) (1000000000);
_max_longitude = (int) (-1000000000);
_min_latitude = (int) (1000000000);
_max_latitude = (int) (-1000000000);
{
final int step11 = 1;
final int limit11 = (int) (_lap.echantillon_du_tour_time.getSize()-1);
// Starts at sample 1, so sample 0 is never read or drawn.
for (_ii = (int) (1) ; (step11 > 0 && _ii <= limit11) || (step11 < 0 && _ii >= limit11); _ii = ((int)(0 + _ii + step11)) ) {
_points = (String[])(_lap.echantillon_du_tour_time.Get(_ii));
// Values are parsed as doubles and truncated to int before scaling.
_latitude[_ii] = (int) (Double.parseDouble(_points[_session.canallatitude]));
_max_latitude = (int) (anywheresoftware.b4a.keywords.Common.Max(_latitude[_ii],_max_latitude));
_min_latitude = (int) (anywheresoftware.b4a.keywords.Common.Min(_latitude[_ii],_min_latitude));
_longitude[_ii] = (int) (Double.parseDouble(_points[_session.canallongitude]));
_max_longitude = (int) (anywheresoftware.b4a.keywords.Common.Max(_longitude[_ii],_max_longitude));
_min_longitude = (int) (anywheresoftware.b4a.keywords.Common.Min(_longitude[_ii],_min_longitude));
 }
};
// The box side is the smaller of the row height and 60% of the panel width, so both axes use the
// same size.
_abscisse_maxi = (float) (_heighttrace);
_ordonne_maxi = (float) (mostCurrent._pnltrace.getWidth()*0.6);
if (_ordonne_maxi<_abscisse_maxi) { 
_abscisse_maxi = _ordonne_maxi;
 }else {
_ordonne_maxi = _abscisse_maxi;
 };
// Pixels per unit on each axis, after a 1% margin.
_ratio_x = (float) ((_abscisse_maxi-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))/(double)(_max_longitude-_min_longitude));
_ratio_y = (float) ((_ordonne_maxi-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA))/(double)(_max_latitude-_min_latitude));
 // keep the aspect ratio: use the smaller scale and centre the other axis
if ((_ratio_y<=_ratio_x)) { 
// Using the smaller ratio keeps the whole trace inside the box on both axes.
_echelle = _ratio_y;
// Lowering the minimum of the axis with spare room centres the trace on that axis. Example: box
// 290 px, longitude span 1000 (0.29/unit), latitude span 500 (0.58/unit): latitude drops by 250,
// about 72 px of margin on each side.
_min_longitude = (int) (_min_longitude-(_ratio_x-_ratio_y)*(_max_longitude-_min_longitude)/2.0/_ratio_y);
 }else {
_echelle = _ratio_x;
_min_latitude = (int) (_min_latitude-(_ratio_y-_ratio_x)*(_max_latitude-_min_latitude)/2.0/_ratio_x);
 };
{
final int step39 = 1;
// Draws segments from sample ii to ii+1, so the last index is size−2.
final int limit39 = (int) (_lap.echantillon_du_tour_time.getSize()-2);
for (_ii = (int) (1) ; (step39 > 0 && _ii <= limit39) || (step39 < 0 && _ii >= limit39); _ii = ((int)(0 + _ii + step39)) ) {
_nxa = 0;
_nya = 0;
_nxb = 0;
_nyb = 0;
 // projection of the trace depends on the screen orientation
if (main._configuration.orientation==0) { 
// The four orientation cases differ only in whether x is mirrored from the box width and whether y
// is flipped from the box height, each with a 2% inset.
_nxa = (int) (((_longitude[_ii]-_min_longitude)*_echelle)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_nya = (int) (_ordonne_maxi-((_latitude[_ii]-_min_latitude)*_echelle)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_nxb = (int) (((_longitude[(int) (_ii+1)]-_min_longitude)*_echelle)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_nyb = (int) (_ordonne_maxi-((_latitude[(int) (_ii+1)]-_min_latitude)*_echelle)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(main._configuration.orientation==1) { 
_nxa = (int) (_abscisse_maxi-((_longitude[_ii]-_min_longitude)*_echelle)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_nya = (int) (_ordonne_maxi-((_latitude[_ii]-_min_latitude)*_echelle)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_nxb = (int) (_abscisse_maxi-((_longitude[(int) (_ii+1)]-_min_longitude)*_echelle)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_nyb = (int) (_ordonne_maxi-((_latitude[(int) (_ii+1)]-_min_latitude)*_echelle)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(main._configuration.orientation==2) { 
_nxa = (int) (((_longitude[_ii]-_min_longitude)*_echelle)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_nya = (int) (((_latitude[_ii]-_min_latitude)*_echelle)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_nxb = (int) (((_longitude[(int) (_ii+1)]-_min_longitude)*_echelle)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_nyb = (int) (((_latitude[(int) (_ii+1)]-_min_latitude)*_echelle)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else {
_nxa = (int) (_abscisse_maxi-((_longitude[_ii]-_min_longitude)*_echelle)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_nya = (int) (((_latitude[_ii]-_min_latitude)*_echelle)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_nxb = (int) (_abscisse_maxi-((_longitude[(int) (_ii+1)]-_min_longitude)*_echelle)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_nyb = (int) (((_latitude[(int) (_ii+1)]-_min_latitude)*_echelle)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
 // vertical shift to the row of this session
_nya = (int) (_nya+(_heighttrace+anywheresoftware.b4a.keywords.Common.DipToCurrent(5))*_ei);
_nyb = (int) (_nyb+(_heighttrace+anywheresoftware.b4a.keywords.Common.DipToCurrent(5))*_ei);
// No range selected: green for rising speed, red for falling, yellow for codes 3 and 0.
if (mostCurrent._liste_tranche_a_analyser.getSize()==0) { 
_couleurrgb = 0;
if (_plagerpm.value_ACC[_ii]==2) { 
_couleurrgb = anywheresoftware.b4a.keywords.Common.Colors.Green;}
else if(_plagerpm.value_ACC[_ii]==1) { 
_couleurrgb = anywheresoftware.b4a.keywords.Common.Colors.Red;}
else {
_couleurrgb = anywheresoftware.b4a.keywords.Common.Colors.Yellow;};
mostCurrent._canvas_trace_circuit.DrawLine((float) (_nxa),(float) (_nya),(float) (_nxb),(float) (_nyb),_couleurrgb,(float) (_dip_axe));
 }else {
// With ranges selected, only accelerating samples inside a selected range take the session colour.
// All other segments use the user-chosen trace colour.
if (_verification_tranche_valide(_plagerpm.value_RPM[_ii])==anywheresoftware.b4a.keywords.Common.True && _plagerpm.value_ACC[_ii]==2) { 
mostCurrent._canvas_trace_circuit.DrawLine((float) (_nxa),(float) (_nya),(float) (_nxb),(float) (_nyb),_session.couleur,(float) (_dip_axe));
 }else {
mostCurrent._canvas_trace_circuit.DrawLine((float) (_nxa),(float) (_nya),(float) (_nxb),(float) (_nyb),_color_circuit_plage_rpm,(float) (_dip_axe));
 };
 }
 }
};
return "";
}
public static String  _buttonaide_click() throws Exception{
// Shows the help text in a non-blocking message box.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (358))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
public static String  _buttoncolorplagerpm_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog _icd = null;
int _rouge = 0;
int _vert = 0;
int _bleu = 0;
_icd = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorPickerDialog();
// The picker always opens on DarkGray, not on the current trace colour.
_icd.setRGB(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Only the positive button applies the colour. Any other response leaves the trace unchanged.
if (_icd.Show(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (416)),mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (40)),mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (42)),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_color_circuit_plage_rpm = _icd.getRGB();
 // split the chosen colour into its red, green and blue components
if (_color_circuit_plage_rpm==anywheresoftware.b4a.keywords.Common.Colors.Black) { 
_rouge = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_icd.getRGB(),(int) (0xff0000)),(int) (16));
_vert = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_icd.getRGB(),(int) (0xff00)),(int) (8));
_bleu = anywheresoftware.b4a.keywords.Common.Bit.And(_icd.getRGB(),(int) (0xff));
 }else {
_rouge = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_icd.getRGB(),(int) (0xff0000)),(int) (16));
_vert = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_icd.getRGB(),(int) (0xff00)),(int) (8));
_bleu = anywheresoftware.b4a.keywords.Common.Bit.And(_icd.getRGB(),(int) (0xff));
 };
// Alpha is forced to 170 of 255, keeping the RGB. Example: 0xFF336699 becomes ARGB(170, 51, 102,
// 153).
_color_circuit_plage_rpm = anywheresoftware.b4a.keywords.Common.Colors.ARGB(170,_rouge,_vert,_bleu);
// Only the traces use this colour, so the bars are not rebuilt.
_affichage_circuit_plage_rpm();
 };
return "";
}
public static void  _buttondipplagerpm_click() throws Exception{
// Starts the resumable line-width picker with a null parent. The fields it uses through parent are
// static.
ResumableSub_ButtonDIPPlageRPM_Click rsub = new ResumableSub_ButtonDIPPlageRPM_Click(null);
rsub.resume(processBA, null);
}
/**
 * Offers widths 1 to 10 dip in a list dialog, waits for the choice and redraws the traces with it.
 */
public static class ResumableSub_ButtonDIPPlageRPM_Click extends BA.ResumableSub {
public ResumableSub_ButtonDIPPlageRPM_Click(b4a.ALFANO_6.plagerpm parent) {
this.parent = parent;
}
b4a.ALFANO_6.plagerpm parent;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
int _res = 0;
int step3;
int limit3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 1:
this.state = 4;
step3 = 1;
limit3 = (int) (10);
_i = (int) (1) ;
this.state = 9;
if (true) break;

case 9:
this.state = 4;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step3)) ;
if (true) break;

case 3:
this.state = 10;
// List index i−1 holds "i dip", so index and width always differ by one.
_l.Add((Object)(BA.NumberToString(_i)+" dip"));
 if (true) break;

case 4:
this.state = 5;
// The current width is preselected: width 3 selects index 2.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (441))),(int) (parent._dip_axe-1),processBA,anywheresoftware.b4a.keywords.Common.True);
// Suspends until the inputlist_result event arrives. result[0] then holds the chosen index or the
// cancel code.
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 5;
_res = (Integer) result[0];
if (true) break;

case 5:
this.state = 8;
// Cancel keeps the current width.
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// Example: choosing "4 dip" at index 3 sets the width to 4.
parent._dip_axe = (int) (_res+1);
parent._affichage_circuit_plage_rpm();
 if (true) break;

case 8:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Empty handler so the inputlist_result event has a sub to resolve to. The waiting resumable subs
 * receive the value instead.
 */
public static void  _inputlist_result(int _res) throws Exception{
}
public static String  _buttonpleineechelle_click() throws Exception{
// Flips the tag between "pleine echelle" and empty, shows a toast for the new mode and rebuilds
// the bars with it.
if (mostCurrent._buttonpleineechelle.getTag().equals((Object)("pleine echelle"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (442))),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonpleineechelle.setTag((Object)(""));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (480))),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonpleineechelle.setTag((Object)("pleine echelle"));
 };
_affichage_des_barres();
return "";
}
public static void  _buttonreglageplagerpm_click() throws Exception{
// Starts the resumable interval picker with a null parent. The fields it uses through parent are
// static.
ResumableSub_ButtonReglagePlageRPM_Click rsub = new ResumableSub_ButtonReglagePlageRPM_Click(null);
rsub.resume(processBA, null);
}
/**
 * Lets the user pick a range width of 250, 500, 1000 or 2000 rpm, then recomputes the statistics
 * and rebuilds the chart.
 */
public static class ResumableSub_ButtonReglagePlageRPM_Click extends BA.ResumableSub {
public ResumableSub_ButtonReglagePlageRPM_Click(b4a.ALFANO_6.plagerpm parent) {
this.parent = parent;
}
b4a.ALFANO_6.plagerpm parent;
anywheresoftware.b4a.objects.collections.List _l = null;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)(250+" rpm"));
_l.Add((Object)(500+" rpm"));
_l.Add((Object)(1000+" rpm"));
_l.Add((Object)(2000+" rpm"));
if (true) break;

case 1:
 // preselect the current interval
this.state = 10;
// Preselects the list entry for the current interval. Any value outside the first three preselects
// 2000.
if (parent._intervalle_plage_rpm==250) { 
this.state = 3;
}else if(parent._intervalle_plage_rpm==500) { 
this.state = 5;
}else if(parent._intervalle_plage_rpm==1000) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 10;
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence("RPM Settings"),(int) (0),processBA,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 10;
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence("RPM Settings"),(int) (1),processBA,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 7:
this.state = 10;
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence("RPM Settings"),(int) (2),processBA,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence("RPM Settings"),(int) (3),processBA,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 10:
this.state = 11;
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 25;
return;
case 25:
this.state = 11;
// result[0] is the chosen list index, or the cancel code.
_res = (Integer) result[0];
if (true) break;

case 11:
this.state = 24;
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 23;
if (_res==0) { 
this.state = 16;
}else if(_res==1) { 
this.state = 18;
}else if(_res==2) { 
this.state = 20;
}else {
// Any index that is not cancel and not 0 to 2 gives 2000.
this.state = 22;
}if (true) break;

case 16:
this.state = 23;
parent._intervalle_plage_rpm = (int) (250);
 if (true) break;

case 18:
this.state = 23;
parent._intervalle_plage_rpm = (int) (500);
 if (true) break;

case 20:
this.state = 23;
parent._intervalle_plage_rpm = (int) (1000);
 if (true) break;

case 22:
this.state = 23;
parent._intervalle_plage_rpm = (int) (2000);
 if (true) break;

case 23:
this.state = 24;
// The buckets depend on the interval, so the statistics must be recomputed before the bars are
// drawn. The recompute also clears the range selection.
_calcul_plage_rpm();
_affichage_des_barres();
 if (true) break;

case 24:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _buttonretour_click() throws Exception{
// Closes this activity.
mostCurrent._activity.Finish();
return "";
}
/**
 * Rebuilds _plage_rpm with one _plagerpm_ per session from its current lap. It sets per-sample rpm
 * and acceleration codes, time per rpm bucket, acceleration percentages and average drift, and
 * widens the global rpm minimum and maximum.
 */
public static String  _calcul_plage_rpm() throws Exception{
int _i = 0;
b4a.ALFANO_6.choixsession._session_ _session = null;
b4a.ALFANO_6.choixsession._lap_ _lap = null;
float _xdrift = 0f;
_plagerpm_ _plagerpm1 = null;
String[] _points = null;
int _j = 0;
int _icanal = 0;
int _calcul = 0;
int _valueacc = 0;
// Bar indices change with the statistics, so any previous range selection is dropped.
mostCurrent._liste_tranche_a_analyser.Clear();
mostCurrent._plage_rpm.Initialize();
mostCurrent._plage_rpm.Clear();
// Sentinels so the first counted sample sets both bounds.
_minimum_plagerpm = (int) (99999999);
_maximum_plagerpm = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_i));
_lap = new b4a.ALFANO_6.choixsession._lap_();
_lap.Initialize();
_lap = (b4a.ALFANO_6.choixsession._lap_)(_session.liste_des_tours_totals.Get((int) (_session.lap_en_cours-1)));
_xdrift = (float) (0);
_plagerpm1 = new _plagerpm_();
_plagerpm1.Initialize();
_plagerpm1.Temps_acc = (int) (0);
// Initialize already allocated a fresh array. This loop zeroes all 100 buckets again.
for (_j = 0; _j <= _plagerpm1.Repartition_plage_rpm.length - 1; _j++) {
_plagerpm1.Repartition_plage_rpm[_j] = (int) (0);
 }
;
_icanal = (int) (0);
 // locate the rear and front speed channels
{
final int step15 = 1;
final int limit15 = (int) (_session.titre_sensor.getSize()-1);
for (_j = (int) (0) ; (step15 > 0 && _j <= limit15) || (step15 < 0 && _j >= limit15); _j = ((int)(0 + _j + step15)) ) {
// The last matching title wins when a name occurs more than once. The found indices are stored on
// the shared session object.
if ((_session.titre_sensor.Get(_j)).equals((Object)("Speed rear"))) { 
_icanal = (int) (_icanal+1);
_session.canal_speed1 = _j;
 };
if ((_session.titre_sensor.Get(_j)).equals((Object)("Speed front"))) { 
_icanal = (int) (_icanal+1);
_session.canal_speed2 = _j;
 };
 }
};
_plagerpm1.acceleration = 0;
_plagerpm1.deccelration = 0;
_plagerpm1.neutre = 0;
_valueacc = (int) (0);
{
final int step29 = 1;
// The sample loop reads samples 1 to size−1 and stores each at index j, so per-sample index j
// holds sample j+1.
final int limit29 = (int) (_lap.echantillon_du_tour_time.getSize()-2);
for (_j = (int) (0) ; (step29 > 0 && _j <= limit29) || (step29 < 0 && _j >= limit29); _j = ((int)(0 + _j + step29)) ) {
_points = (String[])(_lap.echantillon_du_tour_time.Get((int) (_j+1)));
_plagerpm1.value_RPM[_j] = (int) (Double.parseDouble(_points[_session.canalRPM]));
if (_session.canal_correction_vitesse>0) { 
 // speed rising = acceleration (2), falling = deceleration (1), unchanged = 3
if (Double.parseDouble(_points[_session.canal_correction_vitesse])>_valueacc) { 
// Only rising-speed samples are counted into the buckets and Temps_acc when a speed-correction
// channel exists.
_calcul = (int) (Double.parseDouble(_points[_session.canalRPM]));
_plagerpm1.value_ACC[_j] = (int) (2);
_plagerpm1.acceleration = _plagerpm1.acceleration+1;
// Example: interval 1000 puts rpm 8450 into (int)(8449/1000.0) = 8 and rpm 8000 into 7. Bucket k
// holds k×interval+1 to (k+1)×interval, matching the bar labels.
_plagerpm1.Repartition_plage_rpm[(int) ((_calcul-1)/(double)_intervalle_plage_rpm)] = (int) (_plagerpm1.Repartition_plage_rpm[(int) ((_calcul-1)/(double)_intervalle_plage_rpm)]+10);
_maximum_plagerpm = (int) (anywheresoftware.b4a.keywords.Common.Max(_maximum_plagerpm,_calcul));
_minimum_plagerpm = (int) (anywheresoftware.b4a.keywords.Common.Min(_minimum_plagerpm,_calcul));
_plagerpm1.Temps_acc = (int) (_plagerpm1.Temps_acc+10);
 }else if(Double.parseDouble(_points[_session.canal_correction_vitesse])<_valueacc) { 
_plagerpm1.value_ACC[_j] = (int) (1);
_plagerpm1.deccelration = _plagerpm1.deccelration+1;
 }else {
_plagerpm1.value_ACC[_j] = (int) (3);
 };
// The previous speed is stored truncated. It starts at 0, so the first sample counts as rising
// whenever its speed is above 0.
_valueacc = (int) (Double.parseDouble(_points[_session.canal_correction_vitesse]));
 }else {
// Without a speed-correction channel, every sample is counted, so the bars show the share of all
// lap time.
_calcul = (int) (Double.parseDouble(_points[_session.canalRPM]));
_plagerpm1.value_ACC[_j] = (int) (0);
_plagerpm1.Repartition_plage_rpm[(int) ((_calcul-1)/(double)_intervalle_plage_rpm)] = (int) (_plagerpm1.Repartition_plage_rpm[(int) ((_calcul-1)/(double)_intervalle_plage_rpm)]+10);
_maximum_plagerpm = (int) (anywheresoftware.b4a.keywords.Common.Max(_maximum_plagerpm,_calcul));
_minimum_plagerpm = (int) (anywheresoftware.b4a.keywords.Common.Min(_minimum_plagerpm,_calcul));
_plagerpm1.Temps_acc = (int) (_plagerpm1.Temps_acc+10);
 };
if (_calcul_drift==anywheresoftware.b4a.keywords.Common.True) { 
// Adds the rear-to-front speed excess in percent per sample. Example: rear 102 and front 100 add
// 2.
_xdrift = (float) (_xdrift+(Double.parseDouble(_points[_session.canal_speed1])/(double)Double.parseDouble(_points[_session.canal_speed2])*100)-100);
 };
 }
};
// The drift sum is divided by the full sample count, and then 1 is subtracted.
_plagerpm1.drift_moyen = (_xdrift/(double)_lap.echantillon_du_tour_time.getSize())-1;
// Example: 450 rising samples in a lap of 1002 give 450 × 100/1000 = 45.0. Rounding to one decimal
// goes through formatting and parsing back.
_plagerpm1.acceleration = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_plagerpm1.acceleration*100/(double)(_lap.echantillon_du_tour_time.getSize()-2),(int) (0),(int) (1)));
_plagerpm1.deccelration = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(_plagerpm1.deccelration*100/(double)(_lap.echantillon_du_tour_time.getSize()-2),(int) (0),(int) (1)));
// Steady is whatever remains of 100% after rising and falling.
_plagerpm1.neutre = Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(100-_plagerpm1.acceleration-_plagerpm1.deccelration,(int) (0),(int) (1)));
mostCurrent._plage_rpm.Add((Object)(_plagerpm1));
 }
};
return "";
}
/**
 * Resets every module field and creates fresh view wrappers. It runs before activity_create, so
 * LoadLayout can bind views into these wrappers.
 */
public static String  _globals() throws Exception{
_dip_axe = 0;
_intervalle_plage_rpm = 0;
_minimum_plagerpm = 0;
_maximum_plagerpm = 0;
_height = 0;
_nbre_de_barre = 0;
_offset = 0;
_pourcent = 0f;
_max_pourcent = 0f;
_nbre_session = 0;
mostCurrent._liste_tranche_a_analyser = new anywheresoftware.b4a.objects.collections.List();
_color_circuit_plage_rpm = 0;
_heighttrace = 0;
_calcul_drift = false;
mostCurrent._canvas_trace_circuit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._plage_rpm = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelrpm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewrpm = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnlbarsplagerpm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltrace = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewtrace = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._buttonaide = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncolorplagerpm = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttondipplagerpm = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonpleineechelle = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonreglageplagerpm = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _tranche_rpm_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _index = 0;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
// Wraps the label that raised the click. Its tag holds the bar index given when the touch area was
// created.
_lb = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 // toggle the selection of the touched rpm range
_index = mostCurrent._liste_tranche_a_analyser.IndexOf(_lb.getTag());
if (_index==-1) { 
// Not yet selected: a translucent light-grey highlight and the index is added. Otherwise the
// highlight is cleared and the index removed.
_lb.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(80,(int) (227),(int) (227),(int) (227)));
mostCurrent._liste_tranche_a_analyser.Add(_lb.getTag());
 }else {
_lb.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._liste_tranche_a_analyser.RemoveAt(_index);
 };
// Only the traces depend on the selection, so the bars are not rebuilt.
_affichage_circuit_plage_rpm();
return "";
}
/**
 * True when the rpm lies inside any selected range. Each selected bar index b, shifted by _offset,
 * gives bounds that are exclusive at both ends.
 */
public static boolean  _verification_tranche_valide(int _valeurrpm) throws Exception{
boolean _retval = false;
int _index = 0;
_retval = anywheresoftware.b4a.keywords.Common.False;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._liste_tranche_a_analyser.getSize()-1);
for (_index = (int) (0) ; (step2 > 0 && _index <= limit2) || (step2 < 0 && _index >= limit2); _index = ((int)(0 + _index + step2)) ) {
// Example: bar 2, offset 3, interval 1000 accept 5001 to 5999. The first matching range ends the
// search.
if (_valeurrpm>((BA.ObjectToNumber(mostCurrent._liste_tranche_a_analyser.Get(_index))+_offset))*_intervalle_plage_rpm&&_valeurrpm<((BA.ObjectToNumber(mostCurrent._liste_tranche_a_analyser.Get(_index))+_offset+1))*_intervalle_plage_rpm) { 
_retval = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
if (true) return _retval;
return false;
}
}
