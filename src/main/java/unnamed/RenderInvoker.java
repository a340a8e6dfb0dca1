/*
 * Captures the arguments of a render call so that it can run later as a two-argument function
 * taking a ReactiveStore. Each invocation passes the captured values, the store and two flag words
 * from interleaveBits to RenderEngine.render, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderInvoker implements Function2 {

    public final CacheKey cacheKey;
    public final RenderState renderState;
    public final Function1 callback;
    public final RenderCache cache;
    public final RenderScope scope;
    public final int changedFlags;

    public RenderInvoker(CacheKey cacheKey, RenderState renderState, Function1 callback, RenderCache cache, RenderScope renderScope, int mask, int changed) {
        this.cacheKey = cacheKey;
        this.renderState = renderState;
        this.callback = callback;
        this.cache = cache;
        this.scope = renderScope;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ReactiveStore store = (ReactiveStore) obj;
        ((Integer) obj1).getClass();
        // The last argument is changedFlags passed through interleaveBits, so it follows the flags
        // given at construction.
        RenderEngine.render(this.cacheKey, this.renderState, this.callback, this.cache, this.scope, store, FeedAdapterProvider.interleaveBits(1572913), FeedAdapterProvider.interleaveBits(this.changedFlags));
        return Unit.INSTANCE;
    }
}
