/*
 * Checks shared pieces the screens depend on, with no server running: the values main's process
 * globals set, main's report with code._sendreport, the nb6 notification builder, and admenucat's
 * refresh. Each test gets a BA on the test application and runs main.initializeProcessGlobals
 * first, so the static lists and net's addresses are set before any call.
 */
package com.belvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The modules that the others rely on: main's process globals and report, mm's and actaddressselect's globals, nb6. */
@RunWith(RobolectricTestRunner.class)
public class modulesTest {
	private Application app;
	private BA ba;

	@Before
	public void processGlobals() {
		app = RuntimeEnvironment.getApplication();
		// A BA on the test application is all the module calls below need as their context.
		ba = new BA(app, null, null, "com.belvilia", "test");
		main.initializeProcessGlobals();
	}

	@Test
	public void processGlobalsAreReadyForEveryScreen() throws Exception {
		assertEquals("http://127.0.0.1:18480/", net._server);
		assertTrue(mm._lstaddress.IsInitialized() && mm._lsttype.IsInitialized() && mm._lstpeyk.IsInitialized());
		assertEquals("", Common.CallSubNew(ba, mm.getObject(), "RefreshOrderData"));

		// main's first create initialises the report, which code._sendreport then feeds
		main._report = new FirebaseAnalyticsWrapper();
		// processBA is set to null so that building main runs its first-create path again in this
		// process.
		main.processBA = null;
		Robolectric.buildActivity(main.class).setup();
		// Idling the main looper runs the work main's create posted before the report is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main._report.IsInitialized());
		code._sendreport(ba, "Open", Common.createMap(new Object[] {"Alias", "سارا"}));
		// The first recorded event's first element is the event name.
		assertEquals("Open", main._report.getObject().get(0)[0]);

		// without a report a screen's report starts main instead
		main._report = new FirebaseAnalyticsWrapper();
		// Cleared so the activity read next is the one _sendreport asked for, not one left by
		// main's setup.
		shadowOf(app).clearNextStartedActivities();
		code._sendreport(ba, "Open", Common.createMap(new Object[] {}));
		assertEquals(main.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void nb6BuildsANotificationThatOpensItsActivityWithTheTag() throws Exception {
		// Channel Client with LOW importance; _build takes the title, text, tag and the activity
		// to open, and Notify posts it under id 7.
		new nb6()._initialize(ba, "Client", "Client", "LOW")._autocancel(true)._smallicon(Common.Application.getIcon())
				._build("سارا جان", "پیام تازه", "42", actchat.getObject()).Notify(7);
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel("Client").getImportance());
		Notification n = shadowOf(nm).getNotification(7);
		assertEquals("سارا جان", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("پیام تازه", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The FLAG_AUTO_CANCEL bit comes from _autocancel(true).
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		Intent opens = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(actchat.class.getName(), opens.getComponent().getClassName());
		assertEquals("42", opens.getStringExtra("Notification_Tag"));
		// No image was given, so no picture extra.
		assertFalse(n.extras.containsKey(Notification.EXTRA_PICTURE));
	}

	@Test
	public void theMenuCategoryStripRefreshedWithItsOwnListKeepsTheItems() throws Exception {
		List cats = new List();
		cats.Initialize();
		cats.Add(Common.createMap(new Object[] {"name", "همه"}).getObject());
		admenucat strip = new admenucat();
		// refresh later receives the same list object the strip was initialised with, after a
		// second item was added; both counts at 2 show neither the adapter nor the list lost
		// items.
		strip._initialize(ba, null, "cat", cats);
		cats.Add(Common.createMap(new Object[] {"name", "نوشیدنی"}).getObject());
		strip._refresh(cats);
		assertEquals(2, strip._madapter_getitemcount());
		assertEquals(2, cats.getSize());
	}
}
