/*
 * Robolectric tests for loading the pnlCats layout into a catsrow panel. One checks that the views
 * are added in order, bound to the class fields, placed by the layout script and wired to click
 * handlers. The other checks that the script fails with a message naming the view it could not
 * find.
 */
package anywheresoftware.b4a.keywords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.belvilia.designerscripts.LS_pnlcats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LayoutBuilderTest {
	@Test
	public void loadsALayoutIntoAPanelBindsItInOrderAndRunsItsScript() throws Exception {
		catsrow row = new catsrow();
		row._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", "test"));
		PanelWrapper p = row._parent;
		// The background is read as a ColorDrawable, so this cast fails if loading leaves the
		// panel with any other kind of background.
		assertEquals(0xFFFFFFFF, ((ColorDrawable) p.getBackground()).getColor());
		assertEquals(2, p.getNumberOfViews());
		// the custom view took its base panel's slot after the script; the label is bound to the class's field
		assertTrue(p.GetView(0).getObject() instanceof com.card.CustomCardView);
		assertSame(p.GetView(0).getObject(), row._cvcat.getObject());
		assertSame(p.GetView(1).getObject(), row._label1.getObject());
		// LS_pnlcats: cvcat centred, label1 on the bottom
		int width = Common.DipToCurrent(100), height = Common.DipToCurrent(110);
		assertEquals(Common.DipToCurrent(70), row._cvcat.getWidth());
		// The expected left edge is half the panel width minus half the card's 70dip width. At a
		// scale of 1 that is 50 - 35 = 15 pixels.
		assertEquals((int) (width * 0.5 - Common.DipToCurrent(70) / 2), row._cvcat.getLeft());
		assertEquals(height - Common.DipToCurrent(25), row._label1.getTop());
		assertEquals(width, row._label1.getWidth());

		// The click goes through the BA event lookup to catsrow._label1_click, which raises the
		// counter.
		row._label1.getObject().performClick();
		assertEquals(1, row._labelclicks);
	}

	@Test
	public void aScriptMissingAViewFails() throws Exception {
		try {
			// The ViewsMap is empty, so the script's first lookup of cvcat throws.
			LS_pnlcats.LS_general(null, new View(RuntimeEnvironment.getApplication()), new LayoutValues(), new HashMap<String, Object>(),
					new LayoutBuilder.ViewsMap(), 100, 100, 1);
			// AssertionError is not a RuntimeException, so it escapes the catch below and fails
			// the test.
			throw new AssertionError("no failure");
		} catch (RuntimeException e) {
			assertEquals("Cannot find view: cvcat", e.getMessage());
		}
	}
}
