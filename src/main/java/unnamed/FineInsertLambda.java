/*
 * Runs inside a database call. It takes the connection, throws NullPointerException if that
 * connection is null, and inserts every captured DocumentEntity through the writer's inserter in
 * one insertAll call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FineInsertLambda
    implements Function1 {
    public final DocumentEntity entities[];
    public final FineWriter writer;

    public FineInsertLambda(FineWriter finewriter, DocumentEntity adocumententity[]) {
        writer = finewriter;
        entities = adocumententity;
    }

    @Override
    public final Object invoke(Object obj) {
        DatabaseConnection databaseconnection = (DatabaseConnection)obj;
        databaseconnection.getClass();
        writer.inserter.insertAll(databaseconnection, entities);
        return Unit.INSTANCE;
    }
}
