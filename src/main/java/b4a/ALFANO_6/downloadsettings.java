package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Code module that turns the settings bytes held in the bluetooth module's tampon into
 * listSetting, a list of 100 text entries addressed by position. lecture_du_setting_dans_a6_part1
 * must run before parts 2 to 4: it sizes the list and records type_indicateur_6_led, and the later
 * parts then overwrite entries by index.
 */
public class downloadsettings {
	/**
	 * The static methods reach the other modules through this single instance's fields, for
	 * example mostCurrent._bluetooth._tampon.
	 */
	private static downloadsettings mostCurrent = new downloadsettings();
	
/**
 * This always throws, so callers must use the static members directly.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * This stays null until _process_globals runs, and part1 calls Initialize on it, so
 * _process_globals must come first. Every entry is a one-element String array holding decimal
 * text, so readers take element 0.
 */
public static List _listsetting = null;
public static int _numero_setting = 0;
public static int _nbre_setting = 0;
/**
 * This is scratch space shared by the reconstitution methods. Each call overwrites it, so read it
 * right after the call and before the next one.
 */
public static int _calcul = 0;
/**
 * Part1 sets this from tampon[60], and part3 reads it to choose which byte pairs hold the
 * indicator sizes.
 */
public static int _type_indicateur_6_led = 0;
/**
 * Part4 sets this to true as its last step.
 */
public static boolean _first_affichage = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.ALFANO_6.main _main = null;
public b4a.ALFANO_6.downloaddata _downloaddata = null;
public b4a.ALFANO_6.codedivers _codedivers = null;
public b4a.ALFANO_6.choixsession _choixsession = null;
public b4a.ALFANO_6.courbe _courbe = null;
public b4a.ALFANO_6.accmoteur _accmoteur = null;
public b4a.ALFANO_6.analysepartielsdelasession _analysepartielsdelasession = null;
public b4a.ALFANO_6.archivage _archivage = null;
/**
 * Every part method dereferences this field, so it must be set before any of them runs or a
 * NullPointerException follows.
 */
public b4a.ALFANO_6.bluetooth _bluetooth = null;
public b4a.ALFANO_6.calcul_session_et_graphe _calcul_session_et_graphe = null;
public b4a.ALFANO_6.comparelap _comparelap = null;
public b4a.ALFANO_6.creationclasseur _creationclasseur = null;
public b4a.ALFANO_6.csvsession _csvsession = null;
public b4a.ALFANO_6.disposition_graphique _disposition_graphique = null;
public b4a.ALFANO_6.downloadaffichagecourse _downloadaffichagecourse = null;
public b4a.ALFANO_6.downloadimagepersonnalise _downloadimagepersonnalise = null;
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
public b4a.ALFANO_6.version _version = null;
public b4a.ALFANO_6.visualdatav2generalsetup _visualdatav2generalsetup = null;
/**
 * This resets the list and appends entries whose position is their meaning: 45 entries (indices 0
 * to 44), then zero padding up to 100. Adding, removing or reordering any Add call shifts every
 * later index and breaks the Set calls in parts 2 to 4. Entries 2 to 7 and 9 to 23 start at 0 as
 * placeholders, and the later parts fill some of them.
 */
public static String  _lecture_du_setting_dans_a6_part1(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLineNum = 7;BA.debugLine="Private Sub lecture_du_setting_dans_A6_part1";
 //BA.debugLineNum = 8;BA.debugLine="numero_setting=0 'donc le 0";
_numero_setting = (int) (0);
 //BA.debugLineNum = 9;BA.debugLine="listSetting.Initialize";
_listsetting.Initialize();
 //BA.debugLineNum = 10;BA.debugLine="listSetting.Clear";
_listsetting.Clear();
 //BA.debugLineNum = 12;BA.debugLine="listSetting.Add(tampon(66)) 'access menu : 0 di";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[66])}));
 //BA.debugLineNum = 15;BA.debugLine="reconstitution_2_byte(64) 'RPM Max global";
_reconstitution_2_byte(_ba,(int) (64));
 //BA.debugLineNum = 16;BA.debugLine="listSetting.Add(calcul) 'RPM Max";
_listsetting.Add((Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 17;BA.debugLine="listSetting.Add(0) 'RPM Min global";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 18;BA.debugLine="listSetting.Add(0) 'RPM Min Text";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 19;BA.debugLine="listSetting.Add(0) 'indicateur VS global";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 20;BA.debugLine="listSetting.Add(0) 'indicateur VS";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 21;BA.debugLine="listSetting.Add(0) 'bar graphe VS global";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 22;BA.debugLine="listSetting.Add(0) 'bar graphe VS";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 23;BA.debugLine="listSetting.Add(tampon(58)) 'movie start 0=on";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[58])}));
 //BA.debugLineNum = 24;BA.debugLine="listSetting.Add(0) 'text bluetooth on";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 26;BA.debugLine="listSetting.Add(0) 'Autoshift on_off";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 27;BA.debugLine="listSetting.Add(0) 'Light indication sensitive";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 28;BA.debugLine="listSetting.Add(0) 'server_on";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 29;BA.debugLine="listSetting.Add(0) 'position_on";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 30;BA.debugLine="listSetting.Add(0) 'bargraph ms gear zéro";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 31;BA.debugLine="listSetting.Add(0) 'bargraph pourcentage gear zé";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 32;BA.debugLine="listSetting.Add(0) 'ax moy";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 33;BA.debugLine="listSetting.Add(0) 'ms shift change";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 34;BA.debugLine="listSetting.Add(0) 'ax moy bargraph";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 35;BA.debugLine="listSetting.Add(0) 'logo_on";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 36;BA.debugLine="listSetting.Add(0) 'oil level";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 37;BA.debugLine="listSetting.Add(0) 'rpm scrisante";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 38;BA.debugLine="listSetting.Add(0) 'RPM LED SHIFT";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 39;BA.debugLine="listSetting.Add(0) 'RPM LED al";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 //BA.debugLineNum = 41;BA.debugLine="reconstitution_2_byte(47) 'rpm largeur led shift";
