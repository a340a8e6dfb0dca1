/*
 * Callback that takes an Integer and starts the presenter's refresh coroutine with it, inside the
 * presenter's scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.payment.success.PaymentSuccessPresenter;
import ru.syredex.android.payment.success.PaymentSuccessPresenter$Refresh$Coroutine;

public final class PaymentSuccessCallback implements Function1 {
    public final PaymentSuccessPresenter presenter;

    public PaymentSuccessCallback(PaymentSuccessPresenter paymentSuccessPresenter) {
        this.presenter = paymentSuccessPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        Unit unit = Unit.INSTANCE;
        PaymentSuccessPresenter paymentSuccessPresenter = this.presenter;
        // launch returns at once, so invoke yields Unit before the refresh has run; the coroutine
        // receives both the value and the presenter.
        CoroutineBuilders.launch(PresenterScope.scopeOf(paymentSuccessPresenter), null, null, new PaymentSuccessPresenter$Refresh$Coroutine(num, paymentSuccessPresenter, null), 3);
        return unit;
    }
}
