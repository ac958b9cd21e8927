/*
 * Shows, for every session selected for analysis, how quickly engine RPM and speed climbed on the
 * current lap. It draws these as paired bars and as a coloured track trace. Android lifecycle
 * callbacks are passed into the BA event runtime: onCreate waits through WaitForLayout for a
 * measured layout, then afterFirstLayout raises globals, activity_create and activity_resume in
 * that order, and later pause, resume and key events also go through processBA. _activity_create
 * loads the layout and starts ResumableSub_calcul_plage_rpm. That sub walks choixsession's session
 * list, fills _liste_acc with one _acc_ per session, calls _affichage_trace to draw each trace
 * row, and then draws the bar chart on _panelgraphe. The static subs reach the views only through
 * mostCurrent, so they work only while an instance is current.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class accmoteur extends Activity implements B4AActivity{
	/**
	 * Instance that the static subs and runnables act on. onCreate and onResume set it, and
	 * onPause clears it unless dontPause is set.
	 */
	public static accmoteur mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. onCreate resets it, so each new
	 * instance waits again before raising its create event.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag. It is cleared after the first create
	 * event, so later instances in the same process receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA. The first onCreate builds it and later instances reuse it, along with the
	 * subs it loaded.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * An instance that paused without finishing. The next onCreate finishes it, so two accmoteur
     * instances do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag as
     * they are.
     */
    public static boolean dontPause;
    /**
     * Caches the subExists lookup, filled on the first key event. Null means the lookup has not
     * been done yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Side length in pixels of one trace row. The resumable sub sets it from the scroll view width,
 * and _affichage_trace uses it for both row height and row width.
 */
public static int _heighttrace = 0;
/**
 * Amount subtracted from the previous speed when deciding whether a sample counts. _globals sets
 * it to 0, and in that state only samples whose speed strictly rises are counted.
 */
public static int _filtre = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds one _acc_ per analysed session, in the same order as choixsession's session list. The bar
 * loop reads index _num from both lists together.
 */
public anywheresoftware.b4a.objects.collections.List _liste_acc = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonaide = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrpm = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewtrace = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltrace = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelgraphe = null;
/**
 * Canvas over _pnltrace. _affichage_trace draws every session's row on it, each row shifted down
 * by its session index.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas_trace_circuit = null;
public b4a.ALFANO_6.main _main = null;
public b4a.ALFANO_6.downloaddata _downloaddata = null;
public b4a.ALFANO_6.codedivers _codedivers = null;
public b4a.ALFANO_6.choixsession _choixsession = null;
public b4a.ALFANO_6.courbe _courbe = null;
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
public b4a.ALFANO_6.visualdatav2generalsetup _visualdatav2generalsetup = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The first instance in the process builds processBA and loads the subs. A later instance
        // reuses processBA and instead finishes the instance that paused without finishing, if it
        // is another object.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.accmoteur");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (accmoteur).");
				p.finish();
			}
		}
        // Marks the activity paused until afterFirstLayout raises the resume event. Callbacks that
        // arrive before then see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView, so the title and full-screen
		// window flags are set here, ahead of installing the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the old activity BA reference until afterFirstLayout creates and publishes the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. When the call returns true, the first layout check
        // is posted here after 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the layout has a nonzero width. It then pins the
	 * layout params to the measured size and calls afterFirstLayout once. It stops early if the
	 * work is already done or no instance is current.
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
			// Copies the measured size into the layout params, so later reads of the layout see
			// fixed pixel values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA and ActivityWrapper, then raises globals, activity_create and
	 * activity_resume. A stale instance that is no longer mostCurrent returns without doing
	 * anything.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.accmoteur");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity, and the wrapper is re-bound to
        // the shell before any globals are created.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.accmoteur", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are initialised before instance globals, so activity_create runs with
        // both sets in place.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (accmoteur) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips the resume
		// event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (accmoteur) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on SDK 11 and later, so the menu is
        // rebuilt with any items added during create. Failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Only stores the item. onCreateOptionsMenu turns stored items into real menu entries, so an
	 * item added after the menu was built appears once the menu is invalidated.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
/**
 * Per-session summary that the resumable sub adds to _liste_acc: distance, averaged RPM rise
 * (times 10), averaged speed rise and number of counted samples. Initialize zeroes every field and
 * sets IsInitialized.
 */
