/*
 * Stores and reads hash rows through Room's suspending DBUtil calls. The three lookups each take
 * one document id and run read-only. upsert writes a whole array of entities in one transaction.
 * The insert and update adapters share bindHash, so both statements fill columns one to six in the
 * same order.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Room implementation of the hash DAO (TimedRequestApi). In upsert, an insert that hits
 * an existing _id turns into an update of that row.
 */
public final class HashDao_Impl implements TimedRequestApi {
    public final RoomDatabase database;
    /**
     * Built once per DAO and reused by every upsert call.
     */
    public final EntityUpsertAdapter<Object> upsertAdapter;

    public HashDao_Impl(RoomDatabase database) {
        this.database = database;
        // _id is AUTOINCREMENT: nullif turns an unsaved entity's 0 into NULL so SQLite assigns it.
        this.upsertAdapter = new EntityUpsertAdapter<Object>(new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                // For example, an entity with id 17 is inserted as row 17; if row 17 already
                // exists, the insert conflicts and the update statement below runs for that entity
                // instead.
                return "INSERT INTO `hash` (`transport_id`,`dl_id`,`inn_id`,`type`,`version`,`_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object obj) {
                bindHash(statement, (HashEntity) obj);
            }
        }, new EntityDeleteOrUpdateAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "UPDATE `hash` SET `transport_id` = ?,`dl_id` = ?,`inn_id` = ?,`type` = ?,`version` = ?,`_id` = ? WHERE `_id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object obj) {
                HashEntity hash = (HashEntity) obj;
                bindHash(statement, hash);
                // Position six of the update sets _id to its own value, and position seven is the
                // WHERE key, so an entity with id 42 rewrites row 42 in place.
                statement.bindLong(7, hash.getId());
            }
        });
    }

    /** Binds the columns in table order; the three document ids and version may be NULL. */
    static void bindHash(SQLiteStatement statement, HashEntity hash) {
        bindNullable(statement, 1, hash.getTransportId());
        bindNullable(statement, 2, hash.getDlId());
        bindNullable(statement, 3, hash.getInnId());
        // type is the one text column bound without a null branch.
        statement.bindText(4, hash.getType());
        if (hash.getVersion() == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, hash.getVersion());
        }
        statement.bindLong(6, hash.getId());
    }

    /**
     * Turns a null Long into SQL NULL; the three document id columns go through it.
     */
    private static void bindNullable(SQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    @Override
    public final Object getByTransportId(long transportId, Continuation continuation) {
        // The flags ask for a read-only connection without a transaction; the query object does
        // the reading with the given id.
        return DBUtil.performSuspending(database, true, false, new HashByTransportQuery(transportId), continuation);
    }

    @Override
    public final Object upsert(HashEntity[] hashes, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            upsertAdapter.upsert(connection, hashes);
            return Unit.INSTANCE;
        };
        // A writable connection inside a transaction, so the whole array is stored or none of it
        // is.
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        // While the call is suspended, the suspension marker must go back to the caller so the
        // coroutine can resume later; otherwise the upsert has finished and Unit is the result.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object getByDlId(long dlId, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new HashByDlIdQuery(dlId), continuation);
    }

    @Override
    public final Object getByInnId(long innId, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new HashByInnLookup(innId), continuation);
    }
}
