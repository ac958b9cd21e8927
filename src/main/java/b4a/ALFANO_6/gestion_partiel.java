/*
 * Shows a session's laps as a scrollable table of lap and partiel times read from the session CSV,
 * draws the picked lap's GPS trace with the chosen partiel highlighted, and on confirmation
 * deletes either that whole lap or that one partiel. Both deletions first copy every file of the
 * session folder into a new folder whose name carries a _MODIFY_ timestamp, then rewrite the lap
 * files and the session summary only inside that copy, and finish the activity. The selection
 * lives in _element_a_supprimer1: _cell_click takes it from the tag that _addrow put on each cell,
 * and _affichage_circuit, _buttonvalider_click and both deletion routines read it. Partiel
 * deletion loads every partiel of every lap into the flat list _liste_block_partiel, removes one
 * entry and deals the rest back out over the laps. The lifecycle methods create the shared runtime
 * contexts, wait for the first layout and forward Android callbacks as named events.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public class gestion_partiel extends Activity implements B4AActivity{
	/**
	 * Instance in front, set in onCreate and onResume and cleared in onPause unless dontPause is
	 * set; every static sub below reaches views and state through it, so those subs must only run
	 * while an instance is current.
	 */
	public static gestion_partiel mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout; onCreate resets it, so each new
	 * instance goes through the Create and Resume sequence again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and set to false right after that event, so
	 * it is true only for the first Create in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, created by the first onCreate and reused by later instances; hooks and
	 * events are raised through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context built in afterFirstLayout, once the root layout has a size.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to a paused, non-finishing instance, so that the next onCreate can finish it and
     * leave only one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but does not mark the process paused and does
     * not clear mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists for the key subs; null until the first key event asks.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
/**
 * Names one table cell: lap is the row's lap number, and partiel is the column index minus one, so
 * 0 stands for the lap time column and 1 upwards for a partiel.
 */
public static class _element_a_supprimer_ {
public boolean IsInitialized;
public int lap;
public int partiel;
public void Initialize() {
IsInitialized = true;
lap = 0;
partiel = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * One partiel's slice of a lap file: the sample rows whose first column equals its number, the
 * file header, its time from the session summary, and a per-channel min and max over those
 * samples. canal maps seven slots (RPM, GPS speed, T1 to T4, rear speed) to column indexes, with 0
 * meaning the channel was not found.
 */
public static class _partiel_block_ {
public boolean IsInitialized;
public int lap;
public int partiel;
public anywheresoftware.b4a.objects.collections.List echantillon;
public int time_partiel;
public String[] entete;
public int[] line_min;
public int[] line_max;
public int[] canal;
public void Initialize() {
IsInitialized = true;
lap = 0;
partiel = 0;
echantillon = new anywheresoftware.b4a.objects.collections.List();
time_partiel = 0;
entete = new String[0];
Arrays.fill(entete,"");
// Seven slots, indexes 0 to 6, matching the channel slots filled in
// _recuperation_echantillon_du_partiel.
line_min = new int[((int)(6 + 1))];
line_max = new int[((int)(6 + 1))];
canal = new int[((int)(6 + 1))];
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Table geometry shared by _creation_tableau_partiel and _addrow; static, and set by the former
 * before any row is added.
 */
public static int _numberofcolumns = 0;
public static int _rowheight = 0;
public static int _columnwidth = 0;
/**
 * Cell currently highlighted red, kept so that the next click can clear it; _globals makes it an
 * uninitialized wrapper.
 */
public anywheresoftware.b4a.objects.ConcreteViewWrapper _view_precedante = null;
public gestion_partiel._element_a_supprimer_ _element_a_supprimer1 = null;
/**
 * Flat list of _partiel_block_ filled lap by lap and partiel by partiel, so lap L, partiel P sits
 * at index (L-1)*nombre_de_champs + P-1; only partiel deletion fills and reads it.
 */
public anywheresoftware.b4a.objects.collections.List _liste_block_partiel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonaide = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelpartiel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollviewpartiel = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltableentete = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltabledata = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonvalider = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeldelete = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneltrace = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
/**
 * Other modules: this code reads session data from _choixsession, the text scale and orientation
 * from _main, translated texts from _codedivers and an array size from _calcul_session_et_graphe.
 */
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
public reglagecourbe _reglagecourbe = null;
public saveparametre _saveparametre = null;
public sendaffichagecourse _sendaffichagecourse = null;
public serveur _serveur = null;
public starter _starter = null;
public tableaumaps _tableaumaps = null;
public trackalfano _trackalfano = null;
public version _version = null;
public visualdatav2generalsetup _visualdatav2generalsetup = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds processBA and sets the device scale; a later
        // one finishes the instance remembered in previousOne, unless that is this very instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.gestion_partiel");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (gestion_partiel).");
                previous.finish();
            }
        }
        // Stays paused until afterFirstLayout sets it back to false after the Create event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // fullScreen is true and includeTitle false, hence no title bar and the fullscreen flag;
        // on Android, requestFeature has to come before setContentView below.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared until afterFirstLayout stores the weak reference to the new activity context.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The same WaitForLayout is handed to the starter helper; it is posted here, 5 ms later,
        // only when startFromActivity returns true.
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    /**
     * Polls every 5 ms until the root layout has a width, then pins the layout params to the
     * measured size and runs afterFirstLayout; the flag and the mostCurrent check stop repeated
     * runs or runs for an instance that has already gone.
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
     * Works only for the current instance: builds the activity context, runs the globals, raises
     * activity_create with isFirst and then activity_resume. The second mostCurrent check covers
     * the instance being replaced during Create, in which case Resume is not raised.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.gestion_partiel");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode gets the extra SHELL and CREATE events and a reinitialized activity wrapper
        // before the normal sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.gestion_partiel", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The main module's process globals come first, then this activity's globals, which create
        // the wrappers used by activity_create.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (gestion_partiel) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (gestion_partiel) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The call goes through reflection because invalidateOptionsMenu exists only from API 11;
        // it has the menu rebuilt through onCreateOptionsMenu.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Items are collected lazily here and turned into real menu entries only in
     * onCreateOptionsMenu.
     */
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new java.util.ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick sub exists;
            // reflection keeps the ActionBar calls off older APIs.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu; with no collected items the method
        // returns false, and Android then shows no menu.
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
                        // Value 1 is passed to setShowAsAction for items flagged addToBar.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises its own lower-cased event name followed by _click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here; other items reach their listeners or the default
        // handling.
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

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a matching sub exists, so no event is built on every focus change.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(android.view.MenuItem item) {
            // The item title is passed as the event sender, and the click is always reported as
            // consumed.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return gestion_partiel.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook may consume the key first. With an activity_keypress sub, Back on API 18 and
        // later is handled on a later turn of the message loop and reported as consumed at once;
        // any other key is handled now and falls through to the default only when the sub does not
        // consume it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed handleKey = new HandleKeyDelayed();
                handleKey.kc = keyCode;
                BA.handler.post(handleKey);
                return true;
            }
            else {
                boolean handled = new HandleKeyDelayed().runDirectly(keyCode);
                if (handled)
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
         * A null or true result from activity_keypress consumes the key; a false result for Back
         * finishes the activity here, and for any other key returns false.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (handled == null || handled == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Same pattern as onKeyDown for activity_keyup, minus the special Back case: null or true
        // consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see it instead of the one that
        // started the activity.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ignored before afterFirstLayout has made _activity and for an instance that is no longer
        // current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (gestion_partiel) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (gestion_partiel) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A non-finishing instance is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that a later onCreate has nothing to finish.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes this instance current again; for an instance already set up, Resume is posted
        // rather than raised here, and a fresh instance gets it from afterFirstLayout.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds the activity weakly so a queued message does not keep a finished activity alive; it
     * resumes only if the same instance is still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            gestion_partiel current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (gestion_partiel) Resume **");
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to processBA first, then the hook receives the request and result codes
        // without the Intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One activity_permissionresult event per permission, with whether it was granted;
            // permissions and grantResults are read at the same index.
            Object[] eventArgs = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Found by name on the package's main class; any failure, including a missing class or
            // method, propagates as a RuntimeException.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public static String _activity_create(boolean _firsttime) throws Exception{
// Loads the layout, sets the translated title and delete hint, and fills the table; the number
// passed to _wordandroidcsv picks which text is fetched.
mostCurrent._activity.LoadLayout("LayoutGestion_partiel",mostCurrent.activityBA);
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (401))));
mostCurrent._labeltitre.setTextSize((float) (20*mostCurrent._main._scale));
// Rows go into the ScrollView's own inner panel, kept apart from the header panel
// _paneltableentete.
mostCurrent._pnltabledata = mostCurrent._scrollviewpartiel.getPanel();
mostCurrent._pnltabledata.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._labeldelete.setText(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (489))));
_creation_tableau_partiel();
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String _activity_resume() throws Exception{
return "";
}
/**
 * Adds one table row for lap _num_line at y = (_num_line-1)*_rowheight, one label per column from
 * 0 to _numberofcolumns-1, so _line needs at least that many entries. Column 0 shows the lap
 * number; the other columns show a time and carry an _element_a_supprimer_ whose partiel is the
 * column minus one, so column 1 maps to 0 and column 2 to partiel 1.
 */
