/*
 * Builds the app's shared services: a ServiceClient tied to the SettingsModule singleton, and the
 * one DataStore for the whole process, created on first use.
 */
package unnamed;

import android.content.Context;

public final class AppServices {
    public final ServiceClient client;

    public final DataStore store;

    public AppServices(Context context) {
        SettingsModule settings = SettingsModule.INSTANCE;
        client = new ServiceClient(context, settings);
        DataStore instance;
        // Locking on DataStore.class makes the null check and the creation one step, so concurrent
        // constructors end up with the same DataStore built from the application context.
        synchronized (DataStore.class) {
            if (DataStore.instance == null) {
                DataStore.instance = new DataStore(context.getApplicationContext());
            }
            instance = DataStore.instance;
        }
        store = instance;
    }
}
