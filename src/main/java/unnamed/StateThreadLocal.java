/*
 * Gives each thread its own ThreadState, created on first access.
 */
package unnamed;

import kotlinx.coroutines.ThreadState;

public final class StateThreadLocal extends ThreadLocal<ThreadState> {
    @Override
    public final ThreadState initialValue() {
        return new ThreadState();
    }
}
