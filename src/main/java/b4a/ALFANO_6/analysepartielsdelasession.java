/*
 * Builds a scrollable table of per-lap and per-partial statistics from session CSV files, then
 * marks the best partials and the fastest run of consecutive partials. Startup runs onCreate, then
 * WaitForLayout, then afterFirstLayout, which raises the globals and activity_create events;
 * _activity_create then starts the resumable table builder. For each session the builder loads the
 * whole-session CSV, reads per-column minima and maxima, and calls _addrow once for the lap row
 * and once per partial row. The partial rows get their values from _min_max_partiel, which reads
 * the per-lap sample file. The builder, _addrow and _min_max_partiel pass data through static
 * fields (_line, _info_session, _time_partiel, _partiel, _tour_en_cours), so these must be set
 * before each call. Scrolling reloads the header values of whichever session is under the scroll
 * position.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One process-wide BA (processBA) is shared by every instance; the static underscore handlers
 * further down reach views only through mostCurrent, so they only work while an instance is
 * current.
 */
public class analysepartielsdelasession extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set;
	 * afterFirstLayout and ResumeMessage compare against it to drop work for an instance that is
	 * no longer in front.
	 */
	public static analysepartielsdelasession mostCurrent;
	/**
	 * Reset to false in each onCreate and set by WaitForLayout, so the creation path in
	 * afterFirstLayout runs at most once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised; it is passed to
	 * that handler as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause logs a pause event but keeps the instance current and not paused.
     */
    public static boolean dontPause;
    /**
     * Null means the sub lookup has not run yet; the answer is cached on the first key press so
     * later presses skip subExists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.analysepartielsdelasession");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (analysepartielsdelasession).");
				p.finish();
			}
		}
        // The activity stays flagged as paused until afterFirstLayout clears the flag after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android only accepts window features before content is set, which is why these calls
		// come before setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the weak activity-BA reference so nothing reaches the old instance's BA until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, layout polling starts 5 ms later; when it returns
        // false, the WaitForLayout object is passed to the helper and is not posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout reports a nonzero width, then pins the
	 * layout params to the measured size and runs the creation path once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null if the instance was paused before the first layout, in which
			// case polling simply stops.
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
	 * Order matters: a fresh activity BA, then process globals, then activity globals, then
	 * activity_create, then resume, so the handlers below find their fields already initialized.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.analysepartielsdelasession");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view ids at 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first run and CREATE with the runtime objects, then
        // rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.analysepartielsdelasession", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (analysepartielsdelasession) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create, so every later creation in the same process receives
		// false.
		isFirst = false;
		// mostCurrent can change while activity_create runs; if it did, this instance skips the
		// resume step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (analysepartielsdelasession) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is looked up by reflection and called only on SDK 11+, so the menu
        // is rebuilt from items added during activity_create; failures are printed and ignored.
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
		// The list is created on the first item; items must be added before onCreateOptionsMenu
		// runs to appear.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; any reflection failure is printed and menu creation continues.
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
                    // Items flagged addToBar are promoted with setShowAsAction, reached by
                    // reflection because it only exists from SDK 11.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" in lower
			// case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // Only the item with this fixed id raises activity_actionbarhomeclick; every other item goes
     // to the default handler.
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
    // The hook can adjust the menu, but the result is always true, so the menu is always shown.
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
       // The focus event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu item gets its own listener carrying its lower-cased event name; a click raises
	 * "<name>_click" with the item title as sender.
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
		return analysepartielsdelasession.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
				// The key is consumed only if runDirectly reports it handled; otherwise the
				// default handling runs.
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
			// A null or true result consumes the key; only an explicit false lets the default
			// key-up handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (analysepartielsdelasession) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (analysepartielsdelasession) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the instance stays current and the process stays unpaused, so later
        // events still reach this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance so a later onCreate does not try to finish a destroyed
		// activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The activity_resume event is posted only when activityBA already exists; on first start
        // afterFirstLayout raises activity_resume itself.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume and holds a weak reference, so a resume queued for an instance that has
     * since been replaced or paused does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            analysepartielsdelasession mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (analysepartielsdelasession) Resume **");
		    // Re-checked after the pause flag is cleared and the log is written, in case
		    // mostCurrent changed in between.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event so _globals can reset this activity's fields before
		// activity_create runs.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public static void initializeProcessGlobals() {
		try {
			// Looks up the class named "<package>.main" by reflection and calls its static
			// initializeProcessGlobals; any failure is rethrown unchecked and aborts creation.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

@Override
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult per permission; the flag is true when the grant
		// result equals 0 (PackageManager.PERMISSION_GRANTED).
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
    /**
     * Runs activity_keypress either later from the handler (delayed Back) or at once through
     * runDirectly; kc holds the key code for the posted case.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result means handled. A false result for Back finishes the activity and
		 * still reports it handled; a false result for any other key returns false so the default
		 * handling runs.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
/**
 * Fixed at 13 by the table builder; _addrow, the column widths and all cell-index arithmetic (row
 * * 13 + column) depend on it.
 */
public static int _numberofcolumns = 0;
/**
 * Half the height of the header panel, which holds two bands: session info on top and column
 * titles below.
 */
public static int _rowheight = 0;
public static int _columnwidth = 0;
/**
 * Scroll-view width divided by the column count; the lap, time and data column widths are all
 * derived from it.
 */
public static int _columnwidthdefaut = 0;
/**
 * Index of the next table row; _addrow places the row at _ligne_en_cours * 35 dip, and the builder
 * resets it to 0.
 */
public static int _ligne_en_cours = 0;
/**
 * Width factors set to 0.7 and 1.7 in _globals; _coeff_lap applies to columns 0 and 1, _coeff_time
 * to column 2.
 */
public static float _coeff_lap = 0f;
public static float _coeff_time = 0f;
/**
 * Per-column extrema over all lap rows of the current session CSV, 64 slots each, reset per
 * session with maxima at 0 and minima at 999999999.
 */
public static int[] _maxi = null;
public static int[] _mini = null;
/**
 * Scratch row handed to _addrow; slots 3 to 12 are the data columns, filled from _info_session for
 * the lap row or by _min_max_partiel for partial rows.
 */
public static String[] _line = null;
/**
 * Whole-session CSV row of the current lap; lap n sits at CSV row n + 1.
 */
public static String[] _info_session = null;
/**
 * Current lap number, starting at 1; _addrow reads the CSV row _tour_en_cours + 1 and the lap list
 * entry _tour_en_cours - 1.
 */
public static int _tour_en_cours = 0;
/**
 * 0 selects the lap row; 1 to 6 select a partial row. Both _addrow and _min_max_partiel read it,
 * so it must be set before each call.
 */
public static int _partiel = 0;
/**
 * Slots 1 to 6 hold the current lap's partial times, copied from _info_session fields 2 to 7; slot
 * 0 is not written here.
 */
public static String[] _time_partiel = null;
/**
 * Best times across all sessions shown: slot 0 for the lap, slots 1 to 6 for each partial; every
 * slot starts at 999999999 so any real time replaces it.
 */
public static String[] _partiel_theorique = null;
/**
 * Shared scratch for turning a time into minutes, seconds and hundredths; _addrow and the builder
 * both overwrite it.
 */
public static int _calcul = 0;
public static int _centieme = 0;
public static int _seconde = 0;
public static int _minute = 0;
/**
 * 1-based index of the session under the scroll position; it starts at -1 together with the
 * previous value, so the first scroll event always loads a session.
 */
public static int _session_en_cours = 0;
public static int _session_en_cours_precedant = 0;
/**
 * Table height after each session's rows have been added; the scroll handler compares the scroll
 * position with these cumulative bounds. There are 20 slots.
 */
public static int[] _seuil_srollview = null;
/**
 * Lap number, 1-based session number and 1-based starting partial of the fastest rolling window.
 */
public static int _lap_best_rolling = 0;
public static int _best_rolling_session = 0;
public static int _partiel_depart_rolling = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public StringUtils _su = null;
public RuntimePermissions _rp = null;
public PanelWrapper _pnltabledata = null;
/**
 * Rows of the current lap's sample file; column 0 of each row holds the partial number.
 */
