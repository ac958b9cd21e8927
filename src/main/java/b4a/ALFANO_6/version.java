/*
 * Holds static version numbers and flags, and records which chrono model a device reports.
 * _process_globals sets each static field, first to its default and then to its final value. Until
 * it runs, the ints read 0 and the flags false. _reconnaissance_produit compares a code string
 * against a fixed set of numbers and stores the matching name in the shared static _type_chrono.
 * That method itself returns only an empty string.
 */
package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class version
{
private static version mostCurrent = new version();
/**
 * Written by _reconnaissance_produit and reset to an empty string by _process_globals.
 * _type_grade2_chrono is only ever reset.
 */
public static String _type_chrono = "";
public static String _type_grade2_chrono = "";
public static int _version_alfano6_track = 0;
public static int _version_alfano6_logo = 0;
public static int _version_alfano6_langue = 0;
public static int _version_alfano6_alfano6 = 0;
public static int _version_alfano6_box12 = 0;
public static int _version_alfano6_c = 0;
public static int _version_alfano6_d = 0;
public static int _version_alfano6_u = 0;
/**
 * Both flags end false after _process_globals, since each one is assigned false twice.
 */
public static boolean _production = false;
public static boolean _australie = false;
public static int _version_adsgps_c = 0;
public static int _version_adsgps_d = 0;
public static int _version_adsgps_u = 0;
public static int _version_proiiievo_c = 0;
public static int _version_proiiievo_d = 0;
public static int _version_proiiievo_u = 0;
public Common __c = null;
public b4a.ALFANO_6.main _main = null;
public b4a.ALFANO_6.downloaddata _downloaddata = null;
public b4a.ALFANO_6.codedivers _codedivers = null;
public b4a.ALFANO_6.choixsession _choixsession = null;
public b4a.ALFANO_6.courbe _courbe = null;
public b4a.ALFANO_6.accmoteur _accmoteur = null;
public b4a.ALFANO_6.analysepartielsdelasession _analysepartielsdelasession = null;
public b4a.ALFANO_6.archivage _archivage = null;
public b4a.ALFANO_6.bluetooth _bluetooth = null;
public b4a.ALFANO_6.calcul_session_et_graphe _calcul_session_et_graphe = null;
public b4a.ALFANO_6.comparelap _comparelap = null;
public b4a.ALFANO_6.creationclasseur _creationclasseur = null;
public b4a.ALFANO_6.csvsession _csvsession = null;
public b4a.ALFANO_6.disposition_graphique _disposition_graphique = null;
public b4a.ALFANO_6.downloadaffichagecourse _downloadaffichagecourse = null;
public b4a.ALFANO_6.downloadimagepersonnalise _downloadimagepersonnalise = null;
public b4a.ALFANO_6.downloadsettings _downloadsettings = null;
public b4a.ALFANO_6.downloadupdateadsgps _downloadupdateadsgps = null;
public b4a.ALFANO_6.downloadupdatealfano6 _downloadupdatealfano6 = null;
public b4a.ALFANO_6.downloadupdateproiiievo _downloadupdateproiiievo = null;
public b4a.ALFANO_6.gestion_partiel _gestion_partiel = null;
public b4a.ALFANO_6.gestionaffichagecourse _gestionaffichagecourse = null;
public b4a.ALFANO_6.googlemapearth _googlemapearth = null;
public b4a.ALFANO_6.googlemapview _googlemapview = null;
public b4a.ALFANO_6.listdriver _listdriver = null;
public b4a.ALFANO_6.maps _maps = null;
public b4a.ALFANO_6.minmax _minmax = null;
public b4a.ALFANO_6.modifiercircuit _modifiercircuit = null;
public b4a.ALFANO_6.photopilote _photopilote = null;
public b4a.ALFANO_6.plagerpm _plagerpm = null;
public b4a.ALFANO_6.portionavg _portionavg = null;
public b4a.ALFANO_6.produit _produit = null;
public b4a.ALFANO_6.recuperationserveur _recuperationserveur = null;
public b4a.ALFANO_6.reglagecourbe _reglagecourbe = null;
public b4a.ALFANO_6.saveparametre _saveparametre = null;
public b4a.ALFANO_6.sendaffichagecourse _sendaffichagecourse = null;
public b4a.ALFANO_6.serveur _serveur = null;
public b4a.ALFANO_6.starter _starter = null;
public b4a.ALFANO_6.tableaumaps _tableaumaps = null;
public b4a.ALFANO_6.trackalfano _trackalfano = null;
public b4a.ALFANO_6.visualdatav2generalsetup _visualdatav2generalsetup = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * Each field gets two assignments in a row and only the second one stays. After this call,
 * _version_alfano6_track is 142 and the _logo, _langue, _alfano6 and _box12 fields are 732. The
 * _c, _d and _u groups read 7, 3, 2 for alfano6, 2, 4, 8 for adsgps and 4, 9, 4 for proiiievo.
 * Calling it again also clears _type_chrono.
 */
public static String  _process_globals() throws Exception{
_type_chrono = "";
_type_grade2_chrono = "";
_version_alfano6_track = 0;
_version_alfano6_track = 142;
_version_alfano6_logo = 0;
_version_alfano6_logo = 732;
_version_alfano6_langue = 0;
_version_alfano6_langue = 732;
_version_alfano6_alfano6 = 0;
_version_alfano6_alfano6 = 732;
_version_alfano6_box12 = 0;
_version_alfano6_box12 = 732;
_version_alfano6_c = 0;
_version_alfano6_c = 7;
_version_alfano6_d = 0;
_version_alfano6_d = 3;
_version_alfano6_u = 0;
_version_alfano6_u = 2;
_production = false;
_production = false;
_australie = false;
_australie = false;
_version_adsgps_c = 0;
_version_adsgps_c = 2;
_version_adsgps_d = 0;
_version_adsgps_d = 4;
_version_adsgps_u = 0;
_version_adsgps_u = 8;
_version_proiiievo_c = 0;
_version_proiiievo_c = 4;
_version_proiiievo_d = 0;
_version_proiiievo_d = 9;
_version_proiiievo_u = 0;
_version_proiiievo_u = 4;
return "";
}

// Maps the product code reported by the device to its chrono type name.
public static String  _reconnaissance_produit(BA ba,String _code) throws Exception{
// Uses equals on _code, so a null code throws NullPointerException. The text must also match the
// BA.NumberToString form of each integer exactly, with no trimming.
if (_code.equals(BA.NumberToString(6))) { 
_type_chrono = "PROIII evo";
 }else if(_code.equals(BA.NumberToString(1))) { 
_type_chrono = "ADSGPS";
 }else if(_code.equals(BA.NumberToString(7))) { 
_type_chrono = "ALFANO 6";
 }else if(_code.equals(BA.NumberToString(4))) { 
_type_chrono = "PROGPS";
 }else if(_code.equals(BA.NumberToString(3))) { 
_type_chrono = "ADM";
 }else {
// Any code not matched above ends here, including an empty string.
_type_chrono = "inconnue";
 };
// Logs the chosen name on every call, whichever branch ran.
Common.LogImpl("681526800","type_Chrono : "+_type_chrono,0);
return "";
}
}
