/*
 * Shows the device's recorded lap sessions in two horizontally scrollable tables, one for current
 * sessions and one for archived ones. It lets the user move selected sessions between the tables,
 * share them as zip files, and restore zipped sessions found in an Archivage folder. A session
 * folder counts as archived when it holds an archive.csv file.
 * _recuperation_des_sessions_standart_et_archivees rescans storage, reads each session's csv,
 * splits the sessions by that marker and redraws both tables, while row clicks and the select-all
 * checkboxes toggle each session's selectionner flag and the _calcul_ methods rebuild the selected
 * lists and button visibility. The B4A lifecycle code raises the globals event before
 * activity_create, which builds the scroll views, may start the chained unzip, and then fills the
 * tables.
 */
package b4a.ALFANO_6;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import flm.b4a.archiver.ArchiverForB4A;
import flm.b4a.scrollview2d.ScrollView2DWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import njdude.custom.progressdialog.customprogressdialog;

/**
 * The running instance is reached through the static mostCurrent, so every static event method
 * below acts on whichever instance is current. processBA outlives instances and carries event
 * dispatch, while activityBA and the view wrappers belong to one instance.
 */
public class archivage extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * methods below dereference it without checking, so they depend on an instance being current
	 * when they run.
	 */
	public static archivage mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero layout width; once set, further
	 * polls stop, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; it is passed to activity_create and
	 * then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance, so event
	 * subs stay registered across recreations.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem before the options menu is built; while null, onCreateOptionsMenu adds
     * no items and reports the menu as not handled.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so two instances do not stay alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    /**
     * Cached once per instance. Null means the sub lookup has not run yet; afterwards it holds
     * whether activity_keypress exists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Index into _list_des_sessions_cote_archive of the zip currently being unzipped; the unzip-done
 * callback advances it.
 */
public static int _compteur = 0;
/**
 * Scratch value shared by the rescan, the cleanup loop and _decompression_session; each overwrites
 * it, so it only holds until the next of them runs.
 */
public static String _namefolder = "";
/**
 * Row height in pixels, computed from 35 dip in activity_create; consecutive rows are _height plus
 * _height_isolation apart.
 */
public static int _height = 0;
public static int _height_isolation = 0;
/**
 * Number of rows drawn in each table; the same value is the row index handed to the next
 * _affichage_de_la_session call and the factor for the panel height.
 */
public static int _nbre_de_session_affichee_generales = 0;
public static int _nbre_de_session_affichee_archivees = 0;
/**
 * Custom progress dialog driven by the restore chain; the rescans, select-all and share use the
 * built-in ProgressDialogShow instead.
 */
public njdude.custom.progressdialog.customprogressdialog _myprogressdialog = null;
/**
 * GetSafeDirDefaultExternal on this object yields every folder path used here: an empty name gives
 * the storage root, and a session name gives that session's folder.
 */
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public anywheresoftware.b4a.objects.StringUtils _su = null;
public anywheresoftware.b4a.objects.collections.List _liste_des_session_pour_tri = null;
/**
 * The share handler replaces this with a new instance for every zip it builds; the restore chain
 * uses whatever instance is current when it starts.
 */
public flm.b4a.archiver.ArchiverForB4A _archiverzip = null;
/**
 * Session folder names (zip names with .zip removed) waiting to be restored from Archivage, in the
 * order the unzip chain processes them.
 */
public anywheresoftware.b4a.objects.collections.List _list_des_sessions_cote_archive = null;
/**
 * Body of the current-session table; its ScrollChanged event copies the horizontal position to the
 * header view below.
 */
public flm.b4a.scrollview2d.ScrollView2DWrapper _scrollviewsession = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _scrollviewentetesession = null;
/**
 * Panel holding the current-session rows. Every row adds 11 children in a fixed order, so row r's
 * labels are children r*11 to r*11+9 and its separator is r*11+10.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_session_dans_le_chrono = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_session_entete_dans_le_chrono = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _scrollviewsessionarchive = null;
public flm.b4a.scrollview2d.ScrollView2DWrapper _scrollviewentetesessionarchive = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_session_dans_archive = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_session_entete_dans_archive = null;
/**
 * Session objects shown in each table, in display order, rebuilt by every rescan; a session's
 * index here equals its ligne_trie.
 */
public anywheresoftware.b4a.objects.collections.List _liste_session_general_ = null;
public anywheresoftware.b4a.objects.collections.List _liste_session_archive_ = null;
/**
 * Sessions whose selectionner flag is set, rebuilt by the _calcul_ methods; the move and share
 * buttons read these lists.
 */
public anywheresoftware.b4a.objects.collections.List _list_des_sessions_selectionnees_generale = null;
public anywheresoftware.b4a.objects.collections.List _list_des_sessions_selectionnees_archive = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageviewalfano = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechebas = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelflechehaut = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitre = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelsetup = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelarchivearchive = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelarchivegeneral = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttondroite = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttongauche = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonpartager = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonretour = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitrearchive = null;
public anywheresoftware.b4a.objects.LabelWrapper _labeltitreencours = null;
/**
 * Module references kept as fields; the methods here reach other modules such as main, codedivers
 * and starter through their static members instead.
 */
