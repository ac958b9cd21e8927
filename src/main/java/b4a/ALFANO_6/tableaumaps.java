/*
 * Builds and shows, in an Android activity, a scrollable table of per-sector figures for every
 * session chosen for analysis, and draws the lap's GPS trace beside it with the sector boundaries
 * marked. The lifecycle methods create a process-wide BA once and wait for the first layout pass.
 * Only then do they create the activity BA, run the globals and raise activity_create, which
 * reaches _activity_create. That method loads the sector boundaries from a CSV into the static
 * _distance_partiel array, builds a 14-column header, starts the resumable row builder and calls
 * _affichage_circuit to draw the track. The row builder and the track drawing both read the same
 * list of analysed sessions and the same boundary array, so the boundaries must be loaded before
 * either runs.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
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

/**
 * Only one instance is live at a time, in mostCurrent. The static fields are shared by every
 * instance in the process, while the view wrappers belong to an instance, and the static event
 * subs reach them through mostCurrent.
 */
public class tableaumaps extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. WaitForLayout
	 * and ResumeMessage stop when it is null or points to another instance.
	 */
	public static tableaumaps mostCurrent;
	/**
	 * Reset in every onCreate and set by WaitForLayout once the root layout has a non-zero width,
	 * so the rest of creation runs only once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised; it is passed as the
	 * FirstTime argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created on the first onCreate of the process and reused afterwards; a non-null value is how
	 * a later onCreate knows an earlier instance may still exist.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Stored in onPause when the activity is not finishing, so that a later onCreate can finish
     * the old instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * BA as paused.
     */
    public static boolean dontPause;
    /**
     * Looked up on the first key press and then cached; null means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Set to 14 in _activity_create; the header labels, each data row and the width of the scroll
 * panels all use this count.
 */
public static int _numberofcolumns = 0;
/**
 * Header row height in pixels, 50 dip converted at create time; data rows use their own height of
 * 25 dip.
 */
public static int _rowheight = 0;
/**
 * Column width in pixels (70 dip); column i starts at i times this width in both the header panel
 * and the data panel.
 */
public static int _columnwidthdefaut = 0;
/**
 * Index of the next free data row; the row builder advances it for each session row and each
 * spacer row, and uses it for each label's top.
 */
public static int _ligne_en_cours = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _tracecircuit_canvas = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
/**
 * Sector boundary distances: entries 0 to n-1 come from the CSV and entry n is the lap reference
 * distance, where n is _nombre_de_partial. _globals creates the array with 12 entries, so the CSV
 * may hold at most 11 rows.
 */
public static int[] _distance_partiel = null;
/**
 * Number of rows in the sector CSV, which is also the number of sectors shown, since sectors run
 * from 1 to this value.
 */
public static int _nombre_de_partial = 0;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltableentete = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltabledata = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _scrollviewtableaumaps = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _scrollviewentete = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltablemanager = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcircuit = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonaide = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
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
public b4a.ALFANO_6.trackalfano _trackalfano = null;
public b4a.ALFANO_6.version _version = null;
public b4a.ALFANO_6.visualdatav2generalsetup _visualdatav2generalsetup = null;

/**
 * Creates the process BA on first use, or else finishes any earlier instance. It then applies the
 * no-title and full-screen window settings before setContentView, as Android requires for
 * requestFeature, and defers the rest of creation until the layout has a size.
 */
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.tableaumaps");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (tableaumaps).");
                p.finish();
			}
		}
        // The BA stays marked as paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the shared activity BA, so no caller reaches the old instance's BA while the new
        // one does not exist yet.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when the starter helper returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes the layout params to the
	 * measured size and runs afterFirstLayout. It stops early if a previous run has already
	 * completed or if no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixel size into the layout params, so the root keeps those
			// dimensions from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation. It creates the activity BA, publishes it through a weak reference,
	 * runs the process globals and then the activity globals, and raises activity_create with
	 * isFirst. If this is still the current instance, it marks the BA as running and raises
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.tableaumaps");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so that ids for the newly loaded layout start from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity before the globals run, and the
        // activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.tableaumaps", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up before activity globals, so _globals and activity_create
        // already see them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (tableaumaps) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this activity or lead to a newer instance, so resume is
		// raised only if this is still the current one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tableaumaps) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection because the method does not exist below
        // API level 11.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Menu items are collected here before the menu exists, and are added to it in
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over menu creation. Otherwise each stored item is added with
	 * its icon and, on API 11 and above, placed in the action bar when addToBar is set. The method
	 * returns false when no items were stored, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the code defines activity_actionbarhomeclick;
            // reflection keeps this working on API levels that have no ActionBar class.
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
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
			            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
			        e.printStackTrace();
                }
            }
            // Each click raises the lower-cased event name plus _click, with the item title as the
            // sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
	return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar home item raises activity_actionbarhomeclick; any other item is left to the
    // framework and to the per-item click listeners.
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
/**
 * The event is raised only when the code defines activity_windowfocuschanged.
 */
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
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
    public static Class<?> getObject() {
		return tableaumaps.class;
	}
    /**
     * A hook may consume the key first. If activity_keypress exists, Back on API 18 and above is
     * handled on a later message and is always reported as consumed. Other keys are handled at
     * once and reach the framework only when the sub returns False.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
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
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or True result consumes the key. False passes it on, except for Back, where this
		 * method finishes the activity and still reports the key as handled.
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
    /**
     * Same pattern as onKeyDown for activity_keyup: a null or True result consumes the key, and
     * anything else goes to the framework.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (tableaumaps) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (tableaumaps) Pause event (activity is not paused). **");
        if (tableaumaps.mostCurrent != null)
            processBA.raiseEvent2(tableaumaps.mostCurrent._activity, true, "activity_pause", false, (activityBA != null) ? activityBA.activity.isFinishing(): false);		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that does not end the activity keeps a weak reference to it, so the next
        // onCreate can finish it.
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
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and drops the resume if another instance has become current since
     * it was posted.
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
            BA.LogInfo("** Activity (tableaumaps) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
		// The BA receives the full result first; the hook then gets only the request and result
		// codes, without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once for each permission, with granted set to true when the
     * result equals 0, which is PackageManager.PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Calls initializeProcessGlobals on the package's main class through reflection; any failure
     * is rethrown unchecked, which stops creation.
     */
    public static void initializeProcessGlobals() {
		 try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Shows a progress dialog, loads the layout and builds two scroll views, both placed 30% of the
 * screen width from the left of the table manager panel. One holds the header, 50 dip high; the
 * other holds the data and fills the space between the two arrow labels. It then reads the sector
 * boundaries, builds the header labels, starts the row builder and draws the track. The row
 * builder hides the dialog when it reaches its end.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))));
