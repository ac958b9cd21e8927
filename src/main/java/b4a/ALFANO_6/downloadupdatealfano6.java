/*
 * Prepares device updates by loading bundled asset files, finding a check byte in each firmware
 * image, and working out how many packets each file needs. initialisation_update starts a
 * resumable state machine that reads each asset in turn into the shared _fichier_bin array, so
 * once it finishes that array holds only the last file read. Packet counts, last-packet sizes,
 * check bytes and the track count are left in static fields for other modules to read. The choice
 * between demo and normal assets follows main's _mode_demo. reconstitution_2_byte hands its result
 * back through the static _calcul rather than through its return value.
 */
package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class downloadupdatealfano6 {
	/**
	 * The single instance whose fields give access to the other modules; all the static code here
	 * reaches them through it.
	 */
	private static downloadupdatealfano6 mostCurrent = new downloadupdatealfano6();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 
public Common __c = null;
public main _main = null;
public downloaddata _downloaddata = null;
public starter _starter = null;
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
public downloadaffichagecourse _downloadaffichagecourse = null;
public downloadimagepersonnalise _downloadimagepersonnalise = null;
public downloadsettings _downloadsettings = null;
public downloadupdateadsgps _downloadupdateadsgps = null;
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
public tableaumaps _tableaumaps = null;
public trackalfano _trackalfano = null;
public version _version = null;
public visualdatav2generalsetup _visualdatav2generalsetup = null;
/**
 * Byte count of each file's final packet: the file length modulo the per-packet payload, so 0 when
 * the length is an exact multiple of it.
 */
public static int _taille_dernier_paquet_track = 0;
public static int _taille_dernier_paquet_logo = 0;
public static int _taille_dernier_paquet_language = 0;
public static int _taille_dernier_paquet_prgm_alfano6 = 0;
public static int _taille_dernier_paquet_prgm_box12 = 0;
public static int _version_recu_track = 0;
public static int _version_recu_logo = 0;
public static int _version_recu_langue = 0;
public static int _version_recu_prgm_alfano6 = 0;
public static int _version_recu_prgm_box12 = 0;
/**
 * Output of reconstitution_2_byte; callers read it right after the call, because the next call
 * overwrites it.
 */
public static int _calcul = 0;
/**
 * Shared buffer replaced by each _readfile call in initialisation_update; what it holds depends on
 * which step last ran.
 */
public static byte[] _fichier_bin = null;
public static int _nombre_paquet_total = 0;
public static int _nombre_de_paquet_deja_recu = 0;
public static anywheresoftware.b4a.objects.collections.List _list_section_a_updater = null;
/**
 * Packet count per file: the length divided by the payload, plus one, truncated to int.
 */
public static int _nbre_paquet_256_track = 0;
public static int _nbre_paquet_256_logo = 0;
public static int _nbre_paquet_256_language = 0;
public static int _nbre_paquet_256_prgm_alfano6 = 0;
public static int _nbre_paquet_256_prgm_box12 = 0;
/**
 * Track count taken from bytes 9998 and 9999 of the track asset.
 */
public static int _nombre_total_de_circuits_editees_db1 = 0;
public static float _baudrate = 0f;
public static long _timebaurate = 0L;
/**
 * Last byte before the trailing 0xFF padding of each firmware image, and its index, both found by
 * the backward scans; if an image is empty or all 0xFF, they keep their previous values.
 */
public static byte _byte_check_firmware_alfano6 = (byte)0;
public static int _emplacement_byte_check_firmware_alfano6 = 0;
public static byte _byte_check_firmware_box12 = (byte)0;
public static int _emplacement_byte_check_firmware_box12 = 0;
/**
 * Starts preparation without waiting: the sub runs until its first Sleep, then resumes from the
 * message loop, on the process-level BA when one exists and otherwise on the given BA.
 */
public static void  _initialisation_update(BA _ba) throws Exception{
ResumableSub_initialisation_update rsub = new ResumableSub_initialisation_update(null,_ba);
rsub.resume((_ba.processBA != null ? _ba.processBA : _ba), null);
}
/**
 * Each case is one step and state -1 ends the run; loop index, step and limit live in fields so
 * they survive the return made at each Sleep.
 */
public static class ResumableSub_initialisation_update extends BA.ResumableSub {
public ResumableSub_initialisation_update(b4a.ALFANO_6.downloadupdatealfano6 parent,BA _ba) {
this.parent = parent;
this._ba = _ba;
}
b4a.ALFANO_6.downloadupdatealfano6 parent;
BA _ba;
/**
 * Index shared by both backward scans.
 */
int _i = 0;
int step6;
int limit6;
int step17;
int limit17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// Demo mode loads the demo firmware; any other value loads the normal one.
if ((mostCurrent._main._mode_demo /*String*/ ).equals("demo")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ALFANO6_Demo.bin");
break;

case 5:
this.state = 6;
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ALFANO6_7v32.bin");
break;

case 6:
// scan the ALFANO6 firmware from the end for the last byte that is not 0xFF
this.state = 13;
step6 = -1;
limit6 = (int) (0);
// Counts down from the last index to 0; for an empty file _i starts at -1 and the loop body never
// runs.
_i = (int) (_fichier_bin.length-1);
this.state = 57;
break;

case 8:
this.state = 9;
break;

case 9:
this.state = 12;
// A Java byte holds 0xFF as -1, so the first other byte found from the end ends the scan.
if (_fichier_bin[_i]!=-1) { 
this.state = 11;
}
break;

case 11:
this.state = 12;
_byte_check_firmware_alfano6 = _fichier_bin[_i];
_emplacement_byte_check_firmware_alfano6 = _i;
anywheresoftware.b4a.keywords.Common.LogImpl("643712523","byte check ALFANO6 : "+BA.NumberToString(_byte_check_firmware_alfano6)+"\t"+BA.NumberToString(_emplacement_byte_check_firmware_alfano6),0);
// Leaves the loop directly, skipping the Sleep and the decrement.
this.state = 13;
break;

case 12:
this.state = 58;
// Sleep(0) lets queued messages run between iterations over padding bytes; the sub resumes in
// state 59 and then goes on to the decrement.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (0));
this.state = 59;
return;

case 13:
this.state = 14;
// Shows word 72 from codedivers followed by " 50%".
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(_ba,BA.ObjectToCharSequence(mostCurrent._codedivers._wordandroidcsv /*String*/ (_ba,(int) (72))+" 50%"));
// Overwrites the ALFANO6 image; its check byte and position are already saved.
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BOX12_7v32.bin");
break;

case 14:
// scan the BOX12 firmware from the end for the last byte that is not 0xFF
this.state = 21;
step17 = -1;
limit17 = (int) (0);
_i = (int) (_fichier_bin.length-1);
this.state = 60;
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 20;
if (_fichier_bin[_i]!=-1) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
_byte_check_firmware_box12 = _fichier_bin[_i];
_emplacement_byte_check_firmware_box12 = _i;
anywheresoftware.b4a.keywords.Common.LogImpl("643712536","byte check BOX12 : "+BA.NumberToString(_byte_check_firmware_box12)+"\t"+BA.NumberToString(_emplacement_byte_check_firmware_box12),0);
this.state = 21;
break;

case 20:
this.state = 61;
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (0));
this.state = 62;
return;

case 21:
this.state = 22;
// Reading index 9999 needs an asset of at least 10000 bytes, otherwise the array access throws.
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"track_total_compatible_v42.bin");
// number of tracks is stored in bytes 9998 (high) and 9999 (low)
mostCurrent._bluetooth._tampon[(int) (1)] = _fichier_bin[(int) (9998)];
mostCurrent._bluetooth._tampon[(int) (0)] = _fichier_bin[(int) (9999)];
_reconstitution_2_byte(_ba,(int) (0));
_nombre_total_de_circuits_editees_db1 = _calcul;
anywheresoftware.b4a.keywords.Common.LogImpl("643712552","track_total_compatible.Length : "+BA.NumberToString(_fichier_bin.length),0);
// packets carry (buffer size - 4) bytes of payload
_nbre_paquet_256_track = (int) ((_fichier_bin.length/(double)(mostCurrent._bluetooth._buffer_out_5124.length-4)+1));
_taille_dernier_paquet_track = (int) (_fichier_bin.length%(mostCurrent._bluetooth._buffer_out_5124.length-4));
break;

case 22:
this.state = 25;
if (_taille_dernier_paquet_track==0) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 30;
// The logo, language and ALFANO6 firmware assets each have demo and normal variants; the track and
// BOX12 assets do not.
if ((mostCurrent._main._mode_demo /*String*/ ).equals("demo")) { 
this.state = 27;
}else {
this.state = 29;
}
break;

case 27:
this.state = 30;
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_ALFANO6_Demo.bin");
break;

case 29:
this.state = 30;
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo_ALFANO6.bin");
break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.LogImpl("643712567","logo_ALFANO6.Length : "+BA.NumberToString(_fichier_bin.length),0);
_nbre_paquet_256_logo = (int) ((_fichier_bin.length/(double)(mostCurrent._bluetooth._buffer_out_5124.length-4)+1));
_taille_dernier_paquet_logo = (int) (_fichier_bin.length%(mostCurrent._bluetooth._buffer_out_5124.length-4));
break;

case 31:
this.state = 34;
if (_taille_dernier_paquet_logo==0) { 
this.state = 33;
}
break;

case 33:
this.state = 34;
break;

case 34:
this.state = 39;
if ((mostCurrent._main._mode_demo /*String*/ ).equals("demo")) { 
this.state = 36;
}else {
this.state = 38;
}
break;

case 36:
this.state = 39;
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"languages_ALFANO6_Demo.bin");
break;

