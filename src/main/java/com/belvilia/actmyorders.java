package com.belvilia;

/**
 * The module actmyorders of the app. Every module declares a field of it (public com.belvilia.actmyorders _actmyorders),
 * but nothing uses it or starts it, so it holds nothing.
 */
public class actmyorders {
}
