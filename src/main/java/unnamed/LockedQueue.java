/*
 * Holds an executor, a dedicated lock object, a pending list and a draining flag that starts out
 * false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class LockedQueue {
    public boolean draining;
    public final Executor executor;
    public final Object lock;
    public final ArrayList pending;

    public LockedQueue(Executor executor, FactoryFunction3 task) {
        this.executor = executor;
        this.lock = new Object();
        this.pending = new ArrayList<>();
    }
}
