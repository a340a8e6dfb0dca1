/*
 * Error callback for AddStsPresenter. A VerificationResult error goes to showResult. Any other
 * Throwable is first reported through the presenter's analytics with a fixed event id and then
 * passed to showError.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

public final class StsErrorHandler implements Function1<Object, Object> {
    public StsErrorHandler(AddStsPresenter obj) {
        this.presenter = obj;
    }
    public final AddStsPresenter presenter;

    @Override
    public final Object invoke(Object p0) {
        Throwable error = (Throwable)p0;

        if (error instanceof VerificationResult) {
            presenter.showResult((VerificationResult)error);
        } else {
            presenter.analytics.trackEvent(presenter.analyticsSource, 2131952393);
            presenter.showError(error);
        }

        return Unit.INSTANCE;
    }

}