_reconstitution_2_byte(_ba,(int) (47));
 //BA.debugLineNum = 42;BA.debugLine="listSetting.Add(calcul) 'rpm largeur led shift";
_listsetting.Add((Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 43;BA.debugLine="listSetting.Add(tampon(44)) 'rpm start si pit lim";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[44])}));
 //BA.debugLineNum = 44;BA.debugLine="listSetting.Add(tampon(49)) 'rpm signe si pit lim";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[49])}));
 //BA.debugLineNum = 46;BA.debugLine="reconstitution_2_byte(45) 'largeur valeur analog";
_reconstitution_2_byte(_ba,(int) (45));
 //BA.debugLineNum = 47;BA.debugLine="listSetting.Add(calcul) 'largeur valeur analogiqu";
_listsetting.Add((Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 48;BA.debugLine="listSetting.Add(tampon(40)) 'signe valeur analogi";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[40])}));
 //BA.debugLineNum = 49;BA.debugLine="listSetting.Add(tampon(41)) 'fast fix Gps";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[41])}));
 //BA.debugLineNum = 51;BA.debugLine="reconstitution_2_byte(54) 'largeur lap time";
_reconstitution_2_byte(_ba,(int) (54));
 //BA.debugLineNum = 52;BA.debugLine="listSetting.Add(calcul) 'largeur lap time";
_listsetting.Add((Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 53;BA.debugLine="listSetting.Add(tampon(51)) 'reference lap time";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[51])}));
 //BA.debugLineNum = 54;BA.debugLine="listSetting.Add(tampon(56)) 'Validation Alert Cla";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[56])}));
 //BA.debugLineNum = 56;BA.debugLine="reconstitution_2_byte(52) 'largeur delta time";
_reconstitution_2_byte(_ba,(int) (52));
 //BA.debugLineNum = 57;BA.debugLine="listSetting.Add(calcul) 'largeur delta time";
_listsetting.Add((Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 58;BA.debugLine="listSetting.Add(tampon(42)) 'affichage delta time";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[42])}));
 //BA.debugLineNum = 59;BA.debugLine="listSetting.Add(tampon(43)) 'delta time reference";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[43])}));
 //BA.debugLineNum = 60;BA.debugLine="listSetting.Add(tampon(113)) 'Validation Session";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[113])}));
 //BA.debugLineNum = 63;BA.debugLine="reconstitution_4_byte(4) 'seuil_affiche_50hz";
_reconstitution_4_byte(_ba,(int) (4));
 //BA.debugLineNum = 64;BA.debugLine="listSetting.Add(calcul) 'seuil_affiche_50hz";
