/*
 * Drops values while the predicate holds, then forwards everything; the shared flag marks the
 * switch so the predicate is never called again.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class DropWhileCollector<T>(
    val stateFlag: Ref.BooleanRef,
    val downstream: FlowCollector<T>,
    val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (stateFlag.element) {
            downstream.emit(value)
        } else if (!predicate(value)) {
            stateFlag.element = true
            downstream.emit(value)
        }
    }
}
