package unnamed;

import com.whl.quickjs.wrapper.MapCreator;

import java.util.HashMap;
import java.util.Map;

/**
 * MapCreator for the QuickJS wrapper that returns a new, empty HashMap on every call.
 */
public final class HashMapCreator implements MapCreator {
    @Override // com.whl.quickjs.wrapper.MapCreator
    public final Map get() {
        return new HashMap();
    }
}
