/*
 * Runs when invoked with a throwable, cancelling the holder's pending continuation with that cause
 * if one is still set. It then clears the reference, so a second call finds null and does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CompletionCancelHandler extends Lambda implements Function1 {
    public final SuspendFuture.Holder<Object> completer;

    public CompletionCancelHandler(SuspendFuture.Holder<Object> holder) {
        super(1);
        this.completer = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object th) {
        Throwable cause = (Throwable) th;
        SuspendFuture.Holder<Object> holder = this.completer;
        PendingContinuation continuation = holder.continuation;
        if (continuation != null) {
            continuation.cancel(cause);
        }
        // Cleared after cancelling so the holder no longer keeps the continuation once this
        // callback has run.
        holder.continuation = null;
        return Unit.INSTANCE;
    }
}
