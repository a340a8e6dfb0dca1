/*
 * Kotlin one-argument callback that ignores the error it receives, asks the disable-notifications
 * presenter's view state to show an error, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.feed.osagonotifications.dialogs.info.DisableNotificationsPresenter;

public final class DisableErrorHandler implements Function1 {
    public final DisableNotificationsPresenter presenter;

    public DisableErrorHandler(DisableNotificationsPresenter disableNotificationsPresenter) {
        this.presenter = disableNotificationsPresenter;
    }

    @Override
    public final Object invoke(Object error) {
        this.presenter.getViewState().showError();
        return Unit.INSTANCE;
    }
}
