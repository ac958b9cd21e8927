// Stand-in for B4A Core's ServiceHelper: before the first activity runs, starts the Starter module once per process
// (its process globals, then Service_Create), as B4A's Starter service does.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		private static boolean started;

		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
				boolean isService) {
			if (!started) {
				started = true;
				String pkg = activity.getApplicationContext().getPackageName();
				try {
					Class.forName(pkg + ".main").getMethod("initializeProcessGlobals").invoke(null);
					Class<?> starter = Class.forName(pkg + ".starter");
					starter.getMethod("_service_create").invoke(null);
				} catch (ClassNotFoundException | NoSuchMethodException e) {
					// no Starter module
				} catch (java.lang.reflect.InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
			return true;
		}
	}
}
