package b4a.ALFANO_6;

import anywheresoftware.b4a.keywords.Common;

public class sendaffichagecourse
{
private static sendaffichagecourse mostCurrent = new sendaffichagecourse();
public Common __c = null;
public b4a.ALFANO_6.main _main = null;
public b4a.ALFANO_6.codedivers _codedivers = null;
public b4a.ALFANO_6.courbe _courbe = null;
public b4a.ALFANO_6.creationclasseur _creationclasseur = null;
public b4a.ALFANO_6.produit _produit = null;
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
