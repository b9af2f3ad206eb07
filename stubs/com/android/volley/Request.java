// Stand-in for the VolleyPlus library (com.android.volley), written from the app's calls: one HTTP request and its callbacks.
package com.android.volley;

import com.android.volley.error.AuthFailureError;
import com.android.volley.error.VolleyError;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request is sent by a RequestQueue; its reply is parsed on the worker thread
 * (parseNetworkResponse) and handed to deliverResponse, or its error to the error listener, on the
 * main thread. The default body is the params form-encoded with getParamsEncoding().
 */
public abstract class Request<T> {
	public interface Method {
		int GET = 0;
		int POST = 1;
		int PUT = 2;
		int DELETE = 3;
		int HEAD = 4;
		int OPTIONS = 5;
		int TRACE = 6;
		int PATCH = 7;
	}

	private final int method;
	private final String url;
	private final Response.ErrorListener errorListener;
	private Map<String, String> headers = new HashMap<String, String>();
	private Map<String, String> params;
	private Object tag;
	private int sequence;
	private boolean shouldCache = true;
	private volatile boolean canceled;
	private volatile boolean delivered;
	private RequestQueue requestQueue;
	private final List<String> markers = new ArrayList<String>();
	DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(10000, 1, 1f);
	/** Told of the bytes sent (multipart) or received (download); called by the queue's worker. */
	protected volatile Response.ProgressListener progressListener;

	public Request(int method, String url, Response.ErrorListener errorListener) {
		this.method = method;
		this.url = url;
		this.errorListener = errorListener;
	}

	/** Turns the reply into the listener's type; runs on a worker thread. A thrown exception becomes a VolleyError. */
	protected abstract T parseNetworkResponse(NetworkResponse response) throws Exception;

	/** Hands the parsed reply to the listener; runs on the main thread. */
	protected abstract void deliverResponse(T response);

	void deliverError(VolleyError error) {
		if (errorListener != null)
			errorListener.onErrorResponse(error);
	}

	public int getMethod() {
		return method;
	}

	public String getUrl() {
		return url;
	}

	public String getCacheKey() {
		return method == Method.GET ? url : method + ":" + url;
	}

	public Map<String, String> getHeaders() throws AuthFailureError {
		return headers;
	}

	/** Replaces the headers sent with the request. */
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers == null ? new HashMap<String, String>() : headers;
	}

	/** Form fields of the default body; null when there are none. */
	protected Map<String, String> getParams() throws AuthFailureError {
		return params;
	}

	/** Replaces the form fields of the default body. */
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	protected String getParamsEncoding() {
		return "UTF-8";
	}

	public String getBodyContentType() {
		return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
	}

	/** The params as "k=v&k2=v2", URL-encoded; "" when there are none. */
	public String getEncodedUrlParams() throws AuthFailureError {
		Map<String, String> p = getParams();
		StringBuilder sb = new StringBuilder();
		if (p == null)
			return "";
		try {
			for (Map.Entry<String, String> e : p.entrySet()) {
				if (sb.length() > 0)
					sb.append('&');
				sb.append(URLEncoder.encode(e.getKey(), getParamsEncoding())).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), getParamsEncoding()));
			}
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
		}
		return sb.toString();
	}

	/** The form-encoded params, or null (no body) when there are none. */
	public byte[] getBody() throws AuthFailureError {
		Map<String, String> p = getParams();
		if (p == null || p.isEmpty())
			return null;
		try {
			return getEncodedUrlParams().getBytes(getParamsEncoding());
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
		}
	}

	/** HttpURLConnection cannot send PATCH, so a PATCH goes out as POST with X-HTTP-Method-Override. */
	public boolean shouldOverridePatch() {
		return method == Method.PATCH;
	}

	public Request<?> setRetryPolicy(DefaultRetryPolicy retryPolicy) {
		this.retryPolicy = retryPolicy;
		return this;
	}

	/** The timeout of the next attempt. */
	public int getTimeoutMs() {
		return retryPolicy.getCurrentTimeout();
	}

	public Request<?> setTag(Object tag) {
		this.tag = tag;
		return this;
	}

	public Object getTag() {
		return tag;
	}

	public Request<?> setSequence(int sequence) {
		this.sequence = sequence;
		return this;
	}

	public int getSequence() {
		return sequence;
	}

	public Request<?> setShouldCache(boolean shouldCache) {
		this.shouldCache = shouldCache;
		return this;
	}

	public boolean shouldCache() {
		return shouldCache;
	}

	public Request<?> setRequestQueue(RequestQueue requestQueue) {
		this.requestQueue = requestQueue;
		return this;
	}

	RequestQueue getRequestQueue() {
		return requestQueue;
	}

	public int getTrafficStatsTag() {
		try {
			String host = new URL(url).getHost();
			return host == null ? 0 : host.hashCode();
		} catch (Exception e) {
			return 0;
		}
	}

	/** Neither the reply nor the error of a canceled request is delivered. */
	public void cancel() {
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void markDelivered() {
		delivered = true;
	}

	public boolean hasHadResponseDelivered() {
		return delivered;
	}

	public void addMarker(String tag) {
		synchronized (markers) {
			markers.add(tag);
		}
	}

	@Override
	public String toString() {
		return (canceled ? "[X] " : "[ ] ") + url + " " + tag + " #" + sequence;
	}
}
