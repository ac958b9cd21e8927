/*
 * Shows the list of drivers read from liste_des_pilotes.csv, lets the user select rows or scan for
 * Bluetooth devices, and connects to the chosen device through a Serial object. When the
 * connection succeeds, _serial_connected opens a follow-up screen or closes this one, depending on
 * main._menu_connection. The same screen also edits the categorie list, the type list and the
 * classeur rows in a shared multi-input panel, and _menu_local records which of the three is being
 * edited. Android lifecycle calls are forwarded to the BA runtime, which raises the static
 * underscore subs, so those subs only reach views through mostCurrent. The subs that wait for
 * dialogs, permissions or delays are ResumableSub state machines that the runtime resumes with the
 * result.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Serial;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity that hosts the BA runtime. Each lifecycle callback forwards to processBA as an event or
 * a hook, and the static subs below run in response.
 */
public class listdriver extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * sub reads views through it, so they assume an instance is current.
	 */
	public static listdriver mostCurrent;
	/**
	 * Stays false until WaitForLayout has seen a measured layout. It stops that poll from running
	 * afterFirstLayout a second time.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create, then set false. It is true only for the
	 * first creation in this process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, built by the first onCreate only. It outlives individual activity
	 * instances and carries every raised event.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it, so two copies of the screen never stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. It starts null and is looked up on the first
     * key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Collects menu entries before the options menu exists. onCreateOptionsMenu turns each stored item
 * into a real MenuItem, in insertion order.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First creation in the process builds processBA and sets the device scale. Later
		// creations only clean up a stale previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.listdriver");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listdriver).");
				p.finish();
			}
		}
        // The runtime counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to run before setContentView, so both window tweaks come
		// before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the reference to the old activity BA until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is scheduled here only when startFromActivity returns true. It is posted
        // with a 5 ms delay, so the view has had a chance to be measured.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout reports a non-zero width. It then pins the layout to
	 * its measured size and runs afterFirstLayout once. The poll stops quietly if the instance is
	 * already gone or has already been laid out.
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
			// Copies the measured size into the layout params so that later views are placed
			// against fixed dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA and the activity wrapper, and initializes process and activity
	 * globals in that order. It then raises activity_create, followed by activity_resume. A stale
	 * instance returns at once, so it never overwrites the shared references.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.listdriver");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each newly created activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.listdriver", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals of the main module must exist before this screen's globals and
        // activity_create use them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (listdriver) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can pause or replace this instance, since onPause clears mostCurrent. In
		// that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listdriver) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only on API 11 or later. Any
        // failure is just printed, and creation continues.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		 super.onCreateOptionsMenu(menu);
	        try {
	            // Enables the action bar home button only when an activity_actionbarhomeclick sub
	            // exists. The call goes through reflection, so older platforms just log the
	            // exception.
	            if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
	            }
	        } catch (Exception e) {
				e.printStackTrace();
			}
            // A hook that returns true has built the menu itself, so the stored menuItems are
            // ignored.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;		 
		 if (menuItems == null)
			 return false;
		 for (B4AMenuItem bmi : menuItems) {
			 MenuItem mi = menu.add(bmi.title);
			 if (bmi.drawable != null)
				 mi.setIcon(bmi.drawable);
			 if (Build.VERSION.SDK_INT >= 11) {
				 try {
                    if (bmi.addToBar) {
				              // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. Items flagged
				              // addToBar go on the action bar when space allows.
				              MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				 } catch (Exception e) {
					 e.printStackTrace();
				 }
			 }
			 // The event name is lower-cased with the runtime culture. A click on an item with
			 // event name X raises the sub x_click.
			 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		 }
	    	
		return true;
	}
    @Override
     public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button becomes an event. Every other item falls through to the
        // platform handling.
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
       // The focus change is forwarded only when a matching sub exists, so no event is raised for
       // nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
    	   processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
     /**
      * Raises eventName_click through raiseEventFromUI, passing the item title as the sender. It
      * always reports the click as handled.
      */
     private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	 private final String eventName;
    	 public B4AMenuItemsClickListener(String eventName) {
    		 this.eventName = eventName;
    	 }

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
     }
		/**
		 * Returns this class so that other modules can start this screen by class.
		 */
		public static Class<?> getObject() {
		return listdriver.class;
	}
    /**
     * Hooks get the first chance at the key. On API 18 and later, Back is consumed at once and
     * activity_keypress runs on a posted message. Every other key runs the sub synchronously, and
     * only a true or null answer consumes it.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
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
	/**
	 * Raises activity_keypress. A null or true result means handled. A false result for Back
	 * finishes the activity itself, and a false result for any other key lets the platform act.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, for example when no value is returned, counts as handled, the same as
			// true.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy lookup as onKeyDown, here for the activity_keyup sub. Its result decides
		// whether the platform also sees the key.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing was created yet, or this instance is no longer the current one, so no pause
        // event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (listdriver) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (listdriver) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event still fires, but the runtime stays resumed and
        // mostCurrent is kept.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        // During the first creation activityBA is still null, and afterFirstLayout raises the
        // resume itself. Later resumes post a ResumeMessage instead.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Resumes the runtime on a later message. It is dropped if another instance became current in
     * between, so a stale activity never raises activity_resume.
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
            BA.LogInfo("** Activity (listdriver) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The runtime delivers the result to whatever requested it. The hook receives only the
        // request and result codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Each permission is raised as its own activity_permissionresult event, with granted
        // meaning a result of 0, which is PERMISSION_GRANTED. This event ends the Wait For in
        // _via_bluetooth.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals of the package's main class through reflection. Any
            // failure becomes a RuntimeException, since the screen cannot run without those
            // globals.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _admin = null;
public static anywheresoftware.b4a.objects.Serial _serial = null;
/**
 * Devices found during the current discovery, as _nameandmac entries in the order they were found.
 * It is also used to map the chosen list index back to a MAC.
 */
public static anywheresoftware.b4a.objects.collections.List _founddevices = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _awake = null;
/**
 * The _driver_ entries whose row is selected, in display order. Connection and deletion both work
 * from this list.
 */
public static anywheresoftware.b4a.objects.collections.List _liste_des_alfano_selectionnes = null;
/**
 * Index into _liste_des_alfano_selectionnes of the device being connected. _buttonscan_click sets
 * it to 0, and _alfano_suivant advances it.
 */
public static int _alfano_en_cours = 0;
/**
 * Selects what the multi-input panel edits: "categorie", "type" or "classeur". The empty string
 * means the driver view is shown.
 */
public static String _menu_local = "";
/**
 * 1-based display row last toggled in the driver list, or -1 when no row has been toggled since
 * the rows were built.
 */
public static int _ligne_precedant = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonscan = null;
/**
 * Drivers sorted by name. The position in this list plus one is the row number, and the row's
 * views start at index (row-1)*5 in _pnlpilote.
 */
public anywheresoftware.b4a.objects.collections.List _list_driver_triee = null;
/**
 * File names found in the photoPilote folder. A driver's photo field is shown as a picture only
 * when it appears here.
 */
public anywheresoftware.b4a.objects.collections.List _list_photo_dispo = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlpilote = null;
/**
 * Inner panel of _scrollviewselect. It holds 4 views per edited row, in the order text, delete,
 * edit, checkbox.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnlinput = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonannuler = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonsupprimer = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonvalider = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelvalidation = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewdriver = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttoncategorie = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonclasseur = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttontype = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelselectmultiinput = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebasdetail = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehautdetail = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewselect = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneldriver = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelderoulementfleche = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelclasseur = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneentete = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelclasseur = null;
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

/**
 * One classeur row. ligne is 1-based and equals its index in main._liste_classeur_championnat,
 * because row 0 of that list is the header.
 */
