package com.belvilia;

/**
 * The module actuserprofile of the app. Every module declares a field of it (public com.belvilia.actuserprofile _actuserprofile),
 * but nothing uses it or starts it, so it holds nothing.
 */
public class actuserprofile {
}
