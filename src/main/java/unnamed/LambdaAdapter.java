/*
 * A single Function2 that dispatches on kind. Kind 0 handles a fragment result for the SBP payment
 * screen, and kind 1 forwards a result bundle to the promo presenter. Any other kind calls a
 * stored Function1 with the first argument. target must have the type its kind expects, or the
 * cast fails.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.common.promo.PromoDataPresenter;
import ru.syredex.android.payment_v2.sbp.PaymentV2SbpPresenter;

public final class LambdaAdapter implements Function2 {
    public final Object target;
    public final int kind;

    public LambdaAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                var fragment = (PaymentV2SbpFragment) this.target;
                var requestKey = (String) p1;
                var p = (Bundle) p2;
                PaymentV2SbpFragment.Companion descriptor = PaymentV2SbpFragment.Companion;
                requestKey.getClass();
                p.getClass();
                PaymentV2SbpPresenter presenter = fragment.getPresenter();
                // A true result_cancel_payment exits through the navigator. Otherwise, including
                // when the key is missing, the presenter re-handles its stored response and
                // loading state.
                if (p.getBoolean("result_cancel_payment")) {
                    presenter.navigator.exit();
                } else {
                    presenter.handleResponse(presenter.response, presenter.loading);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                var fragment = (PromoDataFragment) this.target;
                var bundle = (Bundle) p2;
                PromoDataFragment.Companion descriptor = PromoDataFragment.Companion;
                p1.getClass();
                bundle.getClass();
                ((PromoDataPresenter) fragment.presenterDelegate.getValue(fragment, PromoDataFragment.delegatedProperties[1])).handleResult(bundle, p1);
                return Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 or 1 lands here, and the second argument is ignored.
                var function = (Function1) this.target;
                function.invoke(p1);
                return Unit.INSTANCE;
            }
        }
    }
}
