package com.belvilia;

import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** What the shop, menu and basket tests share: the stand-in at a fixed time, and ways to reach and tap the screens. */
abstract class shopsHost {
	/**
	 * Starts and stops the backend server for these tests through startTest's own start and stop.
	 */
	startTest host = new startTest();
	Clock clock;

	/** The categories a home screen left, which startTest.launch would take for the new one's. */
	static void forgetHome() {
		mm._lsttype = new List();
		// A new list rather than Clear(), so a list an earlier screen still holds is never the one
		// reused.
		mm._lsttype.Initialize();
	}

	/**
	 * The stand-in's clock at Tuesday (day 4) 20:00, when the open shops of the data are open; the
	 * kept process reads the settings of this test's application (Robolectric makes one a test).
	 */
	@Before
	public void start() {
		BA.applicationContext = RuntimeEnvironment.getApplication();
		forgetHome();
		// The clock is static and outlives the test, so it is kept here and put back in stop().
		clock = BackendServer.clock;
		ZoneId z = ZoneId.systemDefault();
		// Fixed in the system zone, so the local time reads 20:00 whatever the JVM's zone.
		BackendServer.clock = Clock.fixed(LocalDateTime.of(2024, 5, 7, 20, 0).atZone(z).toInstant(), z);
		host.start();
	}

	@After
	public void stop() {
		host.stop();
		BackendServer.clock = clock;
		forgetHome();
	}

	static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v;
		// Depth first; the first match wins, and null means none.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null)
				return f;
		}
		return null;
	}

	static void tap(View v) {
		assertNotNull(v);
		v.performClick();
		// Runs what the click posted, within 100 ms of the looper's clock.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	static View sheet() {
		// The decor view of the last dialog shown.
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** The child of a RecyclerView that shows the text. */
	static View row(View rv, String text) {
		for (int i = 0; i < ((ViewGroup) rv).getChildCount(); i++)
			if (find(((ViewGroup) rv).getChildAt(i), text) != null)
				return ((ViewGroup) rv).getChildAt(i);
		return null;
	}

	static ArrayList<String> names(List l) {
		ArrayList<String> out = new ArrayList<String>();
		for (int i = 0; i < l.getSize(); i++)
			out.add(l.Get(i) instanceof model._rest ? ((model._rest) l.Get(i)).Name : ((model._menu) l.Get(i)).Name);
		return out;
	}

	/** From main: the home screen's category chip at the index, then its shops. */
	static actcomplex shops(int category) throws Exception {
		// The category is taken by its position in the strip, not by its ID.
		startTest.launch().mostCurrent._rvcats.getObject().getChildAt(category).performClick();
		actcomplex a = startTest.next(actcomplex.class);
		startTest.waitUntil(() -> actcomplex.mostCurrent._rvshops.getObject().getChildCount() > 0);
		return a;
	}

	/** From main: a shop of the category tapped, and its menu loaded. */
	static actviewmenu menu(int category, String shop) throws Exception {
		shops(category);
		startTest.waitUntil(() -> row(actcomplex.mostCurrent._rvshops.getObject(), shop) != null);
		tap(row(actcomplex.mostCurrent._rvshops.getObject(), shop));
		actviewmenu m = startTest.next(actviewmenu.class);
		startTest.waitUntil(() -> actviewmenu.mostCurrent._rvmenu.getObject().getChildCount() > 0);
		return m;
	}
}
