/*
 * Runs the screen that sets up to five plotting channels: which sensor each slot shows, whether it
 * is inverted, a filter level from 0 to 10, and a vertical band inside 0..100 that is either
 * shared out automatically or typed in by hand. The Android lifecycle methods build the B4A
 * runtime contexts and wait for the first layout pass, then raise the globals, activity_create and
 * activity_resume events, which the runtime routes to the static underscore methods. Those methods
 * reach the widgets through mostCurrent and keep the settings in
 * main._configuration.canal_channel. Most handlers change one setting, call
 * saveparametre._save_configuration and then rerun _adaptation_des_parametre, which rebuilds every
 * control from the configuration. A rename panel edits sensor labels stored in
 * association_libelle_canaux.csv, and a save dialog copies the working configuration CSV to a
 * named file.
 */
package b4a.ALFANO_6;

import android.app.Activity;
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
 * Activity driven by the B4A runtime: lifecycle callbacks forward to processBA, which raises
 * lowercase event names handled by the static underscore methods further down. Those methods reach
 * the widgets through mostCurrent, so they only work while an instance is current.
 */
public class reglagecourbe extends Activity implements B4AActivity{
	/**
	 * Instance whose widgets the static handlers use; set in onCreate and onResume, cleared in
	 * onPause unless dontPause is set, and compared by WaitForLayout, afterFirstLayout and
	 * ResumeMessage so that work queued for a stale instance is dropped.
	 */
	public static reglagecourbe mostCurrent;
	/**
	 * Shared by all instances: false from onCreate until WaitForLayout sees a non-zero width, so
	 * the first-layout work runs at most once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed to that event as
	 * its first-time flag, and in shell mode it also decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context, created by the first onCreate and reused by later instances;
	 * every event raise and hook call in this class goes through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context built only after the first layout pass; it is null before that, which
     * onResume uses to tell a first creation from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries collected through addMenuItem; null until the first one is added, in which case
     * onCreateOptionsMenu reports that there is no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Constant window options read in onCreate: the window is made fullscreen and, with
	 * includeTitle false, its title feature is removed.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that was paused without finishing; a later onCreate finishes it so
     * that only one copy stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the runtime marked as running and
     * keeps mostCurrent in place.
     */
    public static boolean dontPause;
    

	/**
	 * Sets up the window and an empty BALayout, then defers all runtime-level creation to
	 * WaitForLayout, because the code reached through _activity_create reads view heights and
	 * positions that exist only after the first layout pass.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in the process: builds the process context, registers this class's event
		// subs and records the screen density used for dip scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.reglagecourbe");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// Reached only on later creations: an earlier instance that is still referenced and
			// differs from this one is finished so that two copies do not both receive events.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (reglagecourbe).");
				p.finish();
			}
		}
        // Marks the activity paused until afterFirstLayout clears the flag after raising
        // activity_create; events raised in between see a paused activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The title and fullscreen window features are applied before setContentView, since
		// Android rejects requestFeature once content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        
		// Drops the link to an earlier activity context; afterFirstLayout replaces it with a weak
		// reference to this instance's context.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for every creation so that the WaitForLayout below is not skipped because an
		// earlier instance already completed its layout.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// Only when startFromActivity returns true is the first poll scheduled here, 5 ms later;
		// the helper receives the same WaitForLayout object.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a measured width, then pins the layout params to
	 * that size and runs afterFirstLayout once. Example: if the first two polls see a width of 0,
	 * the third poll, about 15 ms after the start, does the work.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null while the activity is paused; the poll then stops and is not
			// rescheduled.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Replacing the layout params with the measured pixel size keeps the root panel at
			// that size, which the positions computed later depend on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance context, publishes it, creates the Activity wrapper, runs process
	 * and instance globals, raises activity_create and then activity_resume. The order matters:
	 * the globals event fills the widget fields before activity_create loads the layout into them.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout; the stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.reglagecourbe");
        
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views the coming layout load creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: the SHELL and CREATE events hand both contexts to the shell, after
        // which the Activity wrapper is rebuilt against them.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.reglagecourbe", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first: initializeProcessGlobals runs the main module's
        // initialization, then the globals event raised by initializeGlobals runs _globals on this
        // instance.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (reglagecourbe) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later instance in the same process receives
		// false.
		isFirst = false;
		// Checked again because the create event may have let another instance become current;
		// this one then skips unpausing and the resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (reglagecourbe) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and later so that the options
        // menu is rebuilt from items added during activity_create; reflection failures are only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Stores an item for onCreateOptionsMenu, creating the list on first use; duplicates are kept.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems after giving the oncreateoptionsmenu hook the chance
	 * to build it instead. Returns false when no item was ever added, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists; any failure is printed and menu building
            // continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that returns true owns the menu and the items below are not added.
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
                    // Items flagged addToBar get a show-as-action flag set by reflection on API 11
                    // and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with the runtime's locale so they match the registered
			// sub names; a click then raises the name followed by _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The item id is compared with a fixed platform id; a match raises activity_actionbarhomeclick
    // and counts as handled, any other item goes to the default handling.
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
    // The hook's return value is ignored and the menu is always shown.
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
     * Focus changes are forwarded only when the activity defines an activity_windowfocuschanged
     * sub.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Per-item click listener holding the already lower-cased event name; raises that name plus
	 * _click from the UI thread with the item's title as sender and always consumes the click.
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
     * Class object the runtime uses to reach this activity's static members.
     */
    public static Class<?> getObject() {
		return reglagecourbe.class;
	}
	/**
	 * A key press goes first to the onkeydown hook, then to an activity_keypress sub if one
	 * exists, and otherwise to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The sub lookup is made once and cached in onKeySubExist; null means it has not been
		// looked up yet.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and its event raised later
			// through the handler, so the sub runs outside the key callback; other keys raise the
			// event synchronously.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Falls through to super.onKeyDown when the sub returns false for a key other than
				// back.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either posted to the handler, where run uses kc,
	 * or called directly through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Returns whether the key is consumed: a null or true result from the sub consumes it; a
		 * false result for the back key finishes the activity and also counts as consumed; any
		 * other false result lets default handling proceed. Example: the sub returns false for
		 * back, so finish() is called.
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
     * Same order as onKeyDown: hook first, then a cached lookup of activity_keyup, whose null or
     * true result consumes the key.
     */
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
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing for an instance that never finished its first layout, with _activity still
     * null, or that is no longer current.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (reglagecourbe) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (reglagecourbe) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing as its UserClosed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the runtime is marked paused and mostCurrent cleared, which
        // also stops a pending WaitForLayout or ResumeMessage for this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered so that a new onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets any remembered instance once an instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again before the resume event is queued, since ResumeMessage compares
        // against mostCurrent.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here so that it runs after the current
        	// resume callback has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Weakly holds the instance that queued it; when run, it unpauses the runtime and raises
      * activity_resume only if that instance is still current.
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
            BA.LogInfo("** Activity (reglagecourbe) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA for dispatch; the hook receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising the globals event runs _globals, which allocates this instance's widget wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

	
@Override
	public void onRequestPermissionsResult(int requestCode,
	    String[] permissions, int[] grantResults) {
		// One activity_permissionresult event per requested permission, raised with the permission
		// name and a boolean made by comparing its grant result with 0; grantResults must have at
		// least as many entries as permissions.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure, including
 * a missing class or method, is rethrown unchecked and aborts the creation in progress.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Cached results of the activity_keypress and activity_keyup sub lookups; null until the first key
 * event of each kind.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Reset to empty by _process_globals and again each time _activity_create runs.
 */
public static String _type_de_box = "";
/**
 * Holds _tri_canaux records whose nom_canal values feed the five channel pickers; an empty list
 * gives pickers with no sensor rows, only the Nothing row for slots 2 to 5.
 */
public static anywheresoftware.b4a.objects.collections.List _liste_canaux_type_tries = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Five inversion checkboxes, one per channel slot; slot n maps to canal_channel[n-1].
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxinverse1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxinverse2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxinverse3 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxinverse4 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxinverse5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelinversecanal1 = null;
/**
 * Mirrors main._configuration.Auto_disposition: checked means positions are shared out
 * automatically and the ten min/max fields are disabled.
 */
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxpositionauto = null;
/**
 * Rows of the rename panel, 100 slots each, indexed by sensor position in
 * courbe._titre_sensor_complet: _edit0 shows the index and raw sensor name, read-only with the raw
 * name in its tag, and _edit1 holds the editable label.
 */
public anywheresoftware.b4a.objects.EditTextWrapper[] _edit0 = null;
public anywheresoftware.b4a.objects.EditTextWrapper[] _edit1 = null;
/**
 * String snapshots of each channel's position_min and position_max, process-wide so they outlive
 * leaving and reopening the screen. Written by _adaptation_des_parametre in automatic mode and by
 * _buttonretour_click, read back in manual mode.
 */
public static String _save1max = "";
public static String _save1min = "";
public static String _save2max = "";
public static String _save2min = "";
public static String _save3max = "";
public static String _save3min = "";
public static String _save4max = "";
public static String _save4min = "";
public static String _save5max = "";
public static String _save5min = "";
public anywheresoftware.b4a.objects.LabelWrapper _labelvaleurmax = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelvaleurmin = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_edit = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcanal = null;
/**
 * Bars drawn beside the min/max fields; their top and height show each channel's 0..100 band
 * scaled to five button heights.
 */
public anywheresoftware.b4a.objects.LabelWrapper _labelvisucanal1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelvisucanal2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelvisucanal3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelvisucanal4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelvisucanal5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmodepro = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelfiltrecanal = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonaide = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncanal1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncanal2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncanal3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncanal4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncanal5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonfiltercanal1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonfiltercanal2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonfiltercanal3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonfiltercanal4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonfiltercanal5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsave = null;
/**
 * Ten min/max fields for the five channels; the enter and focus handlers at the end of the class
 * check them and write position_min and position_max.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1max = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1min = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2max = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2min = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext3max = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext3min = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext4max = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext4min = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext5max = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext5min = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoneditcanaux = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonannulereditcanaux = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonvalidereditcanaux = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcanaldefautnom = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelcanalnommodifier = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
/**
 * Rename panel; while it is visible _panelsetup and _panelcanal are hidden, and the cancel and
 * validate buttons reverse that.
 */
public anywheresoftware.b4a.objects.PanelWrapper _paneleditcanaux = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollvieweditcanaux = null;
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
public googlemapview _googlemapview = null;
public listdriver _listdriver = null;
public maps _maps = null;
public minmax _minmax = null;
public modifiercircuit _modifiercircuit = null;
public photopilote _photopilote = null;
public plagerpm _plagerpm = null;
public portionavg _portionavg = null;
public produit _produit = null;
public recuperationserveur _recuperationserveur = null;
public saveparametre _saveparametre = null;
public sendaffichagecourse _sendaffichagecourse = null;
public serveur _serveur = null;
public starter _starter = null;
public tableaumaps _tableaumaps = null;
public trackalfano _trackalfano = null;
public version _version = null;
public visualdatav2generalsetup _visualdatav2generalsetup = null;
/**
 * Resets the process-wide state: an empty type string, a new empty sorted-channel list and empty
 * position snapshots.
 */
public static String _process_globals() throws Exception{
_type_de_box = "";
_liste_canaux_type_tries = new anywheresoftware.b4a.objects.collections.List();
_save1max = "";
_save1min = "";
_save2max = "";
_save2min = "";
_save3max = "";
_save3min = "";
_save4max = "";
_save4min = "";
_save5max = "";
_save5min = "";
return "";
}
/**
 * Runs through the globals event for the instance being created and gives every widget field a
 * fresh wrapper; it must run before _activity_create, which loads the layout into these fields.
 */
public static String _globals() throws Exception{
int _i = 0;
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._checkboxinverse1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxinverse2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxinverse3 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxinverse4 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxinverse5 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._labelinversecanal1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._checkboxpositionauto = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// The two row arrays get 100 wrapper objects each; a slot becomes a real view only when
// _buttoneditcanaux_click calls Initialize on it.
mostCurrent._edit0 = new anywheresoftware.b4a.objects.EditTextWrapper[100];
int _length0 = mostCurrent._edit0.length;
for (int _j = 0; _j < _length0; _j++) {
mostCurrent._edit0[_j] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
mostCurrent._edit1 = new anywheresoftware.b4a.objects.EditTextWrapper[100];
int _length1 = mostCurrent._edit1.length;
for (; _i < _length1; _i++) {
mostCurrent._edit1[_i] = new anywheresoftware.b4a.objects.EditTextWrapper();
}
mostCurrent._labelvaleurmax = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelvaleurmin = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel_edit = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcanal = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelvisucanal1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelvisucanal2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelvisucanal3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelvisucanal4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelvisucanal5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmodepro = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelfiltrecanal = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonaide = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttoncanal1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncanal2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncanal3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncanal4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttoncanal5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonfiltercanal1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonfiltercanal2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonfiltercanal3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonfiltercanal4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonfiltercanal5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._buttonsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1max = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext1min = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2max = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2min = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext3max = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext3min = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext4max = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext4min = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext5max = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext5min = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._buttoneditcanaux = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonannulereditcanaux = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonvalidereditcanaux = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelcanaldefautnom = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelcanalnommodifier = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneleditcanaux = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollvieweditcanaux = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Loads the layout, sets text sizes and translated captions, runs
 * calcul_session_et_graphe._trie_des_canaux and then fills every control from the configuration
 * through _adaptation_des_parametre.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The layout must be loaded first: every line below touches views that exist only after
// LoadLayout.
mostCurrent._activity.LoadLayout("LayoutReglageCourbe",mostCurrent.activityBA);
main._menu = "reglage canaux";
_type_de_box = "";
// Sizes are base values multiplied by main._scale; with a scale of 1.5 the title gets 30 and most
// other captions 22.5.
mostCurrent._labeltitre.setTextSize((float) (20*main._scale));
// Captions come from codedivers._wordandroidcsv, looked up by a numeric entry.
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (114))));
mostCurrent._labelinversecanal1.setTextSize((float) (15*main._scale));
mostCurrent._labelfiltrecanal.setTextSize((float) (15*main._scale));
mostCurrent._labelvaleurmax.setTextSize((float) (15*main._scale));
mostCurrent._labelvaleurmin.setTextSize((float) (15*main._scale));
mostCurrent._checkboxpositionauto.setTextSize((float) (15*main._scale));
mostCurrent._buttoncanal1.setTextSize((float) (15*main._scale));
mostCurrent._buttoncanal2.setTextSize((float) (15*main._scale));
mostCurrent._buttoncanal3.setTextSize((float) (15*main._scale));
mostCurrent._buttoncanal4.setTextSize((float) (15*main._scale));
mostCurrent._buttoncanal5.setTextSize((float) (15*main._scale));
mostCurrent._buttonfiltercanal1.setTextSize((float) (15*main._scale));
mostCurrent._buttonfiltercanal2.setTextSize((float) (15*main._scale));
mostCurrent._buttonfiltercanal3.setTextSize((float) (15*main._scale));
mostCurrent._buttonfiltercanal4.setTextSize((float) (15*main._scale));
mostCurrent._buttonfiltercanal5.setTextSize((float) (15*main._scale));
mostCurrent._labelcanaldefautnom.setText(BA.ObjectToCharSequence(" "+codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (709))));
mostCurrent._labelcanalnommodifier.setText(BA.ObjectToCharSequence(" "+codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (710))));
mostCurrent._labelcanaldefautnom.setTextSize((float) (18*main._scale));
mostCurrent._labelcanalnommodifier.setTextSize((float) (18*main._scale));
mostCurrent._labelfiltrecanal.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (424))));
mostCurrent._labelinversecanal1.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (476))));
mostCurrent._checkboxpositionauto.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (477))));
// The sorting step runs before _adaptation_des_parametre, so whatever it prepares is in place
// before the controls are filled.
calcul_session_et_graphe._trie_des_canaux(mostCurrent.activityBA);
_adaptation_des_parametre();
return "";
}
/**
 * Both the pause and the resume event subs are empty; nothing is stored or restored at those
 * points.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Central refresh, called from creation and after each channel, rename or automatic-layout change:
 * reads canal_channel[0..4], clamps positions, decides which channel buttons are active, writes
 * the resulting names back, lays out positions either restored or shared out, and redraws the
 * bars. canal_channel must hold at least five entries.
 */