public b4a.ALFANO_6.main _main = null;
public b4a.ALFANO_6.downloaddata _downloaddata = null;
public b4a.ALFANO_6.codedivers _codedivers = null;
public b4a.ALFANO_6.choixsession _choixsession = null;
public b4a.ALFANO_6.courbe _courbe = null;
public b4a.ALFANO_6.accmoteur _accmoteur = null;
public b4a.ALFANO_6.analysepartielsdelasession _analysepartielsdelasession = null;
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
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // processBA is built only by the first instance in the process; later creations instead
        // finish a leftover paused instance held in previousOne.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.archivage");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (archivage).");
                previous.finish();
            }
        }
        // Events stay blocked as paused until afterFirstLayout has built activityBA and raised
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the link to the previous instance's activityBA so nothing reaches the old views
        // before the new instance is ready.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the helper returns true, the layout poll is posted here; otherwise the same
        // runnable was handed to the helper. Either way, WaitForLayout ends by calling
        // afterFirstLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs from WaitForLayout once the root layout has a real size, so percent-based positions
     * computed in activity_create use the final screen dimensions.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one builds its BA and raises events.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.archivage");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart at zero for each new activity layout.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.archivage", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters. Process globals come first, then the globals event runs _globals,
            // which gives every field a fresh wrapper, and then activity_create loads the layout
            // into those fields and builds the tables.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (archivage) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (archivage) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists from API 11 on; it is called through reflection so
                // the menu is rebuilt from menuItems.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub handles its click; a failure
            // in the reflective calls is printed and menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook may build the menu itself. Otherwise each registered item is added, and items
        // flagged addToBar get setShowAsAction(1), which is Android's SHOW_AS_ACTION_IF_ROOM.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Event names are lower-cased with the runtime's locale so they match sub lookup;
                // a click raises <name>_click.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button has its own event; every other item goes to the default handling,
        // because registered items report their clicks through B4AMenuItemsClickListener.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return archivage.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Unless a hook consumes the key, activity_keypress is raised when that sub exists. On API
        // 18 and later the back key is posted to the handler instead of handled inline, and is
        // reported as consumed at once.
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                // runDirectly returns true when the sub consumed the key; false for a key other
                // than back falls through to the default handling below.
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                // A null result or true consumes the release; only an explicit false lets Android
                // handle it.
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent means later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance that has finished its first layout raises the pause event; an
        // instance replaced by a newer one just returns.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            // With dontPause the pause event is still raised below, but the instance stays current
            // and the process is not marked as paused.
            if (!dontPause) {
                BA.LogInfo("** Activity (archivage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            } else {
                BA.LogInfo("** Activity (archivage) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // An instance paused without finishing is remembered so the next onCreate can finish
            // it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing previousOne here keeps a destroyed instance from being finished again by a
        // later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume activityBA is still null, because afterFirstLayout raises
        // activity_resume itself. On later resumes the event is posted so it runs after this
        // lifecycle call returns.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the runtime first, so the handlers it registered receive them before any
        // hook runs.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // A grant result of 0 is PERMISSION_GRANTED, so each permission is reported with a
            // boolean, one event per permission, in the order Android returned them.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Process globals live in the main module and are reached through reflection; any
            // failure is rethrown unchecked, which aborts creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Builds the column header of a table into the given panel: a select-all checkbox whose events go
 * to the sub named by _eventcliquechekbox, then eight italic labels. Label texts come from
 * codedivers._wordandroidcsv with fixed indexes. Positions are percentages of the activity width
 * and match the data columns of _affichage_de_la_session, except that the second header label
 * spans the date and time columns together.
 */
public static String  _affichage_entete_session(anywheresoftware.b4a.objects.PanelWrapper _pnl_entete,String _eventcliquechekbox) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chek_session = null;
anywheresoftware.b4a.objects.LabelWrapper _labelnumerodusession = null;
anywheresoftware.b4a.objects.LabelWrapper _labellapcompteur = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltemplapcompteurbest = null;
anywheresoftware.b4a.objects.LabelWrapper _labelpilote = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltrack = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltypecourse = null;
anywheresoftware.b4a.objects.LabelWrapper _labelchampionnat = null;
anywheresoftware.b4a.objects.LabelWrapper _labelclasseur = null;
_chek_session = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
// The checkbox uses the caller's prefix: "Select_all_general" routes CheckedChange to
// _select_all_general_checkedchange, and "Select_all_archive" routes it to the archive variant.
_chek_session.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_chek_session.setChecked(Common.False);
_labelnumerodusession = new anywheresoftware.b4a.objects.LabelWrapper();
_labelnumerodusession.Initialize(mostCurrent.activityBA,"");
_labelnumerodusession.setTextSize((float) (15*main._scale));
_labelnumerodusession.setColor(Colors.Transparent);
_labelnumerodusession.setTextColor(Colors.White);
_labelnumerodusession.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_labelnumerodusession.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
// The first header label joins a translated word with a glyph in the FontAwesome typeface; PopAll
// closes the typeface span before the text is built.
_labelnumerodusession.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Append(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (310)).trim()+" ")).Typeface(TypefaceWrapper.getFONTAWESOME()).Append(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (61789))))).PopAll().getObject()));
_labellapcompteur = new anywheresoftware.b4a.objects.LabelWrapper();
_labellapcompteur.Initialize(mostCurrent.activityBA,"");
_labellapcompteur.setTextSize((float) (15*main._scale));
_labellapcompteur.setColor(Colors.Transparent);
_labellapcompteur.setTextColor(Colors.White);
_labellapcompteur.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_labellapcompteur.setSingleLine(Common.False);
_labellapcompteur.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
_labellapcompteur.setText(BA.ObjectToCharSequence("Lap"));
_labeltemplapcompteurbest = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltemplapcompteurbest.Initialize(mostCurrent.activityBA,"");
_labeltemplapcompteurbest.setTextSize((float) (15*main._scale));
_labeltemplapcompteurbest.setColor(Colors.Transparent);
_labeltemplapcompteurbest.setTextColor(Colors.White);
_labeltemplapcompteurbest.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_labeltemplapcompteurbest.setSingleLine(Common.False);
_labeltemplapcompteurbest.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
_labeltemplapcompteurbest.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (426))));
_labelpilote = new anywheresoftware.b4a.objects.LabelWrapper();
_labelpilote.Initialize(mostCurrent.activityBA,"");
_labelpilote.setTextSize((float) (15*main._scale));
_labelpilote.setColor(Colors.Transparent);
_labelpilote.setTextColor(Colors.White);
_labelpilote.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_labelpilote.setSingleLine(Common.False);
_labelpilote.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
_labelpilote.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (268)).trim()));
_labeltrack = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltrack.Initialize(mostCurrent.activityBA,"");
_labeltrack.setTextSize((float) (15*main._scale));
_labeltrack.setColor(Colors.Transparent);
_labeltrack.setTextColor(Colors.White);
_labeltrack.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_labeltrack.setSingleLine(Common.False);
_labeltrack.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
_labeltrack.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (269)).trim()));
_labeltypecourse = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltypecourse.Initialize(mostCurrent.activityBA,"");
_labeltypecourse.setTextSize((float) (15*main._scale));
_labeltypecourse.setColor(Colors.Transparent);
_labeltypecourse.setTextColor(Colors.White);
_labeltypecourse.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_labeltypecourse.setSingleLine(Common.False);
_labeltypecourse.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
_labeltypecourse.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (128)).trim()));
_labelchampionnat = new anywheresoftware.b4a.objects.LabelWrapper();
_labelchampionnat.Initialize(mostCurrent.activityBA,"");
_labelchampionnat.setTextSize((float) (15*main._scale));
_labelchampionnat.setColor(Colors.Transparent);
_labelchampionnat.setTextColor(Colors.White);
_labelchampionnat.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_labelchampionnat.setSingleLine(Common.False);
_labelchampionnat.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (143))));
_labelchampionnat.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
_labelclasseur = new anywheresoftware.b4a.objects.LabelWrapper();
_labelclasseur.Initialize(mostCurrent.activityBA,"");
_labelclasseur.setTextSize((float) (15*main._scale));
_labelclasseur.setColor(Colors.Transparent);
_labelclasseur.setTextColor(Colors.White);
_labelclasseur.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_labelclasseur.setSingleLine(Common.False);
_labelclasseur.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (141))));
_labelclasseur.setTypeface(TypefaceWrapper.CreateNew(TypefaceWrapper.DEFAULT,TypefaceWrapper.STYLE_ITALIC));
// x and width are percentages of the activity width. The checkbox covers 0 to 6%, the next label 6
// to 23%, and the last column ends at 119 + 20 = 139%, which matches the 139% wide panels set in
// activity_create.
_pnl_entete.AddView(_chek_session.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),_height);
_pnl_entete.AddView(_labelnumerodusession.getObject(),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (17),mostCurrent.activityBA),_height);
_pnl_entete.AddView(_labellapcompteur.getObject(),Common.PerXToCurrent((float) (23),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (4),mostCurrent.activityBA),_height);
_pnl_entete.AddView(_labeltemplapcompteurbest.getObject(),Common.PerXToCurrent((float) (27),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (9),mostCurrent.activityBA),_height);
_pnl_entete.AddView(_labelpilote.getObject(),Common.PerXToCurrent((float) (36),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_height);
_pnl_entete.AddView(_labeltrack.getObject(),Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (28),mostCurrent.activityBA),_height);
_pnl_entete.AddView(_labeltypecourse.getObject(),Common.PerXToCurrent((float) (79),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_height);
_pnl_entete.AddView(_labelchampionnat.getObject(),Common.PerXToCurrent((float) (99),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_height);
_pnl_entete.AddView(_labelclasseur.getObject(),Common.PerXToCurrent((float) (119),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),_height);
// The header panel is made exactly one row tall.
_pnl_entete.setHeight(_height);
return "";
}
/**
 * Draws one session as table row _ligne_trie: ten labels, then a separator, added to _panel in
 * that order so the click and select-all code can find a row's labels by child index.
 */
public static String  _affichage_de_la_session(b4a.ALFANO_6.choixsession._session_ _session1,anywheresoftware.b4a.objects.PanelWrapper _panel,int _ligne_trie,String _eventcliquechekbox) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _labelnumerodusession = null;
anywheresoftware.b4a.objects.LabelWrapper _labeldate = null;
anywheresoftware.b4a.objects.LabelWrapper _labelheureminute = null;
anywheresoftware.b4a.objects.LabelWrapper _labellapcompteur = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltemplapcompteurbest = null;
anywheresoftware.b4a.objects.LabelWrapper _labelpilote = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltrack = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltypecourse = null;
anywheresoftware.b4a.objects.LabelWrapper _labelchampionnat = null;
anywheresoftware.b4a.objects.LabelWrapper _labelclasseur = null;
anywheresoftware.b4a.objects.LabelWrapper _labeltrait = null;
// ligne_trie stores the row index in the session so the click handlers can map back to child
// views. Clearing filtree marks the row as drawn, which the select-all loops rely on.
_session1.ligne_trie = _ligne_trie;
_session1.filtree = Common.False;
_labelnumerodusession = new anywheresoftware.b4a.objects.LabelWrapper();
// Every cell uses the caller's event prefix ("session_general" or "session_archivee") and carries
// the session as its tag, so a click on any cell reaches the matching _click sub with the whole
// session.
_labelnumerodusession.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_labelnumerodusession.setTextSize((float) (15*main._scale));
_labelnumerodusession.setColor(Colors.Transparent);
_labelnumerodusession.setTextColor(Colors.White);
_labelnumerodusession.setGravity(Gravity.CENTER_VERTICAL);
// The displayed number is one-based: row index 0 shows 1, after a MaterialIcons glyph.
_labelnumerodusession.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Append(BA.ObjectToCharSequence(" ")).Typeface(TypefaceWrapper.getMATERIALICONS()).Append(BA.ObjectToCharSequence(Common.Chr((int) (59497)))).Typeface(TypefaceWrapper.DEFAULT).Append(BA.ObjectToCharSequence(" "+BA.NumberToString(_ligne_trie+1))).PopAll().getObject()));
_labelnumerodusession.setTag((Object)(_session1));
_labeldate = new anywheresoftware.b4a.objects.LabelWrapper();
_labeldate.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_labeldate.setTextSize((float) (15*main._scale));
_labeldate.setColor(Colors.Transparent);
_labeldate.setTextColor(Colors.White);
_labeldate.setGravity(Gravity.CENTER_VERTICAL);
// Date and time are shown through codedivers formatting rather than as stored in the session.
_labeldate.setText(BA.ObjectToCharSequence(codedivers._formatation_date(mostCurrent.activityBA,_session1.date)));
_labeldate.setTag((Object)(_session1));
_labelheureminute = new anywheresoftware.b4a.objects.LabelWrapper();
_labelheureminute.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_labelheureminute.setTextSize((float) (15*main._scale));
_labelheureminute.setColor(Colors.Transparent);
_labelheureminute.setTextColor(Colors.White);
_labelheureminute.setGravity(Gravity.CENTER_VERTICAL);
_labelheureminute.setText(BA.ObjectToCharSequence(codedivers._formatation_heure(mostCurrent.activityBA,_session1.heure_minute)));
_labelheureminute.setTag((Object)(_session1));
_labellapcompteur = new anywheresoftware.b4a.objects.LabelWrapper();
_labellapcompteur.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_labellapcompteur.setTextSize((float) (15*main._scale));
_labellapcompteur.setColor(Colors.Transparent);
_labellapcompteur.setTextColor(Colors.White);
_labellapcompteur.setGravity(Gravity.CENTER_VERTICAL);
_labellapcompteur.setSingleLine(Common.False);
// Lap count is an int and is boxed so it can be shown as text.
_labellapcompteur.setText(BA.ObjectToCharSequence(Integer.valueOf(_session1.nbre_de_lap)));
_labellapcompteur.setTag((Object)(_session1));
_labeltemplapcompteurbest = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltemplapcompteurbest.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_labeltemplapcompteurbest.setTextSize((float) (15*main._scale));
_labeltemplapcompteurbest.setColor(Colors.Transparent);
_labeltemplapcompteurbest.setTextColor(Colors.White);
_labeltemplapcompteurbest.setGravity(Gravity.CENTER_VERTICAL);
_labeltemplapcompteurbest.setSingleLine(Common.False);
_labeltemplapcompteurbest.setText(BA.ObjectToCharSequence(_session1.string_time_best_lap));
_labeltemplapcompteurbest.setTag((Object)(_session1));
_labelpilote = new anywheresoftware.b4a.objects.LabelWrapper();
_labelpilote.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_labelpilote.setTextSize((float) (15*main._scale));
_labelpilote.setColor(Colors.Transparent);
_labelpilote.setTextColor(Colors.White);
_labelpilote.setGravity(Gravity.CENTER_VERTICAL);
_labelpilote.setSingleLine(Common.False);
_labelpilote.setText(BA.ObjectToCharSequence(_session1.pilote));
_labelpilote.setTag((Object)(_session1));
_labeltrack = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltrack.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_labeltrack.setTextSize((float) (15*main._scale));
_labeltrack.setColor(Colors.Transparent);
_labeltrack.setTextColor(Colors.White);
_labeltrack.setGravity(Gravity.CENTER_VERTICAL);
_labeltrack.setSingleLine(Common.False);
_labeltrack.setText(BA.ObjectToCharSequence(_session1.track));
_labeltrack.setTag((Object)(_session1));
_labeltypecourse = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltypecourse.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_labeltypecourse.setTextSize((float) (15*main._scale));
_labeltypecourse.setColor(Colors.Transparent);
_labeltypecourse.setTextColor(Colors.White);
_labeltypecourse.setGravity(Gravity.CENTER_VERTICAL);
_labeltypecourse.setSingleLine(Common.False);
_labeltypecourse.setText(BA.ObjectToCharSequence(_session1.type_course));
_labeltypecourse.setTag((Object)(_session1));
_labelchampionnat = new anywheresoftware.b4a.objects.LabelWrapper();
_labelchampionnat.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_labelchampionnat.setTextSize((float) (15*main._scale));
_labelchampionnat.setColor(Colors.Transparent);
_labelchampionnat.setTextColor(Colors.White);
_labelchampionnat.setGravity(Gravity.CENTER_VERTICAL);
_labelchampionnat.setSingleLine(Common.False);
_labelchampionnat.setText(BA.ObjectToCharSequence(_session1.championnat));
_labelchampionnat.setTag((Object)(_session1));
_labelclasseur = new anywheresoftware.b4a.objects.LabelWrapper();
_labelclasseur.Initialize(mostCurrent.activityBA,_eventcliquechekbox);
_labelclasseur.setTextSize((float) (15*main._scale));
_labelclasseur.setColor(Colors.Transparent);
_labelclasseur.setTextColor(Colors.White);
_labelclasseur.setGravity(Gravity.CENTER_VERTICAL);
_labelclasseur.setSingleLine(Common.False);
_labelclasseur.setText(BA.ObjectToCharSequence(_session1.classeur));
_labelclasseur.setTag((Object)(_session1));
// Each row's top is (_height + _height_isolation) * _ligne_trie. With 35 dip rows and 5 dip gaps
// at density 1, row 3 starts at 120 px. Each width is a tenth of a percent wider than the gap to
// the next column start.
_panel.AddView(_labelnumerodusession.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(_height+_height_isolation)*_ligne_trie,Common.PerXToCurrent((float) (6.1),mostCurrent.activityBA),_height);
_panel.AddView(_labeldate.getObject(),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(_height+_height_isolation)*_ligne_trie,Common.PerXToCurrent((float) (11.1),mostCurrent.activityBA),_height);
_panel.AddView(_labelheureminute.getObject(),Common.PerXToCurrent((float) (17),mostCurrent.activityBA),(_height+_height_isolation)*_ligne_trie,Common.PerXToCurrent((float) (6.1),mostCurrent.activityBA),_height);
_panel.AddView(_labellapcompteur.getObject(),Common.PerXToCurrent((float) (23),mostCurrent.activityBA),(_height+_height_isolation)*_ligne_trie,Common.PerXToCurrent((float) (4.1),mostCurrent.activityBA),_height);
_panel.AddView(_labeltemplapcompteurbest.getObject(),Common.PerXToCurrent((float) (27),mostCurrent.activityBA),(_height+_height_isolation)*_ligne_trie,Common.PerXToCurrent((float) (9.1),mostCurrent.activityBA),_height);
_panel.AddView(_labelpilote.getObject(),Common.PerXToCurrent((float) (36),mostCurrent.activityBA),(_height+_height_isolation)*_ligne_trie,Common.PerXToCurrent((float) (15.1),mostCurrent.activityBA),_height);
_panel.AddView(_labeltrack.getObject(),Common.PerXToCurrent((float) (51),mostCurrent.activityBA),(_height+_height_isolation)*_ligne_trie,Common.PerXToCurrent((float) (28.1),mostCurrent.activityBA),_height);
_panel.AddView(_labeltypecourse.getObject(),Common.PerXToCurrent((float) (79),mostCurrent.activityBA),(_height+_height_isolation)*_ligne_trie,Common.PerXToCurrent((float) (20.1),mostCurrent.activityBA),_height);
_panel.AddView(_labelchampionnat.getObject(),Common.PerXToCurrent((float) (99),mostCurrent.activityBA),(_height+_height_isolation)*_ligne_trie,Common.PerXToCurrent((float) (20.1),mostCurrent.activityBA),_height);
_panel.AddView(_labelclasseur.getObject(),Common.PerXToCurrent((float) (119),mostCurrent.activityBA),(_height+_height_isolation)*_ligne_trie,Common.PerXToCurrent((float) (20.1),mostCurrent.activityBA),_height);
// separator: each row adds 11 views to the panel (10 labels + this one)
_labeltrait = new anywheresoftware.b4a.objects.LabelWrapper();
_labeltrait.Initialize(mostCurrent.activityBA,"");
_labelchampionnat.setColor(Colors.Transparent);
// The separator spans 100% of the activity width and is 5 dip tall, so it does not reach the
// columns past that width.
_panel.AddView(_labeltrait.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_height*(_height_isolation+_ligne_trie)+_height,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (5)));
return "";
}
/**
 * Starts the resumable sub that moves the selected archived sessions back to the current table.
 * parent is null because the work goes through the static mostCurrent.
 */
