/*
 * Drives a showcase screen. On first attach it reads the launch arguments, handles
 * push-notification extras, builds the menu list, loads the notification count and routes an
 * optional tag extra. Menu items carry action strings, which onItemAction sends to a web page, the
 * in-app action handler or a deep link. Every flow opener passes the same arguments bundle to the
 * navigator. That bundle is lateinit, so setArguments must run before onFirstViewAttach or
 * onViewShown.
 */
package ru.syredex.android.carbox.main

import unnamed.EventTracker as AnalyticsManager
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.annotation.UiThread
import cameramap.CameraMapStorage
import unnamed.DispatcherProvider as CoroutineDispatcherProvider
import moxy.presenterScope
import unnamed.FeatureToggles as FeatureManager
import gasstations.GasStationsDiskStorage
import kotlinx.coroutines.launch
import menu.ActionMenuItem
import menu.CameraMapMenuItem
import menu.FlowMenuItem
import menu.MenuItem
import navigation.Navigator
import result.Result
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotificationHelper
import showcase.ShowcaseView
import support.GetUserNotificationsCountUseCase
import support.SupportPresenterConnector
import support.SupportPresenterConnectorOwner
import unnamed.handleNotifications
import utils.isAppAction
import unnamed.isHttpUrl
import unnamed.logError
import utils.sendNotificationAnalytics

/**
 * Two kinds of work happen here: synchronous navigation and analytics, and presenterScope
 * coroutines for the menu, the support phone and the notification count.
 */
