/*
 * Groups a SyncObject, a CachedLocales listener and the current LocaleList as mutable state.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleState {

    public final SyncObject queue = new SyncObject();

    public CachedLocales listener;

    public LocaleList localeList;
}
