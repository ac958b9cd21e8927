/*
 * Lists racing circuits stored in a bundled binary asset, grouped by two-letter country code, and
 * draws the points of the selected circuit. The lifecycle methods build the BA event dispatchers
 * and wait until the root layout has a size. They then run _globals and _activity_create, which
 * loads the layout, collects the country codes (_chargement_pays), fills the country column
 * (_affichage_pays) and starts the resumable scan that fills the circuit rows
 * (_affichage_track_pays_choisi). All asset bytes live in the static _tampon, and the
 * _reconstitution_* helpers decode little-endian integers from it into the shared static _calcul,
 * which each caller reads before the next decode overwrites it. Clicking a country reruns the
 * scan; clicking a circuit row highlights it and draws it on _panelcircuit, whose drawn circuit
 * becomes the map button's tag.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class trackalfano extends Activity implements B4AActivity{
	/**
	 * The instance in front: set in onCreate and onResume, cleared in onPause unless dontPause is
	 * set, and checked by the posted runnables so they act only on the live instance.
	 */
	public static trackalfano mostCurrent;
	/**
	 * False until WaitForLayout has seen a non-zero layout width; once true, further WaitForLayout
	 * runs return at once, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed to it as the
	 * first-time flag and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher, created by the first onCreate in the process and reused by every
	 * later instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to the layout; it stays null until afterFirstLayout, which is
	 * how onResume tells a first creation from a real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it still exists and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Null means the activity_keypress lookup has not been done yet; onKeyDown fills it on the
     * first key press and reuses it.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Output register of the _reconstitution_* helpers and a scratch value in the circuit scan;
     * each decode overwrites it, so it must be read before the next call.
     */
    public static int _calcul = 0;
/**
 * Row index of the highlighted circuit row, or -1 when none; each row holds five labels, so its
 * views start at index row*5 in _pnl_track.
 */
public static int _ligne_precedant = 0;
/**
 * Country code whose circuits are listed; compared with the two bytes at offsets 65-66 of each
 * record.
 */
public static String _pays_selectionne = "";
/**
 * Number of circuit records, read from bytes 9998-9999 of the asset; record i has a three-byte
 * start offset at index i*3.
 */
public static int _nombre_total_de_circuits_editees_db1 = 0;
/**
 * The whole asset file in memory; every record offset and coordinate read indexes into it.
 */
public static byte[] _tampon = null;
/**
 * Sized to the current record, but the scan fills only its first 102 header bytes.
 */
public static byte[] _fichier_bin = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _rp resolves the external flagsmini folder, where flag images named after the country code (for
 * example FR.png) are looked up.
 */
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Distinct country codes from the asset, sorted before display so row order equals list index.
 */
public anywheresoftware.b4a.objects.collections.List _list_pays = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelchoixtrack = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_track = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_pays = null;
/**
 * Canvas target of _affichage_du_trace; its width and height set the drawing scale.
 */
