package unnamed;

import android.content.Context;

/**
 * Builds a new OfflineFileCache on every get, pulling fresh values from all three providers.
 */
public final class ContextProviderFactory2 implements ValueProvider {
    public final ValueProvider<StoreItem> storeItemProvider;
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<ErrorReporter> keyProvider;

    public ContextProviderFactory2(AppProvider contextProvider, ValueProvider storeItemProvider, ValueProvider keyProvider) {
        this.storeItemProvider = storeItemProvider;
        this.contextProvider = contextProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public Object get() {
        // Arguments go in as store item, context, reporter, which differs from the constructor's
        // parameter order.
        return new OfflineFileCache((StoreItem)(this.storeItemProvider.get()), (Context)(this.contextProvider.get()), (ErrorReporter)(this.keyProvider.get()));
    }
}
