/*
 * Lets the user place a start line and up to five partial lines on a recorded lap, then saves them
 * into a new track file. Once the layout has been measured, the Android plumbing raises
 * activity_create. That loads the views, parses the file named by _name_file into shared static
 * arrays with _chargement_circuit, and draws the lap with _trace_courbe. The seek bar moves a
 * cursor over the sampled points, and the add, delete and save buttons run resumable subs that
 * edit slots 1 to 6 of the line arrays and the markers on the map panel. The byte helpers pass
 * results through the shared statics _calcul and _byte1.._byte4_decomposition, so each result must
 * be read before the next helper call.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.ref.WeakReference;

public class modifiercircuit extends Activity implements B4AActivity{
	/**
	 * Instance whose views and BA the static subs use through mostCurrent.; onCreate and onResume
	 * set it, and onPause clears it unless dontPause is set.
	 */
	public static modifiercircuit mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width, which stops further polling for
	 * this activity start.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised; the value is
	 * passed to that sub as its firstTime argument.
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
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
        /**
         * Results of the subExists lookups, cached on the first key event; null means not yet
         * looked up.
         */
        private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
   
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process BA is built only once per process; later creations reuse it and only close
		// the earlier instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.modifiercircuit");
			processBA.loadHtSubs(this.getClass());
		    // The display density is handed to BALayout so that dip sizes scale to this device.
		    float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		    BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (modifiercircuit).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why they are set ahead
		// of the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops any activity BA left from an earlier instance; afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted after 5 ms only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its size and runs
	 * afterFirstLayout once for the current instance.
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
			// Copies the measured height and width into the layout params so the root size stays
			// fixed at the measured values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the wait; a stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.modifiercircuit");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation and CREATE on every creation,
        // before the activity wrapper is reinitialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.modifiercircuit", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then _globals allocates the wrappers that LoadLayout in
        // activity_create fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (modifiercircuit) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may already have replaced this instance; in that case the resume step is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (modifiercircuit) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated reflectively, so that it is rebuilt
        // from the items added during create.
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
		// The list is created lazily, so it stays null when no item was ever added.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		 super.onCreateOptionsMenu(menu);
	        try {
	            // The action bar home button is enabled only when a handler sub for its click
	            // exists.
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
		// Without items, returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // android.R.id.home is the action bar home item; it is consumed after raising
     // activity_actionbarhomeclick.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
		return modifiercircuit.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks run first, and a true result consumes the key.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and the keypress sub runs later
			// from the handler, so the finish decision happens after onKeyDown returns.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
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
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result consumes the key; a false result for the back key finishes the
			// activity; a false result for any other key falls back to the default handling.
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
	public boolean onKeyUp(int i, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {i, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true result from activity_keyup consumes the event.
			Boolean ret = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, i);
			if (ret == null || ret == true)
				return true;
		}
		return super.onKeyUp(i, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is done before afterFirstLayout has created _activity, or for an instance that
        // is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (modifiercircuit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (modifiercircuit) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is kept as previousOne, so that a later onCreate
        // can close it.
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
        // The resume event is posted rather than raised directly, so it runs after onResume
        // returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// This is checked when the message runs, because a pause or a newer instance may have
			// changed mostCurrent in the meantime.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (modifiercircuit) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to the BA first, then to the hook, which receives only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode, String permissions[], 
    									   int[] grantResults) {
    	// Each permission raises its own event; a grant code of 0, which is
    	// PackageManager.PERMISSION_GRANTED, becomes true.
    	for (int i = 0;i < permissions.length;i++) {
    		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
    		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    	}
    	
    }
    public static void initializeProcessGlobals() {
        try {
            // Reflectively calls initializeProcessGlobals on the package's main class; any failure
            // is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Name of the track file, inside the external database folder, that _chargement_circuit reads.
 */
public static String _name_file = "";
/**
 * Width and height of the map panel in pixels, taken when the lap is drawn.
 */
public static float _xtracecircuit = 0f;
public static float _ytracecircuit = 0f;
/**
 * Sample capacity, set to 91000 in _globals; it sizes the channel and cursor arrays.
 */
public static int _taille_max_echantillon = 0;
public static int _nombre_de_champs_origine = 0;
/**
 * Screen x and y of each sample as drawn by _trace_courbe, indexed by sample; cursor and line
 * markers are drawn at these points.
 */
public static int[] _position_curseur_red_x = null;
public static int[] _position_curseur_red_y = null;
/**
 * Current seek bar position, used as the sample index where a new partial is placed.
 */
public static int _valuetime = 0;
/**
 * Outputs of the decomposition helpers, lowest byte in _byte1.
 */
public static byte _byte1_decomposition = (byte)0;
public static byte _byte2_decomposition = (byte)0;
public static byte _byte3_decomposition = (byte)0;
public static byte _byte4_decomposition = (byte)0;
/**
 * Whole file image: loading fills it, and saving patches it in place, so bytes that are not
 * rewritten keep their loaded values.
 */
public static byte[] _fichier_bin = null;
/**
 * Shared scratch value that holds each reconstitution result; other subs also overwrite it.
 */
public static int _calcul = 0;
/**
 * Number of track samples in use, derived from the file in _chargement_circuit.
 */
public static int _point_arrivee_creation_circuit = 0;
/**
 * Per-sample latitude, longitude and heading decoded from the track points in the file.
 */
public static int[] _canallatitude = null;
public static int[] _canallongitude = null;
public static int[] _canal_route_de_fond = null;
/**
 * Number of lines, from 0 to 6; slot 1 is the start line, slots 2 to 6 are partials, and slot 0 is
 * unused.
 */
public static int _nbre_de_champs = 0;
public static int[] _latitude_enregistre = null;
public static int[] _longitude_enregistre = null;
public static int[] _route_de_fond_enregistre = null;
/**
 * Line type codes; 1 is shown as Magnetic and any other value as GPS, and a partial added on
 * screen gets 3.
 */
public static int[] _type_de_champs_enregistre = null;
/**
 * Sample index of the track point at or nearest to each line, used for marker placement, spacing
 * checks and sorting.
 */
public static int[] _point_ligne = null;
/**
 * Name decoded from the file including its first four bytes; _edittextnametrack_enterpressed later
 * replaces it with the filtered name used for saving.
 */
public static String _nom_du_circuit = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public RuntimePermissions _rp = null;
public ButtonWrapper _buttonaddpartial = null;
public ButtonWrapper _buttondelete = null;
public ButtonWrapper _buttonsave = null;
public EditTextWrapper _edittextnametrack = null;
public LabelWrapper _labeldistance = null;
public LabelWrapper _labellegende1 = null;
public LabelWrapper _labellegende2 = null;
public LabelWrapper _labellegende3 = null;
public PanelWrapper _panelmaps = null;
public PanelWrapper _pnltracecircuitcurseur = null;
public SeekBarWrapper _seekbardistance = null;
public CanvasWrapper _tracecircuit_canvas = null;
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
 * The layout must be loaded first, because the text sizing and the file loading both use its
 * views.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LayoutModifierCircuit",mostCurrent.activityBA);
_ajustement_ecriture();
_chargement_circuit();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _ajustement_ecriture() throws Exception{
// The legend and name texts are 14 scaled by main._scale.
mostCurrent._labellegende1.setTextSize((float) (14*main._scale));
mostCurrent._labellegende2.setTextSize((float) (14*main._scale));
mostCurrent._labellegende3.setTextSize((float) (14*main._scale));
mostCurrent._edittextnametrack.setTextSize((float) (14*main._scale));
return "";
}
public static void  _buttonaddpartial_click() throws Exception{
// Parent is passed as null; every parent._ field read by the sub is static, and Java resolves
// static access through the type, so no dereference of the null happens.
ResumableSub_ButtonAddPartial_Click rsub = new ResumableSub_ButtonAddPartial_Click(null);
rsub.resume(processBA, null);
}
/**
 * Compiled state machine: each case sets the next state and breaks back into the loop, state -1
 * ends, and a return after WaitFor suspends until msgbox_result calls resume again.
 */
public static class ResumableSub_ButtonAddPartial_Click extends BA.ResumableSub {
public ResumableSub_ButtonAddPartial_Click(b4a.ALFANO_6.modifiercircuit parent) {
this.parent = parent;
}
b4a.ALFANO_6.modifiercircuit parent;
int _color = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
int _res = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 22;
// No more than six lines are allowed; a seventh attempt only shows a message.
if (parent._nbre_de_champs<6) { 
this.state = 3;
}else {
this.state = 21;
}if (true) break;

case 3:
this.state = 4;
parent._nbre_de_champs = (int) (parent._nbre_de_champs+1);
// The new slot takes the channel values at the cursor sample; with two lines already present, the
// new one goes into slot 3.
parent._latitude_enregistre[parent._nbre_de_champs] = parent._canallatitude[parent._valuetime];
parent._longitude_enregistre[parent._nbre_de_champs] = parent._canallongitude[parent._valuetime];
parent._route_de_fond_enregistre[parent._nbre_de_champs] = parent._canal_route_de_fond[parent._valuetime];
parent._type_de_champs_enregistre[parent._nbre_de_champs] = (int) (3);
parent._point_ligne[parent._nbre_de_champs] = parent._valuetime;
_color = (int) (0);
if (true) break;

case 4:
this.state = 11;
// The type was just set to 3, so a partial added here is drawn green, and only a line that lands
// in slot 1 is red.
if (parent._nbre_de_champs==1) { 
this.state = 6;
}else if (parent._type_de_champs_enregistre[parent._nbre_de_champs]==1) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
_color = anywheresoftware.b4a.keywords.Common.Colors.Red;
 if (true) break;

case 8:
this.state = 11;
_color = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
 if (true) break;

case 10:
this.state = 11;
_color = anywheresoftware.b4a.keywords.Common.Colors.Green;
 if (true) break;

case 11:
this.state = 12;
// Each marker gets its own full-size transparent panel on top of the map, so delete can undo it by
// removing the last child view.
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"p");
parent.mostCurrent._panelmaps.AddView((android.view.View)(_p.getObject()),parent.mostCurrent._panelmaps.getLeft(),parent.mostCurrent._panelmaps.getTop(),parent.mostCurrent._panelmaps.getWidth(),parent.mostCurrent._panelmaps.getHeight());
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_p.getObject()));
_c.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// A filled circle with a 10 dip radius is drawn at the screen position stored for the line's
// sample.
_c.DrawCircle((float) (parent._position_curseur_red_x[parent._point_ligne[parent._nbre_de_champs]]),(float) (parent._position_curseur_red_y[parent._point_ligne[parent._nbre_de_champs]]),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_color,anywheresoftware.b4a.keywords.Common.True,(float) (1));
if (true) break;

case 12:
this.state = 19;
// Same rule as in loading and seek bar moves: add is hidden when the cursor is within 40 samples
// of a line or six lines exist.
if (parent._detection_point_trop_proche()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 14;
}else if (parent._nbre_de_champs==6) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 14:
this.state = 19;
parent.mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 16:
this.state = 19;
parent.mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 18:
this.state = 19;
parent.mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 19:
this.state = 22;
// Save becomes visible after any successful add.
parent.mostCurrent._buttonsave.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (60))),BA.ObjectToCharSequence("Maximum 6 partials"),processBA);
// The sub suspends here; the message box result resumes it in state 23, which stores the button
// code and ends.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 23;
return;

