// Stand-in for the VolleyPlus library (com.android.volley), written from the app's calls: runs requests on worker threads.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;
import com.android.volley.request.MultiPartRequest;
import com.android.volley.toolbox.HurlStack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requests added before start() wait until it is called. Each request is sent over the stack's
 * connection on one of a few worker threads, retried on timeouts as its DefaultRetryPolicy says,
 * and its reply or error is delivered on the main looper. An HTTP status outside 200-299 is an
 * error that carries the reply; no reply at all is an error without one.
 */
public class RequestQueue {
	private static final int THREADS = 4;
	/** Request.Method codes → HTTP method names. */
	private static final String[] METHODS = { "GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH" };
	private static final Pattern MAX_AGE = Pattern.compile("max-age=(\\d+)");

	private final HurlStack stack;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final AtomicInteger sequenceGenerator = new AtomicInteger();
	private final Set<Request<?>> current = new HashSet<Request<?>>();
	private final List<Request<?>> waiting = new ArrayList<Request<?>>();
	/**
	 * Replies are kept only in memory, with an expiry taken from Cache-Control max-age alone;
	 * Volley's own cache is on disk and also reads the Expires and ETag headers.
	 */
	private final Cache cache = new Cache();
	private ExecutorService executor;

	public RequestQueue(HurlStack stack) {
		this.stack = stack != null ? stack : new HurlStack();
	}

	/** The replies kept for requests that allow caching, by cache key. */
	public static class Cache {
		private final Map<String, NetworkResponse> responses = new HashMap<String, NetworkResponse>();
		private final Map<String, Long> expiries = new HashMap<String, Long>();

		public synchronized void clear() {
			responses.clear();
			expiries.clear();
		}

		public synchronized void remove(String key) {
			responses.remove(key);
			expiries.remove(key);
		}

		synchronized NetworkResponse get(String key) {
			Long expiry = expiries.get(key);
			if (expiry == null || expiry < System.currentTimeMillis()) {
				remove(key);
				return null;
			}
			return responses.get(key);
		}

		synchronized void put(String key, NetworkResponse response, long expiry) {
			responses.put(key, response);
			expiries.put(key, expiry);
		}
	}

	public Cache getCache() {
		return cache;
	}

	public int getSequenceNumber() {
		return sequenceGenerator.incrementAndGet();
	}

