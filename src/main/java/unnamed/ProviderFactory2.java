/*
 * Provider that builds a new PersistableUriSaver on each get() from one value of each of four
 * injected providers, so no saver instance is cached here.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory2 implements Provider {
    public final Provider<DispatcherProvider> dispatcherProvider;
    public final Provider<Context> contextProvider;
    public final Provider<ErrorReporter> analyticsProvider;
    public final Provider<UriListener> dataProvider;

    /**
     * The constructor takes the context provider first. get() passes values to the saver in the
     * order dispatcher, context, analytics, data.
     */
    public ProviderFactory2(AppProvider contextProvider, Provider dispatcherProvider, Provider analyticsProvider, Provider dataProvider) {
        this.dispatcherProvider = dispatcherProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        // Each provider is called on every get(), so whether a dependency is shared depends on
        // that provider alone.
        DispatcherProvider dispatcher = this.dispatcherProvider.get();
        Context context = this.contextProvider.get();
        ErrorReporter analytics = this.analyticsProvider.get();
        UriListener data = this.dataProvider.get();
        return new PersistableUriSaver(dispatcher, context, analytics, data);
    }
}
