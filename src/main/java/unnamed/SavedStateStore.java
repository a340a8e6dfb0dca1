/*
 * Key-value state store seeded with a copy of a map. It also holds separate maps for providers and
 * for live and flow holders, all keyed by the same strings. set writes the plain value first, then
 * pushes it into whichever holder map has an entry for that key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateStore {
    public final LinkedHashMap values;
    public final LinkedHashMap providers;
    public final LinkedHashMap liveValues;
    public final LinkedHashMap flowValues;
    /**
     * Created in the constructor only after all four maps exist.
     */
    public final SavedStateSupplier savedStateRegistry;

    public SavedStateStore(Map<String, ? extends Object> map) {
        super();
        // This copy means later changes to the caller's map do not reach the store.
        this.values = new LinkedHashMap(map);
        this.providers = new LinkedHashMap();
        this.liveValues = new LinkedHashMap();
        this.flowValues = new LinkedHashMap();
        this.savedStateRegistry = new SavedStateSupplier(this);
    }

    /**
     * The argument order is value then key. A key with no holder only updates values, and a null
     * value is stored as a mapping to null.
     */
    public final void set(Object obj, String key) {
        this.values.put(key, obj);
        MutableSavedFlow mutableSavedFlow = (MutableSavedFlow) this.liveValues.get(key);
        if (mutableSavedFlow != null) {
            mutableSavedFlow.setValue(obj);
        }
        MutableSavedFlow mutableSavedFlow2 = (MutableSavedFlow) this.flowValues.get(key);
        if (mutableSavedFlow2 != null) {
            mutableSavedFlow2.setValue(obj);
        }
    }
}
