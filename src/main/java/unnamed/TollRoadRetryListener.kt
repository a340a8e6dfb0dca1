/*
 * Handles clicks on the toll road list's retry action. It hides the error view and re-enables the
 * retry button, then asks the presenter to reapply its current filter, reload promo banners and
 * show loading.
 */
package unnamed

import android.view.View
import ru.syredex.android.roads.list.TollRoadListFragment

class TollRoadRetryListener(
    private val fragment: TollRoadListFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = fragment
        with(fragment) {
            fragment.rootHolder.retryButton.isEnabled = true
            fragment.rootHolder.errorLayout.errorView.visibility = View.GONE
            val presenter = fragment.presenter
            presenter.router.updateFilter(presenter.state.filter)
            presenter.promoBannersProducer.loadBanners()
            presenter.navigator.setLoading(true)
        }
    }
}
