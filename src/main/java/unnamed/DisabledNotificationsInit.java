/*
 * Kotlin callback that sets up a presenter launch. It fills a LaunchConfig with defaults, wires
 * the presenter's finish and error handlers, and turns off both dismissal on error and
 * cancellation on destroy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.mvp.BasePresenter;
import ru.syredex.android.feed.osagonotifications.dialogs.disablednotifications.DisabledNotificationsPresenter;

public final class DisabledNotificationsInit implements Function1 {

    public final DisabledNotificationsPresenter presenter;

    public DisabledNotificationsInit(DisabledNotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object option) {
        BasePresenter.LaunchConfig config = (BasePresenter.LaunchConfig) option;
        config.getClass();
        // Defaults are applied first, so the four assignments below replace whatever applyDefaults
        // set for those fields.
        BasePresenter.LaunchConfig.applyDefaults(config, null, 2);
        DisabledNotificationsPresenter presenter = this.presenter;
        PresenterFactory factory = new PresenterFactory(0, presenter);
        config.dismissOnError = false;
        config.onFinish = factory;
        ErrorCallback callback = new ErrorCallback(presenter);
        config.cancelOnDestroy = false;
        config.onError = callback;
        return Unit.INSTANCE;
    }
}
