package com.sylavio.rv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sylavio.layoutmanagers.AmirLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * B4A wrapper of an androidx RecyclerView, made in code or by the designer. The list starts with a
 * vertical linear layout manager; the designer's custom properties can change it:
 * "Orientation" ("Vertical" or "Horizontal"), "SpanCount" (above 1 gives a grid) and "RTL" (true
 * lays the items out from the right).
 */
@BA.Author("ExampleAuthor")
@BA.ShortName("Amir_RecyclerView")
@BA.Version(1.0f)
public class Amir_RecyclerView extends ViewWrapper<RecyclerView> implements Common.DesignerCustomView {

    public BA ba;

    @Override
    protected RecyclerView newView(Context context) {
        RecyclerView rv = new RecyclerView(context);
        // The default layout manager; DesignerCreateView replaces it from the designer properties.
        rv.setLayoutManager(new AmirLayout.AmirLinearLayout(context));
        return rv;
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        super.innerInitialize(ba, eventName, keepOldObject);
    }

    @Override
    public void _initialize(BA ba, Object activityClass, String eventName) {
        // keepOldObject false makes a new RecyclerView through newView. The event name is lowered
        // for sub lookups.
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** The list takes the place of the designer's base panel. */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        Context context = getObject().getContext();
        // Any text other than "horizontal", in any case, means vertical.
        boolean horizontal = "horizontal".equalsIgnoreCase(String.valueOf(props.GetDefault("Orientation", "Vertical")));
        // 1 or less gives a linear list. 3 gives three columns when vertical, or three rows when
        // horizontal.
        int spans = (int) BA.ObjectToNumber(props.GetDefault("SpanCount", 1));
        boolean rtl = BA.ObjectToBoolean(props.GetDefault("RTL", false));
        int orientation = horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
        if (spans > 1) {
            AmirLayout.AmirGridLayout grid = new AmirLayout.AmirGridLayout(context, spans);
            grid.setOrientation(orientation);
            grid.RTL = rtl;
            getObject().setLayoutManager(grid);
        } else {
            AmirLayout.AmirLinearLayout linear = new AmirLayout.AmirLinearLayout(context);
            linear.setOrientation(orientation);
            linear.RTL = rtl;
            getObject().setLayoutManager(linear);
        }
        // Must come after the layout manager is set. The list takes the base panel's place and
        // size.
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        getObject().setAdapter(adapter);
    }

    public RecyclerView.Adapter getAdapter() {
        return getObject().getAdapter();
    }

    /** The list's adapter, to tell it that its rows changed. */
    public Amir_RVAdapter.AdapterData getAdapter2() {
        // With no adapter set, the wrapper holds null and NotifyDataSetChanged throws.
        return new Amir_RVAdapter.AdapterData(getObject().getAdapter());
    }

    public void SmoothScrollToPosition(int position) {
        getObject().smoothScrollToPosition(position);
    }

