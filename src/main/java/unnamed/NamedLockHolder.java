/*
 * Gives every holder built with the same name the same ReentrantLock, taken from a static
 * LinkedHashMap whose lookup and insert are guarded by lockMonitor. A file-backed zr3 is attached
 * only on request.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLockHolder {
    public static final LockMonitor lockMonitor = new LockMonitor();
    public static final LinkedHashMap<String, ReentrantLock> locksByName = new LinkedHashMap<>();

    public final ReentrantLock lock;
    public final zr3 store;

    public NamedLockHolder(String name, boolean useFileLock) {
        // Throws NullPointerException for a null name before the shared map is touched.
        name.getClass();
        ReentrantLock result;
        synchronized (lockMonitor) {
            result = locksByName.get(name);
            if (result == null) {
                result = new ReentrantLock();
                locksByName.put(name, result);
            }
        }

        this.lock = result;
        // A zr3 built from the same name is created only when useFileLock is true; otherwise store
        // is null.
        this.store = useFileLock ? new zr3(name) : null;
    }

    public static final class LockMonitor {
    }
}
