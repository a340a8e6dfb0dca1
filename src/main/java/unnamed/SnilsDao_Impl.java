/*
 * Stores and reads SNILS document rows in the snils table for FineSyncer's callers. Each method
 * wraps one SQL step in a lambda over an SQLiteConnection and hands it with the caller's
 * Continuation to DBUtil.performSuspending, so it returns either the result or the coroutine
 * suspension marker. Writes go through two adapters built once in the constructor: an insert that
 * skips rows whose _id exists and an update keyed by _id. Both bind columns through bindSnils, so
 * the column order lives in one place. observeChanges gives a Flow that re-runs the row query
 * whenever the snils table changes.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of the snils DAO (FineSyncer). Reads pass (true, false) and writes pass
 * (false, true) to performSuspending.
 */
public final class SnilsDao_Impl extends FineSyncer {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<Object> updateAdapter;

    public SnilsDao_Impl(RoomDatabase database) {
        this.database = database;
        // INSERT OR IGNORE returns -1 for a row whose _id is stored already; syncFines updates
        // those through updateAdapter.
        this.insertAdapter = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `snils` (`_id`,`profile_document_id`,`number`,`surname`,`name`,`patronymic`,`display_name`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object obj) {
                bindSnils(statement, (SnilsEntity) obj);
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<Object>() {
            @Override
            protected String createQuery() {
                // The _id appears twice: position 1 sets it and position 8 picks the row, and both
                // get the same id, so a row's key never moves.
                return "UPDATE OR ABORT `snils` SET `_id` = ?,`profile_document_id` = ?,`number` = ?,`surname` = ?,`name` = ?,`patronymic` = ?,`display_name` = ? WHERE `_id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object obj) {
                SnilsEntity snils = (SnilsEntity) obj;
                bindSnils(statement, snils);
                // Parameter 8 feeds the WHERE clause; left unbound it would be NULL and the update
                // would match no row.
                statement.bindLong(8, snils.id);
            }
        };
    }

    /** Binds the seven columns in table order; the name columns may be NULL. */
    static void bindSnils(SQLiteStatement statement, SnilsEntity snils) {
        // Indexes 1 to 7 follow the column lists of both statements, e.g. number goes to 3 and
        // display_name to 7.
        statement.bindLong(1, snils.id);
        statement.bindLong(2, snils.profileDocumentId);
        statement.bindText(3, snils.number);
        bindNullable(statement, 4, snils.surname);
        bindNullable(statement, 5, snils.name);
        bindNullable(statement, 6, snils.patronymic);
        bindNullable(statement, 7, snils.displayName);
    }

    private static void bindNullable(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    @Override
    public final Object getRemoteById(long id, Continuation continuation) {
        Function1<SQLiteConnection, SnilsEntity> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM snils WHERE _id = ?");
            try {
                statement.bindLong(1, id);
                List<SnilsEntity> rows = SnilsQuery.read(statement);
                // Only the first row read is returned; no match gives null rather than an error.
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object fetchByKey(String key, Continuation continuation) {
        Function1<SQLiteConnection, SnilsEntity> query = connection -> {
            // Looks the row up by its document number; if several rows share it, the first one
            // read wins.
            SQLiteStatement statement = connection.prepare("SELECT * FROM snils WHERE number = ?");
            try {
                statement.bindText(1, key);
                List<SnilsEntity> rows = SnilsQuery.read(statement);
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object handleResponse(Continuation continuation) {
        Function1<SQLiteConnection, Integer> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT COUNT(_id) FROM snils");
            try {
                // COUNT gives one row even for an empty table, so an empty table returns 0 from
                // the query itself.
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Flow<List<SnilsEntity>> observeChanges() {
        // false means no transaction, and only snils is watched, so each insert, update or delete
        // there re-runs SnilsQuery and emits the whole list again.
        return FlowUtil.createFlow(database, false, new String[]{"snils"}, new SnilsQuery());
    }

    @Override
    public final Object saveItems(SnilsEntity[] items, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            // Each given row is updated by its _id; an item whose _id is not stored matches
            // nothing and is skipped without error.
            updateAdapter.handleMultiple(connection, items);
            return Unit.INSTANCE;
        };
        return unit(DBUtil.performSuspending(database, false, true, query, continuation));
    }

    @Override
    public final Object fetchIds(List ids, Continuation continuation) {
        // Removes the snils rows whose _id is among ids; the statement text is built from the id
        // list first, then InsertIdsQuery runs it as a write.
        String sql = TextBuilders.buildString(ids, new StringBuilder("DELETE FROM snils WHERE _id IN ("), ")");
        return unit(DBUtil.performSuspending(database, false, true, new InsertIdsQuery(sql, ids), continuation));
    }

    @Override
    public final Object fetchExistingIds(SnilsEntity[] items, Continuation continuation) {
        // One id comes back per item, in the items' order, so a caller can pair each result with
        // its entity.
        Function1<SQLiteConnection, List<Long>> query = connection -> insertAdapter.insertAndReturnIdsList(connection, items);
        return DBUtil.performSuspending(database, false, true, query, continuation);
    }

    @Override
    public final Object loadLocalItems(Continuation continuation) {
        // All rows, read once with the same query class that observeChanges runs on every change.
        return DBUtil.performSuspending(database, true, false, new SnilsQuery(), continuation);
    }

    /** Passes the suspension marker through; a finished write gives Unit. */
    private static Object unit(Object result) {
        // A suspended call must hand the marker back unchanged so the coroutine resumes later; any
        // finished result is replaced by Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
