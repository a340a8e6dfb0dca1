/*
 * Singleton Executor that posts each runnable to the MlTaskRunner instance's handler rather than
 * running it inline.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum MainThreadExecutor2 implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        MlTaskRunner.getInstance().handler.post(runnable);
    }
}
