/*
 * Data access for the taxes table, where each operation wraps one SQLite statement in a callback
 * over a connection. Suspend operations hand the callback to DBUtil.performSuspending: queries run
 * read-only without a transaction, while deletes and writes run writable inside a transaction.
 * observeByIds runs its query blocking inside a Single, and observeCount builds a Flow that reruns
 * its query when the taxes table changes. The helpers readByIds, readByDocument and execute close
 * their statement in a finally block, even when binding or reading fails. replaceAll uses the
 * upsert adapter, which pairs the insert and update adapters.
 */
package unnamed;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

public final class TaxDaoImpl implements TaxDao {

    public final RoomDatabase database;
    /**
     * Built once per DAO; replaceAll reuses it for every list.
     */
    public final EntityUpsertAdapter<Object> upsertAdapter;

    public TaxDaoImpl(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertAdapter<Object>(new TaxInsertionAdapter(), new TaxUpdateAdapter());
    }

    @Override
    public final Object clearTaxes(Continuation continuation) {
        // Passing nulls makes execute skip binding, since this statement has no placeholders.
        Function1<SQLiteConnection, Unit> deleteCallable = connection -> execute(connection, "DELETE FROM taxes", null, null);
        Object result = DBUtil.performSuspending(database, false, true, deleteCallable, continuation);
        // If the call suspends, the suspension marker must go back to the caller unchanged so the
        // coroutine can resume later. Otherwise the write has finished and Unit is the result.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Single<List<TaxEntity>> observeByIds(List<Long> ids) {
        // The SQL is built once, when observeByIds is called. readByIds binds one value per id at
        // positions 1 to n, so the text must hold one placeholder per element of ids.
        String sql = TextBuilders.buildString(ids, new StringBuilder("SELECT * FROM taxes WHERE _id IN ("), ")");
        Function1<SQLiteConnection, List<TaxEntity>> readCallable = connection -> readByIds(connection, sql, ids);
        // Nothing touches the database until the Single is subscribed. Each subscription runs the
        // query again, blocking the thread that subscribes.
        return Single.fromCallable(() -> DBUtil.performBlocking(database, true, false, readCallable));
    }

    @Override
    public final Object findById(long id, Continuation continuation) {
        Function1<SQLiteConnection, TaxEntity> readCallable = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM taxes WHERE _id = ?");
            try {
                statement.bindLong(1, id);
                List rows = TaxListReader.read(statement);
                // Only the first row is returned, and no matching row yields null.
                return rows.isEmpty() ? null : (TaxEntity) rows.get(0);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, readCallable, continuation);
    }

    @Override
    public final Flow<Integer> observeCount() {
        String[] tables = new String[]{"taxes"};
        // The badge counts the taxes still to pay, as the unpaid list reads them.
        Function1<SQLiteConnection, Integer> mapper = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM taxes WHERE (status = 'notpaid' OR status = 'paid_partially')");
            try {
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        };
        // The flow watches the taxes table and reruns the mapper each time that table is
        // invalidated, so writes to taxes produce a new count.
        return FlowUtil.createFlow(database, false, tables, mapper);
    }

    @Override
    public final Object deleteByDocument(String documentType, String documentNumber, Continuation continuation) {
        // The document type binds to position 1 and the number to position 2, matching the
        // placeholder order.
        Function1<SQLiteConnection, Unit> writeCallable = connection -> execute(connection, "DELETE FROM taxes WHERE document_type = ? AND document_number = ?", documentType, documentNumber);
        Object result = DBUtil.performSuspending(database, false, true, writeCallable, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getAll(Continuation continuation) {
        TaxListReader taxListReader = new TaxListReader();
        // TaxListReader is passed as the callback itself, so the query it runs is defined there.
        return DBUtil.performSuspending(database, true, false, taxListReader, continuation);
    }

    @Override
    public final Object getAllIds(Continuation continuation) {
        TaxesQuery query = new TaxesQuery();
        // As with getAll, TaxesQuery is the callback and holds its own query.
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object getByNameAndType(
          String documentType,
          String documentNumber,
          Continuation continuation
    ) {
        Function1<SQLiteConnection, List> function = connection -> readByDocument(connection, "SELECT * FROM taxes WHERE document_type = ? AND document_number = ?", documentType, documentNumber);
        return DBUtil.performSuspending(database, true, false, function, continuation);
    }

    @Override
    public final Object findByNameAndType(
          String documentType,
          String documentNumber,
          Continuation continuation
    ) {
        // Same lookup as getByNameAndType, but it keeps only rows whose status is 'notpaid' or
        // 'paid_partially'.
        Function1<SQLiteConnection, List> query = connection -> readByDocument(connection, "SELECT * FROM taxes WHERE document_type = ? AND document_number = ? AND (status = 'notpaid' OR status = 'paid_partially')", documentType, documentNumber);
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object getByIds(List ids, Continuation continuation) {
        StringBuilder builder = new StringBuilder("SELECT * FROM taxes WHERE _id IN (");
        String sql = TextBuilders.buildString(ids, builder, ")");

        Function1<SQLiteConnection, List<TaxEntity>> taxLoadFunction = connection -> readByIds(connection, sql, ids);

        return DBUtil.performSuspending(database, true, false, taxLoadFunction, continuation);
    }

    @Override
    public final Object upsert(List list, Continuation continuation) {
        // Deletes the rows whose _id matches an element of list. Each element must be a Number, or
        // the cast in the loop throws ClassCastException. For the list [3, 7], the loop binds 3 at
        // position 1 and 7 at position 2.
        String deleteIdsQuery = TextBuilders.buildString(list, new StringBuilder("DELETE FROM taxes WHERE _id IN ("), ")");
        Function1<SQLiteConnection, Unit> bindFunction = connection -> {
            SQLiteStatement statement = connection.prepare(deleteIdsQuery);
            try {
                int index = 1;
                for (Object id : list) {
                    statement.bindLong(index++, ((Number) id).longValue());
                }
                // A single step runs the whole DELETE.
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };

        Object result = DBUtil.performSuspending(database, false, true, bindFunction, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object count(Continuation continuation) {
        Function1<SQLiteConnection, Integer> query = connection -> {
            // Counts every row regardless of status, unlike observeCount.
            SQLiteStatement statement = connection.prepare("SELECT COUNT(_id) FROM taxes");
            try {
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object replaceAll(List list, Continuation continuation) {
        Function1<SQLiteConnection, Unit> function = connection -> {
            // The adapter inserts each entity and, on a unique-key conflict, updates the existing
            // row instead. All of this happens inside the transaction requested by the true flag
            // below.
            upsertAdapter.upsert(connection, list);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, function, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameter positions start at 1, as SQLite requires, and every element of ids must be a
     * Number.
     */
    private static List<TaxEntity> readByIds(SQLiteConnection connection, String sql, List ids) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            int index = 1;
            for (Object id : ids) {
                statement.bindLong(index++, ((Number) id).longValue());
            }
            return TaxListReader.read(statement);
        } finally {
            statement.close();
        }
    }

    private static List readByDocument(SQLiteConnection connection, String sql, String documentType, String documentNumber) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.bindText(1, documentType);
            statement.bindText(2, documentNumber);
            return TaxListReader.read(statement);
        } finally {
            statement.close();
        }
    }

    private static Unit execute(SQLiteConnection connection, String sql, String first, String second) {
        SQLiteStatement statement = connection.prepare(sql);
        try {
            // Both values are bound only when the first is non-null, so callers pass both strings
            // or neither. With nulls, the statement must have no placeholders.
            if (first != null) {
                statement.bindText(1, first);
                statement.bindText(2, second);
            }
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
