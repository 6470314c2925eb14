// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge): a WebView that keeps native
// handlers by name. The page side is not run here: a call the page would make goes through
// callFromPage, which reaches the registered handler and hands its answer to the page's callback.
// Calls from native to the page (callHandler) are kept in order in getCallsToPage, where the page
// side can read them and answer through their callback.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final List<Call> callsToPage = new ArrayList<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Makes the handler callable from the page under this name; a later registration under the
     * same name replaces it.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler of this name with data; the page's answer comes back through
     * callBack. The call is recorded for the page side (getCallsToPage).
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        callsToPage.add(new Call(handlerName, data, callBack));
    }

    /**
     * The page side of the bridge: calls the native handler registered under handlerName with
     * data. The handler's answer is handed to pageCallback (which may be null when the page
     * expects none). Returns false when no handler has that name.
     */
    public boolean callFromPage(String handlerName, String data, CallBackFunction pageCallback) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        final CallBackFunction answer = pageCallback;
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                if (answer != null) {
                    answer.onCallBack(responseData);
                }
            }
        });
        return true;
    }

    /**
     * The calls native code made to the page, oldest first.
     */
    public List<Call> getCallsToPage() {
        return Collections.unmodifiableList(callsToPage);
    }

    /**
     * One call from native code to the page.
     */
    public static class Call {
        public final String handlerName;
        public final String data;
        public final CallBackFunction callBack;

        Call(String handlerName, String data, CallBackFunction callBack) {
            this.handlerName = handlerName;
            this.data = data;
            this.callBack = callBack;
        }
    }
}
