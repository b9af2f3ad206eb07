/*
 * Opens search from mm with a startTest host around each test, types into the box and fires the
 * search action, then waits for the loading panel to hide. Shop and food IDs are read from the
 * screen's lists in order, and card texts from the food panel. Taps on a shop row or a food card
 * are followed into actviewmenu.
 */
package com.belvilia;

import static com.belvilia.startTest.launch;
import static com.belvilia.startTest.next;
import static com.belvilia.startTest.texts;
import static com.belvilia.startTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** Search from mm: shops matched locally, foods from Rest/Search, the cards, and what a tap opens. */
@RunWith(RobolectricTestRunner.class)
public class actsearchinfoTest {
	final startTest host = new startTest();

	@Before
	public void start() {
		host.start();
	}

	@After
	public void stop() {
		host.stop();
	}

	/**
	 * Launches mm, presses its search button and returns the actsearchinfo that started.
	 */
	static actsearchinfo open() throws InterruptedException {
		launch();
		mm.mostCurrent._btnsearch.getObject().performClick();
		return next(actsearchinfo.class);
	}

	/** Types the text and presses Enter, then waits until the reply is shown (loading hidden). */
	static void search(String text) throws InterruptedException {
		actsearchinfo.mostCurrent._txtsearch.setText(text);
		// IME_ACTION_SEARCH stands for pressing the keyboard's search key.
		actsearchinfo.mostCurrent._txtsearch.getObject().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitUntil(() -> !actsearchinfo.mostCurrent._pnlloading.getVisible());
	}

	/**
	 * IDs come in list order, so the string comparisons also check the ordering.
	 */
	static ArrayList<Integer> shopIds() {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < actsearchinfo.mostCurrent._lstshops.getSize(); i++)
			ids.add(((model._rest) actsearchinfo.mostCurrent._lstshops.Get(i)).ID);
		return ids;
	}

	static ArrayList<Integer> foodIds() {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < actsearchinfo.mostCurrent._lstmenu.getSize(); i++)
			ids.add(((model._menu) actsearchinfo.mostCurrent._lstmenu.Get(i)).ID);
		return ids;
	}

	static ArrayList<String> card(int i) {
		ArrayList<String> out = new ArrayList<String>();
		// Gathers the texts of food card i into the list through the texts(view, out) helper.
		texts((View) actsearchinfo.mostCurrent._pnlfood.GetView(i).getObject(), out);
		return out;
	}

	@Test
	public void aSearchFindsShopsAndFoodsAndAShopTappedOpensItsMenu() throws Exception {
		actsearchinfo screen = open();
		search("پیتزا");
		assertEquals("[2]", shopIds().toString());
		assertEquals("[201, 202, 203]", foodIds().toString());
		assertTrue(texts(screen).toString(), texts(screen).contains("پیتزا آرمان"));
		assertFalse(actsearchinfo.mostCurrent._pnlnoitem.getVisible());
		// There is one food card per found food.
		assertEquals(3, actsearchinfo.mostCurrent._pnlfood.getNumberOfViews());
		// the shop takes 10% off; a food takhfif of 1 keeps the full price
		assertTrue(card(0).toString(), card(0).containsAll(Arrays.asList("پیتزا مارگاریتا", "پیتزا آرمان", "210,000", "189,000", "10%")));
		// The second food is kept out of the shop's discount: it shows the full 260,000 and no
		// percentage tag.
		assertTrue(card(1).toString(), card(1).contains("260,000"));
		assertFalse(card(1).toString(), card(1).contains("10%"));

		((ViewGroup) actsearchinfo.mostCurrent._rvshops.getObject()).getChildAt(0).performClick();
		next(actviewmenu.class);
		// FoodFindID 0 means a shop row, not a food, opened the menu.
		assertEquals(2, actviewmenu._rest.ID);
		assertEquals(0, actviewmenu._rest.FoodFindID);
	}

	@Test
	public void aSearchThatFindsNothingShowsTheNoItemPanel() throws Exception {
		actsearchinfo screen = open();
		search("سوشی");
		// Finding nothing shows the no-item panel and hides the shop list.
		assertTrue(actsearchinfo.mostCurrent._pnlnoitem.getVisible());
		assertFalse(actsearchinfo.mostCurrent._rvshops.getVisible());
		assertTrue(texts(screen).toString(), texts(screen).contains("نتیجه‌ای یافت نشد"));
	}

	@Test
	public void aFoodTappedOpensItsShopsMenuAtThatItem() throws Exception {
		open();
		search("کباب");
		assertEquals("[101, 102, 601, 602]", foodIds().toString());
		// Card 1 is food 102, so the menu opens on that item's detail once _pro is set.
		actsearchinfo.mostCurrent._pnlfood.GetView(1).getObject().performClick();
		next(actviewmenu.class);
		assertEquals(1, actviewmenu._rest.ID);
		waitUntil(() -> actviewmenu.mostCurrent._pro != null && actviewmenu.mostCurrent._pro.ID == 102);
		assertEquals("جوجه کباب", actviewmenu.mostCurrent._lblbigname.getText());
	}

	@Test
	public void shopsMatchByNameAddressOrFoodsAndFoodsComeFromTheUsersCity() throws Exception {
		open();
		search("پیتزا");
		// by name only: no foods, yet a shop, so no "nothing found", and no food cards of the search before
		search("آرمان");
		assertEquals("[2]", shopIds().toString());
		// The earlier search's three foods are gone from both the list and the food cards.
		assertEquals(0, actsearchinfo.mostCurrent._lstmenu.getSize());
		assertEquals(0, actsearchinfo.mostCurrent._pnlfood.getNumberOfViews());
		assertFalse(actsearchinfo.mostCurrent._pnlnoitem.getVisible());
		assertTrue(actsearchinfo.mostCurrent._rvshops.getVisible());
		// by address; the marks ' # ; , are taken out of the box
		search("ملا'صد#را");
		// The box is rewritten without the marks: ملا'صد#را becomes ملاصدرا.
		assertEquals("ملاصدرا", actsearchinfo.mostCurrent._txtsearch.getText());
		assertEquals("[1]", shopIds().toString());
		// by foods; by title or content, and not the same food of a shop in another city (502)
		search("خورش");
		// Shop 1 is found through its foods 103 and 104.
		assertEquals("[1]", shopIds().toString());
		assertEquals("[103, 104]", foodIds().toString());
	}

	@Test
	public void fewerThanThreeCharactersOnlyRefocusTheBox() throws Exception {
		open();
		// Spaces around two letters do not count toward the three characters needed.
		for (String text : new String[] {"نا", "  نا  "}) {
			actsearchinfo.mostCurrent._txtsearch.setText(text);
			actsearchinfo.mostCurrent._txtsearch.getObject().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
			// No request starts, no shops are listed, and focus returns to the box.
			assertFalse(actsearchinfo.mostCurrent._pnlloading.getVisible());
			assertEquals(0, actsearchinfo.mostCurrent._lstshops.getSize());
			assertTrue(actsearchinfo.mostCurrent._txtsearch.getObject().hasFocus());
		}
	}

	@Test
	public void aSearchWithoutTheServerSaysTheInternetIsNotConnected() throws Exception {
		open();
		// The server is stopped for the rest of the test and its field is nulled.
		host.server.stop();
		host.server = null;
		search("کباب");
		View toast = ShadowToast.getLatestToast().getView();
		// The toast's text sits two groups down in its view.
		TextView label = (TextView) ((ViewGroup) ((ViewGroup) toast).getChildAt(0)).getChildAt(0);
		assertEquals("اتصال به اینترنت برقرار نشد", label.getText().toString());
	}
}
