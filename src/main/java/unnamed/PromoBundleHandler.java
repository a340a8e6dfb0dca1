/*
 * Widget-action callback for the profile menu. The second argument is cast to a Bundle and passed,
 * with the first argument as the item, to handleWidgetAction of the promo presenter. That
 * presenter is looked up on each call through the fragment's second delegated property.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.promo.PromoDataPresenter;

public final class PromoBundleHandler implements Function2 {
    public final ProfileMenuFragment fragment;

    public PromoBundleHandler(ProfileMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object item, Object p2) {
        Bundle extras = (Bundle) p2;
        ProfileMenuFragment fragment = this.fragment;
        ((PromoDataPresenter) fragment.promoBannerDelegate.getValue(fragment, ProfileMenuFragment.delegatedProperties[1])).handleWidgetAction(extras, item);
        return Unit.INSTANCE;
    }
}
