package unnamed;

public final class ReceiptLoaderFactory implements Provider {
    public final Provider<BackendApi> apiProvider;
    public final Provider<FilterStorage> cacheProvider;
    public final Provider<ErrorReporter> storageProvider;
    public final Provider<ConnectionChecker> sessionProvider;

    public ReceiptLoaderFactory(Provider provider, Provider yVar, Provider provider2, Provider provider3) {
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
