/*
 * Holds one process-wide registry, created on the first getInstance call and returned afterwards;
 * its entries map is shared by all callers.
 */
package unnamed;

import java.util.HashMap;

public final class SharedRegistry {
    public static SharedRegistry instance;
    public final HashMap entries = new HashMap<>();

    public static SharedRegistry getInstance() {
        if (SharedRegistry.instance == null) {
            SharedRegistry.instance = new SharedRegistry();
        }

        return SharedRegistry.instance;
    }
}
