// Stand-in for the VolleyPlus library (com.android.volley.request), written from the app's calls: the part
// that JSON object and JSON array requests share.
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/** The body is the JSON text (none when jsonRequest is null). */
public abstract class JsonRequest<T> extends Request<T> {
	private final String body;
	private final Response.Listener<T> listener;

	protected JsonRequest(int method, String url, Object jsonRequest, Response.Listener<T> listener, Response.ErrorListener errorListener) {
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
	protected void deliverResponse(T response) {
		if (listener != null)
			listener.onResponse(response);
	}
}