public static String  _adaptation_des_parametre() throws Exception{
// Inversion checkboxes are set straight from each channel's inverse flag.
mostCurrent._checkboxinverse1.setChecked(main._configuration.canal_channel[(int) (0)].inverse);
mostCurrent._checkboxinverse2.setChecked(main._configuration.canal_channel[(int) (1)].inverse);
mostCurrent._checkboxinverse3.setChecked(main._configuration.canal_channel[(int) (2)].inverse);
mostCurrent._checkboxinverse4.setChecked(main._configuration.canal_channel[(int) (3)].inverse);
mostCurrent._checkboxinverse5.setChecked(main._configuration.canal_channel[(int) (4)].inverse);
// Positions are clamped into 0..100 in the configuration itself: a stored max of 120 becomes 100
// and a min of -5 becomes 0.
if (main._configuration.canal_channel[(int) (0)].position_max>100) { 
main._configuration.canal_channel[(int) (0)].position_max = (int) (100);
 };
if (main._configuration.canal_channel[(int) (1)].position_max>100) { 
main._configuration.canal_channel[(int) (1)].position_max = (int) (100);
 };
if (main._configuration.canal_channel[(int) (2)].position_max>100) { 
main._configuration.canal_channel[(int) (2)].position_max = (int) (100);
 };
if (main._configuration.canal_channel[(int) (3)].position_max>100) { 
main._configuration.canal_channel[(int) (3)].position_max = (int) (100);
 };
if (main._configuration.canal_channel[(int) (4)].position_max>100) { 
main._configuration.canal_channel[(int) (4)].position_max = (int) (100);
 };
if (main._configuration.canal_channel[(int) (0)].position_min<0) { 
main._configuration.canal_channel[(int) (0)].position_min = (int) (0);
 };
if (main._configuration.canal_channel[(int) (1)].position_min<0) { 
main._configuration.canal_channel[(int) (1)].position_min = (int) (0);
 };
if (main._configuration.canal_channel[(int) (2)].position_min<0) { 
main._configuration.canal_channel[(int) (2)].position_min = (int) (0);
 };
if (main._configuration.canal_channel[(int) (3)].position_min<0) { 
main._configuration.canal_channel[(int) (3)].position_min = (int) (0);
 };
if (main._configuration.canal_channel[(int) (4)].position_min<0) { 
main._configuration.canal_channel[(int) (4)].position_min = (int) (0);
 };
// Cascade over the five slots: a slot keeps its channel only if its name appears in
// courbe._titre_sensor_complet; the first slot that fails becomes an enabled Nothing button and
// every later slot a disabled Nothing. Example: slots 1 and 2 found, slot 3 not, gives button 3
// enabled with Nothing and buttons 4 and 5 disabled. When slot 1's name is absent, this block
// changes nothing and the buttons keep their earlier state.
if (mostCurrent._courbe._titre_sensor_complet.IndexOf((Object)(main._configuration.canal_channel[(int) (0)].intitule_canal))!=-1) { 
// The raw sensor name goes in the tag and the text shows its transformed label; the names written
// back further down are read from the tags.
mostCurrent._buttoncanal1.setTag((Object)(main._configuration.canal_channel[(int) (0)].intitule_canal));
mostCurrent._buttoncanal1.setText(BA.ObjectToCharSequence(codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._buttoncanal1.getTag()))));
// Finding a slot enables the next slot's button so that a further channel can be added.
mostCurrent._buttoncanal2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._courbe._titre_sensor_complet.IndexOf((Object)(main._configuration.canal_channel[(int) (1)].intitule_canal))!=-1) { 
mostCurrent._buttoncanal2.setTag((Object)(main._configuration.canal_channel[(int) (1)].intitule_canal));
mostCurrent._buttoncanal2.setText(BA.ObjectToCharSequence(codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._buttoncanal2.getTag()))));
mostCurrent._buttoncanal3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._courbe._titre_sensor_complet.IndexOf((Object)(main._configuration.canal_channel[(int) (2)].intitule_canal))!=-1) { 
mostCurrent._buttoncanal3.setTag((Object)(main._configuration.canal_channel[(int) (2)].intitule_canal));
mostCurrent._buttoncanal3.setText(BA.ObjectToCharSequence(codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._buttoncanal3.getTag()))));
mostCurrent._buttoncanal4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._courbe._titre_sensor_complet.IndexOf((Object)(main._configuration.canal_channel[(int) (3)].intitule_canal))!=-1) { 
mostCurrent._buttoncanal4.setTag((Object)(main._configuration.canal_channel[(int) (3)].intitule_canal));
mostCurrent._buttoncanal4.setText(BA.ObjectToCharSequence(codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._buttoncanal4.getTag()))));
mostCurrent._buttoncanal5.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._courbe._titre_sensor_complet.IndexOf((Object)(main._configuration.canal_channel[(int) (4)].intitule_canal))!=-1) { 
mostCurrent._buttoncanal5.setTag((Object)(main._configuration.canal_channel[(int) (4)].intitule_canal));
mostCurrent._buttoncanal5.setText(BA.ObjectToCharSequence(codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._buttoncanal5.getTag()))));
 }else {
// Slot 5 is the last: an absent name there only blanks slot 5, which stays in whatever enabled
// state slot 4's success gave it.
mostCurrent._buttoncanal5.setText(BA.ObjectToCharSequence("Nothing"));
mostCurrent._buttoncanal5.setTag((Object)("Nothing"));
 };
 }else {
// Slot 4 absent: it stays selectable as Nothing, while slot 5 is blanked and disabled.
mostCurrent._buttoncanal4.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttoncanal4.setText(BA.ObjectToCharSequence("Nothing"));
mostCurrent._buttoncanal4.setTag((Object)("Nothing"));
mostCurrent._buttoncanal5.setText(BA.ObjectToCharSequence("Nothing"));
mostCurrent._buttoncanal5.setTag((Object)("Nothing"));
mostCurrent._buttoncanal5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// Slot 3 absent: it stays selectable as Nothing, while slots 4 and 5 are blanked and disabled.
mostCurrent._buttoncanal3.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttoncanal3.setText(BA.ObjectToCharSequence("Nothing"));
mostCurrent._buttoncanal3.setTag((Object)("Nothing"));
mostCurrent._buttoncanal4.setText(BA.ObjectToCharSequence("Nothing"));
mostCurrent._buttoncanal4.setTag((Object)("Nothing"));
mostCurrent._buttoncanal5.setText(BA.ObjectToCharSequence("Nothing"));
mostCurrent._buttoncanal5.setTag((Object)("Nothing"));
mostCurrent._buttoncanal4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttoncanal5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
// Slot 2 absent: it stays selectable as Nothing, while slots 3 to 5 are blanked and disabled.
mostCurrent._buttoncanal2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttoncanal2.setText(BA.ObjectToCharSequence("Nothing"));
mostCurrent._buttoncanal2.setTag((Object)("Nothing"));
mostCurrent._buttoncanal3.setText(BA.ObjectToCharSequence("Nothing"));
mostCurrent._buttoncanal3.setTag((Object)("Nothing"));
mostCurrent._buttoncanal4.setText(BA.ObjectToCharSequence("Nothing"));
mostCurrent._buttoncanal4.setTag((Object)("Nothing"));
mostCurrent._buttoncanal5.setText(BA.ObjectToCharSequence("Nothing"));
mostCurrent._buttoncanal5.setTag((Object)("Nothing"));
mostCurrent._buttoncanal3.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttoncanal4.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttoncanal5.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Each filter button follows its channel button's enabled state; slot 1's filter button is never
// changed here.
mostCurrent._buttonfiltercanal2.setEnabled(mostCurrent._buttoncanal2.getEnabled());
mostCurrent._buttonfiltercanal3.setEnabled(mostCurrent._buttoncanal3.getEnabled());
mostCurrent._buttonfiltercanal4.setEnabled(mostCurrent._buttoncanal4.getEnabled());
mostCurrent._buttonfiltercanal5.setEnabled(mostCurrent._buttoncanal5.getEnabled());
// Writes the button tags back, so a channel whose sensor was absent is set to Nothing in the
// configuration, and regenerates each display label from its raw name.
main._configuration.canal_channel[(int) (0)].intitule_canal = BA.ObjectToString(mostCurrent._buttoncanal1.getTag());
main._configuration.canal_channel[(int) (1)].intitule_canal = BA.ObjectToString(mostCurrent._buttoncanal2.getTag());
main._configuration.canal_channel[(int) (2)].intitule_canal = BA.ObjectToString(mostCurrent._buttoncanal3.getTag());
main._configuration.canal_channel[(int) (3)].intitule_canal = BA.ObjectToString(mostCurrent._buttoncanal4.getTag());
main._configuration.canal_channel[(int) (4)].intitule_canal = BA.ObjectToString(mostCurrent._buttoncanal5.getTag());
main._configuration.canal_channel[(int) (0)].intitule_libelle_edite_par_client = codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._buttoncanal1.getTag()));
main._configuration.canal_channel[(int) (1)].intitule_libelle_edite_par_client = codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._buttoncanal2.getTag()));
main._configuration.canal_channel[(int) (2)].intitule_libelle_edite_par_client = codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._buttoncanal3.getTag()));
main._configuration.canal_channel[(int) (3)].intitule_libelle_edite_par_client = codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._buttoncanal4.getTag()));
main._configuration.canal_channel[(int) (4)].intitule_libelle_edite_par_client = codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._buttoncanal5.getTag()));
// Filter buttons show the stored filter level as a number, which the filter pickers later parse to
// preselect a row.
mostCurrent._buttonfiltercanal1.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (0)].filtre));
mostCurrent._buttonfiltercanal2.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (1)].filtre));
mostCurrent._buttonfiltercanal3.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (2)].filtre));
mostCurrent._buttonfiltercanal4.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (3)].filtre));
mostCurrent._buttonfiltercanal5.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (4)].filtre));
// Manual mode enables the ten fields and, when a snapshot exists, restores positions from the
// _save strings; only _save1min is tested, so all ten snapshots must be numeric together.
mostCurrent._checkboxpositionauto.setChecked(main._configuration.Auto_disposition);
if (main._configuration.Auto_disposition==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._edittext1min.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext1max.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext2min.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext2max.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext3min.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext3max.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext4min.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext4max.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext5min.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext5max.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_save1min)) { 
// Snapshots are parsed as doubles and truncated to int: 33.9 becomes 33.
main._configuration.canal_channel[(int) (0)].position_min = (int) (Double.parseDouble(_save1min));
main._configuration.canal_channel[(int) (0)].position_max = (int) (Double.parseDouble(_save1max));
main._configuration.canal_channel[(int) (1)].position_min = (int) (Double.parseDouble(_save2min));
main._configuration.canal_channel[(int) (1)].position_max = (int) (Double.parseDouble(_save2max));
main._configuration.canal_channel[(int) (2)].position_min = (int) (Double.parseDouble(_save3min));
main._configuration.canal_channel[(int) (2)].position_max = (int) (Double.parseDouble(_save3max));
main._configuration.canal_channel[(int) (3)].position_min = (int) (Double.parseDouble(_save4min));
main._configuration.canal_channel[(int) (3)].position_max = (int) (Double.parseDouble(_save4max));
main._configuration.canal_channel[(int) (4)].position_min = (int) (Double.parseDouble(_save5min));
main._configuration.canal_channel[(int) (4)].position_max = (int) (Double.parseDouble(_save5max));
 };
 }else {
// Automatic mode disables the fields; positions are overwritten by the split below and the
// snapshots refreshed from the result.
mostCurrent._edittext1min.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1max.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext2min.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext2max.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext3min.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext3max.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext4min.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext4max.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext5min.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext5max.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// share the 0..100 range evenly between the channels in use, first channel on top
if (mostCurrent._buttoncanal2.getText().equals((Object)("Nothing"))) { 
// The number of channels in use comes from the first button whose text is Nothing: Nothing on
// button 2 means a single channel, which takes the whole 0..100 range.
main._configuration.canal_channel[(int) (0)].position_min = (int) (0);
main._configuration.canal_channel[(int) (0)].position_max = (int) (100);
 }else if(mostCurrent._buttoncanal3.getText().equals((Object)("Nothing"))) { 
main._configuration.canal_channel[(int) (1)].position_min = (int) (0);
main._configuration.canal_channel[(int) (1)].position_max = (int) (50);
main._configuration.canal_channel[(int) (0)].position_min = (int) (50);
main._configuration.canal_channel[(int) (0)].position_max = (int) (100);
 }else if(mostCurrent._buttoncanal4.getText().equals((Object)("Nothing"))) { 
// With three channels the bands are 66..100, 33..66 and 0..33; the integer limits make the top
// band one unit wider than the others.
main._configuration.canal_channel[(int) (2)].position_min = (int) (0);
main._configuration.canal_channel[(int) (2)].position_max = (int) (33);
main._configuration.canal_channel[(int) (1)].position_min = (int) (33);
main._configuration.canal_channel[(int) (1)].position_max = (int) (66);
main._configuration.canal_channel[(int) (0)].position_min = (int) (66);
main._configuration.canal_channel[(int) (0)].position_max = (int) (100);
 }else if(mostCurrent._buttoncanal5.getText().equals((Object)("Nothing"))) { 
main._configuration.canal_channel[(int) (3)].position_min = (int) (0);
main._configuration.canal_channel[(int) (3)].position_max = (int) (25);
main._configuration.canal_channel[(int) (2)].position_min = (int) (25);
main._configuration.canal_channel[(int) (2)].position_max = (int) (50);
main._configuration.canal_channel[(int) (1)].position_min = (int) (50);
main._configuration.canal_channel[(int) (1)].position_max = (int) (75);
main._configuration.canal_channel[(int) (0)].position_min = (int) (75);
main._configuration.canal_channel[(int) (0)].position_max = (int) (100);
 }else {
// All five slots in use: bands of 20 each, slot 1 at 80..100 down to slot 5 at 0..20.
main._configuration.canal_channel[(int) (4)].position_min = (int) (0);
main._configuration.canal_channel[(int) (4)].position_max = (int) (20);
main._configuration.canal_channel[(int) (3)].position_min = (int) (20);
main._configuration.canal_channel[(int) (3)].position_max = (int) (40);
main._configuration.canal_channel[(int) (2)].position_min = (int) (40);
main._configuration.canal_channel[(int) (2)].position_max = (int) (60);
main._configuration.canal_channel[(int) (1)].position_min = (int) (60);
main._configuration.canal_channel[(int) (1)].position_max = (int) (80);
main._configuration.canal_channel[(int) (0)].position_min = (int) (80);
main._configuration.canal_channel[(int) (0)].position_max = (int) (100);
 };
// The freshly computed positions become the snapshot, so switching to manual mode later starts
// from the automatic layout.
_save1min = BA.NumberToString(main._configuration.canal_channel[(int) (0)].position_min);
_save1max = BA.NumberToString(main._configuration.canal_channel[(int) (0)].position_max);
_save2min = BA.NumberToString(main._configuration.canal_channel[(int) (1)].position_min);
_save2max = BA.NumberToString(main._configuration.canal_channel[(int) (1)].position_max);
_save3min = BA.NumberToString(main._configuration.canal_channel[(int) (2)].position_min);
_save3max = BA.NumberToString(main._configuration.canal_channel[(int) (2)].position_max);
_save4min = BA.NumberToString(main._configuration.canal_channel[(int) (3)].position_min);
_save4max = BA.NumberToString(main._configuration.canal_channel[(int) (3)].position_max);
_save5min = BA.NumberToString(main._configuration.canal_channel[(int) (4)].position_min);
_save5max = BA.NumberToString(main._configuration.canal_channel[(int) (4)].position_max);
 };
