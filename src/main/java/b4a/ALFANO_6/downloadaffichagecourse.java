/*
 * Turns race-display pages held in the shared byte buffer tampon of the bluetooth module into CSV
 * files in the app's Affichage_Course folder. _lecture_affichage_course_name first decodes the
 * four page names into slots 2 to 5 of _name_affichage_course. Each _lecture_affichage_course_a6_N
 * then calls _save_affichage_course for page N, which reads value pairs from the same buffer, so
 * the buffer must hold that page's data at the time of the call. _reconstitution_2_byte rebuilds
 * each value and hands it back in the static _calcul, not as a return value. A file with identical
 * content is left alone, and differing content is saved under a timestamped name.
 */
package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;

public class downloadaffichagecourse {
private static downloadaffichagecourse mostCurrent = new downloadaffichagecourse();
/**
 * Page file names indexed by page number; only slots 2 to 5 are filled in this file.
 * _save_affichage_course may overwrite a slot with its timestamped name, and later saves of that
 * page then reuse it.
 */
public static String[] _name_affichage_course = null;
public static StringUtils _su = null;
public static RuntimePermissions _rp = null;
/**
 * Output of _reconstitution_2_byte, from 0 to 65535; callers must read it right after each call
 * because the next call overwrites it.
 */
public static int _calcul = 0;
public Common __c = null;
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
 * Always throws: the module is used only through its static methods.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String _process_globals() throws Exception{
_name_affichage_course = new String[(int) (6)];
Arrays.fill(_name_affichage_course,"");
_su = new StringUtils();
_rp = new RuntimePermissions();
// pour les calculs
_calcul = 0;
return "";
}
/**
 * Saves page 2; the entry points for pages 3 to 5 below differ only in the number passed.
 */
public static String _lecture_affichage_course_a6_2(anywheresoftware.b4a.BA _ba) throws Exception{
_save_affichage_course(_ba,(int) (2));
return "";
}
public static String _lecture_affichage_course_a6_3(anywheresoftware.b4a.BA _ba) throws Exception{
_save_affichage_course(_ba,(int) (3));
return "";
}
public static String _lecture_affichage_course_a6_4(anywheresoftware.b4a.BA _ba) throws Exception{
_save_affichage_course(_ba,(int) (4));
return "";
}
public static String _lecture_affichage_course_a6_5(anywheresoftware.b4a.BA _ba) throws Exception{
_save_affichage_course(_ba,(int) (5));
return "";
}
public static String _lecture_affichage_course_name(anywheresoftware.b4a.BA _ba) throws Exception{
 int _n = 0;
 byte _size_name = 0;
// un octet de longueur à 255 signifie qu'aucun nom n'est défini
if (mostCurrent._bluetooth._tampon[(int) (60)]==(byte)(255)) { 
_name_affichage_course[(int) (2)] = "race_display_name_default";
 }else {
// nom limité à 15 caractères
if (mostCurrent._bluetooth._tampon[(int) (60)]>15) { 
_size_name = (byte) (15);}
else {
_size_name = mostCurrent._bluetooth._tampon[(int) (60)];};
{
final int step = 1;
final int limit = (int) (_size_name-1);
_n = (int) (0) ;
// The digit conversion writes back into the shared buffer, so other readers of these bytes see the
// changed values. Example: length 3 with bytes 65, 2, 66 gives the name "A2B".
for (;_n <= limit ;_n = _n + step ) {
// les valeurs inférieures à 10 sont converties en chiffres ASCII
if (mostCurrent._bluetooth._tampon[(int) (45+_n)]<10) { 
mostCurrent._bluetooth._tampon[(int) (45+_n)] = (byte) (mostCurrent._bluetooth._tampon[(int) (45+_n)]+48);};
 }
};
// Decodes exactly _size_name bytes as UTF-8, so a length of 0 gives an empty name.
_name_affichage_course[(int) (2)] = Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (45),_size_name,"UTF-8");
 };
Common.LogImpl("641156628","name_affichage_course 2 : "+_name_affichage_course[(int) (2)],0);
// Same decoding for page 3, with the length byte at 76 and the name bytes from 61.
if (mostCurrent._bluetooth._tampon[(int) (76)]==(byte)(255)) { 
_name_affichage_course[(int) (3)] = "race_display_name_default";
 }else {
if (mostCurrent._bluetooth._tampon[(int) (76)]>15) { 
_size_name = (byte) (15);}
else {
_size_name = mostCurrent._bluetooth._tampon[(int) (76)];};
{
final int step = 1;
final int limit = (int) (_size_name-1);
_n = (int) (0) ;
for (;_n <= limit ;_n = _n + step ) {
if (mostCurrent._bluetooth._tampon[(int) (61+_n)]<10) { 
mostCurrent._bluetooth._tampon[(int) (61+_n)] = (byte) (mostCurrent._bluetooth._tampon[(int) (61+_n)]+48);};
 }
};
_name_affichage_course[(int) (3)] = Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (61),_size_name,"UTF-8");
 };
