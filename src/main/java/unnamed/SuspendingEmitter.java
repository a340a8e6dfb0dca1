package unnamed;

/**
 * Flow sink whose values are emitted through a suspending call that takes a continuation.
 */
public interface SuspendingEmitter<T> extends FlowSink<T> {
    Object emitValue(Object obj, CoroutineContinuation continuation);
}
