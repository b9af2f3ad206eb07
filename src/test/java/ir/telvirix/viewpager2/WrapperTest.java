/*
 * Drives a Wrapper pager inside a real activity. This test class serves as the module whose
 * underscore-prefixed static subs build each page, bind its text and log page selections. The subs
 * are found by processBA.loadHtSubs and reached under the event prefix pager that is given to
 * Initialize. The test checks the first page and the dots, a half fake drag under the DepthPage
 * transformer, a jump to page 2, and an insertion made after the count is raised.
 */
package ir.telvirix.viewpager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** JK_ViewPager2 in an activity; this class is also the module whose subs make its pages. */
@RunWith(RobolectricTestRunner.class)
public class WrapperTest {
	/**
	 * This is static because the subs are static and are called by reflection with no instance,
	 * yet oncreateviewholder needs a BA to initialize its labels.
	 */
	public static BA processBA;
	/**
	 * Static, so it outlives a single test; the test clears it first.
	 */
	static final ArrayList<String> events = new ArrayList<String>();

	public static String _pager_oncreateviewholder(PanelWrapper page, int viewType) {
		LabelWrapper label = new LabelWrapper();
		label.Initialize(processBA, "");
		// Each page gets exactly one label at index 0, and both onbindviewholder and text rely on
		// that index.
		page.AddView(label.getObject(), 0, 0, 480, 100);
		return "";
	}

	public static String _pager_onbindviewholder(PanelWrapper page, int position) {
		((TextView) page.GetView(0).getObject()).setText("page " + position);
		return "";
	}

	public static String _pager_onpageselected(int position) {
		events.add("selected " + position);
		return "";
	}

	static String text(View page) {
		return ((TextView) ((ViewGroup) page).getChildAt(0)).getText().toString();
	}

	@Test
	public void showsThePagesMovedByTheTransformerWithDotsFollowing() {
		events.clear();
		processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", WrapperTest.class.getName());
		// This must run before the activity BA is built. That constructor copies processBA.htSubs,
		// and loadHtSubs replaces the map with a new one, so a later call would leave the pager's
		// BA with no subs.
		processBA.loadHtSubs(WrapperTest.class);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BALayout root = new BALayout(activity);
		activity.setContentView(root);
		Wrapper pager = new Wrapper();
		pager.Initialize(new BA(activity, root, processBA, "com.belvilia", WrapperTest.class.getName()), "pager");
		root.addView(pager.getObject(), new BALayout.LayoutParams(0, 0, 480, 300));
		pager.setItemCount(3);
		pager.Indicators().Radius(6).Build();
		pager.Transformer().DepthPage();
		pager.Show();
		// BALayout measures each child at its layout parameters, so the pager gets 480 by 300
		// inside the 480 by 800 root.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		RecyclerView pages = (RecyclerView) ((ViewGroup) pager.getObject().getChildAt(0)).getChildAt(0);
		ViewGroup dots = (ViewGroup) pager.getObject().getChildAt(1);
		assertEquals("page 0", text(pages.getChildAt(0)));
		assertEquals(3, dots.getChildCount());
		assertTrue(dots.getChildAt(0).isSelected());

		// half a swipe: the next page rises in place under the leaving one, half faded in
		assertTrue(pager.beginFakeDrag());
		// Moving 240 pixels to the left is half of the 480 pixel page width, and that midpoint is
		// where the values below are taken.
		pager.fakeDragBy(-240);
		View next = pages.getChildAt(1);
		assertEquals("page 1", text(next));
		assertEquals(0.5f, next.getAlpha(), 0.01f);
		assertEquals(0f, next.getLeft() + next.getTranslationX(), 1f);
		assertEquals(-240f, pages.getChildAt(0).getLeft() + pages.getChildAt(0).getTranslationX(), 1f);
		pager.endFakeDrag();
		// Runs the work the pager posted when the drag ended, before the jump below.
		shadowOf(Looper.getMainLooper()).idle();

		// false asks for no smooth scroll, so the current item, the dots and the selection event
		// are checked at once without idling.
		pager.GotoPage(2, false);
		assertEquals(2, pager.getCurrentItem());
		assertTrue(dots.getChildAt(2).isSelected());
		assertTrue(!dots.getChildAt(0).isSelected());
		assertEquals("selected 2", events.get(events.size() - 1));

		// a page added at the end, after the count is raised, is reported at its index
		pages.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				events.add("inserted " + positionStart);
			}
		});
		pager.setItemCount(4);
		pager.notifyItemAdded();
		// Raising the count to 4 and then notifying reports the insertion at index 3, the new last
		// position.
		assertEquals("inserted 3", events.get(events.size() - 1));
	}
}