public static void  _buttondroite_click() throws Exception{
ResumableSub_ButtonDroite_Click rsub = new ResumableSub_ButtonDroite_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine: each case sets the next state and breaks back into the loop. Sleep(0) returns out
 * of resume and the runtime calls resume again later, continuing at state 7. State 0 hides the
 * buttons, 1 sets up the loop, 5 tests it, 3 handles one session, 6 increments, and 4 refreshes.
 */
public static class ResumableSub_ButtonDroite_Click extends BA.ResumableSub {
public ResumableSub_ButtonDroite_Click(b4a.ALFANO_6.archivage parent) {
this.parent = parent;
}
b4a.ALFANO_6.archivage parent;
int _i = 0;
b4a.ALFANO_6.choixsession._session_ _one_session = null;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// All three action buttons are hidden first. The refresh leaves every session unselected, and the
// _calcul_ methods show the buttons again only after a new selection.
mostCurrent._buttondroite.setVisible(Common.False);
mostCurrent._buttongauche.setVisible(Common.False);
mostCurrent._buttonpartager.setVisible(Common.False);
if (true) break;

case 1:
//for
this.state = 4;
step4 = 1;
// The limit is size - 1, so an empty selection makes the test in state 5 fail at once and goes
// straight to the refresh.
limit4 = (int) (mostCurrent._list_des_sessions_selectionnees_archive.getSize()-1);
_i = (int) (0) ;
this.state = 5;
if (true) break;

case 5:
//C
this.state = 4;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
if (true) break;

case 6:
//C
this.state = 5;
_i = ((int)(0 + _i + step4)) ;
if (true) break;

case 3:
//C
this.state = 6;
_one_session = new b4a.ALFANO_6.choixsession._session_();
_one_session.Initialize();
_one_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._list_des_sessions_selectionnees_archive.Get(_i));
// removing the marker file moves the session back to the general list
File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal(_one_session.namefolder),"archive.csv");
Common.LogImpl("622413325",_one_session.namefolder,0);
// Sleep(0) yields to the message queue between sessions so the screen keeps responding; resume
// continues in state 7.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 7;
return;
case 7:
//C
this.state = 6;
;
 if (true) break;

case 4:
//C
this.state = -1;
;
// Rescans storage so both tables reflect the marker files just removed.
_recuperation_des_sessions_standart_et_archivees();
if (true) break;
            }
        }
    }
}
/**
 * Starts the resumable sub that archives the selected current sessions by writing a marker file
 * into each one's folder, then rescans.
 */
public static void  _buttongauche_click() throws Exception{
ResumableSub_ButtonGauche_Click rsub = new ResumableSub_ButtonGauche_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state layout as the ButtonDroite sub, but it iterates the current-session selection and
 * creates the marker instead of deleting it.
 */
public static class ResumableSub_ButtonGauche_Click extends BA.ResumableSub {
public ResumableSub_ButtonGauche_Click(b4a.ALFANO_6.archivage parent) {
this.parent = parent;
}
b4a.ALFANO_6.archivage parent;
int _i = 0;
b4a.ALFANO_6.choixsession._session_ _one_session = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
mostCurrent._buttondroite.setVisible(Common.False);
mostCurrent._buttongauche.setVisible(Common.False);
mostCurrent._buttonpartager.setVisible(Common.False);
if (true) break;

case 1:
//for
this.state = 4;
step4 = 1;
limit4 = (int) (mostCurrent._list_des_sessions_selectionnees_generale.getSize()-1);
_i = (int) (0) ;
this.state = 5;
if (true) break;

case 5:
//C
this.state = 4;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
if (true) break;

case 6:
//C
this.state = 5;
_i = ((int)(0 + _i + step4)) ;
if (true) break;

case 3:
//C
this.state = 6;
_one_session = new b4a.ALFANO_6.choixsession._session_();
_one_session.Initialize();
_one_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._list_des_sessions_selectionnees_generale.Get(_i));
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// The marker holds one row with the single field archive; SaveCSV writes it with ';' as the
// separator.
_l.Add((Object)(new String[]{"archive"}));
// the presence of archive.csv marks the session as archived
StringUtils.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal(_one_session.namefolder),"archive.csv",BA.ObjectToChar(";"),_l);
Common.LogImpl("622347792",_one_session.namefolder,0);
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 7;
return;
case 7:
//C
this.state = 6;
;
 if (true) break;

case 4:
//C
this.state = -1;
;
// Rescans so the newly marked sessions move into the archived table.
_recuperation_des_sessions_standart_et_archivees();
if (true) break;
            }
        }
    }
}
/**
 * Shares the selected sessions from both tables as zip files through the system chooser. Exactly
 * one session is zipped at the storage root and sent with ACTION_SEND; several are zipped into
 * Exportation_des_sessions and sent together with ACTION_SEND_MULTIPLE. Each zip is copied to
 * starter._shared, and the receiver gets a FileProvider content URI for that copy.
 */
