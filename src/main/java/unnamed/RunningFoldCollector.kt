/*
 * Folds each incoming value into an accumulator held in a shared reference, then emits each new
 * accumulator downstream.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Used internally for [runningFold]
 */
class RunningFoldCollector<T>(
    val valueRef: Ref.ObjectRef<Any>,
    val operation: suspend (Any, value: T) -> Any,
    val downstream: FlowCollector<Any>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The accumulator is stored before emitting, so the next fold starts from it.
        val output = operation(valueRef.element, value).also { valueRef.element = it }
        downstream.emit(output)
    }
}
