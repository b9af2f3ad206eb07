package com.belvilia;

/**
 * The module actabout of the app. Every module declares a field of it (public com.belvilia.actabout _actabout),
 * but nothing uses it or starts it, so it holds nothing.
 */
public class actabout {
}
