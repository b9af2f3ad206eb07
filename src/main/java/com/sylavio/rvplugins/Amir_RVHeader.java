/*
 * Wraps a caller's RecyclerView adapter in a HeaderAndFooterRecyclerViewAdapter and forwards each
 * header and footer call to that wrapper. Initialize or setObject must run first, since every
 * other method uses the adapter field that they fill. IntoRecyclerView installs the wrapper on a
 * list. SetStaggeredGridLayout starts a chained builder whose Build attaches an
 * ExStaggeredGridLayoutManager; at each measure, that manager gives full span to positions whose
 * span lookup reports more than one span.
 */
package com.sylavio.rvplugins;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

@BA.Author("ExampleAuthor")
@BA.ShortName("Amir_RVHeader")
@BA.Version(1.0f)
public class Amir_RVHeader extends AbsObjectWrapper<HeaderAndFooterRecyclerViewAdapter> {

    /**
     * Same object as the one held by the base wrapper; the setObject override keeps the two in
     * step.
     */
    HeaderAndFooterRecyclerViewAdapter adapter;

    /**
     * Each call builds a fresh wrapper, so headers and footers added before a repeat call stay on
     * the old one.
     */
    public void Initialize(RecyclerView.Adapter adapter) {
        this.adapter = new HeaderAndFooterRecyclerViewAdapter();
        this.adapter.setAdapter(adapter);
        setObject(this.adapter);
    }

    /**
     * Overridden so that code setting the wrapped object directly also updates the adapter field
     * the other methods use.
     */
    @Override
    public void setObject(HeaderAndFooterRecyclerViewAdapter object) {
        super.setObject(object);
        adapter = object;
    }
    public void AddHeader(View v) {
        adapter.addHeaderView(v);
    }

    public void NotifiAuto(boolean enable) {
        adapter.notifiauto = enable;
    }
    public void AddFooter(View v) {
        adapter.addFooterView(v);
    }

    /**
     * The index comes first here but second in the adapter call, as in AddFooterAt.
     */
    public void AddHeaderAt(int i, View v) {
        adapter.addHeaderView(v,i);
    }

    public void AddFooterAt(int i, View v) {
        adapter.addFooterView(v,i);
    }

    public boolean getIsFooter(int i) {
        return adapter.isFooter(i);
    }

    public boolean getIsHeader(int i) {
        return adapter.isHeader(i);
    }
    public int getFooterViewsCount() {
        return adapter.getFooterViewsCount();
    }

    public int getHeaderViewsCount() {
        return adapter.getHeaderViewsCount();
    }
    public View GetHeader(int position) {
        return adapter.getHeaderView(position);
    }

    public View GetFooter(int position) {
        return adapter.getFooterView(position);
    }

    public void RemoveFooter(View v) {
        adapter.removeFooterView(v);
    }
    public void RemoveHeader(View v) {
        adapter.removeHeaderView(v);
    }
    public void RemoveFooterAt(int i) {
        adapter.removeFooterView(i);
    }

    public void RemoveHeaderAt(int i) {
        adapter.removeHeaderView(i);
    }
    /**
     * The wrapper, not the inner adapter passed to Initialize, becomes the list's adapter.
     */
    public void IntoRecyclerView(RecyclerView rv) {
        rv.setAdapter(adapter);
    }

    /**
     * The (width, height) overload backs this method, the (View, width, height) overload backs
     * SetFooterSize, and the (int, width, height) overload backs SetFooterSizeAt; the header
     * setters below follow the same pattern.
     */
    public void SetAllFootersSize(int width, int height) {
        adapter.SetFooterSize(width,height);
    }

    public void SetFooterSize(View v, int width, int height) {
        adapter.SetFooterSize(v,width,height);
    }

    public void SetHeaderSize(View v, int width, int height) {
        adapter.SetHeaderSize(v,width,height);
    }

    public void SetFooterSizeAt(int i, int width, int height) {
        adapter.SetFooterSize(i,width,height);
    }
    public void SetHeaderSizeAt(int i, int width, int height) {
        adapter.SetHeaderSize(i,width,height);
    }
    public void SetAllHeadersSize(int width, int height) {
        adapter.SetHeaderSize(width,height);
    }

    /**
     * The manager starts vertical with spanCount spans. The wrapper and headerspan go to the span
     * lookup that ExStaggeredGridLayoutManager consults on each measure, where any span above one
     * makes that item full span. Nothing is attached to rv until the builder's Build runs.
     */
    public StaggeredGridLayoutBuilder SetStaggeredGridLayout(RecyclerView rv,int spanCount, int headerspan) {
        ExStaggeredGridLayoutManager l = new ExStaggeredGridLayoutManager(spanCount,StaggeredGridLayoutManager.VERTICAL);
        l.setSpanSizeLookup(new HeaderSpanSizeLookup(adapter,headerspan));
        return new StaggeredGridLayoutBuilder(rv,l);
    }

    /**
     * Holds the manager and the list between chained calls; every setter returns this builder.
     */
    public class StaggeredGridLayoutBuilder {

        ExStaggeredGridLayoutManager l;
        RecyclerView rv;

        public StaggeredGridLayoutBuilder(RecyclerView rv, ExStaggeredGridLayoutManager l) {
            this.l = l;
            this.rv = rv;
        }
        // "GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS"
        // "GAP_HANDLING_LAZY"
        // "GAP_HANDLING_NONE"
        public StaggeredGridLayoutBuilder GapStrategy(String value) {
            // Matching is exact and case-sensitive; an unknown or null name leaves the manager's
            // gap strategy unchanged.
            if ("GAP_HANDLING_LAZY".equals(value))
                l.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_LAZY);
            else if ("GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS".equals(value))
                l.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            else if ("GAP_HANDLING_NONE".equals(value))
                l.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

            return this;
        }

        public StaggeredGridLayoutBuilder ReverseLayout(boolean value) {
            l.setReverseLayout(value);
            return this;
        }

        /**
         * Overrides the vertical orientation set when the manager was created; whichever of
         * Horizontal and Vertical is called last wins.
         */
        public StaggeredGridLayoutBuilder Horizontal () {
            l.setOrientation(StaggeredGridLayoutManager.HORIZONTAL);
            return this;
        }

        public StaggeredGridLayoutBuilder Vertical () {
            l.setOrientation(StaggeredGridLayoutManager.VERTICAL);
            return this;
        }

        /**
         * Call this last in the chain. The notify is posted rather than run at once, so it happens
         * after the current UI message, once the manager is set. If the list has no adapter, the
         * notify is skipped.
         */
        public void Build() {
            rv.setLayoutManager(l);

            rv.post(new Runnable() {
                @Override
                public void run() {
                    if (rv.getAdapter() != null)
                        rv.getAdapter().notifyDataSetChanged();
                }
            });
        }

    }
}
