/*
 * Implements the profile list's view by turning each call into a Moxy command tagged with the
 * method's name, and only the strategy varies between the overrides. AddToEndSingleStrategy
 * commands stay in the view state for views that attach later, while OneExecutionStateStrategy
 * ones are delivered once.
 */
package unnamed

import android.os.Bundle
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.syredex.android.profile.top.ProfileSection

/**
 * ProfilePresenter's view state (ProfileFragment): the list and its setup are kept for a view that
 * attaches later; dialogs, messages and screens opened run once.
 */
class ProfileTopViewState : CommandViewState<ProfileTopView>(), ProfileTopView {
    override fun clearMessages() = command("clearMessages", OneExecutionStateStrategy::class.java) { it.clearMessages() }

    override fun showInfo(title: String, message: String) = command("showInfo", OneExecutionStateStrategy::class.java) { it.showInfo(title, message) }

    override fun showError(message: String) = command("showError", OneExecutionStateStrategy::class.java) { it.showError(message) }

    /**
     * Both flags travel together, so a later view gets the last pair that was set.
     */
    override fun setLoading(loading: Boolean, refreshing: Boolean) = command("setLoading", AddToEndSingleStrategy::class.java) { it.setLoading(loading, refreshing) }

    override fun hideContent() = command("hideContent", AddToEndSingleStrategy::class.java) { it.hideContent() }

    override fun showItems(list: List<*>) = command("showItems", AddToEndSingleStrategy::class.java) { it.showItems(list) }

    /**
     * showItems is kept but showEmpty runs once, so a view attaching after showEmpty ran gets only
     * the last showItems call, if there was one.
     */
    override fun showEmpty() = command("showEmpty", OneExecutionStateStrategy::class.java) { it.showEmpty() }

    /**
     * Kept, so the dialog is replayed to a view that attaches later.
     */
    override fun showDialog() = command("showDialog", AddToEndSingleStrategy::class.java) { it.showDialog() }

    override fun showIds(list: List<Int>) = command("showIds", AddToEndSingleStrategy::class.java) { it.showIds(list) }

    /**
     * Runs once, so reattaching does not reopen the selected item.
     */
    override fun onItemSelected(section: ProfileSection, bean: Any) = command("onItemSelected", OneExecutionStateStrategy::class.java) { it.onItemSelected(section, bean) }

    override fun setupToolbar() = command("setupToolbar", AddToEndSingleStrategy::class.java) { it.setupToolbar() }

    override fun showNothing() = command("showNothing", OneExecutionStateStrategy::class.java) { it.showNothing() }

    override fun openIntent(bundle: Bundle) = command("openIntent", OneExecutionStateStrategy::class.java) { it.openIntent(bundle) }

    override fun hideError() = command("hideError", OneExecutionStateStrategy::class.java) { it.hideError() }
}
