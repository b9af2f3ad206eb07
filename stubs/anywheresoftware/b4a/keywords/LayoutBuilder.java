// Stand-in for the B4A runtime (anywheresoftware.b4a.keywords), written from the app's calls: loads designer layouts.
//
// A layout is the asset <name in lower case>.bal, a JSON text:
//   {"background": "#FFFFFFFF",        optional; replaces the background of the panel or activity that loads it
//    "views": [{                       built in this order; top-level views become children of the panel or activity
//      "name": "lblTitle",             bound to the loading module's field _lbltitle; designer scripts find it as "lbltitle"
//      "type": "Label",                Label, Button, EditText, ImageView, Panel, ScrollView, ProgressBar, RadioButton, CustomView
//      "eventName": "lblTitle",        default: the name; the module's <eventname>_click, _longclick, _touch (panels),
//                                      _textchanged, _enterpressed, _focuschanged (EditText), _checkedchange subs get the events
//      "left": 0, "top": 0, "width": 100, "height": 40,   in dip; without "width" the view reaches "right" dip (default 0) from
//                                      the parent's right edge; with "width" and "right" but no "left" it keeps that distance
//                                      (the same for "top", "height", "bottom")
//      "color": "#FF202020",           background colour; colours are "#AARRGGBB", "#RRGGBB" or numbers
//      "tag": "0", "visible": true, "enabled": true,
//      "text", "textColor", "textSize" (sp), "gravity" ("CENTER", "RIGHT|CENTER_VERTICAL" or a number),
//      "typeface" (a font asset, e.g. "b4x_materialicons.ttf"), "hint", "singleLine", "checked", "progress",
//      "panelHeight": 800,             the inner panel of a ScrollView (dip; default its height)
//      "customType": "ir.quarorex.Mellalix_CardView",   CustomView: the class made on a base panel, after the designer script
//      "props": {"URL": "..."},        CustomView: its custom properties
//      "views": [ ... ]                children of a Panel, CustomView base or ScrollView's panel, in order
//    }]}
package anywheresoftware.b4a.keywords;

