/*
 * Each get call builds a new single-thread executor inside its own wrapper, and Holder keeps one
 * shared provider instance.
 */
package unnamed;

import java.util.concurrent.Executors;

public final class ExecutorProvider implements ym3 {

    public static final class Holder {
        public static final ExecutorProvider INSTANCE = new ExecutorProvider();
    }

    @Override
    public final Object get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor());
    }
}
