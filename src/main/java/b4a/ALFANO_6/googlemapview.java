/*
 * Shows the current lap of each session chosen for analysis on a Google map and replays it.
 * activity_create loads the layout, refills each lap's graph samples, sets the seek bar range from
 * the longest lap and builds a label table: a header row, a reference row for session 0 and one
 * scrolling row per other session. When the map is ready, _mapfragment1_ready turns sample
 * coordinates into LatLng tracks, draws a coloured polyline and start marker per GPS session, and
 * after a 500 ms sleep shows the controls. The 100 ms timer or the seek bar then moves each
 * session's marker by its sample index cpt_ and rewrites that session's row. The timer pushes the
 * largest index back to the bar. Lifecycle code keeps one current instance in the static
 * mostCurrent, which every static event sub reads.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.rootsoft.imageprocessing.RSImageEffects;

import java.lang.ref.WeakReference;

	/**
	 * Forwards Android lifecycle, menu, key and permission callbacks to the event subs below
	 * through processBA. Static fields keep state across recreated instances, while instance
	 * fields hold this screen's views and module references.
	 */
	public class googlemapview extends Activity implements B4AActivity{
	/**
	 * The instance every static event sub acts on. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set.
	 */
	public static googlemapview mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero layout width. It is reset in every onCreate so
	 * afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as the
	 * first-time flag.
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
     * An instance that paused without finishing. A later onCreate finishes it, so two copies of
     * this screen do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached result of subExists("activity_keypress"). It stays null until the first key-down that
     * no hook consumes.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static RuntimePermissions _rp = null;
    /**
     * Process-wide playback timer, created in _process_globals and given a 100 ms interval the
     * first time activity_create runs.
     */
    public static Timer _timerkart = null;
    /**
     * Columns per table row: 0 after _globals and 8 once activity_create has run. The label for
     * session s and column i sits at index _nbre_de_colonne*s+i.
     */
    public static int _nbre_de_colonne = 0;
    /**
     * Column width and row height in pixels, computed in activity_create before any label is
     * placed.
     */
    public static int _largeurdata = 0;
    public static int _hauteurdata = 0;
    /**
     * Counts labels placed by _affichage_data_session. Sessions are walked in order with every
     * column each, so it equals _nbre_de_colonne*s+i for the label being placed.
     */
    public static int _nbre_data_view = 0;
	/**
	 * Per-session playback state: m is the marker now on the map, position the lap track as LatLng
	 * objects, couleur the session colour and cpt_ the track index the marker stands on.
	 */
	public static class _marker_{
		public boolean IsInitialized;
		public MapFragmentWrapper.MarkerWrapper m;
		public anywheresoftware.b4a.objects.collections.List position;
		public int couleur;
		public int cpt_;
		/**
		 * Puts fresh empty objects in the marker and track fields and zeroes colour and index, so
		 * calling it again drops an earlier track from this slot.
		 */
		public void Initialize() {
			IsInitialized = true;
			m = new MapFragmentWrapper.MarkerWrapper();
			position = new anywheresoftware.b4a.objects.collections.List();
			couleur = 0;
			cpt_ = 0;
		}
		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
	public Common __c = null;
	public RSImageEffects _rsie = null;
	public MapFragmentWrapper.GoogleMapWrapper _gmap = null;
	public MapFragmentWrapper _mapfragment1 = null;
	public MapFragmentWrapper.CameraPositionWrapper _c = null;
	/**
	 * Indexed by the session's position in the analysis list; _globals gives it 20 slots.
	 */
	public _marker_[] _marker_session = null;
	/**
	 * One polyline per GPS session, indexed like _marker_session. Slots for sessions without a
	 * latitude channel keep the empty wrapper from _globals.
	 */
	public MapFragmentWrapper.PolylineWrapper[] _polyline = null;
	public ButtonWrapper _buttonplay = null;
	public ButtonWrapper _buttonligne = null;
	public SeekBarWrapper _seekbar1 = null;
	/**
	 * 100 data labels at 8 per session, so with 8 columns the slots cover sessions 0 to 11.
	 */
	public LabelWrapper[] _lbldata = null;
	public LabelWrapper[] _lblentete = null;
	public CompoundButtonWrapper.CheckBoxWrapper _checkboxcentrage = null;
	public PanelWrapper _panelentetedatareference = null;
	public PanelWrapper _pnlparametre = null;
	public ScrollViewWrapper _scrollviewdata = null;
	public PanelWrapper _paneldata = null;
	/**
	 * Icon template taken from position.png with white made transparent. Every marker icon is made
	 * from it by ReplaceColor, with black turned into the session colour.
	 */
	public CanvasWrapper.BitmapWrapper _b1 = null;
	public ButtonWrapper _buttonretour = null;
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
	public serveur _serveur = null;
	public starter _starter = null;
	public tableaumaps _tableaumaps = null;
	public trackalfano _trackalfano = null;
	public version _version = null;
	public visualdatav2generalsetup _visualdatav2generalsetup = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// processBA lives for the whole process. It is built once with this class's event subs
		// loaded and the device scale recorded, and later creations reuse it.
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.googlemapview");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (googlemapview).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, which is called
		// further down.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Cleared until afterFirstLayout builds the new activity BA, so no stale reference from a
        // previous instance is handed out.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted here only when startFromActivity returns true. Otherwise wl
        // has already been passed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes the layout params to the
	 * measured size and continues creation. It stops early if a pass already ran or no instance is
	 * current.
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
	 * Second half of creation: builds the activity BA, then raises globals, activity_create and
	 * activity_resume in that order. Each step relies on the one before it.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the poll waited; in that case this one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.googlemapview");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for this activity's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the shell receives the create event first, and the activity wrapper is
        // reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.googlemapview", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs main's initializeProcessGlobals by reflection before this activity's globals and
        // create handler, which read _rp and _timerkart.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (googlemapview) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity. If that makes this one no longer current, no
		// resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (googlemapview) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection, so the menu is
        // rebuilt from items added during create.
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
		// The list is created on the first item. With no items, onCreateOptionsMenu returns false
		// and no menu appears.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action-bar home button by reflection only when an
            // activity_actionbarhomeclick sub exists. Any reflection failure is printed and
            // ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation entirely.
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
				        // setShowAsAction with 1 is called only for items flagged addToBar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item raises its event name, lower-cased with BA.cul, followed by _click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id is reported as activity_actionbarhomeclick; every other item goes to the
    // default handling.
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
	/**
	 * Carries the lower-cased event name so one listener class serves every menu item.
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
		return googlemapview.class;
	}
    /**
     * A hook returning true consumes the key. Otherwise the cached keypress sub, if present,
     * decides. A false return lets the platform handle the key.
     */
    private Boolean onKeyDownHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        else if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and up, the back key is reported as consumed at once and handled one
            // message later. The sub's answer then decides whether finish() runs.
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
		return false;
	}
	/**
	 * Raises activity_keypress either immediately through runDirectly or from the handler through
	 * run with kc.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on the back key finishes the activity,
			// and false on any other key returns it to the platform.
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        boolean res = onKeyDownHandler(keyCode, event);
        if (res == true)
            return true;
        else
		    return super.onKeyDown(keyCode, event);
	}
    /**
     * Same pattern as key-down, using activity_keyup and without the back-key special case.
     */
    private Boolean onKeyUpHandler(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        else if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
        return false;
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        boolean res = onKeyUpHandler(keyCode, event);
        if (res == true)
            return true;
        else
		    return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause while creation still waits for layout (no activity wrapper yet) or when
        // a newer instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised, but the activity is neither marked
        // paused nor dropped as current.
        if (!dontPause)
            BA.LogInfo("** Activity (googlemapview) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (googlemapview) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept so the next onCreate can finish this instance; an activity that is finishing is not
        // kept.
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
        	// Resume is posted rather than raised, so it runs after the platform's onResume has
        	// returned. The message checks that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly so a pending message does not keep a destroyed activity alive. It
     * raises activity_resume only when that instance is still mostCurrent.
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
            BA.LogInfo("** Activity (googlemapview) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the result with its data; the hook only sees the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	/**
	 * Raises the globals sub, which builds this instance's wrappers and arrays in _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// One activity_permissionresult event per requested permission. A grant result of 0 is
		// PackageManager.PERMISSION_GRANTED and is passed as true.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * A failure to find or run main's initializer is rethrown unchecked, which stops creation.
 */
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * Loads the layout, prepares each session's current lap and builds the table before the map
 * exists. _mapfragment1_ready does the map work later.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _s = 0;
choixsession._session_ _session = null;
choixsession._lap_ _lap = null;
// The layout's views are bound to this activity's view fields, such as _seekbar1 and
// _pnlparametre, from this call on.
mostCurrent._activity.LoadLayout("LayoutGoogleMapView",mostCurrent.activityBA);
// The seek bar stays disabled until _affichage_data_session has created every label the value
// handler writes to.
mostCurrent._seekbar1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._menu = "GoogleMapView";
mostCurrent._b1 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"position.png");
 // the white background of the marker icon becomes transparent
mostCurrent._b1 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._rsie.ReplaceColor((android.graphics.Bitmap)(mostCurrent._b1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Transparent))));
// Must be set before the table is built: _globals left it at 0, and _largeurdata divides by it.
_nbre_de_colonne = (int) (8);
// Translucent black behind the header row.
mostCurrent._pnlparametre.setColor((int) (0x67000000));
// Session rows go on the scroll view's inner panel so they can scroll; only the reference row sits
// outside it.
mostCurrent._paneldata = mostCurrent._scrollviewdata.getPanel();
// The process timer survives activity recreation, so it is initialized only once and merely
// disabled on later creations.
if (_timerkart.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_timerkart.Initialize(processBA,"TimerKart",(long) (100));
 };
_timerkart.setEnabled(anywheresoftware.b4a.keywords.Common.False);
{
final int step14 = 1;
// An empty session list gives a limit of -1, and the loop body never runs.
final int limit14 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_s = (int) (0) ;
for (;(step14 > 0 && _s <= limit14) || (step14 < 0 && _s >= limit14) ;_s = ((int)(0 + _s + step14))  ) {
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_s));
_lap = new choixsession._lap_();
// lap_en_cours is 1-based: lap 1 is element 0 of liste_des_tours_totals.
_lap = (choixsession._lap_)(_session.liste_des_tours_totals.Get(_session.lap_en_cours-1));
// The graph sample list is refilled from the time samples each time this screen opens. It is then
// passed with the session index to the distance and rate conversions in calcul_session_et_graphe.
_lap.echantillon_du_tour_graphe.Clear();
_lap.echantillon_du_tour_graphe.AddAll(_lap.echantillon_du_tour_time);
mostCurrent._calcul_session_et_graphe._conversion_distance_lap(mostCurrent.activityBA,_session,_lap,_s);
mostCurrent._calcul_session_et_graphe._adaptation_20_50hz(mostCurrent.activityBA,_session,_lap,_s);
// The maximum becomes the largest sample count minus 2 over all sessions. For example, laps of 402
// and 502 samples raise it to 400, then 500.
mostCurrent._seekbar1.setMax((int) (anywheresoftware.b4a.keywords.Common.Max(_lap.echantillon_du_tour_graphe.getSize()-2,mostCurrent._seekbar1.getMax())));
 }
};
// One step beyond the longest lap, so the bar can reach the final point through the else branch of
// _seekbar1_valuechanged. With 502 samples the maximum becomes 501.
mostCurrent._seekbar1.setMax((int) (mostCurrent._seekbar1.getMax()+1));
mostCurrent._seekbar1.setValue((int) (0));
// Only a toast is shown; creation continues whether or not Play Services is present.
if (mostCurrent._mapfragment1.IsGooglePlayServicesAvailable(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please install Google Play Services."),anywheresoftware.b4a.keywords.Common.True);
 };
// For example, a 1080-pixel-wide header panel gives 135-pixel columns.
_largeurdata = (int) ((mostCurrent._pnlparametre.getWidth()/(double)_nbre_de_colonne));
// Row height is 4% of the activity height.
_hauteurdata = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA);
// Headers first, then data rows; both use the column size just computed.
_affichage_label_entete();
_affichage_data_session();
// Shows a non-blocking message whose text and title come from codedivers' word table; creation
// does not wait for it.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (405))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
/**
 * The request is made in _mapfragment1_ready right after _gmap is fetched, so the map exists when
 * this runs. Only the fine-location answer switches the map's own-location layer.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if (_permission.equals(_rp.PERMISSION_ACCESS_FINE_LOCATION)) { 
mostCurrent._gmap.setMyLocationEnabled(_result);
 };
return "";
}
/**
 * Builds one row of 8 labels per session from scratch: earlier labels are removed and
 * _nbre_data_view restarts at 0.
 */
