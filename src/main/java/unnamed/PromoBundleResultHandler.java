package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.promo.PromoDataPresenter;
import ru.syredex.android.profile.transport.dc.ProfileDcFragment;

public final class PromoBundleResultHandler implements Function2 {

    public final ProfileDcFragment owner;

    public PromoBundleResultHandler(ProfileDcFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Bundle bundle = (Bundle) arg2;

        ProfileDcFragment.Companion companion = ProfileDcFragment.Companion;

        // Both arguments must be non-null; getClass throws otherwise.
        arg1.getClass();
        bundle.getClass();

        ProfileDcFragment owner = this.owner;

        // The presenter is resolved at call time.
        PromoDataPresenter presenter = owner.getPromoDataPresenter();

        // Note the argument order: bundle first, then the source object.
        presenter.handleWidgetAction(bundle, arg1);
        return Unit.INSTANCE;
    }
}
