/*
 * A singleton provider that returns freshly read flags from FlagsHolder's supplier on every call.
 */
package unnamed;

import java.util.List;

public final class FlagsSupplier implements ValueProvider {
    public static final FlagsSupplier INSTANCE = new FlagsSupplier();

    @Override
    public final Object supply() {
        List flags = SharedConstants.ALL_FLAGS;
        return FlagsHolder.SUPPLIER.get().readFlags();
    }
}