public static String  _affichage_data_session() throws Exception{
int _s = 0;
choixsession._session_ _session = null;
choixsession._lap_ _lap = null;
String[] _data_label_unique = null;
int _i = 0;
int _sec = 0;
int _cent = 0;
int _min = 0;
_nbre_data_view = (int) (0);
mostCurrent._paneldata.RemoveAllViews();
mostCurrent._panelentetedatareference.RemoveAllViews();
{
final int step6 = 1;
final int limit6 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_s = (int) (0) ;
for (;(step6 > 0 && _s <= limit6) || (step6 < 0 && _s >= limit6) ;_s = ((int)(0 + _s + step6))  ) {
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_s));
_lap = new choixsession._lap_();
_lap = (choixsession._lap_)(_session.liste_des_tours_totals.Get(_session.lap_en_cours-1));
_data_label_unique = new String[0];
// Row 1 of the graph samples supplies the first sensor values shown.
_data_label_unique = (String[])(_lap.echantillon_du_tour_graphe.Get((int) (1)));
{
final int step18 = 1;
final int limit18 = (int) (_nbre_de_colonne-1);
_i = (int) (0) ;
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
// Each label is initialized again, so every call puts new label objects at these indexes.
mostCurrent._lbldata[_nbre_data_view].Initialize(mostCurrent.activityBA,"");
mostCurrent._lbldata[_nbre_data_view].setTextSize((float) (mostCurrent._main._scale*14));
// Transparent background, with text in the session's colour.
mostCurrent._lbldata[_nbre_data_view].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._lbldata[_nbre_data_view].setTextColor(_session.couleur);
mostCurrent._lbldata[_nbre_data_view].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Column 0 holds the lap time, columns 1 to 5 the channels of courbe._canal_channel at index i-1,
// column 6 the elapsed time and column 7 the distance. The last two start at zero.
if (_i==0) { 
_sec = 0;
_cent = 0;
_min = 0;
 // lap time in hundredths: minutes'seconds''hundredths
_min = (int) ((_lap.temps_du_tour/(double)6000));
_sec = (int) ((_lap.temps_du_tour-_min*6000)/(double)100);
_cent = (int) (_lap.temps_du_tour%100);
mostCurrent._lbldata[_nbre_data_view].setText(BA.ObjectToCharSequence((" "+BA.NumberToString(_min)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_cent,(int) (2),(int) (1)))));
 }else if(_i<=5) { 
// A channel named "Nothing" leaves its column blank.
if ((mostCurrent._courbe._canal_channel[_i-1].intitule_canal).equals("Nothing") == false) { 
// channel[s] is this session's slot for the channel; its raw sample from row 1 is fetched, then
// formatted for display.
mostCurrent._lbldata[_nbre_data_view].setText(BA.ObjectToCharSequence((" "+mostCurrent._calcul_session_et_graphe._mise_en_forme_affichage_valeur_sensor(mostCurrent.activityBA,mostCurrent._courbe._canal_channel[_i-1].intitule_canal,mostCurrent._calcul_session_et_graphe._recuperation_echantillon(mostCurrent.activityBA,mostCurrent._courbe._canal_channel[_i-1].intitule_canal,mostCurrent._courbe._canal_channel[_i-1].channel[(int) (_s)],_data_label_unique,_session,(int) (_s),"Time")))));
 };
 }else if(_i==6) { 
mostCurrent._lbldata[_nbre_data_view].setText(BA.ObjectToCharSequence(("0'00''0")));
 }else if(_i==7) { 
mostCurrent._lbldata[_nbre_data_view].setText(BA.ObjectToCharSequence(("0")));
 };
 // the first session is the reference, shown in its own panel
if (_s==0) { 
// The reference row sits at y=0 of its own panel.
mostCurrent._panelentetedatareference.AddView((android.view.View)(mostCurrent._lbldata[_nbre_data_view].getObject()),(int) (_i*_largeurdata),(int) (0),_largeurdata,_hauteurdata);
 }else {
// Session s lands on row s-1 of the scroll panel, whose height grows to s rows. For example, s=3
// goes to y=2*h and the panel becomes 3*h tall.
mostCurrent._paneldata.AddView((android.view.View)(mostCurrent._lbldata[_nbre_data_view].getObject()),(int) (_i*_largeurdata),(int) (_hauteurdata*(_s-1)),_largeurdata,_hauteurdata);
mostCurrent._paneldata.setHeight((int) (_hauteurdata*(_s)));
 };
_nbre_data_view = (int) (_nbre_data_view+1);
 }
};
 }
};
// Every label the seek-bar handler reads now exists, so the bar can be used.
mostCurrent._seekbar1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the 8 header labels on pnlparametre using _largeurdata and _hauteurdata, which must
 * already be set.
 */
