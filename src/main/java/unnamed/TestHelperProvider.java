package unnamed;

import android.content.Context;

import ru.syredex.android.common.test.TestHelper;

/**
 * Factory that builds a new TestHelper from five providers on every get(). Nothing is cached.
 */
public final class TestHelperProvider implements InstanceProvider {
    public final InstanceProvider<InstallReferrerFetcher> storageProvider;
    public final InstanceProvider<JsonConverter> preferencesProvider;
    public final InstanceProvider<DispatcherProvider> requestFactoryProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<Analytics2> sessionProvider;

    public TestHelperProvider(final AppProvider appProvider, final InstanceProvider<Analytics2> sessionProvider, final InstanceProvider<DispatcherProvider> requestFactoryProvider, final InstanceProvider<JsonConverter> preferencesProvider, final InstanceProvider<InstallReferrerFetcher> storageProvider) {
        this.sessionProvider = sessionProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        // The app provider serves as the Context source for TestHelper.
        this.contextProvider = (InstanceProvider<Context>)appProvider;
        this.preferencesProvider = preferencesProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Argument order here is session, request factory, context, preferences, storage, which
        // differs from the constructor's parameter order.
        return new TestHelper((Analytics2) this.sessionProvider.get(),
                (DispatcherProvider) this.requestFactoryProvider.get(),
                this.contextProvider.get(), (JsonConverter) this.preferencesProvider
                .get(), (InstallReferrerFetcher) this.storageProvider.get());
    }
}
