/*
 * Opens the first category's shops through the inherited shops(0) and checks their order, search
 * as you type, each filter of the bottom sheet, and that opening a shop empties a filled basket.
 */
package com.belvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A category's shops: their order, search as you type, the filter sheet, and a shop opening its menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class actcomplexTest extends shopsHost {
	private static final String SHANDIZ = "رستوران شاندیز", NARENJ = "رستوران نارنج", HAJALI = "دیزی سرای حاج علی";

	/**
	 * Opens the sheet and taps the option whose view tag is the filter number, then requires the
	 * sheet to be closed and the shops to be in exactly the expected order.
	 */
	private static void filter(String tag, String... expected) {
		tap(actcomplex.mostCurrent._btnfilter.getObject());
		tap(sheet().findViewWithTag(tag));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Arrays.asList(expected), names(actcomplex._lstcomplex));
	}

	@Test
	public void aCategorysShopsAreSortedSearchedFilteredAndOneOpensItsMenuWithAnEmptyBasket() throws Exception {
		actcomplex a = shops(0);
		// open shops first, each group by its stars
		assertEquals(Arrays.asList(SHANDIZ, NARENJ, HAJALI), names(actcomplex._lstcomplex));
		assertTrue(startTest.texts(a).contains("رستوران"));
		assertTrue(startTest.texts(a).contains("4.7")); // Haj Ali's average of 11 ratings
		tap(find(a.getWindow().getDecorView(), "جستجو"));
		assertTrue(actcomplex.mostCurrent._pnlsearch.getVisible());
		assertEquals("جستجو در رستوران", actcomplex.mostCurrent._txtsearch.getHint());
		actcomplex.mostCurrent._txtsearch.setText("حاج");
		// Setting the text alone narrows both the list and the adapter to one shop, with no search
		// button pressed.
		assertEquals(Arrays.asList(HAJALI), names(actcomplex._lstcomplex));
		assertEquals(1, actcomplex.mostCurrent._rvshops.getObject().getAdapter().getItemCount());
		tap(find(a.getWindow().getDecorView(), "بستن"));
		assertFalse(actcomplex.mostCurrent._pnlsearch.getVisible());
		assertEquals(3, actcomplex._lstcomplex.getSize());

		filter("1", SHANDIZ, NARENJ);
		// the sheet opens again with the chosen filter marked
		tap(actcomplex.mostCurrent._btnfilter.getObject());
		// Each option's first child is its check mark, visible only on the chosen filter.
		assertEquals(View.VISIBLE, ((ViewGroup) sheet().findViewWithTag("1")).getChildAt(0).getVisibility());
		assertEquals(View.GONE, ((ViewGroup) sheet().findViewWithTag("0")).getChildAt(0).getVisibility());
		ShadowDialog.getLatestDialog().dismiss();

		// The basket holds one item before the shop is opened; the last assertion shows it
		// emptied.
		code._lstsabad.Initialize();
		code._lstsabad.Add(new model._sabaditem());
		// The row exists only once the recycler has bound it.
		startTest.waitUntil(() -> row(actcomplex.mostCurrent._rvshops.getObject(), NARENJ) != null);
		tap(row(actcomplex.mostCurrent._rvshops.getObject(), NARENJ));
		startTest.next(actviewmenu.class);
		assertEquals(NARENJ, actviewmenu._rest.Name);
		assertEquals(0, code._lstsabad.getSize());
	}

	@Test
	public void theFilterCases() throws Exception {
		shops(0);
		filter("2", SHANDIZ); // free delivery
		// Filters 3 and 4 reorder all three shops without dropping any.
		filter("3", NARENJ, SHANDIZ, HAJALI);
		filter("4", HAJALI, SHANDIZ, NARENJ);
		filter("5", HAJALI); // more than ten ratings
		filter("6", SHANDIZ, HAJALI); // by discount
		// Filter 0 brings back the default order.
		filter("0", SHANDIZ, NARENJ, HAJALI);
	}
}