class ShowcasePresenter(
    private val context: Context,
    private val analyticsManager: AnalyticsManager,
    private val notificationModel: NotificationModel,
    private val pushNotificationHelper: PushNotificationHelper,
    private val gasStationsDiskStorage: GasStationsDiskStorage,
    private val cameraMapStorage: CameraMapStorage,
    private val getUserNotificationsCountUseCase: GetUserNotificationsCountUseCase,
    private val featureManager: FeatureManager,
    private val navigator: Navigator,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseCoroutineWithRxPresenter<ShowcaseView>(coroutineDispatcherProvider), SupportPresenterConnectorOwner {

    companion object {
        private const val ARG_BENZUBER_FLOW = "argument_open_benzuber_flow"
    }

    /**
     * Assigned only in readArguments, from the bundle key that is then removed, so it reflects the
     * bundle as it stood on first attach.
     */
    private var benzuberFlowRequested: Boolean = false

    /**
     * Must be assigned by the owner before loadSupportPhone runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var supportPresenterConnector: SupportPresenterConnector

    /**
     * Shared by every navigation call below, so any change to this bundle reaches all opened
     * flows.
     */
    private lateinit var arguments: Bundle

    /**
     * Repeats notification and tag handling against whatever bundle setArguments last stored.
     */
    fun onViewShown() {
        handlePushNotifications()
        handleExtraTag()
    }

    fun onSupportClick() {
        trackEvent(R.string.event_showcase_widget_support_clicked)
        navigator.supportRouter().openSupport()
    }

    /**
     * The event is tracked before the suspending phone load, so it is recorded even if the view
     * never receives a phone.
     */
    fun loadSupportPhone() {
        presenterScope.launch {
            trackEvent(R.string.event_showcase_support_phone_clicked)
            val phone = supportPresenterConnector.loadPhone()
            viewState.showSupportPhone(phone)
        }
    }

    /**
     * Resets the shown count to 0 first, then passes false so a successful load updates the count
     * instead of showing an error message.
     */
    fun refreshNotifications() {
        hideProgress()
        loadNotificationsCount(false)
    }

    /**
     * Unknown tags fall through silently, and no event id is passed, so tag-driven openings record
     * no analytics.
     */
    fun handleTag(tag: String) {
        when (tag) {
            "tag_insurance" -> openInsuranceFlow()
            "tag_finance" -> openFinanceFlow()
            "tag_fines" -> openFinesFlow()
            "tag_taxes" -> openTaxesFlow()
        }
    }

    fun setArguments(bundle: Bundle) {
        arguments = bundle
    }

    /**
     * readArguments must run first so the view learns about the benzuber flag before anything
     * navigates. The menu and count loads are launched coroutines and can finish after
     * handleExtraTag has already opened a flow.
     */
    override fun onFirstViewAttach() {
        readArguments()
        handlePushNotifications()
        loadMenuItems()
        loadNotificationsCount(true)
        handleExtraTag()
    }

    /**
     * Order in the view: camera map (only when the feature check passes), refuel, fines, taxes,
     * insurance, finance. The spares action is handled but never added here.
     */
    private fun loadMenuItems() {
        presenterScope.launch {
            val menu = mutableListOf<MenuItem>()
            // The camera map item is shown only while its feature is enabled
            if (checkFeatureEnabled()) {
                menu.add(
                    CameraMapMenuItem(
                        R.string.menu_showcase_camera_map_title,
                        R.string.menu_showcase_camera_map_description,
                        R.drawable.ic_showcase_camera_map,
                        "carbox://action/camera_map"
                    )
                )
            }
            menu.add(
                ActionMenuItem(
                    R.string.menu_showcase_refuel_title,
                    R.string.menu_showcase_refuel_description,
                    R.drawable.ic_showcase_refuel,
                    "carbox://action/refuel"
                )
            )
            menu.add(
                FlowMenuItem(
                    R.string.menu_showcase_fines_title,
                    R.string.menu_showcase_fines_description,
                    R.drawable.ic_showcase_fines,
                    "carbox://action/fines"
                )
            )
            menu.add(
                FlowMenuItem(
                    R.string.menu_showcase_taxes_title,
                    R.string.menu_showcase_taxes_description,
                    R.drawable.ic_showcase_taxes,
                    "carbox://action/taxes"
                )
            )
            menu.add(
                ActionMenuItem(
                    R.string.menu_showcase_insurance_title,
                    R.string.menu_showcase_insurance_description,
                    R.drawable.ic_showcase_insurance,
                    "carbox://action/insurance"
                )
            )
            menu.add(
                FlowMenuItem(
                    R.string.menu_showcase_finance_title,
                    R.string.menu_showcase_finance_description,
                    R.drawable.ic_showcase_finance,
                    "carbox://action/finance"
                )
            )
            // Published once, after the suspending feature check, so the view gets the whole list
            // in one call.
            viewState.showMenuItems(menu)
        }
    }

    fun onItemAction(item: Any, args: Bundle) {
        val action = args.getString("action", "")
        if (action.isNotBlank()) {
            when {
                action.isHttpUrl() -> viewState.showWebPage(action)
                action.isAppAction() -> handleAction(action)
                // Anything else is opened as a deep link
                else -> navigator.router().openDeepLink(action, false)
            }
        }
    }

    /**
     * Strings not listed are ignored. Menu-originated flows pass their own event id, unlike
     * handleTag.
     */
    private fun handleAction(action: String) {
        when (action) {
            "carbox://action/refuel" -> openRefuelFlow()
            "carbox://action/fines" -> openFinesFlow(R.string.event_showcase_menu_fines_clicked)
            "carbox://action/taxes" -> openTaxesFlow(R.string.event_showcase_menu_taxes_clicked)
            "carbox://action/insurance" -> openInsuranceFlow(R.string.event_showcase_menu_insurance_clicked)
            "carbox://action/finance" -> openFinanceFlow(R.string.event_showcase_menu_finance_clicked)
            "carbox://action/spares" -> showSparesMessage()
            "carbox://action/camera_map" -> openCameraMapFlow()
        }
    }

    /**
     * The key is removed after reading, so a later read of the same bundle gives the default
     * false.
     */
    private fun readArguments() {
        benzuberFlowRequested = arguments.getBoolean(ARG_BENZUBER_FLOW, false)
        arguments.remove(ARG_BENZUBER_FLOW)
        if (benzuberFlowRequested) viewState.applyBenzuberFlow()
    }

    /**
     * The first tap marks onboarding shown and opens "fuel_onboarding". Every later tap opens
     * refuel directly. The flag is saved before navigating.
     */
    private fun openRefuelFlow() {
        trackEvent(R.string.event_showcase_menu_refuel_clicked)
        if (gasStationsDiskStorage.isFuelOnboardingShown()) {
            navigator.router().openRefuel()
        } else {
            gasStationsDiskStorage.markFuelOnboardingShown(true)
            navigator.router().navigateTo("fuel_onboarding")
        }
    }

    /**
     * Same first-time pattern as refuel: the stories URL is opened once, then later taps open the
     * camera map.
     */
    private fun openCameraMapFlow() {
        trackEvent(R.string.event_showcase_menu_camera_map_clicked)
        if (cameraMapStorage.isMapStoriesShown()) navigator.router().openCameraMap()
        else {
            cameraMapStorage.setMapStoriesShown(true)
            navigator.router().openUrl("https://promo.app.example/map-mvp-stories")
        }
    }

    /**
     * A null eventResId skips tracking, as on the handleTag path.
     */
    private fun openFinanceFlow(@StringRes eventResId: Int? = null) {
        eventResId?.let { trackEvent(it) }
        navigator.router().openFinance(true, arguments)
    }

    private fun openFinesFlow(@StringRes eventResId: Int? = null) {
        eventResId?.let { trackEvent(it) }
        navigator.finesFlow().openFines(arguments)
    }

    private fun openInsuranceFlow(@StringRes eventResId: Int? = null) {
        eventResId?.let { trackEvent(it) }
        navigator.router().openInsurance(true, arguments)
    }

    /**
     * Only records the event; nothing is shown or opened.
     */
    private fun showSparesMessage() {
        trackEvent(R.string.event_showcase_menu_spares_clicked)
    }

    private fun openTaxesFlow(@StringRes eventResId: Int? = null) {
        eventResId?.let { trackEvent(it) }
        navigator.router().openTaxes(arguments)
    }

    /**
     * getString returns null when the key is absent, so no tag is routed.
     */
    private fun handleExtraTag() {
        arguments.getString("extra_tag")?.let { handleTag(it) }
    }

    /**
     * handleWebUrl is handed over as the callback for handleNotifications. Notification analytics
     * are sent afterwards from the same bundle.
     */
    private fun handlePushNotifications() {
        arguments.handleNotifications(notificationModel, pushNotificationHelper) {
            handleWebUrl()
        }
        arguments.sendNotificationAnalytics(analyticsManager)
    }

    /**
     * A missing key yields "", so nothing opens. A non-http value goes to the deep-link router.
     */
    private fun handleWebUrl() {
        arguments.getString("EXTRA_NOTIFICATION_WEB_URL", "").let { url ->
            if (url.isNotBlank()) {
                // Web URLs are shown by the view, other links are opened as deep links
                if (url.isHttpUrl()) viewState.showWebPage(url)
                else navigator.router().openDeepLink(url, false)
            }
        }
    }

    /**
     * Suspending, so it can only be called inside a coroutine such as the one in loadMenuItems.
     */
    private suspend fun checkFeatureEnabled() = featureManager.isEnabled(11003)

    @UiThread
    private fun hideProgress() {
        viewState.setNotificationsCount(0)
    }

    /**
     * With showError true, a success count goes to showErrorMessage and is tracked as an event
     * parameter. With false, a count of 3, for example, becomes setNotificationsCount(3). A
     * failure is only logged and the view is left unchanged.
     */
    private fun loadNotificationsCount(showError: Boolean) {
        presenterScope.launch {
            when (val result = getUserNotificationsCountUseCase.execute()) {
                is Result.Failure -> logError(result.value)
                is Result.Success -> {
                    val count = result.value
                    if (showError) {
                        showErrorMessage(count)
                        analyticsManager.track(
                            R.string.event_main_data_loaded,
                            mapOf(context.getString(R.string.param_main_event_text) to count)
                        )
                    } else viewState.setNotificationsCount(count)
                }
            }
        }
    }

    private fun showErrorMessage(count: Int) {
        viewState.showErrorMessage(count)
    }

    /**
     * Tracks without parameters, unlike the loaded-data event in loadNotificationsCount.
     */
    private fun trackEvent(eventId: Int) {
        analyticsManager.track(eventId)
    }

}
