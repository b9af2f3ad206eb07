/*
 * A Robolectric test that takes the actstart activity through setup, a button click, the back key
 * and pause. It checks the order of the events the activity records. It also checks how the loaded
 * layout binds and places its four views.
 */
package anywheresoftware.b4a.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ActivityWrapperTest {
	@Test
	public void startsAfterTheFirstLayoutLoadsItsLayoutAndRaisesItsEventsInOrder() {
		// These are static fields on actstart, so they are reset here; this makes the run start as
		// a first creation and record "create true".
		actstart.events.clear();
		actstart.processBA = null;
		actstart.isFirst = true;
		ActivityController<actstart> c = Robolectric.buildActivity(actstart.class).setup();
		// Idles the main looper so posted work runs before the events are read.
		shadowOf(Looper.getMainLooper()).idle();
		actstart a = c.get();
		assertEquals(Arrays.asList("create true", "resume"), actstart.events);
		// the layout's views, in order, bound to the activity's fields and placed as the file says
		assertEquals(4, a._activity.getSize());
		assertSame(a._activity.Get(0), a._lbltitle.getObject());
		assertSame(a._activity.Get(1), a._lblpm.getObject());
		assertEquals("title", a._lbltitle.getText());
		assertEquals(Common.DipToCurrent(70), a._lblpm.getTop());
		// The label is expected to be 40dip narrower than the activity; the fourth view's left
		// edge is expected 150dip in from the right edge.
		assertEquals(a._activity.getWidth() - Common.DipToCurrent(40), a._lblpm.getWidth());
		ConcreteViewWrapper no = new ConcreteViewWrapper();
		no.setObject((View) a._activity.Get(3));
		assertEquals(a._activity.getWidth() - Common.DipToCurrent(150), no.getLeft());

		((View) a._activity.Get(2)).performClick();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The looper is idled again so the work queued by the back key runs before isFinishing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
		c.pause();
		// The "keypress 4" entry is KEYCODE_BACK, and the pause event is expected after it.
		assertEquals(Arrays.asList("create true", "resume", "btnyes_click بله", "keypress 4", "pause true"), actstart.events);
	}
}
