/*
 * Runs on the inherited shopsHost, whose menu(category, shop) opens one shop's menu. The helpers
 * here wait for recycler rows by their text and tap them, since rows exist only once bound. The
 * tests cover the header, the category and subcategory chips, search and the detail sheet. They
 * also cover what blocks adding, basket totals with the shop's discount, today's items, and where
 * the first item lands under the chip strip.
 */
package com.belvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** A shop's menu: header, categories, subcategories, search, the detail sheet, the states that block adding, the basket. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class actviewmenuTest extends shopsHost {
	static View rv() {
		return actviewmenu.mostCurrent._rvmenu.getObject();
	}

	/** The row of the menu item, once laid out. */
	static View item(String name) throws InterruptedException {
		// The row is null until the recycler has laid it out, so it is looked up again after the
		// wait.
		startTest.waitUntil(() -> row(rv(), name) != null);
		return row(rv(), name);
	}

	static void chip(View rv, String text) throws InterruptedException {
		startTest.waitUntil(() -> row(rv, text) != null);
		tap(row(rv, text));
	}

	static void add(String item) throws InterruptedException {
		// Taps the view holding the add label rather than the label itself.
		tap((View) find(item(item), "افزودن").getParent());
	}

	static void search(String text) {
		actviewmenu.mostCurrent._txtsearch.setText(text);
		// Lets 100 ms of main-looper time pass so that the filtered list is in place before it is
		// read.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Back to the category's shops, and another shop's menu. */
	static void reopen(String shop) throws InterruptedException {
		// Back leads to the shops screen, whose row for the given shop is then tapped.
		tap(find(actviewmenu.mostCurrent._activity.getObject(), "بازگشت"));
		tap(row(actcomplex.mostCurrent._rvshops.getObject(), shop));
		startTest.next(actviewmenu.class);
		// Waits for the first menu rows to appear.
		startTest.waitUntil(() -> ((ViewGroup) rv()).getChildCount() > 0);
	}

	@Test
	public void theMenuWithItsHeaderCategoriesSubcategoriesSearchAndDetailSheet() throws Exception {
		actviewmenu a = menu(0, "رستوران نارنج");
		assertEquals("رستوران نارنج", actviewmenu.mostCurrent._lblresttitle.getText());
		assertEquals("باز", actviewmenu.mostCurrent._lblstate.getText());
		assertEquals("11 تا 16 - 18 تا 23", actviewmenu.mostCurrent._lblwork.getText());
		View cats = actviewmenu.mostCurrent._rvcats.getObject(), subs = actviewmenu.mostCurrent._rvsubcat.getObject();
		// This shop has five category chips.
		assertEquals(5, ((ViewGroup) cats).getChildCount());

		chip(cats, "پرطرفدارها");
		assertEquals(Arrays.asList("چلوکباب کوبیده", "جوجه کباب"), names(actviewmenu.mostCurrent._lstmenu));
		chip(cats, "غذای اصلی");
		assertEquals(Arrays.asList("چلوکباب کوبیده", "جوجه کباب", "خورش قیمه"), names(actviewmenu.mostCurrent._lstmenu));
		assertTrue(startTest.texts(a).containsAll(Arrays.asList("تمام محصولات غذای اصلی", "کباب", "خورش")));
		chip(subs, "خورش");
		assertEquals(Arrays.asList("خورش قیمه"), names(actviewmenu.mostCurrent._lstmenu));
		chip(cats, "نوشیدنی");
		assertEquals(Arrays.asList("دوغ محلی"), names(actviewmenu.mostCurrent._lstmenu));

		tap(find(a.getWindow().getDecorView(), "جستجو"));
		assertTrue(actviewmenu.mostCurrent._pnlsearch.getVisible());
		search("کباب");
		assertEquals(Arrays.asList("چلوکباب کوبیده", "جوجه کباب"), names(actviewmenu.mostCurrent._lstmenu));

		tap(item("چلوکباب کوبیده"));
		assertEquals("چلوکباب کوبیده", actviewmenu.mostCurrent._lblbigname.getText());
		// Prices carry a thousands separator.
		assertEquals("160,000", actviewmenu.mostCurrent._lblbigprice.getText());
		tap(actviewmenu.mostCurrent._btnbigadd2sabad.getObject());
		// Adding from the sheet closes it, puts item 101 in the basket and hides the row's add
		// label.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(101, ((model._sabaditem) code._lstsabad.Get(0)).ID);
		assertEquals("160,000", actviewmenu.mostCurrent._lblsabadprice.getText());
		assertFalse(find(item("چلوکباب کوبیده"), "افزودن").isShown());
	}

	@Test
	public void aClosedShopOrASoldOutItemCannotBeAdded() throws Exception {
		menu(0, "دیزی سرای حاج علی");
		assertEquals("تعطیل", actviewmenu.mostCurrent._lblstate.getText());
		View dizi = item("دیزی سنگی");
		// On an item of a closed shop, the closed label replaces the add label.
		assertTrue(find(dizi, "تعطیل").isShown());
		assertFalse(find(dizi, "افزودن").isShown());
		tap(dizi);
		// The detail sheet cannot add the item either.
		assertFalse(actviewmenu.mostCurrent._btnbigadd2sabad.getEnabled());

		// The sheet is dismissed before going back to the shops.
		ShadowDialog.getLatestDialog().dismiss();
		reopen("رستوران نارنج");
		chip(actviewmenu.mostCurrent._rvcats.getObject(), "پیش غذا");
		View salad = item("سالاد شیرازی");
		assertTrue(find(salad, "تمام شد").isShown());
		assertFalse(find(salad, "افزودن").isShown());
		tap(salad);
		assertFalse(actviewmenu.mostCurrent._btnbigadd2sabad.getEnabled());
		// A neighbouring item that is not sold out keeps its add label.
		assertTrue(find(item("ماست و خیار"), "افزودن").isShown());
	}

	@Test
	public void withoutAConnectionTheMenuOffersRefresh() throws Exception {
		shops(0);
		host.server.stop();
		host.server = null;
		tap(row(actcomplex.mostCurrent._rvshops.getObject(), "رستوران نارنج"));
		startTest.next(actviewmenu.class);
		startTest.waitUntil(() -> actviewmenu.mostCurrent._pnlnonet.getVisible());
		assertEquals("خطا در ارتباط با سرور", actviewmenu.mostCurrent._lblnonetdes.getText());
		// A new server on port 18480 lets the refresh load the menu's six items.
		host.server = BackendServer.start(18480);
		tap(actviewmenu.mostCurrent._btnrefresh.getObject());
		startTest.waitUntil(() -> ((ViewGroup) rv()).getChildCount() > 0);
		assertFalse(actviewmenu.mostCurrent._pnlnonet.getVisible());
		assertFalse(actviewmenu.mostCurrent._pnlloading.getVisible());
		assertEquals(6, actviewmenu.mostCurrent._lstmenu.getSize());
	}

	@Test
	public void theBasketAddsCountsTotalsAndAsksBeforeLeaving() throws Exception {
		actviewmenu a = menu(0, "رستوران نارنج");
		assertFalse(actviewmenu.mostCurrent._pnlnext.getVisible());
		add("چلوکباب کوبیده");
		View kabab = item("چلوکباب کوبیده");
		assertFalse(find(kabab, "افزودن").isShown());
		assertTrue(actviewmenu.mostCurrent._pnlnext.getVisible());
		tap(find(kabab, "+"));
		add("جوجه کباب");
		// Two of the first item at 160,000 and one of the second at 170,000 give 320,000 + 170,000
		// = 490,000.
		assertEquals("490,000", actviewmenu.mostCurrent._lblsabadprice.getText());
		tap(find(kabab, "−"));
		// One less of the first item gives 490,000 − 160,000 = 330,000.
		assertEquals("330,000", actviewmenu.mostCurrent._lblsabadprice.getText());
		tap(find(kabab, "−"));
		// Its count reaching zero removes the item from the basket and brings the add label back,
		// leaving 170,000.
		assertTrue(find(kabab, "افزودن").isShown());
		assertEquals(1, code._lstsabad.getSize());
		assertEquals("170,000", actviewmenu.mostCurrent._lblsabadprice.getText());

		tap(find(a.getWindow().getDecorView(), "بازگشت"));
		// A non-empty basket makes leaving ask first; no keeps the activity, yes finishes it.
		assertEquals("بازگشت به صفحه اصلی", actviewmenu.mostCurrent._lbltitle.getText());
		tap(find(sheet(), "خیر"));
		assertFalse(a.isFinishing());
		tap(find(a.getWindow().getDecorView(), "بازگشت"));
		tap(find(sheet(), "بله"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void onlyTodaysItemsAndTheirSubcategoriesAreShown() throws Exception {
		actviewmenu a = menu(0, "رستوران شاندیز");
		// day 4: Friday's "7" and "1357" are not today, "246" and "" are; a subcategory without items today is left out
		assertEquals(Arrays.asList("کباب برگ", "کباب سلطانی"), names(actviewmenu.mostCurrent._lstmenu));
		assertTrue(startTest.texts(a).contains("برگ"));
		assertFalse(startTest.texts(a).contains("ویژه جمعه"));
		reopen("رستوران نارنج");
		assertTrue(names(actviewmenu.mostCurrent._lstmenu).contains("خورش قیمه"));
		assertFalse(names(actviewmenu.mostCurrent._lstmenu).contains("قورمه سبزی"));
	}

	@Test
	public void theShopsDiscountInPricesAndTotals() throws Exception {
		actviewmenu a = menu(1, "پیتزا آرمان");
		View margherita = item("پیتزا مارگاریتا");
		// 210,000 less the shop's 10% is 189,000.
		assertTrue(find(margherita, "189,000").isShown());
		assertTrue(find(margherita, "10%").isShown());
		// takhfif 1 keeps an item out of the shop's discount, also when its row is bound again
		search("پپرونی");
		assertTrue(find(item("پیتزا پپرونی"), "260,000").isShown());
		search("پپرون");
		// The second search rebinds the row, which still shows 260,000 and not 234,000, the price
		// with 10% off.
		assertTrue(find(item("پیتزا پپرونی"), "260,000").isShown());
		assertNull(find(item("پیتزا پپرونی"), "234,000"));
		add("پیتزا پپرونی");
		search("مارگاریتا");
		add("پیتزا مارگاریتا");
		// 189,000 + 260,000 = 449,000 is shown. The basket info keeps Price 470,000 = 210,000 +
		// 260,000 before discount, and Takhfif 21,000, which is 10% of 210,000.
		assertEquals("449,000", actviewmenu.mostCurrent._lblsabadprice.getText());
		model._sabadinfo total = code._getsabasdinfo(a.activityBA);
		assertEquals(470000, total.Price);
		assertEquals(21000, total.Takhfif);
	}

	/** The first item's top less the chip strip's bottom, on the screen, once the list has settled. */
	static int gapUnderStrip() {
		// Two seconds of main-looper time let scrolling and layout settle first.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		RecyclerView rv = (RecyclerView) rv();
		View first = rv.getLayoutManager().findViewByPosition(0), strip = actviewmenu.mostCurrent._pnltabs.getObject();
		int[] item = new int[2], tabs = new int[2];
		first.getLocationInWindow(item);
		strip.getLocationInWindow(tabs);
		// Both positions are in window coordinates; a positive gap means the item starts below the
		// strip.
		return item[1] - (tabs[1] + strip.getHeight());
	}

	@Test
	public void theFirstItemStartsUnderTheChipStripAtOpeningAndAfterAChip() throws Exception {
		menu(2, "کافه گلستان"); // two categories, no subcategories
		int gap = gapUnderStrip();
		// The gap must lie between 0 and 10 dp.
		assertTrue(String.valueOf(gap), gap >= 0 && gap <= anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
		chip(actviewmenu.mostCurrent._rvcats.getObject(), "کیک و صبحانه");
		// Choosing a chip must give exactly the same gap as opening the menu.
		assertEquals(gap, gapUnderStrip());
	}
}
