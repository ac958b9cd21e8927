// Stand-in for B4A's JavaObject library: calls any Java class or object by reflection. A method or constructor is
// chosen by name and argument count among the public ones whose parameter types accept the arguments (boxed
// primitives match their primitive types, and numbers convert to a wider or narrower primitive when no exact match
// exists).
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {

	/** Wraps the class itself: RunMethod then calls its static methods. */
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(findClass(className));
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		Class<?> cls = findClass(className);
		Object[] a = args == null ? new Object[0] : args;
		Constructor<?> best = null;
		int bestScore = -1;
		for (Constructor<?> c : cls.getConstructors()) {
			int score = match(c, a);
			if (score > bestScore) {
				best = c;
				bestScore = score;
			}
		}
		if (best == null) {
			throw new RuntimeException("Constructor not found: " + className + " with " + a.length + " argument(s)");
		}
		try {
			setObject(best.newInstance(convert(best, a)));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	/** Wraps the module's context: its activity when it has one, else the application context. */
	public void InitializeContext(BA ba) {
		BA activityBA = ba.getActivityBA();
		setObject(activityBA.activity != null ? activityBA.activity : ba.context);
	}

	/** Calls the method; on a wrapped class, its static method (or, failing that, a method of Class). */
	public Object RunMethod(String methodName, Object[] args) throws Exception {
		Object target = getObject();
		Object[] a = args == null ? new Object[0] : args;
		Method best = null;
		int bestScore = -1;
		if (target instanceof Class) {
			for (Method m : ((Class<?>) target).getMethods()) {
				if (Modifier.isStatic(m.getModifiers()) && m.getName().equals(methodName)) {
					int score = match(m, a);
					if (score > bestScore) {
						best = m;
						bestScore = score;
					}
				}
			}
		}
		if (best == null) {
			for (Method m : target.getClass().getMethods()) {
				if (m.getName().equals(methodName)) {
					int score = match(m, a);
					if (score > bestScore) {
						best = m;
						bestScore = score;
					}
				}
			}
		}
		if (best == null) {
			throw new RuntimeException("Method not found: " + methodName + " with " + a.length + " argument(s) in "
					+ (target instanceof Class ? ((Class<?>) target).getName() : target.getClass().getName()));
		}
		try {
			best = publicDeclaration(best);
			return best.invoke(Modifier.isStatic(best.getModifiers()) ? null : target, convert(best, a));
		} catch (InvocationTargetException e) {
			throw unwrap(e);
		}
	}

	private static Class<?> findClass(String className) throws ClassNotFoundException {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// a nested class written with dots: a.b.Outer.Inner
			int dot = className.lastIndexOf('.');
			if (dot < 0) {
				throw e;
			}
			return Class.forName(className.substring(0, dot) + "$" + className.substring(dot + 1));
		}
	}

	/** The same method as declared by a public class or interface, so that it can be invoked from here. */
	private static Method publicDeclaration(Method m) {
		if (Modifier.isPublic(m.getDeclaringClass().getModifiers())) {
			return m;
		}
		for (Class<?> c = m.getDeclaringClass(); c != null; c = c.getSuperclass()) {
			Method found = publicDeclaration(c, m);
			if (found != null) {
				return found;
			}
		}
		try {
			m.setAccessible(true);
		} catch (RuntimeException e) {
			// left as is: invoke reports it
		}
		return m;
	}

	private static Method publicDeclaration(Class<?> c, Method m) {
		if (Modifier.isPublic(c.getModifiers())) {
			try {
				return c.getMethod(m.getName(), m.getParameterTypes());
			} catch (NoSuchMethodException e) {
				// not declared here
			}
		}
		for (Class<?> i : c.getInterfaces()) {
			Method found = publicDeclaration(i, m);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static Exception unwrap(InvocationTargetException e) {
		Throwable cause = e.getCause();
		if (cause instanceof Exception) {
			return (Exception) cause;
		}
		if (cause instanceof Error) {
			throw (Error) cause;
		}
		return e;
	}

	/** -1 when the arguments do not fit; 2 per argument of the exact type (boxed or not), 1 per converted number. */
	private static int match(Executable e, Object[] args) {
		Class<?>[] types = e.getParameterTypes();
		if (types.length != args.length) {
			return -1;
		}
		int score = 0;
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (a == null) {
				if (t.isPrimitive()) {
					return -1;
				}
				score += 1;
			} else if (t.isPrimitive()) {
				Class<?> boxed = box(t);
				if (boxed.isInstance(a)) {
					score += 2;
				} else if (a instanceof Number && t != boolean.class && t != char.class) {
					score += 1;
				} else {
					return -1;
				}
			} else if (t.isInstance(a)) {
				score += 2;
			} else {
				return -1;
			}
		}
		return score;
	}

	private static Object[] convert(Executable e, Object[] args) {
		Class<?>[] types = e.getParameterTypes();
		Object[] out = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (t.isPrimitive() && a instanceof Number && !box(t).isInstance(a)) {
				Number n = (Number) a;
				if (t == int.class) {
					a = n.intValue();
				} else if (t == long.class) {
					a = n.longValue();
				} else if (t == float.class) {
					a = n.floatValue();
				} else if (t == double.class) {
					a = n.doubleValue();
				} else if (t == short.class) {
					a = n.shortValue();
				} else if (t == byte.class) {
					a = n.byteValue();
				}
			}
			out[i] = a;
		}
		return out;
	}

	private static Class<?> box(Class<?> t) {
		if (t == int.class) {
			return Integer.class;
		} else if (t == long.class) {
			return Long.class;
		} else if (t == float.class) {
			return Float.class;
		} else if (t == double.class) {
			return Double.class;
		} else if (t == boolean.class) {
			return Boolean.class;
		} else if (t == char.class) {
			return Character.class;
		} else if (t == short.class) {
			return Short.class;
		} else if (t == byte.class) {
			return Byte.class;
		}
		return Void.class;
	}
}
