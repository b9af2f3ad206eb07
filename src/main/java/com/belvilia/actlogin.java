package com.belvilia;

/**
 * The module actlogin of the app. Every module declares a field of it (public com.belvilia.actlogin _actlogin),
 * but nothing uses it or starts it, so it holds nothing.
 */
public class actlogin {
}
