/*
 * Inserts a fixed batch of order entities: when invoked with a database connection, it hands the
 * connection and the stored array to the DAO's insert adapter and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BatchWriteAction implements Function1 {
    public final OrderDao owner;
    public final OrderEntity[] items;

    public BatchWriteAction(OrderDao orderDao, OrderEntity[] orderEntities) {
        this.owner = orderDao;
        this.items = orderEntities;
    }

    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection it = (DatabaseConnection) obj;

        it.getClass();

        this.owner.insertAdapter.bindArray(it, this.items);
        return Unit.INSTANCE;
    }
}
