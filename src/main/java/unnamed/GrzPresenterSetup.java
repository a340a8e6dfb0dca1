/*
 * Callback that, whatever its argument, marks a transport as added in analytics, flags the profile
 * repository and data provider as changed, and then leaves the screen through the router.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.profile.grz.AddOnlyGrzPresenter;

public final class GrzPresenterSetup implements Function1 {
    public final AddOnlyGrzPresenter presenter;

    public GrzPresenterSetup(AddOnlyGrzPresenter addOnlyGrzPresenter) {
        this.presenter = addOnlyGrzPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        AddOnlyGrzPresenter addOnlyGrzPresenter = this.presenter;
        addOnlyGrzPresenter.analytics.transportAdded = true;
        addOnlyGrzPresenter.profileRepository.setUpdated(true);
        addOnlyGrzPresenter.dataProvider.setChanged(true);
        // The flags are set before the router exits.
        addOnlyGrzPresenter.router.exit();
        return Unit.INSTANCE;
    }
}