public static String  _addrow(String[] _line,int _num_line) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lable = null;
int _time_lap = 0;
int _centieme = 0;
int _minute = 0;
int _seconde = 0;
anywheresoftware.b4a.objects.LabelWrapper _label = null;
gestion_partiel._element_a_supprimer_ _elt = null;
{
final int step11 = 1;
final int limit11 = (int) (_numberofcolumns-1);
for (int _i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
anywheresoftware.b4a.keywords.Common.LogImpl("646858244",_line[_i],0);
_lable = new anywheresoftware.b4a.objects.LabelWrapper();
// Only time cells get the "cell" event prefix that routes their clicks to _cell_click.
if (_i==0) { 
_lable.Initialize(mostCurrent.activityBA,"");
_lable.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lable.setTextSize((float) (18*mostCurrent._main._scale));
_lable.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lable.setText(BA.ObjectToCharSequence(_num_line));
}else {
// Non-numeric text becomes "0", which the > 0 test then hides, so parseDouble never sees text that
// failed IsNumber.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_line[_i])==anywheresoftware.b4a.keywords.Common.False) { 
_line[_i] = BA.NumberToString(0);
 };
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label.Initialize(mostCurrent.activityBA,"cell");
_label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label.setTextSize((float) (18*mostCurrent._main._scale));
_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (Double.parseDouble(_line[_i])>0) { 
// thousandths -> hundredths, then split into minutes, seconds and hundredths
_time_lap = (int) (Double.parseDouble(_line[_i])/(double)10);
// Example: 83456 gives _time_lap 8345, then 45 hundredths, 8345/6000 truncated to 1 minute and
// (8345-6000)/100 truncated to 23 seconds, shown as 1'23''45.
_centieme = (int) (_time_lap%100);
_minute = (int) (_time_lap/(double)6000);
_seconde = (int) ((_time_lap-(_minute*6000))/(double)100);
// Under a minute the minutes part is dropped: 2345 hundredths reads 23''45. NumberFormat pads
// seconds and hundredths to two digits, and a glyph from the Material Icons typeface follows the
// time.
if (_minute==0) { 
_label.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_seconde,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_centieme,(int) (2),(int) (1))+" ")).Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe92b)))).PopAll().getObject()));
 }else {
_label.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Append(BA.ObjectToCharSequence(BA.NumberToString(_minute)+"'"+anywheresoftware.b4a.keywords.Common.NumberFormat(_seconde,(int) (2),(int) (1))+"''"+anywheresoftware.b4a.keywords.Common.NumberFormat(_centieme,(int) (2),(int) (1))+" ")).Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe92b)))).PopAll().getObject()));
 };
// Only cells with a positive time get a tag and stay visible, so a click always finds a selection
// in the tag.
_elt = new gestion_partiel._element_a_supprimer_();
_elt.Initialize();
_elt.lap = _num_line;
_elt.partiel = (int) (_i-1);
_label.setTag((Object)(_elt));
 }else {
// A zero or negative time leaves an invisible, untagged label that still takes its slot in the
// grid.
_label.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_lable = _label;
 };
mostCurrent._pnltabledata.AddView((android.view.View)(_lable.getObject()),(int) (_i*_columnwidth),(int) ((_num_line-1)*_rowheight),_columnwidth,_rowheight);
 };
}
// Grows the body panel after every row, so after the last call it is exactly nbre_de_lap rows high
// and the scroll view can reach the bottom row.
mostCurrent._pnltabledata.setHeight((int) (_num_line*_rowheight));
return "";
}
/**
 * Draws the selected lap's trace on _paneltrace from its lap file: finds the latitude column,
 * collects every sample point, fits the points into a square on the panel and draws a segment
 * between each pair of consecutive samples. The lap comes from _element_a_supprimer1 and the
 * highlighted partiel from the argument; nothing is drawn when canallatitude is 0 after the header
 * search.
 */
public static String  _affichage_circuit(int _numpartiel) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
String[] _line = null;
int _i = 0;
int _longueur_circuit = 0;
int[] _abscisse = null;
int[] _ordonnee = null;
int _maxx = 0;
int _maxy = 0;
int _minx = 0;
int _miny = 0;
int _hauteur = 0;
int _largeur = 0;
float _echelley = 0f;
float _echellex = 0f;
int _x1 = 0;
int _y1 = 0;
int _x2 = 0;
int _y2 = 0;
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
// The lap file name is built from the lap number and the session file name inside the session
// folder; row 0 is its header and column 0 of each sample row holds the partiel number.
_liste = mostCurrent._su.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(mostCurrent._choixsession._session_commune.namefolder),"LAP_"+BA.NumberToString(mostCurrent._element_a_supprimer1.lap)+"_ALFANO6_LAP_"+mostCurrent._choixsession._session_commune.namefile,BA.ObjectToChar(","));
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_canvas.Initialize((android.view.View)(mostCurrent._paneltrace.getObject()));
_canvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_liste.Get((int) (0)));
{
final int step22 = 1;
final int limit22 = (int) (_line.length-1);
// The search starts at column 1 and keeps the last match; the longitude is taken from the column
// right after the latitude.
for (_i = (int) (1); (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22); _i = ((int)(0 + _i + step22)) ) {
if ((_line[_i]).equals("Lat.")) { 
mostCurrent._choixsession._session_commune.canallatitude = _i;
mostCurrent._choixsession._session_commune.canallongitude = (int) (_i+1);
 };
 }
};
if (mostCurrent._choixsession._session_commune.canallatitude!=0) { 
// Sample rows 1 to size-1 are stored at the same indexes, so _taille_max_echantillon must be
// larger than the row count of the file.
_longueur_circuit = (int) (_liste.getSize()-1);
_ordonnee = new int[mostCurrent._calcul_session_et_graphe._taille_max_echantillon];
_abscisse = new int[mostCurrent._calcul_session_et_graphe._taille_max_echantillon];
// Extremes start at plus or minus 1e9 and narrow with each point; _maxx and _minx follow latitude
// in _ordonnee, _maxy and _miny longitude in _abscisse, and every value is truncated to int.
_maxx = (int) (-1000000000);
_maxy = (int) (-1000000000);
_minx = (int) (1000000000);
_miny = (int) (1000000000);
{
final int step38 = 1;
final int limit38 = _longueur_circuit;
for (_i = (int) (1); (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38)) ) {
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_liste.Get(_i));
_ordonnee[_i] = (int) (Double.parseDouble(_line[mostCurrent._choixsession._session_commune.canallatitude]));
_maxx = (int) (anywheresoftware.b4a.keywords.Common.Max(_ordonnee[_i],_maxx));
_minx = (int) (anywheresoftware.b4a.keywords.Common.Min(_ordonnee[_i],_minx));
_abscisse[_i] = (int) (Double.parseDouble(_line[mostCurrent._choixsession._session_commune.canallongitude]));
_maxy = (int) (anywheresoftware.b4a.keywords.Common.Max(_abscisse[_i],_maxy));
_miny = (int) (anywheresoftware.b4a.keywords.Common.Min(_abscisse[_i],_miny));
 }
};
_largeur = mostCurrent._paneltrace.getWidth();
_hauteur = mostCurrent._paneltrace.getHeight();
// draw inside a square of the smaller side
if (_largeur<_hauteur) { 
_hauteur = _largeur;
 }else {
_largeur = _hauteur;
 };
