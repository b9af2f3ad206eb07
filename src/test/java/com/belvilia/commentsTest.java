/*
 * Tests for a shop's comments activity, run against a BackendServer started on port 18480 for each
 * test, with user 1's settings written first. menu() launches the app, picks the category whose ID
 * matches and hands over to openShop(). openShop() finds the shop by the model._rest tag on its
 * row and waits for the menu to load, and comments() opens the comments from the menu. The helpers
 * read a toast's text, tap a rating by its tag and find views by exact text. The tests cover the
 * header score and bars, an empty shop, a sent comment showing after the menu reloads, and the
 * send form's checks.
 */
package com.belvilia;

import static com.belvilia.startTest.launch;
import static com.belvilia.startTest.next;
import static com.belvilia.startTest.texts;
import static com.belvilia.startTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** A shop's comments, reached from its menu: reading them, writing one. */
@RunWith(RobolectricTestRunner.class)
public class commentsTest {
	BackendServer server;

	@Before
	public void start() {
		server = BackendServer.start(18480);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("userID", "1").putString("Alias", "سارا").putString("CityID", "1").commit();
	}

	@After
	public void stop() {
		// A test that stops the server sets it to null so the teardown skips it.
		if (server != null)
			server.stop();
	}

	/** From mm: the category, the shop in its list, the shop's menu loaded. */
	static actviewmenu menu(int catID, String shop) throws InterruptedException {
		launch();
		// The category is matched by its ID in mm._lsttype; the row at the same index in the
		// category list is clicked.
		for (int i = 0; i < mm._lsttype.getSize(); i++)
			if (((model._cattype) mm._lsttype.Get(i)).ID == catID)
				mm.mostCurrent._rvcats.getObject().getChildAt(i).performClick();
		next(actcomplex.class);
		return openShop(shop);
	}

	static actviewmenu openShop(String shop) throws InterruptedException {
		ViewGroup shops = actcomplex.mostCurrent._rvshops.getObject();
		// The shop rows arrive after a server reply, so the test waits for at least one.
		waitUntil(() -> shops.getChildCount() > 0);
		for (int i = 0; i < shops.getChildCount(); i++)
			if (((model._rest) shops.getChildAt(i).getTag()).Name.equals(shop))
				shops.getChildAt(i).performClick();
		actviewmenu m = next(actviewmenu.class);
		// The menu counts as ready once its item list is filled.
		waitUntil(() -> actviewmenu.mostCurrent._lstmenu.getSize() > 0);
		return m;
	}

	static actcomments comments() throws InterruptedException {
		actviewmenu.mostCurrent._btncomment.getObject().performClick();
		return next(actcomments.class);
	}

	static String toast() {
		ArrayList<String> out = new ArrayList<String>();
		// Every text in the toast's view is joined. With no toast shown, the helper fails instead
		// of returning an empty string.
		collect(ShadowToast.getLatestToast().getView(), out);
		return String.join("", out);
	}

	static void collect(View v, ArrayList<String> out) {
		if (v instanceof TextView)
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** The back key, as Android hands it to the activity. */
	static void back(Activity a) throws InterruptedException {
		// onKeyDown is called directly, then the main looper is idled so work that the handler
		// posted runs before the test checks.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	static int bar(ProgressBarWrapper pr) {
		return pr.getObject().getProgress();
	}

	static void rate(PanelWrapper stars, int value) {
		// The star views carry their value as a string tag, so the one tagged with value is
		// clicked. The panel's own tag then records the rating.
		ViewGroup p = (ViewGroup) stars.getObject();
		for (int i = 0; i < p.getChildCount(); i++)
			if (String.valueOf(value).equals(p.getChildAt(i).getTag()))
				p.getChildAt(i).performClick();
	}

	static View chip(actcomments c, String item) {
		ArrayList<View> found = new ArrayList<View>();
		find(c.getWindow().getDecorView(), item, found);
		// The first match in tree order; the test fails if none is found.
		return found.get(0);
	}

	static void find(View v, String text, ArrayList<View> out) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				find(((ViewGroup) v).getChildAt(i), text, out);
	}