case 38:
this.state = 39;
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"languages_ALFANO6.bin");
break;

case 39:
this.state = 40;
anywheresoftware.b4a.keywords.Common.LogImpl("643712581","languages_ALFANO6.Length : "+BA.NumberToString(_fichier_bin.length),0);
_nbre_paquet_256_language = (int) ((_fichier_bin.length/(double)(mostCurrent._bluetooth._buffer_out_5124.length-4)+1));
_taille_dernier_paquet_language = (int) (_fichier_bin.length%(mostCurrent._bluetooth._buffer_out_5124.length-4));
break;

case 40:
this.state = 43;
if (_taille_dernier_paquet_language==0) { 
this.state = 42;
}
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 48;
if ((mostCurrent._main._mode_demo /*String*/ ).equals("demo")) { 
this.state = 45;
}else {
this.state = 47;
}
break;

case 45:
this.state = 48;
// The ALFANO6 firmware is read again here, this time only for its length.
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ALFANO6_Demo.bin");
break;

case 47:
this.state = 48;
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"ALFANO6_7v32.bin");
break;

case 48:
this.state = 49;
anywheresoftware.b4a.keywords.Common.LogImpl("643712595","ALFANO6_xvxx.Length : "+BA.NumberToString(_fichier_bin.length),0);
_nbre_paquet_256_prgm_alfano6 = (int) ((_fichier_bin.length/(double)(mostCurrent._bluetooth._buffer_out_5124.length-4)+1));
_taille_dernier_paquet_prgm_alfano6 = (int) (_fichier_bin.length%(mostCurrent._bluetooth._buffer_out_5124.length-4));
break;

