/*
 * Exposes an org.json JSONArray to B4A code by holding it as the wrapped object and forwarding
 * each call to it. A wrapper starts from an empty array, parsed text, or a copied array or list.
 * Elements are read by index through Get methods, which throw JSONException on a missing or
 * mistyped entry, or through Opt methods, which fall back to a default instead. Nested arrays and
 * objects come back in new Mellalix_JSONArray or Mellalix_JSONObject wrappers around the same
 * inner values, so changes made through them show in this array.
 */
package objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import org.json.JSONArray;
import org.json.JSONException;

@BA.ShortName("Mellalix_JSONArray")
public class Mellalix_JSONArray extends AbsObjectWrapper<JSONArray> {

	public Mellalix_JSONArray() {
		setObject(new JSONArray());
	}

	public Mellalix_JSONArray(JSONArray jarray) {
		setObject(jarray);
	}

	public void Initialize() {
		setObject(new JSONArray());
	}

	public void Initialize2(String jsonArray) throws JSONException {
		setObject(new JSONArray(jsonArray));
	}

	public void Initialize3(Object copyFrom) throws JSONException {
		setObject(new JSONArray(copyFrom));
	}

	/**
	 * Builds from the java.util.List held by the B4A List, so each element of that list becomes
	 * one array element.
	 */
	public void Initialize4(List copyFrom) throws JSONException {
		setObject(new JSONArray(copyFrom.getObject()));
	}

	public Object Get(int index) throws JSONException {
		return getObject().get(index);
	}

	public String GetString(int index) throws JSONException {
		return getObject().getString(index);
	}

	public boolean GetBoolean(int index) throws JSONException {
		return getObject().getBoolean(index);
	}

	public double GetDouble(int index) throws JSONException {
		return getObject().getDouble(index);
	}

	public int GetInt(int index) throws JSONException {
		return getObject().getInt(index);
	}

	public Long GetLong(int index) throws JSONException {
		return getObject().getLong(index);
	}

	public void Put(Object value) {
		getObject().put(value);
	}

	/**
	 * Setting past the end pads the gap with nulls: on an array of length 2, PutAt(4, x) leaves
	 * indices 2 and 3 null and makes the length 5.
	 */
	public void PutAt(int index, Object value) throws JSONException {
		getObject().put(index, value);
	}

	public boolean IsNull(int index) {
		return getObject().isNull(index);
	}

	public Object Opt(int index) {
		return getObject().opt(index);
	}

	/**
	 * Opt readers never throw; without a fallback they return false, NaN, 0 or an empty string
	 * when the entry is missing or cannot be coerced.
	 */
	public boolean OptBoolean(int index) {
		return getObject().optBoolean(index);
	}

	public boolean OptBoolean2(int index, boolean fallback) {
		return getObject().optBoolean(index, fallback);
	}

	public double OptDouble(int index) {
		return getObject().optDouble(index);
	}

	public double OptDouble2(int index, double fallback) {
		return getObject().optDouble(index, fallback);
	}

	public int OptInt(int index) {
		return getObject().optInt(index);
	}

	public int OptInt2(int index, int fallback) {
		return getObject().optInt(index, fallback);
	}

	public String OptString(int index) {
		return getObject().optString(index);
	}

	public String OptString2(int index, String fallback) {
		return getObject().optString(index, fallback);
	}

	public int getLength() {
		return getObject().length();
	}

	public int getHashCode() {
		return getObject().hashCode();
	}

	public Object Remove(int index) {
		return getObject().remove(index);
	}

	public String ToString() {
		return getObject().toString();
	}
	
	public String Join(String separator) throws JSONException
	{
		// Each element is written in its JSON form, so strings keep their quotes: ["a",1] joined
		// with ", " gives "a", 1.
		return getObject().join(separator);
	}
	
	public boolean Equals(Object object) throws JSONException
	{
		return getObject().equals(object);
	}

	public Mellalix_JSONArray GetJSONArray(int index) throws JSONException {
		return new Mellalix_JSONArray(getObject().getJSONArray(index));
	}
	
	public Mellalix_JSONObject GetJSONObject(int index) throws JSONException {
		return new Mellalix_JSONObject(
				getObject().getJSONObject(index));
	}
	
	public Mellalix_JSONArray OptJSONArray(int index) throws JSONException 
	{
		return new Mellalix_JSONArray(getObject().optJSONArray(index));
	}
	
	public Mellalix_JSONObject OptJSONObject(int index) throws JSONException 
	{
		return new Mellalix_JSONObject(
				getObject().optJSONObject(index));
	}
	
	public Mellalix_JSONObject ToJSONObject(Mellalix_JSONArray names) throws JSONException {
		return new Mellalix_JSONObject(
				getObject().toJSONObject(names.getObject()));
	}
}
