/*
 * Shows a min/max table for the laps being analysed and a track view tied to it. For each session
 * in choixsession's analysis list, the current lap's samples within the Value_Start..Value_end
 * window are scanned per channel, and a Min row and a Max row are added to a grid with a fixed
 * header and a fixed bottom row. Tapping a value cell draws that lap's GPS track and marks the
 * sample holding the value. The bottom row is then refilled with every channel's reading at that
 * sample. Android lifecycle callbacks are forwarded to the BA runtime, which runs the
 * underscore-prefixed static subs by event name. Those subs share state through static fields and
 * through the view fields reached via mostCurrent. Globals must run before activity_create, and
 * the header is built before any data row.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Static subs work on whichever instance mostCurrent points to, so view fields are only valid
 * while an instance is current.
 */
public class minmax extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * sub dereferences it, so those subs must not run while it is null.
	 */
	public static minmax mostCurrent;
	/**
	 * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
	 * so at most one table screen stays alive.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves mostCurrent set and the process BA
	 * unpaused.
	 */
	public static boolean dontPause;
    /**
     * Set by WaitForLayout once the layout has a real size. It stops a later poll from running
     * afterFirstLayout a second time for the same creation.
     */
    static boolean afterFirstLayout;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused afterwards. Event dispatch, hooks
	 * and resumable subs all go through it.
	 */
	public static BA processBA;
    /**
     * Built in afterFirstLayout, so it is still null while creation waits for layout. onResume
     * relies on that null to skip its resume message.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on the first addMenuItem call. When it is null, onCreateOptionsMenu returns false
     * and shows no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Passed to activity_create as FirstTime and cleared right after, so it is true only for the
     * first creation in the process.
     */
    static boolean isFirst = true;
    
public anywheresoftware.b4a.keywords.Common __c = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv2ddata = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv2dentete = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _sv2dpointfixe = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltableentete = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltabledata = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltablefixe = null;
/**
 * Lower bound of the sample window. activity_create raises it to at least 1, and
 * creation_tableau_minmax and Affichage_circuit both read it.
 */
public static int _value_start = 0;
/**
 * Upper bound of the sample window. It is clamped to the lap's last sample index when the table is
 * built, and it bounds the white section of the drawn track.
 */
public static int _value_end = 0;
/**
 * Count of channel titles. The grid has one more column than this, because column 0 holds the row
 * label.
 */
public static int _numberofcolumns = 0;
public static int _rowheight = 0;
public static int _columnwidth = 0;
/**
 * Index of the next data row. It is reset to 0 before the table is built, and each AddRow call
 * advances it by one.
 */
public static int _ligne_en_cours = 0;
/**
 * The last tapped cell, kept so its white highlight can be cleared on the next tap.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper _view_precedante = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonaide = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelminmax = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltrace = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelminmax = null;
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
public b4a.ALFANO_6.maps _maps = null;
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
 * Record stored in each value cell's tag. It carries the session, channel title, truncated value
 * and session index that a tap needs to draw the track.
 */