mostCurrent._activity.LoadLayout("LayoutTableauMaps",mostCurrent.activityBA);
mostCurrent._labeltitre.setTextSize((float) (main._scale*20f));
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (398))));
_rowheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
mostCurrent._scrollviewentete.Initialize(mostCurrent.activityBA,(int) (0),(int) (0),"ScrollViewTableauMaps");
mostCurrent._paneltableentete.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
// The inner panels start 900% of the screen width wide and 100% of its height high; the row
// builder later resizes the scroll panels to the real size of the table.
mostCurrent._scrollviewentete.getPanel().AddView((android.view.View)(mostCurrent._paneltableentete.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (900),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._paneltablemanager.AddView((android.view.View)(mostCurrent._scrollviewentete.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (0),(int) (mostCurrent._paneltablemanager.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._scrollviewtableaumaps.Initialize(mostCurrent.activityBA,(int) (0),(int) (0),"ScrollViewTableauMaps");
mostCurrent._paneltabledata.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
mostCurrent._scrollviewtableaumaps.getPanel().AddView((android.view.View)(mostCurrent._paneltabledata.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (900),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The data view spans from the bottom of the up arrow to the top of the down arrow; for example,
// an up arrow at 40 px that is 30 px high and a down arrow at 600 px give a top of 70 and a height
// of 530.
mostCurrent._paneltablemanager.AddView((android.view.View)(mostCurrent._scrollviewtableaumaps.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (mostCurrent._labelflechehaut.getTop()+mostCurrent._labelflechehaut.getHeight()),(int) (mostCurrent._paneltablemanager.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)),(int) (mostCurrent._labelflechebas.getTop()-(mostCurrent._labelflechehaut.getTop()+mostCurrent._labelflechehaut.getHeight())));
mostCurrent._paneltableentete.setHeight(_rowheight);
anywheresoftware.b4a.objects.collections.List _new_partiel_liste = null;
_new_partiel_liste = new anywheresoftware.b4a.objects.collections.List();
_new_partiel_liste.Initialize();
String _f_partiel = "";
// Reads the CSV named by maps._namemaps from the app's default external folder for maps2020; every
// row needs the boundary distance in its second field.
_f_partiel = mostCurrent._rp.GetSafeDirDefaultExternal("maps2020");
_new_partiel_liste = anywheresoftware.b4a.objects.StringUtils.LoadCSV(_f_partiel,maps._namemaps,BA.ObjectToChar(","));
_nombre_de_partial = _new_partiel_liste.getSize();
// The slot after the CSV rows gets the lap reference distance, which closes the last sector; with
// 3 rows, entries 0 to 2 come from the file and entry 3 is the lap distance.
_distance_partiel[_nombre_de_partial] = (int) (calcul_session_et_graphe._distance_de_reference_du_tour);
int _i = 0;
String[] _split_line = null;
{
final int step6 = 1;
final int limit6 = (int) (_nombre_de_partial-1);
_i = (int) (0) ;
// The second field of each row is parsed as a double and truncated, so 123.9 becomes 123.
for (;(step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ;_i = ((int)(0 + _i + step6))  ) {
_split_line = new String[(int) (0)];
java.util.Arrays.fill(_split_line,"");
_split_line = (String[])(_new_partiel_liste.Get(_i));
_distance_partiel[_i] = (int) (Double.parseDouble(_split_line[(int) (1)]));
 }
};
// Columns 0 to 3 get translated titles from codedivers, and columns 4 to 13 get fixed English
// titles for the minimum and maximum of RPM, GPS speed, sensor speed, T1 and T2. The row builder
// fills its cells in the same order.
_numberofcolumns = (int) (14);
_columnwidthdefaut = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
String[] _titre = null;
_titre = new String[_numberofcolumns];
java.util.Arrays.fill(_titre,"");
_titre[(int) (0)] = mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (467));
_titre[(int) (1)] = mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (468));
_titre[(int) (2)] = mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (469));
_titre[(int) (3)] = mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (470));
_titre[(int) (4)] = "Min RPM";
_titre[(int) (5)] = "Max RPM";
_titre[(int) (6)] = "Min Sp. GPS";
_titre[(int) (7)] = "Max sp. GPS";
_titre[(int) (8)] = "Min Sp. sen.";
_titre[(int) (9)] = "Max Sp. sen.";
_titre[(int) (10)] = "Min T1";
_titre[(int) (11)] = "Max T1";
_titre[(int) (12)] = "Min T2";
_titre[(int) (13)] = "Max T2";
{
final int step21 = 1;
final int limit21 = (int) (_numberofcolumns-1);
_i = (int) (0) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))  ) {
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"cell");
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_label1.setTextSize((float) (main._scale*16f));
_label1.setText(BA.ObjectToCharSequence(_titre[_i]));
// Label i is placed at x = i times the column width; with 70 dip columns, column 3 starts at 210
// dip.
mostCurrent._paneltableentete.AddView((android.view.View)(_label1.getObject()),(int) (_columnwidthdefaut*_i),(int) (0),_columnwidthdefaut,_rowheight);
 }
};
// The row builder runs only until its first Sleep(0) and then returns, so the track is drawn while
// the table is still being filled on later messages.
_creation_tableaumaps();
_affichage_circuit();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Draws the current lap of the first analysed session onto the circuit panel. It finds the
 * latitude and longitude ranges of the lap samples, scales both axes by one factor into a square
 * box, and draws each segment from one sample to the next in yellow. A red dot marks the first
 * sample, and blue dots mark the samples whose index equals a sector boundary.
 */
