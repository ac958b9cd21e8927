/*
 * Loads image_personnalise.bin from the app's default external folder into memory and works out
 * how it splits into packets sized to the bluetooth module's output buffer minus four bytes.
 * _initialisation_image fills _fichier_bin, _nbre_paquet_256_image and
 * _taille_dernier_paquet_image for other code to use, with _readfile doing the reading.
 * _process_globals resets every counter and empties the byte array.
 */
package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.streams.File;

public class downloadimagepersonnalise {
private static downloadimagepersonnalise mostCurrent = new downloadimagepersonnalise();
/**
 * Whole image content, replaced on each _initialisation_image call.
 */
public static byte[] _fichier_bin = null;
public static int _nbre_paquet_256_image = 0;
public static int _taille_dernier_paquet_image = 0;
public static int _nombre_paquet_total = 0;
public static int _nombre_de_paquet_deja_recu = 0;
public static RuntimePermissions _rp = null;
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
public downloadaffichagecourse _downloadaffichagecourse = null;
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
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String _process_globals() throws Exception{
_fichier_bin = new byte[(int) (0)];
_nbre_paquet_256_image = 0;
_taille_dernier_paquet_image = 0;
_nombre_paquet_total = 0;
_nombre_de_paquet_deja_recu = 0;
_rp = new RuntimePermissions();
return "";
}
public static String  _initialisation_image(anywheresoftware.b4a.BA _ba) throws Exception{
_fichier_bin = _readfile(_ba,_rp.GetSafeDirDefaultExternal(""),"image_personnalise.bin");
Common.LogImpl("641680899","taille image_personnalise : "+BA.NumberToString(_fichier_bin.length),0);
// découpage en paquets de la taille du buffer d'envoi moins 4 octets
_nbre_paquet_256_image = (int) (_fichier_bin.length/(double)(mostCurrent._bluetooth._buffer_out_5124.length-4)+1);
_taille_dernier_paquet_image = (int) (_fichier_bin.length%(mostCurrent._bluetooth._buffer_out_5124.length-4));
if (_taille_dernier_paquet_image==0) { 
Common.LogImpl("641680903","attention cas particulier multiple de 256",0);};
return "";
}
public static byte[] _readfile(anywheresoftware.b4a.BA _ba,String _dir,String _filename) throws Exception{
File.OutputStreamWrapper _out = null;
_out = new File.OutputStreamWrapper();
// 10000 is only the starting capacity; the byte array output grows to fit the whole file.
_out.InitializeToBytesArray((int) (10000));
// The file is read in one piece; if OpenInput throws, _initialisation_image stops before any
// packet count changes.
File.Copy2(File.OpenInput(_dir,_filename).getObject(),_out.getObject());
return _out.ToBytesArray();
}
}
