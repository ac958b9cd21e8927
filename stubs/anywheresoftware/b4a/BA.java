// Stand-in for B4A Core's BA: the per-module runtime that finds subs by name and raises events into them.
// Written from the calls of the generated code in src/main/java; runs on the Android framework (Robolectric).
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Maps a module's public methods whose names start with an underscore to lower-case sub names. The
 * map is loaded from the class on first use, and an activity BA built on a process BA takes the
 * process BA's map as it stands at that moment. raiseEvent2 first resumes the earliest-registered
 * resumable sub that waits for the event with a matching or null sender filter; otherwise it
 * invokes the matching sub. During either call it sets the shared sender and restores it
 * afterwards. raiseEventFromUI and raiseEventFromDifferentThread post the event to the main
 * looper's handler, and the latter returns null at once.
 */
public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static String packageName;
	public static boolean debugMode = false;
	public static int debugLineNum;
	public static String debugLine;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final String className;
	private HashMap<String, Method> htSubs;

	/** State shared by a module's process BA and its activity BA. */
	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Object sender;
		public Exception lastException;
		public boolean isActivityPaused = true;
		final HashMap<String, ArrayList<Object[]>> waitFor = new HashMap<>();
	}

	public BA(Context context, BALayout vg, BA processBA, String appPackage, String className) {
		if (applicationContext == null && context != null) {
			applicationContext = context.getApplicationContext();
		}
		if (packageName == null) {
			packageName = appPackage;
		}
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		if (processBA != null) {
			htSubs = processBA.htSubs;
		}
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers())) {
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	private HashMap<String, Method> subs() {
		if (htSubs == null) {
			try {
				loadHtSubs(Class.forName(className));
			} catch (ClassNotFoundException e) {
				htSubs = new HashMap<>();
			}
		}
		return htSubs;
	}

	public boolean subExists(String sub) {
		return subs().containsKey(sub.toLowerCase(cul));
	}

	public BA getActivityBA() {
		BA ba = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return ba == null ? this : ba;
	}

	public Object getSender() {
		return sharedProcessBA.sender;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the sub {@code _event} of this module, or resumes the resumable sub that waits for the event. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
			Object... params) {
		event = event.toLowerCase(cul);
		ResumableSub waiting = takeWaiting(event, sender);
		Object previousSender = sharedProcessBA.sender;
		sharedProcessBA.sender = sender;
		try {
			if (waiting != null) {
				waiting.resume(this, params);
				return null;
			}
			Method m = subs().get(event);
			if (m == null) {
				if (throwErrorIfMissing) {
					throw new RuntimeException("Sub " + event + " was not found.");
				}
				return null;
			}
			return m.invoke(null, params == null ? new Object[0] : params);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			sharedProcessBA.sender = previousSender;
		}
	}

	private ResumableSub takeWaiting(String event, Object sender) {
		ArrayList<Object[]> list = sharedProcessBA.waitFor.get(event);
		if (list == null) {
			return null;
		}
		for (Iterator<Object[]> it = list.iterator(); it.hasNext();) {
			Object[] entry = it.next();
			if (entry[1] == null || entry[1] == sender) {
				it.remove();
				return (ResumableSub) entry[0];
			}
		}
		return null;
	}

	public void waitFor(String event, ResumableSub rs, Object senderFilter) {
		sharedProcessBA.waitFor.computeIfAbsent(event.toLowerCase(cul), k -> new ArrayList<>())
				.add(new Object[]{rs, senderFilter});
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}

	public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissing, final Object[] params) {
		handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
		return null;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static void Log(String text) {
		Log.i("B4A", text);
	}

	/** What a compiled For Each loops over (a B4A List). */
	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	/** A sub compiled from B4A code that holds Wait For or Sleep: a state machine resumed with the event's parameters. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public boolean completed;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	// ---- conversions used by the generated code ----

	public static String NumberToString(double value) {
		if (value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15) {
			return Long.toString((long) value);
		}
		return java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float value) {
		return NumberToString(Double.parseDouble(Float.toString(value)));
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String NumberToString(Number value) {
		return NumberToString(value.doubleValue());
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Double || o instanceof Float) {
			return NumberToString(((Number) o).doubleValue());
		}
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence) {
			return (CharSequence) o;
		}
		return ObjectToString(o);
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character) {
			return (Character) o;
		}
		return String.valueOf(o).charAt(0);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean) {
			return (Boolean) o;
		}
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number) {
			return ((Number) o).doubleValue();
		}
		if (o instanceof Character) {
			return (Character) o;
		}
		return Double.parseDouble(String.valueOf(o));
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test == null ? values[i] == null : test.equals(values[i])
					|| (test instanceof Number && values[i] instanceof Number
							&& ((Number) test).doubleValue() == ((Number) values[i]).doubleValue())) {
				return i;
			}
		}
		return -1;
	}

	/** Text of a user type: its fields as name=value. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (java.lang.reflect.Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			try {
				if (sb.length() > 1) {
					sb.append(", ");
				}
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				sb.append('?');
			}
		}
		return sb.append(']').toString();
	}
}
