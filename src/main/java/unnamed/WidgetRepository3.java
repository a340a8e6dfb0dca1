/*
 * Room access to the widgets_by_screen table by screen and space. observeWidgets returns a Flow
 * that reruns the shared read whenever that table changes. getByScreen runs the same read once as
 * a suspending call, and upsert writes a list through the insert adapter. The read prepares,
 * binds, maps and closes its own statement on the connection Room supplies.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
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
import kotlinx.coroutines.flow.Flow;

public final class WidgetRepository3 implements WidgetsByScreenDao {
    public final RoomDatabase database;
    public final WidgetsByScreenInsertAdapter insertAdapter;

    @Override
    public final Flow observeWidgets(String screen, String space) {
        // A null screen or space fails here at the call, instead of later when the flow's first
        // query runs.
        screen.getClass();
        space.getClass();
        // Observed table; it must match the table written by WidgetsByScreenInsertAdapter.
        String[] tableNames = {"widgets_by_screen"};
        Function1<SQLiteConnection, List<WidgetsByScreenEntity>> observer = connection -> read(connection, screen, space);
        // The false makes each read run outside a transaction.
        return FlowUtil.createFlow(database, false, tableNames, observer);
    }

    @Override
    public final Object getByScreen(String screen, String space, Continuation continuation) {
        Function1<SQLiteConnection, List<WidgetsByScreenEntity>> query = connection -> read(connection, screen, space);
        // The read is read-only and runs without a transaction.
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object upsert(List widgets, Continuation continuation) {
        Function1<SQLiteConnection, Unit> saveWidgetsCallable = connection -> {
            insertAdapter.insert(connection, widgets);
            return Unit.INSTANCE;
        };
        // The write is not read-only and runs in a transaction, so the whole list is written
        // together or not at all.
        Object result = DBUtil.performSuspending(database, false, true, saveWidgetsCallable, continuation);
        // A call that suspended returns the suspension marker so the caller waits; a finished one
        // returns Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public WidgetRepository3(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new WidgetsByScreenInsertAdapter();
    }

    /** The row of a screen and space, as a list of at most one entity. */
    private static List<WidgetsByScreenEntity> read(SQLiteConnection connection, String screen, String space) {
        SQLiteStatement statement = connection.prepare("SELECT * FROM widgets_by_screen WHERE screen = ? AND space = ?");
        try {
            // Placeholders are numbered from 1: screen first, then space.
            statement.bindText(1, screen);
            statement.bindText(2, space);
            // Each column is found by name; a missing column throws instead of letting the code
            // read the wrong one.
            int screenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "screen");
            int spaceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "space");
            int responseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "response");
            int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp");
            List<WidgetsByScreenEntity> list = new ArrayList<>();
            while (statement.step()) {
                list.add(new WidgetsByScreenEntity(
                      statement.getText(screenIndex),
                      statement.getText(spaceIndex),
                      statement.getText(responseIndex),
                      statement.getLong(timestampIndex)));
            }
            return list;
        } finally {
            // Closed in finally, so the statement is released even when binding, stepping or
            // reading throws.
            statement.close();
        }
    }
}
