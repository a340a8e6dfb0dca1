/*
 * Stores the cars loaded from the repository on the presenter before asking it to show the car
 * road names.
 */
package unnamed

import ru.syredex.android.roads.list.TollRoadListPresenter

public class TollRoadRefreshCoroutine(private val presenter: TollRoadListPresenter) {

    public suspend operator fun invoke() {
        this.presenter.tollRoadListPresenterRoads = this.presenter.repository.loadCars()
        this.presenter.showCarRoadNames()
    }
}
