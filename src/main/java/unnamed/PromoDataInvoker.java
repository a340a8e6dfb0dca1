/*
 * Callback bound to a ProfilePtsFragment that passes a widget action, given as a key and a Bundle
 * of arguments, to the fragment's PromoDataPresenter and returns Unit.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.promo.PromoDataPresenter;
import ru.syredex.android.profile.transport.pts.ProfilePtsFragment;

public final class PromoDataInvoker implements Function2 {
    public final ProfilePtsFragment this$0;

    public PromoDataInvoker(ProfilePtsFragment profilePtsFragment) {
        this.this$0 = profilePtsFragment;
    }

    @Override
    public final Object invoke(Object key, Object arguments) {
        Bundle bundle = (Bundle) arguments;
        // The presenter is read through the fragment's delegated property at index 1 on each call,
        // not when the callback is built, and it takes the bundle first and the key second.
        ProfilePtsFragment profilePtsFragment = this.this$0;
        ((PromoDataPresenter) profilePtsFragment.promoDataPresenterDelegate.getValue(profilePtsFragment, ProfilePtsFragment.$$delegatedProperties[1])).handleWidgetAction(bundle, key);
        return Unit.INSTANCE;
    }
}
