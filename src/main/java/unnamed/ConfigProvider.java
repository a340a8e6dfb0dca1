/*
 * Shared singleton whose getConfig returns the getAll result of the lazily obtained holder.
 */
package unnamed;

import java.util.List;

public final class ConfigProvider implements ValueProvider {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    @Override 
    public final Object getConfig() {
        List list = SharedConstants.KEYS;
        return LazyHolder.holder.get().getAll();
    }
}