public List _echantillon = null;
/**
 * Sessions to display, at most one per session folder, in the order of the analysis list.
 */
public List _list_sessions_utiles2 = null;
/**
 * All rows of the current session's CSV: row 0 holds header info and lap n is at row n + 1.
 */
public List _fichiercsventier = null;
/**
 * Partial times of every lap, lap after lap, with the same number of entries per lap; the
 * rolling-lap search slides a window over it.
 */
public List _time_partiel_rolling_laps = null;
public ImageViewWrapper _imageviewalfano = null;
public LabelWrapper _labelflechebas = null;
public LabelWrapper _labelflechehaut = null;
public LabelWrapper _labeltitre = null;
public PanelWrapper _paneltablemanager = null;
public ScrollViewWrapper _scrollviewtablemanager = null;
public PanelWrapper _paneltableentete = null;
public PanelWrapper _paneltabletheroique = null;
public ButtonWrapper _buttonaide = null;
public ButtonWrapper _buttonretour = null;
public PanelWrapper _panelsetup = null;
public main _main = null;
public codedivers _codedivers = null;
public choixsession _choixsession = null;
public calcul_session_et_graphe _calcul_session_et_graphe = null;
/**
 * Loads the layout and computes _rowheight from the header panel before building the table,
 * because the builder uses it to size header labels.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LayoutTableManager",mostCurrent.activityBA);
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (400))));
mostCurrent._labeltitre.setTextSize((float) (20*mostCurrent._main._scale));
// Data rows go into the scroll view's inner panel, which grows by one row height per row.
mostCurrent._pnltabledata = mostCurrent._scrollviewtablemanager.getPanel();
mostCurrent._pnltabledata.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_rowheight = (int) (mostCurrent._paneltableentete.getHeight()/(double)2);
_creation_tableau_partiel();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds one row of _numberofcolumns labels at height 35 dip. Its values come from the argument and
 * from the statics _partiel, _tour_en_cours, _info_session and _time_partiel. It then advances
 * _ligne_en_cours and grows the panel by one row so the scroll view can reach it.
 */
