/*
 * Callable that builds, on each call, a new entry handle wrapping a fresh preference entry for the
 * stored key in the given store.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CreateEntryHandleTask implements Callable {
    public final PreferenceStore source;
    public final String key;

    public CreateEntryHandleTask(PreferenceStore historyVisitsSharedPref, String str) {
        this.source = historyVisitsSharedPref;
        this.key = str;
    }

    @Override
    public final Object call() {
        return new EntryHandle(new PreferenceEntry(this.source, this.key));
    }
}
