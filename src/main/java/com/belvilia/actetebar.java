package com.belvilia;

/**
 * The module actetebar of the app. Every module declares a field of it (public com.belvilia.actetebar _actetebar),
 * but nothing uses it or starts it, so it holds nothing.
 */
public class actetebar {
}
