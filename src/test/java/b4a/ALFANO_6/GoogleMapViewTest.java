package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.objects.MapFragmentWrapper;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapViewTest extends B4ATest {
	// Sessions.java: the best lap (2) of ALICE has 519 samples, of BOB 516; sample i of n lies at
	// (45 + 0.001 cos(2 pi i / n), 7 + 0.0015 sin(2 pi i / n)); the player moves one sample every 100 ms.
	@Test
	public void drawsEachTraceAndReplaysTheLapsWithTheMarkers() throws Exception {
		googlemapview g = ready(analyse(7, googlemapview.class));
		MapFragmentWrapper.GoogleMap map = map();
		assertEquals(2, map.polylines.size());
		// Each trace has one point per sample of the lap.
		assertEquals(519, map.polylines.get(0).points.size());
		assertEquals(516, map.polylines.get(1).points.size());
		assertEquals(main._configuration.couleur_session[1], map.polylines.get(1).color);
		assertMarkers(point(0, 519), point(0, 516));
		// The camera opens on sample 1 of the first session's lap, while the markers start on
		// sample 0.
		assertEquals(point(1, 519), map.camera.target);
		assertEquals(17f, map.camera.zoom, 0);

		g._buttonplay.getObject().performClick(); // play: 5 ticks
		// 5 ticks of 100 ms, with 30 ms to spare so the fifth tick is not missed.
		advance(530);
		assertMarkers(point(5, 519), point(5, 516));
		assertEquals(5, g._seekbar1.getObject().getProgress());
		// 5 samples at 100 ms each give 0.50 s.
		assertEquals(" 0'00''50", cell(0, 6)); // elapsed time, in each session's row under the map
		assertEquals(" 0'00''50", cell(1, 6));
		assertEquals(" 0'51''80", cell(0, 0)); // the lap's time
		assertEquals(" 0'51''50", cell(1, 0));
		assertEquals(point(1, 519), map.camera.target); // centring off: the camera stays
		g._checkboxcentrage.getObject().performClick(); // centring on: it follows ALICE, closer
		advance(100);
		assertEquals(point(6, 519), map.camera.target);
		assertEquals(18f, map.camera.zoom, 0);
		g._buttonplay.getObject().performClick(); // pause
		advance(1000);
		assertMarkers(point(6, 519), point(6, 516));

		g._buttonligne.getObject().performClick(); // traces off, then on again
		assertFalse(map.polylines.get(0).visible || map.polylines.get(1).visible);
		g._buttonligne.getObject().performClick();
		assertTrue(map.polylines.get(0).visible && map.polylines.get(1).visible);
	}

	@Test
	public void aSeekPastTheEndOfALapLeavesItsMarkerOnItsLastPointWithTheWholeLapTime() throws Exception {
		googlemapview g = ready(analyse(7, googlemapview.class));
		SeekBar bar = g._seekbar1.getObject(); // the user taps the bar near 517
		// This is the x of progress 517 on the track inside the padding. Touch rounding can land
		// one step either way.
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 517f / bar.getMax();
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
		idle();
		int v = bar.getProgress();
		assertTrue("seek to " + v, v >= 516 && v <= 518); // within ALICE's lap, past BOB's
		// BOB's 516 samples end at index 515, so his marker stays there past the end.
		assertMarkers(point(v, 519), point(515, 516));
		// One sample is a tenth of a second. For example, v = 517 gives " 0'51''70".
		assertEquals(String.format(" 0'%02d''%02d", v / 10, v % 10 * 10), cell(0, 6));
		assertEquals(" 0'51''50", cell(1, 6)); // BOB's whole lap
	}

	@Test
	public void aFirstSessionWithoutGpsLeavesTheMapToTheOthers() throws Exception {
		main m = start(main.class, null);
		File root = m.getExternalFilesDir(null);
		File alice = new File(root, Sessions.write(root, "SN1001", "ALICE", "10", new int[]{52340, 51800, 53100}, 0));
		Sessions.write(root, "SN1002", "BOB", "11", new int[]{52000, 51500, 52900}, 500);
		for (File lap : alice.listFiles((d, n) -> n.startsWith("LAP_"))) { // ALICE's laps lose Lat. and Lon.
			Files.write(lap.toPath(), Files.readAllLines(lap.toPath()).stream()
					.map(l -> l.replaceAll("^((?:[^,]*,){7})[^,]*,[^,]*,", "$1")).collect(Collectors.toList()));
		}
		answerNextDialog(d -> { // both sessions, then Google Maps
			shadowOf(d).clickOnItem(0);
			shadowOf(d).clickOnItem(1);
			d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); });
		m._buttonanalyse.getObject().performClick();
		idle();
		chooseItem(7);
		googlemapview g = ready(startNext(m, googlemapview.class));
		MapFragmentWrapper.GoogleMap map = map();
		assertEquals(1, map.polylines.size()); // BOB's trace, BOB's marker, the camera on BOB's lap
		assertEquals(516, map.polylines.get(0).points.size());
		assertEquals(point(1, 516), map.camera.target);
		g._buttonplay.getObject().performClick();
		// 3 ticks, with 50 ms to spare.
		advance(350);
		assertMarkers(point(3, 516));
	}

	/** Dismisses the screen's notice and waits until the map is ready and the buttons are shown. */
	private static googlemapview ready(googlemapview screen) {
		answerNextDialog(d -> d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick());
		advance(600);
		assertTrue(screen._buttonplay.getObject().isShown());
		return screen;
	}

	private static MapFragmentWrapper.GoogleMap map() {
		return ((MapFragmentWrapper.MapView) googlemapview.mostCurrent._mapfragment1.getObject()).map;
	}

	private static LatLng point(int i, int n) {
		double phase = 2 * Math.PI * i / n;
		// Truncating to millionths of a degree before dividing gives the exact LatLng the markers
		// hold. For example, i = 0 gives (45.001, 7.0).
		return new LatLng((45000000 + (int) (1000 * Math.cos(phase))) / 1e6, (7000000 + (int) (1500 * Math.sin(phase))) / 1e6);
	}

	private static void assertMarkers(LatLng... positions) {
		assertEquals(java.util.Arrays.asList(positions),
				map().markers.stream().map(mk -> mk.position).collect(Collectors.toList()));
	}

	/** The text of column {@code col} of session {@code s}'s row under the map (ALICE's is the reference row). */
	private static String cell(int s, int col) {
		ViewGroup row = (s == 0 ? googlemapview.mostCurrent._panelentetedatareference
				: googlemapview.mostCurrent._paneldata).getObject();
		// ALICE's row is the reference panel. Every other session has 8 cells in _paneldata, so
		// session s starts at child 8 * (s - 1).
		return ((TextView) row.getChildAt(col + 8 * Math.max(0, s - 1))).getText().toString();
	}

	private static void advance(int ms) {
		// This runs every main-looper task and timer that falls due within ms.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
	}
}
