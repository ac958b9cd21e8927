/*
 * Provides a screen for composing a layout of display blocks on a scaled panel. It saves layouts
 * as semicolon-separated CSV files, reloads or deletes saved ones, and packs a layout into a
 * 133-byte buffer before starting the listdriver activity. The lifecycle methods wait for the
 * first layout pass, then raise globals, activity_create and activity_resume through processBA;
 * activity_create sizes the panel with the integer scale _coeff_visuel and opens the option list
 * through _buttonload_click, whose resumable subs pause on dialog results. Each placed block
 * exists three times, all kept matched by the text block_numero_NNN: as an image view in _pnlicone
 * tagged with that text, as the pinchzoomandmove slot with the same number, and as a
 * _block_compatible_a6_ entry in the static _list_block. The static _mode string set by the tool
 * buttons decides what pz_click does to a touched block.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class gestionaffichagecourse extends Activity implements B4AActivity{
	/**
	 * Instance currently in front. Static code below reaches every view through it, and onPause
	 * sets it to null when the activity really pauses.
	 */
	public static gestionaffichagecourse mostCurrent;
	/**
	 * Set once WaitForLayout has seen a non-zero layout width. Each onCreate resets it so the wait
	 * starts again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed to that
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object. The first onCreate builds it and later instances reuse it to
	 * raise events and run hooks.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it still exists, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answers from subExists, looked up only on the first key event of each kind.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the layout wait so that WaitForLayout and afterFirstLayout can find this
        // instance.
        mostCurrent = this;
		// Only the first creation in the process builds processBA and sets the device scale. Any
		// later creation instead finishes a leftover paused instance that is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.gestionaffichagecourse");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (gestionaffichagecourse).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout clears the mark, just before
        // it raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Removing the title and requesting full screen must happen before setContentView, which
		// follows below.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared here and set again in afterFirstLayout once the new activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // WaitForLayout is posted, with a 5 ms delay, only when the starter helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a width. It then fixes that size into the layout
	 * params and runs afterFirstLayout once; it stops early if the layout was already handled or
	 * if no instance is current.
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
			// Copies the measured size into the layout params so that the root keeps exactly this
			// size in later layout passes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout pass. It builds activityBA on the layout, then
	 * raises process globals, globals, activity_create and activity_resume, and it returns early
	 * if the instance stopped being current while activity_create ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// activityBA ties events to this instance's layout. The weak reference stored in
		// sharedProcessBA lets the process object reach it without keeping it alive.
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.gestionaffichagecourse");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each activity instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the creation through the SHELL and CREATE events
        // before the activity wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.gestionaffichagecourse", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals (reached through main) run before instance globals, and both run before
        // activity_create, which reads the ids and wrappers they set up.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (gestionaffichagecourse) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so every later creation reports its first-time flag as
		// false.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gestionaffichagecourse) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and later, invalidateOptionsMenu is invoked by reflection so that the menu is
        // rebuilt with items added during activity_create. A failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection keeps this call from failing on platforms without
            // ActionBar, where the exception is only printed.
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
		// Without collected items no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on
				        // the action bar when there is room for it.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click is raised as the lower-cased event name plus _click, with the item title as
			// the sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}

		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home icon is handled here, by raising activity_actionbarhomeclick. Other items
        // fall through, because their clicks already go through the listeners set in
        // onCreateOptionsMenu.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hooks may adjust the menu before each display; returning true keeps the menu shown.
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
    }
    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Class token handed to other modules, for example to each pinchzoomandmove block in
     * _association_block_reel.
     */
    public static Class<?> getObject() {
		return gestionaffichagecourse.class;
	}
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any handler runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later the back key is handled in a later message instead of inside
			// onKeyDown, and it is reported as consumed straight away.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the handler now. If the handler returns false, the key goes on to
				// the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress with the key code. A null or true reply consumes the key; a false
	 * reply finishes the activity on the back key and leaves any other key unconsumed.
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
		// The activity_keyup lookup is cached in the same way as the key-down one.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a null or true reply consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Only the current, fully created instance reports a pause. A stale instance, or one still
        // waiting for its first layout, returns here.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before activity_pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (gestionaffichagecourse) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (gestionaffichagecourse) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, the instance stays current and unpaused even though activity_pause
        // was raised.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A pause that is not a finish stores a weak reference, so that a newer instance can
        // finish this one in its onCreate.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance no longer needs to be finished by the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}

    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message after onResume returns. activityBA is still
        	// null on the very first resume, and afterFirstLayout raises that first resume itself.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds its activity weakly and raises activity_resume only if that activity is still the
     * current one when the message runs.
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
            BA.LogInfo("** Activity (gestionaffichagecourse) Resume **");
			if (mostCurrent != null)
			    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first, and then to the onactivityresult hook with only the two
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which assigns the block type ids and creates the view wrappers and
	 * the block array.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission. A grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so it becomes true, and both arrays are read at the
        // same index.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public Common __c = null;
/**
 * Whole pixels per design unit. activity_create sets it from the panel size, and every block size,
 * position and LCD cell reference is scaled by it.
 */
public static int _coeff_visuel = 0;
public static boolean _unlock_pz = false;
/**
 * One _block_compatible_a6_ entry per placed block, matched to its panel view by tag. These
 * entries are what gets saved to CSV and packed for sending.
 */
public static anywheresoftware.b4a.objects.collections.List _list_block = null;
/**
 * 133-byte buffer filled by _envoyer_affichage_course: 6 header bytes plus 6 bytes for each of at
 * most 21 blocks, with the rest left at 255.
 */
public static byte[] _eeprom_affichage_course = null;
/**
 * Name of the layout being edited. It is shown as the title and used as the CSV file name on save.
 */
public static String _nom_de_l_affichage_course = "";
public RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Block type ids, assigned in _globals. Each block type takes six ids in one decade: units 1 to 3
 * are its _n variants with suffixes _p, _m and _g, and units 4 to 6 are its _b variants in the
 * same order. Size and variant changes are therefore plain arithmetic on the id.
 */
