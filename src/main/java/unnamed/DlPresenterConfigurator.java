/*
 * Configures a presenter's callback settings for an add request. Given a
 * BasePresenter.CallbackConfig, it turns progress display off and sets dismissOnError and
 * cancelOnDestroy to false. It then installs success and error handlers bound to the held
 * AddDlPresenter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.mvp.BasePresenter;
import ru.syredex.android.registration.inner.dl.AddDlPresenter;

public final class DlPresenterConfigurator implements Function1 {
    public final AddDlPresenter presenter;

    public DlPresenterConfigurator(AddDlPresenter addDlPresenter) {
        this.presenter = addDlPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BasePresenter.CallbackConfig withCallback = (BasePresenter.CallbackConfig) obj;
        // getClass() serves as a null check: a null config throws NullPointerException before any
        // field is set.
        withCallback.getClass();
        BasePresenter.CallbackConfig.setShowProgress(withCallback, false);
        AddDlPresenter handler = this.presenter;
        AddDlSuccessHandler onSuccess = new AddDlSuccessHandler(handler);
        withCallback.dismissOnError = false;
        withCallback.onSuccess = onSuccess;
        // Both handlers capture the same presenter instance, so success and error are reported
        // back to that presenter.
        CallbackAdapter3 onError = new CallbackAdapter3(0, handler);
        withCallback.cancelOnDestroy = false;
        withCallback.onError = onError;
        return Unit.INSTANCE;
    }
}
