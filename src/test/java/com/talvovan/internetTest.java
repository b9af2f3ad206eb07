/*
 * Robolectric tests of the internet helper against a local BackendServer, which start() launches
 * before each test and stop() shuts down. Replies come back as the "Net" response event on the
 * nested callback module. awaitReply() waits for them by polling callback.success while running
 * the main looper. The tests cover a form post, header cleanup after a JSON post and an upload, a
 * multipart body, an error status, and an unreachable server.
 */
package com.talvovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.BackendServer;

/**
 * Tests of the internet helper against the local backend.
 */
@RunWith(RobolectricTestRunner.class)
public class internetTest {
	/** The module that receives the replies, as an activity or a service would. */
	public static class callback {
		public static BA processBA;
		/**
		 * null means no reply yet; start() resets it, and awaitReply() stops polling once it is
		 * set.
		 */
		static Boolean success;
		static String text;

		/**
		 * Found by name for the event prefix "Net" given to _initialize.
		 */
		public static String _net_response(boolean _success, String _text) {
			success = _success;
			text = _text;
			return "";
		}
	}

	private BackendServer server;
	private internet http;

	@Before
	public void start() throws Exception {
		server = BackendServer.start(0);
		callback.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.belvilia", callback.class.getName());
		callback.processBA.loadHtSubs(callback.class);
		callback.success = null;
		http = new internet();
		http._initialize(callback.processBA, callback.class, "Net", "");
	}

	@After
	public void stop() {
		// null when a test has already stopped the server itself.
		if (server != null)
			server.stop();
	}

	/**
	 * Waits at most about 5 seconds (500 × 10 ms), idling the main looper each time so that a
	 * reply posted to it is raised.
	 */
	private void awaitReply() throws InterruptedException {
		for (int i = 0; i < 500 && callback.success == null; i++) {
			Thread.sleep(10);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void postsAFormAndRaisesTheReplyWithLatinDigits() throws Exception {
		// The form values contain Persian digits; the reply is expected to carry them as Latin
		// digits.
		http._poststring(server.base() + "/Profile/saveNewAddressUnit", "ID=1&location=35.7,51.4&address=خیابان ۱۲، پلاک=۴&title=خانه ۳&region=مرکز&city=تهران");
		awaitReply();
		assertTrue(callback.success);
		assertTrue(callback.text, callback.text.contains("\"title\":\"خانه 3\""));
		assertTrue(callback.text.contains("خیابان 12، پلاک=4"));
	}

	@Test
	public void aJsonPostOrAnUploadLeavesNoBodyHeadersForTheNextRequest() throws Exception {
		anywheresoftware.b4a.objects.collections.Map map = new anywheresoftware.b4a.objects.collections.Map();
		map.Initialize();
		map.Put("Num", "1");
		http._postjsonobject(server.base() + "/Rest/CheckRest", map);
		awaitReply();
		// The shared header map keeps no body headers after a JSON post, so the next request does
		// not inherit them.
		assertFalse(http._getheader().ContainsKey("Content-Length"));
		assertFalse(http._getheader().ContainsKey("Content-Type"));
		java.io.File file = java.io.File.createTempFile("upload", ".txt");
		// Uploads an empty temporary file.
		http._postfilewithparameter(server.base() + "/Rest/CheckRest", "a.txt", "Num=1", file.getPath());
		assertFalse(http._getheader().ContainsKey("Content-Length"));
	}

	@Test
	public void aFixedMultipartRequestNamesItsBoundary() throws Exception {
		com.mellalix.volley.Mellalix_VolleyX volley = new com.mellalix.volley.Mellalix_VolleyX();
		volley.Initialize(callback.processBA, "Net");
		com.android.volley.Request<?> request = volley
				.SimpleMultiPartRequestFixed(null, volley.POST, server.base() + "/Rest/CheckRest", null, null).getObject();
		assertTrue(request.getBodyContentType(), request.getBodyContentType().startsWith("multipart/form-data;boundary="));
		// The body must open with "--" followed by the boundary named in the content type.
		assertTrue(new String(request.getBody()).startsWith("--" + request.getBodyContentType().split("boundary=")[1]));
	}

	@Test
	public void anErrorStatusIsRaisedAsAFailureWithItsStatus() throws Exception {
		http._poststring(server.base() + "/Rest/NoSuchAction", "Num=1");
		awaitReply();
		assertFalse(callback.success);
		// A failure's text starts with the HTTP status and a newline.
		assertTrue(callback.text, callback.text.startsWith("404\n"));
	}

	@Test
	public void aStoppedServerIsRaisedAsAFailure() throws Exception {
		String base = server.base();
		server.stop();
		server = null;
		http._poststring(base + "/Rest/CheckRest", "Num=1");
		awaitReply();
		assertFalse(callback.success);
		// With the server stopped, the request fails and the text is empty.
		assertEquals("", callback.text);
	}
}
