/*
 * Coroutine dispatcher that hands each block to the shared pool in DispatcherHolder; ordinary
 * dispatches and yield dispatches differ only in the last flag passed to enqueue.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        DispatcherHolder.instance.pool.enqueue(block, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        DispatcherHolder.instance.pool.enqueue(block, true, true);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        DispatcherParallelism.checkParallelism(parallelism);
        // Once checkParallelism accepts the value, requests at or above DispatcherLimits.MAX get
        // this dispatcher itself, and smaller ones get the base class's limited view.
        return parallelism >= DispatcherLimits.MAX ? this : super.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