Common.LogImpl("641156644","name_affichage_course 3 : "+_name_affichage_course[(int) (3)],0);
if (mostCurrent._bluetooth._tampon[(int) (92)]==(byte)(255)) { 
_name_affichage_course[(int) (4)] = "race_display_name_default";
 }else {
if (mostCurrent._bluetooth._tampon[(int) (92)]>15) { 
_size_name = (byte) (15);}
else {
_size_name = mostCurrent._bluetooth._tampon[(int) (92)];};
{
final int step = 1;
final int limit = (int) (_size_name-1);
_n = (int) (0) ;
for (;_n <= limit ;_n = _n + step ) {
if (mostCurrent._bluetooth._tampon[(int) (77+_n)]<10) { 
mostCurrent._bluetooth._tampon[(int) (77+_n)] = (byte) (mostCurrent._bluetooth._tampon[(int) (77+_n)]+48);};
 }
};
_name_affichage_course[(int) (4)] = Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (77),_size_name,"UTF-8");
 };
Common.LogImpl("641156660","name_affichage_course 4 : "+_name_affichage_course[(int) (4)],0);
if (mostCurrent._bluetooth._tampon[(int) (108)]==(byte)(255)) { 
_name_affichage_course[(int) (5)] = "race_display_name_default";
 }else {
if (mostCurrent._bluetooth._tampon[(int) (108)]>15) { 
_size_name = (byte) (15);}
else {
_size_name = mostCurrent._bluetooth._tampon[(int) (108)];};
{
final int step = 1;
final int limit = (int) (_size_name-1);
_n = (int) (0) ;
for (;_n <= limit ;_n = _n + step ) {
if (mostCurrent._bluetooth._tampon[(int) (93+_n)]<10) { 
mostCurrent._bluetooth._tampon[(int) (93+_n)] = (byte) (mostCurrent._bluetooth._tampon[(int) (93+_n)]+48);};
 }
};
_name_affichage_course[(int) (5)] = Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (93),_size_name,"UTF-8");
 };
Common.LogImpl("641156676","name_affichage_course 5 : "+_name_affichage_course[(int) (5)],0);
return "";
}
// vérifie que le fichier reste dans le dossier donné
private static boolean _inside_folder(String _dir,String _filename) throws Exception{
// Both paths are made canonical so that ".." segments and links are resolved before comparing; for
// example "../x.csv" resolves to the parent of the folder and fails the test.
java.io.File _base = new java.io.File(_dir).getCanonicalFile();
java.io.File _target = new java.io.File(_base,_filename).getCanonicalFile();
// Appending the separator stops a sibling folder whose name merely begins with the base name from
// matching, and also rejects the folder itself.
return _target.getPath().startsWith(_base.getPath()+java.io.File.separator);
}
// reconstitue un entier non signé de 2 octets, poids faible en premier
public static String _reconstitution_2_byte(anywheresoftware.b4a.BA _ba,int _ii) throws Exception{
// Bytes are signed in Java, so 256 is added to negatives to get 0 to 255. Example: tampon[ii] = 52
// and tampon[ii+1] = -1 give 255*256 + 52 = 65332.
int _high = mostCurrent._bluetooth._tampon[(int) (1+_ii)];
_calcul = (_high < 0 ? _high + 256 : _high) * 256;
int _low = mostCurrent._bluetooth._tampon[(int) (_ii)];
_calcul = (_low < 0 ? _low + 256 : _low) + _calcul;
return "";
}
/**
 * Builds the rows for one page and writes them to <name>.csv in the Affichage_Course folder with
 * semicolons as separators; the page name must already be set by _lecture_affichage_course_name.
 */