_listsetting.Add((Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 65;BA.debugLine="reconstitution_4_byte(8) 'max_50hz";
_reconstitution_4_byte(_ba,(int) (8));
 //BA.debugLineNum = 66;BA.debugLine="listSetting.Add(calcul) 'max_50hz";
_listsetting.Add((Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 67;BA.debugLine="reconstitution_4_byte(12) 'seuil_affiche_20hz";
_reconstitution_4_byte(_ba,(int) (12));
 //BA.debugLineNum = 68;BA.debugLine="listSetting.Add(calcul) 'seuil_affiche_20hz";
_listsetting.Add((Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 69;BA.debugLine="reconstitution_4_byte(16) 'max_20hz";
_reconstitution_4_byte(_ba,(int) (16));
 //BA.debugLineNum = 70;BA.debugLine="listSetting.Add(calcul) 'max_20hz";
_listsetting.Add((Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 72;BA.debugLine="listSetting.Add(tampon(21))  'acc_eclair_valeur";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[21])}));
 //BA.debugLineNum = 73;BA.debugLine="listSetting.Add(tampon(22)) 'acc_eclair_duration";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[22])}));
 //BA.debugLineNum = 74;BA.debugLine="listSetting.Add(tampon(23))  'fifo_eclair_valeur";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[23])}));
 //BA.debugLineNum = 75;BA.debugLine="listSetting.Add(tampon(24)) 'fifo_eclair_duration";
_listsetting.Add((Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[24])}));
 //BA.debugLineNum = 78;BA.debugLine="Do While listSetting.size<100";
while (_listsetting.getSize()<100) {
 //BA.debugLineNum = 79;BA.debugLine="listSetting.Add(0)";
_listsetting.Add((Object)(new String[]{BA.NumberToString(0)}));
 }
// From here the list holds exactly 100 entries, so every Set in parts 2 to 4 (highest index 54) is
// in range. If part1 is skipped, those Set calls fail on an empty list.
;
 //BA.debugLineNum = 82;BA.debugLine="Log(\"taille listSetting : \"&listSetting.size)";
anywheresoftware.b4a.keywords.Common.LogImpl("641877599","taille listSetting : "+BA.NumberToString(_listsetting.getSize()),0);
 //BA.debugLineNum = 84;BA.debugLine="type_indicateur_6_led=tampon(60)";
_type_indicateur_6_led = mostCurrent._bluetooth._tampon[60];
 //BA.debugLineNum = 86;BA.debugLine="End Sub";
return "";
}
/**
 * This reads six length-prefixed names. tampon is treated as 16-byte blocks, and the last byte of
 * each block (15, 31, 47, 95, 111, 127) gives the length of the name stored in that block's first
 * bytes. The names go into list indices 45 and 50 to 54. Part1 must already have padded the list.
 */
public static String  _lecture_du_setting_dans_a6_part2(anywheresoftware.b4a.BA _ba) throws Exception{
// tampon holds signed Java bytes, so stored lengths from 128 to 255 read as negative. Max turns
// them into 0.
int _largeur = 0;
 //BA.debugLineNum = 91;BA.debugLine="largeur=tampon(95)";
_largeur = (int) anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._bluetooth._tampon[95]); // an erased length (0xFF, negative) = no name
 //BA.debugLineNum = 92;BA.debugLine="If largeur>15 Then largeur=15 'sécurité";
if (_largeur>15) { 
// A cap of 15 keeps the read inside the 16-byte block and away from its own length byte. For
// example, a stored length of 20 from offset 80 reads only bytes 80 to 94.
_largeur = (int) (15);};
 //BA.debugLineNum = 93;BA.debugLine="For i=0 To largeur-1";
{
final int step5 = 1;
// With a length of 0 the limit is -1, the loop never runs, and BytesToString returns an empty
// name.
final int limit5 = (int) (_largeur-1);
for (int _i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
 //BA.debugLineNum = 94;BA.debugLine="If tampon(i+80)<10 Then tampon(i+80)=tampon(i+8";
if (mostCurrent._bluetooth._tampon[(int) (_i+80)]<10) { 
// A raw digit value becomes its ASCII character, for example 7 + 48 = 55, which is "7". The test
// is on a signed byte, so bytes 0x80 to 0xFF also count as below 10 and are shifted by 48. The
// result is written back into the shared tampon, so any later read of these bytes sees the shifted
// values. A second pass leaves converted digits unchanged, because they are then 48 or more.
mostCurrent._bluetooth._tampon[(int) (_i+80)] = (byte)(mostCurrent._bluetooth._tampon[(int) (_i+80)]+48);};
 }
};
 //BA.debugLineNum = 95;BA.debugLine="listSetting.Set(45,BytesToString(tampon,80,largeu";
_listsetting.Set((int) (45),(Object)(new String[]{anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (80),_largeur,"UTF-8")}));
 //BA.debugLineNum = 96;BA.debugLine="Log(BytesToString(tampon,80,largeur,\"UTF-8\"))";
