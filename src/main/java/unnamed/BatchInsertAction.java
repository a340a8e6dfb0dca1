/*
 * Wraps a batch write as a one-argument function: invoke takes a DbConnection and passes it, with
 * the whole stored entity array, to the DAO's updateAdapter in a single handleMultiple call, then
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BatchInsertAction implements Function1 {
    public final TransportDao2 dao;
    public final AdLogger[] entities;

    public BatchInsertAction(TransportDao2 transportDao2, AdLogger[] entities) {
        this.dao = transportDao2;
        this.entities = entities;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DbConnection connection = (DbConnection) obj;
        // Calling getClass throws NullPointerException on a null connection before the adapter is
        // reached.
        connection.getClass();
        this.dao.updateAdapter.handleMultiple(connection, this.entities);
        return Unit.INSTANCE;
    }
}
