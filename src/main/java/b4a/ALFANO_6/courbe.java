/*
 * Holds the curve buffers shared by the analysis screens: arrays of 20 slots indexed like
 * choixsession._list_des_sessions_for_analyse, and five channel settings whose channel[k] gives
 * session k's channel number. _process_globals creates the arrays and the channel and layout
 * objects. The time, distance and partial-lap slots stay null until
 * choixsession._chargement_des_sessions creates one for each loaded session.
 */
package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

// The curve module: the channel settings type and the curve buffers that the analysis screens read, filled when
// choixsession loads the sessions (slot k = session k of choixsession._list_des_sessions_for_analyse).
public class courbe
{
private static courbe mostCurrent = new courbe();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static class _canal_ {
public boolean IsInitialized;
public String intitule_canal = "";
public String intitule_libelle_edite_par_client = "";
public boolean inverse;
public int position_min;
public int position_max;
public int[] color = new int[20];
public int filtre;
public int[] channel = new int[20];
public _echantillon_graphe_[] session = new _echantillon_graphe_[20];
public void Initialize() {
IsInitialized = true;
intitule_canal = "";
intitule_libelle_edite_par_client = "";
inverse = false;
position_min = 0;
position_max = 0;
color = new int[20];
filtre = 0;
channel = new int[20];
session = new _echantillon_graphe_[20];
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public static class _echantillon_graphe_ {
public boolean IsInitialized;
public float ValueMax;
public float ValueMin;
public float[] echantillon_graphe;
public void Initialize() {
IsInitialized = true;
ValueMax = 0f;
ValueMin = 0f;
// Sized from calcul_session_et_graphe._taille_max_echantillon when Initialize runs, so a later
// change to that value affects only buffers created afterwards.
echantillon_graphe = new float[calcul_session_et_graphe._taille_max_echantillon];
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public static class _partiel_lap_ {
public boolean IsInitialized;
public float[] numero_partiel;
public void Initialize() {
IsInitialized = true;
numero_partiel = new float[20];
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public static class _graphinternalcourbe {
public boolean IsInitialized;
public int originX;
public int originY;
public int gw;
public int gh;
public void Initialize() {
IsInitialized = true;
originX = 0;
originY = 0;
gw = 0;
gh = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public static _echantillon_graphe_[] _canal_time = null;
public static _echantillon_graphe_[] _canal_distance = null;
/**
 * These two arrays are allocated here, but choixsession's loader does not fill their slots.
 */
public static _echantillon_graphe_[] _canal_delta_en_temps = null;
public static _echantillon_graphe_[] _canal_delta_en_metre = null;
public static _canal_[] _canal_channel = null;
public static _partiel_lap_[] _canal_partiel_lap = null;
public static int[] _decalage = null;
public static int _echantillon_en_cours = 0;
/**
 * Until a load replaces it with session 0, this is a record whose Initialize has not run, so its
 * lists are null.
 */
public static choixsession._session_ _sessionreference = null;
public static List _titre_sensor_complet = null;
public static disposition_graphique._disposition_[] _disposition = null;
public Common __c = null;

public static String  _process_globals() throws Exception{
_canal_time = new _echantillon_graphe_[20];
_canal_distance = new _echantillon_graphe_[20];
_canal_delta_en_temps = new _echantillon_graphe_[20];
_canal_delta_en_metre = new _echantillon_graphe_[20];
_canal_partiel_lap = new _partiel_lap_[20];
// Five channel settings, the count that choixsession's channel loop from 0 to 4 relies on.
_canal_channel = new _canal_[5];
for (int i = 0; i < _canal_channel.length; i++) {
_canal_channel[i] = new _canal_();
_canal_channel[i].Initialize();
}
_decalage = new int[20];
_echantillon_en_cours = 0;
_sessionreference = new choixsession._session_();
_titre_sensor_complet = new List();
_titre_sensor_complet.Initialize();
_disposition = new disposition_graphique._disposition_[5];
for (int i = 0; i < _disposition.length; i++) {
_disposition[i] = new disposition_graphique._disposition_();
}
return "";
}
}
