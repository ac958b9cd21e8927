/*
 * Runs a firmware update of a device connected over a serial stream, from password check to the
 * last data packet, and shows progress on screen. Activity_Create attaches AsyncStreams to the
 * listdriver serial port, loads the layout and sends a password frame. AStream_NewData gathers
 * each reply in _tampon, checks its XOR byte and dispatches on _commandbluetooth, which names the
 * command awaiting an answer. The accepted chain is password, info request, version check, unlock
 * and totals, then serving packet requests until the end message. All protocol state lives in
 * static fields shared by the event subs and the resumable-sub classes, and the rest of the class
 * forwards Android lifecycle callbacks to the BA event system.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields carry process-wide protocol state so every resumable sub and event handler sees
 * the same buffers and counters, while instance fields hold the views of the current screen, which
 * static code reaches through mostCurrent.
 */
public class downloadupdateadsgps extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set, so static subs
	 * reach views and sibling modules only through whichever instance is current.
	 */
	public static downloadupdateadsgps mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per creation; onCreate resets it to false
	 * before polling starts.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; afterFirstLayout
	 * passes it as the FirstTime argument and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process on the first onCreate and reused by later instances; all events,
	 * hooks and the paused flag go through it.
	 */
	public static BA processBA;
	/**
	 * Stays null from onCreate until the first layout pass, which is why onResume tests it before
	 * posting a resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked running and
     * leaves mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Cached answer of subExists for the key subs, null until the first key event so the lookup
     * happens at most once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    

public Common __c = null;
/**
 * Created once per process in _process_globals and initialized only when not yet initialized, so
 * later activity creations reuse the same stream; its events reach the AStream_ subs through the
 * "AStream" prefix.
 */
public static AsyncStreams _astream = null;
/**
 * Keeps the device awake while the activity is resumed; _activity_pause releases it on each pause.
 */
public static Phone.PhoneWakeState _awake = null;
/**
 * Reception buffer of 70000 bytes filled by AStream_NewData from index 0 until
 * _taille_de_la_reponse bytes have arrived; bytes past its end are dropped.
 */
public static byte[] _tampon = null;
/**
 * Command frame: bytes 0 to 256 carry the command and its data, byte 257 receives the XOR of those
 * 257 bytes in calcul_xor_send_258.
 */
public static byte[] _buffer_out_258 = null;
/**
 * Data packet frame: byte 0 is the command, bytes 1 and 2 the packet number low byte first, bytes
 * 3 to 258 up to 256 data bytes and byte 259 the XOR of bytes 0 to 258.
 */
public static byte[] _buffer_out_260 = null;
/**
 * Number of reply bytes stored so far; reset to zero when a command is prepared and again once a
 * full reply has been processed.
 */
public static int _compteurbytereception = 0;
/**
 * Reply length the next command expects, which decides when AStream_NewData stops collecting and
 * checks the XOR.
 */
public static int _taille_de_la_reponse = 0;
/**
 * Names the command whose reply is awaited and selects the branch in AStream_NewData; it becomes
 * "58" once the device starts requesting packets.
 */
public static String _commandbluetooth = "";
/**
 * Delay in milliseconds before each command frame and some follow-up commands are sent; _globals
 * sets it to 190.
 */
public static int _time_entre_paquet = 0;
/**
 * Running XOR shared by the send routines and the reply check, so only one computation may be in
 * progress at a time.
 */
public static int _ouexclusif = 0;
public static int _version_majeur = 0;
public static int _version_mineur = 0;
public static int _calcul = 0;
/**
 * Asset bytes currently served to the device; replaced by a different asset file when packet
 * numbers cross into the next section.
 */
public static byte[] _fichier_bin = null;
/**
 * Low and high byte written by _decomposition_2_byte and read right after by the frame builders.
 */
public static byte _byte1_decomposition = 0;
public static byte _byte2_decomposition = 0;
/**
 * Packet numbering runs across three sections in a row: with 152 logo, 67 language and 512 program
 * packets, numbers 1 to 152 are logo, 153 to 219 languages and 220 to 731 program.
 */
public static int _nbre_paquet_256_logo = 0;
public static int _nbre_paquet_256_language = 0;
public static int _nbre_paquet_256_prgm = 0;
/**
 * Version carried by this update, compared with the version the device reports; a device at or
 * above it is told it is up to date.
 */
public static int _major = 0;
public static int _minor = 0;
/**
 * Byte count of the final packet of the logo and language sections; every other packet is 256
 * bytes.
 */
public static int _taille_dernier_paquet_logo = 0;
public static int _taille_dernier_paquet_language = 0;
public static int _nbre_de_logo_byte_low = 0;
public static int _nbre_de_logo_byte_high = 0;
public static int _nbre_de_mots = 0;
/**
 * Estimated transfer rate shown in labelinfo; _timebaurate holds the time of the last packet send
 * and, for one step, the elapsed milliseconds.
 */
