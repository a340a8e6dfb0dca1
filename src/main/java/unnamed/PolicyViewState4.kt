/*
 * Each call on OsagoPolicyInfoView is recorded as a tagged command through
 * CommandViewState.command, so a view that attaches later gets the queue replayed. Two helpers
 * pick the Moxy strategy per method: "kept" commands stay in the queue, while "once" commands
 * leave it after they are delivered. The overrides do nothing except forward their arguments into
 * the lambda, which calls the same method on each view.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state of [OsagoPolicyInfoView] (the policy info screen): the form, the photos and the save button's
 * state are kept for a recreated view; dialogs, pickers and navigation run once.
 */
class PolicyViewState4 : CommandViewState<OsagoPolicyInfoView>(), OsagoPolicyInfoView {
    /**
     * OneExecutionStateStrategy delivers the command once, then drops it from the queue, so a
     * recreated view never sees it again.
     */
    private fun once(tag: String, block: (OsagoPolicyInfoView) -> Unit) = command(tag, OneExecutionStateStrategy::class.java, block)
    /**
     * AddToEndSingleStrategy first removes any queued command with the same tag and then appends
     * this one. Only the latest call per tag is replayed, and each kept method uses its own tag.
     */
    private fun kept(tag: String, block: (OsagoPolicyInfoView) -> Unit) = command(tag, AddToEndSingleStrategy::class.java, block)

    override fun setEnabled(enabled: Boolean) = kept("setEnabled") { it.setEnabled(enabled) }
    override fun showItems(items: List<Any>) = kept("showItems") { it.showItems(items) }
    override fun showDetails(details: PolicyViewObject) = kept("showDetails") { it.showDetails(details) }
    override fun showRetry() = once("showRetry") { it.showRetry() }
    override fun closeScreen() = once("closeScreen") { it.closeScreen() }
    override fun showEmpty() = once("showEmpty") { it.showEmpty() }
    override fun showLoading() = once("showLoading") { it.showLoading() }
    override fun hideProgress() = once("hideProgress") { it.hideProgress() }
    override fun hideRefresh() = once("hideRefresh") { it.hideRefresh() }
    override fun showInfo(item: PhotoVO) = once("showInfo") { it.showInfo(item) }
    override fun openIntent(intent: Intent) = once("openIntent") { it.openIntent(intent) }
    override fun showSuccess() = once("showSuccess") { it.showSuccess() }
    override fun showEmptyState() = once("showEmptyState") { it.showEmptyState() }
    /**
     * The tag only names the command. Under the one-shot strategy it removes no other command, so
     * sharing or renaming it does not change delivery.
     */
    override fun startActivityFromBundle(bundle: Bundle) = once("error") { it.startActivityFromBundle(bundle) }
    override fun requestCameraPermission() = once("requestCameraPermission") { it.requestCameraPermission() }
    override fun takePhoto() = once("takePhoto") { it.takePhoto() }
    override fun hideContent() = once("hideContent") { it.hideContent() }
    override fun hideRefresh2() = once("hideRefresh2") { it.hideRefresh2() }
    override fun showSeriesError(message: String) = once("showSeriesError") { it.showSeriesError(message) }
    override fun showDateError(message: String) = once("showDateError") { it.showDateError(message) }
    override fun showNumberError(message: String) = once("showNumberError") { it.showNumberError(message) }
    override fun showDateInfo(message: String) = once("showDateInfo") { it.showDateInfo(message) }
}
