/*
 * No-argument function that resolves the application component and returns the presenter it
 * supplies; the cast fails with ClassCastException if the component is not an AppComponent2.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.profile.top.ProfileFragment;

public final class AppServiceProvider2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both statics are read before the component is resolved.
        PropertyRef<Object>[] properties = ProfileFragment.PROPERTIES;
        AppComponent2 component = App.appComponent;
        return ((AppComponent2) App.Companion.getAppComponent()).promoDataPresenter();
    }

}