public static String  _buttonpartager_click() throws Exception{
b4a.ALFANO_6.choixsession._session_ _session1 = null;
String[] _my_array = null;
anywheresoftware.b4a.objects.IntentWrapper _share = null;
anywheresoftware.b4a.objects.collections.List _uris = null;
anywheresoftware.b4a.objects.collections.List _fileslist = null;
anywheresoftware.b4a.objects.collections.List _listenamefiles = null;
anywheresoftware.b4a.objects.collections.List _listofuser = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
String _folder = "";
int _z = 0;
int _c = 0;
_listofuser = new anywheresoftware.b4a.objects.collections.List();
_listofuser.Initialize();
// Selected current sessions come first, followed by the selected archived ones; the size of this
// combined list selects the single or multiple path.
_listofuser.AddAll(mostCurrent._list_des_sessions_selectionnees_generale);
_listofuser.AddAllAt(_listofuser.getSize(),mostCurrent._list_des_sessions_selectionnees_archive);
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))));
// Single path. Every file listed in the session folder is zipped into <folder>.zip at the storage
// root; for example, folder ALFANO6_LAP_SN12 yields ALFANO6_LAP_SN12.zip.
if (_listofuser.getSize()==1) { 
_session1 = new b4a.ALFANO_6.choixsession._session_();
_session1.Initialize();
_session1 = (b4a.ALFANO_6.choixsession._session_)(_listofuser.Get((int) (0)));
_folder = mostCurrent._rp.GetSafeDirDefaultExternal(_session1.namefolder);
_fileslist = File.ListFiles(_folder);
// ZipFiles takes the file names as a String array, so the List from ListFiles is copied into one
// of the same size.
_my_array = new String[_fileslist.getSize()];
Arrays.fill(_my_array,"");
for (_z = 0; _z <= _fileslist.getSize()-1; _z++) {
_my_array[_z] = BA.ObjectToString(_fileslist.Get(_z));
}
mostCurrent._archiverzip = new ArchiverForB4A();
mostCurrent._archiverzip.ZipFiles(processBA,_folder,_my_array,mostCurrent._rp.GetSafeDirDefaultExternal(""),_session1.namefolder+".zip","");
File.Copy(mostCurrent._rp.GetSafeDirDefaultExternal(""),_session1.namefolder+".zip",starter._shared,_session1.namefolder+".zip");
_share = new anywheresoftware.b4a.objects.IntentWrapper();
_share.Initialize("android.intent.action.SEND","");
_share.SetType("application/png");
// The stream extra is a content URI for the copy in starter._shared, built by
// _createfileprovideruri, rather than a file path.
_share.PutExtra("android.intent.extra.STREAM",_createfileprovideruri(starter._shared,_session1.namefolder+".zip"));
// FLAG_GRANT_READ_URI_PERMISSION
_share.setFlags((int) (1));
// The intent is wrapped in a chooser titled "Select", so the user picks the receiving app.
_share.WrapAsIntentChooser("Select");
Common.StartActivity(processBA,_share.getObject());
 }else {
// Multiple path. Exportation_des_sessions is created when missing; otherwise every file left in it
// by an earlier export is deleted, so the zips built below are the only ones there.
if (!File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal(""),"Exportation_des_sessions")) { 
File.MakeDir(mostCurrent._rp.GetSafeDirDefaultExternal(""),"Exportation_des_sessions");
 }else {
_listenamefiles = File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal("Exportation_des_sessions"));
for (_z = 0; _z <= _listenamefiles.getSize()-1; _z++) {
File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal("Exportation_des_sessions"),BA.ObjectToString(_listenamefiles.Get(_z)));
}
 };
_share = new anywheresoftware.b4a.objects.IntentWrapper();
// ACTION_SEND_MULTIPLE takes its files as a parcelable ArrayList under EXTRA_STREAM, which is set
// through JavaObject after the loop.
_share.Initialize("android.intent.action.SEND_MULTIPLE","");
_share.SetType("application/png");
_uris = new anywheresoftware.b4a.objects.collections.List();
_uris.Initialize();
// Each session gets its own zip, copied to starter._shared, and its content URI is appended to
// _uris in the same order as _listofuser.
for (_c = 0; _c <= _listofuser.getSize()-1; _c++) {
_session1 = new b4a.ALFANO_6.choixsession._session_();
_session1.Initialize();
_session1 = (b4a.ALFANO_6.choixsession._session_)(_listofuser.Get(_c));
_folder = mostCurrent._rp.GetSafeDirDefaultExternal(_session1.namefolder);
_fileslist = File.ListFiles(_folder);
_my_array = new String[_fileslist.getSize()];
Arrays.fill(_my_array,"");
for (_z = 0; _z <= _fileslist.getSize()-1; _z++) {
_my_array[_z] = BA.ObjectToString(_fileslist.Get(_z));
}
mostCurrent._archiverzip = new ArchiverForB4A();
mostCurrent._archiverzip.ZipFiles(processBA,_folder,_my_array,mostCurrent._rp.GetSafeDirDefaultExternal("Exportation_des_sessions"),_session1.namefolder+".zip","");
File.Copy(mostCurrent._rp.GetSafeDirDefaultExternal("Exportation_des_sessions"),_session1.namefolder+".zip",starter._shared,_session1.namefolder+".zip");
_uri = (ContentResolverWrapper.UriWrapper) AbsObjectWrapper.ConvertToWrapper(new ContentResolverWrapper.UriWrapper(),(Uri)(_createfileprovideruri(starter._shared,_session1.namefolder+".zip")));
_uris.Add(_uri.getObject());
Common.LogImpl("622478937",_session1.namefolder,0);
}
((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),_share.getObject())).RunMethod("putParcelableArrayListExtra",new Object[]{"android.intent.extra.STREAM",_uris.getObject()});
// FLAG_GRANT_READ_URI_PERMISSION
_share.setFlags((int) (1));
_share.WrapAsIntentChooser("Select");
Common.StartActivity(processBA,_share.getObject());
 };
return "";
}
/**
 * Finishing the activity raises activity_pause with UserClosed true through onPause.
 */
public static String  _buttonretour_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Handler for the archive header checkbox, named from the "Select_all_archive" prefix; it starts
 * the resumable sub with the new checked state.
 */
public static void  _select_all_archive_checkedchange(boolean _checked) throws Exception{
ResumableSub_Select_all_archive_CheckedChange rsub = new ResumableSub_Select_all_archive_CheckedChange(null,_checked);
rsub.resume(processBA, null);
}
/**
 * Checked: each drawn session's ten labels turn amber with black text and selectionner becomes
 * true. Unchecked: every session is deselected and drawn rows go back to transparent with white
 * text. Scrolling is disabled and a progress dialog shown for the whole run, with a Sleep(0) after
 * each session.
 */
public static class ResumableSub_Select_all_archive_CheckedChange extends BA.ResumableSub {
public ResumableSub_Select_all_archive_CheckedChange(b4a.ALFANO_6.archivage parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
b4a.ALFANO_6.archivage parent;
boolean _checked;
int _c = 0;
int _z = 0;
b4a.ALFANO_6.choixsession._session_ _session = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
int step6;
int limit6;
int step11;
int limit11;
int step26;
int limit26;
int step32;
int limit32;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Disabled scrolling and the dialog stay until state 32, which both branches reach after their
// loop.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))));
mostCurrent._scrollviewsessionarchive.setEnabled(Common.False);
// _c counts drawn rows and is the row index used to find views. Because each session in the list
// cleared filtree when it was drawn, _c ends up equal to z here.
_c = (int) (0);
_c = (int) (0);
if (true) break;

case 1:
//if
this.state = 32;
// Branch: states 3 to 17 select, states 19 to 31 deselect, and both continue at 32.
if (_checked==Common.True) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//for
this.state = 17;
step6 = 1;
limit6 = (int) (mostCurrent._liste_session_archive_.getSize()-1);
_z = (int) (0) ;
this.state = 33;
if (true) break;

case 33:
//C
this.state = 17;
if ((step6 > 0 && _z <= limit6) || (step6 < 0 && _z >= limit6)) this.state = 6;
if (true) break;

case 34:
//C
this.state = 33;
_z = ((int)(0 + _z + step6)) ;
if (true) break;

case 6:
//C
this.state = 7;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._liste_session_archive_.Get(_z));
if (true) break;

case 7:
//if
this.state = 16;
if (_session.filtree==Common.False) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//for
this.state = 13;
step11 = 1;
limit11 = (int) (9);
_i = (int) (0) ;
this.state = 35;
if (true) break;

case 35:
//C
this.state = 13;
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 12;
if (true) break;

case 36:
//C
this.state = 35;
_i = ((int)(0 + _i + step11)) ;
if (true) break;

case 12:
//C
this.state = 36;
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
// Child index _c*11 + _i, so row 2, label 4 is child 26. _i stops at 9, so the separator at offset
// 10 is never recolored.
_lbl2.setObject((TextView)(mostCurrent._pnl_session_dans_archive.GetView((_c*11+_i)).getObject()));
// ARGB(255,255,204,0) is an opaque amber, the same highlight the single-row click applies.
_lbl2.setColor(Colors.ARGB((int) (255),(int) (255),(int) (204),(int) (0)));
_lbl2.setTextColor(Colors.Black);
 if (true) break;

case 13:
//C
this.state = 16;
_session.selectionner = Common.True;
_c = (int) (_c+1);
 if (true) break;

case 15:
//C
this.state = 16;
// A session not drawn has no views to recolor, so it is only marked unselected and _c does not
// advance.
_session.selectionner = Common.False;
 if (true) break;

case 16:
//C
this.state = 34;
;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 37;
return;
case 37:
//C
this.state = 34;
;
 if (true) break;

case 17:
//C
this.state = 32;
;
// Rebuilds the archived selection list from the flags and updates the right and share buttons.
_calcul_nbre_session_selectionner_archive();
 if (true) break;

case 19:
//C
this.state = 20;
if (true) break;

case 20:
//for
this.state = 31;
step26 = 1;
limit26 = (int) (mostCurrent._liste_session_archive_.getSize()-1);
_z = (int) (0) ;
this.state = 38;
if (true) break;

case 38:
//C
this.state = 31;
if ((step26 > 0 && _z <= limit26) || (step26 < 0 && _z >= limit26)) this.state = 22;
if (true) break;

case 39:
//C
this.state = 38;
_z = ((int)(0 + _z + step26)) ;
if (true) break;

case 22:
//C
this.state = 23;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._liste_session_archive_.Get(_z));
// Deselection applies to every session, drawn or not; only drawn ones are recolored.
_session.selectionner = Common.False;
if (true) break;

