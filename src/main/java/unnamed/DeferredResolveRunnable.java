/*
 * Copies an input future's outcome into a callback future once the input is done.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

public final class DeferredResolveRunnable implements Runnable {
    public final FutureHelper helper;
    public final InputHolder input;
    public final CompletableCallback callback;

    public DeferredResolveRunnable(FutureHelper futureHelper, InputHolder inputHolder, CompletableCallback deferredInputHolderImpl) {
        this.helper = futureHelper;
        this.input = inputHolder;
        this.callback = deferredInputHolderImpl;
    }

    @Override
    public final void run() {
        Object value = this.input;
        Deferred deferred = this.callback;
        try {
            // A read that throws leaves the callback pointing at the input itself, so it takes on
            // the input's failed or cancelled state.
            value = FutureUtils.getDone(this.input);
        } catch (Throwable unused) {
            deferred.setFuture(this.input);
            return;
        }
        Deferred deferred2 = this.helper.result;
        // On success the value goes into the helper's shared result, which then becomes the
        // callback's source.
        deferred2.set(value);
        deferred.setFuture(deferred2);
    }
}
