/*
 * Collects the presenter's market screen info and shows each emitted service title as a message in
 * the view, suspending for as long as the flow runs.
 */
package unnamed

import ru.syredex.android.common.entities.extraservice.market.MarketScreenInfo
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter

class MarketScreenLoader(private val presenter: MarketPresenter) {

    suspend fun load() {
        presenter.screenInfoFlow.collect { info: MarketScreenInfo ->
            presenter.viewState.showMessage(info.service.title)
        }
    }
}