public anywheresoftware.b4a.objects.PanelWrapper _panelcircuit = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewpays = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewtrack = null;
/**
 * Its tag holds the last circuit drawn, which _buttonearth_click passes to the map activity.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _buttonearth = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonaide = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebaspays = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehautpays = null;
/**
 * Of these module references only _main (scale, unit configuration), _codedivers (text looked up
 * by number) and _googlemapearth are used here.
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
public b4a.ALFANO_6.version _version = null;
public b4a.ALFANO_6.visualdatav2generalsetup _visualdatav2generalsetup = null;

	/**
	 * Raises activity_permissionresult once for each requested permission.
	 */
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		// Arrays are paired by position; a grant result of 0 is PackageManager.PERMISSION_GRANTED,
		// so the second event argument is true only for a granted permission.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads this class's event subs
		// and records the screen density; later creations instead finish a surviving earlier
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.trackalfano");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (trackalfano).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why the title and
		// fullscreen settings come before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) 
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
		
        // Drops the shared reference to the previous activity dispatcher; afterFirstLayout
        // installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // View sizes are unknown until Android lays out the root view, so creation continues in
        // WaitForLayout; when startFromActivity returns true the first check is posted 5 ms later,
        // otherwise the runnable is left to that helper.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a width, copies the measured size into
	 * the layout params and then calls afterFirstLayout on the current instance.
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
	private void afterFirstLayout() {
        // A newer instance may have taken over while this one waited for layout; only mostCurrent
        // goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.trackalfano");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.trackalfano", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then this activity's globals must exist before activity_create,
        // because _activity_create uses _list_pays, _rp and the view wrappers that _globals
        // creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (trackalfano) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced this instance; if so, resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (trackalfano) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection so the menu is rebuilt with items
        // added during activity_create; a failure only prints a stack trace.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
        	try {
        		Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        	} catch (Exception e) {
        		e.printStackTrace();
      		}
        }
	}
	/**
	 * Items collected here become real menu entries only in onCreateOptionsMenu, so items added
	 * later need the menu rebuilt.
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
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; the ActionBar is reached by reflection and any failure is printed
            // and ignored.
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
		// Without any added items the method returns false and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes into the action
				        // bar when it fits.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul before the suffix is added, so an item
			// named Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action-bar home item is handled here; items added from menuItems carry their own
    // click listeners.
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
    // Always returns true so the menu stays visible; the hook only gets the chance to change it
    // first.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to runHook for any registered hook.
  */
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
       // Raised only when a handler exists, with the new focus state as argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives other modules this activity's class, as StartActivity needs.
     */
    public static Class<?> getObject() {
		return trackalfano.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once and cached in onKeySubExist.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is posted to the handler and reported as consumed
			// at once; the activity_keypress answer, and any finish, come later in
			// HandleKeyDelayed.run.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys go to activity_keypress synchronously; when it does not consume them,
				// the platform default runs.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Turns the activity_keypress result into key consumption; used both posted (back key) and
	 * directly (other keys).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False for the back key finishes the activity
			// as the default back action would; false for any other key returns false so the
			// system handles it.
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
        // Same rule as key down: a null or true result from activity_keyup consumes the key, false
        // lets the platform handle it.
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent for code that reads it later.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout (no _activity yet) or in an instance that is no longer
        // current raises nothing.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (trackalfano) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (trackalfano) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runnables ignore this
        // instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that may come back is remembered, so a fresh onCreate can finish it if
        // Android creates a new instance instead.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so no later onCreate tries to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted rather than raised directly so activity_resume runs after onResume returns;
        	// the message holds the instance only weakly.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume only if the instance it was created for is still mostCurrent,
      * checking again before the event because mostCurrent can change in between.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			trackalfano mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (trackalfano) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising the globals event runs _globals, which resets this activity's fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public static void initializeProcessGlobals() {
             try {
                // Process globals are set up by the main module's initializeProcessGlobals, found
                // by reflection on <package>.main; any failure is rethrown unchecked and stops
                // creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
                
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Every creation reloads the asset, rebuilds both lists and reselects the device-language country.
 * Order matters: _chargement_pays fills _list_pays and the circuit count, _affichage_pays needs
 * that list and sets _pays_selectionne, and the scan needs both.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The last argument False makes this progress dialog non-cancelable; the scan shows it again as
// cancelable and hides it when finished.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.LoadLayout("LayoutTracksAlfano",mostCurrent.activityBA);
mostCurrent._labeltitre.setTextSize((float) (20*mostCurrent._main._scale));
// Rows are added to the inner panels of the two scroll views, not to the scroll views themselves.
mostCurrent._pnl_track = mostCurrent._scrollviewtrack.getPanel();
mostCurrent._pnl_pays = mostCurrent._scrollviewpays.getPanel();
mostCurrent._list_pays.Initialize();
_chargement_pays();
_affichage_pays();
// When there are more than 10 circuits this returns at the scan's first Sleep (circuit 10), so the
// rest of the list fills in after activity_create has returned.
_affichage_track_pays_choisi();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Copies the circuit's byte range out of _tampon, draws every track point as a 1 dip white dot and
 * every split point as a 4 dip marker, then stores the circuit in _buttonearth's tag.
 */
public static String  _affichage_du_trace(b4a.ALFANO_6.trackalfano._circuit_ _circuit_point) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
int _scale_width = 0;
int _decallage_x = 0;
int _decallage_y = 0;
int _scale_affichage = 0;
byte[] _tampon_affichage = null;
int _i = 0;
int _x = 0;
int _y = 0;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize((android.view.View)(mostCurrent._panelcircuit.getObject()));
_cvs.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// copy of the selected circuit record
_tampon_affichage = new byte[(int) (_circuit_point.end_address-_circuit_point.start_address+1)];
;
{
final int step9 = 1;
// Bounds are inclusive: a record from offset 1000 to 1300 gives a 301-byte copy.
final int limit9 = _circuit_point.end_address;
_i = _circuit_point.start_address ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_tampon_affichage[(int) (_i-_circuit_point.start_address)] = _tampon[_i];
 }
};
// Worked case for an 800x400 px panel: 800/80 = 10 and 400/80 = 5, so scale 5, y offset 400*0.05 =
// 20, x offset (800-400)/2 = 200 and _scale_affichage = (int) 4.5 = 4; a point byte of 50 then
// lands at x = 50*4+200 = 400. A 400x800 panel takes the else branch instead: x offset 20, y
// offset 200.
_scale_width = (int) ((mostCurrent._panelcircuit.getWidth())/(double)80);
_decallage_y = 0;
_decallage_x = 0;
// fit the drawing to the smaller side of the panel and center it on the other one
if (((mostCurrent._panelcircuit.getHeight())/(double)80)<_scale_width) { 
_scale_width = (int) (((mostCurrent._panelcircuit.getHeight())/(double)80));
_decallage_y = (int) ((mostCurrent._panelcircuit.getHeight())*0.05);
_decallage_x = (int) (((mostCurrent._panelcircuit.getWidth())-(mostCurrent._panelcircuit.getHeight()))/(double)2);
 }else {
_decallage_x = (int) ((mostCurrent._panelcircuit.getWidth())*0.05);
_decallage_y = (int) (((mostCurrent._panelcircuit.getHeight())-(mostCurrent._panelcircuit.getWidth()))/(double)2);
 };
_scale_affichage = (int) (_scale_width*0.9);
// track points are stored as x/y byte pairs from offset 123
{
final int step32 = 2;
// Stops two bytes before the end so that _i+1 stays inside the copy.
final int limit32 = (int) (_tampon_affichage.length-2);
_i = 123 ;
for (;_i <= limit32 ;_i = _i + step32 ) {
_x = (int) (_tampon_affichage[_i]*_scale_affichage);
_y = (int) (_tampon_affichage[(int) (_i+1)]*_scale_affichage);
_cvs.DrawCircle((float) (_x+_decallage_x),(float) (_y+_decallage_y),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 }
};
// split points are stored as x/y byte pairs from offset 73
if (_tampon_affichage.length>124) { 
{
final int step42 = 1;
// One x/y pair per split, nbre_de_champ of them; the first split (bytes 73-74) gets its own colour
// and the others cyan, all filled.
final int limit42 = (int) (_circuit_point.nbre_de_champ-1);
_i = 0 ;
for (;_i <= limit42 ;_i = _i + step42 ) {
_x = (int) (_tampon_affichage[(int) (73+(_i*2))]*_scale_affichage);
_y = (int) (_tampon_affichage[(int) (73+(_i*2+1))]*_scale_affichage);
if (_i==0) { 
_cvs.DrawCircle((float) (_x+_decallage_x),(float) (_y+_decallage_y),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),-29696,anywheresoftware.b4a.keywords.Common.True,(float) (2));
 }else {
_cvs.DrawCircle((float) (_x+_decallage_x),(float) (_y+_decallage_y),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.Colors.Cyan,anywheresoftware.b4a.keywords.Common.True,(float) (2));
 };
 }
};
 };
// _buttonearth_click checks for a _circuit_ tag, so the map button does nothing until a circuit
// has been drawn.
mostCurrent._buttonearth.setTag((Object)(_circuit_point));
return "";
}
/**
 * Rebuilds the country column: one 40 dip row per code in _list_pays, each with a flag label (when
 * <code>.png exists in flagsmini) and a name label. Both labels use event name pays and carry the
 * same _pays_ tag, so either one triggers _pays_click with that code. Afterwards the starting
 * country is chosen from the device language.
 */
