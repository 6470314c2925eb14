// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge): the WebViewClient a
// BridgeWebView uses; screens subclass it to watch page loads. Bridge calls do not travel through
// URLs in this stand-in (see BridgeWebView), so it adds no behaviour of its own.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {

    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
