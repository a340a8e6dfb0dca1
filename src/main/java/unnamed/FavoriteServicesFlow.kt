/*
 * Maps each FavoriteExtraServices value to its id set, one output per input, collecting the
 * upstream anew for each collector.
 */
package unnamed

import ru.syredex.android.prepay.entity.FavoriteExtraServices
import kotlinx.coroutines.flow.FlowCollector

class FavoriteServicesFlow(
        upstream: SourceFlow<FavoriteExtraServices>
) : Flow2<Set<String>> {

    /**
     * SourceFlow is kept as a plain Flow2, which only needs collect.
     */
    private val upstream: Flow2<FavoriteExtraServices> = upstream

    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(object : FlowCollector<FavoriteExtraServices> {
            override suspend fun emit(value: FavoriteExtraServices) {
                collector.emit(value.ids)
            }
        })
    }
}
