/*
 * Opens the support link. Both public methods wrap their input in a SupportLink: SupportRequest
 * carries the payment error kind and an optional message, and Support carries nothing.
 * getUrlAndOpenSupportScreen then builds the URL in presenterScope and opens it through the
 * navigator's router.
 */
package ru.syredex.android.support

import kotlinx.coroutines.launch
import moxy.MvpView
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.Analytics
import unnamed.SupportUrlBuilder
import unnamed.PaymentErrorKind
import moxy.presenterScope
import unnamed.DispatcherProvider

class SupportPresenter(
    private val navigator: Analytics,
    private val supportUrlBuilder: SupportUrlBuilder,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<MvpView>(dispatcherProvider) {

    fun openSupportWithMessage(service: PaymentErrorKind, message: String?) {
        getUrlAndOpenSupportScreen(SupportUrlBuilder.SupportLink.SupportRequest(service, message))
    }

    fun openSupport() {
        getUrlAndOpenSupportScreen(SupportUrlBuilder.SupportLink.Support)
    }

    private fun getUrlAndOpenSupportScreen(request: SupportUrlBuilder.SupportLink) {
        // Runs in presenterScope, so Moxy cancels the work when the presenter is destroyed.
        presenterScope.launch { navigator.router().openLink(supportUrlBuilder.buildSupportUrl(request)) }
    }
}
