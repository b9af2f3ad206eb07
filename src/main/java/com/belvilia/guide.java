package com.belvilia;

/**
 * The module guide of the app. Every module declares a field of it (public com.belvilia.guide _guide),
 * but nothing uses it or starts it, so it holds nothing.
 */
public class guide {
}
