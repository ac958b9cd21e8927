/*
 * Runs a firmware update for a connected device over the serial connection held by
 * listdriver._serial, inside a B4A activity. Activity_Create opens an AsyncStreams on that
 * connection and sends a password frame. Every reply lands in AStream_NewData, which collects it
 * into _tampon, checks its XOR checksum and acts on it according to _commandbluetooth. The
 * exchange moves from password, to version query, to unlock, to update header, and then into a
 * loop where the device asks for each 256-byte packet of four bundled asset files. State lives in
 * static fields shared by all these subs, and Android lifecycle callbacks forward into the B4A
 * event system through processBA.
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

/**
 * Bridges Android lifecycle, menu, key and permission callbacks into B4A events
 * ("activity_create", "activity_resume", "activity_keypress" and others) raised through processBA,
 * which holds the process-wide event subs listed further down.
 */
public class downloadupdateproiiievo extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static helpers and resumable subs
	 * reach layout views and the activity wrapper through this field, so they act on whichever
	 * instance is current.
	 */
	public static downloadupdateproiiievo mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process. It is passed to
	 * activity_create and then set to false.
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
     * Holds a paused, non-finishing instance so that a later onCreate can finish it and keep only
     * one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached lazily on the first key-up, so subExists is asked once per instance instead of on
     * every key event.
     */
    private Boolean onKeyUpSubExist = null;
    private Boolean onKeySubExist = null;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;

		// processBA is created once per process and then reused across activity instances. Only
		// the first creation loads the event subs and sets the device scale.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.downloadupdateproiiievo");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A second instance created while an older one is still referenced finishes the older
			// one, so that only one copy receives events.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (downloadupdateproiiievo).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView below, otherwise Android rejects it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Clears the shared activity reference until afterFirstLayout installs the new activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout has no size until Android measures it, so creation of the B4A activity is
        // deferred to WaitForLayout. It is posted here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then fixes the measured width and
	 * height into the layout params and runs afterFirstLayout once, with afterFirstLayout guarding
	 * against repeats.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Width 0 means the view has not been measured yet, so the check is re-posted instead
			// of building views with zero size.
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
	 * Builds the activity-level BA and the ActivityWrapper, runs the process globals and then the
	 * activity globals, and raises activity_create followed by activity_resume. The early return
	 * drops the work when a newer instance has already become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.downloadupdateproiiievo");
        
        // Stored as a weak reference, so the shared process state does not keep this activity
        // alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL and CREATE events are raised first, and the wrapper is rebuilt
        // for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.downloadupdateproiiievo", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals runs, because _globals writes into
        // mostCurrent and the subs rely on _astream and _awake.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (downloadupdateproiiievo) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity or been replaced, and in that case
		// resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (downloadupdateproiiievo) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the same code loads on API levels below
        // 11, where the method does not exist.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Menu items collected here are only turned into real menu entries when Android calls
	 * onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled by reflection only when an
            // activity_actionbarhomeclick sub exists.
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
                    // setShowAsAction is invoked with 1 only for items flagged addToBar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul, so "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this ID is treated as the action-bar home button and raises
    // activity_actionbarhomeclick. Any other item falls back to the default handling.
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
       // The event is raised only if the sub exists, and it carries hasFocus as its single
       // argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" from the UI thread with the item title as sender, and always
	 * reports the click as handled.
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
		return downloadupdateproiiievo.class;
	}
    
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// A null cache means not yet asked. The Boolean is then unboxed on every later key press.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is consumed at once and activity_keypress runs from
			// a posted Runnable. Other keys run synchronously, so their result decides whether the
			// default handling happens.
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
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress and interprets its result. It can run posted via run() with kc set,
	 * or directly via runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no value returned) or true counts as handled. False on the back key
			// finishes the activity explicitly, because the original key event has already been
			// consumed.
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
 	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy subExists caching as onKeyDown, but for activity_keyup. A null or true result
		// stops the default handling.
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
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause before the first layout raises
        // nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause, the pause event is still raised but the process is not marked paused and
        // mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (downloadupdateproiiievo) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (downloadupdateproiiievo) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause that is not a user close keeps this instance in previousOne, so that the
        // next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne stops a later onCreate from calling finish on a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activity_resume is posted rather than raised here, and only once activityBA exists. On
        // the first start, afterFirstLayout raises it instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the resuming activity weakly. If another instance became current, or this one was
     * paused, before the post runs, nothing is raised.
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
            BA.LogInfo("** Activity (downloadupdateproiiievo) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results are handed to processBA first. The hook gets only the request and result codes,
		// not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    @Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		// Raises activity_permissionresult once per permission. A grant result of 0 is reported as
		// true and any other value as false.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}

    public static void initializeProcessGlobals() {
        try {
            // Process globals are initialized through the package's main class by reflection. Any
            // failure, including a missing class or method, is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.randomaccessfile.AsyncStreams _astream = null;
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _awake = null;
/**
 * Reception buffer of 70000 bytes. AStream_NewData appends each incoming chunk at
 * _compteurbytereception until _taille_de_la_reponse bytes have arrived.
 */
public static byte[] _tampon = null;
/**
 * Outgoing command frame: byte 0 is the command, bytes 1–256 the arguments, and byte 257 the XOR
 * of bytes 0–256, written by calcul_xor_send_258.
 */
public static byte[] _buffer_out_258 = null;
/**
 * Outgoing packet frame: byte 0 is the command, bytes 1–2 the packet number (low byte first),
 * bytes 3–258 the data, and byte 259 the XOR of bytes 0–258.
 */
public static byte[] _buffer_out_260 = null;
/**
 * Number of reply bytes collected so far. It is reset to 0 when a new request is prepared and
 * after each complete reply.
 */
public static int _compteurbytereception = 0;
/**
 * Expected length of the next reply in bytes, with the checksum as its last byte. It is set
 * through _initialisation_buffein_taille before each request.
 */
public static int _taille_de_la_reponse = 0;
/**
 * Names the request in flight. AStream_NewData switches on it to decide what a complete reply
 * means and what to send next.
 */
public static String _commandbluetooth = "";
/**
 * Delay in milliseconds before each command frame is written and between protocol steps (190 after
 * _globals).
 */
public static int _time_entre_paquet = 0;
public static int _ouexclusif = 0;
public static int _version_majeur = 0;
public static int _version_mineur = 0;
public static int _calcul = 0;
public static byte[] _fichier_bin = null;
public static byte _byte1_decomposition = (byte)0;
public static byte _byte2_decomposition = (byte)0;
public static int _nbre_paquet_256_logo = 0;
public static int _nbre_paquet_256_language = 0;
public static int _nbre_paquet_256_prgm = 0;
public static int _major = 0;
public static int _minor = 0;
/**
 * Throughput shown in labelinfo, in kbit/s, computed in _reponse_requete_update.
 */
public static float _baudrate = 0f;
/**
 * Holds the time of the last packet write, and briefly the elapsed milliseconds while the rate is
 * computed.
 */
public static long _timebaurate = 0L;
public static int _taille_dernier_paquet_logo = 0;
public static int _taille_dernier_paquet_language = 0;
public static int _nbre_de_logo_byte_low = 0;
public static int _nbre_de_logo_byte_high = 0;
public static int _nbre_de_mots = 0;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxalfano6 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxbox12 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxlangue = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxlogo = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _checkboxtrack = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbaralfano6 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarbox12 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarlangue = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbarlogo = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbartrack = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelbox12 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellangue = null;
public anywheresoftware.b4a.objects.LabelWrapper _labellogo = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltrack = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelalfano6 = null;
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
/**
 * Resumable state machine: each case is one step, and a return after MsgboxAsync, WaitFor or Sleep
 * suspends the sub until B4A calls resume again with the stored state. It runs when the device
 * signals that the last packet was received.
 */
public static class ResumableSub_reponse_requete_fin_update extends BA.ResumableSub {
public ResumableSub_reponse_requete_fin_update(b4a.ALFANO_6.downloadupdateproiiievo parent) {
this.parent = parent;
}
b4a.ALFANO_6.downloadupdateproiiievo parent;
int limit3;
int step3;
int _i = 0;
int _res = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        // Static members such as mostCurrent, _buffer_out_260 and _deconnection are reached
        // through parent. The static wrappers pass null as parent, which Java allows for static
        // access, so instance fields must not be read through parent.
        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._checkboxbox12.setText(BA.ObjectToCharSequence("Done 100%"));
parent.mostCurrent._checkboxbox12.setChecked(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
// clear the whole output frame
this.state = 4;
step3 = 1;
limit3 = (int) (259);
// Loop from 0 to 259 with step 1. State 5 tests the bound, state 3 zeroes a byte and state 6
// advances _i.
_i = (int) (0);
this.state = 5;
if (true) break;

case 3:
this.state = 6;
parent._buffer_out_260[_i] = (byte)(0);
if (true) break;

case 4:
this.state = -1;
// The closing frame is 255 in byte 0 followed by zeros. No checksum is computed here, so byte 259
// stays 0.
parent._buffer_out_260[(int) (0)] = (byte)(255);
parent._astream.Write(parent._buffer_out_260);
// Shows the completion message and waits for msgbox_result. Resume then continues at state 7.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (409))),BA.ObjectToCharSequence(parent.mostCurrent._version._type_chrono),parent.processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 7;
return;

case 5:
this.state = 4;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) {
this.state = 3;
}
if (true) break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step3));
if (true) break;

case 7:
this.state = -1;
// The chosen button is read, but disconnection happens whatever the answer.
_res = (Integer) result[0];
parent._deconnection();
if (true) break;
            }
        }
    }
}
/**
 * Disconnects the serial link, waits 1000 ms, and then finishes the activity.
 */