public static String  _affichage_circuit() throws Exception{
b4a.ALFANO_6.choixsession._lap_ _lap = null;
b4a.ALFANO_6.choixsession._session_ _session = null;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(b4a.ALFANO_6.choixsession._list_des_sessions_for_analyse.Get((int) (0)));
_lap = new b4a.ALFANO_6.choixsession._lap_();
_lap.Initialize();
// lap_en_cours counts from 1, hence the minus one when reading the list.
_lap = (b4a.ALFANO_6.choixsession._lap_)(_session.liste_des_tours_totals.Get((int) (_session.lap_en_cours-1)));
mostCurrent._tracecircuit_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._tracecircuit_canvas.Initialize((android.view.View)(mostCurrent._panelcircuit.getObject()));
mostCurrent._tracecircuit_canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
float _size_max_en_largeur = 0f;
float _size_max_en_hauteur = 0f;
// The box is at most 30% of the screen width across, the same offset at which the table scroll
// views begin.
_size_max_en_largeur = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_size_max_en_hauteur = mostCurrent._paneltablemanager.getHeight();
float _ratio = 0f;
// both drawing extents take the smaller of the two sizes
if (_size_max_en_largeur<_size_max_en_hauteur) { 
_ratio = _size_max_en_largeur;
_size_max_en_hauteur = _size_max_en_largeur;
 }else {
_ratio = _size_max_en_hauteur;
 };
int[] _x = null;
// Both arrays are sized to the largest sample count, so a lap must have fewer samples than
// _taille_max_echantillon.
_x = new int[calcul_session_et_graphe._taille_max_echantillon];
int[] _y = null;
_y = new int[calcul_session_et_graphe._taille_max_echantillon];
int _nbr_item_canal = 0;
// Entry 0 of the sample list is the title row, so the samples run from 1 to size-1.
_nbr_item_canal = _lap.echantillon_du_tour_distance.getSize()-1;
int _max_importance_degree_lat = 0;
int _min_importance_degree_lat = 0;
int _max_importance_degree_long = 0;
int _min_importance_degree_long = 0;
// Each maximum starts at minus one billion and each minimum at plus one billion, so the first
// sample sets all four.
_max_importance_degree_lat = (int) (-1000000000);
_min_importance_degree_lat = (int) (1000000000);
_max_importance_degree_long = (int) (-1000000000);
_min_importance_degree_long = (int) (1000000000);
String[] _split_line = null;
int _i = 0;
{
final int step46 = 1;
final int limit46 = _nbr_item_canal;
_i = (int) (1) ;
for (;(step46 > 0 && _i <= limit46) || (step46 < 0 && _i >= limit46) ;_i = ((int)(0 + _i + step46))  ) {
_split_line = new String[(int) (0)];
java.util.Arrays.fill(_split_line,"");
_split_line = (String[])(_lap.echantillon_du_tour_distance.Get(_i));
// _x holds the latitude channel and _y the longitude channel; each value is parsed as a double and
// truncated to int.
_x[_i] = (int) (Double.parseDouble(_split_line[_session.canallatitude]));
_max_importance_degree_lat = (int) (anywheresoftware.b4a.keywords.Common.Max(_x[_i],_max_importance_degree_lat));
_min_importance_degree_lat = (int) (anywheresoftware.b4a.keywords.Common.Min(_x[_i],_min_importance_degree_lat));
_y[_i] = (int) (Double.parseDouble(_split_line[_session.canallongitude]));
_max_importance_degree_long = (int) (anywheresoftware.b4a.keywords.Common.Max(_y[_i],_max_importance_degree_long));
_min_importance_degree_long = (int) (anywheresoftware.b4a.keywords.Common.Min(_y[_i],_min_importance_degree_long));
 }
};
float _ratiox = 0f;
float _ratioy = 0f;
// Each scale is the available extent, less a 3% margin, divided by the coordinate span; for
// example, 300 px less 30 px over a span of 1350 gives 0.2 px per unit.
_ratiox = (float) ((double) (_ratio-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA))/(_max_importance_degree_long-_min_importance_degree_long));
_ratioy = (float) ((double) (_size_max_en_hauteur-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA))/(_max_importance_degree_lat-_min_importance_degree_lat));
// use one scale for both axes and centre the track along the axis with room to spare
if (_ratioy<=_ratiox) { 
// Example: with ratiox 2, ratioy 1 and a longitude span of 100, the longitude minimum moves down
// by (2-1)*100/2/1 = 50, so the track, now 100 px wide, sits centred in the 200 px that the larger
// scale would have used.
_min_importance_degree_long = (int) (_min_importance_degree_long-(_ratiox-_ratioy)*(_max_importance_degree_long-_min_importance_degree_long)/2.0/_ratioy);
_ratiox = _ratioy;
 }else {
_min_importance_degree_lat = (int) (_min_importance_degree_lat-(_ratioy-_ratiox)*(_max_importance_degree_lat-_min_importance_degree_lat)/2.0/_ratiox);
_ratioy = _ratiox;
 };