public static String  _affichage_pays() throws Exception{
int _height = 0;
int _i = 0;
b4a.ALFANO_6.trackalfano._pays_ _pays = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_drapeau = null;
// Ascending sort keeps row order equal to list index, which the scan uses to scroll to the
// selected country.
mostCurrent._list_pays.Sort(anywheresoftware.b4a.keywords.Common.True);
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
mostCurrent._pnl_pays.RemoveAllViews();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._list_pays.getSize()-1);
_i = 0 ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_pays = new b4a.ALFANO_6.trackalfano._pays_();
_pays.Initialize();
_pays.ID /*String*/  = BA.ObjectToString(mostCurrent._list_pays.Get(_i));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"pays");
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal("flagsmini"),_pays.ID /*String*/ +".png")) { 
_lbl.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(mostCurrent._rp.GetSafeDirDefaultExternal("flagsmini"),_pays.ID /*String*/ +".png").getObject()));
 };
_lbl.setTag((Object)(_pays));
_pnl_drapeau = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_drapeau.Initialize(mostCurrent.activityBA,"");
// The flag label sits 10 dip down in a 30x20 dip box inside its row panel.
_pnl_drapeau.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"pays");
_lbl.setTextSize((float) (16*mostCurrent._main._scale));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl.setText(BA.ObjectToCharSequence(_pays.ID /*String*/ ));
_lbl.setTag((Object)(_pays));
// Row i starts at i*40 dip; the flag panel takes 60% of the scroll view width and the name label
// 40%.
mostCurrent._pnl_pays.AddView((android.view.View)(_pnl_drapeau.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (_height*_i),(int) (mostCurrent._scrollviewpays.getWidth()*0.6),_height);
mostCurrent._pnl_pays.AddView((android.view.View)(_lbl.getObject()),_pnl_drapeau.getWidth(),(int) (_height*_i),(int) (mostCurrent._scrollviewpays.getWidth()*0.4),_height);
// The inner panel grows after each row so it always covers every row added so far.
mostCurrent._pnl_pays.setHeight((int) ((_i+1)*_height));
 }
};
mostCurrent._scrollviewpays.getPanel().setHeight(mostCurrent._pnl_pays.getHeight());
anywheresoftware.b4a.keywords.Common.LogImpl("671696432",_getdefaultlanguage(),0);
// preselect the country matching the device language
if (_getdefaultlanguage().contains("fr")) { 
mostCurrent._pays_selectionne = "FR";
 }else {
if (_getdefaultlanguage().contains("it")) { 
mostCurrent._pays_selectionne = "IT";
 }else {
if (_getdefaultlanguage().contains("de")) { 
mostCurrent._pays_selectionne = "DE";
 }else {
if (_getdefaultlanguage().contains("es")) { 
mostCurrent._pays_selectionne = "ES";
 }else {
if (_getdefaultlanguage().contains("pt")) { 
mostCurrent._pays_selectionne = "PT";
 }else {
if (_getdefaultlanguage().contains("nl")) { 
mostCurrent._pays_selectionne = "NL";
 }else {
if (_getdefaultlanguage().contains("sv")) { 
mostCurrent._pays_selectionne = "SV";
 }else {
if (_getdefaultlanguage().contains("pl")) { 
mostCurrent._pays_selectionne = "PL";
 }else {
if (_getdefaultlanguage().contains("no")) { 
mostCurrent._pays_selectionne = "NO";
 }else {
if (_getdefaultlanguage().contains("fi")) { 
mostCurrent._pays_selectionne = "FI";
 }else {
if (_getdefaultlanguage().contains("hu")) { 
mostCurrent._pays_selectionne = "HU";
 }else {
if (_getdefaultlanguage().contains("ja")) { 
mostCurrent._pays_selectionne = "JP";
 }else {
if (_getdefaultlanguage().contains("el")) { 
mostCurrent._pays_selectionne = "EL";
 }else {
if (_getdefaultlanguage().contains("ru")) { 
mostCurrent._pays_selectionne = "RU";
 }else {
if (_getdefaultlanguage().contains("zh")) { 
mostCurrent._pays_selectionne = "CN";
 }else {
if (_getdefaultlanguage().contains("th")) { 
mostCurrent._pays_selectionne = "TH";
 }else {
mostCurrent._pays_selectionne = "GB";
 }}}}}}}}}}}}}}}}
// A language whose country has no circuit in the asset also falls back to GB.
if (mostCurrent._list_pays.IndexOf(mostCurrent._pays_selectionne)==-1) { 
mostCurrent._pays_selectionne = "GB";
 };
return "";
}
/**
 * Starts the scan as a resumable sub whose object keeps the loop state, so the scan can pause at
 * Sleep and continue later from the message queue.
 */
public static void  _affichage_track_pays_choisi() throws Exception{
ResumableSub_affichage_track_pays_choisi rsub = new ResumableSub_affichage_track_pays_choisi(null);
rsub.resume(processBA, null);
}
/**
 * Each case does one step, sets the next state and breaks out of the switch, and the while loop
 * runs the next case; returning after Sleep with state 92 lets a later resume call continue. Cases
 * 90/91, 93/94, 95/96 and 97/98 hold the test and the increment of the four loops.
 */
