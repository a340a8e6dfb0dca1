/*
 * Function0 that, on each invoke, returns profileDcPresenter() from the component held by
 * App.Companion, so the presenter is fetched only when asked for.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.profile.transport.dc.ProfileDcFragment;

public final class ComponentProvider2 implements Function0 {
    @Override
    public final Object invoke() {
        ProfileDcFragment.Companion companion = ProfileDcFragment.Companion;
        AppComponent2 component = App.Companion.getAppComponent();
        return App.Companion.getComponent().profileDcPresenter();
    }
}
