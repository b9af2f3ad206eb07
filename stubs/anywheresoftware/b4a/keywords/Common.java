// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords), written from the app's calls: the
// language keywords that generated code calls as Common.X.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final String TAB = "\t";
	public static final String QUOTE = "\"";
	/**
	 * Starts at 1 in this stub, so DipToCurrent returns its input unchanged until something sets
	 * this field; in B4A, Density is the device's screen density scale.
	 */
	public static float Density = 1;
	public static final DateTime DateTime = null;
	public static final Regex Regex = null;
	public static final Bit Bit = null;
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	public static final TypefaceWrapper Typeface = null;
	public static final anywheresoftware.b4a.objects.streams.File File = null;
	public static final B4AApplication Application = null;
	private static final Random random = new Random();

	public static int DipToCurrent(int length) {
		return Math.round(length * Density);
	}

	/** A percentage of the activity's width (or of the screen outside an activity). */
	public static int PerXToCurrent(float percentage, BA ba) {
		int width = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		return (int) (percentage / 100 * width);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		int height = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
		return (int) (percentage / 100 * height);
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
		nf.setMinimumIntegerDigits(minimumIntegers);
		nf.setMaximumFractionDigits(maximumFractions);
		nf.setMinimumFractionDigits(minimumFractions);
		nf.setGroupingUsed(groupingUsed);
		return nf.format(number);
	}

	/** The formatter of smart strings: "" plain, "m.n" a number with m integer and n fraction digits, date, time. */
	public static String SmartStringFormatter(String format, Object value) {
		format = format.toLowerCase(BA.cul);
		if (format.length() == 0)
			return BA.ObjectToString(value);
		if (format.equals("date"))
			return anywheresoftware.b4a.keywords.DateTime.Date((long) BA.ObjectToNumber(value));
		if (format.equals("time"))
			return anywheresoftware.b4a.keywords.DateTime.Time((long) BA.ObjectToNumber(value));
		String[] parts = format.split("\\.");
		int fractions = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
		return NumberFormat2(BA.ObjectToNumber(value), Integer.parseInt(parts[0]), fractions, 0, false);
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int Asc(char c) {
		return c;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static double Floor(double number) {
		return Math.floor(number);
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	/**
	 * The logId and color arguments are ignored in this stub, unlike B4A, where LogColor shows the
	 * message in that colour in the IDE's log.
	 */
	public static void LogImpl(String logId, String message, int color) {
		Log.i("B4A", message);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.sharedProcessBA.lastException);
		return e;
	}

	/** The BA of a running module (a class instance, or an activity or service class), or null. */
	private static BA moduleBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		try {
			Class<?> c = component instanceof Class ? (Class<?>) component : Class.forName(BA.packageName + "." + String.valueOf(component).toLowerCase(BA.cul));
			Field f = c.getField("processBA");
			return (BA) f.get(null);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		BA target = moduleBA(component);
		return target != null && target.subExists(sub);
	}

	public static boolean IsPaused(BA ba, Object component) {
		BA target = moduleBA(component);
		return target == null || target.isActivityPaused();
	}

	private static Object callSub(Object component, String sub, Object... args) throws Exception {
		BA target = moduleBA(component);
		if (target == null)
			return "";
		if (component instanceof BA.SubDelegator) {
			Object r = ((BA.SubDelegator) component).callSub(sub.toLowerCase(BA.cul), component, args);
			if (r != BA.SubDelegator.SubNotFound)
				return r;
		}
		Object r = target.raiseEvent2(component, false, sub, false, args);
		return r == null ? "" : r;
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return callSub(component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		return callSub(component, sub, argument);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) throws Exception {
		return callSub(component, sub, argument1, argument2);
	}

	/** Calls the sub after the current event, once the target module is active; a service that is not running is started first. */
	public static void CallSubDelayed(final BA ba, final Object component, final String sub) {
		BA.handler.post(new Runnable() {
			public void run() {
				final BA target = moduleBA(component);
				if (target != null)
					target.runWhenActive(new Runnable() {
						public void run() {
							target.raiseEvent2(component, false, sub, false);
						}
					});
				else if (component instanceof Class && Service.class.isAssignableFrom((Class<?>) component)) {
					BA.whenCreated(((Class<?>) component).getName(), this);
					ba.context.startService(new Intent(ba.context, (Class<?>) component));
				}
			}
		});
	}

	/** Starts an activity given as its class, its module name or an intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		if (activity instanceof ObjectWrapper)
			activity = ((ObjectWrapper<?>) activity).getObject();
		Context context = ba.context;
		if (ba.sharedProcessBA.activityBA != null && ba.sharedProcessBA.activityBA.get() != null)
			context = ba.sharedProcessBA.activityBA.get().context;
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else if (activity instanceof Class)
			intent = new Intent(context, (Class<?>) activity);
		else
			intent = new Intent(context, Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		if (!(context instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Resumes rs after the given time, and not before its module is active again. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				ba.runWhenActive(new Runnable() {
					public void run() {
						BA.resume(ba, rs, null);
					}
				});
			}
		}, milliseconds);
	}

	/** Resumes rs when the event is raised (from sender, when one is given) instead of calling its sub. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter);
	}

	/** A bitmap from a folder, or from the assets (File.DirAssets; names in lower case). */
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		InputStream in = dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())
				? BA.applicationContext.getAssets().open(fileName.toLowerCase(BA.cul))
				: new FileInputStream(new java.io.File(dir, fileName));
		try {
			CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
			b.setObject(BitmapFactory.decodeStream(in));
			return b;
		} finally {
			in.close();
		}
	}

	/** A library view that the designer places: made with _initialize, then given its base panel. */
	public interface DesignerCustomView {
		void _initialize(BA ba, Object activityClass, String eventName);

		void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
	}
}