public static int _lap_time_p_n = 0;
public static int _lap_time_m_n = 0;
public static int _lap_time_g_n = 0;
public static int _lap_time_p_b = 0;
public static int _lap_time_m_b = 0;
public static int _lap_time_g_b = 0;
public static int _best_lap_abs_p_n = 0;
public static int _best_lap_abs_m_n = 0;
public static int _best_lap_abs_g_n = 0;
public static int _best_lap_abs_p_b = 0;
public static int _best_lap_abs_m_b = 0;
public static int _best_lap_abs_g_b = 0;
public static int _best_lap_session_p_n = 0;
public static int _best_lap_session_m_n = 0;
public static int _best_lap_session_g_n = 0;
public static int _best_lap_session_p_b = 0;
public static int _best_lap_session_m_b = 0;
public static int _best_lap_session_g_b = 0;
public static int _split_time_p_n = 0;
public static int _split_time_m_n = 0;
public static int _split_time_g_n = 0;
public static int _split_time_p_b = 0;
public static int _split_time_m_b = 0;
public static int _split_time_g_b = 0;
public static int _delta_time_abs_p_n = 0;
public static int _delta_time_abs_m_n = 0;
public static int _delta_time_abs_g_n = 0;
public static int _delta_time_abs_p_b = 0;
public static int _delta_time_abs_m_b = 0;
public static int _delta_time_abs_g_b = 0;
public static int _delta_time_session_p_n = 0;
public static int _delta_time_session_m_n = 0;
public static int _delta_time_session_g_n = 0;
public static int _delta_time_session_p_b = 0;
public static int _delta_time_session_m_b = 0;
public static int _delta_time_session_g_b = 0;
public static int _delta_split_abs_p_n = 0;
public static int _delta_split_abs_m_n = 0;
public static int _delta_split_abs_g_n = 0;
public static int _delta_split_abs_p_b = 0;
public static int _delta_split_abs_m_b = 0;
public static int _delta_split_abs_g_b = 0;
public static int _delta_split_session_p_n = 0;
public static int _delta_split_session_m_n = 0;
public static int _delta_split_session_g_n = 0;
public static int _delta_split_session_p_b = 0;
public static int _delta_split_session_m_b = 0;
public static int _delta_split_session_g_b = 0;
public static int _nbre_lap_p_n = 0;
public static int _nbre_lap_m_n = 0;
public static int _nbre_lap_g_n = 0;
public static int _nbre_lap_p_b = 0;
public static int _nbre_lap_m_b = 0;
public static int _nbre_lap_g_b = 0;
public static int _rpm_p_n = 0;
public static int _rpm_m_n = 0;
public static int _rpm_g_n = 0;
public static int _rpm_p_b = 0;
public static int _rpm_m_b = 0;
public static int _rpm_g_b = 0;
public static int _speed_p_n = 0;
public static int _speed_m_n = 0;
public static int _speed_g_n = 0;
public static int _speed_p_b = 0;
public static int _speed_m_b = 0;
public static int _speed_g_b = 0;
public static int _gearbox_p_n = 0;
public static int _gearbox_m_n = 0;
public static int _gearbox_g_n = 0;
public static int _gearbox_p_b = 0;
public static int _gearbox_m_b = 0;
public static int _gearbox_g_b = 0;
public static int _water_p_n = 0;
public static int _water_m_n = 0;
public static int _water_g_n = 0;
public static int _water_p_b = 0;
public static int _water_m_b = 0;
public static int _water_g_b = 0;
public static int _egt_p_n = 0;
public static int _egt_m_n = 0;
public static int _egt_g_n = 0;
public static int _egt_p_b = 0;
public static int _egt_m_b = 0;
public static int _egt_g_b = 0;
public static int _canal_3_p_n = 0;
public static int _canal_3_m_n = 0;
public static int _canal_3_g_n = 0;
public static int _canal_3_p_b = 0;
public static int _canal_3_m_b = 0;
public static int _canal_3_g_b = 0;
public static int _canal_4_p_n = 0;
public static int _canal_4_m_n = 0;
public static int _canal_4_g_n = 0;
public static int _canal_4_p_b = 0;
public static int _canal_4_m_b = 0;
public static int _canal_4_g_b = 0;
public static int _horloge_p_n = 0;
public static int _horloge_m_n = 0;
public static int _horloge_g_n = 0;
public static int _horloge_p_b = 0;
public static int _horloge_m_b = 0;
public static int _horloge_g_b = 0;
public static int _compteur_1_p_n = 0;
public static int _compteur_1_m_n = 0;
public static int _compteur_1_g_n = 0;
public static int _compteur_1_p_b = 0;
public static int _compteur_1_m_b = 0;
public static int _compteur_1_g_b = 0;
public static int _compteur_2_p_n = 0;
public static int _compteur_2_m_n = 0;
public static int _compteur_2_g_n = 0;
public static int _compteur_2_p_b = 0;
public static int _compteur_2_m_b = 0;
public static int _compteur_2_g_b = 0;
public static int _compteur_3_p_n = 0;
public static int _compteur_3_m_n = 0;
public static int _compteur_3_g_n = 0;
public static int _compteur_3_p_b = 0;
public static int _compteur_3_m_b = 0;
public static int _compteur_3_g_b = 0;
public static int _compteur_4_p_n = 0;
public static int _compteur_4_m_n = 0;
public static int _compteur_4_g_n = 0;
public static int _compteur_4_p_b = 0;
public static int _compteur_4_m_b = 0;
public static int _compteur_4_g_b = 0;
public static int _delta_temps_reel_session_p_n = 0;
public static int _delta_temps_reel_session_m_n = 0;
public static int _delta_temps_reel_session_g_n = 0;
public static int _delta_temps_reel_session_p_b = 0;
public static int _delta_temps_reel_session_m_b = 0;
public static int _delta_temps_reel_session_g_b = 0;
public static int _aux1_p_n = 0;
public static int _aux1_m_n = 0;
public static int _aux1_g_n = 0;
public static int _aux1_p_b = 0;
public static int _aux1_m_b = 0;
public static int _aux1_g_b = 0;
public static int _aux2_p_n = 0;
public static int _aux2_m_n = 0;
public static int _aux2_g_n = 0;
public static int _aux2_p_b = 0;
public static int _aux2_m_b = 0;
public static int _aux2_g_b = 0;
public static int _aux3_p_n = 0;
public static int _aux3_m_n = 0;
public static int _aux3_g_n = 0;
public static int _aux3_p_b = 0;
public static int _aux3_m_b = 0;
public static int _aux3_g_b = 0;
public static int _steering_wheel_p_n = 0;
public static int _steering_wheel_m_n = 0;
public static int _steering_wheel_g_n = 0;
public static int _steering_wheel_p_b = 0;
public static int _steering_wheel_m_b = 0;
public static int _steering_wheel_g_b = 0;
public static int _gas_pedal_p_n = 0;
public static int _gas_pedal_m_n = 0;
public static int _gas_pedal_g_n = 0;
public static int _gas_pedal_p_b = 0;
public static int _gas_pedal_m_b = 0;
public static int _gas_pedal_g_b = 0;
public static int _brake_pedal_p_n = 0;
public static int _brake_pedal_m_n = 0;
public static int _brake_pedal_g_n = 0;
public static int _brake_pedal_p_b = 0;
public static int _brake_pedal_m_b = 0;
public static int _brake_pedal_g_b = 0;
public static int _egt_min_p_n = 0;
public static int _egt_min_m_n = 0;
public static int _egt_min_g_n = 0;
public static int _egt_min_p_b = 0;
public static int _egt_min_m_b = 0;
public static int _egt_min_g_b = 0;
/**
 * Tool chosen by the last tool-button press (ButtonSize, ButtonColor, ButtonSupprimer) or by
 * _buttonquitter. pz_click reads it to decide what a touch on a block does.
 */
public static String _mode = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnlicone = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel_contourrouge = null;
/**
 * Count of blocks created since the last reset. Each new block takes the next number, which it
 * uses in its tag and as its index into _block. Deleting a block does not lower the count, so
 * numbers are not reused until the next reset.
 */
public static int _nbre_de_block = 0;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncolor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsize = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsupprimer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonquitter = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelphoto = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonload = null;
public anywheresoftware.b4a.objects.ListViewWrapper _listviewblock = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
/**
 * Pinchzoomandmove objects indexed by block number. Slot n drives the view tagged with number n.
 */
public pinchzoomandmove[] _block = null;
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
public reglagecourbe _reglagecourbe = null;
public saveparametre _saveparametre = null;
public sendaffichagecourse _sendaffichagecourse = null;
public serveur _serveur = null;
public starter _starter = null;
public tableaumaps _tableaumaps = null;
public trackalfano _trackalfano = null;
public version _version = null;
public visualdatav2generalsetup _visualdatav2generalsetup = null;
/**
 * Record for one placed block: block_id_new holds its type id, block_ref_lcd its position as an
 * LCD cell reference, and tag the block_numero_NNN text that links it to its panel view.
 * Initialize sets the defaults of 0, 0 and an empty tag.
 */
public static class _block_compatible_a6_{
public boolean IsInitialized;
public int block_ref_lcd;
public int block_id_new;
public String tag;
public void Initialize() {
IsInitialized = true;
block_ref_lcd = 0;
block_id_new = 0;
tag = "";
}
@Override
 public String toString() {
     return BA.TypeToString(this, false);
 }}

/**
 * Runs main.initializeProcessGlobals by reflection on the application package. Any failure is
 * rethrown as an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * Loads the layout, computes _coeff_visuel, sizes the picture panel around the block panel, and
 * fills the list of block types. It then adds the black zone label and opens the start menu
 * through _buttonload_click.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LayoutGestionAffichageCourse",mostCurrent.activityBA);
mostCurrent._labeltitre.setTextSize((float) (20*main._scale));
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (252))));
// The scale is the largest whole number that fits a 201 by 96 grid inside the panel. A panel 900
// wide and 400 high gives 900/201 = 4, and 4*96 = 384 fits, so 4 stays; a panel too short for the
// width-based value uses height/96 instead. A panel under 201 wide or 96 high gives 0.
_coeff_visuel = (int) (mostCurrent._pnlicone.getWidth()/(double)201);
if ((_coeff_visuel*96)>mostCurrent._pnlicone.getHeight()) { 
_coeff_visuel = (int) (mostCurrent._pnlicone.getHeight()/(double)96);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("647710220","COEFF_VISUEL : "+BA.NumberToString(_coeff_visuel),0);
// The panel shrinks to exactly 201 by 96 scale units, for example 804 by 384 at scale 4.
mostCurrent._pnlicone.setWidth((int) (_coeff_visuel*201));
mostCurrent._pnlicone.setHeight((int) (_coeff_visuel*96));
// The picture panel is sized from the block panel, and the block panel is then placed inside it by
// fixed ratios. A 384-high block panel gives a picture panel 783 high and 1260 wide, with the
// block panel at left 223 and top 170.
mostCurrent._panelphoto.setHeight((int) (mostCurrent._pnlicone.getHeight()*2.04));
mostCurrent._panelphoto.setWidth((int) (mostCurrent._panelphoto.getHeight()*1.61));
mostCurrent._pnlicone.setLeft((int) (mostCurrent._panelphoto.getWidth()/(double)5.64));
mostCurrent._pnlicone.setTop((int) (mostCurrent._panelphoto.getHeight()/(double)4.59));
_unlock_pz = anywheresoftware.b4a.keywords.Common.True;
// Row position p selects value p+1 in _ajout_block, so these rows must stay in that order. The
// sixteenth row, the same word with MIN appended, selects the _egt_min block; 23 rows are added in
// all.
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (230))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (231))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (232))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (233))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (234))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (235))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (236))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (237))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (238))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (239))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (240))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (241))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (242))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (243))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (244))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (244))+" MIN"));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (245))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (246))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (247))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (248))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (249))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (250))));
mostCurrent._listviewblock.AddSingleLine(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (251))));
// Styles the shared single-line layout, so every row gets white text scaled from 20 and a height
// of 35 dip.
LabelWrapper _label = new LabelWrapper();
_label = mostCurrent._listviewblock.getSingleLineLayout().Label;
_label.setTextSize((float) (20*main._scale));
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._listviewblock.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// Each creation starts with an empty block list.
_list_block.Initialize();
// A black label, 6 by 9 scale units, is added at the panel's top-left before any block. The
// removal loops elsewhere start at child index 1, so they always keep the panel's first child.
LabelWrapper _zone = new LabelWrapper();
_zone.Initialize(mostCurrent.activityBA,"");
_zone.setWidth((int) (_coeff_visuel*6));
_zone.setHeight((int) (_coeff_visuel*9));
_zone.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_zone.BringToFront();
mostCurrent._pnlicone.AddView((android.view.View)(_zone.getObject()),(int) (0),(int) (0),_zone.getWidth(),_zone.getHeight());
_nom_de_l_affichage_course = "";
// The start menu opens as soon as the screen is created.
_buttonload_click();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
// Converts the column of an LCD cell reference into a horizontal position on the panel
public static int  _adaptationx(int _x) throws Exception{
int _val = 0;
_val = (int) ((_x%268-34)*268/(double)201);
anywheresoftware.b4a.keywords.Common.LogImpl("648431110",BA.NumberToString(_val),0);
return (int) (_val*_coeff_visuel);
}
// Converts the row of an LCD cell reference into a vertical position on the panel
public static int  _adaptationy(int _y) throws Exception{
int _val = 0;
// The row is the reference divided by 268 and truncated, minus 5, then multiplied by 128/96 and
// truncated, then by 1.3 and truncated again. For 4074 this gives 15, 10, 13 and 16, so 64 pixels
// at scale 4.
_val = (int) ((int) ((((int) (_y/(double)268))-5)*128/(double)96)*1.3);
anywheresoftware.b4a.keywords.Common.LogImpl("648496647",BA.NumberToString(_val),0);
return (int) (_val*_coeff_visuel);
}
/**
 * Adds a block picked from the list. Values 1 to 29 select the _m_b id of one block type, and any
 * other value leaves the id at 0; the block takes a new number, its list entry is stored, and
 * _association_block_reel draws it at 102 by 47 scale units, near the middle of the panel.
 */
