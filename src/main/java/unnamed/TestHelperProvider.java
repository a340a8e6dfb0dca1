package unnamed;

import com.squareup.moshi.Moshi;

import android.content.Context;

import ru.syredex.android.common.test.TestHelper;

/**
 * Factory that builds a new TestHelper from five providers on every get(). Nothing is cached.
 */
public final class TestHelperProvider implements Provider {
    public final Provider<InstallReferrerFetcher> storageProvider;
    public final Provider<Moshi> preferencesProvider;
    public final Provider<DispatcherProvider> requestFactoryProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Analytics2> sessionProvider;

    public TestHelperProvider(final AppProvider appProvider, final Provider<Analytics2> sessionProvider, final Provider<DispatcherProvider> requestFactoryProvider, final Provider<Moshi> preferencesProvider, final Provider<InstallReferrerFetcher> storageProvider) {
        this.sessionProvider = sessionProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        // The app provider serves as the Context source for TestHelper.
        this.contextProvider = (Provider<Context>)appProvider;
        this.preferencesProvider = preferencesProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        // Argument order here is session, request factory, context, preferences, storage, which
        // differs from the constructor's parameter order.
        return new TestHelper((Analytics2) this.sessionProvider.get(),
                (DispatcherProvider) this.requestFactoryProvider.get(),
                this.contextProvider.get(), (Moshi) this.preferencesProvider
                .get(), (InstallReferrerFetcher) this.storageProvider.get());
    }
}