// Pixels per unit: the longitude span fills the square's side less 2 % of the activity width, the
// latitude span the side less 2 % of its height.
_echellex = (float) ((_hauteur-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA))/(double)(_maxy-_miny));
_echelley = (float) ((_largeur-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA))/(double)(_maxx-_minx));
// keep the aspect ratio: use the smaller scale on both axes and centre the other axis
if (_echelley<=_echellex) { 
_miny = (int) (_miny-(_echellex-_echelley)*(_maxy-_miny)/(double)2/(double)_echelley);
_echellex = _echelley;
 }else {
// Example on a 500 px square, margins ignored: longitude span 1000 and latitude span 500 give
// _echellex 0.5 and _echelley 1, so _minx drops by (1-0.5)*500/2/0.5 = 250 and the 500 units of
// latitude sit centred in the 1000 units the square now covers.
_minx = (int) (_minx-(_echelley-_echellex)*(_maxx-_minx)/(double)2/(double)_echellex);
_echelley = _echellex;
 };
{
final int step59 = 1;
final int limit59 = (int) (_longueur_circuit-1);
// Segments join sample i and i+1 for i up to _longueur_circuit-1, so n samples give n-1 segments.
for (_i = (int) (1); (step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59); _i = ((int)(0 + _i + step59)) ) {
// The orientation value picks which axes are mirrored: 0 flips y only, 1 flips both, 2 neither,
// and any other value x only; latitude always goes on y and longitude on x.
if (mostCurrent._main._configuration.orientation==0) { 
_x1 = (int) ((_abscisse[_i]-_miny)*_echellex+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y1 = (int) (_largeur-(_ordonnee[_i]-_minx)*_echelley-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x2 = (int) ((_abscisse[(int) (_i+1)]-_miny)*_echellex+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y2 = (int) (_largeur-(_ordonnee[(int) (_i+1)]-_minx)*_echelley-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(mostCurrent._main._configuration.orientation==1) { 
_x1 = (int) (_hauteur-(_abscisse[_i]-_miny)*_echellex-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y1 = (int) (_largeur-(_ordonnee[_i]-_minx)*_echelley-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x2 = (int) (_hauteur-(_abscisse[(int) (_i+1)]-_miny)*_echellex-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y2 = (int) (_largeur-(_ordonnee[(int) (_i+1)]-_minx)*_echelley-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else if(mostCurrent._main._configuration.orientation==2) { 
_x1 = (int) ((_abscisse[_i]-_miny)*_echellex+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y1 = (int) ((_ordonnee[_i]-_minx)*_echelley+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x2 = (int) ((_abscisse[(int) (_i+1)]-_miny)*_echellex+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y2 = (int) ((_ordonnee[(int) (_i+1)]-_minx)*_echelley+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 }else { 
_x1 = (int) (_hauteur-(_abscisse[_i]-_miny)*_echellex-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y1 = (int) ((_ordonnee[_i]-_minx)*_echelley+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
_x2 = (int) (_hauteur-(_abscisse[(int) (_i+1)]-_miny)*_echellex-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
_y2 = (int) ((_ordonnee[(int) (_i+1)]-_minx)*_echelley+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 };
// Partiel 0, the lap time column, draws the whole lap in blue; otherwise a segment is blue when
// its starting sample's first column equals the chosen partiel, white when it does not.
if (_numpartiel==0) { 
_canvas.DrawLine((float) (_x1),(float) (_y1),(float) (_x2),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else {
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_liste.Get(_i));
if (_numpartiel==(double)(Double.parseDouble(_line[(int) (0)]))) { 
_canvas.DrawLine((float) (_x1),(float) (_y1),(float) (_x2),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else {
_canvas.DrawLine((float) (_x1),(float) (_y1),(float) (_x2),(float) (_y2),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
 };
 }
};
 };
return "";
}
public static String  _buttonaide_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (356))),BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (39))),processBA);
return "";
}
public static String  _buttonretour_click() throws Exception{
// Leaves without writing any file.
mostCurrent._activity.Finish();
return "";
}
public static void  _buttonvalider_click() throws Exception{
// Starts the resumable confirmation flow; it runs until its first WaitFor and returns, and the
// rest runs when msgbox_result arrives.
ResumableSub_ButtonValider_Click rsub = new ResumableSub_ButtonValider_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for confirm-then-delete. parent is null here, yet parent.mostCurrent and
 * parent.processBA still resolve, because both are static fields.
 */
public static class ResumableSub_ButtonValider_Click extends BA.ResumableSub {
public ResumableSub_ButtonValider_Click(gestion_partiel parent) {
this.parent = parent;
}
gestion_partiel parent;
int _res = 0;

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
this.state = 6;
// Partiel 0 means the lap time column was picked, so the lap confirmation text is shown; any other
// value shows the partiel text.
if (mostCurrent._element_a_supprimer1.partiel==0) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (404))),BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (60))),parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (40)),"",parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (42)),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"attention.png"),parent.processBA,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (57))),BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (60))),parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (40)),"",parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (42)),anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"attention.png"),parent.processBA,anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 6:
this.state = 7;
// Suspends until the dialog's msgbox_result; state 23 picks up its response code from result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 23;
return;
case 23:
this.state = 7;
_res = (Integer) result[0];
if (true) break;

case 7:
this.state = 22;
// Only the positive button goes on; any other answer ends the flow with no change.
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 21;
if (mostCurrent._element_a_supprimer1.partiel==0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 21;
// Lap deletion runs to the end here, its own Finish call included, before _main._menu is set.
_suppression_du_tour();
parent.mostCurrent._main._menu = "delete partiel";
 if (true) break;

case 14:
this.state = 15;
if (true) break;

case 15:
this.state = 20;
// A partiel can be removed only when the session has more than one; with a single partiel an
// information dialog is shown and awaited instead.
if (parent.mostCurrent._choixsession._session_commune.nombre_de_champs>1) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
// _suppression_du_partiel hands control back at its first Sleep, so _menu below is set while the
// rewrite is still running.
_suppression_du_partiel();
parent.mostCurrent._main._menu = "delete partiel";
 if (true) break;

case 19:
this.state = 20;
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (56))),BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (150))),parent.processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 24;
return;
case 24:
this.state = 20;
_res = (Integer) result[0];
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static void  _msgbox_result(int _res) throws Exception{
}
/**
 * Highlights the clicked cell red, clears the previous highlight, takes the cell's tag as the
 * selection, hides the delete hint, redraws the trace with that partiel and shows the confirm
 * button.
 */
