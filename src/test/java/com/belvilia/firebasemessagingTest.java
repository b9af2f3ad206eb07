/*
 * Drives the firebasemessaging service under Robolectric with intents shaped like Firebase
 * messages. It checks the notification each message posts, the sound the shadow media player is
 * asked for, and the screen the notification's content intent opens. Each test starts a
 * BackendServer on port 18480 and seeds the default preferences with a user, alias and city before
 * hand delivers any message. tap fires a notification and lets startTest.next build the activity
 * Android was asked to start. The token tests run main through startTest.launch first, then poll
 * preferences and the server until each send has settled.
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
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.BackendServer;

/** Push messages handed to the service: each kind's notification, the screen it opens, its sound; the device token. */
@RunWith(RobolectricTestRunner.class)
public class firebasemessagingTest {
	/**
	 * Started for each test on port 18480 and stopped in stop; tests read paymentUrl and the
	 * stored token for user 1 from this instance.
	 */
	BackendServer server;
	Application app;
	NotificationManager nm;
	/**
	 * Filled by the media info provider in start, in the order the service asks for sounds, so
	 * get(0) is the first sound and size() counts them all; JUnit makes a new test instance per
	 * test, so it starts empty each time.
	 */
	final List<DataSource> played = new ArrayList<DataSource>();