public static String  _addrow(String[] _line) throws Exception{
String[] _line2 = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _q = 0;
int _decalagetable = 0;
int _hauteurligne = 0;
_best_partiel_or_lap_ _best_partiel_or_lap = null;
_line2 = new String[(int) (0)];
java.util.Arrays.fill(_line2,"");
// Same CSV row as _info_session; only its field 23 is read here, for the per-partial source flag.
_line2 = (String[])(mostCurrent._fichiercsventier.Get((int) (_tour_en_cours+1)));
_hauteurligne = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
{
final int step43 = 1;
final int limit43 = (int) (_numberofcolumns-1);
_q = (int) (0) ;
for (;_q <= limit43 ;_q = _q + step43 ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"cell");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
// partiel 0 is the lap row, the others are the partial rows
if (_partiel==0) { 
_l.setTextSize((float) (15*mostCurrent._main._scale));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l.setColor(0x50000000);
 }else {
_l.setTextSize((float) (14*mostCurrent._main._scale));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
if (_q==0) { 
if (_partiel==0) { 
// The lap list is 0-based while _tour_en_cours is 1-based, hence the minus one.
_l.setText(BA.ObjectToCharSequence(((choixsession._lap_)(choixsession._session_commune.liste_des_tours_totals.Get((int) (_tour_en_cours-1)))).numero_du_tour));
 }else {
_l.setText(BA.ObjectToCharSequence(""));
 };
// In single-session mode column 0 is shaded only on lap rows; otherwise it takes the session
// colour, but only once the session list has been initialized.
if ((mostCurrent._main._menu).equals("1 AnalysePartiels") && _partiel==0) { 
_l.setColor(0x50000000);
 }else if((mostCurrent._main._menu).equals("1 AnalysePartiels")) { 
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 }else {
if (mostCurrent._list_sessions_utiles2.IsInitialized()) { 
_l.setColor(choixsession._session_commune.couleur);
 };
 };
 }else if(_q==1) { 
if (_partiel==0) { 
_l.setText(BA.ObjectToCharSequence(((choixsession._lap_)(choixsession._session_commune.liste_des_tours_totals.Get((int) (_tour_en_cours-1)))).Lap_order));
 }else {
// Bit (_partiel - 1) of field 23 picks the label; for example a value of 5 (binary 101) gives GPS
// for partial 1, MAG for partial 2 and GPS for partial 3.
if (anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight((int)(Double.parseDouble(_line2[(int) (23)])),(int) (_partiel-1)),(int) (1))==1) { 
_l.setText(BA.ObjectToCharSequence("GPS"));
 }else {
_l.setText(BA.ObjectToCharSequence("MAG"));
 };
 };
 }else if(_q==2) { 
_l.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
if (_partiel==0) { 
// The raw time and partial number are stored on the label's tag so the builder can later compare
// them with _partiel_theorique without parsing the label text.
_best_partiel_or_lap = new _best_partiel_or_lap_();
_best_partiel_or_lap.Initialize();
_best_partiel_or_lap.temps = (int)(Double.parseDouble(_info_session[(int) (1)]));
_best_partiel_or_lap.numero_partiel = (int) (0);
_l.setTag((Object)(_best_partiel_or_lap));
_calcul = (int) (Double.parseDouble(_info_session[(int) (1)])/(double)10);
_l.setText(BA.ObjectToCharSequence("Lap "));
 }else {
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_best_partiel_or_lap = new _best_partiel_or_lap_();
_best_partiel_or_lap.Initialize();
_best_partiel_or_lap.temps = (int)(Double.parseDouble(_time_partiel[_partiel]));
_best_partiel_or_lap.numero_partiel = _partiel;
_l.setTag((Object)(_best_partiel_or_lap));
_calcul = (int) (Double.parseDouble(_time_partiel[_partiel])/(double)10);
_l.setText(BA.ObjectToCharSequence("  P"+BA.NumberToString(_partiel)+" "));
 };
// Time formatting after dividing by 10: for example, a raw time of 652340 gives _calcul 65234,
// hundredths 34, minutes 10, seconds (65234 - 60000) / 100 = 52, displayed as 10'52''34.
if (_calcul>0) { 
_centieme = (int) (_calcul%100);
_minute = (int) (_calcul/(double)6000);
_seconde = (int) (_calcul-(_minute*6000));
_seconde = (int) (_seconde/(double)100);
_l.setText(BA.ObjectToCharSequence(_l.getText()+BA.NumberToString(_minute)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconde,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_centieme,(int) (2),(int) (1))));
 }else {
// A zero or negative time shows dashes instead of digits.
_l.setText(BA.ObjectToCharSequence(_l.getText()+"--'"+"---''"+"---"));
 };
 }else if(_q>=5 && _q<=8) { 
// speed columns
if (_q==5 && (_line[(int) (5)]).equals(BA.NumberToString(_mini[(int) (10)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if(_q==6 && (_line[(int) (6)]).equals(BA.NumberToString(_maxi[(int) (11)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(_q==7 && (_line[(int) (7)]).equals(BA.NumberToString(_mini[(int) (20)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if(_q==8 && (_line[(int) (8)]).equals(BA.NumberToString(_maxi[(int) (21)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// In endurance sessions the partial rows stay blank in every data column; a value of "0" is also
// shown blank.
if (choixsession._session_commune.endurance==anywheresoftware.b4a.keywords.Common.True && _partiel>0) { 
_l.setText(BA.ObjectToCharSequence(""));
 }else if((_line[_q]).equals(BA.NumberToString(0))) { 
_l.setText(BA.ObjectToCharSequence(""));
 }else {
if (mostCurrent._main._configuration.Unit_kmh_mph==1) { 
// The value is rewritten in _line itself: with Unit_kmh_mph set, a stored 1000 becomes 1000 * 1000
// / 16093 ≈ 62.1; otherwise it is divided by 10, giving 100.
_line[_q] = BA.NumberToString(Double.parseDouble(_line[_q])*1000/(double)16093);
 }else {
_line[_q] = BA.NumberToString(Double.parseDouble(_line[_q])/(double)10);
 };
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_line[_q]),(int) (0),(int) (1))));
 };
 }else if(_q>=9) { 
// temperature columns
if (_q==9 && (_line[_q]).equals(BA.NumberToString(_mini[(int) (12)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if(_q==10 && (_line[_q]).equals(BA.NumberToString(_maxi[(int) (13)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(_q==11 && (_line[_q]).equals(BA.NumberToString(_mini[(int) (14)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if(_q==12 && (_line[_q]).equals(BA.NumberToString(_maxi[(int) (15)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(_q==13 && (_line[_q]).equals(BA.NumberToString(_mini[(int) (16)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if(_q==14 && (_line[_q]).equals(BA.NumberToString(_maxi[(int) (17)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 }else if(_q==15 && (_line[_q]).equals(BA.NumberToString(_mini[(int) (18)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if(_q==16 && (_line[_q]).equals(BA.NumberToString(_maxi[(int) (19)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
if (choixsession._session_commune.endurance==anywheresoftware.b4a.keywords.Common.True && _partiel>0) { 
_l.setText(BA.ObjectToCharSequence(""));
 }else if((_line[_q]).equals(BA.NumberToString(0))) { 
_l.setText(BA.ObjectToCharSequence(""));
 }else {
if (mostCurrent._main._configuration.Unit_Degree_fahrenheit==1) { 
// With Fahrenheit selected, a stored 250 becomes 250 * 9 / 50 + 32 = 77; otherwise it is divided
// by 10, giving 25.
_line[_q] = BA.NumberToString(Double.parseDouble(_line[_q])*9/(double)50+32);
 }else {
_line[_q] = BA.NumberToString(Double.parseDouble(_line[_q])/(double)10);
 };
// Both branches format the value the same way, with no decimal places.
if (Double.parseDouble(_line[_q])>999.9) { 
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_line[_q]),(int) (0),(int) (1))));
 }else {
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_line[_q]),(int) (0),(int) (1))));
 };
 };
 }else {
if (_q==3 && (_line[_q]).equals(BA.NumberToString(_mini[(int) (8)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 }else if(_q==4 && (_line[_q]).equals(BA.NumberToString(_maxi[(int) (9)]))) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
 };
// Columns 3 and 4 are shown unconverted; a "0" or an endurance partial row is blanked after the
// text is set.
_l.setText(BA.ObjectToCharSequence(_line[_q]));
if (choixsession._session_commune.endurance==anywheresoftware.b4a.keywords.Common.True && _partiel>0) { 
_l.setText(BA.ObjectToCharSequence(""));
 }else if((_l.getText()).equals(BA.NumberToString(0))) { 
_l.setText(BA.ObjectToCharSequence(""));
 };
 };
// Widths for a 1300 px scroll view: default 100, columns 0 and 1 are 70, column 2 is 170, and the
// ten others get (1300 - 170 - 140) / 10 = 99, which fills the width.
if (_q<2) { 
_columnwidth = (int) (_columnwidthdefaut*_coeff_lap);
 }else if(_q<3) { 
_columnwidth = (int) (_columnwidthdefaut*_coeff_time);
 }else {
_columnwidth = (int) ((mostCurrent._scrollviewtablemanager.getWidth()-_columnwidthdefaut*_coeff_time*1.0f-_columnwidthdefaut*_coeff_lap*2.0f)/(double)(_numberofcolumns-3));
 };
// Each label is placed at the running x offset, so the columns tile from left to right.
mostCurrent._pnltabledata.AddView((android.view.View)(_l.getObject()),_decalagetable,_ligne_en_cours*_hauteurligne,_columnwidth,_hauteurligne);
_decalagetable = (int) (_decalagetable+_columnwidth);
 }
};
_ligne_en_cours = (int) (_ligne_en_cours+1);
mostCurrent._pnltabledata.setHeight((int) (mostCurrent._pnltabledata.getHeight()+_hauteurligne));
return "";
}
public static String  _buttonaide_click() throws Exception{
// Shows an asynchronous message box whose text and title come from codedivers._wordandroidcsv.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (456))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
public static String  _buttonretour_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the resumable builder and returns as soon as it first yields, at its Sleep(0); the table
 * is finished later on the UI thread.
 */
public static void  _creation_tableau_partiel() throws Exception{
ResumableSub_creation_tableau_partiel rsub = new ResumableSub_creation_tableau_partiel(null);
rsub.resume(processBA, null);
}
/**
 * State machine: each case is one step, a break loops back to the switch, and a return suspends
 * until the runtime calls resume again. States 157 and 158, and the similar pairs later, are the
 * test and increment steps of each For loop.
 */
public static class ResumableSub_creation_tableau_partiel extends BA.ResumableSub {
public ResumableSub_creation_tableau_partiel(analysepartielsdelasession parent) {
this.parent = parent;
}
/**
 * Always null here; every parent.x access touches a static member, which Java resolves by type
 * without reading the reference.
 */
analysepartielsdelasession parent;
int _best_time_rolling_session = 0;
int _nbre_de_session = 0;
anywheresoftware.b4a.objects.collections.List _list_sessions_utiles1 = null;
int _num = 0;
String[] _entete = null;
int _i = 0;
choixsession._lap_ _lap = null;
String[] _line2 = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _q = 0;
int _decalage = 0;
int _pp = 0;
int _time_time_rolling_session = 0;
int _u = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
analysepartielsdelasession._best_partiel_or_lap_ _bp = null;
anywheresoftware.b4a.objects.LabelWrapper _lrolling = null;
int _v = 0;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
int step22;
int limit22;
int step33;
int limit33;
int step34;
int limit34;
int step61;
int limit61;
int step71;
int limit71;
int step74;
int limit74;
int step101;
int limit101;
int step122;
int limit122;
int step192;
int limit192;
int step196;
int limit196;
int step199;
int limit199;
int step230;
int limit230;
int step243;
int limit243;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The progress dialog stays up until the final state hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))),false);
parent.mostCurrent._pnltabledata.RemoveAllViews();
parent._ligne_en_cours = (int) (0);
parent.mostCurrent._time_partiel_rolling_laps.Initialize();
_best_time_rolling_session = (int) (999999999);
_best_time_rolling_session = (int) (999999999);
// The sentinel values make the first real best time win the Min in state 117.
parent._partiel_theorique[(int) (0)] = BA.NumberToString(999999999);
parent._partiel_theorique[(int) (1)] = BA.NumberToString(999999999);
parent._partiel_theorique[(int) (2)] = BA.NumberToString(999999999);
parent._partiel_theorique[(int) (3)] = BA.NumberToString(999999999);
parent._partiel_theorique[(int) (4)] = BA.NumberToString(999999999);
parent._partiel_theorique[(int) (5)] = BA.NumberToString(999999999);
parent._partiel_theorique[(int) (6)] = BA.NumberToString(999999999);
_nbre_de_session = 0;
_list_sessions_utiles1 = new anywheresoftware.b4a.objects.collections.List();
if (true) break;

case 1:
this.state = 14;
// "1 AnalysePartiels" shows only the already selected session; any other menu builds a
// deduplicated list of the sessions chosen for analysis.
if ((parent.mostCurrent._main._menu).equals("1 AnalysePartiels")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 14;
_nbre_de_session = (int) (1);
// In single-session mode the header text of that session is drawn in white.
choixsession._session_commune.couleur = anywheresoftware.b4a.keywords.Common.Colors.White;
 if (true) break;

case 5:
this.state = 6;
_list_sessions_utiles1.Initialize();
parent.mostCurrent._list_sessions_utiles2.Initialize();
if (true) break;

case 6:
this.state = 13;
step22 = 1;
limit22 = (int) (choixsession._list_des_sessions_for_analyse.getSize()-1);
_num = (int) (0) ;
this.state = 157;
if (true) break;

case 157:
this.state = 13;
if ((step22 > 0 && _num <= limit22) || (step22 < 0 && _num >= limit22)) this.state = 8;
if (true) break;

case 158:
this.state = 157;
_num = ((int)(0 + _num + step22)) ;
if (true) break;

case 8:
this.state = 9;
// Walking the list leaves _session_commune set to the last analysed session.
choixsession._session_commune = (choixsession._session_)(choixsession._list_des_sessions_for_analyse.Get(_num));
if (true) break;

case 9:
this.state = 12;
// one entry per session folder
if (_list_sessions_utiles1.IndexOf((Object)(choixsession._session_commune.namefolder))==-1) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
// The first list keeps only folder names for the IndexOf lookup; the second keeps the session
// objects used for display and scrolling.
_list_sessions_utiles1.Add((Object)(choixsession._session_commune.namefolder));
parent.mostCurrent._list_sessions_utiles2.Add((Object)(choixsession._session_commune));
 if (true) break;

case 12:
this.state = 158;
 if (true) break;

case 13:
this.state = 14;
// Number of session passes: the size of the deduplicated list, or 1 in single-session mode.
_nbre_de_session = parent.mostCurrent._list_sessions_utiles2.getSize();
 if (true) break;

case 14:
this.state = 15;
_entete = new String[(int) (64)];
java.util.Arrays.fill(_entete,"");
// The panel height starts at 0; each _addrow adds one row height, so it always equals the table
// height.
parent.mostCurrent._pnltabledata.setHeight((int) (0));
if (true) break;

case 15:
this.state = 133;
step33 = 1;
limit33 = (int) (_nbre_de_session -1);
_num = (int) (0) ;
this.state = 159;
if (true) break;

case 159:
this.state = 133;
if ((step33 > 0 && _num <= limit33) || (step33 < 0 && _num >= limit33)) this.state = 17;
if (true) break;

case 160:
this.state = 159;
_num = ((int)(0 + _num + step33)) ;
if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 21;
step34 = 1;
// Extrema are reset for every session, so highlights compare only within a session, while
// _partiel_theorique carries best times across sessions.
limit34 = (int) (parent._mini.length-1);
_i = (int) (0) ;
this.state = 161;
if (true) break;

case 161:
this.state = 21;
if ((step34 > 0 && _i <= limit34) || (step34 < 0 && _i >= limit34)) this.state = 20;
if (true) break;

case 162:
this.state = 161;
_i = ((int)(0 + _i + step34)) ;
if (true) break;

case 20:
this.state = 162;
parent._maxi[_i] = (int) (0);
parent._mini[_i] = (int) (999999999);
 if (true) break;

case 21:
this.state = 24;
// The session is taken from the deduplicated list only when the menu equals "x AnalysePartiels";
// otherwise _session_commune keeps its current value.
if ((parent.mostCurrent._main._menu).equals("x AnalysePartiels")) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
choixsession._session_commune = (choixsession._session_)(parent.mostCurrent._list_sessions_utiles2.Get(_num));
 if (true) break;

case 24:
this.state = 25;
_lap = new choixsession._lap_();
_lap.Initialize();
_lap = (choixsession._lap_)(choixsession._session_commune.liste_des_tours_totals.Get((int) (0)));
 if (true) break;

case 25:
this.state = 28;
if (!choixsession._session_commune.endurance) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
// Runs for non-endurance sessions, with the session's first lap, before namefile is used to load
// the CSV.
parent.mostCurrent._calcul_session_et_graphe._correction_namefilelap(mostCurrent.activityBA,choixsession._session_commune,_lap,(int) (0));
 if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.LogImpl("620512846",choixsession._session_commune.namefile,0);
 if (true) break;

case 29:
this.state = 32;
if (!parent.mostCurrent._fichiercsventier.IsInitialized()) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
parent.mostCurrent._fichiercsventier.Initialize();
 if (true) break;

case 32:
this.state = 33;
parent.mostCurrent._fichiercsventier.Clear();
// Loads the session's comma-separated file from its folder in the app's external directory; row 0
// supplies the header info.
parent.mostCurrent._fichiercsventier = parent.mostCurrent._su.LoadCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(choixsession._session_commune.namefolder),choixsession._session_commune.namefile,BA.ObjectToChar(","));
_line2 = new String[(int) (0)];
java.util.Arrays.fill(_line2,"");
_line2 = (String[])(parent.mostCurrent._fichiercsventier.Get((int) (0)));
 if (true) break;

case 33:
this.state = 40;
// Only the first session writes the info band, using fields 0, 1, 4, 5 and 11 of CSV row 0.
if (_num==0) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_entete[(int) (0)] = _line2[(int) (0)];
_entete[(int) (1)] = _line2[(int) (1)];
_entete[(int) (2)] = _line2[(int) (4)];
_entete[(int) (3)] = _line2[(int) (5)];
_entete[(int) (4)] = _line2[(int) (11)];
if (true) break;

case 36:
this.state = 39;
step61 = 1;
limit61 = (int) (5);
_i = (int) (0) ;
this.state = 163;
if (true) break;

case 163:
this.state = 39;
if ((step61 > 0 && _i <= limit61) || (step61 < 0 && _i >= limit61)) this.state = 38;
if (true) break;

case 164:
this.state = 163;
_i = ((int)(0 + _i + step61)) ;
if (true) break;

case 38:
this.state = 164;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"cell");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_l.setTextSize((float) (16*mostCurrent._main._scale));
_l.setTextColor(choixsession._session_commune.couleur);
_l.setText(BA.ObjectToCharSequence(_entete[_i]));
// Six labels, each a fifth of the header width, go into the top band; the sixth has empty text.
// The scroll handler later rewrites children 0 to 4, so these must be the first children of the
// header panel.
parent.mostCurrent._paneltableentete.AddView((android.view.View)(_l.getObject()),(int) ((parent.mostCurrent._paneltableentete.getWidth()/(double)5)*_i),(int) (0),(int) ((parent.mostCurrent._paneltableentete.getWidth()/(double)5)),parent._rowheight);
 if (true) break;

case 39:
this.state = 40;
 if (true) break;

case 40:
this.state = 51;
step71 = 1;
// Scans CSV rows from 2 to the end, matching lap rows 1 onward.
limit71 = (int) (parent.mostCurrent._fichiercsventier.getSize()-1);
_i = (int) (2) ;
this.state = 165;
if (true) break;

case 165:
this.state = 51;
if ((step71 > 0 && _i <= limit71) || (step71 < 0 && _i >= limit71)) this.state = 42;
if (true) break;

case 166:
this.state = 165;
_i = ((int)(0 + _i + step71)) ;
if (true) break;

case 42:
this.state = 43;
_line2 = new String[(int) (0)];
java.util.Arrays.fill(_line2,"");
_line2 = (String[])(parent.mostCurrent._fichiercsventier.Get(_i));
if (true) break;

case 43:
this.state = 50;
step74 = 1;
limit74 = (int) (_line2.length-1);
_q = (int) (0) ;
this.state = 167;
if (true) break;

case 167:
this.state = 50;
if ((step74 > 0 && _q <= limit74) || (step74 < 0 && _q >= limit74)) this.state = 45;
if (true) break;

case 168:
this.state = 167;
_q = ((int)(0 + _q + step74)) ;
if (true) break;

case 45:
this.state = 46;
if (true) break;

case 46:
this.state = 49;
// Only numeric cells count; each extremum is stored truncated to an int.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_line2[_q])) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
parent._maxi[_q] = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_line2[_q]),parent._maxi[_q]));
parent._mini[_q] = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_line2[_q]),parent._mini[_q]));
 if (true) break;

case 49:
this.state = 168;
 if (true) break;

case 50:
this.state = 166;
 if (true) break;

case 51:
this.state = 54;
// Only a blank slot 6, as left by _globals, is replaced with "0" in both arrays.
if (parent._time_partiel[(int) (6)].equals("")) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
parent._time_partiel[(int) (6)] = BA.NumberToString(0);
parent._partiel_theorique[(int) (6)] = BA.NumberToString(0);
 if (true) break;

case 54:
this.state = 55;
parent._numberofcolumns = (int) (13);
_decalage = 0;
// Default width for 13 columns; the widths below depend on the current scroll-view width.
parent._columnwidthdefaut = (int) (parent.mostCurrent._scrollviewtablemanager.getWidth()/(double)parent._numberofcolumns);
_entete[(int) (0)] = "Lap";
_entete[(int) (1)] = "Lap order";
_entete[(int) (2)] = "Time lap/partiel";
_entete[(int) (3)] = "Min RPM";
_entete[(int) (4)] = "Max RPM";
_entete[(int) (5)] = "Min Sp. GPS";
_entete[(int) (6)] = "Max sp. GPS";
_entete[(int) (7)] = "Min Sp. sen.";
_entete[(int) (8)] = "Max Sp. sen.";
_entete[(int) (9)] = "Min T1";
_entete[(int) (10)] = "Max T1";
_entete[(int) (11)] = "Min T2";
_entete[(int) (12)] = "Max T2";
if (true) break;

case 55:
this.state = 66;
step101 = 1;
limit101 = (int) (parent._numberofcolumns-1);
_i = (int) (0) ;
this.state = 169;
if (true) break;

case 169:
this.state = 66;
if ((step101 > 0 && _i <= limit101) || (step101 < 0 && _i >= limit101)) this.state = 57;
if (true) break;

case 170:
this.state = 169;
_i = ((int)(0 + _i + step101)) ;
if (true) break;

case 57:
this.state = 58;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"cell");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l.setTextSize((float) (13*mostCurrent._main._scale));
_l.setText(BA.ObjectToCharSequence(_entete[_i]));
 if (true) break;

case 58:
this.state = 65;
if (_i<2) { 
this.state = 60;
}else if (_i<3) { 
this.state = 62;
}else {
this.state = 64;
}if (true) break;

case 60:
this.state = 65;
parent._columnwidth = (int) (parent._columnwidthdefaut*parent._coeff_lap);
 if (true) break;

case 62:
this.state = 65;
parent._columnwidth = (int) (parent._columnwidthdefaut*parent._coeff_time);
 if (true) break;

case 64:
this.state = 65;
parent._columnwidth = (int) ((parent.mostCurrent._scrollviewtablemanager.getWidth()-parent._columnwidthdefaut*parent._coeff_time*1.0f-parent._columnwidthdefaut*parent._coeff_lap*2.0f)/(double)(parent._numberofcolumns-3));
 if (true) break;

case 65:
this.state = 170;
// Column titles go in the lower band (y = _rowheight), using the same width rules as _addrow so
// titles line up with cells.
parent.mostCurrent._paneltableentete.AddView((android.view.View)(_l.getObject()),_decalage,parent._rowheight,parent._columnwidth,parent._rowheight);
_decalage = (int) (_decalage+parent._columnwidth);
 if (true) break;

case 66:
this.state = 67;
parent.mostCurrent._echantillon = new anywheresoftware.b4a.objects.collections.List();
parent.mostCurrent._echantillon.Initialize();
// Sleep(0) gives control back to the message loop so the dialog and header can draw; execution
// continues at state 171.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 171;
return;
case 171:
this.state = 67;
parent.mostCurrent._time_partiel_rolling_laps.Clear();
if (true) break;

case 67:
this.state = 114;
step122 = 1;
// Laps 1 to nbre_de_lap inclusive; lap n reads CSV row n + 1.
limit122 = (int) (choixsession._session_commune.nbre_de_lap);
parent._tour_en_cours = (int) (1) ;
this.state = 172;
if (true) break;

case 172:
this.state = 114;
if ((step122 > 0 && parent._tour_en_cours <= limit122) || (step122 < 0 && parent._tour_en_cours >= limit122)) this.state = 69;
if (true) break;

case 173:
this.state = 172;
parent._tour_en_cours = ((int)(0 + parent._tour_en_cours + step122)) ;
if (true) break;

case 69:
this.state = 70;
parent._info_session = (String[])(parent.mostCurrent._fichiercsventier.Get((int) (parent._tour_en_cours+1)));
parent._time_partiel[(int) (1)] = parent._info_session[(int) (2)];
parent._time_partiel[(int) (2)] = parent._info_session[(int) (3)];
parent._time_partiel[(int) (3)] = parent._info_session[(int) (4)];
parent._time_partiel[(int) (4)] = parent._info_session[(int) (5)];
parent._time_partiel[(int) (5)] = parent._info_session[(int) (6)];
parent._time_partiel[(int) (6)] = parent._info_session[(int) (7)];
// Partial 1 is always added, and partial k only when nombre_de_champs > k - 1. This keeps the same
// count per lap, so list index i maps to lap i / n + 1.
parent.mostCurrent._time_partiel_rolling_laps.Add((Object)(parent._info_session[(int) (2)]));
if (true) break;

case 70:
this.state = 89;
if (choixsession._session_commune.nombre_de_champs>1) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
parent.mostCurrent._time_partiel_rolling_laps.Add((Object)(parent._info_session[(int) (3)]));
 if (true) break;

case 73:
this.state = 88;
if (choixsession._session_commune.nombre_de_champs>2) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
parent.mostCurrent._time_partiel_rolling_laps.Add((Object)(parent._info_session[(int) (4)]));
 if (true) break;

case 76:
this.state = 87;
if (choixsession._session_commune.nombre_de_champs>3) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
parent.mostCurrent._time_partiel_rolling_laps.Add((Object)(parent._info_session[(int) (5)]));
 if (true) break;

case 79:
this.state = 86;
if (choixsession._session_commune.nombre_de_champs>4) { 
this.state = 81;
}if (true) break;

case 81:
this.state = 82;
parent.mostCurrent._time_partiel_rolling_laps.Add((Object)(parent._info_session[(int) (6)]));
 if (true) break;

case 82:
this.state = 85;
if (choixsession._session_commune.nombre_de_champs>5) { 
this.state = 84;
}if (true) break;

case 84:
this.state = 85;
parent.mostCurrent._time_partiel_rolling_laps.Add((Object)(parent._info_session[(int) (7)]));
 if (true) break;

case 85:
this.state = 86;
 if (true) break;

case 86:
this.state = 87;
 if (true) break;

case 87:
this.state = 88;
 if (true) break;

case 88:
this.state = 89;
 if (true) break;

case 89:
this.state = 90;
// Table slots 3 to 12 take fields 8 to 11, then 20 and 21 for slots 7 and 8, then 12 to 15 for
// slots 9 to 12.
parent._line[(int) (3)] = parent._info_session[(int) (8)];
parent._line[(int) (4)] = parent._info_session[(int) (9)];
parent._line[(int) (5)] = parent._info_session[(int) (10)];
parent._line[(int) (6)] = parent._info_session[(int) (11)];
parent._line[(int) (7)] = parent._info_session[(int) (20)];
parent._line[(int) (8)] = parent._info_session[(int) (21)];
parent._line[(int) (9)] = parent._info_session[(int) (12)];
parent._line[(int) (10)] = parent._info_session[(int) (13)];
parent._line[(int) (11)] = parent._info_session[(int) (14)];
parent._line[(int) (12)] = parent._info_session[(int) (15)];
// _partiel 0 makes _addrow build the lap row from _info_session and _line.
parent._partiel = (int) (0);
parent._addrow(parent._line);
// The sample list is cleared; in endurance sessions it stays empty, and _min_max_partiel then
// reads nothing.
parent.mostCurrent._echantillon.Clear();
if (true) break;

case 90:
this.state = 93;
if (!choixsession._session_commune.endurance) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
// The sample file name is "LAP_<lap>_ALFANO6_LAP_" followed by the session file name, in the same
// folder.
parent.mostCurrent._echantillon = parent.mostCurrent._su.LoadCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(choixsession._session_commune.namefolder),"LAP_"+BA.NumberToString(parent._tour_en_cours)+"_ALFANO6_LAP_"+choixsession._session_commune.namefile,BA.ObjectToChar(","));
 if (true) break;

case 93:
this.state = 94;
// A partial-1 row is added for every lap; partial rows 2 to 6 follow only while nombre_de_champs
// exceeds k - 1. Each call fills _line through _min_max_partiel first.
parent._partiel = (int) (1);
parent._min_max_partiel();
parent._addrow(parent._line);
if (true) break;

case 94:
this.state = 113;
if (choixsession._session_commune.nombre_de_champs>1) { 
this.state = 96;
}if (true) break;

case 96:
this.state = 97;
parent._partiel = (int) (2);
parent._min_max_partiel();
parent._addrow(parent._line);
if (true) break;

case 97:
this.state = 112;
if (choixsession._session_commune.nombre_de_champs>2) { 
this.state = 99;
}if (true) break;

case 99:
this.state = 100;
parent._partiel = (int) (3);
parent._min_max_partiel();
parent._addrow(parent._line);
if (true) break;

case 100:
this.state = 111;
if (choixsession._session_commune.nombre_de_champs>3) { 
this.state = 102;
}if (true) break;

case 102:
this.state = 103;
parent._partiel = (int) (4);
parent._min_max_partiel();
parent._addrow(parent._line);
if (true) break;

case 103:
this.state = 110;
if (choixsession._session_commune.nombre_de_champs>4) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
parent._partiel = (int) (5);
parent._min_max_partiel();
parent._addrow(parent._line);
if (true) break;

case 106:
this.state = 109;
if (choixsession._session_commune.nombre_de_champs>5) { 
this.state = 108;
}if (true) break;

case 108:
this.state = 109;
parent._partiel = (int) (6);
parent._min_max_partiel();
parent._addrow(parent._line);
if (true) break;

case 109:
this.state = 110;
 if (true) break;

case 110:
this.state = 111;
if (true) break;

case 111:
this.state = 112;
if (true) break;

case 112:
this.state = 113;
if (true) break;

case 113:
this.state = 173;
 if (true) break;

case 114:
this.state = 115;
// Records the table height reached after this session, the cumulative bound the scroll handler
// uses.
parent._seuil_srollview[_num] = parent.mostCurrent._pnltabledata.getHeight();
if (true) break;

case 115:
this.state = 118;
step192 = 1;
limit192 = (int) (6);
_pp = (int) (0) ;
this.state = 174;
if (true) break;

case 174:
this.state = 118;
if ((step192 > 0 && _pp <= limit192) || (step192 < 0 && _pp >= limit192)) this.state = 117;
if (true) break;

case 175:
this.state = 174;
_pp = ((int)(0 + _pp + step192)) ;
if (true) break;

case 117:
this.state = 175;
// Slots 0 to 6 take the minimum over CSV columns 1 to 7 and keep it across sessions: slot 0 is the
// lap-time column and slot k is partial k.
parent._partiel_theorique[_pp] = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(parent._partiel_theorique[_pp]),parent._mini[(int) (_pp+1)]));
 if (true) break;

case 118:
this.state = 119;
parent._tour_en_cours = (int) (1);
if (true) break;

case 119:
// search the fastest run of consecutive partials (rolling lap)
this.state = 132;
step196 = 1;
// Every window of n consecutive entries is tried; with 3 partials and 5 laps the list holds 15
// entries, so starts run from 0 to 12.
limit196 = (int) (parent.mostCurrent._time_partiel_rolling_laps.getSize()-choixsession._session_commune.nombre_de_champs);
_i = (int) (0) ;
this.state = 176;
if (true) break;

case 176:
this.state = 132;
if ((step196 > 0 && _i <= limit196) || (step196 < 0 && _i >= limit196)) this.state = 121;
if (true) break;

case 177:
this.state = 176;
_i = ((int)(0 + _i + step196)) ;
if (true) break;

case 121:
this.state = 122;
_time_time_rolling_session = (int) (0);
_time_time_rolling_session = (int) (0);
if (true) break;

case 122:
this.state = 125;
step199 = 1;
limit199 = (int) (choixsession._session_commune.nombre_de_champs-1);
_u = (int) (0) ;
this.state = 178;
if (true) break;

case 178:
this.state = 125;
if ((step199 > 0 && _u <= limit199) || (step199 < 0 && _u >= limit199)) this.state = 124;
if (true) break;

case 179:
this.state = 178;
_u = ((int)(0 + _u + step199)) ;
if (true) break;

case 124:
this.state = 179;
_time_time_rolling_session = (int) (_time_time_rolling_session+BA.ObjectToNumber(parent.mostCurrent._time_partiel_rolling_laps.Get(_i+_u)));
 if (true) break;

case 125:
this.state = 128;
if (_i%choixsession._session_commune.nombre_de_champs==0) { 
this.state = 127;
}if (true) break;

case 127:
this.state = 128;
parent._tour_en_cours = (int) (parent._tour_en_cours+1);
 if (true) break;

case 128:
this.state = 131;
// A strict comparison keeps the earliest window when two sums are equal.
if (_time_time_rolling_session<_best_time_rolling_session) { 
this.state = 130;
}if (true) break;

case 130:
this.state = 131;
_best_time_rolling_session = _time_time_rolling_session;
anywheresoftware.b4a.keywords.Common.LogImpl("620513082","best_time_rolling_session : "+BA.NumberToString(_best_time_rolling_session),0);
// With 3 partials and start index 7: lap 7 / 3 + 1 = 3 (truncated), starting partial 7 % 3 + 1 =
// 2, so the window is partials 2 and 3 of lap 3 plus partial 1 of lap 4.
parent._tour_en_cours = (int) (_i/(double)choixsession._session_commune.nombre_de_champs+1);
parent._lap_best_rolling = parent._tour_en_cours;
anywheresoftware.b4a.keywords.Common.LogImpl("620513085","lap : "+BA.NumberToString(parent._tour_en_cours),0);
parent._best_rolling_session = (int) (_num+1);
parent._partiel_depart_rolling = (int) (_i%choixsession._session_commune.nombre_de_champs+1);
anywheresoftware.b4a.keywords.Common.LogImpl("620513088","session en cours : "+BA.NumberToString(parent._best_rolling_session),0);
anywheresoftware.b4a.keywords.Common.LogImpl("620513089","partiel depart rolling : "+BA.NumberToString(parent._partiel_depart_rolling),0);
 if (true) break;

case 131:
this.state = 177;
 if (true) break;

case 132:
this.state = 160;
 if (true) break;

case 133:
this.state = 134;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_l.setTextSize((float) (15*mostCurrent._main._scale));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// The theoretical time is the sum of best partials 1 to 6, then formatted as in _addrow; for
// example, a sum of 652340 shows 10'52''34.
parent._calcul = (int) (((Double.parseDouble(parent._partiel_theorique[(int) (1)]))+(Double.parseDouble(parent._partiel_theorique[(int) (2)]))+(Double.parseDouble(parent._partiel_theorique[(int) (3)]))+(Double.parseDouble(parent._partiel_theorique[(int) (4)]))+(Double.parseDouble(parent._partiel_theorique[(int) (5)]))+(Double.parseDouble(parent._partiel_theorique[(int) (6)])))/(double)10);
parent._centieme = (int) (parent._calcul%100);
parent._minute = (int) (parent._calcul/(double)6000);
parent._seconde = (int) (parent._calcul-(parent._minute*6000));
parent._seconde = (int) (parent._seconde/(double)100);
_l.setText(BA.ObjectToCharSequence(" "+parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (43))+" : "+BA.NumberToString(parent._minute)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent._seconde,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent._centieme,(int) (2),(int) (1))));
parent.mostCurrent._paneltabletheroique.AddView((android.view.View)(_l.getObject()),(int) (0),(int) (0),(int) (parent.mostCurrent._paneltabletheroique.getWidth()/(double)2),parent._rowheight);
 if (true) break;

case 134:
this.state = 141;
step230 = 1;
// Index of the last row: with 130 cells, (130 - 1) / 13 = 9.9, truncated to 9, so rows 0 to 9 are
// checked.
limit230 = (int) ((parent.mostCurrent._pnltabledata.getNumberOfViews()-1)/(double)parent._numberofcolumns);
_i = (int) (0) ;
this.state = 180;
if (true) break;

case 180:
this.state = 141;
if ((step230 > 0 && _i <= limit230) || (step230 < 0 && _i >= limit230)) this.state = 136;
 if (true) break;

case 181:
this.state = 180;
_i = ((int)(0 + _i + step230)) ;
if (true) break;

case 136:
this.state = 137;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// Cell row * 13 + 2 is each row's time cell, whose tag _addrow set with the raw time and partial
// number.
_lbl = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.mostCurrent._pnltabledata.GetView((int) (_i*parent._numberofcolumns+2)).getObject())));
_bp = new _best_partiel_or_lap_();
_bp.Initialize();
_bp = (_best_partiel_or_lap_)(_lbl.getTag());
if (true) break;

case 137:
this.state = 140;
// A row turns yellow when its raw time equals the best for its slot; a lap row is checked against
// slot 0.
if (_bp.temps==(Double.parseDouble(parent._partiel_theorique[_bp.numero_partiel]))) { 
this.state = 139;
}if (true) break;

case 139:
this.state = 140;
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
anywheresoftware.b4a.keywords.Common.LogImpl("620513128",_lbl.getText(),0);
 if (true) break;

case 140:
this.state = 181;
 if (true) break;

case 141:
this.state = 152;
// The rolling window is shaded only in single-session mode; the index arithmetic below assumes
// every lap has n + 1 rows in one session.
if ((parent.mostCurrent._main._menu).equals("1 AnalysePartiels")) { 
this.state = 143;
}if (true) break;

case 143:
this.state = 144;
 if (true) break;

case 144:
this.state = 151;
step243 = 1;
limit243 = (int) (choixsession._session_commune.nombre_de_champs);
_i = (int) (1) ;
this.state = 182;
if (true) break;

case 182:
this.state = 151;
if ((step243 > 0 && _i <= limit243) || (step243 < 0 && _i >= limit243)) this.state = 146;
if (true) break;

case 183:
this.state = 182;
_i = ((int)(0 + _i + step243)) ;
if (true) break;

case 146:
this.state = 147;
_lrolling = new anywheresoftware.b4a.objects.LabelWrapper();
_lrolling.Initialize(mostCurrent.activityBA,"");
// Example with 3 partials, lap 3, start partial 2: for i = 1, 13 + 2 * 13 * 4 + 13 + 2 = 132,
// which is row 10 column 2, partial 2 of lap 3.
_v = (int) (0);
// index of the time cell of the partial in the table (13 cells per row)
_v = (int) (_i*parent._numberofcolumns+((parent._lap_best_rolling-1)*parent._numberofcolumns)*(choixsession._session_commune.nombre_de_champs+1)+(parent._partiel_depart_rolling-1)*parent._numberofcolumns+2);
anywheresoftware.b4a.keywords.Common.LogImpl("620513145",BA.NumberToString(_v),0);
anywheresoftware.b4a.keywords.Common.LogImpl("620513146",BA.NumberToString(parent.mostCurrent._pnltabledata.getNumberOfViews()),0);
if (true) break;

case 147:
this.state = 150;
// Once the window runs past the last partial it continues into the next lap; for i = 3 the index
// 158 becomes 171, row 13, partial 1 of lap 4, skipping lap 4's lap row.
if (parent._partiel_depart_rolling+_i-1>choixsession._session_commune.nombre_de_champs) { 
this.state = 149;
}if (true) break;

case 149:
this.state = 150;
// skip the lap row of the next lap
_v = (int) (_v+parent._numberofcolumns);
 if (true) break;

case 150:
this.state = 183;
_lrolling = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.mostCurrent._pnltabledata.GetView(_v).getObject())));
_lrolling.setColor((int) (0xFF5F9EA0));
if (true) break;

case 151:
this.state = 152;
 if (true) break;

case 152:
this.state = 153;
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2.Initialize(mostCurrent.activityBA,"");
_l2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_l2.setTextSize((float) (15*mostCurrent._main._scale));
_l2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (true) break;

case 153:
this.state = 156;
if ((parent.mostCurrent._main._menu).equals("1 AnalysePartiels")) { 
this.state = 155;
}if (true) break;

case 155:
this.state = 156;
_l2.setColor((int) (0xFF5F9EA0));
 if (true) break;

case 156:
this.state = -1;
// Formats the best window sum like a lap time and places it in the right half of the theoretical
// panel, next to the theoretical time.
parent._calcul = (int) (_best_time_rolling_session/(double)10);
parent._centieme = (int) (parent._calcul%100);
parent._minute = (int) (parent._calcul/(double)6000);
parent._seconde = (int) (parent._calcul-(parent._minute*6000));
parent._seconde = (int) (parent._seconde/(double)100);
_l2.setText(BA.ObjectToCharSequence("Rolling lap : "+BA.NumberToString(parent._minute)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent._seconde,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(parent._centieme,(int) (2),(int) (1))+"  session : "+BA.NumberToString(parent._best_rolling_session)+"  Lap : "+BA.NumberToString(parent._lap_best_rolling)+" "));
parent.mostCurrent._paneltabletheroique.AddView((android.view.View)(_l2.getObject()),(int) (parent.mostCurrent._paneltabletheroique.getWidth()/(double)2),(int) (0),(int) (parent.mostCurrent._paneltabletheroique.getWidth()/(double)2),parent._rowheight);
// The progress dialog is hidden only here, after all rows and highlights are in place.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

            }
        }
    }
}
/**
 * Value stored on each time cell's tag: temps is the raw CSV time and numero_partiel is 0 for a
 * lap row or the partial number for a partial row.
 */
public static class _best_partiel_or_lap_{
public boolean IsInitialized;
public int temps;
public int numero_partiel;
public boolean partiel_actif;
public anywheresoftware.b4a.objects.LabelWrapper v;
public void Initialize() {
IsInitialized = true;
temps = 0;
numero_partiel = 0;
partiel_actif = false;
v = new anywheresoftware.b4a.objects.LabelWrapper();
}
@Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}
public static String  _globals() throws Exception{
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._pnltabledata = new anywheresoftware.b4a.objects.PanelWrapper();
_numberofcolumns = 0;
_rowheight = 0;
_columnwidth = 0;
_columnwidthdefaut = 0;
_ligne_en_cours = 0;
// Width factors: two lap columns at 0.7 and the time column at 1.7 times the default width.
_coeff_lap = (float) (0.7);
_coeff_time = (float) (1.7);
mostCurrent._echantillon = new anywheresoftware.b4a.objects.collections.List();
// 64 slots per array cover every CSV column index used here, up to 23.
_maxi = new int[(int) (64)];
_mini = new int[(int) (64)];
_line = new String[(int) (64)];
java.util.Arrays.fill(_line,"");
// Empty until the builder loads the first lap row.
_info_session = new String[(int) (0)];
java.util.Arrays.fill(_info_session,"");
_tour_en_cours = 0;
_partiel = 0;
_time_partiel = new String[(int) (7)];
java.util.Arrays.fill(_time_partiel,"");
_partiel_theorique = new String[(int) (8)];
java.util.Arrays.fill(_partiel_theorique,"");
_calcul = 0;
_centieme = 0;
_seconde = 0;
_minute = 0;
mostCurrent._list_sessions_utiles2 = new anywheresoftware.b4a.objects.collections.List();
// Both -1 so the first scroll position always differs and loads a session.
_session_en_cours = (int) (-1);
_session_en_cours_precedant = (int) (-1);
_seuil_srollview = new int[(int) (20)];
mostCurrent._fichiercsventier = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._time_partiel_rolling_laps = new anywheresoftware.b4a.objects.collections.List();
_lap_best_rolling = 0;
_best_rolling_session = 0;
_partiel_depart_rolling = 0;
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltablemanager = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewtablemanager = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._paneltableentete = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltabletheroique = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonaide = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Fills _line slots 3 to 12 with the minimum and maximum of each channel over the samples of
 * partial _partiel in the current lap file. Endurance sessions are skipped and _line keeps its
 * previous values.
 */
public static String  _min_max_partiel() throws Exception{
String[] _result = null;
int _debut = 0;
int _i = 0;
int[] _mini = null;
int[] _maxi = null;
if (choixsession._session_commune.endurance==anywheresoftware.b4a.keywords.Common.False) { 
_result = new String[(int) (0)];
java.util.Arrays.fill(_result,"");
// Sample scanning starts at row 1.
_result = (String[])(mostCurrent._echantillon.Get((int) (1)));
_debut = (int) (1);
// skip the samples of the previous partials
while (Double.parseDouble(_result[(int) (0)])<_partiel) {
_debut = (int) (_debut+1);
// Stops at the end of the file when no sample reaches the wanted partial number.
if (_debut>=mostCurrent._echantillon.getSize()) { 
break;
 };
_result = (String[])(mostCurrent._echantillon.Get(_debut));
 }
;
// These local arrays hide the static _mini and _maxi, so the session extrema are left untouched.
_mini = new int[(int) (7)];
_maxi = new int[(int) (7)];
{
final int step12 = 1;
final int limit12 = (int) (6);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
_maxi[_i] = (int) (0);
_mini[_i] = (int) (999999999);
 }
};
// The scan runs only if the current sample belongs to the wanted partial; otherwise every extremum
// is zero.
if (_result[(int) (0)].equals(BA.NumberToString(_partiel))) { 
// The loop stops at the second-to-last row index, so the last row of the file is never folded in.
// The channel indices canalRPM and the others select the sample columns.
while (_result[(int) (0)].equals(BA.NumberToString(_partiel)) && _debut<mostCurrent._echantillon.getSize()-1) {
_maxi[(int) (0)] = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_result[choixsession._session_commune.canalRPM]),_maxi[(int) (0)]));
_mini[(int) (0)] = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_result[choixsession._session_commune.canalRPM]),_mini[(int) (0)]));
_maxi[(int) (1)] = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_result[choixsession._session_commune.canalSpeedGPS]),_maxi[(int) (1)]));
_mini[(int) (1)] = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_result[choixsession._session_commune.canalSpeedGPS]),_mini[(int) (1)]));
_maxi[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_result[choixsession._session_commune.canal_speed1]),_maxi[(int) (2)]));
_mini[(int) (2)] = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_result[choixsession._session_commune.canal_speed1]),_mini[(int) (2)]));
_maxi[(int) (3)] = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_result[choixsession._session_commune.canalT1]),_maxi[(int) (3)]));
_mini[(int) (3)] = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_result[choixsession._session_commune.canalT1]),_mini[(int) (3)]));
_maxi[(int) (4)] = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_result[choixsession._session_commune.canalT2]),_maxi[(int) (4)]));
_mini[(int) (4)] = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_result[choixsession._session_commune.canalT2]),_mini[(int) (4)]));
_debut = (int) (_debut+1);
_result = (String[])(mostCurrent._echantillon.Get(_debut));
 }