public static class ResumableSub_deconnection extends BA.ResumableSub {
public ResumableSub_deconnection(b4a.ALFANO_6.downloadupdateproiiievo parent) {
this.parent = parent;
}
b4a.ALFANO_6.downloadupdateproiiievo parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = -1;
// Disconnect runs before the pause, so any stream events raised by the closed connection arrive
// while the activity is still alive.
parent.mostCurrent._listdriver._serial.Disconnect();
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (1000));
this.state = 1;
return;

case 1:
this.state = -1;
parent.mostCurrent._activity.Finish();
if (true) break;

            }
        }
    }
}
/**
 * Computes the XOR checksum of _buffer_out_258 bytes 0 to _nbre_byte-1 and stores it at index
 * _nbre_byte. It then waits _time_entre_paquet ms before writing the frame. Callers return before
 * the write happens.
 */
public static class ResumableSub_calcul_xor_send_258 extends BA.ResumableSub {
public ResumableSub_calcul_xor_send_258(b4a.ALFANO_6.downloadupdateproiiievo parent,int _nbre_byte) {
this.parent = parent;
this._nbre_byte = _nbre_byte;
}
b4a.ALFANO_6.downloadupdateproiiievo parent;
int _nbre_byte;
int limit2;
int step2;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
parent._ouexclusif = (int) (0);
if (true) break;

case 1:
// XOR checksum over the first _nbre_byte bytes of the frame
this.state = 4;
step2 = 1;
// Every caller passes 257, so bytes 0–256 are checked and the checksum lands in the last byte,
// 257.
limit2 = (int) (_nbre_byte-1);
_i = (int) (0);
this.state = 5;
if (true) break;

case 3:
this.state = 6;
// Bit.Xor works on sign-extended ints, so the result stays within byte range when the frame holds
// only bytes. For example, 54 XOR 6 gives 48.
parent._ouexclusif = anywheresoftware.b4a.keywords.Common.Bit.Xor(parent._ouexclusif,(int) (parent._buffer_out_258[_i]));
if (true) break;

case 4:
this.state = -1;
parent._buffer_out_258[_nbre_byte] = (byte)(parent._ouexclusif);
// The pause before writing gives the device _time_entre_paquet ms between frames. The whole
// 258-byte frame is written in state 7.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,parent._time_entre_paquet);
this.state = 7;
return;

case 5:
this.state = 4;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) {
this.state = 3;
}
if (true) break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step2));
if (true) break;

