/*
 * Exposes three methods that page JavaScript can call, each forwarding the page's string message
 * to listener tagged with a BridgeAction. WebView runs @JavascriptInterface methods off the main
 * thread, so each call is posted through handler to the handler's thread.
 */
package ru.syredex.android.webview

import android.os.Handler
import android.webkit.JavascriptInterface

import unnamed.WebViewMessageHandler

class WebBridge(
    val handler: Handler,
    val listener: WebViewMessageHandler,
) {
    @JavascriptInterface
    fun update(message: String) {
        handler.post { listener.invoke(BridgeAction.UPDATE, message) }
    }

    @JavascriptInterface
    fun getResult(message: String) {
        handler.post { listener.invoke(BridgeAction.GET_RESULT, message) }
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        handler.post { listener.invoke(BridgeAction.POST_MESSAGE, message) }
    }

    enum class BridgeAction { POST_MESSAGE, UPDATE, GET_RESULT }

}
