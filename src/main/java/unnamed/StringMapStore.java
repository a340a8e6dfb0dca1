/*
 * Pairs a synchronized string map with a storage backend that is created only when the Lazy is
 * first read.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.Lazy;

public final class StringMapStore {
    public final Map<String, String> map = Collections.synchronizedMap(new HashMap<>());

    public final Lazy<StorageBackend> store;

    public StringMapStore(Lazy<StorageBackend> lazy) {
        this.store = lazy;
    }
}