public static class ResumableSub_affichage_track_pays_choisi extends BA.ResumableSub {
public ResumableSub_affichage_track_pays_choisi(b4a.ALFANO_6.trackalfano parent) {
this.parent = parent;
}
/**
 * parent is passed as null; every use goes through static members (mostCurrent, _tampon, _calcul
 * and the helpers), which Java resolves by type, so no instance is needed.
 */
b4a.ALFANO_6.trackalfano parent;
int _height = 0;
int _nbre_circuit_sur_ce_pays = 0;
int _w = 0;
b4a.ALFANO_6.trackalfano._pays_ _pays = null;
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _conv = null;
byte[] _id = null;
b4a.ALFANO_6.trackalfano._circuit_ _circuit = null;
int _z = 0;
int _h = 0;
int _numid = 0;
int _calcul_b = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl0 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int step16;
int limit16;
int step39;
int limit39;
int step42;
int limit42;
int step158;
int limit158;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._scrollviewpays.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The country list stays hidden and a cancelable progress dialog is shown while scanning; state 89
// restores both.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (72))),anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
this.state = 6;
// The title label shows the selected country's flag, or is hidden when that image file is missing.
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent.mostCurrent._rp.GetSafeDirDefaultExternal("flagsmini"),parent.mostCurrent._pays_selectionne+".png")) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
parent.mostCurrent._labeltitre.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(parent.mostCurrent._rp.GetSafeDirDefaultExternal("flagsmini"),parent.mostCurrent._pays_selectionne+".png").getObject()));
parent.mostCurrent._labeltitre.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
parent.mostCurrent._labeltitre.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 6:
this.state = 7;
_height = (int) (0);
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (37));
parent.mostCurrent._pnl_track.RemoveAllViews();
// The asset is read again on every scan and replaces _tampon.
parent._tampon = parent._readfile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"track_total_compatible_v42.bin");
_nbre_circuit_sur_ce_pays = (int) (0);
_nbre_circuit_sur_ce_pays = (int) (0);
anywheresoftware.b4a.keywords.Common.LogImpl("671893014","pays : "+parent.mostCurrent._pays_selectionne,0);
if (true) break;

case 7:
//for each circuit of the database
this.state = 89;
step16 = 1;
// Visits every record index w from 0 to count-1; with a count of 0 the test in state 90 goes
// straight to state 89.
limit16 = (int) (parent._nombre_total_de_circuits_editees_db1-1);
_w = (int) (0) ;
this.state = 90;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// w%200 == 10 yields at w = 10, 210, 410 and so on, so a long scan returns to the message loop
// regularly and the list grows on screen.
if (_w%200==10) { 
this.state = 12;
}if (true) break;

case 12:
//let the UI breathe while scanning
this.state = 13;
// Sleep(0) gives control back; the dispatcher later resumes with state 92, which continues at
// state 13 with the same w.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 92;
return;

case 13:
this.state = 14;
// _calcul becomes the record's start offset from the three-byte index entry at w*3; entry bytes
// 16, 39, 0 give 39*256+16 = 10000.
parent._reconstitution_3_byte((int) (_w*3));
_pays = new b4a.ALFANO_6.trackalfano._pays_();
_pays.Initialize();
_conv = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_id = new byte[(int) (2)];
;
// The country code is the two bytes at record offset 65-66, decoded as UTF-8.
_id[(int) (0)] = parent._tampon[(int) (parent._calcul+65)];
_id[(int) (1)] = parent._tampon[(int) (parent._calcul+66)];
_pays.ID = _conv.StringFromBytes(_id,"UTF8");
if (true) break;

case 14:
this.state = 88;
if ((_pays.ID).equals(parent.mostCurrent._pays_selectionne)) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_circuit = new b4a.ALFANO_6.trackalfano._circuit_();
_circuit.Initialize();
// A record runs from its own index offset to the end address chosen below.
_circuit.start_address = parent._calcul;
if (true) break;

case 17:
this.state = 22;
// The last record ends at the end of the file; any other ends at the offset read from the next
// index entry, (w+1)*3.
if (_w==parent._nombre_total_de_circuits_editees_db1-1) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
_circuit.end_address = (int) (parent._tampon.length-1);
 if (true) break;

case 21:
this.state = 22;
parent._reconstitution_3_byte((int) ((_w+1)*3));
_circuit.end_address = parent._calcul;
 if (true) break;

case 22:
this.state = 23;
parent._fichier_bin = new byte[(int) (_circuit.end_address-_circuit.start_address+1)];
;
if (true) break;

case 23:
//copy the header of the circuit record
this.state = 26;
step39 = 1;
// Copies 102 header bytes, start to start+101 inclusive; name, ID, distance and split count come
// from this copy, while coordinates are read from _tampon directly.
limit39 = (int) (_circuit.start_address+101);
_z = _circuit.start_address;
this.state = 93;
if (true) break;

case 25:
this.state = 94;
parent._fichier_bin[(int) (_z-_circuit.start_address)] = parent._tampon[_z];
 if (true) break;

case 26:
//name bytes below 10 are turned into ASCII digits
this.state = 33;
step42 = 1;
// Byte 50 holds the name length, and the name occupies bytes 0 to length-1; any name byte below 10
// becomes its digit character, so 3 becomes '3' (51).
limit42 = (int) (parent._fichier_bin[(int) (50)]-1);
_h = (int) (0) ;
this.state = 95;
if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 32;
if (parent._fichier_bin[_h]<10) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
parent._fichier_bin[_h] = (byte) (parent._fichier_bin[_h]+48);
 if (true) break;

case 32:
this.state = 96;
 if (true) break;

