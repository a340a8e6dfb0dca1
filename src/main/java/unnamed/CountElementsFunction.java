/*
 * Adds one to the running Integer count for each context element, ignoring its contents, so a fold
 * from 0 over three elements yields 3.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

// unnamed.CountElementsFunction
public final class CountElementsFunction implements Function2 {
    @Override
    public final Object invoke(Object acc, Object element) {
        int count = (Integer) acc;
        CoroutineContext.Element contextElement = (CoroutineContext.Element) element;
        return count + 1;
    }
}