case 7:
this.state = -1;
parent._astream.Write(parent._buffer_out_258);
if (true) break;
            }
        }
    }
}
/**
 * Opens the stream on the serial connection if needed, builds the screen, waits 500 ms, and starts
 * the exchange by sending the password.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(b4a.ALFANO_6.downloadupdateproiiievo parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
b4a.ALFANO_6.downloadupdateproiiievo parent;
boolean _firsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// _astream is created once per process, so it is initialized only if an earlier activity instance
// has not already done so.
if (parent._astream.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The "AStream" prefix routes stream events to _astream_newdata, _astream_error and
// _astream_terminated.
parent._astream.Initialize(parent.processBA,parent.mostCurrent._listdriver._serial.getInputStream(),parent.mostCurrent._listdriver._serial.getOutputStream(),"AStream");
if (true) break;

case 4:
this.state = -1;
// The progress dialog stays up until the device accepts the update header, and AStream_NewData
// hides it there.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(parent.mostCurrent.activityBA,BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (72))));
parent.mostCurrent._main._menu = "fin Updater";
parent.mostCurrent._activity.LoadLayout("LayoutDownloadUpdate",parent.mostCurrent.activityBA);
parent.mostCurrent._labeltitre.setText(BA.ObjectToCharSequence("Firmware PROIIIEvo : "+BA.NumberToString(parent.mostCurrent._version._version_proiiievo_c)+"."+BA.NumberToString(parent.mostCurrent._version._version_proiiievo_d)+"."+BA.NumberToString(parent.mostCurrent._version._version_proiiievo_u)));
// Text sizes are multiplied by main._scale. For example, 20 at a scale of 1.5 gives 30.
parent.mostCurrent._labeltitre.setTextSize((float) (20*parent.mostCurrent._main._scale));
parent.mostCurrent._labelalfano6.setText(BA.ObjectToCharSequence("PROIIIEvo firmware"));
parent.mostCurrent._checkboxtrack.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._labeltrack.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._progressbartrack.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._checkboxalfano6.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._checkboxbox12.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._checkboxlangue.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._checkboxlogo.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._labelinfo.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._labelbox12.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._labellangue.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._labellogo.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._labelalfano6.setTextSize((float) (14*parent.mostCurrent._main._scale));
// The 500 ms pause lets the layout settle before the first frame is sent.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (500));
this.state = 5;
return;

case 5:
this.state = -1;
// This static field is the same one that _send_password reads through the bluetooth class, so it
// must be set before that call.
parent.mostCurrent._bluetooth._password_adsgps = "000000";
_send_password();
if (true) break;

            }
        }
    }
}
/**
 * Handles one chunk of received bytes. Once the expected length has arrived, it checks the reply's
 * checksum and moves the protocol on according to _commandbluetooth. A chunk may complete a reply
 * or only part of one. Replies with a bad checksum are dropped silently.
 */
