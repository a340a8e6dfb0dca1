/*
 * Factory that builds a WidgetSyncModel from nine injected providers. Each get call asks every
 * provider for its value, in field order, and constructs a new model from the results. Whether the
 * dependencies are shared or fresh is decided by those providers, not here. Nothing is cached, so
 * two calls give two separate models.
 */
package unnamed;

import android.content.res.Resources;

import ru.syredex.android.common.database.Database;
import com.squareup.moshi.Moshi;

public final class WidgetSyncModelProvider implements Provider {
	public final Provider<BackendApi> backendApiProvider;
	public final Provider<Moshi> moshiProvider;
	public final Provider<EventTracker> eventTrackerProvider;
	public final Provider<RoadCacheRefresher> roadCacheRefresherProvider;
	public final Provider<Resources> resourcesProvider;
	public final Provider<CoroutineScopeProvider> coroutineScopeProviderProvider;
	public final Provider<Database> databaseProvider;
	public final Provider<ErrorReporter> errorReporterProvider;
	public final Provider<DispatcherProvider> dispatcherProviderProvider;

	/**
	 * Raw Provider arguments are stored into typed fields unchecked, so a provider of the wrong
	 * type shows up only as a ClassCastException inside get.
	 */
	public WidgetSyncModelProvider(Provider backendApiProvider, Provider moshiProvider, Provider eventTrackerProvider, Provider roadCacheRefresherProvider, Provider resourcesProvider, Provider coroutineScopeProviderProvider, Provider databaseProvider, Provider errorReporterProvider, Provider dispatcherProviderProvider) {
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
		// The dependencies are resolved one after another, and an exception from any provider
		// aborts before the model is built and skips the providers after it.
		BackendApi backendApi = backendApiProvider.get();
		Moshi moshi = moshiProvider.get();
		EventTracker eventTracker = eventTrackerProvider.get();
		RoadCacheRefresher roadCacheRefresher = roadCacheRefresherProvider.get();
		Resources resources = resourcesProvider.get();
		CoroutineScopeProvider coroutineScopeProvider = coroutineScopeProviderProvider.get();
		Database database = databaseProvider.get();
		ErrorReporter errorReporter = errorReporterProvider.get();
		DispatcherProvider dispatcherProvider = dispatcherProviderProvider.get();
        // Arguments must follow the WidgetSyncModel constructor's parameter order exactly.
        return new WidgetSyncModel(backendApi, moshi, eventTracker, roadCacheRefresher, resources, coroutineScopeProvider, database, errorReporter, dispatcherProvider);
	}
}
