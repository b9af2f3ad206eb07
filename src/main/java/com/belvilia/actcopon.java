package com.belvilia;

/**
 * The module actcopon of the app. Every module declares a field of it (public com.belvilia.actcopon _actcopon),
 * but nothing uses it or starts it, so it holds nothing.
 */
public class actcopon {
}