anywheresoftware.b4a.keywords.Common.LogImpl("641943059",anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (80),_largeur,"UTF-8"),0);
 //BA.debugLineNum = 98;BA.debugLine="largeur=tampon(111)";
_largeur = (int) anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._bluetooth._tampon[111]); // an erased length (0xFF, negative) = no name
 //BA.debugLineNum = 99;BA.debugLine="If largeur>15 Then largeur=15 'sécurité";
if (_largeur>15) { 
// Same layout as the first block: length at 111, name from 96, stored at index 50.
_largeur = (int) (15);};
 //BA.debugLineNum = 100;BA.debugLine="For i=0 To largeur-1";
{
final int step12 = 1;
final int limit12 = (int) (_largeur-1);
for (int _i = (int) (0) ; (step12 > 0 && _i <= limit12) || (step12 < 0 && _i >= limit12); _i = ((int)(0 + _i + step12)) ) {
 //BA.debugLineNum = 101;BA.debugLine="If tampon(i+96)<10 Then tampon(i+96)=tampon(i+96";
if (mostCurrent._bluetooth._tampon[(int) (_i+96)]<10) { 
mostCurrent._bluetooth._tampon[(int) (_i+96)] = (byte)(mostCurrent._bluetooth._tampon[(int) (_i+96)]+48);};
 }
};
 //BA.debugLineNum = 102;BA.debugLine="listSetting.Set(50,BytesToString(tampon,96,largeu";
_listsetting.Set((int) (50),(Object)(new String[]{anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (96),_largeur,"UTF-8")}));
 //BA.debugLineNum = 103;BA.debugLine="Log(BytesToString(tampon,96,largeur,\"UTF-8\"))";
anywheresoftware.b4a.keywords.Common.LogImpl("641943078",anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (96),_largeur,"UTF-8"),0);
 //BA.debugLineNum = 105;BA.debugLine="largeur=tampon(127)";
_largeur = (int) anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._bluetooth._tampon[127]); // an erased length (0xFF, negative) = no name
 //BA.debugLineNum = 106;BA.debugLine="If largeur>15 Then largeur=15 'sécurité";
if (_largeur>15) { 
// Same layout: length at 127, name from 112, stored at index 51.
_largeur = (int) (15);};
 //BA.debugLineNum = 107;BA.debugLine="For i=0 To largeur-1";
{
final int step19 = 1;
final int limit19 = (int) (_largeur-1);
for (int _i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19)) ) {
 //BA.debugLineNum = 108;BA.debugLine="If tampon(i+112)<10 Then tampon(i+112)=tampon(i+";
if (mostCurrent._bluetooth._tampon[(int) (_i+112)]<10) { 
mostCurrent._bluetooth._tampon[(int) (_i+112)] = (byte)(mostCurrent._bluetooth._tampon[(int) (_i+112)]+48);};
 }
};
 //BA.debugLineNum = 109;BA.debugLine="listSetting.Set(51,BytesToString(tampon,112,largeu";
_listsetting.Set((int) (51),(Object)(new String[]{anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (112),_largeur,"UTF-8")}));
 //BA.debugLineNum = 110;BA.debugLine="Log(BytesToString(tampon,112,largeur,\"UTF-8\"))";
anywheresoftware.b4a.keywords.Common.LogImpl("641943097",anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (112),_largeur,"UTF-8"),0);
 //BA.debugLineNum = 112;BA.debugLine="largeur=tampon(15)";
_largeur = (int) anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._bluetooth._tampon[15]); // an erased length (0xFF, negative) = no name
 //BA.debugLineNum = 113;BA.debugLine="If largeur>15 Then largeur=15 'sécurité";
