package unnamed

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The Moxy view state of MainActivityView (what moxy-compiler generates as its $$State): readiness
 * and insets are replayed to a recreated activity, the one-time screen changes are not.
 */
class MainActivityViewState : CommandViewState<MainActivityView>(), MainActivityView {
    private val once = OneExecutionStateStrategy::class.java
    private val latest = AddToEndSingleStrategy::class.java

    override fun finishScreen() = command("finishScreen", once) { it.finishScreen() }

    override fun setRefreshing(isRefreshing: Boolean) = command("setRefreshing", latest) { it.setRefreshing(isRefreshing) }

    override fun showRetry() = command("showRetry", once) { it.showRetry() }

    override fun checkPlayServices() = command("checkPlayServices", once) { it.checkPlayServices() }

    override fun showActionSnackbar() = command("showActionSnackbar", once) { it.showActionSnackbar() }

    override fun handleWindowInsets(windowInsets: WindowInsetsEvent.Changed) =
        command("handleWindowInsets", latest) { it.handleWindowInsets(windowInsets) }
}
