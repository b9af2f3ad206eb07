// Stand-in for the JavaObject B4A library (anywheresoftware.b4j.object), written from the app's calls:
// methods, constructors and fields reached by name through real reflection. Arguments are matched to the
// parameter types: a boxed value fits its primitive, numbers are converted between numeric types, null
// fits any object type, and an exact fit is preferred over a converted one.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** The object is the class itself: its static methods and fields are reached. */
	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	/** The object is the module's activity (the current one of its process BA), or else the BA's context. */
	public JavaObject InitializeContext(BA ba) {
		Object context = ba.activity;
		if (context == null && ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			context = ba.sharedProcessBA.activityBA.get().activity;
		setObject(context != null ? context : ba.context);
		return this;
	}

	public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
		args = unwrap(args);
		Class<?> cls = Class.forName(className);
		Constructor<?> best = (Constructor<?>) best(cls.getDeclaredConstructors(), null, args, false);
		if (best == null)
			throw new NoSuchMethodException("No constructor of " + className + " fits " + describe(args));
		best.setAccessible(true);
		try {
			setObject(best.newInstance(convert(best.getParameterTypes(), args)));
		} catch (InvocationTargetException e) {
			throw asException(e);
		}
		return this;
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		args = unwrap(args);
		Object target = target();
		Method m = null;
		if (target instanceof Class)
			m = (Method) best(methods((Class<?>) target), method, args, true);
		if (m == null) // an instance method (of Class itself when the object is a class)
			m = (Method) best(methods(target.getClass()), method, args, false);
		if (m == null)
			throw new NoSuchMethodException("No method " + method + " of " + (target instanceof Class ? target : target.getClass()) + " fits " + describe(args));
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convert(m.getParameterTypes(), args));
		} catch (InvocationTargetException e) {
			throw asException(e);
		}
	}

	public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(method, args));
		return jo;
	}

	public Object GetField(String field) throws Exception {
		Object target = target();
		boolean isStatic = target instanceof Class;
		for (Class<?> c = isStatic ? (Class<?>) target : target.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equals(field) && (!isStatic || Modifier.isStatic(f.getModifiers()))) {
					f.setAccessible(true);
					return f.get(Modifier.isStatic(f.getModifiers()) ? null : target);
				}
			}
		}
		// a constant of an interface
		return (isStatic ? (Class<?>) target : target.getClass()).getField(field).get(isStatic ? null : target);
	}

	private Object target() {
		Object o = getObjectOrNull();
		if (o == null)
			throw new RuntimeException("JavaObject is not initialized (its object is null).");
		return o;
	}

	private static Object[] unwrap(Object[] args) {
		if (args == null)
			return new Object[0];
		Object[] out = args.clone();
		for (int i = 0; i < out.length; i++)
			if (out[i] instanceof ObjectWrapper)
				out[i] = ((ObjectWrapper<?>) out[i]).getObject();
		return out;
	}

	/** The public methods first, then every declared method up the class chain. */
	private static List<Method> methods(Class<?> cls) {
		List<Method> list = new ArrayList<Method>();
		Collections.addAll(list, cls.getMethods());
		for (Class<?> c = cls; c != null; c = c.getSuperclass())
			Collections.addAll(list, c.getDeclaredMethods());
		return list;
	}

	private static Executable best(Executable[] candidates, String name, Object[] args, boolean staticOnly) {
		List<Executable> list = new ArrayList<Executable>();
		Collections.addAll(list, candidates);
		return bestOf(list, name, args, staticOnly);
	}

	private static Executable best(List<Method> candidates, String name, Object[] args, boolean staticOnly) {
		return bestOf(new ArrayList<Executable>(candidates), name, args, staticOnly);
	}

	private static Executable bestOf(List<Executable> candidates, String name, Object[] args, boolean staticOnly) {
		Executable best = null;
		int bestScore = -1;
		for (Executable e : candidates) {
			if (name != null && !e.getName().equals(name) || e.getParameterCount() != args.length || e.isSynthetic())
				continue;
			if (staticOnly && !Modifier.isStatic(e.getModifiers()))
				continue;
			int score = 0;
			Class<?>[] types = e.getParameterTypes();
			for (int i = 0; i < args.length && score >= 0; i++) {
				int s = fit(types[i], args[i]);
				score = s < 0 ? -1 : score + s;
			}
			if (score > bestScore) {
				best = e;
				bestScore = score;
			}
		}
		if (best instanceof Method)
			best = accessible((Method) best);
		return best;
	}

	/** A public method of a non-public class is called through the public type that declares it. */
	private static Method accessible(Method m) {
		if (Modifier.isPublic(m.getDeclaringClass().getModifiers()) && Modifier.isPublic(m.getModifiers()))
			return m;
		if (Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers())) {
			Method p = publicDeclaration(m.getDeclaringClass(), m);
			if (p != null)
				return p;
		}
		m.setAccessible(true);
		return m;
	}

	private static Method publicDeclaration(Class<?> c, Method m) {
		if (c == null)
			return null;
		if (Modifier.isPublic(c.getModifiers())) {
			try {
				return c.getMethod(m.getName(), m.getParameterTypes());
			} catch (NoSuchMethodException e) {
				// not here
			}
		}
		for (Class<?> i : c.getInterfaces()) {
			Method p = publicDeclaration(i, m);
			if (p != null)
				return p;
		}
		return publicDeclaration(c.getSuperclass(), m);
	}

	/** 2 = the value is of the type, 1 = it converts to it, -1 = it does not fit. */
	private static int fit(Class<?> type, Object arg) {
		if (arg == null)
			return type.isPrimitive() ? -1 : 2;
		Class<?> boxed = boxed(type);
		if (boxed.isInstance(arg))
			return 2;
		if (arg instanceof Number && isNumeric(boxed))
			return 1;
		if (boxed == Character.class && arg instanceof String && ((String) arg).length() == 1)
			return 1;
		if (type == String.class && arg instanceof CharSequence)
			return 1;
		return -1;
	}

	private static Object[] convert(Class<?>[] types, Object[] args) {
		Object[] out = args.clone();
		for (int i = 0; i < out.length; i++) {
			Object a = out[i];
			Class<?> b = boxed(types[i]);
			if (a == null || b.isInstance(a))
				continue;
			if (a instanceof Number) {
				Number n = (Number) a;
				if (b == Integer.class) out[i] = n.intValue();
				else if (b == Long.class) out[i] = n.longValue();
				else if (b == Double.class) out[i] = n.doubleValue();
				else if (b == Float.class) out[i] = n.floatValue();
				else if (b == Short.class) out[i] = n.shortValue();
				else if (b == Byte.class) out[i] = n.byteValue();
			} else if (b == Character.class) {
				out[i] = ((String) a).charAt(0);
			} else if (b == String.class) {
				out[i] = a.toString();
			}
		}
		return out;
	}

	private static boolean isNumeric(Class<?> boxed) {
		return boxed == Integer.class || boxed == Long.class || boxed == Double.class || boxed == Float.class || boxed == Short.class || boxed == Byte.class;
	}

	private static Class<?> boxed(Class<?> t) {
		return java.lang.invoke.MethodType.methodType(t).wrap().returnType();
	}

	private static String describe(Object[] args) {
		StringBuilder sb = new StringBuilder("(");
		for (int i = 0; i < args.length; i++)
			sb.append(i > 0 ? ", " : "").append(args[i] == null ? "null" : args[i].getClass().getName());
		return sb.append(')').toString();
	}

	private static Exception asException(InvocationTargetException e) {
		Throwable t = e.getCause();
		if (t instanceof Exception)
			return (Exception) t;
		if (t instanceof Error)
			throw (Error) t;
		return e;
	}
}