;
 }else {
// Zero extrema end up as "0" in _line, which _addrow shows as a blank cell.
_maxi[(int) (0)] = (int) (0);
_mini[(int) (0)] = (int) (0);
_maxi[(int) (1)] = (int) (0);
_mini[(int) (1)] = (int) (0);
_maxi[(int) (2)] = (int) (0);
_mini[(int) (2)] = (int) (0);
_maxi[(int) (3)] = (int) (0);
_mini[(int) (3)] = (int) (0);
_maxi[(int) (4)] = (int) (0);
_mini[(int) (4)] = (int) (0);
_maxi[(int) (5)] = (int) (0);
_mini[(int) (5)] = (int) (0);
_maxi[(int) (6)] = (int) (0);
_mini[(int) (6)] = (int) (0);
 };
// A channel contributes only when its column index is above 0; otherwise both of its slots are "0"
// and show blank.
if (choixsession._session_commune.canalRPM>0) { 
_line[(int) (3)] = BA.NumberToString(_mini[(int) (0)]);
_line[(int) (4)] = BA.NumberToString(_maxi[(int) (0)]);
 }else {
_line[(int) (3)] = BA.NumberToString(0);
_line[(int) (4)] = BA.NumberToString(0);
 };
if (choixsession._session_commune.canalSpeedGPS>0) { 
_line[(int) (5)] = BA.NumberToString(_mini[(int) (1)]);
_line[(int) (6)] = BA.NumberToString(_maxi[(int) (1)]);
 }else {
_line[(int) (5)] = BA.NumberToString(0);
_line[(int) (6)] = BA.NumberToString(0);
 };