public static class _minmax_ {
public boolean IsInitialized;
public choixsession._session_ session;
public int value;
public String intitule_canal;
public int num;
/**
 * Gives each field an empty starting value, including a fresh session object that AddRow then
 * replaces.
 */
public void Initialize() {
IsInitialized = true;
session = new choixsession._session_();
value = 0;
intitule_canal = "";
num = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

/**
 * Cached result of the activity_keypress lookup. It stays null until the first key press, then
 * holds the answer.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
/**
 * On the first creation in the process this builds processBA and sets the device scale. On later
 * creations it finishes a still-paused earlier instance instead. It then applies the window flags,
 * sets an empty BALayout, and defers all B4A-side setup until that layout has been measured.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {

super.onCreate(savedInstanceState);
mostCurrent = this;
if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.minmax");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    
}
else if (previousOne != null) {
	Activity p = previousOne.get();
	if (p != null && p != this) {
        BA.LogInfo("Killing previous instance (minmax).");
		p.finish();
	}
}
// The process stays marked as paused until afterFirstLayout raises the resume event.
processBA.setActivityPaused(true);
processBA.runHook("oncreate", this, null);
// Title removal has to be requested before setContentView, which is why it comes first.
if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
if (fullScreen) {
   	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
   			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
    }
        // Drops the reference to any earlier activity BA, so nothing reaches the old instance
        // before afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The 5 ms layout poll is posted from here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Once a size exists, it pins the
	 * layout params to the measured size and calls afterFirstLayout exactly once.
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
			// Fixing the params to the measured size keeps later layout passes from changing the
			// dimensions that activity_create reads.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs in this order: build activityBA and the activity wrapper, initialize process globals,
	 * run Globals to create fresh view wrappers, raise activity_create with isFirst, then resume.
	 * Skipping Globals would leave activity_create working with the previous instance's wrappers.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.minmax");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this creation will add.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: raises SHELL on the first creation and CREATE on every creation,
        // then rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.minmax", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (minmax) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The second check skips resume if another instance became current while activity_create
		// ran.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (minmax) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt after activity_create may have added items. The
        // call goes through reflection and only on API 11 or newer.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

	/**
	 * Items are only collected here. Android menu items are created from them later in
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null) {
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		}
		menuItems.add(item);
	}
	/**
	 * A hook returning true takes over the menu entirely. Otherwise, each collected item becomes a
	 * menu entry whose click raises the item's lowercased event name plus "_click".
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
			    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
			        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
			}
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
				        // Applied only to items flagged addToBar, so they appear in the action
				        // bar.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The home button raises activity_actionbarhomeclick and consumes the selection. Any other item
  * goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
 /**
  * Only forwards the start to the runtime hook; no B4A event is raised.
  */
 protected void onStart() {
    super.onStart();
    
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    
    processBA.runHook("onstop", this, null);
}
    /**
     * The event is raised only when the activity_windowfocuschanged sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item, holding the lowercased event name. The item's title is passed as
	 * the event sender.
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
		return minmax.class;
	}
	/**
	 * A hook can consume the key first. When activity_keypress exists, BACK on API 18 or newer is
	 * consumed at once and handled on a later handler pass, while other keys are handled
	 * immediately. When the sub is missing, every key goes to the default handling.
	 */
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
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
						}
		}
		return super.onKeyDown(keyCode, event);
	}
    /**
     * runDirectly raises activity_keypress. A null or true result consumes the key, and a false
     * result for BACK finishes the activity. A false result for any other key returns false, so
     * onKeyDown falls back to the default handling.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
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
	 * Like onKeyDown but without deferral. A null or true result from activity_keyup consumes the
	 * key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Object res = processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || (Boolean)res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Storing the intent makes later getIntent calls return the newest one.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early when creation never reached afterFirstLayout or when another instance is
     * current. Open message boxes are dismissed before activity_pause is raised, and the instance
     * is remembered for the next onCreate unless it is finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (minmax) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
            
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        else {
            BA.LogInfo("** Activity (minmax) Pause event (activity is not paused). **");
            if (mostCurrent != null)
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        }
            if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne stops the next onCreate from trying to finish a destroyed instance.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Becomes current at once. The resume event is posted only when activityBA exists, because
     * during creation afterFirstLayout raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
			BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and drops the resume if another instance became current before the
     * message ran.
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
            BA.LogInfo("** Activity (minmax) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Passes the result to the runtime first, then runs the hook with the request and result
	 * codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs the _globals sub, which replaces every view wrapper with an
	 * uninitialized one.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission. A grant result of 0, the platform's
     * granted value, is passed as true.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Runs the process-globals initializer of the package's main class by reflection. Any failure is
 * rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the layout, then stacks three 2D scroll views inside PanelMinMax, all as wide as
// LabelFlecheHaut: the header just below that label, the data area below the header, and the fixed
// row directly above LabelFlecheBas. The data area's height is the panel height minus both arrow
// labels and two rows; with a 600 px panel, 40 px labels and 35 px rows that gives 600-40-40-35-35
// = 450 px. The title texts are looked up in codedivers' word table, and creation_tableau_minmax
// fills the table last.
mostCurrent._activity.LoadLayout("LayoutAnalyseMinMax",mostCurrent.activityBA);
 //BA.debugLine="LabelTitre.TextSize=20 * Scale";
mostCurrent._labeltitre.setTextSize((float) (20*mostCurrent._main._scale));
 //BA.debugLine="LabelTitre.Text=WordAndroidCSV(514) & \" / \" & Wo";
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (514))+" / "+mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (513))));
 //BA.debugLine="LabelMinMax.Text=WordAndroidCSV(447)";
mostCurrent._labelminmax.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (447))));
 //BA.debugLine="If Value_Start <1 Then Value_Start=1";
if (_value_start<1) { 
// Sample loops elsewhere start at index 1, so a window starting at 0 is raised to 1.
_value_start = (int) (1);};
 //BA.debugLine="RowHeight = 35dip";
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35));
 //BA.debugLine="sv2dEntete.Initialize(Me,0,0,\"sv2dEntete\")";
mostCurrent._sv2dentete.Initialize(mostCurrent.activityBA,0,0,"sv2dEntete");
 //BA.debugLine="PanelTableEntete.Initialize(Me,0)";
mostCurrent._paneltableentete.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
 //BA.debugLine="sv2dEntete.panel.AddView(PanelTableEntete,0,0,Lab";
mostCurrent._sv2dentete.getPanel().AddView((android.view.View)(mostCurrent._paneltableentete.getObject()),(int) (0),(int) (0),mostCurrent._labelflechehaut.getWidth(),_rowheight);
 //BA.debugLine="PanelMinMax.AddView(sv2dEntete,0,LabelFlecheHaut.";
mostCurrent._panelminmax.AddView((android.view.View)(mostCurrent._sv2dentete.getObject()),(int) (0),mostCurrent._labelflechehaut.getHeight(),mostCurrent._labelflechehaut.getWidth(),_rowheight);
 //BA.debugLine="sv2dEntete.ScrollbarsVisibility(False,False)";
mostCurrent._sv2dentete.ScrollbarsVisibility(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="sv2dData.Initialize(Me,0,0,\"sv2dData\")";
mostCurrent._sv2ddata.Initialize(mostCurrent.activityBA,0,0,"sv2dData");
 //BA.debugLine="PanelTableData.Initialize(Me,0)";
mostCurrent._paneltabledata.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
 //BA.debugLine="sv2dData.panel.AddView(PanelTableData,0,0,LabelFl";
mostCurrent._sv2ddata.getPanel().AddView((android.view.View)(mostCurrent._paneltabledata.getObject()),(int) (0),(int) (0),mostCurrent._labelflechehaut.getWidth(),(int) (mostCurrent._paneltrace.getHeight()-_rowheight));
 //BA.debugLine="PanelMinMax.AddView(sv2dData,0,RowHeight+LabelFle";
mostCurrent._panelminmax.AddView((android.view.View)(mostCurrent._sv2ddata.getObject()),(int) (0),(int) (_rowheight+mostCurrent._labelflechehaut.getHeight()),mostCurrent._labelflechehaut.getWidth(),(int) (mostCurrent._panelminmax.getHeight()-mostCurrent._labelflechehaut.getHeight()-mostCurrent._labelflechehaut.getHeight()-_rowheight-_rowheight));
 //BA.debugLine="sv2dPointFixe.Initialize(Me,0,0,\"sv2dpointfixe\")";
mostCurrent._sv2dpointfixe.Initialize(mostCurrent.activityBA,0,0,"sv2dpointfixe");
 //BA.debugLine="PanelTableFixe.Initialize(Me,0)";
mostCurrent._paneltablefixe.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
 //BA.debugLine="sv2dPointFixe.panel.AddView(PanelTableFixe,0,0,La";
mostCurrent._sv2dpointfixe.getPanel().AddView((android.view.View)(mostCurrent._paneltablefixe.getObject()),(int) (0),(int) (0),mostCurrent._labelflechehaut.getWidth(),_rowheight);
 //BA.debugLine="PanelMinMax.AddView(sv2dPointFixe,0,LabelFlecheBa";
mostCurrent._panelminmax.AddView((android.view.View)(mostCurrent._sv2dpointfixe.getObject()),(int) (0),(int) (mostCurrent._labelflechebas.getTop()-_rowheight),mostCurrent._labelflechehaut.getWidth(),_rowheight);
 //BA.debugLine="sv2dPointFixe.ScrollbarsVisibility(False,False)";
mostCurrent._sv2dpointfixe.ScrollbarsVisibility(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Creation_tableau_minmax";
_creation_tableau_minmax();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Does nothing, so pausing leaves the table and any drawn track as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Does nothing; the table is built only in activity_create.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLine="Sub Activity_Resume";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Appends one row at LigneEnCours. Cell 0 reads "Lap N Min" or "Lap N Max", using the lap number
 * at the session's 1-based lap_en_cours. Cells 1..NumberOfColumns show item(i-1) through
 * Formatation_Minmax, or stay blank and disabled when the value still equals the 9999999999 or 0
 * start value; a genuine 0 reading therefore also shows blank. Every value cell raises cell_click
 * and carries a _minmax_ tag. item must hold at least NumberOfColumns entries, and the data panel
 * grows one RowHeight per call, so three sessions give six rows.
 */
