/*
 * A Provider that builds a new ReceiptLoader on every get and asks both injected providers for
 * their current values each time.
 */
package unnamed;

public final class ReceiptLoaderFactory implements Provider {
    public final Provider<BackendApi> apiProvider;
    public final Provider<ErrorReporter> storageProvider;

    public ReceiptLoaderFactory(Provider provider, Provider provider2) {
        this.apiProvider = provider;
        this.storageProvider = provider2;
    }

    @Override
    public final Object get() {
        return new ReceiptLoader(this.apiProvider.get(), this.storageProvider.get());
    }
}
