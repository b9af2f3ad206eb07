// Stand-in for the VolleyPlus library (com.android.volley.request), written from the app's calls: sends and receives a JSON object.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.VolleyTickle;

import org.json.JSONObject;

/** A reply that is not a JSON object is an error. */
public class JsonObjectRequest extends JsonRequest<JSONObject> {
	public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
	}

	@Override
	protected JSONObject parseNetworkResponse(NetworkResponse response) throws Exception {
		return new JSONObject(VolleyTickle.parseResponse(response));
	}
}