case 23:
//if
this.state = 30;
if (_session.filtree==Common.False) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
if (true) break;

case 26:
//for
this.state = 29;
step32 = 1;
limit32 = (int) (9);
_i = (int) (0) ;
this.state = 40;
if (true) break;

case 40:
//C
this.state = 29;
if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 28;
if (true) break;

case 41:
//C
this.state = 40;
_i = ((int)(0 + _i + step32)) ;
if (true) break;

case 28:
//C
this.state = 41;
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setObject((TextView)(mostCurrent._pnl_session_dans_archive.GetView((_c*11+_i)).getObject()));
_lbl2.setColor(Colors.Transparent);
_lbl2.setTextColor(Colors.White);
 if (true) break;

case 29:
//C
this.state = 30;
_c = (int) (_c+1);
 if (true) break;

case 30:
//C
this.state = 39;
;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 42;
return;
case 42:
//C
this.state = 39;
;
 if (true) break;

case 31:
//C
this.state = 32;
;
_calcul_nbre_session_selectionner_archive();
 if (true) break;

case 32:
//C
this.state = -1;
;
mostCurrent._scrollviewsessionarchive.setEnabled(Common.True);
Common.ProgressDialogHide();
if (true) break;
            }
        }
    }
}
/**
 * Handler for the current-session header checkbox, named from the "Select_all_general" prefix.
 */
public static void  _select_all_general_checkedchange(boolean _checked) throws Exception{
ResumableSub_Select_all_general_CheckedChange rsub = new ResumableSub_Select_all_general_CheckedChange(null,_checked);
rsub.resume(processBA, null);
}
/**
 * Same walk as the archive version, over _liste_session_general_ and the current-session panel,
 * ending in _calcul_nbre_session_selectionner_generale.
 */
public static class ResumableSub_Select_all_general_CheckedChange extends BA.ResumableSub {
public ResumableSub_Select_all_general_CheckedChange(b4a.ALFANO_6.archivage parent,boolean _checked) {
this.parent = parent;
this._checked = _checked;
}
b4a.ALFANO_6.archivage parent;
boolean _checked;
int _c = 0;
int _z = 0;
b4a.ALFANO_6.choixsession._session_ _session = null;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
int step6;
int limit6;
int step11;
int limit11;
int step26;
int limit26;
int step32;
int limit32;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))));
// The current-session body stops scrolling while rows are recolored and is re-enabled in state 32.
mostCurrent._scrollviewsession.setEnabled(Common.False);
_c = (int) (0);
_c = (int) (0);
if (true) break;

case 1:
//if
this.state = 32;
if (_checked==Common.True) { 
this.state = 3;
}else {
this.state = 19;
}if (true) break;

case 3:
//C
this.state = 4;
if (true) break;

case 4:
//for
this.state = 17;
step6 = 1;
limit6 = (int) (mostCurrent._liste_session_general_.getSize()-1);
_z = (int) (0) ;
this.state = 33;
if (true) break;

case 33:
//C
this.state = 17;
if ((step6 > 0 && _z <= limit6) || (step6 < 0 && _z >= limit6)) this.state = 6;
if (true) break;

case 34:
//C
this.state = 33;
_z = ((int)(0 + _z + step6)) ;
if (true) break;

case 6:
//C
this.state = 7;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._liste_session_general_.Get(_z));
if (true) break;

case 7:
//if
this.state = 16;
if (_session.filtree==Common.False) { 
this.state = 9;
}else {
this.state = 15;
}if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//for
this.state = 13;
step11 = 1;
limit11 = (int) (9);
_i = (int) (0) ;
this.state = 35;
if (true) break;

case 35:
//C
this.state = 13;
if ((step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11)) this.state = 12;
if (true) break;

case 36:
//C
this.state = 35;
_i = ((int)(0 + _i + step11)) ;
if (true) break;

case 12:
//C
this.state = 36;
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
// Same 11-children-per-row indexing as the archive table; with the first child of row r at r*11,
// row 0 uses children 0 to 9.
_lbl2.setObject((TextView)(mostCurrent._pnl_session_dans_le_chrono.GetView((_c*11+_i)).getObject()));
_lbl2.setColor(Colors.ARGB((int) (255),(int) (255),(int) (204),(int) (0)));
_lbl2.setTextColor(Colors.Black);
 if (true) break;

case 13:
//C
this.state = 16;
_session.selectionner = Common.True;
_c = (int) (_c+1);
 if (true) break;

case 15:
//C
this.state = 16;
_session.selectionner = Common.False;
 if (true) break;

case 16:
//C
this.state = 34;
;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 37;
return;
case 37:
//C
this.state = 34;
;
 if (true) break;

case 17:
//C
this.state = 32;
;
_calcul_nbre_session_selectionner_generale();
 if (true) break;

case 19:
//C
this.state = 20;
if (true) break;

case 20:
//for
this.state = 31;
step26 = 1;
limit26 = (int) (mostCurrent._liste_session_general_.getSize()-1);
_z = (int) (0) ;
this.state = 38;
if (true) break;

case 38:
//C
this.state = 31;
if ((step26 > 0 && _z <= limit26) || (step26 < 0 && _z >= limit26)) this.state = 22;
if (true) break;

case 39:
//C
this.state = 38;
_z = ((int)(0 + _z + step26)) ;
if (true) break;

case 22:
//C
this.state = 23;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._liste_session_general_.Get(_z));
_session.selectionner = Common.False;
if (true) break;

case 23:
//if
this.state = 30;
if (_session.filtree==Common.False) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 26;
if (true) break;

case 26:
//for
this.state = 29;
step32 = 1;
limit32 = (int) (9);
_i = (int) (0) ;
this.state = 40;
if (true) break;

case 40:
//C
this.state = 29;
if ((step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32)) this.state = 28;
if (true) break;

case 41:
//C
this.state = 40;
_i = ((int)(0 + _i + step32)) ;
if (true) break;

case 28:
//C
this.state = 41;
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setObject((TextView)(mostCurrent._pnl_session_dans_le_chrono.GetView((_c*11+_i)).getObject()));
_lbl2.setColor(Colors.Transparent);
_lbl2.setTextColor(Colors.White);
 if (true) break;

case 29:
//C
this.state = 30;
_c = (int) (_c+1);
 if (true) break;

case 30:
//C
this.state = 39;
;
// Yields after each deselected session, so a long list is processed without blocking the screen.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 42;
return;
case 42:
//C
this.state = 39;
;
 if (true) break;

case 31:
//C
this.state = 32;
;
_calcul_nbre_session_selectionner_generale();
 if (true) break;

case 32:
//C
this.state = -1;
;
mostCurrent._scrollviewsession.setEnabled(Common.True);
Common.ProgressDialogHide();
if (true) break;
            }
        }
    }
}
/**
 * Raised as ScrollViewSession_ScrollChanged, the event name activity_create gave the body; _y is
 * ignored because the header only needs to follow horizontally.
 */
public static String  _scrollviewsession_scrollchanged(int _scrollposition,int _y) throws Exception{
// keeps the header aligned with the horizontally scrolled list
mostCurrent._scrollviewentetesession.setHorizontalScrollPosition(_scrollposition);
return "";
}
public static String  _scrollviewsessionarchive_scrollchanged(int _scrollposition,int _y) throws Exception{
// Same header tracking for the archived table; its header is disabled, so this event is its only
// way to move.
mostCurrent._scrollviewentetesessionarchive.setHorizontalScrollPosition(_scrollposition);
return "";
}
/**
 * Runs through the globals event on each activity creation, before activity_create. Every view and
 * list field gets a new, uninitialized wrapper and the static counters return to zero, so nothing
 * from a previous instance is reused.
 */
public static String  _globals() throws Exception{
mostCurrent._myprogressdialog = new njdude.custom.progressdialog.customprogressdialog();
mostCurrent._rp = new anywheresoftware.b4a.objects.RuntimePermissions();
mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._liste_des_session_pour_tri = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._archiverzip = new flm.b4a.archiver.ArchiverForB4A();
_compteur = (int) (0);
mostCurrent._list_des_sessions_cote_archive = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._scrollviewsession = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._scrollviewentetesession = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._pnl_session_dans_le_chrono = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_session_entete_dans_le_chrono = new anywheresoftware.b4a.objects.PanelWrapper();
_namefolder = "";
mostCurrent._scrollviewsessionarchive = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._scrollviewentetesessionarchive = new flm.b4a.scrollview2d.ScrollView2DWrapper();
mostCurrent._pnl_session_dans_archive = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_session_entete_dans_archive = new anywheresoftware.b4a.objects.PanelWrapper();
_height = 0;
_height_isolation = 0;
mostCurrent._liste_session_general_ = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._liste_session_archive_ = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list_des_sessions_selectionnees_generale = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._list_des_sessions_selectionnees_archive = new anywheresoftware.b4a.objects.collections.List();
_nbre_de_session_affichee_generales = 0;
_nbre_de_session_affichee_archivees = 0;
mostCurrent._imageviewalfano = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._labelflechebas = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labelflechehaut = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitre = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelsetup = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelarchivearchive = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelarchivegeneral = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._buttondroite = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttongauche = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonpartager = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._buttonretour = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._labeltitrearchive = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labeltitreencours = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Loads the layout, sets titles and text sizes, restores zipped sessions when an Archivage entry
 * exists, builds a header and a body ScrollView2D for each table, and then fills both tables.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("LayoutArchivage",mostCurrent.activityBA);
mostCurrent._labeltitre.setTextSize((float) (20*main._scale));
mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (124))));
// Row metrics in pixels: 35 dip rows and 5 dip gaps. At density 2 that is 70 and 10 px, so rows
// sit 80 px apart.
_height = Common.DipToCurrent((int) (35));
_height_isolation = Common.DipToCurrent((int) (5));
// The custom dialog is 60% wide and centred, with left = (100% - 60%) / 2. On a 1000 px wide
// screen it is 600 px wide at x = 200, with its top at 30% of the height.
mostCurrent._myprogressdialog._initialize(mostCurrent.activityBA,mostCurrent._activity,Common.PerXToCurrent((float) (60),mostCurrent.activityBA),(Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (60),mostCurrent.activityBA))/(double)2,Common.PerYToCurrent((float) (30),mostCurrent.activityBA),"","",Colors.DarkGray,(int) (0),"Progress",Common.False);
// The maximum starts at 100; _nettoyage_archivage resets it to the number of zips to restore.
mostCurrent._myprogressdialog._setsetmax((int) (100));
mostCurrent._labeltitreencours.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (433))));
mostCurrent._labeltitrearchive.setText(BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (434))));
mostCurrent._labeltitreencours.setTextSize((float) (14*main._scale));
mostCurrent._labeltitrearchive.setTextSize((float) (14*main._scale));
mostCurrent._liste_des_session_pour_tri.Initialize();
// The restore step runs only when an Archivage entry exists at the storage root.
if (File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal(""),"Archivage")) { 
_nettoyage_archivage();
 };
