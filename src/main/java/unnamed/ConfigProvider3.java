package unnamed;

import java.util.List;

public final class ConfigProvider3 implements ValueProvider {
    public static final ConfigProvider3 INSTANCE = new ConfigProvider3();

    @Override // unnamed.ValueProvider
    public final Object getConfig() {
        // reading the list makes sure ConfigDefaults is initialized first
        List keys = ConfigDefaults.KEYS;
        // Nothing is cached here; every call reads through the current supplier.
        return LazyHolder.supplier.get().readValue();
    }
}
