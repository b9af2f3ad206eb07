// Stand-in for the VolleyPlus library (com.android.volley.error), written from the app's calls: thrown while a request builds its headers or body.
package com.android.volley.error;

public class AuthFailureError extends VolleyError {
	private static final long serialVersionUID = 1L;

	public AuthFailureError(String message) {
		super(message);
	}
}
