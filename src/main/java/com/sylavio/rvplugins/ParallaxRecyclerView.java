package com.sylavio.rvplugins;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * A parallax header shared by several lists (one shown at a time, the selected one), with tab
 * views that go up with the scroll until their top reaches their min (pixels from the top of
 * their parent), where they stay.
 */
public class ParallaxRecyclerView extends ParallaxRecyclerAdapter {

    /** The min given to tabs added without one. */
    public int min2;
    /** When true, adjustScroll scrolls the lists smoothly. */
    public boolean refresh;
    /** tab → {min, scroll multiplier} */
    public final Map<View, float[]> parallaxViews = new HashMap<View, float[]>();
    int selected;
    int offset;

    public void addView(View v, int min) {
        addView(v, min, 1f);
    }

    public void addView(View v, int min, float scrollMultiplier) {
        parallaxViews.put(v, new float[] {min, scrollMultiplier});
    }

    public void selectPosition(int position) {
        selected = position;
        adjustScroll();
    }

    @Override
    void onRecyclerScrolled(RecyclerView rv) {
        // Scrolls of any list other than the selected one leave the header and tabs alone.
        if (recyclers.indexOf(rv) != selected)
            return;
        offset = rv.computeVerticalScrollOffset();
        translateHeader(offset);
        for (Map.Entry<View, float[]> e : parallaxViews.entrySet()) {
            View v = e.getKey();
            float[] m = e.getValue();
            // Example: multiplier 1, min 0, top 200. A scroll of 150 lifts the tab 150. From a
            // scroll of 200 on, it stays lifted 200, pinned at the top. A tab whose top is already
            // above its min never moves, because of the outer min(0, ...).
            v.setTranslationY(Math.min(0, Math.max(-offset * m[1], m[0] - v.getTop())));
        }
    }

    /**
     * The other lists are scrolled at least as far as the header has gone, so their items are not
     * hidden under it; then the header and tabs follow the selected list.
     */
    public void adjustScroll() {
        for (int i = 0; i < recyclers.size(); i++) {
            RecyclerView rv = recyclers.get(i);
            // offset still holds the scroll of the list that was selected before, since
            // selectPosition changes selected before calling this.
            int behind = offset - rv.computeVerticalScrollOffset();
            if (i == selected || behind <= 0)
                continue;
            if (refresh)
                rv.smoothScrollBy(0, behind);
            else
                rv.scrollBy(0, behind);
        }
        // When selected is out of range, nothing is rescrolled and the header and tabs stay where
        // they are.
        if (selected < recyclers.size())
            onRecyclerScrolled(recyclers.get(selected));
    }
}