if (choixsession._session_commune.canal_speed1>0) { 
_line[(int) (7)] = BA.NumberToString(_mini[(int) (2)]);
_line[(int) (8)] = BA.NumberToString(_maxi[(int) (2)]);
 }else {
_line[(int) (7)] = BA.NumberToString(0);
_line[(int) (8)] = BA.NumberToString(0);
 };
if (choixsession._session_commune.canalT1>0) { 
_line[(int) (9)] = BA.NumberToString(_mini[(int) (3)]);
_line[(int) (10)] = BA.NumberToString(_maxi[(int) (3)]);
 }else {
_line[(int) (9)] = BA.NumberToString(0);
_line[(int) (10)] = BA.NumberToString(0);
 };
if (choixsession._session_commune.canalT2>0) { 
_line[(int) (11)] = BA.NumberToString(_mini[(int) (4)]);
_line[(int) (12)] = BA.NumberToString(_maxi[(int) (4)]);
 }else {
_line[(int) (11)] = BA.NumberToString(0);
_line[(int) (12)] = BA.NumberToString(0);
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _scrollviewpartiel_scrollchanged(int _position) throws Exception{
return "";
}
/**
 * Finds the first session whose cumulative height bound exceeds the scroll position. If that
 * session changed, it reloads the session's CSV and rewrites the five info labels in the header
 * with its values and colour.
 */
public static String  _scrollviewtablemanager_scrollchanged(int _position) throws Exception{
int step1;
int limit1;
int index1;
String[] _ligne = null;
int _e = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
if (mostCurrent._list_sessions_utiles2.IsInitialized()) { 
step1 = 1;
limit1 = (int) (mostCurrent._list_sessions_utiles2.getSize()-1);
index1 = (int) (0) ;
for (;(step1 > 0 && index1 <= limit1) || (step1 < 0 && index1 >= limit1) ;index1 = ((int)(0 + index1 + step1))  ) {
// Bounds [1400, 2800] and position 1500: index 0 fails and index 1 matches, so session 2 is
// loaded.
if (_position<_seuil_srollview[index1]) { 
_session_en_cours = (int) (index1+1);
if (_session_en_cours!=_session_en_cours_precedant) { 
_session_en_cours_precedant = _session_en_cours;
choixsession._session_commune = (choixsession._session_)(mostCurrent._list_sessions_utiles2.Get(index1));
mostCurrent._fichiercsventier.Clear();
// Reloading replaces the shared _fichiercsventier, so table code that reads it afterwards sees
// this session's rows.
mostCurrent._fichiercsventier = mostCurrent._su.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(choixsession._session_commune.namefolder),choixsession._session_commune.namefile,BA.ObjectToChar(","));
_ligne = new String[(int) (0)];
java.util.Arrays.fill(_ligne,"");
_ligne = (String[])(mostCurrent._fichiercsventier.Get((int) (0)));
{
final int step13 = 1;
final int limit13 = (int) (4);
_e = (int) (0) ;
for (;_e <= limit13 ;_e = _e + step13 ) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
// Header children 0 to 4 are the info labels the builder added first; fields 0, 1, 4, 5 and 11 of
// row 0 fill them, as in the builder.
_l = (anywheresoftware.b4a.objects.LabelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._paneltableentete.GetView(_e).getObject())));
if (_e==0) { 
_l.setText(BA.ObjectToCharSequence(_ligne[(int) (0)]));
 }else if(_e==1) { 
_l.setText(BA.ObjectToCharSequence(_ligne[(int) (1)]));
 }else if(_e==2) { 
_l.setText(BA.ObjectToCharSequence(_ligne[(int) (4)]));
 }else if(_e==3) { 
_l.setText(BA.ObjectToCharSequence(_ligne[(int) (5)]));
 }else if(_e==4) { 
_l.setText(BA.ObjectToCharSequence(_ligne[(int) (11)]));
 };
_l.setTextColor(choixsession._session_commune.couleur);
 }
};
 };
// Returns at the first matching session, so later sessions with larger bounds are not considered.
return "";
 }
};
 };
return "";
}
}
