/*
 * ThreadLocal whose first get on each thread creates an inactive ThreadState with a null value and
 * registers it under that thread in ThreadStates.BY_THREAD.
 */
package unnamed;

import java.util.WeakHashMap;
import kotlinx.coroutines.ThreadState;

public final class WidgetThreadLocal extends ThreadLocal {
    public Object initialValue() {
        Thread current = Thread.currentThread();
        ViewUtilsImpl.checkNotNull(current);
        ThreadState state = new ThreadState();
        state.active = false;
        state.value = null;
        Thread thread = Thread.currentThread();
        WeakHashMap states = ThreadStates.BY_THREAD;
        // WeakHashMap has no internal locking, so the map's monitor serializes puts from different
        // threads.
        synchronized(states) {
            states.put(thread, state);
            return state;
        }
    }
}
