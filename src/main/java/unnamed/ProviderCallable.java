/*
 * Each call wraps the dependencies' factory, read at call time, in a new ResultWrapper.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ProviderCallable implements Callable {
    public final Dependencies source;

    public ProviderCallable(Dependencies dependencies) {
        this.source = dependencies;
    }

    @Override
    public final Object call() {
        return new ResultWrapper(this.source.factory);
    }
}
