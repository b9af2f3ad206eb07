// Stand-in for the VolleyPlus library (com.android.volley.request), written from the app's calls: a multipart upload whose reply is text.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.VolleyTickle;

public class SimpleMultiPartRequest extends MultiPartRequest<String> {
	private final Response.Listener<String> listener;

	public SimpleMultiPartRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.listener = listener;
	}

	@Override
	protected String parseNetworkResponse(NetworkResponse response) {
		return VolleyTickle.parseResponse(response);
	}

	@Override
	protected void deliverResponse(String response) {
		if (listener != null)
			listener.onResponse(response);
	}
}
