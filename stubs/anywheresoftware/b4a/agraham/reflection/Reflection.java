// Stand-in for agraham's Reflection B4A library (anywheresoftware.b4a.agraham.reflection), written from the
// app's calls: methods of Target and static fields reached by name through real reflection. Parameter types
// are named as the library names them: "java.lang.int", "java.lang.float", "java.lang.boolean", ... for the
// primitive types, full class names otherwise.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	public Object GetStaticField(String className, String field) throws Exception {
		for (Class<?> c = Class.forName(className); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(field);
				f.setAccessible(true);
				return f.get(null);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return Class.forName(className).getField(field).get(null);
	}

	/** The BA's activity, or the current activity of its module when the BA is a process BA. */
	public Object GetActivity(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return activityBA == null ? null : activityBA.activity;
	}

	public Object GetContext(BA ba) {
		return ba.context;
	}

	public Object RunMethod(String method) throws Exception {
		return invoke(method, new Object[0], new Class<?>[0]);
	}

	/** One argument given as text and converted to the named type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> t = type(type);
		return invoke(method, new Object[] {fromString(arg, t)}, new Class<?>[] {t});
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			t[i] = type(types[i]);
		return invoke(method, args, t);
	}

	private Object invoke(String name, Object[] args, Class<?>[] types) throws Exception {
		Object target = Target instanceof ObjectWrapper ? ((ObjectWrapper<?>) Target).getObject() : Target;
		if (target == null)
			throw new NullPointerException("Reflection: Target is null (method " + name + ").");
		Method m;
		try {
			m = target.getClass().getMethod(name, types);
		} catch (NoSuchMethodException e) {
			m = declared(target.getClass(), name, types);
		}
		m.setAccessible(true);
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof Exception)
				throw (Exception) t;
			throw (Error) t;
		}
	}

	private static Method declared(Class<?> cls, String name, Class<?>[] types) throws NoSuchMethodException {
		for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredMethod(name, types);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		throw new NoSuchMethodException(cls.getName() + "." + name);
	}

	private static Class<?> type(String name) throws ClassNotFoundException {
		String n = name.startsWith("java.lang.") ? name.substring(10) : name;
		switch (n) {
			case "int": return int.class;
			case "long": return long.class;
			case "float": return float.class;
			case "double": return double.class;
			case "boolean": return boolean.class;
			case "short": return short.class;
			case "byte": return byte.class;
			case "char": return char.class;
			default: return Class.forName(name);
		}
	}

	private static Object fromString(String s, Class<?> t) {
		if (t == String.class || t == Object.class || t == CharSequence.class) return s;
		if (t == boolean.class || t == Boolean.class) return Boolean.parseBoolean(s.trim());
		if (t == char.class || t == Character.class) return s.charAt(0);
		double d = Double.parseDouble(s.trim());
		if (t == int.class || t == Integer.class) return (int) d;
		if (t == long.class || t == Long.class) return (long) d;
		if (t == float.class || t == Float.class) return (float) d;
		if (t == short.class || t == Short.class) return (short) d;
		if (t == byte.class || t == Byte.class) return (byte) d;
		return d;
	}
}
