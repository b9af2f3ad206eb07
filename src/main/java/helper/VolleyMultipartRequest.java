/*
 * Builds a multipart/form-data body in memory for subclasses that override getParams and
 * getByteData. Text fields come first, then file parts, each opened by the one boundary that
 * getBodyContentType also names, and the body ends with the closing boundary line. The reply
 * reaches the listener unparsed.
 */
package helper;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A multipart/form-data request: the form fields of getParams() as text parts, then the byte parts
 * of getByteData(). The listener gets the whole reply.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
	private static final String CRLF = "\r\n";
	/**
	 * Made once per request from the clock, so every part and the closing line of one body share
	 * it. It must not occur inside any part's bytes, or a multipart reader would split the body
	 * there.
	 */
	private final String boundary = "apiclient-" + System.currentTimeMillis();
	private final Response.Listener<NetworkResponse> mListener;

	public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
	}

	/** Part name → file content; none by default. */
	protected Map<String, DataPart> getByteData() throws AuthFailureError {
		return null;
	}

	@Override
	public String getBodyContentType() {
		return "multipart/form-data;boundary=" + boundary;
	}

	@Override
	public byte[] getBody() throws AuthFailureError {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			Map<String, String> params = getParams();
			if (params != null)
				for (Map.Entry<String, String> e : params.entrySet()) {
					writeHead(out, "Content-Disposition: form-data; name=\"" + e.getKey() + "\"" + CRLF);
					// String.valueOf writes a null value as the text null instead of failing.
					out.write(String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8));
					out.write(CRLF.getBytes(StandardCharsets.UTF_8));
				}
			Map<String, DataPart> data = getByteData();
			if (data != null)
				for (Map.Entry<String, DataPart> e : data.entrySet()) {
					DataPart part = e.getValue();
					writeHead(out, "Content-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
							+ part.fileName + "\"" + CRLF + "Content-Type: application/octet-stream" + CRLF);
					out.write(part.content);
					out.write(CRLF.getBytes(StandardCharsets.UTF_8));
				}
			out.write(("--" + boundary + "--" + CRLF).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			// ByteArrayOutputStream writes are declared to throw IOException, so it is rethrown
			// unchecked to fit getBody's signature.
			throw new RuntimeException(e);
		}
		return out.toByteArray();
	}

	private void writeHead(ByteArrayOutputStream out, String headers) throws IOException {
		// For a field a = 1 and boundary B this writes --B, CRLF, the Content-Disposition line
		// with its CRLF, then an empty CRLF line; getBody then appends the value 1 and one more
		// CRLF.
		out.write(("--" + boundary + CRLF + headers + CRLF).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	protected NetworkResponse parseNetworkResponse(NetworkResponse response) {
		return response;
	}

	@Override
	protected void deliverResponse(NetworkResponse response) {
		if (mListener != null)
			mListener.onResponse(response);
	}

	/** One uploaded file: its name in the request and its bytes. */
	public static class DataPart {
		private final String fileName;
		private final byte[] content;

		public DataPart(String name, byte[] data) {
			fileName = name;
			// A null array becomes an empty part, so getBody can write it without failing.
			content = data == null ? new byte[0] : data;
		}
	}
}