public static class _classeur_{
public boolean IsInitialized;
public String nom_classeur;
public int ligne;
public boolean selectionne;
public String championnat;
public String track;
public void Initialize() {
IsInitialized = true;
nom_classeur = "";
ligne = 0;
selectionne = false;
championnat = "";
track = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One line of liste_des_pilotes.csv. ligne_origine is the 0-based line in the file and is used for
 * deletion. ligne is the 1-based display row after sorting.
 */
public static class _driver_{
public boolean IsInitialized;
public String name_driver;
public String mac;
public int ligne_origine;
public String photo;
public boolean selectionner;
public int ligne;
public String type_alfano;
public void Initialize() {
IsInitialized = true;
name_driver = "";
mac = "";
ligne_origine = 0;
photo = "";
selectionner = false;
ligne = 0;
type_alfano = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public static class _nameandmac{
public boolean IsInitialized;
public String Name;
public String Mac;
public void Initialize() {
IsInitialized = true;
Name = "";
Mac = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Sets the background, marks the connection type as Bluetooth, and starts the permission and list
// setup in _via_bluetooth.
mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"fond_session.jpg").getObject());
main._type_connection = "Connection Bluetooth";
_via_bluetooth();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the keep-awake lock taken in _activity_resume, so the screen may turn off while the
// activity is paused.
Phone.PhoneWakeState.ReleaseKeepAlive();
return "";
}
/**
 * Handles the return from other screens, driven by main._menu. After the photo screen, the list is
 * reloaded and redrawn. After a download, the next selected device is connected. After an update
 * ends, this screen closes.
 */
public static String  _activity_resume() throws Exception{
if (!mostCurrent._list_driver_triee.IsInitialized()) { 
mostCurrent._list_driver_triee.Initialize();
 };
if ((main._menu).equals("photo pilote en cours")) { 
_recuperation_list_driver();
_affichage_driver();
main._menu = "";
 };
// Keeps the screen on while the screen is visible. The true argument asks for a bright screen.
Phone.PhoneWakeState.KeepAlive(processBA,true);
Common.LogImpl("654460432",main._menu,0);
if ((main._menu).equals("download")) { 
_alfano_suivant();
 }else if((main._menu).equals("fin Updater")) { 
main._menu = "";
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Called once per device seen during discovery. Only devices whose name has the required prefix
 * and whose MAC is not yet in _founddevices are kept. The progress text then shows the running
 * count.
 */
public static String  _admin_devicefound(String _name,String _mac) throws Exception{
_nameandmac _m = null;
Common.LogImpl("653608450",_name+":"+_mac,0);
_m = new _nameandmac();
_m.Name = _name;
_m.Mac = _mac;
if (_m.Name.startsWith("ALFANO-") && !_verification_peripherique_deja_detecte(_mac)) { 
_founddevices.Add((Object)(_m));
// "~" in the template is replaced by the number of devices found so far
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,13)+" (~ ALFANO ".replace("~",BA.NumberToString(_founddevices.getSize()))+codedivers._wordandroidcsv(mostCurrent.activityBA,167)+")"),false);
 };
return "";
}
public static void  _admin_discoveryfinished() throws Exception{
ResumableSub_Admin_DiscoveryFinished rsub = new ResumableSub_Admin_DiscoveryFinished(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the end of discovery. Each case sets the next state and breaks back into the
 * loop. A WaitFor or Sleep stores a resume state and returns, and the runtime later calls resume
 * with the result, which lands in cases 45 to 48.
 */
public static class ResumableSub_Admin_DiscoveryFinished extends BA.ResumableSub {
public ResumableSub_Admin_DiscoveryFinished(b4a.ALFANO_6.listdriver parent) {
this.parent = parent;
}
b4a.ALFANO_6.listdriver parent;
BA.IterableList group10;
int groupLen10;
int index10;
anywheresoftware.b4a.objects.collections.List _l = null;
_nameandmac _nm = null;
int _index = 0;
_nameandmac _device = null;
int _res_testtype = 0;
int _res_championnat = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
Common.ProgressDialogHide();
if (true) break;

case 1:
state = 4;
// Discovery may end before any device was added, so the list is created here if needed and getSize
// is always valid.
if (!_founddevices.IsInitialized()) { 
state = 3;
}if (true) break;

case 3:
state = 4;
_founddevices.Initialize();
if (true) break;

case 4:
state = 42;
// No matching device means a toast and the end of the sub.
if (_founddevices.getSize()==0) { 
state = 6;
}else {
state = 8;
}if (true) break;

case 6:
state = 42;
Common.ToastMessageShow(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,10)),true);
if (true) break;

case 8:
state = 9;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) break;

// Copies the names in _founddevices order, so the index the user picks is also the index into
// _founddevices.
case 9:
state = 12;
group10 = _founddevices;
index10 = 0;
groupLen10 = group10.getSize();
state = 43;
if (true) break;

case 11:
state = 44;
_l.Add((Object)(_nm.Name));
if (true) break;

case 12:
state = 13;
// Shows the names with no preselected entry (-1). The choice arrives as result[0] in case 45.
Common.InputListAsync(_l,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,11)),-1,processBA,true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 45;
return;

case 13:
state = 41;
if (_index!=DialogResponse.CANCEL) { 
state = 15;
}if (true) break;

case 15:
state = 16;
_device = (_nameandmac)(_founddevices.Get(_index));
// Set to 1 for a device picked from the scan. _via_bluetooth resets it to 0 when it rebuilds the
// list.
main._newperipherique = 1;
main._adressbluetooth = _device.Mac;
if (true) break;

case 16:
state = 40;
// In Analyse mode the type and category are asked before connecting. Every other mode waits 300 ms
// instead.
if ((main._menu_connection).equals("Analyse")) { 
state = 18;
}else {
state = 39;
}if (true) break;

case 18:
state = 19;
_recuperation_du_classeur();
if (true) break;

case 19:
state = 28;
// An empty type list skips the question, and _testtype keeps its previous value.
if (main._liste_type_de_course.getSize()>0) { 
state = 21;
}if (true) break;

case 21:
state = 22;
Common.InputListAsync(main._liste_type_de_course,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,128)),-1,processBA,true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 46;
return;

case 22:
state = 27;
if (_res_testtype!=DialogResponse.CANCEL) { 
state = 24;
}else {
state = 26;
}if (true) break;

case 24:
state = 27;
downloaddata._testtype = BA.ObjectToString(main._liste_type_de_course.Get(_res_testtype));
if (true) break;

case 26:
// cancelling the choice stops the connection
state = 27;
return;

case 27:
state = 28;
if (true) break;

case 28:
state = 37;
if (main._liste_categorie.getSize()>0) { 
state = 30;
}if (true) break;

case 30:
state = 31;
Common.InputListAsync(main._liste_categorie,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,272)),-1,processBA,true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 47;
return;

case 31:
state = 36;
if (_res_championnat!=DialogResponse.CANCEL) { 
state = 33;
}else {
state = 35;
}if (true) break;

case 33:
state = 36;
downloaddata._testchampionnat = BA.ObjectToString(main._liste_categorie.Get(_res_championnat));
if (true) break;

// Cancelling the category choice also ends the sub without connecting.
case 35:
state = 36;
return;

case 36:
state = 37;
if (true) break;

case 37:
state = 40;
if (true) break;

case 39:
state = 40;
Common.Sleep(mostCurrent.activityBA,this,300);
this.state = 48;
return;

case 40:
state = 41;
// The progress dialog shows the device name and MAC. Connect reports back through
// _serial_connected, which hides the dialog.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,12)+" "+_device.Name+" ("+_device.Mac+")"));
_serial.Connect(processBA,_device.Mac);
if (true) break;

case 41:
state = 42;
if (true) break;

case 42:
state = -1;
if (true) break;

// Loop test over _founddevices. Case 11 adds a name and case 44 advances the index. When the loop
// ends, case 12 shows the list.
case 43:
state = 12;
if (index10 < groupLen10) {
state = 11;
_nm = (_nameandmac)(group10.Get(index10));
}if (true) break;

case 44:
state = 43;
index10++;
if (true) break;

// Stores the index chosen in the device list. A cancel returns DialogResponse.CANCEL and ends in
// case 41.
case 45:
state = 13;
_index = (Integer) result[0];
if (true) break;

case 46:
state = 22;
_res_testtype = (Integer) result[0];
if (true) break;

case 47:
state = 31;
_res_championnat = (Integer) result[0];
if (true) break;

case 48:
state = 40;
if (true) break;
            }
        }
    }
}
/**
 * Empty on purpose. The Wait For calls get the chosen index directly in their result array.
 */
public static void  _inputlist_result(int _index) throws Exception{
}
public static String  _admin_statechanged(int _oldstate,int _newstate) throws Exception{
// Logs only the old state. The new state is received but not used.
Common.LogImpl("653477377","state changed: "+BA.NumberToString(_oldstate),0);
return "";
}
/**
 * Rebuilds the multi-input panel from list l, one row per entry. Each row is a text field, a
 * delete label, an edit label and a checkbox. In classeur mode the checkbox carries a _classeur_
 * tag and is checked for the current classeur. A round add label is then placed at the bottom
 * right of the panel.
 */
