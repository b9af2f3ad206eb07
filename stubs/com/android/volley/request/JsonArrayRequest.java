// Stand-in for the VolleyPlus library (com.android.volley.request), written from the app's calls: sends and receives a JSON array.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.VolleyTickle;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;

/** The body is the JSON text (none when jsonRequest is null); a reply that is not a JSON array is an error. */
public class JsonArrayRequest extends Request<JSONArray> {
	private final String body;
	private final Response.Listener<JSONArray> listener;

	public JsonArrayRequest(int method, String url, JSONArray jsonRequest, Response.Listener<JSONArray> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.body = jsonRequest == null ? null : jsonRequest.toString();
		this.listener = listener;
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public byte[] getBody() {
		return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
	}

	@Override
	protected JSONArray parseNetworkResponse(NetworkResponse response) throws Exception {
		return new JSONArray(VolleyTickle.parseResponse(response));
	}

	@Override
	protected void deliverResponse(JSONArray response) {
		if (listener != null)
			listener.onResponse(response);
	}
}