case 33:
this.state = 34;
_circuit.name = anywheresoftware.b4a.keywords.Common.BytesToString(parent._fichier_bin,(int) (0),parent._fichier_bin[(int) (50)],"UTF-8");
_numid = (int) (0);
// The ID is an unsigned 16-bit value with the high byte at 52 and the low byte at 51, each made
// unsigned by adding 256 when negative; _calcul briefly holds the high part. Bytes 1 and -12 (244)
// give 256+244 = 500.
_numid = parent._fichier_bin[(int) (52)];
if (true) break;

case 34:
this.state = 37;
if (_numid<0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
_numid = (int) (_numid+256);
 if (true) break;

case 37:
this.state = 38;
_numid = (int) (_numid*256);
parent._calcul = _numid;
_numid = parent._fichier_bin[(int) (51)];
if (true) break;

case 38:
this.state = 41;
if (_numid<0) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
_numid = (int) (_numid+256);
 if (true) break;

case 41:
this.state = 42;
_circuit.ID = BA.NumberToString(parent._calcul+_numid);
_calcul_b = (int) (0);
// Distance is decoded the same way from high byte 58 and low byte 57, kept as a string and later
// shown as metres or feet.
_calcul_b = parent._fichier_bin[(int) (58)];
if (true) break;

case 42:
this.state = 45;
if (_calcul_b<0) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
_calcul_b = (int) (_calcul_b+256);
 if (true) break;

case 45:
this.state = 46;
_calcul_b = (int) (_calcul_b*256);
parent._calcul = _calcul_b;
_calcul_b = parent._fichier_bin[(int) (57)];
if (true) break;

case 46:
this.state = 49;
if (_calcul_b<0) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
_calcul_b = (int) (_calcul_b+256);
 if (true) break;

case 49:
this.state = 50;
_circuit.distance = BA.NumberToString(parent._calcul+_calcul_b);
// Point 1 is a 32-bit value at record offsets 80 (latitude) and 84 (longitude) divided by one
// million, so 45123456 becomes 45.123456, rounded to float precision.
parent._reconstitution_4_byte((int) (_circuit.start_address+80));
_circuit.Lat1 = (float) (parent._calcul/1E06);
parent._reconstitution_4_byte((int) (_circuit.start_address+84));
_circuit.Lon1 = (float) (parent._calcul/1E06);
// Byte 59 is the number of split points; ligne is the row this circuit is about to occupy, counted
// from 0.
_circuit.nbre_de_champ = parent._fichier_bin[(int) (59)];
_circuit.ligne = _nbre_circuit_sur_ce_pays;
if (true) break;

case 50:
//further split points are offsets to the first one
this.state = 69;
// Points 2 to 6 are signed 16-bit deltas added to point 1, at offsets 90/92, 96/98, 102/104,
// 108/110 and 114/116; a delta of -1500 gives Lat1 - 0.0015. Each point is read only when the
// count reaches it, and a count above 6 reads no further points.
if (_circuit.nbre_de_champ>=2) { 
this.state = 52;
}if (true) break;

case 52:
this.state = 53;
parent._reconstitution_2_byte_signed((int) (_circuit.start_address+90));
_circuit.Lat2 = (float) (_circuit.Lat1+parent._calcul/1E06);
parent._reconstitution_2_byte_signed((int) (_circuit.start_address+92));
_circuit.Lon2 = (float) (_circuit.Lon1+parent._calcul/1E06);
 if (true) break;

case 53:
this.state = 68;
if (_circuit.nbre_de_champ>=3) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
parent._reconstitution_2_byte_signed((int) (_circuit.start_address+96));
_circuit.Lat3 = (float) (_circuit.Lat1+parent._calcul/1E06);
parent._reconstitution_2_byte_signed((int) (_circuit.start_address+98));
_circuit.Lon3 = (float) (_circuit.Lon1+parent._calcul/1E06);
 if (true) break;

case 56:
this.state = 67;
if (_circuit.nbre_de_champ>=4) { 
this.state = 58;
}if (true) break;

case 58:
this.state = 59;
parent._reconstitution_2_byte_signed((int) (_circuit.start_address+102));
_circuit.Lat4 = (float) (_circuit.Lat1+parent._calcul/1E06);
parent._reconstitution_2_byte_signed((int) (_circuit.start_address+104));
_circuit.Lon4 = (float) (_circuit.Lon1+parent._calcul/1E06);
 if (true) break;

case 59:
this.state = 66;
if (_circuit.nbre_de_champ>=5) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
parent._reconstitution_2_byte_signed((int) (_circuit.start_address+108));
_circuit.Lat5 = (float) (_circuit.Lat1+parent._calcul/1E06);
parent._reconstitution_2_byte_signed((int) (_circuit.start_address+110));
_circuit.Lon5 = (float) (_circuit.Lon1+parent._calcul/1E06);
 if (true) break;

case 62:
this.state = 65;
if (_circuit.nbre_de_champ>=6) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
parent._reconstitution_2_byte_signed((int) (_circuit.start_address+114));
_circuit.Lat6 = (float) (_circuit.Lat1+parent._calcul/1E06);
parent._reconstitution_2_byte_signed((int) (_circuit.start_address+116));
_circuit.Lon6 = (float) (_circuit.Lon1+parent._calcul/1E06);
 if (true) break;

case 65:
this.state = 66;
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 68;
 if (true) break;

case 68:
this.state = 69;
 if (true) break;

case 69:
this.state = 70;
// Five labels per row share event name circuit and the same _circuit_ tag, so any label in the row
// triggers _circuit_click for this circuit. Their order matters: a row's labels are later found at
// view indexes ligne*5 to ligne*5+4.
_lbl0 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl0.Initialize(parent.mostCurrent.activityBA,"circuit");
_lbl0.setTextSize((float) (14*parent.mostCurrent._main._scale));
_lbl0.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl0.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The number shown is 1-based, one more than ligne.
_lbl0.setText(BA.ObjectToCharSequence((_nbre_circuit_sur_ce_pays+1)));
_lbl0.setTag((Object)(_circuit));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(parent.mostCurrent.activityBA,"circuit");
_lbl1.setTextSize((float) (14*parent.mostCurrent._main._scale));
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl1.setText(BA.ObjectToCharSequence(_circuit.name));
_lbl1.setTag((Object)(_circuit));
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(parent.mostCurrent.activityBA,"circuit");
_lbl2.setTextSize((float) (14*parent.mostCurrent._main._scale));
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl2.setText(BA.ObjectToCharSequence(("ID "+_circuit.ID)));
_lbl2.setTag((Object)(_circuit));
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl3.Initialize(parent.mostCurrent.activityBA,"circuit");
_lbl3.setTextSize((float) (14*parent.mostCurrent._main._scale));
_lbl3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lbl3.setText(BA.ObjectToCharSequence("Partials : \t"+BA.NumberToString(_circuit.nbre_de_champ)));
_lbl3.setTag((Object)(_circuit));
_lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl4.Initialize(parent.mostCurrent.activityBA,"circuit");
_lbl4.setTextSize((float) (14*parent.mostCurrent._main._scale));
_lbl4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
if (true) break;

case 70:
this.state = 79;
// The distance label stays empty when the distance is 0.
if (Double.parseDouble(_circuit.distance)>0.0) { 
this.state = 72;
}if (true) break;

case 72:
this.state = 73;
if (true) break;

case 73:
this.state = 78;
// Unit_kmh_mph equal to 1 shows feet (metres times 3.2808399), so 1000 becomes 3281 f.; any other
// value shows metres without decimals.
if (parent.mostCurrent._main._configuration.Unit_kmh_mph==1) { 
this.state = 75;
}else {
this.state = 77;
}if (true) break;

case 75:
this.state = 78;
_lbl4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_circuit.distance)*3.2808399,(int) (0),(int) (0))+" f."));
 if (true) break;