// A field is refreshed from the configuration only when it already holds a number; a field with
// any other text keeps that text.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext1min.getText())) { 
mostCurrent._edittext1min.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (0)].position_min));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext1max.getText())) { 
mostCurrent._edittext1max.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (0)].position_max));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext2min.getText())) { 
mostCurrent._edittext2min.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (1)].position_min));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext2max.getText())) { 
mostCurrent._edittext2max.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (1)].position_max));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext3min.getText())) { 
mostCurrent._edittext3min.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (2)].position_min));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext3max.getText())) { 
mostCurrent._edittext3max.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (2)].position_max));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext4min.getText())) { 
mostCurrent._edittext4min.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (3)].position_min));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext4max.getText())) { 
mostCurrent._edittext4max.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (3)].position_max));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext5min.getText())) { 
mostCurrent._edittext5min.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (4)].position_min));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext5max.getText())) { 
mostCurrent._edittext5max.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (4)].position_max));};
// Bars use five button heights for the full 0..100 range: height = (max - min)/100 * 5h and top =
// top of the first min field + (100 - max)/100 * 5h. Example: h = 40 px, max 66 and min 33 give a
// 66 px bar starting 68 px below that field's top. Every bar is measured from the first min field
// and the first channel button.
mostCurrent._labelvisucanal1.setHeight((int) (((main._configuration.canal_channel[(int) (0)].position_max-main._configuration.canal_channel[(int) (0)].position_min)/(double)100*(mostCurrent._buttoncanal1.getHeight()*5))));
mostCurrent._labelvisucanal1.setTop((int) ((mostCurrent._edittext1min.getTop()+(100-main._configuration.canal_channel[(int) (0)].position_max)/(double)100*(mostCurrent._buttoncanal1.getHeight()*5))));
mostCurrent._labelvisucanal2.setHeight((int) (((main._configuration.canal_channel[(int) (1)].position_max-main._configuration.canal_channel[(int) (1)].position_min)/(double)100*(mostCurrent._buttoncanal1.getHeight()*5))));
mostCurrent._labelvisucanal2.setTop((int) ((mostCurrent._edittext1min.getTop()+(100-main._configuration.canal_channel[(int) (1)].position_max)/(double)100*(mostCurrent._buttoncanal1.getHeight()*5))));
mostCurrent._labelvisucanal3.setHeight((int) (((main._configuration.canal_channel[(int) (2)].position_max-main._configuration.canal_channel[(int) (2)].position_min)/(double)100*(mostCurrent._buttoncanal1.getHeight()*5))));
mostCurrent._labelvisucanal3.setTop((int) ((mostCurrent._edittext1min.getTop()+(100-main._configuration.canal_channel[(int) (2)].position_max)/(double)100*(mostCurrent._buttoncanal1.getHeight()*5))));
mostCurrent._labelvisucanal4.setHeight((int) (((main._configuration.canal_channel[(int) (3)].position_max-main._configuration.canal_channel[(int) (3)].position_min)/(double)100*(mostCurrent._buttoncanal1.getHeight()*5))));
mostCurrent._labelvisucanal4.setTop((int) ((mostCurrent._edittext1min.getTop()+(100-main._configuration.canal_channel[(int) (3)].position_max)/(double)100*(mostCurrent._buttoncanal1.getHeight()*5))));
mostCurrent._labelvisucanal5.setHeight((int) (((main._configuration.canal_channel[(int) (4)].position_max-main._configuration.canal_channel[(int) (4)].position_min)/(double)100*(mostCurrent._buttoncanal1.getHeight()*5))));
mostCurrent._labelvisucanal5.setTop((int) ((mostCurrent._edittext1min.getTop()+(100-main._configuration.canal_channel[(int) (4)].position_max)/(double)100*(mostCurrent._buttoncanal1.getHeight()*5))));
// Filter captions are set once more after the layout step, from the same configuration values.
mostCurrent._buttonfiltercanal1.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (0)].filtre));
mostCurrent._buttonfiltercanal2.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (1)].filtre));
mostCurrent._buttonfiltercanal3.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (2)].filtre));
mostCurrent._buttonfiltercanal4.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (3)].filtre));
mostCurrent._buttonfiltercanal5.setText(BA.ObjectToCharSequence(main._configuration.canal_channel[(int) (4)].filtre));
return "";
}
/**
 * Shows help in an asynchronous message box: two caption entries separated by a blank line, with a
 * third entry as title; the method returns before the box is closed.
 */
