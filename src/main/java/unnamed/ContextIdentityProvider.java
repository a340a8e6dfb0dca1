/*
 * Provider that builds a new SessionInterceptor on each get() call. It takes the user controller
 * and the request-id interceptor from their injected providers and adds the device's
 * Settings.Secure android_id.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import ru.syredex.android.common.test.TestHelper;

public final class ContextIdentityProvider implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<RequestIdInterceptor> markdownPluginProvider;
    public final Provider<UserController> userControllerProvider;
    public final Provider<TestHelper> testHelperProvider;

    /**
     * The module argument is not stored. The arguments b, c and d go to the user controller, test
     * helper and request-id interceptor providers, in that order.
     */
    public ContextIdentityProvider(AppModule module, AppProvider a, Provider b, Provider c, Provider d) {
        contextProvider = a;
        userControllerProvider = b;
        testHelperProvider = c;
        markdownPluginProvider = d;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        UserController userController = userControllerProvider.get();
        TestHelper helper = this.testHelperProvider.get();
        RequestIdInterceptor markdownPlugin = markdownPluginProvider.get();
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        // A missing android_id becomes an empty string, so the interceptor never gets null.
        String androidId = string == null ? "" : string;
        return new SessionInterceptor(userController, androidId, markdownPlugin);
    }
}
