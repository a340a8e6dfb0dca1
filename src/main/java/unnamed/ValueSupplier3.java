/*
 * Supplies a flag value that is read fresh from the current flags supplier on each createValue
 * call.
 */
package unnamed;

import java.util.List;

public final class ValueSupplier3 implements ValueProvider {
    public static final SupplierHolder holderInstance = new SupplierHolder();
    public static final ValueSupplier3 instance = new ValueSupplier3();

    @Override
    public Object createValue() {
        List flags = FlagRegistry.flags;
        return FlagsHolder.supplier.get().flagValue();
    }
}
