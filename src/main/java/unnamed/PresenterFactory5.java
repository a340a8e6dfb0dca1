/*
 * Provider that, on each get, pulls a Moshi, a TestHelper and a RequestIdInterceptor from its
 * providers and builds a fresh ResponseStatusInterceptor for that call.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import ru.syredex.android.common.test.TestHelper;

public final class PresenterFactory5 implements Provider {
    public final Provider<Moshi> moshiProvider;
    public final Provider<TestHelper> testHelperProvider;
    public final Provider<RequestIdInterceptor> responseValidatorProvider;

    /**
     * The module argument is not stored, and the Moshi provider arrives under the name
     * sessionProvider.
     */
    public PresenterFactory5(AppModule module, Provider<Moshi> sessionProvider, Provider<TestHelper> testHelperProvider, Provider<RequestIdInterceptor> responseValidatorProvider) {
        this.moshiProvider = sessionProvider;
        this.testHelperProvider = testHelperProvider;
        this.responseValidatorProvider = responseValidatorProvider;
    }

    @Override
    public final Object get() {
        Moshi session = moshiProvider.get();
        TestHelper testHelper = testHelperProvider.get();
        RequestIdInterceptor requestIdInterceptor = responseValidatorProvider.get();
        // The constructor takes its arguments in a different order from the fields: Moshi, then
        // the interceptor, then the test helper.
        return new ResponseStatusInterceptor(session, requestIdInterceptor, testHelper);
    }
}
