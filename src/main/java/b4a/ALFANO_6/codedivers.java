/*
 * Static helper routines shared across the app: date and time display in the user's chosen format,
 * translated labels read from a word CSV or per-language text files in the assets, colour/index
 * conversion, weather text formatting, GPS column conversion in lap CSV files, a PIN registry for
 * Bluetooth devices, name lookup for content URIs, and import and cleanup of session archives and
 * folders in the app's safe external directory. The StringUtils, RuntimePermissions and archiver
 * objects are static and only _process_globals creates them, so it must run before any method that
 * uses them. User settings are read through mostCurrent._main._configuration. Several methods
 * change the global DateTime date or time format as a side effect, and this affects every later
 * DateTime call in the app.
 */
package b4a.ALFANO_6;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ContentResolverWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.archiver.ArchiverForB4A;

public class codedivers
{
	/**
	 * Single instance whose module fields, mostCurrent._main and mostCurrent._version, the static
	 * methods read for configuration and device data.
	 */
	private static codedivers mostCurrent = new codedivers();
	/**
	 * Always throws, because this module is used only through its static methods and has no object
	 * to return.
	 */
	public static Object getObject() { throw new RuntimeException("Code module does not support this method."); }
	/**
	 * Shared static helpers stay null until _process_globals assigns them. _wordandroidcsv also
	 * replaces _su with a fresh StringUtils on each call.
	 */
	public static StringUtils _su = null;
	public static RuntimePermissions _rp = null;
	public static _tracking _tracking_ = null;
	public static ArchiverForB4A _archiverzip = null;
	public Common __c = null;
	/**
	 * The methods read _main and _version without null checks, so these fields must hold module
	 * references before those methods are called.
	 */
	public main _main = null;
	public downloaddata _downloaddata = null;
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
	public static String _affichage_meteo(BA ba) throws Exception{
List _listmessage = null;
String[] _m = null;
String _textaffiche = "";
_listmessage = new List();
_listmessage.Initialize();
_m = new String[(int) (0)];
java.util.Arrays.fill(_m,"");
// Each list entry is a string array whose element 1 holds the value; the date entry also uses
// element 2.
_m = (String[])(_listmessage.Get((int) (0)));
_textaffiche = "Date : "+_m[(int) (1)]+"  "+_m[(int) (2)]+"\n";
_m = (String[])(_listmessage.Get((int) (1)));
_textaffiche = _textaffiche+"City/Country : "+_m[(int) (1)]+"\n";
_m = (String[])(_listmessage.Get((int) (2)));
_textaffiche = _textaffiche+"Weather : "+_m[(int) (1)]+"\n";
_m = (String[])(_listmessage.Get((int) (3)));
// When Unit_Degree_fahrenheit is 1 the Celsius value is converted and shown with at most one
// decimal: 20 becomes 20*9/5+32 = 68 °F.
_textaffiche = _textaffiche+"Temperature : "+(mostCurrent._main._configuration.Unit_Degree_fahrenheit==1 ? Common.NumberFormat(Double.parseDouble(BA.NumberToString(Double.parseDouble(_m[(int) (1)])*9/(double)5+32)),(int) (0),(int) (1))+" °F":Common.NumberFormat(Double.parseDouble(_m[(int) (1)]),(int) (0),(int) (1))+" °C")+"\n";
_m = (String[])(_listmessage.Get((int) (4)));
// When Unit_kmh_mph is 1 the km/h value is multiplied by 10000/16093, that is divided by 1.6093 km
// per mile: 100 kph gives 62.138…, shown as 62.1 mph.
_textaffiche = _textaffiche+"Wind : "+(mostCurrent._main._configuration.Unit_kmh_mph==1 ? Common.NumberFormat(Double.parseDouble(BA.NumberToString(Double.parseDouble(_m[(int) (1)])*10000/(double)16093)),(int) (0),(int) (1))+" mph":Common.NumberFormat(Double.parseDouble(_m[(int) (1)]),(int) (0),(int) (1))+" kph")+"\n";
_m = (String[])(_listmessage.Get((int) (5)));
_textaffiche = _textaffiche+"Humidity : "+_m[(int) (1)]+"\n";
_m = (String[])(_listmessage.Get((int) (6)));
_textaffiche = _textaffiche+"Relative pressure : "+_m[(int) (1)]+" mBar\n";
_m = (String[])(_listmessage.Get((int) (7)));
Common.LogImpl("62555958",_m[(int) (1)],0);
_m[(int) (1)] = _m[(int) (1)].substring((int) (_m[(int) (1)].lastIndexOf("/")+1));
return "";
}
/**
 * Sets the global DateTime date pattern from format_date_heure and formats the given epoch
 * milliseconds with it. Codes 0 to 4 select dd-MM-yyyy, dd-yyyy-MM, MM-dd-yyyy, MM-yyyy-dd and
 * yyyy-MM-dd. Codes 5 to 8 repeat the first four patterns, and 9 or any other value gives
 * yyyy-MM-dd. The pattern stays set after return, so every later DateTime.Date call uses it too.
 */
public static String  _ajuste_format_date(BA ba,long _milliseconds) throws Exception{
if (mostCurrent._main._configuration.format_date_heure==0) { 
Common.DateTime.setDateFormat("dd-MM-yyyy");
 }else 
{ if (mostCurrent._main._configuration.format_date_heure==1) { 
Common.DateTime.setDateFormat("dd-yyyy-MM");
 }else 
{ if (mostCurrent._main._configuration.format_date_heure==2) { 
Common.DateTime.setDateFormat("MM-dd-yyyy");
 }else 
{ if (mostCurrent._main._configuration.format_date_heure==3) { 
Common.DateTime.setDateFormat("MM-yyyy-dd");
 }else 
{ if (mostCurrent._main._configuration.format_date_heure==4) { 
Common.DateTime.setDateFormat("yyyy-MM-dd");
 }else 
{ if (mostCurrent._main._configuration.format_date_heure==5) { 
Common.DateTime.setDateFormat("dd-MM-yyyy");
 }else 
{ if (mostCurrent._main._configuration.format_date_heure==6) { 
Common.DateTime.setDateFormat("dd-yyyy-MM");
 }else 
{ if (mostCurrent._main._configuration.format_date_heure==7) { 
Common.DateTime.setDateFormat("MM-dd-yyyy");
 }else 
{ if (mostCurrent._main._configuration.format_date_heure==8) { 
Common.DateTime.setDateFormat("MM-yyyy-dd");
 }else {
Common.DateTime.setDateFormat("yyyy-MM-dd");
 }}}}}}}}}
;
return Common.DateTime.Date(_milliseconds);
}
public static int  _colorportion(BA ba) throws Exception{
// light gray split into its red, green and blue components, with alpha 150
return Common.Colors.ARGB((int) (150),Common.Bit.UnsignedShiftRight(Common.Bit.And(Common.Colors.LightGray,0x00FF0000),(int) (16)),Common.Bit.UnsignedShiftRight(Common.Bit.And(Common.Colors.LightGray,0x0000FF00),(int) (8)),Common.Bit.And(Common.Colors.LightGray,0x000000FF));
}
/**
 * Rewrites the latitude and longitude columns of a comma-separated LAP_*.csv file from the
 * device's degrees-and-minutes encoding to signed decimal degrees scaled by one million. The
 * hemisphere comes from a PARAMETREALFANO_*.dat file in the same directory. Files with other names
 * are only logged.
 */
public static String  _correction_gps(BA ba,String _direct,String _namefile) throws Exception{
List _alldata = null;
int _col_lat = 0;
int _i = 0;
String _hemisph = "";
List _listefichier = null;
String[] _l = null;
double _latitude = 0;
int _deg = 0;
double _min = 0;
double _longitude = 0;
if (_namefile.startsWith("LAP_") && _namefile.endsWith(".csv")) { 
_alldata = new List();
_alldata = _su.LoadCSV(_direct,_namefile,BA.ObjectToChar(","));
_l = new String[(int) (0)];
java.util.Arrays.fill(_l,"");
_l = (String[])(_alldata.Get((int) (0)));
// Column 0 also means "not found", so a "Lat." header in the first column is treated as absent and
// the file is left unchanged. If the header appears more than once, the last occurrence wins.
_col_lat = (int) (0);
{
final int step16 = 1;
final int limit16 = (int) (_l.length-1);
for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
if ((_l[_i]).equals("Lat.")) { 
_col_lat = _i;
 };
 }
};
if (_col_lat!=0) { 
// When no PARAMETREALFANO_ file is found, the hemisphere defaults to 1, which leaves both
// coordinates positive. Otherwise the first matching file in the listing is used.
_hemisph = BA.NumberToString(1);
_listefichier = new List();
_listefichier = File.ListFiles(_direct);
{
final int step24 = 1;
final int limit24 = (int) (_listefichier.getSize()-1);
for (_i = (int) (0) ; (step24 > 0 && _i <= limit24) || (step24 < 0 && _i >= limit24); _i = ((int)(0 + _i + step24)) ) {
if ((BA.ObjectToString(_listefichier.Get(_i))).startsWith("PARAMETREALFANO_") && (BA.ObjectToString(_listefichier.Get(_i))).endsWith(".dat")) { 
// The hemisphere code is byte 130 of the parameter file. It is converted to text so it can be
// compared both as a number and as a string below.
_hemisph = BA.NumberToString(_readfile(ba,_direct,BA.ObjectToString(_listefichier.Get(_i)))[(int) (130)]);
break;
 };
 }
};
// stored values are degrees*1e6 + minutes*1e4; rewrite them as decimal degrees*1e6,
// negative latitude for hemisphere code >= 3, negative longitude for codes 2 and 4
{
final int step30 = 1;
final int limit30 = (int) (_alldata.getSize()-1);
// Starts at 1 because row 0 is the header row.
for (_i = (int) (1) ; (step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30); _i = ((int)(0 + _i + step30)) ) {
_l = (String[])(_alldata.Get(_i));
_latitude = (double)(Double.parseDouble(_l[_col_lat]));
_deg = (int) (_latitude/(double)1000000);
// Example: 45301234 gives deg 45 and remainder 301234, that is 30.1234 minutes. Then 301234/600000
// = 0.502057 degrees, so the cell becomes about 45502056.67, negated when the latitude rule
// applies.
_min = (_latitude%1000000)/(double)(60*10000);
_l[_col_lat] = BA.NumberToString(Double.parseDouble(_hemisph)>=3 ? -(_deg+_min)*1000000 : (_deg+_min)*1000000);
// Longitude is expected in the column right after "Lat.".
_longitude = (double)(Double.parseDouble(_l[(int) (_col_lat+1)]));
_deg = (int) (_longitude/(double)1000000);
_min = (_longitude%1000000)/(double)(60*10000);
_l[(int) (_col_lat+1)] = BA.NumberToString(_hemisph.equals(BA.NumberToString(2)) ? -(_deg+_min)*1000000 : (_hemisph.equals(BA.NumberToString(4)) ? -(_deg+_min)*1000000 : (_deg+_min)*1000000));
_alldata.Set(_i,(Object)(_l));
 }
};
// The file is overwritten in place, so its coordinate columns must still hold the
// degrees-and-minutes form when this runs.
_su.SaveCSV(_direct,_namefile,BA.ObjectToChar(","),_alldata);
 };
 }else {
Common.LogImpl("62752617","fichier non lap",0);
 };
return "";
}
/**
 * Maps device channel titles to shorter display labels, and some pairs of raw spellings give the
 * same label: "Speed aimant 1" and "Speed sen. 1" both become "Speed rear". Matching is exact and
 * case-sensitive, and any other title is returned unchanged.
 */
