/*
 * A provider that builds a new RoadCacheRefresher on each get() call. It pulls the backend API,
 * the database, the Moshi mapper and the dispatchers from four stored providers. There are two
 * constructors, one taking four typed arguments and one taking four Providers. Either way, get()
 * casts every field to Provider and resolves it again on each call.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import ru.syredex.android.common.database.Database;

public final class ProviderBundle implements Provider {

	public final Object resultsProvider;
	public final Object databaseProvider;
	public final Object converterProvider;
	public final Object dispatchersProvider;

	public ProviderBundle(DispatcherProvider dispatchers, ErrorReporter errorReporter, PreferenceStore2 prefs, FileLocator fileLocator) {
		dispatchers.getClass();
		errorReporter.getClass();
		prefs.getClass();
		fileLocator.getClass();

		this.resultsProvider = dispatchers;
		this.databaseProvider = errorReporter;
		this.converterProvider = prefs;
		this.dispatchersProvider = fileLocator;
	}

	/**
	 * The field names give the role of each argument: results for the API, database, converter for
	 * Moshi, and dispatchers.
	 */
	public ProviderBundle(Provider resultsProvider, Provider databaseProvider, Provider converterProvider, Provider dispatchersProvider) {
		this.resultsProvider = resultsProvider;
		this.databaseProvider = databaseProvider;
		this.converterProvider = converterProvider;
		this.dispatchersProvider = dispatchersProvider;
	}

	@Override
	public Object get() {
		BackendApi api = (BackendApi) ((Provider) this.resultsProvider).get();
		Database database = (Database) ((Provider) this.databaseProvider).get();
		Moshi jsonMapper = (Moshi) ((Provider) this.converterProvider).get();
		DispatcherProvider dispatchers = (DispatcherProvider) ((Provider) this.dispatchersProvider).get();
		// The constructor order differs from the field order: dispatchers come second and Moshi
		// third.
		return new RoadCacheRefresher(api, dispatchers, jsonMapper, database);
	}
}
