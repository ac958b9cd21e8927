/*
 * Runs a full-screen Android screen whose labels each open a language-specific PDF through a view
 * intent, and whose return button closes the screen. Android lifecycle callbacks are forwarded
 * into a B4A runtime. onCreate builds a process-wide BA once, WaitForLayout polls until the root
 * layout has a width, and only then does afterFirstLayout create the activity BA and raise
 * globals, activity_create and activity_resume, in that order. Static state (mostCurrent,
 * processBA, isFirst, previousOne) is shared by every instance and by the static event subs, which
 * reach the live screen through mostCurrent. Each label click runs a resumable state machine that
 * starts the viewer or, on failure, shows an async message box and waits for its result.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implementing B4AActivity lets the runtime register menu items through addMenuItem. Because the
 * lifecycle state is static, a new instance replaces the previous one in mostCurrent rather than
 * running beside it.
 */
@SuppressWarnings("deprecation")
public class produit extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is true. The static
	 * subs and resumable subs dereference it, so they rely on a resumed instance being current
	 * when they run.
	 */
	public static produit mostCurrent;
	/**
	 * Starts false on every onCreate, so the layout polling restarts for each new instance, and
	 * turns true once WaitForLayout has seen a non-zero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised. It is passed to
	 * that event and also gates the one-time SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in onCreate and reused by later instances. Hooks, events, activity
	 * results and permission results all pass through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to this layout. It stays null until afterFirstLayout, which is
	 * what onResume tests to tell first creation from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Stays null when no item was ever added. In that case onCreateOptionsMenu adds no entries
     * unless a hook handles the menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final  boolean includeTitle = false;
    /**
     * Held weakly so a paused screen can still be collected. onPause stores it when the screen is
     * not finishing, and the next onCreate finishes it if it still exists and is a different
     * object.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the process paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
	/**
	 * Tri-state cache: null means subExists has not been asked yet. After the first key press the
	 * answer is reused for the life of this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	public Common __c = null;
	/**
	 * Each of these wrappers is replaced by a fresh empty instance in _globals whenever the
	 * activity is created.
	 */
	public ButtonWrapper _buttonretour = null;
	public LabelWrapper _labeladsgps = null;
	public LabelWrapper _labeladsmag = null;
	public LabelWrapper _labelalfano6 = null;
	public LabelWrapper _labelkronos = null;
	public LabelWrapper _labeltyrecontrol2 = null;
	public LabelWrapper _labeltyrecontrolair = null;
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
	public modifiercircuit _modifiercircuit = null;
	public photopilote _photopilote = null;
	public plagerpm _plagerpm = null;
	public portionavg _portionavg = null;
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
		// Becoming mostCurrent first makes afterFirstLayout ignore any older instance whose layout
		// polling is still pending.
		mostCurrent = this;
		// The first creation in the process builds processBA and loads hooks and the device scale.
		// A later creation instead finishes a stale instance that onPause remembered.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.produit");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (produit).");
				previous.finish();
			}
		}
		// The process stays marked paused until afterFirstLayout has raised activity_create and
		// activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, so these two
		// calls must stay ahead of it. They give the screen no title bar and full-screen flags.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Drops the link to the previous activity BA, so nothing can reach an old view tree before
		// afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The starter helper receives waitForLayout; the first 5 ms poll is posted here only when
		// the helper returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	/**
	 * Runs once per instance, from WaitForLayout, after the root layout has real dimensions. An
	 * instance that was replaced before its layout finished skips everything.
	 */
	private void afterFirstLayout() {
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.produit");
			processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			// Restarts the view id counter at zero before this screen's layout is loaded.
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			// In shell mode the runtime receives SHELL once per process and CREATE with the new
			// objects, and then the activity wrapper is rebound.
			if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst) {
					processBA.raiseEvent2(null, true, "SHELL", false);
				}
				processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.produit", processBA, activityBA,
						_activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// Order matters: process globals through main come first, then this screen's fresh
			// wrappers, and then activity_create, which loads the layout into those objects.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo("** Activity (produit) Create, isFirst = " + isFirst + " **");
			processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			// Cleared after the event, so any later re-creation of the screen reports firstTime as
			// false.
			isFirst = false;
			// Checked again after the event, so activity_resume is raised only if this instance is
			// still the current one.
			if (this == mostCurrent) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (produit) Resume **");
				processBA.raiseEvent(null, "activity_resume");
				// invalidateOptionsMenu exists only from API 11, so it is called reflectively and
				// any failure is only printed.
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
		// Returns true when a hook built the menu or when registered items were added. Otherwise
		// it returns false, which Android takes as no menu to display.
		boolean handled = false;
		super.onCreateOptionsMenu(menu);
		try {
			// The action bar home button is enabled only when an activity_actionbarhomeclick sub
			// exists. It is reached reflectively, so a missing action bar only prints a stack
			// trace.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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
							// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item sits in
							// the bar when space allows.
							MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The event name is lower-cased with the runtime locale, so an item whose event is
				// "Save" raises "save_click" when tapped.
				menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
			}
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// This id arrives from the home button enabled in onCreateOptionsMenu; any other item gets
		// the default handling.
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
		// The hook result is ignored and true is returned, so the menu is always shown.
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
		// Raised only when a matching sub exists; its argument is the new focus state.
		if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
		}
	}

	/**
	 * Returns the class itself, which is what the runtime uses to refer to this screen.
	 */
	public static Class<?> getObject() {
		return produit.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key outright. Otherwise activity_keypress is
		// consulted when such a sub exists, and only keys it leaves unhandled fall through to the
		// default Android behaviour.
		boolean handled = true;
		if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
			if (onKeySubExist == null) {
				onKeySubExist = processBA.subExists("activity_keypress");
			}
			if (onKeySubExist) {
				// The back key is handled asynchronously on newer devices
				if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed delayed = new HandleKeyDelayed();
					delayed.kc = keyCode;
					BA.handler.post(delayed);
					return handled;
				}
				// Other keys are evaluated synchronously, and a false result lets super handle the
				// key.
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
				// A null or true return counts as consumed; only an explicit false passes the key
				// on to super.
				Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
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
		// Replacing the stored intent makes later getIntent calls return this newest intent rather
		// than the one that launched the screen.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the current instance that has completed afterFirstLayout raises pause events; in
		// any other case only the super call runs.
		if (_activity != null && this == mostCurrent) {
			// Dismisses any open message box before the pause event.
			Msgbox.dismiss(true);
			if (!dontPause) {
				BA.LogInfo("** Activity (produit) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			} else {
				BA.LogInfo("** Activity (produit) Pause event (activity is not paused). **");
			}
			if (mostCurrent != null) {
				// The userClosed argument is isFinishing: true after finish or back, false when
				// the screen is merely hidden or recreated.
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			}
			if (!dontPause) {
				processBA.setActivityPaused(true);
				// Clearing mostCurrent makes any pending ResumeMessage or WaitForLayout run do
				// nothing.
				mostCurrent = null;
			}
			// A screen that is not finishing is remembered, so the next onCreate can finish it.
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
		// Whichever instance is destroyed, the remembered previous instance is forgotten.
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// On first creation activityBA is still null, and afterFirstLayout raises the resume
		// itself. A later resume is posted, so it runs after onResume returns.
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The full result goes to processBA, while the hook receives only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, intent);
		processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// The globals event is handled by _globals, which recreates the view wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int index = 0; index < permissions.length; index++) {
			// One event is raised per permission, and a grant code of 0 is
			// PackageManager.PERMISSION_GRANTED. For example, grantResults {0, -1} raises true for
			// the first permission and false for the second.
			Object[] eventArgs = {permissions[index], grantResults[index] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// The main class is resolved from the package name. Any reflective failure becomes an
			// unchecked exception that aborts afterFirstLayout before activity_create.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _activity_create(boolean firstTime) throws Exception {
		// Runs inside activity_create, after _globals, and loads the screen's layout into the
		// current activity wrapper.
		mostCurrent._activity.LoadLayout("layoutproduitalfano", mostCurrent.activityBA);
		return "";
	}

	/**
	 * Both handlers do nothing, yet the events are still raised by onPause, afterFirstLayout and
	 * ResumeMessage.
	 */
	public static String _activity_pause(boolean userClosed) throws Exception {
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	public static String _buttonretour_click() throws Exception {
		// Views are removed before finish, so the screen is emptied right away instead of when the
		// finish completes.
		mostCurrent._activity.RemoveAllViews();
		mostCurrent._activity.Finish();
		return "";
	}

	public static String _globals() throws Exception {
		// Writes through mostCurrent, so it must run while this instance is the current one, as
		// afterFirstLayout ensures.
		mostCurrent._buttonretour = new ButtonWrapper();
		mostCurrent._labeladsgps = new LabelWrapper();
		mostCurrent._labeladsmag = new LabelWrapper();
		mostCurrent._labelalfano6 = new LabelWrapper();
		mostCurrent._labelkronos = new LabelWrapper();
		mostCurrent._labeltyrecontrol2 = new LabelWrapper();
		mostCurrent._labeltyrecontrolair = new LabelWrapper();
		return "";
	}

	public static void _labeladsgps_click() throws Exception {
		// Each click starts a new resumable sub with a null parent. resume runs it from state 0
		// until it ends or suspends waiting for the message box.
		new ResumableSub_LabelAdsgps_Click(null).resume(processBA, null);
	}

	/**
	 * Event name targeted by WaitFor in the resumable subs; the body is empty because the result
	 * goes to the waiting sub.
	 */
	public static void _msgbox_result(int result) throws Exception {}

	public static void _labeladsmag_click() throws Exception {
		new ResumableSub_LabelAdsmag_Click(null).resume(processBA, null);
	}

	public static void _labelalfano6_click() throws Exception {
		new ResumableSub_LabelAlfano6_Click(null).resume(processBA, null);
	}

	public static void _labelkronos_click() throws Exception {
		new ResumableSub_LabelKronos_Click(null).resume(processBA, null);
	}

	public static void _labeltyrecontrol2_click() throws Exception {
		new ResumableSub_LabelTyrecontrol2_Click(null).resume(processBA, null);
	}

	public static void _labeltyrecontrolair_click() throws Exception {
		new ResumableSub_LabelTyrecontrolAir_Click(null).resume(processBA, null);
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	// Opens the product flyer matching the configured language (0 = French, 1 = Italian, otherwise English)
	public static class ResumableSub_LabelTyrecontrolAir_Click extends BA.ResumableSub {
		/**
		 * Intent wrapper created in state 0 and initialised with the chosen document before
		 * StartActivity.
		 */
		IntentWrapper _in = null;
		/**
		 * Receives the message box result in state 14; nothing else reads it in the shown code.
		 */
		int _res = 0;
		produit parent;

		public ResumableSub_LabelTyrecontrolAir_Click(produit parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// The outer loop resumes the switch after an exception has redirected state to
			// catchState. The inner loop keeps stepping until a case breaks out to the return.
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								_in = new IntentWrapper();
								continue;
							case 1:
								state = 8;
								// The language setting is compared as a string, so "0" selects
								// state 3, "1" selects state 5, and any other value, including a
								// null-free unknown one, selects state 7.
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(0))) {
									state = 3;
									continue;
								}
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(1))) {
									state = 5;
									continue;
								}
								state = 7;
								continue;
							case 3:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/Tyrecontrol-Air-flyerB-fr.pdf");
								continue;
							case 5:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/Tyrecontrol-Air-flyerB-it.pdf");
								continue;
							case 7:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/Tyrecontrol-Air-flyerB-en.pdf");
								continue;
							// Arms the catch target at state 12 before the launch, so a failure in
							// StartActivity jumps there instead of propagating.
							case 8:
								state = 13;
								catchState = 12;
								state = 10;
								continue;
							case 10:
								state = 13;
								catchState = 12;
								Common.StartActivity(produit.processBA, _in.getObject());
								continue;
							case 12:
								state = 13;
								catchState = 0;
								// Shows the last recorded exception as the message and then
								// suspends. The break leaves the switch, resume returns, and the
								// message box result later re-enters at state 14.
								Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(produit.mostCurrent.activityBA)
										.getObject()), BA.ObjectToCharSequence("Error showing PDF's"),
										produit.processBA);
								Common.WaitFor("msgbox_result", produit.processBA, this, null);
								state = 14;
								break;
							// Terminal step: state -1 makes the next pass break out, and
							// catchState 0 ensures any later exception is rethrown.
							case 13:
								state = -1;
								catchState = 0;
								continue;
							case 14:
								state = 13;
								// The first result element is the message box button code, and the
								// flow then ends through state 13.
								_res = (Integer) result[0];
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					// With no catch target armed the exception escapes to the caller. Otherwise
					// the state jumps to the target and the exception is stored for LastException.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					produit.processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * Same state machine as the Tyrecontrol Air sub, choosing among its own French, Italian and
	 * English documents from the language setting.
	 */
	public static class ResumableSub_LabelTyrecontrol2_Click extends BA.ResumableSub {
		IntentWrapper _in = null;
		int _res = 0;
		produit parent;

		public ResumableSub_LabelTyrecontrol2_Click(produit parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								_in = new IntentWrapper();
								continue;
							case 1:
								state = 8;
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(0))) {
									state = 3;
									continue;
								}
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(1))) {
									state = 5;
									continue;
								}
								state = 7;
								continue;
							case 3:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/Tyre2-flyer-fr.pdf");
								continue;
							case 5:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/Tyre2-flyer-it.pdf");
								continue;
							case 7:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/Tyre2-flyer-en.pdf");
								continue;
							case 8:
								state = 13;
								catchState = 12;
								state = 10;
								continue;
							case 10:
								state = 13;
								catchState = 12;
								Common.StartActivity(produit.processBA, _in.getObject());
								continue;
							case 12:
								state = 13;
								catchState = 0;
								Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(produit.mostCurrent.activityBA)
										.getObject()), BA.ObjectToCharSequence("Error showing PDF's"),
										produit.processBA);
								// Suspends until the msgbox_result event arrives; resume is then
								// called again with the result array.
								Common.WaitFor("msgbox_result", produit.processBA, this, null);
								state = 14;
								break;
							case 13:
								state = -1;
								catchState = 0;
								continue;
							case 14:
								state = 13;
								_res = (Integer) result[0];
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					// Only exceptions raised while state 12 is armed are redirected; any others
					// propagate.
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					produit.processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * Same flow as the other label subs: pick one of three documents by language, launch it, and
	 * report a launch failure in a message box.
	 */
	public static class ResumableSub_LabelKronos_Click extends BA.ResumableSub {
		IntentWrapper _in = null;
		int _res = 0;
		produit parent;

		public ResumableSub_LabelKronos_Click(produit parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								_in = new IntentWrapper();
								continue;
							case 1:
								state = 8;
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(0))) {
									state = 3;
									continue;
								}
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(1))) {
									state = 5;
									continue;
								}
								state = 7;
								continue;
							case 3:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer2-kronos-fr.pdf");
								continue;
							case 5:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer2-kronos-it.pdf");
								continue;
							case 7:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer2-kronos-en.pdf");
								continue;
							case 8:
								state = 13;
								catchState = 12;
								state = 10;
								continue;
							case 10:
								state = 13;
								catchState = 12;
								Common.StartActivity(produit.processBA, _in.getObject());
								continue;
							case 12:
								state = 13;
								catchState = 0;
								Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(produit.mostCurrent.activityBA)
										.getObject()), BA.ObjectToCharSequence("Error showing PDF's"),
										produit.processBA);
								// Control returns to the event loop here, and execution continues
								// at state 14 when the user dismisses the box.
								Common.WaitFor("msgbox_result", produit.processBA, this, null);
								state = 14;
								break;
							case 13:
								state = -1;
								catchState = 0;
								continue;
							case 14:
								state = 13;
								_res = (Integer) result[0];
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					produit.processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * Identical structure to the other label subs, differing only in the three document addresses.
	 */
	public static class ResumableSub_LabelAlfano6_Click extends BA.ResumableSub {
		IntentWrapper _in = null;
		int _res = 0;
		produit parent;

		public ResumableSub_LabelAlfano6_Click(produit parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								_in = new IntentWrapper();
								continue;
							case 1:
								state = 8;
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(0))) {
									state = 3;
									continue;
								}
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(1))) {
									state = 5;
									continue;
								}
								state = 7;
								continue;
							case 3:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer-display6-v6-fr.pdf");
								continue;
							case 5:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer-display6-v6-it.pdf");
								continue;
							case 7:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer-display6-v6-en.pdf");
								continue;
							case 8:
								state = 13;
								catchState = 12;
								state = 10;
								continue;
							case 10:
								state = 13;
								catchState = 12;
								Common.StartActivity(produit.processBA, _in.getObject());
								continue;
							case 12:
								state = 13;
								catchState = 0;
								Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(produit.mostCurrent.activityBA)
										.getObject()), BA.ObjectToCharSequence("Error showing PDF's"),
										produit.processBA);
								// Suspension point; the sub object keeps its state so the next
								// resume continues at state 14.
								Common.WaitFor("msgbox_result", produit.processBA, this, null);
								state = 14;
								break;
							case 13:
								state = -1;
								catchState = 0;
								continue;
							case 14:
								state = 13;
								_res = (Integer) result[0];
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					produit.processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * Same language-selected view intent flow, with failure reporting through an async message
	 * box.
	 */
	public static class ResumableSub_LabelAdsmag_Click extends BA.ResumableSub {
		IntentWrapper _in = null;
		int _res = 0;
		produit parent;

		public ResumableSub_LabelAdsmag_Click(produit parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								_in = new IntentWrapper();
								continue;
							case 1:
								state = 8;
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(0))) {
									state = 3;
									continue;
								}
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(1))) {
									state = 5;
									continue;
								}
								state = 7;
								continue;
							case 3:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer2-adsmag-fr.pdf");
								continue;
							case 5:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer2-adsmag-it.pdf");
								continue;
							case 7:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer2-adsmag-en.pdf");
								continue;
							case 8:
								state = 13;
								catchState = 12;
								state = 10;
								continue;
							case 10:
								state = 13;
								catchState = 12;
								Common.StartActivity(produit.processBA, _in.getObject());
								continue;
							case 12:
								state = 13;
								catchState = 0;
								Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(produit.mostCurrent.activityBA)
										.getObject()), BA.ObjectToCharSequence("Error showing PDF's"),
										produit.processBA);
								// Waits for the message box result before ending the sub.
								Common.WaitFor("msgbox_result", produit.processBA, this, null);
								state = 14;
								break;
							case 13:
								state = -1;
								catchState = 0;
								continue;
							case 14:
								state = 13;
								_res = (Integer) result[0];
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					produit.processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * Same three-way language choice and guarded launch as the other label subs.
	 */
	public static class ResumableSub_LabelAdsgps_Click extends BA.ResumableSub {
		IntentWrapper _in = null;
		int _res = 0;
		produit parent;

		public ResumableSub_LabelAdsgps_Click(produit parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;
							case 0:
								state = 1;
								_in = new IntentWrapper();
								continue;
							case 1:
								state = 8;
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(0))) {
									state = 3;
									continue;
								}
								if (produit.mostCurrent._main._configuration.language.equals(BA.NumberToString(1))) {
									state = 5;
									continue;
								}
								state = 7;
								continue;
							case 3:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer2-adsgps-fr.pdf");
								continue;
							case 5:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer2-adsgps-it.pdf");
								continue;
							case 7:
								state = 8;
								_in.Initialize("android.intent.action.VIEW",
										"http://www.kart-instruments.example/wp-content/uploads/2013/12/flyer2-adsgps-en.pdf");
								continue;
							case 8:
								state = 13;
								catchState = 12;
								state = 10;
								continue;
							case 10:
								state = 13;
								catchState = 12;
								Common.StartActivity(produit.processBA, _in.getObject());
								continue;
							case 12:
								state = 13;
								catchState = 0;
								Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(produit.mostCurrent.activityBA)
										.getObject()), BA.ObjectToCharSequence("Error showing PDF's"),
										produit.processBA);
								// Suspends until the message box is closed; the later resume
								// stores the result and ends.
								Common.WaitFor("msgbox_result", produit.processBA, this, null);
								state = 14;
								break;
							case 13:
								state = -1;
								catchState = 0;
								continue;
							case 14:
								state = 13;
								_res = (Integer) result[0];
								continue;
							default:
								continue;
						}
						return;
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					state = catchState;
					produit.processBA.setLastException(e);
				}
			}
		}
	}

	/**
	 * Posted by onResume. It raises activity_resume only if the activity it was created for is
	 * still mostCurrent, so a resume queued before a pause or before a newer instance is dropped.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			produit current = produit.mostCurrent;
			if (current != null && current == activity.get()) {
				produit.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (produit) Resume **");
				// Checked again just before raising, in case the current instance changed after
				// the first check.
				if (current == produit.mostCurrent) {
					produit.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
				}
			}
		}
	}

	/**
	 * Wraps a single key code so a back press can be handled later from the handler, or evaluated
	 * at once through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		/**
		 * Returns true when the key counts as handled. A null or true result from
		 * activity_keypress means consumed; false consumes only the back key, which finishes the
		 * screen.
		 */
		public boolean runDirectly(int keyCode) {
			boolean handled = false;
			Boolean consumed = (Boolean) produit.processBA.raiseEvent2(produit.this._activity, false, "activity_keypress",
					false, keyCode);
			if (consumed != null && !consumed) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					produit.this.finish();
					handled = true;
				}
			} else {
				handled = true;
			}
			return handled;
		}
	}

	/**
	 * Holds the lower-cased event name and always returns true, so Android takes no further action
	 * on the item.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender, and the event name gains the _click
			// suffix.
			produit.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then runs afterFirstLayout
	 * once. For example, a width of 0 on the first run reposts the check, and a later non-zero
	 * width ends the polling.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// The flag stops duplicate runs, and a null mostCurrent (screen paused before layout)
			// ends the polling altogether.
			if (!produit.afterFirstLayout && produit.mostCurrent != null) {
				if (produit.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					// Copies the measured height and width into the layout params, fixing the
					// root's size before the layout is loaded.
					produit.mostCurrent.layout.getLayoutParams().height = produit.mostCurrent.layout.getHeight();
					produit.mostCurrent.layout.getLayoutParams().width = produit.mostCurrent.layout.getWidth();
					produit.afterFirstLayout = true;
					produit.mostCurrent.afterFirstLayout();
				}
			}
		}
	}
}