public static String  _correction_name_titre(BA ba,String _titre) throws Exception{
if ((_titre).equals("Speed aimant 1") || (_titre).equals("Speed sen. 1")) { 
_titre = "Speed rear";
 }else 
{ if ((_titre).equals("Speed aimant 2") || (_titre).equals("Speed sen. 2")) { 
_titre = "Speed front";
 }else 
{ if ((_titre).equals("Speed transmission")) { 
_titre = "Speed trans.";
 }else 
{ if ((_titre).equals("Gforce X")) { 
_titre = "Gf. X";
 }else 
{ if ((_titre).equals("Gforce Y")) { 
_titre = "Gf. Y";
 }else 
{ if ((_titre).equals("Gforce Z")) { 
_titre = "Gf. Z";
 }else 
{ if ((_titre).equals("Latitude")) { 
_titre = "Lat.";
 }else 
{ if ((_titre).equals("Longitude")) { 
_titre = "Lon.";
 }else 
{ if ((_titre).equals("Move 1") || (_titre).equals("Wheel")) { 
_titre = "Steering Wheel";
 }else 
{ if ((_titre).equals("Move 2")) { 
_titre = "Gas";
 }else 
{ if ((_titre).equals("Move 3")) { 
_titre = "Brake";
 }}
;
 }
;
 }
;
 }
;
 }
;
 }
;
 }
;
 }
;
 }
;
 }
;
return _titre;
}
/**
 * Converts one of ten palette colours to its index 0 to 9, the reverse of _recuperation_couleur.
 * Any other colour value gives 10, which _recuperation_couleur turns into Yellow.
 */