public static float _baudrate = 0f;
public static long _timebaurate = 0L;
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
/**
 * Looks up the main class by reflection and runs its initializeProcessGlobals; any failure,
 * including a missing method, is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return downloadupdateadsgps.class;
	}
    /**
     * Hooks get the first chance; when an activity_keypress sub exists, Back on API 18 or later is
     * posted to the handler and consumed at once, while other keys run the sub directly and fall
     * back to the default handling when it returns false.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * A null or true result from activity_keyup consumes the key; only an explicit false lets the
     * default handling run.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
    
    /**
     * Runs activity_keypress and treats a null or true result as handled; when the sub returns
     * false for Back it finishes the activity itself instead of handing the key on.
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
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        
    }
    @Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	 }
    /**
     * Acts only for the current instance that already has its wrapper; it dismisses any message
     * box, raises activity_pause with isFinishing as UserClosed, and marks the process paused
     * unless dontPause is set.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (downloadupdateadsgps) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (downloadupdateadsgps) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so the next onCreate can finish it if a
        // second instance is created.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference keeps a destroyed instance from being finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * The resume event is posted rather than raised here; during creation activityBA is still null
     * and afterFirstLayout raises activity_resume itself.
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
     * Holds the activity weakly; if another instance became current, or mostCurrent was cleared,
     * before the handler runs, the message does nothing.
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
            BA.LogInfo("** Activity (downloadupdateadsgps) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    android.content.Intent data) {
		// The result goes to processBA for any pending request, then hooks receive the codes
		// without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which runs _globals and allocates fresh buffers and view
     * wrappers for this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
/**
 * Raises activity_permissionresult once per permission, pairing each name with whether its grant
 * result equals PERMISSION_GRANTED (0).
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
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
    /**
     * The focus event is raised only when a sub for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu item gets its own listener whose click raises the item's event name plus "_click",
	 * with the item title as sender.
	 */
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
     * Enables the action bar home button by reflection when a home-click sub exists, lets hooks
     * replace the menu, then adds every registered item with its icon, action bar placement
     * request and lower-cased click event; with no items it returns false so no menu shows.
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
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
/**
 * Items are only collected here; they appear once onCreateOptionsMenu runs, which afterFirstLayout
 * triggers through invalidateOptionsMenu on API 11 or later.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}

	/**
	 * The first creation in the process builds processBA and sets the layout scale; a later one
	 * finishes a surviving previous instance. Window features are requested before setContentView,
	 * then layout polling starts, posted here only when startFromActivity returns true.
	 */
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.downloadupdateadsgps");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (downloadupdateadsgps).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // Clears the shared activity BA so nothing uses the old instance's context until
        // afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, pins its layout params to the
	 * measured size and then runs afterFirstLayout once; it stops early when that already ran or
	 * no instance is current.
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
	 * Builds activityBA and the activity wrapper, runs process globals and then globals before
	 * activity_create, since Activity_Create reads the views and buffers that _globals allocates;
	 * it then raises activity_resume unless another instance took over during create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.downloadupdateadsgps");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for each new activity layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.downloadupdateadsgps", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (downloadupdateadsgps) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create led to another instance becoming current, this one skips its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (downloadupdateadsgps) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}

/**
 * Starts the Activity_Create resumable sub; it runs until its first Sleep and this call returns
 * right away.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * The serial stream is closed only when the user closes the screen, so a rotation or background
 * pause keeps the link open; the wake lock is released on every pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) {
_astream.Close();
}
_awake.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
_awake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * A stream error or termination both go through _deconnection, which closes the serial link and
 * finishes the activity.
 */
public static String  _astream_error() throws Exception{
_deconnection();
return "";
}
/**
 * Each received chunk gets its own resumable sub instance; it appends the bytes and, once a whole
 * reply is present, checks and dispatches it.
 */
public static void  _astream_newdata(byte[] _buffer) throws Exception{
ResumableSub_AStream_NewData rsub = new ResumableSub_AStream_NewData(null,_buffer);
rsub.resume(processBA, null);
}
/**
 * Empty on purpose; the msgbox_result event is consumed by the WaitFor calls in the resumable
 * subs.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _astream_terminated() throws Exception{
_deconnection();
return "";
}
/**
 * Starts the sub that XORs the first _nbre_byte bytes, stores the result at that index and sends
 * the frame after _time_entre_paquet ms, so the send happens after this call returns.
 */
public static void  _calcul_xor_send_258(int _nbre_byte) throws Exception{
ResumableSub_calcul_xor_send_258 rsub = new ResumableSub_calcul_xor_send_258(null,_nbre_byte);
rsub.resume(processBA, null);
}
/**
 * Splits a value into low and high bytes. Example with 731: 731 divided by 256 is 2.85, cast to
 * byte gives 2; 731 modulo 65536 is 731, cast to byte keeps its low 8 bits, 219. Values from 65536
 * up lose their high part.
 */
public static String  _decomposition_2_byte(int _valeur) throws Exception{
_byte2_decomposition = (byte) (_valeur/(double)256);
_byte1_decomposition = (byte) (_valeur%65536);
return "";
}
/**
 * Starts the disconnect sequence: the serial port closes at once and the activity finishes one
 * second later.
 */
public static void  _deconnection() throws Exception{
ResumableSub_deconnection rsub = new ResumableSub_deconnection(null);
rsub.resume(processBA, null);
}
/**
 * Runs on every activity creation through the "globals" event, so each new instance resets
 * counters and gets new buffers, a new file array and new view wrappers that the layout load in
 * Activity_Create fills.
 */
