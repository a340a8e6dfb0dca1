/*
 * Stops collection at the first value for which action returns true: that value is stored in
 * downstream and AbortFlowException ends the flow, while earlier values are dropped.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

@PublishedApi
internal class CollectWhileCollector<T>(
    private val action: suspend (value: T) -> Boolean,
    private val downstream: Ref.ObjectRef<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (action(value)) {
            downstream.element = value
            throw AbortFlowException(this)
        }
    }
}