case 77:
this.state = 78;
_lbl4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_circuit.distance),(int) (0),(int) (0))+" m"));
 if (true) break;

case 78:
this.state = 79;
 if (true) break;

case 79:
this.state = 80;
_lbl4.setTag((Object)(_circuit));
// The row top is the row count times 37 dip; the columns start at 0, 7%, 47%, 65% and 85% of the
// scroll view width.
parent.mostCurrent._pnl_track.AddView((android.view.View)(_lbl0.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),parent.mostCurrent.activityBA),(int) (_height*_nbre_circuit_sur_ce_pays),(int) (parent.mostCurrent._scrollviewtrack.getWidth()*0.07),_height);
parent.mostCurrent._pnl_track.AddView((android.view.View)(_lbl1.getObject()),(int) (parent.mostCurrent._scrollviewtrack.getWidth()*0.07),(int) (_height*_nbre_circuit_sur_ce_pays),(int) (parent.mostCurrent._scrollviewtrack.getWidth()*0.41),_height);
parent.mostCurrent._pnl_track.AddView((android.view.View)(_lbl2.getObject()),(int) (parent.mostCurrent._scrollviewtrack.getWidth()*0.47),(int) (_height*_nbre_circuit_sur_ce_pays),(int) (parent.mostCurrent._scrollviewtrack.getWidth()*0.21),_height);
parent.mostCurrent._pnl_track.AddView((android.view.View)(_lbl3.getObject()),(int) (parent.mostCurrent._scrollviewtrack.getWidth()*0.65),(int) (_height*_nbre_circuit_sur_ce_pays),(int) (parent.mostCurrent._scrollviewtrack.getWidth()*0.21),_height);
parent.mostCurrent._pnl_track.AddView((android.view.View)(_lbl4.getObject()),(int) (parent.mostCurrent._scrollviewtrack.getWidth()*0.85),(int) (_height*_nbre_circuit_sur_ce_pays),(int) (parent.mostCurrent._scrollviewtrack.getWidth()*0.16),_height);
_nbre_circuit_sur_ce_pays = (int) (_nbre_circuit_sur_ce_pays+1);
parent.mostCurrent._pnl_track.setHeight((int) (_nbre_circuit_sur_ce_pays*_height));
 if (true) break;

case 80:
this.state = 87;
// The count reaches 1 just after the first matching row is added, so only the country's first
// circuit is drawn and highlighted automatically.
if (_nbre_circuit_sur_ce_pays==1) { 
this.state = 82;
}if (true) break;

case 82:
//the first circuit of the country is shown and highlighted
this.state = 83;
parent._affichage_du_trace(_circuit);
if (true) break;

case 83:
this.state = 86;
step158 = 1;
limit158 = (int) (4);
_i = (int) (0) ;
this.state = 97;
if (true) break;

case 85:
this.state = 98;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(parent.mostCurrent.activityBA,"");
// That first row has ligne 0, so views 0-4 of the freshly cleared panel are highlighted and
// _ligne_precedant becomes 0, letting the next click reset them.
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(parent.mostCurrent._pnl_track.GetView((int) (_circuit.ligne*5+_i)).getObject()));
_lbl.setColor(-13312);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent._ligne_precedant = _circuit.ligne;
 if (true) break;

case 86:
this.state = 87;
// The scroll offset is the country's list index times _height, which is 37 dip in this sub.
parent.mostCurrent._scrollviewpays.ScrollToNow((int) (parent.mostCurrent._list_pays.IndexOf(parent.mostCurrent._pays_selectionne)*_height));
if (true) break;

case 87:
this.state = 88;
 if (true) break;

case 88:
this.state = 91;
 if (true) break;

