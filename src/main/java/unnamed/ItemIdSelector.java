/*
 * Returns the id of the ListItem given as second argument, ignoring the first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ItemIdSelector implements Function2 {
    @Override
    public final Object invoke(Object holder, Object item) {
        return ((ListItem) item).id;
    }
}
