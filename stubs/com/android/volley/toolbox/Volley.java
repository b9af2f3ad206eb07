// Stand-in for the VolleyPlus library (com.android.volley.toolbox), written from the app's calls: makes request queues.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public final class Volley {
	private Volley() {
	}

	/** A started queue whose connections are opened by stack (a plain HurlStack when null). */
	public static RequestQueue newRequestQueue(Context context, HurlStack stack) {
		// The context is ignored here; Volley's newRequestQueue uses it to place its disk cache.
		RequestQueue queue = new RequestQueue(stack);
		queue.start();
		return queue;
	}
}