public static String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _label = null;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_label = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_label.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
if (mostCurrent._view_precedante.IsInitialized()) { 
mostCurrent._view_precedante.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
if (mostCurrent._element_a_supprimer1.IsInitialized==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._element_a_supprimer1.Initialize();
 };
// The selection is the tag object itself, the same instance the cell holds, and not a separate
// value.
mostCurrent._element_a_supprimer1 = (gestion_partiel._element_a_supprimer_)(_label.getTag());
mostCurrent._view_precedante = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_label.getObject()));
mostCurrent._labeldelete.setVisible(anywheresoftware.b4a.keywords.Common.False);
_affichage_circuit(mostCurrent._element_a_supprimer1.partiel);
mostCurrent._buttonvalider.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the header row, then one body row per lap, with a progress dialog shown meanwhile. The
 * grid has a fixed eight columns whose width is the header panel's width divided by eight and
 * whose height is the header panel's height.
 */
public static String  _creation_tableau_partiel() throws Exception{
int _u = 0;
anywheresoftware.b4a.objects.LabelWrapper _lable_num_partiel = null;
anywheresoftware.b4a.objects.collections.List _liste = null;
String[] _line = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))),anywheresoftware.b4a.keywords.Common.False);
_numberofcolumns = (int) (8);
_columnwidth = (int) (mostCurrent._paneltableentete.getWidth()/(double)_numberofcolumns);
_rowheight = mostCurrent._paneltableentete.getHeight();
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._choixsession._session_commune.nombre_de_champs+1);
// Header labels run from 0 to nombre_de_champs+1; with 3 partiels that gives Lap, Time Lap,
// Partiel 1, Partiel 2, Partiel 3.
for (_u = (int) (0); (step7 > 0 && _u <= limit7) || (step7 < 0 && _u >= limit7); _u = ((int)(0 + _u + step7)) ) {
_lable_num_partiel = new anywheresoftware.b4a.objects.LabelWrapper();
_lable_num_partiel.Initialize(mostCurrent.activityBA,"");
_lable_num_partiel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lable_num_partiel.setTextSize((float) (19*mostCurrent._main._scale));
_lable_num_partiel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (_u==0) { 
_lable_num_partiel.setText(BA.ObjectToCharSequence("Lap"));
 }else if(_u==1) { 
_lable_num_partiel.setText(BA.ObjectToCharSequence("Time Lap"));
 }else {
_lable_num_partiel.setText(BA.ObjectToCharSequence("Partiel "+BA.NumberToString(_u-1)));
 };
mostCurrent._paneltableentete.AddView((android.view.View)(_lable_num_partiel.getObject()),(int) (_u*_columnwidth),(int) (0),_columnwidth,_rowheight);
 }
};
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
// In the session CSV, rows 0 and 1 are headers and lap i is row i+1; nbre_de_lap decides how many
// rows are read.
_liste = mostCurrent._su.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(mostCurrent._choixsession._session_commune.namefolder),mostCurrent._choixsession._session_commune.namefile,BA.ObjectToChar(","));
{
final int step24 = 1;
final int limit24 = mostCurrent._choixsession._session_commune.nbre_de_lap;
for (_i = (int) (1); (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24)) ) {
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_liste.Get((int) (_i+1)));
_addrow(_line,_i);
 }
};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers and helpers for each new activity instance; _element_a_supprimer1 starts with
// IsInitialized false and lap and partiel 0.
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._pnltabledata = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._view_precedante = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_numberofcolumns = 0;
_rowheight = 0;
_columnwidth = 0;
mostCurrent._element_a_supprimer1 = new gestion_partiel._element_a_supprimer_();
mostCurrent._liste_block_partiel = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._buttonaide = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelpartiel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollviewpartiel = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._paneltableentete = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonvalider = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labeldelete = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paneltrace = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Extracts one partiel of one lap into a new _partiel_block_ appended to _liste_block_partiel: its
 * sample rows, the lap file header, each channel's min and max, and the partiel time from row
 * _lap+1 of _new_session. Callers must go lap by lap and, within a lap, partiel by partiel, so
 * that the flat index rule on _liste_block_partiel holds.
 */
public static String  _recuperation_echantillon_du_partiel(int _lap,int _num_partiel,choixsession._session_ _session_commune,anywheresoftware.b4a.objects.collections.List _new_session) throws Exception{
gestion_partiel._partiel_block_ _partiel_block = null;
anywheresoftware.b4a.objects.collections.List _liste = null;
int _i = 0;
String[] _line = null;
int _j = 0;
_partiel_block = new gestion_partiel._partiel_block_();
_partiel_block.Initialize();
_partiel_block.echantillon.Initialize();
_liste = new anywheresoftware.b4a.objects.collections.List();
_liste.Initialize();
_liste = mostCurrent._su.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(_session_commune.namefolder),"LAP_"+BA.NumberToString(_lap)+"_ALFANO6_LAP_"+_session_commune.namefile,BA.ObjectToChar(","));
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_liste.Get((int) (0)));
// column index of each channel in the lap file
{
final int step6 = 1;
final int limit6 = (int) (_line.length-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
// A channel missing from the header leaves its slot at 0; either of the two rear speed names fills
// slot 6.
if ((_line[_i]).equals("RPM")) { 
_partiel_block.canal[(int) (0)] = _i;
 }else if((_line[_i]).equals("Speed GPS")) { 
_partiel_block.canal[(int) (1)] = _i;
 }else if((_line[_i]).equals("T1")) { 
_partiel_block.canal[(int) (2)] = _i;
 }else if((_line[_i]).equals("T2")) { 
_partiel_block.canal[(int) (3)] = _i;
 }else if((_line[_i]).equals("T3")) { 
_partiel_block.canal[(int) (4)] = _i;
 }else if((_line[_i]).equals("T4")) { 
_partiel_block.canal[(int) (5)] = _i;
 }else if((_line[_i]).equals("Speed aimant 1") || (_line[_i]).equals("Speed rear")) { 
_partiel_block.canal[(int) (6)] = _i;
 };
 }
};
{
final int step21 = 1;
final int limit21 = (int) (6);
for (_j = (int) (0); (step21 > 0 && _j <= limit21) || (step21 < 0 && _j >= limit21); _j = ((int)(0 + _j + step21)) ) {
// Min starts high and max at 0, so a max never falls below 0, and a found channel with no matching
// sample keeps 999999999 as its min.
_partiel_block.line_min[_j] = (int) (999999999);
_partiel_block.line_max[_j] = (int) (0);
 }
};
{
final int step26 = 1;
final int limit26 = (int) (_liste.getSize()-1);
for (_i = (int) (1); (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_liste.Get(_i));
// Rows are matched on the exact text of the partiel number, such as "2" for partiel 2.
if ((_line[(int) (0)]).equals(BA.NumberToString(_num_partiel))) { 
_partiel_block.echantillon.Add((Object)(_line));
{
final int step29 = 1;
final int limit29 = (int) (6);
for (_j = (int) (0); (step29 > 0 && _j <= limit29) || (step29 < 0 && _j >= limit29); _j = ((int)(0 + _j + step29)) ) {
// A slot at 0 means the channel was not found and zeroes both extremes; column 0 holds the partiel
// number and can't be a channel here.
if (_partiel_block.canal[_j]>0) { 
_partiel_block.line_min[_j] = (int) (anywheresoftware.b4a.keywords.Common.Min(_partiel_block.line_min[_j],(double)(Double.parseDouble(_line[_partiel_block.canal[_j]]))));
_partiel_block.line_max[_j] = (int) (anywheresoftware.b4a.keywords.Common.Max(_partiel_block.line_max[_j],(double)(Double.parseDouble(_line[_partiel_block.canal[_j]]))));
 }else {
_partiel_block.line_min[_j] = (int) (0);
_partiel_block.line_max[_j] = (int) (0);
 };
 }
};
 };
 }
};
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_new_session.Get((int) (_lap+1)));
_partiel_block.lap = _lap;
_partiel_block.partiel = _num_partiel;
// Partiel 1 is read from column 2, partiel 2 from column 3 and so on, since column 1 of the
// summary row holds the lap time.
_partiel_block.time_partiel = (int) (Double.parseDouble(_line[(int) (1+_num_partiel)]));
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_liste.Get((int) (0)));
_partiel_block.entete = _line;
mostCurrent._liste_block_partiel.Add((Object)(_partiel_block));
return "";
}
public static void  _suppression_du_partiel() throws Exception{
// Starts the resumable partiel deletion, which shows a progress dialog and yields with Sleep(0)
// inside its loops.
ResumableSub_suppression_du_partiel rsub = new ResumableSub_suppression_du_partiel(null);
rsub.resume(processBA, null);
}
/**
 * Copies the folder and marks its comment, then loads every partiel of every lap into
 * _liste_block_partiel, drops the chosen one and rewrites lap files from the selected lap to
 * nbre_de_lap-1 by taking nombre_de_champs blocks per lap in order. Each later partiel therefore
 * moves back one slot and the last lap drops out. Lap times, partiel times and channel ranges in
 * the summary come from the blocks, then laps are renumbered and the best lap and header are
 * updated.
 */
