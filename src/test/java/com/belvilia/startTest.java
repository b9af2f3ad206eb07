/*
 * Runs the app's start under Robolectric against a BackendServer on port 18480, with preferences
 * seeded as if a user had logged in, and provides helpers that other tests reuse. waitUntil polls
 * a condition while advancing the main looper. next turns the app's latest activity request into a
 * built activity. texts gathers the visible text. launch starts main and waits until the home
 * screen mm holds categories. The static started list records the activities next builds, so a
 * later call can tear down those that have finished.
 */
package com.belvilia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

/** The start as Android runs it: main, the home screen mm, a category's shops, the city choice. */
@RunWith(RobolectricTestRunner.class)
public class startTest {
	BackendServer server;

	@Before
	public void start() {
		server = BackendServer.start(18480);
		// the settings that a past login left
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("userID", "1").putString("Alias", "علی").putString("CityID", "1").commit();
	}

	@After
	public void stop() {
		if (server != null)
			server.stop();
	}

	/**
	 * Checks first, then sleeps 10 ms and idles the main looper 10 ms per round; after 300 rounds,
	 * about three seconds of sleep, it fails with timed out.
	 */
	static void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; !done.getAsBoolean(); i++) {
			assertTrue("timed out", i < 300);
			Thread.sleep(10);
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	/** Builds the activity that the app asked Android to start, as Android would. */
	static <T extends Activity> T next(Class<T> type) throws InterruptedException {
		// A one-element array lets the lambda keep the intent it polled, since a lambda can't
		// assign a local variable.
		Intent[] intent = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each start request is used
		// once.
		waitUntil(() -> (intent[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(type.getName(), intent[0].getComponent().getClassName());
		// as Android does, the screens that finished are gone before the next one starts
		for (ActivityController<?> c : started)
			if (c.get().isFinishing() && !c.get().isDestroyed())
				c.pause().stop().destroy();
		// Building from the recorded intent keeps its extras, such as Notification_Tag.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent[0]);
		started.add(controller);
		T activity = controller.setup().get();
		// The 50 ms idle runs work the new screen posted during setup before the caller inspects
		// it.
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		return activity;
	}

	/**
	 * Static and never cleared in this class; next tears down only controllers whose activity is
	 * finishing and not yet destroyed.
	 */
	static final ArrayList<ActivityController<?>> started = new ArrayList<ActivityController<?>>();

	static void texts(View v, ArrayList<String> out) {
		// isShown is false for a view hidden itself or through a parent, so only on-screen text is
		// added, while children are still walked.
		if (v instanceof TextView && v.isShown())
			out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out);
	}

	static ArrayList<String> texts(Activity a) {
		ArrayList<String> out = new ArrayList<String>();
		texts(a.getWindow().getDecorView(), out);
		return out;
	}

	static mm launch() throws InterruptedException {
		// statics outlive a test in Robolectric's sandbox: the runtime's application is this test's, and the home data comes afresh
		anywheresoftware.b4a.BA.applicationContext = RuntimeEnvironment.getApplication();
		if (mm._lsttype != null && mm._lsttype.IsInitialized())
			mm._lsttype.Clear();
		// The launcher intent for the package starts main as a tap on the app icon would.
		Robolectric.buildActivity(main.class, RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.belvilia")).setup();
		mm home = next(mm.class);
		// Waits for both the category list and the category RecyclerView's children, so a caller
		// can tap a chip at once.
		waitUntil(() -> mm._lsttype.getSize() > 0 && mm.mostCurrent._rvcats.getObject().getChildCount() > 0);
		return home;
	}

	@Test
	public void mainOpensTheHomeScreenWithCategoriesAndACategoryShowsItsShops() throws Exception {
		mm home = launch();
		assertEquals("1", code._userid);
		assertTrue(texts(home).toString(), texts(home).contains("رستوران"));
		home.mostCurrent._rvcats.getObject().getChildAt(0).performClick();
		actcomplex shops = next(actcomplex.class);
		model._cattype type = (model._cattype) mm._lsttype.Get(0);
		// The chip at index 0 passes the first category to actcomplex, and every shop listed must
		// be in it.
		assertEquals(type.ID, actcomplex._tmpcat.ID);
		for (int i = 0; i < actcomplex._lstcomplex.getSize(); i++)
			assertEquals(type.ID, ((model._rest) actcomplex._lstcomplex.Get(i)).CatID);
		waitUntil(() -> texts(shops).contains(((model._rest) actcomplex._lstcomplex.Get(0)).Name));
	}

	@Test
	public void aFailedLoadIsRetriedWithRefresh() throws Exception {
		// With the server stopped, main's load fails and the refresh button shows.
		server.stop();
		// Set to null so stop skips it if the test ends before a new server starts.
		server = null;
		Robolectric.buildActivity(main.class).setup();
		waitUntil(() -> main.mostCurrent._btnrefresh.getVisible());
		// Restarted on the same port, so the refresh reaches it.
		server = BackendServer.start(18480);
		main.mostCurrent._btnrefresh.getObject().performClick();
		next(mm.class);
		waitUntil(() -> mm._lsttype.getSize() > 0);
	}

	@Test
	public void aCityChosenIsSaved() throws Exception {
		launch();
		mm.mostCurrent._btncity.getObject().performClick();
		actsetcity cities = next(actsetcity.class);
		// The panel's child at index 1 is the second city, matching index 1 of code._lstcity
		// below.
		View second = ((ViewGroup) actsetcity.mostCurrent._lstcity.getPanel().getObject()).getChildAt(1);
		second.performClick();
		model._city chosen = (model._city) code._lstcity.Get(1);
		// The chosen ID is read back through _getcityid, mm._city holds the same object, and the
		// city screen finishes.
		assertEquals(String.valueOf(chosen.ID), code._getcityid(actsetcity.processBA));
		assertEquals(chosen, mm._city);
		assertTrue(cities.isFinishing());
	}
}