case 22:
this.state = -1;
if (true) break;

case 23:
this.state = 22;
_res = (Integer) result[0];
if (true) break;

            }
        }
    }
}
/**
 * Empty target sub that gives the msgbox_result event a name for WaitFor to wait on.
 */
public static void  _msgbox_result(int _res) throws Exception{
}
public static void  _buttondelete_click() throws Exception{
ResumableSub_ButtonDelete_Click rsub = new ResumableSub_ButtonDelete_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ButtonDelete_Click extends BA.ResumableSub {
public ResumableSub_ButtonDelete_Click(b4a.ALFANO_6.modifiercircuit parent) {
this.parent = parent;
}
b4a.ALFANO_6.modifiercircuit parent;
boolean _autorisation = false;
int _res = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Permission to delete starts out false and is granted only by the rule below.
_autorisation = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
this.state = 8;
// Deletion is allowed with more than one line, or with a single line whose type is 3; a lone line
// of any other type is kept.
if (parent._nbre_de_champs>1) { 
this.state = 3;
}else if (parent._nbre_de_champs==1 && parent._type_de_champs_enregistre[(int) (1)]==3) { 
this.state = 5;
}else {
this.state = 7;
}if (true) break;

case 3:
this.state = 8;
_autorisation = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 5:
this.state = 8;
_autorisation = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 7:
this.state = 8;
_autorisation = anywheresoftware.b4a.keywords.Common.False;
// After the message, state 23 returns to state 8 with permission false, so nothing is changed.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (56))),BA.ObjectToCharSequence("Start line magnetic"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 23;
return;

case 8:
this.state = 22;
if (_autorisation) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
// Only the highest slot is cleared, so lines are removed in reverse order of their slots.
parent._latitude_enregistre[parent._nbre_de_champs] = (int) (0);
parent._longitude_enregistre[parent._nbre_de_champs] = (int) (0);
parent._route_de_fond_enregistre[parent._nbre_de_champs] = (int) (0);
parent._type_de_champs_enregistre[parent._nbre_de_champs] = (int) (0);
parent._point_ligne[parent._nbre_de_champs] = (int) (0);
parent._nbre_de_champs = (int) (parent._nbre_de_champs-1);
anywheresoftware.b4a.keywords.Common.LogImpl("658589208",BA.NumberToString(parent.mostCurrent._panelmaps.getNumberOfViews()),0);
// Removes the map panel's last child view, which is the marker panel added most recently.
parent.mostCurrent._panelmaps.RemoveViewAt((int) (parent.mostCurrent._panelmaps.getNumberOfViews()-1));
if (true) break;

case 11:
this.state = 18;
if (parent._detection_point_trop_proche()==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 13;
}else if (parent._nbre_de_champs==6) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 13:
this.state = 18;
parent.mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 15:
this.state = 18;
parent.mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 17:
this.state = 18;
parent.mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 18:
this.state = 21;
// Save is hidden once no line remains.
if (parent._nbre_de_champs==0) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
parent.mostCurrent._buttonsave.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = -1;
if (true) break;

case 23:
this.state = 8;
_res = (Integer) result[0];
if (true) break;

            }
        }
    }
}
public static void  _buttonsave_click() throws Exception{
ResumableSub_ButtonSave_Click rsub = new ResumableSub_ButtonSave_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ButtonSave_Click extends BA.ResumableSub {
public ResumableSub_ButtonSave_Click(b4a.ALFANO_6.modifiercircuit parent) {
this.parent = parent;
}
b4a.ALFANO_6.modifiercircuit parent;
String _s = "";
int _n = 0;
int _res = 0;
byte[] _name_track_en_byte = null;
int _q = 0;
String _name_trackfile = "";
int _random = 0;
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _track_modifie = null;
int step14;
int limit14;
int step17;
int limit17;
int step28;
int limit28;
int step31;
int limit31;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Partials are sorted first, so the summary and the file list them in lap order.
_gestion_remise_chronologie_des_partiels();
_s = "";
// Summary lines pair each line name with its type, separated by two tab characters.
_s = _s+"Start line "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))+parent._retour_type_champs(parent._type_de_champs_enregistre[(int) (1)])+"\n";
if (true) break;

