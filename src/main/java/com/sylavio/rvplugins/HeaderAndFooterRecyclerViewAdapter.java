/*
 * Lays rows out as headers, then the inner adapter's rows, then footers, and gives the list the
 * total count. Position checks route each call: header and footer rows get a frame holder, and the
 * bound view is moved into it, while other positions go to the inner adapter minus the header
 * count. The inner adapter's change notices come back through an observer that shifts them the
 * same way. Header and footer sizes are applied as layout params when a view is added or resized.
 */
package com.sylavio.rvplugins;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows header views before and footer views after the rows of an inner adapter. Each header or
 * footer sits in a frame of its own row; the inner adapter's positions and change notices are
 * shifted by the number of headers.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These types sit at the bottom of the int range, so the inner adapter's view types must avoid
     * them; UNSET shares TYPE_HEADER's value but only marks sizes.
     */
    static final int TYPE_HEADER = Integer.MIN_VALUE;
    static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    static final int UNSET = Integer.MIN_VALUE;

    /** When true, adding or removing a header or footer tells the list at once. */
    public boolean notifiauto = true;
    RecyclerView.Adapter inner;
    final ArrayList<View> headers = new ArrayList<View>();
    final ArrayList<View> footers = new ArrayList<View>();
    /**
     * UNSET keeps the view's own width or height when it is added.
     */
    int headerWidth = UNSET, headerHeight = UNSET, footerWidth = UNSET, footerHeight = UNSET;

    /**
     * Registered on the inner adapter by setAdapter; with 2 headers, an insert of 3 rows at inner
     * position 0 becomes an insert at positions 2 to 4 here.
     */
    final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
        }
    };

    /**
     * Unregistering first stops a replaced adapter's notices from still reaching this list.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (inner != null)
            inner.unregisterAdapterDataObserver(observer);
        inner = adapter;
        if (inner != null)
            inner.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    int innerCount() {
        return inner == null ? 0 : inner.getItemCount();
    }

    public boolean isHeader(int position) {
        return position >= 0 && position < headers.size();
    }

    public boolean isFooter(int position) {
        // With 2 headers, 5 inner rows and 1 footer the count is 8, so only position 7 is a
        // footer.
        return position >= headers.size() + innerCount() && position < getItemCount();
    }

    public int getHeaderViewsCount() {
        return headers.size();
    }

    public int getFooterViewsCount() {
        return footers.size();
    }

    public View getHeaderView(int i) {
        return headers.get(i);
    }

    public View getFooterView(int i) {
        return footers.get(i);
    }

    public void addHeaderView(View v) {
        addHeaderView(v, headers.size());
    }

    /**
     * A header's index is also its adapter position, since headers come first.
     */
    public void addHeaderView(View v, int i) {
        size(v, headerWidth, headerHeight);
        headers.add(i, v);
        if (notifiauto)
            notifyItemInserted(i);
    }

    public void addFooterView(View v) {
        addFooterView(v, footers.size());
    }

    public void addFooterView(View v, int i) {
        size(v, footerWidth, footerHeight);
        footers.add(i, v);
        // A footer at index i sits after every header and inner row.
        if (notifiauto)
            notifyItemInserted(headers.size() + innerCount() + i);
    }

    public void removeHeaderView(View v) {
        int i = headers.indexOf(v);
        if (i >= 0)
            removeHeaderView(i);
    }

    public void removeHeaderView(int i) {
        // Taking the view out of its frame lets it be added to another frame later.
        detach(headers.remove(i));
        if (notifiauto)
            notifyItemRemoved(i);
    }

    public void removeFooterView(View v) {
        int i = footers.indexOf(v);
        if (i >= 0)
            removeFooterView(i);
    }

    public void removeFooterView(int i) {
        detach(footers.remove(i));
        if (notifiauto)
            notifyItemRemoved(headers.size() + innerCount() + i);
    }

    /** The size of every header, those added later too. */
    public void SetHeaderSize(int width, int height) {
        headerWidth = width;
        headerHeight = height;
        for (View v : headers)
            size(v, width, height);
    }

    public void SetHeaderSize(View v, int width, int height) {
        size(v, width, height);
    }

    public void SetHeaderSize(int i, int width, int height) {
        size(headers.get(i), width, height);
    }

    /** The size of every footer, those added later too. */
    public void SetFooterSize(int width, int height) {
        footerWidth = width;
        footerHeight = height;
        for (View v : footers)
            size(v, width, height);
    }

    public void SetFooterSize(View v, int width, int height) {
        size(v, width, height);
    }

    public void SetFooterSize(int i, int width, int height) {
        size(footers.get(i), width, height);
    }

    /** A header keeps its own size where none is given; its frame wraps it. */
    static void size(View v, int width, int height) {
        // With no size given and no params, a view matches the frame's width and wraps its height;
        // the new params are FrameLayout ones because the view lives in a frame.
        ViewGroup.LayoutParams old = v.getLayoutParams();
        if (width == UNSET)
            width = old != null ? old.width : ViewGroup.LayoutParams.MATCH_PARENT;
        if (height == UNSET)
            height = old != null ? old.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        v.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }

    static void detach(View v) {
        if (v.getParent() instanceof ViewGroup)
            ((ViewGroup) v.getParent()).removeView(v);
    }

    @Override
    public int getItemCount() {
        return headers.size() + innerCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position))
            return TYPE_HEADER;
        if (isFooter(position))
            return TYPE_FOOTER;
        // Reached only for inner rows, so the position is shifted back to the inner adapter's own
        // numbering.
        return inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            // The frame wraps its header, whose own params carry the size.
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(frame) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isHeader(position) || isFooter(position)) {
            View v = isHeader(position) ? headers.get(position) : footers.get(position - headers.size() - innerCount());
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A recycled frame may hold another header, and a view can have only one parent, so it
            // is removed from its old frame before being added; a view already in this frame is
            // left as it is.
            if (v.getParent() != frame) {
                detach(v);
                frame.removeAllViews();
                frame.addView(v);
            }
            return;
        }
        // The holder came from the inner adapter's onCreateViewHolder, so it is bound there at the
        // inner position.
        inner.onBindViewHolder(holder, position - headers.size());
    }
}