// Segments run to size-2 so that sample i+1 always exists.
_nbr_item_canal = _lap.echantillon_du_tour_distance.getSize()-2;
int _xlong1 = 0;
int _ylat1 = 0;
int _xlong2 = 0;
int _ylat2 = 0;
{
final int step68 = 1;
final int limit68 = _nbr_item_canal;
_i = (int) (1) ;
for (;(step68 > 0 && _i <= limit68) || (step68 < 0 && _i >= limit68) ;_i = ((int)(0 + _i + step68))  ) {
// Longitude always maps to x and latitude to y. Orientation 0 flips y so that larger latitudes
// appear higher; 1 does the same and also mirrors x within the box; 2 leaves y unflipped; any
// other value mirrors x and leaves y unflipped. Every case keeps a margin of 2%.
if (main._configuration.orientation==0) { 
_xlong1 = (int) ((_y[_i]-_min_importance_degree_long)*_ratiox+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_ylat1 = (int) (_size_max_en_hauteur-(_x[_i]-_min_importance_degree_lat)*_ratioy-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_xlong2 = (int) ((_y[_i+1]-_min_importance_degree_long)*_ratiox+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_ylat2 = (int) (_size_max_en_hauteur-(_x[_i+1]-_min_importance_degree_lat)*_ratioy-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(main._configuration.orientation==1) { 
_xlong1 = (int) (_ratio-(_y[_i]-_min_importance_degree_long)*_ratiox-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_ylat1 = (int) (_size_max_en_hauteur-(_x[_i]-_min_importance_degree_lat)*_ratioy-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_xlong2 = (int) (_ratio-(_y[_i+1]-_min_importance_degree_long)*_ratiox-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_ylat2 = (int) (_size_max_en_hauteur-(_x[_i+1]-_min_importance_degree_lat)*_ratioy-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(main._configuration.orientation==2) { 
_xlong1 = (int) ((_y[_i]-_min_importance_degree_long)*_ratiox+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_ylat1 = (int) ((_x[_i]-_min_importance_degree_lat)*_ratioy+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_xlong2 = (int) ((_y[_i+1]-_min_importance_degree_long)*_ratiox+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_ylat2 = (int) ((_x[_i+1]-_min_importance_degree_lat)*_ratioy+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else {
_xlong1 = (int) (_ratio-(_y[_i]-_min_importance_degree_long)*_ratiox-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_ylat1 = (int) ((_x[_i]-_min_importance_degree_lat)*_ratioy+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_xlong2 = (int) (_ratio-(_y[_i+1]-_min_importance_degree_long)*_ratiox-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_ylat2 = (int) ((_x[_i+1]-_min_importance_degree_lat)*_ratioy+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
mostCurrent._tracecircuit_canvas.DrawLine(_xlong1,_ylat1,_xlong2,_ylat2,anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// The start of the first segment gets a red marker. Every other start is compared with boundaries
// 1 to n, and an exact index match gets a blue marker.
if (_i==1) { 
mostCurrent._tracecircuit_canvas.DrawCircle(_xlong1,_ylat1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 }else {
int _j = 0;
{
final int step79 = 1;
final int limit79 = _nombre_de_partial;
_j = (int) (1) ;
for (;(step79 > 0 && _j <= limit79) || (step79 < 0 && _j >= limit79) ;_j = ((int)(0 + _j + step79))  ) {
if (_i==_distance_partiel[_j]) { 
mostCurrent._tracecircuit_canvas.DrawCircle(_xlong1,_ylat1,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 };
 }
};
 };
 }
};
return "";
}
/**
 * Shows a help message with translated text and title; no answer is awaited.
 */
public static String  _buttonaide_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (466))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
public static String  _buttonretour_click() throws Exception{
// Closing the activity means the next visit to this screen runs onCreate again and rebuilds the
// whole table.
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the row builder; it runs synchronously until its first Sleep and continues on later
 * messages.
 */
public static void  _creation_tableaumaps() throws Exception{
ResumableSub_creation_tableauMaps rsub = new ResumableSub_creation_tableauMaps(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the table builder. Each case sets the next state and breaks back into the
 * while loop, while Sleep(0) returns out of resume and the framework calls resume again at the
 * saved state; the locals are fields so that they survive those pauses. Phase one reduces each
 * session's current lap to per-sector minimum, maximum, distance and time. Phase two writes one
 * row per session for each sector, followed by a blank row.
 */
public static class ResumableSub_creation_tableauMaps extends BA.ResumableSub {
/**
 * The builder is created with null, so every parent. access here reads a static field, which Java
 * resolves without dereferencing parent.
 */
public ResumableSub_creation_tableauMaps(b4a.ALFANO_6.tableaumaps parent) {
this.parent = parent;
}
b4a.ALFANO_6.tableaumaps parent;
anywheresoftware.b4a.objects.collections.List _liste_session = null;
int _num = 0;
b4a.ALFANO_6.choixsession._session_ _session = null;
b4a.ALFANO_6.choixsession._lap_ _lap = null;
int _canal_rpm = 0;
int _canal_speedgps = 0;
int _canal_t1 = 0;
int _canal_t2 = 0;
int _canal_speedaimant = 0;
String[] _titre = null;
int _index = 0;
int _champs_en_cours = 0;
b4a.ALFANO_6.tableaumaps._session_10_partiel_virtuel_ _session_10_partiel_virtuel = null;
int _i = 0;
String[] _line = null;
b4a.ALFANO_6.tableaumaps._session_10_partiel_virtuel_ _session_reference_virtuel = null;
b4a.ALFANO_6.tableaumaps._partiel_virtuel_ _partiel_virtuel = null;
int _h = 0;
anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
int _calcul = 0;
int _minute = 0;
int _seconde = 0;
int _centieme = 0;
b4a.ALFANO_6.tableaumaps._partiel_virtuel_ _partiel_reference_virtuel = null;
anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
/**
 * Step and limit of each For loop, kept as fields so that a loop can continue after a Sleep.
 */
int step5;
int limit5;
int step20;
int limit20;
int step37;
int limit37;
int step91;
int limit91;
int step96;
int limit96;
int step103;
int limit103;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// Resets the row counter and sets the data panel height to zero before any row is added.
state = 1;
_liste_session = new anywheresoftware.b4a.objects.collections.List();
_liste_session.Initialize();
_ligne_en_cours = 0;
parent.mostCurrent._paneltabledata.setHeight((int) (0));
if (true) break;

case 1:
state = 28;
step5 = 1;
// Loops over every analysed session; the loop test is in state 140 and the increment in state 141.
limit5 = (int) (parent.mostCurrent._choixsession._list_des_sessions_for_analyse.getSize()-1);
_num = (int) (0) ;
this.state = 140;
if (true) break;

case 3:
this.state = 4;
// Sleep(0) hands control back to the message loop once per session, so pending UI messages can run
// between sessions.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 142;
return;
case 142:
this.state = 4;
;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(parent.mostCurrent._choixsession._list_des_sessions_for_analyse.Get(_num));
_lap = new b4a.ALFANO_6.choixsession._lap_();
_lap = (b4a.ALFANO_6.choixsession._lap_)(_session.liste_des_tours_totals.Get((int) (_session.lap_en_cours-1)));
// Writes the lap time at the final boundary of this session's time curve, which is indexed by
// distance, so the last sector ends at the full lap time.
parent.mostCurrent._courbe._canal_time[_num].echantillon_graphe[parent._distance_partiel[parent._nombre_de_partial]] = (float) (_lap.temps_du_tour);
_canal_rpm = (int) (0);
_canal_speedgps = (int) (0);
_canal_t1 = (int) (0);
_canal_t2 = (int) (0);
_canal_speedaimant = (int) (0);
// Sample row 0 holds the channel titles. The search starts at index 1, and a channel that is not
// found keeps index 0, so its figures come from the first column.
_titre = new String[(int) (0)];
java.util.Arrays.fill(_titre,"");
_titre = (String[])(_lap.echantillon_du_tour_distance.Get((int) (0)));
if (true) break;

case 4:
state = 19;
step20 = 1;
limit20 = (int) (_titre.length-1);
_index = (int) (1) ;
this.state = 143;
if (true) break;

case 6:
this.state = 7;

case 7:
this.state = 18;
if ((_titre[_index]).equals("RPM")) { 
this.state = 9;
;}
else {
if ((_titre[_index]).equals("Speed GPS")) { 
this.state = 11;
;}
else {
if ((_titre[_index]).equals("T1")) { 
this.state = 13;
;}
else {
if ((_titre[_index]).equals("T2")) { 
this.state = 15;
;}
else {
// Either sensor speed title selects the same column; if both titles appear, the later one wins.
if ((_titre[_index]).equals("Speed aimant 1") || (_titre[_index]).equals("Speed rear")) { 
this.state = 17;
;}}}}}
if (true) break;

case 9:
this.state = 18;
_canal_rpm = _index;
 if (true) break;

case 11:
this.state = 18;
_canal_speedgps = _index;
 if (true) break;

case 13:
this.state = 18;
_canal_t1 = _index;
 if (true) break;

case 15:
this.state = 18;
_canal_t2 = _index;
 if (true) break;

case 17:
this.state = 18;
_canal_speedaimant = _index;
 if (true) break;

case 18:
this.state = 144;
;
 if (true) break;

case 143:
this.state = 19;
if ((step20 > 0 && _index <= limit20) || (step20 < 0 && _index >= limit20)) this.state = 6;
if (true) break;

case 144:
this.state = 143;
_index = _index + 0 + step20 ;
 if (true) break;

case 19:
this.state = 20;
_champs_en_cours = (int) (0);
_champs_en_cours = (int) (0);
_session_10_partiel_virtuel = new b4a.ALFANO_6.tableaumaps._session_10_partiel_virtuel_();
_session_10_partiel_virtuel.Initialize();
if (true) break;

case 20:
this.state = 27;
step37 = 1;
// Walks samples 1 to size-2, the same range the track drawing uses.
limit37 = (int) (_lap.echantillon_du_tour_distance.getSize()-2);
_i = (int) (1) ;
this.state = 145;
if (true) break;

case 22:
this.state = 23;
if (true) break;

case 23:
this.state = 26;
// Sample 1 opens sector 1, and each later sample equal to the current sector's end boundary opens
// the next sector, up to sector n. Example with boundaries 0, 400 and 900 and a lap distance of
// 1200: samples 1 to 399 go to sector 1, 400 to 899 to sector 2, and 900 onward to sector 3.
if ((_i==parent._distance_partiel[_champs_en_cours] && _champs_en_cours<parent._nombre_de_partial) || _i==1) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
_champs_en_cours = (int) (_champs_en_cours+1);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].Initialize();
// Minimums start at 999999999 so that the first sample replaces them; maximums start at 0.
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].rpm_min = (int) (999999999);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_gps_min = (int) (999999999);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_sens_min = (int) (999999999);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T1_min = (int) (999999999);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T2_min = (int) (999999999);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].rpm_max = (int) (0);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_gps_max = (int) (0);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_sens_max = (int) (0);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T1_max = (int) (0);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T2_max = (int) (0);
// Distance is the gap between this sector's two boundaries, and time is the difference of the time
// curve at those boundaries; for example, boundaries at 400 and 900 give a distance of 500.
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].distance = (int) (parent._distance_partiel[_champs_en_cours]-parent._distance_partiel[_champs_en_cours-1]);
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].time_sector = (int) (parent.mostCurrent._courbe._canal_time[_num].echantillon_graphe[parent._distance_partiel[_champs_en_cours]]-parent.mostCurrent._courbe._canal_time[_num].echantillon_graphe[parent._distance_partiel[_champs_en_cours-1]]);
 if (true) break;

case 26:
this.state = 146;
;
_line = new String[(int) (0)];
java.util.Arrays.fill(_line,"");
_line = (String[])(_lap.echantillon_du_tour_distance.Get(_i));
// Each reading is parsed as a double and compared, and the result is truncated to int.
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].rpm_max = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_line[_canal_rpm]),_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].rpm_max));
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].rpm_min = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_line[_canal_rpm]),_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].rpm_min));
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_gps_max = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_line[_canal_speedgps]),_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_gps_max));
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_gps_min = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_line[_canal_speedgps]),_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_gps_min));
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_sens_max = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_line[_canal_speedaimant]),_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_sens_max));
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_sens_min = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_line[_canal_speedaimant]),_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].speed_sens_min));
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T1_max = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_line[_canal_t1]),_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T1_max));
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T1_min = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_line[_canal_t1]),_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T1_min));
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T2_max = (int) (anywheresoftware.b4a.keywords.Common.Max(Double.parseDouble(_line[_canal_t2]),_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T2_max));
_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T2_min = (int) (anywheresoftware.b4a.keywords.Common.Min(Double.parseDouble(_line[_canal_t2]),_session_10_partiel_virtuel.partiel_virtuel[_champs_en_cours].T2_min));
if (true) break;

