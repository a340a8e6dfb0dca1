/*
 * Coroutine context element that carries a continuation under its own singleton KEY. Lookup,
 * combination with another context and key removal delegate to the standard Element default
 * implementations, which match against getKey().
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {
    public static final Key KEY = new Key();
    public final kotlin.coroutines.d continuation;

    public ContextElement(kotlin.coroutines.d continuation) {
        this.continuation = continuation;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
    
    @Override
    public final CoroutineContext.Key<ContextElement> getKey() {
        return KEY;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // A single element folds in one step: the operation is applied once, to the initial value
        // and this element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    /**
     * Shared by every ContextElement, so a context holds at most one element under this key.
     */
    public static final class Key implements CoroutineContext.Key<ContextElement> {}
}
