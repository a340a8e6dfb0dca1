/*
 * Error callback for the STS reminder presenter: it clears the loading state, then either shows
 * the URL carried by a VerificationResult with the presenter's stored args, or shows the
 * presenter's message for any other throwable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.registration.inner.car.sts.remind.AddStsRemindBottomPresenter;

public final class RemindErrorHandler implements Function1 {
    public final AddStsRemindBottomPresenter presenter;

    public RemindErrorHandler(AddStsRemindBottomPresenter addStsRemindBottomPresenter) {
        this.presenter = addStsRemindBottomPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // VerificationResult is itself a Throwable, so a verification step reaches the view
        // through this error path.
        if (th instanceof VerificationResult) {
            VerificationResult verificationResult = (VerificationResult) th;
            presenter.getViewState().setLoading(false);
            presenter.getViewState().showMessage(new UrlArgs(verificationResult.getUrl()), presenter.bundleStore.args);
        } else {
            presenter.getViewState().setLoading(false);
            presenter.getViewState().showError(presenter.getErrorMessage(th));
        }
        return Unit.INSTANCE;
    }
}
