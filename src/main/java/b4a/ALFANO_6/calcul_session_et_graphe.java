/*
 * Prepares logged lap data for graphing. It loads a session's lap CSV files into lap objects and
 * repairs their samples: sampling period, row count, position jumps, start-line position, gear
 * spikes, RPM drops and header names. It then converts each lap from time-indexed rows to one row
 * per metre, resamples graph rows to a higher rate, and fills the shared curve arrays with
 * unit-converted channel values. All routines are static and share state through the static fields
 * below and through other modules reached via mostCurrent, chiefly the session's channel column
 * indexes, the chosen speed column and the reference lap distance. Order matters: channel columns
 * must be detected before any routine indexes a row by them, the reference distance must be
 * computed before the speed correction and the distance conversion, and _recuperation_canal sets
 * the current sample index that _recuperation_echantillon reads for Delta.
 */
package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;

import com.rootsoft.imageprocessing.RSImageEffects;

public class calcul_session_et_graphe {
/**
 * Single shared instance; the static routines reach other modules' state only through its instance
 * fields, such as _choixsession's resampling factor and _courbe's curve arrays.
 */
private static calcul_session_et_graphe mostCurrent = new calcul_session_et_graphe();
public Common __c = null;
/**
 * StringUtils used for every CSV load and save in the session folder; it is created in
 * _process_globals, so that must run before any routine here touches a file.
 */
public static StringUtils _su = null;
/**
 * Reference lap length in metres. It is written by _calcul_distance_de_reference_du_tour, which
 * stores 0 when no speed column is usable. It is read by _correction_vitesse and, outside
 * professional mode, by _conversion_distance_lap to pad the distance curve.
 */
public static float _distance_de_reference_du_tour = 0f;
/**
 * Set when the RPM drop correction replaces at least one RPM sample; in this module it is only
 * cleared by _process_globals.
 */
public static boolean _msg_rotax = false;
/**
 * Upper bound, set to 91000 in _process_globals, up to which _conversion_distance_lap pads the
 * time and distance curve arrays; those arrays must hold at least this many entries less one.
 */
public static int _taille_max_echantillon = 0;
/**
 * Supplies the per-session external folder, through GetSafeDirDefaultExternal, that holds every
 * CSV read or written here.
 */
public static RuntimePermissions _rp = null;
/**
 * Text label of the speed source picked by _correction_namefilelap or
 * _selection_canal_speed_mode_pro; "choix a faire" marks professional mode with no source
 * configured yet.
 */
public static String _speed_pro = "";
/**
 * Column indexes of the "Speed rear" and "Speed front" headers found by
 * _detection_canaux_de_la_session, 0 when absent; they are statics so _correction_namefilelap can
 * test them right after detection.
 */
public static int _canalspeedaimant = 0;
public static int _canalspeedfront = 0;
/**
 * Other modules of the program; routines here read them through mostCurrent rather than receiving
 * them as parameters.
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

/**
 * Always throws: the module has no object form and is used only through its static routines.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}

/**
 * Raises the graph rows of one lap from one row per sample to k rows, where k is _choixsession's
 * _transformation_echelle_10_20_50hz. It inserts k-1 rows before each original row from index 2
 * on, then stretches the time and distance curves of curve slot _canal by the same factor. With k
 * below 2 nothing changes. The filler depends on k: plain linear interpolation, or, for k of 2, 5
 * and 10, values taken from the high-rate RPM, speed and position columns stored alongside each
 * sample.
 */
public static String _adaptation_20_50hz(BA ba,choixsession._session_ _session,choixsession._lap_ _lap,int _canal) throws Exception{
String[] _echantillon_precedent = null;
String[] _echantillon = null;
String[] _ajout_adaptation = null;
int _b_final = 0;
int _b_start = 0;
int _i_step = 0;
int _b_test = 0;
double _time_seuil = 0;
int _adaptation = 0;
int _colone = 0;
double _valeur = 0;
double _difference = 0;
int _latitude = 0;
int _longitude = 0;
int _i = 0;
int _pas = 0;
float _pas_distance = 0f;
if (mostCurrent._choixsession._transformation_echelle_10_20_50hz>=2) { 
// _b_final bounds the walk over the growing list: the original row count scaled by k, since every
// visited row gains k-1 neighbours during the walk.
_b_final = (int) (_lap.echantillon_du_tour_graphe.getSize()-2);
_b_final = (int) (_b_final*mostCurrent._choixsession._transformation_echelle_10_20_50hz);
_b_final = (int) (_b_final-1);
// Row 1 is not expanded: it has no earlier sample to interpolate from, and row 0 is the header.
_b_start = (int) (2);
// Stepping by k lands on each next original row, because inserting k-1 rows at _b_test pushes the
// current row to _b_test+k-1. With k=2 and originals at 2, 3 and 4, the first pass inserts at 2,
// the old row 2 moves to 3, and the next visit at 4 is the old row 3.
_i_step = mostCurrent._choixsession._transformation_echelle_10_20_50hz;
_time_seuil = 0;
{
final int step93 = _i_step;
final int limit93 = _b_final;
for (_b_test = _b_start; (step93 > 0 && _b_test <= limit93) || (step93 < 0 && _b_test >= limit93) ; _b_test = ((int)(0 + _b_test + step93))) {
// _time_seuil accumulates elapsed lap time in the units of temps_du_tour, 10 per original sample,
// advanced by 10/k here and again after each insert; once it reaches the lap time, filling stops
// for the rest of the current row.
_time_seuil = _time_seuil+(10/(double)mostCurrent._choixsession._transformation_echelle_10_20_50hz);
_echantillon = (String[])(_lap.echantillon_du_tour_graphe.Get(_b_test));
if (_b_test>=_b_start) { 
// Fetched before any insert for this row, so it is the last row of the already expanded stretch,
// the one just earlier in time than the current sample.
_echantillon_precedent = (String[])(_lap.echantillon_du_tour_graphe.Get((int) (_b_test-1)));
 }else {
_echantillon_precedent = _echantillon;
 };
if (_session.canalRPM_50Hz>0) { 
// The current row's RPM takes the value of the "RPM 5 50Hz" column; the filler rows built below
// take their RPM from the other high-rate columns.
_echantillon[_session.canalRPM] = _echantillon[_session.canalRPM_50Hz];
_lap.echantillon_du_tour_graphe.Set(_b_test,(Object)(_echantillon));
 };
{
final int step108 = 1;
final int limit108 = (int) (mostCurrent._choixsession._transformation_echelle_10_20_50hz-1);
// Each pass builds one filler row. All fillers are inserted at the same index, so a later pass
// lands in front of earlier ones. Because the filler of pass a sits a/k of the way from the
// current row back to the previous one, the k-1 fillers end up in time order between the two
// originals.
for (_adaptation = 1; (step108 > 0 && _adaptation <= limit108) || (step108 < 0 && _adaptation >= limit108) ; _adaptation = _adaptation + step108 ) {
// 20/10, 50/10 and 100/10 are integer constants, so the three branches test k==2, k==5 and k==10.
if (mostCurrent._choixsession._transformation_echelle_10_20_50hz==20/10) { 
_ajout_adaptation = new String[_echantillon.length];
java.util.Arrays.fill(_ajout_adaptation,"");
{
final int step111 = 1;
final int limit111 = (int) (_echantillon.length-1);
for (_colone = 0; (step111 > 0 && _colone <= limit111) || (step111 < 0 && _colone >= limit111) ; _colone = _colone + step111 ) {
// High-rate source columns and the RPM and speed columns are copied unchanged; when a "Speed rear
// 20Hz" column exists, RPM, speed and position are replaced below with its group's values.
if (_colone==_session.canalRPM || _colone==_session.canalAlfanoX_20Hz || _colone==_session.canalAlfanoX_20Hz+1 || _colone==_session.canalAlfanoX_20Hz+2 || _colone==_session.canalAlfanoX_20Hz+3 || _colone==_session.canal_speed1 || _colone==_session.canalSpeedGPS || _colone==_session.canalRPM_50Hz || _colone==_session.canalRPM_50Hz+1 || _colone==_session.canalRPM_50Hz+2 || _colone==_session.canalRPM_50Hz+3 || _colone==_session.canalRPM_50Hz+4) { 
_ajout_adaptation[_colone] = _echantillon[_colone];
 }else {
// Column 0 holds the sector number, as _recuperation_canal and _creation_lap_theorique read it, so
// it is copied and never interpolated.
if (_colone==0) { 
_ajout_adaptation[_colone] = _echantillon[_colone];
 }else {
// Linear step from the current value toward the previous one. With current 100, previous 80, k=2
// and a=1: 100 + (80-100)*1/2 = 90.
_valeur = (double) (Double.parseDouble(_echantillon[_colone]));
_difference = (double) ((Double.parseDouble(_echantillon_precedent[_colone])-Double.parseDouble(_echantillon[_colone]))*_adaptation);
_ajout_adaptation[_colone] = BA.NumberToString(_valeur+_difference/(double)mostCurrent._choixsession._transformation_echelle_10_20_50hz);
 };
 };
 }
};
// The "Speed rear 20Hz" column and the three after it describe the intermediate sample: rear
// speed, GPS speed, then latitude and longitude offsets; RPM comes from the "RPM 1 50Hz" column.
if (_session.canalAlfanoX_20Hz>0) { 
_ajout_adaptation[_session.canalRPM] = _echantillon[_session.canalAlfanoXRPM_20Hz];
_ajout_adaptation[_session.canal_speed1] = _echantillon[_session.canalAlfanoX_20Hz];
_ajout_adaptation[_session.canalSpeedGPS] = _echantillon[_session.canalAlfanoX_20Hz+1];
_latitude = (int) (Double.parseDouble(_echantillon[_session.canalAlfanoX_20Hz+2]));
// values above 32768 are negative 16-bit deltas
if (_latitude>32768) { 
_latitude = (int) (_latitude-65536);
 };
// The filler's latitude is the current latitude plus the signed offset; a raw offset of 65530
// decodes to -6, so the filler lies 6 units below the current latitude.
_ajout_adaptation[_session.canallatitude] = BA.NumberToString(Double.parseDouble(_echantillon[_session.canallatitude])+_latitude);
_longitude = (int) (Double.parseDouble(_echantillon[_session.canalAlfanoX_20Hz+3]));
if (_longitude>32768) { 
_longitude = (int) (_longitude-65536);
 };
_ajout_adaptation[_session.canallongitude] = BA.NumberToString(Double.parseDouble(_echantillon[_session.canallongitude])+_longitude);
 };
_lap.echantillon_du_tour_graphe.InsertAt(_b_test,(Object)(_ajout_adaptation));
 }else if(mostCurrent._choixsession._transformation_echelle_10_20_50hz==50/10) { 
_ajout_adaptation = new String[_echantillon.length];
java.util.Arrays.fill(_ajout_adaptation,"");
{
final int step138 = 1;
final int limit138 = (int) (_echantillon.length-1);
for (_colone = 0; (step138 > 0 && _colone <= limit138) || (step138 < 0 && _colone >= limit138) ; _colone = _colone + step138 ) {
// At k=5 only the RPM columns are exempt from interpolation; speed and position columns are
// interpolated linearly.
if (_colone==_session.canalRPM || _colone==_session.canalRPM_50Hz || _colone==_session.canalRPM_50Hz+1 || _colone==_session.canalRPM_50Hz+2 || _colone==_session.canalRPM_50Hz+3 || _colone==_session.canalRPM_50Hz+4) { 
_ajout_adaptation[_colone] = _echantillon[_colone];
 }else {
if (_colone==0) { 
_ajout_adaptation[_colone] = _echantillon[_colone];
 }else {
_valeur = (double) (Double.parseDouble(_echantillon[_colone]));
_difference = (double) ((Double.parseDouble(_echantillon_precedent[_colone])-Double.parseDouble(_echantillon[_colone]))*_adaptation);
_ajout_adaptation[_colone] = BA.NumberToString(_valeur+_difference/(double)mostCurrent._choixsession._transformation_echelle_10_20_50hz);
 };
 };
 }
};
if (_session.canalRPM_50Hz>0) { 
// Pass a takes the column a places before "RPM 5 50Hz", so passes 1 to 4 read the four preceding
// columns. Since pass 4 ends up earliest, the rows from earliest to current carry the column four
// before that header up to the header's own column.
_ajout_adaptation[_session.canalRPM] = _echantillon[(int) (_session.canalRPM_50Hz-_adaptation)];
 };
_lap.echantillon_du_tour_graphe.InsertAt(_b_test,(Object)(_ajout_adaptation));
 } else if(mostCurrent._choixsession._transformation_echelle_10_20_50hz==100/10 && _session.canalAlfanoX_20Hz>0) { 
_ajout_adaptation = new String[_echantillon.length];
java.util.Arrays.fill(_ajout_adaptation,"");
{
final int step164 = 1;
final int limit164 = (int) (_echantillon.length-1);
for (_colone = 0; (step164 > 0 && _colone <= limit164) || (step164 < 0 && _colone >= limit164) ; _colone = _colone + step164 ) {
if (_colone==0) { 
_ajout_adaptation[_colone] = _echantillon[_colone];
continue;
 };
if (_colone==_session.canalRPM) { 
// Ten RPM values come from five high-rate columns: even passes copy a column, odd passes take the
// midpoint of two neighbouring columns, and pass 9 bridges to the previous row's "RPM 5 50Hz"
// value. Pass 2 copies the column one before that header, pass 8 the column four before.
if (_adaptation==1) { 
_ajout_adaptation[_session.canalRPM] = BA.NumberToString(Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-1)])+(Double.parseDouble(_echantillon[_session.canalRPM_50Hz])-Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-1)]))/2);
 }else if(_adaptation==2) { 
_ajout_adaptation[_session.canalRPM] = _echantillon[(int) (_session.canalRPM_50Hz-1)];
 }else if(_adaptation==3) { 
_ajout_adaptation[_session.canalRPM] = BA.NumberToString(Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-2)])+(Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-1)])-Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-2)]))/2);
 }else if(_adaptation==4) { 
_ajout_adaptation[_session.canalRPM] = _echantillon[(int) (_session.canalRPM_50Hz-2)];
 }else if(_adaptation==5) { 
_ajout_adaptation[_session.canalRPM] = BA.NumberToString(Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-3)])+(Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-2)])-Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-3)]))/2);
 }else if(_adaptation==6) { 
_ajout_adaptation[_session.canalRPM] = _echantillon[(int) (_session.canalRPM_50Hz-3)];
 }else if(_adaptation==7) { 
_ajout_adaptation[_session.canalRPM] = BA.NumberToString(Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-4)])+(Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-3)])-Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-4)]))/2);
 }else if(_adaptation==8) { 
_ajout_adaptation[_session.canalRPM] = _echantillon[(int) (_session.canalRPM_50Hz-4)];
 }else if(_adaptation==9) { 
_ajout_adaptation[_session.canalRPM] = BA.NumberToString(Double.parseDouble(_echantillon_precedent[_session.canalRPM_50Hz])+(Double.parseDouble(_echantillon[(int) (_session.canalRPM_50Hz-4)])-Double.parseDouble(_echantillon_precedent[_session.canalRPM_50Hz]))/2);
 };
 }else if(_colone==_session.canalAlfanoX_20Hz+2) { 
// The decoded absolute latitude, previous latitude plus signed offset, is stored in the filler's
// own offset column, so the latitude formulas below can read it back as the mid-point position M.
_latitude = (int) (Double.parseDouble(_echantillon[_session.canalAlfanoX_20Hz+2]));
if (_latitude>32768) { 
_latitude = (int) (_latitude-65536);
 };
_ajout_adaptation[_session.canalAlfanoX_20Hz+2] = BA.NumberToString(Double.parseDouble(_echantillon_precedent[_session.canallatitude])+_latitude);
// Latitude is blended in two halves around M: passes 1-4 go from M toward the current latitude,
// pass 5 is M, passes 6-9 go from the previous latitude toward M. With previous 1000, M 1010 and
// current 1020, pass 1 gives 1010+10*4/5 = 1018, pass 6 gives 1000+10*4/5 = 1008, pass 9 gives
// 1002. In time order the rows read 1002, 1004, 1006, 1008, 1010, 1012, 1014, 1016, 1018, then
// 1020.
if (_adaptation<5) { 
_ajout_adaptation[_session.canallatitude] = BA.NumberToString(Double.parseDouble(_ajout_adaptation[_session.canalAlfanoX_20Hz+2])+(Double.parseDouble(_echantillon[_session.canallatitude])-Double.parseDouble(_ajout_adaptation[_session.canalAlfanoX_20Hz+2]))*(5-_adaptation)/5);
 }else if(_adaptation==5) { 
_ajout_adaptation[_session.canallatitude] = _ajout_adaptation[(int) (_session.canalAlfanoX_20Hz+2)];
 }else {
_ajout_adaptation[_session.canallatitude] = BA.NumberToString(Double.parseDouble(_echantillon_precedent[_session.canallatitude])+(Double.parseDouble(_ajout_adaptation[_session.canalAlfanoX_20Hz+2])-Double.parseDouble(_echantillon_precedent[_session.canallatitude]))*(10-_adaptation)/5);
 };
 }else if(_colone==_session.canalAlfanoX_20Hz+3) { 
_longitude = (int) (Double.parseDouble(_echantillon[_session.canalAlfanoX_20Hz+3]));
if (_longitude>32768) { 
_longitude = (int) (_longitude-65536);
 };
_ajout_adaptation[_session.canalAlfanoX_20Hz+3] = BA.NumberToString(Double.parseDouble(_echantillon_precedent[_session.canallongitude])+_longitude);
// Longitude follows the same two-half blend as latitude, using the offset in the next column of
// the group.
if (_adaptation<5) { 
_ajout_adaptation[_session.canallongitude] = BA.NumberToString(Double.parseDouble(_ajout_adaptation[_session.canalAlfanoX_20Hz+3])+(Double.parseDouble(_echantillon[_session.canallongitude])-Double.parseDouble(_ajout_adaptation[_session.canalAlfanoX_20Hz+3]))*(5-_adaptation)/5);
 }else if(_adaptation==5) { 
_ajout_adaptation[_session.canallongitude] = _ajout_adaptation[(int) (_session.canalAlfanoX_20Hz+3)];
 }else {
_ajout_adaptation[_session.canallongitude] = BA.NumberToString(Double.parseDouble(_echantillon_precedent[_session.canallongitude])+(Double.parseDouble(_ajout_adaptation[_session.canalAlfanoX_20Hz+3])-Double.parseDouble(_echantillon_precedent[_session.canallongitude]))*(10-_adaptation)/5);
 };
 }else if(_colone==_session.canal_speed1) { 
// Rear speed uses the same two-half blend with the "Speed rear 20Hz" value as its mid point; GPS
// speed below does the same with the next column of the group.
if (_adaptation<5) { 
_ajout_adaptation[_session.canal_speed1] = BA.NumberToString(Double.parseDouble(_echantillon[_session.canalAlfanoX_20Hz])+(Double.parseDouble(_echantillon[_session.canal_speed1])-Double.parseDouble(_echantillon[_session.canalAlfanoX_20Hz]))*(5-_adaptation)/5);
 }else if(_adaptation==5) { 
_ajout_adaptation[_session.canal_speed1] = _echantillon[_session.canalAlfanoX_20Hz];
 }else {
_ajout_adaptation[_session.canal_speed1] = BA.NumberToString(Double.parseDouble(_echantillon_precedent[_session.canal_speed1])+(Double.parseDouble(_echantillon[_session.canalAlfanoX_20Hz])-Double.parseDouble(_echantillon_precedent[_session.canal_speed1]))*(10-_adaptation)/5);
 };
 }else if(_colone==_session.canalSpeedGPS) { 
if (_adaptation<5) { 
_ajout_adaptation[_session.canalSpeedGPS] = BA.NumberToString(Double.parseDouble(_echantillon[_session.canalAlfanoX_20Hz+1])+(Double.parseDouble(_echantillon[_session.canalSpeedGPS])-Double.parseDouble(_echantillon[_session.canalAlfanoX_20Hz+1]))*(5-_adaptation)/5);
 }else if(_adaptation==5) { 
_ajout_adaptation[_session.canalSpeedGPS] = _echantillon[(int) (_session.canalAlfanoX_20Hz+1)];
 }else {
_ajout_adaptation[_session.canalSpeedGPS] = BA.NumberToString(Double.parseDouble(_echantillon_precedent[_session.canalSpeedGPS])+(Double.parseDouble(_echantillon[_session.canalAlfanoX_20Hz+1])-Double.parseDouble(_echantillon_precedent[_session.canalSpeedGPS]))*(10-_adaptation)/5);
 };
 }else {
_valeur = (double) (Double.parseDouble(_echantillon[_colone]));
_difference = (double) ((Double.parseDouble(_echantillon_precedent[_colone])-Double.parseDouble(_echantillon[_colone]))*_adaptation);
_ajout_adaptation[_colone] = BA.NumberToString(_valeur+_difference/(double)mostCurrent._choixsession._transformation_echelle_10_20_50hz);
 };
 }
};
_lap.echantillon_du_tour_graphe.InsertAt(_b_test,(Object)(_ajout_adaptation));
 }else {
// Any other k, or k=10 without the 20 Hz group: every column except column 0 is interpolated
// linearly, as in the first branch.
_ajout_adaptation = new String[_echantillon.length];
java.util.Arrays.fill(_ajout_adaptation,"");
{
final int step200 = 1;
final int limit200 = (int) (_echantillon.length-1);
for (_colone = 0; (step200 > 0 && _colone <= limit200) || (step200 < 0 && _colone >= limit200) ; _colone = _colone + step200 ) {
if (_colone==0) { 
_ajout_adaptation[_colone] = _echantillon[_colone];
 }else {
_valeur = (double) (Double.parseDouble(_echantillon[_colone]));
_difference = (double) ((Double.parseDouble(_echantillon_precedent[_colone])-Double.parseDouble(_echantillon[_colone]))*_adaptation);
_ajout_adaptation[_colone] = BA.NumberToString(_valeur+_difference/(double)mostCurrent._choixsession._transformation_echelle_10_20_50hz);
 };
 }
};
_lap.echantillon_du_tour_graphe.InsertAt(_b_test,(Object)(_ajout_adaptation));
 };