public static String  _affichage_(anywheresoftware.b4a.objects.collections.List _l) throws Exception{
int _i = 0;
int _ligne_hauteur = 0;
anywheresoftware.b4a.objects.EditTextWrapper _editext = null;
anywheresoftware.b4a.objects.LabelWrapper _btndelete = null;
anywheresoftware.b4a.objects.LabelWrapper _btnedit = null;
_classeur_ _mydata = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxselected = null;
anywheresoftware.b4a.objects.LabelWrapper _labelnew = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
// Hides the driver, setup and classeur panels and shows the validation panel, so only the editor
// is visible.
mostCurrent._paneldriver.setVisible(false);
mostCurrent._panelsetup.setVisible(false);
mostCurrent._panelclasseur.setVisible(false);
mostCurrent._panelvalidation.setVisible(true);
mostCurrent._panelselectmultiinput.RemoveAllViews();
mostCurrent._panelselectmultiinput.setVisible(true);
mostCurrent._panelselectmultiinput.LoadLayout("layoutMultiInput",mostCurrent.activityBA);
_cd2 = new ColorDrawable();
// Integer.MIN_VALUE is 0x80000000 as ARGB: alpha 128 on black, with corners rounded by 5 dip.
_cd2.Initialize(Integer.MIN_VALUE,Common.DipToCurrent(5));
mostCurrent._panelselectmultiinput.setBackground(_cd2.getObject());
mostCurrent._pnlinput.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
// The rows go into the inner panel of _scrollviewselect. Its old views are removed, so every call
// redraws from scratch.
mostCurrent._pnlinput = mostCurrent._scrollviewselect.getPanel();
mostCurrent._pnlinput.RemoveAllViews();
_ligne_hauteur = Common.DipToCurrent(40);
// An empty list gives a limit of -1, the loop is skipped, and only the add label is shown.
final int limit64 = _l.getSize()-1;
for (_i = 0;_i <= limit64 ;_i++) {
_editext = new EditTextWrapper();
_editext.Initialize(mostCurrent.activityBA,"");
_editext.setTextColor(Colors.White);
_editext.setTextSize(18.0F*main._scale);
_editext.setForceDoneButton(true);
_editext.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_editext.setText(BA.ObjectToCharSequence(_l.Get(_i)));
_btndelete = new LabelWrapper();
_btndelete.Initialize(mostCurrent.activityBA,"supprimer_ligne");
_btndelete.setTextColor(Colors.White);
_btndelete.setTextSize(27.0F*main._scale);
_btndelete.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_btndelete.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf014)))).PopAll().getObject()));
// The tags are 1-based row numbers. _supprimer_ligne_click subtracts 1 for the categorie and type
// lists but uses the tag directly for classeur rows.
_btndelete.setTag((Object)(_i+1));
_btnedit = new LabelWrapper();
_btnedit.Initialize(mostCurrent.activityBA,"editer_classeur");
_btnedit.setTextColor(Colors.White);
_btnedit.setTextSize(27.0F*main._scale);
_btnedit.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_btnedit.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf044)))).PopAll().getObject()));
_btnedit.setTag((Object)(_i+1));
_checkboxselected = new CompoundButtonWrapper.CheckBoxWrapper();
_checkboxselected.Initialize(mostCurrent.activityBA,"classeur_select");
_checkboxselected.setTextColor(Colors.White);
_checkboxselected.setTextSize(23.0F*main._scale);
_checkboxselected.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
// Only classeur mode uses the checkbox. For row i, it is checked when
// creationclasseur._classeur_en_cours equals i+1.
if ((_menu_local).equals("classeur")) { 
_editext.setEnabled(true);
_btnedit.setVisible(false);
_mydata = new _classeur_();
_mydata.Initialize();
_mydata.nom_classeur = BA.ObjectToString(_l.Get(_i));
_mydata.ligne = _i+1;
_checkboxselected.setTag((Object)(_mydata));
if (creationclasseur._classeur_en_cours==_i+1) { 
_checkboxselected.setChecked(true);
 }else {
_checkboxselected.setChecked(false);
 };
_mydata.selectionne = _checkboxselected.getChecked();
 }else {
_editext.setEnabled(true);
_btnedit.setVisible(false);
_checkboxselected.setVisible(false);
 };
// each row holds 4 views: text, delete, edit, selection box
mostCurrent._pnlinput.AddView(_editext.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),_i*_ligne_hauteur,(int) (mostCurrent._scrollviewselect.getWidth()*0.51-Common.PerXToCurrent(1.0F,mostCurrent.activityBA)),_ligne_hauteur);
// The columns are fixed fractions of the scroll view width. With a width of 1000 px, delete covers
// 500 to 660, edit 650 to 810 and the checkbox 800 to 960.
mostCurrent._pnlinput.AddView(_btndelete.getObject(),(int) (mostCurrent._scrollviewselect.getWidth()*0.5),_i*_ligne_hauteur,(int) (mostCurrent._scrollviewselect.getWidth()*0.16),_ligne_hauteur);
mostCurrent._pnlinput.AddView(_btnedit.getObject(),(int) (mostCurrent._scrollviewselect.getWidth()*0.65),_i*_ligne_hauteur,(int) (mostCurrent._scrollviewselect.getWidth()*0.16),_ligne_hauteur);
mostCurrent._pnlinput.AddView(_checkboxselected.getObject(),(int) (mostCurrent._scrollviewselect.getWidth()*0.8),_i*_ligne_hauteur,(int) (mostCurrent._scrollviewselect.getWidth()*0.16),_ligne_hauteur);
// The panel grows by one 40 dip row per entry. For example, 3 entries give 120 dip.
mostCurrent._pnlinput.setHeight((_i+1)*_ligne_hauteur);
 }
mostCurrent._scrollviewselect.getPanel().setHeight(mostCurrent._pnlinput.getHeight());
mostCurrent._scrollviewselect.getPanel().setWidth(Common.PerXToCurrent(100.0F,mostCurrent.activityBA));
_labelnew = new LabelWrapper();
_labelnew.Initialize(mostCurrent.activityBA,"LabelNew");
_labelnew.setTextColor(0xff008000);
_labelnew.setTextSize(35.0F*main._scale);
_labelnew.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_labelnew.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe145)))).PopAll().getObject()));
_cd = new ColorDrawable();
_cd.Initialize(Colors.White,Common.DipToCurrent(100));
_labelnew.setBackground(_cd.getObject());
// The add label is a circle 5% of the screen width wide, placed 6% of the width in from the
// panel's right and bottom edges.
mostCurrent._panelselectmultiinput.AddView(_labelnew.getObject(),mostCurrent._panelselectmultiinput.getWidth()-Common.PerXToCurrent(6.0F,mostCurrent.activityBA),mostCurrent._panelselectmultiinput.getHeight()-Common.PerXToCurrent(6.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA));
_labelnew.BringToFront();
return "";
}
/**
 * Reads the classeur names from column 0 of rows 1 and onward, stores the current classeur from
 * the header, and shows them in the editor with _menu_local set to "classeur".
 */
public static String  _affichage_des_classeurs() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste_des_classeurs = null;
String[] _ns = null;
int _i = 0;
_liste_des_classeurs = new anywheresoftware.b4a.objects.collections.List();
_liste_des_classeurs.Initialize();
_ns = new String[0];
Arrays.fill(_ns,"");
// row 0 is the header; column 8 holds the current binder index
_ns = (String[])(main._liste_classeur_championnat.Get(0));
// The value goes through parseDouble, so both "3" and "3.0" give 3. A non-numeric cell throws.
creationclasseur._classeur_en_cours = (int)(Double.parseDouble(_ns[8]));
final int limit3 = main._liste_classeur_championnat.getSize()-1;
for (_i = 1;_i <= limit3 ;_i++) {
_ns = (String[])(main._liste_classeur_championnat.Get(_i));
_liste_des_classeurs.Add((Object)(_ns[0]));
 }
_menu_local = "classeur";
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,143)));
_affichage_(_liste_des_classeurs);
return "";
}
/**
 * Redraws every driver row from _list_driver_triee and clears any previous selection. Each row is
 * 35 dip high plus a 10 dip separator. It ends by hiding the progress dialog that callers left
 * open.
 */
public static String  _affichage_driver() throws Exception{
_driver_ _driver = null;
int _i = 0;
int _ligne_hauteur = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.LabelWrapper _pilote_selectionne = null;
anywheresoftware.b4a.objects.LabelWrapper _labelnom = null;
anywheresoftware.b4a.objects.LabelWrapper _labelmac = null;
anywheresoftware.b4a.objects.LabelWrapper _btnphoto = null;
anywheresoftware.b4a.objects.LabelWrapper _pilote_separation = null;
_liste_des_alfano_selectionnes.Clear();
// the rows are new: no previous selection to clear
_ligne_precedant = -1;
_ligne_hauteur = Common.DipToCurrent(35);
mostCurrent._pnlpilote.RemoveAllViews();
_b = new CanvasWrapper.BitmapWrapper();
_b.Initialize(File.getDirAssets(),"screenshot.png");
final int limit16 = mostCurrent._list_driver_triee.getSize()-1;
for (_i = 0;_i <= limit16 ;_i++) {
_driver = new _driver_();
_driver.Initialize();
// The new object is replaced by the list element itself, so the resets of selectionner and ligne
// change the shared entry that the tags point to.
_driver = (_driver_)(mostCurrent._list_driver_triee.Get(_i));
_driver.selectionner = false;
_driver.ligne = _i+1;
_pilote_selectionne = new LabelWrapper();
_pilote_selectionne.Initialize(mostCurrent.activityBA,"Pilote_selectionne");
_pilote_selectionne.setTextSize(16.0F*main._scale);
_pilote_selectionne.setTextColor(Colors.White);
_pilote_selectionne.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_pilote_selectionne.setText(BA.ObjectToCharSequence(" "+BA.NumberToString(_i+1)));
_pilote_selectionne.setTag((Object)(_driver));
_labelnom = new LabelWrapper();
_labelnom.Initialize(mostCurrent.activityBA,"Pilote_selectionne");
_labelnom.setText(BA.ObjectToCharSequence(_driver.name_driver));
_labelnom.setTextSize(16.0F*main._scale);
_labelnom.setTextColor(Colors.White);
_labelnom.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_labelnom.setTag((Object)(_driver));
_labelmac = new LabelWrapper();
_labelmac.Initialize(mostCurrent.activityBA,"Pilote_selectionne");
_labelmac.setText(BA.ObjectToCharSequence(_driver.mac));
_labelmac.setTextSize(16.0F*main._scale);
_labelmac.setTextColor(Colors.White);
_labelmac.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_labelmac.setTag((Object)(_driver));
_btnphoto = new LabelWrapper();
_btnphoto.Initialize(mostCurrent.activityBA,"photo");
_btnphoto.setTextColor(Colors.White);
_btnphoto.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
// The picture is used only when the photo file name is among the listed files. Otherwise a font
// glyph stands in.
if (mostCurrent._list_photo_dispo.IndexOf((Object)(_driver.photo))!=-1) { 
_btnphoto.SetBackgroundImageNew(Common.LoadBitmap(_rp.GetSafeDirDefaultExternal("photoPilote"),_driver.photo).getObject());
 }else {
_btnphoto.setTextSize(25.0F*main._scale);
_btnphoto.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xf030)))).PopAll().getObject()));
 };
