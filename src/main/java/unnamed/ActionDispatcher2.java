/*
 * A callback run with a database connection: it passes the InnEntity array it was built with to
 * the dao's deleteAdapter through handleAll on that connection, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher2 implements Function1 {
    public final InnDaoImpl dao;
    public final InnEntity[] entities;

    public ActionDispatcher2(InnDaoImpl dao, InnEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection connection = (DatabaseConnection) obj;
        // A null connection throws NullPointerException here, before the adapter gets any entity.
        connection.getClass();
        dao.deleteAdapter.handleAll(connection, entities);
        return Unit.INSTANCE;
    }
}
