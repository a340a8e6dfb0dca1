/*
 * Checks hibernation status for the callback id and passes it, formatted as a bridge call, to the
 * view.
 */
package ru.syredex.android.webview

class SendHibernationStatusCoroutine(
    val presenter: WebViewFeaturePresenter,
    val callbackId: String
) {

    suspend fun run() {
        val status = presenter.calendarRepository.checkHibernation(callbackId)
        presenter.viewState.showToast(WebViewFeaturePresenter.scriptFormatter.buildBridgeCall(status))
    }
}
