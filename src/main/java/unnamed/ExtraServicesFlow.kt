/*
 * Adapts the extra-services store into a flow of ExtraServicesInfo. Every collect starts its own
 * collection of the store and maps each Result2 one-to-one, keeping the items and the
 * dialog-availability flag.
 */
package unnamed

import ru.syredex.android.prepay.revolution.extraservices.ExtraServicesPresenter
import kotlinx.coroutines.flow.FlowCollector

class ExtraServicesFlow(
        private val upstream: ExtraServicesStore
) : Flow2<ExtraServicesInfo> {

    override suspend fun collect(collector: FlowCollector<ExtraServicesInfo>) {
        upstream.collect(object : FlowCollector<ExtraServicesPresenter.Result2> {
            override suspend fun emit(value: ExtraServicesPresenter.Result2) {
                val result = ExtraServicesInfo(
                        value.items,
                        false,
                        value.isAllExtraServiceDialogAvailable
                )
                // Emits in the upstream's coroutine, so a slow downstream also suspends the
                // store's emission.
                collector.emit(result)
            }
        })
    }
}
