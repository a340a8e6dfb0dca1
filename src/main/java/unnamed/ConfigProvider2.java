/*
 * Singleton provider whose get reads the current flag values through FlagSource's supplier on
 * every call.
 */
package unnamed;

import java.util.List;

public final class ConfigProvider2 implements ValueProvider {

    public static final ConfigProvider2 INSTANCE = new ConfigProvider2();

    @Override
    public Object get() {
        List flags = FlagRegistry.flags;
        return FlagSource.supplier.get().read();
    }
}
