package com.sylavio.rvplugins;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager with a GridLayoutManager-style span lookup, used to make headers full
 * span.
 */
public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

    public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    /**
     * A span lookup must be set before the first measure, because a null lookup throws here. Every
     * position is checked on every measure, so the cost grows with the item count. A view already
     * shown is marked in place; any other is fetched and handed back to the recycler, for the
     * layout to reuse.
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        //Make Header View To Full Span
        for (int pos = 0; pos < getItemCount();pos++) {

            int span = mSpanSizeLookup.getSpanSize(pos);
            // A staggered grid has no partial spans, so any span above 1 is turned into full span.
            if (span > 1) {
                try {
                    View view = findViewByPosition(pos);
                    if (view == null) {
                        view = recycler.getViewForPosition(pos);
                        recycler.recycleView(view);
                    }
                    if (view != null) {
                        StaggeredGridLayoutManager.LayoutParams lp
                                = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        lp.setFullSpan(true);
                    }

                } catch (Exception e) {
                  e.printStackTrace();
                }
            }
        }

        super.onMeasure(recycler, state, widthSpec, heightSpec);
    }

}