public static class _acc_{
public boolean IsInitialized;
public float distance;
public int Acc_RPM_AVG;
public float Acc_SPEED_AVG;
public int nbre_echantillon_acc;
public void Initialize() {
IsInitialized = true;
distance = 0f;
Acc_RPM_AVG = 0;
Acc_SPEED_AVG = 0f;
nbre_echantillon_acc = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Enables the action bar home button by reflection when a home-click handler exists. Unless a hook
 * takes over, it then adds one menu entry per stored item.
 */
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
    // A hook that returns true takes over menu creation entirely.
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;        
	// With no stored items it returns false, and no menu is shown.
	if (menuItems == null)
		return false;
	for (B4AMenuItem bmi : menuItems) {
		android.view.MenuItem mi = menu.add(bmi.title);
		if (bmi.drawable != null)
			mi.setIcon(bmi.drawable);			
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
			        // setShowAsAction is called by reflection with 1 only for items flagged
			        // addToBar. Reflection errors are printed and the item stays in the overflow
			        // menu.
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
    // This is the item id value that the activity pairs with activity_actionbarhomeclick. It
    // raises that event and consumes the selection. Other ids fall through to the default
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
    // After the hook runs it always returns true, so the menu is shown whenever it has entries.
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
 * Forwards a menu click to the BA event named when the item was added, using the item's title as
 * the sender.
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
    /**
     * Returns this activity class. BA code can use it to refer to the activity without an
     * instance.
     */
    public static Class<?> getObject() {
		return accmoteur.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On SDK 18 and later the back key is consumed at once and handled on a later handler
            // pass. The handler's answer can then still finish the activity through runDirectly.
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
    			// Other keys are handled synchronously. A false result falls through to the
    			// default onKeyDown.
    			boolean res = new HandleKeyDelayed().runDirectly(keyCode);
    			if (res)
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
         * Raises activity_keypress. A null or true result counts as consumed. A false result for
         * the back key finishes the activity and still reports it consumed. Any other false result
         * returns false.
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
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
		// Replaces the stored intent, so later getIntent calls return the newest one before the
		// hook runs.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout has not run yet, so there is nothing to pause. A
        // non-current instance is also ignored.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (accmoteur) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (accmoteur) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, processBA is marked paused and mostCurrent is cleared. Static
        // subs that run afterwards then find no instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when it is not finishing, so the next onCreate can finish this leftover
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the leftover reference, so a later onCreate does not try to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // The resume event is posted rather than raised here, so it runs after the current
        // callback completes, and only if this instance is still current.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity alive. run does nothing unless that activity is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            accmoteur mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (accmoteur) Resume **");
		    // Checked again because the log call sits between the first check and the event.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first and then to the hook, which receives only the request
		// and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, whose sub in this class recreates the view wrappers and resets the
	 * static values.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission. A grant result of 0
     * (PERMISSION_GRANTED) maps to true and any other value to false.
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
     * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
     * rethrown as a RuntimeException, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * The layout must be loaded before _calcul_plage_rpm starts, because the sub reads the sizes of
 * _scrollviewtrace and _panelgraphe and draws on them.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LayoutAcc",mostCurrent.activityBA);
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (221))));
// The base size of 20 is multiplied by main's _scale, so the title follows the same scaling as the
// chart labels.
mostCurrent._labeltitre.setTextSize((float) (20*mostCurrent._main._scale));
_calcul_plage_rpm();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the sub with a null parent. The call returns as soon as the sub first yields at Sleep(0),
 * and the rest runs on later passes of the message loop.
 */
public static void  _calcul_plage_rpm() throws Exception{
ResumableSub_calcul_plage_rpm rsub = new ResumableSub_calcul_plage_rpm(null);
rsub.resume(processBA, null);
}
/**
 * A state machine whose fields hold the sub's locals across yields. stepNN/limitNN are the bounds
 * of its four For loops, and each loop has a test state and an increment state.
 */
public static class ResumableSub_calcul_plage_rpm extends BA.ResumableSub {
/**
 * parent is null here. Every member read through parent is static, and Java resolves static
 * members by type, so those reads do not touch the null reference.
 */
public ResumableSub_calcul_plage_rpm(b4a.ALFANO_6.accmoteur parent) {
this.parent = parent;
}
b4a.ALFANO_6.accmoteur parent;
float _acc_rpm_max = 0f;
float _acc_speed_max = 0f;
int _num = 0;
b4a.ALFANO_6.choixsession._session_ _session = null;
b4a.ALFANO_6.choixsession._lap_ _lap = null;
float _distance = 0f;
int _rpm_precedant = 0;
int _rpm_en_cours = 0;
int _acc_rpm_avg = 0;
int _acc_speed_avg = 0;
int[] _value_rpm_acc = null;
int[] _value_speed_acc = null;
int _nbre_echantillon_acc = 0;
int _speed_precedant = 0;
int _speed_en_cours = 0;
int _i = 0;
String[] _line = null;
b4a.ALFANO_6.accmoteur._acc_ _acc1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvasbar = null;
float _r = 0f;
int _largeur_lap = 0;
int _largeur_bar = 0;
b4a.ALFANO_6.accmoteur._acc_ _acc2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect2 = null;
int step21;
int limit21;
int step25;
int limit25;
int step44;
int limit44;
int step64;
int limit64;

// Each state is one step of the sub; the sub yields once per session (Sleep 0) so the progress dialog can show.
@Override
public void resume(BA processBA, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Shows a progress dialog that cannot be cancelled, then sizes _pnltrace to hold one square row
// per session, attaches the canvas and clears _liste_acc.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))),anywheresoftware.b4a.keywords.Common.False);
// Worked example: a scroll view 1080 px wide with 5% of screen width equal to 54 px gives rows
// 1026 px high.
parent._heighttrace = (int) (parent.mostCurrent._scrollviewtrace.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
parent.mostCurrent._pnltrace = parent.mostCurrent._scrollviewtrace.getPanel();
// Total height = (row + 5 dip gap) × session count. This matches the per-row offset
// _affichage_trace adds, so every row falls inside the panel.
parent.mostCurrent._pnltrace.setHeight((int) ((parent._heighttrace+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))*parent.mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()));
parent.mostCurrent._pnltrace.setWidth(parent.mostCurrent._scrollviewtrace.getWidth());
parent.mostCurrent._scrollviewtrace.getPanel().setHeight(parent.mostCurrent._pnltrace.getHeight());
parent.mostCurrent._pnltrace.RemoveAllViews();
parent.mostCurrent._canvas_trace_circuit.Initialize((android.view.View)(parent.mostCurrent._pnltrace.getObject()));
parent.mostCurrent._canvas_trace_circuit.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_acc_rpm_max = (float) (0);
_acc_speed_max = (float) (0);
parent.mostCurrent._liste_acc.Initialize();
if (true) break;

case 1:
this.state = 18;
step21 = 1;
// Outer loop over sessions 0..size-1. With an empty session list the limit is -1, and the test at
// state 49 goes straight to the chart drawing at state 18.
limit21 = (int) (parent.mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_num = (int) (0) ;
this.state = 49;
if (true) break;

case 49:
this.state = 18;
if ((step21 > 0 && _num <= limit21) || (step21 < 0 && _num >= limit21)) this.state = 3;
if (true) break;

case 50:
this.state = 49;
_num = _num + step21 ;
if (true) break;

case 3:
this.state = 4;
// Sleep(0) returns control to the message loop, and the sub continues at state 51 on the next
// pass.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 51;
return;

case 51:
this.state = 4;
// Accumulators restart for each session. The two difference arrays are sized to the maximum sample
// count, so their indices line up with sample indices.
_distance = (float) (0);
_rpm_precedant = (int) (0);
_rpm_en_cours = (int) (0);
_acc_rpm_avg = (int) (0);
_acc_speed_avg = (int) (0);
_value_rpm_acc = new int[parent.mostCurrent._calcul_session_et_graphe._taille_max_echantillon];
_value_speed_acc = new int[parent.mostCurrent._calcul_session_et_graphe._taille_max_echantillon];
_nbre_echantillon_acc = (int) (0);
_speed_precedant = (int) (0);
_speed_en_cours = (int) (0);
_acc_rpm_avg = (int) (0);
_acc_speed_avg = (int) (0);
_nbre_echantillon_acc = (int) (0);
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(parent.mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_num));
_lap = new b4a.ALFANO_6.choixsession._lap_();
_lap.Initialize();
// The lap is taken at lap_en_cours-1, so lap_en_cours is used as a 1-based lap number.
_lap = (b4a.ALFANO_6.choixsession._lap_)(_session.liste_des_tours_totals.Get((int) (_session.lap_en_cours-1)));
if (true) break;

case 4:
this.state = 13;
step25 = 1;
// _i runs from 0 to size-2 and reads sample _i+1, so samples 1..size-1 are visited and element 0
// of echantillon_du_tour_time is never read.
limit25 = (int) (_lap.echantillon_du_tour_time.getSize()-2);
_i = (int) (0) ;
this.state = 52;
if (true) break;

case 52:
this.state = 13;
if ((step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25)) this.state = 6;
if (true) break;

case 53:
this.state = 52;
_i = _i + step25 ;
if (true) break;

case 6:
this.state = 7;
_line = new String[(int) (0)];
java.util.Arrays.fill(_line,"");
_line = (String[])(_lap.echantillon_du_tour_time.Get((int) (_i+1)));
// Channel values are looked up by the session's column indices. parseDouble throws on a
// non-numeric cell, which ends the sub with the progress dialog still showing.
_rpm_en_cours = (int) (Double.parseDouble(_line[_session.canalRPM]));
_speed_en_cours = (int) (Double.parseDouble(_line[_session.canal_correction_vitesse]));
if (true) break;

case 7:
this.state = 12;
// The first visited sample only primes the previous values. After that, a sample counts only when
// its speed exceeds the previous speed minus _filtre.
if (_i==0) { 
this.state = 9;
}else 
{
if (_speed_en_cours>_speed_precedant-parent._filtre) { 
this.state = 11;
}}
if (true) break;

case 9:
this.state = 12;
_rpm_precedant = _rpm_en_cours;
_speed_precedant = _speed_en_cours;
 if (true) break;

case 11:
this.state = 12;
_distance = (float) (_distance+((Double.parseDouble(_line[_session.canal_correction_vitesse])+_session.canal_correction_vitesse)/(double)360));
// Worked example with _filtre 0: samples 1–3 with RPM 8000, 8100, 8050 and speed 50, 52, 51. _i=1
// stores +100 RPM and +2 speed, and the count becomes 1. _i=2 has speed 51, not above 52, so index
// 2 stays 0.
_value_rpm_acc[_i] = (int) (_rpm_en_cours-_rpm_precedant);
_value_speed_acc[_i] = (int) (_speed_en_cours-_speed_precedant);
_acc_rpm_avg = (int) (_acc_rpm_avg+_value_rpm_acc[_i]);
_acc_speed_avg = (int) (_acc_speed_avg+_value_speed_acc[_i]);
_nbre_echantillon_acc = (int) (_nbre_echantillon_acc+1);
 if (true) break;

case 12:
this.state = 53;
// The previous values advance on every sample, counted or not, so each stored difference is
// between two consecutive samples.
_rpm_precedant = _rpm_en_cours;
_speed_precedant = _speed_en_cours;
 if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("619333199","distance : "+anywheresoftware.b4a.BA.NumberToString(_distance),0);
anywheresoftware.b4a.keywords.Common.LogImpl("619333200","Acc_RPM_AVG : "+anywheresoftware.b4a.BA.NumberToString(_acc_rpm_avg),0);
anywheresoftware.b4a.keywords.Common.LogImpl("619333201","Acc_SPEED_AVG : "+anywheresoftware.b4a.BA.NumberToString(_acc_speed_avg),0);
anywheresoftware.b4a.keywords.Common.LogImpl("619333202","nbre_echantillon_acc : "+anywheresoftware.b4a.BA.NumberToString(_nbre_echantillon_acc),0);
_acc1 = new b4a.ALFANO_6.accmoteur._acc_();
_acc1.Initialize();
_acc1.distance = _distance;
// The RPM average is multiplied by 10 and truncated to int. The speed average is not multiplied.
// For the example above this gives 100/1×10 = 1000 and 2/1 = 2.
_acc1.Acc_RPM_AVG = (int) ((_acc_rpm_avg/(double)_nbre_echantillon_acc*10));
_acc1.Acc_SPEED_AVG = (float) (_acc_speed_avg/(double)_nbre_echantillon_acc);
_acc1.nbre_echantillon_acc = _nbre_echantillon_acc;
parent.mostCurrent._liste_acc.Add((Object)(_acc1));
if (true) break;

case 14:
this.state = 17;
// The trace row is drawn only when the session has a latitude column index above 0.
if (_session.canallatitude>0) { 
this.state = 16;
;}
if (true) break;

case 16:
this.state = 17;
_affichage_trace(_session,_lap,_num,_value_rpm_acc);
 if (true) break;

case 17:
this.state = 50;
// Running maxima across sessions. They set the axis scales and bar heights after the loop.
_acc_rpm_max = (float) (anywheresoftware.b4a.keywords.Common.Max(_acc_rpm_max,_acc1.Acc_RPM_AVG));
_acc_speed_max = (float) (anywheresoftware.b4a.keywords.Common.Max(_acc_speed_max,_acc1.Acc_SPEED_AVG));
 if (true) break;

case 18:
this.state = 19;
_canvasbar = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvasbar.Initialize((android.view.View)(parent.mostCurrent._panelgraphe.getObject()));
_canvasbar.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The baseline is 1% of screen height above the panel bottom, with vertical axes at 5% of screen
// width from each side.
_canvasbar.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.Colors.White,(float) (1));
_canvasbar.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(float) (0),anywheresoftware.b4a.keywords.Common.Colors.White,(float) (1));
_canvasbar.DrawLine((float) (parent.mostCurrent._panelgraphe.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (0),anywheresoftware.b4a.keywords.Common.Colors.White,(float) (1));
_r = (float) (0);
// _r is one tenth of the panel height left after a 10% margin. Example: a 500 px panel with a 50
// px margin gives _r = 45, so the tenth gridline sits 450 px above the baseline.
_r = (float) ((parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))/(double)10);
if (true) break;

case 19:
this.state = 28;
step44 = 1;
// Ten gridlines, _i = 1..10, each _r apart. Line _i is labelled with _i/10 of the maximum on each
// side.
limit44 = (int) (10);
_i = (int) (1) ;
this.state = 54;
if (true) break;

case 54:
this.state = 28;
if ((step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44)) this.state = 21;
if (true) break;

case 55:
this.state = 54;
_i = _i + step44 ;
if (true) break;

case 21:
this.state = 22;
_canvasbar.DrawLine(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-_r*_i),(float) (parent.mostCurrent._panelgraphe.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-_r*_i),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(float) (1));
_canvasbar.DrawTextRotated(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.NumberFormat(_i*_acc_rpm_max/(double)10,(int) (1),(int) (1))+" ",(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.9),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-_r*_i),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (11*parent.mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.Colors.Yellow,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"),(float) (0));
if (true) break;

case 22:
this.state = 27;
// When Unit_kmh_mph is 1, the right labels are scaled by 10000/16093 and later labelled mph/s.
// Otherwise the raw value is shown and labelled kmh/s.
if (parent.mostCurrent._main._configuration.Unit_kmh_mph==1) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 27;
_canvasbar.DrawTextRotated(mostCurrent.activityBA," "+anywheresoftware.b4a.keywords.Common.NumberFormat((_i*_acc_speed_max/(double)10)*10000/(double)16093,(int) (1),(int) (1)),(float) (parent.mostCurrent._panelgraphe.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-_r*_i),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (11*parent.mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.Colors.Magenta,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"),(float) (0));
 if (true) break;

case 26:
this.state = 27;
_canvasbar.DrawTextRotated(mostCurrent.activityBA," "+anywheresoftware.b4a.keywords.Common.NumberFormat((_i*_acc_speed_max/(double)10),(int) (1),(int) (1)),(float) (parent.mostCurrent._panelgraphe.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-_r*_i),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (11*parent.mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.Colors.Magenta,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"),(float) (0));
 if (true) break;

case 27:
this.state = 55;
 if (true) break;

case 28:
this.state = 29;
// The loop exits with _i equal to 11, so the unit labels sit one step above the top gridline.
_canvasbar.DrawTextRotated(mostCurrent.activityBA,"rpm/s ",(float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.9),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-_r*_i),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12*parent.mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.Colors.Yellow,BA.getEnumFromString(android.graphics.Paint.Align.class,"RIGHT"),(float) (0));
if (true) break;

case 29:
this.state = 34;
if (parent.mostCurrent._main._configuration.Unit_kmh_mph==1) { 
this.state = 31;
}else {
this.state = 33;
}if (true) break;

case 31:
this.state = 34;
_canvasbar.DrawTextRotated(mostCurrent.activityBA," mph/s",(float) (parent.mostCurrent._panelgraphe.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-_r*_i),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12*parent.mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.Colors.Magenta,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"),(float) (0));
 if (true) break;

case 33:
this.state = 34;
_canvasbar.DrawTextRotated(mostCurrent.activityBA," kmh/s",(float) (parent.mostCurrent._panelgraphe.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-_r*_i),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12*parent.mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.Colors.Magenta,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"),(float) (0));
 if (true) break;

case 34:
this.state = 35;
_largeur_lap = (int) (0);
_largeur_bar = (int) (0);
// Each session gets an equal slot across the width minus 11% of screen width. Example: 1000 px, a
// 110 px margin and 3 sessions give 296 px slots.
_largeur_lap = (int) ((parent.mostCurrent._panelgraphe.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (11),mostCurrent.activityBA))/(double)parent.mostCurrent._liste_acc.getSize());
if (true) break;

case 35:
this.state = 38;
// The slot is capped at a third of the panel width, so one or two sessions do not produce very
// wide bars.
if (_largeur_lap>parent.mostCurrent._panelgraphe.getWidth()/(double)3) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_largeur_lap = (int) (parent.mostCurrent._panelgraphe.getWidth()/(double)3);
 if (true) break;

case 38:
this.state = 39;
// Each slot holds two bars with a 2% gap in total. Example: (296 − 20) / 2 = 138 px per bar.
_largeur_bar = (int) ((_largeur_lap-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)2);
if (true) break;

case 39:
this.state = 48;
step64 = 1;
limit64 = (int) (parent.mostCurrent._liste_acc.getSize()-1);
_num = (int) (0) ;
this.state = 56;
if (true) break;

case 56:
this.state = 48;
if ((step64 > 0 && _num <= limit64) || (step64 < 0 && _num >= limit64)) this.state = 41;
if (true) break;

case 57:
this.state = 56;
_num = _num + step64 ;
if (true) break;

case 41:
this.state = 42;
_acc2 = new b4a.ALFANO_6.accmoteur._acc_();
_acc2.Initialize();
_acc2 = (b4a.ALFANO_6.accmoteur._acc_)(parent.mostCurrent._liste_acc.Get(_num));
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
// The session at the same index supplies the bar colour. This relies on _liste_acc following the
// session list order.
_session = (b4a.ALFANO_6.choixsession._session_)(parent.mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_num));
_rect1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Bar height = value × 10 × _r / maximum, so the largest session reaches the tenth gridline.
// Example: _r 45 and a maximum of 1000 give a 500 value a height of 225 px. The RPM bar starts 6%
// in plus _num slots.
_rect1.Initialize((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+(_num*_largeur_lap)),(int) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-(_acc2.Acc_RPM_AVG*10*_r)/(double)_acc_rpm_max),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+(_num*_largeur_lap)+_largeur_bar),(int) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_canvasbar.DrawRect(_rect1.getObject(),_session.couleur,anywheresoftware.b4a.keywords.Common.True,(float) (3));
_rect2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The speed bar starts one bar width plus 1% of screen width to the right of the RPM bar, and it
// is scaled against the speed maximum.
_rect2.Initialize((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+_largeur_bar+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+(_num*_largeur_lap)),(int) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)-(_acc2.Acc_SPEED_AVG*10*_r)/(double)_acc_speed_max),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+(_num*_largeur_lap)+_largeur_bar*2),(int) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_canvasbar.DrawRect(_rect2.getObject(),_session.couleur,anywheresoftware.b4a.keywords.Common.True,(float) (3));
// Value labels are rotated −80 degrees and placed 2% of screen height above the bar top, centred
// on each bar.
_canvasbar.DrawTextRotated(mostCurrent.activityBA,"+ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_acc2.Acc_RPM_AVG,(int) (0),(int) (1)),(float) ((_num*_largeur_lap)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+_largeur_bar/(double)2),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)-(_acc2.Acc_RPM_AVG*10*_r)/(double)_acc_rpm_max),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12*parent.mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.Colors.Yellow,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"),(float) (-80));
if (true) break;

