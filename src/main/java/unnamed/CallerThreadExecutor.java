/*
 * Executor that runs every command synchronously on the calling thread before execute returns,
 * shared through INSTANCE.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CallerThreadExecutor implements Executor {

    public static final CallerThreadExecutor INSTANCE = new CallerThreadExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
