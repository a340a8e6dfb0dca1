/*
 * Provider that builds an OfflineFileCache on each get() call from a dispatcher provider, a
 * context and an error reporter. Each is pulled from its own injected provider at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory2 implements Provider {
    public final Provider<DispatcherProvider> storeItemProvider;
    public final Provider<Context> contextProvider;
    public final Provider<ErrorReporter> keyProvider;

    public ContextProviderFactory2(AppProvider contextProvider, Provider storeItemProvider, Provider keyProvider) {
        this.storeItemProvider = storeItemProvider;
        this.contextProvider = contextProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached, so two calls return two separate cache objects.
        return new OfflineFileCache((DispatcherProvider)(this.storeItemProvider.get()), (Context)(this.contextProvider.get()), (ErrorReporter)(this.keyProvider.get()));
    }
}
