/*
 * Runs the three popups_doc queries of DocPopupDao through Room's DBUtil.performSuspending. Each
 * method builds a lambda that prepares a statement on the connection it is given, binds its
 * arguments by 1-based position, steps the statement and closes it in finally. The two selects
 * share read, which turns each row into a DocPopupEntity holding a DocumentEntity built from
 * doc_type and doc_number. The delete steps once and yields Unit.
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

import ru.syredex.android.common.entities.Document;

/**
 * Room implementation of the popups_doc DAO. Reads pass (true, false) and writes pass (false, true).
 */
public final class DocPopupDao_Impl implements DocPopupDao {
    public final RoomDatabase database;

    public DocPopupDao_Impl(RoomDatabase database) {
        this.database = database;
    }

    @Override
    public final Object getByScreen(String screen, Continuation continuation) {
        // The lambda runs later, on the connection DBUtil hands it, so screen is captured here and
        // bound only then.
        Function1<SQLiteConnection, List<DocPopupEntity>> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM popups_doc WHERE screen = ?");
            try {
                statement.bindText(1, screen);
                return read(statement);
            } finally {
                statement.close();
            }
        };
        // The Continuation is passed straight through, so the returned Object is either the list
        // or the coroutine-suspended marker.
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object findDocuments(String screen, String docType, String docNumber, Continuation continuation) {
        Function1<SQLiteConnection, List<DocPopupEntity>> query = connection -> {
            // All three columns must be equal, so only entries for that screen, document type and
            // document number together are returned.
            SQLiteStatement statement = connection.prepare("SELECT * FROM popups_doc WHERE screen = ? AND doc_type = ? AND doc_number = ?");
            try {
                statement.bindText(1, screen);
                statement.bindText(2, docType);
                statement.bindText(3, docNumber);
                return read(statement);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object deleteByScreen(String screen, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM popups_doc WHERE screen = ?");
            // The statement is closed even when step throws.
            try {
                statement.bindText(1, screen);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        // A suspended call must return the marker so the caller resumes later. Any finished result
        // is replaced by Unit, which is what the Kotlin signature returns.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /** Reads the rows of a popups_doc statement; column indices are resolved once, by name. */
    static List<DocPopupEntity> read(SQLiteStatement statement) {
        // A column missing from the result makes getColumnIndexOrThrow fail the whole read before
        // any row is stepped.
        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
        int screenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "screen");
        int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "content");
        int isShownIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_shown");
        int eventOnShowIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "event_on_show");
        int eventOnCloseIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "event_on_close");
        int docTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "doc_type");
        int docNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "doc_number");
        List<DocPopupEntity> list = new ArrayList<>();
        // step returns false after the last row, so no matching rows give an empty list, not null.
        while (statement.step()) {
            ListKind screen = ListKind.Companion.fromValue(statement.getText(screenIndex));
            // is_shown is stored as an integer, and any nonzero value means shown.
            boolean isShown = ((int) statement.getLong(isShownIndex)) != 0;
            // The event columns are nullable, so each one is checked with isNull first and a
            // missing event becomes null.
            String eventOnShow = statement.isNull(eventOnShowIndex) ? null : statement.getText(eventOnShowIndex);
            String eventOnClose = statement.isNull(eventOnCloseIndex) ? null : statement.getText(eventOnCloseIndex);
            // A missing doc_type gives a null type instead of a lookup.
            Document.Type type = statement.isNull(docTypeIndex) ? null : Document.Type.Companion.fromValue(statement.getText(docTypeIndex));
            String number = statement.isNull(docNumberIndex) ? null : statement.getText(docNumberIndex);
            // Unlike the event and document columns, _id and content are read without an isNull
            // check.
            list.add(new DocPopupEntity(statement.getText(idIndex), screen, new DocumentEntity(type, number), statement.getText(contentIndex), isShown, eventOnShow, eventOnClose));
        }
        return list;
    }
}
