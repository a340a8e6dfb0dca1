/*
 * Builds a new TestHelper on each get() call, asking each of its five providers for a value at
 * that moment rather than caching any result.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import android.content.Context;

import ru.syredex.android.common.test.TestHelper;

public final class TestHelperProvider implements Provider {
    public final Provider<InstallReferrerFetcher> installReferrerFetcherProvider;
    public final Provider<Moshi> moshiProvider;
    public final Provider<DispatcherProvider> dispatchersProvider;
    public final Provider<Context> contextProvider;
    public final Provider<Analytics2> analyticsProvider;

    public TestHelperProvider(final AppProvider appProvider, final Provider<Analytics2> analyticsProvider, final Provider<DispatcherProvider> dispatchersProvider, final Provider<Moshi> moshiProvider, final Provider<InstallReferrerFetcher> installReferrerFetcherProvider) {
        this.analyticsProvider = analyticsProvider;
        this.dispatchersProvider = dispatchersProvider;
        // The app provider is cast unchecked to a Provider of Context; whatever it returns is
        // passed on as the context.
        this.contextProvider = (Provider<Context>)appProvider;
        this.moshiProvider = moshiProvider;
        this.installReferrerFetcherProvider = installReferrerFetcherProvider;
    }

    /**
     * Java evaluates arguments left to right, so the providers' get() calls run in exactly the
     * order listed below.
     */
    @Override
    public final Object get() {
        // Argument order here is analytics, dispatchers, context, Moshi, install referrer fetcher,
        // which differs from the constructor's parameter order.
        return new TestHelper(this.analyticsProvider.get(),
                this.dispatchersProvider.get(),
                this.contextProvider.get(), this.moshiProvider
                .get(), this.installReferrerFetcherProvider.get());
    }
}
