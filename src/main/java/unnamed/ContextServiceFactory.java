/*
 * Builds a new ContextService on every get() from the current values of three providers: the app
 * context, an analytics tracker and the service settings.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements DependencySource {
    public final DependencySource<Context> contextProvider;
    public final DependencySource<AnalyticsTracker> secondProvider;
    public final DependencySource<ServiceSettings> thirdProvider;

    public ContextServiceFactory(AppProvider appProvider, DependencySource provider, DependencySource provider2) {
        contextProvider = appProvider;
        secondProvider = provider;
        thirdProvider = provider2;
    }

    @Override
    public final Object get() {
        // Providers are read in field order and nothing is cached between calls.
        return new ContextService(contextProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