_btnphoto.setTag((Object)(_driver));
// each driver row holds 5 views: number, name, mac, photo, separator
mostCurrent._pnlpilote.AddView(_pilote_selectionne.getObject(),0,(Common.DipToCurrent(10)+_ligne_hauteur)*_i,(int) (mostCurrent._scrollviewdriver.getWidth()*1.01),_ligne_hauteur);
mostCurrent._pnlpilote.AddView(_labelnom.getObject(),(int) (mostCurrent._scrollviewdriver.getWidth()*0.1),(Common.DipToCurrent(10)+_ligne_hauteur)*_i,(int) (mostCurrent._scrollviewdriver.getWidth()*0.31),_ligne_hauteur);
mostCurrent._pnlpilote.AddView(_labelmac.getObject(),(int) (mostCurrent._scrollviewdriver.getWidth()*0.4),(Common.DipToCurrent(10)+_ligne_hauteur)*_i,(int) (mostCurrent._scrollviewdriver.getWidth()*0.41),_ligne_hauteur);
mostCurrent._pnlpilote.AddView(_btnphoto.getObject(),(int) (mostCurrent._scrollviewdriver.getWidth()*0.8),(int) ((Common.DipToCurrent(10)+_ligne_hauteur)*_i+_ligne_hauteur*0.1),(int) (_ligne_hauteur*1.1),(int) (_ligne_hauteur*0.8));
_pilote_separation = new LabelWrapper();
_pilote_separation.Initialize(mostCurrent.activityBA,"Pilote_selectionne");
_pilote_separation.setTag((Object)(_driver));
mostCurrent._pnlpilote.AddView(_pilote_separation.getObject(),0,(Common.DipToCurrent(10)+_ligne_hauteur)*_i+_ligne_hauteur,mostCurrent._scrollviewdriver.getWidth(),Common.DipToCurrent(10));
 }
// After the loop _i equals the driver count, so 4 drivers give 180 dip and an empty list gives 0.
mostCurrent._pnlpilote.setHeight((Common.DipToCurrent(10)+_ligne_hauteur)*_i);
mostCurrent._scrollviewdriver.getPanel().setHeight(mostCurrent._pnlpilote.getHeight());
Common.ProgressDialogHide();
return "";
}
/**
 * Header labels sized to the header panel's height. They use the same 0.1, 0.4 and 0.8 width
 * offsets as the name, MAC and photo columns of the driver rows.
 */
public static String  _affichageentete() throws Exception{
int _ligne_hauteur = 0;
anywheresoftware.b4a.objects.LabelWrapper _labelnom = null;
anywheresoftware.b4a.objects.LabelWrapper _labelmodel = null;
anywheresoftware.b4a.objects.LabelWrapper _labelphoto = null;
_ligne_hauteur = mostCurrent._paneentete.getHeight();
_labelnom = new LabelWrapper();
_labelnom.Initialize(mostCurrent.activityBA,"");
_labelnom.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,4)));
_labelnom.setTextSize(main._scale*17.0F);
_labelnom.setTextColor(Colors.White);
_labelnom.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
_labelmodel = new LabelWrapper();
_labelmodel.Initialize(mostCurrent.activityBA,"");
_labelmodel.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,545)));
_labelmodel.setTextSize(main._scale*17.0F);
_labelmodel.setTextColor(Colors.White);
_labelmodel.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
_labelphoto = new LabelWrapper();
_labelphoto.Initialize(mostCurrent.activityBA,"");
_labelphoto.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,420)));
_labelphoto.setTextSize(main._scale*17.0F);
_labelphoto.setTextColor(Colors.White);
_labelphoto.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
mostCurrent._paneentete.AddView(_labelnom.getObject(),(int) (mostCurrent._scrollviewdriver.getWidth()*0.1),0,(int) (mostCurrent._scrollviewdriver.getWidth()*0.31),_ligne_hauteur);
mostCurrent._paneentete.AddView(_labelmodel.getObject(),(int) (mostCurrent._scrollviewdriver.getWidth()*0.4),0,(int) (mostCurrent._scrollviewdriver.getWidth()*0.41),_ligne_hauteur);
mostCurrent._paneentete.AddView(_labelphoto.getObject(),(int) (mostCurrent._scrollviewdriver.getWidth()*0.8),0,(int) (mostCurrent._scrollviewdriver.getWidth()*0.3),_ligne_hauteur);
return "";
}
/**
 * Advances to the next selected device. In Analyse mode it connects after 500 ms while devices
 * remain. Otherwise it sorts the sessions and closes the screen.
 */
public static void  _alfano_suivant() throws Exception{
ResumableSub_alfano_suivant rsub = new ResumableSub_alfano_suivant(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_alfano_suivant extends BA.ResumableSub {
public ResumableSub_alfano_suivant(b4a.ALFANO_6.listdriver parent) {
this.parent = parent;
}
b4a.ALFANO_6.listdriver parent;
_driver_ _driver = null;
_nameandmac _device = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_alfano_en_cours++;
Common.LogImpl("654525955","alfano_en_cours : "+BA.NumberToString(_alfano_en_cours),0);
if (true) break;

case 1:
state = 6;
// With 3 selected devices, the scan connects index 0, and the calls that follow reach 1 and 2. The
// call that reaches 3 takes the finishing branch, as does any mode other than Analyse.
if ((main._menu_connection).equals("Analyse") && _alfano_en_cours<_liste_des_alfano_selectionnes.getSize()) { 
state = 3;
}else {
state = 5;
}if (true) break;

case 3:
state = 6;
_driver = new _driver_();
_driver.Initialize();
_driver = (_driver_)(_liste_des_alfano_selectionnes.Get(_alfano_en_cours));
_device = new _nameandmac();
_device.Initialize();
_device.Mac = _driver.mac;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,12)+" "+_driver.name_driver+" ("+_driver.mac+") "));
Common.LogImpl("654525972",_device.Mac,0);
Common.Sleep(mostCurrent.activityBA,this,500);
this.state = 7;
return;

case 5:
state = 6;
// main._menu is set before the finish, so the screen that resumes next can see what happened.
main._menu = "recuperation des sessions";
codedivers._triage_session_par_date(mostCurrent.activityBA);
mostCurrent._activity.Finish();
if (true) break;

case 6:
state = -1;
if (true) break;

case 7:
state = 6;
// Connect again reports through _serial_connected. A failure in Analyse mode calls this sub again
// and skips the device.
_serial.Connect(processBA,_device.Mac);
if (true) break;
            }
        }
    }
}
/**
 * Reloads the categorie, type and classeur lists from their files. This discards in-memory
 * additions and deletions that were not validated, then restores the driver view.
 */
public static String  _buttonannuler_click() throws Exception{
main._liste_categorie = File.ReadList(_rp.GetSafeDirDefaultExternal(""),"Liste_championnat.csv");
main._liste_type_de_course = File.ReadList(_rp.GetSafeDirDefaultExternal(""),"Liste_type_de_course.csv");
main._liste_classeur_championnat = StringUtils.LoadCSV(_rp.GetSafeDirDefaultExternal(""),"Classeur_en_cours.csv",BA.ObjectToChar(","));
_recuperation_du_classeur();
mostCurrent._paneldriver.setVisible(true);
mostCurrent._panelsetup.setVisible(true);
mostCurrent._panelclasseur.setVisible(true);
mostCurrent._panelvalidation.setVisible(false);
mostCurrent._panelselectmultiinput.setVisible(false);
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,2)));
_menu_local = "";
return "";
}
public static String  _buttoncategorie_click() throws Exception{
_menu_local = "categorie";
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,272)));
_affichage_(main._liste_categorie);
return "";
}
public static String  _buttonclasseur_click() throws Exception{
_affichage_des_classeurs();
return "";
}
public static String  _buttonretour_click() throws Exception{
mostCurrent._activity.RemoveAllViews();
mostCurrent._activity.Finish();
return "";
}
/**
 * With rows selected, it connects the first selected device, asking the type and category first in
 * Analyse mode. With nothing selected, it starts a Bluetooth discovery.
 */