// _globals replaced these lists with uninitialized wrappers, so they are initialized here before
// any selection count reads them.
if (mostCurrent._list_des_sessions_selectionnees_generale.IsInitialized()==Common.False) { 
mostCurrent._list_des_sessions_selectionnees_generale.Initialize();
 };
if (mostCurrent._list_des_sessions_selectionnees_archive.IsInitialized()==Common.False) { 
mostCurrent._list_des_sessions_selectionnees_archive.Initialize();
 };
// Each header view gets an inner panel 139% of the activity width so every column fits and the
// view scrolls horizontally; the panel's tag is the string "0".
mostCurrent._scrollviewentetesession.Initialize(mostCurrent.activityBA,Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),"ScrollViewEnteteSession");
mostCurrent._pnl_session_entete_dans_le_chrono.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
mostCurrent._scrollviewentetesession.getPanel().AddView(mostCurrent._pnl_session_entete_dans_le_chrono.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (139),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._panelarchivegeneral.AddView(mostCurrent._scrollviewentetesession.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),mostCurrent._panelarchivegeneral.getWidth(),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._scrollviewentetesession.setColor(Colors.Transparent);
mostCurrent._scrollviewentetesession.getPanel().setHeight(Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._scrollviewentetesession.getPanel().setWidth(Common.PerXToCurrent((float) (139),mostCurrent.activityBA));
mostCurrent._scrollviewentetesession.ScrollbarsVisibility(Common.False,Common.False);
// The header is disabled so it moves only through the body's ScrollChanged event, which copies the
// horizontal position.
mostCurrent._scrollviewentetesession.setEnabled(Common.False);
mostCurrent._scrollviewsession.Initialize(mostCurrent.activityBA,Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),"ScrollViewSession");
mostCurrent._pnl_session_dans_le_chrono.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
mostCurrent._scrollviewsession.getPanel().AddView(mostCurrent._pnl_session_dans_le_chrono.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (139),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
// The body sits right below the header and fills the rest of the panel minus 5% of the activity
// height. With an 800 px tall activity the header has top 40 and height 80, so the body starts at
// 120 and is the panel height minus 160.
mostCurrent._panelarchivegeneral.AddView(mostCurrent._scrollviewsession.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._scrollviewentetesession.getTop()+mostCurrent._scrollviewentetesession.getHeight()),mostCurrent._panelarchivegeneral.getWidth(),(int) (mostCurrent._panelarchivegeneral.getHeight()-Common.PerYToCurrent((float) (5),mostCurrent.activityBA)-mostCurrent._scrollviewentetesession.getHeight()-mostCurrent._scrollviewentetesession.getTop()));
mostCurrent._scrollviewsession.setColor(Colors.Transparent);
mostCurrent._scrollviewentetesessionarchive.Initialize(mostCurrent.activityBA,Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),"ScrollViewEnteteSessionArchive");
mostCurrent._pnl_session_entete_dans_archive.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
mostCurrent._scrollviewentetesessionarchive.getPanel().AddView(mostCurrent._pnl_session_entete_dans_archive.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (139),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._panelarchivearchive.AddView(mostCurrent._scrollviewentetesessionarchive.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (5),mostCurrent.activityBA),mostCurrent._panelarchivearchive.getWidth(),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._scrollviewentetesessionarchive.setColor(Colors.Transparent);
mostCurrent._scrollviewentetesessionarchive.getPanel().setHeight(Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._scrollviewentetesessionarchive.getPanel().setWidth(Common.PerXToCurrent((float) (139),mostCurrent.activityBA));
mostCurrent._scrollviewentetesessionarchive.ScrollbarsVisibility(Common.False,Common.False);
mostCurrent._scrollviewentetesessionarchive.setEnabled(Common.False);
mostCurrent._scrollviewsessionarchive.Initialize(mostCurrent.activityBA,Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),"ScrollViewSessionArchive");
mostCurrent._pnl_session_dans_archive.Initialize(mostCurrent.activityBA,BA.NumberToString(0));
mostCurrent._scrollviewsessionarchive.getPanel().AddView(mostCurrent._pnl_session_dans_archive.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (139),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA));
mostCurrent._panelarchivearchive.AddView(mostCurrent._scrollviewsessionarchive.getObject(),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (mostCurrent._scrollviewentetesession.getTop()+mostCurrent._scrollviewentetesession.getHeight()),mostCurrent._panelarchivearchive.getWidth(),(int) (mostCurrent._panelarchivearchive.getHeight()-Common.PerYToCurrent((float) (5),mostCurrent.activityBA)-mostCurrent._scrollviewentetesession.getHeight()-mostCurrent._scrollviewentetesession.getTop()));
mostCurrent._scrollviewsessionarchive.setColor(Colors.Transparent);
// First fill of both tables; the same method runs again after each move between them.
_recuperation_des_sessions_standart_et_archivees();
main._menu = "archivage";
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Starts the resumable rescan of storage; the move buttons also call it, and its effect is visible
 * once its last state runs.
 */
public static void  _recuperation_des_sessions_standart_et_archivees() throws Exception{
ResumableSub_recuperation_des_sessions_standart_et_archivees rsub = new ResumableSub_recuperation_des_sessions_standart_et_archivees(null);
rsub.resume(processBA, null);
}
/**
 * Rescans the storage root for folders named ALFANO6_LAP_SN and reads the first csv row of each
 * into a session. Each session goes into the archived or current list depending on whether an
 * archive.csv marker exists. Both lists are then sorted newest first and both tables redrawn from
 * row 0.
 */
public static class ResumableSub_recuperation_des_sessions_standart_et_archivees extends BA.ResumableSub {
public ResumableSub_recuperation_des_sessions_standart_et_archivees(b4a.ALFANO_6.archivage parent) {
this.parent = parent;
}
b4a.ALFANO_6.archivage parent;
anywheresoftware.b4a.objects.collections.List _listfoldertotalsession = null;
int _i = 0;
String _namefile = "";
anywheresoftware.b4a.objects.collections.List _list_session = null;
String[] _line = null;
b4a.ALFANO_6.choixsession._session_ _session = null;
int _c = 0;
int step17;
int limit17;
int step61;
int limit61;
int step71;
int limit71;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The dialog cannot be cancelled by the user and stays up until state 34 hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(codedivers._wordandroidcsv(mostCurrent.activityBA,(int) (72))),Common.False);
_affichage_entete_session(mostCurrent._pnl_session_entete_dans_le_chrono,"Select_all_general");
_affichage_entete_session(mostCurrent._pnl_session_entete_dans_archive,"Select_all_archive");
// Both bodies are emptied so row indexes restart at 0 and child indexes stay row*11 plus offset.
mostCurrent._pnl_session_dans_le_chrono.RemoveAllViews();
mostCurrent._pnl_session_dans_archive.RemoveAllViews();
_nbre_de_session_affichee_generales = (int) (0);
_nbre_de_session_affichee_archivees = (int) (0);
// These formats are what DateTimeParse uses below to build datelong from a dd-MM-yyyy date and an
// HH:mm:ss time.
DateTime.setDateFormat("dd-MM-yyyy");
DateTime.setTimeFormat("HH:mm:ss");
mostCurrent._liste_session_general_.Initialize();
mostCurrent._liste_session_archive_.Initialize();
_listfoldertotalsession = new anywheresoftware.b4a.objects.collections.List();
if (true) break;

case 1:
//if
this.state = 4;
if (_listfoldertotalsession.IsInitialized()==Common.False) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
_listfoldertotalsession.Initialize();
 if (true) break;

case 4:
//C
this.state = 5;
;
// The listing contains names only; each name is turned back into a path through _rp below.
_listfoldertotalsession = File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal(""));
if (true) break;

case 5:
//for
this.state = 26;
step17 = 1;
limit17 = (int) (_listfoldertotalsession.getSize()-1);
_i = (int) (0) ;
this.state = 35;
if (true) break;

case 35:
//C
this.state = 26;
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) this.state = 7;
if (true) break;

case 36:
//C
this.state = 35;
_i = ((int)(0 + _i + step17)) ;
if (true) break;

case 7:
//C
this.state = 8;
_namefolder = BA.ObjectToString(_listfoldertotalsession.Get(_i));
if (true) break;

case 8:
//if
this.state = 25;
// Zip files at the root are skipped, and among other entries only names starting with
// ALFANO6_LAP_SN are read as sessions.
if (_namefolder.endsWith(".zip")==Common.False) { 
this.state = 10;
}else {
this.state = 24;
}if (true) break;

case 10:
//C
this.state = 11;
if (true) break;

case 11:
//if
this.state = 24;
if (_namefolder.startsWith("ALFANO6_LAP_SN")) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
Common.LogImpl("621954596",BA.NumberToString(_i)+"  "+_namefolder,0);
_namefile = "";
// The csv name is the folder name without the ALFANO6_LAP_ prefix: folder ALFANO6_LAP_SN12_3 gives
// SN12_3.csv. A folder without that file is logged and left out of both tables.
_namefile = _namefolder.replace("ALFANO6_LAP_","")+".csv";
if (true) break;

case 14:
//if
this.state = 23;
if (File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal(_namefolder),_namefile)) { 
this.state = 16;
}else {
this.state = 22;
}if (true) break;

