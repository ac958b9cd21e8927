// Stand-in for B4A's RuntimePermissions library: the app's external files folder and permission checks.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";

	/** The app's external files folder plus {@code subFolder}, created when missing. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
		if (subFolder.length() > 0) {
			dir = new java.io.File(dir, subFolder);
		}
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	/** Answers later, as Android does: raises activity_permissionresult(permission, granted) on the main looper. */
	public void CheckAndRequest(BA ba, String permission) {
		boolean granted = BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
		ba.raiseEventFromUI(null, "activity_permissionresult", permission, granted);
	}
}
