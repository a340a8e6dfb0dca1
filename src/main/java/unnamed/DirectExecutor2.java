/*
 * Executor that runs each task synchronously on the calling thread, before execute returns.
 */
package unnamed;

import java.util.concurrent.Executor;

// unnamed.DirectExecutor2
public final class DirectExecutor2 implements Executor {
    public static volatile DirectExecutor2 INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
