/*
 * Builds a new DeepLinkHandler2 on each get call, first taking a dispatcher provider, analytics,
 * an error reporter and Moshi from the four injected providers in that order.
 */
package unnamed;

import com.squareup.moshi.Moshi;

public final class DependencyProviderFactory implements Provider {
    public final Provider<DispatcherProvider> dispatchersProvider;
    public final Provider<Analytics> analyticsProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<Moshi> moshiProvider;

    public DependencyProviderFactory(Provider<DispatcherProvider> dispatchersProvider, Provider<Analytics> analyticsProvider, Provider<ErrorReporter> errorReporterProvider, Provider<Moshi> moshiProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.analyticsProvider = analyticsProvider;
        this.errorReporterProvider = errorReporterProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public final Object get() {
        // The providers are queried at get time rather than in the constructor, so each handler
        // receives whatever those providers return at that moment.
        DispatcherProvider dispatcherProvider = this.dispatchersProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        ErrorReporter errorReporter = this.errorReporterProvider.get();
        Moshi moshi = this.moshiProvider.get();
        return new DeepLinkHandler2(dispatcherProvider, analytics, errorReporter, moshi);
    }
}
