/*
 * Supplies, as a boxed Boolean, whether the shared condition checks report a connection; builder
 * returns a NoRetryPolicy built with null.
 */
package unnamed;

public final class BooleanFlagSupplier2
    implements ValueProvider {
  public static final BooleanFlagSupplier2 INSTANCE = new BooleanFlagSupplier2();

  public static NoRetryPolicy builder() {
    return new NoRetryPolicy(null);
  }

  @Override
  public Object get() {
    return new Boolean(((ConditionChecks) ConditionFlagHolder.instance.supplier.value).isConnected());
  }
}