public static String  _affichage_label_entete() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_nbre_de_colonne-1);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
// Header labels are created once and reused, but they are added to the panel again on each call.
if (mostCurrent._lblentete[_i].IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblentete[_i].Initialize(mostCurrent.activityBA,"");
 };
mostCurrent._lblentete[_i].setTextSize((float) (mostCurrent._main._scale*14));
mostCurrent._lblentete[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
mostCurrent._lblentete[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblentete[_i].setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.CreateNew(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,anywheresoftware.b4a.keywords.Common.Typeface.STYLE_ITALIC)));
mostCurrent._lblentete[_i].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._lblentete[_i].setSingleLine(anywheresoftware.b4a.keywords.Common.False);
// Titles follow the data column order: columns 0, 6 and 7 come from codedivers' word table, and
// columns 1 to 5 use the user-edited channel names.
if (_i==0) { 
mostCurrent._lblentete[_i].setText(BA.ObjectToCharSequence((" "+mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (230))+"")));
 }else if(_i<=5) { 
mostCurrent._lblentete[_i].setText(BA.ObjectToCharSequence((" "+mostCurrent._courbe._canal_channel[_i-1].intitule_libelle_edite_par_client+"")));
 }else if(_i==6) { 
mostCurrent._lblentete[_i].setText(BA.ObjectToCharSequence((""+mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (471))+"")));
 }else if(_i==7) { 
mostCurrent._lblentete[_i].setText(BA.ObjectToCharSequence((""+mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (177))+"")));
 };
