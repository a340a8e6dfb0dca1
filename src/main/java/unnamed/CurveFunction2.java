/*
 * Serves two unrelated interfaces from one target: c evaluates a two-piece curve from an a3c, and
 * f handles a result bundle for a PaymentV2ErrorFragment.
 */
package unnamed;

import android.os.Bundle;

import ru.syredex.android.payment_v2.error.PaymentV2ErrorPresenter;

public final class CurveFunction2 implements sl4, c43 {
    public final Object target;

    public CurveFunction2(Object obj) {
        this.target = obj;
    }

    @Override
    public double c(double x) {
        a3c state = (a3c) this.target;
        double b = state.b;
        double c = state.c;
        double d = state.d;
        double e = state.e;
        double a = state.a;
        // From e upward the value is (b*x + c)^a, below e it is d*x; with a=2, b=1, c=0, d=3, e=1,
        // x=2 gives 4 and x=0.5 gives 1.5.
        if (x >= e) {
            return Math.pow(b * x + c, a);
        }
        return d * x;

    }

    @Override
    public void f(Bundle bundle, String str) {
        PaymentV2ErrorFragment fragment = (PaymentV2ErrorFragment) this.target;
        n56<Object>[] delegates = PaymentV2ErrorFragment.delegates;
        str.getClass();
        bundle.getClass();
        PaymentV2ErrorPresenter presenter = fragment.getPresenter();
        // Only a true result_cancel_payment cancels the payment; a missing key reads as false and
        // leads to nothing further.
        if (bundle.getBoolean("result_cancel_payment")) {
            presenter.getCoordinator().cancelPayment();
            return;
        }
        presenter.getClass();
    }
}
