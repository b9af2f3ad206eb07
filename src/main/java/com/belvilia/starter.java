package com.belvilia;

/**
 * The module starter of the app. Every module declares a field of it (public com.belvilia.starter _starter),
 * but nothing uses it or starts it, so it holds nothing.
 */
public class starter {
}
