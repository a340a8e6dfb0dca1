/*
 * Room data access for the passport table. Each method wraps one statement or query in a function
 * over an SQLite connection and runs it through DBUtil.performSuspending on the held database. It
 * returns that function's value, or the coroutine-suspended marker when the call suspends. Inserts
 * and updates go through adapter objects built in the constructor, and the lookup by number
 * prepares its own statement. getDispatcher exposes the whole table as a Flow.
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

/**
 * DAO for the passport table. Every call hands the caller's suspend frame and a query object to
 * DBUtil.performSuspending. Reads pass (true, false) and writes pass (false, true); keep that
 * split when adding a query.
 */
public final class PassportDao_Impl extends ItemProcessor {
    /**
     * All queries run against this database; the adapters hold only SQL and binding logic, not a
     * connection.
     */
    public final RoomDatabase database;
    public final PassportInsertAdapter insertAdapter;
    public final PassportUpdateAdapter updateAdapter;

    public PassportDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PassportInsertAdapter();
        new PassportDeleteAdapter();
        this.updateAdapter = new PassportUpdateAdapter();
    }

    @Override // unnamed.ItemProcessor
    public final Object loadIds(List list, Continuation frame) {
        // The DELETE ... IN( SQL is assembled from the list, then the SQL and the same list go
        // together into InsertIdsQuery, which runs the statement.
        String sql = TextBuilders.buildString(list, new StringBuilder("DELETE FROM passport WHERE _id IN("), ")");
        InsertIdsQuery statementCall = new InsertIdsQuery(sql, list);
        Object result = DBUtil.performSuspending(this.database, false, true, statementCall, frame);
        // If the call suspended, the COROUTINE_SUSPENDED marker must go back to the caller
        // unchanged so the coroutine can resume later. Otherwise the write's own result is
        // replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // unnamed.ItemProcessor
    public final Object sendRequest(Continuation frame) {
        PassportCountFunction query = new PassportCountFunction();
        // Returns whatever PassportCountFunction yields, or the suspended marker, without
        // converting it.
        return DBUtil.performSuspending(this.database, true, false, query, frame);
    }

    @Override // unnamed.ItemProcessor
    public final Object loadById(long id, Continuation frame) {
        PassportLoader query = new PassportLoader(id);
        return DBUtil.performSuspending(this.database, true, false, query, frame);
    }

    @Override // unnamed.ItemProcessor
    public final Object queryByKey(String value, Continuation frame) {
        Function1<SQLiteConnection, PassportEntity> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM passport WHERE number = ?");
            try {
                statement.bindText(1, value);
                List<PassportEntity> rows = PassportQuery.read(statement);
                // No matching number gives null; when several rows share the number, only the
                // first is returned.
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(this.database, true, false, query, frame);
    }

    @Override // unnamed.ItemProcessor
    public final Object loadAll(Continuation frame) {
        PassportQuery query = new PassportQuery();
        return DBUtil.performSuspending(this.database, true, false, query, frame);
    }

    @Override // unnamed.ItemProcessor
    public final Object fetchItems(PassportEntity[] entities, Continuation frame) {
        // The adapter's INSERT OR IGNORE runs for each entity, and the resulting id list becomes
        // the method's result.
        Function1<SQLiteConnection, List<Long>> insertCall = connection -> insertAdapter.insertAndReturnIdsList(connection, entities);
        return DBUtil.performSuspending(this.database, false, true, insertCall, frame);
    }

    @Override // unnamed.ItemProcessor
    public final Flow<List<PassportEntity>> getDispatcher() {
        String[] tables = {"passport"};
        PassportQuery query = new PassportQuery();
        // Room re-runs PassportQuery and emits a new list whenever the listed passport table
        // changes; false means the query does not run inside a transaction.
        return FlowUtil.createFlow(this.database, false, tables, query);
    }

    @Override // unnamed.ItemProcessor
    public final Object deleteItems(PassportEntity[] entities, Continuation frame) {
        Function1<SQLiteConnection, Unit> updateCall = connection -> {
            // The given rows are applied with PassportUpdateAdapter's UPDATE OR ABORT statement,
            // each matched by its _id.
            updateAdapter.handleMultiple(connection, entities);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(this.database, false, true, updateCall, frame);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
