// Stand-in for Martin Pearman's WebViewSettings B4A library (uk.co.martinpearman.b4a.webviewsettings), written
// from the app's calls: the android.webkit.WebSettings of a WebView.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

import java.lang.reflect.Method;

public class WebViewSettings {
	public void setAllowFileAccess(WebView webView, boolean allow) {
		webView.getSettings().setAllowFileAccess(allow);
	}

	/** WebSettings.setAppCacheEnabled was removed in API 33: it is called only where Android still has it. */
	public void setAppCacheEnabled(WebView webView, boolean enabled) {
		try {
			Method m = webView.getSettings().getClass().getMethod("setAppCacheEnabled", boolean.class);
			m.invoke(webView.getSettings(), enabled);
		} catch (ReflectiveOperationException e) {
			// no application cache on this Android
		}
	}

	public void setDOMStorageEnabled(WebView webView, boolean enabled) {
		webView.getSettings().setDomStorageEnabled(enabled);
	}

	public void setDisplayZoomControls(WebView webView, boolean display) {
		webView.getSettings().setDisplayZoomControls(display);
	}
}
