/*
 * Forwards a promo widget action and its tracking Bundle from ProfileSnilsFragment to the
 * PromoDataPresenter held by the fragment's second delegated property, then returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.promo.PromoDataPresenter;

public final class PromoDataInvoker2 implements Function2 {
    public final ProfileSnilsFragment owner;

    public PromoDataInvoker2(ProfileSnilsFragment profileSnilsFragment) {
        this.owner = profileSnilsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object action = obj;
        Bundle entryTrackingInfo = (Bundle) obj2;
        ProfileSnilsFragment.Companion companion = ProfileSnilsFragment.Companion;
        ProfileSnilsFragment profileSnilsFragment = this.owner;
        ((PromoDataPresenter) profileSnilsFragment.promoDataDelegate.getValue(profileSnilsFragment, ProfileSnilsFragment.$$delegatedProperties[1])).handleWidgetAction(entryTrackingInfo, action);
        return Unit.INSTANCE;
    }
}
