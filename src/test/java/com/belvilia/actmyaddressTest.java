/*
 * Drives the address screen with a startTest host started before and stopped after each test,
 * opening the screen either from mm's address button or directly in choose mode. The map is a
 * WebView whose JavaScript bridge named B4A the helpers call the way the page would. device() sets
 * the position that the app reads from the shadow LocationManager. Results are read from
 * mm._lstaddress, the address cards, the visible panels, the last toast and the last evaluated
 * JavaScript.
 */
package com.belvilia;

import static com.belvilia.startTest.launch;
import static com.belvilia.startTest.next;
import static com.belvilia.startTest.texts;
import static com.belvilia.startTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

/** My addresses (actmyaddress) from mm: the list, deleting, adding a point picked on the map page through imap. */
@RunWith(RobolectricTestRunner.class)
public class actmyaddressTest {
	final startTest host = new startTest();

	@Before
	public void start() {
		host.start();
		// A static flag, reset so that choose mode from one test cannot carry into the next.
		actmyaddress._selectaddress = false;
		// Granted before each test, so the permission answer the map waits for is already yes.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
	}

	@After
	public void stop() {
		host.stop();
	}

	static actmyaddress openFromMm() throws Exception {
		launch();
		mm.mostCurrent._btnaddress.getObject().performClick();
		return next(actmyaddress.class);
	}