public static int  _decodage_couleur(BA ba,int _couleur) throws Exception{
if (_couleur==Common.Colors.Black) { 
return (int) (0);
 }else 
{ if (_couleur==Common.Colors.Blue) { 
return (int) (1);
 }else 
{ if (_couleur==Common.Colors.Cyan) { 
return (int) (2);
 }else 
{ if (_couleur==Common.Colors.DarkGray) { 
return (int) (3);
 }else 
{ if (_couleur==Common.Colors.Gray) { 
return (int) (4);
 }else 
{ if (_couleur==Common.Colors.Green) { 
return (int) (5);
 }else 
{ if (_couleur==Common.Colors.LightGray) { 
return (int) (6);
 }else 
{ if (_couleur==Common.Colors.Magenta) { 
return (int) (7);
 }else 
{ if (_couleur==Common.Colors.Red) { 
return (int) (8);
 }else 
{ if (_couleur==Common.Colors.White) { 
return (int) (9);
 }else {
return (int) (10);
 }}}}}}}}}}
}
/**
 * Turns a weather text into one translated "key : value" line per entry. Characters from the first
 * "temp" to just past "icon" are copied one by one, and each comma closes a fragment. The
 * fragment's first known key is then replaced by its label from _wordandroidcsv rows 676 onward,
 * plus a unit. Text after the last comma in the range is never emitted.
 */
public static String  _decodage_fichier_meteo(BA ba,String _textdecode) throws Exception{
String _textaffiche = "";
String _fichierochaine = "";
int _debut = 0;
int _fin = 0;
int _i = 0;
String _change = "";
_debut = _textdecode.indexOf("temp");
// Without a "temp" key the scan starts at the beginning of the text.
if (_debut==-1) { 
_debut = (int) (0);
 };
_fin = _textdecode.indexOf("icon");
if (_fin==-1) { 
_fin = _textdecode.indexOf("}]}");
if (_fin==-1) { 
_fin = (int) (_textdecode.length()-1);
 };
 }else {
// Extends the range 14 characters past the start of "icon", far enough to reach the comma after a
// short icon value so that entry is emitted. Without "icon" the range stops at "}]}" or at the
// last character.
_fin = (int) (_fin+14);
 };
// walks the weather text entry by entry (comma separated) and translates the known keys
{
final int step12 = 1;
final int limit12 = _fin;
_i = _debut ;
for (;(step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12) ;_i = ((int)(0 + _i + step12))  ) {
_fichierochaine = _fichierochaine+BA.ObjectToString(_textdecode.charAt(_i));
if (_textdecode.charAt(_i)==BA.ObjectToChar(",")) { 
Common.LogImpl("63276831",_fichierochaine,0);
// Chr(34) is the double quote. Turning quotes into spaces, dropping the comma and trimming leaves
// text such as temp :21.5.
_fichierochaine = _fichierochaine.replace(BA.ObjectToString(Common.Chr((int) (34)))," ").replace(",","").trim();
_change = _fichierochaine;
// Checks run in this order and only the first match applies, so a fragment with several keys gets
// one replacement.
if (_change.contains("temp")) { 
_change = _change.replace("temp",_wordandroidcsv(ba,(int) (676)));
 }else 
{ if (_change.contains("feels_like")) { 
_change = _change.replace("feels_like",_wordandroidcsv(ba,(int) (677)));
 }else 
{ if (_change.contains("pressure")) { 
_change = _change.replace("pressure",_wordandroidcsv(ba,(int) (678)))+" hpa";
 }else 
{ if (_change.contains("humidity")) { 
_change = _change.replace("humidity",_wordandroidcsv(ba,(int) (679)))+" %";
 }else 
{ if (_change.contains("dew_point")) { 
_change = _change.replace("dew_point",_wordandroidcsv(ba,(int) (680)));
 }else 
{ if (_change.contains("uvi")) { 
_change = _change.replace("uvi",_wordandroidcsv(ba,(int) (681)));
 }else 
{ if (_change.contains("clouds")) { 
_change = _change.replace("clouds",_wordandroidcsv(ba,(int) (682)))+" m";
 }else 
{ if (_change.contains("wind_speed")) { 
_change = _change.replace("wind_speed",_wordandroidcsv(ba,(int) (683)));
 }else 
{ if (_change.contains("wind_deg")) { 
_change = _change.replace("wind_deg",_wordandroidcsv(ba,(int) (684)))+" °";
 }else 
{ if (_change.contains("wind_gust")) { 
_change = _change.replace("wind_gust",_wordandroidcsv(ba,(int) (685)));
 }else 
{ if (_change.contains("wind_gust")) { 
_change = _change.replace("wind_gust",_wordandroidcsv(ba,(int) (686)));
 }else 
{ if (_change.contains("icon")) { 
Common.LogImpl("63276864",_change,0);
// Example: the fragment "icon":"abc"}] becomes icon : abc }] after quote replacement and trimming.
// substring(7) skips "icon : ", and the first three characters give "icon_meteo abc".
_change = "icon_meteo "+_change.substring((int) (7)).substring((int) (0),(int) (3));
 }else 
{ if (_change.contains("main :")) { 
_change = "";
 }else 
{ if (_change.contains(":[{")) { 
_change = "";
 }}
;
 }}}}}}}}}}}}
;
if ((_change).equals("") == false) { 
_textaffiche = _textaffiche+_change+Common.CRLF;
 };
_fichierochaine = "";
 };
 }
};
Common.LogImpl("63276880",_textaffiche,0);
return _textaffiche;
}
/**
 * Validates a day-first date string and returns it reformatted with the user's date pattern via
 * _ajuste_format_date. It returns "No date" when the day or month is 00. Slashes become dashes, so
 * "dd/MM/yyyy" is accepted. Input that is not exactly 10 characters long, or has an out-of-range
 * day or month, is replaced by today's date.
 */