case 1:
this.state = 4;
// The For loop is split over three states: 24 tests the bound, 3 is the body and 25 steps; with
// one line the body never runs.
step14 = 1;
limit14 = parent._nbre_de_champs;
_n = (int) (2) ;
this.state = 24;
if (true) break;

case 24:
this.state = 4;
if ((step14 > 0 && _n <= limit14) || (step14 < 0 && _n >= limit14)) this.state = 3;
if (true) break;

case 25:
this.state = 24;
_n = ((int)(0 + _n + step14)) ;
if (true) break;

case 3:
this.state = 25;
_s = _s+"Partial "+BA.NumberToString(_n)+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (9)))+parent._retour_type_champs(parent._type_de_champs_enregistre[_n])+"\n";
if (true) break;

case 4:
this.state = 5;
// Two-button dialog with captions from _codedivers._wordandroidcsv, titled with the track name and
// cancelable.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_s),BA.ObjectToCharSequence(parent._nom_du_circuit),parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (40)),"",parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (42)),(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 26;
return;

case 26:
this.state = 5;
_res = (Integer) result[0];
if (true) break;

case 5:
this.state = 23;
// Any answer other than positive ends the sub in state 23 without writing.
if (_res==DialogResponse.POSITIVE) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_name_track_en_byte = new byte[(int) (0)];
// Filtering first makes the stored bytes and the file name both come from the cleaned text.
_edittextnametrack_enterpressed();
_name_track_en_byte = parent.mostCurrent._edittextnametrack.getText().getBytes("UTF8");
if (true) break;

case 8:
this.state = 15;
step17 = 1;
limit17 = (int) (_name_track_en_byte.length-1);
_q = (int) (0) ;
this.state = 27;
if (true) break;

case 27:
this.state = 15;
if ((step17 > 0 && _q <= limit17) || (step17 < 0 && _q >= limit17)) this.state = 10;
if (true) break;

case 28:
this.state = 27;
_q = ((int)(0 + _q + step17)) ;
if (true) break;

case 10:
this.state = 11;
// Name bytes start at byte 4; 45 single-byte characters end at byte 48.
parent._fichier_bin[(int) (4+_q)] = _name_track_en_byte[_q];
anywheresoftware.b4a.keywords.Common.LogImpl("658392604","q : "+BA.NumberToString(_q)+" "+BA.NumberToString(parent._fichier_bin[(int) (4+_q)]),0);
if (true) break;

case 11:
this.state = 14;
if (parent._fichier_bin[(int) (4+_q)]>=48 && parent._fichier_bin[(int) (4+_q)]<=57) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
// digits are stored as raw values 0-9
parent._fichier_bin[(int) (4+_q)] = (byte) (parent._fichier_bin[(int) (4+_q)]-48);
 if (true) break;

case 14:
this.state = 28;
 if (true) break;

case 15:
this.state = 18;
step28 = 1;
limit28 = (int) (50);
// Pads with 255 from the end of the name through byte 54; bytes 50 to 52 are overwritten just
// after.
_q = (int) (_name_track_en_byte.length) ;
this.state = 29;
if (true) break;

case 29:
this.state = 18;
if ((step28 > 0 && _q <= limit28) || (step28 < 0 && _q >= limit28)) this.state = 17;
if (true) break;

case 30:
this.state = 29;
_q = ((int)(0 + _q + step28)) ;
if (true) break;

case 17:
this.state = 30;
parent._fichier_bin[(int) (4+_q)] = (byte) (255);
 if (true) break;