public static String  _globals() throws Exception{
// 70000 bytes leaves room for any expected reply, the largest being a 260-byte packet request.
_tampon = new byte[(int) (70000)];
_buffer_out_258 = new byte[(int) (258)];
_buffer_out_260 = new byte[(int) (260)];
_compteurbytereception = 0;
_taille_de_la_reponse = 0;
_commandbluetooth = "";
_time_entre_paquet = 0;
_time_entre_paquet = (int) (190);
_ouexclusif = 0;
_version_majeur = 0;
_version_mineur = 0;
_calcul = 0;
_fichier_bin = new byte[(int) (0)];
_byte1_decomposition = (byte)0;
_byte2_decomposition = (byte)0;
_nbre_paquet_256_logo = 0;
// These counts and last-packet sizes describe the asset files served by _reponse_requete_update
// and are also sent to the device in _send_info_total, so they must match those files.
_nbre_paquet_256_logo = (int) (152);
_nbre_paquet_256_language = 0;
_nbre_paquet_256_language = (int) (67);
_nbre_paquet_256_prgm = 0;
_nbre_paquet_256_prgm = (int) (512);
_major = 0;
_major = (int) (2);
_minor = 0;
_minor = (int) (48);
_taille_dernier_paquet_logo = 0;
_taille_dernier_paquet_logo = (int) (108);
_taille_dernier_paquet_language = 0;
_taille_dernier_paquet_language = (int) (125);
_nbre_de_logo_byte_low = 0;
_nbre_de_logo_byte_low = (int) (81);
_nbre_de_logo_byte_high = 0;
_nbre_de_logo_byte_high = (int) (1);
_nbre_de_mots = 0;
_nbre_de_mots = (int) (155);
_baudrate = 0f;
_timebaurate = 0L;
mostCurrent._labeltitre = new LabelWrapper();
mostCurrent._checkboxalfano6 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxbox12 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxlangue = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxlogo = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._checkboxtrack = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._progressbaralfano6 = new ProgressBarWrapper();
mostCurrent._progressbarbox12 = new ProgressBarWrapper();
mostCurrent._progressbarlangue = new ProgressBarWrapper();
mostCurrent._progressbarlogo = new ProgressBarWrapper();
mostCurrent._progressbartrack = new ProgressBarWrapper();
mostCurrent._labelinfo = new LabelWrapper();
mostCurrent._labelbox12 = new LabelWrapper();
mostCurrent._labellangue = new LabelWrapper();
mostCurrent._labellogo = new LabelWrapper();
mostCurrent._labeltrack = new LabelWrapper();
mostCurrent._labelalfano6 = new LabelWrapper();
return "";
}
/**
 * Must be called before a command is sent so the reply starts filling _tampon at index 0 and is
 * checked at the right length.
 */
public static String  _initialisation_buffein_taille(int _taille) throws Exception{
_compteurbytereception = (int) (0);
_taille_de_la_reponse = _taille;
return "";
}
/**
 * Runs once per process, so the stream object survives activity recreation and Activity_Create
 * initializes it only when needed.
 */
public static String  _process_globals() throws Exception{
_astream = new AsyncStreams();
_awake = new Phone.PhoneWakeState();
return "";
}
/**
 * Clears the command frame, sets bytes 0 and 1 to 54 and 6, expects a 16-byte reply and sends with
 * a checksum at byte 257.
 */
public static String  _read_info() throws Exception{
int _i = 0;
for (_i = 0; _i <= 257; _i++) {
_buffer_out_258[_i] = (byte) (0);
}
_commandbluetooth = "INFOS_DIVERSES";
_initialisation_buffein_taille((int) (16));
_buffer_out_258[(int) (0)] = (byte) (54);
_buffer_out_258[(int) (1)] = (byte) (6);
_calcul_xor_send_258((int) (257));
return "";
}
/**
 * Copies the whole file into a byte array; 10000 is only the initial capacity of the growing
 * buffer, so larger assets are read in full.
 */
public static byte[]  _readfile(String _dir,String _filename) throws Exception{
File.OutputStreamWrapper _out = null;
_out = new File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (10000));
File.Copy2(File.OpenInput(_dir,_filename).getObject(),_out.getObject());
return _out.ToBytesArray();
}
/**
 * Result goes to _calcul. Example: with _tampon[index] = -37 and _tampon[index+1] = 2, the high
 * part is 2*256 = 512 and the low byte becomes -37+256 = 219, giving 731.
 */
public static String  _reconstitution_2_byte(int _index) throws Exception{
int _haut = 0;
int _bas = 0;
// bytes are signed: bring them back to 0..255, little endian
_haut = _tampon[_index+1];
_calcul = (int) ((_haut < 0 ? _haut+256 : _haut)*256);
_bas = _tampon[_index];
_calcul = (int) ((_bas < 0 ? _bas+256 : _bas)+_calcul);
return "";
}
public static void  _reponse_requete_fin_update() throws Exception{
ResumableSub_reponse_requete_fin_update rsub = new ResumableSub_reponse_requete_fin_update(null);
rsub.resume(processBA, null);
}
/**
 * Reads the requested packet number from reply bytes 1 and 2, maps it to a section, a packet index
 * and a size, updates that section's progress, then sends a 260-byte frame with command 59, the
 * same packet number, the data and an XOR byte. Requests must rise through each section boundary,
 * since the language and program assets are loaded only on the first packet of their section.
 */
