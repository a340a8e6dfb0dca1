/*
 * Passes a new PreferenceOwner.State to every registered listener, running each call on the
 * executor stored as that listener's map value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerNotifier implements ResultCallback4 {
    public final PreferenceOwner owner;

    public ListenerNotifier(PreferenceOwner preferenceOwner) {
        this.owner = preferenceOwner;
    }

    @Override // unnamed.ResultCallback4
    public final void onResult(Object obj) {
        PreferenceOwner preferenceOwner = this.owner;
        PreferenceOwner.State state = (PreferenceOwner.State) obj;
        HashMap map;
        synchronized (preferenceOwner.listeners) {
            // The map is copied under the lock and iterated outside it, so executors run without
            // the lock held, and listeners added after the copy miss this state.
            map = new HashMap(preferenceOwner.listeners);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ((Executor) entry.getValue()).execute(new ListenerCallRunnable(entry, state));
        }
    }
}