public static String  _buttonaide_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (357))+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (585))),BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
/**
 * Leaves the rename panel without writing anything; text typed into the rename fields stays in
 * those views but is not stored.
 */
public static String  _buttonannulereditcanaux_click() throws Exception{
mostCurrent._paneleditcanaux.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelsetup.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelcanal.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Starts the channel picker for slot 1 as a resumable sub; parent is null, so the sub works only
 * through static members and mostCurrent.
 */
public static void  _buttoncanal1_click() throws Exception{
ResumableSub_ButtonCanal1_Click rsub = new ResumableSub_ButtonCanal1_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for a sub that waits for a list dialog. States 0, 1, 9, 3 and 10 build two
 * parallel lists of raw names and display labels from _liste_canaux_type_tries; state 4 shows the
 * dialog and returns; the runtime calls resume again with the result, which state 11 reads before
 * states 5 and 7 apply it.
 */
public static class ResumableSub_ButtonCanal1_Click extends BA.ResumableSub {
public ResumableSub_ButtonCanal1_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
int limit5;
int step5;
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
int _i = 0;
_tri_canaux _tri = null;
String _s = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l2.Initialize();
if (true) break;

case 1:
this.state = 4;
step5 = 1;
// The loop covers indices 0..size-1; with an empty list limit5 is -1 and state 9 goes straight on
// to the dialog.
limit5 = (int) (_liste_canaux_type_tries.getSize()-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 9:
this.state = 4;
// The loop test is written for either step sign; step5 is always 1 here, so it reduces to i <=
// limit5.
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 3:
this.state = 10;
_tri = new _tri_canaux();
_tri.Initialize();
_tri = (_tri_canaux)(_liste_canaux_type_tries.Get(_i));
_s = "";
_s = _tri.nom_canal;
// _l1 and _l2 stay index-aligned: entry i of each describes the same sensor, so the chosen index
// selects both the raw name and its label.
_l1.Add((Object)(_tri.nom_canal));
_l2.Add((Object)(codedivers._transformation_intitule(mostCurrent.activityBA,_s)));
if (true) break;

// Slot 1's list has no Nothing row, so this slot cannot be cleared through its picker. The
// preselected row is the position of the button's current text in the label list, or -1 when the
// text is not among them.
case 4:
this.state = 5;
anywheresoftware.b4a.keywords.Common.InputListAsync(_l2,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (114))),_l2.IndexOf((Object)(mostCurrent._buttoncanal1.getText())),processBA,anywheresoftware.b4a.keywords.Common.True);
// WaitFor registers this sub for the inputlist_result event; returning here suspends it until the
// dialog closes, and resume then continues at state 11.
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 11;
return;

case 11:
this.state = 5;
// The dialog result arrives as result[0]: either the chosen index or the cancel code.
_res = (Integer) result[0];
if (true) break;

case 5:
this.state = 8;
// Cancelling skips state 7 and ends the sub without changing anything.
if (_res!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
// The raw name and label at the chosen index are stored for slot 1, the configuration is saved and
// every control refreshed, which may enable the next slot.
main._configuration.canal_channel[(int) (0)].intitule_canal = BA.ObjectToString(_l1.Get(_res));
main._configuration.canal_channel[(int) (0)].intitule_libelle_edite_par_client = BA.ObjectToString(_l2.Get(_res));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_adaptation_des_parametre();
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Empty sub; the dialog result reaches the waiting resumable sub through WaitFor rather than
 * through this method.
 */
public static void  _inputlist_result(int _res) throws Exception{
}
/**
 * Channel picker for slot 2; same flow as slot 1, except that its list ends with a Nothing row.
 */
public static void  _buttoncanal2_click() throws Exception{
ResumableSub_ButtonCanal2_Click rsub = new ResumableSub_ButtonCanal2_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine as the slot 1 picker, working on canal_channel[1] and button 2.
 */
public static class ResumableSub_ButtonCanal2_Click extends BA.ResumableSub {
public ResumableSub_ButtonCanal2_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
int limit5;
int step5;
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
int _i = 0;
_tri_canaux _tri = null;
String _s = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l2.Initialize();
if (true) break;

case 1:
this.state = 4;
step5 = 1;
limit5 = (int) (_liste_canaux_type_tries.getSize()-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 9:
this.state = 4;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 3:
this.state = 10;
_tri = new _tri_canaux();
_tri.Initialize();
_tri = (_tri_canaux)(_liste_canaux_type_tries.Get(_i));
_s = "";
_s = _tri.nom_canal;
_l1.Add((Object)(_tri.nom_canal));
_l2.Add((Object)(codedivers._transformation_intitule(mostCurrent.activityBA,_s)));
if (true) break;

case 4:
this.state = 5;
// Nothing is appended to both lists at the same index, so picking it stores Nothing as both name
// and label; the refresh then looks that name up in the sensor list like any other.
_l1.Add((Object)("Nothing"));
_l2.Add((Object)("Nothing"));
// Preselects the button's current text; a button showing Nothing preselects the last row.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l2,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (114))),_l2.IndexOf((Object)(mostCurrent._buttoncanal2.getText())),processBA,anywheresoftware.b4a.keywords.Common.True);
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
// Stores the choice for slot 2, saves the configuration and refreshes every control.
main._configuration.canal_channel[(int) (1)].intitule_canal = BA.ObjectToString(_l1.Get(_res));
main._configuration.canal_channel[(int) (1)].intitule_libelle_edite_par_client = BA.ObjectToString(_l2.Get(_res));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_adaptation_des_parametre();
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Long press clears slot 2 without a dialog: the name becomes Nothing and the configuration is
 * saved; the refresh then treats slot 2 as absent unless the sensor list holds that name,
 * disabling slots 3 to 5.
 */
public static String  _buttoncanal2_longclick() throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (1)].intitule_canal = "Nothing";
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_adaptation_des_parametre();
return "";
}
/**
 * Channel picker for slot 3; the refresh enables button 3 only when slot 2 holds a found channel,
 * so slot 3 is filled after slot 2.
 */
public static void  _buttoncanal3_click() throws Exception{
ResumableSub_ButtonCanal3_Click rsub = new ResumableSub_ButtonCanal3_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine, working on canal_channel[2] and button 3.
 */
public static class ResumableSub_ButtonCanal3_Click extends BA.ResumableSub {
public ResumableSub_ButtonCanal3_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
int limit5;
int step5;
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
int _i = 0;
_tri_canaux _tri = null;
String _s = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l2.Initialize();
if (true) break;

case 1:
this.state = 4;
step5 = 1;
limit5 = (int) (_liste_canaux_type_tries.getSize()-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 9:
this.state = 4;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 3:
this.state = 10;
_tri = new _tri_canaux();
_tri.Initialize();
_tri = (_tri_canaux)(_liste_canaux_type_tries.Get(_i));
_s = "";
_s = _tri.nom_canal;
_l1.Add((Object)(_tri.nom_canal));
_l2.Add((Object)(codedivers._transformation_intitule(mostCurrent.activityBA,_s)));
if (true) break;

case 4:
this.state = 5;
// Nothing is offered last here as well; choosing it empties slot 3 and, after the refresh,
// disables slots 4 and 5.
_l1.Add((Object)("Nothing"));
_l2.Add((Object)("Nothing"));
// The preselected row is the index of button 3's text in the label list, -1 when absent.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l2,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (114))),_l2.IndexOf((Object)(mostCurrent._buttoncanal3.getText())),processBA,anywheresoftware.b4a.keywords.Common.True);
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
// Saves slot 3's choice and refreshes; a found channel here enables button 4.
main._configuration.canal_channel[(int) (2)].intitule_canal = BA.ObjectToString(_l1.Get(_res));
main._configuration.canal_channel[(int) (2)].intitule_libelle_edite_par_client = BA.ObjectToString(_l2.Get(_res));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_adaptation_des_parametre();
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Long press on slot 3 stores Nothing, saves and refreshes, which blanks and disables the slots
 * after it.
 */
public static String  _buttoncanal3_longclick() throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (2)].intitule_canal = "Nothing";
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_adaptation_des_parametre();
return "";
}
/**
 * Channel picker for slot 4, enabled by the refresh only when slot 3 holds a found channel.
 */
public static void  _buttoncanal4_click() throws Exception{
ResumableSub_ButtonCanal4_Click rsub = new ResumableSub_ButtonCanal4_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine, working on canal_channel[3] and button 4.
 */
public static class ResumableSub_ButtonCanal4_Click extends BA.ResumableSub {
public ResumableSub_ButtonCanal4_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
int limit5;
int step5;
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
int _i = 0;
_tri_canaux _tri = null;
String _s = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l2.Initialize();
if (true) break;

case 1:
this.state = 4;
step5 = 1;
limit5 = (int) (_liste_canaux_type_tries.getSize()-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 9:
this.state = 4;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 3:
this.state = 10;
_tri = new _tri_canaux();
_tri.Initialize();
_tri = (_tri_canaux)(_liste_canaux_type_tries.Get(_i));
_s = "";
_s = _tri.nom_canal;
_l1.Add((Object)(_tri.nom_canal));
_l2.Add((Object)(codedivers._transformation_intitule(mostCurrent.activityBA,_s)));
if (true) break;

case 4:
this.state = 5;
// The extra Nothing row sits at index size, matching in both lists.
_l1.Add((Object)("Nothing"));
_l2.Add((Object)("Nothing"));
// Preselects button 4's current text, or no row when the text is not in the list.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l2,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (114))),_l2.IndexOf((Object)(mostCurrent._buttoncanal4.getText())),processBA,anywheresoftware.b4a.keywords.Common.True);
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
// Saves slot 4's choice and refreshes; a found channel here enables button 5.
main._configuration.canal_channel[(int) (3)].intitule_canal = BA.ObjectToString(_l1.Get(_res));
main._configuration.canal_channel[(int) (3)].intitule_libelle_edite_par_client = BA.ObjectToString(_l2.Get(_res));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_adaptation_des_parametre();
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Long press on slot 4 stores Nothing, saves and refreshes, which also blanks and disables slot 5.
 */
public static String  _buttoncanal4_longclick() throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (3)].intitule_canal = "Nothing";
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_adaptation_des_parametre();
return "";
}
/**
 * Channel picker for slot 5, the last slot, enabled only when slot 4 holds a found channel.
 */
public static void  _buttoncanal5_click() throws Exception{
ResumableSub_ButtonCanal5_Click rsub = new ResumableSub_ButtonCanal5_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine, working on canal_channel[4] and button 5.
 */
public static class ResumableSub_ButtonCanal5_Click extends BA.ResumableSub {
public ResumableSub_ButtonCanal5_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
int limit5;
int step5;
anywheresoftware.b4a.objects.collections.List _l1 = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
int _i = 0;
_tri_canaux _tri = null;
String _s = "";
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_l1 = new anywheresoftware.b4a.objects.collections.List();
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l1.Initialize();
_l2.Initialize();
if (true) break;

case 1:
this.state = 4;
step5 = 1;
limit5 = (int) (_liste_canaux_type_tries.getSize()-1);
_i = (int) (0) ;
this.state = 9;
if (true) break;

case 9:
this.state = 4;
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 10:
this.state = 9;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 3:
this.state = 10;
_tri = new _tri_canaux();
_tri.Initialize();
_tri = (_tri_canaux)(_liste_canaux_type_tries.Get(_i));
_s = "";
_s = _tri.nom_canal;
_l1.Add((Object)(_tri.nom_canal));
_l2.Add((Object)(codedivers._transformation_intitule(mostCurrent.activityBA,_s)));
if (true) break;

case 4:
this.state = 5;
// Nothing is the last row here too; choosing it blanks slot 5 only.
_l1.Add((Object)("Nothing"));
_l2.Add((Object)("Nothing"));
// Preselects button 5's current text, or no row when the text is not in the list.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l2,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (114))),_l2.IndexOf((Object)(mostCurrent._buttoncanal5.getText())),processBA,anywheresoftware.b4a.keywords.Common.True);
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
// Saves slot 5's choice and refreshes; with five channels in use the automatic split uses five
// bands of 20.
main._configuration.canal_channel[(int) (4)].intitule_canal = BA.ObjectToString(_l1.Get(_res));
main._configuration.canal_channel[(int) (4)].intitule_libelle_edite_par_client = BA.ObjectToString(_l2.Get(_res));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_adaptation_des_parametre();
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Long press on slot 5 stores Nothing, saves and refreshes, leaving at most four channels.
 */
public static String  _buttoncanal5_longclick() throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (4)].intitule_canal = "Nothing";
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_adaptation_des_parametre();
return "";
}
/**
 * Opens the rename panel and builds one row per entry of courbe._titre_sensor_complet inside the
 * scroll view: a read-only left half with index and raw name, and an editable right half with the
 * current label. Rows are 50 dip high and placed at index times the row height, so a skipped math
 * channel leaves an empty row.
 */
public static String  _buttoneditcanaux_click() throws Exception{
int _spacing = 0;
int _ii = 0;
String[] _ln = null;
String _s = "";
mostCurrent._panelsetup.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcanal.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneleditcanaux.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelsetup.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelcanal.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._paneleditcanaux.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Rows are rebuilt from scratch each time the panel opens; earlier rows are removed first.
mostCurrent._panel_edit = mostCurrent._scrollvieweditcanaux.getPanel();
mostCurrent._panel_edit.RemoveAllViews();
// Row height in pixels; at a density of 2 it is 100 px, so the row of index 3 starts at 300 px.
_spacing = anywheresoftware.b4a.keywords.Common.DipToCurrent(50);
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._courbe._titre_sensor_complet.getSize()-1);
_ii = (int) (0) ;
for (;_ii <= limit8 ;_ii = _ii + step8 ) {
// math channels cannot be renamed
if (BA.ObjectToString(mostCurrent._courbe._titre_sensor_complet.Get(_ii)).contains("Math.xlsx")==anywheresoftware.b4a.keywords.Common.False) { 
_ln = new String[(int) (2)];
java.util.Arrays.fill(_ln,"");
mostCurrent._edit0[_ii].Initialize(mostCurrent.activityBA,"");
mostCurrent._edit0[_ii].setTextSize((float) (18*main._scale));
mostCurrent._edit0[_ii].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._edit0[_ii].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edit0[_ii].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edit0[_ii].setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_s = BA.NumberToString(_ii);
// The left text is the index, spaces and a tab, then the raw name; the raw name alone is kept in
// the tag for _buttonvalidereditcanaux_click.
mostCurrent._edit0[_ii].setText(BA.ObjectToCharSequence(_s+"     \t"+BA.ObjectToString(mostCurrent._courbe._titre_sensor_complet.Get(_ii))));
mostCurrent._edit0[_ii].setTag((Object)(mostCurrent._courbe._titre_sensor_complet.Get(_ii)));
mostCurrent._edit0[_ii].setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edit1[_ii].Initialize(mostCurrent.activityBA,"");
mostCurrent._edit1[_ii].setTextSize((float) (18*main._scale));
mostCurrent._edit1[_ii].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._edit1[_ii].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._edit1[_ii].setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._edit1[_ii].setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edit1[_ii].setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The editable half starts with the label that codedivers._transformation_intitule makes from the
// raw name.
mostCurrent._edit1[_ii].setText(BA.ObjectToCharSequence(codedivers._transformation_intitule(mostCurrent.activityBA,BA.ObjectToString(mostCurrent._courbe._titre_sensor_complet.Get(_ii)))));
// Left half at x = 0 and right half at half the scroll view's width, each half as wide and one row
// high.
mostCurrent._panel_edit.AddView((android.view.View)(mostCurrent._edit0[_ii].getObject()),(int) (mostCurrent._scrollvieweditcanaux.getWidth()*0),_spacing*_ii,(int) (mostCurrent._scrollvieweditcanaux.getWidth()*0.5),_spacing);
mostCurrent._panel_edit.AddView((android.view.View)(mostCurrent._edit1[_ii].getObject()),(int) (mostCurrent._scrollvieweditcanaux.getWidth()*0.5),_spacing*_ii,(int) (mostCurrent._scrollvieweditcanaux.getWidth()*0.5),_spacing);
_ln[(int) (0)] = mostCurrent._edit0[_ii].getText();
_ln[(int) (1)] = mostCurrent._edit1[_ii].getText();
// Panel height follows the last row built: index + 1 rows, e.g. 4 rows when that index is 3.
mostCurrent._panel_edit.setHeight((_ii+1)*_spacing);
anywheresoftware.b4a.keywords.Common.LogImpl("667960886",mostCurrent._edit0[_ii].getText(),0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("667960889","canaux maths",0);
 };
 }
};
mostCurrent._scrollvieweditcanaux.getPanel().setHeight(mostCurrent._panel_edit.getHeight());
return "";
}
/**
 * Filter picker for slot 1, run as a resumable sub.
 */
public static void  _buttonfiltercanal1_click() throws Exception{
ResumableSub_ButtonFilterCanal1_Click rsub = new ResumableSub_ButtonFilterCanal1_Click(null);
rsub.resume(processBA, null);
}
/**
 * Builds the rows Filtre 0 to Filtre 10, eleven rows since the limit is inclusive, waits for the
 * list dialog and stores the chosen row index as the channel's filter level.
 */
public static class ResumableSub_ButtonFilterCanal1_Click extends BA.ResumableSub {
public ResumableSub_ButtonFilterCanal1_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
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
this.state = 1;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 1:
this.state = 4;
step3 = 1;
limit3 = (int) (10);
_i = (int) (0) ;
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
_l.Add((Object)("Filtre "+BA.NumberToString(_i)));
if (true) break;

case 4:
this.state = 5;
// The preselected row is the button's text parsed as a number, so text 3 preselects Filtre 3; that
// text is the filter level written by the refresh or by an earlier pick.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (424))),(int) (Double.parseDouble(mostCurrent._buttonfiltercanal1.getText())),processBA,anywheresoftware.b4a.keywords.Common.True);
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
// Row index equals filter level: choosing Filtre 7 stores 7, shows 7 on the button and saves; no
// full refresh is run.
main._configuration.canal_channel[(int) (0)].filtre = _res;
mostCurrent._buttonfiltercanal1.setText(BA.ObjectToCharSequence(_res));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Long press resets slot 1's filter to 0 and saves.
 */
public static String  _buttonfiltercanal1_longclick() throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (0)].filtre = (int) (0);
mostCurrent._buttonfiltercanal1.setText(BA.ObjectToCharSequence(0));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
return "";
}
/**
 * Filter picker for slot 2, same flow as slot 1.
 */
public static void  _buttonfiltercanal2_click() throws Exception{
ResumableSub_ButtonFilterCanal2_Click rsub = new ResumableSub_ButtonFilterCanal2_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine as slot 1's filter picker, on canal_channel[1] and filter button 2.
 */
public static class ResumableSub_ButtonFilterCanal2_Click extends BA.ResumableSub {
public ResumableSub_ButtonFilterCanal2_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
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
this.state = 1;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 1:
this.state = 4;
step3 = 1;
limit3 = (int) (10);
_i = (int) (0) ;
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
_l.Add((Object)("Filtre "+BA.NumberToString(_i)));
if (true) break;

case 4:
this.state = 5;
// Preselects the row given by filter button 2's numeric text.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (424))),(int) (Double.parseDouble(mostCurrent._buttonfiltercanal2.getText())),processBA,anywheresoftware.b4a.keywords.Common.True);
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
// Stores the chosen level for slot 2, updates its button and saves.
main._configuration.canal_channel[(int) (1)].filtre = _res;
mostCurrent._buttonfiltercanal2.setText(BA.ObjectToCharSequence(_res));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Long press resets slot 2's filter to 0 and saves.
 */
public static String  _buttonfiltercanal2_longclick() throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (1)].filtre = (int) (0);
mostCurrent._buttonfiltercanal2.setText(BA.ObjectToCharSequence(0));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
return "";
}
/**
 * Filter picker for slot 3, same flow as slot 1.
 */
public static void  _buttonfiltercanal3_click() throws Exception{
ResumableSub_ButtonFilterCanal3_Click rsub = new ResumableSub_ButtonFilterCanal3_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine, on canal_channel[2] and filter button 3.
 */
public static class ResumableSub_ButtonFilterCanal3_Click extends BA.ResumableSub {
public ResumableSub_ButtonFilterCanal3_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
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
this.state = 1;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 1:
this.state = 4;
step3 = 1;
limit3 = (int) (10);
_i = (int) (0) ;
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
_l.Add((Object)("Filtre "+BA.NumberToString(_i)));
if (true) break;

case 4:
this.state = 5;
// Preselects the row given by filter button 3's numeric text.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (424))),(int) (Double.parseDouble(mostCurrent._buttonfiltercanal3.getText())),processBA,anywheresoftware.b4a.keywords.Common.True);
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
// Stores the chosen level for slot 3, updates its button and saves.
main._configuration.canal_channel[(int) (2)].filtre = _res;
mostCurrent._buttonfiltercanal3.setText(BA.ObjectToCharSequence(_res));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Long press resets slot 3's filter to 0 and saves.
 */
public static String  _buttonfiltercanal3_longclick() throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (2)].filtre = (int) (0);
mostCurrent._buttonfiltercanal3.setText(BA.ObjectToCharSequence(0));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
return "";
}
/**
 * Filter picker for slot 4, same flow as slot 1.
 */
public static void  _buttonfiltercanal4_click() throws Exception{
ResumableSub_ButtonFilterCanal4_Click rsub = new ResumableSub_ButtonFilterCanal4_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine, on canal_channel[3] and filter button 4.
 */
public static class ResumableSub_ButtonFilterCanal4_Click extends BA.ResumableSub {
public ResumableSub_ButtonFilterCanal4_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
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
this.state = 1;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 1:
this.state = 4;
step3 = 1;
limit3 = (int) (10);
_i = (int) (0) ;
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
_l.Add((Object)("Filtre "+BA.NumberToString(_i)));
if (true) break;

case 4:
this.state = 5;
// Preselects the row given by filter button 4's numeric text.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (424))),(int) (Double.parseDouble(mostCurrent._buttonfiltercanal4.getText())),processBA,anywheresoftware.b4a.keywords.Common.True);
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
// Stores the chosen level for slot 4, updates its button and saves.
main._configuration.canal_channel[(int) (3)].filtre = _res;
mostCurrent._buttonfiltercanal4.setText(BA.ObjectToCharSequence(_res));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Long press resets slot 4's filter to 0 and saves.
 */
public static String  _buttonfiltercanal4_longclick() throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (3)].filtre = (int) (0);
mostCurrent._buttonfiltercanal4.setText(BA.ObjectToCharSequence(0));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
return "";
}
/**
 * Filter picker for slot 5, same flow as slot 1.
 */
public static void  _buttonfiltercanal5_click() throws Exception{
ResumableSub_ButtonFilterCanal5_Click rsub = new ResumableSub_ButtonFilterCanal5_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state machine, on canal_channel[4] and filter button 5.
 */
public static class ResumableSub_ButtonFilterCanal5_Click extends BA.ResumableSub {
public ResumableSub_ButtonFilterCanal5_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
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
this.state = 1;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

case 1:
this.state = 4;
step3 = 1;
limit3 = (int) (10);
_i = (int) (0) ;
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
_l.Add((Object)("Filtre "+BA.NumberToString(_i)));
if (true) break;

case 4:
this.state = 5;
// Preselects the row given by filter button 5's numeric text.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (424))),(int) (Double.parseDouble(mostCurrent._buttonfiltercanal5.getText())),processBA,anywheresoftware.b4a.keywords.Common.True);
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
// Stores the chosen level for slot 5, updates its button and saves.
main._configuration.canal_channel[(int) (4)].filtre = _res;
mostCurrent._buttonfiltercanal5.setText(BA.ObjectToCharSequence(_res));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
if (true) break;

case 8:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Long press resets slot 5's filter to 0 and saves.
 */
public static String  _buttonfiltercanal5_longclick() throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (4)].filtre = (int) (0);
mostCurrent._buttonfiltercanal5.setText(BA.ObjectToCharSequence(0));
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
return "";
}
/**
 * Snapshots the current positions into the _save strings before closing, so the next visit in
 * manual mode starts from them.
 */
public static String  _buttonretour_click() throws Exception{
_save1min = BA.NumberToString(mostCurrent._main._configuration.canal_channel[(int) (0)].position_min);
_save1max = BA.NumberToString(mostCurrent._main._configuration.canal_channel[(int) (0)].position_max);
_save2min = BA.NumberToString(mostCurrent._main._configuration.canal_channel[(int) (1)].position_min);
_save2max = BA.NumberToString(mostCurrent._main._configuration.canal_channel[(int) (1)].position_max);
_save3min = BA.NumberToString(mostCurrent._main._configuration.canal_channel[(int) (2)].position_min);
_save3max = BA.NumberToString(mostCurrent._main._configuration.canal_channel[(int) (2)].position_max);
_save4min = BA.NumberToString(mostCurrent._main._configuration.canal_channel[(int) (3)].position_min);
_save4max = BA.NumberToString(mostCurrent._main._configuration.canal_channel[(int) (3)].position_max);
_save5min = BA.NumberToString(mostCurrent._main._configuration.canal_channel[(int) (4)].position_min);
_save5max = BA.NumberToString(mostCurrent._main._configuration.canal_channel[(int) (4)].position_max);
// Finishing ends the activity; onPause then reports UserClosed as true.
mostCurrent._activity.Finish();
return "";
}
/**
 * Save-as flow, run as a resumable sub.
 */
public static void  _buttonsave_click() throws Exception{
ResumableSub_ButtonSave_Click rsub = new ResumableSub_ButtonSave_Click(null);
rsub.resume(processBA, null);
}
/**
 * Lists the files of the configuration folder, offers them after a first create-new row, then
 * either asks for a new name or overwrites the chosen file with a copy of
 * configuration_en_cours.csv.
 */
public static class ResumableSub_ButtonSave_Click extends BA.ResumableSub {
public ResumableSub_ButtonSave_Click(reglagecourbe parent) {
this.parent = parent;
}
reglagecourbe parent;
int limit14;
int step14;
anywheresoftware.b4a.objects.collections.List _l0 = null;
anywheresoftware.b4a.objects.collections.List _listfile = null;
int _resultat = 0;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
int _res2 = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog _id = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_l0 = new anywheresoftware.b4a.objects.collections.List();
_l0.Initialize();
// Files are listed and sorted; the working file configuration_en_cours.csv is removed from the
// choices so that it cannot be picked as a target.
_l0 = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal("configuration"));
_l0.Sort(anywheresoftware.b4a.keywords.Common.True);
_listfile = new anywheresoftware.b4a.objects.collections.List();
_listfile.Initialize();
_listfile.AddAll(_l0);
_resultat = (int) (0);
_resultat = _listfile.IndexOf((Object)("configuration_en_cours.csv"));
if (_resultat!=-1) { 
_listfile.RemoveAt(_resultat);};
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// Row 0 is the create-new caption, so file i of _listfile is shown at row i + 1.
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (364))));
if (true) break;

case 1:
this.state = 4;
step14 = 1;
limit14 = (int) (_listfile.getSize()-1);
_i = (int) (0) ;
this.state = 15;
if (true) break;

case 15:
this.state = 4;
if ((step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14)) this.state = 3;
if (true) break;

case 16:
this.state = 15;
_i = ((int)(0 + _i + step14)) ;
if (true) break;

case 3:
this.state = 16;
_l.Add(_listfile.Get(_i));
if (true) break;

case 4:
this.state = 5;
// No row is preselected, since -1 is passed.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (94))),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 17;
return;

case 17:
this.state = 5;
_res2 = (Integer) result[0];
if (true) break;

case 5:
this.state = 14;
// first entry asks for a new name, any other entry overwrites that file
if (_res2 == 0) { 
this.state = 7;
}else if (_res2!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) {
this.state = 13;
}if (true) break;

case 7:
this.state = 8;
// Asks for a name in a text dialog; its answer replaces _res2 and decides whether state 10 runs.
_id = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_res2 = (int) (0);
_id.setInputType(_id.INPUT_TYPE_TEXT);
_id.setInput("");
_id.setHint(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (95)));
_id.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (0)));
_res2 = _id.Show(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (364)),codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (94)),codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (40)),codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (42)),"",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (true) break;