public static String  _reponse_requete_update() throws Exception{
int _taille_paquet = 0;
int _numero_paquet = 0;
int _index_paquet = 0;
int _debut = 0;
int _i = 0;
_taille_paquet = (int) (256);
_reconstitution_2_byte((int) (1));
_numero_paquet = _calcul;
// the requested packet belongs to the logo, then the languages, then the program
if (_numero_paquet<=_nbre_paquet_256_logo) {
// Example: packet 152 is the last logo packet, so its index is 151, its size 108 and its progress
// 152/152*100 = 100.
_index_paquet = (int) (_numero_paquet-1);
if (_numero_paquet>=_nbre_paquet_256_logo) {
_taille_paquet = _taille_dernier_paquet_logo;
}
mostCurrent._progressbarlogo.setProgress((int) ((double) _numero_paquet/_nbre_paquet_256_logo*100.0));
mostCurrent._checkboxlogo.setText(BA.ObjectToCharSequence("In progress... \t"+BA.NumberToString(mostCurrent._progressbarlogo.getProgress())+" %"));
}
else if (_numero_paquet<=_nbre_paquet_256_logo+_nbre_paquet_256_language) {
// The first language packet swaps the language asset into _fichier_bin and marks the logo section
// done.
if (_numero_paquet==_nbre_paquet_256_logo+1) {
_fichier_bin = _readfile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"languages_155.bin");
mostCurrent._checkboxlogo.setText(BA.ObjectToCharSequence("Done 100%"));
mostCurrent._checkboxlogo.setChecked(anywheresoftware.b4a.keywords.Common.True);
}
// Example: packet 153 gives index 153-152-1 = 0 and progress (153-152)/67*100 = 1.
_index_paquet = (int) (_numero_paquet-_nbre_paquet_256_logo-1);
if (_numero_paquet>=_nbre_paquet_256_logo+_nbre_paquet_256_language) {
_taille_paquet = _taille_dernier_paquet_language;
}
mostCurrent._progressbarlangue.setProgress((int) ((double) (_numero_paquet-_nbre_paquet_256_logo)/_nbre_paquet_256_language*100.0));
mostCurrent._checkboxlangue.setText(BA.ObjectToCharSequence("In progress... \t"+BA.NumberToString(mostCurrent._progressbarlangue.getProgress())+" %"));
}
else {
// The first program packet swaps in the program asset and marks the language section done; program
// packets are always 256 bytes, with no special last size.
if (_numero_paquet==_nbre_paquet_256_logo+_nbre_paquet_256_language+1) {
_fichier_bin = _readfile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ADSGPS_2v48.bin");
mostCurrent._checkboxlangue.setText(BA.ObjectToCharSequence("Done 100%"));
mostCurrent._checkboxlangue.setChecked(anywheresoftware.b4a.keywords.Common.True);
}
_index_paquet = (int) (_numero_paquet-_nbre_paquet_256_logo-_nbre_paquet_256_language-1);
mostCurrent._progressbaralfano6.setProgress((int) ((_numero_paquet-_nbre_paquet_256_language-_nbre_paquet_256_logo)/(double)_nbre_paquet_256_prgm*100.0));
mostCurrent._checkboxalfano6.setText(BA.ObjectToCharSequence("In progress... \t"+BA.NumberToString(mostCurrent._progressbaralfano6.getProgress())+" %"));
}
// Example: logo packet 152 starts at 151*256 = 38656 and needs 38656+108 = 38764 bytes in the
// loaded file.
_debut = (int) (_index_paquet*256);
// A request outside the loaded file gets no answer at all, and nothing else is updated for it.
if (_debut<0 || _debut+_taille_paquet>_fichier_bin.length) {
return "";
}
// The packet number is echoed back low byte first, as it was received.
_decomposition_2_byte(_numero_paquet);
_buffer_out_260[(int) (0)] = (byte) (59);
_buffer_out_260[(int) (1)] = _byte1_decomposition;
_buffer_out_260[(int) (2)] = _byte2_decomposition;
// Only the first _taille_paquet data bytes are written, so with a short last packet the rest of
// the frame keeps its earlier contents, which still count in the XOR.
final int limit = (int) (_taille_paquet-1);
for (_i = 0; _i <= limit; _i++) {
_buffer_out_260[(int) (_i+3)] = _fichier_bin[(int) (_i+_debut)];
}
_ouexclusif = (int) (0);
// The XOR covers the command, the packet number and all 256 data slots, bytes 0 to 258.
for (_i = 0; _i <= 258; _i++) {
_ouexclusif = anywheresoftware.b4a.keywords.Common.Bit.Xor(_ouexclusif,(int)(_buffer_out_260[_i]));
}
_buffer_out_260[(int) (259)] = (byte) (_ouexclusif);
_astream.Write(_buffer_out_260);
// Milliseconds since the previous packet send; on the first packet _timebaurate is 0, so the
// difference is the whole current time and the first rate shown is near zero.
_timebaurate = (long) (DateTime.getNow()-_timebaurate);
// 260 bytes times 8 bits divided by milliseconds gives kilobits per second: 208 ms gives 260/208*8
// = 10.0.
_baudrate = (float) (260.0/_timebaurate*8.0);
_timebaurate = DateTime.getNow();
// Logs overall progress across all 731 packets; packet 365 gives 36500/731 = 49.9, shown as 49.
anywheresoftware.b4a.keywords.Common.LogImpl("643188308",BA.NumberToString((int) ((double) (_numero_paquet*100)/(_nbre_paquet_256_prgm+_nbre_paquet_256_language+_nbre_paquet_256_logo)))+" %           "+BA.NumberToString(_numero_paquet)+"/"+BA.NumberToString(_nbre_paquet_256_prgm+_nbre_paquet_256_language+_nbre_paquet_256_logo),0);
mostCurrent._labelinfo.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_baudrate,(int) (0),(int) (2))+" Kb/s"));
return "";
}
/**
 * Command 53 with an all-zero payload; the device answers with one byte, whose checksum test
 * always passes.
 */
