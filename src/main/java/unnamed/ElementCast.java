/*
 * Function that casts its argument to a coroutine context element and returns it if it is a
 * CoroutineDispatcher, or null otherwise.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class ElementCast implements Function1 {
    @Override
    public final Object invoke(Object element) {
        // An argument that is not an Element throws ClassCastException.
        CoroutineContext.Element element2 = (CoroutineContext.Element) element;
        return element2 instanceof CoroutineDispatcher ? (CoroutineDispatcher) element2 : null;
    }
}
