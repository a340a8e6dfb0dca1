/*
 * Shared provider that wraps one MeasurementFlags in a LazyCache when it is built. get returns the
 * cache's value, cast to FlagValues.
 */
package unnamed;

public final class FlagValuesProvider implements Provider2 {
  public static final FlagValuesProvider INSTANCE = new FlagValuesProvider();

  public final LazyFactory3.LazyCache cachedProvider;

  public FlagValuesProvider() {
    MeasurementFlags measurementFlags = new MeasurementFlags();
    cachedProvider = new LazyFactory3.LazyCache<>(measurementFlags);
  }

  @Override
  public final Object get() {
    return (FlagValues) cachedProvider.value;
  }
}