public static String  _ajout_block(int _value) throws Exception{
int _val = 0;
_block_compatible_a6_ _material = null;
_val = 0;
if (_value==1) { 
_val = _lap_time_m_b;};
if (_value==2) { 
_val = _best_lap_abs_m_b;};
if (_value==3) { 
_val = _best_lap_session_m_b;};
if (_value==4) { 
_val = _split_time_m_b;};
if (_value==5) { 
_val = _delta_temps_reel_session_m_b;};
if (_value==6) { 
_val = _delta_time_abs_m_b;};
if (_value==7) { 
_val = _delta_time_session_m_b;};
if (_value==8) { 
_val = _delta_split_abs_m_b;};
if (_value==9) { 
_val = _delta_split_session_m_b;};
if (_value==10) { 
_val = _nbre_lap_m_b;};
if (_value==11) { 
_val = _rpm_m_b;};
if (_value==12) { 
_val = _speed_m_b;};
if (_value==13) { 
_val = _gearbox_m_b;};
if (_value==14) { 
_val = _water_m_b;};
if (_value==15) { 
_val = _egt_m_b;};
if (_value==16) { 
_val = _egt_min_m_b;};
if (_value==17) { 
_val = _canal_3_m_b;};
if (_value==18) { 
_val = _canal_4_m_b;};
if (_value==19) { 
_val = _horloge_m_b;};
if (_value==20) { 
_val = _compteur_1_m_b;};
if (_value==21) { 
_val = _compteur_2_m_b;};
if (_value==22) { 
_val = _compteur_3_m_b;};
if (_value==23) { 
_val = _compteur_4_m_b;};
if (_value==24) { 
_val = _aux1_m_b;};
if (_value==25) { 
_val = _aux2_m_b;};
if (_value==26) { 
_val = _aux3_m_b;};
if (_value==27) { 
_val = _steering_wheel_m_b;};
if (_value==28) { 
_val = _gas_pedal_m_b;};
if (_value==29) { 
_val = _brake_pedal_m_b;};
_nbre_de_block = (int) (_nbre_de_block+1);
_material = new _block_compatible_a6_();
_material.Initialize();
_material.block_id_new = _val;
// Tags such as block_numero_007 must print exactly like the view tag built in
// _association_block_reel, because entries and views are matched only by this text.
_material.tag = "block_numero_"+anywheresoftware.b4a.keywords.Common.NumberFormat(_nbre_de_block,(int) (3),(int) (1));
_list_block.Add((Object)(_material));
// The entry is added before drawing, so that _association_block_reel can find it by tag and
// overwrite it with the reference computed from the placed view.
_association_block_reel(_val,_nbre_de_block,(int) (102*_coeff_visuel),(int) (47*_coeff_visuel));
anywheresoftware.b4a.keywords.Common.LogImpl("648234570","nbre_de_block : "+BA.NumberToString(_nbre_de_block),0);
return "";
}
/**
 * Moves a block to the next size within its group of three and redraws it at the given pixel
 * position. Units 1 and 2 gain 1 and unit 3 loses 2, and likewise 4 and 5 gain 1 and 6 loses 2: 41
 * becomes 42, 43 becomes 41, and 46 becomes 44.
 */
public static String  _ajustement_size_block(int _value,int _block_new,int _ref_lcd_x,int _ref_lcd_y) throws Exception{
int _val = 0;
_val = 0;
if (_value%10<3) { 
_val = (int) (_value+1);}
else if(_value%10==3) { 
_val = (int) (_value-2);}
else if(_value%10<6) { 
_val = (int) (_value+1);}
else {
_val = (int) (_value-2);};
anywheresoftware.b4a.keywords.Common.LogImpl("648168972","value_block : "+BA.NumberToString(_val),0);
_association_block_reel(_val,_block_new,_ref_lcd_x,_ref_lcd_y);
return "";
}
/**
 * Creates the panel view for one block. It picks the asset bitmap whose id equals value, adds an
 * image view tagged with the block number, and hooks pinchzoomandmove slot block_new to it; it
 * then writes the type id and the resulting LCD reference back into the list entry with the same
 * tag.
 */