public static String  _addrow(String[] _item,String _minmax,b4a.ALFANO_6.choixsession._session_ _sessionencours,int _num) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_minmax_ _mm = null;
 //BA.debugLine="Sub AddRow(item() As String,minmax As String,Sessi";
 //BA.debugLine="For i=0 To NumberOfColumns";
{
final int step3 = 1;
final int limit3 = _numberofcolumns;
// The bound is inclusive, so NumberOfColumns+1 cells are created, one per channel plus the label.
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
 //BA.debugLine="Dim L As Label";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="If i=0 Then";
if (_i==0) { 
 //BA.debugLine="L.Initialize(\"\")";
_l.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="L.Gravity=Bit.Or(Gravity.LEFT,Gravity.CENTER_VE";
_l.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 //BA.debugLine="L.TextSize=14* Scale";
_l.setTextSize((float) (14*mostCurrent._main._scale));
 //BA.debugLine="L.TextColor=SessionEnCours.Couleur";
_l.setTextColor(_sessionencours.couleur);
 //BA.debugLine="L.Text=\"Lap \"&SessionEnCours.Liste_des_Tours_To";
_l.setText(BA.ObjectToCharSequence("Lap "+BA.NumberToString(((b4a.ALFANO_6.choixsession._lap_)_sessionencours.liste_des_tours_totals.Get((int) (_sessionencours.lap_en_cours-1))).numero_du_tour)+" "+_minmax));
 }else {
 //BA.debugLine="L.Initialize(\"cell\")";
_l.Initialize(mostCurrent.activityBA,"cell");
 //BA.debugLine="L.Gravity=Gravity.CENTER";
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="L.TextSize=16 * Scale";
_l.setTextSize((float) (16*mostCurrent._main._scale));
 //BA.debugLine="L.TextColor=SessionEnCours.Couleur";
_l.setTextColor(_sessionencours.couleur);
 //BA.debugLine="If item(i-1)<>(9999999999) And item(i-1)<>(0)";
if ((_item[(int) (_i-1)]).equals(BA.NumberToString(9999999999L)) == false && (_item[(int) (_i-1)]).equals(BA.NumberToString(0)) == false) { 
 //BA.debugLine="L.Text= Formation_Minmax(Courbe.Titre_Sensor_Co";
_l.setText(BA.ObjectToCharSequence(_formatation_minmax(BA.ObjectToString(mostCurrent._courbe._titre_sensor_complet.Get((int) (_i-1))),(double)(Double.parseDouble(_item[(int) (_i-1)])))));
 }else {
 //BA.debugLine="L.Text=\"\"";
_l.setText(BA.ObjectToCharSequence(""));
 //BA.debugLine="L.Enabled=False";
_l.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLine="Dim MM As MinMax";
_mm = new _minmax_();
 //BA.debugLine="MM.Initialize";
_mm.Initialize();
 //BA.debugLine="MM.Session=SessionEnCours";
_mm.session = _sessionencours;
 //BA.debugLine="MM.Intitule_Canal=Courbe.Titre_Sensor_Complet.G";
_mm.intitule_canal = BA.ObjectToString(mostCurrent._courbe._titre_sensor_complet.Get((int) (_i-1)));
 //BA.debugLine="MM.Value=item(i-1)";
_mm.value = (int) (Double.parseDouble(_item[(int) (_i-1)]));
 //BA.debugLine="MM.num=Num";
_mm.num = _num;
 //BA.debugLine="L.Tag=MM";
_l.setTag((Object)(_mm));
 };
 //BA.debugLine="PanelTableData.AddView(L,i*ColumnWidth, LigneEn";
mostCurrent._paneltabledata.AddView((android.view.View)(_l.getObject()),(int) (_i*_columnwidth),(int) (_ligne_en_cours*_rowheight),_columnwidth,_rowheight);
 }
};
 //BA.debugLine="LigneEnCours=LigneEnCours+1";
_ligne_en_cours = (int) (_ligne_en_cours+1);
 //BA.debugLine="PanelTableData.Height=LigneEnCours*RowHeight";
mostCurrent._paneltabledata.setHeight((int) (_ligne_en_cours*_rowheight));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Finds the tapped channel's column in the session's own title list, defaulting to 0 when the
 * title is absent. It then reads the session's current lap and clears PanelTrace. A first pass
 * stores every sample's latitude and longitude, tracks their bounds, and remembers the last sample
 * whose truncated channel value equals MM.Value. When the session has a latitude channel above 0,
 * a second pass draws the track. The fixed bottom row is refreshed either way.
 */