_time_seuil = _time_seuil+10/(double)mostCurrent._choixsession._transformation_echelle_10_20_50hz;
// When the accumulated time reaches the lap time, setting _adaptation to k ends the inner loop
// after this insert; the outer walk still goes on to the following rows.
if (_time_seuil<_lap.temps_du_tour) { 
 }else {
Common.LogImpl("633030401","time_seuil : "+BA.NumberToString(_time_seuil)+"   temps_du_tour : "+BA.NumberToString(_lap.temps_du_tour),0);
_adaptation = (int) (mostCurrent._choixsession._transformation_echelle_10_20_50hz);
 };
 }
};
 }
};
{
final int step224 = -1;
final int limit224 = (int) (1);
// Stretches the time curve by k: entry i moves to i*k and the k-1 slots below it are filled. The
// walk runs downward because writes land at indexes i*k-k+1 to i*k, all at or above i, so the
// unread entries below i stay intact; an upward walk would overwrite entries before reading them.
// The bound comes from echantillon_du_tour_distance's size.
for (_i = (int) (_lap.echantillon_du_tour_distance.getSize()-1); (step224 > 0 && _i <= limit224) || (step224 < 0 && _i >= limit224) ; _i = _i + step224 ) {
mostCurrent._courbe._canal_time[_canal].echantillon_graphe[(int) (_i*mostCurrent._choixsession._transformation_echelle_10_20_50hz)] = mostCurrent._courbe._canal_time[_canal].echantillon_graphe[_i];
_pas = (int) ((mostCurrent._courbe._canal_time[_canal].echantillon_graphe[_i]-mostCurrent._courbe._canal_time[_canal].echantillon_graphe[(int) (_i-1)]));
// The last entry fills its k-1 slots with its own value; other entries fill them with the entry
// minus _pas/k, _pas being the integer step from the entry below.
if (_i==_lap.echantillon_du_tour_distance.getSize()-1) { 
{
final int step229 = 1;
final int limit229 = (int) (mostCurrent._choixsession._transformation_echelle_10_20_50hz-1);
for (_adaptation = 1; (step229 > 0 && _adaptation <= limit229) || (step229 < 0 && _adaptation >= limit229) ; _adaptation = _adaptation + step229 ) {
mostCurrent._courbe._canal_time[_canal].echantillon_graphe[(int) (_i*mostCurrent._choixsession._transformation_echelle_10_20_50hz-_adaptation)] = mostCurrent._courbe._canal_time[_canal].echantillon_graphe[_i];
 }
};
 }else {
{
final int step232 = 1;
final int limit232 = (int) (mostCurrent._choixsession._transformation_echelle_10_20_50hz-1);
for (_adaptation = 1; (step232 > 0 && _adaptation <= limit232) || (step232 < 0 && _adaptation >= limit232) ; _adaptation = _adaptation + step232 ) {
mostCurrent._courbe._canal_time[_canal].echantillon_graphe[(int) (_i*mostCurrent._choixsession._transformation_echelle_10_20_50hz-_adaptation)] = (float) (mostCurrent._courbe._canal_time[_canal].echantillon_graphe[_i]-_pas/(double)mostCurrent._choixsession._transformation_echelle_10_20_50hz);
 }
};
 };
 }
};
{
final int step239 = -1;
final int limit239 = (int) (1);
// Same downward stretch for the distance curve, bounded by echantillon_du_tour_time's size and
// using a float step.
for (_i = (int) (_lap.echantillon_du_tour_time.getSize()-1); (step239 > 0 && _i <= limit239) || (step239 < 0 && _i >= limit239) ; _i = _i + step239 ) {
mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[(int) (_i*mostCurrent._choixsession._transformation_echelle_10_20_50hz)] = mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[_i];
_pas_distance = (float) ((mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[_i]-mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[(int) (_i-1)]));
{
final int step243 = 1;
final int limit243 = (int) (mostCurrent._choixsession._transformation_echelle_10_20_50hz-1);
for (_adaptation = 1; (step243 > 0 && _adaptation <= limit243) || (step243 < 0 && _adaptation >= limit243) ; _adaptation = _adaptation + step243 ) {
mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[(int) (_i*mostCurrent._choixsession._transformation_echelle_10_20_50hz-_adaptation)] = (float) (mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[_i]-_pas_distance/(double)mostCurrent._choixsession._transformation_echelle_10_20_50hz);
 }
};
 }
};
 };
return "";
}
/**
 * Builds the session's vehicle and steering-wheel bitmaps tinted with session.couleur. The vehicle
 * picture is chosen from the assets by configuration.vehicule, "0", "1" or anything else, and its
 * red pixels are recoloured; the white pixels of the wheel picture are recoloured the same way.
 * The results go to session.image_vehicule and session.volant.
 */
public static String  _attribution_vehicule(BA ba,choixsession._session_ _session,choixsession._lap_ _lap,int _canal) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _image_brut = null;
RSImageEffects _effet = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _volantimage = null;
_image_brut = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
if ((mostCurrent._main._configuration.vehicule).equals(BA.NumberToString(0))) { 
_image_brut.Initialize(Common.File.getDirAssets(),"image_karting_176x113_1.png");
 }else if((mostCurrent._main._configuration.vehicule).equals(BA.NumberToString(1))) { 
_image_brut.Initialize(Common.File.getDirAssets(),"image_moto_177x113_1.png");
 }else {
_image_brut.Initialize(Common.File.getDirAssets(),"image_car_177x113_1.png");
 };
_effet = new RSImageEffects();
_session.image_vehicule = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (_effet.ReplaceColor((android.graphics.Bitmap)(_image_brut.getObject()),Colors.Red,_session.couleur))));
_volantimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_volantimage.Initialize(Common.File.getDirAssets(),"volant.png");
_session.volant = (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (_effet.ReplaceColor((android.graphics.Bitmap)(_volantimage.getObject()),Colors.White,_session.couleur))));
return "";
}
/**
 * Sums the chosen speed column over the lap into a length in metres stored in
 * _distance_de_reference_du_tour. Each sample adds speed/3.6 and the total is divided by 100, so a
 * sample with value 360 adds 1 metre, the same scale _conversion_distance_lap uses with speed/360
 * per sample. If no column is chosen or row 1's speed is not positive, a message is shown and the
 * distance is 0.
 */
public static String  _calcul_distance_de_reference_du_tour(BA ba,choixsession._session_ _session,choixsession._lap_ _lap) throws Exception{
String[] _vitesse = null;
float _distance_reference_du_tour = 0f;
int _sample = 0;
int _ligne_de_fin_de_comptage = 0;
_distance_de_reference_du_tour = 0f;
// Row 1 is the first data row; its speed only decides whether the column is usable, and the sum
// below starts at row 2.
_vitesse = (String[])(_lap.echantillon_du_tour_time.Get((int) (1)));
if (_session.canal_correction_vitesse!=0 && Double.parseDouble(_vitesse[_session.canal_correction_vitesse])>0) { 
_distance_reference_du_tour = 0f;
_sample = 0;
_ligne_de_fin_de_comptage = (int) (_lap.echantillon_du_tour_time.getSize()-1);
{
final int step33 = 1;
final int limit33 = _ligne_de_fin_de_comptage;
for (_sample = 2; (step33 > 0 && _sample <= limit33) || (step33 < 0 && _sample >= limit33) ; _sample = _sample + step33 ) {
_vitesse = (String[])(_lap.echantillon_du_tour_time.Get(_sample));
_distance_reference_du_tour = (float) ((_distance_reference_du_tour+Double.parseDouble(_vitesse[_session.canal_correction_vitesse])/3.6));
 }
};
_distance_de_reference_du_tour = (float) (_distance_reference_du_tour/(double)100);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv(ba,407)),Common.True);
_distance_de_reference_du_tour = 0f;
 };
Common.LogImpl("632571415","distance_de_reference_du_tour : "+BA.NumberToString(_distance_de_reference_du_tour),0);
return "";
}
/**
 * Rebuilds a lap from time-indexed rows into distance-indexed rows, one per metre, and fills curve
 * slot _canal. The time curve gets the interpolated time at each metre and the distance curve the
 * cumulative distance at each time sample. The new rows replace echantillon_du_tour_distance,
 * lap.distance_relle_du_tour gets the total, and sector markers 1 to 9 of the slot are cleared. It
 * reads session.canal_correction_vitesse and valeur_speed_correction, which must be set first.
 */