public static class ResumableSub_AStream_NewData extends BA.ResumableSub {
public ResumableSub_AStream_NewData(b4a.ALFANO_6.downloadupdateproiiievo parent,byte[] _buffer) {
this.parent = parent;
this._buffer = _buffer;
}
b4a.ALFANO_6.downloadupdateproiiievo parent;
byte[] _buffer;
int limit1;
int limit9;
int step1;
int step9;
int _i = 0;
int _res = 0;
String _s = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// append the received bytes to the reception buffer
this.state = 4;
step1 = 1;
limit1 = (int) (_buffer.length-1);
_i = (int) (0);
this.state = 61;
if (true) break;

case 3:
this.state = 62;
// No bound check is made against the 70000-byte _tampon, so replies must stay shorter than that.
parent._tampon[parent._compteurbytereception] = _buffer[_i];
parent._compteurbytereception = (int) (parent._compteurbytereception+1);
if (true) break;

case 4:
// wait until the whole response has arrived
this.state = 60;
// Partial replies stop here and wait for the next chunk, keeping _compteurbytereception.
if (parent._compteurbytereception>=parent._taille_de_la_reponse) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The counter is reset before the reply is handled, so a request sent from the handler starts
// filling _tampon from index 0.
parent._compteurbytereception = (int) (0);
if (true) break;

case 7:
this.state = 16;
// For replies longer than one byte, the XOR covers bytes 0 to size-2. A 16-byte reply is checked
// over bytes 0–14 against byte 15, and a 260-byte reply over bytes 0–258 against byte 259.
if (parent._taille_de_la_reponse>1) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
this.state = 10;
parent._ouexclusif = (int) (0);
if (true) break;

case 10:
this.state = 13;
step9 = 1;
limit9 = (int) (parent._taille_de_la_reponse-2);
_i = (int) (0);
this.state = 63;
if (true) break;

case 12:
this.state = 64;
parent._ouexclusif = anywheresoftware.b4a.keywords.Common.Bit.Xor(parent._ouexclusif,(int) (parent._tampon[_i]));
if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
// A one-byte reply is compared with itself, so it always passes the check.
parent._ouexclusif = (int) (parent._tampon[(int) (0)]);
if (true) break;

case 16:
// the last byte of the response is its XOR checksum
this.state = 59;
if ((parent._ouexclusif==parent._tampon[parent._taille_de_la_reponse-1])) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 58;
// Order of the protocol: PASSWORD leads to _read_info (INFOS_DIVERSES), then _send_deverouillage
// (DEVEROUILLAGE), then _send_info_total, then "58" for the packet loop. "58" is the text form of
// the number produced by BA.NumberToString(58).
if (parent._commandbluetooth.equals("PASSWORD")) {
this.state = 21;
}
else if (parent._commandbluetooth.equals("DEVEROUILLAGE")) {
this.state = 23;
}
else if (parent._commandbluetooth.equals("SEND_INFO_TOTALE_UPDATE_PROIIIEvo")) {
this.state = 29;
}
else if (parent._commandbluetooth.equals("INFOS_DIVERSES")) {
this.state = 37;
}
else if (parent._commandbluetooth.equals(BA.NumberToString(58))) {
this.state = 51;
}
if (true) break;

case 21:
this.state = 58;
// Any complete password reply moves on, after the inter-frame delay, to the information request.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,parent._time_entre_paquet);
this.state = 65;
return;

case 23:
this.state = 24;
if (true) break;

case 24:
this.state = 27;
// Only a reply byte of -1 (0xFF) continues to _send_info_total. Any other value leaves the
// exchange waiting.
if (parent._tampon[(int) (0)]==-1) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,parent._time_entre_paquet);
this.state = 66;
return;

case 27:
this.state = 58;
if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
this.state = 35;
// -1 accepts the update header, and 1 makes the code show a message and disconnect. Any other
// value changes nothing.
if (parent._tampon[(int) (0)]==-1) { 
this.state = 32;
}else if (parent._tampon[(int) (0)]==1) { 
this.state = 34;
}
if (true) break;

case 32:
// switch to the packet transfer loop
this.state = 35;
// From here on every reply is a 260-byte packet request or an end notice, handled in state 51.
parent._commandbluetooth = BA.NumberToString(58);
parent._compteurbytereception = (int) (0);
parent._taille_de_la_reponse = (int) (260);
// The first asset is loaded now, because packet requests 1 to _nbre_paquet_256_logo are served
// from _fichier_bin without reloading.
parent._fichier_bin = _readfile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"eeprom_393.bin");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (214))),BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (60))),parent.processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 67;
return;

case 35:
this.state = 58;
if (true) break;

case 37:
this.state = 38;
_s = "";
_s = BA.NumberToString(parent._tampon[(int) (0)]);
// The product is identified from byte 0 of the reply. The check below compares the type_chrono
// string that _reconnaissance_produit leaves in version.
parent.mostCurrent._version._reconnaissance_produit(parent.mostCurrent.activityBA,_s);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._version._type_chrono),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 38:
this.state = 49;
if ((parent.mostCurrent._version._type_chrono.equals("PROIII evo"))) { 
this.state = 40;
}else {
this.state = 48;
}if (true) break;

case 40:
this.state = 41;
anywheresoftware.b4a.keywords.Common.LogImpl("644433498","alfano :"+BA.NumberToString(parent.mostCurrent._bluetooth._version_recu),0);
// Bytes 1 and 2 are read as signed bytes, so values above 127 come out negative.
parent._version_majeur = (int) (parent._tampon[(int) (1)]);
parent._version_mineur = (int) (parent._tampon[(int) (2)]);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._version._type_chrono+"        "+BA.NumberToString(parent._version_majeur)+"v"+BA.NumberToString(parent._version_mineur)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("644433505",BA.NumberToString(parent._version_majeur)+BA.NumberToString(parent._version_mineur),0);
if (true) break;

case 41:
// the device firmware is already at or above the bundled version
this.state = 46;
// The update is skipped when the device version is at or above the bundled _major._minor (4 and
// 94). A device at 4.94 or 5.0 gets the message, while a device at 4.93 goes on to unlock.
if (parent._version_majeur>parent._major || (parent._version_majeur==parent._major && parent._version_mineur>=parent._minor)) { 
this.state = 45;
}else {
this.state = 43;
}if (true) break;