case 146:
this.state = 145;
_i = _i + 0 + step37 ;
if (true) break;

case 145:
this.state = 27;
if ((step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37)) this.state = 22;
if (true) break;

case 27:
this.state = 141;
// The session colour is stored with its sector data, so all of that session's rows are drawn in
// this colour.
_session_10_partiel_virtuel.couleur = _session.couleur;
_liste_session.Add(_session_10_partiel_virtuel);
 if (true) break;

case 141:
this.state = 140;
_num = _num + 0 + step5 ;
if (true) break;

case 28:
this.state = 139;
step91 = 1;
// Phase two: for each sector from 1 to n, one row per session followed by a spacer row.
limit91 = _nombre_de_partial;
_index = (int) (1) ;
this.state = 147;
if (true) break;

case 30:
this.state = 31;
if (true) break;

case 31:
this.state = 138;
step96 = 1;
limit96 = (int) (_liste_session.getSize()-1);
_num = (int) (0) ;
this.state = 149;
if (true) break;

case 33:
this.state = 34;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 151;
return;
case 151:
this.state = 34;
;
if (true) break;

case 34:
this.state = 37;
// Session 0 is the reference that every later session is compared with in the gap column.
if (_num==0) { 
this.state = 36;
}if (true) break;

case 36:
this.state = 37;
_session_reference_virtuel = new b4a.ALFANO_6.tableaumaps._session_10_partiel_virtuel_();
_session_reference_virtuel.Initialize();
_session_reference_virtuel = (b4a.ALFANO_6.tableaumaps._session_10_partiel_virtuel_)(_liste_session.Get((int) (0)));
 if (true) break;