public static String  _conversion_distance_lap(BA ba,choixsession._session_ _session,choixsession._lap_ _lap,int _canal) throws Exception{
String[] _echantillon = null;
String[] _echantillon_suivant = null;
String[] _echantillon_final = null;
float _distance_parcourue = 0f;
int _i = 0;
float _vitesse = 0f;
int _colone = 0;
float _distance_x = 0f;
float _pas_temps = 0f;
float _origine_temps = 0f;
List _lap_avec_distance = null;
int _a = 0;
int _b = 0;
_lap_avec_distance = new List();
_lap_avec_distance.Initialize();
_distance_parcourue = 0f;
// The header and a copy of row 1 open the result, so the row for metre m sits at index m+1, while
// the time curve stores metre m at index m.
_echantillon = (String[])(_lap.echantillon_du_tour_time.Get((int) (0)));
_lap_avec_distance.Add((Object)(_echantillon));
_echantillon = (String[])(_lap.echantillon_du_tour_time.Get((int) (1)));
_echantillon_final = new String[_echantillon.length];
java.util.Arrays.fill(_echantillon_final,"");
// Row 1 is copied into a new array so that later edits to the distance rows do not reach the time
// rows.
for (_colone = 0; _colone <= _echantillon.length-1; _colone++) {
_echantillon_final[_colone] = _echantillon[_colone];
}
_lap_avec_distance.Add((Object)(_echantillon_final));
_i = (int) (1);
// Curve index 0 is time 0 and distance 0, the start of the lap.
mostCurrent._courbe._canal_time[_canal].echantillon_graphe[(int) (0)] = 0f;
mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[(int) (0)] = 0f;
{
final int step34 = 1;
final int limit34 = (int) (_lap.echantillon_du_tour_time.getSize()-2);
for (_a = 1; (step34 > 0 && _a <= limit34) || (step34 < 0 && _a >= limit34) ; _a = _a + step34 ) {
_echantillon = (String[])(_lap.echantillon_du_tour_time.Get(_a));
_echantillon_suivant = (String[])(_lap.echantillon_du_tour_time.Get((int) (_a+1)));
// Metres covered between this sample and the next: (speed + correction)/360, so speed 180 with no
// correction gives 0.5 m.
_vitesse = (float) ((Double.parseDouble(_echantillon_suivant[_session.canal_correction_vitesse])+_session.valeur_speed_correction)/(double)360);
_distance_parcourue = (float) (_distance_parcourue+_vitesse);
// one output row per metre travelled, interpolated between the two time samples
while (_i<=_distance_parcourue) {
_echantillon_final = new String[_echantillon_suivant.length];
java.util.Arrays.fill(_echantillon_final,"");
{
final int step44 = 1;
final int limit44 = (int) (_echantillon_suivant.length-1);
for (_colone = 1; (step44 > 0 && _colone <= limit44) || (step44 < 0 && _colone >= limit44) ; _colone = _colone + step44 ) {
// Per-metre slope of the column between the two samples; the value at metre _i is the next
// sample's value minus the slope times the metres still to go, truncated to int. With 100 then 110
// over 0.5 m the slope is 20, and at distance 10.3 metre 10 gets 110-20*0.3 = 104. The loop body
// runs only after the running distance has passed _i, which needs a positive step, so _vitesse is
// never 0 here.
_distance_x = (float) ((Double.parseDouble(_echantillon_suivant[_colone])-Double.parseDouble(_echantillon[_colone]))/_vitesse);
_echantillon_final[_colone] = BA.NumberToString((int) (_distance_x*_i+(float) (Double.parseDouble(_echantillon_suivant[_colone])-_distance_x*_distance_parcourue)));
 }
};
_echantillon_final[(int) (0)] = _echantillon_suivant[(int) (0)];
_lap_avec_distance.Add((Object)(_echantillon_final));
// Time per metre is 10/_vitesse, 10 time units per sample; time at metre _i counts back from _a*10
// at that rate over the metres still to go. With _vitesse 0.5, _a 3 and distance 10.3, metre 10
// gets 30 - 20*0.3 = 24.
_pas_temps = (float) (10/(double)_vitesse);
_origine_temps = _a*10-_pas_temps*_distance_parcourue;
mostCurrent._courbe._canal_time[_canal].echantillon_graphe[_i] = (int) (_pas_temps*_i+_origine_temps);
_i = (int) (_i+1);
 }
;
_vitesse = (float) ((Double.parseDouble(_echantillon_suivant[_session.canal_correction_vitesse])+_session.valeur_speed_correction)/(double)360);
// Cumulative distance at time sample _a, with the step recomputed by the same formula as above.
mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[_a] = _vitesse+mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[(int) (_a-1)];
 }
};
_lap.distance_relle_du_tour = _distance_parcourue;
Common.LogImpl("633161286","lap.distance_relle_du_tour "+BA.NumberToString(_canal)+"  "+BA.NumberToString(_lap.distance_relle_du_tour),0);
// _a now holds the for loop's exit value, the time list's size-1; the rest of the distance curve
// is padded up to _taille_max_echantillon with the real distance in professional mode, else with
// the reference distance.
for (; _a < _taille_max_echantillon-1; _a++) {
if ((mostCurrent._main._configuration.mode_professionel).equals("professionnel")) { 
mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[_a] = _lap.distance_relle_du_tour;
 }else {
mostCurrent._courbe._canal_distance[_canal].echantillon_graphe[_a] = _distance_de_reference_du_tour;
 };
 }
// _i is one past the last metre written; the time curve's tail is padded with the lap time scaled
// by the resampling factor k.
for (; _i < _taille_max_echantillon-1; _i++) {
mostCurrent._courbe._canal_time[_canal].echantillon_graphe[_i] = (int) (_lap.temps_du_tour*mostCurrent._choixsession._transformation_echelle_10_20_50hz);
 }
// Initialize, Clear and AddAll together replace the list's contents with the new rows.
_lap.echantillon_du_tour_distance.Initialize();
_lap.echantillon_du_tour_distance.Clear();
_lap.echantillon_du_tour_distance.AddAll(_lap_avec_distance);
{
final int step77 = 1;
final int limit77 = (int) (9);
// Sector markers 1 to 9 of this slot are reset; _recuperation_canal fills them again.
for (_b = 1; (step77 > 0 && _b <= limit77) || (step77 < 0 && _b >= limit77) ; _b = _b + step77 ) {
mostCurrent._courbe._canal_partiel_lap[_canal].numero_partiel[_b] = 0f;
 }
};
return "";
}
/**
 * Snaps lap start and end positions onto a reference start line, once per session. The reference
 * is the first sample of the lap with the lowest temps_virtuel_du_tour: a line through it
 * perpendicular to its heading. For each lap's last sample, and each later lap's first sample, a
 * line along that sample's heading is intersected with the reference line. If the intersection is
 * within 0.0002 in both scaled axes, the sample moves there. Each lap is saved back to its CSV.
 */
public static String  _correction_coordonnee_polaire_projection_orthogonale(BA ba,choixsession._session_ _session) throws Exception{
List _list_calcul_polaire_orthogonale = null;
int _tour = 0;
choixsession._lap_ _lap = null;
int _ligne = 0;
String[] _echantillon = null;
double _latitude_polaire = 0;
double _longitude_polaire = 0;
double _orientation = 0;
double _bcligne = 0;
double _coeffligne = 0;
double _bcdirection = 0;
double _coeffdirection = 0;
double _xintersection = 0;
double _yintersection = 0;
if (!Common.File.Exists(_rp.GetSafeDirDefaultExternal(_session.namefolder),"projection_orthogonale.csv")) { 
_list_calcul_polaire_orthogonale = new List();
_latitude_polaire = 0;
_longitude_polaire = 0;
_orientation = 0;
_bcligne = 0;
_coeffligne = 0;
_bcdirection = 0;
_coeffdirection = 0;
_xintersection = 0;
_yintersection = 0;
if (_session.canallatitude>0) { 
{
final int step29 = 1;
final int limit29 = (int) (_session.nbre_de_lap-1);
for (_tour = 0; (step29 > 0 && _tour <= limit29) || (step29 < 0 && _tour >= limit29) ; _tour = _tour + step29 ) {
_lap = new choixsession._lap_();
// The list is sorted by temps_virtuel_du_tour before each Get, so index 0 is the lap with the
// lowest value; the order chosen in the configuration is restored after the loop.
_session.liste_des_tours_totals.SortType("temps_virtuel_du_tour",Common.True);
_lap = (choixsession._lap_)(_session.liste_des_tours_totals.Get(_tour));
{
// only the first and the last sample of the lap are visited
final int step35 = (int) (_lap.echantillon_du_tour_time.getSize()-2);
// With a step of size-2 starting at 1, the loop visits rows 1 and size-1; with exactly two rows
// the step is 0 and the lap is not visited.
final int limit35 = (int) (_lap.echantillon_du_tour_time.getSize()-1);
for (_ligne = 1; (step35 > 0 && _ligne <= limit35) || (step35 < 0 && _ligne >= limit35) ; _ligne = _ligne + step35 ) {
_echantillon = (String[])(_lap.echantillon_du_tour_time.Get(_ligne));
// Stored coordinates are divided by 1,000,000 before the line arithmetic; corrected values are
// multiplied back and written as text.
_latitude_polaire = Double.parseDouble(_echantillon[_session.canallatitude])/1000000.0;
_longitude_polaire = Double.parseDouble(_echantillon[_session.canallongitude])/1000000.0;
if (_session.orientation>0) { 
// Heading: raw values above 200 are divided by 100, smaller ones are scaled by 360/200, so raw 150
// gives 270.
if (Double.parseDouble(_echantillon[_session.orientation])>200) { 
_orientation = Double.parseDouble(_echantillon[_session.orientation])/100;
 }else {
_orientation = Double.parseDouble(_echantillon[_session.orientation])*360/200;
 };
// The direction slope below is 1/tan(heading), and the tangent is 0 at 0 and 180; the small nudge
// keeps that slope finite.
if (_orientation==0) { 
_orientation = 0.1;
 }else if(_orientation==180) { 
_orientation = 180.1;
 };
if (_tour==0 && _ligne==1) { 
Common.LogImpl("633882169","orientation : "+BA.NumberToString(_orientation),0);
Common.LogImpl("633882170","latitude_polaire :  "+BA.NumberToString(_latitude_polaire),0);
Common.LogImpl("633882171","longitude_polaire : "+BA.NumberToString(_longitude_polaire),0);
_list_calcul_polaire_orthogonale.Initialize();
_list_calcul_polaire_orthogonale.Add((Object)(new String[]{"Latitude reference",BA.NumberToString(_latitude_polaire)}));
_list_calcul_polaire_orthogonale.Add((Object)(new String[]{"longitude reference",BA.NumberToString(_longitude_polaire)}));
_list_calcul_polaire_orthogonale.Add((Object)(new String[]{"orientation reference",BA.NumberToString(_orientation)}));
// Slopes are in latitude per longitude. With the heading θ measured from the latitude axis, travel
// has slope cot θ, and the reference line, turned by 90 degrees, has slope cot(θ+90); the
// intercept makes it pass through the reference point.
_coeffligne = 1/Common.Tan(((90+_orientation)*Common.PI)/180);
_bcligne = _latitude_polaire-(_coeffligne*_longitude_polaire);
_list_calcul_polaire_orthogonale.Add((Object)(new String[]{"BcLigne ",BA.NumberToString(_bcligne)}));
_list_calcul_polaire_orthogonale.Add((Object)(new String[]{"coeffLigne ",BA.NumberToString(_coeffligne)}));
Common.LogImpl("633882185","BcLigne : "+BA.NumberToString(_bcligne),0);
Common.LogImpl("633882186","coeffLigne : "+BA.NumberToString(_coeffligne),0);
 }else if(_ligne==_lap.echantillon_du_tour_time.getSize()-1 || (_tour>=1 && _ligne==1)) { 
Common.LogImpl("633882208",BA.NumberToString(_orientation),0);
_coeffdirection = 1/Common.Tan(_orientation*Common.PI/180);
_bcdirection = _latitude_polaire-((_coeffdirection*_longitude_polaire));
Common.LogImpl("633882216","BcDirection : "+BA.NumberToString(_bcdirection),0);
Common.LogImpl("633882217","coeffDirection : "+BA.NumberToString(_coeffdirection),0);
// Intersection of lat = coeffLigne*lon + BcLigne with lat = coeffDirection*lon + BcDirection. With
// heading 45 the slopes are -1 and 1; for a reference at (0,0) and a sample at lon 0.0001, lat 0,
// BcDirection is -0.0001, X is 0.00005 and Y is -0.00005. Both offsets are 0.00005, inside 0.0002,
// so the sample moves there.
_xintersection = (_bcdirection-_bcligne)/(_coeffligne-_coeffdirection);
_yintersection = (_coeffligne*_xintersection)+_bcligne;
Common.LogImpl("633882225","Xintersection : "+BA.NumberToString(_xintersection),0);
Common.LogImpl("633882226","Yintersection : "+BA.NumberToString(_yintersection),0);
Common.LogImpl("633882240","correction X : "+Common.NumberFormat(_longitude_polaire-_xintersection,1,8),0);
Common.LogImpl("633882241","correction Y : "+Common.NumberFormat(_latitude_polaire-_yintersection,1,8),0);
Common.LogImpl("633882243","lap : "+BA.NumberToString(_tour),0);
Common.LogImpl("633882244","----------------------------",0);
// A sample whose intersection lies farther away keeps its position and only a log line is written.
if (Common.Abs(_longitude_polaire-_xintersection)<0.0002 && Common.Abs(_latitude_polaire-_yintersection)<0.0002) { 
_echantillon[_session.canallatitude] = BA.NumberToString(_yintersection*1000000);
_echantillon[_session.canallongitude] = BA.NumberToString(_xintersection*1000000);
_lap.echantillon_du_tour_time.Set(_ligne,(Object)(_echantillon));
 }else {
Common.LogImpl("633882264","bouclage trop eloigné pour la projection orthogonale",0);
 };
 };
 };
 }
};
// Every lap is written back to its file, changed or not.
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_lap.namelap,BA.ObjectToChar(","),_lap.echantillon_du_tour_time);
 }
};
 };
if ((mostCurrent._main._configuration.trieLap).equals("trie par numero lap")) { 
_session.liste_des_tours_totals.SortType("numero_du_tour",Common.True);
 }else {
_session.liste_des_tours_totals.SortType("temps_virtuel_du_tour",Common.True);
 };
// The list is only initialised when the reference sample was processed, which needs latitude and
// orientation columns. Otherwise projection_orthogonale.csv is not written and the routine runs
// again on the next call, since that file's existence is what skips it.
if (_list_calcul_polaire_orthogonale.IsInitialized()) { 
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),"projection_orthogonale.csv",BA.ObjectToChar(";"),_list_calcul_polaire_orthogonale);
 };
 }else {
Common.LogImpl("633882287","projection orthogonal deja calculée",0);
 };
return "";
}
/**
 * Forces the lap's data row count to ceil(temps_du_tour/10)+1, one row per 10 time units plus one.
 * With temps_du_tour 1234, 123.4+1 truncates to 124 and the remainder 4 adds 1, so 125 data rows
 * are expected. Short laps are padded with the last row; long laps lose rows just before the last,
 * so the final sample is kept. Either change is saved to the lap's CSV.
 */
public static String  _correction_echantillon_du_tour(BA ba,choixsession._session_ _session,choixsession._lap_ _lap) throws Exception{
int _taille_theorique_tour = 0;
List _tour_reconstitue = null;
long _echantillon = 0;
_taille_theorique_tour = (int) (((double)(_lap.temps_du_tour)/10+1));
if (_lap.temps_du_tour%10>0) { 
_taille_theorique_tour = (int) (_taille_theorique_tour+1);
 };
_echantillon = 0;
if (_taille_theorique_tour>_lap.echantillon_du_tour_time.getSize()-1) { 
_tour_reconstitue = new List();
_tour_reconstitue.Initialize();
// Every padding entry added below is the same array object as the last row, so a later edit to one
// of them changes them all.
_tour_reconstitue.AddAll(_lap.echantillon_du_tour_time);
{
final long step79 = 1;
// Copies needed so that size-1 reaches the target: with 119 data rows, size 120, and a target of
// 125, 125-120+1 = 6 copies.
final long limit79 = (long) (_taille_theorique_tour-_lap.echantillon_du_tour_time.getSize()+1);
for (_echantillon = 1; (step79 > 0 && _echantillon <= limit79) || (step79 < 0 && _echantillon >= limit79) ; _echantillon = _echantillon + step79 ) {
_tour_reconstitue.Add(_lap.echantillon_du_tour_time.Get((int) (_lap.echantillon_du_tour_time.getSize()-1)));
 }
};
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_lap.namelap,BA.ObjectToChar(","),_tour_reconstitue);
_lap.echantillon_du_tour_time.Clear();
_lap.echantillon_du_tour_time.AddAll(_tour_reconstitue);
 }else 
{ if (_taille_theorique_tour<_lap.echantillon_du_tour_time.getSize()-1) { 
while (_taille_theorique_tour<_lap.echantillon_du_tour_time.getSize()-1) {
// Removing at size-2 drops the row before the last, so the final sample stays at the end.
_lap.echantillon_du_tour_time.RemoveAt((int) (_lap.echantillon_du_tour_time.getSize()-2));
 }
;
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_lap.namelap,BA.ObjectToChar(","),_lap.echantillon_du_tour_time);
 };};
return "";
}
/**
 * Smooths one channel's column in the lap's graph rows with a moving average of filtre+1 samples.
 * filtre comes from the configuration for display channel _channel, and the column from that
 * channel's entry for curve slot _data. It runs only when filtre is positive and smaller than the
 * number of data rows, and never for "Delta". The start uses a forward window, the middle a
 * centred one, and the last rows average whatever rows remain.
 */