public static String  _formatation_date(BA ba,String _v) throws Exception{
int _jj = 0;
int _mm = 0;
String _retour = "";
_v = _v.replace("/","-").replace("h",":");
if (_v.length()!=10) { 
Common.DateTime.setDateFormat("dd-MM-yyyy");
_v = Common.DateTime.Date(Common.DateTime.getNow());
 };
_jj = (int)(Double.parseDouble(_v.substring((int) (0),(int) (2))));
_mm = (int)(Double.parseDouble(_v.substring((int) (3),(int) (5))));
// Each of these falls back to today: a day over 28 in February, over 30 in April, June, September
// or November, over 31 in any month, or a month over 12. For example, day 31 with month 04 takes
// the second branch.
if (_jj>28 && _mm==2) { 
Common.DateTime.setDateFormat("dd-MM-yyyy");
_v = Common.DateTime.Date(Common.DateTime.getNow());
 }else if(_jj>30 && (_mm==4 || _mm==6 || _mm==9 || _mm==11)) { 
Common.DateTime.setDateFormat("dd-MM-yyyy");
_v = Common.DateTime.Date(Common.DateTime.getNow());
 }else if(_jj>31) { 
Common.DateTime.setDateFormat("dd-MM-yyyy");
_v = Common.DateTime.Date(Common.DateTime.getNow());
 }else if(_mm>12) { 
Common.DateTime.setDateFormat("dd-MM-yyyy");
_v = Common.DateTime.Date(Common.DateTime.getNow());
 };
_retour = "";
// This check runs after the range checks, so a 00 day or month passes them and reports "No date"
// instead of being parsed.
if (_jj==Double.parseDouble("00") || _mm==Double.parseDouble("00")) { 
_retour = "No date";
 }else {
Common.DateTime.setDateFormat("dd-MM-yyyy");
// The dd-MM-yyyy pattern must be set before DateParse, because _ajuste_format_date then switches
// the global pattern to the user's choice for output.
_retour = _ajuste_format_date(ba,Common.DateTime.DateParse(_v));
 };
return _retour;
}
/**
 * Normalises an "HH:mm" string for display and uses the current time when the input is not exactly
 * five characters. It leaves the global time pattern set to HH:mm:ss.
 */
public static String  _formatation_heure(BA ba,String _v) throws Exception{
String _retour = "";
int _hh = 0;
Common.DateTime.setTimeFormat("HH:mm:ss");
if (_v.length()!=5) { 
_v = Common.DateTime.Time(Common.DateTime.getNow()).substring((int) (0),(int) (5));
 };
_retour = "";
_hh = (int)(Double.parseDouble(_v.substring((int) (0),(int) (2))));
// When format_date_heure is above 5, hours over 12 lose 12: "14:30" becomes "02:30". Hours 0 to 12
// keep their value, padded to two digits, so "00:15" stays "00:15".
_retour = Common.NumberFormat(((mostCurrent._main._configuration.format_date_heure>5 && _hh>12) ? _hh-12 : _hh),(int) (2),(int) (0))+_v.substring((int) (2),(int) (5));
return _retour;
}
/**
 * Returns true when the PIN derived from num is already listed in liste_code_pin.csv. It also
 * returns true when the user types that same PIN into a numeric dialog, and then adds it to the
 * file. It returns false on cancel, non-numeric input or a wrong number.
 */
public static boolean  _gestion_code_pin_rn4678(BA ba,int _num) throws Exception{
boolean _ret = false;
List _listpin = null;
List _alldata = null;
String[] _l = null;
int _i = 0;
String _pin = "";
InputDialog _input = null;
int _reponse = 0;
int _result = 0;
_ret = false;
_listpin = new List();
_listpin.Initialize();
_alldata = new List();
_alldata = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(""),"liste_code_pin.csv",BA.ObjectToChar(";"));
{
final int step6 = 1;
final int limit6 = (int) (_alldata.getSize()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_l = new String[(int) (0)];
java.util.Arrays.fill(_l,"");
_l = (String[])(_alldata.Get(_i));
// Column 1 of each row holds a stored PIN as text, and column 0 holds a row number.
_listpin.Add((Object)(_l[(int) (1)]));
 }
};
// Example: num 123456 gives 123456 % 9999 = 3468, stored and compared as "3468".
_pin = BA.NumberToString(_num%9999);
Common.LogImpl("62883601","PIN : ****",0);
if (_listpin.IndexOf((Object)(_pin))==-1) { 
Common.LogImpl("62883604","new device, enter pin code",0);
_input = new InputDialog();
// numeric keyboard
_input.setInputType(_input.INPUT_TYPE_NUMBERS);
_input.setInput("");
_input.setHintColor(Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
// The positive and negative button captions come from word rows 40 and 42, and the return value
// tells which button closed the dialog.
_reponse = _input.Show("","PIN code",_wordandroidcsv(ba,(int) (40)),"",_wordandroidcsv(ba,(int) (42)),ba,(Bitmap)(Common.Null));
_result = (int) (0);
if (_reponse==DialogResponse.POSITIVE && Common.IsNumber(_input.getInput())) { 
_result = (int)(Double.parseDouble(_input.getInput()));};
// The comparison is numeric, so typing 03468 also matches "3468".
if (_reponse==DialogResponse.POSITIVE && Common.IsNumber(_input.getInput()) && _result==Double.parseDouble(_pin)) { 
// The new row is numbered one past the current row count, for example "3" when two rows exist, and
// the whole list is saved back.
_alldata.Add((Object)(new String[]{BA.NumberToString(_alldata.getSize()+1),_pin}));
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(""),"liste_code_pin.csv",BA.ObjectToChar(";"),_alldata);
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
 }else {
_ret = anywheresoftware.b4a.keywords.Common.True;
 };
return _ret;
}
/**
 * Resolves a content URI to a file name from the first row of a content resolver query. Media URIs
 * are queried by the id after their last slash, and other URIs are queried without a filter.
 * Columns are scanned in order, and the first _display_name column or matching _data path ends the
 * scan. The result is "" when neither is found or there is no row, and an error text when the
 * cursor is not initialized.
 */
