/*
 * Creates a new RemoteService on every get() from four providers: dispatchers, app context, JSON
 * serializer and error reporter.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory4 implements DependencySource {
    public final DependencySource<DispatcherProvider> firstProvider;
    public final DependencySource<Context> contextProvider;
    public final DependencySource<JsonSerializer> thirdProvider;
    public final DependencySource<ErrorReporter> fourthProvider;

    public ServiceFactory4(AppProvider appDomain, DependencySource provider, DependencySource provider2, DependencySource errorReporter) {
        firstProvider = provider;
        // The app provider, though passed first, is stored as contextProvider, and get() passes
        // the dispatcher value first and the context second.
        contextProvider = appDomain;
        thirdProvider = provider2;
        fourthProvider = errorReporter;
    }

    @Override
    public final Object get() {
        return new RemoteService(firstProvider.get(), contextProvider.get(), thirdProvider.get(), fourthProvider.get());
    }
}