public static void  _buttonscan_click() throws Exception{
ResumableSub_ButtonScan_Click rsub = new ResumableSub_ButtonScan_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ButtonScan_Click extends BA.ResumableSub {
public ResumableSub_ButtonScan_Click(b4a.ALFANO_6.listdriver parent) {
this.parent = parent;
}
b4a.ALFANO_6.listdriver parent;
_driver_ _driver = null;
_nameandmac _device = null;
int _res_testtype = 0;
int _res_championnat = 0;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
if (true) break;

case 1:
state = 39;
if (_liste_des_alfano_selectionnes.getSize()>0) { 
state = 3;
}else {
state = 28;
}if (true) break;

case 3:
state = 4;
// Starts from the first selected device. Later devices come from _alfano_suivant.
_alfano_en_cours = 0;
_driver = new _driver_();
_driver.Initialize();
_driver = (_driver_)(_liste_des_alfano_selectionnes.Get(_alfano_en_cours));
_device = new _nameandmac();
_device.Initialize();
_device.Mac = _driver.mac;
if (true) break;

case 4:
state = 26;
if ((main._menu_connection).equals("Analyse")) { 
state = 6;
}if (true) break;

case 6:
state = 7;
_recuperation_du_classeur();
if (true) break;

case 7:
state = 16;
if (main._liste_type_de_course.getSize()>0) { 
state = 9;
}if (true) break;

case 9:
state = 10;
Common.InputListAsync(main._liste_type_de_course,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,128)),-1,processBA,true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 40;
return;

case 10:
state = 15;
if (_res_testtype!=DialogResponse.CANCEL) { 
state = 12;
}else {
state = 14;
}if (true) break;

case 12:
state = 15;
downloaddata._testtype = BA.ObjectToString(main._liste_type_de_course.Get(_res_testtype));
if (true) break;

case 14:
// cancelling the choice stops the connection
state = 15;
return;

case 15:
state = 16;
if (true) break;

case 16:
state = 25;
if (main._liste_categorie.getSize()>0) { 
state = 18;
}if (true) break;

case 18:
state = 19;
Common.InputListAsync(main._liste_categorie,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,272)),-1,processBA,true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 41;
return;

case 19:
state = 24;
if (_res_championnat!=DialogResponse.CANCEL) { 
state = 21;
}else {
state = 23;
}if (true) break;

case 21:
state = 24;
downloaddata._testchampionnat = BA.ObjectToString(main._liste_categorie.Get(_res_championnat));
if (true) break;

case 23:
state = 24;
return;

case 24:
state = 25;
if (true) break;

case 25:
state = 26;
if (true) break;

case 26:
state = 39;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,12)+" "+_driver.name_driver+" ("+_driver.mac+")"));
_serial.Connect(processBA,_device.Mac);
if (true) break;

case 28:
state = 29;
if (true) break;

case 29:
state = 32;
if (!_founddevices.IsInitialized()) { 
state = 31;
}if (true) break;

case 31:
state = 32;
_founddevices.Initialize();
if (true) break;

case 32:
state = 33;
// A true result means discovery started. Found devices arrive in _admin_devicefound, and the end
// arrives in _admin_discoveryfinished.
_success = _admin.StartDiscovery();
if (true) break;

case 33:
state = 38;
if (!_success) { 
state = 35;
}else {
state = 37;
}if (true) break;

case 35:
state = 38;
// The scan could not start, and a message box reports it without waiting for an answer.
Common.MsgboxAsync(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,565)),BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,39)),processBA);
if (true) break;

case 37:
state = 38;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,14)),false);
if (true) break;

case 38:
state = 39;
if (true) break;

case 39:
state = -1;
if (true) break;

case 40:
state = 10;
_res_testtype = (Integer) result[0];
if (true) break;

case 41:
state = 19;
_res_championnat = (Integer) result[0];
if (true) break;
            }
        }
    }
}
/**
 * Asks for confirmation, then removes the selected drivers from liste_des_pilotes.csv by their
 * original line. Finally it reloads and redraws the list.
 */
public static void  _buttonsupprimer_click() throws Exception{
ResumableSub_ButtonSupprimer_Click rsub = new ResumableSub_ButtonSupprimer_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ButtonSupprimer_Click extends BA.ResumableSub {
public ResumableSub_ButtonSupprimer_Click(b4a.ALFANO_6.listdriver parent) {
this.parent = parent;
}
b4a.ALFANO_6.listdriver parent;
int _res = 0;
anywheresoftware.b4a.objects.collections.List _listfichierdriver = null;
int _i = 0;
_driver_ _driver = null;
int limit15;
int step15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,8)),BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,60)),codedivers._wordandroidcsv(mostCurrent.activityBA,40),"",codedivers._wordandroidcsv(mostCurrent.activityBA,42),Common.LoadBitmap(File.getDirAssets(),"attention.png"),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 21;
return;

case 1:
state = 20;
// Any answer other than positive ends the sub with nothing changed.
if (_res==DialogResponse.POSITIVE) { 
state = 3;
}if (true) break;

case 3:
state = 4;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,72)));
if (true) break;

case 4:
state = 19;
if (File.Exists(_rp.GetSafeDirDefaultExternal(""),"liste_des_pilotes.csv")) { 
state = 6;
}else {
state = 18;
}if (true) break;

case 6:
state = 7;
_listfichierdriver = new anywheresoftware.b4a.objects.collections.List();
_listfichierdriver.Initialize();
_listfichierdriver = StringUtils.LoadCSV(_rp.GetSafeDirDefaultExternal(""),"liste_des_pilotes.csv",BA.ObjectToChar(";"));
// highest original row first, so earlier removals do not shift later indexes
_liste_des_alfano_selectionnes.SortType("ligne_origine",false);
if (true) break;

case 7:
state = 16;
// every driver deleted (one row, or all rows selected): the file goes, as SaveCSV cannot write an empty list
if (_listfichierdriver.getSize()==_liste_des_alfano_selectionnes.getSize()) { 
state = 9;
}else {
state = 11;
}if (true) break;

case 9:
state = 16;
File.Delete(_rp.GetSafeDirDefaultExternal(""),"liste_des_pilotes.csv");
_listfichierdriver.Clear();
// The rows are cleared here so that no view still points at a deleted driver before the redraw.
mostCurrent._pnlpilote.RemoveAllViews();
if (true) break;

case 11:
state = 12;
if (true) break;

case 12:
state = 15;
step15 = 1;
limit15 = _liste_des_alfano_selectionnes.getSize()-1;
_i = 0;
state = 22;
if (true) break;

case 14:
state = 23;
// Sleep 0 yields to the message loop before each removal and resumes in case 24.
Common.Sleep(mostCurrent.activityBA,this,0);
this.state = 24;
return;

case 15:
state = 16;
StringUtils.SaveCSV(_rp.GetSafeDirDefaultExternal(""),"liste_des_pilotes.csv",BA.ObjectToChar(";"),_listfichierdriver);
if (true) break;

case 16:
state = 19;
if (true) break;

case 18:
state = 19;
_listfichierdriver.Clear();
mostCurrent._pnlpilote.RemoveAllViews();
if (true) break;

case 19:
state = 20;
// Reloads from the file just written and redraws, which also clears the selection and the row
// colours.
_recuperation_list_driver();
_affichage_driver();
if (true) break;

case 20:
state = -1;
if (true) break;

case 21:
state = 1;
_res = (Integer) result[0];
if (true) break;

case 22:
state = 15;
// Ascending loop over the sorted selection, with step 1 and limit size-1. An empty selection goes
// straight to the save in case 15.
if (step15 > 0 && _i <= limit15 || step15 < 0 && _i >= limit15) {
state = 14;
}if (true) break;

case 23:
state = 22;
_i = _i + 0 + step15;
if (true) break;

case 24:
state = 23;
_driver = new _driver_();
_driver.Initialize();
_driver = (_driver_)(_liste_des_alfano_selectionnes.Get(_i));
// Removes by the file index stored at load time. This works only because the list was sorted from
// the highest index down.
_listfichierdriver.RemoveAt(_driver.ligne_origine);
if (true) break;
            }
        }
    }
}
/**
 * Empty on purpose. The Wait For calls take the answer from their result array.
 */
public static void  _msgbox_result(int _res) throws Exception{
}
public static String  _buttontype_click() throws Exception{
_menu_local = "type";
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,128)));
_affichage_(main._liste_type_de_course);
return "";
}
/**
 * Saves the editor contents according to _menu_local. Categorie and type entries are upper-cased
 * and written as lists. Classeur names are written back into rows 1 and onward, and the current
 * classeur into header column 8. It then returns to the driver view through _buttonannuler_click,
 * which reloads from the saved files.
 */
public static String  _buttonvalider_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.EditTextWrapper _editext = null;
String[] _ns = null;
String[] _ligne = null;
int _i = 0;
if ((_menu_local).equals("categorie")) { 
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
final int limit = mostCurrent._pnlinput.getNumberOfViews()-1;
// the text field is the first of the 4 views of each row
for (_i = 0;_i <= limit ;_i = _i + 4) {
_editext = new EditTextWrapper();
_editext.Initialize(mostCurrent.activityBA,"");
_editext = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(mostCurrent._pnlinput.GetView(_i).getObject()));
_liste.Add((Object)(_editext.getText().toUpperCase()));
 }
File.WriteList(_rp.GetSafeDirDefaultExternal(""),"Liste_championnat.csv",_liste);
 }else if((_menu_local).equals("type")) { 
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
final int limit = mostCurrent._pnlinput.getNumberOfViews()-1;
for (_i = 0;_i <= limit ;_i = _i + 4) {
_editext = new EditTextWrapper();
_editext.Initialize(mostCurrent.activityBA,"");
_editext = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(mostCurrent._pnlinput.GetView(_i).getObject()));
_liste.Add((Object)(_editext.getText().toUpperCase()));
 }
