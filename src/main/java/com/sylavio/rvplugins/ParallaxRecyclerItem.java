package com.sylavio.rvplugins;

/** A parallax header over a single list. */
public class ParallaxRecyclerItem extends ParallaxRecyclerAdapter {
}
