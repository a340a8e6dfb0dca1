/*
 * Stateless shared provider whose provide call returns the read result of the ConfigRegistry held
 * by ConfigRegistryHolder.
 */
package unnamed;

import java.util.List;

public final class SingletonProvider implements ValueProvider {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

    @Override
    public final Object provide() {
        List entries = ConfigLists.entries;
        return ((ConfigRegistry) ConfigRegistryHolder.instance.holder.value).read();
    }
}
