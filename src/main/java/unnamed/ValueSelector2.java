/*
 * Ignores the first argument, a StateHolder, and returns the value field of the second, a
 * StateValueHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ValueSelector2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder groups = (StateHolder) obj;
        return ((StateValueHolder) obj2).value;
    }
}