case 43:
this.state = 46;
// After the delay, state 68 sends the unlock command.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,parent._time_entre_paquet);
this.state = 68;
return;

case 45:
this.state = 46;
// The "already up to date" path shows a message and then disconnects once it is dismissed.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (188))),BA.ObjectToCharSequence("Updater"),parent.processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 69;
return;

case 46:
this.state = 49;
if (true) break;

case 48:
this.state = 49;
// Any other product gets a message, followed by disconnection.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (665))),BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (39))),parent.processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", parent.processBA, this, null);
this.state = 70;
return;

case 49:
this.state = 58;
if (true) break;

case 51:
this.state = 52;
if (true) break;

case 52:
this.state = 57;
// In packet mode, byte 0 of the reply is 58 for a packet request and 60 for the end notice. Other
// values are ignored.
if (parent._tampon[(int) (0)]==58) { 
this.state = 54;
}else if (parent._tampon[(int) (0)]==60) { 
this.state = 56;
}
if (true) break;

case 54:
this.state = 57;
_reponse_requete_update();
if (true) break;

case 56:
this.state = 57;
_reponse_requete_fin_update();
if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 59;
if (true) break;

case 59:
this.state = 60;
if (true) break;

case 60:
this.state = -1;
if (true) break;

// Loop test for appending the received chunk: bytes 0 to _buffer.length-1 are copied, one byte per
// pass through states 3 and 62.
case 61:
this.state = 4;
if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) {
this.state = 3;
}
if (true) break;

case 62:
this.state = 61;
_i = ((int)(0 + _i + step1));
if (true) break;

case 63:
this.state = 13;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) {
this.state = 12;
}
if (true) break;

case 64:
this.state = 63;
_i = ((int)(0 + _i + step9));
if (true) break;

case 65:
this.state = 58;
_read_info();
if (true) break;

case 66:
this.state = 27;
_send_info_total();
if (true) break;

case 67:
this.state = 35;
_res = (Integer) result[0];
_deconnection();
if (true) break;

case 68:
this.state = 46;
_send_deverouillage();
if (true) break;

case 69:
this.state = 46;
_res = (Integer) result[0];
_deconnection();
if (true) break;

case 70:
this.state = 49;
_res = (Integer) result[0];
_deconnection();
if (true) break;
            }
        }
    }
}
/**
 * Each call starts a new state machine with a null parent. Later steps run when B4A resumes it
 * after Sleep or WaitFor.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * The stream is closed only when the user closes the activity. On a plain pause it stays open for
 * the next instance.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_astream.Close();
 };
// The wake lock held since resume is released on every pause.
_awake.ReleaseKeepAlive();
return "";
}
/**
 * KeepAlive with true keeps the screen on while the update screen is in front.
 */
