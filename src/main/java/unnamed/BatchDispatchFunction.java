/*
 * Inserts the stored action array through the dispatcher's entity adapter, using the database
 * connection it is given, and returns Unit so it fits Kotlin's one-argument function type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BatchDispatchFunction implements Function1 {
    public final ActionDispatcher dispatcher;
    public final RoadEntity[] actions;

    public BatchDispatchFunction(ActionDispatcher actionDispatcher, RoadEntity[] roadEntityArr) {
        this.dispatcher = actionDispatcher;
        this.actions = roadEntityArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DatabaseConnection it = (DatabaseConnection) obj;
        // Throws NullPointerException here on a null connection, before any insert is attempted.
        it.getClass();
        dispatcher.entityAdapter.insert(it, actions);
        return Unit.INSTANCE;
    }
}
