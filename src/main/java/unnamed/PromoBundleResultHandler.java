/*
 * Callback that hands a widget and its Bundle to the fragment's promo presenter and returns Unit.
 */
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
    public final Object invoke(Object widget, Object rawBundle) {
        Bundle bundle = (Bundle) rawBundle;

        // Null checks: a null widget or Bundle throws NullPointerException before the presenter is
        // looked up.
        widget.getClass();
        bundle.getClass();

        ProfileDcFragment owner = this.owner;

        // The presenter is resolved at call time.
        PromoDataPresenter presenter = owner.getPromoDataPresenter();

        // Note the argument order: bundle first, then the widget.
        presenter.handleWidgetAction(bundle, widget);
        return Unit.INSTANCE;
    }
}