if (_largeur>15) { 
// Same layout: length at 15, name from 0, stored at index 52. The loop rewrites bytes 0 to 14 of
// tampon in place.
_largeur = (int) (15);};
 //BA.debugLineNum = 114;BA.debugLine="For i=0 To largeur-1";
{
final int step26 = 1;
final int limit26 = (int) (_largeur-1);
for (int _i = (int) (0) ; (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
 //BA.debugLineNum = 115;BA.debugLine="If tampon(i+0)<10 Then tampon(i+0)=tampon(i+0)+4";
if (mostCurrent._bluetooth._tampon[(int) (_i+0)]<10) { 
mostCurrent._bluetooth._tampon[(int) (_i+0)] = (byte)(mostCurrent._bluetooth._tampon[(int) (_i+0)]+48);};
 }
};
 //BA.debugLineNum = 116;BA.debugLine="listSetting.Set(52,BytesToString(tampon,0,largeur";
_listsetting.Set((int) (52),(Object)(new String[]{anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (0),_largeur,"UTF-8")}));
 //BA.debugLineNum = 117;BA.debugLine="Log(BytesToString(tampon,0,largeur,\"UTF-8\"))";
anywheresoftware.b4a.keywords.Common.LogImpl("641943117",anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (0),_largeur,"UTF-8"),0);
 //BA.debugLineNum = 119;BA.debugLine="largeur=tampon(31)";
_largeur = (int) anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._bluetooth._tampon[31]); // an erased length (0xFF, negative) = no name
 //BA.debugLineNum = 120;BA.debugLine="If largeur>15 Then largeur=15 'sécurité";
if (_largeur>15) { 
// Same layout: length at 31, name from 16, stored at index 53.
_largeur = (int) (15);};
 //BA.debugLineNum = 121;BA.debugLine="For i=0 To largeur-1";
{
final int step33 = 1;
final int limit33 = (int) (_largeur-1);
for (int _i = (int) (0) ; (step33 > 0 && _i <= limit33) || (step33 < 0 && _i >= limit33); _i = ((int)(0 + _i + step33)) ) {
 //BA.debugLineNum = 122;BA.debugLine="If tampon(i+16)<10 Then tampon(i+16)=tampon(i+16";
if (mostCurrent._bluetooth._tampon[(int) (_i+16)]<10) { 
mostCurrent._bluetooth._tampon[(int) (_i+16)] = (byte)(mostCurrent._bluetooth._tampon[(int) (_i+16)]+48);};
 }
};
 //BA.debugLineNum = 123;BA.debugLine="listSetting.Set(53,BytesToString(tampon,16,largeu";
_listsetting.Set((int) (53),(Object)(new String[]{anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (16),_largeur,"UTF-8")}));
 //BA.debugLineNum = 124;BA.debugLine="Log(BytesToString(tampon,16,largeur,\"UTF-8\"))";
anywheresoftware.b4a.keywords.Common.LogImpl("641943137",anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (16),_largeur,"UTF-8"),0);
 //BA.debugLineNum = 126;BA.debugLine="largeur=tampon(47)";
_largeur = (int) anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._bluetooth._tampon[47]); // an erased length (0xFF, negative) = no name
 //BA.debugLineNum = 127;BA.debugLine="If largeur>15 Then largeur=15 'sécurité";
if (_largeur>15) { 
// Same layout: length at 47, name from 32, stored at index 54.
_largeur = (int) (15);};
 //BA.debugLineNum = 128;BA.debugLine="For i=0 To largeur-1";
{
final int step40 = 1;
final int limit40 = (int) (_largeur-1);
for (int _i = (int) (0) ; (step40 > 0 && _i <= limit40) || (step40 < 0 && _i >= limit40); _i = ((int)(0 + _i + step40)) ) {
 //BA.debugLineNum = 129;BA.debugLine="If tampon(i+32)<10 Then tampon(i+32)=tampon(i+32";
if (mostCurrent._bluetooth._tampon[(int) (_i+32)]<10) { 
mostCurrent._bluetooth._tampon[(int) (_i+32)] = (byte)(mostCurrent._bluetooth._tampon[(int) (_i+32)]+48);};
 }
};
 //BA.debugLineNum = 130;BA.debugLine="listSetting.Set(54,BytesToString(tampon,32,largeu";
_listsetting.Set((int) (54),(Object)(new String[]{anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (32),_largeur,"UTF-8")}));
 //BA.debugLineNum = 131;BA.debugLine="Log(BytesToString(tampon,32,largeur,\"UTF-8\"))";
anywheresoftware.b4a.keywords.Common.LogImpl("641943157",anywheresoftware.b4a.keywords.Common.BytesToString(mostCurrent._bluetooth._tampon,(int) (32),_largeur,"UTF-8"),0);
 //BA.debugLineNum = 133;BA.debugLine="End Sub";
