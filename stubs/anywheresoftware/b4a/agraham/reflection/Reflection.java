// Stand-in for agraham's Reflection library: java.lang.reflect calls on a Target object.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	/** Calls the static method of the class; {@code types} names the parameter classes ("int", "java.lang.String"...). */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < classes.length; i++) {
			classes[i] = classFor(types[i]);
		}
		Method m = Class.forName(className).getMethod(method, classes);
		return m.invoke(null, args == null ? new Object[0] : args);
	}

	/** Calls the method without parameters on Target. */
	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	private static Class<?> classFor(String name) throws ClassNotFoundException {
		switch (name) {
			case "int": return int.class;
			case "long": return long.class;
			case "float": return float.class;
			case "double": return double.class;
			case "boolean": return boolean.class;
			case "byte": return byte.class;
			case "short": return short.class;
			case "char": return char.class;
			default: return Class.forName(name);
		}
	}
}
