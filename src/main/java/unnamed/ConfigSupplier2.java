/*
 * Singleton value provider whose get returns the configuration read from the supplier held by
 * LazyHolder.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier2 implements ValueProvider {

  public static final ConfigSupplier2 INSTANCE;

  static {
    ConfigSupplier2 instance = new ConfigSupplier2();
    INSTANCE = instance;
  }

  @Override
  public Object get() {
    List defaults = ConfigDefaults.all;
    return LazyHolder.supplier.get().readConfig();
  }
}
