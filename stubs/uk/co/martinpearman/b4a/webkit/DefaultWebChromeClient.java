// Stand-in for Martin Pearman's WebViewExtras B4A library (uk.co.martinpearman.b4a.webkit), written from the
// app's calls: a WebChromeClient that raises <eventname>_progresschanged(progress).
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebChromeClient extends AbsObjectWrapper<WebChromeClient> {
	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_progresschanged";
		setObject(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				ba.raiseEvent(view, event, newProgress);
			}
		});
	}
}