	@Before
	public void start() {
		server = BackendServer.start(18480);
		app = RuntimeEnvironment.getApplication();
		// commit rather than apply writes userID 1 and the Alias before any message arrives; the
		// expected titles and the [X] replacement below contain this Alias.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("userID", "1").putString("Alias", "سارا").putString("CityID", "1").commit();
		nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// the shadow player takes any sound, known by its place among the assets
		DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
		// A MediaInfo with duration 200 and preparation delay 0 lets any source play instead of
		// failing as unknown, and recording the source lets tests see which sound was picked.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo(200, 0);
		});
		// the service and the screens start in this test's application, not an earlier one's
		firebasemessaging.processBA = null;
		actchat.processBA = null;
		mm.processBA = null;
	}

	@After
	public void stop() {
		// The null check covers a test that ended with no running server, such as a failed start.
		if (server != null)
			server.stop();
	}

	/** Hands the message (key, value, ...) to the service as Firebase would. */
	static void hand(String... data) {
		Intent in = new Intent(FirebaseNotificationsService.ACTION_MESSAGE);
		// Keys and values alternate, so hand("OS", "Private", "adminPM", "x") gives the extras
		// OS=Private and adminPM=x; an odd count reads past the end and throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < data.length; i += 2)
			in.putExtra(data[i], data[i + 1]);
		// Each call builds a new service instance, then runs create and startCommand (flags 0,
		// start id 1) directly on the test thread, one message per call.
		Robolectric.buildService(firebasemessaging.class, in).create().startCommand(0, 1);
	}

	/**
	 * Rebuilds the source the player gets for an asset: openFd yields the asset's start offset,
	 * and the transform set in start maps it to the same asset@offset string, so equals matches
	 * only sources from the same asset.
	 */
	DataSource sound(String name) throws Exception {
		// (closing the descriptor fails under Robolectric on this JVM, as MediaPlayerWrapper says)
		return DataSource.toDataSource("asset@" + app.getAssets().openFd(name).getStartOffset());
	}

	/**
	 * Fails unless exactly one notification is posted; tests that look up the notification by id 1
	 * do not use it.
	 */
	Notification only() {
		List<Notification> all = shadowOf(nm).getAllNotifications();
		assertEquals(1, all.size());
		return all.get(0);
	}

	static String text(Notification n, String key) {
		// String.valueOf turns a missing extra into the text null instead of throwing, so the
		// equals assertion fails with a readable value.
		return String.valueOf(n.extras.getCharSequence(key));
	}

	/** Taps the notification: the screen it opens, with its tag. */
	static <T extends android.app.Activity> T tap(Notification n, Class<T> screen) throws Exception {
		// send only records the start request; next waits for that intent, checks its class and
		// builds the activity from it.
		n.contentIntent.send();
		return startTest.next(screen);
	}

	@Test
	public void aPrivateMessageNotifiesAndOpensTheChat() throws Exception {
		hand("OS", "Private", "adminPM", "سفارش شما آماده است");
		Notification n = only();
		assertEquals("سارا جان !!!", text(n, Notification.EXTRA_TITLE));
		assertEquals("سفارش شما آماده است", text(n, Notification.EXTRA_TEXT));
		// A plain private message is paired with elan.mp3, the first sound of the test.
		assertEquals(sound("elan.mp3"), played.get(0));
		actchat chat = tap(n, actchat.class);
		assertEquals("1", chat.getIntent().getStringExtra("Notification_Tag"));
		assertTrue(startTest.texts(chat).contains("1"));
	}

	@Test
	public void aPrivateLinkNotifiesAndOpensTheAddress() throws Exception {
		// A private message whose text is a URL from the server gets a generic title and text, and
		// its tap opens actopenurl instead of the chat.
		String url = server.paymentUrl() + "?Code=100001";
		hand("OS", "Private", "adminPM", url);
		Notification n = only();
		assertEquals("سارا جان", text(n, Notification.EXTRA_TITLE));
		assertEquals("برای مشاهده پیام کلیک کن !!!", text(n, Notification.EXTRA_TEXT));
		actopenurl page = tap(n, actopenurl.class);
		assertTrue(startTest.texts(page).contains(url));
		// The WebView in actopenurl's current instance must have loaded the exact URL, query
		// string included.
		assertEquals(url, shadowOf((WebView) actopenurl.mostCurrent._wvpage.getObject()).getLastLoadedUrl());
	}

	@Test
	public void aPrivateMessageWhileTheChatShowsRefreshesItInsteadOfNotifying() throws Exception {
		hand("OS", "Private", "adminPM", "سلام");
		// The first message is tapped so that actchat is the shown screen when the next two
		// arrive.
		actchat chat = tap(only(), actchat.class);
		// cancelAll clears the first notification, so the emptiness check below covers only the
		// two later messages.
		nm.cancelAll();
		hand("OS", "Private", "adminPM", "پیام دوم");
		hand("OS", "Private", "adminPM", "پیام سوم");
		assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
		assertTrue(startTest.texts(chat).contains("2 پیام تازه"));
		// Three sounds for three messages: the two that only refresh the open chat still play one
		// each.
		assertEquals(3, played.size());
	}

	@Test
	public void aStateChangeReloadsTheHomeAndNotifiesOpeningTheApp() throws Exception {
		startTest.launch();
		// The current list object is kept so the wait below can tell a reload, which installs a
		// new object, from the old one.
		Object types = mm._lsttype.getObject();
		hand("OS", "ChangeState", "adminPM", "سفارش شما ارسال شد");
		// the home screen loads its data again
		startTest.waitUntil(() -> mm._lsttype.getObject() != types && mm._lsttype.getSize() > 0);
		Notification n = shadowOf(nm).getNotification(1);
		// The expected title ends with a space, unlike the private-message title.
		assertEquals("سارا جان !!! ", text(n, Notification.EXTRA_TITLE));
		assertEquals("سفارش شما ارسال شد", text(n, Notification.EXTRA_TEXT));
		// Compared with the last played source, so sounds played earlier in the test don't affect
		// it.
		assertEquals(sound("order.mp3"), played.get(played.size() - 1));
		assertEquals("1", tap(n, main.class).getIntent().getStringExtra("Notification_Tag"));
	}

	@Test
	public void anAnnouncementNotifiesWithTheAliasAndOpensTheAnnouncements() throws Exception {
		// [X] in subject and pm is replaced by the seeded Alias; the subject becomes the title and
		// pm the text.
		hand("OS", "All", "subject", "[X] عزیز", "pm", "امروز ارسال رایگان است، [X]!");
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("سارا عزیز", text(n, Notification.EXTRA_TITLE));
		assertEquals("امروز ارسال رایگان است، سارا!", text(n, Notification.EXTRA_TEXT));
		assertEquals(sound("tahie.mp3"), played.get(0));
		actelanat elan = tap(n, actelanat.class);
		assertTrue(startTest.texts(elan).contains("اعلانات"));
		// A hidden progress bar shows the announcements screen has finished loading.
		assertFalse(actelanat.mostCurrent._dotprogressbar.getVisible());
	}

	@Test
	public void anAnnouncementWithAnImageShowsThePictureLoadedFromTheServer() throws Exception {
		hand("OS", "All", "subject", "[X] عزیز", "pm", "منوی تازه", "image", "menu1.png");
		assertEquals(sound("ersal.mp3"), played.get(0));
		// With an image the notification appears only after a later step, so it is waited for
		// instead of read at once.
		startTest.waitUntil(() -> shadowOf(nm).getNotification(1) != null);
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("سارا عزیز", text(n, Notification.EXTRA_TITLE));
		// With an image, pm becomes the summary text of the picture style rather than the main
		// text.
		assertEquals("منوی تازه", text(n, Notification.EXTRA_SUMMARY_TEXT));
		assertTrue(n.extras.containsKey(Notification.EXTRA_PICTURE));
		tap(n, actelanat.class);
		String shown = actelanat.mostCurrent._lblelan.getText();
		// shown doubles as the failure message, so a failing run prints the screen's text.
		assertTrue(shown, shown.contains("منوی تازه") && shown.contains("menu1.png"));
	}

	@Test
	public void theStartSubscribesToTheAnnouncementsAndSendsTheUsersToken() throws Exception {
		startTest.launch();
		// Android creates the service that main's CallSubDelayed started
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(firebasemessaging.class.getName(), started.getComponent().getClassName());
		// Runs the service from the recorded intent as Android would, delivering main's request.
		Robolectric.buildService(firebasemessaging.class, started).create().startCommand(0, 1);
		SharedPreferences device = app.getSharedPreferences(FirebaseNotificationsService.PREFS, Context.MODE_PRIVATE);
		startTest.waitUntil(() -> device.getStringSet("topics", new HashSet<String>()).contains("Client"));
		// The default "-" keeps this false until the device has stored a token, even if the server
		// holds none for user 1.
		startTest.waitUntil(() -> device.getString("token", "-").equals(server.token("1")));
		startTest.waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("Token", "").equals("Done"));
	}

	@Test
	public void aNewTokenIsSentForTheUserAndKept() throws Exception {
		startTest.launch();
		// the start's own token send is over first, so the two sends can't cross
		Robolectric.buildService(firebasemessaging.class, shadowOf(app).getNextStartedService()).create();
		startTest.waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("Token", "").equals("Done"));
		// Token is cleared so the wait below can pass only once the new token's send sets it to
		// Done again.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("Token", "").commit();
		Intent in = new Intent(FirebaseNotificationsService.ACTION_NEW_TOKEN).putExtra("token", "device-token-1");
		Robolectric.buildService(firebasemessaging.class, in).create().startCommand(0, 1);
		// The server holding the new token for user 1 shows the send reached it.
		startTest.waitUntil(() -> "device-token-1".equals(server.token("1")));
		startTest.waitUntil(() -> PreferenceManager.getDefaultSharedPreferences(app).getString("Token", "").equals("Done"));
	}
}
