/*
 * Unit tests that call the code module's static helpers directly, with a BA built on the
 * Robolectric application and no activity on screen. main.initializeProcessGlobals runs before
 * each test so the module's process globals are set up. The work-hour checks set code._hours and
 * code._daynumber directly, and those two fields are what _get_rest_tatil and
 * _rest_state_work_string read. The other tests cover digit conversion and grouping, basket items
 * and totals, Persian calendar dates and relative times, and records built from server replies.
 */
package com.belvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the code module that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class codeTest {
	private BA ba;

	@Before
	public void processGlobals() {
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", "test");
		main.initializeProcessGlobals();
	}

	/**
	 * Returns true when the shop is closed at the given hour, on the day held in code._daynumber.
	 */
	private boolean closedAt(String hour, String work) throws Exception {
		code._hours = hour;
		return code._get_rest_tatil(ba, work);
	}

	@Test
	public void persianAndLatinDigits() throws Exception {
		assertEquals("1403/02/18 - 1250000 تومان", code._convertfa2en(ba, "۱۴۰۳/۰۲/۱۸ - ۱۲۵۰۰۰۰ تومان"));
		// Digits are grouped by thousands with commas.
		assertEquals("1,250,000", code._number(ba, "1250000"));
		assertEquals("0", code._number(ba, "0"));
	}

	@Test
	public void aShopIsOpenOrClosedFromItsWorkHours() throws Exception {
		// The work-hours JSON is keyed by day number, and each value holds two shifts as start.end
		// separated by "-".
		code._daynumber = "4";
		String twoShifts = "{\"4\":\"11.16-18.23\",\"5\":\"0.0-0.0\"}";
		// With shifts 11-16 and 18-23, 12 and 20 are open. 16 and 23 are closed, so a shift's
		// closing hour counts as closed.
		assertFalse(closedAt("12", twoShifts));
		assertTrue(closedAt("16", twoShifts));
		assertFalse(closedAt("20", twoShifts));
		assertTrue(closedAt("23", twoShifts));
		// one shift only; a night shift past midnight; Persian digits and "_"
		assertFalse(closedAt("13", "{\"4\":\"12.16-0.0\"}"));
		assertTrue(closedAt("17", "{\"4\":\"12.16-0.0\"}"));
		// An empty first shift and a second shift of 18-2 keep 1 open past midnight and 19 open,
		// while 10 is closed.
		assertFalse(closedAt("1", "{\"4\":\"0.0-18.2\"}"));
		assertTrue(closedAt("10", "{\"4\":\"0.0-18.2\"}"));
		assertFalse(closedAt("19", "{\"4\":\"0.0-18.2\"}"));
		// Persian digits with "_" as the separator read the same as the Latin form.
		assertFalse(closedAt("12", "{\"4\":\"۱۱.۱۶_۱۸.۲۳\"}"));
		// a day off, and a day the work hours do not name
		code._daynumber = "5";
		// A day written as 0.0-0.0 is closed, and so is a day missing from the JSON.
		assertTrue(closedAt("12", twoShifts));
		code._daynumber = "6";
		assertTrue(closedAt("12", twoShifts));

		model._rest r = new model._rest();
		r.Initialize();
		code._daynumber = "4";
		r.Work = "{\"4\":\"12.16-19.00\"}";
		// An evening shift ending at 00 is shown as ending at 24.
		assertEquals("ظهر: 12 تا 16 شب: 19 تا 24", code._rest_state_work_string(ba, r));
		r.Work = "{\"4\":\"12.16-0.0\"}";
		// With no second shift the text shows the single shift.
		assertEquals("پذیرش سفارش از : 12 تا 16", code._rest_state_work_string(ba, r));
		r.Work = "{\"4\":\"0.0-0.0\"}";
		assertEquals("تعطیل", code._rest_state_work_string(ba, r));
	}

	private static model._menu menu(int id, int price, int takhfif) {
		model._menu m = new model._menu();
		m.Initialize();
		m.ID = id;
		m.Name = "item " + id;
		m.Price = price;
		m.Takhfif = takhfif;
		return m;
	}

	@Test
	public void basketItemsAndTotals() throws Exception {
		// a menu item's Takhfif is its sale price; a basket item's is the amount taken off
		model._sabaditem kabab = code._menu2sabad(ba, menu(101, 180000, 160000));
		assertEquals(101, kabab.ID);
		assertEquals("item 101", kabab.Name);
		assertEquals(180000, kabab.Price);
		// 180,000 − 160,000 sale price = 20,000 taken off.
		assertEquals(20000, kabab.Takhfif);
		// A sale price of 1, and one equal to the full price, both give no discount.
		assertEquals(0, code._menu2sabad(ba, menu(102, 50000, 1)).Takhfif);
		assertEquals(0, code._menu2sabad(ba, menu(103, 50000, 50000)).Takhfif);

		// The shared list is cleared first so items from an earlier test don't count.
		code._resetsabad(ba);
		kabab.Tedad = 2;
		model._sabaditem doogh = code._menu2sabad(ba, menu(104, 30000, 0));
		doogh.Tedad = 3;
		code._lstsabad.Add(kabab);
		code._lstsabad.Add(doogh);
		model._sabadinfo total = code._getsabasdinfo(ba);
		// 360,000 + 90,000 = 450,000. Only the two discounted items count toward the 40,000 off,
		// while Tedad sums the quantities 2 + 3 = 5.
		assertEquals(2 * 180000 + 3 * 30000, total.Price);
		assertEquals(2 * 20000, total.Takhfif);
		assertEquals(5, total.Tedad);
		assertTrue(code._isinsabad(ba, 104));
		assertSame(doogh, code._getprofromsabad(ba, 104));
		assertNull(code._getprofromsabad(ba, 105));
		code._resetsabad(ba);
		assertEquals(0, code._getsabasdinfo(ba).Price);
	}

	@Test
	public void dateHelpers() throws Exception {
		// 1 Farvardin 1403 is Wednesday 20 March 2024
		long nowruz = dateutils._setdate(ba, 2024, 3, 20);
		// A Persian-digit Persian date gives the same ticks as the matching Gregorian date.
		assertEquals(nowruz, code._getsamsitick(ba, "۱۴۰۳/۰۱/۰۱"));
		model._date d = code._getdayinfo(ba, nowruz);
		assertEquals("1403/01/01", d.Date);
		assertEquals("01", d.DayNumber);
		assertEquals("فروردین", d.MahName);
		assertEquals(5, d.DayOfWeek);
		assertEquals("چهار\u200cشنبه", d.DayName);
		// Two days after the Wednesday is named as Friday.
		assertEquals("جمعه", code._gettodayname(ba, DateTime.Add(nowruz, 0, 0, 2)));
		// The day loses its leading zero and the month is named. A string with no slashes comes
		// back unchanged.
		assertEquals("5 مهر 1402", code._getpersiandate(ba, "1402/07/05"));
		assertEquals("1402", code._getpersiandate(ba, "1402"));

		String today = code._getdayinfo(ba, DateTime.getNow()).Date;
		String yesterday = code._getdayinfo(ba, DateTime.Add(DateTime.getNow(), 0, 0, -1)).Date;
		String fiveDaysAgo = code._getdayinfo(ba, DateTime.Add(DateTime.getNow(), 0, 0, -5)).Date;
		// Today and yesterday get words, older days a count of days, and a date far back comes
		// back as written.
		assertEquals("امروز", code._datediff2(ba, today));
		assertEquals("دیروز", code._datediff2(ba, yesterday));
		assertEquals("5 روزپیش", code._datediff2(ba, fiveDaysAgo));
		assertEquals("1402/07/05", code._datediff2(ba, "1402/07/05"));
		assertEquals("امروز ساعت 14:30", code._calculatetime(ba, today + "-14:30"));
		assertEquals(5, code._datediff(ba, fiveDaysAgo));

		assertEquals("02:05", code._converttickstotimestring(ba, 3725));
		assertEquals("ظهر", code._gettimeclock(ba, "14:30"));
		assertEquals("شب", code._gettimeclock(ba, "20:00"));
		assertEquals("بامداد", code._gettimeclock(ba, "02:10"));

		// an order placed 90 minutes ago; 36 minutes left of its hour
		long placed = DateTime.getNow() - 90 * DateTime.TicksPerMinute;
		assertEquals(90, code._getorderminute(ba, code._getdayinfo(ba, placed).Date, new SimpleDateFormat("HH:mm").format(placed)));
		// The order was placed 24 minutes ago; startsWith tolerates the seconds that pass while
		// the test runs.
		placed = DateTime.getNow() - 24 * DateTime.TicksPerMinute;
		String left = code._getordertime(ba, code._getdayinfo(ba, placed).Date, new SimpleDateFormat("HH:mm").format(placed));
		assertTrue(left, left.startsWith("00:3"));
	}

	@Test
	public void recordsFromRepliesAndIds() throws Exception {
		JSONParser reply = new JSONParser();
		reply.Initialize("{\"code\":\"7\",\"mablagh\":1,\"takhfif\":0,\"copon_takhfif\":0,\"shopID\":1,\"pardakht\":1,\"deliver\":0,\"st\":4,\"comment\":0,\"hozoori\":\"1\"}");
		Map order = reply.NextObject();
		// Reply state 4 with hozoori "1" gives the ready-at-the-shop text. State 5 gives the
		// delivered text, with the in-shop wording only while hozoori is "1".
		assertEquals("آماده تحویل به شما در مجموعه", code._json2myorder(ba, order).State);
		order.Put("st", 5);
		assertEquals("تحویل داده شده در مجموعه", code._json2myorder(ba, order).State);
		order.Put("hozoori", "0");
		assertEquals("تحویل داده شده", code._json2myorder(ba, order).State);

		// a shop with no ratings yet
		reply.Initialize("{\"Num\":9,\"alias\":\"تازه\",\"deliver_time\":\"30\",\"off\":0,\"kaf_sefaresh\":0,\"catID\":1,\"image\":\"a.jpg\","
				+ "\"suggest\":\"0\",\"address\":\"\",\"peykpay\":0,\"location\":\"35.7,51.4\",\"peyk\":1,\"work\":\"{}\",\"st\":\"0\",\"star\":0,\"stars\":0}");
		model._rest r = json2data._json2rest(ba, reply.NextObject());
		// A star sum and count of zero leave the rating at 0.
		assertEquals(0, r.Star, 0);
		assertEquals(0, r.Stars);

		assertEquals("۱۲۵۰۰۰", code._converten2fa(ba, "125000"));
		String id = code._getuniqueid(ba);
		// 36 characters, the length of a UUID's text form, and two calls give different ids.
		assertEquals(36, id.length());
		assertFalse(id.equals(code._getuniqueid(ba)));
	}
}
