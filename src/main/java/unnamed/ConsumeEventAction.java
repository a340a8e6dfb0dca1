package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsumeEventAction implements Function1 {
    public final CameraScannerPresenter host;
    public final ScanEvent event;

    public ConsumeEventAction(CameraScannerPresenter host, ScanEvent event) {
        this.host = host;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        ScanResult result = (ScanResult) obj;
        int code = result.code;
        CameraScannerPresenter presenter = this.host;
        if (code == 11) {
            ScanListener listener = presenter.listener;
            if (listener != null) {
                listener.invoke(ScanAction.Stopped.INSTANCE);
            }
        }

        if (result.type == 3) {
            ScanListener listener = presenter.listener;
            if (listener != null) {
                listener.invoke(new ScanAction.Result(this.event, result, 1));
            }
        }

        return Unit.INSTANCE;
    }
}
