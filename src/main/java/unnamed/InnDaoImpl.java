/*
 * Data access for the "inn" table on Room's connection API. Each method hands a lambda or query
 * object to DBUtil.performSuspending, whose flags mark the call as read-only, or as writing inside
 * a transaction. Write methods return Unit unless the call suspends. The two Flow getters re-run
 * their query whenever the "inn" table changes.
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

public final class InnDaoImpl extends DocumentDao2 {
    public final RoomDatabase database;
    /**
     * Only the insert and update adapters are kept; they supply the SQL and bindings for
     * findExcludedIds and removeItems.
     */
    public final InnInsertAdapter insertAdapter;
    public final InnUpdateAdapter updateAdapter;

    public InnDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new InnInsertAdapter();
        new InnDeleteAdapter();
        this.updateAdapter = new InnUpdateAdapter();
    }

    @Override
    public final Object loadItemById(long id, Continuation continuation) {
        // This deletes the row whose _id equals id. The statement is closed in finally, so it is
        // released even when step throws.
        Function1<SQLiteConnection, Unit> query = connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM inn WHERE _id = ?");
            try {
                statement.bindLong(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
        // The flags false and true make this a writing call run inside a transaction.
        Object result = DBUtil.performSuspending(this.database, false, true, query, continuation);
        // The suspension marker must be returned unchanged so the caller suspends; any other
        // result means the delete finished, and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object fetchByIds(List list, Continuation continuation) {
        // The IN clause is built from the list, so the statement text varies with the number of
        // ids. InsertIdsQuery binds them to that text.
        String sql = TextBuilders.buildString(list, new StringBuilder("DELETE FROM inn WHERE _id IN ("), ")");
        InsertIdsQuery bindAction = new InsertIdsQuery(sql, list);
        Object result = DBUtil.performSuspending(this.database, false, true, bindAction, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadAll(Continuation continuation) {
        InnSelectAllFunction allFunction = new InnSelectAllFunction();
        // This call is read-only and runs outside a transaction, and InnSelectAllFunction's result
        // is returned as is, with no Unit substitution.
        return DBUtil.performSuspending(this.database, true, false, allFunction, continuation);
    }

    @Override
    public final Object fetchItemCount(long id, Continuation continuation) {
        // InnByIdQuery receives the id and runs as a read-only call outside a transaction.
        InnByIdQuery query = new InnByIdQuery(id);
        return DBUtil.performSuspending(this.database, true, false, query, continuation);
    }

    @Override
    public final Object searchByTitle(String title, Continuation continuation) {
        Function1<SQLiteConnection, InnEntity> query = connection -> {
            // This matches the number column. When several rows match, only the first is returned,
            // and null is returned when none do.
            SQLiteStatement statement = connection.prepare("SELECT * FROM inn WHERE number = ?");
            try {
                statement.bindText(1, title);
                List<InnEntity> rows = InnSelectAllFunction.read(statement);
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(this.database, true, false, query, continuation);
    }

    @Override
    public final Object fetchAll(Continuation continuation) {
        InnCountFunction countFunction = new InnCountFunction();
        return DBUtil.performSuspending(this.database, true, false, countFunction, continuation);
    }

    @Override
    public final Object findExcludedIds(InnEntity[] objArr, Continuation continuation) {
        // Inserts through the INSERT OR IGNORE statement in one write transaction and returns
        // insertAndReturnIdsList's list. Conflicting rows are skipped instead of failing the call.
        Function1<SQLiteConnection, List<Long>> query = connection -> insertAdapter.insertAndReturnIdsList(connection, objArr);
        return DBUtil.performSuspending(this.database, false, true, query, continuation);
    }

    @Override
    public final Object fetchByKey(String value, Continuation continuation) {
        Function1<SQLiteConnection, InnEntity> query = connection -> {
            // Same query and result rules as searchByTitle: the first row with this number, or
            // null.
            SQLiteStatement statement = connection.prepare("SELECT * FROM inn WHERE number = ?");
            try {
                statement.bindText(1, value);
                List<InnEntity> rows = InnSelectAllFunction.read(statement);
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(this.database, true, false, query, continuation);
    }

    @Override
    public final Flow<Integer> getLocalSource() {
        String[] tables = {"inn"};
        DatabaseAction action = new DatabaseAction(0);
        // The flow is tied to the "inn" table, so it emits again after writes to that table; false
        // runs its query outside a transaction.
        return FlowUtil.createFlow(this.database, false, tables, action);
    }

    @Override
    public final Flow<List<InnEntity>> getRemoteSource() {
        String[] tables = {"inn"};
        LoadInnsQuery query = new LoadInnsQuery();
        return FlowUtil.createFlow(this.database, false, tables, query);
    }

    @Override
    public final Object removeItems(InnEntity[] objArr, Continuation continuation) {
        Function1<SQLiteConnection, Unit> dispatcher = connection -> {
            // Runs the UPDATE OR ABORT statement for every entity in one write transaction, so
            // rows are rewritten by _id, not deleted.
            updateAdapter.handleMultiple(connection, objArr);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(this.database, false, true, dispatcher, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
