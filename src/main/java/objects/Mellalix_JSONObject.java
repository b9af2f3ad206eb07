/*
 * Exposes an org.json JSONObject to B4A code as the wrapped object, forwarding reads, writes and
 * removals by key to it. Objects are created empty, parsed from text, copied from a B4A Map with
 * keys and values turned into strings, or copied from another wrapper for chosen names. Get
 * methods throw JSONException when a key is missing or its value cannot be converted, while Opt
 * methods return a default. Nested objects and arrays are handed back in new wrappers around the
 * same inner values, and keys are listed either as a wrapped JSONArray or as a B4A List.
 */
package objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

@BA.ShortName("Mellalix_JSONObject")
public class Mellalix_JSONObject extends AbsObjectWrapper<JSONObject> {

	public Mellalix_JSONObject() {
		setObject(new JSONObject());
	}

	public Mellalix_JSONObject(JSONObject jobject) {
		setObject(jobject);
	}

	public void Initialize() {
		setObject(new JSONObject());
	}

	public void Initialize2(String jsonObject) throws JSONException {
		setObject(new JSONObject(jsonObject));
	}

	/**
	 * Every key and value passes through String.valueOf, so nested structures and numbers are
	 * stored as text: a Map entry 1 -> true becomes {"1":"true"}. Two keys with the same string
	 * form collapse into one, and the later index wins.
	 */
	public void Initialize3(Map copyFrom) throws JSONException {
		HashMap<String, String> in = new HashMap<String, String>();
		for (int i = 0; i < copyFrom.getSize(); i++) {
			in.put(String.valueOf(copyFrom.GetKeyAt(i)),
					String.valueOf(copyFrom.GetValueAt(i)));
		}
		setObject(new JSONObject(in));
	}

	public void Initialize4(Mellalix_JSONObject copyFrom, String names[])
			throws JSONException {
		// Only the listed names are copied from copyFrom; names it lacks are left out.
		setObject(new JSONObject(copyFrom.getObject(), names));
	}

	public int getLength() {
		return getObject().length();
	}

	public Object Get(String name) throws JSONException {
		return getObject().get(name);
	}

	public String GetString(String name) throws JSONException {
		return getObject().getString(name);
	}

	public boolean GetBoolean(String name) throws JSONException {
		return getObject().getBoolean(name);
	}

	public double GetDouble(String name) throws JSONException {
		return getObject().getDouble(name);
	}

	public int GetInt(String name) throws JSONException {
		return getObject().getInt(name);
	}

	public Long GetLong(String name) throws JSONException {
		return getObject().getLong(name);
	}
	
	public void Put(String name,Object value) throws JSONException
	{
		getObject().put(name, value);
	}
	
	public void PutOpt(String name,Object value) throws JSONException
	{
		// Unlike Put, nothing is stored when name or value is null.
		getObject().putOpt(name,value);
	}
	
	public Mellalix_JSONObject GetJSONObject(String name) throws JSONException
	{
		return new Mellalix_JSONObject(getObject().getJSONObject(name));
	}
	
	public Mellalix_JSONObject OptJSONObject(String name) throws JSONException
	{
		return new Mellalix_JSONObject(getObject().optJSONObject(name));
	}
	
	public boolean IsNull(String name) {
		return getObject().isNull(name);
	}

	public boolean Has(String name) {
		return getObject().has(name);
	}

	public Object Opt(String name) {
		return getObject().opt(name);
	}

	public boolean OptBoolean(String name) {
		return getObject().optBoolean(name);
	}

	public boolean OptBoolean2(String name, boolean fallback) {
		return getObject().optBoolean(name, fallback);
	}

	public double OptDouble(String name) {
		return getObject().optDouble(name);
	}

	public double OptDouble2(String name, double fallback) {
		return getObject().optDouble(name, fallback);
	}

	public int OptInt(String name) {
		return getObject().optInt(name);
	}

	public int OptInt2(String name, int fallback) {
		return getObject().optInt(name, fallback);
	}

	public String OptString(String name) {
		return getObject().optString(name);
	}

	public String OptString2(String name, String fallback) {
		return getObject().optString(name, fallback);
	}

	public Object Remove(String name) {
		return getObject().remove(name);
	}

	public String ToString() {
		return getObject().toString();
	}

	public Mellalix_JSONObject Accumulate(String name, Object value)
			throws JSONException {
		// The first call for a name stores the value as is; later calls turn it into an array and
		// append, so adding 1 then 2 gives [1,2]. The returned wrapper holds this same JSONObject.
		return new Mellalix_JSONObject(getObject().accumulate(name,
				value));
	}

	public Mellalix_JSONArray GetJSONArray(String name) throws JSONException {
		return new Mellalix_JSONArray(getObject().getJSONArray(name));
	}
	
	
	public Mellalix_JSONArray OptJSONArray(String name) throws JSONException {
		return new Mellalix_JSONArray(getObject().optJSONArray(name));
	}

	public Mellalix_JSONArray getNames() throws JSONException {
		return new Mellalix_JSONArray(getObject().names());
	}

	public List getKeys() throws JSONException {
		// A fresh B4A List is filled on each call, in the order the JSONObject's key iterator
		// yields; an empty object gives an empty list.
		List lst = new List();
		lst.Initialize();
		Iterator<String> iterator = getObject().keys();
		while (iterator.hasNext()) {
			String key = iterator.next();
			lst.Add(key);
		}
		return lst;
	}

}