public static String  _correction_filtre_canal_x(BA ba,int _channel,choixsession._session_ _session,choixsession._lap_ _lap,int _data) throws Exception{
int _position = 0;
int _ajout = 0;
int _diviseur = 0;
int _limite = 0;
int _somme_index_origine = 0;
String[] _tableau_index_cible = null;
String[] _tableau_origine = null;
if (mostCurrent._main._configuration.canal_channel[_channel].filtre>0 && _lap.echantillon_du_tour_graphe.getSize()-1>mostCurrent._main._configuration.canal_channel[_channel].filtre) { 
if (!mostCurrent._courbe._canal_channel[_channel].intitule_canal.equals("Delta")) { 
// Rows 1 to filtre/2+1 take a forward window; with filtre 4 that is rows 1 to 3, each averaging
// itself and the next 4 rows.
_diviseur = (int) ((mostCurrent._main._configuration.canal_channel[_channel].filtre/(double)2+1));
// start of the lap: forward window
for (_position = 1; _position <= _diviseur; _position++) {
_tableau_index_cible = (String[])(_lap.echantillon_du_tour_graphe.Get(_position));
_somme_index_origine = (int) (0);
{
final int step18 = 1;
final int limit18 = mostCurrent._main._configuration.canal_channel[_channel].filtre;
for (_ajout = 0; (step18 > 0 && _ajout <= limit18) || (step18 < 0 && _ajout >= limit18) ; _ajout = _ajout + step18 ) {
_tableau_origine = (String[])(_lap.echantillon_du_tour_graphe.Get((int) (_position+_ajout)));
// The running sum is cast to int after each addition, so fractional parts of samples are dropped,
// and the average is truncated too.
_somme_index_origine = (int) (_somme_index_origine+Double.parseDouble(_tableau_origine[mostCurrent._courbe._canal_channel[_channel].channel[_data]]));
 }
};
_tableau_index_cible[mostCurrent._courbe._canal_channel[_channel].channel[_data]] = BA.NumberToString((int) (_somme_index_origine/(double)(mostCurrent._main._configuration.canal_channel[_channel].filtre+1)));
_lap.echantillon_du_tour_graphe.Set(_position,(Object)(_tableau_index_cible));
 }
// middle of the lap: centred window
_limite = (int) (_lap.echantillon_du_tour_graphe.getSize()-2-(mostCurrent._main._configuration.canal_channel[_channel].filtre/(double)2));
for (; _position <= _limite; _position++) {
_tableau_index_cible = (String[])(_lap.echantillon_du_tour_graphe.Get(_position));
_somme_index_origine = (int) (0);
{
final int step34 = 1;
final int limit34 = mostCurrent._main._configuration.canal_channel[_channel].filtre;
for (_ajout = 0; (step34 > 0 && _ajout <= limit34) || (step34 < 0 && _ajout >= limit34) ; _ajout = _ajout + step34 ) {
// Window from position-filtre/2 to position+filtre/2. With an odd filtre the half is fractional
// and the int cast truncates the index, so filtre 3 at position 5 reads rows 3 to 6. Rows are
// rewritten in place, so the earlier half of each window reads values this pass has already
// averaged.
_tableau_origine = (String[])(_lap.echantillon_du_tour_graphe.Get((int) (_position+_ajout-(mostCurrent._main._configuration.canal_channel[_channel].filtre/(double)2))));
_somme_index_origine = (int) (_somme_index_origine+Double.parseDouble(_tableau_origine[mostCurrent._courbe._canal_channel[_channel].channel[_data]]));
 }
};
_tableau_index_cible[mostCurrent._courbe._canal_channel[_channel].channel[_data]] = BA.NumberToString((int) (_somme_index_origine/(double)(mostCurrent._main._configuration.canal_channel[_channel].filtre+1)));
_lap.echantillon_du_tour_graphe.Set(_position,(Object)(_tableau_index_cible));
 }
// end of the lap: average of the remaining samples
_limite = (int) (_lap.echantillon_du_tour_graphe.getSize()-2);
// Rows past the centred range average from themselves to the last row, dividing by that count,
// size-position; row size-1 itself is not rewritten.
for (; _position <= _limite; _position++) {
_tableau_index_cible = (String[])(_lap.echantillon_du_tour_graphe.Get(_position));
_somme_index_origine = (int) (0);
{
final int step53 = 1;
final int limit53 = (int) (_lap.echantillon_du_tour_graphe.getSize()-1-_position);
for (_ajout = 0; (step53 > 0 && _ajout <= limit53) || (step53 < 0 && _ajout >= limit53) ; _ajout = _ajout + step53 ) {
_tableau_origine = (String[])(_lap.echantillon_du_tour_graphe.Get((int) (_position+_ajout)));
_somme_index_origine = (int) (_somme_index_origine+Double.parseDouble(_tableau_origine[mostCurrent._courbe._canal_channel[_channel].channel[_data]]));
 }
};
_tableau_index_cible[mostCurrent._courbe._canal_channel[_channel].channel[_data]] = BA.NumberToString((int) (_somme_index_origine/(double)(_lap.echantillon_du_tour_graphe.getSize()-_position)));
_lap.echantillon_du_tour_graphe.Set(_position,(Object)(_tableau_index_cible));
 }
 };
 };
return "";
}
/**
 * Removes short gear-reading spikes from the time rows when the gear filter is on and one of the
 * five display channels is "Gear". A spike is a run of gears that differs from the row before it
 * and is followed by that same gear. Level 1 fixes one-row spikes (3,4,3 becomes 3,3,3), level 2
 * also two-row spikes (3,4,5,3), level 3 also three-row spikes. Gears are compared as text, and
 * nothing is saved to file here.
 */
public static String  _correction_filtre_gearbox(BA ba,choixsession._session_ _session,choixsession._lap_ _lap) throws Exception{
String[] _ligne_nettoyage_1 = null;
String[] _ligne_nettoyage_2 = null;
String[] _ligne_nettoyage_3 = null;
String[] _ligne_nettoyage_4 = null;
String[] _ligne_nettoyage_5 = null;
int _ligne_principal = 0;
if (mostCurrent._main._configuration.filtre_gear_box>0 && (mostCurrent._courbe._canal_channel[0].intitule_canal.equals("Gear") || mostCurrent._courbe._canal_channel[1].intitule_canal.equals("Gear") || mostCurrent._courbe._canal_channel[2].intitule_canal.equals("Gear") || mostCurrent._courbe._canal_channel[3].intitule_canal.equals("Gear") || mostCurrent._courbe._canal_channel[4].intitule_canal.equals("Gear"))) { 
// These zero-length arrays are placeholders; each is replaced by a list row before it is read.
_ligne_nettoyage_1 = new String[(int) (0)];
java.util.Arrays.fill(_ligne_nettoyage_1,"");
_ligne_nettoyage_2 = new String[(int) (0)];
java.util.Arrays.fill(_ligne_nettoyage_2,"");
_ligne_nettoyage_3 = new String[(int) (0)];
java.util.Arrays.fill(_ligne_nettoyage_3,"");
_ligne_nettoyage_4 = new String[(int) (0)];
java.util.Arrays.fill(_ligne_nettoyage_4,"");
_ligne_nettoyage_5 = new String[(int) (0)];
java.util.Arrays.fill(_ligne_nettoyage_5,"");
{
final int step12 = 1;
final int limit12 = (int) (_lap.echantillon_du_tour_time.getSize()-4);
// Each base row looks ahead from row+1, so base 0, the header, checks the first data rows. The
// levels run in order on the same base and rows are edited in place, so a fix made here is seen by
// later levels and bases.
for (_ligne_principal = 0; (step12 > 0 && _ligne_principal <= limit12) || (step12 < 0 && _ligne_principal >= limit12) ; _ligne_principal = _ligne_principal + step12 ) {
if (mostCurrent._main._configuration.filtre_gear_box>=1) { 
_ligne_nettoyage_1 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+1));
_ligne_nettoyage_2 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+2));
_ligne_nettoyage_3 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+3));
if (!_ligne_nettoyage_1[_session.canalGear].equals(_ligne_nettoyage_2[_session.canalGear]) && _ligne_nettoyage_1[_session.canalGear].equals(_ligne_nettoyage_3[_session.canalGear])) { 
_ligne_nettoyage_2[_session.canalGear] = _ligne_nettoyage_1[_session.canalGear];
_lap.echantillon_du_tour_time.Set((int) (_ligne_principal+2),(Object)(_ligne_nettoyage_2));
 };
 };
// The extra bounds keep row+4 and row+5 inside the list for the longer windows.
if (mostCurrent._main._configuration.filtre_gear_box>=2 && _ligne_principal<_lap.echantillon_du_tour_time.getSize()-5) { 
_ligne_nettoyage_1 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+1));
_ligne_nettoyage_2 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+2));
_ligne_nettoyage_3 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+3));
_ligne_nettoyage_4 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+4));
if (!_ligne_nettoyage_1[_session.canalGear].equals(_ligne_nettoyage_2[_session.canalGear]) && !_ligne_nettoyage_1[_session.canalGear].equals(_ligne_nettoyage_3[_session.canalGear]) && _ligne_nettoyage_1[_session.canalGear].equals(_ligne_nettoyage_4[_session.canalGear])) { 
_ligne_nettoyage_2[_session.canalGear] = _ligne_nettoyage_1[_session.canalGear];
_ligne_nettoyage_3[_session.canalGear] = _ligne_nettoyage_1[_session.canalGear];
_lap.echantillon_du_tour_time.Set((int) (_ligne_principal+2),(Object)(_ligne_nettoyage_2));
_lap.echantillon_du_tour_time.Set((int) (_ligne_principal+3),(Object)(_ligne_nettoyage_3));
 };
 };
if (mostCurrent._main._configuration.filtre_gear_box>=3 && _ligne_principal<_lap.echantillon_du_tour_time.getSize()-6) { 
_ligne_nettoyage_1 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+1));
_ligne_nettoyage_2 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+2));
_ligne_nettoyage_3 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+3));
_ligne_nettoyage_4 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+4));
_ligne_nettoyage_5 = (String[])(_lap.echantillon_du_tour_time.Get(_ligne_principal+5));
if (!_ligne_nettoyage_1[_session.canalGear].equals(_ligne_nettoyage_2[_session.canalGear]) && !_ligne_nettoyage_1[_session.canalGear].equals(_ligne_nettoyage_3[_session.canalGear]) && !_ligne_nettoyage_1[_session.canalGear].equals(_ligne_nettoyage_4[_session.canalGear]) && _ligne_nettoyage_1[_session.canalGear].equals(_ligne_nettoyage_5[_session.canalGear])) { 
_ligne_nettoyage_2[_session.canalGear] = _ligne_nettoyage_1[_session.canalGear];
_ligne_nettoyage_3[_session.canalGear] = _ligne_nettoyage_1[_session.canalGear];
_ligne_nettoyage_4[_session.canalGear] = _ligne_nettoyage_1[_session.canalGear];
_lap.echantillon_du_tour_time.Set((int) (_ligne_principal+2),(Object)(_ligne_nettoyage_2));
_lap.echantillon_du_tour_time.Set((int) (_ligne_principal+3),(Object)(_ligne_nettoyage_3));
_lap.echantillon_du_tour_time.Set((int) (_ligne_principal+4),(Object)(_ligne_nettoyage_4));
 };
 };
 }
};
 };
return "";
}
/**
 * For the two listed logger types recorded at period 20 or 50, resamples every lap to period 10,
 * records period 10 in the session summary and reloads the laps. Each source row is kept and
 * followed by 1 (period 20) or 4 (period 50) rows interpolated toward the next row. The
 * theoretical lap file is deleted so it is later rebuilt from the new rows. The periods are
 * compared as text.
 */
public static String  _correction_frequence_ancien_alfano(BA ba,choixsession._session_ _session) throws Exception{
int _tour = 0;
choixsession._lap_ _lap = null;
List _tour_repare = null;
int _taille_theorique_tour = 0;
String[] _ligne_titre = null;
String[] _echantillon = null;
String[] _echantillon_suivant = null;
String[] _repartition = null;
int _x = 0;
int _colone = 0;
List _liste_canal = null;
String[] _tab = null;
if ((_session.type_alfano.equals("ADSGPS") || _session.type_alfano.equals("ADM")) && (_session.sampling_period.equals(BA.NumberToString(20)) || _session.sampling_period.equals(BA.NumberToString(50)))) { 
{
final int step6 = 1;
final int limit6 = _session.nbre_de_lap;
for (_tour = 1; (step6 > 0 && _tour <= limit6) || (step6 < 0 && _tour >= limit6) ; _tour = _tour + step6 ) {
_lap = new choixsession._lap_();
_lap.Initialize();
_lap = (choixsession._lap_)(_session.liste_des_tours_totals.Get((int) (_tour-1)));
Common.LogImpl("633947662","Correction frequance "+_session.type_alfano+"   tour : "+BA.NumberToString(_tour),0);
_tour_repare = new List();
_tour_repare.Initialize();
_taille_theorique_tour = (int) (((double)(_lap.temps_du_tour)/10)+1);
_ligne_titre = (String[])(_lap.echantillon_du_tour_time.Get((int) (0)));
_tour_repare.Add((Object)(_ligne_titre));
// Column indexes come from each lap's own header; the GPS speed column is needed for the first-row
// check below.
_detection_canaux_de_la_session(ba,_session,_ligne_titre);
_x = (int) (1);
// Rows are added in groups of 2 or 5 until the list holds at least temps_du_tour/10+1 rows, header
// included; with temps 500 that target is 51.
while (_tour_repare.getSize()<_taille_theorique_tour) {
_echantillon = (String[])(_lap.echantillon_du_tour_time.Get(_x));
_echantillon_suivant = (String[])(_lap.echantillon_du_tour_time.Get((int) (_x+1)));
if (_session.sampling_period.equals(BA.NumberToString(20))) {
// A first row whose GPS speed value exceeds 4000 is left out, and the second row is added twice in
// its place.
if (_x==1 && Double.parseDouble(_echantillon[_session.canalSpeedGPS])>4000) {
_tour_repare.Add((Object)(_echantillon_suivant));
_tour_repare.Add((Object)(_echantillon_suivant));
 }else {
_tour_repare.Add((Object)(_echantillon));
_repartition = new String[_echantillon.length];
java.util.Arrays.fill(_repartition,"");
_repartition[(int) (0)] = _echantillon[(int) (0)];
for (_colone = 1; _colone <= _echantillon.length-1; _colone++) {
// Midpoint between this row and the next, so 100 and 120 give 110; column 0 is copied from the
// current row.
_repartition[_colone] = BA.NumberToString(Double.parseDouble(_echantillon[_colone])+(Double.parseDouble(_echantillon_suivant[_colone])-Double.parseDouble(_echantillon[_colone]))/(double)2);
 }
_tour_repare.Add((Object)(_repartition));
 };
_x = (int) (_x+1);
// When the next-but-one row would pass the second-last index, the remaining slots are filled with
// the current source row, which also ends the outer loop.
if (_x+1>_lap.echantillon_du_tour_time.getSize()-2) {
while (_tour_repare.getSize()<_taille_theorique_tour) {
_tour_repare.Add((Object)(_echantillon));
 }
;
 };
 }else {
if (_x==1 && Double.parseDouble(_echantillon[_session.canalSpeedGPS])>4000) {
_tour_repare.Add((Object)(_echantillon_suivant));
_tour_repare.Add((Object)(_echantillon_suivant));
 }else {
_tour_repare.Add((Object)(_echantillon));
_repartition = new String[_echantillon.length];
java.util.Arrays.fill(_repartition,"");
_repartition[(int) (0)] = _echantillon[(int) (0)];
for (_colone = 1; _colone <= _echantillon.length-1; _colone++) {
// Fifths toward the next row: from 100 to 150 the four added rows are 110, 120, 130 and 140.
_repartition[_colone] = BA.NumberToString(Double.parseDouble(_echantillon[_colone])+(Double.parseDouble(_echantillon_suivant[_colone])-Double.parseDouble(_echantillon[_colone]))/(double)5);
 }
_tour_repare.Add((Object)(_repartition));
_repartition = new String[_echantillon.length];
java.util.Arrays.fill(_repartition,"");
_repartition[(int) (0)] = _echantillon[(int) (0)];
for (_colone = 1; _colone <= _echantillon.length-1; _colone++) {
_repartition[_colone] = BA.NumberToString(Double.parseDouble(_echantillon[_colone])+(Double.parseDouble(_echantillon_suivant[_colone])-Double.parseDouble(_echantillon[_colone]))/(double)5*2);
 }
_tour_repare.Add((Object)(_repartition));
_repartition = new String[_echantillon.length];
java.util.Arrays.fill(_repartition,"");
_repartition[(int) (0)] = _echantillon[(int) (0)];
for (_colone = 1; _colone <= _echantillon.length-1; _colone++) {
_repartition[_colone] = BA.NumberToString(Double.parseDouble(_echantillon[_colone])+(Double.parseDouble(_echantillon_suivant[_colone])-Double.parseDouble(_echantillon[_colone]))/(double)5*3);
 }
_tour_repare.Add((Object)(_repartition));
_repartition = new String[_echantillon.length];
java.util.Arrays.fill(_repartition,"");
_repartition[(int) (0)] = _echantillon[(int) (0)];
for (_colone = 1; _colone <= _echantillon.length-1; _colone++) {
_repartition[_colone] = BA.NumberToString(Double.parseDouble(_echantillon[_colone])+(Double.parseDouble(_echantillon_suivant[_colone])-Double.parseDouble(_echantillon[_colone]))/(double)5*4);
 }
_tour_repare.Add((Object)(_repartition));
 };
_x = (int) (_x+1);
if (_x+1>_lap.echantillon_du_tour_time.getSize()-2) {
while (_tour_repare.getSize()<_taille_theorique_tour) {
_tour_repare.Add((Object)(_echantillon));
 }
;
 };
 };
 }
;
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_lap.namelap,BA.ObjectToChar(","),_tour_repare);
 }
};
// Column 18 of the summary's first row is set to 10, in step with sampling_period below.
_liste_canal = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_session.namefile,BA.ObjectToChar(","));
_tab = (String[])(_liste_canal.Get((int) (0)));
_tab[(int) (18)] = BA.NumberToString(10);
_liste_canal.Set((int) (0),(Object)(_tab));
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_session.namefile,BA.ObjectToChar(","),_liste_canal);
Common.File.Delete(_rp.GetSafeDirDefaultExternal(_session.namefolder),"lap_theorique.csv");
_session.sampling_period = BA.NumberToString(10);
// Reloading rebuilds liste_des_tours_totals from the rewritten files, so the list then holds new
// lap objects.
_recuperation_information_supplementaire_session(ba,_session);
 };
return "";
}
/**
 * Cleans the lap's position columns. A longitude written as "-0" becomes "0". Any latitude or
 * longitude that differs from the first data row's value by 400000 or more is moved 400000 toward
 * it. The file is saved only if something changed.
 */
