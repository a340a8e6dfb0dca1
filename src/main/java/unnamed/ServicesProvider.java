package unnamed;

import ru.syredex.android.common.database.Database;

/**
 * Dependency provider for the app config manager.
 */
public final class ServicesProvider implements DependencyProvider {
    public final DependencyProvider<DispatcherProvider> dispatchersProvider;
    public final DependencyProvider<BackendApi> apiProvider;
    public final DependencyProvider<ErrorReporter> errorReporterProvider;
    public final DependencyProvider<AnalyticsTracker> analyticsTrackerProvider;
    public final DependencyProvider<JsonSerializer> jsonSerializerProvider;
    public final DependencyProvider<Database> databaseProvider;
    public final DependencyProvider<ResourceFormatter> resourceFormatterProvider;
    public final DependencyProvider<UserController> userControllerProvider;
    public final DependencyProvider<ScopeHolder> scopeProvider;
    public final DependencyProvider<InstallReferrerFetcher> installReferrerFetcherProvider;

    /**
     * Each call resolves all ten providers once and builds a new AppConfigManagerImpl. Nothing is
     * cached here. The constructor arguments must stay in the order AppConfigManagerImpl declares.
     * Adding a dependency means a new field, a new constructor parameter and a new argument here.
     * Since every type is distinct, the compiler catches a mismatch.
     */
    @Override
    public final Object get() {
        DispatcherProvider dispatchers = this.dispatchersProvider.get();
        BackendApi api = this.apiProvider.get();
        ErrorReporter errorReporter = this.errorReporterProvider.get();
        AnalyticsTracker analyticsTracker = this.analyticsTrackerProvider.get();
        JsonSerializer jsonSerializer = this.jsonSerializerProvider.get();
        Database database = this.databaseProvider.get();
        ResourceFormatter resourceFormatter = this.resourceFormatterProvider.get();
        UserController userController = this.userControllerProvider.get();
        ScopeHolder scope = this.scopeProvider.get();
        InstallReferrerFetcher installReferrerFetcher = installReferrerFetcherProvider.get();

        return new AppConfigManagerImpl(dispatchers, api, errorReporter, analyticsTracker, jsonSerializer, database, resourceFormatter, userController, scope, installReferrerFetcher);
    }

    public ServicesProvider(DependencyProvider<DispatcherProvider> dispatchersProvider,
                            DependencyProvider<BackendApi> apiProvider,
                            DependencyProvider<ErrorReporter> errorReporterProvider,
                            DependencyProvider<AnalyticsTracker> analyticsTrackerProvider,
                            DependencyProvider<JsonSerializer> jsonSerializerProvider,
                            DependencyProvider<Database> databaseProvider,
                            DependencyProvider<ResourceFormatter> resourceFormatterProvider,
                            DependencyProvider<UserController> userControllerProvider,
                            DependencyProvider<ScopeHolder> scopeProvider,
                            DependencyProvider<InstallReferrerFetcher> installReferrerFetcherProvider) {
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
