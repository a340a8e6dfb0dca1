/*
 * Reacts to a result: only when activityResult is true does it hide progress and reload the
 * current state's road id from the cache; false or null do nothing.
 */
package unnamed

import ru.syredex.android.roads.details.TollRoadDetailsPresenter

class CacheResultHandler(
    private val presenter: TollRoadDetailsPresenter,
) : (ResultContext, Boolean?) -> Unit {
    override fun invoke(result: ResultContext, activityResult: Boolean?) {
        when (activityResult) {
            true -> {
                presenter.viewState.setProgressVisible(false)
                presenter.loadData(
                    presenter.getState().roadId,
                    DataLoader.Source.CACHE
                )
            }
            else -> {}
        }
    }
}
