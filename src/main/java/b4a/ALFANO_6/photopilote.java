/*
 * Takes a photo of the driver held in _driver and records the photo's file name in the pilot list,
 * on a full-screen camera screen. Android lifecycle callbacks are passed to the B4A runtime
 * through processBA. onCreate builds the root layout, WaitForLayout polls until it has a width,
 * and afterFirstLayout then raises globals, activity_create and activity_resume in that order.
 * Each activity_resume starts the ResumableSub_InitializeCamera state machine, which waits for the
 * camera permission and then opens _camex on _panelphoto, and _activity_pause releases the camera.
 * The buttons, the seek bar and the Camera1 handlers act on _camex, and _camera1_picturetaken
 * saves the picture, rewrites the CSV row and finishes the activity.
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
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class photopilote extends Activity implements B4AActivity{
	/**
	 * Instance whose lifecycle is current. The static event handlers reach the views and _camex
	 * through it, and onPause sets it to null unless dontPause is set.
	 */
	public static photopilote mostCurrent;
	/**
	 * Cleared in onCreate and set by WaitForLayout once the layout has a size, so afterFirstLayout
	 * runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as the
	 * FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA created by the first onCreate. It outlives single instances and carries
	 * event dispatch, hooks and the paused flag.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to layout, created in afterFirstLayout; it stays null until then, and
	 * onResume tests for that.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final  boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; a later onCreate finishes it, so
     * only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked active and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
	/**
	 * Cached result of the subExists lookup for activity_keypress, filled on the first key press;
	 * null means not looked up yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	public Common __c = null;
	/**
	 * Driver being photographed. name_driver fills the title, and ligne_origine picks the CSV row
	 * rewritten in _camera1_picturetaken.
	 */
	public static listdriver._driver_ _driver = null;
	public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
	/**
	 * Static, so the camera side survives a new instance; it is overwritten with _camex._front
	 * after each initialize.
	 */
	public static boolean _frontcamera = false;
	public anywheresoftware.b4a.objects.StringUtils _su = null;
	public b4a.ALFANO_6.cameraexclass _camex = null;
	public ButtonWrapper _btnflash = null;
	public ButtonWrapper _btninversecamera = null;
	public ButtonWrapper _btntakepicture = null;
	public ButtonWrapper _buttonretour = null;
	public ImageViewWrapper _imageviewalfano = null;
	public LabelWrapper _labeltitre = null;
	public PanelWrapper _panelphoto = null;
	public PanelWrapper _panelsetup = null;
	public SeekBarWrapper _seekbar1 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first creation in the process builds processBA and loads the event subs; later
		// creations instead finish a stale paused instance.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.photopilote");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (photopilote).");
				previous.finish();
			}
		}
		// Stays marked paused until afterFirstLayout has raised activity_create and
		// activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView below, otherwise Android throws.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Drops the weak link to the previous instance's BA until afterFirstLayout stores the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// When startFromActivity returns true the layout poll is posted here with a 5 ms delay;
		// otherwise waitForLayout is only handed to the helper.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// A newer instance may have become current while the layout was pending; only the current
		// one builds its BA and raises events.
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.photopilote");
			processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst) {
					processBA.raiseEvent2(null, true, "SHELL", false);
				}
				processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.photopilote", processBA, activityBA,
						_activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// Main's process globals must run before this module's globals and activity_create; a
			// reflection failure here ends as a RuntimeException.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo("** Activity (photopilote) Create, isFirst = " + isFirst + " **");
			processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			isFirst = false;
			if (this == mostCurrent) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (photopilote) Resume **");
				processBA.raiseEvent(null, "activity_resume");
				// invalidateOptionsMenu is reached by reflection, so the class still loads on API
				// levels below 11, where the method doesn't exist.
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
		// Items are kept until onCreateOptionsMenu turns each one into a MenuItem.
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
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over the menu. Otherwise every stored item is added. With
		// neither a hook nor items, false is returned and Android shows no menu.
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
				// Lower-cased with BA.cul to match the lower-case event names this class raises,
				// so a click raises eventname_click.
				menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
			}
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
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
		return photopilote.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true, so a hook that handles the key consumes it.
		boolean handled = true;
		if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
			if (onKeySubExist == null) {
				onKeySubExist = processBA.subExists("activity_keypress");
			}
			if (onKeySubExist) {
				// The back key is handled asynchronously on newer devices
				if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
					// The key down is reported as consumed at once. activity_keypress runs on a
					// later message-loop turn, and HandleKeyDelayed finishes the activity if the
					// sub returns False.
					HandleKeyDelayed delayed = new HandleKeyDelayed();
					delayed.kc = keyCode;
					BA.handler.post(delayed);
					return handled;
				}
				// Other keys run the sub now; a true result consumes the key, and a false one
				// falls through to the default handling.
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
				Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				// A null result counts like True and consumes the key; only an explicit False
				// reaches the default handling.
				if (consumed == null || consumed) {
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
		// setIntent makes later getIntent calls return this new intent.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Skipped when the layout never completed (_activity null) or when another instance has
		// already become current.
		if (_activity != null && this == mostCurrent) {
			Msgbox.dismiss(true);
			if (!dontPause) {
				BA.LogInfo("** Activity (photopilote) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			} else {
				BA.LogInfo("** Activity (photopilote) Pause event (activity is not paused). **");
			}
			if (mostCurrent != null) {
				// UserClosed is isFinishing(): true when the activity is finishing, false when it
				// only goes to the background.
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			}
			if (!dontPause) {
				processBA.setActivityPaused(true);
				mostCurrent = null;
			}
			// Only an unfinished instance is remembered, so a later onCreate can finish it.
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
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// On the first resume activityBA is still null, and afterFirstLayout raises
		// activity_resume itself. Later resumes post ResumeMessage, so the event runs after this
		// Android callback returns.
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		processBA.onActivityResult(requestCode, resultCode, intent);
		processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int index = 0; index < permissions.length; index++) {
			// 0 equals PackageManager.PERMISSION_GRANTED, so the flag is true only for a granted
			// permission. One event is raised per permission, and state 6 of
			// ResumableSub_InitializeCamera reads its two arguments.
			Object[] eventArgs = {permissions[index], grantResults[index] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// main is looked up by name under the app package, and its initializeProcessGlobals is
			// invoked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _activity_create(boolean _firsttime) throws Exception {
		// LoadLayout fills the view wrappers that _globals created, so _globals must have run
		// first.
		mostCurrent._activity.LoadLayout("LayoutPhoto", mostCurrent.activityBA);
		// _driver must be set before this screen starts; its name_driver becomes the title.
		mostCurrent._labeltitre.setText(BA.ObjectToCharSequence(_driver.name_driver));
		// enabled when the camera is ready
		mostCurrent._btntakepicture.setEnabled(false);
		return "";
	}

	public static String _activity_pause(boolean _userclosed) throws Exception {
		// Releasing on every pause pairs with _initializecamera in _activity_resume, which opens
		// the camera again on each return.
		if (mostCurrent._camex.IsInitialized()) {
			mostCurrent._camex._release();
		}
		return "";
	}

	public static String _activity_resume() throws Exception {
		_initializecamera();
		return "";
	}

	public static void _initializecamera() throws Exception {
		// parent is null, because the sub reaches the views through mostCurrent. A resume with a
		// null result starts at state 0.
		ResumableSub_InitializeCamera rsub = new ResumableSub_InitializeCamera(null);
		rsub.resume(processBA, null);
	}

	/**
	 * State machine for a Wait For on the camera permission. Granted: 0 requests and returns; the
	 * event leads to 6, then 1, 3, 5 and -1. Refused: 6, 1, 4, 5, -1.
	 */
	public static class ResumableSub_InitializeCamera extends BA.ResumableSub {
		public ResumableSub_InitializeCamera(b4a.ALFANO_6.photopilote parent) {
			this.parent = parent;
		}

		b4a.ALFANO_6.photopilote parent;
		String _permission = "";
		boolean _result = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_rp.CheckAndRequest(processBA, "android.permission.CAMERA");
						Common.WaitFor("activity_permissionresult", processBA, this, null);
						// Set after WaitFor, so the next resume call first stores the permission
						// result; the state = 1 above is overwritten.
						this.state = 6;
						return;

					case 1:
						state = 5;
						if (_result) {
							state = 3;
						} else {
							state = 4;
						}
						// The break leaves the switch; the while loop then runs the case of the
						// new state.
						if (true) break;

					case 3:
						state = 5;
						// The Camera1 prefix and this class decide which handlers get the camera's
						// events, such as _camera1_ready and _camera1_picturetaken.
						mostCurrent._camex._initialize(mostCurrent.activityBA, mostCurrent._panelphoto, _frontcamera,
								photopilote.getObject(), "Camera1");
						// Copies back the side _camex reports, so the next toggle flips from the
						// camera that is actually open.
						_frontcamera = mostCurrent._camex._front;
						if (true) break;

					case 4:
						// without the camera there is nothing to do here
						state = 5;
						Common.ToastMessageShow(BA.ObjectToCharSequence("No permission..."), true);
						mostCurrent._activity.Finish();
						if (true) break;

					case 5:
						state = -1;
						if (true) break;

					case 6:
						state = 1;
						_permission = (String) result[0];
						// result[1] is the granted flag raised by onRequestPermissionsResult.
						_result = (Boolean) result[1];
						if (true) break;
				}
			}
		}
	}

	public static void _activity_permissionresult(String _permission, boolean _result) throws Exception {
	}

	public static String _camera1_ready(boolean _success) throws Exception {
		if (_success) {
			mostCurrent._camex._startpreview();
			// The zoom bar is shown only when zoom is supported; its range 0 to _getmaxzoom and
			// its start value come from the camera.
			mostCurrent._seekbar1.setVisible(mostCurrent._camex._iszoomsupported());
			mostCurrent._seekbar1.setMax(mostCurrent._camex._getmaxzoom());
			mostCurrent._seekbar1.setValue(mostCurrent._camex._getzoom());
			// Re-enables capture after _activity_create, _btntakepicture_click or
			// _btninversecamera_click disabled it.
			mostCurrent._btntakepicture.setEnabled(true);
		} else {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Cannot open camera."), true);
		}
		return "";
	}

	public static String _btntakepicture_click() throws Exception {
		// Disabled to block a second capture before the picture arrives; it stays off, since
		// _camera1_picturetaken finishes the activity.
		mostCurrent._btntakepicture.setEnabled(false);
		mostCurrent._camex._takepicture();
		return "";
	}

	// Saves the picture in photoPilote/, writes its file name in column 2 of the driver's row of liste_des_pilotes.csv
	// (the previous photo of the driver is deleted) and tells listdriver to reload its list.
	public static String _camera1_picturetaken(byte[] _data) throws Exception {
		String _dir = "";
		String _nom = "";
		anywheresoftware.b4a.objects.collections.List _liste = null;
		String[] _ligne = null;
		_dir = _rp.GetSafeDirDefaultExternal("photoPilote");
		// The name comes from the current time in ms; for example, a getNow of 1234567 gives
		// pilote_1234567.jpg.
		_nom = "pilote_" + BA.NumberToString(DateTime.getNow()) + ".jpg";
		mostCurrent._camex._savepicturetofile(_data, _dir, _nom);
		_liste = new anywheresoftware.b4a.objects.collections.List();
		_liste = StringUtils.LoadCSV(_rp.GetSafeDirDefaultExternal(""), "liste_des_pilotes.csv", BA.ObjectToChar(";"));
		// ligne_origine indexes the list exactly as LoadCSV returns the whole file; element 2 of
		// that row holds the photo name.
		_ligne = (String[]) (_liste.Get(_driver.ligne_origine));
		// The old photo is deleted only when one is recorded and its name differs from the new
		// one.
		if ((_driver.photo).length() > 0 && !(_driver.photo).equals(_nom)) {
			File.Delete(_dir, _driver.photo);
		}
		_ligne[2] = _nom;
		_liste.Set(_driver.ligne_origine, (Object) (_ligne));
		// The whole list is written back, so every row is saved again with the same ";" separator.
		StringUtils.SaveCSV(_rp.GetSafeDirDefaultExternal(""), "liste_des_pilotes.csv", BA.ObjectToChar(";"), _liste);
		_driver.photo = _nom;
		main._menu = "photo pilote en cours";
		mostCurrent._activity.Finish();
		return "";
	}

	// Each click sets the next flash mode of the camera.
	public static String _btnflash_click() throws Exception {
		anywheresoftware.b4a.objects.collections.List _modes = null;
		String _flash = "";
		_modes = mostCurrent._camex._getsupportedflashmodes();
		if (!_modes.IsInitialized() || _modes.getSize() == 0) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("Flash not supported."), false);
			return "";
		}
		// Cycles through the supported modes. With off, on, auto and current on: IndexOf 1, +1
		// gives 2, mod 3 gives 2, so auto; from auto, 3 mod 3 gives 0, so off. A current mode not
		// in the list gives IndexOf -1, so the first mode.
		_flash = BA.ObjectToString(_modes.Get((_modes.IndexOf((Object) (mostCurrent._camex._getflashmode())) + 1) % _modes.getSize()));
		mostCurrent._camex._setflashmode(_flash);
		mostCurrent._camex._commitparameters();
		mostCurrent._btnflash.setText(BA.ObjectToCharSequence("Flash " + _flash));
		return "";
	}

	public static String _btninversecamera_click() throws Exception {
		// Capture stays off until the reopened camera is ready. The camera is released before the
		// side flips, so _initializecamera opens the other one.
		mostCurrent._btntakepicture.setEnabled(false);
		mostCurrent._camex._release();
		_frontcamera = Common.Not(_frontcamera);
		_initializecamera();
		return "";
	}

	public static String _seekbar1_valuechanged(int _value, boolean _userchanged) throws Exception {
		// Ignores programmatic changes, such as setValue in _camera1_ready, so only moves by the
		// user reach the camera.
		if (!_userchanged || !mostCurrent._camex._iszoomsupported()) {
			return "";
		}
		mostCurrent._camex._setzoom(_value);
		mostCurrent._camex._commitparameters();
		return "";
	}

	public static String _buttonretour_click() throws Exception {
		mostCurrent._activity.Finish();
		return "";
	}

	public static String _globals() throws Exception {
		// Raised as the globals event from afterFirstLayout; gives every view field a fresh
		// wrapper before LoadLayout and creates a new _camex.
		mostCurrent._su = new anywheresoftware.b4a.objects.StringUtils();
		mostCurrent._camex = new b4a.ALFANO_6.cameraexclass();
		mostCurrent._btnflash = new ButtonWrapper();
		mostCurrent._btninversecamera = new ButtonWrapper();
		mostCurrent._btntakepicture = new ButtonWrapper();
		mostCurrent._buttonretour = new ButtonWrapper();
		mostCurrent._imageviewalfano = new ImageViewWrapper();
		mostCurrent._labeltitre = new LabelWrapper();
		mostCurrent._panelphoto = new PanelWrapper();
		mostCurrent._panelsetup = new PanelWrapper();
		mostCurrent._seekbar1 = new SeekBarWrapper();
		return "";
	}

	public static String _process_globals() throws Exception {
		// Process-level start state: a blank driver, the permission helper, and the back camera as
		// the first choice.
		_driver = new listdriver._driver_();
		_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
		_frontcamera = false;
		return "";
	}

	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			// Runs later on the handler. The weak reference and the mostCurrent check drop the
			// resume if another instance became current or this one was collected in the meantime.
			photopilote current = photopilote.mostCurrent;
			if (current != null && current == activity.get()) {
				photopilote.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (photopilote) Resume **");
				if (current == photopilote.mostCurrent) {
					photopilote.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
				}
			}
		}
	}

	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			boolean handled = false;
			Boolean consumed = (Boolean) photopilote.processBA.raiseEvent2(photopilote.this._activity, false, "activity_keypress",
					false, keyCode);
			// Only an explicit False lets the back key finish the activity. True or null consume
			// every key; any other key with False returns false, so onKeyDown passes it on.
			if (consumed != null && !consumed) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					photopilote.this.finish();
					handled = true;
				}
			} else {
				handled = true;
			}
			return handled;
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// Raises eventname_click with the item title as sender, and always reports the click
			// as handled.
			photopilote.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (!photopilote.afterFirstLayout && photopilote.mostCurrent != null) {
				// A width of 0 means no layout pass has happened yet, so the poll retries every 5
				// ms.
				if (photopilote.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					// Pins the layout params to the measured size before afterFirstLayout loads
					// the views.
					photopilote.mostCurrent.layout.getLayoutParams().height = photopilote.mostCurrent.layout.getHeight();
					photopilote.mostCurrent.layout.getLayoutParams().width = photopilote.mostCurrent.layout.getWidth();
					photopilote.afterFirstLayout = true;
					photopilote.mostCurrent.afterFirstLayout();
				}
			}
		}
	}
}
