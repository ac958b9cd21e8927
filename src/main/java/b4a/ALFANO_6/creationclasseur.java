package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// The binder (classeur) that downloaded sessions are filed in: its row in main._liste_classeur_championnat
// (1-based, 0 = none) and the binder being edited.
public class creationclasseur
{
private static creationclasseur mostCurrent = new creationclasseur();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static class _classeur_ {
public boolean IsInitialized;
public String nom_classeur;
public void Initialize() {
IsInitialized = true;
nom_classeur = "";
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public static int _classeur_en_cours = 0;
public static _classeur_ _editclasseur = null;
public Common __c = null;

public static String  _process_globals() throws Exception{
_classeur_en_cours = 0;
_editclasseur = new _classeur_();
_editclasseur.Initialize();
return "";
}
}
