/*
 * Supplies the support presenter on demand: each invoke call looks up the application component
 * and returns the presenter it provides.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.profile.top.ProfileFragment;

public final class AppServiceProvider3 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ValueReference<Object>[] delegates = ProfileFragment.delegates;
        AppComponent component = App.component;
        // A new lookup happens on every call, so the result is whatever the component returns at
        // that moment.
        return ((AppComponent) App.Companion.getAppComponent()).supportPresenter();
    }
}
