package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// The curve module: the channel settings type and the curve buffers that the analysis screens read.
public class courbe
{
private static courbe mostCurrent = new courbe();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static class _canal_ {
public boolean IsInitialized;
public String intitule_canal = "";
public boolean inverse;
public int position_min;
public int position_max;
public int[] color = new int[20];
public int filtre;
public void Initialize() {
IsInitialized = true;
intitule_canal = "";
inverse = false;
position_min = 0;
position_max = 0;
color = new int[20];
filtre = 0;
}
@Override
 public String toString() {
return BA.TypeToString(this, false);
}}
public Common __c = null;

public static String  _process_globals() throws Exception{
return "";
}
}
