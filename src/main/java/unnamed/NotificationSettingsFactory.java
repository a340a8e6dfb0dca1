/*
 * A provider that builds a new InAppReviewManager on each get from five other providers: context,
 * database, feature toggles, preference store and dispatcher provider. The constructor stores the
 * providers as given, and the app provider fills the context slot.
 */
package unnamed;

import android.content.Context;

import ru.syredex.android.common.database.Database;

public final class NotificationSettingsFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Database> databaseProvider;
    public final Provider<FeatureToggles> prefsProvider;
    public final Provider<PreferenceStore2> repoUserProvider;
    public final Provider<DispatcherProvider> clockProvider;

    /**
     * The raw Provider parameters go into typed fields unchecked, so a provider of the wrong type
     * shows up only when get reads its value.
     */
    public NotificationSettingsFactory(AppProvider app, Provider datab, Provider prefs, Provider user, Provider clock) {
        this.contextProvider = app;
        this.databaseProvider = datab;
        this.prefsProvider = prefs;
        this.repoUserProvider = user;
        this.clockProvider = clock;
    }

    /**
     * Every get builds a new DataStore and pulls each dependency from its provider in declaration
     * order. The providers decide whether those dependencies are reused.
     */
    @Override
    public final Object get() {
        Context context = contextProvider.get();
        Database database = databaseProvider.get();
        FeatureToggles prefs = prefsProvider.get();
        PreferenceStore2 preferenceStore = repoUserProvider.get();
        DispatcherProvider clock = clockProvider.get();

        return new InAppReviewManager(context, database, prefs, preferenceStore, clock);
    }
}
