package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombineFlow(private val flows: Array<Flow<q72>>) : Flow<q72> {

    override suspend fun collect(collector: FlowCollector<q72>) {
        // combine emits only after every flow has emitted at least once.
        combine(*flows) { values ->
            // The first state that is not "met" wins; otherwise everything is met.
            var state: q72? = null
            for (value in values) {
                if (value != q72.a) {
                    state = value
                    break
                }
            }
            // If every value equals q72.a, the result is q72.a.
            state ?: q72.a
        }.collect(collector)
    }
}