mostCurrent._pnlparametre.AddView((android.view.View)(mostCurrent._lblentete[_i].getObject()),(int) (_largeurdata*_i),(int) (0),_largeurdata,_hauteurdata);
 }
};
return "";
}
/**
 * Flips the visibility of each GPS session's polyline based on that polyline's own current state.
 */
public static String  _buttonligne_click() throws Exception{
int _s = 0;
choixsession._session_ _session = null;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_s = (int) (0) ;
for (;(step1 > 0 && _s <= limit1) || (step1 < 0 && _s >= limit1) ;_s = ((int)(0 + _s + step1))  ) {
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_s));
 // only sessions with a GPS channel have a track
if (_session.canallatitude>0) { 
if (mostCurrent._polyline[_s].getVisibile()) { 
mostCurrent._polyline[_s].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._polyline[_s].setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 }
};
return "";
}
/**
 * The timer state decides the toggle. The button image shows the next available action: pause
 * while playing, play while stopped.
 */
public static String  _buttonplay_click() throws Exception{
if (_timerkart.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_timerkart.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Play.png").getObject()));
 }else {
_timerkart.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonplay.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"pause.png").getObject()));
 };
return "";
}
public static String  _buttonretour_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Only reports the new state. _timerkart_tick reads the check box on each tick to decide whether
 * the camera follows.
 */
public static String  _checkboxcentrage_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (440))+" : ON"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (440))+" : OFF"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Fills each session's _marker_ with its colour and, for GPS sessions, its lap track. It must run
 * after activity_create has refilled echantillon_du_tour_graphe.
 */
public static String  _conversion_polaire() throws Exception{
int _s = 0;
choixsession._session_ _session = null;
choixsession._lap_ _lap = null;
int _i = 0;
String[] _s_ = null;
double _lati = 0;
double _longi = 0;
MapFragmentWrapper.LatLngWrapper _m = null;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_s = (int) (0) ;
for (;(step1 > 0 && _s <= limit1) || (step1 < 0 && _s >= limit1) ;_s = ((int)(0 + _s + step1))  ) {
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_s));
_lap = new choixsession._lap_();
_lap = (choixsession._lap_)(_session.liste_des_tours_totals.Get(_session.lap_en_cours-1));
// The slot is reset every time, so a session without a latitude channel ends with an empty track
// and cpt_ at 0.
mostCurrent._marker_session[_s].Initialize();
mostCurrent._marker_session[_s].position.Initialize();
mostCurrent._marker_session[_s].position.Clear();
mostCurrent._marker_session[_s].couleur = _session.couleur;
if (_session.canallatitude>0) { 
{
final int step18 = 1;
final int limit18 = (int) (_lap.echantillon_du_tour_graphe.getSize()-1);
// Starts at row 1, so track point k comes from sample row k+1 and the track holds one point fewer
// than the sample list.
_i = (int) (1) ;
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
_s_ = new String[0];
_s_ = (String[])(_lap.echantillon_du_tour_graphe.Get(_i));
 // coordinates are stored in millionths of a degree
_lati = (double) (Double.parseDouble(_s_[_session.canallatitude])/(double)1000000);
_longi = (double) (Double.parseDouble(_s_[_session.canallongitude])/(double)1000000);
_m = new MapFragmentWrapper.LatLngWrapper();
_m.Initialize(_lati,_longi);
mostCurrent._marker_session[_s].position.Add(_m.getObject());
 }
};
 };
 }
};
return "";
}
/**
 * Creates empty wrappers and fixed-size arrays for this instance. It runs before activity_create,
 * whose LoadLayout then attaches the layout's views.
 */