case 37:
this.state = 38;
_session_10_partiel_virtuel = new b4a.ALFANO_6.tableaumaps._session_10_partiel_virtuel_();
_session_10_partiel_virtuel.Initialize();
_session_10_partiel_virtuel = (b4a.ALFANO_6.tableaumaps._session_10_partiel_virtuel_)(_liste_session.Get(_num));
_partiel_virtuel = new b4a.ALFANO_6.tableaumaps._partiel_virtuel_();
_partiel_virtuel.Initialize();
_partiel_virtuel = _session_10_partiel_virtuel.partiel_virtuel[_index];
_h = (int) (0);
// Data rows are 25 dip high, half the header height.
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25));
if (true) break;

case 38:
this.state = 137;
step103 = 1;
limit103 = (int) (parent._numberofcolumns-1);
_i = (int) (0) ;
this.state = 152;
if (true) break;

case 40:
this.state = 41;
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label1.Initialize(mostCurrent.activityBA,"");
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL));
_label1.setTextSize((float) (main._scale*16f));
_label1.setTextColor(_session_10_partiel_virtuel.couleur);
if (true) break;

case 41:
this.state = 136;
if (_i==0) { 
this.state = 43;
}else if(_i==1) { 
this.state = 45;
}else if(_i==2) { 
this.state = 53;
}else if(_i==3) { 
this.state = 55;
}else if(_i==4) { 
this.state = 69;
}else if(_i==5) { 
this.state = 71;
}else if(_i==6) { 
this.state = 73;
}else if(_i==7) { 
this.state = 81;
}else if(_i==8) { 
this.state = 89;
}else if(_i==9) { 
this.state = 97;
}else if(_i==10) { 
this.state = 105;
}else if(_i==11) { 
this.state = 113;
}else if(_i==12) { 
this.state = 121;
}else if(_i==13) { 
this.state = 129;
}if (true) break;

case 43:
this.state = 136;
// Column 0 shows the sector number.
_label1.setText(BA.ObjectToCharSequence(_index));
 if (true) break;

case 45:
this.state = 46;
if (true) break;

case 46:
this.state = 51;
if (main._configuration.Unit_kmh_mph==1) { 
this.state = 48;
}else {
this.state = 50;
}if (true) break;

case 48:
this.state = 51;
// With the imperial setting, metres are converted to feet by 3.2808399 and shown with two
// decimals; otherwise the value is shown as whole metres.
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_partiel_virtuel.distance*3.2808399,(int) (0),(int) (2))+" f"));
 if (true) break;

case 50:
this.state = 51;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_partiel_virtuel.distance,(int) (0),(int) (0))+" m"));
 if (true) break;

case 51:
this.state = 136;
;
 if (true) break;

case 53:
this.state = 136;
_calcul = (int) (0);
_minute = (int) (0);
_seconde = (int) (0);
_centieme = (int) (0);
// time_sector is in hundredths of a second: 7345 gives 45 hundredths, 1 minute and 13 seconds,
// shown as 1'13''45.
_calcul = _partiel_virtuel.time_sector;
_centieme = (int) (_calcul%100);
_minute = (int) (_calcul/6000.0);
_seconde = (int) (_calcul-_minute*6000);
_seconde = (int) (_seconde/100.0);
_label1.setText(BA.ObjectToCharSequence(BA.NumberToString(_minute)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconde,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_centieme,(int) (2),(int) (1))));
 if (true) break;

case 55:
this.state = 56;
if (true) break;

case 56:
this.state = 67;
// The first session has no gap to itself, so its gap cell stays empty.
if (_num>0) { 
this.state = 58;
}else {
this.state = 66;
}if (true) break;

