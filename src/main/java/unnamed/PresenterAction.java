/*
 * Runs one of two single-argument actions chosen by type. Type 0 configures a
 * BasePresenter.LaunchConfig with handlers bound to the ProfileTransportPresenter in target. Any
 * other type passes the selected string to the target SimplePopupFragment's presenter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.mvp.BasePresenter;
import ru.syredex.android.profile.transport.ProfileTransportPresenter;

public final class PresenterAction implements Function1 {
    public final int type;
    public final Object target;

    public PresenterAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object lc) {
        int type = this.type;
        Object target = this.target;

        switch (type) {
            case 0:
                ((BasePresenter.LaunchConfig) lc).getClass();

                ResetViewStateAction action = new ResetViewStateAction((ProfileTransportPresenter) target);
                // Installs the reset action as the start handler through setOnStartDefault; the 1
                // is passed through as given.
                BasePresenter.LaunchConfig.setOnStartDefault((BasePresenter.LaunchConfig) lc, action, 1);

                // The finish handler is paired with cancelOnFinish set to true.
                FinishHandler finishHandler = new FinishHandler((ProfileTransportPresenter) target);
                ((BasePresenter.LaunchConfig) lc).cancelOnFinish = true;
                ((BasePresenter.LaunchConfig) lc).onFinish = finishHandler;

                // The error handler is paired with cancelOnDestroy set to false.
                ErrorHandler errorHandler = new ErrorHandler((ProfileTransportPresenter) target);
                ((BasePresenter.LaunchConfig) lc).cancelOnDestroy = false;
                ((BasePresenter.LaunchConfig) lc).onError = errorHandler;

                return Unit.INSTANCE;
            default:
                SimplePopupFragment fragment = (SimplePopupFragment) target;
                String value = (String) lc;
                SimplePopupFragment.Companion companion = SimplePopupFragment.Companion;
                // getClass fails fast on a null value before it reaches the presenter.
                value.getClass();
                fragment.getPresenter().onValueSelected(value);

                return Unit.INSTANCE;
        }
    }
}
