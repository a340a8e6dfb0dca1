/*
 * Provides two ways to run work. A main executor posts each command to a Handler bound to the main
 * looper. A serial dispatcher is built on the given ExecutorService, and a coroutine dispatcher is
 * derived from it through DispatchersHolder.createScope. All of these are built once in the
 * constructor, and the getters return those same instances.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DispatcherHolder implements DispatcherProvider {

    public final Handler mainHandler;
    public final Executor mainExecutor;
    public final SerialDispatcher serialDispatcher;
    public final CoroutineDispatcher scope;

    public DispatcherHolder(ExecutorService serialExecutor) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = new Executor() {
            @Override
            public final void execute(Runnable command) {
                // Posting queues the command to run later on the main thread, never inline on the
                // calling thread.
                mainHandler.post(command);
            }
        };
        this.serialDispatcher = new SerialDispatcher(serialExecutor);
        this.scope = DispatchersHolder.createScope(serialDispatcher);
    }

    @Override
    public final CoroutineDispatcher getScope() {
        return scope;
    }

    @Override
    public final SerialDispatcher getSerialDispatcher() {
        return serialDispatcher;
    }
}