case 8:
this.state = 11;
// Writes only when the positive button was pressed and the name is not empty; any other answer
// ends the sub without writing.
if (_res2==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE && _id.getInput().equals("") == false) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Saves the current configuration first so the working CSV is up to date, then loads it and writes
// it under the typed name plus .csv, with ; as separator. Typing circuit creates circuit.csv.
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2 = anywheresoftware.b4a.objects.StringUtils.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal("configuration"),"configuration_en_cours.csv",BA.ObjectToChar(";"));
anywheresoftware.b4a.objects.StringUtils.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal("configuration"),_id.getInput()+".csv",BA.ObjectToChar(";"),_l2);
if (true) break;

case 11:
this.state = 14;
if (true) break;

case 13:
this.state = 14;
// Overwrite branch: the chosen row is a file name from the listing, so _l.Get(_res2) names the
// target directly, extension included.
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2 = anywheresoftware.b4a.objects.StringUtils.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal("configuration"),"configuration_en_cours.csv",BA.ObjectToChar(";"));
anywheresoftware.b4a.objects.StringUtils.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal("configuration"),BA.ObjectToString(_l.Get(_res2)),BA.ObjectToChar(";"),_l2);
if (true) break;

case 14:
this.state = -1;
if (true) break;
            }
        }
    }
}
/**
 * Validates the rename panel: merges the labels typed into _edit1 into
 * association_libelle_canaux.csv, keyed by raw sensor name, then refreshes the controls and
 * returns to the setup view. It relies on the rows built by _buttoneditcanaux_click for the same
 * sensor list, since index i addresses both that list and the row arrays.
 */