public static String  _send_deverouillage() throws Exception{
int _i = 0;
for (_i = 0; _i <= 257; _i++) {
_buffer_out_258[_i] = (byte) (0);
}
_commandbluetooth = "DEVEROUILLAGE";
_initialisation_buffein_taille((int) (1));
_buffer_out_258[(int) (0)] = (byte) (53);
_calcul_xor_send_258((int) (257));
return "";
}
/**
 * Sends command 57 describing the whole update: versions, logo size bytes, packet counts and last
 * sizes per section, word count and the program packet count split into two bytes. Example: 512
 * splits into 0 and 2 at bytes 23 and 24.
 */
public static String  _send_info_total() throws Exception{
int _i = 0;
for (_i = 0; _i <= 257; _i++) {
_buffer_out_258[_i] = (byte) (0);
}
_decomposition_2_byte(_nbre_paquet_256_prgm);
_commandbluetooth = "SEND_INFO_TOTALE_UPDATE_ADSGPS";
_initialisation_buffein_taille((int) (1));
_buffer_out_258[(int) (0)] = (byte) (57);
// Single-byte slots such as bytes 6, 8, 15, 17 and 19 take only the low 8 bits, so those values
// must stay at 255 or below.
_buffer_out_258[(int) (1)] = (byte) (_minor);
_buffer_out_258[(int) (2)] = (byte) (0);
_buffer_out_258[(int) (3)] = (byte) (_major);
_buffer_out_258[(int) (4)] = (byte) (_nbre_de_logo_byte_low);
_buffer_out_258[(int) (5)] = (byte) (_nbre_de_logo_byte_high);
_buffer_out_258[(int) (6)] = (byte) (_nbre_paquet_256_logo);
_buffer_out_258[(int) (7)] = (byte) (0);
_buffer_out_258[(int) (8)] = (byte) (_taille_dernier_paquet_logo);
_buffer_out_258[(int) (9)] = (byte) (0);
_buffer_out_258[(int) (10)] = (byte) (0);
_buffer_out_258[(int) (11)] = (byte) (0);
_buffer_out_258[(int) (12)] = (byte) (0);
_buffer_out_258[(int) (13)] = (byte) (0);
_buffer_out_258[(int) (14)] = (byte) (0);
_buffer_out_258[(int) (15)] = (byte) (_nbre_de_mots);
_buffer_out_258[(int) (16)] = (byte) (0);
_buffer_out_258[(int) (17)] = (byte) (_nbre_paquet_256_language);
_buffer_out_258[(int) (18)] = (byte) (0);
_buffer_out_258[(int) (19)] = (byte) (_taille_dernier_paquet_language);
_buffer_out_258[(int) (20)] = (byte) (0);
_buffer_out_258[(int) (21)] = (byte) (0);
_buffer_out_258[(int) (22)] = (byte) (0);
_buffer_out_258[(int) (23)] = _byte1_decomposition;
_buffer_out_258[(int) (24)] = _byte2_decomposition;
_buffer_out_258[(int) (25)] = (byte) (0);
_buffer_out_258[(int) (26)] = (byte) (_major);
_buffer_out_258[(int) (27)] = (byte) (_minor);
_buffer_out_258[(int) (28)] = (byte) (1);
_calcul_xor_send_258((int) (257));
return "";
}
/**
 * Command 45 followed by the first six UTF-8 bytes of the stored password; the password must be at
 * least six bytes long or the array read fails.
 */
public static String  _send_password() throws Exception{
int _i = 0;
byte[] _bytes = null;
for (_i = 0; _i <= 257; _i++) {
_buffer_out_258[_i] = (byte) (0);
}
_commandbluetooth = "PASSWORD";
_initialisation_buffein_taille((int) (1));
_bytes = mostCurrent._bluetooth._password_adsgps.getBytes("UTF8");
_buffer_out_258[(int) (0)] = (byte) (45);
_buffer_out_258[(int) (1)] = _bytes[(int) (0)];
_buffer_out_258[(int) (2)] = _bytes[(int) (1)];
_buffer_out_258[(int) (3)] = _bytes[(int) (2)];
_buffer_out_258[(int) (4)] = _bytes[(int) (3)];
_buffer_out_258[(int) (5)] = _bytes[(int) (4)];
_buffer_out_258[(int) (6)] = _bytes[(int) (5)];
_calcul_xor_send_258((int) (257));
return "";
}
/**
 * Closes the serial link, waits one second and then finishes the activity; each Sleep saves the
 * next state and returns, and the later resume call continues from it.
 */
