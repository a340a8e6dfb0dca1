package unnamed;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable {
    @Override
    public final Object call() {
        // Always returns null and does no work.
        return null;
    }
}
