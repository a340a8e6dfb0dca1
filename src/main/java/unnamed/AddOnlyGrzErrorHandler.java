/*
 * Handles a failure from the add-only flow by turning the Throwable into commands on the
 * presenter's view state. A VerificationResult opens the verification screen with that result's
 * URL and the captcha callback's result key. Any other Throwable is shown as an error bundle.
 * Progress is hidden first in both branches.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.profile.grz.AddOnlyGrzPresenter;

public final class AddOnlyGrzErrorHandler implements Function1 {
    public final AddOnlyGrzPresenter presenter;

    public AddOnlyGrzErrorHandler(AddOnlyGrzPresenter addOnlyGrzPresenter) {
        this.presenter = addOnlyGrzPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // getClass() acts as a null check, so a null Throwable throws here before any view command
        // is issued.
        th.getClass();
        boolean z = th instanceof VerificationResult;
        AddOnlyGrzPresenter addOnlyGrzPresenter = this.presenter;
        if (z) {
            VerificationResult verificationResult = (VerificationResult) th;
            ((AddOnlyGrzView) addOnlyGrzPresenter.getViewState()).hideProgress();
            ((AddOnlyGrzView) addOnlyGrzPresenter.getViewState()).showVerification(new UrlArgs(verificationResult.getUrl()), addOnlyGrzPresenter.captchaCallback.resultKey);
        } else {
            ((AddOnlyGrzView) addOnlyGrzPresenter.getViewState()).hideProgress();
            ((AddOnlyGrzView) addOnlyGrzPresenter.getViewState()).showError(AppUtils.errorToBundle(th));
        }
        return Unit.INSTANCE;
    }
}
