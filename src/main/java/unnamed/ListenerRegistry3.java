/*
 * Keeps a process-wide MethodCache registry whose clearAll runs under the class lock, so calls to
 * it from different threads do not overlap.
 */
package unnamed;

import java.util.Iterator;

public final class ListenerRegistry3 {
    public static final MethodCache registry = new MethodCache<>();

    public static synchronized void clearAll() {
        synchronized (ListenerRegistry3.class) {
            MethodCache methodCache = registry;
            Iterator it = ((MethodCache.ValueCollection) methodCache.values()).iterator();
            if (it.hasNext()) {
                ((ListenerRegistry3) it.next()).getClass();
                throw null;
            }
            methodCache.clear();
        }
    }
}