case 58:
this.state = 59;
_partiel_reference_virtuel = new b4a.ALFANO_6.tableaumaps._partiel_virtuel_();
_partiel_reference_virtuel.Initialize();
_partiel_reference_virtuel = _session_reference_virtuel.partiel_virtuel[_index];
_calcul = (int) (0);
_minute = (int) (0);
_seconde = (int) (0);
_centieme = (int) (0);
// The gap is the absolute difference of the two sector times in hundredths, shown with a sign as
// seconds and hundredths.
_calcul = (int) (anywheresoftware.b4a.keywords.Common.Abs(_partiel_virtuel.time_sector-_partiel_reference_virtuel.time_sector));
_centieme = (int) (_calcul%100);
_minute = (int) (_calcul/6000.0);
_seconde = (int) (_calcul-_minute*6000);
_seconde = (int) (_seconde/100.0);
 if (true) break;

case 59:
this.state = 64;
// A sector slower than the reference gets +, an equal or faster one gets -; for example, 1520
// against 1490 shows + 00''30.
if (_partiel_virtuel.time_sector>_partiel_reference_virtuel.time_sector) { 
this.state = 61;
}else {
this.state = 63;
}if (true) break;

case 61:
this.state = 64;
_label1.setText(BA.ObjectToCharSequence("+ "+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconde,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_centieme,(int) (2),(int) (1))));
 if (true) break;

case 63:
this.state = 64;
_label1.setText(BA.ObjectToCharSequence("- "+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconde,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_centieme,(int) (2),(int) (1))));
 if (true) break;

case 64:
this.state = 67;
;
 if (true) break;

case 66:
this.state = 67;
 if (true) break;

case 67:
this.state = 136;
;
if (true) break;

case 69:
this.state = 136;
_label1.setText(BA.ObjectToCharSequence(_partiel_virtuel.rpm_min));
 if (true) break;

case 71:
this.state = 136;
_label1.setText(BA.ObjectToCharSequence(_partiel_virtuel.rpm_max));
 if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 79;
if (main._configuration.Unit_kmh_mph==1) { 
this.state = 76;
}else {
this.state = 78;
}if (true) break;

case 76:
this.state = 79;
// Speeds are stored in tenths, as the other branch divides by 10; this branch multiplies by
// 1000/16093, which divides the tenths by 16.093, so 1200 becomes 74.6.
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_partiel_virtuel.speed_gps_min*1000/(double)16093,(int) (0),(int) (1))));
 if (true) break;

case 78:
this.state = 79;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((_partiel_virtuel.speed_gps_min/10.0),(int) (0),(int) (1))));
 if (true) break;

case 79:
this.state = 136;
;
 if (true) break;

case 81:
this.state = 82;
if (true) break;

case 82:
this.state = 87;
if (main._configuration.Unit_kmh_mph==1) { 
this.state = 84;
}else {
this.state = 86;
}if (true) break;

case 84:
this.state = 87;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_partiel_virtuel.speed_gps_max*1000/(double)16093,(int) (0),(int) (1))));
 if (true) break;

case 86:
this.state = 87;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((_partiel_virtuel.speed_gps_max/10.0),(int) (0),(int) (1))));
 if (true) break;

case 87:
this.state = 136;
;
 if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 95;
if (main._configuration.Unit_kmh_mph==1) { 
this.state = 92;
}else {
this.state = 94;
}if (true) break;

case 92:
this.state = 95;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_partiel_virtuel.speed_sens_min*1000/(double)16093,(int) (0),(int) (1))));
 if (true) break;

case 94:
this.state = 95;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((_partiel_virtuel.speed_sens_min/10.0),(int) (0),(int) (1))));
 if (true) break;

case 95:
this.state = 136;
;
 if (true) break;

case 97:
this.state = 98;
if (true) break;

case 98:
this.state = 103;
if (main._configuration.Unit_kmh_mph==1) { 
this.state = 100;
}else {
this.state = 102;
}if (true) break;

case 100:
this.state = 103;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_partiel_virtuel.speed_sens_max*1000/(double)16093,(int) (0),(int) (1))));
 if (true) break;

case 102:
this.state = 103;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((_partiel_virtuel.speed_sens_max/10.0),(int) (0),(int) (1))));
 if (true) break;

case 103:
this.state = 136;
;
 if (true) break;

case 105:
this.state = 106;
if (true) break;

case 106:
this.state = 111;
if (main._configuration.Unit_Degree_fahrenheit==1) { 
this.state = 108;
}else {
this.state = 110;
}if (true) break;

case 108:
this.state = 111;
// Temperatures are stored in tenths of a degree, and the Fahrenheit setting applies C*9/5+32; for
// example, 850 becomes 85.0 and then 185.0.
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((_partiel_virtuel.T1_min/10.0)*9/5+32),(int) (0),(int) (1))));
 if (true) break;

case 110:
this.state = 111;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((_partiel_virtuel.T1_min/10.0),(int) (0),(int) (1))));
 if (true) break;

case 111:
this.state = 136;
;
 if (true) break;

case 113:
this.state = 114;
if (true) break;

case 114:
this.state = 119;
if (main._configuration.Unit_Degree_fahrenheit==1) { 
this.state = 116;
}else {
this.state = 118;
}if (true) break;

case 116:
this.state = 119;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((_partiel_virtuel.T1_max/10.0)*9/5+32),(int) (0),(int) (1))));
 if (true) break;

case 118:
this.state = 119;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((_partiel_virtuel.T1_max/10.0),(int) (0),(int) (1))));
 if (true) break;

case 119:
this.state = 136;
;
 if (true) break;

case 121:
this.state = 122;
if (true) break;

case 122:
this.state = 127;
if (main._configuration.Unit_Degree_fahrenheit==1) { 
this.state = 124;
}else {
this.state = 126;
}if (true) break;

case 124:
this.state = 127;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((_partiel_virtuel.T2_min/10.0)*9/5+32),(int) (0),(int) (1))));
 if (true) break;

case 126:
this.state = 127;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((_partiel_virtuel.T2_min/10.0),(int) (0),(int) (1))));
 if (true) break;

case 127:
this.state = 136;
;
 if (true) break;

case 129:
this.state = 130;
if (true) break;

case 130:
this.state = 135;
if (main._configuration.Unit_Degree_fahrenheit==1) { 
this.state = 132;
}else {
this.state = 134;
}if (true) break;

