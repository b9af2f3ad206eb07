package com.sylavio.rvplugins;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A header that goes up with the scroll of its lists: at scrollMultiplier pixels per pixel
 * scrolled, until only min pixels of it are left (0: until it is gone). The header is put in a
 * CustomRelativeWrapper, which takes the header's place in its parent when it has one.
 */
public abstract class ParallaxRecyclerAdapter {

    public CustomRelativeWrapper mHeader;
    /** The height of the header that stays in sight, in pixels. */
    public int min;
    float mScrollMultiplier = 0.5f;
    boolean mShouldClipView = true;
    OnParallaxScroll mParallaxScroll;
    final ArrayList<RecyclerView> recyclers = new ArrayList<RecyclerView>();

    public void setShouldClipView(boolean value) {
        mShouldClipView = value;
        if (mHeader != null)
            mHeader.setShouldClip(value);
    }

    public boolean isShouldClipView() {
        return mShouldClipView;
    }

    public void setOnParallaxScroll(OnParallaxScroll listener) {
        mParallaxScroll = listener;
    }

    public float getScrollMultiplier() {
        return mScrollMultiplier;
    }

    public void setScrollMultiplier(float value) {
        mScrollMultiplier = value;
    }

    /** rv may be null; lists can be added later. */
    public CustomRelativeWrapper setParallaxHeader(View header, RecyclerView rv) {
        mHeader = new CustomRelativeWrapper(header.getContext(), mShouldClipView);
        ViewGroup parent = header.getParent() instanceof ViewGroup ? (ViewGroup) header.getParent() : null;
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // The index is read before the header is removed so the wrapper can go back into the same
        // slot in the parent.
        int index = parent == null ? -1 : parent.indexOfChild(header);
        if (parent != null)
            parent.removeViewAt(index);
        // A header with an exact height fills the wrapper, which gets that height through lp
        // below; a header with match_parent or wrap_content keeps its own height.
        int innerHeight = lp != null && lp.height >= 0 ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;
        mHeader.addView(header, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, innerHeight));
        // The wrapper takes the header's old layout params; a header with none gets full width and
        // wraps its content.
        if (lp == null)
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (parent != null)
            parent.addView(mHeader, index, lp);
        else
            mHeader.setLayoutParams(lp);
        if (rv != null)
            addRecycler(rv);
        return mHeader;
    }

    public void addRecycler(RecyclerView rv) {
        recyclers.add(rv);
        // Each call adds one more listener, so adding the same list twice moves the header twice
        // per scroll.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                onRecyclerScrolled(recyclerView);
            }
        });
    }

    void onRecyclerScrolled(RecyclerView rv) {
        translateHeader(rv.computeVerticalScrollOffset());
    }

    int headerHeight() {
        if (mHeader == null)
            return 0;
        // Before the first layout the height is 0, so an exact height from the layout params is
        // used; with neither, the header counts as 0 high.
        if (mHeader.getHeight() > 0)
            return mHeader.getHeight();
        ViewGroup.LayoutParams lp = mHeader.getLayoutParams();
        return lp != null && lp.height > 0 ? lp.height : 0;
    }

    /** Puts the header where a scroll of of pixels takes it. */
    public void translateHeader(float of) {
        if (mHeader == null)
            return;
        int h = headerHeight();
        // Example: header 300 px, min 100: lowest is -200. A scroll of 600 at multiplier 0.5 gives
        // max(-300, -200) = -200, so the header stops with 100 px showing. When min is at least h,
        // lowest is 0 and the header never moves.
        float lowest = Math.min(0, min - h);
        float t = Math.max(-of * mScrollMultiplier, lowest);
        mHeader.setTranslationY(t);
        // The clip is the scroll the translation did not absorb. At 0.5, a scroll of 100 gives t =
        // -50 and a clip of 50.
        mHeader.setClipY(mShouldClipView ? Math.max(0, Math.round(of + t)) : 0);
        if (mParallaxScroll != null)
            mParallaxScroll.onParallaxScroll(lowest < 0 ? Math.min(1f, t / lowest) : 0f, of, mHeader);
    }

    /** The header goes back to where the first item of its lists is, after their items changed (the lists' own spacing places that item). */
    public void BindFirstItem() {
        for (RecyclerView rv : recyclers)
            onRecyclerScrolled(rv);
    }
}