case 49:
this.state = 52;
if (_taille_dernier_paquet_prgm_alfano6==0) { 
this.state = 51;
}
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 53;
// BOX12 is read last, so _fichier_bin ends up holding the BOX12 image.
_fichier_bin = _readfile(_ba,anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"BOX12_7v32.bin");
anywheresoftware.b4a.keywords.Common.LogImpl("643712606","BOX12_xvxx.Length : "+BA.NumberToString(_fichier_bin.length),0);
_nbre_paquet_256_prgm_box12 = (int) ((_fichier_bin.length/(double)(mostCurrent._bluetooth._buffer_out_5124.length-4)+1));
_taille_dernier_paquet_prgm_box12 = (int) (_fichier_bin.length%(mostCurrent._bluetooth._buffer_out_5124.length-4));
break;

case 53:
this.state = 56;
if (_taille_dernier_paquet_prgm_box12==0) { 
this.state = 55;
}
break;

case 55:
this.state = 56;
break;

case 56:
this.state = -1;
break;

case 57:
this.state = 13;
// Loop test: with step -1 it runs the body while _i >= 0, and otherwise goes on to state 13.
if ((step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6)) {
this.state = 8;
}
break;

case 58:
this.state = 57;
// Decrements the scan index, after which the test in state 57 runs again.
_i = ((int)(0 + _i + step6));
break;