public static String  _correction_latitude_et_longitude(BA ba,choixsession._session_ _session,choixsession._lap_ _lap,int _canal) throws Exception{
boolean _modification = false;
int _latitude_precedente = 0;
int _longitude_precedente = 0;
int _ligne = 0;
String[] _nettoyage = null;
int _delta = 0;
_modification = false;
_latitude_precedente = 0;
_longitude_precedente = 0;
{
final int step6 = 1;
final int limit6 = (int) (_lap.echantillon_du_tour_time.getSize()-1);
for (_ligne = 1; (step6 > 0 && _ligne <= limit6) || (step6 < 0 && _ligne >= limit6) ; _ligne = _ligne + step6 ) {
_nettoyage = (String[])(_lap.echantillon_du_tour_time.Get(_ligne));
if ((_nettoyage[_session.canallongitude]).equals("-0")) {
_nettoyage[_session.canallongitude] = BA.NumberToString(0);
_lap.echantillon_du_tour_time.Set(_ligne,(Object)(_nettoyage));
_modification = Common.True;
 };
if (_ligne>1) {
// The comparison value is taken from row 1 only and never updated, so every row is compared with
// the first sample. With a first value of 45000000, a later 45400100 gives a delta of 400100 and
// becomes 45000100. Only one shift is applied per row.
_delta = (int) ((Double.parseDouble(_nettoyage[_session.canallatitude])-_latitude_precedente));
if (_delta>=400000) {
_nettoyage[_session.canallatitude] = BA.NumberToString(Double.parseDouble(_nettoyage[_session.canallatitude])-400000);
_lap.echantillon_du_tour_time.Set(_ligne,(Object)(_nettoyage));
Common.LogImpl("633619994","delta 400000",0);
_modification = Common.True;
 }else if(_delta<-400000) { 
_nettoyage[_session.canallatitude] = BA.NumberToString(Double.parseDouble(_nettoyage[_session.canallatitude])+400000);
_lap.echantillon_du_tour_time.Set(_ligne,(Object)(_nettoyage));
Common.LogImpl("633619999","delta 400000",0);
_modification = Common.True;
 };
 }else {
_latitude_precedente = (int) (Double.parseDouble(_nettoyage[_session.canallatitude]));
 };
if ((_nettoyage[_session.canallongitude]).equals("-0")) {
_nettoyage[_session.canallongitude] = BA.NumberToString(0);
_lap.echantillon_du_tour_time.Set(_ligne,(Object)(_nettoyage));
_modification = Common.True;
 };
if (_ligne>1) {
_delta = (int) ((Double.parseDouble(_nettoyage[_session.canallongitude])-_longitude_precedente));
if (_delta>=400000) {
_nettoyage[_session.canallongitude] = BA.NumberToString(Double.parseDouble(_nettoyage[_session.canallongitude])-400000);
_lap.echantillon_du_tour_time.Set(_ligne,(Object)(_nettoyage));
Common.LogImpl("633620020","delta 400000",0);
_modification = Common.True;
 }else if(_delta<-400000) { 
_nettoyage[_session.canallongitude] = BA.NumberToString(Double.parseDouble(_nettoyage[_session.canallongitude])+400000);
_lap.echantillon_du_tour_time.Set(_ligne,(Object)(_nettoyage));
Common.LogImpl("633620025","delta 400000",0);
_modification = Common.True;
 };
 }else {
_longitude_precedente = (int) (Double.parseDouble(_nettoyage[_session.canallongitude]));
 };
 }
};
if (_modification) { 
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_lap.namelap,BA.ObjectToChar(","),_lap.echantillon_du_tour_time);
 };
return "";
}
/**
 * Normalises the lap's header names with codedivers._correction_name_titre and saves the file if
 * any changed. It publishes the names as session.titre_sensor and detects the channel columns. Row
 * 1 then decides whether drift is available and which column drives speed corrections, so this
 * must run before routines that use session.canal_correction_vitesse.
 */
public static String  _correction_namefilelap(BA ba,choixsession._session_ _session,choixsession._lap_ _lap,int _line) throws Exception{
String[] _ligne_t = null;
String[] _ligne_echantillon = null;
int _mot = 0;
boolean _reecriture = false;
_ligne_t = (String[])(_lap.echantillon_du_tour_time.Get((int) (0)));
_reecriture = Common.False;
{
final int step5 = 1;
final int limit5 = (int) (_ligne_t.length-1);
for (_mot = 0; (step5 > 0 && _mot <= limit5) || (step5 < 0 && _mot >= limit5) ; _mot = _mot + step5 ) {
// A name is rewritten only when the helper's result differs from it.
if (!(_ligne_t[_mot]).equals(mostCurrent._codedivers._correction_name_titre(ba,_ligne_t[_mot]))) {
_ligne_t[_mot] = mostCurrent._codedivers._correction_name_titre(ba,_ligne_t[_mot]);
_reecriture = Common.True;
 };
 }
};
if (_reecriture) { 
_lap.echantillon_du_tour_time.Set((int) (0),(Object)(_ligne_t));
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_lap.namelap,BA.ObjectToChar(","),_lap.echantillon_du_tour_time);
 };
_session.titre_sensor = Common.ArrayToList(_ligne_t);
_detection_canaux_de_la_session(ba,_session,_ligne_t);
_ligne_echantillon = (String[])(_lap.echantillon_du_tour_time.Get((int) (1)));
// Drift needs both rear and front speed columns with positive values on the first data row.
if (_canalspeedaimant>0 && Double.parseDouble(_ligne_echantillon[_canalspeedaimant])>0 && _canalspeedfront>0 && Double.parseDouble(_ligne_echantillon[_canalspeedfront])>0) {
_session.drift = "ACTIF";
 }else {
_session.drift = "NO_ACTIF";
 };
// Speed source priority: rear speed if its first value lies strictly between 0 and 6000, with the
// final choice left to the professional-mode settings; else GPS speed if positive; else
// transmission speed if positive; else 0, meaning none. The transmission case leaves _speed_pro
// unchanged.
if (_canalspeedaimant!=0 && Double.parseDouble(_ligne_echantillon[_canalspeedaimant])>0 && Double.parseDouble(_ligne_echantillon[_canalspeedaimant])<6000) {
_speed_pro = "choix a faire";
_session.canal_correction_vitesse = _selection_canal_speed_mode_pro(ba,_canalspeedaimant,_session.canalSpeedGPS,_session);
 }else if(_session.canalSpeedGPS!=0 && Double.parseDouble(_ligne_echantillon[_session.canalSpeedGPS])>0) { 
_speed_pro = " Speed GPS";
_session.canal_correction_vitesse = _session.canalSpeedGPS;
 }else if(_session.canaltransmission!=0 && Double.parseDouble(_ligne_echantillon[_session.canaltransmission])>0) { 
_session.canal_correction_vitesse = _session.canaltransmission;
 }else {
_speed_pro = "  0";
_session.canal_correction_vitesse = (int) (0);
 };
return "";
}
/**
 * Repairs sudden RPM drops in a lap whose first two headers are "RPM" and "Speed GPS". It finds
 * the lap's highest RPM, then for each step that falls by at least 40 % of that maximum it
 * rebuilds the later RPM from GPS speed and sets the flag field above. Only the in-memory rows
 * change; nothing is saved here.
 */
public static String  _correction_rpm_rotax(BA ba,choixsession._lap_ _lap) throws Exception{
float _rpm = 0f;
String[] _ligne_2 = null;
int _rpm_max = 0;
int _i = 0;
String[] _ligne_i = null;
String[] _ligne_i_1 = null;
int _avance = 0;
_rpm = 0f;
_ligne_2 = (String[])(_lap.echantillon_du_tour_time.Get((int) (0)));
if ((_ligne_2[(int) (1)]).equals("RPM") && (_ligne_2[(int) (2)]).equals("Speed GPS")) {
_rpm_max = (int) (0);
{
final int step8 = 1;
final int limit8 = (int) (_lap.echantillon_du_tour_time.getSize()-2);
for (_i = 1; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ; _i = _i + step8 ) {
_ligne_i = (String[])(_lap.echantillon_du_tour_time.Get(_i));
_rpm_max = (int) (Common.Max(Double.parseDouble(_ligne_i[(int) (1)]),_rpm_max));
 }
};
{
final int step13 = 1;
final int limit13 = (int) (_lap.echantillon_du_tour_time.getSize()-3);
for (_i = 1; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ; _i = _i + step13 ) {
_ligne_i = (String[])(_lap.echantillon_du_tour_time.Get(_i));
_ligne_i_1 = (String[])(_lap.echantillon_du_tour_time.Get((int) (_i+1)));
_avance = (int) (Double.parseDouble(_ligne_i_1[(int) (1)])-Double.parseDouble(_ligne_i[(int) (1)]));
// a drop of 40 % of the max RPM in one sample is treated as a sensor glitch
if ((_avance/(double)_rpm_max)<=-0.4) {
Common.LogImpl("633095711","Correction ROTAX RPM i : "+BA.NumberToString(_i)+Common.Chr((int) (9))+BA.NumberToString(_avance),0);
// The replacement is the later row's GPS speed times the RPM/speed ratio of the last row that
// passed the check. With a maximum of 12000, a step from 11000 to 4000 falls by 7000 (ratio
// -0.58); with a stored ratio of 110 and GPS speed 105 the RPM becomes 11550. Until a row passes,
// the ratio is 0, so an early glitch becomes 0. The corrected row then starts the next comparison.
_ligne_i_1[(int) (1)] = BA.NumberToString((int) (_rpm*Double.parseDouble(_ligne_i_1[(int) (2)])));
_lap.echantillon_du_tour_time.Set((int) (_i+1),(Object)(_ligne_i_1));
_msg_rotax = Common.True;
 }else {
_rpm = (float) (Double.parseDouble(_ligne_i[(int) (1)])/Double.parseDouble(_ligne_i[(int) (2)]));
 };
 }
};
 };
return "";
}
/**
 * Multiplies the rear-speed column of every data row in every LAP_*.csv file of the session folder
 * by _correction, truncating to int, so 1000 with 1.05 gives 1050, and saves each file. This
 * routine does not touch laps already loaded in memory.
 */
public static String  _correction_speed_aimant_circonference(BA ba,choixsession._session_ _session,float _correction) throws Exception{
anywheresoftware.b4a.objects.collections.List _liste_tous_les_fichiers = null;
int _i = 0;
String _filename = "";
anywheresoftware.b4a.objects.collections.List _liste_donnees = null;
int _t = 0;
String[] _ligne_tour = null;
int _correction_value = 0;
_liste_tous_les_fichiers = new anywheresoftware.b4a.objects.collections.List();
_liste_tous_les_fichiers.Initialize();
_liste_tous_les_fichiers = Common.File.ListFiles(_rp.GetSafeDirDefaultExternal(_session.namefolder));
{
final int step6 = 1;
final int limit6 = (int) (_liste_tous_les_fichiers.getSize()-1);
for (_i = 0; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ; _i = _i + step6 ) {
_filename = BA.ObjectToString(_liste_tous_les_fichiers.Get(_i));
if (_filename.startsWith("LAP_") && _filename.endsWith(".csv")) {
Common.LogImpl("633751053",_filename,0);
_liste_donnees = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_filename,BA.ObjectToChar(","));
{
final int step16 = 1;
final int limit16 = (int) (_liste_donnees.getSize()-1);
for (_t = 1; (step16 > 0 && _t <= limit16) || (step16 < 0 && _t >= limit16) ; _t = _t + step16 ) {
_ligne_tour = (String[])(_liste_donnees.Get((int) (_t+0)));
_correction_value = (int) (_correction*Double.parseDouble(_ligne_tour[_session.canal_speed1]));
_ligne_tour[_session.canal_speed1] = BA.NumberToString(_correction_value);
_liste_donnees.Set((int) (_t+0),(Object)(_ligne_tour));
 }
};
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_filename,BA.ObjectToChar(","),_liste_donnees);
 };
 }
};
return "";
}
/**
 * Outside professional mode, computes session.valeur_speed_correction, the constant added to every
 * speed sample so the lap's integrated distance matches _distance_de_reference_du_tour. N samples
 * each gain c/360 metres, so closing a gap D needs c = D*360/N: reference 1000, measured 990 and N
 * = 600 give c = 6. In professional mode the previous value is only logged.
 */
public static String  _correction_vitesse(BA ba,choixsession._session_ _session,choixsession._lap_ _lap) throws Exception{
float _distance_relle = 0f;
int _sample = 0;
String[] _vitesse_d = null;
if (_session.canal_correction_vitesse!=0 && !mostCurrent._main._configuration.mode_professionel.equals("professionnel")) { 
_distance_relle = 0f;
_sample = 0;
{
final int step11 = 1;
final int limit11 = (int) (_lap.echantillon_du_tour_time.getSize()-1);
for (_sample = 2; (step11 > 0 && _sample <= limit11) || (step11 < 0 && _sample >= limit11) ; _sample = _sample + step11 ) {
_vitesse_d = (String[])(_lap.echantillon_du_tour_time.Get(_sample));
_distance_relle = (float) (_distance_relle+(Double.parseDouble(_vitesse_d[_session.canal_correction_vitesse])/3.6));
 }
};
_distance_relle = (float) (_distance_relle/(double)100);
_session.valeur_speed_correction = (float) (((_distance_de_reference_du_tour-_distance_relle)*360)/(double)(_lap.echantillon_du_tour_time.getSize()-1));
 };
Common.LogImpl("632899090","session : "+" valeur_speed_correction: "+BA.NumberToString(_session.valeur_speed_correction),0);
return "";
}
/**
 * When a lap file numbered one past the last counted lap exists, appends it as an extra lap. Its
 * temps_virtuel_du_tour is 888888888, so ascending sorts on that field place it after any lap with
 * a smaller value and before the theoretical lap's 999999999.
 */
public static String  _creation_lap_pit(BA ba,choixsession._session_ _session) throws Exception{
anywheresoftware.b4a.objects.collections.List _a = null;
choixsession._lap_ _lap = null;
_a = new anywheresoftware.b4a.objects.collections.List();
// The file name is LAP_, the lap number, a fixed middle part and the session file name, the same
// pattern _recuperation_information_supplementaire_session uses.
if (Common.File.Exists(_rp.GetSafeDirDefaultExternal(_session.namefolder),"LAP_"+BA.NumberToString(_session.nbre_de_lap+1)+"_ALFANO6_LAP_"+_session.namefile)) {
_a.Initialize();
_a = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),"LAP_"+BA.NumberToString(_session.nbre_de_lap+1)+"_ALFANO6_LAP_"+_session.namefile,BA.ObjectToChar(","));
_lap = new choixsession._lap_();
_lap.Initialize();
// Lap time is 10 per data row, matching the 10 time units per sample used throughout.
_lap.temps_du_tour = (int) ((_a.getSize()-1)*10);
_lap.numero_du_tour = (int) (_session.nbre_de_lap+1);
_lap.temps_partiel.Initialize();
_lap.temps_partiel.Clear();
_lap.namelap = "LAP_"+BA.NumberToString(_session.nbre_de_lap+1)+"_ALFANO6_LAP_"+_session.namefile;
_lap.echantillon_du_tour_time.Initialize();
_lap.echantillon_du_tour_time.AddAll(_a);
_lap.temps_virtuel_du_tour = (int) (888888888);
_lap.Lap_order = (int) (_session.liste_des_tours_totals.getSize()+1);
_session.liste_des_tours_totals.Add((Object)(_lap));
Common.LogImpl("633554457","tour PIT IN dispo",0);
 };
return "";
}
/**
 * Builds a theoretical lap from the best time of each sector. On first use it finds each sector's
 * lowest partial time and its lap in the session summary. It stitches together the rows of those
 * laps whose column 0 equals the sector number, writes the summed time into header cell 0, and
 * saves lap_theorique.csv. Whenever that file exists it is loaded as extra lap 255. Building needs
 * more than one sector, and both steps need at most six, the arrays' last index.
 */
