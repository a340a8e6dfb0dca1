/*
 * Shared provider whose provide call returns getInstance() on the value that LazyHolder.lazy
 * yields.
 */
package unnamed;

import java.util.List;

public final class ModuleDataProvider implements ValueProvider {
    public static final ModuleDataProvider INSTANCE = new ModuleDataProvider();

    @Override
    public final Object provide() {
        List list = ProviderDefaults.list;
        return LazyHolder.lazy.get().getInstance();
    }
}