case 89:
this.state = -1;
// Runs once after the loop: a toast with the number of circuits found, the scroll panel height
// matched to the rows, the country list shown again and the dialog hidden.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_nbre_circuit_sur_ce_pays)+" "+parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (183))),anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._scrollviewtrack.getPanel().setHeight(parent.mostCurrent._pnl_track.getHeight());
anywheresoftware.b4a.keywords.Common.LogImpl("671893242","Pret",0);
parent.mostCurrent._scrollviewpays.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 90:
this.state = 89;
if ((step16 > 0 && _w <= limit16) || (step16 < 0 && _w >= limit16)) this.state = 9;
if (true) break;

case 91:
this.state = 90;
_w = (int) ((_w + 0 + step16));
if (true) break;

case 92:
this.state = 13;
 if (true) break;

case 93:
this.state = 26;
if ((step39 > 0 && _z <= limit39) || (step39 < 0 && _z >= limit39)) this.state = 25;
if (true) break;

case 94:
this.state = 93;
_z = (int) ((_z + 0 + step39));
if (true) break;

case 95:
this.state = 33;
if ((step42 > 0 && _h <= limit42) || (step42 < 0 && _h >= limit42)) this.state = 28;
if (true) break;

case 96:
this.state = 95;
_h = (int) ((_h + 0 + step42));
if (true) break;

case 97:
this.state = 86;
if ((step158 > 0 && _i <= limit158) || (step158 < 0 && _i >= limit158)) this.state = 85;
if (true) break;

case 98:
this.state = 97;
_i = (int) ((_i + 0 + step158));
if (true) break;
}
}
}
}
public static String  _buttonaide_click() throws Exception{
// Shows an asynchronous message box whose text and title are looked up by number in _codedivers.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (453))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
/**
 * Opens the map for the circuit drawn last by assigning it to the googlemapearth module's _circuit
 * field before starting that activity; returns without action when the tag holds no circuit.
 */
public static String  _buttonearth_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
b4a.ALFANO_6.trackalfano._circuit_ _cir = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (!(_btn.getTag() instanceof b4a.ALFANO_6.trackalfano._circuit_)) { return "";};
_cir = new b4a.ALFANO_6.trackalfano._circuit_();
_cir.Initialize();
_cir = (b4a.ALFANO_6.trackalfano._circuit_)(_btn.getTag());
anywheresoftware.b4a.keywords.Common.LogImpl("672351753",BA.NumberToString(_cir.Lon1 /*float*/ ),0);
anywheresoftware.b4a.keywords.Common.LogImpl("672351754",BA.NumberToString(_cir.Lat1 /*float*/ ),0);
if (!mostCurrent._googlemapearth._circuit.IsInitialized) { 
mostCurrent._googlemapearth._circuit.Initialize();
 };
mostCurrent._googlemapearth._circuit = _cir;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._googlemapearth.getObject()));
return "";
}
public static String  _buttonretour_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Loads _tampon, sets the circuit count and adds each country code to _list_pays the first time it
 * appears in record order.
 */
public static String  _chargement_pays() throws Exception{
int _i = 0;
b4a.ALFANO_6.trackalfano._pays_ _pays = null;
int _position = 0;
mostCurrent._list_pays.Clear();
_tampon = _readfile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"track_total_compatible_v42.bin");
// number of circuits is stored at bytes 9998-9999
_nombre_total_de_circuits_editees_db1 = (int) ((_tampon[(int) (9999)]<0?_tampon[(int) (9999)]+256:_tampon[(int) (9999)])+_tampon[(int) (9998)]*256);
{
final int step3 = 1;
final int limit3 = (int) (_nombre_total_de_circuits_editees_db1-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_reconstitution_3_byte((int) (_i*3));
_position = _calcul;
_pays = new b4a.ALFANO_6.trackalfano._pays_();
_pays.Initialize();
_pays.ID /*String*/  = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter().StringFromBytes(new byte[]{_tampon[(int) (_position+65)],_tampon[(int) (_position+66)]},"UTF8");
// IndexOf == -1 keeps each code once, however many circuits share it.
if (mostCurrent._list_pays.IndexOf((Object)(_pays.ID /*String*/ ))==-1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("671630879",_pays.ID /*String*/ ,0);
mostCurrent._list_pays.Add((Object)(_pays.ID /*String*/ ));
 };
 }
};
return "";
}
/**
 * For each of the five columns, the previous row's label goes back to a transparent background and
 * white text (skipped while _ligne_precedant is -1), then the clicked row's label gets the
 * highlight colour and black text. Clicking the highlighted row again resets and rehighlights it
 * in the same pass, so it stays highlighted. The circuit is then drawn and remembered as the
 * previous row.
 */
public static String  _circuit_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
b4a.ALFANO_6.trackalfano._circuit_ _circuit_point = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl4 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_circuit_point = new b4a.ALFANO_6.trackalfano._circuit_();
_circuit_point.Initialize();
_circuit_point = (b4a.ALFANO_6.trackalfano._circuit_)(_lbl.getTag());
// each row holds 5 labels: reset the previous row, highlight the clicked one
{
final int step3 = 1;
final int limit3 = (int) (4);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_ligne_precedant!=-1) { 
_lbl4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl4.Initialize(mostCurrent.activityBA,"");
_lbl4 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._pnl_track.GetView((int) (_ligne_precedant*5+_i)).getObject()));
_lbl4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(mostCurrent._pnl_track.GetView((int) (_circuit_point.ligne /*int*/ *5+_i)).getObject()));
_lbl2.setColor(-13312);
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }
};
_affichage_du_trace(_circuit_point);
_ligne_precedant = _circuit_point.ligne /*int*/ ;
return "";
}
/**
 * Reads java.util.Locale.getDefault().getLanguage() through reflection, giving for example fr on a
 * French device.
 */
public static String  _getdefaultlanguage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_r.RunMethod("getLanguage"));
}
/**
 * Raised through the globals event before _activity_create on each creation; it gives every view
 * field a new empty wrapper and resets the selection state.
 */
