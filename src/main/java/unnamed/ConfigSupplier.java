package unnamed;

import java.util.List;

public final class ConfigSupplier implements ValueProvider {
    /**
     * Singleton whose getConfig answers with the availability flag of the checker held in
     * FlagStore, boxed as the result.
     */
    public static final ConfigSupplier instance = new ConfigSupplier();

    @Override
    public final Object getConfig() {
        List list = SharedConstants.items;
        return ((AvailabilityChecker) FlagStore.instance.holder.value).isAvailable();
    }
}
