/*
 * Function applied to a DatabaseConnection. It passes the held PolicyEntity array to the owner
 * DAO's updateAdapter.updateAll and returns Unit, and the null check on the argument fails before
 * any update starts.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProcessEventFunction implements Function1 {
    public final PolicyDao_Impl owner;
    public final PolicyEntity[] handlers;

    public ProcessEventFunction(PolicyDao_Impl policyDao_Impl, PolicyEntity[] policyEntityArr) {
        this.owner = policyDao_Impl;
        this.handlers = policyEntityArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DatabaseConnection databaseConnection = (DatabaseConnection) obj;
        databaseConnection.getClass();
        this.owner.updateAdapter.updateAll(databaseConnection, this.handlers);
        return Unit.INSTANCE;
    }
}