public static String  _globals() throws Exception{
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_calcul = (int) (0);
mostCurrent._list_pays = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelchoixtrack = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_track = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_pays = new anywheresoftware.b4a.objects.PanelWrapper();
_ligne_precedant = (int) (0);
// -1: no row highlighted yet
_ligne_precedant = (int) (-1);
mostCurrent._pays_selectionne = "";
_nombre_total_de_circuits_editees_db1 = 0;
mostCurrent._panelchoixtrack = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcircuit = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewpays = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._scrollviewtrack = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// Empty arrays until _chargement_pays reads the asset.
_tampon = new byte[(int) (0)];
;
_fichier_bin = new byte[(int) (0)];
;
mostCurrent._buttonearth = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonaide = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labelflechebaspays = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehautpays = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Both labels of a country row carry its _pays_ tag; the code becomes the selection and the
 * circuit list is rescanned and redrawn.
 */
public static String  _pays_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
b4a.ALFANO_6.trackalfano._pays_ _pays = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_pays = new b4a.ALFANO_6.trackalfano._pays_();
_pays.Initialize();
_pays = (b4a.ALFANO_6.trackalfano._pays_)(_lbl.getTag());
mostCurrent._pays_selectionne = _pays.ID /*String*/ ;
_affichage_track_pays_choisi();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads the whole file into memory by copying its input stream into a byte-array output stream
 * that starts with capacity 400 and grows as needed.
 */
public static byte[]  _readfile(String _folder,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (400));
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in.setObject((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_folder,_filename).getObject()));
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
return _out.ToBytesArray();
}
// little-endian signed 16-bit value at _tampon[_index], result in _calcul
public static String  _reconstitution_2_byte_signed(int _index) throws Exception{
// Bytes -2 (254) at _index and -1 (255) at _index+1 give 255*256+254 = 65534, which is at least
// 32768, so the result is 65534-65536 = -2.
_calcul = (int) ((_tampon[(int) (_index+1)]<0?_tampon[(int) (_index+1)]+256:_tampon[(int) (_index+1)])*256);
_calcul = (int) ((_tampon[_index]<0?_tampon[_index]+256:_tampon[_index])+_calcul);
if (_calcul>=32768) { 
_calcul = (int) (_calcul-65536);};
return "";
}
// little-endian unsigned 24-bit value at _tampon[_index], result in _calcul
public static String  _reconstitution_3_byte(int _index) throws Exception{
// Each byte is made unsigned first; bytes 1, 0, 1 from low to high give 65536+0+1 = 65537.
_calcul = (int) ((_tampon[(int) (_index+2)]<0?_tampon[(int) (_index+2)]+256:_tampon[(int) (_index+2)])*65536);
_calcul = (int) ((_tampon[(int) (_index+1)]<0?_tampon[(int) (_index+1)]+256:_tampon[(int) (_index+1)])*256+_calcul);
_calcul = (int) ((_tampon[_index]<0?_tampon[_index]+256:_tampon[_index])+_calcul);
return "";
}
// little-endian 32-bit value at _tampon[_index], result in _calcul
public static String  _reconstitution_4_byte(int _index) throws Exception{
// Bytes 128, 135, 176, 2 from low to high (stored signed as -128, -121, -80, 2) give
// 2*16777216+176*65536+135*256+128 = 45123456, which the scan turns into 45.123456.
_calcul= (int) ((_tampon[(int) (_index+3)]<0?_tampon[(int) (_index+3)]+256:_tampon[(int) (_index+3)])*16777216);
_calcul= (int) ((_tampon[(int) (_index+2)]<0?_tampon[(int) (_index+2)]+256:_tampon[(int) (_index+2)])*65536+_calcul);
_calcul= (int) ((_tampon[(int) (_index+1)]<0?_tampon[(int) (_index+1)]+256:_tampon[(int) (_index+1)])*256+_calcul);
_calcul= (int) ((_tampon[_index]<0?_tampon[_index]+256:_tampon[_index])+_calcul);
return "";
}
/**
 * A country entry; only ID is set here, used as a label tag and as the new _pays_selectionne.
 */
public static class _pays_ {
public boolean IsInitialized;
public String ID;
public String code;
public String nom;
public String nom_drapeau;
public void Initialize() {
IsInitialized = true;
code = "";
ID = "";
nom = "";
nom_drapeau = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/**
 * One decoded record: its byte range in _tampon, its row index, name, ID and distance strings, the
 * split count and up to six points; fields the scan does not set keep the values from Initialize.
 */
public static class _circuit_ {
public boolean IsInitialized;
public String ID_pays_OLD_ALFANO;
public int ligne;
public int end_address;
public int start_address;
public String ID;
public String distance;
public String country;
public String name_file;
public String name;
public String code_circuit;
public int nbre_de_champ;
public int type_circuit;
public float Lat1;
public float Lat2;
public float Lat3;
public float Lat4;
public float Lat5;
public float Lat6;
public float Lon1;
public float Lon2;
public float Lon3;
public float Lon4;
public float Lon5;
public float Lon6;
public String Nord_sud;
public String Est_ouest;
/**
 * Sets IsInitialized, which _buttonearth_click checks on the map module's circuit before replacing
 * it.
 */
public void Initialize() {
IsInitialized = true;
ID_pays_OLD_ALFANO = "";
ligne = 0;
end_address = 0;
start_address = 0;
ID = "";
distance = "";
country = "";
name_file = "";
name = "";
code_circuit = "";
nbre_de_champ = 0;
type_circuit = 0;
Lat1 = 0f;
Lat2 = 0f;
Lat3 = 0f;
Lat4 = 0f;
Lat5 = 0f;
Lat6 = 0f;
Lon1 = 0f;
Lon2 = 0f;
Lon3 = 0f;
Lon4 = 0f;
Lon5 = 0f;
Lon6 = 0f;
Nord_sud = "";
Est_ouest = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
}