public static String  _globals() throws Exception{
mostCurrent._rsie = new RSImageEffects();
mostCurrent._gmap = new MapFragmentWrapper.GoogleMapWrapper();
mostCurrent._mapfragment1 = new MapFragmentWrapper();
mostCurrent._c = new MapFragmentWrapper.CameraPositionWrapper();
;
// 20 session slots for markers and polylines. Every slot gets an object so loops can touch any
// index without a null check.
mostCurrent._marker_session = new _marker_[(int) (20)];
{
int d0 = mostCurrent._marker_session.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._marker_session[i0] = new _marker_();
}
}
;
mostCurrent._polyline = new MapFragmentWrapper.PolylineWrapper[(int) (20)];
{
int d0 = mostCurrent._polyline.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._polyline[i0] = new MapFragmentWrapper.PolylineWrapper();
}
}
;
mostCurrent._buttonplay = new ButtonWrapper();
mostCurrent._buttonligne = new ButtonWrapper();
mostCurrent._seekbar1 = new SeekBarWrapper();
mostCurrent._lbldata = new LabelWrapper[(int) (100)];
{
int d0 = mostCurrent._lbldata.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbldata[i0] = new LabelWrapper();
}
}
;
// Zero here; activity_create sets the real column count.
_nbre_de_colonne = (int) (0);
mostCurrent._lblentete = new LabelWrapper[(int) (8)];
{
int d0 = mostCurrent._lblentete.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lblentete[i0] = new LabelWrapper();
}
}
;
mostCurrent._checkboxcentrage = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._panelentetedatareference = new PanelWrapper();
mostCurrent._pnlparametre = new PanelWrapper();
mostCurrent._scrollviewdata = new ScrollViewWrapper();
_largeurdata = (int) (0);
_hauteurdata = (int) (0);
_nbre_data_view = (int) (0);
mostCurrent._paneldata = new PanelWrapper();
mostCurrent._b1 = new CanvasWrapper.BitmapWrapper();
mostCurrent._buttonretour = new ButtonWrapper();
return "";
}
/**
 * Starts the map-ready coroutine. It runs until its Sleep and resumes 500 ms later from the
 * message queue.
 */
public static void  _mapfragment1_ready() throws Exception{
ResumableSub_MapFragment1_Ready rsub = new ResumableSub_MapFragment1_Ready(null);
rsub.resume(processBA, null);
}
/**
 * State machine: state 0 sets up the map and camera; states 1, 9, 3, 4, 6, 7 and 10 form the
 * per-session loop drawing tracks and start markers; state 8 sleeps; state 11 shows the controls;
 * -1 ends it.
 */
