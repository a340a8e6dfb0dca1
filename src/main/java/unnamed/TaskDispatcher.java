/*
 * Declares acquire, taking an int and a SuspendLambda, and acquireAll, taking DispatchSlot array
 * and a continuation.
 */
package unnamed;

public interface TaskDispatcher {
    Object acquire(int i, SuspendLambda lambda);

    Object acquireAll(DispatchSlot[] slots, ContinuationImpl continuation);
}