public static String  _getfileinfobyindex(BA ba,String _uripath) throws Exception{
SQL.CursorWrapper _i = null;
ContentResolverWrapper.UriWrapper _u = null;
ContentResolverWrapper _cr = null;
String _name = "";
int _column = 0;
String _id = "";
_i = new SQL.CursorWrapper();
_u = new ContentResolverWrapper.UriWrapper();
_cr = new ContentResolverWrapper();
_cr.Initialize("");
if (_uripath.startsWith("content://media/")) { 
_id = _uripath.substring((int) (_uripath.lastIndexOf("/")+1));
_u.Parse(_uripath);
_i = _cr.Query(_u,(String[])(anywheresoftware.b4a.keywords.Common.Null),"_id = ?",new String[]{_id},BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
if (_i.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "importation impossible";};
_i.setPosition((int) (0));
if (_i.getRowCount()!=0) { 
{
final int step12 = 1;
final int limit12 = (int) (_i.getColumnCount()-1);
_column = (int) (0) ;
for (;(step12 > 0 && _column <= limit12) || (step12 < 0 && _column >= limit12) ;_column = ((int)(0 + _column + step12))  ) {
if (_i.GetColumnName(_column)!= null) { 
Common.LogImpl("63145751",(BA.NumberToString(_column)+"   "+_i.GetColumnName(_column)+"  "+_i.GetString2(_column)),0);
if ((_i.GetColumnName(_column)).equals("_display_name")) { 
_name = _i.GetString2(_column);
if (_name== null) { 
_name = "imporation impossible";};
break;
 }else if((_i.GetColumnName(_column)).equals("_data") && _i.GetString2(_column).contains("/ALFANO6") && _i.GetString2(_column).endsWith(".zip")) { 
// The name is the part of the path from "ALFANO6" onward, including any folders after it:
// "/a/b/ALFANO6/x.zip" gives "ALFANO6/x.zip".
_name = _i.GetString2(_column).substring((int) (_i.GetString2(_column).indexOf("/ALFANO6")+1));
Common.LogImpl("63145763",_name,0);
break;
 };
 };
 }
};
 };
 }else {
_u.Parse(_uripath);
_i = _cr.Query(_u,(String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
if (_i.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "imporation impossible";};
_i.setPosition((int) (0));
if (_i.getRowCount()!=0) { 
{
final int step31 = 1;
final int limit31 = (int) (_i.getColumnCount()-1);
_column = (int) (0) ;
for (;(step31 > 0 && _column <= limit31) || (step31 < 0 && _column >= limit31) ;_column = ((int)(0 + _column + step31))  ) {
if (_i.GetColumnName(_column)!= null) { 
Common.LogImpl("63145780",_i.GetString2(_column),0);
if ((_i.GetColumnName(_column)).equals("_display_name")) { 
_name = _i.GetString2(_column);
if (_name== null) { 
_name = "imporation impossible";};
break;
 }else if((_i.GetColumnName(_column)).equals("_data") && _i.GetString2(_column).contains("/ALFANO6") && _i.GetString2(_column).endsWith(".zip")) { 
_name = _i.GetString2(_column).substring((int) (_i.GetString2(_column).indexOf("/ALFANO6")+1));
Common.LogImpl("63145791",_name,0);
break;
 };
 };
 }
};
 };
 };
_i.Close();
return _name;
}
/**
 * Handles one file placed in the importation_sessions folder, according to its name. Backup
 * archives are unpacked near the data root, ALFANO6 lap archives are unpacked into a new session
 * folder, and SN*_*.csv files are deleted. An archive is extracted only when _entrees_dans_dossier
 * confirms that every entry stays inside the destination. Names that match none of these cases are
 * left in place.
 */
public static String  _importation_session(BA ba,String _namefile) throws Exception{
BA _processbaenv = null;
List _l1 = null;
String _directoryroot = "";
String _namefileenv = "";
String _nomdossier = "";
_processbaenv = ba.processBA == null ? ba : ba.processBA;
_l1 = new List();
_l1.Initialize();
_l1 = File.ListFiles(_rp.GetSafeDirDefaultExternal("importation_sessions"));
Common.LogImpl("63211269",BA.NumberToString(_l1.getSize()),0);
if (_namefile.startsWith("ALFANO_PRO_backup") && _namefile.endsWith(".zip")) { 
_directoryroot = _rp.GetSafeDirDefaultExternal("");
// Backups are unpacked into the safe external directory path with its last six characters cut off,
// not into that directory itself.
_directoryroot = _directoryroot.substring((int) (0),(int) (_directoryroot.length()-6));
if (_entrees_dans_dossier(_rp.GetSafeDirDefaultExternal("importation_sessions"),_namefile,_directoryroot)) { 
_archiverzip.UnZip((_processbaenv),_rp.GetSafeDirDefaultExternal("importation_sessions"),_namefile,_directoryroot,"decompression");
 };
// The archive is deleted whether or not its entries passed the check.
File.Delete(_rp.GetSafeDirDefaultExternal("importation_sessions"),_namefile);
 }else if((_namefile.startsWith("ALFANO6_LAP_SN") || _namefile.startsWith("ALFANO6-LAP-SN")) && _namefile.endsWith(".zip")) { 
_namefileenv = _namefile;
// A name ending in "-" plus one character before ".zip" loses that suffix, so "X-1.zip" is handled
// as "X.zip".
if ((_namefile.substring((int) (_namefile.length()-6),(int) (_namefile.length()-5))).equals("-")) { 
_namefileenv = _namefile.substring((int) (0),(int) (_namefile.length()-6))+".zip";};
// When a folder with the archive's base name already exists, nothing is extracted.
if (File.Exists(_rp.GetSafeDirDefaultExternal(""),_namefileenv.replace(".zip",""))==anywheresoftware.b4a.keywords.Common.False) { 
// Folder name: hyphens become underscores, and copy markers " (0)" to " (9)" and ".zip" are
// removed. For example, "ALFANO6-LAP-SN12 (1).zip" gives "ALFANO6_LAP_SN12".
_nomdossier = _namefileenv.replace("-","_").replace(" (0)","").replace(" (1)","").replace(" (2)","").replace(" (3)","").replace(" (4)","").replace(" (5)","").replace(" (6)","").replace(" (7)","").replace(" (8)","").replace(" (9)","").replace(".zip","");
File.MakeDir(_rp.GetSafeDirDefaultExternal(""),_nomdossier);
if (_entrees_dans_dossier(_rp.GetSafeDirDefaultExternal("importation_sessions"),_namefileenv,_rp.GetSafeDirDefaultExternal(_nomdossier.replace(".zip","")))) { 
_archiverzip.UnZip((_processbaenv),_rp.GetSafeDirDefaultExternal("importation_sessions"),_namefileenv,_rp.GetSafeDirDefaultExternal(_nomdossier.replace(".zip","")),"");
 };
Common.LogImpl("63211312","session importée : "+_nomdossier,0);
 }else {
_namefileenv = "";
 };
File.Delete(_rp.GetSafeDirDefaultExternal("importation_sessions"),_namefileenv);
 }else if((_namefile.substring((int) (0),(int) (2))).equals("SN") && _namefile.contains("_") && _namefile.contains(".csv")) { 
File.Delete(_rp.GetSafeDirDefaultExternal("importation_sessions"),_namefile);
 };
return "";
}
/**
 * Opens the zip and resolves every entry name against the canonical destination path. It returns
 * false as soon as one entry lands outside it, or on any I/O error, so callers extract nothing
 * from unreadable or escaping archives. The finally block closes the zip even on the early return.
 */
private static boolean _entrees_dans_dossier(String _dir,String _namefile,String _dest) {
try {
java.io.File _base = new java.io.File(_dest).getCanonicalFile();
String _basepath = _base.getPath();
java.util.zip.ZipFile _zf = new java.util.zip.ZipFile(new java.io.File(_dir,_namefile));
try {
java.util.Enumeration<? extends java.util.zip.ZipEntry> _entries = _zf.entries();
while (_entries.hasMoreElements()) {
String _target = new java.io.File(_base,_entries.nextElement().getName()).getCanonicalFile().getPath();
// The separator is added before the prefix test so that a sibling with the same prefix is
// rejected: with base "/d/s", "/d/s2/x" starts with "/d/s" but not with "/d/s/". An entry that
// resolves to the base itself is allowed.
if (!_target.equals(_basepath) && !_target.startsWith(_basepath.endsWith(java.io.File.separator) ? _basepath : _basepath+java.io.File.separator)) {
return false;
}
}
} finally {
_zf.close();
}
return true;
} catch (java.io.IOException e) {
return false;
}
}
/**
 * Creates the shared static helpers; every method that uses _su, _rp or _archiverzip depends on
 * this having run.
 */
public static String  _process_globals() throws Exception{
_su = new StringUtils();
_rp = new RuntimePermissions();
_tracking_ = new _tracking();
_archiverzip = new ArchiverForB4A();
return "";
}
/**
 * Reads the whole file into memory. The 10000-byte starting buffer grows as needed, so larger
 * files are still read completely.
 */
public static byte[]  _readfile(BA ba,String _direct,String _namefile) throws Exception{
File.OutputStreamWrapper _out1 = null;
_out1 = new File.OutputStreamWrapper();
_out1.InitializeToBytesArray((int) (10000));
File.Copy2((java.io.InputStream)(File.OpenInput(_direct,_namefile).getObject()),(java.io.OutputStream)(_out1.getObject()));
return _out1.ToBytesArray();
}
/**
 * Reverse of _decodage_couleur for indexes 0 to 9; any other number, including 10, gives Yellow.
 */
public static int  _recuperation_couleur(BA ba,int _num) throws Exception{
if (_num==0) { 
return anywheresoftware.b4a.keywords.Common.Colors.Black;};
if (_num==1) { 
return anywheresoftware.b4a.keywords.Common.Colors.Blue;};
if (_num==2) { 
return anywheresoftware.b4a.keywords.Common.Colors.Cyan;};
if (_num==3) { 
return anywheresoftware.b4a.keywords.Common.Colors.DarkGray;};
if (_num==4) { 
return anywheresoftware.b4a.keywords.Common.Colors.Gray;};
if (_num==5) { 
return anywheresoftware.b4a.keywords.Common.Colors.Green;};
if (_num==6) { 
return anywheresoftware.b4a.keywords.Common.Colors.LightGray;};
if (_num==7) { 
return anywheresoftware.b4a.keywords.Common.Colors.Magenta;};
if (_num==8) { 
return anywheresoftware.b4a.keywords.Common.Colors.Red;};
if (_num==9) { 
return anywheresoftware.b4a.keywords.Common.Colors.White;};
return anywheresoftware.b4a.keywords.Common.Colors.Yellow;
}
/**
 * Adds a row of driver name, Bluetooth address, an empty field, chrono type and another empty
 * field to liste_des_pilotes.csv, and creates the file when it is missing. There is no duplicate
 * check, so each call adds a row.
 */
public static String  _save_nouveau_peripherique(BA ba) throws Exception{
List _peripherique_param = null;
_peripherique_param = new List();
_peripherique_param.Initialize();
if (File.Exists(_rp.GetSafeDirDefaultExternal(""),"liste_des_pilotes.csv")) { 
_peripherique_param = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(""),"liste_des_pilotes.csv",BA.ObjectToChar(";"));
_peripherique_param.Add((Object)(new String[]{mostCurrent._main._name_driver,mostCurrent._main._adressbluetooth,"",mostCurrent._version._type_chrono,""}));
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(""),"liste_des_pilotes.csv",BA.ObjectToChar(";"),_peripherique_param);
 }else {
_peripherique_param.Add((Object)(new String[]{mostCurrent._main._name_driver,mostCurrent._main._adressbluetooth,"",mostCurrent._version._type_chrono,""}));
_su.SaveCSV(_rp.GetSafeDirDefaultExternal(""),"liste_des_pilotes.csv",BA.ObjectToChar(";"),_peripherique_param);
 };
return "";
}
/**
 * Looks the label up in column 0 of association_libelle_canaux.csv and returns column 1 of the
 * first matching row. The label is returned unchanged when no row matches, and the file is
 * reloaded on every call.
 */
public static String  _transformation_intitule(BA ba,String _intitule) throws Exception{
List _alldata = null;
List _l = null;
String[] _m = null;
int _i = 0;
_alldata = new List();
_alldata.Initialize();
_alldata = _su.LoadCSV(_rp.GetSafeDirDefaultExternal(""),"association_libelle_canaux.csv",BA.ObjectToChar(";"));
_l = new List();
_l.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_alldata.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_m = new String[(int) (0)];
java.util.Arrays.fill(_m,"");
_m = (String[])(_alldata.Get(_i));
_l.Add((Object)(_m[(int) (0)]));
 }
};
if (_l.IndexOf((Object)(_intitule))!=-1) { 
_m = new String[(int) (0)];
java.util.Arrays.fill(_m,"");
_m = (String[])(_alldata.Get(_l.IndexOf((Object)(_intitule))));
_intitule = _m[(int) (1)];
 };