public static class ResumableSub_MapFragment1_Ready extends BA.ResumableSub {
/**
 * _mapfragment1_ready passes null. The parent.mostCurrent reads still work because mostCurrent is
 * a static field.
 */
public ResumableSub_MapFragment1_Ready(b4a.ALFANO_6.googlemapview parent) {
this.parent = parent;
}
b4a.ALFANO_6.googlemapview parent;
MapFragmentWrapper.LatLngWrapper _coordcamera = null;
int _s = 0;
choixsession._session_ _session = null;
MapFragmentWrapper.LatLngWrapper _coorddepart = null;
CanvasWrapper.BitmapWrapper _b2 = null;
int limit14;
int step14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// _gmap is usable only from here on; before this it is the empty wrapper from _globals.
parent.mostCurrent._gmap = parent.mostCurrent._mapfragment1.GetMap();
// Asks for fine location; the answer arrives in _activity_permissionresult.
_rp.CheckAndRequest(processBA,_rp.PERMISSION_ACCESS_FINE_LOCATION);
 // map type 3 (terrain), then 2 (satellite)
parent.mostCurrent._gmap.setMapType((int) (3));
parent.mostCurrent._gmap.setMapType((int) (2));
parent.mostCurrent._gmap.GetUiSettings().setCompassEnabled(anywheresoftware.b4a.keywords.Common.True);
// The own-location layer starts off and is switched on only by a granted permission.
parent.mostCurrent._gmap.GetUiSettings().setMyLocationButtonEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._gmap.setMyLocationEnabled(anywheresoftware.b4a.keywords.Common.False);
// Tracks must exist before the camera and polylines below read them.
_conversion_polaire();
 // session 0 may have no GPS: the camera starts on the first session that has a track
_s = (int) (0);
// The search stops at the last session even if it has no track, so the check below decides. For
// example, sessions with 0, 0 and 300 points select s=2.
while (_s < parent.mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1 && parent.mostCurrent._marker_session[_s].position.getSize()<2) { _s = (int) (_s+1); }
if (parent.mostCurrent._marker_session[_s].position.getSize()>1) { 
_coordcamera = new MapFragmentWrapper.LatLngWrapper();
_coordcamera.Initialize(0,0);
// The camera goes to the track's second point.
_coordcamera = (MapFragmentWrapper.LatLngWrapper) AbsObjectWrapper.ConvertToWrapper(new MapFragmentWrapper.LatLngWrapper(), (com.google.android.gms.maps.model.LatLng)(parent.mostCurrent._marker_session[_s].position.Get((int) (1))));
// Zoom 17 on that point.
parent.mostCurrent._c.Initialize2(_coordcamera.getLatitude(),_coordcamera.getLongitude(),(float) (17),(float) (0),(float) (45));
parent.mostCurrent._gmap.AnimateCamera(parent.mostCurrent._c.getObject());
 };
// break leaves the switch, and the while loop re-enters it at the new state.
if (true) break;

case 1:
//for
state = 8;
step14 = 1;
// Limit, step and index are fields, so the loop survives across state changes.
limit14 = (int) (parent.mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_s = (int) (0) ;
state = 9;
if (true) break;

case 3:
state = 4;
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(parent.mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_s));
if (true) break;

case 4:
//if
state = 7;
if (_session.canallatitude>0) { 
state = 6;
}if (true) break;

case 6:
state = 7;
// The polyline takes the colour stored in the marker slot, a width of 2 and the whole track.
parent.mostCurrent._polyline[_s] = parent.mostCurrent._gmap.AddPolyline();
parent.mostCurrent._polyline[_s].setColor(parent.mostCurrent._marker_session[_s].couleur);
parent.mostCurrent._polyline[_s].setWidth((float) (2));
parent.mostCurrent._polyline[_s].setPoints(parent.mostCurrent._marker_session[_s].position);
_coorddepart = new MapFragmentWrapper.LatLngWrapper();
_coorddepart.Initialize(0,0);
_coorddepart = (MapFragmentWrapper.LatLngWrapper) AbsObjectWrapper.ConvertToWrapper(new MapFragmentWrapper.LatLngWrapper(), (com.google.android.gms.maps.model.LatLng)(parent.mostCurrent._marker_session[_s].position.Get((int) (0))));
_b2 = new CanvasWrapper.BitmapWrapper();
// Black pixels of the template icon take the session colour, so each session's marker can be told
// apart.
_b2 = (CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(parent.mostCurrent._rsie.ReplaceColor((android.graphics.Bitmap)(parent.mostCurrent._b1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,_session.couleur))));
// Start marker at track point 0, titled with the lap number. It is stored in m so the seek bar and
// timer can remove it.
parent.mostCurrent._marker_session[_s].m = parent.mostCurrent._gmap.AddMarker3(_coorddepart.getLatitude(),_coorddepart.getLongitude(),"lap "+BA.NumberToString(_session.lap_en_cours),_b2.getObject());
 if (true) break;

case 7:
state = 10;
;
 if (true) break;

case 8:
state = -1;
;
// Sleep schedules the resume; the method returns and continues at state 11 500 ms later.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (500));
this.state = 11;
return;
case 11:
this.state = -1;
;
// Controls appear only after every track and start marker is on the map.
parent.mostCurrent._buttonplay.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._buttonligne.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._checkboxcentrage.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._buttonretour.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 9:
state = 8;
// Loop test: while s is in range, state 3 runs the body; otherwise state 8 ends the loop.
if ((step14 > 0 && _s <= limit14) || (step14 < 0 && _s >= limit14)) this.state = 3;
if (true) break;

case 10:
state = 9;
_s = ((int)(0 + _s + step14));
if (true) break;
            }
        }
    }
}
/**
 * Runs once per process: the permission helper and playback timer are shared by every instance.
 */
public static String  _process_globals() throws Exception{
_rp = new RuntimePermissions();
_timerkart = new Timer();
return "";
}
/**
 * Writes session s's row for its marker index cpt_; column 0, the lap time, is left unchanged.
 */
