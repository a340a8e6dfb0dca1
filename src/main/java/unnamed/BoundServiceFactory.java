/*
 * Builds a fresh BoundService on every getValue call, pulling the factory and settings from their
 * suppliers each time and reading the context directly from the context supplier's holder field
 * rather than through a getter.
 */
package unnamed;

import android.content.Context;

public final class BoundServiceFactory implements ValueProvider2 {
    public final ValueProvider2 factorySupplier;
    public final ValueProvider2 settingsSupplier;
    public final ContextSupplier contextSupplier;

    public BoundServiceFactory(ValueProvider2 factorySupplier, ValueProvider2 settingsSupplier, ContextSupplier contextSupplier) {
        this.factorySupplier = factorySupplier;
        this.settingsSupplier = settingsSupplier;
        this.contextSupplier = contextSupplier;
    }

    @Override
    public final Object getValue() {
        Object value1 = factorySupplier.getValue();
        // The casts throw ClassCastException if a supplier yields an object of another type.
        ServiceSettings value2 = (ServiceSettings) settingsSupplier.getValue();

        Context context = (Context) contextSupplier.holder.value;
        return new BoundService((ContextBoundFactory) value1, value2, context);
    }
}
