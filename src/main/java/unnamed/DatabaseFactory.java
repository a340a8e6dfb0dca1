package unnamed;

import android.content.Context;

import ru.syredex.android.common.database.Database;

public final class DatabaseFactory implements DependencyProvider {
    public final DependencyProvider<Context> contextProvider;
    public final DependencyProvider<Database> databaseProvider;
    public final DependencyProvider<FeatureToggles> prefsProvider;
    public final DependencyProvider<PreferenceStore2> repoUserProvider;
    public final DependencyProvider<DispatcherProvider> clockProvider;

    public DatabaseFactory(AppContextProvider app, DependencyProvider datab, DependencyProvider prefs, DependencyProvider user, DependencyProvider clock) {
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

        return new DataStore(context, database, prefs, preferenceStore, clock);
    }
}
