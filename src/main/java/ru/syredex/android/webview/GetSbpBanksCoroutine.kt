/*
 * Loads data for the callback id from the presenter's calendar repository and, on success, sends
 * it to the view's showToast as a formatted bridge call.
 */
package ru.syredex.android.webview

import unnamed.Outcome.Failure
import unnamed.Outcome.Success

class GetSbpBanksCoroutine(
    val presenter: WebViewFeaturePresenter,
    val callbackId: String
) {

    suspend fun run() {
        // The result is matched on its Outcome type.
        when (val result = presenter.calendarRepository.loadWithHibernation(callbackId)) {
            is Failure -> Unit // a failed request sends nothing to the page
            is Success -> presenter.viewState.showToast(WebViewFeaturePresenter.scriptFormatter.buildBridgeCall(result.value))
        }
    }
}