public static String  _association_block_reel(int _value,int _block_new,int _ref_lcd_x,int _ref_lcd_y) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon_sized = null;
gestionaffichagecourse._block_compatible_a6_ _material = null;
gestionaffichagecourse._block_compatible_a6_ _m = null;
int _nbrebut = 0;
int _j = 0;
_icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Ids are compared with the fields set in _globals, so those must already be assigned. Several
// types share assets: the aux, steering, gas and brake groups use the same _25 and _26 images,
// while canal_3 and canal_4 reuse the water and egt images. An id that matches nothing leaves the
// bitmap uninitialised, and then no view is added.
if (_value==_lap_time_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x021_1.png");}
else if(_value==_lap_time_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_084x026_1.png");}
else if(_value==_lap_time_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_110x033_1.png");}
else if(_value==_lap_time_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x021_2.png");}
else if(_value==_lap_time_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_084x026_2.png");}
else if(_value==_lap_time_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_110x033_2.png");}
else if(_value==_best_lap_abs_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x021_4.png");}
else if(_value==_best_lap_abs_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_084x026_7.png");}
else if(_value==_best_lap_abs_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_110x033_7.png");}
else if(_value==_best_lap_abs_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x021_3.png");}
else if(_value==_best_lap_abs_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_084x026_3.png");}
else if(_value==_best_lap_abs_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_110x033_3.png");}
else if(_value==_best_lap_session_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x021_5.png");}
else if(_value==_best_lap_session_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_084x026_5.png");}
else if(_value==_best_lap_session_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_110x033_5.png");}
else if(_value==_best_lap_session_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x021_6.png");}
else if(_value==_best_lap_session_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_084x026_6.png");}
else if(_value==_best_lap_session_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_110x033_6.png");}
else if(_value==_split_time_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_6.png");}
else if(_value==_split_time_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_5.png");}
else if(_value==_split_time_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_1.png");}
else if(_value==_split_time_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_1.png");}
else if(_value==_split_time_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_6.png");}
else if(_value==_split_time_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_4.png");}
else if(_value==_delta_time_abs_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_8.png");}
else if(_value==_delta_time_abs_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_8.png");}
else if(_value==_delta_time_abs_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_10.png");}
else if(_value==_delta_time_abs_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_3.png");}
else if(_value==_delta_time_abs_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_20.png");}
else if(_value==_delta_time_abs_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_16.png");}
else if(_value==_delta_time_session_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_9.png");}
else if(_value==_delta_time_session_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_7.png");}
else if(_value==_delta_time_session_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_18.png");}
else if(_value==_delta_time_session_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_12.png");}
else if(_value==_delta_time_session_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_2.png");}
else if(_value==_delta_time_session_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_17.png");}
else if(_value==_delta_split_abs_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_14.png");}
else if(_value==_delta_split_abs_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_10.png");}
else if(_value==_delta_split_abs_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_22.png");}
else if(_value==_delta_split_abs_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_11.png");}
else if(_value==_delta_split_abs_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_9.png");}
else if(_value==_delta_split_abs_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_20.png");}
else if(_value==_delta_split_session_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_13.png");}
else if(_value==_delta_split_session_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_11.png");}
else if(_value==_delta_split_session_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_19.png");}
else if(_value==_delta_split_session_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_4.png");}
else if(_value==_delta_split_session_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_12.png");}
else if(_value==_delta_split_session_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_21.png");}
else if(_value==_nbre_lap_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_024x021_2.png");}
else if(_value==_nbre_lap_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_031x026_2.png");}
else if(_value==_nbre_lap_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_040x033_2.png");}
else if(_value==_nbre_lap_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_024x021_1.png");}
else if(_value==_nbre_lap_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_031x026_1.png");}
else if(_value==_nbre_lap_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_040x033_1.png");}
else if(_value==_rpm_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_2.png");}
else if(_value==_rpm_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_1.png");}
else if(_value==_rpm_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_2.png");}
else if(_value==_rpm_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_7.png");}
else if(_value==_rpm_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_4.png");}
else if(_value==_rpm_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_5.png");}
else if(_value==_speed_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_036x021_2.png");}
else if(_value==_speed_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_047x026_4.png");}
else if(_value==_speed_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_060x033_2.png");}
else if(_value==_speed_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_036x021_1.png");}
else if(_value==_speed_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_047x026_2.png");}
else if(_value==_speed_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_060x033_4.png");}
else if(_value==_gearbox_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_012x021_2.png");}
else if(_value==_gearbox_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_015x026_2.png");}
else if(_value==_gearbox_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_020x033_2.png");}
else if(_value==_gearbox_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_012x021_1.png");}
else if(_value==_gearbox_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_015x026_1.png");}
else if(_value==_gearbox_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_020x033_1.png");}
else if(_value==_water_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_036x021_3.png");}
else if(_value==_water_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_047x026_3.png");}
else if(_value==_water_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_060x033_1.png");}
else if(_value==_water_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_036x021_4.png");}
else if(_value==_water_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_047x026_1.png");}
else if(_value==_water_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_060x033_3.png");}
else if(_value==_egt_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_048x021_2.png");}
else if(_value==_egt_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_063x026_1.png");}
else if(_value==_egt_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_081x033_1.png");}
else if(_value==_egt_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_048x021_1.png");}
else if(_value==_egt_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_063x026_2.png");}
else if(_value==_egt_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_081x033_2.png");}
else if(_value==_egt_min_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_048x021_4.png");}
else if(_value==_egt_min_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_063x026_3.png");}
else if(_value==_egt_min_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_081x033_4.png");}
else if(_value==_egt_min_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_048x021_3.png");}
else if(_value==_egt_min_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_063x026_4.png");}
else if(_value==_egt_min_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_081x033_3.png");}
else if(_value==_canal_3_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_036x021_3.png");}
else if(_value==_canal_3_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_047x026_3.png");}
else if(_value==_canal_3_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_060x033_1.png");}
else if(_value==_canal_3_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_036x021_4.png");}
else if(_value==_canal_3_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_047x026_1.png");}
else if(_value==_canal_3_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_060x033_3.png");}
else if(_value==_canal_4_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_048x021_2.png");}
else if(_value==_canal_4_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_063x026_1.png");}
else if(_value==_canal_4_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_081x033_1.png");}
else if(_value==_canal_4_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_048x021_1.png");}
else if(_value==_canal_4_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_063x026_2.png");}
else if(_value==_canal_4_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_081x033_2.png");}
else if(_value==_horloge_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_5.png");}
else if(_value==_horloge_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_13.png");}
else if(_value==_horloge_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_3.png");}
else if(_value==_horloge_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_10.png");}
else if(_value==_horloge_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_14.png");}
else if(_value==_horloge_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_6.png");}
else if(_value==_compteur_1_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_16.png");}
else if(_value==_compteur_1_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_23.png");}
else if(_value==_compteur_1_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_15.png");}
else if(_value==_compteur_1_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_20.png");}
else if(_value==_compteur_1_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_16.png");}
else if(_value==_compteur_1_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_12.png");}
else if(_value==_compteur_2_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_17.png");}
else if(_value==_compteur_2_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_17.png");}
else if(_value==_compteur_2_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_13.png");}
else if(_value==_compteur_2_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_21.png");}
else if(_value==_compteur_2_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_21.png");}
else if(_value==_compteur_2_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_9.png");}
else if(_value==_compteur_3_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_18.png");}
else if(_value==_compteur_3_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_18.png");}
else if(_value==_compteur_3_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_14.png");}
else if(_value==_compteur_3_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_22.png");}
else if(_value==_compteur_3_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_22.png");}
else if(_value==_compteur_3_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_8.png");}
else if(_value==_compteur_4_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_15.png");}
else if(_value==_compteur_4_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_15.png");}
else if(_value==_compteur_4_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_11.png");}
else if(_value==_compteur_4_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_19.png");}
else if(_value==_compteur_4_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_19.png");}
else if(_value==_compteur_4_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_7.png");}
else if(_value==_delta_temps_reel_session_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_23.png");}
else if(_value==_delta_temps_reel_session_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_24.png");}
else if(_value==_delta_temps_reel_session_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_23.png");}
else if(_value==_delta_temps_reel_session_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_24.png");}
else if(_value==_delta_temps_reel_session_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_3.png");}
else if(_value==_delta_temps_reel_session_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_24.png");}
else if(_value==_aux1_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_25.png");}
else if(_value==_aux1_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_25.png");}
else if(_value==_aux1_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_25.png");}
else if(_value==_aux1_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_26.png");}
else if(_value==_aux1_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_26.png");}
else if(_value==_aux1_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_26.png");}
else if(_value==_aux2_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_25.png");}
else if(_value==_aux2_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_25.png");}
else if(_value==_aux2_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_25.png");}
else if(_value==_aux2_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_26.png");}
else if(_value==_aux2_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_26.png");}
else if(_value==_aux2_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_26.png");}
else if(_value==_aux3_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_25.png");}
else if(_value==_aux3_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_25.png");}
else if(_value==_aux3_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_25.png");}
else if(_value==_aux3_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_26.png");}
else if(_value==_aux3_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_26.png");}
else if(_value==_aux3_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_26.png");}
else if(_value==_steering_wheel_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_25.png");}
else if(_value==_steering_wheel_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_25.png");}
else if(_value==_steering_wheel_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_25.png");}
else if(_value==_steering_wheel_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_26.png");}
else if(_value==_steering_wheel_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_26.png");}
else if(_value==_steering_wheel_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_26.png");}
else if(_value==_gas_pedal_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_25.png");}
else if(_value==_gas_pedal_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_25.png");}
else if(_value==_gas_pedal_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_25.png");}
else if(_value==_gas_pedal_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_26.png");}
else if(_value==_gas_pedal_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_26.png");}
else if(_value==_gas_pedal_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_26.png");}
else if(_value==_brake_pedal_p_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_25.png");}
else if(_value==_brake_pedal_m_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_25.png");}
else if(_value==_brake_pedal_g_b) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_25.png");}
else if(_value==_brake_pedal_p_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_051x021_26.png");}
else if(_value==_brake_pedal_m_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_066x026_26.png");}
else if(_value==_brake_pedal_g_n) { 
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"LCD_ALFANO_17_085x033_26.png");};
// Gravity FILL stretches the unscaled bitmap to whatever size the view is given.
_image.Initialize(mostCurrent.activityBA,"");
_image.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
if (_icon.IsInitialized()) { 
_image.setTag((Object)("block_numero_"+anywheresoftware.b4a.keywords.Common.NumberFormat(_block_new,(int) (3),(int) (0))));
_image.setBitmap((android.graphics.Bitmap)(_icon.getObject()));
// Only the width and height of the scaled bitmap are used, to size the view at icon size times the
// scale.
_icon_sized = _createscaledbitmap(_icon,(int) (_icon.getWidth()*_coeff_visuel),(int) (_icon.getHeight()*_coeff_visuel),anywheresoftware.b4a.keywords.Common.False);
// When main._menu holds this text, the incoming coordinates are LCD cell references and are
// converted to pixels; otherwise they are already pixels.
if ((main._menu).equals("Chargement affichage course")) {
_ref_lcd_x = _adaptationx(_ref_lcd_x);
_ref_lcd_y = _adaptationy(_ref_lcd_y);
 };
// The new view becomes the panel's last child, which the reference computation below depends on.
mostCurrent._pnlicone.AddView((android.view.View)(_image.getObject()),_ref_lcd_x,_ref_lcd_y,_icon_sized.getWidth(),_icon_sized.getHeight());
// The PZ prefix routes this slot's events to pz_click, pz_change and pz_longclick here. pz_click
// later reads the tag, the block number and the id from its touch data.
mostCurrent._block[_block_new]._initialize(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) _image.getObject()),"PZ",_image.getTag(),anywheresoftware.b4a.keywords.Common.True,gestionaffichagecourse.getObject(),(int) (_block_new),_value);
mostCurrent._block[_block_new]._setlimitborder(anywheresoftware.b4a.keywords.Common.True);
// The reference is computed from the position of the view as placed, not from the arguments.
_material = new gestionaffichagecourse._block_compatible_a6_();
_material.Initialize();
_material.block_id_new = _value;
// LCD cell reference: 268 cells per row, offset by 5 rows and 34 columns
_material.block_ref_lcd = (int) (268*(mostCurrent._pnlicone.GetView((int) (mostCurrent._pnlicone.getNumberOfViews()-1)).getTop()/(double)_coeff_visuel)+(mostCurrent._pnlicone.GetView((int) (mostCurrent._pnlicone.getNumberOfViews()-1)).getLeft()/(double)_coeff_visuel)+5*268+34);
_material.tag = BA.ObjectToString(_image.getTag());
// The list entry with the same tag is replaced. If no entry matches, the list is left unchanged.
_nbrebut = (int) (_list_block.getSize()-1);
{
final int step60 = 1;
final int limit60 = _nbrebut;
_j = (int) (0) ;
for (;_j <= limit60 ;_j = _j + step60 ) {
_m = new gestionaffichagecourse._block_compatible_a6_();
_m.Initialize();
if ((((gestionaffichagecourse._block_compatible_a6_)_list_block.Get(_j)).tag).equals(_material.tag)) {
_list_block.Set(_j,(Object)(_material));
break;
 };
 }
};
 };
return "";
}
/**
 * Selects the variant tool, with which pz_click switches a touched block between its _n and _b
 * ids. This tool's icon is drawn with white turned green, and the other two tool icons are reset
 * to their plain assets.
 */
public static String  _buttoncolor_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _photo = null;
com.rootsoft.imageprocessing.RSImageEffects _effect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _photo2 = null;
_mode = "ButtonColor";
_photo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_photo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Color.png");
_effect = new com.rootsoft.imageprocessing.RSImageEffects();
_photo2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_photo2 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _effect.ReplaceColor((android.graphics.Bitmap)(_photo.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Green)));
mostCurrent._buttonsize.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Epaisseur.png").getObject()));
mostCurrent._buttoncolor.SetBackgroundImageNew((android.graphics.Bitmap)(_photo2.getObject()));
mostCurrent._buttonsupprimer.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Annuler.png").getObject()));
return "";
}
/**
 * Starts the start-menu coroutine, which returns to the caller at its first wait.
 */
public static void  _buttonload_click() throws Exception{
ResumableSub_ButtonLoad_Click rsub = new ResumableSub_ButtonLoad_Click(null);
rsub.resume(processBA, null);
}
/**
 * Coroutine state machine. State 0 resets the editor, shows the five-option list and returns after
 * WaitFor; the runtime then calls resume again with the chosen index in result[0], state 1 acts on
 * that index, and state -1 ends.
 */
public static class ResumableSub_ButtonLoad_Click extends BA.ResumableSub {
public ResumableSub_ButtonLoad_Click(gestionaffichagecourse parent) {
this.parent = parent;
}
gestionaffichagecourse parent;
anywheresoftware.b4a.objects.collections.List _l = null;
int _res = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (252))));
// Clears the count, the list and every block view except the panel's first child, so each pass
// through the menu starts from an empty editor.
_nbre_de_block = (int) (0);
_list_block.Initialize();
_list_block.Clear();
{
final int step9 = -1;
final int limit9 = (int) (1);
_i = (int) (mostCurrent._pnlicone.getNumberOfViews()-1) ;
for (;_i >= limit9 ;_i = _i + step9 ) {
mostCurrent._pnlicone.RemoveViewAt(_i);
 }
};
_nom_de_l_affichage_course = "";
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// The list index, not the text, selects the branch in state 1, so reordering these lines changes
// what each choice does.
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (257))));
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (258))));
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (259))));
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (261))));
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (260))));
// No item is pre-checked (-1), and the list can be cancelled.
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (253))),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 1;
return;

            case 1:
// A cancelled list yields a negative DialogResponse value, which matches none of the branches
// below and leaves the controls as they are.
_res = (Integer) result[0];
// Any choice other than the first hides the editing controls over 100 ms.
if (_res>0) { 
// mostCurrent is static, so reading it through parent works even though parent was passed as null.
parent.mostCurrent._listviewblock.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonsize.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttoncolor.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonsupprimer.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buttonquitter.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.False);
}
// 0: edit a new layout, 1: load, 2: delete, 3: load and send, 4: fetch from a device
if (_res==0) { 
// The editing controls appear one after another, with durations from 100 to 500 ms.
mostCurrent._listviewblock.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonsize.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttoncolor.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonsupprimer.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonquitter.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
}
else if (_res==1) { 
_chargement_affichage_course("chargement");
}
else if (_res==2) { 
_supprimer_affichage_course();
}
else if (_res==3) { 
_chargement_affichage_course("envoyer_affichage_course");
}
else if (_res==4) { 
// Leaving main._menu empty also means that _association_block_reel treats later coordinates as
// pixels.
main._menu = "";
main._menu_connection = "DownloadAffichageCourse";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(listdriver.getObject()));
}
// Ending the state and breaking out of the switch lets the loop return through case -1.
this.state = -1;
break;

            }
        }
    }
}
/**
 * Empty; list results reach the waiting coroutines through WaitFor instead.
 */
public static void  _inputlist_result(int _res) throws Exception{
}
/**
 * Saves the layout. It refreshes each block's LCD reference from its view position, writes one
 * id;reference row per list entry to name.csv in the Affichage_Course folder, and sets the title
 * to the name. The modal InputDialog supplies the name, pre-filled with the current one.
 */
public static String  _buttonquitter_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste_lcd = null;
String _s = "";
int _n = 0;
int _i = 0;
int _res = 0;
gestionaffichagecourse._block_compatible_a6_ _material = null;
InputDialog _inputdialog = null;
_mode = "ButtonQuitter";
{
final int step60 = 1;
final int limit60 = (int) (mostCurrent._pnlicone.getNumberOfViews()-1);
_n = (int) (1) ;
// Child 0 is skipped. Each other child is matched to its list entry by tag, and only the first
// match is updated.
for (;_n <= limit60 ;_n = _n + step60 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("648562181","block view : "+BA.ObjectToString(mostCurrent._pnlicone.GetView(_n).getTag()),0);
{
final int step62 = 1;
final int limit62 = (int) (_list_block.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit62 ;_i = _i + step62 ) {
_material = new gestionaffichagecourse._block_compatible_a6_();
_material.Initialize();
_material = (gestionaffichagecourse._block_compatible_a6_)(_list_block.Get(_i));
if ((_material.tag).equals(BA.ObjectToString(mostCurrent._pnlicone.GetView(_n).getTag()))) {
// Top 40 and left 80 at scale 4 give 268*10 + 20 + 5*268 + 34 = 4074. Loading decodes 4074 back to
// x = (54 - 34)*4 = 80 and y = (15 - 5)*4 = 40.
_material.block_ref_lcd = (int) (268*(mostCurrent._pnlicone.GetView(_n).getTop()/(double)_coeff_visuel)+(mostCurrent._pnlicone.GetView(_n).getLeft()/(double)_coeff_visuel)+5*268+34);
_list_block.Set(_i,(Object)(_material));
break;
 };
 }
};
 }
};
// Rows follow list order, not panel order. An entry whose view was not found keeps its previous
// reference.
_liste_lcd = new anywheresoftware.b4a.objects.collections.List();
_liste_lcd.Initialize();
{
final int step73 = 1;
final int limit73 = (int) (_list_block.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit73 ;_i = _i + step73 ) {
_material = new gestionaffichagecourse._block_compatible_a6_();
_material.Initialize();
_material = (gestionaffichagecourse._block_compatible_a6_)(_list_block.Get(_i));
_liste_lcd.Add((Object)(new String[]{BA.NumberToString(_material.block_id_new),BA.NumberToString(_material.block_ref_lcd)}));
 }
};
_s = _nom_de_l_affichage_course;
_inputdialog = new InputDialog();
_inputdialog.setInputType(_inputdialog.INPUT_TYPE_TEXT);
_inputdialog.setInput(_s);
_inputdialog.setHintColor(Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
// Show returns a DialogResponse code once the dialog closes.
_res = _inputdialog.Show(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (95)),codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (252)),codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (40)),codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (42)),"",mostCurrent.activityBA,(Bitmap) anywheresoftware.b4a.keywords.Common.Null);
if (_res==DialogResponse.POSITIVE) { 
// An empty name is saved as Display default.
if ((_inputdialog.getInput()).equals("")) { 
_nom_de_l_affichage_course = "Display default";
 }else {
_nom_de_l_affichage_course = _inputdialog.getInput();
 };
// The folder comes from RuntimePermissions.GetSafeDirDefaultExternal and is the same one that the
// load and delete coroutines list.
StringUtils.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal("Affichage_Course"),_nom_de_l_affichage_course+".csv",BA.ObjectToChar(";"),_liste_lcd);
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(_nom_de_l_affichage_course));
 };
return "";
}
public static String  _buttonretour_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Selects the size tool, with which pz_click steps a touched block to its next size.
 */
public static String  _buttonsize_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _photo = null;
com.rootsoft.imageprocessing.RSImageEffects _effect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _photo2 = null;
_mode = "ButtonSize";
_photo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_photo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Epaisseur.png");
_effect = new com.rootsoft.imageprocessing.RSImageEffects();
_photo2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_photo2 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _effect.ReplaceColor((android.graphics.Bitmap)(_photo.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Green)));
mostCurrent._buttonsize.SetBackgroundImageNew((android.graphics.Bitmap)(_photo2.getObject()));
mostCurrent._buttoncolor.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Color.png").getObject()));
mostCurrent._buttonsupprimer.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Annuler.png").getObject()));
return "";
}
/**
 * Selects the delete tool, with which pz_click removes a touched block's view and its list entry.
 */
public static String  _buttonsupprimer_click() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _photo = null;
com.rootsoft.imageprocessing.RSImageEffects _effect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _photo2 = null;
_mode = "ButtonSupprimer";
_photo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_photo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Annuler.png");
_effect = new com.rootsoft.imageprocessing.RSImageEffects();
_photo2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_photo2 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _effect.ReplaceColor((android.graphics.Bitmap)(_photo.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Green)));
mostCurrent._buttonsize.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Epaisseur.png").getObject()));
mostCurrent._buttoncolor.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Color.png").getObject()));
mostCurrent._buttonsupprimer.SetBackgroundImageNew((android.graphics.Bitmap)(_photo2.getObject()));
return "";
}
/**
 * Starts the load coroutine. ref chooses what follows a successful load: chargement shows the
 * editing controls, and envoyer_affichage_course goes on to _envoyer_affichage_course.
 */
public static void  _chargement_affichage_course(String _ref) throws Exception{
ResumableSub_chargement_affichage_course rsub = new ResumableSub_chargement_affichage_course(null,_ref);
rsub.resume(processBA, null);
}
/**
 * State 0 lists the saved layouts and waits. State 1 clears the editor, reads the chosen CSV and
 * recreates every block from it.
 */
public static class ResumableSub_chargement_affichage_course extends BA.ResumableSub {
public ResumableSub_chargement_affichage_course(gestionaffichagecourse parent,String _ref) {
this.parent = parent;
this._ref = _ref;
}
gestionaffichagecourse parent;
String _ref;
anywheresoftware.b4a.objects.collections.List _listfile = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
String _s = "";
int _res = 0;
anywheresoftware.b4a.objects.collections.List _l2 = null;
String[] _line = null;
int _x = 0;
int _y = 0;
gestionaffichagecourse._block_compatible_a6_ _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
_listfile = new anywheresoftware.b4a.objects.collections.List();
_listfile = File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal("Affichage_Course"));
// Sorted ascending, so the shown names follow file order and _l keeps that same order for the
// index lookup in state 1.
_listfile.Sort(anywheresoftware.b4a.keywords.Common.True);
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (_listfile.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_s = "";
_s = BA.ObjectToString(_listfile.Get(_i));
// drop the ".csv" extension
_s = _s.substring((int) (0),(int) (_s.length()-4));
_l.Add((Object)(_s));
 }
};
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (258))),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 1;
return;

            case 1:
// state is set to -1 first, so every break below ends the coroutine.
this.state = -1;
_res = (Integer) result[0];
// On cancel the current editor content is kept.
if (_res==DialogResponse.CANCEL) { 
break;}
_nbre_de_block = (int) (0);
_list_block.Initialize();
_list_block.Clear();
{
final int step17 = -1;
final int limit17 = (int) (1);
_i = (int) (mostCurrent._pnlicone.getNumberOfViews()-1) ;
for (;_i >= limit17 ;_i = _i + step17 ) {
mostCurrent._pnlicone.RemoveViewAt(_i);
 }
};
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_l2 = StringUtils.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal("Affichage_Course"),BA.ObjectToString(_l.Get(_res))+".csv",BA.ObjectToChar(";"));
// The chosen name becomes the current layout name, so a later save writes to the same file unless
// the name is changed in the dialog.
_nom_de_l_affichage_course = BA.ObjectToString(_l.Get(_res));
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(_nom_de_l_affichage_course));
{
final int step26 = 1;
final int limit26 = (int) (_l2.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit26 ;_i = _i + step26 ) {
// Each CSV row holds two fields, the type id and the LCD reference; both are parsed as doubles and
// truncated.
_line = new String[0];
Arrays.fill(_line, "");
_line = (String[])(_l2.Get(_i));
_x = 0;
_y = 0;
// The column is the reference mod 268 minus 34 and the row is the reference divided by 268 minus
// 5, both times the scale. This inverts the formula used when saving.
_x = (int) ((Double.parseDouble(_line[(int) (1)])%268-34)*_coeff_visuel);
_y = (int) (Double.parseDouble(_line[(int) (1)])/(double)268);
_y = (int) (_y-5);
_y = (int) (_y*_coeff_visuel);
_nbre_de_block = (int) (_nbre_de_block+1);
_m = new gestionaffichagecourse._block_compatible_a6_();
_m.Initialize();
_m.block_id_new = (int) (Double.parseDouble(_line[(int) (0)]));
_m.block_ref_lcd = (int) (Double.parseDouble(_line[(int) (1)]));
// Numbers restart at 1 for each load, so tags and pinchzoomandmove slots follow row order.
_m.tag = "block_numero_"+anywheresoftware.b4a.keywords.Common.NumberFormat(_nbre_de_block,(int) (3),(int) (1));
_list_block.Add((Object)(_m));
// The entry already holds the reference from the file; _association_block_reel overwrites it with
// one recomputed from the placed view.
_association_block_reel((int) (Double.parseDouble(_line[(int) (0)])),_nbre_de_block,_x,_y);
 }
};
// Any other ref value loads the blocks without showing the controls or sending.
if ((_ref).equals("chargement")) { 
mostCurrent._listviewblock.SetVisibleAnimated((int) (100),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonsize.SetVisibleAnimated((int) (200),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttoncolor.SetVisibleAnimated((int) (300),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonsupprimer.SetVisibleAnimated((int) (400),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buttonquitter.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.True);
}else if((_ref).equals("envoyer_affichage_course")) { 
_envoyer_affichage_course();
}
break;

            }
        }
    }
}
/**
 * Returns a resized bitmap from the static android.graphics.Bitmap.createScaledBitmap, reached
 * through JavaObject. A width or height of zero becomes 1, because that method rejects zero sizes;
 * the filter flag is passed through unchanged.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _createscaledbitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,int _width,int _height,boolean _filter) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
int _w = 0;
int _h = 0;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.graphics.Bitmap");
_w = 0;
_h = 0;
_w = _width;
_h = _height;
if (_w==0) { 
_w = (int) (1);};
if (_h==0) { 
_h = (int) (1);};
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_jo.RunMethod("createScaledBitmap",new Object[]{_bitmap.getObject(),(Object)(_w),(Object)(_h),(Object)(_filter)}))));
}
/**
 * Starts the send coroutine, which returns to the caller at its first wait.
 */
public static void  _envoyer_affichage_course() throws Exception{
ResumableSub_envoyer_affichage_course rsub = new ResumableSub_envoyer_affichage_course(null);
rsub.resume(processBA, null);
}
/**
 * Packs the layout for one page. State 0 checks the block count and asks which page to use; state
 * 1 fills _eeprom_affichage_course and starts listdriver.
 */
public static class ResumableSub_envoyer_affichage_course extends BA.ResumableSub {
public ResumableSub_envoyer_affichage_course(gestionaffichagecourse parent) {
this.parent = parent;
}
gestionaffichagecourse parent;
anywheresoftware.b4a.objects.collections.List _l = null;
int _res = 0;
int _i = 0;
gestionaffichagecourse._block_compatible_a6_ _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
// 6 header bytes plus 21*6 block bytes make 132, which fits the 133-byte buffer. Above 21 blocks
// the coroutine stops with a toast.
if (_list_block.getSize()>21) { anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Maximum 21 blocks a page"),anywheresoftware.b4a.keywords.Common.True); this.state = -1; return; }
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// Four pages are offered, and list index 0 to 3 becomes page byte 7 to 10.
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (262))+" 2"));
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (262))+" 3"));
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (262))+" 4"));
_l.Add((Object)(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (262))+" 5"));
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (261))),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 1;
return;

            case 1:
this.state = -1;
_res = (Integer) result[0];
// On cancel the buffer is left untouched.
if (_res!=DialogResponse.CANCEL) { 
{
final int step5 = 1;
final int limit5 = (int) (132);
_i = (int) (0) ;
// All 133 bytes are first set to 255 (0xFF), so unused block slots and the last byte stay 0xFF.
for (;_i <= limit5 ;_i = _i + step5 ) {
_eeprom_affichage_course[_i] = (byte) (255);
 }
};
// Header: command, page, two zero bytes, 0x80, number of blocks; then 6 bytes per block
_eeprom_affichage_course[(int) (0)] = (byte) (bluetooth.CMD_EEPROM_AFFICHAGE_COURSE);
_eeprom_affichage_course[(int) (1)] = (byte) (7+_res);
_eeprom_affichage_course[(int) (2)] = (byte) (0);
_eeprom_affichage_course[(int) (3)] = (byte) (0);
// 128 does not fit a signed byte, so the cast stores the bit pattern 0x80.
_eeprom_affichage_course[(int) (4)] = (byte) (128);
// The count fits in one byte because at most 21 blocks reach this point.
_eeprom_affichage_course[(int) (5)] = (byte) (_list_block.getSize());
{
final int step9 = 1;
final int limit9 = (int) (_list_block.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_m = new gestionaffichagecourse._block_compatible_a6_();
_m.Initialize();
_m = (gestionaffichagecourse._block_compatible_a6_)(_list_block.Get(_i));
// Block i takes bytes 6i+6 to 6i+11: a zero, the reference low then high byte, the id low then
// high byte, and 78. For reference 1500 the low byte is 1500 % 256 = 220, and the high byte is
// 1500/256 = 5.86, truncated to 5.
_eeprom_affichage_course[(int) (6*_i+6)] = (byte) (0);
_eeprom_affichage_course[(int) (6*_i+7)] = (byte) (_m.block_ref_lcd%256);
_eeprom_affichage_course[(int) (6*_i+8)] = (byte) (_m.block_ref_lcd/(double)256);
_eeprom_affichage_course[(int) (6*_i+9)] = (byte) (_m.block_id_new%256);
_eeprom_affichage_course[(int) (6*_i+10)] = (byte) (_m.block_id_new/(double)256);
_eeprom_affichage_course[(int) (6*_i+11)] = (byte) (78);
 }
};
// The filled buffer stays in the static field after listdriver starts.
main._menu = "";
main._menu_connection = "SendAffichageCourse";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(listdriver.getObject()));
}
break;

            }
        }
    }
}
/**
 * Per-instance globals. It assigns all block type ids, resets the tool and the block count,
 * creates the view wrappers, and fills the array of 1000 pinchzoomandmove slots.
 */
public static String  _globals() throws Exception{
mostCurrent._rp = new RuntimePermissions();
// The id decades run from 1-6 up to 281-286. Ids above 255, namely 256 and every id of the last
// three groups, need the high id byte when sent.
_lap_time_p_n = 1;
_lap_time_m_n = 2;
_lap_time_g_n = 3;
_lap_time_p_b = 4;
_lap_time_m_b = 5;
_lap_time_g_b = 6;
_best_lap_abs_p_n = 11;
_best_lap_abs_m_n = 12;
_best_lap_abs_g_n = 13;
_best_lap_abs_p_b = 14;
_best_lap_abs_m_b = 15;
_best_lap_abs_g_b = 16;
_best_lap_session_p_n = 21;
_best_lap_session_m_n = 22;
_best_lap_session_g_n = 23;
_best_lap_session_p_b = 24;
_best_lap_session_m_b = 25;
_best_lap_session_g_b = 26;
_split_time_p_n = 31;
_split_time_m_n = 32;
_split_time_g_n = 33;
_split_time_p_b = 34;
_split_time_m_b = 35;
_split_time_g_b = 36;
_delta_time_abs_p_n = 41;
_delta_time_abs_m_n = 42;
_delta_time_abs_g_n = 43;
_delta_time_abs_p_b = 44;
_delta_time_abs_m_b = 45;
_delta_time_abs_g_b = 46;
_delta_time_session_p_n = 51;
_delta_time_session_m_n = 52;
_delta_time_session_g_n = 53;
_delta_time_session_p_b = 54;
_delta_time_session_m_b = 55;
_delta_time_session_g_b = 56;
_delta_split_abs_p_n = 61;
_delta_split_abs_m_n = 62;
_delta_split_abs_g_n = 63;
_delta_split_abs_p_b = 64;
_delta_split_abs_m_b = 65;
_delta_split_abs_g_b = 66;
_delta_split_session_p_n = 71;
_delta_split_session_m_n = 72;
_delta_split_session_g_n = 73;
_delta_split_session_p_b = 74;
_delta_split_session_m_b = 75;
_delta_split_session_g_b = 76;
_nbre_lap_p_n = 81;
_nbre_lap_m_n = 82;
_nbre_lap_g_n = 83;
_nbre_lap_p_b = 84;
_nbre_lap_m_b = 85;
_nbre_lap_g_b = 86;
_rpm_p_n = 91;
_rpm_m_n = 92;
_rpm_g_n = 93;
_rpm_p_b = 94;
_rpm_m_b = 95;
_rpm_g_b = 96;
_speed_p_n = 101;
_speed_m_n = 102;
_speed_g_n = 103;
_speed_p_b = 104;
_speed_m_b = 105;
_speed_g_b = 106;
_gearbox_p_n = 111;
_gearbox_m_n = 112;
_gearbox_g_n = 113;
_gearbox_p_b = 114;
_gearbox_m_b = 115;
_gearbox_g_b = 116;
_water_p_n = 121;
_water_m_n = 122;
_water_g_n = 123;
_water_p_b = 124;
_water_m_b = 125;
_water_g_b = 126;
_egt_p_n = 131;
_egt_m_n = 132;
_egt_g_n = 133;
_egt_p_b = 134;
_egt_m_b = 135;
_egt_g_b = 136;
_canal_3_p_n = 141;
_canal_3_m_n = 142;
_canal_3_g_n = 143;
_canal_3_p_b = 144;
_canal_3_m_b = 145;
_canal_3_g_b = 146;
_canal_4_p_n = 151;
_canal_4_m_n = 152;
_canal_4_g_n = 153;
_canal_4_p_b = 154;
_canal_4_m_b = 155;
_canal_4_g_b = 156;
_horloge_p_n = 161;
_horloge_m_n = 162;
_horloge_g_n = 163;
_horloge_p_b = 164;
_horloge_m_b = 165;
_horloge_g_b = 166;
_compteur_1_p_n = 171;
_compteur_1_m_n = 172;
_compteur_1_g_n = 173;
_compteur_1_p_b = 174;
_compteur_1_m_b = 175;
_compteur_1_g_b = 176;
_compteur_2_p_n = 181;
_compteur_2_m_n = 182;
_compteur_2_g_n = 183;
_compteur_2_p_b = 184;
_compteur_2_m_b = 185;
_compteur_2_g_b = 186;
_compteur_3_p_n = 191;
_compteur_3_m_n = 192;
_compteur_3_g_n = 193;
_compteur_3_p_b = 194;
_compteur_3_m_b = 195;
_compteur_3_g_b = 196;
_compteur_4_p_n = 201;
_compteur_4_m_n = 202;
_compteur_4_g_n = 203;
_compteur_4_p_b = 204;
_compteur_4_m_b = 205;
_compteur_4_g_b = 206;
_delta_temps_reel_session_p_n = 211;
_delta_temps_reel_session_m_n = 212;
_delta_temps_reel_session_g_n = 213;
_delta_temps_reel_session_p_b = 214;
_delta_temps_reel_session_m_b = 215;
_delta_temps_reel_session_g_b = 216;
_aux1_p_n = 221;
_aux1_m_n = 222;
_aux1_g_n = 223;
_aux1_p_b = 224;
_aux1_m_b = 225;
_aux1_g_b = 226;
_aux2_p_n = 231;
_aux2_m_n = 232;
_aux2_g_n = 233;
_aux2_p_b = 234;
_aux2_m_b = 235;
_aux2_g_b = 236;
_aux3_p_n = 241;
_aux3_m_n = 242;
_aux3_g_n = 243;
_aux3_p_b = 244;
_aux3_m_b = 245;
_aux3_g_b = 246;
_steering_wheel_p_n = 251;
_steering_wheel_m_n = 252;
_steering_wheel_g_n = 253;
_steering_wheel_p_b = 254;
_steering_wheel_m_b = 255;
_steering_wheel_g_b = 256;
_gas_pedal_p_n = 261;
_gas_pedal_m_n = 262;
_gas_pedal_g_n = 263;
_gas_pedal_p_b = 264;
_gas_pedal_m_b = 265;
_gas_pedal_g_b = 266;
_brake_pedal_p_n = 271;
_brake_pedal_m_n = 272;
_brake_pedal_g_n = 273;
_brake_pedal_p_b = 274;
_brake_pedal_m_b = 275;
_brake_pedal_g_b = 276;
_egt_min_p_n = 281;
_egt_min_m_n = 282;
_egt_min_g_n = 283;
_egt_min_p_b = 284;
_egt_min_m_b = 285;
_egt_min_g_b = 286;
_mode = "";
mostCurrent._su = new StringUtils();
// Block numbers index this array directly and start at 1, so numbers up to 999 fit before a reset.
mostCurrent._block = new pinchzoomandmove[(int) (1000)];
{
int d0 = mostCurrent._block.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._block[i0] = new pinchzoomandmove();
}
}
;
mostCurrent._pnlicone = new PanelWrapper();
mostCurrent._panel_contourrouge = new PanelWrapper();
_nbre_de_block = (int) (0);
mostCurrent._buttoncolor = new ButtonWrapper();
mostCurrent._buttonsize = new ButtonWrapper();
mostCurrent._buttonsupprimer = new ButtonWrapper();
mostCurrent._buttonquitter = new ButtonWrapper();
mostCurrent._panelphoto = new PanelWrapper();
mostCurrent._imageviewalfano = new ImageViewWrapper();
mostCurrent._labeltitre = new LabelWrapper();
mostCurrent._panelsetup = new PanelWrapper();
mostCurrent._buttonload = new ButtonWrapper();
mostCurrent._listviewblock = new ListViewWrapper();
mostCurrent._buttonretour = new ButtonWrapper();
return "";
}
/**
 * Switches a block between its _n and _b variant of the same size and redraws it at the given
 * pixel position. Units 1 to 3 gain 3 and units 4 to 6 lose 3, so 42 becomes 45 and 45 becomes 42.
 */
public static String  _inversion_couleur_block(int _value,int _block_new,int _ref_lcd_x,int _ref_lcd_y) throws Exception{
int _val = 0;
_val = 0;
if (_value%10<=3) { 
_val = (int) (_value+3);
 }else {
_val = (int) (_value-3);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("648103432","value_block : "+BA.NumberToString(_val),0);
_association_block_reel(_val,_block_new,_ref_lcd_x,_ref_lcd_y);
return "";
}
/**
 * A tap on row position p adds a block with value p+1, selects the size tool, shows _buttonquitter
 * and highlights the size icon.
 */
public static String  _listviewblock_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _photo = null;
com.rootsoft.imageprocessing.RSImageEffects _effect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _photo2 = null;
_mode = "ButtonSize";
_ajout_block((int) (_position+1));
mostCurrent._buttonquitter.setVisible(anywheresoftware.b4a.keywords.Common.True);
_photo = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_photo.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Epaisseur.png");
_effect = new com.rootsoft.imageprocessing.RSImageEffects();
_photo2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_photo2 = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), _effect.ReplaceColor((android.graphics.Bitmap)(_photo.getObject()),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.Green)));
mostCurrent._buttonsize.SetBackgroundImageNew((android.graphics.Bitmap)(_photo2.getObject()));
mostCurrent._buttoncolor.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Color.png").getObject()));
mostCurrent._buttonsupprimer.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Annuler.png").getObject()));
return "";
}
/**
 * Creates the process-wide statics: the block list, the 133-byte send buffer and an empty layout
 * name. The List is only constructed here; activity_create and each reset call Initialize before
 * it is used.
 */
public static String  _process_globals() throws Exception{
_coeff_visuel = (int) (0);
_unlock_pz = false;
_list_block = new anywheresoftware.b4a.objects.collections.List();
_eeprom_affichage_course = new byte[(int) (133)];
;
_nom_de_l_affichage_course = "";
return "";
}
/**
 * Moves reported by pinchzoomandmove are ignored here; positions are read back from the views at
 * save time.
 */
public static String  _pz_change(pinchzoomandmove._layoutdata _l) throws Exception{
return "";
}
/**
 * Acts on a touched block according to _mode. The size and variant tools remove its view and
 * redraw it with the new id at the same left and top under the same number, while the delete tool
 * removes the view and its list entry; any other mode does nothing.
 */
public static String  _pz_click(pinchzoomandmove._touchdata _touch) throws Exception{
int _position = 0;
int _top = 0;
int _i = 0;
gestionaffichagecourse._block_compatible_a6_ _material = null;
if ((_mode).equals("ButtonSize")) { 
_position = (int) (0);
_top = (int) (0);
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._pnlicone.getNumberOfViews()-1);
_i = (int) (1) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("647906824",BA.ObjectToString(mostCurrent._pnlicone.GetView(_i).getTag()),0);
// Views are searched by tag from child 1 onwards. If none matches, position and top stay 0 and the
// redrawn block lands at the panel's top-left.
if ((mostCurrent._pnlicone.GetView(_i).getTag()).equals(_touch.Tag)) { 
_position = mostCurrent._pnlicone.GetView(_i).getLeft();
_top = mostCurrent._pnlicone.GetView(_i).getTop();
mostCurrent._pnlicone.RemoveViewAt(_i);
break;
 };
 }
};
// Because the block number is reused, the redrawn view gets the same tag, and its list entry is
// replaced in place with the new id.
_ajustement_size_block(_touch.ID_block,_touch.numero,_position,_top);
 }else if((_mode).equals("ButtonSupprimer")) { 
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._pnlicone.getNumberOfViews()-1);
_i = (int) (1) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("647906838",BA.ObjectToString(mostCurrent._pnlicone.GetView(_i).getTag()),0);
if ((mostCurrent._pnlicone.GetView(_i).getTag()).equals(_touch.Tag)) { 
mostCurrent._pnlicone.RemoveViewAt(_i);
break;
 };
 }
};
{
final int step28 = 1;
final int limit28 = (int) (_list_block.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit28 ;_i = _i + step28 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("647906846",BA.ObjectToString(_list_block.Get(_i)),0);
_material = new gestionaffichagecourse._block_compatible_a6_();
_material.Initialize();
// Only the first entry with the touched tag is removed, and the block number is not given back.
if ((((gestionaffichagecourse._block_compatible_a6_)_list_block.Get(_i)).tag).equals(BA.ObjectToString(_touch.Tag))) {
_list_block.RemoveAt(_i);
break;
 };
 }
};
// With no blocks left, _buttonquitter is hidden.
if (_list_block.getSize()==0) { 
mostCurrent._buttonquitter.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Block supprim\u00e9"),anywheresoftware.b4a.keywords.Common.False);
 }else if((_mode).equals("ButtonColor")) { 
_position = (int) (0);
_top = (int) (0);
{
final int step41 = 1;
final int limit41 = (int) (mostCurrent._pnlicone.getNumberOfViews()-1);
_i = (int) (1) ;
for (;_i <= limit41 ;_i = _i + step41 ) {
anywheresoftware.b4a.keywords.Common.LogImpl("647906869",BA.ObjectToString(mostCurrent._pnlicone.GetView(_i).getTag()),0);
if ((mostCurrent._pnlicone.GetView(_i).getTag()).equals(_touch.Tag)) { 
_position = mostCurrent._pnlicone.GetView(_i).getLeft();
_top = mostCurrent._pnlicone.GetView(_i).getTop();
mostCurrent._pnlicone.RemoveViewAt(_i);
break;
 };
 }
};
_inversion_couleur_block(_touch.ID_block,_touch.numero,_position,_top);
 }
return "";
}
/**
 * Long presses are ignored.
 */
public static String  _pz_longclick(pinchzoomandmove._touchdata _touchdata) throws Exception{
return "";
}
/**
 * Starts the delete coroutine, which returns to the caller at its first wait.
 */
public static void  _supprimer_affichage_course() throws Exception{
ResumableSub_supprimer_affichage_course rsub = new ResumableSub_supprimer_affichage_course(null);
rsub.resume(processBA, null);
}
/**
 * State 0 lists the saved layouts. State 1 asks for confirmation in a message box, and state 2
 * deletes the chosen file on a positive answer and then clears the editor.
 */
public static class ResumableSub_supprimer_affichage_course extends BA.ResumableSub {
public ResumableSub_supprimer_affichage_course(gestionaffichagecourse parent) {
this.parent = parent;
}
gestionaffichagecourse parent;
anywheresoftware.b4a.objects.collections.List _listfile = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
String _s = "";
int _res = 0;
int _res2 = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
_listfile = new anywheresoftware.b4a.objects.collections.List();
_listfile = File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal("Affichage_Course"));
_listfile.Sort(anywheresoftware.b4a.keywords.Common.True);
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
{
final int step4 = 1;
final int limit4 = (int) (_listfile.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_s = "";
_s = BA.ObjectToString(_listfile.Get(_i));
// drop the ".csv" extension
_s = _s.substring((int) (0),(int) (_s.length()-4));
_l.Add((Object)(_s));
 }
};
anywheresoftware.b4a.keywords.Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (259))),(int) (-1),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 1;
return;

            case 1:
_res = (Integer) result[0];
// Cancel ends the coroutine with nothing deleted.
if (_res==DialogResponse.CANCEL) { 
this.state = -1;
break;}
// The prompt names the chosen layout, and the box has positive and negative buttons with an empty
// middle button.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (169))+" "+BA.ObjectToString(_l.Get(_res))+" ?"),BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (60))),codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (40)),"",codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (42)),anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"attention.png"),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 2;
return;

            case 2:
this.state = -1;
_res2 = (Integer) result[0];
// Only a positive answer deletes the file, and then the editor is cleared as well.
if (_res2==DialogResponse.POSITIVE) { 
File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal("Affichage_Course"),BA.ObjectToString(_l.Get(_res))+".csv");
_nbre_de_block = (int) (0);
_list_block.Initialize();
_list_block.Clear();
{
final int step30 = -1;
final int limit30 = (int) (1);
_i = (int) (mostCurrent._pnlicone.getNumberOfViews()-1) ;
for (;_i >= limit30 ;_i = _i + step30 ) {
mostCurrent._pnlicone.RemoveViewAt(_i);
 }
};
}
break;

            }
        }
    }
}
/**
 * Empty; message box results reach the delete coroutine through WaitFor instead.
 */
public static void  _msgbox_result(int _res) throws Exception{
}
}
