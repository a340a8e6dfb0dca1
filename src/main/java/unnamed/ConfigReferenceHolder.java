/*
 * Holds one shared atomic reference to a ViewTracker, starting at its default instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigReferenceHolder {
    public static final AtomicReference<ViewTracker> stateRef = new AtomicReference<>(ViewTracker.Defaults.instance);
}