return _intitule;
}
/**
 * Cleans the safe external directory. It deletes the temporary Affichage_Course file, every .zip,
 * stray ALFANO6_LAP_SN*.csv, Excel_*.csv and dashware_*.csv files, and session folders that lack
 * their main csv. It also leaves the global date pattern set to dd-MM-yyyy.
 */
public static String  _triage_session_par_date(BA ba) throws Exception{
List _alldata = null;
int _i = 0;
String _name = "";
String _name2 = "";
List _listlap = null;
int _y = 0;
File.Delete(_rp.GetSafeDirDefaultExternal("Affichage_Course"),"provisoire_Affichage_Course.csv");
_alldata = new List();
_alldata.Initialize();
_alldata = File.ListFiles(_rp.GetSafeDirDefaultExternal(""));
Common.DateTime.setDateFormat("dd-MM-yyyy");
{
final int step5 = 1;
final int limit5 = (int) (_alldata.getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_name = BA.ObjectToString(_alldata.Get(_i));
if (_name.endsWith(".zip")) { 
Common.LogImpl("62621460","zip trouvé : "+_name,0);
File.Delete(_rp.GetSafeDirDefaultExternal(""),_name);
 }else if(_name.startsWith("ALFANO6_LAP_SN") && _name.endsWith(".csv")) { 
Common.LogImpl("62621465","error file trouvé, suppression du folder : "+_name,0);
File.Delete(_rp.GetSafeDirDefaultExternal(""),_name);
 }else if(_name.startsWith("Excel_") && _name.endsWith(".csv")) { 
Common.LogImpl("62621470","file csv inutile trouvé, suppression du folder : "+_name,0);
File.Delete(_rp.GetSafeDirDefaultExternal(""),_name);
 }else if(_name.startsWith("dashware_") && _name.endsWith(".csv")) { 
Common.LogImpl("62621475","file dashware inutile trouvé, suppression du folder : "+_name,0);
File.Delete(_rp.GetSafeDirDefaultExternal(""),_name);
 }else if(_name.startsWith("ALFANO6_LAP_SN")) { 
// a session folder without its main csv is incomplete: empty it and remove it
_name2 = _name.replace("ALFANO6_LAP_","")+".csv";
if (File.Exists(_rp.GetSafeDirDefaultExternal(_name),_name2)==anywheresoftware.b4a.keywords.Common.False) { 
Common.LogImpl("62621484","error file trouvé, suppression du folder : "+_name2,0);
_listlap = new List();
_listlap.Initialize();
_listlap = File.ListFiles(_rp.GetSafeDirDefaultExternal(_name));
{
final int step23 = 1;
final int limit23 = (int) (_listlap.getSize()-1);
for (_y = (int) (0) ; (step23 > 0 && _y <= limit23) || (step23 < 0 && _y >= limit23); _y = ((int)(0 + _y + step23)) ) {
File.Delete(_rp.GetSafeDirDefaultExternal(_name),BA.ObjectToString(_listlap.Get(_y)));
 }
};
// Runs after the contents are deleted, because deleting a directory through java.io.File succeeds
// only when it is empty.
File.Delete(_rp.GetSafeDirDefaultExternal(""),_name);
 };
 };
 }
};
return "";
}
/**
 * Checks that each of the nine extra language files in the assets has exactly one line per row of
 * wordandroidcsv.csv. _wordandroidcsv relies on this when it reads entry n as line n. For each
 * mismatch it shows an asynchronous message whose title is the file's index, 0 to 8, in the order
 * opened below.
 */
