/*
 * Provider that creates one AvailabilityCheckerImpl when the provider is constructed and wraps it
 * in an InstanceSuppliers.OfInstance; get returns that supplier's instance cast to
 * AvailabilityChecker.
 */
package unnamed;

public final class AvailabilityCheckerProvider implements Provider {
  public static final AvailabilityCheckerProvider INSTANCE = new AvailabilityCheckerProvider();
  public final InstanceSuppliers.OfInstance supplier;

  public AvailabilityCheckerProvider() {
    AvailabilityCheckerImpl checker = new AvailabilityCheckerImpl();
    supplier = new InstanceSuppliers.OfInstance<>(checker);
  }

  @Override
  public Object get() {
    return (AvailabilityChecker) supplier.instance;
  }
}
