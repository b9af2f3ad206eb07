/*
 * Wraps a VolleyTickle for B4A code: AddToRequestQueue hands requests to the shared MySingleton
 * instance, getStart returns what that instance's start gives as a network response wrapper, and
 * ParseResponse turns such a response into a string through VolleyTickle.parseResponse.
 */
package com.mellalix.volley;

import android.os.StrictMode;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import helper.MySingleton;

import objects.Mellalix_NetworkResponse;

import requests.Mellalix_Request;

@BA.ShortName("Mellalix_VolleyTickle")
public class Mellalix_VolleyTickle extends
		AbsObjectWrapper<com.android.volley.toolbox.VolleyTickle> {
	private String EventName;
	public BA ba;
	private static boolean isPolicy = false;

	/**
	 * The thread policy is relaxed to permit all operations once per process through the static
	 * flag, and the lowercased eventName is kept with ba.
	 */
	public void Initialize(BA ba1, String eventName) {
		if (isPolicy == false) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
			isPolicy = true;
		}
		EventName = eventName.toLowerCase(BA.cul);
		ba = ba1;
	}

	public void AddToRequestQueue(Mellalix_Request request) {
		MySingleton.getmInstance().add(request.getObject());
	}

	public Mellalix_NetworkResponse getStart() {
		return MySingleton.getmInstance().start();

	}

	public String ParseResponse(Mellalix_NetworkResponse response) {
		return com.android.volley.toolbox.VolleyTickle.parseResponse(response
				.getObject());
	}

}
