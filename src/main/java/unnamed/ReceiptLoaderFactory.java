package unnamed;

public final class ReceiptLoaderFactory implements Provider {
    public final Provider<BackendApi> apiProvider;
    public final Provider<ReceiptCache> cacheProvider;
    public final Provider<ErrorReporter> storageProvider;
    public final Provider<SessionStore> sessionProvider;

    public ReceiptLoaderFactory(Provider<BackendApi> provider, Provider<ReceiptCache> yVar, Provider<ErrorReporter> provider2, Provider<SessionStore> provider3) {
        this.apiProvider = provider;
        this.cacheProvider = yVar;
        this.storageProvider = provider2;
        this.sessionProvider = provider3;
    }

    @Override
    public final Object get() {
        return new ReceiptLoader(this.apiProvider.get(), this.cacheProvider.get(), this.storageProvider.get(), this.sessionProvider.get());
    }
}
