package unnamed;

import java.util.List;

/**
 * Singleton whose get reads the value anew on every call. Nothing is cached.
 */
public final class ConfigValueSupplier
    implements ValueProvider {
  public static final ConfigValueSupplier INSTANCE = new ConfigValueSupplier();

  @Override
  public final Object get() {
    // Read so that the defaults holder is initialized first
    List defaults = ConfigDefaults.values;
    var configProvider = LazyHolder.instance;
    return configProvider.get().readValue();
  }
}
