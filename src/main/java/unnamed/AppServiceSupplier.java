/*
 * Supplies, each time it is invoked, the promo data presenter taken from the application component
 * that App's companion exposes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.profile.inn.ProfileInnFragment;

public final class AppServiceSupplier implements Function0 {
    @Override
    public final Object invoke() {
        ProfileInnFragment.Companion companion = ProfileInnFragment.Companion;
        AppComponent2 component = App.Companion.getComponent();
        return App.Companion.getAppComponent().promoDataPresenter();
    }
}