public static String  _verification_fichier_langue(BA ba) throws Exception{
List _alldata = null;
File.TextReaderWrapper[] _readfile = null;
int _i = 0;
String _line = "";
int _nbligne = 0;
_alldata = new List();
_alldata.Initialize();
_alldata = _su.LoadCSV(File.getDirAssets(),"wordandroidcsv.csv",BA.ObjectToChar(";"));
Common.LogImpl("62162694",BA.NumberToString(_alldata.getSize()),0);
_readfile = new File.TextReaderWrapper[(int) (9)];
{
int d0 = _readfile.length;
for (int i0 = 0;i0 < d0;i0++) {
_readfile[i0] = new File.TextReaderWrapper();
}
}
;
_readfile[(int) (0)].Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"hongrois.txt").getObject()));
_readfile[(int) (1)].Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"japan.txt").getObject()));
_readfile[(int) (2)].Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"grec.txt").getObject()));
_readfile[(int) (3)].Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"russe.txt").getObject()));
_readfile[(int) (4)].Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"chinois.txt").getObject()));
_readfile[(int) (5)].Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"thailandais.txt").getObject()));
_readfile[(int) (6)].Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"polonais.txt").getObject()));
_readfile[(int) (7)].Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"arabe.txt").getObject()));
_readfile[(int) (8)].Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"danois.txt").getObject()));
// each translation file must have as many lines as the main word list
{
final int step9 = 1;
final int limit9 = (int) (_readfile.length-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
_line = _readfile[_i].ReadLine();
_nbligne = (int) (0);
while (_line!= null) {
_line = _readfile[_i].ReadLine();
_nbligne = (int) (_nbligne+1);
 }
;
Common.LogImpl("62162720",BA.NumberToString(_nbligne),0);
if (_nbligne!=_alldata.getSize()) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("erreur fichier traduction"),BA.ObjectToCharSequence(_i),ba.processBA == null ? ba : ba.processBA);
 };
 }
};
return "";
}
/**
 * Returns the text for row ligne of the asset word list in the configured language, or "" when the
 * row does not exist. Languages below the row's last column index come from column language+1.
 * Higher ones come from separate text files, and line ligne of that file is returned. The CSV, and
 * the text file when one is used, are read again on every call.
 */
