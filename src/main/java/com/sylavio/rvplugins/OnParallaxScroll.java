package com.sylavio.rvplugins;

import android.view.View;

/** Told on each scroll how far the header has gone: percentage from 0 (in place) to 1 (as far as it goes), offset the list's scroll in pixels. */
public interface OnParallaxScroll {
    /**
     * percentage stays 0 whenever min is at least the header's height, since the header then never
     * moves.
     */
    void onParallaxScroll(float percentage, float offset, View parallax);
}
