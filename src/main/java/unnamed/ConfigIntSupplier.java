/*
 * Supplier that reads the current value from the lazily held instance and returns it boxed as an
 * Integer.
 */
package unnamed;

import java.util.List;

public final class ConfigIntSupplier implements ValueProvider {
  public static final ConfigIntSupplier INSTANCE = new ConfigIntSupplier();

  @Override
  public final Object get() {
    List values = SharedConstants.values;
    return (int) LazyHolder.instance.get().readValue();
  }
}
