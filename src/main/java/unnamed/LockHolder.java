/*
 * Owns one monitor object, lock, created fresh for each instance.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class LockHolder {
    public final Object lock;

    public LockHolder() {
        this.lock = new Object();
        new LinkedHashMap<>();
        new LinkedHashSet<>();
    }
}
