/*
 * Room DAO for the popups_screen table. Each method wraps its SQL in a block run by
 * DBUtil.performSuspending: insert writes through the INSERT OR REPLACE adapter, findByName
 * deletes the rows for one screen, findByQuery reads the rows for one screen into
 * ScreenPopupEntity objects, and observeAll updates rows through the UPDATE adapter. Writes run
 * read-write inside a transaction, and the read runs read-only without one.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class PopupsScreenDao implements ItemRepository {
    public final RoomDatabase database;
    /**
     * The adapters are created once per DAO and hold the statement text from their createQuery.
     */
    public final PopupsScreenInsertionAdapter insertAdapter;
    public final PopupsScreenUpdateAdapter updateAdapter;

    public PopupsScreenDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PopupsScreenInsertionAdapter();
        this.updateAdapter = new PopupsScreenUpdateAdapter();
    }

    @Override
    public final Object insert(List screens, Continuation continuation) {
        Function1<SQLiteConnection, Unit> work = connection -> {
            insertAdapter.insert(connection, screens);
            return Unit.INSTANCE;
        };
        // false, true request a writable connection inside a transaction, so an exception part way
        // through rolls back the whole list.
        Object transaction = DBUtil.performSuspending(this.database, false, true, work, continuation);
        // The suspension marker is returned as-is so the caller can resume later; any other result
        // is replaced by Unit.
        if (transaction == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return transaction;
        return Unit.INSTANCE;
    }

    @Override
    public final Object findByName(String screen, Continuation continuation) {

        Function1<SQLiteConnection, Unit> work = connection -> {
            // Every row whose screen equals the argument is deleted; no match deletes nothing and
            // is not an error.
            SQLiteStatement statement = connection.prepare("DELETE FROM popups_screen WHERE screen = ?");
            try {
                statement.bindText(1, screen);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
        Object transaction = DBUtil.performSuspending(this.database, false, true, work, continuation);

        if (transaction == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return transaction;

        return Unit.INSTANCE;
    }

    @Override
    public final Object findByQuery(String query, Continuation fetch) {

        Function1<SQLiteConnection, List<ScreenPopupEntity>> work = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM popups_screen WHERE screen = ?");
            try {
                statement.bindText(1, query);
                // Columns are found by name, so the order of SELECT * doesn't matter, and a
                // missing column throws.
                int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                int screenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "screen");
                int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
                int isShownIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_shown");
                int eventOnShowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "event_on_show");
                int eventOnCloseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "event_on_close");
                List<ScreenPopupEntity> list = new ArrayList<>();
                // Each step that returns true yields one row; with no matches the result is an
                // empty list, not null.
                while (statement.step()) {
                    // Any nonzero is_shown reads as true, for example 1 gives true and 0 gives
                    // false; NULL event columns become null fields.
                    list.add(new ScreenPopupEntity(
                          statement.getText(idIndex),
                          ListKind.Companion.fromValue(statement.getText(screenIndex)),
                          statement.getText(contentIndex),
                          ((int) statement.getLong(isShownIndex)) != 0,
                          statement.isNull(eventOnShowIndex) ? null : statement.getText(eventOnShowIndex),
                          statement.isNull(eventOnCloseIndex) ? null : statement.getText(eventOnCloseIndex)));
                }
                return list;
            } finally {
                statement.close();
            }
        };
        // true, false request a read-only connection with no transaction; the list, or the
        // suspension marker, is returned directly.
        Object transaction = DBUtil.performSuspending(this.database, true, false, work, fetch);

        return transaction;
    }

    @Override
    public final Object observeAll(List screens, Continuation continuation) {

        // Same pattern as insert: only the suspension marker is passed through.
        Function1<SQLiteConnection, Unit> work = connection -> {
            // Each entity updates the row with its own _id; entities without a matching row change
            // nothing and are not inserted.
            updateAdapter.handleMultiple(connection, screens);
            return Unit.INSTANCE;
        };
        Object d = DBUtil.performSuspending(this.database, false, true, work, continuation);

        if (d == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return d;

        return Unit.INSTANCE;
    }
}
