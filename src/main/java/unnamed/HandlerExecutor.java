/*
 * Executor that posts each runnable to a Handler's queue and hands the handler to
 * RejectionHelper.reject when the post fails.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        handler.getClass();
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        // Handler.post returns false when the message cannot be queued, for example when its
        // looper is exiting.
        if (!this.handler.post(runnable)) {
            RejectionHelper.reject(this.handler);
        }
    }
}