public static String  _rafraichissement_affichage_echantillon(choixsession._session_ _session,choixsession._lap_ _lap,int _s) throws Exception{
int _i = 0;
String[] _data_label_unique = null;
int _n = 0;
int _min = 0;
int _sec = 0;
int _cent = 0;
float _distance = 0;
String _unite = "";
{
final int step3 = 1;
final int limit3 = (int) (_nbre_de_colonne-1);
_i = 0 ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
// courbe._echantillon_en_cours is shared with other modules and is overwritten with this session's
// index.
mostCurrent._courbe._echantillon_en_cours = mostCurrent._marker_session[_s].cpt_;
_data_label_unique = new String[0];
// Row cpt_ of the graph samples supplies columns 1 to 5.
_data_label_unique = (String[])(_lap.echantillon_du_tour_graphe.Get(mostCurrent._courbe._echantillon_en_cours));
// The label index matches the order in which _affichage_data_session placed the labels; an
// uninitialized label is only logged.
if (mostCurrent._lbldata[(int) (_nbre_de_colonne*_s+_i)].IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650397245","error lblData IsInitialized",0);
 }else {
if (_i != 0) { 
if (_i<=5) { 
// Channel values are written only once the marker has moved past index 0.
if ((mostCurrent._courbe._canal_channel[_i-1].intitule_canal).equals("Nothing") == false && mostCurrent._marker_session[_s].cpt_>0) { 
mostCurrent._lbldata[(int) (_nbre_de_colonne*_s+_i)].setText(BA.ObjectToCharSequence((" "+mostCurrent._calcul_session_et_graphe._mise_en_forme_affichage_valeur_sensor(mostCurrent.activityBA,mostCurrent._courbe._canal_channel[_i-1].intitule_canal,mostCurrent._calcul_session_et_graphe._recuperation_echantillon(mostCurrent.activityBA,mostCurrent._courbe._canal_channel[_i-1].intitule_canal,mostCurrent._courbe._canal_channel[_i-1].channel[(int) (_s)],_data_label_unique,_session,(int) (_s),"Time")))));
 };
 }else if(_i==6) { 
 // elapsed time in hundredths, from the sample index and the sampling rate
_n = (int) (mostCurrent._courbe._echantillon_en_cours*10);
// For example, sample 300 with a scale factor of 2 gives 3000/2 = 1500 hundredths, shown as
// 0'15''00. The value is capped at the lap time.
_n = (int) (_n/(double)mostCurrent._choixsession._transformation_echelle_10_20_50hz);
anywheresoftware.b4a.keywords.Common.LogImpl("650397211","Courbe.echantillon_en_cours : "+BA.NumberToString(mostCurrent._courbe._echantillon_en_cours),0);
anywheresoftware.b4a.keywords.Common.LogImpl("650397212",BA.NumberToString(_n),0);
if (_n>_lap.temps_du_tour) { 
_n = _lap.temps_du_tour;}
;
_sec = 0;
_cent = 0;
_min = 0;
_min = (int) (_n/(double)6000);
_sec = (int) ((_n-_min*6000)/(double)100);
_cent = (int) (_n%100);
mostCurrent._lbldata[(int) (_nbre_de_colonne*_s+_i)].setText(BA.ObjectToCharSequence((" "+BA.NumberToString(_min)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_cent,(int) (2),(int) (1)))));
 }else if(_i==7) { 
// Distance channel of session s at the same index, taken as an absolute value.
_distance = (float) (anywheresoftware.b4a.keywords.Common.Abs(mostCurrent._courbe._canal_distance[_s].echantillon_graphe[mostCurrent._courbe._echantillon_en_cours]));
 // distance in feet when the imperial unit is selected
if (mostCurrent._main._configuration.Unit_kmh_mph == 1) { 
_unite = " f";
// Metres to feet; for example, 100 m is shown as 328.1 f.
_distance = (float) (_distance*3.2808399);
 }else {
_unite = " m";
 };
mostCurrent._lbldata[(int) (_nbre_de_colonne*_s+_i)].setText(BA.ObjectToCharSequence((anywheresoftware.b4a.keywords.Common.NumberFormat(_distance,(int) (1),(int) (1))+_unite)));
 };
 };
 };
 }
};
return "";
}
/**
 * Used once the marker reaches the end of the lap: column 6 gets the full lap time and column 7
 * the distance at the last sample. The loop starts at column 5, which is left unchanged.
 */
public static String  _rafraichissement_affichage_temps_tour(choixsession._session_ _session,choixsession._lap_ _lap,int _s) throws Exception{
int _i = 0;
int _min = 0;
int _sec = 0;
int _cent = 0;
float _distance = 0;
String _unite = "";
{
final int step3 = 1;
final int limit3 = (int) (_nbre_de_colonne-1);
_i = 5 ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
mostCurrent._courbe._echantillon_en_cours = mostCurrent._marker_session[_s].cpt_;
if (mostCurrent._lbldata[(int) (_nbre_de_colonne*_s+_i)].IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("650462762","error lblData IsInitialized",0);
 }else {
if (_i==6) { 
_sec = 0;
_cent = 0;
_min = 0;
_min = (int) (_lap.temps_du_tour/(double)6000);
_sec = (int) ((_lap.temps_du_tour-_min*6000)/(double)100);
_cent = (int) (_lap.temps_du_tour%100);
mostCurrent._lbldata[(int) (_nbre_de_colonne*_s+_i)].setText(BA.ObjectToCharSequence((" "+BA.NumberToString(_min)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_cent,(int) (2),(int) (1)))));
 }else if(_i==7) { 
// The last sample index is the sample count minus 1.
_distance = (float) (anywheresoftware.b4a.keywords.Common.Abs(mostCurrent._courbe._canal_distance[_s].echantillon_graphe[(int) (_lap.echantillon_du_tour_graphe.getSize()-1)]));
if (mostCurrent._main._configuration.Unit_kmh_mph == 1) { 
_unite = " f";
_distance = (float) (_distance*3.2808399);
 }else {
_unite = " m";
 };
mostCurrent._lbldata[(int) (_nbre_de_colonne*_s+_i)].setText(BA.ObjectToCharSequence((anywheresoftware.b4a.keywords.Common.NumberFormat(_distance,(int) (1),(int) (1))+_unite)));
 };
 };
 }
};
return "";
}
/**
 * Moves every GPS session's marker to the bar's value. Changes made in code, such as from
 * _timerkart_tick, arrive with userchanged false and are ignored.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
int _s = 0;
choixsession._session_ _session = null;
choixsession._lap_ _lap = null;
MapFragmentWrapper.LatLngWrapper _coordcamera = null;
CanvasWrapper.BitmapWrapper _b2 = null;
if (_userchanged==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_s = 0 ;
for (;(step3 > 0 && _s <= limit3) || (step3 < 0 && _s >= limit3) ;_s = ((int)(0 + _s + step3))  ) {
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_s));
_lap = new choixsession._lap_();
_lap = (choixsession._lap_)(_session.liste_des_tours_totals.Get(_session.lap_en_cours-1));
if (_session.canallatitude>0) { 
// The old marker is removed before a new one is added, so each session shows one marker at a time.
if (mostCurrent._marker_session[_s].m.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._marker_session[_s].m.Remove();
 };
// Values in range become cpt_. With 502 samples, 0 to 500 are in range, and 501 (the bar's extra
// step) takes the else branch.
if (_value < _lap.echantillon_du_tour_graphe.getSize()-1 && _value>=0) { 
mostCurrent._marker_session[_s].cpt_ = _value;
_rafraichissement_affichage_echantillon(_session,_lap,_s);
_coordcamera = new MapFragmentWrapper.LatLngWrapper();
_coordcamera.Initialize(0,0);
_coordcamera = (MapFragmentWrapper.LatLngWrapper) AbsObjectWrapper.ConvertToWrapper(new MapFragmentWrapper.LatLngWrapper(), (com.google.android.gms.maps.model.LatLng)(mostCurrent._marker_session[_s].position.Get(mostCurrent._marker_session[_s].cpt_)));
 }else {
 // past the end of the lap: marker on the last point, full lap time shown
_coordcamera = new MapFragmentWrapper.LatLngWrapper();
_coordcamera.Initialize(0,0);
// Track point size-2 is the last one, because the track holds one point fewer than the sample
// list.
_coordcamera = (MapFragmentWrapper.LatLngWrapper) AbsObjectWrapper.ConvertToWrapper(new MapFragmentWrapper.LatLngWrapper(), (com.google.android.gms.maps.model.LatLng)(mostCurrent._marker_session[_s].position.Get((int) (_lap.echantillon_du_tour_graphe.getSize()-2))));
_rafraichissement_affichage_temps_tour(_session,_lap,_s);
 };
_b2 = new CanvasWrapper.BitmapWrapper();
_b2 = (CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._rsie.ReplaceColor((android.graphics.Bitmap)(mostCurrent._b1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,_session.couleur))));
mostCurrent._marker_session[_s].m = mostCurrent._gmap.AddMarker3(_coordcamera.getLatitude(),_coordcamera.getLongitude(),"lap "+BA.NumberToString(_session.lap_en_cours),_b2.getObject());
 };
 }
};
 };
return "";
}
/**
 * Each 100 ms tick advances every GPS session by one point until its lap ends, then shows its
 * final time and distance. Sessions with shorter laps finish on earlier ticks.
 */
