/*
 * Base for operators that transform an upstream flow inside a ChannelFlow, with subclasses
 * supplying collectInternal. When capacity is -3 (optional channel), collect tries to avoid
 * creating a channel: it merges the operator's context into the collector's context and, if the
 * result is unchanged, collects directly. If the merged context keeps the same dispatcher, it
 * collects undispatched in the merged context. Otherwise ChannelFlow's general path runs, which
 * reaches collectTo and feeds a SendingCollector into the producer scope.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.ProducerScope

internal abstract class FlowTransform<S, T>(
    capacity: Int,
    onBufferOverflow: BufferOverflow,
    @JvmField val flow: Flow<S>,
    context: CoroutineContext
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when channel creation with the following context is not needed (-3: optional channel)
        if (capacity == -3) {
            val collectContext = coroutineContext
            // Plain context addition is enough unless some element is a
            // CopyableThreadContextElement, in which case foldCopies builds the merged context
            // instead.
            val newContext = if (!context.fold(false) { hasCopyable, element -> hasCopyable || element is CopyableThreadContextElement<*> }) {
                collectContext + context
            } else {
                foldCopies(collectContext, context, false)
            }
            if (newContext == collectContext) { // same context -- fast path
                collectInternal(collector)
                return
            }
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // same dispatcher -- use fast undispatched path
                val safeCollector = if (collector !is SendingCollector<*> && collector !is NopCollector) {
                    UndispatchedContextCollector(collector, coroutineContext)
                } else {
                    collector
                }
                collectWithContextUndispatched(newContext, safeCollector, newContext.threadContextElements()) {
                    collectInternal(it)
                }
                return
            }
        }
        // general slow path
        super.collect(collector)
    }

    abstract suspend fun collectInternal(collector: FlowCollector<T>)

    override suspend fun collectTo(scope: ProducerScope<T>) =
        collectInternal(SendingCollector(scope))

    override fun toString(): String = "$flow -> ${super.toString()}"
}