	public synchronized void start() {
		// A second start() is ignored here, whereas Volley's start() first stops the running
		// dispatchers and then starts new ones.
		if (executor != null)
			return;
		executor = Executors.newFixedThreadPool(THREADS, new ThreadFactory() {
			private final AtomicInteger n = new AtomicInteger();

			@Override
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r, "Volley-" + n.incrementAndGet());
				t.setDaemon(true);
				return t;
			}
		});
		for (Request<?> r : waiting)
			submit(r);
		waiting.clear();
	}

	/** Requests not yet started are kept and run after the next start(). */
	public synchronized void stop() {
		if (executor == null)
			return;
		for (Runnable r : executor.shutdownNow())
			waiting.add(((Job) r).request);
		executor = null;
	}

	public synchronized <T> Request<T> add(Request<T> request) {
		request.setRequestQueue(this);
		request.setSequence(getSequenceNumber());
		request.addMarker("add-to-queue");
		current.add(request);
		if (executor == null)
			waiting.add(request);
		else
			submit(request);
		return request;
	}

	/** Cancels every request of this queue, queued or running, whose tag equals tag. */
	public synchronized void cancelAll(Object tag) {
		// A null tag cancels the requests whose tag is null here; Volley throws
		// IllegalArgumentException for a null tag instead.
		for (Request<?> r : current)
			if (r.getTag() == tag || (tag != null && tag.equals(r.getTag())))
				r.cancel();
	}

	private class Job implements Runnable {
		final Request<?> request;

		Job(Request<?> request) {
			this.request = request;
		}

		@Override
		public void run() {
			execute(request);
		}
	}

	private void submit(Request<?> request) {
		executor.execute(new Job(request));
	}

	/**
	 * Sends the request on the calling thread (with its retries), posts its delivery to the main
	 * looper and returns the reply: also the one of an HTTP error, null when no reply came.
	 */
	public NetworkResponse execute(Request<?> request) {
		NetworkResponse response = null;
		try {
			if (request.isCanceled()) {
				synchronized (this) {
					current.remove(request);
				}
				return null;
			}
			request.addMarker("network-queue-take");
			response = fetch(request);
			// A 304 ends here as an error like any status outside 200-299, whereas Volley answers
			// a 304 from its cache entry; other error statuses become a plain VolleyError, where
			// Volley uses AuthFailureError for 401 and 403 and other subclasses for the rest.
			if (response.statusCode < 200 || response.statusCode > 299) {
				post(request, null, new VolleyError(response));
			} else {
				Object parsed;
				try {
					parsed = request.parseNetworkResponse(response);
				} catch (Exception e) {
					throw new VolleyError(response, e);
				}
				post(request, parsed, null);
			}
		} catch (VolleyError e) {
			post(request, null, e);
		} catch (IOException | RuntimeException e) {
			// A timeout or a failed connection ends as a plain VolleyError carrying the cause, not
			// as Volley's TimeoutError or NoConnectionError.
			post(request, null, new VolleyError(e));
		}
		return response;
	}

	private NetworkResponse fetch(Request<?> request) throws IOException, VolleyError {
		boolean cacheable = request.shouldCache() && request.getMethod() == Request.Method.GET;
		if (cacheable) {
			NetworkResponse cached = cache.get(request.getCacheKey());
			if (cached != null) {
				request.addMarker("cache-hit");
				return cached;
			}
		}
		while (true) {
			try {
				NetworkResponse response = perform(request);
				if (cacheable && response.statusCode == 200) {
					long maxAge = maxAgeSeconds(response.headers);
					if (maxAge > 0)
						cache.put(request.getCacheKey(), response, System.currentTimeMillis() + maxAge * 1000);
				}
				return response;
			} catch (SocketTimeoutException e) {
				if (request.isCanceled() || !request.retryPolicy.retry())
					throw e;
				request.addMarker("retry [timeout=" + request.getTimeoutMs() + "]");
			}
		}
	}

	private static long maxAgeSeconds(Map<String, String> headers) {
		for (Map.Entry<String, String> h : headers.entrySet()) {
			if (!"Cache-Control".equalsIgnoreCase(h.getKey()))
				continue;
			String v = h.getValue().toLowerCase();
			if (v.contains("no-cache") || v.contains("no-store"))
				return 0;
			Matcher m = MAX_AGE.matcher(v);
			return m.find() ? Long.parseLong(m.group(1)) : 0;
		}
		return 0;
	}

	/** One attempt: the request's headers, then its body for POST, PUT and PATCH. */
	private NetworkResponse perform(Request<?> request) throws IOException, VolleyError {
		long started = System.nanoTime();
		HttpURLConnection c = stack.openConnection(new URL(request.getUrl()));
		try {
			c.setConnectTimeout(request.getTimeoutMs());
			c.setReadTimeout(request.getTimeoutMs());
			c.setUseCaches(false);
			c.setDoInput(true);
			Map<String, String> headers = request.getHeaders();
			if (headers != null)
				for (Map.Entry<String, String> h : headers.entrySet())
					// the connection computes the length of what it sends itself
					if (h.getKey() != null && !"Content-Length".equalsIgnoreCase(h.getKey()))
						c.setRequestProperty(h.getKey(), String.valueOf(h.getValue()));
			int method = request.getMethod();
			String name = method >= 0 && method < METHODS.length ? METHODS[method] : "POST";
			boolean hasBody = name.equals("POST") || name.equals("PUT") || name.equals("PATCH");
			if (method == Request.Method.PATCH && request.shouldOverridePatch()) {
				name = "POST";
				c.setRequestProperty("X-HTTP-Method-Override", "PATCH");
			}
			c.setRequestMethod(name);
			byte[] body = hasBody ? request.getBody() : null;
			if (body != null)
				writeBody(request, c, body);
			int status = c.getResponseCode();
			if (status == -1)
				throw new IOException("No valid HTTP reply from " + request.getUrl());
			Map<String, String> replyHeaders = new HashMap<String, String>();
			for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet())
				if (h.getKey() != null)
					replyHeaders.put(h.getKey(), join(h.getValue()));
			InputStream in;
			try {
				in = c.getInputStream();
			} catch (IOException e) {
				in = c.getErrorStream();
			}
			byte[] data = readBody(request, in, c.getContentLength());
			return new NetworkResponse(status, data, replyHeaders, status == HttpURLConnection.HTTP_NOT_MODIFIED,
					(System.nanoTime() - started) / 1000000);
		} finally {
			c.disconnect();
		}
	}

	private void writeBody(Request<?> request, HttpURLConnection c, byte[] body) throws IOException {
		boolean upload = request instanceof MultiPartRequest;
		c.setDoOutput(true);
		if (request instanceof MultiPartRequest && ((MultiPartRequest<?>) request).isFixedStreamingMode())
			c.setFixedLengthStreamingMode(body.length);
		c.setRequestProperty("Content-Type", request.getBodyContentType());
		OutputStream out = c.getOutputStream();
		try {
			int chunk = 8192;
			for (int off = 0; off < body.length; off += chunk) {
				int n = Math.min(chunk, body.length - off);
				out.write(body, off, n);
				if (upload)
					progress(request, off + n, body.length);
			}
		} finally {
			out.close();
		}
	}

	private byte[] readBody(Request<?> request, InputStream in, long total) throws IOException {
		if (in == null)
			return new byte[0];
		boolean download = !(request instanceof MultiPartRequest);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
				if (download)
					progress(request, bytes.size(), total);
			}
		} finally {
			in.close();
		}
		return bytes.toByteArray();
	}

	private void progress(final Request<?> request, final long done, final long total) {
		final Response.ProgressListener listener = request.progressListener;
		if (listener == null)
			return;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (!request.isCanceled())
					listener.onProgress(done, total);
			}
		});
	}

	private static String join(List<String> values) {
		StringBuilder sb = new StringBuilder();
		for (String v : values) {
			if (sb.length() > 0)
				sb.append(", ");
			sb.append(v);
		}
		return sb.toString();
	}

	private void post(final Request<?> request, final Object parsed, final VolleyError error) {
		mainHandler.post(new Runnable() {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			@Override
			public void run() {
				synchronized (RequestQueue.this) {
					current.remove(request);
				}
				if (request.isCanceled()) {
					request.addMarker("canceled-at-delivery");
					return;
				}
				request.markDelivered();
				if (error != null)
					request.deliverError(error);
				else
					((Request) request).deliverResponse(parsed);
			}
		});
	}
}
