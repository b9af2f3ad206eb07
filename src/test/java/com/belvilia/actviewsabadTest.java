/*
 * Robolectric tests for the basket activity, each one filling the basket through the menu screen
 * first. basket() searches for the item in the menu, adds it, taps the menu's next panel and waits
 * for the basket activity. Because of that, code._lstsabad (the static basket list the screens
 * share) already holds the item when the assertions begin. The tests then check the price labels
 * and the quantity buttons. They also check the empty-basket sheet, when the activity finishes,
 * which activity each delivery choice starts, and how the minimum order disables the next button.
 */
package com.belvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The basket screen: quantities, emptying, the minimum order and the delivery choice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class actviewsabadTest extends shopsHost {
	/** From main: the item found in the shop's menu and added to the basket, and the basket opened. */
	static actviewsabad basket(int category, String shop, String item) throws Exception {
		menu(category, shop);
		actviewmenuTest.search(item);
		actviewmenuTest.add(item);
		// The menu's next panel opens the basket, and startTest.next hands back the activity that
		// was started, typed as the basket class.
		tap(actviewmenu.mostCurrent._pnlnext.getObject());
		return startTest.next(actviewsabad.class);
	}

	/**
	 * getNextStartedActivity takes the intent off Robolectric's queue, so each call checks the
	 * start after the one checked before. If nothing was started it returns null and the test
	 * fails.
	 */
	static void started(Class<?> type) {
		assertEquals(type.getName(), Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
				.getComponent().getClassName());
	}

	@Test
	public void quantitiesGoUpAndDownAndTheBasketEmpties() throws Exception {
		actviewsabad a = basket(0, "رستوران نارنج", "چلوکباب کوبیده");
		View screen = a.getWindow().getDecorView();
		assertTrue(startTest.texts(a).contains("چلوکباب کوبیده"));
		// One item at its full price of 180,000; the discount is not taken off this label.
		assertEquals("180,000", actviewsabad.mostCurrent._lblsabadprice.getText());
		// the scroll content reaches the bottom of the rows' panel, which starts under the top panel
		View items = actviewsabad.mostCurrent._pnlitems.getObject();
		assertEquals(items.getTop() + items.getHeight(), actviewsabad.mostCurrent._svitems.getPanel().getHeight());
		// Two items: 2 × 180,000 = 360,000 before discount and 2 × 20,000 = 40,000 off, leaving
		// 320,000 to pay. The discount panel shows once there is a discount.
		tap(find(screen, "+"));
		assertEquals(2, ((model._sabaditem) code._lstsabad.Get(0)).Tedad);
		assertEquals("320,000 تومان", actviewsabad.mostCurrent._lblpardakht.getText());
		assertEquals("360,000", actviewsabad.mostCurrent._lblsabadprice.getText());
		assertEquals("40,000", actviewsabad.mostCurrent._lbltakhfifsabad.getText());
		assertTrue(actviewsabad.mostCurrent._pnltakhfif.getVisible());
		// The minus button goes back to one item and the total follows it.
		tap(find(screen, "−"));
		assertEquals(1, ((model._sabaditem) code._lstsabad.Get(0)).Tedad);
		assertEquals("180,000", actviewsabad.mostCurrent._lblsabadprice.getText());

		// Emptying the basket asks first, on a sheet. The refusing answer keeps the single item,
		// and the accepting answer clears the list and finishes the activity, which returns to the
		// menu.
		tap(find(screen, "حذف همه"));
		assertEquals("خالی کردن سبد خرید", actviewsabad.mostCurrent._lbltitle.getText());
		tap(find(sheet(), "خیر"));
		assertEquals(1, code._lstsabad.getSize());
		tap(find(screen, "حذف همه"));
		tap(find(sheet(), "بله"));
		assertEquals(0, code._lstsabad.getSize());
		assertTrue(a.isFinishing());
		startTest.next(actviewmenu.class);

		// the last item taken away closes the basket too
		startTest.waitUntil(() -> actviewmenu.mostCurrent._lstmenu.getSize() > 0);
		actviewmenuTest.search("دوغ محلی");
		actviewmenuTest.add("دوغ محلی");
		tap(actviewmenu.mostCurrent._pnlnext.getObject());
		a = startTest.next(actviewsabad.class);
		// Taking one item down to zero removes its row, and an empty list finishes the screen just
		// as emptying it does.
		tap(find(a.getWindow().getDecorView(), "−"));
		assertEquals(0, code._lstsabad.getSize());
		assertTrue(a.isFinishing());
	}

	@Test
	public void pickupGoesToRegisterAndDeliveryToTheAddresses() throws Exception {
		actviewsabad a = basket(0, "رستوران نارنج", "دوغ محلی");
		// The order button first reveals the two delivery panels.
		tap(actviewsabad.mostCurrent._btnadd2order.getObject());
		assertTrue(actviewsabad.mostCurrent._pnlbypeyk.getVisible());
		// Pickup stores Hozoori as "1" and a fixed pickup text as the delivery address. It also
		// puts that text in actaddressselect._address, so no address is picked. The register
		// screen starts directly and the basket stays filled.
		tap(actviewsabad.mostCurrent._pnlhozoory.getObject());
		started(actregistertaeid.class);
		assertTrue(a.isFinishing());
		assertEquals("1", code._get(a.activityBA, "Hozoori"));
		assertEquals("بصورت حضوری در مجموعه", code._get(a.activityBA, "DeliverAddress"));
		assertEquals("بصورت حضوری در مجموعه", actaddressselect._address);
		assertEquals(1, code._lstsabad.getSize());

		a = basket(0, "رستوران نارنج", "دوغ محلی");
		tap(actviewsabad.mostCurrent._btnadd2order.getObject());
		// Delivery clears the stored address and the address screen's price, and sets Hozoori to
		// "0". The address and price are then chosen on the address screen.
		tap(actviewsabad.mostCurrent._pnlbypeyk.getObject());
		started(actaddressselect.class);
		assertTrue(a.isFinishing());
		assertEquals("0", code._get(a.activityBA, "Hozoori"));
		assertEquals("", code._get(a.activityBA, "DeliverAddress"));
		assertEquals("", actaddressselect._address);
		assertEquals("0", actaddressselect._price);
	}

	@Test
	public void belowTheMinimumOrderTheNextStepIsRefused() throws Exception {
		// In this shop one item leaves 120,000 short and four leave 30,000 short. That makes the
		// item 30,000 and the minimum 150,000, so the fifth item meets it.
		actviewsabad a = basket(1, "پیتزا آرمان", "نوشابه");
		assertFalse(actviewsabad.mostCurrent._btnadd2order.getEnabled());
		assertEquals("کمتر از حداقل خرید", actviewsabad.mostCurrent._btnadd2order.getText());
		assertEquals("120,000 تومان کم است", actviewsabad.mostCurrent._lblinfo.getText());
		// The latest dialog is kept before the tap. assertSame then shows that the disabled button
		// opened no new dialog.
		Dialog none = ShadowDialog.getLatestDialog();
		tap(actviewsabad.mostCurrent._btnadd2order.getObject());
		assertSame(none, ShadowDialog.getLatestDialog());
		for (int i = 0; i < 3; i++)
			tap(find(a.getWindow().getDecorView(), "+"));
		assertEquals("30,000 تومان کم است", actviewsabad.mostCurrent._lblinfo.getText());
		// the minimum is met by the price before the discount
		tap(find(a.getWindow().getDecorView(), "+"));
		assertTrue(actviewsabad.mostCurrent._btnadd2order.getEnabled());
		assertEquals("انتخاب آدرس", actviewsabad.mostCurrent._btnadd2order.getText());
		assertEquals("جمع کل فاکتور", actviewsabad.mostCurrent._lblinfo.getText());
		tap(actviewsabad.mostCurrent._btnadd2order.getObject());
		// Once enabled, the button opens a dialog instead of refusing.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
