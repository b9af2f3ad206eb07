package com.belvilia;

import android.app.Activity;

/**
 * The screen for a new shop comment. Only code._startactaddcomment starts it, and nothing calls
 * that sub: the comments are written in actcomments. It holds no more than its class.
 */
public class actaddshopcomment extends Activity {
	/**
	 * Returns the class that code's start subs take for this screen.
	 */
	public static Class<?> getObject() {
		return actaddshopcomment.class;
	}
}
