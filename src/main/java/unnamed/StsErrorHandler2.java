/*
 * Error callback for AddStsPresenter. A VerificationResult throwable is passed to showResult. Any
 * other throwable first shows a fixed message through the presenter's messages and is then handed
 * to showError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

public final class StsErrorHandler2 implements Function1 {
    public final AddStsPresenter presenter;

    public StsErrorHandler2(AddStsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.getClass();
        if(throwable instanceof VerificationResult) {
            presenter.showResult((VerificationResult)throwable);
        } else {
            presenter.messages.showMessage(presenter.messageParams, 2131951938);
            presenter.showError(throwable);
        }
        // Returns Unit so the callback satisfies the Kotlin one-argument function type.
        return Unit.INSTANCE;
    }
}
