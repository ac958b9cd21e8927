// Stand-in for B4A's Phone library: Phone and PhoneWakeState (a PowerManager wake lock that keeps the screen on).
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;

import anywheresoftware.b4a.BA;

public class Phone {

	/** Keeps the device awake with its screen on; one wake lock for the whole process, as in B4A (static members). */
	public static class PhoneWakeState {
		private static PowerManager.WakeLock wakeLock;

		/** Acquires the wake lock (bright or dimmed screen), releasing the previous one. */
		@SuppressWarnings("deprecation")
		public static void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock((brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK
					: PowerManager.SCREEN_DIM_WAKE_LOCK) | PowerManager.ACQUIRE_CAUSES_WAKEUP, "B4A:KeepAlive");
			wakeLock.setReferenceCounted(false);
			wakeLock.acquire();
		}

		/** Releases the wake lock taken by KeepAlive, if any. */
		public static void ReleaseKeepAlive() {
			if (wakeLock != null) {
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
				wakeLock = null;
			}
		}
	}
}
