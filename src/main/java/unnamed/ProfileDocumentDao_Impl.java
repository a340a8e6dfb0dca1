/*
 * Reads and writes the document table, whose rows pair a document id with its profile id, through
 * Room's suspending DBUtil.performSuspending. Row writes are bound by the insert and update
 * adapters built in the constructor. fetchPage maps rows itself, while fetchStatus and loadItems
 * hand their statements to query objects. The abstract class's processBatch relies on insert's
 * per-item ids to choose which documents it updates next.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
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

/**
 * Room implementation of the document DAO. Reads pass (true, false) and writes pass (false, true).
 */
public final class ProfileDocumentDao_Impl extends ProfileDocumentDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<Object> updateAdapter;

    public ProfileDocumentDao_Impl(RoomDatabase database) {
        this.database = database;
        // INSERT OR IGNORE returns -1 for a document stored already; processBatch updates those.
        this.insertAdapter = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `document` (`_id`,`profile_id`) VALUES (?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                ProfileDocumentEntity document = (ProfileDocumentEntity) entity;
                // Placeholders follow the column list: 1 is _id, 2 is profile_id.
                statement.bindLong(1, document.getId());
                statement.bindLong(2, document.getProfileId());
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `document` SET `_id` = ?,`profile_id` = ? WHERE `_id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                ProfileDocumentEntity document = (ProfileDocumentEntity) entity;
                statement.bindLong(1, document.getId());
                statement.bindLong(2, document.getProfileId());
                // The third placeholder is the WHERE key; since the same id also fills placeholder
                // 1, only profile_id can change for the matched row.
                statement.bindLong(3, document.getId());
            }
        };
    }

    @Override
    public final Object fetchStatus(Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new LoadDocumentsFunction(), continuation);
    }

    @Override
    public final Object fetchPage(long profileId, Continuation continuation) {
        Function1<SQLiteConnection, List<ProfileDocumentEntity>> query = connection -> {
            // Only rows whose profile_id matches; a profile with no documents gives an empty list.
            SQLiteStatement statement = connection.prepare("SELECT * FROM document WHERE profile_id = ?");
            try {
                statement.bindLong(1, profileId);
                // Columns are looked up by name, so the mapping holds whatever their order in the
                // table; a missing column throws before any row is read.
                int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                int profileIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "profile_id");
                List<ProfileDocumentEntity> documents = new ArrayList<>();
                while (statement.step()) {
                    documents.add(new ProfileDocumentEntity(statement.getLong(idColumn), statement.getLong(profileIdColumn)));
                }
                return documents;
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object loadItems(List ids, Continuation continuation) {
        // Deletes the document rows whose _id is in ids as one write; the statement text is built
        // from the list before the write runs.
        String sql = TextBuilders.buildString(ids, new StringBuilder("DELETE FROM document WHERE _id IN ("), ")");
        return unit(DBUtil.performSuspending(database, false, true, new InsertIdsQuery(sql, ids), continuation));
    }

    @Override
    public final Object insert(ProfileDocumentEntity[] items, Continuation continuation) {
        // One row id per document, in array order; processBatch compares these against the
        // documents' ids.
        Function1<SQLiteConnection, List<Long>> query = connection -> insertAdapter.insertAndReturnIdsList(connection, items);
        return DBUtil.performSuspending(database, false, true, query, continuation);
    }

    @Override
    public final Object update(ProfileDocumentEntity[] items, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            // Runs the update statement once per document on the same connection.
            updateAdapter.handleMultiple(connection, items);
            return Unit.INSTANCE;
        };
        return unit(DBUtil.performSuspending(database, false, true, query, continuation));
    }

    /** Passes the suspension marker through; a finished write gives Unit. */
    private static Object unit(Object result) {
        // Returning the marker tells the caller the call suspended; a finished result becomes
        // Unit, since the Kotlin signatures of these writes declare no value.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