import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class LayoutBuilder {
	/** Designer scripts set it; nothing here scales by it (the scripts never call scaleAll). */
	private static double scaleRate = 0.3;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** The views of a layout by lower-case name, as designer scripts read them. */
	static class ViewsMap extends HashMap<String, ViewWrapperAndAnchor> {
		@Override
		public ViewWrapperAndAnchor get(Object name) {
			ViewWrapperAndAnchor v = super.get(name);
			if (v == null)
				throw new RuntimeException("Cannot find view: " + name);
			return v;
		}
	}

	/** Builds the layout into parent (an activity's layout or a panel), binds and wires it, then runs its script and custom views. */
	public static LayoutValues loadLayout(String name, BA ba, ViewGroup parent) {
		String file = name.toLowerCase(BA.cul);
		try {
			JSONObject root = new JSONObject(read(ba.context.getAssets().open(file + ".bal")));
			if (root.has("background"))
				parent.setBackground(new ColorDrawable(color(root.get("background"))));
			int width = size(parent, ba, true), height = size(parent, ba, false);
			Loader l = new Loader(ba);
			l.build(root.optJSONArray("views"), parent, width, height);
			runScript(file, ba, parent, l.views, width, height);
			l.createCustomViews();
			return new LayoutValues();
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException("Layout " + file + ": " + e, e);
		}
	}

	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		in.close();
		return out.toString("UTF-8");
	}

	/** The size the layout is built in: the parent's own (or its parent's when it fills it), else the activity's, else the screen's. */
	private static int size(ViewGroup parent, BA ba, boolean horizontal) {
		ViewGroup.LayoutParams lp = parent.getLayoutParams();
		int s = lp == null ? -1 : horizontal ? lp.width : lp.height;
		if (s < 0)
			s = horizontal ? parent.getWidth() : parent.getHeight();
		if (s > 0)
			return s;
		// a panel that fills its parent (-1) has its parent's size
		if (lp != null && (horizontal ? lp.width : lp.height) == ViewGroup.LayoutParams.MATCH_PARENT && parent.getParent() instanceof ViewGroup)
			return size((ViewGroup) parent.getParent(), ba, horizontal);
		if (ba.vg != null && ba.vg != parent)
			return size(ba.vg, ba, horizontal);
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		return horizontal ? dm.widthPixels : dm.heightPixels;
	}

	private static void runScript(String file, BA ba, ViewGroup parent, ViewsMap views, int width, int height) throws Exception {
		Class<?> script;
		try {
			script = Class.forName(BA.packageName + ".designerscripts.LS_" + file);
		} catch (ClassNotFoundException e) {
			return;
		}
		Method m = script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, java.util.Map.class, java.util.Map.class,
				int.class, int.class, float.class);
		m.invoke(null, ba, parent, new LayoutValues(), new HashMap<String, Object>(), views, width, height, Common.Density);
	}

	static int color(Object c) {
		if (c instanceof Number)
			return (int) ((Number) c).longValue();
		String hex = String.valueOf(c).substring(1);
		long v = Long.parseLong(hex, 16);
		return (int) (hex.length() == 6 ? v | 0xFF000000L : v);
	}

	static int gravity(Object g) throws ReflectiveOperationException {
		if (g instanceof Number)
			return ((Number) g).intValue();
		int value = 0;
		for (String part : String.valueOf(g).split("\\|"))
			value |= android.view.Gravity.class.getField(part.trim()).getInt(null);
		return value;
	}

	private static int dip(JSONObject v, String key, int otherwise) {
		return v.has(key) ? (int) Math.round(v.optDouble(key) * Common.Density) : otherwise;
	}

	static void textProperties(TextView tv, JSONObject v) throws Exception {
		if (v.has("text"))
			tv.setText(v.getString("text"));
		if (v.has("textColor"))
			tv.setTextColor(color(v.get("textColor")));
		if (v.has("textSize"))
			tv.setTextSize((float) v.getDouble("textSize"));
		if (v.has("gravity"))
			tv.setGravity(gravity(v.get("gravity")));
		if (v.has("typeface"))
			tv.setTypeface(TypefaceWrapper.LoadFromAssets(v.getString("typeface")));
		if (v.has("hint"))
			tv.setHint(v.getString("hint"));
		if (v.optBoolean("singleLine"))
			tv.setSingleLine(true);
	}

	/** One load: the module whose fields are bound, the views by name and the custom views still to make. */
	private static class Loader {
		final BA ba;
		final Class<?> module;
		/** The object whose instance fields are bound: the class instance, or the activity. */
		final Object instance;
		final ViewsMap views = new ViewsMap();
		/** {view's JSON, base panel} */
		final ArrayList<Object[]> customs = new ArrayList<Object[]>();

		Loader(BA ba) {
			this.ba = ba;
			Class<?> c;
			try {
				c = Class.forName(ba.className);
			} catch (ClassNotFoundException e) {
				c = null;
			}
			module = c;
			instance = ba.target != null ? ba.target : c != null && c.isInstance(ba.activity) ? ba.activity : null;
		}

		void build(JSONArray list, ViewGroup parent, int parentWidth, int parentHeight) throws Exception {
			if (list == null)
				return;
			for (int i = 0; i < list.length(); i++) {
				JSONObject v = list.getJSONObject(i);
				String name = v.getString("name"), type = v.optString("type", "Panel");
				ViewWrapper<?> w = newWrapper(type);
				w.innerInitialize(ba, "", false);
				View view = w.getObject();
				int left = dip(v, "left", 0), top = dip(v, "top", 0);
				int width = dip(v, "width", parentWidth - left - dip(v, "right", 0));
				int height = dip(v, "height", parentHeight - top - dip(v, "bottom", 0));
				if (!v.has("left") && v.has("right") && v.has("width"))
					left = parentWidth - dip(v, "right", 0) - width;
				if (!v.has("top") && v.has("bottom") && v.has("height"))
					top = parentHeight - dip(v, "bottom", 0) - height;
				parent.addView(view, new BALayout.LayoutParams(left, top, width, height));
				if (v.has("color"))
					view.setBackground(new ColorDrawable(color(v.get("color"))));
				if (v.has("tag"))
					view.setTag(v.getString("tag"));
				if (!v.optBoolean("visible", true))
					view.setVisibility(View.GONE);
				view.setEnabled(v.optBoolean("enabled", true));
				if (view instanceof TextView)
					textProperties((TextView) view, v);
				if (view instanceof CompoundButton)
					((CompoundButton) view).setChecked(v.optBoolean("checked"));
				if (view instanceof ProgressBar)
					((ProgressBar) view).setProgress(v.optInt("progress"));
				boolean custom = type.equals("CustomView");
				if (custom)
					customs.add(new Object[] {v, w});
				else
					w.innerInitialize(ba, v.optString("eventName", name).toLowerCase(BA.cul), true);
				ViewGroup inner = view instanceof ViewGroup ? (ViewGroup) view : null;
				if (w instanceof ScrollViewWrapper) {
					inner = ((ScrollViewWrapper) w).getPanel().getObject();
					inner.getLayoutParams().height = height = dip(v, "panelHeight", height);
				}
				if (!custom)
					bind(name, w);
				views.put(name.toLowerCase(BA.cul), new ViewWrapperAndAnchor(w));
				if (inner != null)
					build(v.optJSONArray("views"), inner, width, height);
			}
		}

		private static ViewWrapper<?> newWrapper(String type) {
			switch (type) {
			case "Label": return new LabelWrapper();
			case "Button": return new ButtonWrapper();
			case "EditText": return new EditTextWrapper();
			case "ImageView": return new ImageViewWrapper();
			case "Panel": case "CustomView": return new PanelWrapper();
			case "ScrollView": return new ScrollViewWrapper();
			case "ProgressBar": return new ProgressBarWrapper();
			case "RadioButton": return new CompoundButtonWrapper.RadioButtonWrapper();
			default: throw new RuntimeException("Unknown view type: " + type);
			}
		}

		/** Each custom view is made and given its base panel, a label with the designer's text and its custom properties. */
		void createCustomViews() throws Exception {
			Object callback = ba.target != null ? ba.target : module;
			for (Object[] c : customs) {
				JSONObject v = (JSONObject) c[0];
				PanelWrapper base = (PanelWrapper) c[1];
				String name = v.getString("name"), eventName = v.optString("eventName", name);
				Object o = Class.forName(v.getString("customType")).getDeclaredConstructor().newInstance();
				LabelWrapper lw = new LabelWrapper();
				lw.innerInitialize(ba, "", false);
				textProperties(lw.getObject(), v);
				Map props = new Map();
				props.Initialize();
				JSONObject p = v.optJSONObject("props");
				for (Iterator<String> keys = p == null ? null : p.keys(); keys != null && keys.hasNext();) {
					String key = keys.next();
					props.Put(key, p.get(key));
				}
				if (o instanceof Common.DesignerCustomView) {
					((Common.DesignerCustomView) o)._initialize(ba, callback, eventName);
					((Common.DesignerCustomView) o).DesignerCreateView(base, lw, props);
				} else if (o instanceof B4AClass) {
					o.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, callback, eventName);
					o.getClass().getMethod("_designercreateview", PanelWrapper.class, LabelWrapper.class, Map.class).invoke(o, base, lw, props);
				} else {
					ViewWrapper<?> w = (ViewWrapper<?>) o;
					w.Initialize(ba, eventName);
					CustomViewWrapper.replaceBaseWithView2(base, w.getObject());
				}
				bind(name, o);
			}
		}

		/** Puts the view (or custom view) into the module's field _<name>, in the field's wrapper type. */
		void bind(String name, Object value) throws ReflectiveOperationException {
			if (module == null)
				return;
			Field f;
			try {
				f = module.getField("_" + name.toLowerCase(BA.cul));
			} catch (NoSuchFieldException e) {
				return;
			}
			boolean isStatic = Modifier.isStatic(f.getModifiers());
			if (isStatic || instance != null)
				f.set(isStatic ? null : instance, convert(name, f.getType(), value));
		}

		@SuppressWarnings({"rawtypes"})
		private static Object convert(String name, Class<?> type, Object value) throws ReflectiveOperationException {
			if (type.isInstance(value))
				return value;
			if (ObjectWrapper.class.isAssignableFrom(type)) {
				Object view = value instanceof ObjectWrapper ? ((ObjectWrapper<?>) value).getObject() : value;
				Class<?> wrapped = wrappedClass(type);
				if (wrapped == null || wrapped.isInstance(view))
					return AbsObjectWrapper.ConvertToWrapper((ObjectWrapper) type.getDeclaredConstructor().newInstance(), view);
			}
			throw new RuntimeException("Cannot convert view " + name + " (" + value.getClass().getSimpleName() + ") to " + type.getSimpleName());
		}

		/** The view class a wrapper type holds: the first class argument of its generic superclasses. */
		private static Class<?> wrappedClass(Class<?> type) {
			for (Class<?> c = type; c != null; c = c.getSuperclass()) {
				Type g = c.getGenericSuperclass();
				if (g instanceof ParameterizedType && ((ParameterizedType) g).getActualTypeArguments()[0] instanceof Class)
					return (Class<?>) ((ParameterizedType) g).getActualTypeArguments()[0];
			}
			return null;
		}
	}
}
