// Stand-in for the VolleyPlus library (com.android.volley), written from the app's calls: timeout and retries of a request.
package com.android.volley;

/**
 * The first attempt waits initialTimeoutMs; a timed-out attempt is tried again up to maxNumRetries
 * times, each time with the previous timeout multiplied by backoffMultiplier (1000 ms and 2 give
 * 1000, 2000, 4000 ...).
 */
public class DefaultRetryPolicy {
	private int currentTimeoutMs;
	private int retriesLeft;
	private final float backoffMultiplier;

	public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
		this.currentTimeoutMs = initialTimeoutMs;
		this.retriesLeft = maxNumRetries;
		this.backoffMultiplier = backoffMultiplier;
	}

	int getCurrentTimeout() {
		return currentTimeoutMs;
	}

	/** Uses up one retry; false when none is left. */
	boolean retry() {
		if (retriesLeft <= 0)
			return false;
		retriesLeft--;
		// The timeout is multiplied here; Volley adds timeout times multiplier instead, so 1000
		// and 2 give 1000, 3000, 9000.
		int next = (int) (currentTimeoutMs * backoffMultiplier);
		if (next > 0)
			currentTimeoutMs = next;
		return true;
	}
}
