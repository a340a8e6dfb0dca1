/*
 * Emits true on the presenter's event channel.
 */
package unnamed

import ru.syredex.android.webview.WebViewFeaturePresenter

suspend fun webViewLoadedCoroutine(presenter: WebViewFeaturePresenter) {
    presenter.eventChannel.emit(true)
}
