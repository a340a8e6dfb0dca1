/*
 * Decides once, on the first view attach, whether the payment container shows its camera option,
 * and hands the push payload to onboarding and push analytics. The caller must set the extras
 * through setAdditionalData before the view first attaches, or the push handling is skipped. The
 * camera is shown only when the device reports a camera and flag 342 is enabled.
 */
package ru.syredex.android.uin.container

import unnamed.EventTracker as AnalyticsManager
import android.os.Bundle
import managers.CameraServiceManager
import unnamed.FeatureToggles as FeatureManager
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotificationHelper
import uincontainer.PayByUinContainerView
import utils.onboarding
import utils.pushAnalytics

class PayByUinContainerPresenter(
    private val analyticsManager: AnalyticsManager,
    private val pushNotificationHelper: PushNotificationHelper,
    private val notificationModel: NotificationModel,
    private val featureManager: FeatureManager,
    private val cameraServiceManager: CameraServiceManager,
) : BasePresenter<PayByUinContainerView>() {

    private var cameraAvailable: Boolean = false
    private var featureEnabled: Boolean = false

    private var additionalData: Bundle? = null

    private fun loadState() {
        cameraAvailable = cameraServiceManager.isCameraAvailable()
        featureEnabled = checkFeature()
    }

    private fun checkFeature(): Boolean =
        featureManager.isEnabled(342)

    private fun updateView() {
        if (cameraAvailable && featureEnabled) {
            viewState.showCamera()
        } else {
            viewState.hideCamera()
        }
    }

    private fun processAdditionalData() {
        with(additionalData) {
            if (this != null) {
                // The push payload sits nested under "extra_additional_data" in the extras, and
                // the same nested bundle feeds both onboarding and analytics.
                val bundle = getBundle("extra_additional_data")
                bundle.onboarding(
                    notificationModel = notificationModel,
                    pushNotificationHelper = pushNotificationHelper
                )
                bundle.pushAnalytics(
                    analyticsManager = analyticsManager
                )
            }
        }
    }

    fun setAdditionalData(additionalData: Bundle?) {
        this.additionalData = additionalData
    }

    /**
     * loadState must run before updateView, which reads the two flags it fills; both flags start
     * false, so without it the camera would stay hidden.
     */
    override fun onFirstViewAttach() {
        loadState()
        updateView()
        processAdditionalData()
    }
}
