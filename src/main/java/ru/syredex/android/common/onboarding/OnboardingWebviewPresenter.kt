/*
 * Presents the onboarding web page from an OnboardingWebviewArgs that setArguments must store
 * before the view first attaches. On that first attach it passes the args' extra Bundle to
 * updateEndOnboardingScreen and then to sendOnBoardingWebviewShowEvent. After both, it asks the
 * view to load the URL.
 */
package ru.syredex.android.common.onboarding

import unnamed.EventTracker as AnalyticsManager
import extensions.sendOnBoardingWebviewShowEvent
import unnamed.isValidUrl
import unnamed.updateEndOnboardingScreen
import onboardingwebview.OnboardingWebviewView
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotificationHelper

class OnboardingWebviewPresenter(
    private val analyticsManager: AnalyticsManager,
    private val notificationModel: NotificationModel,
    private val pushNotificationHelper: PushNotificationHelper
) : BasePresenter<OnboardingWebviewView>() {

    /**
     * Lateinit, so reaching onFirstViewAttach before setArguments throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arguments: OnboardingWebviewArgs

    override fun onFirstViewAttach() {
        arguments.additionalData.updateEndOnboardingScreen(notificationModel, pushNotificationHelper)
        arguments.additionalData.sendOnBoardingWebviewShowEvent(analyticsManager)
        loadUrl(arguments.url)
    }

    fun setArguments(arguments: OnboardingWebviewArgs) {
        this.arguments = arguments
    }

    private fun loadUrl(url: String) {
        // A URL that fails isValidUrl is dropped silently, so the view gets no call and no error.
        if (url.isValidUrl()) {
            viewState.loadUrl(url)
        }
    }

}