case 16:
//C
this.state = 17;
_list_session = new anywheresoftware.b4a.objects.collections.List();
// Only the first row is used. The indexes below reach column 20, so that row must have at least 21
// comma-separated fields, and columns 2, 6, 8, 10 and 13 must parse as numbers.
_list_session = StringUtils.LoadCSV(mostCurrent._rp.GetSafeDirDefaultExternal(_namefolder),_namefile,BA.ObjectToChar(","));
_line = new String[(int) (0)];
Arrays.fill(_line,"");
_line = (String[])(_list_session.Get((int) (0)));
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session.namefolder = _namefolder;
_session.namefile = _namefile;
// Slashes in the date become dashes so it matches the dd-MM-yyyy format set above.
_session.date = _line[(int) (0)].trim().replace("/","-");
_session.heure_minute = _line[(int) (1)].trim();
// The lap count is parsed as a double and truncated, so "12.0" gives 12.
_session.nbre_de_lap = (int) (Double.parseDouble(_line[(int) (2)].trim()));
_session.serial_number = _line[(int) (3)].trim();
_session.track = _line[(int) (4)].trim().toUpperCase();
_session.pilote = _line[(int) (5)].trim().toUpperCase();
_session.nombre_de_champs = (int) (Double.parseDouble(_line[(int) (13)]));
_session.classeur = _line[(int) (17)].trim().toUpperCase();
_session.championnat = _line[(int) (19)].trim().toUpperCase();
_session.type_course = _line[(int) (20)].trim().toUpperCase();
_session.ligne_trie = (int) (0);
_session.selectionner = Common.False;
// ":00" is appended to fit HH:mm:ss, so heure_minute must hold hours and minutes only. datelong is
// the sort key used below.
_session.datelong = DateTime.DateTimeParse(_session.date,_session.heure_minute+":00");
// filtree starts true and is cleared by _affichage_de_la_session when the row is drawn.
_session.filtree = Common.True;
// Best lap text is column 6 as a whole number, then columns 8 and 10 padded to two integer digits
// with at most one decimal. The values 1, 5 and 3.2 give 1'05''03.2.
_session.string_time_best_lap = Common.NumberFormat(Double.parseDouble(_line[(int) (6)]),(int) (0),(int) (1))+"'"+Common.NumberFormat(Double.parseDouble(_line[(int) (8)]),(int) (2),(int) (1))+"''"+Common.NumberFormat(Double.parseDouble(_line[(int) (10)]),(int) (2),(int) (1));
if (true) break;

case 17:
//if
this.state = 20;
// Sessions with the marker go to the archived list, the others to the current list; only the
// current branch yields with Sleep(0).
if (File.Exists(mostCurrent._rp.GetSafeDirDefaultExternal(_namefolder),"archive.csv")) { 
this.state = 18;
}else {
this.state = 19;
}if (true) break;

case 18:
//C
this.state = 20;
mostCurrent._liste_session_archive_.Add((Object)(_session));
 if (true) break;

case 19:
//C
this.state = 20;
mostCurrent._liste_session_general_.Add((Object)(_session));
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 37;
return;
case 37:
//C
this.state = 20;
;
 if (true) break;

case 20:
//C
this.state = 23;
;
 if (true) break;

case 22:
//C
this.state = 23;
Common.LogImpl("621954638","erreur fichier",0);
 if (true) break;

case 23:
//C
this.state = 24;
;
 if (true) break;

case 24:
//C
this.state = 25;
;
 if (true) break;

case 25:
//C
this.state = 36;
;
 if (true) break;

case 26:
//C
this.state = 27;
;
// Sorting on datelong in descending order puts the newest session first, and the display loops
// then give it row 0.
mostCurrent._liste_session_general_.SortType("datelong",Common.False);
mostCurrent._liste_session_archive_.SortType("datelong",Common.False);
if (true) break;

case 27:
//for
this.state = 30;
step61 = 1;
limit61 = (int) (mostCurrent._liste_session_general_.getSize()-1);
_c = (int) (0) ;
this.state = 38;
if (true) break;

case 38:
//C
this.state = 30;
if ((step61 > 0 && _c <= limit61) || (step61 < 0 && _c >= limit61)) this.state = 29;
if (true) break;

case 39:
//C
this.state = 38;
_c = ((int)(0 + _c + step61)) ;
if (true) break;

case 29:
//C
this.state = 39;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._liste_session_general_.Get(_c));
// The running count is both the row index for the next session and, after the loop, the number of
// rows.
_affichage_de_la_session(_session,mostCurrent._pnl_session_dans_le_chrono,_nbre_de_session_affichee_generales,"session_general");
_nbre_de_session_affichee_generales = (int) (_nbre_de_session_affichee_generales+1);
 if (true) break;

case 30:
//C
this.state = 31;
;
// Panel height is rows × (row + gap), so 4 rows of 70 px with 10 px gaps give 320 px. The scroll
// panel takes the same height so the last row can be reached.
mostCurrent._pnl_session_dans_le_chrono.setHeight((int) (_nbre_de_session_affichee_generales*(_height+_height_isolation)));
mostCurrent._scrollviewsession.getPanel().setHeight(mostCurrent._pnl_session_dans_le_chrono.getHeight());
mostCurrent._scrollviewsession.getPanel().setWidth(Common.PerXToCurrent((float) (139),mostCurrent.activityBA));
if (true) break;

case 31:
//for
this.state = 34;
step71 = 1;
limit71 = (int) (mostCurrent._liste_session_archive_.getSize()-1);
_c = (int) (0) ;
this.state = 40;
if (true) break;

case 40:
//C
this.state = 34;
if ((step71 > 0 && _c <= limit71) || (step71 < 0 && _c >= limit71)) this.state = 33;
if (true) break;

case 41:
//C
this.state = 40;
_c = ((int)(0 + _c + step71)) ;
if (true) break;

case 33:
//C
this.state = 41;
_session = new b4a.ALFANO_6.choixsession._session_();
_session.Initialize();
_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._liste_session_archive_.Get(_c));
// Archived rows use the "session_archivee" prefix, so their clicks go to _session_archivee_click.
_affichage_de_la_session(_session,mostCurrent._pnl_session_dans_archive,_nbre_de_session_affichee_archivees,"session_archivee");
_nbre_de_session_affichee_archivees = (int) (_nbre_de_session_affichee_archivees+1);
 if (true) break;

case 34:
//C
this.state = -1;
;
mostCurrent._pnl_session_dans_archive.setHeight((int) (_nbre_de_session_affichee_archivees*(_height+_height_isolation)));
mostCurrent._scrollviewsessionarchive.getPanel().setHeight(mostCurrent._pnl_session_dans_archive.getHeight());
mostCurrent._scrollviewsessionarchive.getPanel().setWidth(Common.PerXToCurrent((float) (139),mostCurrent.activityBA));
Common.LogImpl("621954680",BA.NumberToString(_nbre_de_session_affichee_generales),0);
Common.LogImpl("621954681",BA.NumberToString(_nbre_de_session_affichee_archivees),0);
// Hides the dialog opened in state 0; the lists and tables are complete at this point.
Common.ProgressDialogHide();
if (true) break;
            }
        }
    }
}
/**
 * Toggles one archived session when any cell of its row is clicked. The sender's tag gives the
 * session, ligne_trie gives its row, and the row's ten labels are recolored according to the state
 * before the toggle.
 */
public static String  _session_archivee_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
b4a.ALFANO_6.choixsession._session_ _session1 = null;
int _z = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
_lbl1 = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_session1 = new b4a.ALFANO_6.choixsession._session_();
_session1.Initialize();
_session1 = (b4a.ALFANO_6.choixsession._session_)(_lbl1.getTag());
for (_z = 0; _z <= 9; _z++) {
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
// Row r's labels are children r*11 to r*11+9, so row 3 uses 33 to 42.
_lbl2 = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(mostCurrent._pnl_session_dans_archive.GetView((_session1.ligne_trie*11+_z)).getObject()));
// An unselected row turns amber with black text; a selected one goes back to transparent with
// white.
if (_session1.selectionner==Common.False) { 
_lbl2.setColor(Colors.ARGB((int) (255),(int) (255),(int) (204),(int) (0)));
_lbl2.setTextColor(Colors.Black);
 }else {
_lbl2.setColor(Colors.Transparent);
_lbl2.setTextColor(Colors.White);
 };
}
if (_session1.selectionner==Common.False) { 
_session1.selectionner = Common.True;
 }else {
_session1.selectionner = Common.False;
 };
// Recounts the archived selection and updates the right and share buttons.
_calcul_nbre_session_selectionner_archive();
return "";
}
/**
 * Same toggle for the current-session table, followed by the current-session recount.
 */
public static String  _session_general_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
b4a.ALFANO_6.choixsession._session_ _session1 = null;
int _z = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
_lbl1 = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_session1 = new b4a.ALFANO_6.choixsession._session_();
_session1.Initialize();
_session1 = (b4a.ALFANO_6.choixsession._session_)(_lbl1.getTag());
for (_z = 0; _z <= 9; _z++) {
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2 = (anywheresoftware.b4a.objects.LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (TextView)(mostCurrent._pnl_session_dans_le_chrono.GetView((_session1.ligne_trie*11+_z)).getObject()));
if (_session1.selectionner==Common.False) { 
_lbl2.setColor(Colors.ARGB((int) (255),(int) (255),(int) (204),(int) (0)));
_lbl2.setTextColor(Colors.Black);
 }else {
_lbl2.setColor(Colors.Transparent);
_lbl2.setTextColor(Colors.White);
 };
}
if (_session1.selectionner==Common.False) { 
_session1.selectionner = Common.True;
 }else {
_session1.selectionner = Common.False;
 };
_calcul_nbre_session_selectionner_generale();
return "";
}
/**
 * Completion event of each AsyncUnZip started by _decompression_session, named from the
 * unzip_archivage prefix. On success the restored folder gets an archive.csv marker so it appears
 * in the archived table. Then _compteur moves on and the next zip starts, or the custom dialog is
 * hidden after the last one.
 */
public static String  _unzip_archivage_unzipdone(boolean _success,int _extractedfilescount) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
Common.LogImpl("621692420",BA.ObjectToString(_success),0);
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_l.Add((Object)(new String[]{"archive"}));
if (_success) { 
// _compteur still points at the zip just finished, so the marker goes into that session's folder;
// a failed unzip gets no marker.
StringUtils.SaveCSV(mostCurrent._rp.GetSafeDirDefaultExternal(BA.ObjectToString(mostCurrent._list_des_sessions_cote_archive.Get(_compteur))),"archive.csv",BA.ObjectToChar(";"),_l);
 };
