/*
 * A dependency provider that assembles an AppConfigManagerImpl from ten injected providers. Each
 * get fetches every dependency from its provider again and builds a new manager, so this class
 * caches nothing. Whether the dependencies themselves are shared depends on how each provider is
 * scoped. Some field names differ from their types: analyticsTrackerProvider yields a
 * NetworkStateMonitor, and scopeProvider yields the App.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import ru.syredex.android.common.app.App;

import ru.syredex.android.common.database.Database;

public final class ServicesProvider implements Provider {
    public final Provider<DispatcherProvider> dispatchersProvider;
    public final Provider<BackendApi> apiProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<NetworkStateMonitor> analyticsTrackerProvider;
    public final Provider<Moshi> jsonSerializerProvider;
    public final Provider<Database> databaseProvider;
    public final Provider<ResourceFormatter> resourceFormatterProvider;
    public final Provider<UserController> userControllerProvider;
    public final Provider<App> scopeProvider;
    public final Provider<InstallReferrerFetcher> installReferrerFetcherProvider;

    @Override
    public final Object get() {
        // Dependencies are fetched in the same order as the manager's constructor parameters. A
        // provider that returns an unexpected type fails here with ClassCastException.
        DispatcherProvider dispatchers = this.dispatchersProvider.get();
        BackendApi api = this.apiProvider.get();
        ErrorReporter errorReporter = this.errorReporterProvider.get();
        NetworkStateMonitor analyticsTracker = this.analyticsTrackerProvider.get();
        Moshi jsonSerializer = this.jsonSerializerProvider.get();
        Database database = this.databaseProvider.get();
        ResourceFormatter resourceFormatter = this.resourceFormatterProvider.get();
        UserController userController = this.userControllerProvider.get();
        App scope = this.scopeProvider.get();
        InstallReferrerFetcher installReferrerFetcher = installReferrerFetcherProvider.get();

        // The argument order must follow the AppConfigManagerImpl constructor exactly.
        return new AppConfigManagerImpl(dispatchers, api, errorReporter, analyticsTracker, jsonSerializer, database, resourceFormatter, userController, scope, installReferrerFetcher);
    }

    /**
     * Raw Provider parameters are assigned to typed fields without any check, so a wrong provider
     * is noticed only when get runs.
     */
    public ServicesProvider(Provider dispatchersProvider,
                            Provider apiProvider,
                            Provider errorReporterProvider,
                            Provider analyticsTrackerProvider,
                            Provider jsonSerializerProvider,
                            Provider databaseProvider,
                            Provider resourceFormatterProvider,
                            Provider userControllerProvider,
                            Provider scopeProvider,
                            Provider installReferrerFetcherProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.apiProvider = apiProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.jsonSerializerProvider = jsonSerializerProvider;
        this.databaseProvider = databaseProvider;
        this.resourceFormatterProvider = resourceFormatterProvider;
        this.userControllerProvider = userControllerProvider;
        this.scopeProvider = scopeProvider;
        this.installReferrerFetcherProvider = installReferrerFetcherProvider;
    }
}