public static class ResumableSub_suppression_du_partiel extends BA.ResumableSub {
public ResumableSub_suppression_du_partiel(gestion_partiel parent) {
this.parent = parent;
}
gestion_partiel parent;
String _racine = "";
String _namefoldermodify = "";
int _fin = 0;
anywheresoftware.b4a.objects.collections.List _listfiletotal = null;
int _i = 0;
String _namefile = "";
String _morceau_a_changer = "";
int _debut = 0;
anywheresoftware.b4a.objects.collections.List _lcomment = null;
String _comment = "";
String[] _line = null;
anywheresoftware.b4a.objects.collections.List _new_session = null;
choixsession._session_ _session = null;
int _u = 0;
int _num = 0;
anywheresoftware.b4a.objects.collections.List _time_partiel = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int[] _line_min = null;
int[] _line_max = null;
int _z = 0;
int _time_lap = 0;
gestion_partiel._partiel_block_ _partiel_block = null;
String[] _new_line = null;
int _k = 0;
int _best_lap = 0;
int _calcul = 0;
int _centieme = 0;
int _seconde = 0;
int _minute = 0;
/**
 * Loop bounds are kept as fields so each loop can go on where it stopped after a Sleep.
 */
int step19;
int limit19;
int step71;
int limit71;
int step73;
int limit73;
int step85;
int limit85;
int step91;
int limit91;
int step97;
int limit97;
int step105;
int limit105;
int step114;
int limit114;
int step126;
int limit126;
int step129;
int limit129;
int step138;
int limit138;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence(parent.mostCurrent._codedivers._wordandroidcsv(parent.mostCurrent.activityBA,(int) (72))),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("647251460","------------------------------------------",0);
_racine = "";
_namefoldermodify = "";
if (true) break;

case 1:
this.state = 6;
// A folder that already carries _MODIFY_ gets its old timestamp replaced rather than a second one
// appended.
if (parent.mostCurrent._choixsession._session_commune.namefolder.contains("_MODIFY_")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_racine = "_MODIFY_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_namefoldermodify = parent.mostCurrent._choixsession._session_commune.namefolder+_racine;
 if (true) break;

case 5:
this.state = 6;
// replace the previous _MODIFY_ timestamp
_fin = (int) (0);
// Example: in S1_MODIFY_1000 the last underscore is at index 9, and 9-7 = 2 cuts just before
// _MODIFY_, giving S1 plus the new suffix.
_fin = (int) (parent.mostCurrent._choixsession._session_commune.namefolder.lastIndexOf("_")-7);
_racine = "_MODIFY_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_namefoldermodify = parent.mostCurrent._choixsession._session_commune.namefolder.substring((int) (0),_fin)+_racine;
 if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.LogImpl("647251479",_namefoldermodify,0);
// New folder under the app's external directory; from here on, all reads and writes use it.
anywheresoftware.b4a.keywords.Common.File.MakeDir(parent.mostCurrent._rp.GetSafeDirDefaultExternal(""),_namefoldermodify);
_listfiletotal = new anywheresoftware.b4a.objects.collections.List();
_listfiletotal.Initialize();
_listfiletotal = anywheresoftware.b4a.keywords.Common.File.ListFiles(parent.mostCurrent._rp.GetSafeDirDefaultExternal(parent.mostCurrent._choixsession._session_commune.namefolder));
if (true) break;

case 7:
this.state = 20;
step19 = 1;
limit19 = (int) (_listfiletotal.getSize()-1);
_i = (int) (0) ;
this.state = 78;
if (true) break;

case 9:
this.state = 10;
// Sleep(0) per file lets waiting UI messages run between copies.
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 80;
return;
case 80:
this.state = 10;
_namefile = "";
_namefile = BA.ObjectToString(_listfiletotal.Get(_i));
 if (true) break;

case 10:
this.state = 19;
// commentaire.csv and temps_moteur.csv keep their names; every other file gets the new suffix.
if (_namefile.equals("commentaire.csv")==anywheresoftware.b4a.keywords.Common.False && _namefile.equals("temps_moteur.csv")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 18;
if (_namefile.contains("_MODIFY_")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// Puts the suffix before each "." of the name, so lap.csv becomes lap_MODIFY_<now>.csv.
_namefile = _namefile.replace(".",_racine+".");
 if (true) break;

case 17:
this.state = 18;
_morceau_a_changer = "";
_debut = (int) (0);
// Same cut as for the folder: from 7 before the last underscore up to the extension, so
// a_MODIFY_1000.csv becomes a plus the new suffix plus .csv.
_debut = (int) (_namefile.lastIndexOf("_")-7);
_fin = (int) (0);
_fin = (int) (_namefile.lastIndexOf("."));
_morceau_a_changer = _namefile.substring(_debut,_fin);
_namefile = _namefile.replace(_morceau_a_changer,_racine);
 if (true) break;

case 18:
this.state = 19;
anywheresoftware.b4a.keywords.Common.LogImpl("647251514",_namefile,0);
 if (true) break;

case 19:
this.state = 79;
// Reads under the file's listed name and writes the copy under the new name.
anywheresoftware.b4a.keywords.Common.File.Copy(parent.mostCurrent._rp.GetSafeDirDefaultExternal(parent.mostCurrent._choixsession._session_commune.namefolder),BA.ObjectToString(_listfiletotal.Get(_i)),parent.mostCurrent._rp.GetSafeDirDefaultExternal(_namefoldermodify),_namefile);
 if (true) break;

case 20:
this.state = 21;
_namefile = _namefoldermodify.replace("ALFANO6_LAP_","")+".csv";
_lcomment = new anywheresoftware.b4a.objects.collections.List();
_lcomment.Initialize();
_comment = "";
if (true) break;

case 21:
this.state = 32;
if (anywheresoftware.b4a.keywords.Common.File.Exists(parent.mostCurrent._rp.GetSafeDirDefaultExternal(_namefoldermodify),"commentaire.csv")) { 
this.state = 23;
}else {
this.state = 31;
}if (true) break;

case 23:
this.state = 24;
_line = new String[0];
Arrays.fill(_line,"");
_lcomment = parent.mostCurrent._su.LoadCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(_namefoldermodify),"commentaire.csv",BA.ObjectToChar(","));
_line = (String[])(_lcomment.Get((int) (0)));
_comment = _line[(int) (0)];
 if (true) break;

case 24:
this.state = 29;
// The warning prefix is added once; a comment that already has it stays as it is, and a missing
// file leaves only the prefix.
if (_comment.contains("Warning, modified session !")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_comment = "Warning, modified session ! "+_comment;
 if (true) break;

case 28:
this.state = 29;
 if (true) break;

case 29:
this.state = 32;
 if (true) break;

case 31:
this.state = 32;
_comment = "Warning, modified session ! ";
 if (true) break;

case 32:
this.state = 33;
_lcomment.Clear();
_lcomment.Add((Object)(new String[]{_comment}));
// Saved back as a single-cell CSV in the new folder.
parent.mostCurrent._su.SaveCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(_namefoldermodify),"commentaire.csv",BA.ObjectToChar(","),_lcomment);
_new_session = new anywheresoftware.b4a.objects.collections.List();
_new_session = parent.mostCurrent._su.LoadCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(_namefoldermodify),_namefile,BA.ObjectToChar(","));
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_new_session.Get((int) (0)));
_session = new choixsession._session_();
_session.Initialize();
_session.namefolder = _namefoldermodify;
_session.namefile = _namefile;
// Header columns used: 2 lap count, 6 minutes, 8 seconds and 10 hundredths of the best lap, 13 the
// number of partiels.
_session.nbre_de_lap = (int) (Double.parseDouble(_line[(int) (2)].trim()));
_session.nombre_de_champs = (int) (Double.parseDouble(_line[(int) (13)]));
_session.selectionner = anywheresoftware.b4a.keywords.Common.False;
_session.time_best_lap = anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_line[(int) (6)]),(int) (0),(int) (1))+"'"+_line[(int) (8)]+"''"+_line[(int) (10)];
// Emptied before filling, so the block for lap 1, partiel 1 lands at index 0.
parent.mostCurrent._liste_block_partiel.Initialize();
if (true) break;

