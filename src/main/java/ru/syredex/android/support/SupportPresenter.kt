package ru.syredex.android.support

import kotlinx.coroutines.launch
import moxy.MvpView
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.AppNavigator
import unnamed.SupportUrlBuilder
import unnamed.SupportService
import moxy.presenterScope
import unnamed.DispatcherProvider

class SupportPresenter(
    private val navigator: AppNavigator,
    private val supportUrlBuilder: SupportUrlBuilder,
    dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<MvpView>(dispatcherProvider) {

    fun openSupportWithMessage(service: SupportService, message: String?) {
        getUrlAndOpenSupportScreen(SupportUrlBuilder.Request.WithMessage(service, message))
    }

    fun openSupport() {
        getUrlAndOpenSupportScreen(SupportUrlBuilder.Request.Common)
    }

    private fun getUrlAndOpenSupportScreen(request: SupportUrlBuilder.Request) {
        // Each call launches its own coroutine, so repeated calls open the support URL repeatedly.
        presenterScope.launch { navigator.router().openUrl(supportUrlBuilder.getUrl(request)) }
    }
}