public static class ResumableSub_deconnection extends BA.ResumableSub {
public ResumableSub_deconnection(b4a.ALFANO_6.downloadupdateadsgps parent) {
this.parent = parent;
}
b4a.ALFANO_6.downloadupdateadsgps parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._listdriver._serial.Disconnect();
// The sleep records state 3 before returning so the resume continues with Finish.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 3;
return;
case 3:
this.state = 1;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Loop state machine: state 5 tests the bound, 3 XORs one byte, 6 advances the index, and 4 stores
 * the checksum, sleeps and then writes the whole 258-byte frame in state 7.
 */
public static class ResumableSub_calcul_xor_send_258 extends BA.ResumableSub {
public ResumableSub_calcul_xor_send_258(b4a.ALFANO_6.downloadupdateadsgps parent,int _nbre_byte) {
this.parent = parent;
this._nbre_byte = _nbre_byte;
}
b4a.ALFANO_6.downloadupdateadsgps parent;
int _nbre_byte;
int _i = 0;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// _ouexclusif is shared, so another checksum computed during the wait could change it; the value
// is copied into the frame before the sleep begins.
parent._ouexclusif = (int) (0);
if (true) break;

case 1:
//for
this.state = 4;
step2 = 1;
limit2 = (int) (_nbre_byte-1);
_i = (int) (0) ;
this.state = 5;
if (true) break;

case 3:
this.state = 6;
parent._ouexclusif = anywheresoftware.b4a.keywords.Common.Bit.Xor(parent._ouexclusif,(int)(parent._buffer_out_258[_i]));
if (true) break;

case 4:
this.state = -1;
// the last byte carries the checksum
parent._buffer_out_258[_nbre_byte] = (byte) (parent._ouexclusif);
// The delay spaces out command frames; the frame is only written when the sub resumes, so changes
// made to _buffer_out_258 during the wait are part of what is sent.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,parent._time_entre_paquet);
this.state = 7;
return;
case 7:
this.state = -1;
parent._astream.Write(parent._buffer_out_258);
if (true) break;

case 5:
this.state = 4;
if ((step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2)) this.state = 3;
if (true) break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step2)) ;
if (true) break;

            }
        }
    }
}
/**
 * States 85, 3 and 86 copy the chunk into _tampon; state 4 checks whether the reply is complete, 7
 * to 16 compute and compare the XOR, and 19 selects the branch for the pending command. Incomplete
 * replies just end here and wait for the next chunk.
 */
public static class ResumableSub_AStream_NewData extends BA.ResumableSub {
public ResumableSub_AStream_NewData(b4a.ALFANO_6.downloadupdateadsgps parent,byte[] _buffer) {
this.parent = parent;
this._buffer = _buffer;
}
b4a.ALFANO_6.downloadupdateadsgps parent;
byte[] _buffer;
int _i = 0;
InputDialog _id = null;
int _resultat = 0;
int _res = 0;
String _s = "";
int step1;
int limit1;
int step9;
int limit9;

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
//for: append the received bytes to the reception buffer
this.state = 4;
step1 = 1;
limit1 = (int) (_buffer.length-1);
_i = (int) (0) ;
this.state = 85;
if (true) break;

case 3:
this.state = 86;
// The counter stops at the buffer length, so surplus bytes are dropped rather than overflowing.
if (parent._compteurbytereception<parent._tampon.length) {
parent._tampon[parent._compteurbytereception] = _buffer[_i];
parent._compteurbytereception = (int) (parent._compteurbytereception+1);
}
if (true) break;

case 4:
//if: the whole answer has been received
this.state = 84;
// Extra bytes in the same chunk beyond the expected length stay in _tampon but the counter goes
// back to zero, so the next chunk overwrites from index 0.
if (parent._compteurbytereception>=parent._taille_de_la_reponse) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent._compteurbytereception = (int) (0);
if (true) break;

case 7:
//if
this.state = 16;
// For a one-byte reply the checksum is the byte itself, so the comparison below always succeeds;
// longer replies XOR bytes 0 to length-2 and compare with the last.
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
//for: checksum over every byte but the last one
this.state = 13;
step9 = 1;
limit9 = (int) (parent._taille_de_la_reponse-2);
_i = (int) (0) ;
this.state = 87;
if (true) break;

case 12:
this.state = 88;
parent._ouexclusif = anywheresoftware.b4a.keywords.Common.Bit.Xor(parent._ouexclusif,(int)(parent._tampon[_i]));
if (true) break;

case 13:
this.state = 16;
if (true) break;

case 15:
this.state = 16;
parent._ouexclusif = parent._tampon[(int) (0)];
if (true) break;

case 16:
//if: the last byte must match the checksum
this.state = 83;
// A mismatch drops the reply without any resend or message, leaving the exchange waiting.
if (parent._ouexclusif==parent._tampon[(int) (parent._taille_de_la_reponse-1)]) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
//select
this.state = 82;
// Branch order follows the strings: PASSWORD, unlock, totals, info request, and "58" for the
// packet-serving phase.
switch (BA.switchObjectToInt(parent.mostCurrent._commandbluetooth,"PASSWORD","DEVEROUILLAGE","SEND_INFO_TOTALE_UPDATE_ADSGPS","INFOS_DIVERSES",BA.NumberToString(58))) {
case 0: {
this.state = 21;
if (true) break;
}
case 1: {
this.state = 41;
if (true) break;
}
case 2: {
this.state = 47;
if (true) break;
}
case 3: {
this.state = 57;
if (true) break;
}
case 4: {
this.state = 75;
if (true) break;
}
}
if (true) break;

case 21:
this.state = 22;
if (true) break;

case 22:
//if
this.state = 39;
// A first byte of -1, that is 0xFF, means the password was accepted; after 200 ms the device info
// is requested.
if (parent._tampon[(int) (0)]==-1) { 
this.state = 24;
}else {
this.state = 26;
}if (true) break;

case 24:
this.state = 39;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 89;
return;
case 89:
this.state = 39;
_read_info();
 if (true) break;

// A refused password shows a toast and a numeric input dialog whose texts come from codedivers by
// index.
case 26:
this.state = 27;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Error password"),anywheresoftware.b4a.keywords.Common.False);
_id = new InputDialog();
_id.setInput("");
_id.setInputType(_id.INPUT_TYPE_NUMBERS);
_id.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_resultat = (int) (0);
_resultat = _id.Show(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (52)),"Password",parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (40)),"",parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (42)),mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (true) break;

