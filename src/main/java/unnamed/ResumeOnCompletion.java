/*
 * Completion handler that settles a deferred result once the awaited work ends.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResumeOnCompletion implements Function1 {
    public final PagedLoader this$0;
    public final DeferredResult $cont;

    public ResumeOnCompletion(PagedLoader pagedLoader, DeferredResult deferredResult) {
        this.this$0 = pagedLoader;
        this.$cont = deferredResult;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        PagedLoader pagedLoader = this.this$0;
        DeferredResult cont = this.$cont;
        // A null throwable means success, and the deferred completes with the loader's current
        // value.
        if (th != null) {
            // Cancellation is kept apart, so the deferred ends cancelled rather than failed. Any
            // other throwable completes it exceptionally.
            if (th instanceof CancellationException) {
                cont.cancel((CancellationException) th);
            } else {
                cont.completeExceptionally(th);
            }
        } else {
            cont.complete(pagedLoader.current());
        }
        return Unit.INSTANCE;
    }
}
