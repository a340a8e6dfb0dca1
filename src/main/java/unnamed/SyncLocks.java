/*
 * Static holders shared across threads: a lock object, a volatile instance slot whose writes are
 * visible to readers without locking, and an atomic counter starting at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class SyncLocks {

    public static final Object LOCK = new Object();
    public static volatile SyncInstance instance;
    public static final AtomicInteger counter;

    static {
        new AtomicReference<>();
        counter = new AtomicInteger();
    }
}
