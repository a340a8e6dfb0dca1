/*
 * Room data-access object for the dl table of driver licences. Each operation wraps a query or
 * adapter call in DBUtil.performSuspending. Writes run on a writable connection inside a
 * transaction (isReadOnly false, inTransaction true). Reads run on a read-only connection without
 * one. The insert and update adapters are built once and reused by every call. The three Flow
 * methods re-run their loaders whenever Room reports that dl has changed.
 */
package unnamed;

import androidx.room.util.DBUtil;
import androidx.room.coroutines.FlowUtil;
import androidx.room.RoomDatabase;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public final class DriverLicenseDao extends TollRoadItemsLoader {
    public final RoomDatabase database;
    public final DriverLicenseInsertAdapter insertAdapter;
    public final DriverLicenseUpdateAdapter updateAdapter;

    public DriverLicenseDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DriverLicenseInsertAdapter();
        this.updateAdapter = new DriverLicenseUpdateAdapter();
    }

    @Override
    public final Object fetchIds(DlEntity[] entities, Continuation continuation) {
        // Inserts all entities in one transaction and returns the list of row ids produced by the
        // insert adapter.
        Function1<SQLiteConnection, List<Long>> query = connection -> insertAdapter.insertAndReturnIdsList(connection, entities);
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        return result;
    }

    @Override
    public final Object saveItems(DlEntity[] entities, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            updateAdapter.handleMultiple(connection, entities);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        // If the block suspended, the COROUTINE_SUSPENDED marker must be returned unchanged so the
        // caller suspends too. Otherwise the result is replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadAll(Continuation continuation) {
        DlQueryFunction query2;
        query2 = new DlQueryFunction();
        // Runs DlQueryFunction on a read-only connection and returns its result directly.
        Object result = DBUtil.performSuspending(database, true, false, query2, continuation);
        return result;
    }

    @Override
    public final Object clearAll(Continuation continuation) {
        DlCountQuery query2;
        query2 = new DlCountQuery();
        // Runs DlCountQuery on a read-only connection with no transaction.
        Object result = DBUtil.performSuspending(database, true, false, query2, continuation);
        return result;
    }

    @Override
    public final Object onChange(Continuation continuation) {
        DlQueryFunction query2;
        query2 = new DlQueryFunction();
        Object result = DBUtil.performSuspending(database, true, false, query2, continuation);
        return result;
    }

    @Override
    public final Object findById(long id, Continuation continuation) {
        Function1<SQLiteConnection, DlEntity> query2;
        query2 = connection -> {
            // SQLite parameters are 1-based, so the id is bound at index 1.
            SQLiteStatement statement = connection.prepare("SELECT * FROM dl WHERE _id = ?");
            try {
                statement.bindLong(1, id);
                List<DlEntity> rows = DlQueryFunction.read(statement);
                // _id is matched exactly, so at most the first row is used; no row gives null. The
                // finally block closes the statement even if reading throws.
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                statement.close();
            }
        };
        Object result = DBUtil.performSuspending(database, true, false, query2, continuation);
        return result;
    }

    @Override
    public final Object loadById(long id, Continuation continuation) {
        // Runs DlDeleteById for the given id in a write transaction.
        DlDeleteById query = new DlDeleteById(id);
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object fetchById(List ids, Continuation continuation) {
        // The SQL starts as a DELETE with an IN list. TextBuilders completes it from the id list
        // and the closing ")". InsertIdsQuery then runs the text with those ids.
        StringBuilder sb = new StringBuilder("DELETE FROM dl WHERE _id IN (");
        String text = TextBuilders.buildString(ids, sb, ")");
        InsertIdsQuery query = new InsertIdsQuery(text, ids);
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Flow<List<DlEntity>> flowForAll() {
        String[] tables = new String[]{"dl"};
        DlLicenseLoader loader = new DlLicenseLoader();
        // The first argument is false, so each re-query runs outside a transaction. Listing "dl"
        // makes any change to that table trigger a new emission.
        Flow<List<DlEntity>> flow = FlowUtil.createFlow(database, false, tables, loader);
        return flow;
    }

    @Override
    public final Flow<Integer> flowForIds() {
        String[] tables = new String[]{"dl"};
        TableCountQuery query = new TableCountQuery();
        Flow flow = FlowUtil.createFlow(database, false, tables, query);
        return flow;
    }

    @Override
    public final Flow<List<DlEntity>> flowForItems() {
        String[] tables = new String[]{"dl"};
        DrivingLicenseQuery query = new DrivingLicenseQuery();
        Flow flow = FlowUtil.createFlow(database, false, tables, query);
        return flow;
    }
}
