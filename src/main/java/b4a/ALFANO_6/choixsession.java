/*
 * Reads the header row of each chosen session folder into a _session_ record, has
 * calcul_session_et_graphe add its laps and corrections, and keeps the records in
 * _list_des_sessions_for_analyse in folder order. The first record then becomes _session_commune
 * and courbe._sessionreference. Courbe's five channels and per-session buffers are filled using
 * the same index k as the list. _process_globals must run first, since the loader uses _rp and the
 * list it creates. Endurance sessions are kept in the list but get no lap processing and only
 * empty buffers.
 */
package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

// Choice and loading of the sessions to analyse: the session and lap types, the loaded sessions and the one the
// screens work on.
public class choixsession
{
private static choixsession mostCurrent = new choixsession();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * One loaded session, with its text fields taken from the CSV header row. Initialize resets only
 * the fields it names. The canal* numbers other than canal_correction_vitesse, orientation,
 * max_rpm_en_max_speed and gear_en_max_speed are 0 on a new record but keep their old values if a
 * record is initialized again.
 */
public static class _session_ {
public boolean IsInitialized;
public String namefolder;
public String namefile;
public String date;
public String heure_minute;
public String heure;
public String minute;
public String seconde;
public int nbre_de_lap;
public String serial_number;
public String track;
public String pilote;
public String classeur;
public String championnat;
public String type_course;
public String type_alfano;
public String sampling_period;
public int nombre_de_champs;
public String string_time_best_lap;
public String time_best_lap;
public String tps_theorique;
public long datelong;
public int ligne_trie;
public boolean selectionner;
public boolean filtree;
public boolean endurance;
public int couleur;
public List liste_des_tours_totals;
/**
 * A 1-based position in liste_des_tours_totals: the loader reads Get(lap_en_cours-1), so it must
 * be at least 1 for every non-endurance session.
 */
public int lap_en_cours;
public List titre_sensor;
public String drift;
public String Meteo;
public int canalRPM;
public int canalSpeedGPS;
public int canalT1;
public int canalT2;
public int canalT3;
public int canalT4;
public int canalGforceX;
public int canalGear;
public int canal_speed1;
public int canal_speed2;
public int canalspeed3;
public int canalspeed4;
public int canaltransmission;
public int canalMoveVolant;
public int canalMoveGas;
public int canalMoveBrake;
public int canalAlfanoXRPM_20Hz;
public int canalRPM_50Hz;
public int canalAlfanoX_20Hz;
public int canalAnalog5V;
public int canalLambda;
public int orientation;
public int canallatitude;
public int canallongitude;
public int canalCompare1;
public int canalCompare2;
public int canal_correction_vitesse;
public float valeur_speed_correction;
public int max_rpm_en_max_speed;
public int gear_en_max_speed;
public CanvasWrapper.BitmapWrapper image_vehicule;
public CanvasWrapper.BitmapWrapper volant;
public void Initialize() {
IsInitialized = true;
namefolder = "";
namefile = "";
date = "";
heure_minute = "";
heure = "";
minute = "";
seconde = "";
nbre_de_lap = 0;
serial_number = "";
track = "";
pilote = "";
classeur = "";
championnat = "";
type_course = "";
type_alfano = "";
sampling_period = "";
nombre_de_champs = 0;
string_time_best_lap = "";
time_best_lap = "";
tps_theorique = "";
datelong = 0L;
ligne_trie = 0;
selectionner = false;
filtree = false;
endurance = false;
couleur = 0;
liste_des_tours_totals = new List();
liste_des_tours_totals.Initialize();
lap_en_cours = 0;
titre_sensor = new List();
titre_sensor.Initialize();
drift = "";
Meteo = "";
canal_correction_vitesse = 0;
valeur_speed_correction = 0f;
image_vehicule = new CanvasWrapper.BitmapWrapper();
volant = new CanvasWrapper.BitmapWrapper();
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public static class _lap_ {
public boolean IsInitialized;
public List echantillon_du_tour_time;
public List echantillon_du_tour_graphe;
public List echantillon_du_tour_distance;
public int temps_du_tour;
public int temps_virtuel_du_tour;
public int numero_du_tour;
public List temps_partiel;
public String namelap;
public int Lap_order;
public int ecart;
public float distance_relle_du_tour;
public void Initialize() {
IsInitialized = true;
echantillon_du_tour_time = new List();
echantillon_du_tour_time.Initialize();
echantillon_du_tour_graphe = new List();
echantillon_du_tour_graphe.Initialize();
echantillon_du_tour_distance = new List();
echantillon_du_tour_distance.Initialize();
temps_du_tour = 0;
temps_virtuel_du_tour = 0;
numero_du_tour = 0;
temps_partiel = new List();
temps_partiel.Initialize();
namelap = "";
Lap_order = 0;
ecart = 0;
distance_relle_du_tour = 0f;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public static _session_ _session_commune = null;
public static List _list_des_sessions_for_analyse = null;
/**
 * Set at load from the reference session as sampling_period / 10, truncated by the int cast and at
 * least 1: "50" gives 5, "25" gives 2, "5" gives 1.
 */
public static int _transformation_echelle_10_20_50hz = 0;
public static RuntimePermissions _rp = null;
public Common __c = null;

public static String  _process_globals() throws Exception{
_session_commune = new _session_();
_list_des_sessions_for_analyse = new List();
_list_des_sessions_for_analyse.Initialize();
_transformation_echelle_10_20_50hz = 1;
_rp = new RuntimePermissions();
return "";
}
// Loads the chosen session folders (ALFANO6_LAP_SN...): row 0 of each session file, its laps and their corrections,
// then the five curve channels and the distance buffers of courbe; session 0 is the reference. The laps are kept in lap order, so that
// lap_en_cours (the best lap's number) is also its position.
public static String  _chargement_des_sessions(BA ba,List _dossiers) throws Exception{
int _k = 0;
_session_ _session = null;
_lap_ _lap = null;
String[] _row = null;
// Both lists start empty again, so loading a second set replaces the first instead of adding to
// it.
_list_des_sessions_for_analyse.Initialize();
courbe._titre_sensor_complet.Initialize();
for (_k = 0; _k <= _dossiers.getSize()-1; _k++) {
_session = new _session_();
_session.Initialize();
_session.namefolder = BA.ObjectToString(_dossiers.Get(_k));
// A folder named ALFANO6_LAP_X gives the file X.csv inside that folder.
_session.namefile = _session.namefolder.replace("ALFANO6_LAP_","")+".csv";
// Only row 0 of the comma-separated file is read; it must hold at least 21 columns, since column
// 20 is read below.
_row = (String[])(StringUtils.LoadCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_session.namefile,BA.ObjectToChar(",")).Get(0));
_session.date = _row[0];
_session.heure_minute = _row[1];
// A heure_minute of "14:05" gives heure "14" and minute "05"; a value without a colon makes the
// index 1 read fail. Seconds are not in the row and are set to "0".
_session.heure = _row[1].split(":")[0];
_session.minute = _row[1].split(":")[1];
_session.seconde = BA.NumberToString(0);
// "12" and "12.0" both give 12; non-numeric text throws and stops the whole load.
_session.nbre_de_lap = (int)(Double.parseDouble(_row[2]));
_session.serial_number = _row[3];
_session.track = _row[4].toUpperCase();
_session.pilote = _row[5].toUpperCase();
// Columns 6, 8 and 10 are joined with ' and '': "1", "02" and "345" give 1'02''345.
_session.string_time_best_lap = _row[6]+"'"+_row[8]+"''"+_row[10];
_session.type_alfano = _row[11];
_session.nombre_de_champs = (int)(Double.parseDouble(_row[13]));
_session.classeur = _row[17].toUpperCase();
_session.sampling_period = _row[18];
_session.championnat = _row[19].toUpperCase();
_session.type_course = _row[20].toUpperCase();
_session.endurance = Common.File.Exists(_rp.GetSafeDirDefaultExternal(_session.namefolder),"mode_endurance.csv");
// Session k takes the k-th configured colour, so the number of folders must not exceed the length
// of couleur_session, nor the 20 slots of the courbe arrays filled below.
_session.couleur = main._configuration.couleur_session[_k];
// Nothing in this method adds laps or sets lap_en_cours, so the sort and the Get below rely on
// these calls having filled them.
calcul_session_et_graphe._recuperation_information_supplementaire_session(ba,_session);
calcul_session_et_graphe._correction_frequence_ancien_alfano(ba,_session);
// Ascending by numero_du_tour, so laps numbered 1 to N without gaps sit at positions 0 to N-1.
_session.liste_des_tours_totals.SortType("numero_du_tour",Common.True);
if (_session.endurance==Common.False) {
for (int _t = 0; _t <= _session.liste_des_tours_totals.getSize()-1; _t++) {
_lap = (_lap_)(_session.liste_des_tours_totals.Get(_t));
calcul_session_et_graphe._correction_namefilelap(ba,_session,_lap,_t);
calcul_session_et_graphe._correction_echantillon_du_tour(ba,_session,_lap);
if (_session.canallatitude>0) {
calcul_session_et_graphe._correction_latitude_et_longitude(ba,_session,_lap,_k);
}
_lap.echantillon_du_tour_graphe.Initialize();
_lap.echantillon_du_tour_graphe.AddAll(_lap.echantillon_du_tour_time);
}
// The lap at lap_en_cours goes through _correction_namefilelap a second time, after every lap has
// had its first pass in the loop.
_lap = (_lap_)(_session.liste_des_tours_totals.Get(_session.lap_en_cours-1));
calcul_session_et_graphe._correction_namefilelap(ba,_session,_lap,_session.lap_en_cours-1);
for (int _t = 0; _t <= _session.titre_sensor.getSize()-1; _t++) {
// Adds each sensor title not yet present, giving the union over all non-endurance sessions in
// first-seen order with no duplicates.
if (courbe._titre_sensor_complet.IndexOf(_session.titre_sensor.Get(_t))==-1) {
courbe._titre_sensor_complet.Add(_session.titre_sensor.Get(_t));
}
}
}
_list_des_sessions_for_analyse.Add((Object)(_session));
}
// Session 0 is the reference; an empty folder list makes this Get fail.
_session_commune = (_session_)(_list_des_sessions_for_analyse.Get(0));
for (int _c = 0; _c <= 4; _c++) {
courbe._canal_channel[_c].intitule_canal = main._configuration.canal_channel[_c].intitule_canal;
courbe._canal_channel[_c].intitule_libelle_edite_par_client = codedivers._transformation_intitule(ba,courbe._canal_channel[_c].intitule_canal);
for (_k = 0; _k <= _list_des_sessions_for_analyse.getSize()-1; _k++) {
courbe._canal_channel[_c].channel[_k] = calcul_session_et_graphe._detection_du_canal(ba,(_session_)(_list_des_sessions_for_analyse.Get(_k)),courbe._canal_channel[_c].intitule_canal);
}
}
courbe._sessionreference = _session_commune;
_transformation_echelle_10_20_50hz = (int) Common.Max(1,Double.parseDouble(_session_commune.sampling_period)/10);
for (_k = 0; _k <= _list_des_sessions_for_analyse.getSize()-1; _k++) {
_session = (_session_)(_list_des_sessions_for_analyse.Get(_k));
// Buffers are recreated for every loaded session, endurance ones included, before the skip. No
// loaded slot keeps data from an earlier load; slots beyond the new count are left as they were.
courbe._canal_time[_k] = new courbe._echantillon_graphe_();
courbe._canal_time[_k].Initialize();
courbe._canal_distance[_k] = new courbe._echantillon_graphe_();
courbe._canal_distance[_k].Initialize();
courbe._canal_partiel_lap[_k] = new courbe._partiel_lap_();
courbe._canal_partiel_lap[_k].Initialize();
if (_session.endurance) {
continue;
}
_lap = (_lap_)(_session.liste_des_tours_totals.Get(_session.lap_en_cours-1));
// The reference distance comes only from session 0. Because k ascends, it is computed before any
// other session's speed correction and distance conversion.
if (_k==0) {
calcul_session_et_graphe._calcul_distance_de_reference_du_tour(ba,_session,_lap);
}
calcul_session_et_graphe._correction_vitesse(ba,_session,_lap);
if (_session.canal_correction_vitesse!=0) {
calcul_session_et_graphe._conversion_distance_lap(ba,_session,_lap,_k);
}
calcul_session_et_graphe._attribution_vehicule(ba,_session,_lap,_k);
}
return "";
}
}
