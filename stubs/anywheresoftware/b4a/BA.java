// Stand-in for the B4A runtime (anywheresoftware.b4a), written from the app's calls: the module context.
// Subs are found by name (loadHtSubs) and called through reflection; events raised from other threads
// are posted to the main looper.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static Application applicationContext;
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static String packageName;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

	public final Context context;
	public final Activity activity;
	public Service service;
	public final BALayout vg;
	/** null for a process BA; the module's process BA for an activity or class BA. */
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public final String className;
	/** The instance whose subs are called; null for a module's static subs. */
	public final Object target;

	/** A module's process BA (processBA null) or an activity's BA (processBA given). */
	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		if (context instanceof Service)
			this.service = (Service) context;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.target = null;
		if (context != null && processBA == null) {
			applicationContext = (Application) context.getApplicationContext();
			packageName = applicationContext.getPackageName();
			anywheresoftware.b4a.keywords.Common.Density = applicationContext.getResources().getDisplayMetrics().density;
		}
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
		} else {
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
		}
	}

	/** The BA of a class instance, living in the module of ba. */
	public BA(BA ba, Object target, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.activity = ba.activity;
		this.service = ba.service;
		this.vg = ba.vg;
		this.processBA = ba.processBA == null ? ba : ba.processBA;
		this.sharedProcessBA = ba.sharedProcessBA;
		this.htSubs = htSubs;
		this.className = className;
		this.target = target;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			String name = m.getName();
			if (name.startsWith("_") && !m.isSynthetic()) {
				m.setAccessible(true);
				htSubs.put(name.substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub named event (or resumes a WaitFor on it); events raised while the activity is paused are dropped. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		event = event.toLowerCase(cul);
		if (!allowDuringPause && isActivityPaused()) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		ArrayList<Object[]> waiting = sharedProcessBA.waitFor.get(event);
		if (waiting != null) {
			for (int i = 0; i < waiting.size(); i++) {
				Object[] w = waiting.get(i);
				if (w[2] == null || w[2] == sender) {
					waiting.remove(i);
					resume((BA) w[0], (ResumableSub) w[1], params);
					return null;
				}
			}
		}
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		Object previous = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, convertParams(m, params));
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(previous);
		}
	}

	static RuntimeException asRuntime(Throwable t) {
		return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
	}

	/** Fits each parameter to the sub's declared type, as B4A does: numbers, strings and wrappers. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object[] convertParams(Method m, Object[] params) {
		Class<?>[] types = m.getParameterTypes();
		if (params == null)
			params = new Object[0];
		if (params.length != types.length)
			throw new RuntimeException("Sub " + m.getName() + " expects " + types.length + " parameters, got " + params.length + ".");
		Object[] out = params.clone();
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			Object o = out[i];
			if (o != null && boxed(t).isInstance(o))
				continue;
			if (ObjectWrapper.class.isAssignableFrom(t)) {
				try {
					ObjectWrapper ow = (ObjectWrapper) t.getDeclaredConstructor().newInstance();
					out[i] = AbsObjectWrapper.ConvertToWrapper(ow, o);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			} else if (o instanceof ObjectWrapper && !t.isPrimitive()) {
				out[i] = ((ObjectWrapper) o).getObject();
			} else if (t == String.class) {
				out[i] = o == null ? null : ObjectToString(o);
			} else if (t == int.class || t == Integer.class) {
				out[i] = (int) ObjectToNumber(o);
			} else if (t == long.class || t == Long.class) {
				out[i] = (long) ObjectToNumber(o);
			} else if (t == double.class || t == Double.class) {
				out[i] = ObjectToNumber(o);
			} else if (t == float.class || t == Float.class) {
				out[i] = (float) ObjectToNumber(o);
			} else if (t == boolean.class || t == Boolean.class) {
				out[i] = ObjectToBoolean(o);
			}
		}
		return out;
	}

	private static Class<?> boxed(Class<?> t) {
		return java.lang.invoke.MethodType.methodType(t).wrap().returnType();
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
		return null;
	}

	/** No hooks are registered in this runtime. */
	public boolean runHook(String hookName, Object target, Object[] args) {
		return false;
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.isActivityPaused;
	}

	/** Calls to a service module that was not running (CallSubDelayed started it), by its class name. */
	private static final HashMap<String, ArrayList<Runnable>> waitingForCreate = new HashMap<String, ArrayList<Runnable>>();

	public static void whenCreated(String className, Runnable r) {
		if (!waitingForCreate.containsKey(className))
			waitingForCreate.put(className, new ArrayList<Runnable>());
		waitingForCreate.get(className).add(r);
	}

	/** A resumed activity, or a created service, runs what waited for it (CallSubDelayed, Sleep). */
	public void setActivityPaused(boolean paused) {
		sharedProcessBA.isActivityPaused = paused;
		if (!paused) {
			if (waitingForCreate.containsKey(className))
				sharedProcessBA.whenResumed.addAll(waitingForCreate.remove(className));
			for (Runnable r : sharedProcessBA.whenResumed)
				handler.post(r);
			sharedProcessBA.whenResumed.clear();
		}
	}

	/** Runs r now, or when the module's activity resumes if it is paused. */
	public void runWhenActive(Runnable r) {
		if (isActivityPaused())
			sharedProcessBA.whenResumed.add(r);
		else
			r.run();
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	/** No screen of the app starts an activity for a result. */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	public static void resume(BA ba, ResumableSub rs, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw asRuntime(e);
		}
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e7)
			return Long.toString((long) value);
		return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static String ObjectToString(Object o) {
		if (o instanceof Float)
			return NumberToString((float) (Float) o);
		if (o instanceof Double)
			return NumberToString((double) (Double) o);
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static char ObjectToChar(Object o) {
		if (o instanceof Character)
			return (Character) o;
		if (o instanceof Number)
			return (char) ((Number) o).intValue();
		return String.valueOf(o).charAt(0);
	}

	/** The index of the first value equal to o, or -1 (Select Case). */
	public static int switchObjectToInt(Object o, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (o instanceof Number && v instanceof Number ? ((Number) o).doubleValue() == ((Number) v).doubleValue() : String.valueOf(o).equals(String.valueOf(v)))
				return i;
		}
		return -1;
	}

	/** A type's fields as B4A prints them: [Name=value, ...]. */
	public static String TypeToString(Object o, boolean isClass) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			f.setAccessible(true);
			try {
				if (sb.length() > 1)
					sb.append(", ");
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused;
		public Exception lastException;
		/** event name → waiting {BA, ResumableSub, sender filter} */
		final HashMap<String, ArrayList<Object[]>> waitFor = new HashMap<String, ArrayList<Object[]>>();
		final ArrayList<Runnable> whenResumed = new ArrayList<Runnable>();
	}

	public void waitFor(String event, ResumableSub rs, Object senderFilter) {
		event = event.toLowerCase(cul);
		ArrayList<Object[]> list = sharedProcessBA.waitFor.get(event);
		if (list == null)
			sharedProcessBA.waitFor.put(event, list = new ArrayList<Object[]>());
		list.add(new Object[] {this, rs, senderFilter});
	}

	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);
		int getSize();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface B4aDebuggable {
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface ShortName {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Author {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	public @interface Version {
		float value();
	}
}
