/*
 * Callback on a surface future that settles a completer. Success hands the future and completer to
 * FutureUtils.propagate. Cancellation fails the completer with a CancelledException. Any other
 * failure completes it with null.
 */
package unnamed;

import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import com.google.common.util.concurrent.DirectExecutor;

public final class SurfaceFutureCallback implements FutureResultCallback {
    public final ListenableFuture future;
    public final FutureAdapter.Completer completer;
    public final String name;

    public SurfaceFutureCallback(ListenableFuture listenableFuture, FutureAdapter.Completer completer, String str) {
        this.future = listenableFuture;
        this.completer = completer;
        this.name = str;
    }

    @Override
    public final void onFailure(Throwable th) {
        if (th instanceof CancellationException) {
            // The exception message is the name followed by " cancelled."; for example, "preview"
            // becomes "preview cancelled.".
            Checks.checkState(null, this.completer.setException(new SurfaceSource.CancelledException(this.name.concat(" cancelled."), th)));
            return;
        }
        // Failures other than cancellation complete the completer with null, not with the error.
        this.completer.set(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        Surface surface = (Surface) obj;
        // The direct executor runs work immediately on the thread that completes the future.
        DirectExecutor executor = DirectExecutors.get();
        FutureUtils.propagate(true, this.future, this.completer, executor);
    }
}
