package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that passes values to [downstream], recording any exceptions thrown into [errorRef]
 */
class CatchingCollector<T>(
    val downstream: FlowCollector<T>,
    val errorRef: Ref.ObjectRef<Throwable>
) : FlowCollector<T> {

    override suspend fun emit(value: T) = try {
        downstream.emit(value)

    } catch (error: Throwable) {
        // The error is stored before rethrowing, so it is still readable from errorRef after the
        // exception propagates.
        errorRef.element = error
        throw error
    }
}
