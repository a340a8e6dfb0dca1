/*
 * Function adapter that routes a RelationMap to one of two DAO methods, chosen by the kind code,
 * together with the connection captured at construction. Kind 0 calls loadVehicles on a
 * TransportDao2 target, any other kind calls fillSts on a TransportDao target, and both return
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchFunction2 implements Function1 {
    public final int kind;
    public final Object target;
    public final DatabaseConnection argument;

    public DispatchFunction2(Object target, DatabaseConnection argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        int currentKind = kind;
        DatabaseConnection connection = argument;
        Object halting = target;
        switch (currentKind) {
            case 0:
                {
                    RelationMap map = (RelationMap) value;
                    // getClass() works as a null check, so a null map throws NullPointerException
                    // before the DAO is called.
                    map.getClass();
                    ((TransportDao2) halting).loadVehicles(connection, map);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RelationMap map = (RelationMap) value;
                    map.getClass();
                    ((TransportDao) halting).fillSts(connection, map);
                    return Unit.INSTANCE;
                }
        }
    }
}
