/*
 * Value provider singleton whose get reads the int value from the lazily held instance on every
 * call and returns it boxed as an Integer.
 */
package unnamed;

import java.util.List;

// unnamed.IntValueSupplier
public final class IntValueSupplier implements ValueProvider {
    public static final IntValueSupplier INSTANCE = new IntValueSupplier();

    @Override
    public final Object get() {
        List flags = FlagRegistry.flags;
        return Integer.valueOf(
                (int)LazyHolder.instance.get().getIntValue());
    }
}
