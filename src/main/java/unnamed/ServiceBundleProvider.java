/*
 * Provider that builds a new Dependencies on each get call, taking one value from each of ten
 * injected providers. Each field's declared type, not its name, shows what it yields: e.g.
 * storageProvider yields an EventTracker and sessionProvider a Moshi.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import ru.syredex.android.common.network.interceptors.LoggingInterceptor;

public final class ServiceBundleProvider implements Provider {
    public final Provider<TokenRepository> analyticsProvider;
    public final Provider<SessionInterceptor> apiProvider;
    public final Provider<AppConfigRepository> cacheProvider;
    public final Provider<Moshi> sessionProvider;
    public final Provider<DispatcherProvider> clientProvider;
    public final Provider<LoggingInterceptor> dispatcherProvider;
    public final Provider<RequestSigner> loggerProvider;
    public final Provider<ErrorReporter> prefsProvider;
    public final Provider<StartupConfigLoader> repositoryProvider;
    public final Provider<EventTracker> storageProvider;

    public ServiceBundleProvider(Provider storageProvider, Provider prefsProvider, Provider apiProvider, Provider dispatcherProvider, Provider loggerProvider, Provider analyticsProvider, Provider cacheProvider, Provider repositoryProvider, Provider sessionProvider, Provider clientProvider) {
        // The parameters are raw Provider, so swapping two arguments at a call site still compiles
        // but puts the wrong values into Dependencies.
        this.storageProvider = storageProvider;
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.loggerProvider = loggerProvider;
        this.analyticsProvider = analyticsProvider;
        this.cacheProvider = cacheProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Calls each provider's get in the order storageProvider to clientProvider, so any side
     * effects of those providers happen in that order, and nothing is cached between calls.
     */
    @Override
    public final Object get() {
        // FlutterService's dependencies, in the graph's order.
        return new Dependencies(this.storageProvider.get(), this.prefsProvider.get(), this.apiProvider.get(), this.dispatcherProvider.get(), this.loggerProvider.get(), this.analyticsProvider.get(), this.cacheProvider.get(), this.repositoryProvider.get(), this.sessionProvider.get(), this.clientProvider.get());
    }
}