return "";
}
/**
 * This overwrites entries 2 to 4, 12 to 23 and 46 to 49, replacing part1's placeholders and values
 * with the bytes now in tampon. It depends on part1 for the list size and for
 * type_indicateur_6_led. The two branches fill the same indices 18 to 23, each from six
 * little-endian pairs: offsets 16 to 27 when the type is 3, otherwise 28 to 39.
 */
public static String  _lecture_du_setting_dans_a6_part3(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLineNum = 136;BA.debugLine="reconstitution_2_byte(40) 'indicateur_num_min";
_reconstitution_2_byte(_ba,(int) (40));
 //BA.debugLineNum = 137;BA.debugLine="listSetting.Set(2,calcul)";
_listsetting.Set((int) (2),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 139;BA.debugLine="listSetting.Set(3,tampon(43)) 'indicateur_num2_on";
_listsetting.Set((int) (3),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[43])}));
 //BA.debugLineNum = 140;BA.debugLine="listSetting.Set(4,tampon(42)) 'indicateur_num1_on";
_listsetting.Set((int) (4),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[42])}));
 //BA.debugLineNum = 141;BA.debugLine="listSetting.Set(12,tampon(1)) 'gear_on";
_listsetting.Set((int) (12),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[1])}));
 //BA.debugLineNum = 142;BA.debugLine="listSetting.Set(13,tampon(2)) 'static_shift_light";
_listsetting.Set((int) (13),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[2])}));
 //BA.debugLineNum = 143;BA.debugLine="listSetting.Set(14,tampon(3)) 'dynamic_shift_ligh";
_listsetting.Set((int) (14),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[3])}));
 //BA.debugLineNum = 144;BA.debugLine="listSetting.Set(15,tampon(4)) 'pit_lim_vitesse_on";
_listsetting.Set((int) (15),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[4])}));
 //BA.debugLineNum = 145;BA.debugLine="listSetting.Set(16,tampon(5))  'page_data_1_type";
_listsetting.Set((int) (16),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[5])}));
 //BA.debugLineNum = 146;BA.debugLine="listSetting.Set(17,tampon(6))  'page_data_2_type";
_listsetting.Set((int) (17),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[6])}));
 //BA.debugLineNum = 147;BA.debugLine="If type_indicateur_6_led=3 Then ' si valeur 3 en";
