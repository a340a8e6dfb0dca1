/*
 * Adapts a PreferenceMapUpdater into a future-returning function. It runs the updater
 * synchronously on the calling thread and wraps the result with UrlUtils.toFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureWrappingFunction implements FutureFunction {

    public final PreferenceMapUpdater source;


    public FutureWrappingFunction(PreferenceMapUpdater source) {
        this.source = source;
    }


    @Override
    public final ListenableFuture apply(Object input) {
        Object result = source.apply(input);
        return UrlUtils.toFuture(result);
    }
}
