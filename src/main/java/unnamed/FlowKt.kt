/*
 * Helper functions for building and consuming flows, plus index-checking helpers that format an
 * out-of-range message and throw. Operators that add buffering or change context first try to fuse
 * into an existing FusableChannelFlow and otherwise wrap the flow in a ChannelFlowOperator. The
 * first-element readers all share one pattern: a special collector stores a value in an ObjectRef
 * and stops the flow with an AbortFlowException that carries that collector as its owner.
 * collectSafely uses an ObjectRef in the same way to tell upstream failures from downstream ones.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T> fineFlowHolder(flow: MutableStateChannel<T>): FineFlowHolder<T> {
    return FineFlowHolder(flow, null)
}

fun <T> flowWrapper(flow: CollectingFlow<T>): FlowWrapper<T> {
    return FlowWrapper(flow, null)
}

/**
 * The size argument must be zero or more, or one of the markers -2 and -1. For example, i = -1
 * becomes capacity 0 with DROP_OLDEST, while i = -2 or i = 5 is passed on unchanged with SUSPEND.
 */
fun <T> bufferFlow(flow: Flow<T>, i: Int): Flow<T> {
    var obj = OverflowPolicy.SUSPEND
    if (i < 0 && i != -2 && i != -1) {
        Util.reportError(MessageUtils.withNumber(i, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "))
    }
    var i2 = i
    // -1 keeps only the latest value
    if (i2 == -1) {
        i2 = 0
        obj = OverflowPolicy.DROP_OLDEST
    }
    // Fusing into an existing channel flow adjusts that flow's buffer instead of stacking a second
    // channel on top.
    if (flow is FusableChannelFlow<*>) {
        return (flow as FusableChannelFlow<T>).fuse(capacity = i2, onBufferOverflow = obj)
    }
    return ChannelFlowOperator(flow, capacity = i2, onBufferOverflow = obj)
}

fun <T> callbackFlow(block: Function2<*, *, *>): FlowBuilder<T> {
    // The builder's own default capacity and overflow apply.
    return FlowBuilder(block)
}

// Returns the upstream failure, or rethrows when the failure came from downstream or from cancellation.
suspend fun <T> collectSafely(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
    // ErrorTrackingCollector is given this ref, and the catch block compares its contents with the
    // caught exception to decide where the failure arose.
    val fromDownstream = ObjectRef<Throwable?>()
    try {
        flow.collect(ErrorTrackingCollector(collector, fromDownstream))
    } catch (e: Throwable) {
        val downstreamError = fromDownstream.element as Throwable?
        if (downstreamError == null || downstreamError != e) {
            val job = coroutineContext[Job.Key]
            val cancellation = if (job != null && job.isCancelled) job.getCancellationException() else null
            if (cancellation == null || cancellation != e) {
                if (downstreamError == null) {
                    return e
                }
                // When both errors exist, a CancellationException from upstream yields to the
                // downstream error, which carries it as suppressed. Any other upstream error is
                // thrown with the downstream error suppressed.
                if (e is CancellationException) {
                    ThrowableUtils.addSuppressed(downstreamError, e)
                    throw downstreamError
                }
                ThrowableUtils.addSuppressed(e, downstreamError)
                throw e
            }
        }
        throw e
    }
    return null
}

suspend fun <T> collectLatestFlow(flow: Flow<T>, action: suspend (T) -> Unit) {
    val transform = MapLatestTransform(action, null)
    // Capacity -2 with SUSPEND is then buffered to 0, so values are handed over without a queue.
    // The action inside the transform does all the work, which is why the terminal collector does
    // nothing.
    bufferFlow(TransformLatestFlow(transform, flow, EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND), 0).collect(NopCollector)
}

fun <T1, T2, T3, R> combineFlows(flow: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, transform: suspend (T1, T2, T3) -> R): CombinedFlow<R> {
    val flows = arrayOf(flow, flow2, flow3)
    return CombinedFlow(flows, transform)
}

/**
 * A timeout of 0 returns the flow untouched, and a negative timeout fails before any wrapping.
 */
fun <T> debounceFlow(flow: Flow<T>, j: Long): Flow<T> {
    if (j >= 0L) {
        if (j == 0L) {
            return flow
        }
        val timeout = TimeoutSource(j)
        val block = DebounceCollector(timeout, flow, null)
        return ScopedFlow(block)
    }
    Preconditions.fail("Debounce timeout should not be negative")
}

fun <T> sharedOrDistinct(flow: Flow<T>): Flow<T> {
    // A flow that is already Cancelable or a Flow2Ref is returned as is, so repeated calls never
    // nest wrappers.
    if (flow is Cancelable<*>) {
        return flow
    }
    if (flow is Flow2Ref<*>) {
        return flow
    }
    return Flow2Ref(flow)
}

fun <T> dropFlow(flow: Flow<T>, i: Int): DropFlow<T> {
    // Zero is allowed and builds a DropFlow that skips nothing.
    if (i >= 0) {
        return DropFlow(flow, i)
    }
    Util.reportError(MessageUtils.withNumber(i, "Drop count should be non-negative, but had "))
}

suspend fun <T> firstFlow(flow: Flow<T>): Any? {
    // The NULL sentinel tells "no element seen" apart from a real null element, so an empty flow
    // fails while a flow whose first value is null returns null.
    val nullMarker = Symbols.NULL
    val result = ObjectRef<Any?>()
    result.element = nullMarker
    val collector = FirstCollector<T>(result)
    try {
        flow.collect(collector)
    } catch (e: AbortFlowException) {
        // Only the abort thrown by this call's own collector is swallowed. An abort from another
        // nested first-call keeps propagating, and ensureActive still reports a cancellation that
        // happened meanwhile.
        if (e.owner !== collector) {
            throw e
        }
        Cancellation.ensureActive(coroutineContext)
    }
    val value = result.element
    if (value !== nullMarker) {
        return value
    }
    Failures.noSuchElement("Expected at least one element")
}

suspend fun <T> firstMatching(flow: Cancelable<T>, predicate: suspend (T) -> Boolean): Any? {
    val nullMarker = Symbols.NULL
    val result = ObjectRef<Any?>()
    result.element = nullMarker
    val collector = FirstMatchingCollector(predicate, result)
    try {
        flow.collect(collector)
    } catch (e: AbortFlowException) {
        if (e.owner !== collector) {
            throw e
        }
        Cancellation.ensureActive(coroutineContext)
    }
    val value = result.element
    if (value !== nullMarker) {
        return value
    }
    Failures.noSuchElement("Expected at least one element matching the predicate")
}

suspend fun <T> firstOrNullFlow(flow: Flow<T>): Any? {
    // There is no sentinel here, so an empty flow and a flow whose first element is null both
    // return null.
    val result = ObjectRef<Any?>()
    val collector = FirstOrNullCollector<T>(result)
    try {
        flow.collect(collector)
    } catch (e: AbortFlowException) {
        if (e.owner !== collector) {
            throw e
        }
        Cancellation.ensureActive(coroutineContext)
    }
    return result.element
}

fun <T> contextFlow(flow: Flow<T>, context: CoroutineContext): Flow<T> {
    // A context that holds a Job is rejected. An empty context leaves the flow unchanged, and any
    // other context is fused or wrapped like bufferFlow.
    if (context[Job.Key] == null) {
        if (context == EmptyCoroutineContext) {
            return flow
        }
        if (flow is FusableChannelFlow<*>) {
            return (flow as FusableChannelFlow<T>).fuse(context)
        }
        return ChannelFlowOperator(flow, context)
    }
    Assertions2.failWith(context, "Flow context cannot contain job in it. Had ")
}

fun <T> launchCollect(flow: Flow<T>, coroutineScope: CoroutineScope): LaunchedJob {
    return CoroutineBuilders.launch(coroutineScope, block = LaunchInCollector(flow, null))
}

fun <T> mergeFlows(vararg flows: Flow<T>): ChannelMergeFlow<T> {
    // An empty vararg becomes emptyList, so the merge has no sources.
    val iterable: Iterable<Flow<T>> = if (flows.isEmpty()) emptyList() else ArrayIterable(flows)
    return ChannelMergeFlow(iterable, EmptyCoroutineContext, -2, OverflowPolicy.SUSPEND)
}

suspend fun <T> toListFlow(flow: CollectableFlow<T>, destination: ArrayList<T>): ArrayList<T> {
    // Elements are appended to the caller's list, which is also the list returned.
    flow.collect(CollectToList(destination))
    return destination
}

fun checkElementIndex(index: Int, size: Int) {
    // For example, index 5 with size 3 gives "index (5) must be less than size (3)". A negative
    // size is reported only when the index itself is not negative.
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            Preconditions.fail(MessageUtils.withNumber(size, "negative size: "))
        }
        message = LenientFormat.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = LenientFormat.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    // For example, start 2, end 1, size 5 passes both range checks and reports end < start. Start
    // -1 reports the start index first.
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    LenientFormat.format("end index (%s) must not be less than start index (%s)", end, start)
                } else {
                    badPositionIndex("end index", end, size)
                }
            } else {
                badPositionIndex("start index", start, size)
            }
        )
    }
}

fun badPositionIndex(desc: String, index: Int, size: Int): String {
    // A negative index is described before the size is checked. A non-negative index with a
    // negative size fails with the size message instead.
    if (index < 0) {
        return LenientFormat.format("%s (%s) must not be negative", desc, index)
    }
    if (size >= 0) {
        return LenientFormat.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }
    Preconditions.fail(MessageUtils.withNumber(size, "negative size: "))
}
