/*
 * Robolectric tests that put the bullet pager wrapper into a real activity and check that it works
 * with a PagerBulletAdapter. Each test first calls ba(), which builds a fresh process BA and
 * activity and sets the shared root layout that the test then adds views to. Page changes reach
 * _bullet_onpagechanged because the BA is created for this class and its static subs are loaded
 * under the event prefix "bullet".
 */
package com.dortenex.pagerbullet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The bullet pager in an activity; this class is also the module that gets its page changes. */
@RunWith(RobolectricTestRunner.class)
public class PagerBulletWrapperTest {
	/**
	 * Reassigned on every call to ba(), so each test runs against its own process BA.
	 */
	public static BA processBA;
	/**
	 * Static and shared by both tests; only the second test clears it, and it reads the last entry
	 * rather than the whole list.
	 */
	static final ArrayList<String> events = new ArrayList<String>();

	/**
	 * Found by name through loadHtSubs: event prefix "bullet" plus "_onpagechanged", lower-cased.
	 * It records "page N" for the new position.
	 */
	public static String _bullet_onpagechanged(int position) {
		events.add("page " + position);
		return "";
	}

	BALayout root;

	/**
	 * Order matters: the process BA and its subs exist before the activity BA that names it as
	 * parent. root must be set here before any test adds views to it.
	 */
	BA ba() {
		processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", PagerBulletWrapperTest.class.getName());
		processBA.loadHtSubs(PagerBulletWrapperTest.class);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		root = new BALayout(activity);
		activity.setContentView(root);
		return new BA(activity, root, processBA, "com.belvilia", PagerBulletWrapperTest.class.getName());
	}

	@Test
	public void aDesignerPagerTakesTheAdapterOfInitialize() {
		BA ba = ba();
		PanelWrapper base = new PanelWrapper();
		base.Initialize(ba, "");
		// The designer base sits at 0,0 and is 480 by 300, like a view placed in a layout file.
		root.addView(base.getObject(), new BALayout.LayoutParams(0, 0, 480, 300));
		PagerBulletWrapper bullet = new PagerBulletWrapper();
		// Follows the designer sequence: _initialize with no adapter, then DesignerCreateView, and
		// only then Initialize supplies the adapter.
		bullet._initialize(ba, null, "bullet");
		bullet.DesignerCreateView(base, new LabelWrapper(), null);
		PagerBulletAdapter adapter = new PagerBulletAdapter();
		adapter.Initialize(ba);
		bullet.Initialize(ba, adapter, "bullet");
		// The pager is found as the first child of root's first child, which is where the designer
		// view leaves it.
		assertSame(adapter, ((ViewPager) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getAdapter());
	}

	@Test
	public void showsItsPagesWithBulletsFollowingTheCurrentOne() {
		events.clear();
		BA ba = ba();
		PagerBulletAdapter adapter = new PagerBulletAdapter();
		adapter.Initialize(ba);
		// Three labels, "slide 0" to "slide 2", become the three pages.
		for (int i = 0; i < 3; i++) {
			LabelWrapper label = new LabelWrapper();
			label.Initialize(ba, "");
			label.setText("slide " + i);
			adapter.AddPage(label.getObject());
		}
		PagerBulletWrapper bullet = new PagerBulletWrapper();
		bullet.Initialize(ba, adapter, "bullet");
		bullet.AddToParent(root, 0, 0, 480, 300);
		bullet.setTransition(PagerBulletWrapper.DEPTH_PAGE);
		// Measures and lays out by hand at 480 by 800 so that the pager's pages get a width of 480
		// before their positions are read.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		ViewPager pages = (ViewPager) bullet.getObject().getChildAt(0);
		ViewGroup bullets = (ViewGroup) bullet.getObject().getChildAt(1);
		View first = (View) adapter.GetPageObject(0), second = (View) adapter.GetPageObject(1);
		assertEquals(480, first.getWidth());
		// A page offset of zero against the scroll position means page 0 is the one in view.
		assertEquals(0, first.getLeft() - pages.getScrollX());
		assertEquals(3, bullets.getChildCount());
		assertTrue(bullets.getChildAt(0).isSelected());

		// half a swipe with the depth transition: the next page rises in place, half faded in
		assertTrue(pages.beginFakeDrag());
		// Dragging by -240 is half of the 480 page width. At that point the depth transition gives
		// the next page an alpha of 0.5, and its translation cancels its layout offset so it
		// appears at x = 0.
		pages.fakeDragBy(-240);
		assertEquals(0.5f, second.getAlpha(), 0.01f);
		assertEquals(0f, second.getLeft() + second.getTranslationX() - pages.getScrollX(), 1f);
		pages.endFakeDrag();

		bullet.setCurrentItem(2);
		// Idling the main looper lets the smooth scroll and the page-change callback run before
		// the asserts.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pages.getCurrentItem());
		assertTrue(bullets.getChildAt(2).isSelected());
		assertTrue(!bullets.getChildAt(0).isSelected());
		// Only the last event is checked, because the fake drag before it may also have raised
		// page changes.
		assertEquals("page 2", events.get(events.size() - 1));
	}
}
