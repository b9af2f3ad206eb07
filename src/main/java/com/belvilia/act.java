package com.belvilia;

/**
 * The module act of the app. Every module declares a field of it (public com.belvilia.act _act),
 * but nothing uses it or starts it, so it holds nothing.
 */
public class act {
}