File.WriteList(_rp.GetSafeDirDefaultExternal(""),"Liste_type_de_course.csv",_liste);
 }else if((_menu_local).equals("classeur")) { 
_ns = new String[0];
Arrays.fill(_ns,"");
_ns = (String[])(main._liste_classeur_championnat.Get(0));
_ns[8] = BA.NumberToString(creationclasseur._classeur_en_cours);
main._liste_classeur_championnat.Set(0,(Object)(_ns));
final int limit = mostCurrent._pnlinput.getNumberOfViews()-1;
for (_i = 0;_i <= limit ;_i = _i + 4) {
_editext = new EditTextWrapper();
_editext.Initialize(mostCurrent.activityBA,"");
_editext = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(mostCurrent._pnlinput.GetView(_i).getObject()));
// View index 8 is row 2 of the editor. 8/4+1 gives list index 3, because row 0 of the list is the
// header.
_ligne = (String[])(main._liste_classeur_championnat.Get((int) (_i/4.0+1.0)));
Common.LogImpl("654722609",_editext.getText(),0);
_ligne[0] = _editext.getText();
main._liste_classeur_championnat.Set((int) (_i/4.0+1.0),(Object)(_ligne));
 }
// The whole classeur list is written, so removals made in the editor also reach the file.
StringUtils.SaveCSV(_rp.GetSafeDirDefaultExternal(""),"Classeur_en_cours.csv",BA.ObjectToChar(","),main._liste_classeur_championnat);
_recuperation_du_classeur();
 };
_buttonannuler_click();
return "";
}
/**
 * Keeps at most one classeur checked. Unchecking sets the current classeur to 0. Checking makes
 * the tagged row current and unchecks the checkbox of every other row.
 */
public static String  _classeur_select_click() throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxselected = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _autre = null;
_classeur_ _mydata = null;
int _i = 0;
_checkboxselected = new CompoundButtonWrapper.CheckBoxWrapper();
_checkboxselected = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox)(Common.Sender(mostCurrent.activityBA)));
_mydata = new _classeur_();
_mydata.Initialize();
_mydata = (_classeur_)(_checkboxselected.getTag());
if (!_checkboxselected.getChecked()) { 
creationclasseur._classeur_en_cours = 0;
 }else {
creationclasseur._classeur_en_cours = _mydata.ligne;
final int limit = main._liste_classeur_championnat.getSize()-1;
for (_i = 1;_i <= limit ;_i++) {
_autre = new CompoundButtonWrapper.CheckBoxWrapper();
_autre.Initialize(mostCurrent.activityBA,"");
// the selection box is the 4th view of each row
_autre = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox)(mostCurrent._pnlinput.GetView((_i-1)*4+3).getObject()));
if (_i!=creationclasseur._classeur_en_cours) { 
_autre.setChecked(false);
 };
 }
 };
Common.LogImpl("655181339","classeur_en_cours : "+BA.NumberToString(creationclasseur._classeur_en_cours),0);
return "";
}
/**
 * Creates empty wrappers for every activity field. LoadLayout later binds them to real views.
 */
public static String  _globals() throws Exception{
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
_menu_local = "";
mostCurrent._buttonscan = new anywheresoftware.b4a.objects.ButtonWrapper();
_ligne_precedant = 0;
mostCurrent._list_driver_triee = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list_photo_dispo = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pnlpilote = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlinput = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonannuler = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonsupprimer = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonvalider = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelvalidation = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewdriver = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._buttoncategorie = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonclasseur = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttontype = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelselectmultiinput = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelflechebasdetail = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehautdetail = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollviewselect = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._paneldriver = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelderoulementfleche = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelclasseur = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._paneentete = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelclasseur = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _initialisation_bluetooth() throws Exception{
// The "admin" and "serial" prefixes route events to the admin_ and serial_ subs in this module.
_admin.Initialize(processBA,"admin");
_serial.Initialize("serial");
if (!_admin.IsEnabled()) { 
if (!_admin.Enable()) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Error enabling Bluetooth adapter."),true);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Enabling Bluetooth adapter..."),false);
 };
 };
return "";
}
/**
 * Asks for a new entry in a blocking dialog that starts with a single space. For categorie and
 * type, the upper-cased text is added in memory and needs Valider to reach the file. A new
 * classeur row is saved at once and becomes the current one.
 */
public static String  _labelnew_click() throws Exception{
InputDialog _dialog = null;
String[] _ns = null;
String[] _nouveau = null;
_dialog = new InputDialog();
_dialog.setInputType(_dialog.INPUT_TYPE_TEXT);
_dialog.setInput(" ");
_dialog.setHint("New");
_dialog.setHintColor(Colors.ARGB(196,255,140,0));
if ((_menu_local).equals("categorie")) { 
if (_dialog.Show("",codedivers._wordandroidcsv(mostCurrent.activityBA,272),codedivers._wordandroidcsv(mostCurrent.activityBA,40),"",codedivers._wordandroidcsv(mostCurrent.activityBA,42),mostCurrent.activityBA,(Bitmap)(Common.Null))==DialogResponse.POSITIVE) { 
main._liste_categorie.Add((Object)(_dialog.getInput().toUpperCase()));
_affichage_(main._liste_categorie);
 };
 }else if((_menu_local).equals("type")) { 
if (_dialog.Show("",codedivers._wordandroidcsv(mostCurrent.activityBA,128),codedivers._wordandroidcsv(mostCurrent.activityBA,40),"",codedivers._wordandroidcsv(mostCurrent.activityBA,42),mostCurrent.activityBA,(Bitmap)(Common.Null))==DialogResponse.POSITIVE) { 
main._liste_type_de_course.Add((Object)(_dialog.getInput().toUpperCase()));
_affichage_(main._liste_type_de_course);
 };
 }else if((_menu_local).equals("classeur")) { 
if (_dialog.Show("",codedivers._wordandroidcsv(mostCurrent.activityBA,79),codedivers._wordandroidcsv(mostCurrent.activityBA,40),"",codedivers._wordandroidcsv(mostCurrent.activityBA,42),mostCurrent.activityBA,(Bitmap)(Common.Null))==DialogResponse.POSITIVE) { 
_ns = new String[0];
Arrays.fill(_ns,"");
_ns = (String[])(main._liste_classeur_championnat.Get(0));
// the new binder becomes the current one
_ns[8] = BA.NumberToString(main._liste_classeur_championnat.getSize());
main._liste_classeur_championnat.Set(0,(Object)(_ns));
// The new row has as many columns as the header, with the name upper-cased and trimmed in column
// 0.
_nouveau = new String[_ns.length];
Arrays.fill(_nouveau,"");
_nouveau[0] = _dialog.getInput().toUpperCase().trim();
_nouveau[1] = "";
_nouveau[2] = "";
_nouveau[3] = BA.ObjectToString(false);
_nouveau[4] = "Main.correction_nom_track_classeur";
main._liste_classeur_championnat.Add((Object)(_nouveau));
StringUtils.SaveCSV(_rp.GetSafeDirDefaultExternal(""),"Classeur_en_cours.csv",BA.ObjectToChar(","),main._liste_classeur_championnat);
_affichage_des_classeurs();
 };
 };
return "";
}
/**
 * Hands the tagged driver to photopilote and opens it. When main._menu reads "photo pilote en
 * cours" on return, _activity_resume reloads the list.
 */
public static String  _photo_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_driver_ _driver = null;
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_driver = new _driver_();
_driver.Initialize();
_driver = (_driver_)(_lbl.getTag());
photopilote._driver = _driver;
Common.StartActivity(processBA,photopilote.getObject());
return "";
}
/**
 * Asks for confirmation, then deletes the tagged driver's photo file. The reload and redraw show
 * the glyph in its place.
 */
public static void  _photo_longclick() throws Exception{
ResumableSub_photo_LongClick rsub = new ResumableSub_photo_LongClick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_photo_LongClick extends BA.ResumableSub {
public ResumableSub_photo_LongClick(b4a.ALFANO_6.listdriver parent) {
this.parent = parent;
}
b4a.ALFANO_6.listdriver parent;
int _res = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_driver_ _driver = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Sender is the long-clicked photo only until the Wait For
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
Common.Msgbox2Async(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,104)),BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,60)),codedivers._wordandroidcsv(mostCurrent.activityBA,40),"",codedivers._wordandroidcsv(mostCurrent.activityBA,42),Common.LoadBitmap(File.getDirAssets(),"attention.png"),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;

case 1:
state = 4;
if (_res==DialogResponse.POSITIVE) { 
state = 3;
}if (true) break;

case 3:
state = 4;
_driver = new _driver_();
_driver.Initialize();
_driver = (_driver_)(_lbl.getTag());
// Only the file is removed. The CSV still names the photo, but the row falls back to the glyph
// because the file is no longer listed.
File.Delete(_rp.GetSafeDirDefaultExternal("photoPilote"),_driver.photo);
_recuperation_list_driver();
_affichage_driver();
if (true) break;

case 4:
state = -1;
if (true) break;

case 5:
state = 1;
_res = (Integer) result[0];
if (true) break;
            }
        }
    }
}
/**
 * Toggles the tapped row and recolours its first 4 cells; the separator is left alone. Outside
 * Analyse mode the previous row is cleared first. It then rebuilds the selected list in display
 * order and swaps the delete button and scan image.
 */
