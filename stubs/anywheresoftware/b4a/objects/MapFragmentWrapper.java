// Stand-in for B4A's GoogleMaps library (MapFragmentWrapper and its nested wrappers). No tiles and no Play Services:
// the view raises <event>_ready once initialized, and its map keeps the markers, polylines, camera and settings the
// app gives it (GoogleMap's public fields), so that a test can read what the app drew; the view draws the visible
// polylines and markers scaled into itself on a grey background.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * The view's MapView owns one GoogleMap record. GetMap wraps that same record on every call, the
 * wrappers write its fields and call changed() to invalidate the view, and onDraw then fits the
 * visible points into the view. Unlike the GoogleMaps library, nothing here needs Play Services,
 * an API key or a network. The ready event is posted to run on the main looper after
 * initialization.
 */
public class MapFragmentWrapper extends ViewWrapper<FrameLayout> {

	@Override
	protected FrameLayout createView(BA ba) {
		return new MapView(ba.context);
	}

	/** Creates the view, then raises eventName_ready on the main looper, as the map arrives after the layout. */
	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (eventName.length() > 0) {
			final FrameLayout view = getObject();
			BA.handler.post(() -> ba.raiseEvent(view, eventName + "_ready"));
		}
	}

	public boolean IsGooglePlayServicesAvailable(BA ba) {
		// Always true in this stub, where the library checks the device's Play Services.
		return true;
	}

	/** The map of this view: always the same one. */
	public GoogleMapWrapper GetMap() {
		return AbsObjectWrapper.ConvertToWrapper(new GoogleMapWrapper(), ((MapView) getObject()).map);
	}

	// ---- the objects the map keeps ----

	/** The view: draws the map's visible polylines and markers, fitted into the view. */
	public static class MapView extends FrameLayout {
		public final GoogleMap map = new GoogleMap(this);
		private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		public MapView(Context context) {
			super(context);
			setWillNotDraw(false);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(0xFFD0D0D0);
			double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
			double minLon = Double.MAX_VALUE, maxLon = -Double.MAX_VALUE;
			ArrayList<LatLng> all = new ArrayList<>();
			for (Polyline p : map.polylines) {
				if (p.visible) {
					all.addAll(p.points);
				}
			}
			for (Marker m : map.markers) {
				if (m.visible) {
					all.add(m.position);
				}
			}
			for (LatLng ll : all) {
				minLat = Math.min(minLat, ll.latitude);
				maxLat = Math.max(maxLat, ll.latitude);
				minLon = Math.min(minLon, ll.longitude);
				maxLon = Math.max(maxLon, ll.longitude);
			}
			if (all.isEmpty() || getWidth() == 0 || getHeight() == 0) {
				return;
			}
			float density = getResources().getDisplayMetrics().density;
			float margin = 20 * density;
			double cosLat = Math.cos(Math.toRadians((minLat + maxLat) / 2));
			double spanX = Math.max((maxLon - minLon) * cosLat, 1e-9);
			double spanY = Math.max(maxLat - minLat, 1e-9);
			double scale = Math.min((getWidth() - 2 * margin) / spanX, (getHeight() - 2 * margin) / spanY);
			float x0 = (float) ((getWidth() - spanX * scale) / 2);
			float y0 = (float) ((getHeight() + spanY * scale) / 2);
			paint.setStyle(Paint.Style.STROKE);
			for (Polyline p : map.polylines) {
				if (!p.visible) {
					continue;
				}
				paint.setColor(p.color);
				// Multiplies by density, while Google Maps takes polyline widths in screen pixels,
				// so lines come out thicker here on dense screens.
				paint.setStrokeWidth(p.width * density);
				for (int i = 1; i < p.points.size(); i++) {
					LatLng a = p.points.get(i - 1), b = p.points.get(i);
					canvas.drawLine(x0 + (float) ((a.longitude - minLon) * cosLat * scale),
							y0 - (float) ((a.latitude - minLat) * scale),
							x0 + (float) ((b.longitude - minLon) * cosLat * scale),
							y0 - (float) ((b.latitude - minLat) * scale), paint);
				}
			}
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.RED);
			for (Marker m : map.markers) {
				if (!m.visible) {
					continue;
				}
				float x = x0 + (float) ((m.position.longitude - minLon) * cosLat * scale);
				float y = y0 - (float) ((m.position.latitude - minLat) * scale);
				if (m.icon != null) {
					canvas.drawBitmap(m.icon, x - m.icon.getWidth() / 2f, y - m.icon.getHeight(), null);
				} else {
					canvas.drawCircle(x, y, 5 * density, paint);
				}
			}
		}
	}

	/** What the map holds; the lists are in the order the app added them (removed markers leave the list). */
	public static class GoogleMap {
		public final ArrayList<Marker> markers = new ArrayList<>();
		public final ArrayList<Polyline> polylines = new ArrayList<>();
		public final UiSettings uiSettings = new UiSettings();
		/** Null until the app moves the camera. */
		public CameraPosition camera;
		public int mapType = 1;
		public boolean myLocationEnabled;
		private final MapView view;

		GoogleMap(MapView view) {
			this.view = view;
		}

		void changed() {
			view.invalidate();
		}
	}

	public static class Marker {
		public LatLng position;
		public String title;
		public Bitmap icon;
		public boolean visible = true;
		final GoogleMap map;

		Marker(GoogleMap map) {
			this.map = map;
		}
	}

	public static class Polyline {
		public final ArrayList<LatLng> points = new ArrayList<>();
		public int color = Color.BLACK;
		public float width = 10;
		public boolean visible = true;
		final GoogleMap map;

		Polyline(GoogleMap map) {
			this.map = map;
		}
	}

	public static class UiSettings {
		public boolean compassEnabled = true;
		public boolean myLocationButtonEnabled = true;
	}

	public static class CameraPosition {
		public final LatLng target;
		public final float zoom;
		public final float bearing;
		public final float tilt;

		public CameraPosition(LatLng target, float zoom, float bearing, float tilt) {
			this.target = target;
			this.zoom = zoom;
			this.bearing = bearing;
			this.tilt = tilt;
		}

		@Override
		public String toString() {
			return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
		}
	}

	// ---- the wrappers the app uses ----

	public static class GoogleMapWrapper extends AbsObjectWrapper<GoogleMap> {

		public int getMapType() {
			return getObject().mapType;
		}

		public void setMapType(int mapType) {
			// Only stored, and the drawing ignores it, whereas Google Maps switches its tiles to
			// the new type.
			getObject().mapType = mapType;
			getObject().changed();
		}

		public boolean getMyLocationEnabled() {
			return getObject().myLocationEnabled;
		}

		public void setMyLocationEnabled(boolean enabled) {
			// Only stores the flag: unlike Google Maps, no location is requested and no location
			// dot or button is drawn.
			getObject().myLocationEnabled = enabled;
		}

		public UiSettingsWrapper GetUiSettings() {
			return AbsObjectWrapper.ConvertToWrapper(new UiSettingsWrapper(), getObject().uiSettings);
		}

		/** A new visible polyline with no points. */
		public PolylineWrapper AddPolyline() {
			Polyline p = new Polyline(getObject());
			getObject().polylines.add(p);
			getObject().changed();
			return AbsObjectWrapper.ConvertToWrapper(new PolylineWrapper(), p);
		}

		public MarkerWrapper AddMarker3(double lat, double lng, String title, Bitmap icon) {
			Marker m = new Marker(getObject());
			m.position = new LatLng(lat, lng);
			m.title = title;
			m.icon = icon;
			getObject().markers.add(m);
			getObject().changed();
			return AbsObjectWrapper.ConvertToWrapper(new MarkerWrapper(), m);
		}

		/** Moves the camera at once (there is nothing to animate). */
		public void AnimateCamera(CameraPosition camera) {
			MoveCamera(camera);
		}

		public void MoveCamera(CameraPosition camera) {
			getObject().camera = camera;
			getObject().changed();
		}

		/** The last camera position given; uninitialized when the camera was never moved. */
		public CameraPositionWrapper getCameraPosition() {
			// Google Maps always reports a camera position, while this stub has none until
			// MoveCamera is called.
			return AbsObjectWrapper.ConvertToWrapper(new CameraPositionWrapper(), getObject().camera);
		}
	}

	public static class UiSettingsWrapper extends AbsObjectWrapper<UiSettings> {

		public void setCompassEnabled(boolean enabled) {
			getObject().compassEnabled = enabled;
		}

		public void setMyLocationButtonEnabled(boolean enabled) {
			getObject().myLocationButtonEnabled = enabled;
		}
	}

	public static class MarkerWrapper extends AbsObjectWrapper<Marker> {

		/** Takes the marker off its map. */
		public void Remove() {
			getObject().map.markers.remove(getObject());
			getObject().map.changed();
		}

		public LatLngWrapper getPosition() {
			return AbsObjectWrapper.ConvertToWrapper(new LatLngWrapper(), getObject().position);
		}

		public void setPosition(LatLng position) {
			getObject().position = position;
			getObject().map.changed();
		}

		public String getTitle() {
			return getObject().title;
		}

		public void setTitle(String title) {
			// Titles are kept but never drawn, while Google Maps shows them in an info window when
			// the marker is tapped.
			getObject().title = title;
		}

		public boolean getVisible() {
			return getObject().visible;
		}

		public void setVisible(boolean visible) {
			getObject().visible = visible;
			getObject().map.changed();
		}
	}

	public static class PolylineWrapper extends AbsObjectWrapper<Polyline> {

		/** A new B4A list of the points (LatLng). */
		public anywheresoftware.b4a.objects.collections.List getPoints() {
			anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
			l.Initialize();
			l.getObject().addAll(getObject().points);
			return l;
		}

		/** Copies the points: a B4A list of LatLng. */
		public void setPoints(anywheresoftware.b4a.objects.collections.List points) {
			getObject().points.clear();
			for (Object o : points.getObject()) {
				getObject().points.add((LatLng) o);
			}
			getObject().map.changed();
		}

		public int getColor() {
			return getObject().color;
		}

		public void setColor(int color) {
			getObject().color = color;
			getObject().map.changed();
		}

		public float getWidth() {
			return getObject().width;
		}

		public void setWidth(float width) {
			getObject().width = width;
			getObject().map.changed();
		}

		/** Spelt as the library spells it. */
		public boolean getVisibile() {
			return getObject().visible;
		}

		public void setVisible(boolean visible) {
			getObject().visible = visible;
			getObject().map.changed();
		}
	}

	public static class LatLngWrapper extends AbsObjectWrapper<LatLng> {

		public void Initialize(double latitude, double longitude) {
			setObject(new LatLng(latitude, longitude));
		}

		public double getLatitude() {
			return getObject().latitude;
		}

		public double getLongitude() {
			return getObject().longitude;
		}
	}

	public static class CameraPositionWrapper extends AbsObjectWrapper<CameraPosition> {

		public void Initialize2(double lat, double lng, float zoom, float bearing, float tilt) {
			setObject(new CameraPosition(new LatLng(lat, lng), zoom, bearing, tilt));
		}

		public LatLngWrapper getTarget() {
			return AbsObjectWrapper.ConvertToWrapper(new LatLngWrapper(), getObject().target);
		}

		public float getZoom() {
			return getObject().zoom;
		}

		public float getBearing() {
			return getObject().bearing;
		}

		public float getTilt() {
			return getObject().tilt;
		}
	}
}
