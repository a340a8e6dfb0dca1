/*
 * Receives a key and a Bundle as a two-argument callback and forwards both, bundle first, to
 * handleWidgetAction on the fragment's promo data presenter. It returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.promo.PromoDataPresenter;
import ru.syredex.android.profile.dl.ProfileDlFragment;

public final class ProfilePromoBundleHandler implements Function2 {
    public final ProfileDlFragment owner;

    public ProfilePromoBundleHandler(ProfileDlFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        Bundle bundle = (Bundle) value;
        ProfileDlFragment.Companion companion = ProfileDlFragment.Companion;
        // Both getClass() calls throw NullPointerException if the key or the bundle is null,
        // before the presenter is reached.
        key.getClass();
        bundle.getClass();
        ProfileDlFragment owner = this.owner;
        owner.getPromoDataPresenter().handleWidgetAction(bundle, key);
        return Unit.INSTANCE;
    }
}
