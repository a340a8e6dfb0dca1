/*
 * Checks whether notifications are enabled and sends the result to the view as a formatted bridge
 * call.
 */
package ru.syredex.android.webview

import kotlinx.coroutines.withContext
import unnamed.AreNotificationsEnabledCoroutine

class SendNotificationsStatusCoroutine(
    val presenter: WebViewFeaturePresenter,
    val callbackId: String
) {

    suspend fun run() {
        // The check runs on the repository's background dispatcher, and the view call is made only
        // after it returns.
        val status = withContext(presenter.calendarRepository.dispatcherProvider.background()) {
            AreNotificationsEnabledCoroutine(presenter.calendarRepository, callbackId).run()
        }
        presenter.viewState.showToast(WebViewFeaturePresenter.scriptFormatter.buildBridgeCall(status))
    }
}
