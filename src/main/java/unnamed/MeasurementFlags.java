/*
 * Exposes two boolean flags, each defined with default true, as a LoadState: isLoaded reads the
 * store_safelist flag and isEnabled reads the store_null_safelist flag.
 */
package unnamed;

public final class MeasurementFlags implements LoadState {

    @Deprecated
    public static final Flag storeNullSafelistFlag;
    @Deprecated
    public static final Flag storeSafelistFlag;

    @Override
    public final boolean isLoaded() {
        // get returns an Object that is cast to Boolean and unboxed, so a null value throws
        // NullPointerException.
        return (Boolean)storeSafelistFlag.get();
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean)storeNullSafelistFlag.get();
    }

    static {
        // Both flags are defined once during class initialization, before either method can read
        // them.
        FlagFactory factory = ServerTokenFlags.factory;
        storeNullSafelistFlag = factory.defineBoolean("measurement.service.store_null_safelist", true);
        storeSafelistFlag = factory.defineBoolean("measurement.service.store_safelist", true);
    }
}
