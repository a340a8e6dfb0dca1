/*
 * Supplies a presenter on demand: each invoke fetches the app-wide component again and returns its
 * promo data presenter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.profile.transport.sts.StsFragment;

public final class AppDependencyProvider implements Function0 {
    /**
     * Nothing is cached, so whatever the component returns at call time is what the caller gets.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StsFragment.Companion companion = StsFragment.Companion;
        AppComponent2 component = App.Companion.getComponent();
        return App.Companion.getAppComponent().promoDataPresenter();
    }
}