public static String  _affichage_circuit(_minmax_ _mm) throws Exception{
int _num_canal_for_value = 0;
int _i = 0;
int _num_sample_of_value = 0;
b4a.ALFANO_6.choixsession._lap_ _tr;
float _hauteur = 0f;
float _largeur = 0f;
int _increment = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _tracecircuit_canvas = null;
int[] _longitude = null;
int[] _latitude = null;
float _ratio_x = 0f;
float _ratio_y = 0f;
int _min_latitude = 0;
int _max_latitude = 0;
int _min_longitude = 0;
int _max_longitude = 0;
String[] _item = null;
String[] _line = null;
int _start_x = 0;
int _start_y = 0;
int _stop_x = 0;
int _stop_y = 0;
 //BA.debugLine="Sub Affichage_circuit(MM As MinMax)";
 //BA.debugLine="Dim Num_Canal_For_Value As Int";
_num_canal_for_value = 0;
 //BA.debugLine="For i=0 To MM.Session.Titre_Sensor.Size-1";
{
final int step4 = 1;
final int limit4 = (int) (_mm.session.titre_sensor.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
 //BA.debugLine="If MM.Session.Titre_Sensor.Get(i)=MM.Intitule_C";
if ((_mm.session.titre_sensor.Get(_i)).equals((Object)(_mm.intitule_canal))) { 
 //BA.debugLine="Num_Canal_For_Value=i";
_num_canal_for_value = _i;
 //BA.debugLine="Exit";
if (true) break;
 };
 }
};
 //BA.debugLine="Dim Num_Sample_Of_Value As Int";
_num_sample_of_value = 0;
 //BA.debugLine="Dim TR As Lap_";
_tr = new b4a.ALFANO_6.choixsession._lap_();
 //BA.debugLine="TR.Initialize";
_tr.Initialize();
 //BA.debugLine="TR=MM.Session.Liste_des_Tours_Totals.Get(MM.Sess";
_tr = (b4a.ALFANO_6.choixsession._lap_)(_mm.session.liste_des_tours_totals.Get((int) (_mm.session.lap_en_cours-1)));
 //BA.debugLine="Dim Hauteur As Float, Largeur As Float";
_hauteur = 0f;
// Both sizes end up as the panel's shorter side, so the track is drawn in a square. A 400 x 700
// panel gives 400 for both.
_largeur = 0f;
 //BA.debugLine="Dim increment As Int";
_increment = 0;
 //BA.debugLine="Hauteur=PanelTrace.Width";
_hauteur = (float) (mostCurrent._paneltrace.getWidth());
 //BA.debugLine="Largeur=PanelTrace.Height";
_largeur = (float) (mostCurrent._paneltrace.getHeight());
 //BA.debugLine="If Hauteur< Largeur Then";
if (_hauteur<_largeur) { 
 //BA.debugLine="Hauteur=PanelTrace.Width";
_hauteur = (float) (mostCurrent._paneltrace.getWidth());
 //BA.debugLine="Largeur=PanelTrace.Width";
_largeur = (float) (mostCurrent._paneltrace.getWidth());
 }else {
 //BA.debugLine="Hauteur=PanelTrace.Height";
_hauteur = (float) (mostCurrent._paneltrace.getHeight());
 //BA.debugLine="Largeur=PanelTrace.Height";
_largeur = (float) (mostCurrent._paneltrace.getHeight());
 };
 //BA.debugLine="Dim TraceCircuit_canvas As Canvas";
_tracecircuit_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
 //BA.debugLine="TraceCircuit_canvas.Initialize(PanelTrace)";
_tracecircuit_canvas.Initialize((android.view.View)(mostCurrent._paneltrace.getObject()));
 //BA.debugLine="TraceCircuit_canvas.DrawColor(Colors.Transparent";
_tracecircuit_canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Sample index i is used directly as the array index, so a lap must not hold more samples than
// this maximum size.
_longitude = new int[mostCurrent._calcul_session_et_graphe._taille_max_echantillon];
_latitude = new int[mostCurrent._calcul_session_et_graphe._taille_max_echantillon];
// Start values outside any expected coordinate, so the first sample replaces them.
_min_latitude = (int) (1000000000);
_max_latitude = (int) (-1000000000);
_min_longitude = (int) (1000000000);
_max_longitude = (int) (-1000000000);
 //BA.debugLine="Dim Item() As String";
_item = new String[(int) (0)];
// Stays empty until a sample matches MM.Value. Num_Sample_Of_Value stays 0 in that case, and the
// marker is never drawn because drawing starts at index 1.
java.util.Arrays.fill(_item,"");
 //BA.debugLine="For i=1 To TR.Echantillon_Du_Tour_Graphe.Size-1";
{
final int step13 = 1;
final int limit13 = (int) (_tr.echantillon_du_tour_graphe.getSize()-1);
_i = (int) (1) ;
// Starts at 1, so sample 0 of the lap is neither scaled nor drawn.
for (;_i <= limit13 ;_i = _i + step13 ) {
_line = (String[])(_tr.echantillon_du_tour_graphe.Get(_i));
 //BA.debugLine="LATITUDE (i)=Item (MM.Session.CanalLatitude)";
_latitude[_i] = (int) (Double.parseDouble(_line[_mm.session.canallatitude]));
 //BA.debugLine="max_latitude=Max(LATITUDE (i),max_latitude)";
_max_latitude = (int) (anywheresoftware.b4a.keywords.Common.Max(_latitude[_i],_max_latitude));
 //BA.debugLine="Min_latitude=Min(LATITUDE (i),Min_latitude)";
_min_latitude = (int) (anywheresoftware.b4a.keywords.Common.Min(_latitude[_i],_min_latitude));
 //BA.debugLine="LONGITUDE(i)=Item(MM.Session.CanalLongitude)";
_longitude[_i] = (int) (Double.parseDouble(_line[_mm.session.canallongitude]));
 //BA.debugLine="max_Longitude=Max(LONGITUDE (i),max_Longitude)";
_max_longitude = (int) (anywheresoftware.b4a.keywords.Common.Max(_longitude[_i],_max_longitude));
 //BA.debugLine="Min_Longitude=Min(LONGITUDE (i),Min_Longitude)";
_min_longitude = (int) (anywheresoftware.b4a.keywords.Common.Min(_longitude[_i],_min_longitude));
 // keep the sample row holding the selected value (the last one found)
if ((int) (Double.parseDouble(_line[_num_canal_for_value]))==_mm.value) { 
_num_sample_of_value = _i;
_item = _line;
 };
 }
};
 //BA.debugLine="If MM.Session.canallatitude>0 Then";
if (_mm.session.canallatitude>0) { 
// Pixels per coordinate unit on each axis, keeping a 2 percent margin. If 8 px is the margin on a
// 400 px side, a longitude span of 1000 gives 392/1000 = 0.392.
_ratio_x = (float) ((_largeur-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)(_max_longitude-_min_longitude));
_ratio_y = (float) ((_hauteur-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA))/(double)(_max_latitude-_min_latitude));
 // use the smaller scale on both axes and center the other axis
if (_ratio_y<=_ratio_x) { 
// The larger ratio is reduced to the smaller one, and the axis that gains spare room has its
// minimum lowered by half of that room converted back to coordinate units. This keeps the track
// centred instead of pushed against one edge.
_min_longitude = (int) (_min_longitude-(_ratio_x-_ratio_y)*(_max_longitude-_min_longitude)/2.0/_ratio_y);
_ratio_x = _ratio_y;
 }else {
// For example, spans of 1000 in longitude and 800 in latitude with 392 px available give ratios of
// 0.392 and 0.49. Latitude then keeps 0.098*800 = 78.4 spare px, and its minimum drops by
// 39.2/0.392 = 100 units.
_min_latitude = (int) (_min_latitude-(_ratio_y-_ratio_x)*(_max_latitude-_min_latitude)/2.0/_ratio_x);
_ratio_y = _ratio_x;
 };
 //BA.debugLine="For i=1 To TR.Echantillon_Du_Tour_Graphe.Size-2";
{
final int step44 = 1;
final int limit44 = (int) (_tr.echantillon_du_tour_graphe.getSize()-2);
_i = (int) (1) ;
// Stops at size-2 because each segment joins sample i to i+1. Segments inside
// Value_Start..Value_end are drawn white and the rest in the session colour, 2 dip wide. A filled
// yellow circle of 6 dip radius marks the start of segment Num_Sample_Of_Value.
for (;_i <= limit44 ;_i = _i + step44 ) {
 //BA.debugLine="Dim Start_X As Int,Start_y As Int,Stop_x As Int,";
_start_x = 0;
_start_y = 0;
_stop_x = 0;
_stop_y = 0;
 // map the segment according to the configured orientation
if (mostCurrent._main._configuration.orientation==0) { 
// Orientation 0 flips latitude, because screen y grows downward, so larger latitudes are drawn
// higher.
_start_x = (int) (_ratio_x*(_longitude[_i]-_min_longitude)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_start_y = (int) (_hauteur-(_ratio_y*(_latitude[_i]-_min_latitude))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_stop_x = (int) (_ratio_x*(_longitude[(int) (_i+1)]-_min_longitude)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_stop_y = (int) (_hauteur-(_ratio_y*(_latitude[(int) (_i+1)]-_min_latitude))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(mostCurrent._main._configuration.orientation==1) { 
// Orientation 1 also mirrors longitude, measuring x back from the right edge.
_start_x = (int) (_largeur-((_ratio_x*(_longitude[_i]-_min_longitude)))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_start_y = (int) (_hauteur-(_ratio_y*(_latitude[_i]-_min_latitude))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_stop_x = (int) (_largeur-((_ratio_x*(_longitude[(int) (_i+1)]-_min_longitude)))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_stop_y = (int) (_hauteur-(_ratio_y*(_latitude[(int) (_i+1)]-_min_latitude))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(mostCurrent._main._configuration.orientation==2) { 
// Orientation 2 keeps both axes unflipped, so larger latitudes are drawn lower.
_start_x = (int) (_ratio_x*(_longitude[_i]-_min_longitude)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_start_y = (int) ((_ratio_y*(_latitude[_i]-_min_latitude))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_stop_x = (int) (_ratio_x*(_longitude[(int) (_i+1)]-_min_longitude)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_stop_y = (int) ((_ratio_y*(_latitude[(int) (_i+1)]-_min_latitude))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else { 
// Any other orientation value mirrors x only.
_start_x = (int) (_largeur-((_ratio_x*(_longitude[_i]-_min_longitude)))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_start_y = (int) ((_ratio_y*(_latitude[_i]-_min_latitude))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_stop_x = (int) (_largeur-((_ratio_x*(_longitude[(int) (_i+1)]-_min_longitude)))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_stop_y = (int) ((_ratio_y*(_latitude[(int) (_i+1)]-_min_latitude))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
 //BA.debugLine="If i>=Value_Start And i<=Value_end Then";
if (_i>=_value_start && _i<=_value_end) { 
 //BA.debugLine="TraceCircuit_canvas.DrawLine(Start_X,Start_y,S";
_tracecircuit_canvas.DrawLine((float) (_start_x),(float) (_start_y),(float) (_stop_x),(float) (_stop_y),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else {
 //BA.debugLine="TraceCircuit_canvas.DrawLine(Start_X,Start_y,S";
_tracecircuit_canvas.DrawLine((float) (_start_x),(float) (_start_y),(float) (_stop_x),(float) (_stop_y),_mm.session.couleur,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
 //BA.debugLine="If i=Num_Sample_Of_Value Then";
if (_i==_num_sample_of_value) { 
 //BA.debugLine="Dim increment As Int =6dip";
_increment = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
 //BA.debugLine="TraceCircuit_canvas.DrawCircle(Start_X, Start_y";
_tracecircuit_canvas.DrawCircle((float) (_start_x),(float) (_start_y),_increment,anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.True,(float) (4));
 };
 }
};
 };
 //BA.debugLine="Affichage_valeur_at_position(Item,MM,Num_Sample_O";
_affichage_valeur_at_position(_item,_mm,_num_sample_of_value);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Rebuilds the fixed bottom row for the chosen sample. Cell 0 shows the elapsed time and the
 * distance, read from courbe's distance channel at index MM.num. Each other cell looks its table
 * title up in the session's own title list, because item follows the session's column order rather
 * than the table's, and stays blank when the session lacks that channel.
 */
public static String  _affichage_valeur_at_position(String[] _item,_minmax_ _mm,int _position) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _sec = 0;
int _min = 0;
int _num_canal = 0;
 //BA.debugLine="Sub Affichage_valeur_at_position (item() As String";
 //BA.debugLine="PanelTableFixe.RemoveAllViews";
mostCurrent._paneltablefixe.RemoveAllViews();
 //BA.debugLine="For i=0 To NumberOfColumns";
{
final int step2 = 1;
final int limit2 = _numberofcolumns;
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
 //BA.debugLine="Dim L As Label";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="L.Initialize(\"\")";
_l.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="L.Gravity=Gravity.CENTER";
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="L.TextSize=13 * Scale";
_l.setTextSize((float) (13*mostCurrent._main._scale));
 //BA.debugLine="L.Color=Colors.Transparent";
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="L.TextColor=Colors.White";
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="If i=0 Then";
if (_i==0) { 
 // sample index as min'sec''hundredths, 10 hundredths per sample
_min = (int) (((_position*10)/(double)6000));
// Worked through for position 754: 7540 hundredths, min = 1, sec = (7540-6000)/100 = 15 after
// truncation, and 7540 mod 100 = 40, which prints 1'15''40.
_sec = (int) (((_position*10)-_min*6000)/(double)100);
// The next line appends the distance, in feet via the 3.2808399 factor when Unit_kmh_mph is 1 and
// in metres otherwise.
_l.setText(BA.ObjectToCharSequence(BA.NumberToString(_min)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_sec,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(((_position*10)%100),(int) (2),(int) (1))+"\n"));
 //BA.debugLine="If Config.Unit_KMH_MPH=1 Then";
if (mostCurrent._main._configuration.Unit_kmh_mph==1) { 
 //BA.debugLine="l.Text=l.Text & NumberFormat(Courbe.Canal_Dista";
_l.setText(BA.ObjectToCharSequence(_l.getText()+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._courbe._canal_distance[_mm.num].echantillon_graphe[_position]*3.2808399,(int) (0),(int) (1))+" feet"));
 }else {
 //BA.debugLine="l.Text=l.Text & NumberFormat(Courbe.Canal_Dista";
_l.setText(BA.ObjectToCharSequence(_l.getText()+anywheresoftware.b4a.keywords.Common.NumberFormat(mostCurrent._courbe._canal_distance[_mm.num].echantillon_graphe[_position],(int) (0),(int) (1))+" m"));
 };
 }else {
 //BA.debugLine="Num_Canal=MM.Session.Titre_Sensor.IndexOf(Cour";
_num_canal = _mm.session.titre_sensor.IndexOf(mostCurrent._courbe._titre_sensor_complet.Get((int) (_i-1)));
 //BA.debugLine="If Num_Canal<>-1 Then";
if (_num_canal!=-1) { 
 //BA.debugLine="l.Text=Formation_Minmax(Courbe.Titre_Sensor_Co";
_l.setText(BA.ObjectToCharSequence(_formatation_minmax(BA.ObjectToString(mostCurrent._courbe._titre_sensor_complet.Get((int) (_i-1))),(double)(Double.parseDouble(_item[_num_canal])))));
 }else {
 //BA.debugLine="l.Text=\"\"";
_l.setText(BA.ObjectToCharSequence(""));
 };
 };
 //BA.debugLine="PanelTableFixe.AddView(l,i*ColumnWidth, 0,Column";
mostCurrent._paneltablefixe.AddView((android.view.View)(_l.getObject()),(int) (_i*_columnwidth),(int) (0),_columnwidth,_rowheight);
 }
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Opens a non-blocking message box whose text and title are read from codedivers' word table.
 */
public static String  _buttonaide_click() throws Exception{
 //BA.debugLine="Sub ButtonAide_Click";
 //BA.debugLine="MsgboxAsync(WordAndroidCSV(461),WordAndroidCSV(39))";
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (461))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Finishing runs onPause with UserClosed true, then closes the screen.
 */
public static String  _buttonretour_click() throws Exception{
 //BA.debugLine="Sub ButtonRetour_Click";
 //BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only value cells are created with the "cell" event prefix, so the sender always has a _minmax_
 * tag. The tapped cell turns white and the previous one turns transparent. The LabelMinMax hint is
 * hidden, the track is redrawn, and the tapped cell is remembered for the next tap.
 */
public static String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_minmax_ _mm = null;
 //BA.debugLine="Sub cell_Click";
 //BA.debugLine="Dim L As Label";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="L=Sender";
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
 //BA.debugLine="Dim MM As MinMax";
_mm = new _minmax_();
 //BA.debugLine="MM.Initialize";
_mm.Initialize();
 //BA.debugLine="MM=L.Tag";
_mm = (_minmax_)(_l.getTag());
 //BA.debugLine="Log(MM.Value)";
anywheresoftware.b4a.keywords.Common.LogImpl("656819721",BA.NumberToString(_mm.value),0);
 //BA.debugLine="Log(MM.intitule_canal)";
anywheresoftware.b4a.keywords.Common.LogImpl("656819722",_mm.intitule_canal,0);
 //BA.debugLine="L.Color=Colors.White";
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="If View_Precedante.IsInitialized Then View_Precede";
if (mostCurrent._view_precedante.IsInitialized()) { 
// On the first tap the wrapper from Globals is still uninitialized, so there is nothing to reset.
mostCurrent._view_precedante.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);};
 //BA.debugLine="LabelMinMax.Visible=False";
mostCurrent._labelminmax.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="Affichage_circuit (MM)";
_affichage_circuit(_mm);
 //BA.debugLine="View_Precedante=L";
mostCurrent._view_precedante = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l.getObject()));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs as a resumable sub, so the Sleep(0) between sessions returns to the message loop while the
 * progress dialog is showing.
 */
public static void  _creation_tableau_minmax() throws Exception{
ResumableSub_creation_tableau_minmax rsub = new ResumableSub_creation_tableau_minmax(null);
rsub.resume(processBA, null);
}
/**
 * The state field selects the next block. Each For loop becomes a test state and an increment
 * state, and resume returns at Sleep and later continues from the saved state. State -1 ends the
 * sub.
 */
public static class ResumableSub_creation_tableau_minmax extends BA.ResumableSub {
public ResumableSub_creation_tableau_minmax(b4a.ALFANO_6.minmax parent) {
this.parent = parent;
}
b4a.ALFANO_6.minmax parent;
/**
 * Locals are kept as fields so their values survive the return at Sleep.
 */
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _num = 0;
b4a.ALFANO_6.choixsession._session_ _session = null;
b4a.ALFANO_6.choixsession._lap_ _lap = null;
String[] _minimum = null;
String[] _maximum = null;
int _fin = 0;
int _debut = 0;
String[] _line = null;
int _q = 0;
int _p = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _tracecircuit_canvas = null;
int step5;
int limit5;
int step27;
int limit27;
int step36;
int limit36;
int step53;
int limit53;
int step56;
int limit56;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Shows a progress dialog that cannot be cancelled. It then sets NumberOfColumns from the channel
// title count and the column width to 100 dip, and restarts rows at 0.
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="NumberOfColumns=Courbe.Titre_Sensor_Complet.Size";
_numberofcolumns = mostCurrent._courbe._titre_sensor_complet.getSize();
 //BA.debugLine="ColumnWidth=100dip";
_columnwidth = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100));
 //BA.debugLine="LigneEnCours=0";
_ligne_en_cours = (int) (0);
if (true) break;

// The header loop runs through states 38, 3, 4, 6 or 8, 9 and 39. Column 0 reads "Min/Max", and
// column i shows channel title i-1.
case 1:
 //BA.debugLine="For i=0 To NumberOfColumns";
this.state = 10;
step5 = 1;
limit5 = _numberofcolumns;
_i = (int) (0) ;
this.state = 38;
if (true) break;

case 3:
this.state = 4;
 //BA.debugLine="Dim L As Label";
_l = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="L.Initialize(\"\")";
_l.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="L.Gravity=Gravity.CENTER";
_l.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 //BA.debugLine="L.TextSize=15* Scale";
_l.setTextSize((float) (15*mostCurrent._main._scale));
 //BA.debugLine="L.Color=Colors.Transparent";
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="L.TextColor=Colors.White";
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (true) break;

case 4:
 //BA.debugLine="If i=0 Then";
this.state = 9;
if (_i==0) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
 //BA.debugLine="L.Text=\"Min/Max\"";
_l.setText(BA.ObjectToCharSequence("Min/Max"));
 if (true) break;

case 8:
this.state = 9;
 //BA.debugLine="L.Text=Courbe.Titre_Sensor_Complet.Get(i-1)";
_l.setText(BA.ObjectToCharSequence(mostCurrent._courbe._titre_sensor_complet.Get((int) (_i-1))));
 if (true) break;

case 9:
this.state = 39;
 //BA.debugLine="PanelTableEntete.AddView(L,i*ColumnWidth, 0,Colu";
mostCurrent._paneltableentete.AddView((android.view.View)(_l.getObject()),(int) (_columnwidth*_i),(int) (0),_columnwidth,_rowheight);
 if (true) break;

// The header, fixed row and their scroll panels all get (NumberOfColumns+1) column widths, so 5
// channels give 600 dip.
case 10:
this.state = 11;
 //BA.debugLine="PanelTableEntete.Height=RowHeight";
mostCurrent._paneltableentete.setHeight(_rowheight);
 //BA.debugLine="PanelTableEntete.Width=NumberOfColumns*ColumnWidt";
mostCurrent._paneltableentete.setWidth((int) (_columnwidth*(_numberofcolumns+1)));
 //BA.debugLine="PanelTableFixe.Height=RowHeight";
mostCurrent._paneltablefixe.setHeight(_rowheight);
 //BA.debugLine="PanelTableFixe.Width=PanelTableEntete.Width";
mostCurrent._paneltablefixe.setWidth(mostCurrent._paneltableentete.getWidth());
 //BA.debugLine="sv2dEntete.Panel.Height=RowHeight";
mostCurrent._sv2dentete.getPanel().setHeight(_rowheight);
 //BA.debugLine="sv2dEntete.Panel.Width=NumberOfColumns*ColumnWid";
mostCurrent._sv2dentete.getPanel().setWidth((int) (_columnwidth*(_numberofcolumns+1)));
 //BA.debugLine="sv2dPointFixe.Panel.Height=RowHeight";
mostCurrent._sv2dpointfixe.getPanel().setHeight(_rowheight);
 //BA.debugLine="sv2dPointFixe.Panel.Width=NumberOfColumns*ColumnW";
mostCurrent._sv2dpointfixe.getPanel().setWidth((int) (_columnwidth*(_numberofcolumns+1)));
 if (true) break;

// The session loop runs through states 40, 13, 42, 14 and up to 41, over every session in the
// analysis list. An empty list goes straight to state 37.
case 11:
 //BA.debugLine="For Num=0 To 	Choixsession.List_des_Sessions_for_an";
this.state = 37;
step27 = 1;
limit27 = (int) (mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_num = (int) (0) ;
this.state = 40;
if (true) break;

// Sleep(0) returns from resume, and the runtime re-enters at state 42.
case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 42;
return;

// Every slot starts at 9999999999 for the minimum and 0 for the maximum. The values are stored as
// strings and parsed back on each comparison.
case 14:
 //BA.debugLine="For i=0 To Minimum.Length-1";
this.state = 17;
step36 = 1;
limit36 = (int) (_minimum.length-1);
_i = (int) (0) ;
this.state = 43;
if (true) break;

case 16:
this.state = 44;
 //BA.debugLine="Minimum(i)=9999999999";
_minimum[_i] = BA.NumberToString(9999999999L);
 //BA.debugLine="Maximum(i)=0";
_maximum[_i] = BA.NumberToString(0);
 if (true) break;

case 17:
this.state = 18;
 //BA.debugLine="Dim Fin,debut As Int";
_fin = (int) (0);
_debut = (int) (0);
if (true) break;

// The end index is clamped to the lap's last sample. Value_End 5000 on a 3000-sample lap gives
// 2999.
case 18:
 //BA.debugLine="If Value_End<=Lap.Echantillon_Du_Tour_Graphe.Siz";
this.state = 23;
if (_value_end<=_lap.echantillon_du_tour_graphe.getSize()-1) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
 //BA.debugLine="Fin=Value_End";
_fin = _value_end;
 if (true) break;

case 22:
this.state = 23;
 //BA.debugLine="fin=Lap.Echantillon_Du_Tour_Graphe.Size-1";
_fin = (int) (_lap.echantillon_du_tour_graphe.getSize()-1);
 if (true) break;

// A start past the lap's last sample index is clamped to that index.
case 23:
 //BA.debugLine="If Value_start<=Lap.Echantillon_Du_Tour_Graphe.S";
this.state = 28;
if (_value_start<=_lap.echantillon_du_tour_graphe.getSize()-1) { 
this.state = 25;
}else {
this.state = 27;
}if (true) break;

case 25:
this.state = 28;
 //BA.debugLine="Debut=Value_start";
_debut = _value_start;
 if (true) break;

case 27:
this.state = 28;
 //BA.debugLine="debut=Lap.Echantillon_Du_Tour_Graphe.Size-1";
_debut = (int) (_lap.echantillon_du_tour_graphe.getSize()-1);
 if (true) break;

case 28:
this.state = 29;
 //BA.debugLine="Log(\"fin : \"&fin)";
anywheresoftware.b4a.keywords.Common.LogImpl("656557646","fin : "+BA.NumberToString(_fin),0);
if (true) break;

// The sample loop runs from Value_Start to Fin inclusive through states 45, 31, 32 and 46, with
// Debut as the counter. A Fin below the start adds no samples.
case 29:
this.state = 36;
step53 = 1;
limit53 = _fin;
_debut = _value_start ;
this.state = 45;
if (true) break;

// Fetches sample Debut as an array of strings in the session's column order.
case 31:
this.state = 32;
_line = new String[(int) (0)];
java.util.Arrays.fill(_line,"");
_line = (String[])(_lap.echantillon_du_tour_graphe.Get(_debut));
if (true) break;

// Starts at 1, so column 0 of each sample row never enters the min/max.
case 32:
 //BA.debugLine="For q=1 To Session.Titre_sensor.Size-1";
this.state = 35;
step56 = 1;
limit56 = (int) (_session.titre_sensor.getSize()-1);
_q = (int) (1) ;
this.state = 47;
if (true) break;

// Maps session column q to table column p by title, then keeps the smaller and larger value. A
// minimum of "9999999999" and a reading of 123 leave "123".
case 34:
this.state = 48;
 //BA.debugLine="Dim p As Int";
_p = (int) (0);
 //BA.debugLine="p=Courbe.Titre_Sensor_Complet.IndexOf(Session.";
_p = mostCurrent._courbe._titre_sensor_complet.IndexOf(_session.titre_sensor.Get(_q));
 //BA.debugLine="Minimum(p)=Min(line(q),Minimum(p))";
_minimum[_p] = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_line[_q]),(double)(Double.parseDouble(_minimum[_p]))));
 //BA.debugLine="Maximum(p)=Max(line(q),Maximum(p))";
_maximum[_p] = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_line[_q]),(double)(Double.parseDouble(_maximum[_p]))));
 if (true) break;

case 35:
this.state = 46;
if (true) break;

// Each session adds its Min row, then its Max row. The same num is passed so a tap can reach that
// session's distance channel.
case 36:
this.state = 41;
_addrow(_minimum,"Min",_session,_num);
_addrow(_maximum,"Max",_session,_num);
 if (true) break;

// Sizes the data scroll panel to all rows and to the header width, then clears the track canvas.
// Hiding the dialog and setting state -1 end the sub.
case 37:
this.state = -1;
 //BA.debugLine="sv2dData.Panel.Height=PaneltableData.Height";
mostCurrent._sv2ddata.getPanel().setHeight(mostCurrent._paneltabledata.getHeight());
 //BA.debugLine="sv2dData.Panel.Width=sv2dEntete.Panel.Width";
mostCurrent._sv2ddata.getPanel().setWidth(mostCurrent._sv2dentete.getPanel().getWidth());
 //BA.debugLine="PaneltableData.Width=PaneltableEntete.Width";
mostCurrent._paneltabledata.setWidth(mostCurrent._paneltableentete.getWidth());
 //BA.debugLine="Dim TraceCircuit_canvas As Canvas";
_tracecircuit_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
 //BA.debugLine="TraceCircuit_canvas.Initialize(PanelTrace)";
_tracecircuit_canvas.Initialize((android.view.View)(mostCurrent._paneltrace.getObject()));
 //BA.debugLine="TraceCircuit_canvas.DrawColor(Colors.Transparen";
_tracecircuit_canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 //BA.debugLine="Common.ProgressDialogHide";
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

// The header loop test: it goes to state 3 while i is at most NumberOfColumns, and to state 10
// otherwise.
case 38:
this.state = 10;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 39:
this.state = 38;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 40:
this.state = 37;
if ((step27 > 0 && _num <= limit27) || (step27 < 0 && _num >= limit27)) this.state = 13;
if (true) break;

case 41:
this.state = 40;
_num = ((int)(0 + _num + step27)) ;
if (true) break;

// Loads session num and its current lap through the 1-based lap_en_cours. The 64-slot arrays limit
// the table to 64 channel columns.
case 42:
this.state = 14;
 //BA.debugLine="Dim Session As Session_";
_session = new b4a.ALFANO_6.choixsession._session_();
 //BA.debugLine="Session.Initialize";
_session.Initialize();
 //BA.debugLine="Session=Choixsession.List_des_Sessions_for_anal";
_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_num));
 //BA.debugLine="Dim Lap As Lap_";
_lap = new b4a.ALFANO_6.choixsession._lap_();
 //BA.debugLine="Lap=Session.Liste_des_Tours_Totals.Get(Session.";
_lap = (b4a.ALFANO_6.choixsession._lap_)(_session.liste_des_tours_totals.Get((int) (_session.lap_en_cours-1)));
_minimum = new String[(int) (64)];
java.util.Arrays.fill(_minimum,"");
_maximum = new String[(int) (64)];
java.util.Arrays.fill(_maximum,"");
if (true) break;

case 43:
this.state = 17;
if ((step36 > 0 && _i <= limit36) || (step36 < 0 && _i >= limit36)) this.state = 16;
if (true) break;

case 44:
this.state = 43;
_i = ((int)(0 + _i + step36)) ;
if (true) break;

case 45:
this.state = 36;
if ((step53 > 0 && _debut <= limit53) || (step53 < 0 && _debut >= limit53)) this.state = 31;
if (true) break;

case 46:
this.state = 45;
_debut = ((int)(0 + _debut + step53)) ;
if (true) break;

case 47:
this.state = 35;
if ((step56 > 0 && _q <= limit56) || (step56 < 0 && _q >= limit56)) this.state = 34;
if (true) break;

case 48:
this.state = 47;
_q = ((int)(0 + _q + step56)) ;
if (true) break;

default:
if (true) break;

            }
        }
    }
}
/**
 * Chooses a scaling from the channel title. Checks run in order and the first match wins, so a
 * title containing both "Speed" and "Lat" uses the speed rule. Speed 1234 becomes 123.4, or
 * 1234*1000/16093 = 76.7 when Unit_kmh_mph is 1. Temperature 500 becomes 50, or 9*500/50+32 = 122
 * when Fahrenheit is set. Gf 950 gives -0.5 and 1150 gives 1.5. Lat or Lon 45123456 gives 45.123.
 */
public static String  _formatation_minmax(String _titre,double _value) throws Exception{
// NumberFormat's second and third arguments are the minimum integer digits and the maximum
// fraction digits. Pressure uses 0.145038*Value when Unit_pression is the string "1" and Value/100
// otherwise, always with at least one integer digit. Unmatched titles return the raw number as
// text.
String _valueformat = "";
 //BA.debugLine="Sub Formation_Minmax (titre As String,Value As Doub";
 //BA.debugLine="Dim valueformat As String";
_valueformat = "";
 //BA.debugLine="If titre.Contains(\"Speed\")=True Then";
if (_titre.contains("Speed")==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLine="If Config.Unit_KMH_MPH=1 Then";
if (mostCurrent._main._configuration.Unit_kmh_mph==1) { 
 //BA.debugLine="valueformat=NumberFormat(Value*1000/16093,0,1)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat((_value*1000)/(double)16093,(int) (0),(int) (1));
 }else {
 //BA.debugLine="valueformat=NumberFormat(Value/10,0,1)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat(_value/(double)10,(int) (0),(int) (1));
 };
 }else if((_titre.equals("T1")) || (_titre.equals("T2")) || (_titre.equals("T3")) || (_titre.equals("T4")) || _titre.contains("Temp. tyre ")) { 
 //BA.debugLine="If Config.Unit_Degree_fahrenheit=1 Then";
if (mostCurrent._main._configuration.Unit_Degree_fahrenheit==1) { 
 //BA.debugLine="valueformat=NumberFormat((Value*9/50+32),0,1)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat((9*_value)/(double)50+32,(int) (0),(int) (1));
 }else {
 //BA.debugLine="valueformat=NumberFormat(Value/10,0,1)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat(_value/(double)10,(int) (0),(int) (1));
 };
 }else if(_titre.equals("Altitude")) { 
 //BA.debugLine="If Config.Unit_KMH_MPH=1 Then";
if (mostCurrent._main._configuration.Unit_kmh_mph==1) { 
 //BA.debugLine="valueformat=NumberFormat((0.32808399*Value),0,1)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat((0.32808399*_value),(int) (0),(int) (1));
 }else {
 //BA.debugLine="valueformat=NumberFormat(Value/10,0,1)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat(_value/(double)10,(int) (0),(int) (1));
 };
 }else if(_titre.contains("Gf")) { 
 //BA.debugLine="If Value<1000 Then";
if (_value<1000) { 
 //BA.debugLine="valueformat=(-(1000-Value)/100)";
_valueformat = BA.NumberToString((-(1000-_value)/(double)100));
 }else {
 //BA.debugLine="valueformat=((Value-1000)/100)";
_valueformat = BA.NumberToString(((_value-1000)/(double)100));
 };
 }else if(_titre.equals("Valve") || _titre.equals("Steering Wheel") || (_titre.equals("Gas")) || _titre.equals("Brake") || _titre.equals("Move 1") || _titre.equals("Move 2") || _titre.equals("Move 3")) { 
 //BA.debugLine="valueformat=NumberFormat(Value/10,0,1)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat(_value/(double)10,(int) (0),(int) (1));
 }else if(_titre.contains("Lat") || _titre.contains("Lon")) { 
 //BA.debugLine="valueformat=NumberFormat(Value/1000000,0,3)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat(_value/(double)1000000,(int) (0),(int) (3));
 }else if(_titre.contains("Lambda 4")) { 
 //BA.debugLine="valueformat=NumberFormat(Value/1000,0,2)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat(_value/(double)1000,(int) (0),(int) (2));
 }else if(_titre.contains("analog 5V")) { 
 //BA.debugLine="valueformat=NumberFormat(Value/1000,0,3)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat(_value/(double)1000,(int) (0),(int) (3));
 }else if(_titre.contains("Orientation")) { 
 //BA.debugLine="valueformat=NumberFormat(Value/100,0,1)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat(_value/(double)100,(int) (0),(int) (1));
 }else if(_titre.startsWith("Pressure tyre ")) { 
 //BA.debugLine="If Config.Unit_Pression.Equals(1) Then";
if (mostCurrent._main._configuration.Unit_pression.equals(BA.NumberToString(1))) { 
 //BA.debugLine="valueformat=NumberFormat(0.145038*Value,1,1)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat(0.145038*_value,(int) (1),(int) (1));
 }else {
 //BA.debugLine="valueformat=NumberFormat(Value/100,1,1)";
_valueformat = anywheresoftware.b4a.keywords.Common.NumberFormat(_value/(double)100,(int) (1),(int) (1));
 };
 }else {
 //BA.debugLine="valueformat=Value";
_valueformat = BA.NumberToString(_value);
 };
 //BA.debugLine="Return valueformat";
if (true) return _valueformat;
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs before activity_create on every creation and gives each view field a new, uninitialized
 * wrapper. A previous instance's views are therefore never reused.
 */
public static String  _globals() throws Exception{
 //BA.debugLine="Sub Globals";
 //BA.debugLine="Dim sv2dData As ScrollView2D";
mostCurrent._sv2ddata = new flm.b4a.scrollview2d.ScrollView2DWrapper();
 //BA.debugLine="Dim sv2dEntete As ScrollView2D";
mostCurrent._sv2dentete = new flm.b4a.scrollview2d.ScrollView2DWrapper();
 //BA.debugLine="Dim sv2dPointFixe As ScrollView2D";
mostCurrent._sv2dpointfixe = new flm.b4a.scrollview2d.ScrollView2DWrapper();
 //BA.debugLine="Dim PanelTableEntete As Panel";
mostCurrent._paneltableentete = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim PanelTableData As Panel";
mostCurrent._paneltabledata = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim PanelTableFixe As Panel";
mostCurrent._paneltablefixe = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Dim NumberOfColumns As Int,RowHeight As Int,Colum";
_numberofcolumns = 0;
_rowheight = 0;
// RowHeight is 0 here and becomes 35 dip in activity_create before any view is sized.
_columnwidth = 0;
 //BA.debugLine="Dim LigneEnCours As Int";
_ligne_en_cours = 0;
 //BA.debugLine="Dim View_Precedante As View";
mostCurrent._view_precedante = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 //BA.debugLine="Private ButtonAide As Button";
mostCurrent._buttonaide = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="Private ImageViewAlfano As ImageView";
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLine="Private LabelFlecheBas As Label";
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private LabelFlecheHaut As Label";
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private LabelTitre As Label";
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private PanelMinMax As Panel";
mostCurrent._panelminmax = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private PanelSetup As Panel";
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private PanelTrace As Panel";
mostCurrent._paneltrace = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="Private LabelMinMax As Label";
mostCurrent._labelminmax = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="Private ButtonRetour As Button";
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resets both window bounds to 0, and activity_create later raises the start to 1.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLine="Sub Process_Globals";
 //BA.debugLine="Public Value_Start As Int,Value_end As Int";
_value_start = 0;
_value_end = 0;
 //BA.debugLine="Type MinMax (Session As Session_,Value As Int,Int";
 //BA.debugLine="End Sub";
return "";
}
/**
 * The header and fixed row follow the data area's horizontal scroll, so columns stay aligned. Y is
 * ignored because those views are only one row tall.
 */
public static String  _sv2ddata_scrollchanged(int _x,int _y) throws Exception{
 //BA.debugLine="Sub sv2dData_ScrollChanged (X As Int, Y As Int)";
 //BA.debugLine="sv2dEntete.HorizontalScrollPosition=X";
mostCurrent._sv2dentete.setHorizontalScrollPosition(_x);
 //BA.debugLine="sv2dPointFixe.HorizontalScrollPosition=X";
mostCurrent._sv2dpointfixe.setHorizontalScrollPosition(_x);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Does nothing, so scrolling the header alone does not move the data area.
 */
public static String  _sv2dentete_scrollchanged(int _x,int _y) throws Exception{
 //BA.debugLine="Sub sv2dEntete_ScrollChanged (X As Int, Y As Int)";
 //BA.debugLine="End Sub";
return "";
}
}
