/*
 * Exercises net._poststring against a BackendServer on port 18480, together with the parsers that
 * read its JSON replies: net's _json2list, _json2root and _done, and json2data's converters into
 * model types. The nested callback class acts as the receiving module. Its BA has its subs loaded
 * so that net can raise the Home response on it, and the sub stores success and text in static
 * fields. post clears success, sends the request, then sleeps and drains the main looper until the
 * callback fires or about five seconds pass.
 */
package com.belvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.BackendServer;

/** net posting to the backend stand-in (at the address of the resource string) and json2data reading its replies. */
@RunWith(RobolectricTestRunner.class)
public class netTest {
	/** The module that receives the replies, as an activity or a service would. */
	public static class callback {
		/**
		 * net raises the reply on this BA, which start builds again for each test.
		 */
		public static BA processBA;
		/**
		 * Boolean rather than boolean, so null means no reply yet; post waits on that.
		 */
		static Boolean success;
		static String text;

		public static String _home_response(boolean _success, String _text) {
			success = _success;
			text = _text;
			return "";
		}
	}

	private BackendServer server;

	@Before
	public void start() {
		server = BackendServer.start(18480);
		callback.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", callback.class.getName());
		// loadHtSubs registers _home_response, so the event that _poststring raises for "Home"
		// finds a sub to call.
		callback.processBA.loadHtSubs(callback.class);
		// Sets net's _server, _imageurl and _paymenturl, which the first test checks.
		main.initializeProcessGlobals();
	}

	@After
	public void stop() {
		server.stop();
	}

	private String post(String controller, String action, String params) throws Exception {
		callback.success = null;
		net._poststring(callback.processBA, callback.class, "Home", controller, action, params);
		// Up to 500 rounds of 10 ms, about five seconds, each idling the main looper that delivers
		// the callback.
		for (int i = 0; i < 500 && callback.success == null; i++) {
			Thread.sleep(10);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
		return callback.text;
	}

	private static Map map(Object o) {
		// ConvertToWrapper wraps the raw map held by a parsed list item so that Get can read its
		// fields.
		return (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), o);
	}

	@Test
	public void postsToTheServerOfTheResourceStringAndRaisesTheCallbackSub() throws Exception {
		// _imageurl is the server address with statics/ appended.
		assertEquals("http://127.0.0.1:18480/statics/", net._imageurl);
		assertEquals(server.paymentUrl(), net._paymenturl);
		String reply = post("Rest", "GetHomeData", "userID=1&city=1");
		assertTrue(callback.success);
		assertEquals("تهران", map(net._json2list(callback.processBA, reply, "Cities").Get(0)).Get("fa"));
		assertEquals(2, net._json2list(callback.processBA, reply, "Addresses").getSize());
		// A missing key still gives an initialised, empty list rather than an error.
		List none = net._json2list(callback.processBA, reply, "NoSuchKey");
		assertTrue(none.IsInitialized());
		assertEquals(0, none.getSize());
		// _done is true for a State of Done; the home reply and text that isn't JSON both give
		// false.
		assertFalse(net._done(callback.processBA, reply));
		assertTrue(net._done(callback.processBA, "{\"State\":\"Done\"}"));
		assertFalse(net._done(callback.processBA, "not json"));

		// An unknown action makes the callback report failure.
		post("Rest", "NoSuchAction", "");
		assertFalse(callback.success);
	}

	@Test
	public void json2dataTurnsTheRecordsOfRepliesIntoModelTypes() throws Exception {
		BA ba = callback.processBA;
		String home = post("Rest", "GetHomeData", "userID=1&city=1");
		// Day and Time from the reply are set in code before any shop is parsed, because a shop's
		// State is worked out from its hours at that day and time.
		code._daynumber = String.valueOf(net._json2root(ba, home).Get("Day"));
		code._hours = String.valueOf(net._json2root(ba, home).Get("Time"));

		// Index 1 is the second type, whose ID is 2.
		model._cattype type = json2data._json2type(ba, map(net._json2list(ba, home, "Types").Get(1)));
		assertEquals(2, type.ID);
		assertEquals("فست\u200cفود", type.Alias);
		assertEquals("cats/fastfood.png", type.Ax);

		model._rest shop = json2data._json2rest(ba, map(net._json2list(ba, home, "Rests").Get(0)));
		assertEquals(1, shop.ID);
		assertEquals("رستوران نارنج", shop.Name);
		assertEquals("45 دقیقه", shop.Tahvil);
		assertEquals("rest_narenj.jpg", shop.Icon);
		// the reply reaches the app with Latin digits (internet), and "خیابان" is dropped
		assertEquals(" ملاصدرا، پلاک 12", shop.Address);
		assertTrue(shop.Suggested);
		// The latitude is a double, compared within 1e-9.
		assertEquals(35.7575, shop.Location.getLatitude(), 1e-9);
		// its State is the open/closed rule over its work hours at the stand-in's time
		assertEquals(code._get_rest_tatil(ba, shop.Work) ? 0 : 1, shop.State);

		model._slider slide = json2data._json2slide(ba, map(net._json2list(ba, home, "Slides").Get(0)));
		assertEquals("slider/slide1.jpg", slide.Image);

		String menu = post("Rest", "GetRestMenu", "Num=1&userID=1");
		model._menu kabab = json2data._json2menu(ba, map(net._json2list(ba, menu, "Menu").Get(0)));
		assertEquals(101, kabab.ID);
		assertEquals("چلوکباب کوبیده", kabab.Name);
		// Price and Takhfif arrive as separate values, 180000 and 160000.
		assertEquals(180000, kabab.Price);
		assertEquals(160000, kabab.Takhfif);
		assertEquals(1, kabab.ShopID);
		assertTrue(kabab.Popular);
		assertFalse(kabab.Etmam);
		model._cat cat = json2data._json2cat(ba, map(net._json2list(ba, menu, "Cat").Get(0)));
		assertEquals("غذای اصلی", cat.Alias);
		model._comment comment = json2data._json2comment(ba, map(net._json2list(ba, menu, "Comment").Get(0)));
		// Only the range 1 to 5 is checked, since the test doesn't fix a star value.
		assertTrue(comment.Star >= 1 && comment.Star <= 5);
	}
}