case 27:
//if
this.state = 38;
if (_resultat==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 29;
}else {
this.state = 37;
}if (true) break;

case 29:
this.state = 30;
if (true) break;

case 30:
//if
this.state = 35;
// Only exactly six digits are stored and resent; the reply comes back through this same branch, so
// the prompt repeats until the password is accepted or the user gives up, which disconnects.
if ((anywheresoftware.b4a.keywords.Common.IsNumber(_id.getInput())) && _id.getInput().length()==(int) (6)) { 
this.state = 32;
}else {
this.state = 34;
}if (true) break;

case 32:
this.state = 35;
parent.mostCurrent._bluetooth._password_adsgps = _id.getInput();
_send_password();
 if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (16))),anywheresoftware.b4a.keywords.Common.False);
_deconnection();
 if (true) break;

case 35:
this.state = 38;
 if (true) break;

case 37:
this.state = 38;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (16))),anywheresoftware.b4a.keywords.Common.False);
_deconnection();
 if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 82;
 if (true) break;

case 41:
this.state = 42;
if (true) break;

case 42:
//if
this.state = 45;
// Only an accepted unlock, first byte -1, leads on to the totals frame; any other answer ends the
// exchange with no message.
if (parent._tampon[(int) (0)]==-1) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,parent._time_entre_paquet);
this.state = 90;
return;
case 90:
this.state = 45;
_send_info_total();
 if (true) break;

case 45:
this.state = 82;
 if (true) break;

case 47:
this.state = 48;
if (true) break;

case 48:
//if
this.state = 55;
// After the totals frame, -1 starts packet serving, while 0 and 1 each show their own message and
// disconnect; other values are ignored.
if (parent._tampon[(int) (0)]==-1) { 
this.state = 50;
}else if (parent._tampon[(int) (0)]==0) { 
this.state = 52;
}else if (parent._tampon[(int) (0)]==1) { 
this.state = 54;
}if (true) break;

case 50:
this.state = 55;
// From here every reply is a 260-byte request frame, and the logo asset is loaded so the first
// requests are served from it; the progress dialog closes once the transfer can begin.
parent.mostCurrent._commandbluetooth = BA.NumberToString(58);
parent._compteurbytereception = (int) (0);
parent._taille_de_la_reponse = (int) (260);
parent._fichier_bin = _readfile(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"eeprom_337.bin");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 52:
this.state = 55;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (666))),BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (60))),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 91;
return;
case 91:
this.state = 55;
_res = (Integer) result[0];
_deconnection();
 if (true) break;

case 54:
this.state = 55;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (214))),BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (60))),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 92;
return;
case 92:
this.state = 55;
_res = (Integer) result[0];
_deconnection();
 if (true) break;

case 55:
this.state = 82;
 if (true) break;

case 57:
this.state = 58;
_s = "";
// the first byte identifies the product
_s = BA.NumberToString(parent._tampon[(int) (0)]);
parent.mostCurrent._version._reconnaissance_produit(mostCurrent.activityBA,_s);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._version._type_chrono),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 58:
//select
this.state = 73;
// Only one product type string goes on to the version check; any other shows a message and
// disconnects.
switch (BA.switchObjectToInt(parent.mostCurrent._version._type_chrono,"ADSGPS")) {
case 0: {
this.state = 60;
if (true) break;
}
default: {
this.state = 72;
if (true) break;
}
}
if (true) break;

case 60:
this.state = 61;
anywheresoftware.b4a.keywords.Common.LogImpl("642860667","alfano :"+BA.NumberToString(parent.mostCurrent._bluetooth._version_recu),0);
// Version bytes are read as signed, so values above 127 would show as negative.
parent._version_majeur = parent._tampon[(int) (1)];
parent._version_mineur = parent._tampon[(int) (2)];
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent.mostCurrent._version._type_chrono+"        "+BA.NumberToString(parent._version_majeur)+"v"+BA.NumberToString(parent._version_mineur)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("642860674",BA.NumberToString(parent._version_majeur)+BA.NumberToString(parent._version_mineur),0);
if (true) break;

case 61:
//if: 2v44, older than 2v22, already up to date, or update
this.state = 70;
// Tests run in this order: exactly 2.44 gets its own message, versions below 2.22 are refused,
// versions at or above _major._minor are already up to date, and the rest are unlocked. Example:
// 2.30 fails the first three tests and goes to unlock; 2.48 is up to date.
if (parent._version_majeur==2 && parent._version_mineur==44) { 
this.state = 63;
}else if (parent._version_majeur<2 || (parent._version_majeur==2 && parent._version_mineur<22)) { 
this.state = 65;
}else if (parent._version_majeur>parent._major || (parent._version_majeur==parent._major && parent._version_mineur>=parent._minor)) { 
this.state = 69;
}else {
this.state = 67;
}if (true) break;

case 63:
this.state = 70;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (635))),BA.ObjectToCharSequence("Updater"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 93;
return;
case 93:
this.state = 70;
_res = (Integer) result[0];
_deconnection();
 if (true) break;

case 65:
this.state = 70;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (637))),BA.ObjectToCharSequence("Updater"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 94;
return;
case 94:
this.state = 70;
_res = (Integer) result[0];
_deconnection();
 if (true) break;

case 67:
this.state = 70;
// Waits the usual command spacing before sending the unlock frame.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,parent._time_entre_paquet);
this.state = 95;
return;
case 95:
this.state = 70;
_send_deverouillage();
 if (true) break;

case 69:
this.state = 70;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (188))),BA.ObjectToCharSequence("Updater"),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 96;
return;
case 96:
this.state = 70;
_res = (Integer) result[0];
_deconnection();
 if (true) break;

