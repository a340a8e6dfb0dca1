package unnamed

import ru.syredex.android.webview.WebBridge

/** What WebBridge hands the page's calls to, on its handler's thread: the web screen's onJsBridgeCall. */
fun interface WebViewMessageHandler {
    fun invoke(action: WebBridge.BridgeAction, data: String)
}
