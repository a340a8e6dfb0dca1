/*
 * Drives the main screen's tab bar. It builds the tab list, picks the first tab from the launch
 * Bundle, and keeps tab badges, the launcher badge count, dynamic shortcuts and in-app update
 * state in step with data streams. setArguments must run before onFirstViewAttach, which reads the
 * arguments and then starts every subscription through interact or execute. Badge text follows
 * three cases: a number, an empty string that clears the badge, or a single space that marks a tab
 * without a number. Tab indexes are looked up by tag each time because the init block can reorder
 * and replace tabs.
 */
package ru.syredex.android.main

import android.annotation.TargetApi
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import e.a.b0.a
import unnamed.FeatureToggles as FeatureManager
import lib.android.app.core.common.OffersManager
import unnamed.EventTracker as AnalyticsManager
import lib.android.app.core.data.ClearLogTableUseCase
import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import ru.syredex.android.common.notification.NotificationHelper
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.utils.AppUpdateManager
import unnamed.AppUtils
import ru.syredex.android.common.utils.BadgerProvider
import ru.syredex.android.common.utils.FlavorProvider
import ru.syredex.android.main.usecases.GetTaxDocCountUseCase
import ru.syredex.android.main.usecases.SubscribeBadgeCountUseCase
import ru.syredex.android.main.usecases.SubscribeFinesUseCase
import ru.syredex.android.main.usecases.SubscribeShortcutsInfoUseCase
import ru.syredex.android.main.usecases.SubscribeTaxesUseCase
import ru.syredex.android.main.usecases.UpdateUserEmailUseCase
import ru.syredex.android.main.usecases.UpdateUserPhoneUseCase
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.profile.domain.SubscribeToStsAndDlTablesUseCase
import ru.syredex.android.taxes.pager.domain.HasUnpaidTaxesInHiddenInnsUseCase
import java.util.Collections

/**
 * The flavor and feature checks decide both the tab order and which subscriptions start. The use
 * cases are run only through interact.
 */
