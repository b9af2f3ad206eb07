/*
 * A GridLayoutManager span lookup that asks the adapter, position by position, whether it holds a
 * header or footer. When headerSpan equals the grid's span count, those positions each fill a
 * whole row.
 */
package com.sylavio.rvplugins;

import androidx.recyclerview.widget.GridLayoutManager;

/** Gives headers and footers headerSpan columns and every row one. */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HeaderAndFooterRecyclerViewAdapter adapter;
    final int headerSpan;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int headerSpan) {
        this.adapter = adapter;
        this.headerSpan = headerSpan;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isHeader(position) || adapter.isFooter(position) ? headerSpan : 1;
    }
}
