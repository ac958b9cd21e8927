/*
 * Draws two copies of a track outline from the GPS samples of the first session in choixsession's
 * analysis list, colouring each segment by whichever session in that list has the highest value
 * there on a chosen channel: the left panel follows the first channel and the right panel the
 * second. The Android lifecycle methods drive processBA, which raises globals and then
 * activity_create; _activity_create loads the layout, resolves the channel columns with
 * _selection_canal, sizes and adds the panels, and fills _list_des_points through
 * _affichage_circuit. Moving the seek bar picks one entry of that list, and
 * _mise_a_jour_affichage_echantillon shows its values, laps, distance and a cursor on overlay
 * panels. The channel buttons open a list dialog, then redo the column lookup, the drawing and the
 * cursor in that order. The static channel names, trace size and last seek-bar position are shared
 * by all of these steps.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Routes Android callbacks, menu clicks and key presses to the event subs further down, always
 * through processBA. mostCurrent is set in onCreate and onResume and cleared by a real pause, so
 * the static subs reach the live instance through it.
 */
public class comparelap extends Activity implements B4AActivity{
	public static comparelap mostCurrent;
	/**
	 * Set once the layout has a real size; WaitForLayout stops polling when it is true, and
	 * onCreate resets it for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; the value is passed to
	 * that event as its first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance; all events
	 * of this class are raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing, so the next onCreate can finish it and
     * leave a single live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress lookup; null until the first key press, so the lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Sensor title chosen for the left trace; _selection_canal matches it against each session's
	 * titre_sensor to find the column to read.
	 */
	public static String _canal1 = "";
public static String _canal2 = "";
/**
 * Side length in pixels of the square trace panels; _activity_create sets both sizes to the
 * smaller of the two fits.
 */
public static int _xtracecircuit = 0;
public static int _ytracecircuit = 0;
/**
 * Last seek-bar value, kept so that a channel change can redraw the cursor at the same point.
 */
public static int _numero_echantillon = 0;
/**
 * Left panel holding the coloured track; _pnlcurseur1 gets the same position and size and is added
 * after it, so the cursor circle lies on top.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltracecompare1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcurseur1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltracecompare2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcurseur2 = null;
/**
 * One _echantillon_ per drawn segment, in track order; the seek-bar value is used directly as an
 * index into it.
 */
public anywheresoftware.b4a.objects.collections.List _list_des_points = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonaide = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelvalue1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcompare = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncanal1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncanal2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelvalue2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldistance = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellap1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellap2 = null;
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
public b4a.ALFANO_6.visualdatav2generalsetup _visualdatav2generalsetup = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process builds processBA and loads the sub table; later
        // instances reuse it and instead finish the instance left in previousOne, unless it is
        // gone or is this one.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.comparelap");
			processBA.loadHtSubs(this.getClass());
			// The display density is stored once so that layout sizes in dip can be converted to
			// pixels for this device.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
               BA.LogInfo("Killing previous instance (comparelap).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout has built the activity BA and raised
        // create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// A window feature has to be requested before setContentView, which is why the title and
		// fullscreen settings come before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
// Drops the old activity BA reference so nothing is routed to a previous instance before the new
// one exists.
processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Layout polling starts here after 5 ms only when startFromActivity returns true; wl is
        // also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then pins the layout's size to its
	 * measured values and runs afterFirstLayout; it stops early if that step already ran or no
	 * instance is current.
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
			// Fixing the measured size keeps later views, sized from percentages of the activity,
			// from changing the layout's own size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA, then raises globals, activity_create and activity_resume in that
	 * order; the second mostCurrent check skips resume if another instance took over while create
	 * ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.comparelap");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.comparelap", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process-wide globals are set up before this activity's own globals, and both before
        // activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (comparelap) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (comparelap) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and later the options menu is rebuilt through reflection so items added during
        // create appear; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items collect here during create and are turned into Android menu entries in
	 * onCreateOptionsMenu.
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
            // When an activity_actionbarhomeclick sub exists, the action bar home button is
            // enabled through reflection so its clicks reach onOptionsItemSelected.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation; without queued items no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is SHOW_AS_ACTION_IF_ROOM, so the item moves to the action
				        // bar when space allows.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, and a click raises the sub named after it
			// with a _click suffix.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; other items use their own click listeners set in
    // onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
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
/**
 * The focus event is raised only when the sub exists, which avoids a lookup by event name on every
 * focus change.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Returning true marks the click as handled so Android does not pass it further.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return comparelap.class;
	}
    /**
     * Gives a hook the first chance at the key, then the activity_keypress sub; returning false
     * lets onKeyDown fall back to the default handling.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later the Back key is reported as handled at once and the event sub
			// runs from a posted runnable, after this callback returns.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the event sub synchronously, so its answer decides whether
				// default handling follows.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;

	}
private class HandleKeyDelayed implements Runnable {
    int kc;
	public void run() {
		runDirectly(kc);
	}
	/**
	 * A null or true result from the sub consumes the key; false on Back finishes the activity,
	 * and false on any other key returns false.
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
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same order as onKeyDownHandler: hook first, then the activity_keyup sub, whose null or true
	 * result consumes the key.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpHandler(keyCode, event))
				return true;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null while create is still waiting for the layout, so there is nothing to
        // report yet.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (comparelap) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (comparelap) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // A real pause marks processBA paused and clears mostCurrent, so static subs no longer
        // reach this instance.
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
		// Clearing previousOne stops a later onCreate from finishing an instance that is already
		// destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted instead of raised here, so it runs after onResume returns;
        	// ResumeMessage drops it if another instance became current meanwhile.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a pending message does not keep a closed instance alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			comparelap mc = mostCurrent;
			// Runs only if the instance that posted the message is still the current one; the
			// check is repeated after the log step for the same reason.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (comparelap) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA handles the result first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	/**
	 * Raising globals runs _globals, which gives every view field a fresh wrapper before
	 * activity_create loads the layout.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * One event is raised per permission, with a grant flag that is true when the result is 0,
 * Android's PERMISSION_GRANTED; grantResults is read at the same index as permissions.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static void initializeProcessGlobals() {
    
    try {
		// The main module is found by reflection from the package name; any failure is rethrown
		// unchecked, so startup stops instead of running with missing globals.
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            
    } catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Runs on every create, whatever _firsttime says, so the layout, default channels and drawing are
 * rebuilt each time the activity starts.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LayoutCompareLap",mostCurrent.activityBA);
// Text sizes are multiplied by _main._scale, so a factor of 1.5 turns the 20 used here into 30.
mostCurrent._labeltitre.setTextSize((float) (20*mostCurrent._main._scale));
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (403))));
// The default channels are set before _selection_canal, and that lookup has to run before
// _affichage_circuit, which reads canalCompare1 and canalCompare2 from each session.
mostCurrent._canal1 = "RPM";
mostCurrent._canal2 = "Speed GPS";
_selection_canal();
mostCurrent._labelvalue1.setTextSize((float) (14*mostCurrent._main._scale));
mostCurrent._labelvalue2.setTextSize((float) (14*mostCurrent._main._scale));
mostCurrent._buttoncanal1.setTextSize((float) (13*mostCurrent._main._scale));
mostCurrent._buttoncanal2.setTextSize((float) (13*mostCurrent._main._scale));
mostCurrent._labeldistance.setTextSize((float) (15*mostCurrent._main._scale));
mostCurrent._labellap1.setTextSize((float) (15*mostCurrent._main._scale));
mostCurrent._labellap2.setTextSize((float) (15*mostCurrent._main._scale));
// Each trace is drawn in a square area taking half the width of the compare panel
_ytracecircuit = (int) (mostCurrent._panelcompare.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
// Example: with a 1000×400 px compare panel in a 1000×600 px activity, 2%Y is 12 and 2%X is 20, so
// y = 388 and x = 480; the smaller wins and both sides become 388.
_xtracecircuit = (int) (mostCurrent._panelcompare.getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
if (_xtracecircuit<_ytracecircuit) { 
_ytracecircuit = _xtracecircuit;
 }else {
_xtracecircuit = _ytracecircuit;
 };
// Each trace panel is added before its cursor panel at the same place and size; the right pair
// starts at half the panel width plus 2%X, 520 px in the example above.
mostCurrent._pnltracecompare1.Initialize(mostCurrent.activityBA,"pnlTraceCompare1");
mostCurrent._pnltracecompare1.RemoveAllViews();
mostCurrent._panelcompare.AddView((android.view.View)(mostCurrent._pnltracecompare1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),_xtracecircuit,_ytracecircuit);
mostCurrent._pnlcurseur1.Initialize(mostCurrent.activityBA,"pnlcurseur1");
mostCurrent._pnlcurseur1.RemoveAllViews();
mostCurrent._panelcompare.AddView((android.view.View)(mostCurrent._pnlcurseur1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),_xtracecircuit,_ytracecircuit);
mostCurrent._pnltracecompare2.Initialize(mostCurrent.activityBA,"pnlTraceCompare2");
mostCurrent._pnltracecompare2.RemoveAllViews();
mostCurrent._panelcompare.AddView((android.view.View)(mostCurrent._pnltracecompare2.getObject()),(int) (mostCurrent._panelcompare.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),_xtracecircuit,_ytracecircuit);
mostCurrent._pnlcurseur2.Initialize(mostCurrent.activityBA,"pnlCurseur2");
mostCurrent._pnlcurseur2.RemoveAllViews();
mostCurrent._panelcompare.AddView((android.view.View)(mostCurrent._pnlcurseur2.getObject()),(int) (mostCurrent._panelcompare.getWidth()/(double)2+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),_xtracecircuit,_ytracecircuit);
// Drawing has to follow the AddView calls because the canvases in _affichage_circuit are attached
// to these panels.
_affichage_circuit();
mostCurrent._seekbar1.setValue((int) (0));
return "";
}
/**
 * Nothing is saved on pause; the whole comparison is rebuilt by _activity_create.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Computes the track's bounding box from the first session's lap, scales it into the square
 * panels, then walks the segments of the shortest lap, drawing each one on both canvases and
 * recording one point per segment in _list_des_points.
 */
public static String  _affichage_circuit() throws Exception{
b4a.ALFANO_6.choixsession._session_ _session1 = null;
b4a.ALFANO_6.choixsession._lap_ _lap1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas2 = null;
int[] _lat = null;
int[] _long = null;
int _maxlat = 0;
int _minlat = 0;
int _maxlong = 0;
int _minlong = 0;
int _i = 0;
String[] _tableau_des_valeurs = null;
float _ratio_x = 0f;
float _ratio_y = 0f;
float _echelle = 0f;
int _nombre_echantillon = 0;
int _x1 = 0;
int _x2 = 0;
int _y1 = 0;
int _y2 = 0;
b4a.ALFANO_6.comparelap._echantillon_ _echante = null;
anywheresoftware.b4a.objects.collections.List[] _listdata = null;
int _numero_point = 0;
int _index = 0;
int _session_count_loop = 0;
_session1 = new b4a.ALFANO_6.choixsession._session_();
_session1.Initialize();
// The first session in the analysis list supplies the outline and the sample count, so the list
// needs at least one session.
_session1 = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get((int) (0)));
_lap1 = new b4a.ALFANO_6.choixsession._lap_();
_lap1.Initialize();
// lap_en_cours counts laps from 1, so lap_en_cours-1 is the index into liste_des_tours_totals.
_lap1 = (b4a.ALFANO_6.choixsession._lap_)(_session1.liste_des_tours_totals.Get((int) (_session1.lap_en_cours-1)));
_canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas1.Initialize((android.view.View)(mostCurrent._pnltracecompare1.getObject()));
_canvas1.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_canvas2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas2.Initialize((android.view.View)(mostCurrent._pnltracecompare2.getObject()));
_canvas2.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The coordinate arrays are sized by taille_max_echantillon, so every sample index read below must
// stay under that size.
_lat = new int[mostCurrent._calcul_session_et_graphe._taille_max_echantillon];
_long = new int[mostCurrent._calcul_session_et_graphe._taille_max_echantillon];
_i = 0;
_tableau_des_valeurs = new String[(int) (0)];
java.util.Arrays.fill(_tableau_des_valeurs,"");
_ratio_x = 0f;
_ratio_y = 0f;
_echelle = 0f;
_nombre_echantillon = 0;
_x1 = 0;
_x2 = 0;
_y1 = 0;
_y2 = 0;
mostCurrent._list_des_points.Initialize();
mostCurrent._list_des_points.Clear();
// Entries 1 to size-2 are read as samples; entry 0 and the last entry are never used as points.
_nombre_echantillon = (int) (_lap1.echantillon_du_tour_distance.getSize()-2);
// Opposite sentinels make the first sample replace both the maximum and the minimum.
_maxlat = (int) (-1000000000);
_minlat = (int) (1000000000);
_maxlong = (int) (-1000000000);
_minlong = (int) (1000000000);
// Bounding box of the track of the first session
{
final int step54 = 1;
final int limit54 = _nombre_echantillon;
_i = (int) (1) ;
for (;_i <= limit54 ;_i = _i + step54 ) {
_tableau_des_valeurs = new String[]{};
_tableau_des_valeurs = (String[])(_lap1.echantillon_du_tour_distance.Get(_i));
// Coordinates are parsed as doubles and truncated to int, taken from the session's canallatitude
// and canallongitude columns.
_lat[_i] = (int) (Double.parseDouble(_tableau_des_valeurs[_session1.canallatitude]));
_maxlat = (int) (anywheresoftware.b4a.keywords.Common.Max(_lat[_i],_maxlat));
_minlat = (int) (anywheresoftware.b4a.keywords.Common.Min(_lat[_i],_minlat));
_long[_i] = (int) (Double.parseDouble(_tableau_des_valeurs[_session1.canallongitude]));
_maxlong = (int) (anywheresoftware.b4a.keywords.Common.Max(_long[_i],_maxlong));
_minlong = (int) (anywheresoftware.b4a.keywords.Common.Min(_long[_i],_minlong));
 }
};
// The sizes are already equal after _activity_create, so this step changes nothing then.
if (_xtracecircuit<_ytracecircuit) { 
_ytracecircuit = _xtracecircuit;
 }else {
_xtracecircuit = _ytracecircuit;
 };
// Use the smaller scale on both axes and centre the track along the other axis
_ratio_x = (float) ((_xtracecircuit-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)(_maxlong-_minlong));
_ratio_y = (float) ((_ytracecircuit-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA))/(double)(_maxlat-_minlat));
// Example: a longitude span of 1000 units on 500 px gives ratio_x 0.5 and a latitude span of 2000
// on 500 px gives ratio_y 0.25; the scale is 0.25, the track fills 250 px wide, and minlong drops
// by 0.25×1000/2/0.25 = 500 units, a 125 px shift that centres it.
if (_ratio_y<=_ratio_x) { 
_echelle = _ratio_y;
_minlong = (int) (_minlong-(_ratio_x-_echelle)*(_maxlong-_minlong)/2.0/_echelle);
 }else {
_echelle = _ratio_x;
_minlat = (int) (_minlat-(_ratio_y-_echelle)*(_maxlat-_minlat)/2.0/_echelle);
 };
// Each session's lap samples are copied into their own list so that the same point index can be
// read from every session.
_listdata = new anywheresoftware.b4a.objects.collections.List[mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()];
{
int d0 = _listdata.length;
for (int i0 = 0;i0 < d0;i0++) {
_listdata[i0] = new anywheresoftware.b4a.objects.collections.List() ;
}
}
;
_numero_point = (int) (0);
_index = (int) (0);
{
final int step88 = 1;
final int limit88 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_session_count_loop = (int) (0) ;
for (;_session_count_loop <= limit88 ;_session_count_loop = _session_count_loop + step88 ) {
_session1 = new b4a.ALFANO_6.choixsession._session_();
_session1.Initialize();
_session1 = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_session_count_loop));
_lap1 = new b4a.ALFANO_6.choixsession._lap_();
_lap1.Initialize();
_lap1 = (b4a.ALFANO_6.choixsession._lap_)(_session1.liste_des_tours_totals.Get((int) (_session1.lap_en_cours-1)));
_listdata[_session_count_loop].Initialize();
_listdata[_session_count_loop].AddAll(_lap1.echantillon_du_tour_distance);
// The count shrinks to the shortest lap, so every session has an entry at each index the drawing
// loop reads.
_nombre_echantillon = (int) (Math.min(_nombre_echantillon,_lap1.echantillon_du_tour_distance.getSize()-2));
 }
};
{
final int step96 = 1;
// Each segment joins point p to p+1, so p stops at count-2; a lap of 102 entries gives a count of
// 100 and 98 segments, and the seek bar then runs from 0 to 97.
final int limit96 = (int) (_nombre_echantillon-2);
_numero_point = (int) (1) ;
for (;_numero_point <= limit96 ;_numero_point = _numero_point + step96 ) {
// Orientation 0 draws north up with east to the right, 1 mirrors both axes, 2 keeps both axes
// unflipped (y grows with latitude), and any other value mirrors only the x axis.
if (mostCurrent._main._configuration.orientation==0) { 
_x1 = (int) ((_long[_numero_point]-_minlong)*_echelle+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y1 = (int) (_ytracecircuit-(_lat[_numero_point]-_minlat)*_echelle-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x2 = (int) ((_long[(int) (_numero_point+1)]-_minlong)*_echelle+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y2 = (int) (_ytracecircuit-(_lat[(int) (_numero_point+1)]-_minlat)*_echelle-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(mostCurrent._main._configuration.orientation==1) { 
_x1 = (int) (_xtracecircuit-(_long[_numero_point]-_minlong)*_echelle-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y1 = (int) (_ytracecircuit-(_lat[_numero_point]-_minlat)*_echelle-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x2 = (int) (_xtracecircuit-(_long[(int) (_numero_point+1)]-_minlong)*_echelle-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y2 = (int) (_ytracecircuit-(_lat[(int) (_numero_point+1)]-_minlat)*_echelle-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(mostCurrent._main._configuration.orientation==2) { 
_x1 = (int) ((_long[_numero_point]-_minlong)*_echelle+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y1 = (int) ((_lat[_numero_point]-_minlat)*_echelle+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x2 = (int) ((_long[(int) (_numero_point+1)]-_minlong)*_echelle+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y2 = (int) ((_lat[(int) (_numero_point+1)]-_minlat)*_echelle+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else {
_x1 = (int) (_xtracecircuit-(_long[_numero_point]-_minlong)*_echelle-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y1 = (int) ((_lat[_numero_point]-_minlat)*_echelle+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x2 = (int) (_xtracecircuit-(_long[(int) (_numero_point+1)]-_minlong)*_echelle-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y2 = (int) ((_lat[(int) (_numero_point+1)]-_minlat)*_echelle+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
// A fresh record starts with value, colour and lap at 0 for both channels.
_echante = new b4a.ALFANO_6.comparelap._echantillon_();
_echante.Initialize();
// Keep, for each channel, the session with the highest value at this point
{
final int step131 = 1;
final int limit131 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_index = (int) (0) ;
for (;_index <= limit131 ;_index = _index + step131 ) {
_session1 = new b4a.ALFANO_6.choixsession._session_();
_session1.Initialize();
_session1 = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_index));
_tableau_des_valeurs = (String[])(_listdata[_index].Get(_numero_point));
// Only a value strictly above the running maximum, which starts at 0, replaces it, so a tie keeps
// the earlier session; if no session exceeds 0, the colour stays 0 (transparent) and the lap stays
// 0.
if (Double.parseDouble(_tableau_des_valeurs[_session1.canalCompare1])>_echante.valeur1) { 
_echante.color1 = _session1.couleur;
_echante.valeur1 = (int) (Double.parseDouble(_tableau_des_valeurs[_session1.canalCompare1]));
_echante.lap1 = _session1.lap_en_cours;
 };
if (Double.parseDouble(_tableau_des_valeurs[_session1.canalCompare2])>_echante.valeur2) { 
_echante.color2 = _session1.couleur;
_echante.valeur2 = (int) (Double.parseDouble(_tableau_des_valeurs[_session1.canalCompare2]));
_echante.lap2 = _session1.lap_en_cours;
 };
 }
};
// The same segment is drawn on both panels, 2 dip wide, each in the colour of the session that won
// on that panel's channel.
_canvas1.DrawLine((float) (_x1),(float) (_y1),(float) (_x2),(float) (_y2),_echante.color1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_canvas2.DrawLine((float) (_x1),(float) (_y1),(float) (_x2),(float) (_y2),_echante.color2,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// The start of the segment is stored as the cursor position for this point.
_echante.X = _x1;
_echante.Y = _y1;
mostCurrent._list_des_points.Add((Object)(_echante));
 }
};
// The maximum is the last valid index, so the seek bar never reads past _list_des_points.
mostCurrent._seekbar1.setMax((int) (mostCurrent._list_des_points.getSize()-1));
return "";
}
public static String  _buttonaide_click() throws Exception{
// The message text and its title are looked up by index through _wordandroidcsv.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (362))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
public static void  _buttoncanal1_click() throws Exception{
// The parent passed is null; static members are still reached through it because Java resolves
// static access by the declared type without dereferencing.
ResumableSub_ButtonCanal1_Click rsub = new ResumableSub_ButtonCanal1_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine that resumes after the list dialog: states 1, 9, 3 and 10 build the display
 * list, 4 opens the dialog and returns, 11 picks up the answer, 5 tests for cancel, 7 applies the
 * choice, and -1 ends.
 */
public static class ResumableSub_ButtonCanal1_Click extends BA.ResumableSub {
public ResumableSub_ButtonCanal1_Click(b4a.ALFANO_6.comparelap parent) {
this.parent = parent;
}
b4a.ALFANO_6.comparelap parent;
int limit3;
int step3;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 1:
state = 4;
step3 = 1;
// Bounds for the loop that builds the display list, one item per entry of _titre_sensor_complet.
limit3 = (int) (parent.mostCurrent._courbe._titre_sensor_complet.getSize()-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 10;
// Items keep the order of _titre_sensor_complet, so the chosen index maps straight back to the
// untranslated title.
_l.Add((Object)(parent.mostCurrent._codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(parent.mostCurrent._courbe._titre_sensor_complet.Get(_i)))));
 if (true) break;

case 4:
this.state = 5;
// The current channel is preselected by its index in _titre_sensor_complet; IndexOf gives -1 when
// that name is not in the list.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (114))+" 1"),parent.mostCurrent._courbe._titre_sensor_complet.IndexOf((Object)(parent.mostCurrent._canal1)),processBA,true);
// WaitFor registers this sub for inputlist_result and control returns; the next call to resume
// enters state 11 with the dialog's answer in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 5;
_res = (Integer) result[0];
if (true) break;

case 5:
this.state = 8;
// A cancel skips to the end and leaves the channel, the drawing and the cursor unchanged.
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// After the new title is stored, the column lookup, the redraw and the cursor update run in that
// order, keeping the last seek-bar position.
parent.mostCurrent._canal1 = BA.ObjectToString(parent.mostCurrent._courbe._titre_sensor_complet.Get(_res));
_selection_canal();
_affichage_circuit();
_mise_a_jour_affichage_echantillon(_numero_echantillon);
 if (true) break;

case 8:
this.state = -1;
;
 if (true) break;

case 9:
this.state = 4;
// The loop test is written for either step sign; with step 1 it keeps adding items while _i is at
// most the last index.
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step3)) ;
if (true) break;
}
}
}
}
public static void  _buttoncanal2_click() throws Exception{
// Same flow as the first channel button, but it sets _canal2 and labels the dialog with the suffix
// 2.
ResumableSub_ButtonCanal2_Click rsub = new ResumableSub_ButtonCanal2_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ButtonCanal2_Click extends BA.ResumableSub {
public ResumableSub_ButtonCanal2_Click(b4a.ALFANO_6.comparelap parent) {
this.parent = parent;
}
b4a.ALFANO_6.comparelap parent;
int limit3;
int step3;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 1:
state = 4;
step3 = 1;
limit3 = (int) (parent.mostCurrent._courbe._titre_sensor_complet.getSize()-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 3:
this.state = 10;
_l.Add((Object)(parent.mostCurrent._codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(parent.mostCurrent._courbe._titre_sensor_complet.Get(_i)))));
 if (true) break;

case 4:
this.state = 5;
// The dialog preselects the current second channel.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (114))+" 2"),parent.mostCurrent._courbe._titre_sensor_complet.IndexOf((Object)(parent.mostCurrent._canal2)),processBA,true);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 5;
_res = (Integer) result[0];
if (true) break;

case 5:
this.state = 8;
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// The chosen title becomes the right panel's channel, and the same three refresh steps follow.
parent.mostCurrent._canal2 = BA.ObjectToString(parent.mostCurrent._courbe._titre_sensor_complet.Get(_res));
_selection_canal();
_affichage_circuit();
_mise_a_jour_affichage_echantillon(_numero_echantillon);
 if (true) break;

case 8:
this.state = -1;
;
 if (true) break;

case 9:
this.state = 4;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step3)) ;
if (true) break;
}
}
}
}
/**
 * Has no body; it gives the inputlist_result event a sub by that name.
 */
public static void  _inputlist_result(int _res) throws Exception{
}
public static String  _buttonretour_click() throws Exception{
// Closing the activity also raises activity_pause with the user-closed flag set, through onPause.
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs before activity_create on each new instance: every view field gets a new wrapper, and the
 * channel names stay empty until _activity_create sets its defaults.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltracecompare1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcurseur1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltracecompare2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcurseur2 = new anywheresoftware.b4a.objects.PanelWrapper();
_xtracecircuit = 0;
_ytracecircuit = 0;
mostCurrent._canal1 = "";
mostCurrent._canal2 = "";
_numero_echantillon = (int) (0);
mostCurrent._list_des_points = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._buttonaide = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelvalue1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelcompare = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttoncanal1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncanal2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelvalue2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeldistance = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labellap1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labellap2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Shows the point at index _position of _list_des_points, so the index must lie between 0 and the
 * list size minus 1.
 */
public static String  _mise_a_jour_affichage_echantillon(int _position) throws Exception{
b4a.ALFANO_6.comparelap._echantillon_ _echante = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas2 = null;
_echante = new b4a.ALFANO_6.comparelap._echantillon_();
_echante.Initialize();
_echante = (b4a.ALFANO_6.comparelap._echantillon_)(mostCurrent._list_des_points.Get(_position));
mostCurrent._labelvalue1.setTextColor(_echante.color1);
// Stored values are raw integers; _retour_valeur_sensor converts and formats them for the channel
// now selected.
mostCurrent._labelvalue1.setText(BA.ObjectToCharSequence(_retour_valeur_sensor(mostCurrent._canal1,_echante.valeur1)));
mostCurrent._labelvalue2.setTextColor(_echante.color2);
mostCurrent._labelvalue2.setText(BA.ObjectToCharSequence(_retour_valeur_sensor(mostCurrent._canal2,_echante.valeur2)));
mostCurrent._labellap1.setText(BA.ObjectToCharSequence("Lap "+BA.NumberToString(_echante.lap1)));
mostCurrent._labellap2.setText(BA.ObjectToCharSequence("Lap "+BA.NumberToString(_echante.lap2)));
mostCurrent._labellap1.setTextColor(_echante.color1);
mostCurrent._labellap2.setTextColor(_echante.color2);
if (mostCurrent._main._configuration.Unit_kmh_mph==1) { 
mostCurrent._labeldistance.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_position*3.2808399,(int) (0),(int) (2))+" feet"));
 }else {
mostCurrent._labeldistance.setText(BA.ObjectToCharSequence(BA.NumberToString(_position)+" m"));
 };
_canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas1.Initialize((android.view.View)(mostCurrent._pnlcurseur1.getObject()));
_canvas1.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// A filled circle of 6 dip radius marks the start of the selected segment, in the colour of that
// channel's winning session.
_canvas1.DrawCircle((float) (_echante.X),(float) (_echante.Y),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_echante.color1,anywheresoftware.b4a.keywords.Common.True,(float) (0));
_canvas2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas2.Initialize((android.view.View)(mostCurrent._pnlcurseur2.getObject()));
_canvas2.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_canvas2.DrawCircle((float) (_echante.X),(float) (_echante.Y),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_echante.color2,anywheresoftware.b4a.keywords.Common.True,(float) (0));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Scales a raw channel value for display: the first branch whose name test matches decides, and
 * names that match no branch are returned unchanged.
 */
public static float  _recuperation_echantillon(String _nomcanal,int _position) throws Exception{
float _valeur = 0f;
_valeur = 0f;
if ((_nomcanal).equals("Speed GPS") || (_nomcanal).equals("Speed aimant 1") || (_nomcanal).equals("Speed aimant 2") || (_nomcanal).equals("Speed trans.") || (_nomcanal).equals("Speed front") || (_nomcanal).equals("Speed rear") || (_nomcanal).equals("Speed 3") || (_nomcanal).equals("Speed 4")) { 
if (mostCurrent._main._configuration.Unit_kmh_mph==1) { 
// Example: raw 1234 gives 123.4 in the metric branch and 1234×1000/16093 ≈ 76.68 when Unit_kmh_mph
// is 1.
_valeur = (float) (_position*1000/(double)16093);
 }else {
_valeur = (float) (_position/(double)10);
 };
 }else if((_nomcanal).equals("Steering Wheel")) { 
// Raw 500 maps to 0, raw 0 to -50 and raw 1000 to 50.
_valeur = (float) (_position/(double)10-50);
 }else if((_nomcanal).equals("T1") || (_nomcanal).equals("T2") || (_nomcanal).equals("T3") || (_nomcanal).equals("T4") || (_nomcanal).contains("Temp. tyre ")) { 
if (mostCurrent._main._configuration.Unit_Degree_fahrenheit==1) { 
// raw×9/50+32 equals (raw/10)×9/5+32, so raw 250 gives 77 against 25 in the other branch.
_valeur = (float) (_position*9/50.0+32.0);
 }else {
_valeur = (float) (_position/(double)10);
 };
 }else if((_nomcanal).equals("Altitude")) { 
if (mostCurrent._main._configuration.Unit_kmh_mph==1) { 
// raw×0.32808399 equals (raw/10)×3.2808399, so raw 1000 gives 328.08 against 100.
_valeur = (float) (_position*0.32808399);
 }else {
_valeur = (float) (_position/(double)10);
 };
 }else if((_nomcanal).equals("Gf. X") || (_nomcanal).equals("Gf. Y") || (_nomcanal).equals("Gf. Z")) { 
// Both branches give raw minus 1000: raw 1250 gives 250 and raw 800 gives -200.
if (_position<1000) { 
_valeur = (float) (((double)(-(1000-_position)))/(double)1);
 }else {
_valeur = (float) (((double)(_position-1000))/(double)1);
 };
 }else if((_nomcanal).equals("Move 1") || (_nomcanal).equals("Move 2") || (_nomcanal).equals("Move 3")) { 
_valeur = (float) (_position/(double)10);
 }else if((_nomcanal).equals("Lat.") || (_nomcanal).equals("Lon.")) { 
// Raw 45123456 gives 45.123456.
_valeur = (float) (_position/(double)1000000);
 }else if((_nomcanal).contains("Lambda 4")) { 
_valeur = (float) (_position/(double)1000);
 }else if((_nomcanal).startsWith("Pressure tyre ")) { 
// Unit_pression is compared as the string "1"; raw 100 then gives 14.5038, and 1.0 otherwise.
if ((mostCurrent._main._configuration.Unit_pression).equals(BA.NumberToString(1))) { 
_valeur = (float) (_position*0.145038);
 }else {
_valeur = (float) (_position/(double)100);
 };
 }else {
_valeur = (float) (_position);
 };
return _valeur;
}
/**
 * Turns a raw value into label text for the channel: it scales the value with
 * _recuperation_echantillon, applies a per-channel divisor, then formats with NumberFormat
 * (minimum integer digits, maximum fraction digits) and adds any suffix.
 */
public static String  _retour_valeur_sensor(String _nomcanal,int _position) throws Exception{
String _valeur = "";
_valeur = "";
if ((_nomcanal).equals("Gf. X") || (_nomcanal).equals("Gf. Y") || (_nomcanal).equals("Gf. Z")) { 
// Raw 1250 becomes 250 after scaling, and 2.5 once divided by 100.
_valeur = anywheresoftware.b4a.keywords.Common.NumberFormat(_recuperation_echantillon(_nomcanal,_position)/(double)100,(int) (0),(int) (2));
 }else if((_nomcanal).contains("Lambda")) { 
// "Lambda 4" is divided twice, raw 850000 giving 850 then 0.85; other Lambda channels pass
// unscaled, so raw 850 also gives 0.85.
_valeur = anywheresoftware.b4a.keywords.Common.NumberFormat((_recuperation_echantillon(_nomcanal,_position)/(double)1000),(int) (0),(int) (2));
 }else if((_nomcanal).equals("Delta")) { 
// In Time mode the value is shown unscaled with two decimals and a distance unit; otherwise raw
// 123 gives 1.23, negated and shown as -1.23''.
if ((mostCurrent._main._configuration.time_distance).equals("Time")) { 
_valeur = anywheresoftware.b4a.keywords.Common.NumberFormat(_recuperation_echantillon(_nomcanal,_position),(int) (0),(int) (2));
if (mostCurrent._main._configuration.Unit_kmh_mph==1) { 
_valeur = _valeur+" feet";
 }else {
_valeur = _valeur+" m";
 };
 }else {
_valeur = BA.NumberToString(-Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(((double) (_recuperation_echantillon(_nomcanal,_position)))/(double)100,(int) (0),(int) (2))));
_valeur = _valeur+"''";
 };
 }else if((_nomcanal).equals("GPS vs Sensor speed")) { 
_valeur = anywheresoftware.b4a.keywords.Common.NumberFormat((_recuperation_echantillon(_nomcanal,_position)/(double)10),(int) (0),(int) (1));
 }else if((_nomcanal).contains("Steering Wheel")) { 
_valeur = anywheresoftware.b4a.keywords.Common.NumberFormat((_recuperation_echantillon(_nomcanal,_position)),(int) (0),(int) (2));
 }else if((_nomcanal).contains("Brake") || (_nomcanal).contains("Gas") || (_nomcanal).contains("Valve")) { 
_valeur = anywheresoftware.b4a.keywords.Common.NumberFormat((_recuperation_echantillon(_nomcanal,_position)/(double)10),(int) (0),(int) (1));
 }else if((_nomcanal).equals("Lat.") || (_nomcanal).equals("Lon.")) { 
// At least one integer digit and six decimals, matching the 1e6 divisor, so raw 45123456 shows
// 45.123456.
_valeur = anywheresoftware.b4a.keywords.Common.NumberFormat((_recuperation_echantillon(_nomcanal,_position)),(int) (1),(int) (6));
 }else {
// Any other channel gets one decimal, so "Speed GPS" raw 1234 shows 123.4 in metric units.
_valeur = anywheresoftware.b4a.keywords.Common.NumberFormat((_recuperation_echantillon(_nomcanal,_position)),(int) (1),(int) (1));
 };
return _valeur;
}
/**
 * The value is kept in _numero_echantillon so a later channel change can redraw at the same point.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
_numero_echantillon = _value;
_mise_a_jour_affichage_echantillon(_numero_echantillon);
return "";
}
/**
 * For every session in the analysis list it stores the column indexes whose titles equal _canal1
 * and _canal2, then shows both channel names on the buttons.
 */
public static String  _selection_canal() throws Exception{
b4a.ALFANO_6.choixsession._session_ _session1 = null;
int _session_count_loop = 0;
int _canal_loop = 0;
_session_count_loop = 0;
_canal_loop = 0;
// Find, in every session, the sensor columns matching the two selected channels
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_session_count_loop = (int) (0) ;
for (;_session_count_loop <= limit2 ;_session_count_loop = _session_count_loop + step2 ) {
_session1 = new b4a.ALFANO_6.choixsession._session_();
_session1.Initialize();
_session1 = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_session_count_loop));
{
final int step5 = 1;
final int limit5 = (int) (_session1.titre_sensor.getSize()-1);
// Column 0 is never matched; the search starts at column 1.
_canal_loop = (int) (1) ;
for (;_canal_loop <= limit5 ;_canal_loop = _canal_loop + step5 ) {
// With no matching title, canalCompare1 keeps its earlier value; with duplicate titles, the last
// match wins.
if ((mostCurrent._canal1).equals(BA.ObjectToString(_session1.titre_sensor.Get(_canal_loop)))) { 
_session1.canalCompare1 = _canal_loop;
 };
if ((mostCurrent._canal2).equals(BA.ObjectToString(_session1.titre_sensor.Get(_canal_loop)))) { 
_session1.canalCompare2 = _canal_loop;
 };
 }
};
 }
};
// Button labels show the names after _transformation_intitule, while the stored names stay
// untranslated for the lookup.
mostCurrent._buttoncanal1.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._transformation_intitule(mostCurrent.activityBA,mostCurrent._canal1)));
mostCurrent._buttoncanal2.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._transformation_intitule(mostCurrent.activityBA,mostCurrent._canal2)));
return "";
}
/**
 * Per-segment record: the winning value, colour and lap for each of the two channels, and the
 * segment's start point in panel pixels.
 */
public static class _echantillon_{
public boolean IsInitialized;
/**
 * Highest raw value of the first channel among the sessions at this point, truncated to int.
 */
public int valeur1;
public int valeur2;
public int X;
public int Y;
public int color1;
public int color2;
public int lap1;
public int lap2;
/**
 * Zeroing colours gives transparent, and lap 0, until a session exceeds the starting value.
 */
public void Initialize() {
IsInitialized = true;
valeur1 = 0;
valeur2 = 0;
X = 0;
Y = 0;
color1 = 0;
color2 = 0;
lap1 = 0;
lap2 = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
