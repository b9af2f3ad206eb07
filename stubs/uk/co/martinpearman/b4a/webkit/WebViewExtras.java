// Stand-in for Martin Pearman's WebViewExtras B4A library (uk.co.martinpearman.b4a.webkit), written from the
// app's calls, over a real android.webkit.WebView.
package uk.co.martinpearman.b4a.webkit;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class WebViewExtras extends AbsObjectWrapper<WebView> {
	public void Initialize(WebView webView) {
		setObject(webView);
	}

	/** The page reaches the interface as window.<name>; JavaScript is switched on for it. */
	public void AddJavascriptInterface(DefaultJavascriptInterface javascriptInterface, String name) {
		getObject().getSettings().setJavaScriptEnabled(true);
		getObject().addJavascriptInterface(javascriptInterface, name);
	}

	public void ExecuteJavascript(String javascript) {
		getObject().evaluateJavascript(javascript, null);
	}

	public void SetWebChromeClient(WebChromeClient client) {
		getObject().setWebChromeClient(client);
	}
}
