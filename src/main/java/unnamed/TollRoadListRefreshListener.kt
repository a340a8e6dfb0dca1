/*
 * On a pull-to-refresh callback, reloads the roads with the current screen filter, reloads promo
 * data and puts the refresh controller into refreshing.
 */
package unnamed

import ru.syredex.android.roads.list.TollRoadListFragment

class TollRoadListRefreshListener(private val fragment: TollRoadListFragment) : ResultCallback8 {
    override fun accept(layout: PullRefreshView) {
        val presenter = fragment.presenter
        presenter.roadsLoader.load(presenter.screenState.filter)
        presenter.promoBannersProducer.loadPromoData()
        presenter.refreshController.setRefreshing(true)
    }
}
