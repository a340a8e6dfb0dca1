/*
 * Wraps a SavedStateStore, seeded either with the shared empty map or with the map passed to the
 * constructor.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class SessionHolder {

    public final SavedStateStore delegate;

    public SessionHolder() {
        new LinkedHashMap<>();
        this.delegate = new SavedStateStore(Objects.requireNonNull(EmptyMaps.INSTANCE));
    }

    public SessionHolder(ReadOnlyMap delegate) {
        new LinkedHashMap<>();
        this.delegate = new SavedStateStore(delegate);
    }
}
