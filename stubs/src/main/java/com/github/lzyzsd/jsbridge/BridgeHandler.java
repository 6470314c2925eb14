// Stand-in for the JsBridge library (com.github.lzyzsd.jsbridge): native code the page calls by
// name; it answers through the given function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
