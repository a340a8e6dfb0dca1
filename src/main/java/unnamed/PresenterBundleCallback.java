/*
 * Routes a widget action name and its Bundle to the fragment's promo banner presenter, which is
 * read through the fragment's property delegate using the third entry of
 * AddTaxDocsFragment.delegates. handleWidgetAction receives the arguments in the other order,
 * Bundle first.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.promo.PromoDataPresenter;

public final class PresenterBundleCallback implements Function2 {

    public final AddTaxDocsFragment fragment;

    public PresenterBundleCallback(AddTaxDocsFragment addTaxDocsFragment) {
        this.fragment = addTaxDocsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String action = (String) obj;
        Bundle payload = (Bundle) obj2;
        ((PromoDataPresenter) this.fragment.promoBannerPresenterDelegate.getValue(this.fragment, AddTaxDocsFragment.delegates[2])).handleWidgetAction(payload, action);
        return Unit.INSTANCE;
    }
}
