/*
 * Interface that runs suspend blocks with itself as receiver and exposes its timeout, start delay,
 * view configuration and state.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ViewHost extends ju2 {

    default <T> Object runScoped(long timeoutMillis, Function2<? super ViewHost, ? super qa2<? super T>, ? extends Object> block, qa2<? super T> continuation) {
        // The block must be an AwaitLongPressOrCancellationLambda, otherwise the cast throws
        // ClassCastException.
        return ((AwaitLongPressOrCancellationLambda) block).invoke(this, continuation);
    }

    Object handleRequest(Phase pass, RequestCallback boundsSize);

    default Object runScopedSuspend(long timeMillis, SubsequentPressResolution restartReason, qa2 continuation) {
        return restartReason.invoke(this, continuation);
    }

    /**
     * Defaults to no delay; implementations may override it.
     */
    default long getStartDelay() {
        return 0L;
    }

    long getTimeoutMillis();

    ViewConfig getViewConfiguration();

    HostState getState();
}
