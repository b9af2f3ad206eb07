/*
 * Opens sheets from an actstart activity. The first is a bottomsheetdialog, whose returned panel
 * loads the btmSheetDialog layout and which is later dismissed. The others are bottomsheetfull
 * sheets built by _makebottomsheet or _makebottomsheet2 on the activity's root view. Each test
 * idles the main looper after setup so the activity's posted start-up work has run. It idles again
 * after each show or dismiss, before reading the sheet's state.
 */
package lib.bottomsheet.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.actstart;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class bottomsheetdialogTest {
	@Test
	public void showsASheetWhosePanelTakesALayout() throws Exception {
		actstart a = Robolectric.buildActivity(actstart.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		bottomsheetdialog sheet = new bottomsheetdialog();
		// The height is given through DipToCurrent, so the panel's height is compared with the
		// same converted value.
		PanelWrapper p = sheet._initialize(a.activityBA, Common.DipToCurrent(300), true, false);
		p.LoadLayout("btmSheetDialog", a.activityBA);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sheet._isshowing());
		assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
		assertEquals(Common.DipToCurrent(300), p.getHeight());
		assertEquals(4, p.getNumberOfViews());
		// loading the sheet's layout binds the activity's fields to the sheet's views
		assertSame(p.GetView(0).getObject(), a._lbltitle.getObject());
		a._lblpm.setText("pm");
		// _lblpm is bound to view 1, so text set through the activity's field shows in the sheet.
		assertEquals("pm", ((android.widget.TextView) p.GetView(1).getObject()).getText().toString());
		assertTrue(p.GetView(1).getObject().isShown());

		sheet._dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(sheet._isshowing());
	}

	@Test
	public void aFullSheetInflatesItsXmlLayoutAndKeepsItsState() throws Exception {
		actstart a = Robolectric.buildActivity(actstart.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		bottomsheetfull sheet = new bottomsheetfull()._initialize(a.activityBA, actstart.class, "sheet");
		ConcreteViewWrapper root = new ConcreteViewWrapper();
		// The sheet is attached through a plain view wrapper around the activity's own root panel.
		root.setObject(a._activity.getObject());
		PanelWrapper body = sheet._makebottomsheet(root, Common.DipToCurrent(400), Common.DipToCurrent(100), true);
		assertEquals(Common.DipToCurrent(400), body.getHeight());
		sheet._showfull();
		shadowOf(Looper.getMainLooper()).idle();
		// _showfull is expected to leave the sheet in the state the class holds as
		// _state_expanded.
		assertEquals(sheet._state_expanded, sheet._getstate());
		sheet._showhalf();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sheet._isshowing());
	}

	@Test
	public void aSheetWithoutBodyRoundsAShapeAndPassesOverAColour() throws Exception {
		actstart a = Robolectric.buildActivity(actstart.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		bottomsheetfull sheet = new bottomsheetfull()._initialize(a.activityBA, actstart.class, "sheet");
		ConcreteViewWrapper root = new ConcreteViewWrapper();
		root.setObject(a._activity.getObject());
		PanelWrapper panel = sheet._makebottomsheet2(root, Common.DipToCurrent(400), Common.DipToCurrent(100), true);
		panel.setColor(Color.WHITE);
		// This first call runs while the background is a plain colour rather than a
		// GradientDrawable. It asserts nothing, so it only has to complete without throwing.
		sheet._setradius(20, 20, 20, 20, 0, 0, 0, 0);
		GradientDrawable shape = new GradientDrawable();
		panel.setBackground(shape);
		sheet._setradius(20, 20, 20, 20, 0, 0, 0, 0);
		// Index 0 of getCornerRadii is the top-left corner's x radius. The radii land on whichever
		// shape is the panel's background when _setradius is called.
		assertEquals(20f, shape.getCornerRadii()[0], 0f);
	}
}
