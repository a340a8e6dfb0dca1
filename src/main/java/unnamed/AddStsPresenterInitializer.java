/*
 * Sets up a presenter callback object when invoked. It installs start, success and error handlers
 * that each hold the given presenter, and turns off the progress, dismiss-on-error and
 * cancel-on-destroy flags. It then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.mvp.BasePresenter;
import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

public final class AddStsPresenterInitializer implements Function1 {
    public final AddStsPresenter presenter;

    public AddStsPresenterInitializer(AddStsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a BasePresenter.Callbacks, or this cast throws ClassCastException.
        BasePresenter.Callbacks dVar = (BasePresenter.Callbacks) obj;
        StsStartHandler tl1 = new StsStartHandler(0, this.presenter);
        dVar.showProgress = false;
        dVar.onStart = tl1;
        StsReadyHandler ul1 = new StsReadyHandler(this.presenter);
        dVar.dismissOnError = false;
        dVar.onSuccess = ul1;
        StsErrorHandler2 vl1 = new StsErrorHandler2(this.presenter);
        dVar.cancelOnDestroy = false;
        dVar.onError = vl1;
        return Unit.INSTANCE;
    }
}
