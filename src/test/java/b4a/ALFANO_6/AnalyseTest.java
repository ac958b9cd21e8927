/*
 * Robolectric tests of what loading two sessions for analysis leaves in choixsession and courbe.
 * They cover the chosen sessions, each session's best lap, its channel indices and distances, and
 * the padding of a lap whose time samples fall short.
 */
package b4a.ALFANO_6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyseTest extends B4ATest {
	@Test
	public void chosenSessionsAreLoadedWithLapsChannelsAndDistances() throws Exception {
		analyse(0, accmoteur.class);
		assertEquals(2, choixsession._list_des_sessions_for_analyse.getSize());
		choixsession._session_ s = (choixsession._session_) choixsession._list_des_sessions_for_analyse.Get(0);
		assertEquals("ALICE", s.pilote);
		assertEquals("5180", s.time_best_lap);
		// lap_en_cours counts from 1, so the best lap sits at index lap_en_cours - 1.
		choixsession._lap_ best = (choixsession._lap_) s.liste_des_tours_totals.Get(s.lap_en_cours - 1);
		assertEquals(2, best.numero_du_tour);
		assertEquals(1, s.canalRPM);
		assertEquals(2, s.canalSpeedGPS);
		assertEquals(7, s.canallatitude);
		assertTrue(courbe._titre_sensor_complet.IndexOf("Gf. X") >= 0);
		assertTrue(courbe._canal_distance[1].echantillon_graphe[100] > 0);
		assertTrue(best.echantillon_du_tour_distance.getSize() > 100);
	}

	@Test
	public void aLapTwoSamplesShortIsPaddedToItsTime() throws Exception {
		analyse(0, accmoteur.class);
		choixsession._session_ s = (choixsession._session_) choixsession._list_des_sessions_for_analyse.Get(0);
		choixsession._lap_ lap = (choixsession._lap_) s.liste_des_tours_totals.Get(0);
		int size = lap.echantillon_du_tour_time.getSize();
		lap.echantillon_du_tour_time.RemoveAt(size - 1);
		lap.echantillon_du_tour_time.RemoveAt(size - 2);
		// After the last two time samples are removed, the correction must add samples until the
		// list is back to its earlier size; it is called with no BA.
		calcul_session_et_graphe._correction_echantillon_du_tour(null, s, lap);
		assertEquals(size, lap.echantillon_du_tour_time.getSize());
	}
}
