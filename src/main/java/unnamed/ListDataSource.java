package unnamed;

import java.util.List;

public final class ListDataSource extends BaseSession {
    public final BackendApi source;
    public ListDataSource(BackendApi source) {
        super();
        this.source = source;
    }

    @Override
    public final AsyncCompletable wrapValue(Object value) {
        // The value must be a List of notification types; anything else throws ClassCastException.
        List types = (List) value;
        return AppUtils.subscribeIoObserveMain(source.enableOsagoNotificationsCompletable(types));
    }
}
