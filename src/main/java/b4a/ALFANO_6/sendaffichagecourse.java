package b4a.ALFANO_6;

import anywheresoftware.b4a.keywords.Common;

public class sendaffichagecourse
{
private static sendaffichagecourse mostCurrent = new sendaffichagecourse();
public Common __c = null;
public b4a.ALFANO_6.main _main = null;
public b4a.ALFANO_6.codedivers _codedivers = null;
public b4a.ALFANO_6.choixsession _choixsession = null;
public b4a.ALFANO_6.courbe _courbe = null;
public b4a.ALFANO_6.accmoteur _accmoteur = null;
public b4a.ALFANO_6.analysepartielsdelasession _analysepartielsdelasession = null;
public b4a.ALFANO_6.calcul_session_et_graphe _calcul_session_et_graphe = null;
public b4a.ALFANO_6.comparelap _comparelap = null;
public b4a.ALFANO_6.creationclasseur _creationclasseur = null;
public b4a.ALFANO_6.disposition_graphique _disposition_graphique = null;
public b4a.ALFANO_6.minmax _minmax = null;
public b4a.ALFANO_6.plagerpm _plagerpm = null;
public b4a.ALFANO_6.portionavg _portionavg = null;
public b4a.ALFANO_6.produit _produit = null;
public b4a.ALFANO_6.reglagecourbe _reglagecourbe = null;
public b4a.ALFANO_6.saveparametre _saveparametre = null;
public b4a.ALFANO_6.starter _starter = null;
public b4a.ALFANO_6.version _version = null;

public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static String  _process_globals() throws Exception{
return "";
}
}
