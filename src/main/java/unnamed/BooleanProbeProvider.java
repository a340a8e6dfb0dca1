/*
 * Provider that creates one BooleanProbeImpl when the provider is built, wraps it in an
 * InstanceSuppliers.OfInstance and returns its instance as a BooleanProbe.
 */
package unnamed;

public final class BooleanProbeProvider implements Provider {
  public static final BooleanProbeProvider INSTANCE = new BooleanProbeProvider();
  public final InstanceSuppliers.OfInstance supplier;

  public BooleanProbeProvider() {
    BooleanProbeImpl probe = new BooleanProbeImpl();
    supplier = new InstanceSuppliers.OfInstance<>(probe);
  }

  @Override
  public Object get() {
    return (BooleanProbe) supplier.instance;
  }
}
