/*
 * Room data access for table dc. Each operation wraps its SQL work in a function of a
 * SQLiteConnection and runs it through DBUtil.performSuspending, which may suspend the caller's
 * continuation. Reads pass read-only true and transaction false; writes pass read-only false and
 * transaction true. The insert and update work goes through the two adapters created in the
 * constructor. Methods that return no data hand back Unit once they finish.
 */
package unnamed;

import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.sqlite.SQLiteConnection;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardDao extends AbstractItemFilter {
    public final RoomDatabase database;
    public final CardInsertAdapter insertAdapter;
    public final CardUpdateAdapter updateAdapter;


    public CardDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CardInsertAdapter();
        this.updateAdapter = new CardUpdateAdapter();
    }

    @Override
    public final Object queryIds(List list, Continuation action) {
        // Builds a DELETE that removes every dc row whose _id is in the list. InsertIdsQuery
        // receives both the statement and the list.
        final String sql = TextBuilders.buildString(list, new StringBuilder("DELETE FROM dc WHERE _id IN("), ")");
        final InsertIdsQuery query = new InsertIdsQuery(sql, list);
        final Object result = DBUtil.performSuspending(this.database, false, true, query, action);
        // The suspension marker must be returned unchanged so the coroutine can resume later; any
        // completed result is turned into Unit.
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }

    @Override
    public final Object fetchItems(Continuation loader) {
        final DocumentListQuery query = new DocumentListQuery();
        // Lists the dc rows through DocumentListQuery as a read-only operation.
        final Object result = DBUtil.performSuspending(this.database, true, false, query, loader);

        return result;
    }

    @Override
    public final Object delayBy(long id, Continuation continuation) {
        // Loads the dc row for the given id as a read-only operation.
        final LoadDcByIdFunction function = new LoadDcByIdFunction(id);
        final Object result = DBUtil.performSuspending(this.database, true, false, function, continuation);
        return result;
    }

    @Override
    public final Object findExistingIds(DcEntity[] entities, Continuation continuation) {
        // Inserts the entities through the INSERT OR IGNORE adapter and returns the list of row
        // ids that Room reports.
        final Function1<SQLiteConnection, List<Long>> function = connection -> insertAdapter.insertAndReturnIdsList(connection, entities);
        final Object result = DBUtil.performSuspending(this.database, false, true, function, continuation);
        return result;
    }

    @Override
    public final Object deleteItems(DcEntity[] entities, Continuation continuation) {
        final Function1<SQLiteConnection, Unit> function = connection -> {
            // Runs the keyed UPDATE once for each entity inside the same transaction.
            updateAdapter.handleMultiple(connection, entities);
            return Unit.INSTANCE;
        };
        final Object result = DBUtil.performSuspending(this.database, false, true, function, continuation);
        return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
    }
}
