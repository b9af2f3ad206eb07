// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.collections), written from the app's calls:
// JSON text to Maps and Lists and back, over org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) {
		tokener = new JSONTokener(text);
	}

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject((java.util.Map) toB4A(tokener.nextValue()));
		return m;
	}

	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject((java.util.List) toB4A(tokener.nextValue()));
		return l;
	}

	private static Object toB4A(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject jo = (JSONObject) o;
			LinkedHashMap m = new LinkedHashMap();
			for (Iterator<String> it = jo.keys(); it.hasNext();) {
				String k = it.next();
				m.put(k, toB4A(jo.get(k)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray ja = (JSONArray) o;
			ArrayList l = new ArrayList();
			for (int i = 0; i < ja.length(); i++)
				l.add(toB4A(ja.get(i)));
			return l;
		}
		return o;
	}

	public static class JSONGenerator {
		private Object json;

		public void Initialize(Map map) {
			json = toJSON(map.getObject());
		}

		public void Initialize2(List list) {
			json = toJSON(list.getObject());
		}

		public String ToString() {
			return json.toString();
		}

		public String ToPrettyString(int indent) throws JSONException {
			return json instanceof JSONObject ? ((JSONObject) json).toString(indent) : ((JSONArray) json).toString(indent);
		}

		private static Object toJSON(Object o) {
			if (o instanceof Map || o instanceof List)
				o = ((anywheresoftware.b4a.AbsObjectWrapper) o).getObject();
			if (o instanceof java.util.Map) {
				JSONObject jo = new JSONObject();
				for (Object e : ((java.util.Map) o).entrySet()) {
					java.util.Map.Entry en = (java.util.Map.Entry) e;
					try {
						jo.put(String.valueOf(en.getKey()), toJSON(en.getValue()));
					} catch (JSONException ex) {
						throw new RuntimeException(ex);
					}
				}
				return jo;
			}
			if (o instanceof java.util.List) {
				JSONArray ja = new JSONArray();
				for (Object item : (java.util.List) o)
					ja.put(toJSON(item));
				return ja;
			}
			return o == null ? JSONObject.NULL : o;
		}
	}
}
