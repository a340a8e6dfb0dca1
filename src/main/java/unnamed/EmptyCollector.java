/*
 * A ValueCollector with nothing in it: collect writes nothing, size is 0 and keys is an empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyCollector extends ValueCollector {
    @Override
    public final void collect(ValueEncoder valueEncoder, CollectorContext collectorContext) {
    }

    @Override
    public final int size() {
        return 0;
    }

    /**
     * Collections.emptySet is immutable, so callers cannot add keys to it.
     */
    @Override
    public final Set keys() {
        return Collections.emptySet();
    }
}