public static String  _activity_resume() throws Exception{
_awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * A stream error ends the session the same way as a normal finish: disconnect, wait, then close
 * the activity.
 */
public static String  _astream_error() throws Exception{
_deconnection();
return "";
}
public static void  _astream_newdata(byte[] _buffer) throws Exception{
ResumableSub_AStream_NewData rsub = new ResumableSub_AStream_NewData(null,_buffer);
rsub.resume(processBA, null);
}
/**
 * The empty body matches the msgbox_result event name that the WaitFor calls in the resumable subs
 * listen for.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _astream_terminated() throws Exception{
_deconnection();
return "";
}
public static void  _calcul_xor_send_258(int _nbre_byte) throws Exception{
ResumableSub_calcul_xor_send_258 rsub = new ResumableSub_calcul_xor_send_258(null,_nbre_byte);
rsub.resume(processBA, null);
}
/**
 * Splits a value into two bytes. For example, 1000 gives _byte2_decomposition = 3 (1000/256
 * truncated) and _byte1_decomposition = -24 (0xE8, the low 8 bits after the byte cast), and 3*256
 * + 232 = 1000.
 */
public static String  _decomposition_2_byte(int _valeur_decomposition) throws Exception{
_byte2_decomposition = (byte)(_valeur_decomposition/(double)256);
_byte1_decomposition = (byte)(anywheresoftware.b4a.keywords.Common.Bit.And(_valeur_decomposition,65535));
return "";
}
public static void  _deconnection() throws Exception{
ResumableSub_deconnection rsub = new ResumableSub_deconnection(null);
rsub.resume(processBA, null);
}
public static String  _globals() throws Exception{
// _globals reinitializes all of these on every activity creation, so protocol state does not carry
// over from a previous instance.
_tampon = new byte[(int) (70000)];
_buffer_out_258 = new byte[(int) (258)];
_buffer_out_260 = new byte[(int) (260)];
_compteurbytereception = (int) (0);
_taille_de_la_reponse = (int) (0);
_commandbluetooth = "";
_time_entre_paquet = (int) (0);
_time_entre_paquet = (int) (190);
_ouexclusif = (int) (0);
_version_majeur = (int) (0);
_version_mineur = (int) (0);
_calcul = (int) (0);
_fichier_bin = new byte[(int) (0)];
_byte1_decomposition = (byte)(0);
_byte2_decomposition = (byte)(0);
_nbre_paquet_256_logo = (int) (0);
// Section sizes in 256-byte packets: 146 packets for the first asset, whose last packet holds 26
// bytes, and 50 for the language asset, whose last packet holds 242. 1024 packets are shared
// equally between the program asset and the asset loaded last. Together they total 1220.
_nbre_paquet_256_logo = (int) (146);
_nbre_paquet_256_language = (int) (0);
_nbre_paquet_256_language = (int) (50);
_nbre_paquet_256_prgm = (int) (0);
_nbre_paquet_256_prgm = (int) (1024);
_major = (int) (0);
_major = (int) (4);
_minor = (int) (0);
_minor = (int) (94);
_baudrate = 0f;
_timebaurate = 0L;
_taille_dernier_paquet_logo = (int) (0);
_taille_dernier_paquet_logo = (int) (26);
_taille_dernier_paquet_language = (int) (0);
_taille_dernier_paquet_language = (int) (242);
_nbre_de_logo_byte_low = (int) (0);
_nbre_de_logo_byte_low = (int) (137);
_nbre_de_logo_byte_high = (int) (0);
_nbre_de_logo_byte_high = (int) (1);
_nbre_de_mots = (int) (0);
_nbre_de_mots = (int) (114);
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._checkboxalfano6 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxbox12 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxlangue = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxlogo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxtrack = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._progressbaralfano6 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._progressbarbox12 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._progressbarlangue = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._progressbarlogo = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._progressbartrack = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._labelinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelbox12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labellangue = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labellogo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltrack = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelalfano6 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Must run before the request frame is written, so that the reply is measured against the new
 * length from byte 0.
 */
public static String  _initialisation_buffein_taille(int _taille) throws Exception{
_compteurbytereception = (int) (0);
_taille_de_la_reponse = _taille;
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. The stream and wake state therefore
 * outlive a single activity instance.
 */
public static String  _process_globals() throws Exception{
_astream = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_awake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
/**
 * Clears the command frame, sets command byte 54 with argument 6, and expects a 16-byte reply.
 * Bytes 0–256 XOR to 54^6 = 48, so byte 257 is 48.
 */
public static String  _read_info() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (257);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_buffer_out_258[_i] = (byte)(0);
 }
};
_commandbluetooth = "INFOS_DIVERSES";
_initialisation_buffein_taille((int) (16));
_buffer_out_258[(int) (0)] = (byte)(54);
_buffer_out_258[(int) (1)] = (byte)(6);
// The frame is sent after _time_entre_paquet ms by the resumable sub, so this method returns
// before anything is written.
_calcul_xor_send_258((int) (257));
return "";
}
/**
 * Reads a whole asset into memory. The 10000-byte capacity is only a starting size, and the output
 * grows to the file's length.
 */
public static byte[]  _readfile(String _directory,String _file) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (10000));
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(_directory,_file);
anywheresoftware.b4a.keywords.Common.File.Copy2(_in.getObject(),_out.getObject());
return _out.ToBytesArray();
}
/**
 * Rebuilds an unsigned 16-bit value from _tampon, low byte first. If bytes 1 and 2 are 0x2C and
 * 0x01, the result is 1*256 + 44 = 300, left in _calcul.
 */
public static String  _reconstitution_2_byte(int _reconstitution) throws Exception{
_calcul = anywheresoftware.b4a.keywords.Common.Bit.And((int) (_tampon[_reconstitution+1]),(int) (255));
_calcul = (int) (256*_calcul);
_calcul = (int) (_calcul+anywheresoftware.b4a.keywords.Common.Bit.And((int) (_tampon[_reconstitution]),(int) (255)));
return "";
}
public static void  _reponse_requete_fin_update() throws Exception{
ResumableSub_reponse_requete_fin_update rsub = new ResumableSub_reponse_requete_fin_update(null);
rsub.resume(processBA, null);
}
/**
 * Answers one packet request. It finds which asset and offset the requested number maps to, builds
 * a 260-byte frame from it, writes that frame at once, and updates the progress widgets and the
 * rate label. Requests outside the loaded file are dropped without a reply.
 */