case 33:
this.state = 40;
step71 = 1;
limit71 = _session.nbre_de_lap;
_i = (int) (1) ;
this.state = 81;
if (true) break;

case 35:
this.state = 36;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 83;
return;
case 83:
this.state = 36;
if (true) break;

case 36:
this.state = 39;
step73 = 1;
limit73 = _session.nombre_de_champs;
_u = (int) (1) ;
this.state = 84;
if (true) break;

case 38:
this.state = 85;
// Called for u from 1 to nombre_de_champs inside i from 1 to nbre_de_lap, the order the flat index
// rule relies on.
_recuperation_echantillon_du_partiel(_i,_u,_session,_new_session);
 if (true) break;

case 39:
this.state = 82;
 if (true) break;

case 40:
this.state = 41;
// Deletes the files of the last lap and of the one after it, plus lap_theorique.csv; the loop
// below overwrites the earlier lap files.
anywheresoftware.b4a.keywords.Common.File.Delete(parent.mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),"LAP_"+BA.NumberToString(_session.nbre_de_lap)+"_ALFANO6_LAP_"+_namefile);
anywheresoftware.b4a.keywords.Common.File.Delete(parent.mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),"LAP_"+BA.NumberToString(_session.nbre_de_lap+1)+"_ALFANO6_LAP_"+_namefile);
anywheresoftware.b4a.keywords.Common.File.Delete(parent.mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),"lap_theorique.csv");
// index of the removed partiel in the flat list of blocks
_num = (int) (0);
// Example with 3 partiels: lap 2, partiel 2 gives (2-1)*3 + 1 = 4.
_num = (int) ((parent.mostCurrent._element_a_supprimer1.lap-1)*_session.nombre_de_champs+(parent.mostCurrent._element_a_supprimer1.partiel-1));
parent.mostCurrent._liste_block_partiel.RemoveAt(_num);
_time_partiel = new anywheresoftware.b4a.objects.collections.List();
_time_partiel.Initialize();
if (true) break;

case 41:
this.state = 69;
step85 = 1;
limit85 = (int) (_session.nbre_de_lap-1);
// Example with 3 partiels after removing index 4: lap 2 is rebuilt from old (2,1), (2,3), (3,1),
// lap 3 from (3,2), (3,3), (4,1), and so on up to lap nbre_de_lap-1.
_i = parent.mostCurrent._element_a_supprimer1.lap ;
this.state = 86;
if (true) break;

case 43:
this.state = 44;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_time_partiel.Clear();
// Seven channel slots, reset for each lap to a high min and a zero max, then merged from that
// lap's blocks.
_line_min = new int[(int) (7)];
_line_max = new int[(int) (7)];
if (true) break;

case 44:
this.state = 47;
step91 = 1;
limit91 = (int) (6);
_z = (int) (0) ;
this.state = 88;
if (true) break;

case 46:
this.state = 89;
_line_min[_z] = (int) (999999999);
_line_max[_z] = (int) (0);
 if (true) break;

case 47:
this.state = 48;
_time_lap = (int) (0);
_time_lap = (int) (0);
if (true) break;

case 48:
this.state = 61;
step97 = 1;
limit97 = _session.nombre_de_champs;
_u = (int) (1) ;
this.state = 90;
if (true) break;

case 50:
this.state = 51;
// First block of lap _i in the shortened list; in the rebuilt laps the last block belongs to the
// following lap's first partiel.
_num = (int) ((_i-1)*_session.nombre_de_champs);
_partiel_block = new gestion_partiel._partiel_block_();
_partiel_block.Initialize();
_partiel_block = (gestion_partiel._partiel_block_)(parent.mostCurrent._liste_block_partiel.Get((int) (_num+_u-1)));
_time_partiel.Add((Object)(_partiel_block.time_partiel));
// The lap time becomes the sum of its partiel times.
_time_lap = (int) (_time_lap+_partiel_block.time_partiel);
anywheresoftware.b4a.keywords.Common.LogImpl("647251623","Lap : "+BA.NumberToString(_i)+"    partiel : "+BA.NumberToString(_u)+"    time_partiel : "+BA.NumberToString(_partiel_block.time_partiel),0);
if (true) break;

case 51:
this.state = 54;
step105 = 1;
limit105 = (int) (6);
_z = (int) (0) ;
this.state = 92;
if (true) break;

case 53:
this.state = 93;
_line_min[_z] = (int) (anywheresoftware.b4a.keywords.Common.Min(_line_min[_z],_partiel_block.line_min[_z]));
_line_max[_z] = (int) (anywheresoftware.b4a.keywords.Common.Max(_line_max[_z],_partiel_block.line_max[_z]));
 if (true) break;

case 54:
this.state = 57;
// The header row of the first block opens the lap file.
if (_u==1) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
_new_line = new String[0];
Arrays.fill(_new_line,"");
_new_line = _partiel_block.entete;
_l.Add((Object)(_new_line));
 if (true) break;

case 57:
this.state = 60;
step114 = 1;
limit114 = (int) (_partiel_block.echantillon.getSize()-1);
_k = (int) (0) ;
this.state = 94;
if (true) break;

case 59:
this.state = 95;
_new_line = new String[0];
Arrays.fill(_new_line,"");
_new_line = (String[])(_partiel_block.echantillon.Get(_k));
// Samples get their new partiel number; these arrays are the ones held in the blocks, so the
// change is made in place.
_new_line[(int) (0)] = BA.NumberToString(_u);
_l.Add((Object)(_new_line));
 if (true) break;