case 18:
this.state = 19;
// Fixed header bytes 0 to 3, written on every save.
parent._fichier_bin[(int) (0)] = (byte) (42);
parent._fichier_bin[(int) (1)] = (byte) (80);
parent._fichier_bin[(int) (2)] = (byte) (42);
parent._fichier_bin[(int) (3)] = (byte) (32);
// Stores 4 plus the name length; loading copies that many bytes from byte 0 and drops the first
// four.
parent._fichier_bin[(int) (50)] = (byte) (4+_name_track_en_byte.length);
_name_trackfile = "";
// The file name is built from the filtered name with spaces replaced by underscores.
_name_trackfile = "_P__"+parent._nom_du_circuit.replace(" ","_")+".trackALFANO6";
anywheresoftware.b4a.keywords.Common.LogImpl("658392624",_name_trackfile,0);
_random = (int) (0);
// The id ranges from 11000 to 11999; for example 345 ms gives 11345 (0x2C51), stored as 0x51 at
// byte 51 and 0x2C at byte 52.
_random = (int) (11000+DateTime.getNow()%1000);
parent._decomposition_2_byte(_random);
parent._fichier_bin[(int) (51)] = parent._byte1_decomposition;
parent._fichier_bin[(int) (52)] = parent._byte2_decomposition;
anywheresoftware.b4a.keywords.Common.LogImpl("658392632",BA.NumberToString(_random),0);
// Byte 59 holds the line count that loading clamps to 0..6.
parent._fichier_bin[(int) (59)] = (byte) (parent._nbre_de_champs);
// Start line latitude and longitude are stored as little-endian 4-byte values at 80 and 84;
// heading and type are cut to one byte each at 88 and 89.
parent._decomposition_4_byte(parent._latitude_enregistre[(int) (1)]);
parent._fichier_bin[(int) (80)] = parent._byte1_decomposition;
parent._fichier_bin[(int) (81)] = parent._byte2_decomposition;
parent._fichier_bin[(int) (82)] = parent._byte3_decomposition;
parent._fichier_bin[(int) (83)] = parent._byte4_decomposition;
parent._decomposition_4_byte(parent._longitude_enregistre[(int) (1)]);
parent._fichier_bin[(int) (84)] = parent._byte1_decomposition;
parent._fichier_bin[(int) (85)] = parent._byte2_decomposition;
parent._fichier_bin[(int) (86)] = parent._byte3_decomposition;
parent._fichier_bin[(int) (87)] = parent._byte4_decomposition;
parent._fichier_bin[(int) (88)] = (byte) (parent._route_de_fond_enregistre[(int) (1)]);
parent._fichier_bin[(int) (89)] = (byte) (parent._type_de_champs_enregistre[(int) (1)]);
if (true) break;

case 19:
this.state = 22;
step31 = 1;
limit31 = parent._nbre_de_champs;
_n = (int) (2) ;
this.state = 31;
if (true) break;

case 31:
this.state = 22;
if ((step31 > 0 && _n <= limit31) || (step31 < 0 && _n >= limit31)) this.state = 21;
if (true) break;

case 32:
this.state = 31;
_n = ((int)(0 + _n + step31)) ;
if (true) break;

case 21:
this.state = 32;
// partials are stored as 16-bit offsets from the start line
parent._decomposition_2_byte((int) (parent._latitude_enregistre[_n]-parent._latitude_enregistre[(int) (1)]));
// Partial n uses six bytes from 90+6*(n-2): for n=2 that is 90..95, for n=6 it is 114..119; only
// offsets within -32768..32767 read back unchanged.
parent._fichier_bin[(int) (90+6*(_n-2))] = parent._byte1_decomposition;
parent._fichier_bin[(int) (91+6*(_n-2))] = parent._byte2_decomposition;
parent._decomposition_2_byte((int) (parent._longitude_enregistre[_n]-parent._longitude_enregistre[(int) (1)]));
parent._fichier_bin[(int) (92+6*(_n-2))] = parent._byte1_decomposition;
parent._fichier_bin[(int) (93+6*(_n-2))] = parent._byte2_decomposition;
parent._fichier_bin[(int) (94+6*(_n-2))] = (byte) (parent._route_de_fond_enregistre[_n]);
parent._fichier_bin[(int) (95+6*(_n-2))] = (byte) (parent._type_de_champs_enregistre[_n]);
 if (true) break;

case 22:
this.state = 23;
_track_modifie = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
// The file goes to the external database folder; the whole array is written from position 0 before
// the activity finishes.
_track_modifie.Initialize(parent.mostCurrent._rp.GetSafeDirDefaultExternal("database"),_name_trackfile,anywheresoftware.b4a.keywords.Common.False);
_track_modifie.Flush();
_track_modifie.WriteBytes(parent._fichier_bin,(int) (0),parent._fichier_bin.length,(long) (0));
_track_modifie.Close();
parent.mostCurrent._activity.Finish();
if (true) break;

