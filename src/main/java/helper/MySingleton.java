package helper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import objects.Mellalix_NetworkResponse;

/**
 * The app's one request queue, made with the application context on first use. A request given
 * to add() is kept until start() sends it on the calling thread.
 */
public class MySingleton {
	private static MySingleton mInstance;
	private final RequestQueue mRequestQueue;
	private Request<?> mTickleRequest;

	private MySingleton() {
		mRequestQueue = Volley.newRequestQueue(BA.applicationContext, null);
	}

	/**
	 * Synchronized so that two threads calling this first still make only one queue.
	 */
	public static synchronized MySingleton getmInstance() {
		if (mInstance == null)
			mInstance = new MySingleton();
		return mInstance;
	}

	public RequestQueue getGetRequestQueue() {
		return mRequestQueue;
	}

	/** Queues the request; its reply or error arrives later on the main thread. */
	public void AddToRequestQueue(Request<?> request) {
		mRequestQueue.add(request);
	}

	/** Keeps the request for the next start(); a later add() replaces it. */
	public synchronized void add(Request<?> request) {
		mTickleRequest = request;
	}

	/**
	 * Sends the request given to add() on the calling thread and returns its reply (also that of
	 * an HTTP error); the result is uninitialized when there was no request or no reply. The
	 * request's listeners are called as for a queued request.
	 */
	public Mellalix_NetworkResponse start() {
		Request<?> request;
		// The request is taken and cleared under the lock, so a kept request is sent at most once
		// even when start() runs on two threads at once.
		synchronized (this) {
			request = mTickleRequest;
			mTickleRequest = null;
		}
		NetworkResponse response = null;
		if (request != null) {
			request.setRequestQueue(mRequestQueue);
			// Blocks the calling thread until the reply or the failure comes.
			response = mRequestQueue.execute(request);
		}
		return new Mellalix_NetworkResponse(response);
	}

	/** Copies a Java map into a new B4A Map. */
	public static Map getBasicMap(java.util.Map<?, ?> in) {
		Map out = new Map();
		out.Initialize();
		// A null map gives an empty, initialized map.
		if (in != null)
			for (java.util.Map.Entry<?, ?> e : in.entrySet())
				out.Put(e.getKey(), e.getValue());
		return out;
	}
}
