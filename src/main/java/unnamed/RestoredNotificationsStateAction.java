/*
 * Configures a presenter launch for restored notifications. The job finishes with a list action
 * over the given notifications and reports errors through a presenter action. It neither dismisses
 * on error nor cancels on destroy.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.mvp.BasePresenter;
import ru.syredex.android.feed.osagonotifications.dialogs.restorednotifications.RestoredNotificationsPresenter;

public final class RestoredNotificationsStateAction implements Function1 {
    public final RestoredNotificationsPresenter presenter;
    public final List notifications;

    public RestoredNotificationsStateAction(RestoredNotificationsPresenter restoredNotificationsPresenter, List list) {
        this.presenter = restoredNotificationsPresenter;
        this.notifications = list;
    }

    @Override
    public final Object invoke(Object obj) {
        BasePresenter.LaunchConfig launchConfig = (BasePresenter.LaunchConfig) obj;
        // Fails fast on a null config before anything is modified.
        launchConfig.getClass();
        // Defaults are applied first, so the four assignments below are the values the config
        // finally holds.
        BasePresenter.LaunchConfig.applyDefaults(launchConfig, null, 2);
        PresenterListAction finishAction = new PresenterListAction(1, this.presenter, this.notifications);
        launchConfig.dismissOnError = false;
        launchConfig.onFinish = finishAction;
        PresenterAction errorAction = new PresenterAction(1, this.presenter);
        launchConfig.cancelOnDestroy = false;
        launchConfig.onError = errorAction;
        return Unit.INSTANCE;
    }
}
