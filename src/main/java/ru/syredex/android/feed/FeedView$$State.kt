/*
 * Turns each FeedView call into a named command for CommandViewState with one of two Moxy
 * strategies: screen state is kept for views attaching later, while navigation, dialogs, tooltips
 * and list submissions run once.
 */
package ru.syredex.android.feed

import androidx.recyclerview.widget.DiffUtil
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.feed.tooltips.TooltipType
import ru.syredex.android.profile.top.ProfilePresenter
import unnamed.CommandViewState

/** The Moxy view state of FeedView: the screen's state is replayed, navigation and one-offs run once. */
class `FeedView$$State` : CommandViewState<FeedView>(), FeedView {
    /**
     * Delivered to a view once, then dropped, so a recreated screen doesn't reopen a dialog or
     * link.
     */
    private val once = OneExecutionStateStrategy::class.java
    /**
     * Keeps only the latest command of a kind and replays it to each view that attaches.
     */
    private val last = AddToEndSingleStrategy::class.java

    override fun showOsagoInfoDialog(carNumber: String, policyNumber: String) =
        command("showOsagoInfoDialog", once) { it.showOsagoInfoDialog(carNumber, policyNumber) }

    override fun showDisableNotificationsDialog(selectedCarNumber: String, carNumbers: List<String>) =
        command("showDisableNotificationsDialog", once) { it.showDisableNotificationsDialog(selectedCarNumber, carNumbers) }

    override fun showDisabledNotifications(carNumbers: List<String>) =
        command("showDisabledNotifications", once) { it.showDisabledNotifications(carNumbers) }

    override fun showErrorDialog() = command("showErrorDialog", once) { it.showErrorDialog() }

    override fun openAddingScreen(type: ProfilePresenter.DocumentType) =
        command("openAddingScreen", once) { it.openAddingScreen(type) }

    override fun openDeeplink(deeplink: String) = command("openDeeplink", once) { it.openDeeplink(deeplink) }

    override fun openUrl(url: String) = command("openUrl", once) { it.openUrl(url) }

    /**
     * isShowFakeFeed is widgets.isEmpty() in FeedPresenter.showError; the latest banner is
     * replayed to a reattached view.
     */
    override fun showBannerError(icon: Int, title: String, isShowFakeFeed: Boolean) =
        command("showBannerError", last) { it.showBannerError(icon, title, isShowFakeFeed) }

    override fun showContent() = command("showContent", last) { it.showContent() }

    override fun scrollToTop() = command("scrollToTop", once) { it.scrollToTop() }

    /**
     * Only the latest value is replayed, so a view attached after a refresh ended shows no
     * spinner.
     */
    override fun setRefreshing(isRefreshing: Boolean) = command("setRefreshing", last) { it.setRefreshing(isRefreshing) }

    /**
     * The position falls back to 0 when no widget holds the anchor (FeedPresenter.widgetPosition).
     */
    override fun scrollToTooltip(nextTooltipPosition: Int, availableTooltips: Set<TooltipType>) =
        command("scrollToTooltip", once) { it.scrollToTooltip(nextTooltipPosition, availableTooltips) }

    override fun setFakeFeedVisible(isShowFakeFeed: Boolean) =
        command("setFakeFeedVisible", last) { it.setFakeFeedVisible(isShowFakeFeed) }

    override fun hideTooltips() = command("hideTooltips", once) { it.hideTooltips() }

    /**
     * Run once, so it isn't replayed; FeedPresenter.attachView resends the current list with a
     * null diff to a view that attaches again.
     */
    override fun submitWidgets(widgets: List<Any>, diffResult: DiffUtil.DiffResult?) =
        command("submitWidgets", once) { it.submitWidgets(widgets, diffResult) }

    override fun updateWidgets(widgets: List<Any>) = command("updateWidgets", once) { it.updateWidgets(widgets) }

    override fun showTooltips(availableTooltips: Set<TooltipType>) =
        command("showTooltips", once) { it.showTooltips(availableTooltips) }
}
