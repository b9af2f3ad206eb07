// Stand-in for the VolleyPlus library (com.android.volley.toolbox), written from the app's calls: opens the HttpURLConnections of a queue.
package com.android.volley.toolbox;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** A subclass may override createConnection, e.g. to set its own SSL socket factory. */
public class HurlStack {
	protected HttpURLConnection createConnection(URL url) throws IOException {
		return (HttpURLConnection) url.openConnection();
	}

	/** How the RequestQueue opens each connection: through createConnection. */
	public final HttpURLConnection openConnection(URL url) throws IOException {
		// Volley's HurlStack also applies the request's timeouts here; this stub only calls
		// createConnection.
		return createConnection(url);
	}
}
