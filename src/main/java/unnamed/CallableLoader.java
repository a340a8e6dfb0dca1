/*
 * Defers a lookup in CacheProvider.DEFAULT by the request's key until call() runs.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableLoader implements Callable {
    public final LoadRequest source;
    public CallableLoader(LoadRequest source) {
        this.source = source;
    }


    @Override
    public final Object call() {
        return CacheProvider.DEFAULT.get(source.key);
    }
}
