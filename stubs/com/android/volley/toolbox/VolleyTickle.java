// Stand-in for the VolleyPlus library (com.android.volley.toolbox), written from the app's calls: reading a reply as text.
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;

import java.nio.charset.Charset;
import java.util.Map;

public final class VolleyTickle {
	private VolleyTickle() {
	}

	/** The reply's body decoded with the charset of its Content-Type, UTF-8 when none is given. */
	public static String parseResponse(NetworkResponse response) {
		if (response == null || response.data == null)
			return "";
		Charset charset = Charset.forName("UTF-8");
		for (Map.Entry<String, String> h : response.headers.entrySet()) {
			if (!"Content-Type".equalsIgnoreCase(h.getKey()))
				continue;
			for (String part : h.getValue().split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset=")) {
					try {
						charset = Charset.forName(part.substring(8).replace("\"", "").trim());
					} catch (RuntimeException e) {
						// unknown charset: keep UTF-8
					}
				}
			}
		}
		return new String(response.data, charset);
	}
}