case 132:
this.state = 135;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(((_partiel_virtuel.T2_max/10.0)*9/5+32),(int) (0),(int) (1))));
 if (true) break;

case 134:
this.state = 135;
_label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((_partiel_virtuel.T2_max/10.0),(int) (0),(int) (1))));
 if (true) break;

case 135:
this.state = 136;
;
 if (true) break;

case 136:
this.state = 153;
;
// Each cell is placed at column i times the column width and at row _ligne_en_cours times 25 dip.
parent.mostCurrent._paneltabledata.AddView((android.view.View)(_label1.getObject()),(int) (_i*parent._columnwidthdefaut),(int) (_h*_ligne_en_cours),parent._columnwidthdefaut,_h);
 if (true) break;

case 153:
this.state = 152;
_i = _i + 0 + step103 ;
if (true) break;

case 137:
this.state = 150;
;
// One row is used per session for each sector.
_ligne_en_cours = (int) (_ligne_en_cours+1);
 if (true) break;

case 150:
this.state = 149;
_num = _num + 0 + step96 ;
if (true) break;

case 149:
this.state = 138;
if ((step96 > 0 && _num <= limit96) || (step96 < 0 && _num >= limit96)) this.state = 33;
if (true) break;

case 138:
this.state = 148;
;
// An empty label in column 0 reserves a blank row between sectors.
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2.Initialize(mostCurrent.activityBA,"");
parent.mostCurrent._paneltabledata.AddView((android.view.View)(_label2.getObject()),(int) (0),(int) (_h*_ligne_en_cours),parent._columnwidthdefaut,_h);
_ligne_en_cours = (int) (_ligne_en_cours+1);
 if (true) break;

case 139:
this.state = -1;
// After the last sector the panels are sized to the table; for example, 3 sectors with 2 sessions
// give 9 rows of 25 dip, and the width is 14 columns of 70 dip. The header panel gets the same
// width so that horizontal scrolling stays aligned, and the progress dialog shown at create is
// hidden.
parent.mostCurrent._paneltabledata.setHeight((int) (_ligne_en_cours*_h));
parent.mostCurrent._scrollviewtableaumaps.getPanel().setHeight(parent.mostCurrent._paneltabledata.getHeight());
parent.mostCurrent._scrollviewtableaumaps.getPanel().setWidth((int) (parent._columnwidthdefaut*parent._numberofcolumns));
parent.mostCurrent._scrollviewentete.getPanel().setHeight(parent._rowheight);
parent.mostCurrent._scrollviewentete.getPanel().setWidth(parent.mostCurrent._scrollviewtableaumaps.getPanel().getWidth());
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 147:
this.state = 139;
if ((step91 > 0 && _index <= limit91) || (step91 < 0 && _index >= limit91)) this.state = 30;
if (true) break;

case 148:
this.state = 147;
_index = _index + 0 + step91 ;
if (true) break;

case 152:
this.state = 137;
if ((step103 > 0 && _i <= limit103) || (step103 < 0 && _i >= limit103)) this.state = 40;
if (true) break;

case 140:
this.state = 28;
// When the session loop ends, control moves to state 28, which starts phase two.
if ((step5 > 0 && _num <= limit5) || (step5 < 0 && _num >= limit5)) this.state = 3;
if (true) break;

            }
        }
    }
}
/**
 * Runs on every create, creating fresh wrappers for the activity globals and resetting the
 * statics; _distance_partiel gets 12 zeroed entries.
 */
public static String  _globals() throws Exception{
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_numberofcolumns = 0;
_rowheight = 0;
_columnwidthdefaut = 0;
_ligne_en_cours = 0;
mostCurrent._tracecircuit_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
_ligne_en_cours = (int) (0);
_distance_partiel = new int[(int) (12)];
_nombre_de_partial = (int) (0);
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltableentete = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneltabledata = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewtableaumaps = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._scrollviewentete = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._paneltablemanager = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcircuit = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonaide = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _scrollviewentete_scrollchanged(int _x,int _y) throws Exception{
return "";
}
/**
 * Copies the data view's horizontal offset to the header so that column titles stay above their
 * cells; the vertical offset is ignored because the header has only one row.
 */
public static String  _scrollviewtableaumaps_scrollchanged(int _x,int _y) throws Exception{
mostCurrent._scrollviewentete.setHorizontalScrollPosition(_x);
return "";
}
/**
 * Sector results for one session. The builder writes entries 1 up to the sector count, so that
 * count may not exceed 10, while entry 0 stays as initialised; couleur is the text colour used for
 * the session's rows.
 */
public static class _session_10_partiel_virtuel_{
public boolean IsInitialized;
public _partiel_virtuel_[] partiel_virtuel;
public int couleur;
public void Initialize() {
IsInitialized = true;
partiel_virtuel = new _partiel_virtuel_[(int) (10+1)];
{
int d0 = partiel_virtuel.length;
for (int i0 = 0;i0 < d0;i0++) {
partiel_virtuel[i0] = new _partiel_virtuel_();
}}

couleur = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
/**
 * One sector's figures for one session: distance is in the units of the boundaries, time_sector in
 * hundredths of a second, and speeds and temperatures in tenths, since the display code divides
 * them by 10.
 */
public static class _partiel_virtuel_{
public boolean IsInitialized;
public int ecart_time;
public int distance;
public int time_sector;
public int rpm_max;
public int rpm_min;
public int speed_gps_max;
public int speed_gps_min;
public int speed_sens_max;
public int speed_sens_min;
public int T1_max;
public int T1_min;
public int T2_max;
public int T2_min;
public void Initialize() {
IsInitialized = true;
ecart_time = 0;
distance = 0;
time_sector = 0;
rpm_max = 0;
rpm_min = 0;
speed_gps_max = 0;
speed_gps_min = 0;
speed_sens_max = 0;
speed_sens_min = 0;
T1_max = 0;
T1_min = 0;
T2_max = 0;
T2_min = 0;
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
