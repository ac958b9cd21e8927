package b4a.ALFANO_6;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.RuntimePermissions;

// Starter module: started once per process before the first activity; holds the folder that shared files are
// copied to (served by the FileProvider as b4a.ALFANO_6.provider).
public class starter
{
private static starter mostCurrent = new starter();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String _shared = "";
public static RuntimePermissions _rp = null;
public Common __c = null;

public static String  _process_globals() throws Exception{
_shared = "";
_rp = new RuntimePermissions();
return "";
}
public static String  _service_create() throws Exception{
_shared = _rp.GetSafeDirDefaultExternal("shared");
return "";
}
}
