/*
 * Holds a list of NodeTraverser items together with SerializableRecord values keyed by string.
 * Both are stored exactly as passed, without copying.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ScreenData {
    public final Map<String, SerializableRecord> errorsByKey;
    public final List<NodeTraverser> items;

    public ScreenData(List<NodeTraverser> list, Map<String, SerializableRecord> map) {
        this.items = list;
        this.errorsByKey = map;
    }
}
