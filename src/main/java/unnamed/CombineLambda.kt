/*
 * Applies a two-argument suspend transform to an array of values and emits the result.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CombineLambda(
    val transform: suspend (Any?, Any?) -> Any?,
) {
    /**
     * Only indices 0 and 1 are read: a shorter array throws ArrayIndexOutOfBoundsException, and
     * extra elements are ignored.
     */
    suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val value = transform(values[0] as Any?, values[1] as Any?) as Any?
        collector.emit(value)
    }
}
