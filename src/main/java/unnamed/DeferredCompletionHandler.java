/*
 * Completion callback that forwards a deferred's outcome to a waiting vx1. A CancellationException
 * goes to d, any other throwable goes to Y0, and on success the deferred's u() value passes
 * through transform and is handed to O. It always returns Unit.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeferredCompletionHandler implements Function1 {
    public final vx1 continuation;
    public final x1c transform;
    public final mq2 deferred;

    public DeferredCompletionHandler(mq2 deferred, vx1 continuation, x1c transform) {
        this.deferred = deferred;
        this.continuation = continuation;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        vx1 target = this.continuation;
        if (error != null) {
            boolean cancelled = error instanceof CancellationException;
            if (cancelled) {
                target.d((CancellationException) error);
            } else {
                target.Y0(error);
            }
        } else {
            // Reached only when the callback was given a null throwable.
            Object current = this.deferred.u();
            target.O(this.transform.invoke(current));
        }
        return Unit.INSTANCE;
    }
}
