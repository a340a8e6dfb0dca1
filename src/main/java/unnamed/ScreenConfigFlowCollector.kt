package unnamed

import ru.syredex.android.fines.list.FinesListPresenter
import ru.syredex.android.fines.list.FinesListScreenConfig
import kotlinx.coroutines.flow.FlowCollector

class ScreenConfigFlowCollector(
    val presenter: FinesListPresenter
) {

    /**
     * Emits exactly one config, requested from the presenter's lazily created value.
     */
    suspend fun collect(collector: FlowCollector<FinesListScreenConfig>) {
        val request = presenter.loadingLazy.value.request()
        collector.emit(request)
    }
}
