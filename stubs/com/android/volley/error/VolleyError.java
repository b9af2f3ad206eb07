// Stand-in for the VolleyPlus library (com.android.volley.error), written from the app's calls: a failed request.
package com.android.volley.error;

import com.android.volley.NetworkResponse;

/**
 * An HTTP error status carries the reply in networkResponse; a request that got no reply at all
 * (no connection, timeout) has networkResponse == null and the cause set.
 */
public class VolleyError extends Exception {
	private static final long serialVersionUID = 1L;
	public final NetworkResponse networkResponse;
	private long networkTimeMs;

	public VolleyError(String message) {
		super(message);
		networkResponse = null;
	}

	public VolleyError(Throwable cause) {
		super(cause);
		networkResponse = null;
	}

	public VolleyError(NetworkResponse response) {
		this(response, null);
	}

	public VolleyError(NetworkResponse response, Throwable cause) {
		// Volley leaves the message null for an error built from a reply; this stub sets one.
		super(cause != null ? String.valueOf(cause) : "HTTP " + response.statusCode, cause);
		networkResponse = response;
		networkTimeMs = response.networkTimeMs;
	}

	public long getNetworkTimeMs() {
		return networkTimeMs;
	}

	public void setNetworkTimeMs(long networkTimeMs) {
		this.networkTimeMs = networkTimeMs;
	}
}
