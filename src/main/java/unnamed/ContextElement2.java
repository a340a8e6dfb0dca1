/*
 * Coroutine context element that carries a ContextPayload under a key the caller supplies, so the
 * payload can be found in any context that contains it. get, minusKey and plus use the library's
 * default element behaviour, which matches on getKey().
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement2 implements CoroutineContext.Element {
    public final CoroutineContext.Key<ContextElement2> key;
    public final ContextPayload payload;

    public ContextElement2(CoroutineContext.Key<ContextElement2> key, ContextPayload contextPayload) {
        this.key = key;
        this.payload = contextPayload;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public final CoroutineContext.Key<ContextElement2> getKey() {
        // Because the key comes from the constructor, two instances built with the same key
        // replace each other when contexts are combined.
        return this.key;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        // A single element folds with one call on the initial value.
        return function2.invoke(r, this);
    }
}
