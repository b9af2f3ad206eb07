// Stand-in for the VolleyPlus library (com.android.volley.request), written from the app's calls: a GET whose reply is stored in a file.
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The reply's body is written to downloadPath (folders made as needed); the listener gets that path. */
public class DownloadRequest extends Request<String> {
	private final String downloadPath;
	private final Response.Listener<String> listener;

	public DownloadRequest(String url, String downloadPath, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		this.downloadPath = downloadPath;
		this.listener = listener;
		setShouldCache(false);
	}

	/** Told of the bytes received so far and of the reply's length (-1 when not announced). */
	public void setOnProgressListener(Response.ProgressListener listener) {
		progressListener = listener;
	}

	@Override
	protected String parseNetworkResponse(NetworkResponse response) throws IOException {
		File file = new File(downloadPath);
		if (file.getParentFile() != null)
			file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(response.data);
		} finally {
			out.close();
		}
		return downloadPath;
	}

	@Override
	protected void deliverResponse(String response) {
		if (listener != null)
			listener.onResponse(response);
	}
}
