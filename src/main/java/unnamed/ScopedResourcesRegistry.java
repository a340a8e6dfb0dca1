/*
 * closeAll closes every stored value in insertion order, then empties the map. A close that throws
 * stops the loop before clear runs.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * Represents a registry for closeable {@link ScopedResources}.
 */
public final class ScopedResourcesRegistry {

    public final LinkedHashMap entries = new LinkedHashMap();


    public final void closeAll() {
        for (ScopedResources closeable : (Collection<ScopedResources>) entries.values()) {
            closeable.close();
        }
        entries.clear();
    }


}
