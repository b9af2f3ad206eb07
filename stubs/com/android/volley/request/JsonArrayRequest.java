// Stand-in for the VolleyPlus library (com.android.volley.request), written from the app's calls: sends and receives a JSON array.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.VolleyTickle;

import org.json.JSONArray;

/** A reply that is not a JSON array is an error. */
public class JsonArrayRequest extends JsonRequest<JSONArray> {
	public JsonArrayRequest(int method, String url, JSONArray jsonRequest, Response.Listener<JSONArray> listener,
			Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}

	@Override
	protected JSONArray parseNetworkResponse(NetworkResponse response) throws Exception {
		return new JSONArray(VolleyTickle.parseResponse(response));
	}
}
