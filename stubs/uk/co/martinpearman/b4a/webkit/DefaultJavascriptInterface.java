// Stand-in for Martin Pearman's WebViewExtras B4A library (uk.co.martinpearman.b4a.webkit), written from the
// app's calls: the object a page calls to run a sub of the module that initialized it, e.g.
//   B4A.CallSub("getEvent", true, "setLocation", "35.69,51.39")
// (B4A = the interface name given to AddJavascriptInterface). With callUIThread the sub runs on the main
// thread after the call returns and CallSub returns null; otherwise it runs on the calling thread and its
// result comes back as a string.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.JavascriptInterface;

import anywheresoftware.b4a.BA;

public class DefaultJavascriptInterface {
	private BA ba;

	public void Initialize(BA ba) {
		this.ba = ba;
	}

	@JavascriptInterface
	public String CallSub(String subName, boolean callUIThread) {
		return call(subName, callUIThread);
	}

	@JavascriptInterface
	public String CallSub(String subName, boolean callUIThread, String parameter1) {
		return call(subName, callUIThread, parameter1);
	}

	@JavascriptInterface
	public String CallSub(String subName, boolean callUIThread, String parameter1, String parameter2) {
		return call(subName, callUIThread, parameter1, parameter2);
	}

	@JavascriptInterface
	public String CallSub(String subName, boolean callUIThread, String parameter1, String parameter2, String parameter3) {
		return call(subName, callUIThread, parameter1, parameter2, parameter3);
	}

	private String call(final String subName, boolean callUIThread, final Object... params) {
		if (callUIThread) {
			BA.handler.post(new Runnable() {
				public void run() {
					ba.raiseEvent2(null, true, subName, false, params);
				}
			});
			return null;
		}
		Object result = ba.raiseEvent2(null, true, subName, false, params);
		return result == null ? null : String.valueOf(result);
	}
}