public static String  _timerkart_tick() throws Exception{
int _a = 0;
int _s = 0;
choixsession._session_ _session = null;
choixsession._lap_ _lap = null;
MapFragmentWrapper.LatLngWrapper _coordcamera = null;
CanvasWrapper.BitmapWrapper _b2 = null;
// Collects the largest cpt_, so the seek bar follows the longest-running session.
_a = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_s = 0 ;
for (;(step5 > 0 && _s <= limit5) || (step5 < 0 && _s >= limit5) ;_s = ((int)(0 + _s + step5))  ) {
_session = new choixsession._session_();
_session.Initialize();
_session = (choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_s));
_lap = new choixsession._lap_();
_lap = (choixsession._lap_)(_session.liste_des_tours_totals.Get(_session.lap_en_cours-1));
if (_session.canallatitude>0) { 
// cpt_ stops at size-2, the last track index. With 502 samples the marker moves 500 times from
// point 0.
if (mostCurrent._marker_session[_s].cpt_<_lap.echantillon_du_tour_graphe.getSize()-2) {
if (mostCurrent._marker_session[_s].cpt_>=0) { 
mostCurrent._marker_session[_s].m.Remove();
 };
// The index advances before the lookup, so the first tick moves the marker from point 0 to point
// 1.
mostCurrent._marker_session[_s].cpt_ = (int) (mostCurrent._marker_session[_s].cpt_+1);
_coordcamera = new MapFragmentWrapper.LatLngWrapper();
_coordcamera.Initialize(0,0);
_coordcamera = (MapFragmentWrapper.LatLngWrapper) AbsObjectWrapper.ConvertToWrapper(new MapFragmentWrapper.LatLngWrapper(), (com.google.android.gms.maps.model.LatLng)(mostCurrent._marker_session[_s].position.Get(mostCurrent._marker_session[_s].cpt_)));
_b2 = new CanvasWrapper.BitmapWrapper();
_b2 = (CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(mostCurrent._rsie.ReplaceColor((android.graphics.Bitmap)(mostCurrent._b1.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Black,_session.couleur))));
mostCurrent._marker_session[_s].m = mostCurrent._gmap.AddMarker3(_coordcamera.getLatitude(),_coordcamera.getLongitude(),"lap "+BA.NumberToString(_session.lap_en_cours),_b2.getObject());
 // the camera follows the first session only
if (mostCurrent._checkboxcentrage.getChecked()==anywheresoftware.b4a.keywords.Common.True && _s==0) { 
// Zoom 18 while following, one step closer than the initial view.
mostCurrent._c.Initialize2(_coordcamera.getLatitude(),_coordcamera.getLongitude(),(float) (18),(float) (0),(float) (45));
mostCurrent._gmap.AnimateCamera(mostCurrent._c.getObject());
 };
_rafraichissement_affichage_echantillon(_session,_lap,_s);
anywheresoftware.b4a.keywords.Common.LogImpl("649938471",("echantillon_en_cours: "+BA.NumberToString(mostCurrent._courbe._echantillon_en_cours)),0);
 }else {
// Lap finished for this session: the final time and distance are written again on every tick.
_rafraichissement_affichage_temps_tour(_session,_lap,_s);
 };
if (mostCurrent._marker_session[_s].cpt_>_a) { 
_a = mostCurrent._marker_session[_s].cpt_;
 };
 };
 }
};
// Updates the bar in code, so _seekbar1_valuechanged receives userchanged false and does not move
// the markers a second time.
mostCurrent._seekbar1.setValue(_a);
return "";
}
}
