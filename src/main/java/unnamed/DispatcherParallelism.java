/*
 * Checks dispatcher parallelism levels and, as a value provider, returns the value read through
 * the supplier in DispatcherHolder.
 */
package unnamed;

import java.util.List;

public final class DispatcherParallelism implements ValueProvider {
    public static final DispatcherParallelism INSTANCE = new DispatcherParallelism();

    public static final void checkParallelism(int i) {
        // Any level of 1 or more passes. Zero or below goes to throwIllegal with the level in the
        // message.
        if (i >= 1) {
            return;
        }
        CollectionUtils2.throwIllegal(MessageFormats.format(i, "Expected positive parallelism level, but got "));
    }

    @Override
    public Object get() {
        List defaults = ProviderDefaults.values;
        return DispatcherHolder.supplier.get().readValue();
    }
}