case 60:
this.state = 91;
 if (true) break;

case 61:
this.state = 62;
// Overwrites lap _i's file in the new folder with the rebuilt rows.
parent.mostCurrent._su.SaveCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),"LAP_"+BA.NumberToString(_i)+"_ALFANO6_LAP_"+_session.namefile,BA.ObjectToChar(","),_l);
anywheresoftware.b4a.keywords.Common.LogImpl("647251649",BA.NumberToString(_time_lap),0);
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_new_session.Get((int) (_i+1)));
// Summary row i+1: column 1 the lap time, 2 upwards the partiel times, then for each of the seven
// channels z the min at 8+2z and the max at 9+2z.
_line[(int) (1)] = BA.NumberToString(_time_lap);
if (true) break;

case 62:
this.state = 65;
step126 = 1;
limit126 = (int) (_time_partiel.getSize()-1);
_u = (int) (0) ;
this.state = 96;
if (true) break;

case 64:
this.state = 97;
_line[(int) (2+_u)] = BA.ObjectToString(_time_partiel.Get(_u));
 if (true) break;

case 65:
this.state = 68;
step129 = 1;
limit129 = (int) (6);
_z = (int) (0) ;
this.state = 98;
if (true) break;

case 67:
this.state = 99;
_line[(int) (8+_z*2)] = BA.NumberToString(_line_min[_z]);
_line[(int) (9+_z*2)] = BA.NumberToString(_line_max[_z]);
 if (true) break;

case 68:
this.state = 87;
_new_session.Set((int) (_i+1),(Object)(_line));
 if (true) break;

case 69:
this.state = 70;
// Drops the summary row of the last lap, which the loop did not rebuild.
_new_session.RemoveAt((int) (_session.nbre_de_lap+1));
_best_lap = (int) (0);
_best_lap = (int) (999999999);
if (true) break;

case 70:
this.state = 77;
step138 = 1;
limit138 = (int) (_new_session.getSize()-1);
// Lap rows start at index 2; each gets the number i-1 and the smallest lap time is kept.
_i = (int) (2) ;
this.state = 100;
if (true) break;

case 72:
this.state = 73;
_line = (String[])(_new_session.Get(_i));
_line[(int) (0)] = BA.NumberToString(_i-1);
_new_session.Set(_i,(Object)(_line));
if (true) break;

case 73:
this.state = 76;
if (Double.parseDouble(_line[(int) (1)])<_best_lap) { 
this.state = 75;
}if (true) break;

case 75:
this.state = 76;
_best_lap = (int) (Double.parseDouble(_line[(int) (1)]));
 if (true) break;

case 76:
this.state = 101;
 if (true) break;

case 77:
this.state = -1;
_calcul = 0;
_centieme = 0;
_seconde = 0;
_minute = 0;
// Example: a best lap of 83456 gives 8345 hundredths, so 45 hundredths, 1 minute and
// (8345-6000)/100 = 23 seconds.
_calcul = (int) (_best_lap/(double)10);
_centieme = (int) (_calcul%100);
_minute = (int) (_calcul/(double)6000);
_seconde = (int) (_calcul-_minute*6000);
_seconde = (int) (_seconde/(double)100);
_line = (String[])(_new_session.Get((int) (0)));
// The lap count is the row count minus the two header rows.
_session.nbre_de_lap = (int) (_new_session.getSize()-2);
_line[(int) (2)] = BA.NumberToString(_session.nbre_de_lap);
_line[(int) (6)] = BA.NumberToString(_minute);
_line[(int) (8)] = BA.NumberToString(_seconde);
_line[(int) (10)] = BA.NumberToString(_centieme);
_new_session.Set((int) (0),(Object)(_line));
// Saves the summary, closes the progress dialog and leaves the activity.
parent.mostCurrent._su.SaveCSV(parent.mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),_session.namefile,BA.ObjectToChar(","),_new_session);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent.mostCurrent._activity.Finish();
 if (true) break;

case 78:
this.state = 20;
if ((step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19)) this.state = 9;
if (true) break;

case 79:
this.state = 78;
_i = ((int)(0 + _i + step19));
 if (true) break;

case 81:
this.state = 40;
if ((step71 > 0 && _i <= limit71) || (step71 < 0 && _i >= limit71)) this.state = 35;
if (true) break;

case 82:
this.state = 81;
_i = ((int)(0 + _i + step71));
 if (true) break;

case 84:
this.state = 39;
if ((step73 > 0 && _u <= limit73) || (step73 < 0 && _u >= limit73)) this.state = 38;
if (true) break;

case 85:
this.state = 84;
_u = ((int)(0 + _u + step73));
 if (true) break;

case 86:
this.state = 69;
if ((step85 > 0 && _i <= limit85) || (step85 < 0 && _i >= limit85)) this.state = 43;
if (true) break;

case 87:
this.state = 86;
_i = ((int)(0 + _i + step85));
 if (true) break;

case 88:
this.state = 47;
if ((step91 > 0 && _z <= limit91) || (step91 < 0 && _z >= limit91)) this.state = 46;
if (true) break;

case 89:
this.state = 88;
_z = ((int)(0 + _z + step91));
 if (true) break;

case 90:
this.state = 61;
if ((step97 > 0 && _u <= limit97) || (step97 < 0 && _u >= limit97)) this.state = 50;
if (true) break;

case 91:
this.state = 90;
_u = ((int)(0 + _u + step97));
 if (true) break;

case 92:
this.state = 54;
if ((step105 > 0 && _z <= limit105) || (step105 < 0 && _z >= limit105)) this.state = 53;
if (true) break;

case 93:
this.state = 92;
_z = ((int)(0 + _z + step105));
 if (true) break;

case 94:
this.state = 60;
if ((step114 > 0 && _k <= limit114) || (step114 < 0 && _k >= limit114)) this.state = 59;
if (true) break;

case 95:
this.state = 94;
_k = ((int)(0 + _k + step114));
 if (true) break;

case 96:
this.state = 65;
if ((step126 > 0 && _u <= limit126) || (step126 < 0 && _u >= limit126)) this.state = 64;
if (true) break;

case 97:
this.state = 96;
_u = ((int)(0 + _u + step126));
 if (true) break;

case 98:
this.state = 68;
if ((step129 > 0 && _z <= limit129) || (step129 < 0 && _z >= limit129)) this.state = 67;
if (true) break;

case 99:
this.state = 98;
_z = ((int)(0 + _z + step129));
 if (true) break;

case 100:
this.state = 77;
if ((step138 > 0 && _i <= limit138) || (step138 < 0 && _i >= limit138)) this.state = 72;
if (true) break;

case 101:
this.state = 100;
_i = ((int)(0 + _i + step138));
 if (true) break;
}
    }
}
}
/**
 * Removes the selected lap from a copy of the session: the same folder copy and comment marking as
 * partiel deletion, then the lap's summary row goes, later lap files move down one number, the
 * stale last files are deleted, laps are renumbered and the best lap and header rewritten. It runs
 * straight through, with no progress dialog and no yields.
 */