public static String  _wordandroidcsv(BA ba,int _ligne) throws Exception{
List _alldata = null;
String[] _m = null;
String _text = "";
File.TextReaderWrapper _t1 = null;
int _i1 = 0;
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._main._configuration.language)==anywheresoftware.b4a.keywords.Common.False) { 
// A non-numeric language setting is overwritten with 3 in the shared configuration, not just for
// this call.
mostCurrent._main._configuration.language = BA.NumberToString(3);};
_su = new StringUtils();
_alldata = new List();
_alldata.Initialize();
_alldata = _su.LoadCSV(File.getDirAssets(),"WordAndroidCSV.csv",BA.ObjectToChar(";"));
if (_ligne>=_alldata.getSize()) { 
return "";
 }else {
_m = new String[(int) (0)];
java.util.Arrays.fill(_m,"");
_m = (String[])(_alldata.Get(_ligne));
// The cut-off uses the requested row's own column count. With six columns, languages 0 to 4 read
// columns 1 to 5, 5 reads hongrois.txt, 6 reads japan.txt, and so on up to 12 for arabe.txt. Any
// other value reads danois.txt.
if (Double.parseDouble(mostCurrent._main._configuration.language)<(_m.length-1)) { 
return _m[(int) (Double.parseDouble(mostCurrent._main._configuration.language)+1)];
 }else {
// languages beyond the CSV columns come from separate asset files, one line per entry
_text = "";
_t1 = new File.TextReaderWrapper();
if ((mostCurrent._main._configuration.language).equals(BA.NumberToString((_m.length-1)))) { 
_t1.Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"hongrois.txt").getObject()));
 }else if((mostCurrent._main._configuration.language).equals(BA.NumberToString(_m.length))) { 
_t1.Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"japan.txt").getObject()));
 }else if((mostCurrent._main._configuration.language).equals(BA.NumberToString(_m.length+1))) { 
_t1.Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"grec.txt").getObject()));
 }else if((mostCurrent._main._configuration.language).equals(BA.NumberToString(_m.length+2))) { 
_t1.Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"russe.txt").getObject()));
 }else if((mostCurrent._main._configuration.language).equals(BA.NumberToString(_m.length+3))) { 
_t1.Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"chinois.txt").getObject()));
 }else if((mostCurrent._main._configuration.language).equals(BA.NumberToString(_m.length+4))) { 
_t1.Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"thailandais.txt").getObject()));
 }else if((mostCurrent._main._configuration.language).equals(BA.NumberToString(_m.length+5))) { 
_t1.Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"polonais.txt").getObject()));
 }else if((mostCurrent._main._configuration.language).equals(BA.NumberToString(_m.length+6))) { 
_t1.Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"arabe.txt").getObject()));
 }else {
_t1.Initialize((java.io.InputStream)(File.OpenInput(File.getDirAssets(),"danois.txt").getObject()));
 };
_text = _t1.ReadLine();
{
final int step37 = 1;
// One line is read before the loop and ligne more inside it, so the result is zero-based line
// ligne, which matches the CSV row index. Past the end of the file the result is null.
final int limit37 = (int) (_ligne-1);
for (_i1 = (int) (0) ; (step37 > 0 && _i1 <= limit37) || (step37 < 0 && _i1 >= limit37); _i1 = ((int)(0 + _i1 + step37)) ) {
_text = _t1.ReadLine();
 }
};
_t1.Close();
return _text;
 }
 }
}
/**
 * Record of string fields: device type, file name, coordinates, serial number, circuit, two dates
 * and driver name. The static _tracking_ field holds one shared instance. Initialize sets every
 * field to "" and IsInitialized to true; before that the strings are null and the flag is false.
 */
public static class _tracking{
public boolean IsInitialized;
public String type_alfano;
public String namefile;
public String latitude;
public String longitude;
public String serial_number;
public String Nom_circuit;
public String date_session;
public String date_d_envoi;
public String Nom_pilote;
public void Initialize() {
IsInitialized = true;
type_alfano = "";
namefile = "";
latitude = "";
longitude = "";
serial_number = "";
Nom_circuit = "";
date_session = "";
date_d_envoi = "";
Nom_pilote = "";
}
@Override
 public String toString() {
			return BA.TypeToString(this, false);
		}}
}
