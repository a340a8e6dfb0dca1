/*
 * Routes the fines tab presenter's view calls through Moxy: the provider hands out a
 * FinesPagerViewState, which queues each call under a tag with a strategy before it reaches the
 * view. AddToEndSingleStrategy keeps the latest call per tag and replays it to a view that
 * attaches later, for example after rotation. OneExecutionStateStrategy delivers the call to the
 * view attached now and keeps nothing.
 */
package ru.syredex.android.fines.pager

import android.os.Bundle
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.main.popup.CustomBottomDialog
import unnamed.CommandViewState
import unnamed.FineTabItem
import unnamed.FinesPagerView
import unnamed.ReviewResult

/**
 * Gives Moxy the FinesPagerViewState that the fines tab presenter's viewState calls go through.
 */
class `FinesPagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call builds a new view state, so queued commands are not shared between instances.
     */
    override fun getViewState(): MvpViewState<out MvpView> = FinesPagerViewState()
}

/** The fines tab's commands: the tab list and progress are replayed to a new view, dialogs run once. */
class FinesPagerViewState : CommandViewState<FinesPagerView>(), FinesPagerView {

    override fun showPopup(data: CustomBottomDialog.Data) =
        command("showPopup", OneExecutionStateStrategy::class.java) { it.showPopup(data) }

    override fun showAddDialog() = command("showAddDialog", OneExecutionStateStrategy::class.java) { it.showAddDialog() }

    override fun reloadPage() = command("reloadPage", OneExecutionStateStrategy::class.java) { it.reloadPage() }

    override fun reloadCurrentFragment() =
        command("reloadCurrentFragment", OneExecutionStateStrategy::class.java) { it.reloadCurrentFragment() }

    /**
     * Progress uses two tags, setProgressVisible and hideProgress, so the latest call of each is
     * kept, and both are replayed in the order they were last made.
     */
    override fun setProgressVisible(visible: Boolean) =
        command("setProgressVisible", AddToEndSingleStrategy::class.java) { it.setProgressVisible(visible) }

    override fun startActivityFromBundle(bundle: Bundle) =
        command("startActivityFromBundle", OneExecutionStateStrategy::class.java) { it.startActivityFromBundle(bundle) }

    override fun hideProgress() = command("hideProgress", AddToEndSingleStrategy::class.java) { it.hideProgress() }

    override fun showDialogForData(data: ReviewResult.ReviewSuccess) =
        command("showDialogForData", OneExecutionStateStrategy::class.java) { it.showDialogForData(data) }

    override fun setBackButtonVisible(visible: Boolean) =
        command("setBackButtonVisible", AddToEndSingleStrategy::class.java) { it.setBackButtonVisible(visible) }

    /**
     * This call is not replayed: a recreated view gets the last tab list from showTabs but not
     * this selection, so the selectTabById(savedState.tabId) that loadTabList sends after each
     * reload is what reselects the tab.
     */
    override fun selectTabById(id: Long) = command("selectTabById", OneExecutionStateStrategy::class.java) { it.selectTabById(id) }

    override fun showTabs(data: List<FineTabItem>) = command("showTabs", AddToEndSingleStrategy::class.java) { it.showTabs(data) }

    override fun updateTabs(data: List<FineTabItem>) = command("updateTabs", AddToEndSingleStrategy::class.java) { it.updateTabs(data) }

    // One tag for both, so only the latest of the two is replayed.
    override fun showLoadingDialog() = command("loadingDialog", AddToEndSingleStrategy::class.java) { it.showLoadingDialog() }

    override fun dismissLoadingDialog() = command("loadingDialog", AddToEndSingleStrategy::class.java) { it.dismissLoadingDialog() }

    /**
     * Takes the tab count, which loadTabList sends right after showTabs.
     */
    override fun updateTabsVisibility(size: Int) =
        command("updateTabsVisibility", AddToEndSingleStrategy::class.java) { it.updateTabsVisibility(size) }
}
