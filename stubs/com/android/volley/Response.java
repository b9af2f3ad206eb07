// Stand-in for the VolleyPlus library (com.android.volley), written from the app's calls: the callbacks of a request.
package com.android.volley;

import com.android.volley.error.VolleyError;

public final class Response {
	private Response() {
	}

	/** Receives the parsed reply, on the main thread. */
	public interface Listener<T> {
		void onResponse(T response);
	}

	/** Receives a failed request's error, on the main thread. */
	public interface ErrorListener {
		void onErrorResponse(VolleyError error);
	}

	/** Receives the bytes sent (uploads) or received (downloads) so far; totalSize is -1 when unknown. */
	public interface ProgressListener {
		void onProgress(long transferredBytes, long totalSize);
	}
}
