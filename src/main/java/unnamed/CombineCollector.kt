/*
 * Tags each value from one source flow with that flow's index and sends the pair to the shared
 * combine output.
 */
package unnamed

import kotlin.collections.IndexedValue
import kotlinx.coroutines.flow.FlowCollector

class CombineCollector<T>(
    private val sink : CombineOutput, private val index : Int) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        sink.send(IndexedValue(index, value))
        // Hand off the thread after emission
        Yielder.yieldNow()
    }

}
