/*
 * Callable that builds a new FeatureState from the dependencies' config each time it is called,
 * reading that field at call time.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WrapperCallable implements Callable {
    public final Dependencies source;

    public WrapperCallable(Dependencies dependencies) {
        this.source = dependencies;
    }

    @Override
    public final Object call() {
        return new FeatureState(this.source.config);
    }
}
