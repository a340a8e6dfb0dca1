/*
 * Function that forwards a DatabaseConnection to the presenter's listener.onResult together with
 * the stored callback, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListenerAdapter implements Function1 {
    public final Presenter host;
    public final Callback2 callback;

    public ListenerAdapter(Presenter presenter, Callback2 callback2) {
        this.host = presenter;
        this.callback = callback2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        this.host.listener.onResult(databaseConnection, this.callback);
        return Unit.INSTANCE;
    }
}
