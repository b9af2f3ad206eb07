// Stand-in for the VolleyPlus library (com.android.volley.request), written from the app's calls: a multipart/form-data upload.
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The body holds, as parts, the params set with setParams, then the string and multipart params,
 * then the files (read when the request is sent; an unreadable file fails the request). The
 * progress listener is told of the bytes of the body sent so far.
 */
public abstract class MultiPartRequest<T> extends Request<T> {
	private static final String CRLF = "\r\n";
	private final String boundary = "volley-" + Long.toHexString(System.nanoTime());
	private final Map<String, String> multipartParams = new LinkedHashMap<String, String>();
	private final Map<String, String> paramTypes = new LinkedHashMap<String, String>();
	private final Map<String, String> filesToUpload = new LinkedHashMap<String, String>();
	private boolean fixedStreamingMode;

	public MultiPartRequest(int method, String url, Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		setShouldCache(false);
	}

	public void addStringParam(String name, String value) {
		addMultipartParam(name, "text/plain; charset=" + getProtocolCharset(), value);
	}

	public void addMultipartParam(String name, String contentType, String value) {
		multipartParams.put(name, value);
		paramTypes.put(name, contentType);
	}

	/** Uploads the file at filePath as the part named name. */
	public void addFile(String name, String filePath) {
		filesToUpload.put(name, filePath);
	}

	/** Part name → value. */
	public Map<String, String> getMultipartParams() {
		return multipartParams;
	}

	/** Part name → file path. */
	public Map<String, String> getFilesToUpload() {
		return filesToUpload;
	}

	public String getProtocolCharset() {
		return "UTF-8";
	}

	/** When set, the body is streamed with its length announced instead of being buffered by the connection. */
	public void setFixedStreamingMode(boolean fixedStreamingMode) {
		this.fixedStreamingMode = fixedStreamingMode;
	}

	public boolean isFixedStreamingMode() {
		return fixedStreamingMode;
	}

	public void setOnProgressListener(Response.ProgressListener listener) {
		progressListener = listener;
	}

	@Override
	public String getBodyContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			Map<String, String> params = getParams();
			if (params != null)
				for (Map.Entry<String, String> p : params.entrySet())
					writePart(out, p.getKey(), null, "text/plain; charset=" + getProtocolCharset(),
							String.valueOf(p.getValue()).getBytes(getProtocolCharset()));
			for (Map.Entry<String, String> p : multipartParams.entrySet())
				writePart(out, p.getKey(), null, paramTypes.get(p.getKey()),
						String.valueOf(p.getValue()).getBytes(getProtocolCharset()));
			for (Map.Entry<String, String> f : filesToUpload.entrySet()) {
				File file = new File(f.getValue());
				String type = URLConnection.guessContentTypeFromName(file.getName());
				writePart(out, f.getKey(), file.getName(), type != null ? type : "application/octet-stream",
						Files.readAllBytes(file.toPath()));
			}
			out.write(("--" + boundary + "--" + CRLF).getBytes(getProtocolCharset()));
		} catch (IOException e) {
			throw new RuntimeException("Cannot build the multipart body: " + e, e);
		}
		return out.toByteArray();
	}

	private void writePart(ByteArrayOutputStream out, String name, String fileName, String type, byte[] content)
			throws IOException {
		StringBuilder head = new StringBuilder("--").append(boundary).append(CRLF)
				.append("Content-Disposition: form-data; name=\"").append(name).append('"');
		if (fileName != null)
			head.append("; filename=\"").append(fileName).append('"');
		head.append(CRLF);
		if (type != null)
			head.append("Content-Type: ").append(type).append(CRLF);
		head.append(CRLF);
		out.write(head.toString().getBytes(getProtocolCharset()));
		out.write(content);
		out.write(CRLF.getBytes(getProtocolCharset()));
	}
}
