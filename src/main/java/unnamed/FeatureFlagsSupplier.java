/*
 * Process-wide supplier that hands out the one FeatureFlagsImpl created together with the
 * singleton.
 */
package unnamed;

import com.google.common.base.Suppliers;

public final class FeatureFlagsSupplier implements Supplier {
    public static final FeatureFlagsSupplier INSTANCE = new FeatureFlagsSupplier();
    public final Suppliers.InstanceSupplier supplier;

    public FeatureFlagsSupplier() {
        FeatureFlagsImpl impl = new FeatureFlagsImpl();
        supplier = new Suppliers.InstanceSupplier<>(impl);
    }

    @Override
    public final Object get() {
        // Reads the wrapped instance field directly, so every call returns that same object.
        return (FeatureFlagsImpl) supplier.instance;
    }
}