if (_type_indicateur_6_led==3) { 
 //BA.debugLineNum = 149;BA.debugLine="reconstitution_2_byte(16) 'indicateur_num1_epais";
_reconstitution_2_byte(_ba,(int) (16));
 //BA.debugLineNum = 150;BA.debugLine="listSetting.Set(18,calcul)";
_listsetting.Set((int) (18),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 151;BA.debugLine="reconstitution_2_byte(18) 'indicateur_num1_large";
_reconstitution_2_byte(_ba,(int) (18));
 //BA.debugLineNum = 152;BA.debugLine="listSetting.Set(19,calcul)";
_listsetting.Set((int) (19),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 153;BA.debugLine="reconstitution_2_byte(20) 'indicateur_num2_epais";
_reconstitution_2_byte(_ba,(int) (20));
 //BA.debugLineNum = 154;BA.debugLine="listSetting.Set(20,calcul)";
_listsetting.Set((int) (20),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 155;BA.debugLine="reconstitution_2_byte(22) 'indicateur_num2_large";
_reconstitution_2_byte(_ba,(int) (22));
 //BA.debugLineNum = 156;BA.debugLine="listSetting.Set(21,calcul)";
_listsetting.Set((int) (21),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 157;BA.debugLine="reconstitution_2_byte(24) 'indicateur_num3_epais";
_reconstitution_2_byte(_ba,(int) (24));
 //BA.debugLineNum = 158;BA.debugLine="listSetting.Set(22,calcul)";
_listsetting.Set((int) (22),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 159;BA.debugLine="reconstitution_2_byte(26) 'indicateur_num3_large";
_reconstitution_2_byte(_ba,(int) (26));
 //BA.debugLineNum = 160;BA.debugLine="listSetting.Set(23,calcul)";
_listsetting.Set((int) (23),(Object)(new String[]{BA.NumberToString(_calcul)}));
 }else {
 //BA.debugLineNum = 162;BA.debugLine="reconstitution_2_byte(28) 'indicateur_num1_epais";
_reconstitution_2_byte(_ba,(int) (28));
 //BA.debugLineNum = 163;BA.debugLine="listSetting.Set(18,calcul)";
_listsetting.Set((int) (18),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 164;BA.debugLine="reconstitution_2_byte(30) 'indicateur_num1_large";
_reconstitution_2_byte(_ba,(int) (30));
 //BA.debugLineNum = 165;BA.debugLine="listSetting.Set(19,calcul)";
_listsetting.Set((int) (19),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 166;BA.debugLine="reconstitution_2_byte(32) 'indicateur_num2_epais";
_reconstitution_2_byte(_ba,(int) (32));
 //BA.debugLineNum = 167;BA.debugLine="listSetting.Set(20,calcul)";
_listsetting.Set((int) (20),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 168;BA.debugLine="reconstitution_2_byte(34) 'indicateur_num2_large";
_reconstitution_2_byte(_ba,(int) (34));
 //BA.debugLineNum = 169;BA.debugLine="listSetting.Set(21,calcul)";
_listsetting.Set((int) (21),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 170;BA.debugLine="reconstitution_2_byte(36) 'indicateur_num3_epais";
_reconstitution_2_byte(_ba,(int) (36));
 //BA.debugLineNum = 171;BA.debugLine="listSetting.Set(22,calcul)";
_listsetting.Set((int) (22),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 172;BA.debugLine="reconstitution_2_byte(38) 'indicateur_num3_large";
_reconstitution_2_byte(_ba,(int) (38));
 //BA.debugLineNum = 173;BA.debugLine="listSetting.Set(23,calcul)";
_listsetting.Set((int) (23),(Object)(new String[]{BA.NumberToString(_calcul)}));
 };
 //BA.debugLineNum = 177;BA.debugLine="listSetting.Set(46,tampon(12)) 'indicateur_num_on";
_listsetting.Set((int) (46),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[12])}));
 //BA.debugLineNum = 178;BA.debugLine="listSetting.Set(47,tampon(14)) 'indicateur_num_on";
_listsetting.Set((int) (47),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[14])}));
 //BA.debugLineNum = 179;BA.debugLine="listSetting.Set(48,tampon(13)) 'indicateur_num_on";
_listsetting.Set((int) (48),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[13])}));
 //BA.debugLineNum = 181;BA.debugLine="listSetting.Set(49,tampon(9)) 'error_message_parti";
_listsetting.Set((int) (49),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[9])}));
 //BA.debugLineNum = 186;BA.debugLine="End Sub";
return "";
}
/**
 * This overwrites entries 5 to 7 and 11, then sets _first_affichage as the final step.
 */
public static String  _lecture_du_setting_dans_a6_part4(anywheresoftware.b4a.BA _ba) throws Exception{
 //BA.debugLineNum = 189;BA.debugLine="listSetting.Set(5,tampon(77))";
_listsetting.Set((int) (5),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[77])}));
 //BA.debugLineNum = 190;BA.debugLine="listSetting.Set(6,tampon(76))";
_listsetting.Set((int) (6),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[76])}));
 //BA.debugLineNum = 191;BA.debugLine="listSetting.Set(7,tampon(75))";
_listsetting.Set((int) (7),(Object)(new String[]{BA.NumberToString(mostCurrent._bluetooth._tampon[75])}));
 //BA.debugLineNum = 201;BA.debugLine="reconstitution_2_byte(70)";
_reconstitution_2_byte(_ba,(int) (70));
 //BA.debugLineNum = 202;BA.debugLine="If calcul>32768 Then calcul=calcul-65536";
if (_calcul>32768) { 
// This turns the unsigned 16-bit value into a signed one. For example, bytes 0xFE, 0xFF give
// 65534, which becomes 65534 - 65536 = -2. Values up to 32768 are kept as they are.
_calcul = (int) (_calcul-65536);};
 //BA.debugLineNum = 203;BA.debugLine="listSetting.Set(11,calcul)";
_listsetting.Set((int) (11),(Object)(new String[]{BA.NumberToString(_calcul)}));
 //BA.debugLineNum = 205;BA.debugLine="first_affichage=True";
