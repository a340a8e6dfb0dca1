/*
 * Executor that posts each runnable to a Handler on the main looper. Tasks run later on the main
 * thread in posting order, never inline on the caller's thread.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;
import android.os.Handler;

public final class MainThreadExecutor implements Executor {
    public final Handler handler;

    public MainThreadExecutor() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Looper.getMainLooper();
        this.handler = mainHandler;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