    /**
     * Scrolls until the item's start is offset pixels past the list's start, at speed milliseconds
     * per inch; nothing moves until Start is called.
     */
    public SmoothScroll SmoothScrollToPosition2(BA ba, int position, final int offset, final int speed) {
        LinearSmoothScroller s = new LinearSmoothScroller(ba.context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics dm) {
                // Milliseconds per inch divided by dpi gives milliseconds per pixel. Speed 50 at
                // 400 dpi gives 0.125 ms, so 1000 px take 125 ms.
                return (float) speed / dm.densityDpi;
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Ignores snapPreference. With viewStart 300, boxStart 0 and offset 20, dt is
                // -280, leaving the item's start 20 px inside the list.
                return boxStart + offset - viewStart;
            }
        };
        s.setTargetPosition(position);
        return new SmoothScroll(s);
    }

    /** Scrolls the item into view at speed milliseconds per inch (the default is 25). */
    public void SmoothScrollToPosition3(BA ba, int position, final float speed) {
        LinearSmoothScroller s = new LinearSmoothScroller(ba.context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics dm) {
                return speed / dm.densityDpi;
            }
        };
        s.setTargetPosition(position);
        // Starts at once, unlike SmoothScrollToPosition2, which waits for Start.
        getObject().getLayoutManager().startSmoothScroll(s);
    }

    public class SmoothScroll {
        final RecyclerView.SmoothScroller scroller;

        SmoothScroll(RecyclerView.SmoothScroller scroller) {
            this.scroller = scroller;
        }

        public void Start() {
            getObject().getLayoutManager().startSmoothScroll(scroller);
        }
    }

    /**
     * The adapter position of the first (first true) or last visible item, counting only items
     * shown whole when completely is true; -1 with no items.
     */
    public int GetVisibleItemPosition(boolean first, boolean completely) {
        RecyclerView.LayoutManager lm = getObject().getLayoutManager();
        // A GridLayoutManager is a LinearLayoutManager, so grids take this branch too.
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager l = (LinearLayoutManager) lm;
            if (first)
                return completely ? l.findFirstCompletelyVisibleItemPosition() : l.findFirstVisibleItemPosition();
            return completely ? l.findLastCompletelyVisibleItemPosition() : l.findLastVisibleItemPosition();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager s = (StaggeredGridLayoutManager) lm;
            // One position per span, with -1 (NO_POSITION) for a span showing nothing.
            int[] p = first ? (completely ? s.findFirstCompletelyVisibleItemPositions(null) : s.findFirstVisibleItemPositions(null))
                    : (completely ? s.findLastCompletelyVisibleItemPositions(null) : s.findLastVisibleItemPositions(null));
            int r = -1;
            // Keeps the smallest for first and the largest for last, skipping -1. {4, -1, 3} gives
            // 3 for first and 4 for last.
            for (int i : p)
                if (i >= 0 && (r < 0 || (first ? i < r : i > r)))
                    r = i;
            return r;
        }
        // Any other layout manager gives -1.
        return -1;
    }

    public Spaces SpaceItemDecoration() {
        return new Spaces();
    }

    /** Empty space around the items, added to the list as soon as it is given. */
    public class Spaces {
        /**
         * Each array is {left, top, right, bottom} in pixels: for the first item, the items in
         * between and the last item (a single item takes the first).
         */
        public void ListView2(final int[] first, final int[] middle, final int[] last) {
            // Every call adds another decoration, and the offsets of all of them add up.
            getObject().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    // Views being removed have no adapter position and get no space.
                    if (position == RecyclerView.NO_POSITION)
                        return;
                    // With one item, position 0 is also the last, and the first array wins because
                    // it is tested first. Each array needs four entries.
                    int[] s = position == 0 ? first : position == state.getItemCount() - 1 ? last : middle;
                    outRect.set(s[0], s[1], s[2], s[3]);
                }
            });
        }
    }

    public Divider DividerHorizontal() {
        return new Divider();
    }

    /**
     * A line under every item but the last, drawn in the middle of the gap below the item and
     * inset by the left and right margins; Build adds it to the list.
     */
    public class Divider {
        /**
         * Light grey, 1 px, no margins unless set.
         */
        int color = 0xffdddddd, size = 1, marginLeft, marginRight;

        public Divider Margin2(int left, int right) {
            marginLeft = left;
            marginRight = right;
            return this;
        }

        public Divider Color(int color) {
            this.color = color;
            return this;
        }

        public Divider Size(int size) {
            this.size = size;
            return this;
        }

        public void Build() {
            final Paint paint = new Paint();
            paint.setColor(color);
            // Copied now, so Color, Size or Margin2 after Build do not change this divider.
            final int size = this.size, left = marginLeft, right = marginRight;
            getObject().addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    // Space only under items that have a next item; the last item gets none.
                    if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1)
                        outRect.bottom = size;
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    RecyclerView.LayoutManager lm = parent.getLayoutManager();
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View child = parent.getChildAt(i);
                        int position = parent.getChildAdapterPosition(child);
                        // No line under the last item, nor under a view being removed.
                        if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1)
                            continue;
                        // The decorated bottom includes every decoration's bottom offset. Child
                        // bottom 100, decorated 110 and size 2 give a line from 104 to 106.
                        int gapTop = child.getBottom(), gapBottom = lm.getDecoratedBottom(child);
                        // Adding translationY keeps the line with an item that is moving in an
                        // animation.
                        float top = (gapTop + gapBottom - size) / 2f + child.getTranslationY();
                        c.drawRect(child.getLeft() + left, top, child.getRight() - right, top + size, paint);
                    }
                }
            });
        }
    }
}