_first_affichage = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 207;BA.debugLine="End Sub";
return "";
}
/**
 * This must run before part1. It creates the list that part1 initializes, and it resets the
 * counters and the flag.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 2;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 5;BA.debugLine="Public listSetting As List";
_listsetting = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 6;BA.debugLine="Dim numero_setting,nbre_setting,calcul,type_indic";
_numero_setting = 0;
_nbre_setting = 0;
_calcul = 0;
_type_indicateur_6_led = 0;
_first_affichage = false;
 //BA.debugLineNum = 7;BA.debugLine="End Sub";
return "";
}
/**
 * This reads an unsigned little-endian 16-bit value from tampon[zero] (low byte) and
 * tampon[zero+1] (high byte) into calcul. Masking with 0xFF stops signed bytes from going
 * negative. For example, 0x10, 0x27 gives 39 * 256 + 16 = 10000, and the range is 0 to 65535.
 * Indices zero and zero+1 must lie inside tampon.
 */
public static String  _reconstitution_2_byte(anywheresoftware.b4a.BA _ba,int _zero) throws Exception{
 //BA.debugLineNum = 228;BA.debugLine="Sub reconstitution_2_byte(zero)";
 //BA.debugLineNum = 229;BA.debugLine="calcul=tampon(zero+1)*256";
_calcul = (int) ((mostCurrent._bluetooth._tampon[(int) (_zero+1)] & 0xFF)*256);
 //BA.debugLineNum = 230;BA.debugLine="calcul=calcul+tampon(zero)";
_calcul = (int) (_calcul+(mostCurrent._bluetooth._tampon[_zero] & 0xFF));
 //BA.debugLineNum = 233;BA.debugLine="End Sub";
return "";
}
/**
 * This reads an unsigned little-endian 24-bit value from tampon[zero] to tampon[zero+2] into
 * calcul, with a range of 0 to 16777215. For example, 0x40, 0x42, 0x0F gives 15 * 65536 + 66 * 256
 * + 64 = 1000000.
 */
public static String  _reconstitution_3_byte(anywheresoftware.b4a.BA _ba,int _zero) throws Exception{
 //BA.debugLineNum = 235;BA.debugLine="Sub reconstitution_3_byte(zero)";
 //BA.debugLineNum = 236;BA.debugLine="calcul=tampon(zero+2)*65536";
_calcul = (int) ((mostCurrent._bluetooth._tampon[(int) (_zero+2)] & 0xFF)*65536);
 //BA.debugLineNum = 237;BA.debugLine="calcul=calcul+(tampon(zero+1)*256)";
_calcul = (int) (_calcul+((mostCurrent._bluetooth._tampon[(int) (_zero+1)] & 0xFF)*256));
 //BA.debugLineNum = 238;BA.debugLine="calcul=calcul+(tampon(zero))";
_calcul = (int) (_calcul+(mostCurrent._bluetooth._tampon[_zero] & 0xFF));
 //BA.debugLineNum = 240;BA.debugLine="End Sub";
return "";
}
/**
 * This reads a little-endian 32-bit value from tampon[zero] to tampon[zero+3] into calcul. For
 * example, 0x10, 0x27, 0x00, 0x00 gives 10000. The sum is kept in a Java int, so a top byte of 128
 * or more wraps to a negative result: 0x00, 0x00, 0x00, 0x80 gives -2147483648.
 */
public static String  _reconstitution_4_byte(anywheresoftware.b4a.BA _ba,int _zero) throws Exception{
 //BA.debugLineNum = 243;BA.debugLine="Sub reconstitution_4_byte(zero)";
 //BA.debugLineNum = 244;BA.debugLine="calcul=tampon(zero+3)*16777216";
_calcul = (int) ((mostCurrent._bluetooth._tampon[(int) (_zero+3)] & 0xFF)*16777216);
 //BA.debugLineNum = 245;BA.debugLine="calcul=calcul+(tampon(zero+2)*65536)";
_calcul = (int) (_calcul+((mostCurrent._bluetooth._tampon[(int) (_zero+2)] & 0xFF)*65536));
 //BA.debugLineNum = 246;BA.debugLine="calcul=calcul+(tampon(zero+1)*256)";
_calcul = (int) (_calcul+((mostCurrent._bluetooth._tampon[(int) (_zero+1)] & 0xFF)*256));
 //BA.debugLineNum = 247;BA.debugLine="calcul=calcul+(tampon(zero))";
_calcul = (int) (_calcul+(mostCurrent._bluetooth._tampon[_zero] & 0xFF));
 //BA.debugLineNum = 249;BA.debugLine="End Sub";
return "";
}
}