public static String _save_affichage_course(anywheresoftware.b4a.BA _ba,int _nombre_page_param) throws Exception{
List _a6 = null;
List _a6_old = null;
int _n = 0;
// si tampon(0) = 0 il n'y a rien à enregistrer
if (mostCurrent._bluetooth._tampon[(int) (0)]>0) { 
_a6 = new List();
_a6.Initialize();
{
final int step = 1;
// tampon(0) holds the record count. Records are 6 bytes apart starting at offset 2, and the first
// four bytes of each are read as two 2-byte values.
final int limit = mostCurrent._bluetooth._tampon[(int) (0)];
_n = (int) (1) ;
for (;_n <= limit ;_n = _n + step ) {
// The first value is kept as text before the second call overwrites _calcul. Example: record 2
// reads offsets 8 and 10.
_reconstitution_2_byte(_ba,(int) (2+6*(_n-1)));
final String _first = BA.NumberToString(_calcul);
_reconstitution_2_byte(_ba,(int) (4+6*(_n-1)));
// Each row stores the second value before the first.
_a6.Add((Object)(new String[]{BA.NumberToString(_calcul),_first}));
 }
};
// The name comes from buffer bytes, so a name resolving outside the folder is logged and nothing
// is written.
if (!_inside_folder(_rp.GetSafeDirDefaultExternal("Affichage_Course"),_name_affichage_course[(int) (_nombre_page_param)]+".csv")) {
Common.LogImpl("641484311","nom invalide : "+_name_affichage_course[(int) (_nombre_page_param)],0);
return "";
 };
if (File.Exists(_rp.GetSafeDirDefaultExternal("Affichage_Course"),_name_affichage_course[(int) (_nombre_page_param)]+".csv")) { 
Common.LogImpl("641484312",BA.NumberToString(File.Size(_rp.GetSafeDirDefaultExternal("Affichage_Course"),_name_affichage_course[(int) (_nombre_page_param)]+".csv")),0);
_a6_old = _su.LoadCSV(_rp.GetSafeDirDefaultExternal("Affichage_Course"),_name_affichage_course[(int) (_nombre_page_param)]+".csv",BA.ObjectToChar(";"));
final String[] _temporaire = (String[])(_a6_old.Get((int) (0)));
// copie provisoire pour comparer le contenu avec le fichier existant
_su.SaveCSV(_rp.GetSafeDirDefaultExternal("Affichage_Course"),"provisoire_Affichage_Course.csv",BA.ObjectToChar(";"),_a6);
// Saving the new rows with the same SaveCSV call gives both files the same formatting, so their
// raw text can be compared after the row count. A match means the page is already stored and
// nothing more is written. The provisional file stays in the folder and is overwritten on the next
// comparison.
if (mostCurrent._bluetooth._tampon[(int) (0)]==_a6_old.getSize() && File.ReadString(_rp.GetSafeDirDefaultExternal("Affichage_Course"),"provisoire_Affichage_Course.csv").equals(File.ReadString(_rp.GetSafeDirDefaultExternal("Affichage_Course"),_name_affichage_course[(int) (_nombre_page_param)]+".csv"))) {
Common.LogImpl("641484322","deja existant",0);
return "";
 };
// contenu différent : enregistrement sous un nouveau nom horodaté
_name_affichage_course[(int) (_nombre_page_param)] = _name_affichage_course[(int) (_nombre_page_param)]+("_"+DateTime.Time(DateTime.getNow())+"_"+DateTime.Date(DateTime.getNow())).replace(":","-").replace("/","-");
// The extended name is checked again before writing.
if (!_inside_folder(_rp.GetSafeDirDefaultExternal("Affichage_Course"),_name_affichage_course[(int) (_nombre_page_param)]+".csv")) {
Common.LogImpl("641484323","nom invalide : "+_name_affichage_course[(int) (_nombre_page_param)],0);
return "";
 };
_su.SaveCSV(_rp.GetSafeDirDefaultExternal("Affichage_Course"),_name_affichage_course[(int) (_nombre_page_param)]+".csv",BA.ObjectToChar(";"),_a6);
 }else {
// No file exists yet under this name, so the rows are written directly.
_su.SaveCSV(_rp.GetSafeDirDefaultExternal("Affichage_Course"),_name_affichage_course[(int) (_nombre_page_param)]+".csv",BA.ObjectToChar(";"),_a6);
 };
 };
return "";
}
}