public static String  _buttonvalidereditcanaux_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
anywheresoftware.b4a.objects.collections.List _l2 = null;
String[] _ln = null;
String[] _ln2 = null;
int _i = 0;
int _index = 0;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// Each loaded row is a String array whose column 0 is the raw name and column 1 the label.
_l = anywheresoftware.b4a.objects.StringUtils.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(""),"association_libelle_canaux.csv",BA.ObjectToChar(";"));
// channel names already present in the file
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_l.getSize()-1);
_i = (int) (0) ;
// _l2 holds column 0 of every row in file order, so an index found in _l2 is also the row index in
// _l.
for (;_i <= limit5 ;_i = _i + step5 ) {
_ln = new String[(int) (0)];
java.util.Arrays.fill(_ln,"");
_ln = (String[])(_l.Get(_i));
_l2.Add((Object)(_ln[(int) (0)]));
 }
};
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._courbe._titre_sensor_complet.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
// Math channels have no row in the panel and are skipped here as well.
if (BA.ObjectToString(mostCurrent._courbe._titre_sensor_complet.Get(_i)).contains("Math.xlsx")==anywheresoftware.b4a.keywords.Common.False) { 
_index = _l2.IndexOf(mostCurrent._courbe._titre_sensor_complet.Get(_i));
// Known name: only its label column is replaced. Example: a row holding S1 and old, with new typed
// for S1, becomes S1 and new.
if (_index!=-1) { 
_ln2 = new String[(int) (0)];
java.util.Arrays.fill(_ln2,"");
_ln2 = (String[])(_l.Get(_index));
_ln2[(int) (1)] = mostCurrent._edit1[_i].getText();
_l.Set(_index,(Object)(_ln2));
 }else {
// Unknown name: a new two-column row is appended, its raw name taken from the read-only field's
// tag.
_ln2 = new String[(int) (2)];
java.util.Arrays.fill(_ln2,"");
_ln2[(int) (0)] = BA.ObjectToString(mostCurrent._edit0[_i].getTag());
_ln2[(int) (1)] = mostCurrent._edit1[_i].getText();
_l.Add((Object)(_ln2));
 };
 };
 }
};
// The whole list is written back, unchanged rows included, before the refresh uses the new labels.
anywheresoftware.b4a.objects.StringUtils.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal(""),"association_libelle_canaux.csv",BA.ObjectToChar(";"),_l);
_adaptation_des_parametre();
mostCurrent._paneleditcanaux.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelsetup.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelcanal.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * A checkbox change writes the slot's inverse flag and saves at once; slots 1 to 5 map to
 * canal_channel[0] to [4].
 */
