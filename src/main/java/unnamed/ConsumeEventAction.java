/*
 * Receives an AppUpdateInfo result and forwards update events to the presenter's listener. It
 * sends Downloaded when the install status is 11, and a Result carrying the update manager and the
 * info when update availability is 3.
 */
package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumeEventAction implements Function1 {
    public final CameraScannerPresenter host;
    public final AppUpdateManager appUpdateManager;

    public ConsumeEventAction(CameraScannerPresenter host, AppUpdateManager appUpdateManager) {
        this.host = host;
        this.appUpdateManager = appUpdateManager;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo result = (AppUpdateInfo) obj;
        int installStatus = result.installStatus();
        CameraScannerPresenter presenter = this.host;
        // The two checks are independent, so one result can emit both events; nothing is sent
        // while the listener is null.
        if (installStatus == 11) {
            Function1 listener = presenter.listener;
            if (listener != null) {
                listener.invoke(UpdateEvent.Downloaded.INSTANCE);
            }
        }

        if (result.updateAvailability() == 3) {
            Function1 listener = presenter.listener;
            if (listener != null) {
                listener.invoke(new UpdateEvent.Result(this.appUpdateManager, result, 1));
            }
        }

        return Unit.INSTANCE;
    }
}
