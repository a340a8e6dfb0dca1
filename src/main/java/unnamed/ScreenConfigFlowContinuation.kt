/*
 * Loads one screen config from screenConfigLoader.value and emits it to the collector as a single
 * value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import ru.syredex.android.fines.details.FineDetailsPresenter
import ru.syredex.android.fines.details.FineDetailsScreenConfig

internal suspend fun FineDetailsPresenter.screenConfigFlow(collector: FlowCollector<FineDetailsScreenConfig>) {
    screenConfigLoader.value.load()
        .let { collector.emit(it) }
}
