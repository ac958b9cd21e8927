/*
 * Shows a track on a full-screen satellite map and hosts that screen's lifecycle for the B4A
 * runtime. onCreate builds the process-wide BA once and installs a BALayout. WaitForLayout polls
 * every 5 ms until that layout has a width, then afterFirstLayout creates the activity BA, runs
 * process and activity globals and raises activity_create and activity_resume. The other Android
 * callbacks forward to runtime hooks and to events such as activity_pause or activity_keypress.
 * The static mostCurrent is shared by the callbacks and the posted runnables, which use it to drop
 * work meant for an instance that is no longer current.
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
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MapFragmentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class googlemapearth extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared by a real pause; the runnables compare against it
	 * so that stale posts do nothing.
	 */
	public static googlemapearth mostCurrent;
	/**
	 * Reset by every onCreate and set once WaitForLayout finds a non-zero width, so
	 * afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as firstTime; it is true only until the first create in this
	 * process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when null, so one BA serves every instance of this activity for the life of the
	 * process.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final  boolean includeTitle = false;
    /**
     * Holds an instance that paused without finishing; the next onCreate finishes it so that only
     * one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
	/**
	 * Stays null until the first key press, then caches whether an activity_keypress sub exists so
	 * the lookup runs once.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	public Common __c = null;
	/**
	 * Static track record whose start_address and end_address index into trackalfano's _tampon
	 * buffer.
	 */
	public static trackalfano._circuit_ _circuit = null;
	public MapFragmentWrapper _mapfragment1 = null;
	public MapFragmentWrapper.GoogleMapWrapper _gmap = null;
	public b4a.ALFANO_6.trackalfano _trackalfano = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "b4a.ALFANO_6", "b4a.ALFANO_6.googlemapearth");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (googlemapearth).");
				previous.finish();
			}
		}
		// The activity counts as paused until afterFirstLayout or a ResumeMessage clears the flag.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Android accepts requestFeature only before content is set, so this has to precede
		// setContentView.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The layout poll is posted here only when the starter helper returns true; otherwise
		// waitForLayout is passed to the helper.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// A newer instance may have become current between the post and this run; in that case
		// nothing is built.
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, processBA, "b4a.ALFANO_6", "b4a.ALFANO_6.googlemapearth");
			processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst) {
					processBA.raiseEvent2(null, true, "SHELL", false);
				}
				processBA.raiseEvent2(null, true, "CREATE", true, "b4a.ALFANO_6.googlemapearth", processBA, activityBA,
						_activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// Process globals run before activity globals, and both before activity_create,
			// because _activity_create loads a layout into the MapFragmentWrapper that _globals
			// creates.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo("** Activity (googlemapearth) Create, isFirst = " + isFirst + " **");
			processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			isFirst = false;
			// Checked again because raising activity_create runs user code; activity_resume is
			// raised only if this instance is still current.
			if (this == mostCurrent) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (googlemapearth) Resume **");
				processBA.raiseEvent(null, "activity_resume");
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
			// The action bar home button is enabled, through reflection, only when a handler for
			// its click exists.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that handles the menu takes precedence; otherwise each item added through
		// addMenuItem becomes a menu entry.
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
							// The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked
							// addToBar appear on the action bar when it has space.
							MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The event name is lowercased with BA.cul; a click raises that name followed by
				// "_click".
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
		return googlemapearth.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
			if (onKeySubExist == null) {
				onKeySubExist = processBA.subExists("activity_keypress");
			}
			if (onKeySubExist) {
				// The back key is handled asynchronously on newer devices
				if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
					// On API 18 and later the back key returns true at once and the event runs
					// later from the handler; if the handler then returns false, runDirectly
					// finishes the activity.
					HandleKeyDelayed delayed = new HandleKeyDelayed();
					delayed.kc = keyCode;
					BA.handler.post(delayed);
					return handled;
				}
				// For any other key the event runs inline, and a true result means the key is
				// consumed.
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
				// A null result, for example from a sub that returns nothing, counts as consumed
				// in the same way as true.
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
		// Stored so that getIntent returns the new intent from now on.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the current instance, and only after afterFirstLayout has created _activity,
		// reports a pause.
		if (_activity != null && this == mostCurrent) {
			Msgbox.dismiss(true);
			if (!dontPause) {
				BA.LogInfo("** Activity (googlemapearth) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			} else {
				BA.LogInfo("** Activity (googlemapearth) Pause event (activity is not paused). **");
			}
			if (mostCurrent != null) {
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			}
			// Clearing mostCurrent makes pending ResumeMessage and WaitForLayout posts for this
			// instance do nothing.
			if (!dontPause) {
				processBA.setActivityPaused(true);
				mostCurrent = null;
			}
			// A paused instance that is not finishing is remembered so that the next onCreate can
			// finish it.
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
		// On the first onResume after onCreate, activityBA is still null, so the resume event
		// comes from afterFirstLayout instead.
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
		// Raises one activity_permissionresult per permission; a grant code of 0 is
		// PackageManager.PERMISSION_GRANTED, which becomes true.
		for (int index = 0; index < permissions.length; index++) {
			Object[] eventArgs = {permissions[index], grantResults[index] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, eventArgs);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// Calls initializeProcessGlobals on the package's main class through reflection; any
			// failure is rethrown unchecked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _activity_create(boolean firstTime) throws Exception {
		mostCurrent._activity.LoadLayout("LayoutGoogleMapEarth", mostCurrent.activityBA);
		return "";
	}

	// The track on a satellite map: its outline as a yellow line, a marker on each line (start line, partials), the
	// camera on the start line. The record holds the outline only as x,y points of an 80-unit drawing grid (offset
	// 123 on, x to the east, y to the south) and the start line's point of that grid (offset 73): the outline is
	// placed on the start line and scaled to the track's length.
	public static String _mapfragment1_ready() throws Exception {
		int _debut = 0;
		int _fin = 0;
		int _i = 0;
		int _j = 0;
		int _x0 = 0;
		int _y0 = 0;
		double _perimetre = 0;
		double _metre = 0;
		byte[] _t = null;
		anywheresoftware.b4a.objects.collections.List _points = null;
		MapFragmentWrapper.PolylineWrapper _contour = null;
		MapFragmentWrapper.LatLngWrapper _ll = null;
		MapFragmentWrapper.CameraPositionWrapper _cp = null;
		float[] _lat = null;
		float[] _lon = null;
		mostCurrent._gmap = mostCurrent._mapfragment1.GetMap();
		mostCurrent._gmap.setMapType((int) (2));
		_t = mostCurrent._trackalfano._tampon;
		// The outline is stored as byte pairs x,y from _debut up to _fin, which is the last byte
		// before end_address.
		_debut = (int) (_circuit.start_address + 123);
		_fin = (int) (_circuit.end_address - 1);
		// Buffer bytes are signed Java bytes, so the stored grid values are read as -128 to 127.
		_x0 = _t[(int) (_circuit.start_address + 73)];
		_y0 = _t[(int) (_circuit.start_address + 74)];
		_perimetre = 0;
		{
			final int step9 = 2;
			final int limit9 = _fin;
			_i = _debut;
			// Sums the segment lengths between consecutive points, and _j wraps to _debut after
			// the last point so the closing segment counts; for (0,0),(3,4),(3,0) this gives 5+4+3
			// = 12.
			for (; _i <= limit9; _i = _i + step9) {
				_j = (int) (_i + 2);
				if (_j > _fin) {
					_j = _debut;
				}
				_perimetre = _perimetre + Common.Sqrt(Common.Power(_t[_j] - _t[_i], 2) + Common.Power(_t[(int) (_j + 1)] - _t[(int) (_i + 1)], 2));
			}
		}
		// With no points, or all points equal, the perimeter stays 0; no outline is drawn, but the
		// markers and camera still are.
		if (_perimetre > 0) {
			// Metres per grid unit: a distance of "1000" over a perimeter of 12 gives about 83.33.
			// A distance that is not numeric makes parseDouble throw.
			_metre = Double.parseDouble(_circuit.distance) / _perimetre;
			_points = new anywheresoftware.b4a.objects.collections.List();
			_points.Initialize();
			{
				final int step19 = 2;
				final int limit19 = (int) (_fin + 2);
				_i = _debut;
				// The bound _fin+2 adds one extra step whose index wraps to _debut, so the first
				// point is repeated and the polyline closes.
				for (; _i <= limit19; _i = _i + step19) {
					_j = _i;
					if (_j > _fin) {
						_j = _debut;
					}
					_ll = new MapFragmentWrapper.LatLngWrapper();
					// A degree of latitude is taken as 111320 m, and longitude is also divided by
					// cos(Lat1). For example, 6 units east at 83.33 m is 500 m, which at 45° is
					// 500/78716, about 0.00635° of longitude. Grid y increases toward the south,
					// so it is subtracted.
					_ll.Initialize(_circuit.Lat1 - (_t[(int) (_j + 1)] - _y0) * _metre / 111320,
							_circuit.Lon1 + (_t[_j] - _x0) * _metre / (111320 * Common.CosD(_circuit.Lat1)));
					_points.Add((Object) (_ll.getObject()));
				}
			}
			_contour = new MapFragmentWrapper.PolylineWrapper();
			// The wrapper built on the line above is replaced by the polyline that AddPolyline
			// returns.
			_contour = mostCurrent._gmap.AddPolyline();
			_contour.setColor(Common.Colors.Yellow);
			_contour.setWidth((float) (3));
			_contour.setPoints(_points);
		}
		// Slot 0 is the start line and slot i is labelled "Partial i+1", so Lat2/Lon2 is shown as
		// "Partial 2".
		_lat = new float[]{_circuit.Lat1, _circuit.Lat2, _circuit.Lat3, _circuit.Lat4, _circuit.Lat5, _circuit.Lat6};
		_lon = new float[]{_circuit.Lon1, _circuit.Lon2, _circuit.Lon3, _circuit.Lon4, _circuit.Lon5, _circuit.Lon6};
		{
			final int step33 = 1;
			final int limit33 = (int) (_circuit.nbre_de_champ - 1);
			_i = 0;
			for (; _i <= limit33; _i = _i + step33) {
				if (_i == 0) {
					mostCurrent._gmap.AddMarker3(_lat[_i], _lon[_i], "Start line", (android.graphics.Bitmap) (Common.Null));
				} else {
					mostCurrent._gmap.AddMarker3(_lat[_i], _lon[_i], "Partial " + BA.NumberToString(_i + 1), (android.graphics.Bitmap) (Common.Null));
				}
			}
		}
		_cp = new MapFragmentWrapper.CameraPositionWrapper();
		// The camera is placed on the start line at zoom 17, with both trailing arguments set to
		// 0.
		_cp.Initialize2(_circuit.Lat1, _circuit.Lon1, (float) (17), (float) (0), (float) (0));
		mostCurrent._gmap.AnimateCamera(_cp.getObject());
		return "";
	}

	public static String _globals() throws Exception {
		// Runs once per activity instance, from afterFirstLayout, before activity_create loads the
		// layout.
		mostCurrent._mapfragment1 = new MapFragmentWrapper();
		mostCurrent._gmap = new MapFragmentWrapper.GoogleMapWrapper();
		return "";
	}

	public static String _process_globals() throws Exception {
		// Leaves _circuit as an empty record until its fields are filled in.
		_circuit = new trackalfano._circuit_();
		return "";
	}

	/**
	 * Keeps only a weak reference, so a queued resume neither keeps a destroyed activity alive nor
	 * resumes one that is no longer current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			googlemapearth current = googlemapearth.mostCurrent;
			if (current != null && current == activity.get()) {
				googlemapearth.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (googlemapearth) Resume **");
				if (current == googlemapearth.mostCurrent) {
					googlemapearth.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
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
			Boolean consumed = (Boolean) googlemapearth.processBA.raiseEvent2(googlemapearth.this._activity, false, "activity_keypress",
					false, keyCode);
			// Only an explicit false lets the back key finish the activity; a null or true result
			// counts as handled, and any other key with false goes to the default handling.
			if (consumed != null && !consumed) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					googlemapearth.this.finish();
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
			// The item title is passed as the event sender.
			googlemapearth.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (!googlemapearth.afterFirstLayout && googlemapearth.mostCurrent != null) {
				// A width of 0 means the layout has not been measured yet, so the check is posted
				// again after 5 ms.
				if (googlemapearth.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					// Fixes the layout params to the measured size before afterFirstLayout builds
					// the activity.
					googlemapearth.mostCurrent.layout.getLayoutParams().height = googlemapearth.mostCurrent.layout.getHeight();
					googlemapearth.mostCurrent.layout.getLayoutParams().width = googlemapearth.mostCurrent.layout.getWidth();
					googlemapearth.afterFirstLayout = true;
					googlemapearth.mostCurrent.afterFirstLayout();
				}
			}
		}
	}
}
