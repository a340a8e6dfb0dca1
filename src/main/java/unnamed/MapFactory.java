/*
 * Builds a new mutable HashMap holding exactly one class-to-binding entry.
 */
package unnamed;

import java.util.HashMap;

public final class MapFactory {
    public static HashMap createMap(Class cls, TypeRegistry.Binding binding) {
        HashMap map = new HashMap<>();
        map.put(cls, binding);
        return map;
    }
}