public static String  _creation_lap_theorique(BA ba,choixsession._session_ _session) throws Exception{
int[] _p = null;
int[] _lap_p = null;
int _t = 0;
List _tour_t = null;
int _l = 0;
int _m = 0;
String[] _ligne_p = null;
List _fichier_final = null;
List _donnees = null;
String[] _ligne = null;
String[] _l_t = null;
int _i = 0;
choixsession._lap_ _lap = null;
if (_session.nombre_de_champs>1) { 
if (!Common.File.Exists(_rp.GetSafeDirDefaultExternal(_session.namefolder),"lap_theorique.csv")) { 
_p = new int[(int) (7)];
;
_lap_p = new int[(int) (7)];
;
{
final int step13 = 1;
final int limit13 = (int) (6);
for (_t = (int) (1); (step13 > 0 && _t <= limit13) || (step13 < 0 && _t >= limit13) ; _t = _t + step13 ) {
// Starting minimum: any real partial time below it replaces it.
_p[_t] = (int) (1410065407);
 }
};
_tour_t = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_session.namefile,BA.ObjectToChar(","));
// best partial time of each sector and the lap it comes from
{
final int step20 = 1;
final int limit20 = _session.nbre_de_lap;
for (_l = 1; (step20 > 0 && _l <= limit20) || (step20 < 0 && _l >= limit20) ; _l = _l + step20 ) {
// Summary row l+1 holds lap l; its columns 2 to 1+sectors are the partial times, as read in
// _recuperation_information_supplementaire_session.
_ligne_p = (String[])(_tour_t.Get((int) (_l+1)));
{
final int step24 = 1;
final int limit24 = _session.nombre_de_champs;
for (_m = 1; (step24 > 0 && _m <= limit24) || (step24 < 0 && _m >= limit24) ; _m = _m + step24 ) {
// The strict comparison keeps the earliest lap when two partial times are equal.
if (Double.parseDouble(_ligne_p[(int) (1+_m)])<_p[_m]) {
_p[_m] = (int) (Double.parseDouble(_ligne_p[(int) (1+_m)]));
_lap_p[_m] = _l;
 };
 }
};
 }
};
_fichier_final = new List();
_fichier_final.Initialize();
_session.tps_theorique = BA.NumberToString(0);
{
final int step38 = 1;
final int limit38 = _session.nombre_de_champs;
for (_m = 1; (step38 > 0 && _m <= limit38) || (step38 < 0 && _m >= limit38) ; _m = _m + step38 ) {
_session.tps_theorique = BA.NumberToString(Double.parseDouble(_session.tps_theorique)+_p[_m]);
_donnees = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),"LAP_"+BA.NumberToString(_lap_p[_m])+"_ALFANO6_LAP_"+_session.namefile,BA.ObjectToChar(","));
if (_m==1) { 
// The header comes from the first sector's lap; each lap then contributes only rows whose column 0
// equals m, so the result runs sector 1, then sector 2, and so on.
_ligne = (String[])(_donnees.Get((int) (0)));
_fichier_final.Add((Object)(_ligne));
 };
{
final int step58 = 1;
final int limit58 = (int) (_donnees.getSize()-1);
for (_i = 0; (step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58) ; _i = _i + step58 ) {
_l_t = (String[])(_donnees.Get(_i));
if ((_l_t[(int) (0)]).equals(BA.NumberToString(_m))) {
_fichier_final.Add((Object)(_l_t));
 };
 }
};
 }
};
_l_t = (String[])(_fichier_final.Get((int) (0)));
// Header cell 0 carries the summed best partials; the loading step below reads the lap time back
// from it.
_l_t[(int) (0)] = _session.tps_theorique;
_fichier_final.Set((int) (0),(Object)(_l_t));
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),"lap_theorique.csv",BA.ObjectToChar(","),_fichier_final);
Common.LogImpl("633488961","tour theorique créé",0);
 };
 };
// The minima are recomputed without lap numbers, because the loaded lap only needs the partial
// times.
if (Common.File.Exists(_rp.GetSafeDirDefaultExternal(_session.namefolder),"lap_theorique.csv")) {
_p = new int[(int) (7)];
;
{
final int step70 = 1;
final int limit70 = (int) (6);
for (_t = (int) (1); (step70 > 0 && _t <= limit70) || (step70 < 0 && _t >= limit70) ; _t = _t + step70 ) {
_p[_t] = (int) (1410065407);
 }
};
_tour_t = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_session.namefile,BA.ObjectToChar(","));
{
final int step77 = 1;
final int limit77 = _session.nbre_de_lap;
for (_l = 1; (step77 > 0 && _l <= limit77) || (step77 < 0 && _l >= limit77) ; _l = _l + step77 ) {
_ligne_p = (String[])(_tour_t.Get((int) (_l+1)));
{
final int step79 = 1;
final int limit79 = _session.nombre_de_champs;
for (_m = 1; (step79 > 0 && _m <= limit79) || (step79 < 0 && _m >= limit79) ; _m = _m + step79 ) {
if (Double.parseDouble(_ligne_p[(int) (1+_m)])<_p[_m]) {
_p[_m] = (int) (Double.parseDouble(_ligne_p[(int) (1+_m)]));
 };
 }
};
 }
};
_donnees = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),"lap_theorique.csv",BA.ObjectToChar(","));
_ligne = (String[])(_donnees.Get((int) (0)));
// Lap time is header cell 0 divided by 10, the same scaling applied to summary lap times.
_session.tps_theorique = BA.NumberToString(Double.parseDouble(_ligne[(int) (0)])/(double)10);
_lap = new choixsession._lap_();
_lap.Initialize();
_lap.temps_du_tour = (int) (Double.parseDouble(_session.tps_theorique));
_lap.numero_du_tour = (int) (255);
_lap.temps_partiel.Initialize();
_lap.temps_partiel.Clear();
_lap.namelap = "lap_theorique.csv";
_lap.temps_partiel.Initialize();
{
final int step102 = 1;
final int limit102 = _session.nombre_de_champs;
for (_m = 1; (step102 > 0 && _m <= limit102) || (step102 < 0 && _m >= limit102) ; _m = _m + step102 ) {
_lap.temps_partiel.Add((Object)(_p[_m]/(double)10));
 }
};
_lap.echantillon_du_tour_time.Initialize();
_lap.echantillon_du_tour_time.AddAll(_donnees);
_lap.temps_virtuel_du_tour = (int) (999999999);
_lap.Lap_order = (int) (_session.liste_des_tours_totals.getSize()+1);
_session.liste_des_tours_totals.Add((Object)(_lap));
Common.LogImpl("633489024","tour theorique dispo",0);
 }else {
_session.tps_theorique = BA.NumberToString(0);
 };
return "";
}
/**
 * Maps header names to column indexes in the session and in the two static speed fields. Every
 * index is reset to 0 first and column 0 is never scanned, so 0 means not present. If a name
 * occurs twice, the later column wins. Some slots accept two names, such as "Move 1" or "Steering
 * Wheel", and "Lat." also sets longitude to the next column.
 */
public static String  _detection_canaux_de_la_session(BA ba,choixsession._session_ _session,String[] _echantillon) throws Exception{
int _i = 0;
_canalspeedaimant = (int) (0);
_canalspeedfront = (int) (0);
_session.canallatitude = (int) (0);
_session.canallongitude = (int) (0);
_session.canalGforceX = (int) (0);
_session.canalRPM = (int) (0);
_session.canalGear = (int) (0);
_session.canalRPM_50Hz = (int) (0);
_session.canalAlfanoX_20Hz = (int) (0);
_session.canalAlfanoXRPM_20Hz = (int) (0);
_session.canalMoveGas = (int) (0);
_session.canalMoveBrake = (int) (0);
_session.canalMoveVolant = (int) (0);
_session.canal_speed1 = (int) (0);
_session.canal_speed2 = (int) (0);
_session.canalSpeedGPS = (int) (0);
_session.canalT1 = (int) (0);
_session.canalT2 = (int) (0);
_session.canalAnalog5V = (int) (0);
_session.canalspeed3 = (int) (0);
_session.canalspeed4 = (int) (0);
_session.orientation = (int) (0);
_session.canalT3 = (int) (0);
_session.canalT4 = (int) (0);
_session.canalLambda = (int) (0);
_session.canaltransmission = (int) (0);
{
final int step29 = 1;
final int limit29 = (int) (_echantillon.length-1);
for (_i = 1; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29) ; _i = _i + step29 ) {
if ((_echantillon[_i]).equals("RPM")) {
_session.canalRPM = _i;
 }else if((_echantillon[_i]).equals("Speed GPS")) { 
_session.canalSpeedGPS = _i;
 }else if((_echantillon[_i]).equals("T1")) { 
_session.canalT1 = _i;
 }else if((_echantillon[_i]).equals("T2")) { 
_session.canalT2 = _i;
 }else if((_echantillon[_i]).equals("Gf. X")) { 
_session.canalGforceX = _i;
 }else if((_echantillon[_i]).equals("Gear")) { 
_session.canalGear = _i;
 }else if((_echantillon[_i]).equals("Speed rear")) { 
_canalspeedaimant = _i;
_session.canal_speed1 = _i;
 }else if((_echantillon[_i]).equals("Speed front")) { 
_canalspeedfront = _i;
_session.canal_speed2 = _i;
 }else if((_echantillon[_i]).equals("Move 1") || (_echantillon[_i]).equals("Steering Wheel")) { 
_session.canalMoveVolant = _i;
 }else if((_echantillon[_i]).equals("Move 2") || (_echantillon[_i]).equals("Gas")) { 
_session.canalMoveGas = _i;
 }else if((_echantillon[_i]).equals("Move 3") || (_echantillon[_i]).equals("Brake")) { 
_session.canalMoveBrake = _i;
 }else if((_echantillon[_i]).equals("RPM 1 50Hz")) { 
// "RPM 1 50Hz" fills the field that _adaptation_20_50hz uses as the RPM source of its k=2 filler
// row, while "RPM 5 50Hz" anchors the high-rate RPM columns that method reads.
_session.canalAlfanoXRPM_20Hz = _i;
 }else if((_echantillon[_i]).equals("RPM 5 50Hz")) { 
_session.canalRPM_50Hz = _i;
 }else if((_echantillon[_i]).equals("Speed rear 20Hz")) { 
_session.canalAlfanoX_20Hz = _i;
 }else if((_echantillon[_i]).equals("analog 5V")) { 
_session.canalAnalog5V = _i;
 }else if((_echantillon[_i]).equals("Speed 3")) { 
_session.canalspeed3 = _i;
 }else if((_echantillon[_i]).equals("Speed 4")) { 
_session.canalspeed4 = _i;
 }else if((_echantillon[_i]).equals("Speed trans.")) { 
_session.canaltransmission = _i;
 }else if((_echantillon[_i]).equals("Orientation")) { 
_session.orientation = _i;
 }else if((_echantillon[_i]).equals("T3")) { 
_session.canalT3 = _i;
 }else if((_echantillon[_i]).equals("T4")) { 
_session.canalT4 = _i;
 }else if((_echantillon[_i]).equals("Lambda 4")) { 
_session.canalLambda = _i;
 }else if((_echantillon[_i]).equals("Lat.")) { 
_session.canallatitude = _i;
_session.canallongitude = (int) (_i+1);
 };
 }
};
return "";
}
/**
 * Returns the column for a channel name. "Delta" and "GPS vs Sensor speed" get the fixed values 98
 * and 97. "Drift" gets 94 when both wheel speeds exist and 0 otherwise, and also stores their
 * columns. Any other name gets its first position in session.titre_sensor, or 0 when absent, so
 * titre_sensor must already be set. _recuperation_echantillon computes Drift only when given 94.
 */
public static int  _detection_du_canal(BA ba,choixsession._session_ _session,String _nam) throws Exception{
int _canalj = 0;
int _nbre_de_vigitesse_active = 0;
int _i = 0;
_canalj = (int) (0);
if ((_nam).equals("Delta")) {
_canalj = (int) (98);
 }else if((_nam).equals("GPS vs Sensor speed")) { 
_canalj = (int) (97);
 }else if((_nam).equals("Drift")) { 
_nbre_de_vigitesse_active = (int) (0);
{
final int step6 = 1;
final int limit6 = (int) (_session.titre_sensor.getSize()-1);
for (_i = 0; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6) ; _i = _i + step6 ) {
if ((_session.titre_sensor.Get(_i)).equals((Object)("Speed rear"))) {
_nbre_de_vigitesse_active = (int) (_nbre_de_vigitesse_active+1);
_session.canal_speed1 = _i;
 };
if ((_session.titre_sensor.Get(_i)).equals((Object)("Speed front"))) {
_nbre_de_vigitesse_active = (int) (_nbre_de_vigitesse_active+1);
_session.canal_speed2 = _i;
 };
 }
};
if (_nbre_de_vigitesse_active==2) {
_canalj = (int) (94);
 }else {
_canalj = (int) (0);
 };
 }else if(_session.titre_sensor.IndexOf(_nam)!=-1) { 
_canalj = _session.titre_sensor.IndexOf((Object)(_nam));
 }else {
_canalj = (int) (0);
 };
return _canalj;
}
/**
 * Records the RPM, and the gear or 1 without a gear column, at the lap's highest value of the
 * speed correction column, scanning graph rows 1 to size-2. The running maximum is kept as an int
 * and the record is refreshed whenever a row equals it, so on ties the last such row wins.
 */
public static String  _detection_rpm_max_en_speed_max(BA ba,choixsession._session_ _session,choixsession._lap_ _lap) throws Exception{
int _a = 0;
String[] _speed_max = null;
int _vitesse_max_actuelle = 0;
_a = 0;
_vitesse_max_actuelle = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (_lap.echantillon_du_tour_graphe.getSize()-2);
for (_a = 1; (step5 > 0 && _a <= limit5) || (step5 < 0 && _a >= limit5) ; _a = _a + step5 ) {
_speed_max = (String[])(_lap.echantillon_du_tour_graphe.Get(_a));
_vitesse_max_actuelle = (int) (Common.Max(_vitesse_max_actuelle,Double.parseDouble(_speed_max[_session.canal_correction_vitesse])));
if ((double)(_vitesse_max_actuelle)==Double.parseDouble(_speed_max[_session.canal_correction_vitesse])) {
_session.max_rpm_en_max_speed = (int) (Double.parseDouble(_speed_max[_session.canalRPM]));
if (_session.canalGear>0) {
_session.gear_en_max_speed = (int) (Double.parseDouble(_speed_max[_session.canalGear]));
 }else {
_session.gear_en_max_speed = (int) (1);
 };
 };
 }
};
return "";
}
/**
 * Formats a converted sensor value as display text. The branch is chosen by name and the first
 * match wins; some tests use contains, so a name holding several keywords takes the earliest
 * branch. G-forces under 1 in magnitude show "0", others show value/100 with up to two decimals,
 * so 150 gives 1.5.
 */
public static String  _mise_en_forme_affichage_valeur_sensor(BA ba,String _nom,float _valeur) throws Exception{
String _summum2dec_sensor = "";
_summum2dec_sensor = "";
if (_nom.equals("Gf. X") || _nom.equals("Gf. Y") || _nom.equals("Gf. Z")) {
if (Common.Abs(_valeur)<1) {
_summum2dec_sensor = BA.NumberToString(0);
 }else {
_summum2dec_sensor = Common.NumberFormat((_valeur/(double)100),(int) (1),(int) (2));
 };
 }else if(_nom.startsWith("Pressure tyre ")) { 
if ((mostCurrent._main._configuration.Unit_pression).equals(BA.NumberToString(1))) {
_summum2dec_sensor = Common.NumberFormat(_valeur,(int) (1),(int) (1));
 }else {
_summum2dec_sensor = Common.NumberFormat(_valeur,(int) (1),(int) (2));
 };
 }else if(_nom.contains("Lambda")) { 
_summum2dec_sensor = Common.NumberFormat((_valeur/(double)1000),(int) (1),(int) (2));
 }else if(_nom.equals("Delta")) { 
// In Distance mode the Delta value is a time gap, as computed by _recuperation_echantillon, shown
// negated and divided by 100. In Time mode it is a distance gap, shown with " feet" or " m"
// according to the speed unit setting.
if ((mostCurrent._main._configuration.time_distance).equals("Distance")) {
_summum2dec_sensor = BA.NumberToString(-(Double.parseDouble(Common.NumberFormat(_valeur/(double)100,(int) (1),(int) (2)))));
 }else {
_summum2dec_sensor = Common.NumberFormat(_valeur,(int) (1),(int) (1));
if (mostCurrent._main._configuration.Unit_kmh_mph==1) {
_summum2dec_sensor = _summum2dec_sensor+" feet";
 }else {
_summum2dec_sensor = _summum2dec_sensor+" m";
 };
 };
 }else if(_nom.equals("GPS vs Sensor speed")) { 
_summum2dec_sensor = Common.NumberFormat(_valeur/(double)10,(int) (1),(int) (1));
 }else if(_nom.contains("Steering Wheel")) { 
_summum2dec_sensor = Common.NumberFormat(_valeur,(int) (1),(int) (2));
 }else if(_nom.contains("Brake") || _nom.contains("Gas") || _nom.contains("Valve") ) { 
_summum2dec_sensor = Common.NumberFormat(_valeur/(double)10,(int) (1),(int) (1));
 }else if(_nom.contains("Drift")) { 
_summum2dec_sensor = Common.NumberFormat(_valeur,(int) (1),(int) (2));
 }else {
_summum2dec_sensor = Common.NumberFormat(_valeur,(int) (1),(int) (1));
 };
return _summum2dec_sensor;
}
/**
 * Creates the shared StringUtils and RuntimePermissions and resets the statics; it must run before
 * any routine here that reads or writes a CSV.
 */
public static String  _process_globals() throws Exception{
_su = new StringUtils();
_distance_de_reference_du_tour = 0f;
_msg_rotax = Common.False;
_taille_max_echantillon = (int) (0);
_taille_max_echantillon = (int) (91000);
_rp = new RuntimePermissions();
_speed_pro = "";
_canalspeedaimant = (int) (0);
_canalspeedfront = (int) (0);
return "";
}
/**
 * Returns True for twelve exact, case-sensitive channel names and False for every other name.
 */