public static String  _suppression_du_tour() throws Exception{
String _racine = "";
String _namefoldermodify = "";
int _fin = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _listfiletotal = null;
String _namefile = "";
String _morceau_a_changer = "";
int _debut = 0;
anywheresoftware.b4a.objects.collections.List _lcomment = null;
String _comment = "";
String[] _line = null;
anywheresoftware.b4a.objects.collections.List _new_session = null;
choixsession._session_ _session = null;
int _best_lap = 0;
int _calcul = 0;
int _centieme = 0;
int _seconde = 0;
int _minute = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("647382530","------------------------------------------",0);
// The folder is named by the same rule as in partiel deletion, so a session modified again keeps a
// single _MODIFY_ part.
if (mostCurrent._choixsession._session_commune.namefolder.contains("_MODIFY_")==anywheresoftware.b4a.keywords.Common.False) { 
_racine = "_MODIFY_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_namefoldermodify = mostCurrent._choixsession._session_commune.namefolder+_racine;
 }else {
// replace the previous _MODIFY_ timestamp
_fin = (int) (mostCurrent._choixsession._session_commune.namefolder.lastIndexOf("_")-7);
_racine = "_MODIFY_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_namefoldermodify = mostCurrent._choixsession._session_commune.namefolder.substring((int) (0),_fin)+_racine;
 };
anywheresoftware.b4a.keywords.Common.LogImpl("647382549",_namefoldermodify,0);
anywheresoftware.b4a.keywords.Common.File.MakeDir(mostCurrent._rp.GetSafeDirDefaultExternal(""),_namefoldermodify);
_listfiletotal = new anywheresoftware.b4a.objects.collections.List();
_listfiletotal.Initialize();
_listfiletotal = anywheresoftware.b4a.keywords.Common.File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal(mostCurrent._choixsession._session_commune.namefolder));
{
final int step15 = 1;
final int limit15 = (int) (_listfiletotal.getSize()-1);
for (_i = (int) (0); (step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15); _i = ((int)(0 + _i + step15)) ) {
_namefile = BA.ObjectToString(_listfiletotal.Get(_i));
// Same renaming rule as in partiel deletion: the two fixed files keep their names and every other
// file gets the new suffix.
if (_namefile.equals("commentaire.csv")==anywheresoftware.b4a.keywords.Common.False && _namefile.equals("temps_moteur.csv")==anywheresoftware.b4a.keywords.Common.False) { 
if (_namefile.contains("_MODIFY_")==anywheresoftware.b4a.keywords.Common.False) { 
_namefile = _namefile.replace(".",_racine+".");
 }else {
_debut = (int) (_namefile.lastIndexOf("_")-7);
_fin = (int) (_namefile.lastIndexOf("."));
_morceau_a_changer = _namefile.substring(_debut,_fin);
_namefile = _namefile.replace(_morceau_a_changer,_racine);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("647382582",_namefile,0);
 };
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._rp.GetSafeDirDefaultExternal(mostCurrent._choixsession._session_commune.namefolder),BA.ObjectToString(_listfiletotal.Get(_i)),mostCurrent._rp.GetSafeDirDefaultExternal(_namefoldermodify),_namefile);
 }
};
_namefile = _namefoldermodify.replace("ALFANO6_LAP_","")+".csv";
_lcomment = new anywheresoftware.b4a.objects.collections.List();
_lcomment.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal(_namefoldermodify),"commentaire.csv")) { 
_line = new String[0];
Arrays.fill(_line,"");
_lcomment = mostCurrent._su.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(_namefoldermodify),"commentaire.csv",BA.ObjectToChar(","));
_line = (String[])(_lcomment.Get((int) (0)));
_comment = _line[(int) (0)];
if (_comment.contains("Warning, modified session !")==anywheresoftware.b4a.keywords.Common.False) { 
_comment = "Warning, modified session ! "+_comment;
 };
 }else {
_comment = "Warning, modified session ! ";
 };
_lcomment.Clear();
_lcomment.Add((Object)(new String[]{_comment}));
mostCurrent._su.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal(_namefoldermodify),"commentaire.csv",BA.ObjectToChar(","),_lcomment);
// The summary is read back from the copy, so every change below lands only in the new folder.
_new_session = mostCurrent._su.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(_namefoldermodify),_namefile,BA.ObjectToChar(","));
_line = new String[0];
Arrays.fill(_line,"");
_line = (String[])(_new_session.Get((int) (0)));
_session = new choixsession._session_();
_session.Initialize();
_session.namefolder = _namefoldermodify;
_session.namefile = _namefile;
_session.nbre_de_lap = (int) (Double.parseDouble(_line[(int) (2)].trim()));
_session.nombre_de_champs = (int) (Double.parseDouble(_line[(int) (13)]));
_session.selectionner = anywheresoftware.b4a.keywords.Common.False;
_session.time_best_lap = anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_line[(int) (6)]),(int) (0),(int) (1))+"'"+_line[(int) (8)]+"''"+_line[(int) (10)];
// Row lap+1 is the selected lap's summary row; the rows after it move up by one.
_new_session.RemoveAt((int) (mostCurrent._element_a_supprimer1.lap+1));
_session.nbre_de_lap = (int) (_session.nbre_de_lap-1);
// shift the following lap files down by one
{
final int step72 = 1;
final int limit72 = _session.nbre_de_lap;
// Example: deleting lap 2 of 5 copies 3 onto 2, 4 onto 3 and 5 onto 4, leaving 4 laps.
for (_i = mostCurrent._element_a_supprimer1.lap; (step72 > 0 && _i <= limit72) || (step72 < 0 && _i >= limit72); _i = ((int)(0 + _i + step72)) ) {
anywheresoftware.b4a.keywords.Common.File.Copy(mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),"LAP_"+BA.NumberToString((_i+1))+"_ALFANO6_LAP_"+_namefile,mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),"LAP_"+BA.NumberToString(_i)+"_ALFANO6_LAP_"+_namefile);
 }
};
// then drop the last lap files, now stale, from the new folder
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),"LAP_"+BA.NumberToString(mostCurrent._choixsession._session_commune.nbre_de_lap)+"_ALFANO6_LAP_"+_namefile);
// The old count and count+1 are both removed, so 5 and 6 in the five-lap example.
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),"LAP_"+BA.NumberToString(mostCurrent._choixsession._session_commune.nbre_de_lap+1)+"_ALFANO6_LAP_"+_namefile);
anywheresoftware.b4a.keywords.Common.File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),"lap_theorique.csv");
_best_lap = (int) (999999999);
{
final int step80 = 1;
final int limit80 = (int) (_new_session.getSize()-1);
// Renumbers laps from row 2 on and keeps the smallest lap time, as in partiel deletion.
for (_i = (int) (2); (step80 > 0 && _i <= limit80) || (step80 < 0 && _i >= limit80); _i = ((int)(0 + _i + step80)) ) {
_line = (String[])(_new_session.Get(_i));
_line[(int) (0)] = BA.NumberToString(_i-1);
_new_session.Set(_i,(Object)(_line));
if (Double.parseDouble(_line[(int) (1)])<_best_lap) { 
_best_lap = (int) (Double.parseDouble(_line[(int) (1)]));
 };
 }
};
_calcul = (int) (_best_lap/(double)10);
_centieme = (int) (_calcul%100);
_minute = (int) (_calcul/(double)6000);
_seconde = (int) (_calcul-_minute*6000);
_seconde = (int) (_seconde/(double)100);
_line = (String[])(_new_session.Get((int) (0)));
// Recounted from the rows, i.e. the rows minus the two header rows.
_session.nbre_de_lap = (int) (_new_session.getSize()-2);
_line[(int) (2)] = BA.NumberToString(_session.nbre_de_lap);
_line[(int) (6)] = BA.NumberToString(_minute);
_line[(int) (8)] = BA.NumberToString(_seconde);
_line[(int) (10)] = BA.NumberToString(_centieme);
_new_session.Set((int) (0),(Object)(_line));
mostCurrent._su.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal(_session.namefolder),_session.namefile,BA.ObjectToChar(","),_new_session);
// Leaves once the new summary is saved; the copied folder holds the result.
mostCurrent._activity.Finish();
return "";
}
}
