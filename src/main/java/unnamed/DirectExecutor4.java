/*
 * An Executor that runs each task at once on the calling thread; DIRECT is a shared instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor4 implements Executor {
    public static final DirectExecutor4 DIRECT = new DirectExecutor4();

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
