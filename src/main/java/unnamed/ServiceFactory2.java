/*
 * Provider that builds a new BackupTransferManager from seven injected providers, asking each
 * provider once per get call, in field order.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import ru.syredex.android.common.database.Database;

public final class ServiceFactory2 implements Provider {
		public final Provider<CoroutineScope> scope;
		public final Provider<DispatcherProvider> dispatchers;
		public final Provider<Database> database;
		public final Provider<TransferPreferences> transferRepository;
		public final Provider<Context> context;
		public final Provider<AppConfigManagerImpl> appConfig;
		public final Provider<Preferences> preferences;

		/**
		 * The raw Provider parameters are stored in typed fields without checks, so a provider of
		 * the wrong type fails with ClassCastException only when get assigns its result.
		 */
		public ServiceFactory2( Provider scope, Provider dispatchers, Provider database, Provider transferRepository, AppProvider context, Provider appConfig, Provider preferences) {
			this.scope = scope;
			this.dispatchers = dispatchers;
			this.database = database;
			this.transferRepository = transferRepository;
			this.context = context;
			this.appConfig = appConfig;
			this.preferences = preferences;
		}

		@Override
		public final Object get() {
			// Every call asks all seven providers again, so sharing of dependencies between
			// managers depends on how each provider is scoped.
			CoroutineScope coroutineScope = this.scope.get();
			DispatcherProvider dispatcherProvider = this.dispatchers.get();
			Database db = this.database.get();
			TransferPreferences repository = this.transferRepository.get();
			Context appContext = this.context.get();
			AppConfigManagerImpl config = this.appConfig.get();
			Preferences preferenceStore = this.preferences.get();
			return new BackupTransferManager( coroutineScope, dispatcherProvider, db, repository, appContext, config, preferenceStore );
		}
	}