public static String  _reponse_requete_update() throws Exception{
int _taillepaquet256 = 0;
int _numpaquet = 0;
int _index_paquet = 0;
int _i = 0;
// the requested packet number is in bytes 1 and 2 of the response
_reconstitution_2_byte((int) (1));
_numpaquet = _calcul;

// Packets 1–146 come from the first asset at offset (n-1)*256. Packet 146 carries only the last 26
// bytes.
if (_numpaquet<=_nbre_paquet_256_logo) { 
_index_paquet = (int) (_numpaquet-1);
if (_numpaquet>=_nbre_paquet_256_logo) { 
_taillepaquet256 = _taille_dernier_paquet_logo;}
else {
_taillepaquet256 = (int) (256);};
mostCurrent._progressbarlogo.setProgress((int) ((_numpaquet/(double)_nbre_paquet_256_logo)*100));
mostCurrent._checkboxlogo.setText(BA.ObjectToCharSequence("In progress... \t"+BA.NumberToString(mostCurrent._progressbarlogo.getProgress())+" %"));
 }else 
{ if (_numpaquet<=(_nbre_paquet_256_logo+_nbre_paquet_256_language)) { 
// Packets 147–196 come from the language asset. That asset is loaded when packet 147 arrives,
// which also marks the first section as done. Packet 150, for example, maps to offset
// (150-146-1)*256 = 768, with progress (4/50)*100 = 8%.
if (_numpaquet==(_nbre_paquet_256_logo+1)) { 
_fichier_bin = _readfile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"languages_114.bin");
mostCurrent._checkboxlogo.setText(BA.ObjectToCharSequence("Done 100%"));
mostCurrent._checkboxlogo.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
_index_paquet = (int) (_numpaquet-_nbre_paquet_256_logo-1);
if (_numpaquet>=(_nbre_paquet_256_logo+_nbre_paquet_256_language)) { 
_taillepaquet256 = _taille_dernier_paquet_language;}
else {
_taillepaquet256 = (int) (256);};
mostCurrent._progressbarlangue.setProgress((int) ((((_numpaquet-_nbre_paquet_256_logo)/(double)_nbre_paquet_256_language)*100)));
mostCurrent._checkboxlangue.setText(BA.ObjectToCharSequence("In progress... \t"+BA.NumberToString(mostCurrent._progressbarlangue.getProgress())+" %"));
 }else 
{ if (_numpaquet<=(_nbre_paquet_256_logo+_nbre_paquet_256_language+512)) { 
// Packets 197–708 come from the program asset, loaded on packet 197. The index restarts at 0
// there, and every packet is a full 256 bytes.
if (_numpaquet==(_nbre_paquet_256_logo+_nbre_paquet_256_language+1)) { 
_fichier_bin = _readfile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"PRO3evo_4v94.bin");
mostCurrent._checkboxlangue.setText(BA.ObjectToCharSequence("Done 100%"));
mostCurrent._checkboxlangue.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
_index_paquet = (int) (_numpaquet-_nbre_paquet_256_logo-_nbre_paquet_256_language-1);
_taillepaquet256 = (int) (256);
mostCurrent._progressbaralfano6.setProgress((int) ((((_numpaquet-_nbre_paquet_256_language-_nbre_paquet_256_logo)/(double)512)*100)));
mostCurrent._checkboxalfano6.setText(BA.ObjectToCharSequence("In progress... \t"+BA.NumberToString(mostCurrent._progressbaralfano6.getProgress())+" %"));
 }else 
{ 
// Packets from 709 up come from the final asset, loaded on packet 709 at index 0. Since an asset
// is loaded only on its section's first packet, requests must arrive in order for _fichier_bin to
// hold the right file.
if (_numpaquet==(_nbre_paquet_256_logo+_nbre_paquet_256_language+513)) { 
_fichier_bin = _readfile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"GPS_4v94.bin");
mostCurrent._checkboxalfano6.setText(BA.ObjectToCharSequence("Done 100%"));
mostCurrent._checkboxalfano6.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
_index_paquet = (int) (_numpaquet-_nbre_paquet_256_logo-_nbre_paquet_256_language-513);
_taillepaquet256 = (int) (256);
mostCurrent._progressbarbox12.setProgress((int) ((((_numpaquet-_nbre_paquet_256_language-_nbre_paquet_256_logo-512)/(double)512)*100)));
mostCurrent._checkboxbox12.setText(BA.ObjectToCharSequence("In progress... \t"+BA.NumberToString(mostCurrent._progressbarbox12.getProgress())+" %"));
 }}};
// Packet index becomes a byte offset. For example, index 49 in the language section is offset
// 12544, which is where that section's 242-byte last packet starts.
_index_paquet = (int) (_index_paquet*256);
// Drops requests whose offset is negative, such as packet 0 giving -256, or whose data would run
// past the end of the loaded file.
if (_index_paquet<0 || _taillepaquet256<0 || _taillepaquet256>256 || _index_paquet>_fichier_bin.length-_taillepaquet256) { 
return "";
 };

// The packet number is echoed back low byte first in bytes 1 and 2 of the frame.
_decomposition_2_byte(_numpaquet);
_buffer_out_260[(int) (0)] = (byte)(59);
_buffer_out_260[(int) (1)] = _byte1_decomposition;
_buffer_out_260[(int) (2)] = _byte2_decomposition;

{
final int step19 = 1;
final int limit19 = (int) (_taillepaquet256-1);
_i = (int) (0) ;
for (;_i <= limit19 ;_i = _i + step19 ) {
// Data fills bytes 3 onward. For a short last packet, only _taillepaquet256 bytes are copied.
_buffer_out_260[(int) (_i+3)] = _fichier_bin[(int) (_i+_index_paquet)];
 }
};
_ouexclusif = (int) (0);
{
final int step22 = 1;
final int limit22 = (int) (258);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
_ouexclusif = anywheresoftware.b4a.keywords.Common.Bit.Xor(_ouexclusif,(int) (_buffer_out_260[_i]));
 }
};
// Unlike the command frames, packet frames are checksummed and written here directly, without the
// _time_entre_paquet delay.
_buffer_out_260[(int) (259)] = (byte)(_ouexclusif);
_astream.Write(_buffer_out_260);
// elapsed milliseconds since the previous packet, then throughput in kbit/s
_timebaurate = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_timebaurate);
// Bits per millisecond equals kbit/s. If 130 ms pass between packets, 260/130*8 gives 16 Kb/s.
_baudrate = (float) ((260/(double)_timebaurate*8));
_timebaurate = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// Logs overall progress against all 1220 packets. Packet 610, for example, logs 50 % and 610/1220.
anywheresoftware.b4a.keywords.Common.LogImpl("644761183",BA.NumberToString((int) ((double) (_numpaquet*100)/(_nbre_paquet_256_prgm+_nbre_paquet_256_language+_nbre_paquet_256_logo)))+" %           "+BA.NumberToString(_numpaquet)+"/"+BA.NumberToString((_nbre_paquet_256_prgm+_nbre_paquet_256_language+_nbre_paquet_256_logo)),0);
mostCurrent._labelinfo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_baudrate,(int) (0),(int) (2))+" Kb/s"));
return "";
}
/**
 * Sends the unlock command (byte 53 with no arguments, so its checksum is also 53) and expects a
 * one-byte reply.
 */
