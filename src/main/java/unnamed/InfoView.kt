package unnamed

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import moxy.MvpView

/**
 * The fine info screen (InfoScreen): the status page InfoPresenter picks and its toolbar title.
 */
interface InfoView : MvpView {
    fun showFragment(fragment: Fragment)

    fun showCount(@StringRes titleRes: Int)
}

/**
 * The Moxy view state of [InfoView]; a newer page or title replaces the older one.
 */
class InfoScreenViewState : CommandViewState<InfoView>(), InfoView {
    private val single = moxy.viewstate.strategy.AddToEndSingleStrategy::class.java

    override fun showFragment(fragment: Fragment) = command("showFragment", single) { it.showFragment(fragment) }

    override fun showCount(titleRes: Int) = command("showCount", single) { it.showCount(titleRes) }
}
