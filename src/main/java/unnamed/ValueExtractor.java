/*
 * Returns the value field of the IndexValue passed as the second argument; the state argument is
 * cast but not used.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ValueExtractor implements Function2 {
    @Override
    public final Object invoke(Object stateObject, Object entryObject) {
        StateHolder state = (StateHolder) stateObject;
        Object value = ((SizeSpec.IndexValue) entryObject).value;
        return value;
    }
}