public static boolean  _protection_minmax_dispense(BA ba,String _channel) throws Exception{
if ((_channel.equals("T1") || _channel.equals("T3") || _channel.equals("Valve") || _channel.equals("Virage") || _channel.equals("Steering Wheel") || _channel.equals("Brake") || _channel.equals("Gas") || _channel.equals("Gear") || _channel.equals("Delta") || _channel.equals("Drift") || _channel.equals("Lambda 4") || _channel.equals("GPS vs Sensor speed"))) { 
return Common.True;
 }else {
return Common.False;
 }
}
/**
 * Joins two bytes given as Java signed values into an unsigned 16-bit number, high byte first; a
 * negative byte is lifted by 256. For example, -1 and -128 give 255*256 + 128 = 65408.
 */
public static int  _reconstitution_2_byte(BA ba,int _byte_haut,int _byte_bas) throws Exception{
int _byte_high = 0;
int _byte_low = 0;
int _valeur_finale = 0;
if (_byte_haut<0) {
_byte_high = (int) (256+_byte_haut);
 }else {
_byte_high = _byte_haut;
 };
if (_byte_bas<0) {
_byte_low = (int) (256+_byte_bas);
 }else {
_byte_low = _byte_bas;
 };
_valeur_finale = (int) (_byte_high*256+_byte_low);
return _valeur_finale;
}
/**
 * Fills the five display channels of curve slot _canal_courbe from the session's current lap,
 * index lap_en_cours-1, after shifting that lap by courbe._decalage samples. It also records each
 * channel's min and max, the Delta curve for compared slots, and the sector markers. Slot 0's time
 * and distance curves are never shifted and get no Delta. The shift rewrites the lap's graph rows
 * in place, so a second call shifts rows that are already shifted.
 */
public static String  _recuperation_canal(BA ba,choixsession._session_ _session,int _canal_courbe) throws Exception{
choixsession._lap_ _lap = null;
int _canal = 0;
int _i = 0;
int _decalage1 = 0;
int _decalage_fin = 0;
String[] _echantillon = null;
float _temp1 = 0f;
{
final int step2 = 1;
final int limit2 = (int) (4);
for (_canal = (int) (0); (step2 > 0 && _canal <= limit2) || (step2 < 0 && _canal >= limit2) ; _canal = _canal + step2 ) {
// Min starts at 100000000 and max at 0, so a channel whose values are all negative keeps a maximum
// of 0.
mostCurrent._courbe._canal_channel[_canal].session[_canal_courbe].ValueMax = 0f;
mostCurrent._courbe._canal_channel[_canal].session[_canal_courbe].ValueMin = (float) (100000000);
 }
};
_lap = new choixsession._lap_();
_lap.Initialize();
_lap = (choixsession._lap_)(_session.liste_des_tours_totals.Get((int) (_session.lap_en_cours-1)));
// Negative shift: row i takes row i+|d|, moving the lap earlier. The walk goes upward because each
// source lies ahead of its target. Times drop by 10 per shifted sample. A shift as large as the
// data is not applied.
if (mostCurrent._courbe._decalage[_canal_courbe]<0 && Common.Abs(mostCurrent._courbe._decalage[_canal_courbe])<_lap.echantillon_du_tour_graphe.getSize()-1) { 
_i = (int) (1);
{
final int step14 = 1;
final int limit14 = (int) (_lap.echantillon_du_tour_graphe.getSize()-Common.Abs(mostCurrent._courbe._decalage[_canal_courbe])-1);
for (_i = 1; (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14) ; _i = _i + step14 ) {
_lap.echantillon_du_tour_graphe.Set(_i,_lap.echantillon_du_tour_graphe.Get((int) (_i+Common.Abs(mostCurrent._courbe._decalage[_canal_courbe]))));
if (_canal_courbe>0) {
mostCurrent._courbe._canal_time[_canal_courbe].echantillon_graphe[_i] = (float) (mostCurrent._courbe._canal_time[_canal_courbe].echantillon_graphe[(int) (_i+Common.Abs(mostCurrent._courbe._decalage[_canal_courbe]))]-Common.Abs(mostCurrent._courbe._decalage[_canal_courbe])*10);
mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[_i] = mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[(int) (_i+Common.Abs(mostCurrent._courbe._decalage[_canal_courbe]))];
 };
 }
};
// The freed tail repeats the last row, with times copied from slot 0 and distances held at the
// last value; _i continues from where the previous loop stopped.
_decalage1 = (int) (_lap.echantillon_du_tour_graphe.getSize()-1);
{
final int step26 = 1;
final int limit26 = _decalage1;
for (; (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26) ; _i = _i + step26 ) {
_lap.echantillon_du_tour_graphe.Set(_i,_lap.echantillon_du_tour_graphe.Get((int) (_lap.echantillon_du_tour_graphe.getSize()-1)));
if (_canal_courbe>0) {
mostCurrent._courbe._canal_time[_canal_courbe].echantillon_graphe[_i] = mostCurrent._courbe._canal_time[(int) (0)].echantillon_graphe[_i];
mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[_i] = mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[(int) (_lap.echantillon_du_tour_graphe.getSize()-1)];
 };
 }
};
 }else if(mostCurrent._courbe._decalage[_canal_courbe]>0 && Common.Abs(mostCurrent._courbe._decalage[_canal_courbe])<_lap.echantillon_du_tour_graphe.getSize()-1) { 
{
final int step37 = -1;
final int limit37 = (int) (1+Common.Abs(mostCurrent._courbe._decalage[_canal_courbe]));
// Positive shift: row i takes row i-|d|, walking downward so each source is read before it is
// overwritten; times rise by 10 per shifted sample.
for (_i = (int) (_lap.echantillon_du_tour_graphe.getSize()-1); (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37) ; _i = _i + step37) {
_lap.echantillon_du_tour_graphe.Set(_i,_lap.echantillon_du_tour_graphe.Get((int) (_i-Common.Abs(mostCurrent._courbe._decalage[_canal_courbe]))));
if (_canal_courbe>0) {
mostCurrent._courbe._canal_time[_canal_courbe].echantillon_graphe[_i] = (float) (mostCurrent._courbe._canal_time[_canal_courbe].echantillon_graphe[(int) (_i-Common.Abs(mostCurrent._courbe._decalage[_canal_courbe]))]+Common.Abs(mostCurrent._courbe._decalage[_canal_courbe])*10);
mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[_i] = mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[(int) (_i-Common.Abs(mostCurrent._courbe._decalage[_canal_courbe]))];
 };
 }
;
 }
_decalage_fin = (int) (Common.Abs(mostCurrent._courbe._decalage[_canal_courbe]));
{
final int step47 = -1;
final int limit47 = (int) (1);
// The |d| rows after row 1 repeat row 1, with times copied from slot 0 and distances held at index
// 1.
for (_i = _decalage_fin; (step47 > 0 && _i <= limit47) || (step47 < 0 && _i >= limit47) ; _i = _i + step47 ) {
_lap.echantillon_du_tour_graphe.Set((int) (_i+1),_lap.echantillon_du_tour_graphe.Get((int) (1)));
if (_canal_courbe>0) {
mostCurrent._courbe._canal_time[_canal_courbe].echantillon_graphe[(int) (_i+1)] = mostCurrent._courbe._canal_time[(int) (0)].echantillon_graphe[(int) (_i+1)];
mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[(int) (_i+1)] = mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[(int) (1)];
 };
 }
};
 };
{
final int step59 = 1;
final int limit59 = (int) (_lap.echantillon_du_tour_graphe.getSize()-2);
for (_i = (int) (0); (step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59) ; _i = _i + step59 ) {
_echantillon = (String[])(_lap.echantillon_du_tour_graphe.Get(_i+1));
// _echantillon_en_cours must be set before _recuperation_echantillon is called, because the Delta
// case uses it as the curve index. Curve index i comes from row i+1, since row 0 is the header.
mostCurrent._courbe._echantillon_en_cours = _i;
mostCurrent._courbe._canal_channel[(int) (0)].session[_canal_courbe].echantillon_graphe[_i] = _recuperation_echantillon(ba,mostCurrent._courbe._canal_channel[(int) (0)].intitule_canal,mostCurrent._courbe._canal_channel[(int) (0)].channel[_canal_courbe],_echantillon,_session,_canal_courbe,mostCurrent._main._configuration.time_distance);
mostCurrent._courbe._canal_channel[(int) (0)].session[_canal_courbe].ValueMax = (float) (Common.Max(mostCurrent._courbe._canal_channel[(int) (0)].session[_canal_courbe].echantillon_graphe[_i],mostCurrent._courbe._canal_channel[(int) (0)].session[_canal_courbe].ValueMax));
mostCurrent._courbe._canal_channel[(int) (0)].session[_canal_courbe].ValueMin = (float) (Common.Min(mostCurrent._courbe._canal_channel[(int) (0)].session[_canal_courbe].echantillon_graphe[_i],mostCurrent._courbe._canal_channel[(int) (0)].session[_canal_courbe].ValueMin));
// Channels 1 to 4 are filled only when they have a column for this slot; channel 0 is always
// filled.
if (mostCurrent._courbe._canal_channel[(int) (1)].channel[_canal_courbe]>0) {
mostCurrent._courbe._canal_channel[(int) (1)].session[_canal_courbe].echantillon_graphe[_i] = _recuperation_echantillon(ba,mostCurrent._courbe._canal_channel[(int) (1)].intitule_canal,mostCurrent._courbe._canal_channel[(int) (1)].channel[_canal_courbe],_echantillon,_session,_canal_courbe,mostCurrent._main._configuration.time_distance);
mostCurrent._courbe._canal_channel[(int) (1)].session[_canal_courbe].ValueMax = (float) (Common.Max(mostCurrent._courbe._canal_channel[(int) (1)].session[_canal_courbe].echantillon_graphe[_i],mostCurrent._courbe._canal_channel[(int) (1)].session[_canal_courbe].ValueMax));
mostCurrent._courbe._canal_channel[(int) (1)].session[_canal_courbe].ValueMin = (float) (Common.Min(mostCurrent._courbe._canal_channel[(int) (1)].session[_canal_courbe].echantillon_graphe[_i],mostCurrent._courbe._canal_channel[(int) (1)].session[_canal_courbe].ValueMin));
 };
if (mostCurrent._courbe._canal_channel[(int) (2)].channel[_canal_courbe]>0) {
mostCurrent._courbe._canal_channel[(int) (2)].session[_canal_courbe].echantillon_graphe[_i] = _recuperation_echantillon(ba,mostCurrent._courbe._canal_channel[(int) (2)].intitule_canal,mostCurrent._courbe._canal_channel[(int) (2)].channel[_canal_courbe],_echantillon,_session,_canal_courbe,mostCurrent._main._configuration.time_distance);
mostCurrent._courbe._canal_channel[(int) (2)].session[_canal_courbe].ValueMax = (float) (Common.Max(mostCurrent._courbe._canal_channel[(int) (2)].session[_canal_courbe].echantillon_graphe[_i],mostCurrent._courbe._canal_channel[(int) (2)].session[_canal_courbe].ValueMax));
mostCurrent._courbe._canal_channel[(int) (2)].session[_canal_courbe].ValueMin = (float) (Common.Min(mostCurrent._courbe._canal_channel[(int) (2)].session[_canal_courbe].echantillon_graphe[_i],mostCurrent._courbe._canal_channel[(int) (2)].session[_canal_courbe].ValueMin));
 };
if (mostCurrent._courbe._canal_channel[(int) (3)].channel[_canal_courbe]>0) {
mostCurrent._courbe._canal_channel[(int) (3)].session[_canal_courbe].echantillon_graphe[_i] = _recuperation_echantillon(ba,mostCurrent._courbe._canal_channel[(int) (3)].intitule_canal,mostCurrent._courbe._canal_channel[(int) (3)].channel[_canal_courbe],_echantillon,_session,_canal_courbe,mostCurrent._main._configuration.time_distance);
mostCurrent._courbe._canal_channel[(int) (3)].session[_canal_courbe].ValueMax = (float) (Common.Max(mostCurrent._courbe._canal_channel[(int) (3)].session[_canal_courbe].echantillon_graphe[_i],mostCurrent._courbe._canal_channel[(int) (3)].session[_canal_courbe].ValueMax));
mostCurrent._courbe._canal_channel[(int) (3)].session[_canal_courbe].ValueMin = (float) (Common.Min(mostCurrent._courbe._canal_channel[(int) (3)].session[_canal_courbe].echantillon_graphe[_i],mostCurrent._courbe._canal_channel[(int) (3)].session[_canal_courbe].ValueMin));
 };
if (mostCurrent._courbe._canal_channel[(int) (4)].channel[_canal_courbe]>0) {
mostCurrent._courbe._canal_channel[(int) (4)].session[_canal_courbe].echantillon_graphe[_i] = _recuperation_echantillon(ba,mostCurrent._courbe._canal_channel[(int) (4)].intitule_canal,mostCurrent._courbe._canal_channel[(int) (4)].channel[_canal_courbe],_echantillon,_session,_canal_courbe,mostCurrent._main._configuration.time_distance);
mostCurrent._courbe._canal_channel[(int) (4)].session[_canal_courbe].ValueMax = (float) (Common.Max(mostCurrent._courbe._canal_channel[(int) (4)].session[_canal_courbe].echantillon_graphe[_i],mostCurrent._courbe._canal_channel[(int) (4)].session[_canal_courbe].ValueMax));
mostCurrent._courbe._canal_channel[(int) (4)].session[_canal_courbe].ValueMin = (float) (Common.Min(mostCurrent._courbe._canal_channel[(int) (4)].session[_canal_courbe].echantillon_graphe[_i],mostCurrent._courbe._canal_channel[(int) (4)].session[_canal_courbe].ValueMin));
 };
if (_canal_courbe>0) {
// In Distance mode the Delta is a time gap and goes to the time-delta curve; in Time mode it is a
// distance gap and goes to the metre-delta curve.
if ((mostCurrent._main._configuration.time_distance).equals("Distance")) {
mostCurrent._courbe._canal_delta_en_temps[_canal_courbe].echantillon_graphe[_i] = _recuperation_echantillon(ba,"Delta",(int) (0),_echantillon,_session,_canal_courbe,"Distance");
 }else {
mostCurrent._courbe._canal_delta_en_metre[_canal_courbe].echantillon_graphe[_i] = _recuperation_echantillon(ba,"Delta",(int) (0),_echantillon,_session,_canal_courbe,"Time");
 };
 };
// Column 0 is the sector number, so after the loop each sector's marker holds the last sample
// index belonging to it. The partial times below then overwrite markers 1 up to the number of
// partials.
mostCurrent._courbe._canal_partiel_lap[_canal_courbe].numero_partiel[(int) (Double.parseDouble(_echantillon[(int) (0)]))] = (float) (_i);
 }
};
_temp1 = 0f;
// Markers from partial times: each lap partial is divided by 10 again and summed. In Distance mode
// the running sum, rounded by adding 0.5, indexes the distance curve, so a sum of 32.5 reads index
// 33. In Time mode the sum itself is the marker.
if ((mostCurrent._main._configuration.time_distance).equals("Distance")) {
{
final int step84 = 1;
final int limit84 = (int) (_lap.temps_partiel.getSize()-1);
for (_i = (int) (0); (step84 > 0 && _i <= limit84) || (step84 < 0 && _i >= limit84) ; _i = _i + step84 ) {
_temp1 = (float) (_temp1+BA.ObjectToNumber(_lap.temps_partiel.Get(_i))/(double)10);
Common.LogImpl("632637044",BA.NumberToString(mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[(int) (_temp1)]),0);
mostCurrent._courbe._canal_partiel_lap[_canal_courbe].numero_partiel[_i+1] = mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[(int) (_temp1+0.5)];
 }
};
 }else {
{
final int step88 = 1;
final int limit88 = (int) (_lap.temps_partiel.getSize()-1);
for (_i = (int) (0); (step88 > 0 && _i <= limit88) || (step88 < 0 && _i >= limit88) ; _i = _i + step88 ) {
_temp1 = (float) (_temp1+BA.ObjectToNumber(_lap.temps_partiel.Get(_i))/(double)10);
mostCurrent._courbe._canal_partiel_lap[_canal_courbe].numero_partiel[_i+1] = _temp1;
 }
};
 };
return "";
}
/**
 * Converts one raw column value into display units for a channel name; names not listed return the
 * raw value. For speeds the metric branch divides by 10, so 1000 gives 100, while the mph branch
 * gives 1000*1000/16093, about 62.1.
 */
