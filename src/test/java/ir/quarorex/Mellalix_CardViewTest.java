/*
 * Builds a catsrow on a process BA and checks its card. The CustomCardView holds exactly one
 * child, which is the wrapper's panel, and it takes the radius set through the wrapper. Once the
 * parent is laid out, the card, its panel and an added image share the same width. A click on the
 * panel is counted in _cardclicks.
 */
package ir.quarorex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.catsrow;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.card.CustomCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Mellalix_CardViewTest {
	@Test
	public void theCardHoldsItsPanelWhichTakesViewsAndClicks() throws Exception {
		catsrow row = new catsrow();
		// A BA with no parent BA is a process BA. Its constructor records the application context,
		// package name and Common.Density before _initialize runs.
		row._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", "test"));
		CustomCardView card = row._cvcat.getObject();
		PanelWrapper panel = row._cvcat.getPanel();
		assertEquals(1, card.getChildCount());
		assertSame(card.getChildAt(0), panel.getObject());
		row._cvcat.setRadius(12);
		assertEquals(12f, card.getRadius(), 0);

		ImageView image = new ImageView(RuntimeEnvironment.getApplication());
		panel.AddView(image, 0, 0, row._cvcat.getWidth(), row._cvcat.getHeight());
		View parent = row._parent.getObject();
		// Views have no size until they are measured and laid out, so without this pass the width
		// checks below would compare zeros. The EXACTLY specs give the parent the size its wrapper
		// reports.
		parent.measure(View.MeasureSpec.makeMeasureSpec(row._parent.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(row._parent.getHeight(), View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, row._parent.getWidth(), row._parent.getHeight());
		assertEquals(row._cvcat.getLeft(), card.getLeft());
		assertEquals(card.getWidth(), panel.getObject().getWidth());
		assertEquals(card.getWidth(), image.getWidth());

		panel.getObject().performClick();
		assertEquals(1, row._cardclicks);
	}
}
