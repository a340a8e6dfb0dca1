/*
 * Two-argument callback that takes a promo identifier and a result Bundle and returns Unit. The
 * kind fixed at construction decides where they go. Kind 0 hands them to the promo presenter of an
 * AddGrzFragment. Any other kind forwards the bundle, together with the current widget, to the
 * action callback of a PromoWidgetController.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.promo.PromoDataPresenter;

public final class BundleResultHandler implements Function2 {

    /**
     * Selects the branch in invoke. The target must have the class that branch expects, or the
     * cast throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public BundleResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object promoId, Object result) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AddGrzFragment fragment = (AddGrzFragment) target;
                Bundle bundle = (Bundle) result;
                AddGrzFragment.Companion companion = AddGrzFragment.companion;
                // These getClass calls act as null checks: a null id or bundle throws
                // NullPointerException before any work is done.
                promoId.getClass();
                bundle.getClass();

                // The presenter comes from the fragment's delegated property at index 2 of its
                // property references.
                PromoDataPresenter promoDataPresenter = (PromoDataPresenter) fragment.promoDataPresenterDelegate.getValue(fragment, AddGrzFragment.propertyRefs[2]);
                promoDataPresenter.handleWidgetAction(bundle, promoId);

                return Unit.INSTANCE;
            default:
                PromoWidgetController holder = (PromoWidgetController) target;
                Bundle bundle2 = (Bundle) result;
                promoId.getClass();
                bundle2.getClass();

                PromoWidget view = holder.currentWidget;
                // Nothing is sent unless a widget is current and a callback is set.
                if (view != null) {
                    Function2 callback = holder.actionCallback;
                    if (callback != null) {
                        callback.invoke(view, bundle2);
                    }
                }

                return Unit.INSTANCE;
        }
    }
}