case 59:
this.state = 58;
break;

case 60:
this.state = 21;
// Same test for the BOX12 scan, which exits to state 21.
if ((step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17)) {
this.state = 16;
}
break;

case 61:
this.state = 60;
_i = ((int)(0 + _i + step17));
break;

case 62:
this.state = 61;
break;
}
}
}
}
/**
 * Resets every static field of this module to zero, an empty byte array or a new List.
 */
public static String  _process_globals() throws Exception{
_taille_dernier_paquet_track = 0;
_taille_dernier_paquet_logo = 0;
_taille_dernier_paquet_language = 0;
_taille_dernier_paquet_prgm_alfano6 = 0;
_taille_dernier_paquet_prgm_box12 = 0;
_version_recu_track = 0;
_version_recu_logo = 0;
_version_recu_langue = 0;
_version_recu_prgm_alfano6 = 0;
_version_recu_prgm_box12 = 0;
_calcul = 0;
_fichier_bin = new byte[(int) (0)];
_nombre_paquet_total = 0;
_nombre_de_paquet_deja_recu = 0;
_list_section_a_updater = new anywheresoftware.b4a.objects.collections.List();
_nbre_paquet_256_track = 0;
_nbre_paquet_256_logo = 0;
_nbre_paquet_256_language = 0;
_nbre_paquet_256_prgm_alfano6 = 0;
_nbre_paquet_256_prgm_box12 = 0;
_nombre_total_de_circuits_editees_db1 = 0;
_baudrate = 0f;
_timebaurate = 0L;
_byte_check_firmware_alfano6 = (byte)(0);
_emplacement_byte_check_firmware_alfano6 = 0;
_byte_check_firmware_box12 = (byte)(0);
_emplacement_byte_check_firmware_box12 = 0;
return "";
}
public static byte[]  _readfile(BA _ba,String _dir,String _fileName) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _o = null;
_o = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// 10000 is only the starting size of the in-memory stream, which grows to fit larger files.
_o.InitializeToBytesArray((int) (10000));
// Copies the whole asset into memory; a file that cannot be opened makes OpenInput throw.
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_fileName).getObject()),(java.io.OutputStream)(_o.getObject()));
return _o.ToBytesArray();
}
public static String  _reconstitution_2_byte(BA _ba,int _i) throws Exception{
// unsigned 16-bit value: tampon(i+1) is the high byte, tampon(i) the low byte
int _high = mostCurrent._bluetooth._tampon[(int) (_i+1)];
_calcul = (int) ((_high < 0 ? _high+256 : _high)*256);
int _low = mostCurrent._bluetooth._tampon[_i];
_calcul = (int) ((_low < 0 ? _low+256 : _low)+_calcul);
// The result is only in _calcul; the returned empty string carries nothing.
return "";
}
}