public static float  _recuperation_echantillon(BA ba,String _channel,int _canalj,String[] _echantillon,choixsession._session_ _session,int _canal_courbe,String _channel_time_distance) throws Exception{
float _summum = 0f;
choixsession._lap_ _lap = null;
_summum = 0f;
if (_channel.equals("Speed GPS") || _channel.equals("Speed aimant 1") || _channel.equals("Speed aimant 2") || _channel.equals("Speed trans.") || _channel.equals("Speed front") || _channel.equals("Speed rear") || _channel.equals("Speed 3") || _channel.equals("Speed 4")) {
if (mostCurrent._main._configuration.Unit_kmh_mph==1) {
_summum = (float) (Double.parseDouble(_echantillon[_canalj])*1000/(double)16093);
 }else {
_summum = (float) (Double.parseDouble(_echantillon[_canalj])/(double)10);
 };
 }else if(_channel.equals("Steering Wheel")) { 
_summum = (float) (Double.parseDouble(_echantillon[_canalj])/(double)10-50);
 }else if(_channel.equals("T1") ||_channel.equals("T2") ||_channel.equals("T3") ||_channel.equals("T4") ||_channel.contains("Temp. tyre ")) { 
if (mostCurrent._main._configuration.Unit_Degree_fahrenheit==1) {
// Fahrenheit is raw*9/50+32, that is (raw/10)*9/5+32: 250 gives 77 here and 25 in the other
// branch.
_summum = (float) ((Double.parseDouble(_echantillon[_canalj])*9/(double)50)+32);
 }else {
_summum = (float) (Double.parseDouble(_echantillon[_canalj])/(double)10);
 };
 }else if(_channel.equals("Altitude")) { 
if (mostCurrent._main._configuration.Unit_kmh_mph==1) {
// Feet are raw*0.32808399, that is (raw/10)*3.2808399, so 1000 gives about 328.
_summum = (float) (Double.parseDouble(_echantillon[_canalj])*0.32808399);
 }else {
_summum = (float) (Double.parseDouble(_echantillon[_canalj])/(double)10);
 };
 }else if(_channel.equals("Gf. X") || _channel.equals("Gf. Y") || _channel.equals("Gf. Z")) { 
// raw values are centred on 1000
if (Double.parseDouble(_echantillon[_canalj])<1000) { 
// Both branches give raw-1000: 1150 gives 150 and 900 gives -100.
_summum = (float) (-(1000-Double.parseDouble(_echantillon[_canalj]))/(double)1);
 }else {
_summum = (float) (((Double.parseDouble(_echantillon[_canalj])-1000))/(double)1);
 };
 }else if(_channel.equals("Move 1") || _channel.equals("Move 2") || _channel.equals("Move 3") ) { 
_summum = (float) (Double.parseDouble(_echantillon[_canalj])/(double)10);
 }else if(_channel.contains("Lambda 4")) { 
// Lambda readings below 900 are shown as 1100.
if (Double.parseDouble(_echantillon[_canalj])<900) { 
_summum = (float) (1100);
 }else {
_summum = (float) (Double.parseDouble(_echantillon[_canalj]));
 };
 }else if(_channel.contains("Drift")) { 
// Drift is the rear/front speed ratio in percent above 100: 1050 and 1000 give 5. It is computed
// only when the column argument is 94, the value _detection_du_canal returns when both speeds
// exist.
if (_canalj==94) {
_summum = (float) (Double.parseDouble(_echantillon[_session.canal_speed1])/Double.parseDouble(_echantillon[_session.canal_speed2])*100-100);
 }else {
_summum = (float) (0);
 };
 }else if(_channel.equals("GPS vs Sensor speed")) { 
// Raw difference between the GPS speed and rear speed columns; the display step divides it by 10.
_summum = (float) (Double.parseDouble(_echantillon[_session.canalSpeedGPS])-Double.parseDouble(_echantillon[_session.canal_speed1]));
 }else if(_channel.equals("Delta")) { 
// Delta reads the reference session's current lap only to bound the sample index; past its graph
// length the result is 0. In Distance mode it is the reference slot's time minus this slot's time
// at the same index. In Time mode it is this slot's distance minus the reference's, times
// 3.2808399 in mph mode.
if ((_channel_time_distance).equals("Distance")) {
_lap = new choixsession._lap_();
_lap = (choixsession._lap_)(mostCurrent._courbe._sessionreference.liste_des_tours_totals.Get((int) (mostCurrent._courbe._sessionreference.lap_en_cours-1)));
if (mostCurrent._courbe._echantillon_en_cours<_lap.echantillon_du_tour_graphe.getSize()-1) {
_summum = (float) (mostCurrent._courbe._canal_time[(int) (0)].echantillon_graphe[mostCurrent._courbe._echantillon_en_cours]-mostCurrent._courbe._canal_time[_canal_courbe].echantillon_graphe[mostCurrent._courbe._echantillon_en_cours]);
 }else {
_summum = (float) (0);
 };
 }else {
_lap = new choixsession._lap_();
_lap = (choixsession._lap_)(mostCurrent._courbe._sessionreference.liste_des_tours_totals.Get((int) (mostCurrent._courbe._sessionreference.lap_en_cours-1)));
if (mostCurrent._courbe._echantillon_en_cours<_lap.echantillon_du_tour_graphe.getSize()-1) {
_summum = (float) (mostCurrent._courbe._canal_distance[_canal_courbe].echantillon_graphe[mostCurrent._courbe._echantillon_en_cours]-mostCurrent._courbe._canal_distance[(int) (0)].echantillon_graphe[mostCurrent._courbe._echantillon_en_cours]);
if (mostCurrent._main._configuration.Unit_kmh_mph==1) {
_summum = (float) (_summum*3.2808399);
 };
 }else {
_summum = (float) (0);
 };
 };
 }else if(_channel.startsWith("Pressure tyre ")) { 
if ((mostCurrent._main._configuration.Unit_pression).equals(BA.NumberToString(1))) {
// Pressure is raw*0.145038 when Unit_pression is "1", else raw/100.
_summum = (float) (Double.parseDouble(_echantillon[_canalj])*0.145038);
 }else {
_summum = (float) (Double.parseDouble(_echantillon[_canalj])/(double)100);
 };
 }else {
_summum = (float) (Double.parseDouble(_echantillon[_canalj]));
 };
return _summum;
}
/**
 * Rebuilds session.liste_des_tours_totals from the session summary CSV: row i+1 describes lap i,
 * with the lap time in column 1 and partials in columns 2 to 1+nombre_de_champs, all divided by
 * 10. In non-endurance sessions each lap's samples are loaded from its own file. Laps are then
 * ranked by time. Finally the pit and theoretical laps are appended.
 */
public static String  _recuperation_information_supplementaire_session(BA ba,choixsession._session_ _session) throws Exception{
List _list0 = null;
String[] _ligne0_csv = null;
int _i = 0;
int _temps_du_tour = 0;
List _temps_partiel = null;
int _t = 0;
choixsession._lap_ _lap = null;
int _numero_du_lap = 0;
choixsession._lap_ _lap_reference = null;
_list0 = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_session.namefile,BA.ObjectToChar(","));
// Initialize then Clear empties the list, so lap objects from an earlier call are dropped from it.
_session.liste_des_tours_totals.Initialize();
_session.liste_des_tours_totals.Clear();
{
final int step7 = 1;
final int limit7 = _session.nbre_de_lap;
for (_i = 1; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7) ; _i = _i + step7 ) {
_ligne0_csv = (String[])(_list0.Get((int) (_i+1)));
_temps_du_tour = (int) (Double.parseDouble(_ligne0_csv[(int) (1)])/(double)10);
_temps_partiel = new List();
_temps_partiel.Initialize();
{
final int step14 = 1;
final int limit14 = (int) (1+_session.nombre_de_champs);
for (_t = 2; (step14 > 0 && _t <= limit14) || (step14 < 0 && _t >= limit14) ; _t = _t + step14 ) {
// Partial cells that are not numbers become 0.
if (Common.IsNumber(_ligne0_csv[_t])) {
_temps_partiel.Add((Object)(Double.parseDouble(_ligne0_csv[_t])/(double)10));
 }else {
_temps_partiel.Add((Object)(0));
 };
 }
};
_lap = new choixsession._lap_();
_lap.Initialize();
_lap.temps_du_tour = (int) (_temps_du_tour);
_lap.temps_virtuel_du_tour = (int) (_temps_du_tour);
_numero_du_lap = (int) (_i);
_lap.numero_du_tour = (int) (_numero_du_lap);
_lap.temps_partiel.Initialize();
_lap.temps_partiel.Clear();
_lap.temps_partiel.AddAll(_temps_partiel);
_lap.namelap = "LAP_"+BA.NumberToString(_numero_du_lap)+"_ALFANO6_LAP_"+_session.namefile;
_lap.echantillon_du_tour_time.Initialize();
// Endurance sessions keep an empty sample list for each lap.
if (_session.endurance==Common.False) {
_lap.echantillon_du_tour_time = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(_session.namefolder),_lap.namelap,BA.ObjectToChar(","));
 };
_session.liste_des_tours_totals.Add((Object)(_lap));
 }
};
// Sorting by temps_du_tour makes index 0 the fastest lap; the pit and theoretical laps added below
// come after the ranking and set their own Lap_order.
_session.liste_des_tours_totals.SortType("temps_du_tour",Common.True);
{
final int step37 = 1;
final int limit37 = (int) (_session.liste_des_tours_totals.getSize()-1);
for (_i = 0; (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37) ; _i = _i + step37 ) {
_lap_reference = new choixsession._lap_();
_lap_reference.Initialize();
_lap_reference = (choixsession._lap_)(_session.liste_des_tours_totals.Get(_i));
// time_best_lap is stored as text, and each later lap's ecart is its time minus it, so 6050
// against 6000 gives 50.
if (_i==0) {
_session.time_best_lap = BA.NumberToString(_lap_reference.temps_du_tour);
_session.lap_en_cours = _lap_reference.numero_du_tour;
_lap_reference.ecart = (int) (0);
 }else {
_lap_reference.ecart = (int) (_lap_reference.temps_du_tour-Double.parseDouble(_session.time_best_lap));
 };
_lap_reference.Lap_order = (int) (_i+1);
 }
};
if (_session.endurance==Common.False) {
_creation_lap_pit(ba,_session);
_creation_lap_theorique(ba,_session);
 };
return "";
}
/**
 * Chooses the column used for speed corrections between rear speed and GPS speed, and sets
 * _speed_pro. Outside professional mode it is always rear speed. In professional mode
 * canal_vitesse_conversion_distance "1" picks rear speed, "0" keeps GPS but marks the choice as
 * still to be made, and any other value picks GPS.
 */
public static int  _selection_canal_speed_mode_pro(BA ba,int _canalspeedaimant,int _canalspeedgps,choixsession._session_ _session) throws Exception{
int _canal_retenu = _canalspeedgps;
if ((mostCurrent._main._configuration.mode_professionel).equals("professionnel")) {
if ((mostCurrent._main._configuration.canal_vitesse_conversion_distance).equals(BA.NumberToString(0))) {
_speed_pro = "choix a faire";
 }else if((mostCurrent._main._configuration.canal_vitesse_conversion_distance).equals(BA.NumberToString(1))) { 
_speed_pro = " Speed aimant";
_canal_retenu = _canalspeedaimant;
 }else {
_speed_pro = " Speed GPS";
 };
 }else {
_speed_pro = " Speed aimant";
_canal_retenu = _canalspeedaimant;
 };
return _canal_retenu;
}
/**
 * Lists every name in courbe._titre_sensor_complet with a display rank in
 * reglagecourbe._liste_canaux_type_tries, which Initialize empties first so each call rebuilds it.
 * Known names get fixed ranks from 1 for RPM to 46 for Orientation; any other name gets 99 and so
 * sorts after them. A "Speed 3" channel also sets reglagecourbe._type_de_box.
 */
public static String  _trie_des_canaux(BA ba) throws Exception{
int _i = 0;
reglagecourbe._tri_canaux _tri = null;
mostCurrent._reglagecourbe._liste_canaux_type_tries.Initialize();
_i = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._courbe._titre_sensor_complet.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ; _i = _i + step3 ) {
_tri = new reglagecourbe._tri_canaux();
_tri.Initialize();
_tri.nom_canal = BA.ObjectToString(mostCurrent._courbe._titre_sensor_complet.Get(_i));
if ((_tri.nom_canal).equals("RPM")) {
_tri.chronology = (int) (1);
 }else if((_tri.nom_canal).equals("Speed GPS")) { 
_tri.chronology = (int) (2);
 }else if((_tri.nom_canal).equals("Speed front")) { 
_tri.chronology = (int) (3);
 }else if((_tri.nom_canal).equals("Speed rear")) { 
_tri.chronology = (int) (4);
 }else if((_tri.nom_canal).equals("Speed trans.")) { 
_tri.chronology = (int) (5);
 }else if((_tri.nom_canal).equals("Speed 3")) { 
_tri.chronology = (int) (6);
mostCurrent._reglagecourbe._type_de_box = "BOX12";
 }else if((_tri.nom_canal).equals("Speed 4")) { 
_tri.chronology = (int) (7);
 }else if((_tri.nom_canal).equals("T1")) { 
_tri.chronology = (int) (8);
 }else if((_tri.nom_canal).equals("T2")) { 
_tri.chronology = (int) (9);
 }else if((_tri.nom_canal).equals("T3")) { 
_tri.chronology = (int) (10);
 }else if((_tri.nom_canal).equals("T4")) { 
_tri.chronology = (int) (11);
 }else if((_tri.nom_canal).equals("Lambda 1")) { 
_tri.chronology = (int) (12);
 }else if((_tri.nom_canal).equals("Lambda 2")) { 
_tri.chronology = (int) (13);
 }else if((_tri.nom_canal).equals("Lambda 4")) { 
_tri.chronology = (int) (14);
 }else if((_tri.nom_canal).equals("Gear")) { 
_tri.chronology = (int) (15);
 }else if((_tri.nom_canal).equals("Steering Wheel")) { 
_tri.chronology = (int) (16);
 }else if((_tri.nom_canal).equals("Gas")) { 
_tri.chronology = (int) (17);
 }else if((_tri.nom_canal).equals("Brake")) { 
_tri.chronology = (int) (18);
 }else if((_tri.nom_canal).equals("Valve")) { 
_tri.chronology = (int) (19);
 }else if((_tri.nom_canal).equals("Gf. X")) { 
_tri.chronology = (int) (21);
 }else if((_tri.nom_canal).equals("Gf. Y")) { 
_tri.chronology = (int) (22);
 }else if((_tri.nom_canal).equals("Gf. Z")) { 
_tri.chronology = (int) (23);
 }else if((_tri.nom_canal).equals("Pressure 1")) { 
_tri.chronology = (int) (24);
 }else if((_tri.nom_canal).equals("Pressure 2")) { 
_tri.chronology = (int) (25);
 }else if((_tri.nom_canal).equals("Pressure tyre FL")) { 
_tri.chronology = (int) (26);
 }else if((_tri.nom_canal).equals("Pressure tyre FR")) { 
_tri.chronology = (int) (27);
 }else if((_tri.nom_canal).equals("Pressure tyre RL")) { 
_tri.chronology = (int) (28);
 }else if((_tri.nom_canal).equals("Pressure tyre RR")) { 
_tri.chronology = (int) (29);
 }else if((_tri.nom_canal).equals("Temp. tyre FL")) { 
_tri.chronology = (int) (30);
 }else if((_tri.nom_canal).equals("Temp. tyre FR")) { 
_tri.chronology = (int) (31);
 }else if((_tri.nom_canal).equals("Temp. tyre RL")) { 
_tri.chronology = (int) (32);
 }else if((_tri.nom_canal).equals("Temp. tyre RR")) { 
_tri.chronology = (int) (33);
 }else if((_tri.nom_canal).equals("analog 5V")) { 
_tri.chronology = (int) (38);
 }else if((_tri.nom_canal).equals("Altitude")) { 
_tri.chronology = (int) (39);
 }else if((_tri.nom_canal).equals("Drift")) { 
_tri.chronology = (int) (40);
 }else if((_tri.nom_canal).equals("Delta")) { 
_tri.chronology = (int) (41);
 }else if((_tri.nom_canal).equals("Virage")) { 
_tri.chronology = (int) (43);
 }else if((_tri.nom_canal).equals("Lat.")) { 
_tri.chronology = (int) (44);
 }else if((_tri.nom_canal).equals("Lon.")) { 
_tri.chronology = (int) (45);
 }else if((_tri.nom_canal).equals("Orientation")) { 
_tri.chronology = (int) (46);
 }else {
_tri.chronology = (int) (99);
 };
Common.LogImpl("633816685",_tri.nom_canal,0);
// high-frequency helper channels are not listed
if (!(_tri.nom_canal).equals("RPM 1 50Hz") && !(_tri.nom_canal).equals("RPM 2 50Hz") && !(_tri.nom_canal).equals("RPM 3 50Hz") && !(_tri.nom_canal).equals("RPM 4 50Hz") && !(_tri.nom_canal).equals("RPM 5 50Hz") && !(_tri.nom_canal).equals("Speed rear 20Hz") && !(_tri.nom_canal).equals("Speed GPS 20Hz") && !(_tri.nom_canal).equals("Lat. 20Hz") && !(_tri.nom_canal).equals("Lon. 20Hz")) {
mostCurrent._reglagecourbe._liste_canaux_type_tries.Add((Object)(_tri));
 };
 }
};
// Ascending rank order, so the displayed order follows the ranks rather than the header order.
mostCurrent._reglagecourbe._liste_canaux_type_tries.SortType("chronology",Common.True);
return "";
}
}
