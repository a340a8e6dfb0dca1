/*
 * Data source over the widgets table. Each method wraps its work in a lambda or action that takes
 * a SQLiteConnection and passes it, with the database and continuation, to
 * DBUtil.performSuspending. fetchByKey reads one WidgetEntity or null. The other three write: they
 * pass COROUTINE_SUSPENDED through and turn any completed result into Unit. One insertAdapter is
 * created per repository and reused by fetchItem.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;


public final class WidgetRepository2 implements AsyncDataSource {
    public final RoomDatabase database;
    public final WidgetInsertAdapter insertAdapter;

    public WidgetRepository2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WidgetInsertAdapter();
    }

    /**
     * Returns performSuspending's result as is, including COROUTINE_SUSPENDED.
     */
    public final Object fetchByKey(String url, Continuation continuation) {
        Function1<SQLiteConnection, WidgetEntity> action = connection -> {
            // The statement is prepared on whatever connection performSuspending provides and is
            // closed in finally even if binding or reading throws.
            SQLiteStatement statement = connection.prepare("SELECT * FROM widgets WHERE url = ?");
            try {
                statement.bindText(1, url);
                // Columns are found by name, so the order of SELECT * does not matter; a missing
                // column throws.
                int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
                int responseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "response");
                int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
                // Only the first matching row is read, and no matching row gives null.
                return statement.step() ? new WidgetEntity(statement.getText(urlIndex), statement.getText(responseIndex), statement.getLong(timestampIndex)) : null;
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(this.database, true, false, action, continuation);
    }

    /**
     * Inserts the entity. The two boolean flags are swapped
     * relative to fetchByKey, as in the other write methods.
     */
    public final Object fetchItem(WidgetEntity entity, Continuation continuation) {
        Function1<SQLiteConnection, Unit> action = connection -> {
            // The adapter's INSERT OR REPLACE means an existing row with the same key is
            // overwritten.
            insertAdapter.insert(connection, entity);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
        // The suspension marker goes back to the caller so the coroutine resumes later; any
        // completed result becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()?result: Unit.INSTANCE;
    }

    public final Object fetchState(Continuation continuation) {
        DatabaseAction action = new DatabaseAction(1);
        Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()?result: Unit.INSTANCE;
    }

    public final Object fetchStatus(Continuation continuation) {
        DatabaseAction action = new DatabaseAction(1);
        Object result = DBUtil.performSuspending(this.database, false, true, action, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED()?result: Unit.INSTANCE;
    }
}
