/*
 * Singleton provider that returns whatever the ConfigSource held in ConfigSourceSupplier's
 * supplier currently yields.
 */
package unnamed;

import java.util.List;

public final class FlagsSupplier2 implements ValueProvider {
    public static final FlagsSupplier2 INSTANCE = new FlagsSupplier2();

    @Override
    public Object get() {
        List list = SharedConstants.items;
        return ((ConfigSource) ConfigSourceSupplier.INSTANCE.supplier.value).get();
    }
}
