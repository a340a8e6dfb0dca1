/*
 * Receives a token from the page's JavaScript and hands it to the token provider on the handler's
 * thread.
 */
package unnamed

import android.os.Handler
import android.webkit.JavascriptInterface

class JsTokenBridge(
    val handler: Handler,
    val tokenProvider: CaptchaResultHandler4
) {

    enum class TokenType {
        TOKEN
    }

    @JavascriptInterface
    fun onGetToken(token: String) {
        handler.post { tokenProvider.invoke(TokenType.TOKEN, token) }
    }
}