case 42:
this.state = 47;
if (parent.mostCurrent._main._configuration.Unit_kmh_mph==1) { 
this.state = 44;
}else {
this.state = 46;
}if (true) break;

case 44:
this.state = 47;
// The same 10000/16093 scaling as the axis labels applies when Unit_kmh_mph is 1, so the bar
// labels match the right-hand axis.
_canvasbar.DrawTextRotated(mostCurrent.activityBA,"+ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_acc2.Acc_SPEED_AVG*10000/(double)16093,(int) (0),(int) (1)),(float) ((_num*_largeur_lap)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_largeur_bar+_largeur_bar/(double)2),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)-(_acc2.Acc_SPEED_AVG*10*_r)/(double)_acc_speed_max),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12*parent.mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.Colors.Magenta,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"),(float) (-80));
 if (true) break;

case 46:
this.state = 47;
_canvasbar.DrawTextRotated(mostCurrent.activityBA,"+ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_acc2.Acc_SPEED_AVG,(int) (0),(int) (1)),(float) ((_num*_largeur_lap)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)+_largeur_bar+_largeur_bar/(double)2),(float) (parent.mostCurrent._panelgraphe.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)-(_acc2.Acc_SPEED_AVG*10*_r)/(double)_acc_speed_max),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (12*parent.mostCurrent._main._scale),anywheresoftware.b4a.keywords.Common.Colors.Magenta,BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"),(float) (-80));
 if (true) break;

