/*
 * Robolectric tests of the Amir_RecyclerView wrappers and their plugins: plain, horizontal and
 * header lists, auto-cycling, toolbar and header parallax, over-scroll and designer creation.
 * setUp rebuilds the process BA, the activity and its root, and the three rows "a", "b", "c"
 * before each test. Each test builds its list through list(), which initializes the adapter with
 * the "rows" prefix so it calls the static _rows_* subs here. Those subs read and write the shared
 * static fields. layout() is called after every change, because nothing lays out the root on its
 * own under the test runner.
 */
package com.sylavio.rv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.rvplugin.overscroll.Amir_OverScroll;
import com.sylavio.rvplugins.Amir_RVHeader;
import com.sylavio.rvplugins.Amir_RVHeaderParallax;
import com.sylavio.rvplugins.Amir_RVToolbarParallax;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/** The lists run on androidx's RecyclerView; this class is also the module whose rows_* subs fill them. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerListsTest {
    /**
     * Used by _rows_oncreateviewholder to initialize its labels, so it must be set before any
     * holder is created.
     */
    public static BA processBA;
    /**
     * Backs both the item count and the binding, so adding to it plus a notify grows the list.
     */
    static List<String> rows;
    /**
     * Holds "position:tag" from the last item click; setUp resets it to null.
     */
    static String clicked;

    public static int _rows_getitemcount() {
        return rows.size();
    }

    /**
     * Each holder is full width (-1) and 100 high, and holds a single label at child index 0. Both
     * the bind sub and text() rely on that index.
     */
    public static String _rows_oncreateviewholder(PanelWrapper holder, int viewType) {
        holder.setWidth(-1);
        holder.setHeight(100);
        LabelWrapper label = new LabelWrapper();
        label.Initialize(processBA, "");
        holder.AddView(label.getObject(), 0, 0, 200, 100);
        return "";
    }

    /**
     * The row's string is also stored as the holder's tag, which is what _rows_onitemclick
     * reports.
     */
    public static String _rows_onbindviewholder(PanelWrapper holder, int position) {
        ((TextView) holder.GetView(0).getObject()).setText(rows.get(position));
        holder.setTag(rows.get(position));
        return "";
    }

    public static String _rows_onitemclick(PanelWrapper holder, int position) {
        clicked = position + ":" + holder.getTag();
        return "";
    }

    Activity activity;
    BALayout root;
    BA activityBA;

    @Before
    public void setUp() {
        processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", RecyclerListsTest.class.getName());
        processBA.loadHtSubs(RecyclerListsTest.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new BALayout(activity);
        activity.setContentView(root);
        activityBA = new BA(activity, root, processBA, "com.belvilia", RecyclerListsTest.class.getName());
        clicked = null;
        rows = new ArrayList<String>(Arrays.asList("a", "b", "c"));
    }

    /**
     * Builds the list at 480 by 800 in root and initializes the adapter with LOOP_NEVER, but does
     * not attach the adapter. Each test sets it, directly or wrapped by a header, after this
     * returns.
     */
    Amir_RecyclerView list(Amir_RVAdapter adapter, boolean horizontal) {
        Amir_RecyclerView rv = new Amir_RecyclerView();
        rv.Initialize(activityBA, "rv");
        if (horizontal)
            ((LinearLayoutManager) rv.getObject().getLayoutManager()).setOrientation(RecyclerView.HORIZONTAL);
        root.addView(rv.getObject(), new BALayout.LayoutParams(0, 0, 480, 800));
        adapter.Initialize(processBA, "rows", adapter.LOOP_NEVER);
        return rv;
    }

    /**
     * Idles the main looper first so that posted adapter and scroll work runs, then measures and
     * lays out at 480 by 800.
     */
    void layout() {
        shadowOf(Looper.getMainLooper()).idle();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /**
     * Reads the label text of the child-th visible row, not of the adapter position.
     */
    static String text(RecyclerView rv, int child) {
        return ((TextView) ((ViewGroup) rv.getChildAt(child)).getChildAt(0)).getText().toString();
    }

    @Test
    public void showsTheModulesRowsAndReportsAClick() {
        Amir_RVAdapter adapter = new Amir_RVAdapter();
        Amir_RecyclerView rv = list(adapter, false);
        rv.setAdapter(adapter.getObject());
        layout();
        RecyclerView view = rv.getObject();
        // Three rows of 100 fit in 800, so all three are laid out: row 1 starts at 1 × 100 = 100.
        assertEquals(3, view.getChildCount());
        assertEquals("b", text(view, 1));
        assertEquals(100, view.getChildAt(1).getTop());

        // The click reaches _rows_onitemclick with position 1 and the tag "b" set during binding.
        view.getChildAt(1).performClick();
        assertEquals("1:b", clicked);

        rows.add("d");
        rv.getAdapter2().NotifyDataSetChanged();
        layout();
        assertEquals(4, view.getChildCount());
        assertEquals("d", text(view, 3));
    }

    @Test
    public void autoCycleMovesToTheNextItem() {
        Amir_RVAdapter adapter = new Amir_RVAdapter();
        // The list is horizontal and rows are full width, so only item 0 is in view at the start.
        Amir_RecyclerView rv = list(adapter, true);
        rv.setAdapter(adapter.getObject());
        layout();
        assertEquals(0, rv.GetVisibleItemPosition(true, true));

        AutoCycle cycle = new AutoCycle(rv);
        cycle.startAutoCycle();
        // 4.5 seconds of simulated time, in two steps, move the cycle exactly one item, from
        // position 0 to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        cycle.stopAutoCycle();
        assertEquals(1, rv.GetVisibleItemPosition(true, true));

        // after a touch the cycling starts again once the finger is lifted
        cycle.startAutoCycle();
        long t = SystemClock.uptimeMillis();
        // The touch listener is called directly: a down and then an up 50 ms later, at the same
        // point.
        cycle.touch.onTouchEvent(rv.getObject(), MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        cycle.touch.onTouchEvent(rv.getObject(), MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(cycle.enabled);
        // a release within the restart delay of a reset stays released
        cycle.reset();
        cycle.release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(!cycle.enabled);
    }

    @Test
    public void headerComesBeforeTheItems() {
        Amir_RVAdapter adapter = new Amir_RVAdapter();
        Amir_RecyclerView rv = list(adapter, false);
        // The header wraps the rows adapter. The header panel is sized 480 by 150, and the
        // wrapper, not the rows adapter, goes onto the list.
        Amir_RVHeader header = new Amir_RVHeader();
        header.Initialize((RecyclerView.Adapter) adapter.getObject());
        header.SetAllHeadersSize(480, 150);
        PanelWrapper report = new PanelWrapper();
        report.Initialize(activityBA, "");
        header.AddHeader(report.getObject());
        rv.setAdapter((RecyclerView.Adapter) header.getObject());
        layout();
        RecyclerView view = rv.getObject();
        // 3 rows plus 1 header give 4 items.
        assertEquals(4, view.getAdapter().getItemCount());
        assertSame(report.getObject(), ((ViewGroup) view.getChildAt(0)).getChildAt(0));
        assertEquals(150, view.getChildAt(0).getHeight());
        assertEquals("a", text(view, 1));
        // The first row starts under the 150-high header.
        assertEquals(150, view.getChildAt(1).getTop());

        view.getChildAt(1).performClick();
        // The click on the first row reports position 0, so the header does not shift the
        // positions the rows subs see.
        assertEquals("0:a", clicked);

        // in a staggered grid the header keeps its content and both columns, layout after layout
        header.SetStaggeredGridLayout(view, 2, 2).Build();
        layout();
        view.requestLayout();
        layout();
        assertSame(report.getObject(), ((ViewGroup) view.getChildAt(0)).getChildAt(0));
        assertEquals(480, view.getChildAt(0).getWidth());
    }

    @Test
    public void toolbarParallaxMovesItsHeaderOnScroll() {
        // 23 rows of 100 (2300 in total) are enough to scroll well past the 100-high toolbar.
        for (int i = 0; i < 20; i++)
            rows.add("row " + i);
        Amir_RVAdapter adapter = new Amir_RVAdapter();
        Amir_RecyclerView rv = list(adapter, false);
        PanelWrapper toolbar = new PanelWrapper();
        toolbar.Initialize(activityBA, "");
        // Added after the list, so the toolbar lies over the list's top 100 pixels.
        root.addView(toolbar.getObject(), new BALayout.LayoutParams(0, 0, 480, 100));
        rv.setAdapter(adapter.getObject());
        layout();

        Amir_RVToolbarParallax parallax = new Amir_RVToolbarParallax();
        // After layout the toolbar is 100 high, so its hidden offset is -100. AddFirstItemSpace
        // pushes the first row down to top 100.
        parallax.Initialize(rv.getObject(), toolbar.getObject(), -toolbar.getHeight());
        parallax.AddFirstItemSpace(toolbar.getHeight());
        parallax.StartScrollListener();
        layout();
        assertEquals(100, rv.getObject().getChildAt(0).getTop());

        // 40 pixels of scroll hide part of the toolbar. 340 in total hide all of it, and scrolling
        // back by 340 shows it fully again.
        rv.getObject().scrollBy(0, 40);
        float partly = toolbar.getObject().getTranslationY();
        assertTrue("partly hidden: " + partly, partly < 0 && partly > -100);
        rv.getObject().scrollBy(0, 300);
        assertEquals(-100f, toolbar.getObject().getTranslationY(), 0.01f);
        rv.getObject().scrollBy(0, -340);
        assertEquals(0f, toolbar.getObject().getTranslationY(), 0.01f);
    }

    @Test
    public void parallaxHeaderAndTabGoUpWithTheList() {
        // 23 rows, so the list can scroll by 400.
        for (int i = 0; i < 20; i++)
            rows.add("row " + i);
        Amir_RVAdapter adapter = new Amir_RVAdapter();
        Amir_RecyclerView rv = list(adapter, false);
        PanelWrapper header = new PanelWrapper(), tabs = new PanelWrapper();
        header.Initialize(activityBA, "");
        tabs.Initialize(activityBA, "");
        // The header takes 0 to 200 and the tabs take 200 to 250. The list, added first in list(),
        // lies under both.
        root.addView(header.getObject(), new BALayout.LayoutParams(0, 0, 480, 200));
        root.addView(tabs.getObject(), new BALayout.LayoutParams(0, 200, 480, 50));
        rv.setAdapter(adapter.getObject());
        layout();

        Amir_RVHeaderParallax parallax = new Amir_RVHeaderParallax();
        parallax.Initialize2(processBA, "rvParalax", null, header.getObject(), false).AddRecycler(rv.getObject()).AddTab(tabs.getObject()).Build();
        // A multiplier of 1 moves the header exactly as far as the list scrolls, which is what the
        // -100 after a 100 scroll checks.
        parallax.setScrollMultiplier(1f);
        parallax.AdjustScroll();
        layout();
        View wrapper = parallax.getHeader();
        // The wrapper takes the header's place at root index 1 and holds the header as its first
        // child.
        assertSame(wrapper, root.getChildAt(1));
        assertSame(header.getObject(), ((ViewGroup) wrapper).getChildAt(0));

        rv.getObject().scrollBy(0, 100);
        assertEquals(-100f, wrapper.getTranslationY(), 1f);
        assertEquals(-100f, tabs.getObject().getTranslationY(), 1f);
        // The total scroll is now 400, but the header stops at -200 (its own height) and the tabs
        // stop at -200, their offset from the top.
        rv.getObject().scrollBy(0, 300);
        // the header goes out of sight; the tab stops at the top
        assertEquals(-200f, wrapper.getTranslationY(), 1f);
        assertEquals(-200f, tabs.getObject().getTranslationY(), 1f);
    }

    @Test
    public void overScrollSpringsBack() {
        Amir_RVAdapter adapter = new Amir_RVAdapter();
        Amir_RecyclerView rv = list(adapter, false);
        rv.setAdapter(adapter.getObject());
        layout();
        // Over-scroll is attached after layout, directly to the RecyclerView.
        new Amir_OverScroll().SetUpRVOverScroll(rv.getObject(), 0);
        RecyclerView view = rv.getObject();
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y = 100, moves three times by 30, then jumps to 280, a drag of
        // 180 in all. The list follows by less than that.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 3; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, 100 + 30 * i, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 100, 280, 0));
        // the list cannot go down, so it follows the finger, slower than the finger
        float pulled = view.getTranslationY();
        assertTrue("pulled: " + pulled, pulled > 0 && pulled < 180);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 280, 0));
        // 500 ms of simulated time after the finger is lifted are enough for the translation to
        // return to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0f, view.getTranslationY(), 0.01f);
    }

    @Test
    public void designerViewTakesTheBasePlaceWithItsProperties() {
        // The base sits at 10,20 and is 300 by 120. The Orientation property should make the
        // created list horizontal.
        PanelWrapper base = new PanelWrapper();
        base.Initialize(activityBA, "");
        root.addView(base.getObject(), new BALayout.LayoutParams(10, 20, 300, 120));
        Map props = new Map();
        props.Initialize();
        props.Put("Orientation", "Horizontal");
        Amir_RecyclerView rv = new Amir_RecyclerView();
        rv._initialize(activityBA, null, "rvCats");
        rv.DesignerCreateView(base, new LabelWrapper(), props);
        // The created list takes the base's place as root's first child and keeps its top of 20.
        // Its ba is the activity BA given to _initialize.
        assertSame(rv.getObject(), root.getChildAt(0));
        assertEquals(20, rv.getTop());
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) rv.getObject().getLayoutManager()).getOrientation());
        assertSame(activityBA, rv.ba);
    }
}
