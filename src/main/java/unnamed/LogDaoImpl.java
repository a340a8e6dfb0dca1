/*
 * Writes log rows and trims the logs table through Room's suspending helper. Each DAO call wraps
 * its SQL in a lambda that DBUtil.performSuspending runs on a connection. The insert adapter is
 * built once in the constructor and reused for every insert.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Room implementation of the logs DAO. _id is AUTOINCREMENT and LogEntity has no id, so the
 * insert leaves it out and SQLite assigns it.
 */
public final class LogDaoImpl implements LogDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> insertAdapter;

    public LogDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `logs` (`human_time`,`log`) VALUES (?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object obj) {
                LogEntity entity = (LogEntity) obj;
                // Parameter indexes are 1-based and follow the column order in createQuery:
                // human_time first, then log.
                statement.bindText(1, entity.getHumanReadableTime());
                statement.bindText(2, entity.getLog());
            }
        };
    }

    @Override
    public final Object insert(LogEntity[] logs, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            // The whole array goes to the adapter in one call, so every entity is written in the
            // same transaction; an empty array inserts nothing.
            insertAdapter.insert(connection, logs);
            return Unit.INSTANCE;
        };
        // false asks for a writable connection and true wraps the block in a transaction.
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        // While the call is suspended, the COROUTINE_SUSPENDED marker must be handed back as is so
        // the coroutine can resume later; otherwise the call has finished and returns Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object deleteLogs(int count, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            // The subquery keeps the count highest ids; e.g. with ids 1 to 10 and count 3, rows 1
            // to 7 are deleted. A count of 0 keeps nothing, and a negative count means no limit in
            // SQLite, so nothing is deleted.
            SQLiteStatement statement = connection.prepare("DELETE FROM logs WHERE _id NOT IN (SELECT _id FROM logs ORDER BY _id DESC LIMIT ?)");
            try {
                statement.bindLong(1, count);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
