/*
 * Singleton coroutine context element that serves as its own key, so it can be added to a context
 * and looked up with INSTANCE.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineElement implements CoroutineContext.Element, CoroutineContext.Key<CoroutineElement> {
    public static final CoroutineElement INSTANCE;

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // The default lookup compares keys; since getKey() returns INSTANCE, get(INSTANCE) yields
        // this element and any other key yields null.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        // Folding applies the operation once, to the initial value and this single element.
        return function2.invoke(r, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext.Key<CoroutineElement> getKey() {
        return INSTANCE;
    }

    static {
        INSTANCE = new CoroutineElement();
    }
}