	/** Lets the replies and posted events in flight arrive. */
	static void settle() throws Exception {
		// The real sleep lets replies from other threads come in; idling the main looper then runs
		// what they posted.
		Thread.sleep(200);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	static void back() {
		// Calls onKeyDown directly with a back key-down, as the system would on a back press.
		actmyaddress.mostCurrent.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static ViewGroup cards() {
		// The panel holds one child per listed address inside the scroll view.
		return actmyaddress.mostCurrent._sv.getPanel().getObject();
	}

	/** Child i of the bottom sheet that was loaded last (its lblTitle is bound). */
	static void sheetButton(int i) {
		((ViewGroup) actmyaddress.mostCurrent._lbltitle.getObject().getParent()).getChildAt(i).performClick();
	}

	static String toast() {
		View v = ShadowToast.getLatestToast().getView();
		// Goes down through first children until it reaches a TextView, so the text is found
		// however deep the toast nests it.
		while (!(v instanceof TextView))
			v = ((ViewGroup) v).getChildAt(0);
		return ((TextView) v).getText().toString();
	}

	/** The device's position as Android's LocationManager (of the module's context) holds it. */
	static void device(boolean on, double lat, double lng) {
		// Uses the module's own context so that the LocationManager changed here is the one the
		// app reads.
		ShadowLocationManager lm = Shadows.shadowOf((LocationManager) actmyaddress.processBA.context.getSystemService(Context.LOCATION_SERVICE));
		lm.setLocationEnabled(on);
		lm.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		// Gives the fix the current time as its age stamp.
		l.setElapsedRealtimeNanos(System.nanoTime());
		lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	/** btnAdd's map: loaded after the permission answer; the page reports ready, the app centres it. */
	static ShadowWebView openMap() throws Exception {
		actmyaddress.mostCurrent._btnadd.getObject().performClick();
		waitUntil(() -> actmyaddress.mostCurrent._pnlmaps.getVisible());
		ShadowWebView page = Shadows.shadowOf(actmyaddress.mostCurrent._imap1._wv.getObject());
		// The map is the bundled asset page.
		assertEquals("file:///android_asset/map.html", page.getLastLoadedUrl());
		// Plays the page reporting ready; the loading panel then hides, which the next wait
		// requires.
		call(page, "getReady", "ready");
		waitUntil(() -> !actmyaddress.mostCurrent._pnlloading.getVisible());
		return page;
	}

	/** What map.html does: B4A.CallSub("getEvent", true, sub, data). */
	static void call(ShadowWebView page, String sub, String data) {
		((DefaultJavascriptInterface) page.getJavascriptInterface("B4A")).CallSub("getEvent", true, sub, data);
	}

	/** The page reports each centre it is given (the city's, then the point); the save button and the sheet's yes open the form. */
	static void pickAndOpenForm(ShadowWebView page, String point) throws Exception {
		// The city's centre comes first and the chosen point second, in the order the page reports
		// them.
		call(page, "setLocation", "35.6892,51.389");
		call(page, "setLocation", point);
		waitUntil(() -> actmyaddress.mostCurrent._btnsavenewaddress.getVisible());
		actmyaddress.mostCurrent._btnsavenewaddress.getObject().performClick();
		// Child 2 of the confirmation sheet opens the form.
		sheetButton(2);
		waitUntil(() -> actmyaddress.mostCurrent._pnladdnewaddressauto.getVisible());
	}

	@Test
	public void theAddressesAreListedAndDeletedUntilNoneIsLeft() throws Exception {
		actmyaddress screen = openFromMm();
		assertFalse(actmyaddress.mostCurrent._pnlmaps.getVisible());
		// The test starts with two saved addresses.
		assertEquals(2, cards().getChildCount());
		assertTrue(texts(screen).containsAll(Arrays.asList("خانه", "محل کار", "سعادت آباد", "تهران")));
		assertFalse(actmyaddress.mostCurrent._pnlnoaddress.getVisible());
		((ViewGroup) cards().getChildAt(0)).getChildAt(4).performClick();
		// Child 4 of a card is its delete button, which opens the delete sheet.
		assertEquals("حذف آدرس", actmyaddress.mostCurrent._lbltitle.getText());
		sheetButton(2);
		// The shared list and the cards change separately, so each one is waited for.
		waitUntil(() -> mm._lstaddress.getSize() == 1);
		waitUntil(() -> cards().getChildCount() == 1);
		assertFalse(texts(screen).contains("خانه"));
		assertTrue(texts(screen).contains("محل کار"));
		((ViewGroup) cards().getChildAt(0)).getChildAt(4).performClick();
		sheetButton(2);
		waitUntil(() -> actmyaddress.mostCurrent._pnlnoaddress.getVisible());
		// Deleting the last address shows the no-address panel and leaves no cards.
		assertEquals(0, cards().getChildCount());
	}

	@Test
	public void anAddressPickedOnTheMapIsSavedAndListed() throws Exception {
		actmyaddress screen = openFromMm();
		device(true, 35.7001, 51.4102);
		ShadowWebView page = openMap();
		// centred on the user's city, then on the device's position
		waitUntil(() -> page.getLastEvaluatedJavascript().equals("setView(35.7001,51.4102)"));
		pickAndOpenForm(page, "35.7001,51.4102");
		actmyaddress.mostCurrent._txttitle.setText("دفتر");
		actmyaddress.mostCurrent._txtpostaddress.setText("آزادی");
		actmyaddress.mostCurrent._txtotherinfo.setText("خیابان آزادی/پلاک 3");
		actmyaddress.mostCurrent._btnregisternewaddress.getObject().performClick();
		waitUntil(() -> mm._lstaddress.getSize() == 3);
		waitUntil(() -> cards().getChildCount() == 3);
		// The new address is appended at index 2, after the two already there.
		Map<?, ?> saved = (Map<?, ?>) mm._lstaddress.Get(2);
		assertEquals("35.7001,51.4102", saved.get("location"));
		// The slash in the typed detail is stored as a comma followed by a space.
		assertEquals("خیابان آزادی, پلاک 3", saved.get("address"));
		// The city is filled in by the app, not typed.
		assertEquals("تهران", saved.get("city"));
		assertTrue(texts(screen).containsAll(Arrays.asList("دفتر", "آزادی", "خیابان آزادی, پلاک 3")));
		assertFalse(actmyaddress.mostCurrent._pnlmaps.getVisible());
	}

	@Test
	public void anEmptyTitleOrDetailOrAnUnsetPointIsRefused() throws Exception {
		openFromMm();
		device(true, 35.7001, 51.4102);
		pickAndOpenForm(openMap(), "35.71,51.42");
		actmyaddress.mostCurrent._txtotherinfo.setText("خیابان آزادی");
		actmyaddress.mostCurrent._btnregisternewaddress.getObject().performClick();
		// An empty title is refused even though the detail is filled.
		assertEquals("عنوان را وارد کنید", toast());
		actmyaddress.mostCurrent._txttitle.setText("دفتر");
		actmyaddress.mostCurrent._txtotherinfo.setText("");
		actmyaddress.mostCurrent._btnregisternewaddress.getObject().performClick();
		assertEquals("آدرس دقیق وارد شود", toast());
		settle();
		// Neither refusal saved anything: there are still two addresses and the form stays open.
		assertEquals(2, mm._lstaddress.getSize());
		assertTrue(actmyaddress.mostCurrent._pnladdnewaddressauto.getVisible());
		// back closes the form; the point must then be reported twice again before saving
		back();
		waitUntil(() -> !actmyaddress.mostCurrent._pnladdnewaddressauto.getVisible());
		actmyaddress.mostCurrent._btnsavenewaddress.getObject().performClick();
		// Closing the form drops the point, so saving now asks for it on the map.
		assertEquals("موقعیت نقشه مشخص شود", toast());
		assertFalse(actmyaddress.mostCurrent._pnladdnewaddressauto.getVisible());
	}

	/** With the permission already given, the list stays until btnAdd; back closes the map, then goes to mm. */
	@Test
	public void backClosesTheMapAndThenReturnsToMm() throws Exception {
		openFromMm();
		// Settling first shows that the map does not open by itself.
		settle();
		assertFalse(actmyaddress.mostCurrent._pnlmaps.getVisible());
		device(true, 35.7001, 51.4102);
		openMap();
		back();
		waitUntil(() -> !actmyaddress.mostCurrent._pnlmaps.getVisible());
		assertEquals(2, cards().getChildCount());
		settle();
		assertFalse(actmyaddress.mostCurrent._pnlmaps.getVisible());
		// Cleared so that the next started activity found is the one the second back starts.
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		back();
		next(mm.class);
		// Going back to mm clears _frommm.
		assertFalse(actmyaddress._frommm);
	}

	@Test
	public void withLocationOffTheMapStaysOnTheCityAndAsksForIt() throws Exception {
		openFromMm();
		device(false, 35.7001, 51.4102);
		ShadowWebView page = openMap();
		// The latest toast may be null until one is shown, hence the guard inside the wait.
		waitUntil(() -> "موقعیت‌یاب فعال شود".equals(ShadowToast.getLatestToast() == null ? null : toast()));
		// The map stays on the city's centre, written with four decimals: 51.389 appears as
		// 51.3890.
		assertEquals("setView(35.6892,51.3890)", page.getLastEvaluatedJavascript());
	}

	/** As actaddressselect opens it (setting _selectaddress): straight to the map. */
	static void openToChoose() throws Exception {
		launch();
		// Set after launch and before the activity is built, since setup runs its create and
		// resume.
		actmyaddress._selectaddress = true;
		Robolectric.buildActivity(actmyaddress.class).setup();
		waitUntil(() -> actmyaddress.mostCurrent._pnlmaps.getVisible());
	}

	/** Opened by actaddressselect (which sets _selectaddress): straight to the map; a saved address goes back there. */
	@Test
	public void openedToChooseItGoesToTheMapAndReturnsAfterSaving() throws Exception {
		openToChoose();
		device(true, 35.7001, 51.4102);
		ShadowWebView page = Shadows.shadowOf(actmyaddress.mostCurrent._imap1._wv.getObject());
		// Choose mode opens the map without openMap, so the page's ready is reported here.
		call(page, "getReady", "ready");
		pickAndOpenForm(page, "35.71,51.42");
		actmyaddress.mostCurrent._txttitle.setText("خانه مادر");
		actmyaddress.mostCurrent._txtotherinfo.setText("تجریش");
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		actmyaddress.mostCurrent._btnregisternewaddress.getObject().performClick();
		Intent[] started = new Intent[1];
		// The one-slot array lets the lambda hand the started intent out of the wait.
		waitUntil(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(actaddressselect.class.getName(), started[0].getComponent().getClassName());
		assertEquals(3, mm._lstaddress.getSize());
		// Returning to the choice clears choose mode.
		assertFalse(actmyaddress._selectaddress);
	}

	/** Opened by actaddressselect, back from the map goes back there instead of opening the map again. */
	@Test
	public void openedToChooseBackFromTheMapReturnsToTheChoice() throws Exception {
		openToChoose();
		Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		back();
		next(actaddressselect.class);
		assertFalse(actmyaddress._selectaddress);
	}
}
