package unnamed;

import java.util.concurrent.Executor;

// Выполняет задачу сразу в вызывающем потоке
public final class InlineExecutor implements Executor {
    @Override
    public final void execute(Runnable command) {
        // The task runs on the calling thread before execute returns. Any exception it throws
        // reaches the caller.
        command.run();
    }
}