public static String  _send_deverouillage() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (257);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_buffer_out_258[_i] = (byte)(0);
 }
};
_commandbluetooth = "DEVEROUILLAGE";
_initialisation_buffein_taille((int) (1));
_buffer_out_258[(int) (0)] = (byte)(53);
_calcul_xor_send_258((int) (257));
return "";
}
/**
 * Sends the update header with command byte 57, expecting a one-byte reply. The reply is -1 to
 * start the packet loop and 1 to refuse.
 */
public static String  _send_info_total() throws Exception{
int _i = 0;
{
final int step2 = 1;
final int limit2 = (int) (257);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_buffer_out_258[_i] = (byte)(0);
 }
};
// 1024 splits into low byte 0 and high byte 4, which go into frame bytes 23 and 24.
_decomposition_2_byte(_nbre_paquet_256_prgm);
_commandbluetooth = "SEND_INFO_TOTALE_UPDATE_PROIIIEvo";
_initialisation_buffein_taille((int) (1));
// Version and size fields are each cast to one byte. Values such as minor 94 or 242 fit in one
// byte, but larger values would be truncated.
_buffer_out_258[(int) (0)] = (byte)(57);
_buffer_out_258[(int) (1)] = (byte)(_minor);
_buffer_out_258[(int) (2)] = (byte)(0);
_buffer_out_258[(int) (3)] = (byte)(_major);
_buffer_out_258[(int) (4)] = (byte)(_nbre_de_logo_byte_low);
_buffer_out_258[(int) (5)] = (byte)(_nbre_de_logo_byte_high);
_buffer_out_258[(int) (6)] = (byte)(_nbre_paquet_256_logo);
_buffer_out_258[(int) (7)] = (byte)(0);
_buffer_out_258[(int) (8)] = (byte)(_taille_dernier_paquet_logo);
_buffer_out_258[(int) (9)] = (byte)(0);
_buffer_out_258[(int) (10)] = (byte)(0);
_buffer_out_258[(int) (11)] = (byte)(0);
_buffer_out_258[(int) (12)] = (byte)(0);
_buffer_out_258[(int) (13)] = (byte)(0);
_buffer_out_258[(int) (14)] = (byte)(0);
_buffer_out_258[(int) (15)] = (byte)(_nbre_de_mots);
_buffer_out_258[(int) (16)] = (byte)(0);
_buffer_out_258[(int) (17)] = (byte)(_nbre_paquet_256_language);
_buffer_out_258[(int) (18)] = (byte)(0);
_buffer_out_258[(int) (19)] = (byte)(_taille_dernier_paquet_language);
_buffer_out_258[(int) (20)] = (byte)(0);
_buffer_out_258[(int) (21)] = (byte)(0);
_buffer_out_258[(int) (22)] = (byte)(0);
_buffer_out_258[(int) (23)] = _byte1_decomposition;
_buffer_out_258[(int) (24)] = _byte2_decomposition;
_buffer_out_258[(int) (25)] = (byte)(0);
_buffer_out_258[(int) (26)] = (byte)(_major);
_buffer_out_258[(int) (27)] = (byte)(_minor);
_buffer_out_258[(int) (28)] = (byte)(1);
_calcul_xor_send_258((int) (257));
return "";
}
/**
 * Starts the exchange with command byte 45 followed by the first six UTF-8 bytes of
 * bluetooth._password_adsgps, and expects a one-byte reply.
 */
public static String  _send_password() throws Exception{
int _i = 0;
byte[] _pwd_byte = null;
{
final int step2 = 1;
final int limit2 = (int) (257);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_buffer_out_258[_i] = (byte)(0);
 }
};
_commandbluetooth = "PASSWORD";
_initialisation_buffein_taille((int) (1));
// The password must be at least six bytes long in UTF-8, or the indexing below throws. Any bytes
// beyond six are ignored.
_pwd_byte = bluetooth._password_adsgps.getBytes("UTF8");
_buffer_out_258[(int) (0)] = (byte)(45);
_buffer_out_258[(int) (1)] = _pwd_byte[(int) (0)];
_buffer_out_258[(int) (2)] = _pwd_byte[(int) (1)];
_buffer_out_258[(int) (3)] = _pwd_byte[(int) (2)];
_buffer_out_258[(int) (4)] = _pwd_byte[(int) (3)];
_buffer_out_258[(int) (5)] = _pwd_byte[(int) (4)];
_buffer_out_258[(int) (6)] = _pwd_byte[(int) (5)];
_calcul_xor_send_258((int) (257));
return "";
}
}
