/*
 * Builds the callback configuration for a presenter launch. It takes a
 * BasePresenter.CallbackConfig and wires start, success and error actions that all hold the same
 * presenter. It turns off the progress indicator, dismiss-on-error and cancel-on-destroy, and
 * returns Unit as a Kotlin one-argument function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.mvp.BasePresenter;
import ru.syredex.android.registration.inner.car.sts.AddStsPresenter;

public final class AddStsPresenterConfigurator implements Function1 {
    public final AddStsPresenter presenter;

    public AddStsPresenterConfigurator(AddStsPresenter addStsPresenter) {
        this.presenter = addStsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        BasePresenter.CallbackConfig launchWithProgress = (BasePresenter.CallbackConfig) obj;

        // Throws NullPointerException here if no config was passed, before any field is written.
        launchWithProgress.getClass();

        AddStsPresenter presenter = this.presenter;
        AddStsStartAction startAction = new AddStsStartAction(0, presenter);
        launchWithProgress.showProgress = false;
        launchWithProgress.onStart = startAction;
        AddStsSuccessAction successAction = new AddStsSuccessAction(0, presenter);
        launchWithProgress.dismissOnError = false;
        launchWithProgress.onSuccess = successAction;
        AddStsErrorAction errorAction = new AddStsErrorAction(0, presenter);
        launchWithProgress.cancelOnDestroy = false;
        launchWithProgress.onError = errorAction;
        return Unit.INSTANCE;
    }
}
