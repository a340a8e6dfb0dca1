package unnamed

import ru.syredex.android.common.app.App
import ru.syredex.android.fines.details.map.MapPresenter

/** Creates the map screen's presenter with the args the fragment was opened with. */
class MapPresenterFactory(private val fragment: MapFragment) : () -> MapPresenter {

    override fun invoke(): MapPresenter =
        MapPresenter(App.appComponent.eventTracker(), App.appComponent.navigator()).also { it.setArgs(fragment.args) }
}
