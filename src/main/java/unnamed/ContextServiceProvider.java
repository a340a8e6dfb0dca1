/*
 * Acts as a dependency-injection provider that builds a new CheckInternetConnectionUseCase on
 * every get() call. It reads a Context, an AppStateHolder, the LogDatabase and a
 * DispatcherProvider from the four injected providers at that moment. Nothing is cached here, so
 * each call constructs a separate use case object.
 */
package unnamed;

import android.content.Context;

import ru.syredex.android.common.database.LogDatabase;

public final class ContextServiceProvider implements Provider {
	public final Provider<Context> contextProvider;
	public final Provider<DispatcherProvider> dependencyProvider;
	public final Provider<LogDatabase> databaseProvider;
	public final Provider<AppStateHolder> settingsProvider;

	public ContextServiceProvider (final AppProvider contextProvider, final Provider settingsProvider, final Provider databaseProvider, final Provider dependencyProvider) {
		this.contextProvider = contextProvider;
		this.settingsProvider = settingsProvider;
		this.databaseProvider = databaseProvider;
		this.dependencyProvider = dependencyProvider;
	}

	@Override
	public final Object get () {
		return new CheckInternetConnectionUseCase(this.contextProvider.get(), this.settingsProvider.get(), this.databaseProvider.get(), this.dependencyProvider.get());
	}
}