	@Test
	public void aShopsCommentsShowWithTheirScoreAndAChipOpensItsItemInTheMenu() throws Exception {
		actviewmenu m = menu(1, "رستوران نارنج");
		actcomments c = comments();
		waitUntil(() -> actcomments.mostCurrent._rvcomments.getObject().getChildCount() >= 3);
		ArrayList<String> t = texts(c);
		// the header: the shop's score (8 stars over 2 comments) and count
		assertEquals("4", actcomments.mostCurrent._lblcommentbigscore.getText());
		assertEquals("2", actcomments.mostCurrent._lblcommentbigscorecount.getText());
		// the approved comments, newest first, with the shop's answer and the items
		assertTrue(t.toString(), t.containsAll(Arrays.asList("رستوران نارنج", "رضا عزیز",
				"برنج کمی سرد بود ولی طعم غذا خوب بود", "مریم عزیز", "نوش جان، ممنون از لطف شما", "مجموعه",
				"چلوکباب کوبیده", "دوغ محلی", "جوجه کباب")));
		// Newest first shows as the earlier index in the collected texts.
		assertTrue(t.indexOf("رضا عزیز") < t.indexOf("مریم عزیز"));
		// A comment that is not approved must not appear.
		assertFalse(t.toString().contains("نباید دیده شود"));
		assertFalse(actcomments.mostCurrent._pnlnocomments.getVisible());
		// one 5-star and one 3-star comment
		assertEquals(50, bar(actcomments.mostCurrent._pr5));
		assertEquals(50, bar(actcomments.mostCurrent._pr3));
		assertEquals(0, bar(actcomments.mostCurrent._pr4) + bar(actcomments.mostCurrent._pr2) + bar(actcomments.mostCurrent._pr1));

		// Tapping an item's chip finishes the comments screen.
		chip(c, "جوجه کباب").performClick();
		assertTrue(c.isFinishing());
		// The menu is resumed by hand so its resume code runs and opens the chosen item.
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(m);
		waitUntil(() -> actviewmenu.mostCurrent._lblbigname.IsInitialized()
				&& actviewmenu.mostCurrent._lblbigname.getText().equals("جوجه کباب"));
	}

	@Test
	public void aShopWithoutCommentsShowsTheNoCommentsPanel() throws Exception {
		menu(3, "کافه نسترن");
		comments();
		// A shop with no comments leaves the static list empty, shows the no-comments panel and
		// leaves every bar at zero.
		assertEquals(0, actcomments._lstcomments.getSize());
		assertTrue(actcomments.mostCurrent._pnlnocomments.getVisible());
		assertEquals(0, bar(actcomments.mostCurrent._pr5) + bar(actcomments.mostCurrent._pr1));
	}

