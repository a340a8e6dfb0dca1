package unnamed;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumeEventAction implements Function1 {
    public final CameraScannerPresenter host;
    public final AppUpdateManager event;

    public ConsumeEventAction(CameraScannerPresenter host, AppUpdateManager event) {
        this.host = host;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo result = (AppUpdateInfo) obj;
        int code = result.installStatus();
        CameraScannerPresenter presenter = this.host;
        if (code == 11) {
            Function1 listener = presenter.listener;
            if (listener != null) {
                listener.invoke(UpdateEvent.Downloaded.INSTANCE);
            }
        }

        if (result.updateAvailability() == 3) {
            Function1 listener = presenter.listener;
            if (listener != null) {
                listener.invoke(new UpdateEvent.Result(this.event, result, 1));
            }
        }

        return Unit.INSTANCE;
    }
}