public static String  _pilote_selectionne_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.LabelWrapper _cellule = null;
_driver_ _driver = null;
_driver_ _precedent = null;
int _debut = 0;
int _j = 0;
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_driver = new _driver_();
_driver.Initialize();
_driver = (_driver_)(_lbl.getTag());
if (_driver.selectionner) { 
_driver.selectionner = false;
 }else {
_driver.selectionner = true;
 };
// outside "Analyse" only one driver can be selected: clear the previous row
if (!(main._menu_connection).equals("Analyse") && _ligne_precedant!=-1 && (_ligne_precedant!=_driver.ligne || !_driver.selectionner)) { 
_precedent = new _driver_();
_precedent.Initialize();
_precedent = (_driver_)(mostCurrent._list_driver_triee.Get(_ligne_precedant-1));
_precedent.selectionner = false;
_precedent.ligne = _ligne_precedant;
// Row 3 starts at view (3-1)*5 = 10, so cells 10 to 13 are recoloured.
_debut = (_ligne_precedant-1)*5;
for (_j = 0;_j <= 3 ;_j++) {
_cellule = new LabelWrapper();
_cellule.Initialize(mostCurrent.activityBA,"");
_cellule = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(mostCurrent._pnlpilote.GetView(_debut+_j).getObject()));
// the photo cell keeps its picture
if (_j!=3 || mostCurrent._list_photo_dispo.IndexOf((Object)(_precedent.photo))==-1) { 
_cellule.setColor(Colors.Transparent);
_cellule.setTextColor(Colors.White);
 };
 }
 };
_debut = (_driver.ligne-1)*5;
_ligne_precedant = _driver.ligne;
for (_j = 0;_j <= 3 ;_j++) {
_cellule = new LabelWrapper();
_cellule.Initialize(mostCurrent.activityBA,"");
_cellule = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(mostCurrent._pnlpilote.GetView(_debut+_j).getObject()));
if (_j!=3 || mostCurrent._list_photo_dispo.IndexOf((Object)(_driver.photo))==-1) { 
if (_driver.selectionner) { 
_cellule.setColor(0xffffcc00);
_cellule.setTextColor(Colors.Black);
 }else {
_cellule.setColor(Colors.Transparent);
_cellule.setTextColor(Colors.White);
 };
 };
 }
// Rebuilt from the sorted list, so the selection order follows the display order rather than the
// tap order.
_liste_des_alfano_selectionnes.Clear();
final int limit = mostCurrent._list_driver_triee.getSize()-1;
for (_j = 0;_j <= limit ;_j++) {
_precedent = new _driver_();
_precedent.Initialize();
_precedent = (_driver_)(mostCurrent._list_driver_triee.Get(_j));
if (_precedent.selectionner) { 
_liste_des_alfano_selectionnes.Add((Object)(_precedent));
 };
 }
// Any selection shows the delete button and the connect image. An empty selection restores the
// scan image.
if (_liste_des_alfano_selectionnes.getSize()>0) { 
mostCurrent._buttonsupprimer.setVisible(true);
mostCurrent._buttonscan.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"Connection.png").getObject());
 }else {
mostCurrent._buttonsupprimer.setVisible(false);
mostCurrent._buttonscan.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"Scan.png").getObject());
 };
return "";
}
/**
 * Creates the process-wide Bluetooth objects and lists once per process, before any activity
 * globals.
 */
public static String  _process_globals() throws Exception{
_admin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_serial = new anywheresoftware.b4a.objects.Serial();
_founddevices = new anywheresoftware.b4a.objects.collections.List();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_awake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_liste_des_alfano_selectionnes = new anywheresoftware.b4a.objects.collections.List();
_alfano_en_cours = 0;
return "";
}
/**
 * Reads the current classeur from header column 8 and shows its name when the value is between 1
 * and size-1. For example, with a header and 3 rows, values 1 to 3 are valid, while 0 or 4 show
 * the alternative text.
 */
public static String  _recuperation_du_classeur() throws Exception{
String[] _ns = null;
creationclasseur._editclasseur.Initialize();
_ns = new String[0];
Arrays.fill(_ns,"");
_ns = (String[])(main._liste_classeur_championnat.Get(0));
creationclasseur._classeur_en_cours = (int)(Double.parseDouble(_ns[8]));
if (creationclasseur._classeur_en_cours>0 && creationclasseur._classeur_en_cours<main._liste_classeur_championnat.getSize()) { 
_ns = (String[])(main._liste_classeur_championnat.Get(creationclasseur._classeur_en_cours));
creationclasseur._editclasseur.nom_classeur = _ns[0];
mostCurrent._labelclasseur.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,151)+" : "+creationclasseur._editclasseur.nom_classeur));
 }else {
mostCurrent._labelclasseur.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,159)));
 };
return "";
}
/**
 * Loads the drivers from liste_des_pilotes.csv, using column 0 for the name (trimmed and
 * upper-cased), column 1 for the MAC and column 2 for the photo. The list is sorted by name
 * ascending. A missing file shows a toast and clears the list.
 */
public static String  _recuperation_list_driver() throws Exception{
anywheresoftware.b4a.objects.collections.List _llist_driver = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
int _i = 0;
String[] _s2 = null;
_driver_ _driver = null;
_llist_driver = new anywheresoftware.b4a.objects.collections.List();
_llist_driver.Initialize();
if (!File.Exists(_rp.GetSafeDirDefaultExternal(""),"liste_des_pilotes.csv")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,9)),true);
if (mostCurrent._list_driver_triee.IsInitialized()) { 
mostCurrent._list_driver_triee.Clear();};
 }else {
// The empty list stays in use when the photo folder does not exist, so IndexOf later returns -1.
mostCurrent._list_photo_dispo.Initialize();
if (File.Exists(_rp.GetSafeDirDefaultExternal(""),"photoPilote")) { 
mostCurrent._list_photo_dispo = File.ListFiles(_rp.GetSafeDirDefaultExternal("photoPilote"));
 };
_llist_driver.Clear();
_llist_driver = StringUtils.LoadCSV(_rp.GetSafeDirDefaultExternal(""),"liste_des_pilotes.csv",BA.ObjectToChar(";"));
_b = new CanvasWrapper.BitmapWrapper();
_b.Initialize(File.getDirAssets(),"screenshot.png");
mostCurrent._list_driver_triee.Clear();
final int limit7 = _llist_driver.getSize()-1;
for (_i = 0;_i <= limit7 ;_i++) {
_s2 = new String[0];
Arrays.fill(_s2,"");
_s2 = (String[])(_llist_driver.Get(_i));
_driver = new _driver_();
_driver.Initialize();
_driver.name_driver = _s2[0].trim().toUpperCase();
_driver.mac = _s2[1];
_driver.photo = _s2[2];
// Keeps the file line, because the sort below changes positions.
_driver.ligne_origine = _i;
mostCurrent._list_driver_triee.Add((Object)(_driver));
 }
mostCurrent._list_driver_triee.SortType("name_driver",true);
Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._list_driver_triee.getSize())+" "+codedivers._wordandroidcsv(mostCurrent.activityBA,268)),false);
 };
return "";
}
/**
 * Receives the Connect outcome. On failure, Analyse mode moves on to the next device and other
 * modes show a toast. On success, any open stream is closed, then the next screen is chosen from
 * main._menu_connection.
 */
public static String  _serial_connected(boolean _connected) throws Exception{
Common.LogImpl("653673986","connected: "+BA.ObjectToString(_connected),0);
if (!_connected) { 
if ((main._menu_connection).equals("Analyse")) { 
Common.LogImpl("653673991","pas de reponse, passage au prochain alfano",0);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("Bluetooth no available..."),true);
 };
Common.ProgressDialogHide();
if ((main._menu_connection).equals("Analyse")) { _alfano_suivant(); };
 }else {
// A stream left open from an earlier session is closed before the next screen opens its own.
if (bluetooth._astream.IsInitialized()) { 
bluetooth._astream.Close();};
if ((main._menu_connection).equals("Updater_PROIIIEvo")) { 
Common.StartActivity(processBA,downloadupdateproiiievo.getObject());
 }else if((main._menu_connection).equals("Updater_ADSGPS")) { 
Common.StartActivity(processBA,downloadupdateadsgps.getObject());
 }else if((main._menu_connection).equals("Preparation Connection Tracks")) { 
Common.LogImpl("653674013","TrackPersonnaliseConnecte",0);
// The track modes only record that the device is connected and close this screen. The screen
// underneath reacts to the new value.
main._menu_connection = "Tracks personnalises connect\u00e9s";
mostCurrent._activity.Finish();
 }else if((main._menu_connection).equals("Preparation Connection Tracks ADSGPS")) { 
main._menu_connection = "Tracks personnalises connect\u00e9s ADSGPS";
mostCurrent._activity.Finish();
 }else if((main._menu_connection).equals("Preparation Connection Tracks PROIIIEvo")) { 
main._menu_connection = "Tracks personnalises connect\u00e9s PROIIIEvo";
mostCurrent._activity.Finish();
 }else {
Common.StartActivity(processBA,bluetooth.getObject());
 };
Common.ProgressDialogHide();
 };
return "";
}
/**
 * Confirms and removes one row from the list being edited, then redraws the editor. Sender is read
 * before any Wait For, while it still points to the tapped label.
 */
