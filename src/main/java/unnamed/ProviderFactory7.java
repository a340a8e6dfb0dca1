/*
 * Builds a DataInteractor from seven providers. Each get call asks every provider for a value and
 * constructs a new interactor, so nothing is cached here. Any sharing of the dependencies depends
 * on the providers themselves.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ProviderFactory7 implements Observable2 {
    public final TypedContract<DualFractionSource> sourceProvider;
    public final TypedContract<DataRepository> repositoryProvider;
    public final TypedContract<DataMapper> mapperProvider;
    public final TypedContract<ResourceProvider> resourceProvider;
    public final TypedContract<ObservableData<DataEvent>> eventsProvider;
    public final TypedContract<AnalyticsTracker> trackerProvider;
    public final TypedContract<CoroutineContext> contextProvider;

    /**
     * The providers are stored unresolved, and nothing is fetched from them until get is called.
     */
    public ProviderFactory7(
        TypedContract<DualFractionSource> sourceProvider,
            TypedContract<DataRepository> repositoryProvider,
            TypedContract<DataMapper> mapperProvider,
            TypedContract<ResourceProvider> resourceProvider,
            TypedContract<ObservableData<DataEvent>> eventsProvider,
            TypedContract<AnalyticsTracker> trackerProvider,
            TypedContract<CoroutineContext> contextProvider) {
        this.sourceProvider = sourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.resourceProvider = resourceProvider;
        this.eventsProvider = eventsProvider;
        this.trackerProvider = trackerProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // Provider values are passed in field order, and that order must match the parameter order
        // of the DataInteractor constructor.
        return new DataInteractor(
                sourceProvider.get(),
                repositoryProvider.get(),
                mapperProvider.get(),
                resourceProvider.get(),
                eventsProvider.get(),
                trackerProvider.get(),
                contextProvider.get());
    }
}
