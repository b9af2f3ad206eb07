// Stand-in for the VolleyPlus library (com.android.volley.request), written from the app's calls: sends and receives a JSON object.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.VolleyTickle;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** The body is the JSON text (none when jsonRequest is null); a reply that is not a JSON object is an error. */
public class JsonObjectRequest extends Request<JSONObject> {
	private final String body;
	private final Response.Listener<JSONObject> listener;

	public JsonObjectRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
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
	protected JSONObject parseNetworkResponse(NetworkResponse response) throws Exception {
		return new JSONObject(VolleyTickle.parseResponse(response));
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		if (listener != null)
			listener.onResponse(response);
	}
}
