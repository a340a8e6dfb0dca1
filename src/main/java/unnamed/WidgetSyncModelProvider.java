package unnamed;

import android.content.res.Resources;

import ru.syredex.android.common.database.Database;
import com.squareup.moshi.Moshi;

/**
 * Each get() resolves all nine providers again and builds a new WidgetSyncModel. No instance is
 * cached here.
 */
public final class WidgetSyncModelProvider implements q59 {
	public final q59<BackendApi> backendApiProvider;
	public final q59<Moshi> moshiProvider;
	public final q59<EventTracker> eventTrackerProvider;
	public final q59<RoadCacheRefresher> roadCacheRefresherProvider;
	public final q59<Resources> resourcesProvider;
	public final q59<CoroutineScopeProvider> coroutineScopeProviderProvider;
	public final q59<Database> databaseProvider;
	public final q59<ErrorReporter> errorReporterProvider;
	public final q59<DispatcherProvider> dispatcherProviderProvider;

	/**
	 * The refresher argument is a RoadCacheRefresherFactory stored in a q59 field, so that class
	 * must also be a q59.
	 */
	public WidgetSyncModelProvider(q59 backendApiProvider, q59 moshiProvider, q59 eventTrackerProvider, RoadCacheRefresherFactory roadCacheRefresherProvider, q59 resourcesProvider, q59 coroutineScopeProviderProvider, q59 databaseProvider, q59 errorReporterProvider, q59 dispatcherProviderProvider) {
		this.backendApiProvider = backendApiProvider;
		this.moshiProvider = moshiProvider;
		this.eventTrackerProvider = eventTrackerProvider;
		this.roadCacheRefresherProvider = roadCacheRefresherProvider;
		this.resourcesProvider = resourcesProvider;
		this.coroutineScopeProviderProvider = coroutineScopeProviderProvider;
		this.databaseProvider = databaseProvider;
		this.errorReporterProvider = errorReporterProvider;
		this.dispatcherProviderProvider = dispatcherProviderProvider;
	}

	@Override
	public final Object get() {
		// Resolution happens on every call, so any provider that creates new objects yields fresh
		// dependencies for each model.
		BackendApi backendApi = backendApiProvider.get();
		Moshi moshi = moshiProvider.get();
		EventTracker eventTracker = eventTrackerProvider.get();
		RoadCacheRefresher roadCacheRefresher = roadCacheRefresherProvider.get();
		Resources resources = resourcesProvider.get();
		CoroutineScopeProvider coroutineScopeProvider = coroutineScopeProviderProvider.get();
		Database database = databaseProvider.get();
		ErrorReporter errorReporter = errorReporterProvider.get();
		DispatcherProvider dispatcherProvider = dispatcherProviderProvider.get();
        // Argument order must follow the WidgetSyncModel constructor. Swapping two arguments of
        // the same type would still compile.
        return new WidgetSyncModel(backendApi, moshi, eventTracker, roadCacheRefresher, resources, coroutineScopeProvider, database, errorReporter, dispatcherProvider);
	}
}