	@Test
	public void aCommentWrittenIsSentAndTheNextMenuLoadShowsIt() throws Exception {
		actviewmenu m = menu(2, "پیتزا آرمان");
		actcomments c = comments();
		actcomments.mostCurrent._btnaddcomment.getObject().performClick();
		assertTrue(actcomments.mostCurrent._pnladdnewcomment.getVisible());
		// The "&" checks that the text arrives and comes back unchanged.
		String text = "پیتزا داغ رسید و پپرونی عالی بود & ممنون";
		actcomments.mostCurrent._txtcomment.setText(text);
		// The counter shows the current length out of 170.
		assertEquals(text.length() + "/170", actcomments.mostCurrent._lblcommentcount.getText());
		rate(actcomments.mostCurrent._pnlkeifiat, 4);
		rate(actcomments.mostCurrent._pnlbastebandi, 5);
		rate(actcomments.mostCurrent._pnlallemtiaz, 3);
		assertEquals("4", actcomments.mostCurrent._pnlkeifiat.getTag());
		actcomments.mostCurrent._btnsendnewcomment.getObject().performClick();
		waitUntil(() -> !actcomments.mostCurrent._pnladdnewcomment.getVisible());
		assertEquals("نظر شما با موفقیت ارسال شد", toast());
		// A successful send hides the form and resets the overall rating's tag to "0".
		assertEquals("0", actcomments.mostCurrent._pnlallemtiaz.getTag());

		// back to the menu, back to the shops, the shop again: its comments now hold the new one, first
		back(c);
		assertTrue(c.isFinishing());
		back(m);
		assertTrue(m.isFinishing());
		// Reopening the shop reloads the menu, which refills actcomments._lstcomments, so the new
		// comment is first before the comments screen opens.
		openShop("پیتزا آرمان");
		assertEquals(2, actcomments._lstcomments.getSize());
		model._comment mine = (model._comment) actcomments._lstcomments.Get(0);
		assertEquals(text, mine.Comment);
		// The stored alias is the one in code._useralias, and each rating is kept in its own
		// field.
		assertEquals(code._useralias, mine.Alias);
		assertEquals(3, mine.Star);
		assertEquals(4, mine.Keifiat);
		assertEquals(5, mine.BasteBandi);
		actcomments again = comments();
		waitUntil(() -> texts(again).contains(text));
		// the shop's existing answer shows under its comment
		assertTrue(texts(again).contains("ممنون از همراهی شما"));
	}

	@Test
	public void sendingIsRefusedUnder20CharactersAndForEachMissingRatingAndAFailedSendKeepsTheForm() throws Exception {
		menu(2, "پیتزا آرمان");
		comments();
		actcomments a = actcomments.mostCurrent;
		a._btnaddcomment.getObject().performClick();
		String twenty = "غذا خوب بود ممنونم!!";
		// Nineteen characters is one short of the 20 needed, so the counter is gray and sending is
		// refused with a toast.
		a._txtcomment.setText(twenty.substring(1));
		assertEquals("19/170", a._lblcommentcount.getText());
		assertEquals(Color.GRAY, a._lblcommentcount.getTextColor());
		a._btnsendnewcomment.getObject().performClick();
		assertEquals(" نظر خود را بنویسید", toast());
		a._txtcomment.setText(twenty);
		// At 20 characters the counter turns green.
		assertEquals(Color.rgb(57, 234, 110), a._lblcommentcount.getTextColor());
		a._btnsendnewcomment.getObject().performClick();
		// Each missing rating is refused in turn (quality, then packaging, then overall) without
		// showing loading, and the form stays open.
		assertEquals("امتیاز کیفیت سفارش", toast());
		rate(a._pnlkeifiat, 2);
		a._btnsendnewcomment.getObject().performClick();
		assertEquals("امتیاز بسته\u200cبندی", toast());
		rate(a._pnlbastebandi, 2);
		a._btnsendnewcomment.getObject().performClick();
		assertEquals("امتیاز کلی مجموعه", toast());
		assertFalse(a._pnlloading.getVisible());
		assertTrue(a._pnladdnewcomment.getVisible());
		// a send that does not reach the server keeps the form and its text
		server.stop();
		server = null;
		rate(a._pnlallemtiaz, 1);
		a._btnsendnewcomment.getObject().performClick();
		assertTrue(a._pnlloading.getVisible());
		waitUntil(() -> !a._pnlloading.getVisible());
		assertTrue(a._pnladdnewcomment.getVisible());
		assertEquals(twenty, a._txtcomment.getText());
		// the field holds at most 170 characters
		a._txtcomment.setText(new String(new char[200]).replace('\0', 'x'));
		assertEquals("170/170", a._lblcommentcount.getText());
		// back closes the form, not the screen
		back(a);
		assertFalse(a._pnladdnewcomment.getVisible());
		assertFalse(a.isFinishing());
	}
}