_compteur = (int) (_compteur+1);
// Only one unzip runs at a time, and the next starts from this callback. With 3 zips the callbacks
// arrive at 0, 1 and 2; after the third, _compteur is 3 and the chain stops.
if (_compteur<mostCurrent._list_des_sessions_cote_archive.getSize()) { 
// The progress text is done/total, for example 1/3 after the first zip; the bar position is the
// same count against the maximum set to the total.
mostCurrent._myprogressdialog._showprogress(BA.NumberToString(_compteur)+"/"+BA.NumberToString(mostCurrent._list_des_sessions_cote_archive.getSize()),Colors.White,_compteur);
_decompression_session();
 }else {
mostCurrent._myprogressdialog._hide();
 };
return "";
}
/**
 * Prepares the restore from the Archivage folder. It deletes every zip at the storage root and
 * notes the session folders already present. It keeps each ALFANO6_LAP_SN zip in Archivage whose
 * session is not yet present and deletes every other entry there. Then it starts the unzip chain
 * when anything is left.
 */
public static String  _nettoyage_archivage() throws Exception{
anywheresoftware.b4a.objects.collections.List _listfoldertotalsession = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _listnamefolderarchive = null;
anywheresoftware.b4a.objects.collections.List _listfolderzip = null;
String _namefile = "";
int _c = 0;
_listfoldertotalsession = new anywheresoftware.b4a.objects.collections.List();
_listfoldertotalsession.Initialize();
_listfoldertotalsession.Clear();
_listnamefolderarchive = new anywheresoftware.b4a.objects.collections.List();
_listnamefolderarchive.Initialize();
_listnamefolderarchive.Clear();
_listfoldertotalsession = File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal(""));
{
final int step4 = 1;
final int limit4 = (int) (_listfoldertotalsession.getSize()-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
_namefolder = "";
_namefolder = BA.ObjectToString(_listfoldertotalsession.Get(_i));
// Root zips are deleted whatever their name, which includes one left by a single-session share.
if (_namefolder.endsWith(".zip")==Common.True) { 
File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal(""),_namefolder);
 }else {
if (_namefolder.startsWith("ALFANO6_LAP_SN")) { 
_listnamefolderarchive.Add((Object)(_namefolder));
 };
 };
 }
};
_listfolderzip = new anywheresoftware.b4a.objects.collections.List();
_listfolderzip = File.ListFiles(mostCurrent._rp.GetSafeDirDefaultExternal("Archivage"));
mostCurrent._list_des_sessions_cote_archive.Initialize();
mostCurrent._list_des_sessions_cote_archive.Clear();
{
final int step14 = 1;
final int limit14 = (int) (_listfolderzip.getSize()-1);
_c = (int) (0) ;
for (;(step14 > 0 && _c <= limit14) || (step14 < 0 && _c >= limit14) ;_c = ((int)(0 + _c + step14))  ) {
_namefile = BA.ObjectToString(_listfolderzip.Get(_c));
// A name must both start with ALFANO6_LAP_SN and end with .zip; anything else in Archivage is
// deleted.
if (_namefile.endsWith(".zip")==Common.True && _namefile.startsWith("ALFANO6_LAP_SN")==Common.True) { 
// replace removes every occurrence of .zip, so ALFANO6_LAP_SN12.zip gives ALFANO6_LAP_SN12, the
// folder name compared with the root listing.
_namefolder = _namefile.replace(".zip","");
// a session already present in the general folder is not restored
if (_listnamefolderarchive.IndexOf((Object)(_namefolder))==-1) { 
mostCurrent._list_des_sessions_cote_archive.Add((Object)(_namefolder));
 }else {
File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal("Archivage"),_namefile);
 };
 }else {
File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal("Archivage"),_namefile);
 };
 }
};
File.Delete(mostCurrent._rp.GetSafeDirDefaultExternal(""),"Archivage");
// With nothing to restore, the dialog maximum is left unchanged and no unzip starts.
if (mostCurrent._list_des_sessions_cote_archive.getSize()>0) { 
mostCurrent._myprogressdialog._setsetmax(mostCurrent._list_des_sessions_cote_archive.getSize());
// _compteur restarts at 0 so _decompression_session picks the first name.
_compteur = (int) (0);
_decompression_session();
 };
return "";
}
/**
 * Rebuilds the current-session selection list from the selectionner flags, in display order. The
 * left button shows only when that list is non-empty. The share button shows when either selected
 * list is non-empty, using the archived list as it was last rebuilt.
 */
public static String  _calcul_nbre_session_selectionner_generale() throws Exception{
int _c = 0;
b4a.ALFANO_6.choixsession._session_ _one_session = null;
mostCurrent._list_des_sessions_selectionnees_generale.Clear();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._liste_session_general_.getSize()-1);
_c = (int) (0) ;
for (;(step3 > 0 && _c <= limit3) || (step3 < 0 && _c >= limit3) ;_c = ((int)(0 + _c + step3))  ) {
_one_session = new b4a.ALFANO_6.choixsession._session_();
_one_session.Initialize();
_one_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._liste_session_general_.Get(_c));
if (_one_session.selectionner==Common.True) { 
mostCurrent._list_des_sessions_selectionnees_generale.Add((Object)(_one_session));
 };
 }
};
if (mostCurrent._list_des_sessions_selectionnees_generale.getSize()>0) { 
mostCurrent._buttongauche.setVisible(Common.True);
 }else {
mostCurrent._buttongauche.setVisible(Common.False);
 };
if (mostCurrent._list_des_sessions_selectionnees_archive.getSize()>0 || mostCurrent._list_des_sessions_selectionnees_generale.getSize()>0) { 
mostCurrent._buttonpartager.setVisible(Common.True);
 }else {
mostCurrent._buttonpartager.setVisible(Common.False);
 };
return "";
}
/**
 * Archived counterpart: rebuilds the archived selection list, shows the right button only when it
 * is non-empty, and sets the share button from both lists.
 */
public static String  _calcul_nbre_session_selectionner_archive() throws Exception{
int _c = 0;
b4a.ALFANO_6.choixsession._session_ _one_session = null;
mostCurrent._list_des_sessions_selectionnees_archive.Clear();
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._liste_session_archive_.getSize()-1);
_c = (int) (0) ;
for (;(step3 > 0 && _c <= limit3) || (step3 < 0 && _c >= limit3) ;_c = ((int)(0 + _c + step3))  ) {
_one_session = new b4a.ALFANO_6.choixsession._session_();
_one_session.Initialize();
_one_session = (b4a.ALFANO_6.choixsession._session_)(mostCurrent._liste_session_archive_.Get(_c));
if (_one_session.selectionner==Common.True) { 
mostCurrent._list_des_sessions_selectionnees_archive.Add((Object)(_one_session));
 };
 }
};
if (mostCurrent._list_des_sessions_selectionnees_archive.getSize()>0) { 
mostCurrent._buttondroite.setVisible(Common.True);
 }else {
mostCurrent._buttondroite.setVisible(Common.False);
 };
if (mostCurrent._list_des_sessions_selectionnees_archive.getSize()<=0 && mostCurrent._list_des_sessions_selectionnees_generale.getSize()<=0) { 
mostCurrent._buttonpartager.setVisible(Common.False);
 }else {
mostCurrent._buttonpartager.setVisible(Common.True);
 };
return "";
}
/**
 * Starts restoring the zip at index _compteur. It creates the session folder at the storage root
 * and unzips Archivage/<name>.zip into it asynchronously; _compteur must be within the list.
 */
public static String  _decompression_session() throws Exception{
_namefolder = BA.ObjectToString(mostCurrent._list_des_sessions_cote_archive.Get(_compteur));
File.MakeDir(mostCurrent._rp.GetSafeDirDefaultExternal(""),_namefolder);
// completion is reported to unzip_archivage_UnZipDone
mostCurrent._archiverzip.AsyncUnZip(processBA,mostCurrent._rp.GetSafeDirDefaultExternal("Archivage"),_namefolder+".zip",mostCurrent._rp.GetSafeDirDefaultExternal(_namefolder),"unzip_archivage");
return "";
}
public static Object  _createfileprovideruri(String _path,String _filename) throws Exception{
JavaObject _jo = null;
JavaObject _context = null;
JavaObject _file1 = null;
_jo = new JavaObject();
_context = new JavaObject();
_context.InitializeContext(processBA);
_jo.InitializeStatic("androidx.core.content.FileProvider");
_file1 = new JavaObject();
_file1.InitializeNewInstance("java.io.File",new Object[]{(Object)(_path),(Object)(_filename)});
return _jo.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(B4AApplication.getPackageName()+".provider"),(Object)(_file1.getObject())});
}

    /**
     * Posted by onResume. By the time it runs, another instance may be current or this one may
     * have paused again, so activity_resume is raised only while the instance it was made for is
     * still mostCurrent. The weak reference keeps the posted message from holding a destroyed
     * activity.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            archivage current = archivage.mostCurrent;
            if (current != null && current == activity.get()) {
                archivage.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (archivage) Resume **");
                if (current == archivage.mostCurrent) {
                    archivage.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Raises activity_keypress for one key code, either inline or later through the handler, where
     * kc holds the code. A false result means the sub did not consume the key: back then finishes
     * the activity, and other keys return false so onKeyDown falls back to the default handling. A
     * null or true result counts as consumed.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) archivage.processBA.raiseEvent2(archivage.this._activity, false, "activity_keypress",
                    false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    archivage.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises <eventName>_click with the item title as sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            archivage.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the current instance's layout has a non-zero width, then runs
     * afterFirstLayout once. If mostCurrent is null or the flag is already set, the poll just
     * stops.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!archivage.afterFirstLayout && archivage.mostCurrent != null) {
                if (archivage.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // The root layout's params are set to its measured size before
                    // afterFirstLayout, so activity_create computes percentages against these
                    // dimensions.
                    archivage.mostCurrent.layout.getLayoutParams().height = archivage.mostCurrent.layout.getHeight();
                    archivage.mostCurrent.layout.getLayoutParams().width = archivage.mostCurrent.layout.getWidth();
                    archivage.afterFirstLayout = true;
                    archivage.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