class MainPresenter(
    private val context: Context,
    private val mainModel: MainModel,
    private val paymentTypesModel: PaymentTypesModel,
    private val notificationModel: NotificationModel,
    private val notificationHelper: NotificationHelper,
    private val analyticsManager: AnalyticsManager,
    private val appUpdateManager: AppUpdateManager,
    private val offersManager: OffersManager,
    private val featureManager: FeatureManager,
    private val flavorProvider: FlavorProvider,
    private val badgerProvider: BadgerProvider,
    private val subscribeFinesUseCase: SubscribeFinesUseCase,
    private val subscribeTaxesUseCase: SubscribeTaxesUseCase,
    private val subscribeBadgeCountUseCase: SubscribeBadgeCountUseCase,
    private val subscribeShortcutsInfoUseCase: SubscribeShortcutsInfoUseCase,
    private val subscribeToStsAndDlTables: SubscribeToStsAndDlTablesUseCase,
    private val updateUserEmailUseCase: UpdateUserEmailUseCase,
    private val updateUserPhoneUseCase: UpdateUserPhoneUseCase,
    private val clearLogTableUseCase: ClearLogTableUseCase,
    private val getTaxDocCountUseCase: GetTaxDocCountUseCase,
    private val hasUnpaidTaxesInHiddenInnsUseCase: HasUnpaidTaxesInHiddenInnsUseCase
) : BasePresenter<MainView>(), AutoPaymentAdapter {

    companion object {

        /**
         * Bundle key whose string value names the tab to open first.
         */
        private const val KEY_TAG = "extra_tag"

        /**
         * The tags are matched against TabItem.tag and in trackTabClick. TAG_FEED is in tabs only
         * when feature 106 is on.
         */
        private const val TAG_FINES = "tag_fines"
        private const val TAG_TAXES = "tag_taxes"
        private const val TAG_PROFILE = "tag_profile"
        private const val TAG_SERVICES = "tag_service"
        private const val TAG_FEED = "tag_feed"
        private const val TAG_HELP = "tag_help"
    }

    /**
     * Set by setArguments. Reading it in onFirstViewAttach before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var arguments: Bundle

    /**
     * Mutable so that init can swap, remove and insert entries. The default order is fines, taxes,
     * services, profile, help.
     */
    private val tabs = mutableListOf(
        TabItem(TAG_FINES, R.string.main_menu_fines, R.drawable.ic_app_car),
        TabItem(TAG_TAXES, R.string.main_menu_taxes, R.drawable.ic_app_coins),
        TabItem(TAG_SERVICES, R.string.main_menu_services, R.drawable.ic_app_services),
        TabItem(TAG_PROFILE, R.string.main_menu_profile, R.drawable.ic_app_profile),
        TabItem(TAG_HELP, R.string.main_menu_help, R.drawable.ic_app_dialogs)
    )

    /**
     * Property initialisers and init blocks run in declaration order, so this runs after tabs and
     * before currentTag. Example: with the taxes flavor and feature 106 on, the swap gives taxes,
     * fines, services, profile, help, and the feed step then gives feed, taxes, fines, profile,
     * help.
     */
    init {
        if (flavorProvider.isTaxesFlavor()) {
            // Swaps index 0 with the taxes index (1 in the default list), so taxes comes first and
            // fines moves to second.
            Collections.swap(tabs, 0, tabs.indexOfTag(TAG_TAXES))
        }
        // Feature 106 replaces the services tab with the feed tab
        if (featureManager.isEnabled(106)) {
            // Services is at index 2 in both the default and the swapped order, so removeAt gets a
            // valid index here.
            tabs.removeAt(tabs.indexOfTag(TAG_SERVICES))
            tabs.add(
                0, TabItem(
                    TAG_FEED, R.string.main_menu_feed, R.drawable.ic_feed_icon
                )
            )
        }
    }

    /**
     * Declared after init so it reads the reordered list. It is reassigned on every onTabSelected
     * call that is not a reselect.
     */
    private var currentTag = tabs[0].tag

    /**
     * Linear scan that returns the first index whose tag matches, or -1. selectTab and
     * selectTabWithSpace filter out -1; the other callers pass the result to the view as is.
     */
    private fun List<TabItem>.indexOfTag(tag: String): Int {
        forEachIndexed { index, tabItem ->
            if (tabItem.tag == tag) return index
        }
        return -1
    }

    /**
     * Clears the tag's badge by setting empty text. It does nothing when the tag is not in tabs.
     */
    private fun selectTab(tag: String) {
        tabs.indexOfTag(tag)
            .takeIf { it > -1 }
            ?.let {
                viewState.setTabBadge(it, "")
            }
    }

    private fun loadConfig() {
        // ConfigSubscriber, defined below, logs any throwable passed to its a method.
        execute(paymentTypesModel.loadPaymentTypes(), ConfigSubscriber())
    }

    private fun showNotificationUrl() {
        // Reads the URL with an empty default and skips blank values. Deep links go to
        // openDeepLink and anything else to openWebPage. It runs as the callback given to
        // handleNotificationArguments.
        with(arguments.getString("EXTRA_NOTIFICATION_WEB_URL", "")) {
            if (isNotBlank()) {
                if (AppUtils.isDeepLink(this)) {
                    viewState.openDeepLink(this)
                } else {
                    viewState.openWebPage(this)
                }
            }
        }
    }


    /**
     * Must be called before the view first attaches, because onFirstViewAttach reads arguments.
     */
    fun setArguments(arguments: Bundle) {
        this.arguments = arguments
    }

    /**
     * Steps run in order: notification handling and share link, then the first tab, then the
     * subscriptions, then the badge, offer and update setup. The onTabSelected calls omit position
     * and fromClick, so their declared defaults apply.
     */
    override fun onFirstViewAttach() {
        AppUtils.handleNotificationArguments(arguments, notificationModel, notificationHelper) { showNotificationUrl() }
        arguments.getString("EXTRA_NOTIFICATION_SHARE_LINK")?.let {
            viewState.shareLink(it)
        }
        val defaultTag = tabs[0].tag
        val tag = arguments.getString(KEY_TAG, defaultTag)
        // Example: extra_tag "tag_service" while feature 106 is on is not among the tabs, so the
        // first tab opens instead.
        if (tag in tabs.map { it.tag }) {
            onTabSelected(false, tag, arguments)
        } else {
            onTabSelected(false, defaultTag, arguments)
        }

        loadConfig()
        subscribeFinesCount()
        subscribeTaxDocCount()
        subscribeShortcuts()
        subscribeBadgeCount()
        subscribeContactUpdates()
        subscribeClearLog()
        subscribeProfileTag()
        // With feature 106 on, services is not in tabs, so this marks nothing.
        if (mainModel.hasNewServices()) {
            selectTabWithSpace(TAG_SERVICES)
        }

        // The offer is shown and its event tracked on every first attach while the offer is
        // available.
        if (offersManager.isOfferAvailable(OffersManager.OfferType.OSAGO)) {
            viewState.showOsagoOffer()
            analyticsManager.trackEventWithParams(R.string.event_offer_osago_shown, emptyMap())
        }

        // The update check calls back into onStateUpdateChange. The same isUpdateDisabled guard
        // wraps onResume and onDestroy, so resume and unregister only run when the check was
        // started.
        if (!flavorProvider.isUpdateDisabled()) {
            viewState.setupAppUpdate()
            appUpdateManager.checkForUpdates(context, this::onStateUpdateChange)
        }
    }

    /**
     * Returns the live list, so its order matches the indexes passed to setSelectedTab and
     * setTabBadge.
     */
    fun getTabs(): List<TabItem> {
        return tabs
    }

    override fun onTabSelected(
        pressed: Boolean,
        tag: String,
        arguments: Bundle,
        position: Int?,
        fromClick: Boolean
    ) {
        // pressed means the tab was reselected: the view is only told about the reselect, and
        // currentTag and analytics stay unchanged.
        if (pressed) {
            viewState.onTabReselected(tag)
        } else {
            currentTag = tag
            viewState.showTab(tag, arguments)
            viewState.setSelectedTab(tabs.indexOfTag(tag))
            viewState.setAppBarExpanded(fromClick)

            if (fromClick) trackTabClick(tag)
        }

        // Records the visit and clears the services badge, both on a fresh open and on a reselect.
        if (tag == TAG_SERVICES) {
            mainModel.setServicesVisited()
            selectTab(tag)
        }
        // position is an index into the current tabs order, not a tag.
        position?.let { index ->
            if (tabs[index].tag == TAG_TAXES) viewState.onTaxesTabOpened()
        }
        position?.let { index ->
            if (tabs[index].tag == TAG_FEED) viewState.onFeedTabOpened()
        }
    }

    private fun trackTabClick(tag: String) {
        // Unknown tags map to null, so nothing is tracked for them.
        when (tag) {
            TAG_FINES -> R.string.event_main_tab_fines_click
            TAG_TAXES -> R.string.event_main_tab_taxes_click
            TAG_PROFILE -> R.string.event_main_tab_profile_click
            TAG_HELP -> R.string.event_main_tab_help_click
            TAG_SERVICES -> R.string.event_main_tab_services_click
            TAG_FEED -> R.string.event_main_tab_feed_click
            else -> null
        }?.let {
            analyticsManager.trackEvent(it)
        }
    }

    fun onResume() {
        // Same guard as in onFirstViewAttach, so the update manager is resumed only if the update
        // check was started.
        if (!flavorProvider.isUpdateDisabled()) {
            appUpdateManager.resume()
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, under the same guard used when the update check was
        // started.
        if (!flavorProvider.isUpdateDisabled()) {
            appUpdateManager.unregister()
        }
        super.onDestroy()
    }

    fun showProgress() {
        viewState.setAppBarExpanded(true)
    }

    /**
     * Runs only from subscribeTaxDocCount, and only when there are no tax documents. If unpaid
     * taxes are found, the taxes tab gets a space mark; false, an error or the feature being off
     * clears the badge.
     */
    private fun subscribeHiddenTaxes() {
        // Feature 245 checks for unpaid taxes on hidden INNs
        if (featureManager.isEnabled(245)) {
            interact(hasUnpaidTaxesInHiddenInnsUseCase) {
                onStart(false)
                onSuccess(false) { if (it) selectTabWithSpace(TAG_TAXES) else selectTab(TAG_TAXES) }
                onError(false) {
                    AppUtils.logError(it)
                    selectTab(TAG_TAXES)
                }
            }
        } else {
            selectTab(TAG_TAXES)
        }
    }

    private fun showProfileTooltip() {
        // mainModel's flag is set before the tooltip is shown, so the tooltip appears at most as
        // often as shouldShowProfileTooltip allows. It is triggered through onProfileTabShown.
        if (mainModel.shouldShowProfileTooltip()) {
            mainModel.setProfileTooltipShown()
            viewState.showProfileTabTooltip()
            analyticsManager.trackEvent(R.string.event_main_profile_tab_tooltip)
        }
    }

    /**
     * A single space makes a visible badge with no number, unlike the empty string used by
     * selectTab.
     */
    private fun selectTabWithSpace(tag: String) {
        tabs.indexOfTag(tag)
            .takeIf { it > -1 }?.let { tabIndex ->
                viewState.setTabBadge(tabIndex, " ")
            }
    }

    fun installUpdate() {
        analyticsManager.trackEvent(R.string.event_app_update_complete)
        appUpdateManager.completeUpdate()
    }

    /**
     * Each emission replaces the fines badge. Example: 3 gives "3", and 0 or a negative number
     * gives "" and clears it.
     */
    private fun subscribeFinesCount() {
        interact(subscribeFinesUseCase) {
            onStart(false)
            onComplete(false)
            onError(false) { AppUtils.logError(it) }
            onNext {
                val finesCountText = if (it > 0) it.toString() else ""
                viewState.setTabBadge(tabs.indexOfTag(TAG_FINES), finesCountText)
            }
        }
    }

    private fun updateTaxesBadge(count: Int) {
        // Same rule as for fines: a positive count shows as text, anything else clears the badge.
        val text = if (count > 0) count.toString() else ""
        viewState.setTabBadge(tabs.indexOfTag(TAG_TAXES), text)
    }

    private fun subscribeBadgeCount() {
        interact(subscribeBadgeCountUseCase) {
            onStart(false)
            onComplete(false)
            onError(false) { AppUtils.logError(it) }
            onNext {
                // The old launcher count is removed first and a new one is applied only when
                // positive, so 0 leaves no count.
                badgerProvider.removeCount(context)
                if (it > 0) badgerProvider.applyCount(context, it)
            }
        }
    }

    /**
     * The annotation covers lint, and the early return skips shortcuts below API 25, where
     * ShortcutManager does not exist.
     */
    @TargetApi(Build.VERSION_CODES.N_MR1)
    private fun subscribeShortcuts() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return
        interact(subscribeShortcutsInfoUseCase) {
            onStart(false)
            onComplete(false)
            onError(false) { AppUtils.logError(it) }
            onNext {
                // listOfNotNull drops any null factory result. The fines shortcut gets the
                // combined count, for example 2 STS fines plus 1 DL fine gives 3.
                val shortcuts =
                    listOfNotNull(
                        ShortcutsFactory.createFinesShortcut(context, it.stsFinesCount + it.dlFinesCount),
                        ShortcutsFactory.createTaxesShortcut(context, it.taxesCount),
                        ShortcutsFactory.createAddDocumentShortcut(
                            context,
                            it.stsCount > 0,
                            it.dlCount > 0,
                            it.innCount > 0
                            ),
                        ShortcutsFactory.createHelpShortcut(context)
                    )

                // getSystemService can return null, in which case nothing changes. Removing first
                // makes each emission replace the whole set of dynamic shortcuts.
                context.getSystemService(ShortcutManager::class.java)
                    ?.apply {
                        removeAllDynamicShortcuts()
                        dynamicShortcuts = shortcuts
                    }
            }
        }
    }

    /**
     * Each taxes emission starts a document-count lookup. Zero documents hand the badge to
     * subscribeHiddenTaxes and ignore the count; otherwise, or on a lookup error, the count is
     * shown. Example: count 2 with 0 documents runs the hidden-INN check instead of showing "2".
     */
    private fun subscribeTaxDocCount() {
        interact(subscribeTaxesUseCase) {
            onStart(false)
            onComplete(false)
            onError(false) { AppUtils.logError(it) }
            onNext { count ->
                interact(getTaxDocCountUseCase) {
                    onStart(false)
                    onSuccess(false) {
                        if (it == 0) subscribeHiddenTaxes() else updateTaxesBadge(count)
                    }
                    onError(false) {
                        AppUtils.logError(it)
                        updateTaxesBadge(count)
                    }
                }
            }
        }
    }

    private fun subscribeProfileTag() {
        // Feature 290 marks the profile tab when STS or DL entries are present
        if (featureManager.isEnabled(290)) {
            interact(subscribeToStsAndDlTables) {
                onStart(false)
                onNext { data ->
                    if ((data.first + data.second).isNotEmpty()) {
                        selectTabWithSpace(TAG_PROFILE)
                    } else {
                        selectTab(TAG_PROFILE)
                    }
                }
                onError(false) { AppUtils.logError(it) }
            }
        }
    }

    /**
     * Both updates start independently. Only errors are handled, and they are logged.
     */
    private fun subscribeContactUpdates() {
        interact(updateUserEmailUseCase) {
            onStart(false)
            onFinally(false)
            onError(false) { AppUtils.logError(it) }
        }
        interact(updateUserPhoneUseCase) {
            onStart(false)
            onFinally(false)
            onError(false) { AppUtils.logError(it) }
        }
    }

    private fun subscribeClearLog() {
        interact(clearLogTableUseCase, 1000) {
            onStart(false)
            onComplete(false)
            onError(false) { AppUtils.logError(it) }
        }
    }

    /**
     * Shows the profile tooltip when the view reports that the profile tab is shown.
     */
    fun onProfileTabShown() = showProfileTooltip()

    fun onUpdateResult(result: Int) {
        // RESULT_OK (-1) tracks a start and RESULT_CANCELED (0) a cancel. Any other code, such as
        // 1, tracks an error and does not postpone the update.
        val code = when {
            result == RESULT_OK -> R.string.event_app_update_start
            result != RESULT_CANCELED -> R.string.event_app_update_error
            else -> R.string.event_app_update_cancel
        }
        analyticsManager.trackEvent(code)

        if (result == RESULT_CANCELED) {
            appUpdateManager.postponeUpdate()
            // Feature 103 shows a message after the update was cancelled
            if (featureManager.isEnabled(103)) {
                viewState.showUpdateCancelledMessage()
            }
        }
    }

    /**
     * Only the Idle and Downloaded results reach the view; any other result is ignored.
     */
    private fun onStateUpdateChange(result: AppUpdateManager.UpdateResult) {
        if (result is AppUpdateManager.UpdateResult.Idle) {
            viewState.onUpdateIdle()
        } else if (result is AppUpdateManager.UpdateResult.Downloaded) {
            viewState.onUpdateDownloaded(result.updateManager, result.updateInfo, result.updateType)
        }
    }

    /**
     * The tag identifies the tab. title and icon are resource ids for the tab bar.
     */
    class TabItem(
        val tag: String,
        @StringRes val title: Int,
        @DrawableRes val icon: Int
    )
}

/**
 * Overrides a to log the throwable it receives and leaves b empty.
 */
private class ConfigSubscriber : a() {
    override fun a(e: Throwable) {
        AppUtils.logError(e)
    }

    override fun b() {}
}
