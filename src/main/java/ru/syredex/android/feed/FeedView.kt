/*
 * Declares the commands the feed presenter sends to the feed screen through Moxy's view state. By
 * default, the latest call of each method is kept and replayed to a view that attaches again. The
 * dialogs, navigation, scrolling, tooltip and list commands are marked one-execution, so a
 * recreated view never receives them a second time.
 */
package ru.syredex.android.feed

import androidx.recyclerview.widget.DiffUtil
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.syredex.android.feed.tooltips.TooltipType
import ru.syredex.android.profile.top.ProfilePresenter

/**
 * The feed tab (FeedFragment): the widget list, its loading and error states, the tooltips and
 * the screens it opens.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FeedView : MvpView {

    /**
     * Runs once, so a dialog that was dismissed does not reopen when the fragment is recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showOsagoInfoDialog(carNumber: String, policyNumber: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDisableNotificationsDialog(selectedCarNumber: String, carNumbers: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDisabledNotifications(carNumbers: List<String>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorDialog()

    /**
     * Navigation is one-execution, so returning to the feed does not open the adding screen again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openAddingScreen(type: ProfilePresenter.DocumentType)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openDeeplink(deeplink: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openUrl(url: String)

    /**
     * Uses the interface's default strategy, so a recreated screen shows the last banner error
     * again.
     */
    fun showBannerError(icon: Int, title: String, isShowFakeFeed: Boolean)

    fun showContent()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToTop()

    /**
     * Only the latest value is kept, so a recreated view restores the refresh indicator to its
     * last state.
     */
    fun setRefreshing(isRefreshing: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToTooltip(nextTooltipPosition: Int, availableTooltips: Set<TooltipType>)

    fun setFakeFeedVisible(isShowFakeFeed: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideTooltips()

    /** A diff belongs to the list the view shows now, so it is never replayed (see FeedPresenter.attachView). */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun submitWidgets(widgets: List<Any>, diffResult: DiffUtil.DiffResult?)

    /**
     * One-execution like submitWidgets, so a list pushed before the view was recreated is not
     * pushed again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateWidgets(widgets: List<Any>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showTooltips(availableTooltips: Set<TooltipType>)
}