public static void  _supprimer_ligne_click() throws Exception{
ResumableSub_supprimer_ligne_click rsub = new ResumableSub_supprimer_ligne_click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_supprimer_ligne_click extends BA.ResumableSub {
public ResumableSub_supprimer_ligne_click(b4a.ALFANO_6.listdriver parent) {
this.parent = parent;
}
b4a.ALFANO_6.listdriver parent;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _res = 0;
anywheresoftware.b4a.objects.collections.List _l2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
if (true) break;

case 1:
state = 20;
if ((_menu_local).equals("categorie")) { 
state = 3;
}else if((_menu_local).equals("type")) { 
state = 9;
}else if((_menu_local).equals("classeur")) { 
state = 15;
}if (true) break;

case 3:
state = 4;
Common.Msgbox2Async(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,450)),BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,60)),codedivers._wordandroidcsv(mostCurrent.activityBA,40),"",codedivers._wordandroidcsv(mostCurrent.activityBA,42),Common.LoadBitmap(File.getDirAssets(),"attention.png"),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 21;
return;

case 4:
state = 7;
if (_res==DialogResponse.POSITIVE) { 
state = 6;
}if (true) break;

case 6:
state = 7;
// The tag is 1-based, so tag 1 removes index 0. The change is in memory until Valider saves it.
main._liste_categorie.RemoveAt((int) (BA.ObjectToNumber(_lbl.getTag())-1.0));
// Redraws through the click handler, which also renumbers the tags of the remaining rows.
_buttoncategorie_click();
if (true) break;

case 7:
state = 20;
if (true) break;

case 9:
state = 10;
Common.Msgbox2Async(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,451)),BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,60)),codedivers._wordandroidcsv(mostCurrent.activityBA,40),"",codedivers._wordandroidcsv(mostCurrent.activityBA,42),Common.LoadBitmap(File.getDirAssets(),"attention.png"),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 22;
return;

case 10:
state = 13;
if (_res==DialogResponse.POSITIVE) { 
state = 12;
}if (true) break;

case 12:
state = 13;
main._liste_type_de_course.RemoveAt((int) (BA.ObjectToNumber(_lbl.getTag())-1.0));
_buttontype_click();
if (true) break;

case 13:
state = 20;
if (true) break;

case 15:
state = 16;
Common.Msgbox2Async(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,169)),BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,60)),codedivers._wordandroidcsv(mostCurrent.activityBA,40),"",codedivers._wordandroidcsv(mostCurrent.activityBA,42),Common.LoadBitmap(File.getDirAssets(),"attention.png"),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 23;
return;

case 16:
state = 19;
if (_res==DialogResponse.POSITIVE) { 
state = 18;
}if (true) break;

case 18:
state = 19;
// row 0 of the binder list is the header, so the tag is already the list index
main._liste_classeur_championnat.RemoveAt((int) (BA.ObjectToNumber(_lbl.getTag())));
_l2 = new anywheresoftware.b4a.objects.collections.List();
_l2.Initialize();
_affichage_des_classeurs();
if (true) break;

case 19:
state = 20;
if (true) break;

case 20:
state = -1;
if (true) break;

case 21:
state = 4;
_res = (Integer) result[0];
if (true) break;

case 22:
state = 10;
_res = (Integer) result[0];
if (true) break;

case 23:
state = 16;
_res = (Integer) result[0];
if (true) break;
            }
        }
    }
}
/**
 * Linear search of _founddevices by exact MAC. It creates the list if needed, so it can run before
 * any discovery.
 */
public static boolean  _verification_peripherique_deja_detecte(String _mac) throws Exception{
boolean _trouve = false;
_nameandmac _m = null;
_trouve = false;
if (!_founddevices.IsInitialized()) { 
_founddevices.Initialize();};
final int limit3 = _founddevices.getSize()-1;
for (int _i = 0;_i <= limit3 ;_i++) {
_m = (_nameandmac)(_founddevices.Get(_i));
if ((_mac).equals(_m.Mac)) { 
_trouve = true;
if (true) break;
 };
 }
return _trouve;
}
/**
 * Startup sequence. It requests fine location permission, sets up Bluetooth, loads the layout and
 * header, sets the title for the current mode, and loads and draws the drivers. In production it
 * starts a scan at once.
 */
public static void  _via_bluetooth() throws Exception{
ResumableSub_via_bluetooth rsub = new ResumableSub_via_bluetooth(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_via_bluetooth extends BA.ResumableSub {
public ResumableSub_via_bluetooth(b4a.ALFANO_6.listdriver parent) {
this.parent = parent;
}
b4a.ALFANO_6.listdriver parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// The progress dialog stays up until _affichage_driver hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,72)),false);
_rp.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 38;
return;

case 1:
state = 4;
if (!_result) { 
state = 3;
}if (true) break;

case 3:
state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence("No permission..."),false);
// Without permission the sub stops before Bluetooth is set up or the layout is loaded.
return;

case 4:
state = 5;
_initialisation_bluetooth();
// LoadLayout binds the activity fields, so every view access below must come after it.
mostCurrent._activity.LoadLayout("LayoutListDriver",mostCurrent.activityBA);
_affichageentete();
mostCurrent._labelderoulementfleche.setTag((Object)("ouverture"));
mostCurrent._labeltitre.setTextSize(20.0F*main._scale);
mostCurrent._labelclasseur.setTextSize(17.0F*main._scale);
if (true) break;

case 5:
state = 10;
// The classeur panel and label are shown only in Analyse mode.
if ((main._menu_connection).equals("Analyse")) { 
state = 7;
}else {
state = 9;
}if (true) break;

case 7:
state = 10;
mostCurrent._panelclasseur.setVisible(true);
mostCurrent._labelclasseur.setVisible(true);
if (true) break;

case 9:
state = 10;
mostCurrent._panelclasseur.setVisible(false);
mostCurrent._labelclasseur.setVisible(false);
if (true) break;

case 10:
state = 33;
if ((main._menu_connection).equals("Updater_ALFANO6")) { 
state = 12;
}else if((main._menu_connection).equals("Updater_PROIIIEvo")) { 
state = 14;
}else if((main._menu_connection).equals("Updater_ADSGPS")) { 
state = 16;
}else if((main._menu_connection).equals("Image_personnalise")) { 
state = 18;
}else if((main._menu_connection).equals("DownloadSettings")) { 
state = 20;
}else if((main._menu_connection).equals("DownloadAffichageCourse")) { 
state = 22;
}else if((main._menu_connection).equals("SendAffichageCourse")) { 
state = 24;
}else if((main._menu_connection).equals("Preparation Connection Tracks")) { 
state = 26;
}else if((main._menu_connection).equals("Preparation Connection Tracks ADSGPS")) { 
state = 28;
}else if((main._menu_connection).equals("Preparation Connection Tracks PROIIIEvo")) { 
state = 30;
}else {
state = 32;
}if (true) break;

case 12:
state = 33;
// The title shows the firmware version as three numbers joined by dots, for example 1.2.3.
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence("Firmware ALFANO 6 : "+BA.NumberToString(version._version_alfano6_c)+"."+BA.NumberToString(version._version_alfano6_d)+"."+BA.NumberToString(version._version_alfano6_u)));
if (true) break;

case 14:
state = 33;
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence("Firmware PROIIIEvo : "+BA.NumberToString(version._version_proiiievo_c)+"."+BA.NumberToString(version._version_proiiievo_d)+"."+BA.NumberToString(version._version_proiiievo_u)));
if (true) break;

case 16:
state = 33;
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence("Firmware ADSGPS : "+BA.NumberToString(version._version_adsgps_c)+"."+BA.NumberToString(version._version_adsgps_d)+"."+BA.NumberToString(version._version_adsgps_u)));
if (true) break;

case 18:
state = 33;
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,369)+" ALFANO 6"));
if (true) break;

case 20:
state = 33;
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,140)));
if (true) break;

case 22:
state = 33;
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,252)));
if (true) break;

case 24:
state = 33;
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,261)));
if (true) break;

case 26:
state = 33;
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,184)));
if (true) break;

case 28:
state = 33;
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,370)+" ADSGPS"));
if (true) break;

case 30:
state = 33;
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,370)+" PROIIIEvo"));
if (true) break;

case 32:
state = 33;
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,2)));
if (true) break;

case 33:
state = 34;
_ligne_precedant = -1;
// _pnlpilote must be the scroll view's inner panel, because _affichage_driver draws into it and
// then sizes the scroll content from it.
mostCurrent._pnlpilote = mostCurrent._scrollviewdriver.getPanel();
mostCurrent._list_driver_triee.Initialize();
// Starts with no selected device. This also keeps Clear in _affichage_driver working on an
// initialized list.
_liste_des_alfano_selectionnes.Initialize();
_recuperation_du_classeur();
main._newperipherique = 0;
_recuperation_list_driver();
_affichage_driver();
if (true) break;

case 34:
state = 37;
// With the selection just cleared, this scan always takes the discovery branch of
// _buttonscan_click.
if (version._production) { 
state = 36;
}if (true) break;

case 36:
state = 37;
_buttonscan_click();
if (true) break;

case 37:
state = -1;
if (true) break;

// The permission result arrives as a name and a granted flag, in the order raised by
// onRequestPermissionsResult.
case 38:
state = 1;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;
            }
        }
    }
}
/**
 * Empty on purpose. The permission answer is consumed by the Wait For in _via_bluetooth.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
}
