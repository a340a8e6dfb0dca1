/*
 * Shared provider that creates one DefaultSuppliedService when constructed and returns that same
 * service, as a SuppliedService, from every call to get.
 */
package unnamed;

public final class SuppliedServiceProvider implements Provider2 {
    public static final SuppliedServiceProvider INSTANCE = new SuppliedServiceProvider();

    public final SupplierHolders.OfInstance instance;

    public SuppliedServiceProvider() {
        DefaultSuppliedService service = new DefaultSuppliedService();
        instance = new SupplierHolders.OfInstance<>(service);
    }

    @Override
    public final Object get() {
        return (SuppliedService) instance.value;
    }
}