case 70:
this.state = 73;
 if (true) break;

case 72:
this.state = 73;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (665))),BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 97;
return;
case 97:
this.state = 73;
_res = (Integer) result[0];
_deconnection();
 if (true) break;

case 73:
this.state = 82;
 if (true) break;

case 75:
this.state = 76;
if (true) break;

case 76:
//if
this.state = 81;
// In the packet phase, first byte 58 asks for a packet and 60 announces the end; any other first
// byte is ignored.
if (parent._tampon[(int) (0)]==58) { 
this.state = 78;
}else if (parent._tampon[(int) (0)]==60) { 
this.state = 80;
}if (true) break;

case 78:
this.state = 81;
_reponse_requete_update();
 if (true) break;

case 80:
this.state = 81;
_reponse_requete_fin_update();
 if (true) break;

case 81:
this.state = 82;
 if (true) break;

case 82:
this.state = 83;
 if (true) break;

case 83:
this.state = 84;
 if (true) break;

case 84:
this.state = -1;
if (true) break;

case 85:
this.state = 4;
if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) this.state = 3;
if (true) break;

case 86:
this.state = 85;
_i = ((int)(0 + _i + step1)) ;
if (true) break;

case 87:
this.state = 13;
if ((step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9)) this.state = 12;
if (true) break;

case 88:
this.state = 87;
_i = ((int)(0 + _i + step9)) ;
if (true) break;

            }
        }
    }
}
/**
 * Opens the stream on the serial port if needed, shows a progress dialog, loads the update layout,
 * hides the unused rows and scales text, then waits 500 ms so the layout settles before the first
 * password frame goes out.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(b4a.ALFANO_6.downloadupdateadsgps parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
b4a.ALFANO_6.downloadupdateadsgps parent;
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
//if
this.state = 4;
// The stream is a process global, so it is bound to the serial streams only once; later creations
// keep the existing binding.
if (!parent._astream.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._astream.Initialize(processBA,parent.mostCurrent._listdriver._serial.getInputStream(),parent.mostCurrent._listdriver._serial.getOutputStream(),"AStream");
if (true) break;

case 4:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))));
parent.mostCurrent._main._menu = "fin Updater";
parent.mostCurrent._activity.LoadLayout("LayoutDownloadUpdate",mostCurrent.activityBA);
parent.mostCurrent._labeltitre.setText(BA.ObjectToCharSequence("Firmware ADSGPS : "+BA.NumberToString(parent.mostCurrent._version._version_adsgps_c)+"."+BA.NumberToString(parent.mostCurrent._version._version_adsgps_d)+"."+BA.NumberToString(parent.mostCurrent._version._version_adsgps_u)));
// Text sizes scale with main's _scale factor: 20 for the title and 14 for the rest.
parent.mostCurrent._labeltitre.setTextSize((float) (20*parent.mostCurrent._main._scale));
parent.mostCurrent._labelalfano6.setText(BA.ObjectToCharSequence("ADSGPS firmware"));
parent.mostCurrent._checkboxtrack.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._labeltrack.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._progressbartrack.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._checkboxbox12.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._labelbox12.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._progressbarbox12.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._checkboxalfano6.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._checkboxlangue.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._checkboxlogo.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._labelinfo.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._labellangue.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._labellogo.setTextSize((float) (14*parent.mostCurrent._main._scale));
parent.mostCurrent._labelalfano6.setTextSize((float) (14*parent.mostCurrent._main._scale));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 5;
return;
case 5:
this.state = -1;
// try the default password first
parent.mostCurrent._bluetooth._password_adsgps = "000000";
_send_password();
if (true) break;

            }
        }
    }
}
/**
 * Marks the program section done, sends a 260-byte frame with byte 0 set to 255 and every other
 * byte zero, including byte 259, then shows the completion message and disconnects once it is
 * dismissed.
 */
public static class ResumableSub_reponse_requete_fin_update extends BA.ResumableSub {
public ResumableSub_reponse_requete_fin_update(b4a.ALFANO_6.downloadupdateadsgps parent) {
this.parent = parent;
}
b4a.ALFANO_6.downloadupdateadsgps parent;
int _i = 0;
int _res = 0;
int step3;
int limit3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._checkboxalfano6.setText(BA.ObjectToCharSequence("Done 100%"));
parent.mostCurrent._checkboxalfano6.setChecked(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 1:
//for
this.state = 4;
step3 = 1;
limit3 = (int) (259);
_i = (int) (0) ;
this.state = 5;
if (true) break;

case 3:
this.state = 6;
parent._buffer_out_260[_i] = (byte) (0);
 if (true) break;

case 4:
this.state = -1;
// The frame is cleared first because it still holds the last data packet.
parent._buffer_out_260[(int) (0)] = (byte) (255);
parent._astream.Write(parent._buffer_out_260);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (409))),BA.ObjectToCharSequence(parent.mostCurrent._version._type_chrono),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = -1;
_res = (Integer) result[0];
_deconnection();
if (true) break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step3)) ;
if (true) break;

case 5:
this.state = 4;
if ((step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3)) this.state = 3;
if (true) break;

            }
        }
    }
}
}