public static String  _checkboxinverse1_checkedchange(boolean _checked) throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (0)].inverse = _checked;
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
return "";
}
/**
 * Slot 2's inversion flag, written and saved on every change.
 */
public static String  _checkboxinverse2_checkedchange(boolean _checked) throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (1)].inverse = _checked;
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
return "";
}
/**
 * Slot 3's inversion flag, written and saved on every change.
 */
public static String  _checkboxinverse3_checkedchange(boolean _checked) throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (2)].inverse = _checked;
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
return "";
}
/**
 * Slot 4's inversion flag, written and saved on every change.
 */
public static String  _checkboxinverse4_checkedchange(boolean _checked) throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (3)].inverse = _checked;
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
return "";
}
/**
 * Slot 5's inversion flag, written and saved on every change.
 */
public static String  _checkboxinverse5_checkedchange(boolean _checked) throws Exception{
mostCurrent._main._configuration.canal_channel[(int) (4)].inverse = _checked;
mostCurrent._saveparametre._save_configuration(mostCurrent.activityBA);
return "";
}
/**
 * Switching mode: checked disables the ten fields and unchecked enables them; the new mode is
 * stored in Auto_disposition and the refresh then either shares out positions or restores the
 * snapshots.
 */
public static String  _checkboxpositionauto_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._edittext1min.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext1max.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext2min.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext2max.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext3min.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext3max.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext4min.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext4max.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext5min.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._edittext5max.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._edittext1min.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext1max.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext2min.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext2max.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext3min.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext3max.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext4min.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext4max.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext5min.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext5max.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._main._configuration.Auto_disposition = mostCurrent._checkboxpositionauto.getChecked();
_adaptation_des_parametre();
return "";
}
/**
 * Checks slot 1's max field when it holds a number: above 100 it becomes 100, below the min it
 * becomes min + 5; the result is stored as an int and the bar moved and resized. Example: min 40
 * and a typed max of 30 give 45.
 */
public static String  _edittext1max_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext1max.getText())) { 
if (Double.parseDouble(mostCurrent._edittext1max.getText())>100) { 
mostCurrent._edittext1max.setText(BA.ObjectToCharSequence(100));}
else if (Double.parseDouble(mostCurrent._edittext1max.getText())<Double.parseDouble(mostCurrent._edittext1min.getText())) { 
mostCurrent._edittext1max.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._edittext1min.getText())+5));};
mostCurrent._main._configuration.canal_channel[(int) (0)].position_max = (int) (Double.parseDouble(mostCurrent._edittext1max.getText()));
// The bar's top and height both depend on the max, so both are redrawn with the same
// five-button-height scale as the refresh.
mostCurrent._labelvisucanal1.setTop((int) ((mostCurrent._edittext1min.getTop()+(100-Double.parseDouble(mostCurrent._edittext1max.getText()))*(mostCurrent._buttoncanal1.getHeight()*5)/(double)100)));
mostCurrent._labelvisucanal1.setHeight((int) (mostCurrent._buttoncanal1.getHeight()*5*(Double.parseDouble(mostCurrent._edittext1max.getText())-Double.parseDouble(mostCurrent._edittext1min.getText()))/(double)100));
};
return "";
}
/**
 * Runs the same check whether the field gains or loses focus.
 */
public static String  _edittext1max_focuschanged(boolean _hasfocus) throws Exception{
_edittext1max_enterpressed();
return "";
}
/**
 * Checks slot 1's min when it holds a number: a value above the max is replaced by the max text,
 * then stored as an int. Only the height is redrawn because the bar's top comes from the max
 * alone.
 */
public static String  _edittext1min_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext1min.getText())) { 
if (Double.parseDouble(mostCurrent._edittext1min.getText())>Double.parseDouble(mostCurrent._edittext1max.getText())) { 
mostCurrent._edittext1min.setText(BA.ObjectToCharSequence(mostCurrent._edittext1max.getText()));};
mostCurrent._main._configuration.canal_channel[(int) (0)].position_min = (int) (Double.parseDouble(mostCurrent._edittext1min.getText()));
mostCurrent._labelvisucanal1.setHeight((int) (mostCurrent._buttoncanal1.getHeight()*5*(Double.parseDouble(mostCurrent._edittext1max.getText())-Double.parseDouble(mostCurrent._edittext1min.getText()))/(double)100));
};
return "";
}
public static String  _edittext1min_focuschanged(boolean _hasfocus) throws Exception{
_edittext1min_enterpressed();
return "";
}
/**
 * Same checks as slot 1's max field, for slot 2: capped at 100, raised to min + 5 when below the
 * min, then stored and the bar redrawn.
 */