case 23:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _chargement_circuit() throws Exception{
byte[] _fichier_lu_en_byte = null;
int _q = 0;
int _ligne = 0;
int _n = 0;
int[] _distance = null;
int[] _distance_0_point = null;
int[] _distance_min = null;
int _longueur_nom = 0;
// Reads the whole file into the shared image that save later patches.
_fichier_bin = _readfile(mostCurrent._rp.GetSafeDirDefaultExternal("database"),_name_file);
// the header runs up to the first track point at byte 123
if (_fichier_bin.length<123) { 
// Short files are zero-padded to 123 bytes so that every header read stays in range.
_fichier_bin = java.util.Arrays.copyOf(_fichier_bin,(int) (123));};
_fichier_lu_en_byte = new byte[(int) (51)];
// Byte 50 is signed, so values of 128 and above read as negative and clamp to 0; the upper bound
// is 51.
_longueur_nom = (int) (Math.max(0,Math.min(_fichier_bin[(int) (50)],_fichier_lu_en_byte.length)));
{
final int step25 = 1;
final int limit25 = (int) (_longueur_nom-1);
_q = (int) (0) ;
for (;_q <= limit25 ;_q = _q + step25 ) {
_fichier_lu_en_byte[_q] = _fichier_bin[_q];
// Values below 10 are turned back into ASCII digits, undoing the digit packing done when saving.
if (_fichier_lu_en_byte[_q]<10) { 
_fichier_lu_en_byte[_q] = (byte) (_fichier_lu_en_byte[_q]+48);};
 }
};
_nom_du_circuit = anywheresoftware.b4a.keywords.Common.BytesToString(_fichier_lu_en_byte,(int) (0),_longueur_nom,"UTF-8");
anywheresoftware.b4a.keywords.Common.LogImpl("657868303",_nom_du_circuit,0);
// The first four bytes are header, so only the rest of the decoded string is shown as the name.
mostCurrent._edittextnametrack.setText(BA.ObjectToCharSequence(_nom_du_circuit.substring((int) (Math.min(4,_nom_du_circuit.length())))));
// The line count is clamped to 0..6 to fit the 7-slot arrays.
_nbre_de_champs = (int) (Math.max(0,Math.min(6,_fichier_bin[(int) (59)])));
// The start line is stored as absolute signed 32-bit values.
_reconstitution_4_byte((int) (80));
_latitude_enregistre[(int) (1)] = _calcul;
_reconstitution_4_byte((int) (84));
_longitude_enregistre[(int) (1)] = _calcul;
_route_de_fond_enregistre[(int) (1)] = _fichier_bin[(int) (88)];
_type_de_champs_enregistre[(int) (1)] = _fichier_bin[(int) (89)];
{
final int step45 = 1;
final int limit45 = _nbre_de_champs;
_ligne = (int) (2) ;
for (;_ligne <= limit45 ;_ligne = _ligne + step45 ) {
_reconstitution_2_byte((int) (90+6*(_ligne-2)));
// offsets from the start line are signed 16-bit values
if (_calcul>=32768) { 
_calcul = (int) (_calcul-256*256);};
// Offsets are added to the start line; a start latitude of 45000000 with stored bytes 0x38 0xFF
// (-200) gives 44999800.
_latitude_enregistre[_ligne] = (int) (_calcul+_latitude_enregistre[(int) (1)]);
_reconstitution_2_byte((int) (92+6*(_ligne-2)));
if (_calcul>=32768) { 
_calcul = (int) (_calcul-256*256);};
_longitude_enregistre[_ligne] = (int) (_calcul+_longitude_enregistre[(int) (1)]);
_route_de_fond_enregistre[_ligne] = _fichier_bin[(int) (94+6*(_ligne-2))];
_type_de_champs_enregistre[_ligne] = _fichier_bin[(int) (95+6*(_ligne-2))];
 }
};
// Reads the 24-bit value at bytes 120 to 122.
_reconstitution_3_byte((int) (120));
// each track point takes 11 bytes
_point_arrivee_creation_circuit = (int) (Math.min(_calcul/(double)11,Math.min((_fichier_bin.length-123)/11,_taille_max_echantillon-1)));
_distance = new int[(int) (7)];
_distance_0_point = new int[(int) (7)];
_distance_min = new int[(int) (7)];
{
final int step54 = 1;
final int limit54 = (int) (6);
_n = (int) (1) ;
for (;_n <= limit54 ;_n = _n + step54 ) {
// 10000000 is the squared distance limit; a line with no sample closer than that keeps sample 0.
_distance_min[_n] = (int) (10000000);
_distance_0_point[_n] = (int) (10000000);
_point_ligne[_n] = (int) (0);
 }
};
// find, for each line, the nearest track point
{
final int step60 = 1;
final int limit60 = (int) (_point_arrivee_creation_circuit-1);
_n = (int) (0) ;
for (;_n <= limit60 ;_n = _n + step60 ) {
// Point n starts at 123+11*n: latitude at +0, longitude at +4, heading byte at +10; bytes +8 and
// +9 are not read.
_reconstitution_4_byte((int) ((123+11*_n)));
_canallatitude[_n] = _calcul;
{
final int step63 = 1;
final int limit63 = _nbre_de_champs;
_ligne = (int) (1) ;
for (;_ligne <= limit63 ;_ligne = _ligne + step63 ) {
// Squared distance in raw coordinate units, adding the latitude and longitude differences each
// squared.
_distance[_ligne] = (int) (_calcul-_latitude_enregistre[_ligne]);
_distance_0_point[_ligne] = (int) (_distance[_ligne]*_distance[_ligne]);
 }
};
_reconstitution_4_byte((int) ((123+4+11*_n)));
_canallongitude[_n] = _calcul;
{
final int step67 = 1;
final int limit67 = _nbre_de_champs;
_ligne = (int) (1) ;
for (;_ligne <= limit67 ;_ligne = _ligne + step67 ) {
_distance[_ligne] = (int) (_calcul-_longitude_enregistre[_ligne]);
_distance_0_point[_ligne] = (int) (_distance_0_point[_ligne]+(_distance[_ligne]*_distance[_ligne]));
 }
};
_calcul = _fichier_bin[(int) (123+10+11*_n)];
if (_calcul<0) { 
// The heading byte is made unsigned, 0..255.
_calcul = (int) (_calcul+256);};
_canal_route_de_fond[_n] = _calcul;
{
final int step74 = 1;
final int limit74 = _nbre_de_champs;
_ligne = (int) (1) ;
for (;_ligne <= limit74 ;_ligne = _ligne + step74 ) {
// The strict comparison keeps the earliest sample when two are equally near.
if (_distance_0_point[_ligne]<_distance_min[_ligne]) { 
_distance_min[_ligne] = _distance_0_point[_ligne];
_point_ligne[_ligne] = _n;
 };
 }
};
 }
};
// The seek bar range is 0..points-2.
mostCurrent._seekbardistance.setMax((int) (_point_arrivee_creation_circuit-2));
// Same delete rule as ButtonDelete: more than one line, or a single line of type 3.
if (_nbre_de_champs>1) { 
mostCurrent._buttondelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else if(_nbre_de_champs==1) { 
if (_type_de_champs_enregistre[(int) (1)]==3) { 
mostCurrent._buttondelete.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._buttondelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._buttondelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The lap and the markers of the loaded lines are drawn before the add-button check.
_trace_courbe();
// _valuetime is 0 after _globals, so this checks the start of the lap.
if (_detection_point_trop_proche()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_nbre_de_champs==6) { 
mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _decomposition_2_byte(int _valeur) throws Exception{
// little-endian two's complement
_byte2_decomposition = (byte) (_valeur >> 8);
// Only the low 16 bits are kept; -200 (0xFF38) gives 0x38 then 0xFF.
_byte1_decomposition = (byte) (_valeur);
return "";
}
/**
 * The remainders share their low bits with the value, so 0x12345678 gives 78, 56, 34, 12; as a
 * side effect _calcul is overwritten.
 */
public static String  _decomposition_4_byte(int _valeur) throws Exception{
_byte4_decomposition = (byte) (_valeur >> 24);
_calcul = _valeur%16777216;
_byte3_decomposition = (byte) (_valeur >> 16);
_calcul = _valeur%65536;
_byte2_decomposition = (byte) (_calcul >> 8);
_byte1_decomposition = (byte) (_calcul);
return "";
}
/**
 * True when the cursor sample is within 40 samples of any line, going round the lap either way.
 */
public static boolean  _detection_point_trop_proche() throws Exception{
int _n = 0;
int _ecart = 0;
{
final int step3 = 1;
final int limit3 = _nbre_de_champs;
_n = (int) (1) ;
for (;_n <= limit3 ;_n = _n + step3 ) {
// With 1000 points, cursor 990 and a line at 5: the gap is 985, and since 40+985 > 1000 it becomes
// 15, so true.
_ecart = (int) (anywheresoftware.b4a.keywords.Common.Abs(_valuetime-_point_ligne[_n]));
// the track is a loop: measure the gap the short way round
if (40+_ecart>_point_arrivee_creation_circuit) { 
_ecart = (int) (_point_arrivee_creation_circuit-_ecart);};
if (_ecart<40) { 
return anywheresoftware.b4a.keywords.Common.True;};
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _edittextnametrack_enterpressed() throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
String _nom_filtre = "";
_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_nom_filtre = "";
// keep only letters, digits and whitespace
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("[A-Za-z0-9\\s]",mostCurrent._edittextnametrack.getText());
while (_matcher.Find()) {
_nom_filtre = _nom_filtre+_matcher.getMatch();
 }
;
if (_nom_filtre.length()>45) { 
// Capped at 45 characters, which keeps the saved name before byte 50.
_nom_filtre = _nom_filtre.substring((int) (0),(int) (45));};
mostCurrent._edittextnametrack.setText(BA.ObjectToCharSequence(_nom_filtre));
_nom_du_circuit = mostCurrent._edittextnametrack.getText();
return "";
}
public static String  _gestion_remise_chronologie_des_partiels() throws Exception{
int[] _distance_temporelle = null;
int[] _ordre = null;
modifiercircuit._tri_partiel_modification_partiel[] _table_d_echange = null;
int _n = 0;
int _compteur = 0;
int _q = 0;
_distance_temporelle = new int[(int) (7)];
_ordre = new int[(int) (7)];
_table_d_echange = new modifiercircuit._tri_partiel_modification_partiel[(int) (7)];
{
int d0 = _table_d_echange.length;
for (int i0 = 0;i0 < d0;i0++) {
_table_d_echange[i0] = new modifiercircuit._tri_partiel_modification_partiel();
}
}
;
_n = 0;
_compteur = 0;
_q = 0;
// sort the partials by their position along the lap, counted from the start line
if (_nbre_de_champs>2) { 
{
final int step9 = 1;
final int limit9 = _nbre_de_champs;
_n = (int) (1) ;
for (;_n <= limit9 ;_n = _n + step9 ) {
// With start at 100, partials at 50 and 300 and 1000 points, the offsets are 950 and 200, so 300
// comes before 50.
_distance_temporelle[_n] = (int) (_point_ligne[_n]-_point_ligne[(int) (1)]);
if (_distance_temporelle[_n]<0) { 
_distance_temporelle[_n] = (int) (_distance_temporelle[_n]+_point_arrivee_creation_circuit);};
 }
};
// The start line stays in slot 1; partials fill slots 2 onwards in order.
_ordre[(int) (1)] = (int) (1);
_compteur = (int) (2);
{
final int step13 = 1;
final int limit13 = _point_arrivee_creation_circuit;
_n = (int) (0) ;
// Scans offsets upwards and appends each partial when its offset is met; partials with equal
// offsets keep their slot order.
for (;_n <= limit13 ;_n = _n + step13 ) {
{
final int step14 = 1;
final int limit14 = _nbre_de_champs;
_q = (int) (2) ;
for (;_q <= limit14 ;_q = _q + step14 ) {
if (_distance_temporelle[_q]==_n) { 
_ordre[_compteur] = _q;
_compteur = (int) (_compteur+1);
 };
 }
};
 }
};
{
final int step21 = 1;
final int limit21 = _nbre_de_champs;
_n = (int) (2) ;
for (;_n <= limit21 ;_n = _n + step21 ) {
// All partials are copied out first, because the write-back reads slots out of order.
_table_d_echange[_n].Initialize();
_table_d_echange[_n].latitude = _latitude_enregistre[_n];
_table_d_echange[_n].longitude = _longitude_enregistre[_n];
_table_d_echange[_n].orientation = _route_de_fond_enregistre[_n];
_table_d_echange[_n].type_de_champs = _type_de_champs_enregistre[_n];
_table_d_echange[_n].point = _point_ligne[_n];
 }
};
{
final int step33 = 1;
final int limit33 = _nbre_de_champs;
_n = (int) (2) ;
for (;_n <= limit33 ;_n = _n + step33 ) {
_latitude_enregistre[_n] = (int) (_table_d_echange[_ordre[_n]].latitude);
_longitude_enregistre[_n] = (int) (_table_d_echange[_ordre[_n]].longitude);
_route_de_fond_enregistre[_n] = _table_d_echange[_ordre[_n]].orientation;
_type_de_champs_enregistre[_n] = _table_d_echange[_ordre[_n]].type_de_champs;
_point_ligne[_n] = _table_d_echange[_ordre[_n]].point;
 }
};
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._buttonaddpartial = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttondelete = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittextnametrack = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labeldistance = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labellegende1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labellegende2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labellegende3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmaps = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltracecircuitcurseur = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._seekbardistance = new anywheresoftware.b4a.objects.SeekBarWrapper();
_xtracecircuit = (float) (0);
_ytracecircuit = (float) (0);
_taille_max_echantillon = (int) (0);
_taille_max_echantillon = (int) (91000);
_nombre_de_champs_origine = (int) (0);
// The cursor position arrays hold one entry per sample up to capacity.
_position_curseur_red_x = new int[_taille_max_echantillon];
_position_curseur_red_y = new int[_taille_max_echantillon];
mostCurrent._tracecircuit_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_valuetime = 0;
_byte1_decomposition = 0;
_byte2_decomposition = 0;
_byte3_decomposition = 0;
_byte4_decomposition = 0;
// The file image stays empty until _chargement_circuit reads the file.
_fichier_bin = new byte[(int) (0)];
_calcul = (int) (0);
_point_arrivee_creation_circuit = 0;
_canallatitude = new int[_taille_max_echantillon];
_canallongitude = new int[_taille_max_echantillon];
_canal_route_de_fond = new int[_taille_max_echantillon];
_nbre_de_champs = 0;
// The line arrays have 7 slots so that indices 1 to 6 are usable.
_latitude_enregistre = new int[(int) (7)];
_longitude_enregistre = new int[(int) (7)];
_route_de_fond_enregistre = new int[(int) (7)];
_type_de_champs_enregistre = new int[(int) (7)];
_point_ligne = new int[(int) (7)];
_nom_du_circuit = "";
return "";
}
public static String  _process_globals() throws Exception{
_name_file = "";
return "";
}
public static byte[]  _readfile(String _dir,String _file) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _s = null;
_s = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// 10000 is only the starting capacity; the stream grows to fit the whole file.
_s.InitializeToBytesArray((int) (10000));
anywheresoftware.b4a.objects.streams.File.Copy2((java.io.InputStream)(anywheresoftware.b4a.objects.streams.File.OpenInput(_dir,_file).getObject()),(java.io.OutputStream)(_s.getObject()));
return _s.ToBytesArray();
}
public static String  _reconstitution_2_byte(int _q) throws Exception{
// little-endian, bytes read as unsigned
_calcul = (int) ((_fichier_bin[(int) (_q+1)] & 0xFF)*256);
// Bytes 0x38 0xFF give 65336; callers subtract 65536 when the result is 32768 or more, giving
// -200.
_calcul = (int) ((_fichier_bin[_q] & 0xFF)+_calcul);
return "";
}
public static String  _reconstitution_3_byte(int _q) throws Exception{
// Unsigned 24-bit result, 0..16777215.
_calcul = (int) ((_fichier_bin[(int) (_q+2)] & 0xFF)*256*256);
_calcul = (int) ((_fichier_bin[(int) (_q+1)] & 0xFF)*256+_calcul);
_calcul = (int) ((_fichier_bin[_q] & 0xFF)+_calcul);
return "";
}
public static String  _reconstitution_4_byte(int _q) throws Exception{
// The top byte's product overflows int, so the result is signed 32-bit: FF FF FF FF gives
// -16777216 + 16711680 + 65280 + 255 = -1.
_calcul = (int) ((_fichier_bin[(int) (_q+3)] & 0xFF)*256*256*256);
_calcul = (int) ((_fichier_bin[(int) (_q+2)] & 0xFF)*256*256+_calcul);
_calcul = (int) ((_fichier_bin[(int) (_q+1)] & 0xFF)*256+_calcul);
_calcul = (int) ((_fichier_bin[_q] & 0xFF)+_calcul);
return "";
}
public static String  _retour_type_champs(int _type) throws Exception{
// Type 1 is Magnetic; every other code, including 3 from add partial, is GPS.
if (_type==1) { 
return "Magnetic";
 }else {
return "GPS";
 }
}
public static String  _seekbardistance_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
int _mn = 0;
int _secondes = 0;
int _centiemes = 0;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// A new canvas on the separate cursor panel, so the lap drawing beneath is left alone.
_c.Initialize((android.view.View)(mostCurrent._pnltracecircuitcurseur.getObject()));
_c.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_valuetime = _value;
_c.DrawCircle((float) (_position_curseur_red_x[_valuetime]),(float) (_position_curseur_red_y[_valuetime]),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,(float) (0));
// one sample every 10 ms, shown as minutes, seconds and hundredths
_calcul = (int) (_valuetime*10);
// Position 1234 gives 12340, then 2 minutes, (12340-12000)/100 = 3 seconds and 40, shown as
// 2'03''40.
_centiemes = (int) (_calcul%100);
_mn = (int) (anywheresoftware.b4a.keywords.Common.Floor(_calcul/(double)6000));
_secondes = (int) (anywheresoftware.b4a.keywords.Common.Floor((_calcul-_mn*6000)/(double)100));
// NumberFormat with at least 2 integer digits pads the seconds and hundredths with leading zeros.
mostCurrent._labeldistance.setText(BA.ObjectToCharSequence(BA.NumberToString(_mn)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_secondes,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_centiemes,(int) (2),(int) (1))));
// The add button is re-evaluated after every move with the same 40-sample and six-line rule.
if (_detection_point_trop_proche()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else if(_nbre_de_champs==6) { 
mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._buttonaddpartial.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _trace_courbe() throws Exception{
int _lat_min = 0;
int _lat_max = 0;
int _lon_min = 0;
int _lon_max = 0;
int _p = 0;
float _ratio_x = 0f;
float _ratio_y = 0f;
float _zoom_latitude = 0f;
float _zoom_longitude = 0f;
int _x1 = 0;
int _y1 = 0;
int _x2 = 0;
int _y2 = 0;
int _couleur_ligne = 0;
int _couleur = 0;
anywheresoftware.b4a.objects.PanelWrapper _p_pastille = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c_pastille = null;
int _index_point = 0;
int _n = 0;
mostCurrent._tracecircuit_canvas.Initialize((android.view.View)(mostCurrent._panelmaps.getObject()));
mostCurrent._tracecircuit_canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_xtracecircuit = mostCurrent._panelmaps.getWidth();
_ytracecircuit = mostCurrent._panelmaps.getHeight();
// The bounds are seeded with extreme values so the first sample sets them.
_lat_min = (int) (1000000000);
_lat_max = (int) (-1000000000);
_lon_min = (int) (1000000000);
_lon_max = (int) (-1000000000);
_nombre_de_champs_origine = (int) (0);
{
final int step19 = 1;
final int limit19 = (int) (_point_arrivee_creation_circuit-1);
_p = (int) (0) ;
for (;_p <= limit19 ;_p = _p + step19 ) {
_lat_min = (int) (anywheresoftware.b4a.keywords.Common.Min(_canallatitude[_p],_lat_min));
_lat_max = (int) (anywheresoftware.b4a.keywords.Common.Max(_canallatitude[_p],_lat_max));
_lon_min = (int) (anywheresoftware.b4a.keywords.Common.Min(_canallongitude[_p],_lon_min));
_lon_max = (int) (anywheresoftware.b4a.keywords.Common.Max(_canallongitude[_p],_lon_max));
 }
};
_nombre_de_champs_origine = (int) (_nombre_de_champs_origine+1);
// same zoom on both axes; the track is centred along the axis with spare room
_ratio_x = (float) ((_xtracecircuit-30)/(double)(_lon_max-_lon_min));
_ratio_y = (float) ((_ytracecircuit-30)/(double)(_lat_max-_lat_min));
if (_ratio_y<=_ratio_x) { 
_zoom_latitude = _ratio_y;
_zoom_longitude = _zoom_latitude;
_lon_min = (int) (_lon_min-((_ratio_x-_ratio_y)*(_lon_max-_lon_min)/(double)2/(double)_ratio_y));
 }else {
_zoom_latitude = _ratio_x;
_zoom_longitude = _zoom_latitude;
_lat_min = (int) (_lat_min-(_ratio_y-_ratio_x)*(_lat_max-_lat_min)/(double)2/(double)_ratio_x);
 };
{
final int step44 = 1;
final int limit44 = (int) (_point_arrivee_creation_circuit-1);
_p = (int) (0) ;
for (;_p <= limit44 ;_p = _p + step44 ) {
// Orientation 0 puts latitude upward, 1 also mirrors x, 2 makes latitude grow downward, and any
// other value mirrors x with latitude downward; there is a 20 px margin each time.
if (main._configuration.orientation==0) { 
_x1 = (int) ((_canallongitude[_p]-_lon_min)*_zoom_longitude+20);
_y1 = (int) (_ytracecircuit-(_canallatitude[_p]-_lat_min)*_zoom_latitude-20);
_x2 = (int) ((_canallongitude[(int) (_p+1)]-_lon_min)*_zoom_longitude+20);
_y2 = (int) (_ytracecircuit-(_canallatitude[(int) (_p+1)]-_lat_min)*_zoom_latitude-20);
 }else if (main._configuration.orientation==1) { 
_x1 = (int) (_xtracecircuit-(_canallongitude[_p]-_lon_min)*_zoom_longitude-20);
_y1 = (int) (_ytracecircuit-(_canallatitude[_p]-_lat_min)*_zoom_latitude-20);
_x2 = (int) (_xtracecircuit-(_canallongitude[(int) (_p+1)]-_lon_min)*_zoom_longitude-20);
_y2 = (int) (_ytracecircuit-(_canallatitude[(int) (_p+1)]-_lat_min)*_zoom_latitude-20);
 }else if (main._configuration.orientation==2) { 
_x1 = (int) ((_canallongitude[_p]-_lon_min)*_zoom_longitude+20);
_y1 = (int) ((_canallatitude[_p]-_lat_min)*_zoom_latitude+20);
_x2 = (int) ((_canallongitude[(int) (_p+1)]-_lon_min)*_zoom_longitude+20);
_y2 = (int) ((_canallatitude[(int) (_p+1)]-_lat_min)*_zoom_latitude+20);
 }else { 
_x1 = (int) (_xtracecircuit-(_canallongitude[_p]-_lon_min)*_zoom_longitude-20);
_y1 = (int) ((_canallatitude[_p]-_lat_min)*_zoom_latitude+20);
_x2 = (int) (_xtracecircuit-(_canallongitude[(int) (_p+1)]-_lon_min)*_zoom_longitude-20);
_y2 = (int) ((_canallatitude[(int) (_p+1)]-_lat_min)*_zoom_latitude+20);
 };
_couleur_ligne = (int) (0xffffff00);
// Segments are drawn only up to points-2; the last pass only stores that sample's position.
if (_p<=_point_arrivee_creation_circuit-2) { 
mostCurrent._tracecircuit_canvas.DrawLine((float) (_x1),(float) (_y1),(float) (_x2),(float) (_y2),_couleur_ligne,(float) (1));};
// The segment's first end becomes the cursor position for sample p.
_position_curseur_red_x[_p] = _x1;
_position_curseur_red_y[_p] = _y1;
// close the loop back to the first point
if (_p==_point_arrivee_creation_circuit-2) { 
if (main._configuration.orientation==0) { 
_x1 = (int) ((_canallongitude[(int) (0)]-_lon_min)*_zoom_longitude+20);
_y1 = (int) (_ytracecircuit-(_canallatitude[(int) (0)]-_lat_min)*_zoom_latitude-20);
 }else if (main._configuration.orientation==1) { 
_x1 = (int) (_xtracecircuit-(_canallongitude[(int) (0)]-_lon_min)*_zoom_longitude-20);
_y1 = (int) (_ytracecircuit-(_canallatitude[(int) (0)]-_lat_min)*_zoom_latitude-20);
 }else if (main._configuration.orientation==2) { 
_x1 = (int) ((_canallongitude[(int) (0)]-_lon_min)*_zoom_longitude+20);
_y1 = (int) ((_canallatitude[(int) (0)]-_lat_min)*_zoom_latitude+20);
 }else { 
_x1 = (int) (_xtracecircuit-(_canallongitude[(int) (0)]-_lon_min)*_zoom_longitude-20);
_y1 = (int) ((_canallatitude[(int) (0)]-_lat_min)*_zoom_latitude+20);
 };
// Draws from sample 0 to the last sample, reusing the x2 and y2 of the final segment.
mostCurrent._tracecircuit_canvas.DrawLine((float) (_x1),(float) (_y1),(float) (_x2),(float) (_y2),_couleur_ligne,(float) (1));
 };
 }
};
{
final int step127 = 1;
final int limit127 = _nbre_de_champs;
_n = (int) (1) ;
for (;_n <= limit127 ;_n = _n + step127 ) {
_couleur = 0;
// Same colour rule as add partial: slot 1 red, type 1 cyan, others green.
if (_n==1) { 
_couleur = anywheresoftware.b4a.keywords.Common.Colors.Red;
 }else if(_type_de_champs_enregistre[_n]==1) { 
_couleur = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
 }else {
_couleur = anywheresoftware.b4a.keywords.Common.Colors.Green;
 };
_p_pastille = new anywheresoftware.b4a.objects.PanelWrapper();
_p_pastille.Initialize(mostCurrent.activityBA,"p");
// Each loaded line gets its own marker panel over the map, like those added later, so delete can
// remove them one by one.
mostCurrent._panelmaps.AddView((android.view.View)(_p_pastille.getObject()),mostCurrent._panelmaps.getLeft(),mostCurrent._panelmaps.getTop(),mostCurrent._panelmaps.getWidth(),mostCurrent._panelmaps.getHeight());
_c_pastille = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c_pastille.Initialize((android.view.View)(_p_pastille.getObject()));
_c_pastille.DrawColor((int) (0));
_index_point = (int) (0);
_index_point = _point_ligne[_n];
_c_pastille.DrawCircle((float) (_position_curseur_red_x[_index_point]),(float) (_position_curseur_red_y[_index_point]),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_couleur,anywheresoftware.b4a.keywords.Common.True,(float) (1));
 }
};
return "";
}
/**
 * Holds one partial's fields while the sort reorders the slots; latitude and longitude come back
 * to int unchanged.
 */
public static class _tri_partiel_modification_partiel {
public boolean IsInitialized;
public double latitude;
public double longitude;
public int orientation;
public int type_de_champs;
public int point;
public void Initialize() {
IsInitialized = true;
latitude = 0;
longitude = 0;
orientation = 0;
type_de_champs = 0;
point = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
