/*
 * Supplies a presenter on demand: invoke looks up the application component through App.Companion
 * and returns its promoDataPresenter(). The variant is fixed at construction and picks one of two
 * branches, but both branches return the result of that same call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.fines.list.FinesListFragment;
import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;

public final class AppServiceProvider4 implements Function0 {
    public final int variant;

    public AppServiceProvider4(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variant 0 takes the first branch, and every other value, including negatives, falls to
        // the default.
        switch (this.variant) {
            case 0:
                {
                    FinesListFragment.Companion companion = FinesListFragment.Companion;
                    AppComponent2 appComponent = App.Companion.getAppComponent();
                    return App.Companion.getAppComponent().promoDataPresenter();
                }
            default:
                {
                    ProfilePtsFragment.Companion companion = ProfilePtsFragment.Companion;
                    AppComponent2 appComponent = App.Companion.getAppComponent();
                    return App.Companion.getAppComponent().promoDataPresenter();
                }
        }
    }
}