public static String  _edittext2max_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext2max.getText())) { 
if (Double.parseDouble(mostCurrent._edittext2max.getText())>100) { 
mostCurrent._edittext2max.setText(BA.ObjectToCharSequence(100));}
else if (Double.parseDouble(mostCurrent._edittext2max.getText())<Double.parseDouble(mostCurrent._edittext2min.getText())) { 
mostCurrent._edittext2max.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._edittext2min.getText())+5));
 };
mostCurrent._main._configuration.canal_channel[(int) (1)].position_max = (int) (Double.parseDouble(mostCurrent._edittext2max.getText()));
mostCurrent._labelvisucanal2.setTop((int) ((mostCurrent._edittext1min.getTop()+(100-Double.parseDouble(mostCurrent._edittext2max.getText()))*(mostCurrent._buttoncanal1.getHeight()*5)/(double)100)));
mostCurrent._labelvisucanal2.setHeight((int) (mostCurrent._buttoncanal1.getHeight()*5*(Double.parseDouble(mostCurrent._edittext2max.getText())-Double.parseDouble(mostCurrent._edittext2min.getText()))/(double)100));
};
return "";
}
/**
 * Runs slot 2's max check on both gaining and losing focus.
 */
public static String  _edittext2max_focuschanged(boolean _hasfocus) throws Exception{
_edittext2max_enterpressed();
return "";
}
/**
 * Slot 2's min: capped at the max, stored, and only the bar height redrawn.
 */
public static String  _edittext2min_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext2min.getText())) { 
if (Double.parseDouble(mostCurrent._edittext2min.getText())>Double.parseDouble(mostCurrent._edittext2max.getText())) { 
mostCurrent._edittext2min.setText(BA.ObjectToCharSequence(mostCurrent._edittext2max.getText()));};
mostCurrent._main._configuration.canal_channel[(int) (1)].position_min = (int) (Double.parseDouble(mostCurrent._edittext2min.getText()));
mostCurrent._labelvisucanal2.setHeight((int) (mostCurrent._buttoncanal1.getHeight()*5*(Double.parseDouble(mostCurrent._edittext2max.getText())-Double.parseDouble(mostCurrent._edittext2min.getText()))/(double)100));
};
return "";
}
/**
 * Runs slot 2's min check on both gaining and losing focus.
 */
public static String  _edittext2min_focuschanged(boolean _hasfocus) throws Exception{
_edittext2min_enterpressed();
return "";
}
/**
 * Slot 3's max: capped at 100, raised to min + 5 when below the min, stored and the bar redrawn.
 */
public static String  _edittext3max_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext3max.getText())) { 
if (Double.parseDouble(mostCurrent._edittext3max.getText())>100) { 
mostCurrent._edittext3max.setText(BA.ObjectToCharSequence(100));}
else if (Double.parseDouble(mostCurrent._edittext3max.getText())<Double.parseDouble(mostCurrent._edittext3min.getText())) { 
mostCurrent._edittext3max.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._edittext3min.getText())+5));
 };
mostCurrent._main._configuration.canal_channel[(int) (2)].position_max = (int) (Double.parseDouble(mostCurrent._edittext3max.getText()));
mostCurrent._labelvisucanal3.setTop((int) ((mostCurrent._edittext1min.getTop()+(100-Double.parseDouble(mostCurrent._edittext3max.getText()))*(mostCurrent._buttoncanal1.getHeight()*5)/(double)100)));
mostCurrent._labelvisucanal3.setHeight((int) (mostCurrent._buttoncanal1.getHeight()*5*(Double.parseDouble(mostCurrent._edittext3max.getText())-Double.parseDouble(mostCurrent._edittext3min.getText()))/(double)100));
};
return "";
}
/**
 * Runs slot 3's max check on both gaining and losing focus.
 */
public static String  _edittext3max_focuschanged(boolean _hasfocus) throws Exception{
_edittext3max_enterpressed();
return "";
}
/**
 * Slot 3's min: capped at the max, stored, and only the bar height redrawn.
 */
public static String  _edittext3min_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext3min.getText())) { 
if (Double.parseDouble(mostCurrent._edittext3min.getText())>Double.parseDouble(mostCurrent._edittext3max.getText())) { 
mostCurrent._edittext3min.setText(BA.ObjectToCharSequence(mostCurrent._edittext3max.getText()));};
mostCurrent._main._configuration.canal_channel[(int) (2)].position_min = (int) (Double.parseDouble(mostCurrent._edittext3min.getText()));
mostCurrent._labelvisucanal3.setHeight((int) (mostCurrent._buttoncanal1.getHeight()*5*(Double.parseDouble(mostCurrent._edittext3max.getText())-Double.parseDouble(mostCurrent._edittext3min.getText()))/(double)100));
};
return "";
}
/**
 * Runs slot 3's min check on both gaining and losing focus.
 */
public static String  _edittext3min_focuschanged(boolean _hasfocus) throws Exception{
_edittext3min_enterpressed();
return "";
}
/**
 * Slot 4's max: capped at 100, raised to min + 5 when below the min, stored and the bar redrawn.
 */
public static String  _edittext4max_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext4max.getText())) { 
if (Double.parseDouble(mostCurrent._edittext4max.getText())>100) { 
mostCurrent._edittext4max.setText(BA.ObjectToCharSequence(100));}
else if (Double.parseDouble(mostCurrent._edittext4max.getText())<Double.parseDouble(mostCurrent._edittext4min.getText())) { 
mostCurrent._edittext4max.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._edittext4min.getText())+5));
 };
mostCurrent._main._configuration.canal_channel[(int) (3)].position_max = (int) (Double.parseDouble(mostCurrent._edittext4max.getText()));
mostCurrent._labelvisucanal4.setTop((int) ((mostCurrent._edittext1min.getTop()+(100-Double.parseDouble(mostCurrent._edittext4max.getText()))*(mostCurrent._buttoncanal1.getHeight()*5)/(double)100)));
mostCurrent._labelvisucanal4.setHeight((int) (mostCurrent._buttoncanal1.getHeight()*5*(Double.parseDouble(mostCurrent._edittext4max.getText())-Double.parseDouble(mostCurrent._edittext4min.getText()))/(double)100));
};
return "";
}
/**
 * Runs slot 4's max check on both gaining and losing focus.
 */
public static String  _edittext4max_focuschanged(boolean _hasfocus) throws Exception{
_edittext4max_enterpressed();
return "";
}
/**
 * Slot 4's min: capped at the max, stored, and only the bar height redrawn.
 */
public static String  _edittext4min_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext4min.getText())) { 
if (Double.parseDouble(mostCurrent._edittext4min.getText())>Double.parseDouble(mostCurrent._edittext4max.getText())) { 
mostCurrent._edittext4min.setText(BA.ObjectToCharSequence(mostCurrent._edittext4max.getText()));};
mostCurrent._main._configuration.canal_channel[(int) (3)].position_min = (int) (Double.parseDouble(mostCurrent._edittext4min.getText()));
mostCurrent._labelvisucanal4.setHeight((int) (mostCurrent._buttoncanal1.getHeight()*5*(Double.parseDouble(mostCurrent._edittext4max.getText())-Double.parseDouble(mostCurrent._edittext4min.getText()))/(double)100));
};
return "";
}
/**
 * Runs slot 4's min check on both gaining and losing focus.
 */
public static String  _edittext4min_focuschanged(boolean _hasfocus) throws Exception{
_edittext4min_enterpressed();
return "";
}
/**
 * Slot 5's max: capped at 100, raised to min + 5 when below the min, stored and the bar redrawn.
 */
public static String  _edittext5max_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext5max.getText())) { 
if (Double.parseDouble(mostCurrent._edittext5max.getText())>100) { 
mostCurrent._edittext5max.setText(BA.ObjectToCharSequence(100));}
else if (Double.parseDouble(mostCurrent._edittext5max.getText())<Double.parseDouble(mostCurrent._edittext5min.getText())) { 
mostCurrent._edittext5max.setText(BA.ObjectToCharSequence(Double.parseDouble(mostCurrent._edittext5min.getText())+5));
 };
mostCurrent._main._configuration.canal_channel[(int) (4)].position_max = (int) (Double.parseDouble(mostCurrent._edittext5max.getText()));
mostCurrent._labelvisucanal5.setTop((int) ((mostCurrent._edittext1min.getTop()+(100-Double.parseDouble(mostCurrent._edittext5max.getText()))*(mostCurrent._buttoncanal1.getHeight()*5)/(double)100)));
mostCurrent._labelvisucanal5.setHeight((int) (mostCurrent._buttoncanal1.getHeight()*5*(Double.parseDouble(mostCurrent._edittext5max.getText())-Double.parseDouble(mostCurrent._edittext5min.getText()))/(double)100));
};
return "";
}
/**
 * Runs slot 5's max check on both gaining and losing focus.
 */
public static String  _edittext5max_focuschanged(boolean _hasfocus) throws Exception{
_edittext5max_enterpressed();
return "";
}
/**
 * Slot 5's min: capped at the max, stored, and only the bar height redrawn.
 */
public static String  _edittext5min_enterpressed() throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._edittext5min.getText())) { 
if (Double.parseDouble(mostCurrent._edittext5min.getText())>Double.parseDouble(mostCurrent._edittext5max.getText())) { 
mostCurrent._edittext5min.setText(BA.ObjectToCharSequence(mostCurrent._edittext5max.getText()));};
mostCurrent._main._configuration.canal_channel[(int) (4)].position_min = (int) (Double.parseDouble(mostCurrent._edittext5min.getText()));
mostCurrent._labelvisucanal5.setHeight((int) (mostCurrent._buttoncanal1.getHeight()*5*(Double.parseDouble(mostCurrent._edittext5max.getText())-Double.parseDouble(mostCurrent._edittext5min.getText()))/(double)100));
};
return "";
}
/**
 * Runs slot 5's min check on both gaining and losing focus.
 */
public static String  _edittext5min_focuschanged(boolean _hasfocus) throws Exception{
_edittext5min_enterpressed();
return "";
}
/**
 * Record type for entries of _liste_canaux_type_tries: nom_canal is the raw sensor name the
 * pickers read, and chronology an integer carried with it.
 */
public static class _tri_canaux {
public boolean IsInitialized;
public int chronology;
public String nom_canal;
/**
 * Marks the record initialized and resets both fields; the pickers replace the object with the
 * list entry straight after calling this.
 */
public void Initialize() {
IsInitialized = true;
nom_canal = "";
chronology = 0;
}
@Override
public String toString() {
// Text form built by the runtime from the record's fields.
return BA.TypeToString(this, false);
}
}
}