case 47:
this.state = 57;
 if (true) break;

case 48:
// Reaching state -1 ends the sub. The progress dialog is hidden only here, after every session and
// bar has been drawn.
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) return;
}
}
}
}
// Draws the lap trace of a session in its own row; segments where RPM rose use the session colour, the others dark gray.
public static String  _affichage_trace(b4a.ALFANO_6.choixsession._session_ _session,b4a.ALFANO_6.choixsession._lap_ _lap,int _i,int[] _value_rpm_acc) throws Exception{
int[] _matrice_lattitude = null;
int[] _matrice_longitute = null;
int _lattitude_left = 0;
int _lattitude_right = 0;
int _lon_left = 0;
int _lon_right = 0;
float _hauteur = 0f;
float _largeur = 0f;
float _rapport_x = 0f;
float _rapport_y = 0f;
float _echelle_x = 0f;
float _echelle_y = 0f;
int _cpt = 0;
String[] _line = null;
int _y_start = 0;
int _x_start = 0;
int _y_end = 0;
int _x_end = 0;
// The arrays are indexed by sample number. Index 0 is never filled, because the loop starts at
// sample 1.
_matrice_lattitude = new int[mostCurrent._calcul_session_et_graphe._taille_max_echantillon];
_matrice_longitute = new int[mostCurrent._calcul_session_et_graphe._taille_max_echantillon];
// Starting values for the bounds: the _left variables take the largest coordinate seen and the
// _right variables the smallest, so the first sample replaces both.
_lon_right = (int) (1000000000);
_lattitude_left = (int) (-1000000000);
_lattitude_right = (int) (1000000000);
_lon_left = (int) (-1000000000);
{
final int step40 = 1;
// Visits samples 1..size-1, truncating each latitude and longitude value to int before recording
// it and widening the bounds.
final int limit40 = (int) (_lap.echantillon_du_tour_time.getSize()-1);
_cpt = (int) (1) ;
for (;(step40 > 0 && _cpt <= limit40) || (step40 < 0 && _cpt >= limit40) ;_cpt = ((int)(0 + _cpt + step40))  ) {
_line = new String[(int) (0)];
java.util.Arrays.fill(_line,"");
_line = (String[])(_lap.echantillon_du_tour_time.Get(_cpt));
_matrice_lattitude[_cpt] = (int) (Double.parseDouble(_line[_session.canallatitude]));
_lattitude_left = (int) (anywheresoftware.b4a.keywords.Common.Max(_matrice_lattitude[_cpt],_lattitude_left));
_lattitude_right = (int) (anywheresoftware.b4a.keywords.Common.Min(_matrice_lattitude[_cpt],_lattitude_right));
_matrice_longitute[_cpt] = (int) (Double.parseDouble(_line[_session.canallongitude]));
_lon_left = (int) (anywheresoftware.b4a.keywords.Common.Max(_matrice_longitute[_cpt],_lon_left));
_lon_right = (int) (anywheresoftware.b4a.keywords.Common.Min(_matrice_longitute[_cpt],_lon_right));
 }
};
// Width and height both come from _heighttrace, so each row is a square.
_hauteur = (float) (_heighttrace);
if (_hauteur<_hauteur) { 
_largeur = _hauteur;
}else {
_largeur = _hauteur;
}
// Pixels per coordinate unit on each axis, after a 1% margin.
_rapport_x = (float) ((_largeur-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))/(double)(_lon_left-_lon_right));
_rapport_y = (float) ((_hauteur-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA))/(double)(_lattitude_left-_lattitude_right));
// Keep the aspect ratio: use the smaller scale and centre the other axis.
if (_rapport_y<=_rapport_x) { 
_echelle_y = _rapport_y;
_echelle_x = _rapport_y;
// Example, ignoring the margins: a 300 px square with a longitude span of 1000 and a latitude span
// of 500 gives _rapport_x 0.3 and _rapport_y 0.6. The else branch uses 0.3 and lowers
// _lattitude_right by 0.3×500/2/0.3 = 250, which centres the 150 px-tall trace.
_lon_right = (int) (_lon_right-(_rapport_x-_rapport_y)*(_lon_left-_lon_right)/(double)2/(double)_rapport_y);
}else {
_echelle_y = _rapport_x;
_echelle_x = _rapport_x;
_lattitude_right = (int) (_lattitude_right-(_rapport_y-_rapport_x)*(_lattitude_left-_lattitude_right)/(double)2/(double)_rapport_x);
}
{
final int step74 = 1;
final int limit74 = (int) (_lap.echantillon_du_tour_time.getSize()-2);
_cpt = (int) (1) ;
for (;(step74 > 0 && _cpt <= limit74) || (step74 < 0 && _cpt >= limit74) ;_cpt = ((int)(0 + _cpt + step74))  ) {
// The orientation setting chooses the mirroring. 0 flips y only, 1 mirrors x and flips y, 2 leaves
// both as is, and any other value mirrors x only. Every case adds a 2% inset.
if (mostCurrent._main._configuration.orientation==0) { 
_x_start = (int) ((_matrice_longitute[_cpt]-_lon_right)*_echelle_x+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y_start = (int) (_hauteur-(_matrice_lattitude[_cpt]-_lattitude_right)*_echelle_y-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x_end = (int) ((_matrice_longitute[(int) (_cpt+1)]-_lon_right)*_echelle_x+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y_end = (int) (_hauteur-(_matrice_lattitude[(int) (_cpt+1)]-_lattitude_right)*_echelle_y-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
}else if (mostCurrent._main._configuration.orientation==1) { 
_x_start = (int) (_largeur-(_matrice_longitute[_cpt]-_lon_right)*_echelle_x-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y_start = (int) (_hauteur-(_matrice_lattitude[_cpt]-_lattitude_right)*_echelle_y-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x_end = (int) (_largeur-(_matrice_longitute[(int) (_cpt+1)]-_lon_right)*_echelle_x-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y_end = (int) (_hauteur-(_matrice_lattitude[(int) (_cpt+1)]-_lattitude_right)*_echelle_y-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
}else if (mostCurrent._main._configuration.orientation==2) { 
_x_start = (int) ((_matrice_longitute[_cpt]-_lon_right)*_echelle_x+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y_start = (int) ((_matrice_lattitude[_cpt]-_lattitude_right)*_echelle_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x_end = (int) ((_matrice_longitute[(int) (_cpt+1)]-_lon_right)*_echelle_x+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y_end = (int) ((_matrice_lattitude[(int) (_cpt+1)]-_lattitude_right)*_echelle_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
}else {
_x_start = (int) (_largeur-(_matrice_longitute[_cpt]-_lon_right)*_echelle_x-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y_start = (int) ((_matrice_lattitude[_cpt]-_lattitude_right)*_echelle_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x_end = (int) (_largeur-(_matrice_longitute[(int) (_cpt+1)]-_lon_right)*_echelle_x-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y_end = (int) ((_matrice_lattitude[(int) (_cpt+1)]-_lattitude_right)*_echelle_y+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
}
// Shifts the segment into row _i, using the same (row + 5 dip) pitch that set the panel height.
_y_start = (int) ((_heighttrace+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))*_i+_y_start);
_y_end = (int) (_y_end+(_heighttrace+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))*_i);
// _value_rpm_acc[_cpt] holds RPM(sample _cpt+1) − RPM(sample _cpt). That is exactly the span of
// this segment, so the segment is drawn in the session colour only where that sample counted and
// RPM rose.
if (_value_rpm_acc[_cpt]>0) { 
mostCurrent._canvas_trace_circuit.DrawLine((float) (_x_start),(float) (_y_start),(float) (_x_end),(float) (_y_end),_session.couleur,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
}else {
mostCurrent._canvas_trace_circuit.DrawLine((float) (_x_start),(float) (_y_start),(float) (_x_end),(float) (_y_end),anywheresoftware.b4a.keywords.Common.Colors.DarkGray,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
 };
 }
};
return "";
}
public static String  _buttonaide_click() throws Exception{
// Shows the help text in a message box that does not block. The texts come from codedivers by
// index.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (459))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
public static String  _buttonretour_click() throws Exception{
// Finishing the activity triggers onPause with UserClosed true.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Resets the statics and recreates every view wrapper and _liste_acc each time an instance is
// created. As a result, _filtre is always 0 when the sub runs after a create.
_heighttrace = (int) (0);
_filtre = (int) (0);
_filtre = (int) (0);
mostCurrent._liste_acc = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._buttonaide = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelrpm = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewtrace = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pnltrace = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelgraphe = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._canvas_trace_circuit = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Declares no process-level globals.
return "";
}
}
