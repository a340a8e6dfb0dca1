/*
 * Drives the full-screen web view from a FullScreenWebviewArgs object. setArguments must be called
 * before the first view attaches, because onFirstViewAttach reads the lateinit field and throws if
 * it was never set. On first attach the presenter applies push-notification and analytics setup
 * from additionalData. It then shows the back arrow if requested and loads the URL. When
 * credentials are requested, a coroutine first rewrites the URL.
 */
package ru.syredex.android.common.ui.webview

import unnamed.EventTracker as AnalyticsManager
import unnamed.DispatcherProvider as CoroutineDispatcherProvider
import coroutines.scope
import credentials.AddCredentialsUseCase
import fullscreenwebview.FullscreenWebView
import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotificationHelper
import unnamed.isValidUrl
import utils.setupAnalytics
import unnamed.setupPushNotifications

class FullscreenWebViewPresenter(
    private val analyticsManager: AnalyticsManager,
    private val notificationModel: NotificationModel,
    private val pushNotificationHelper: PushNotificationHelper,
    private val addCredentialsUseCase: AddCredentialsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseCoroutinePresenter<FullscreenWebView>(coroutineDispatcherProvider) {

    private lateinit var arguments: FullScreenWebviewArgs

    private fun loadUrlWithCredentials(url: String) {
        // The work runs in the presenter's coroutine scope, so viewState.loadUrl is called only
        // after addCredentials returns the rewritten URL.
        scope.launch {
            val urlWithCredentials = addCredentialsUseCase.addCredentials(url)
            viewState.loadUrl(urlWithCredentials)
        }
    }

    private fun loadUrl(url: String) {
        // An invalid URL is dropped silently: nothing is loaded and no error reaches the view.
        if (url.isValidUrl()) {
            if (arguments.isAddCredentials) {
                loadUrlWithCredentials(url)
            } else {
                viewState.loadUrl(url)
            }
        }
    }

    private fun showBackArrowIfNeeded() {
        if (arguments.isShowBackArrow)
            viewState.showBackArrow()
    }

    fun setArguments(arguments: FullScreenWebviewArgs) {
        this.arguments = arguments
    }

    override fun onFirstViewAttach() {
        // Notification and analytics setup run before the back arrow and URL load are dispatched.
        arguments.additionalData.let {
            it.setupPushNotifications(notificationModel, pushNotificationHelper)
            it.setupAnalytics(analyticsManager)
        }
        showBackArrowIfNeeded()
        loadUrl(arguments.url)
    }
}
