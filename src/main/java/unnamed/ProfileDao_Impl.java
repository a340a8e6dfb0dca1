/*
 * Reads and writes the profile table through Room's suspending DBUtil.performSuspending, each
 * method wrapping its SQL work in a block that receives a SQLiteConnection. Inserts and updates go
 * through the two adapters built in the constructor, which bind a ProfileEntity's profileId into
 * prepared statements. The read methods either map rows to ProfileEntity themselves or hand the
 * work to query objects. Write methods that return nothing pass Kotlin's suspension marker through
 * and otherwise give Unit.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Room implementation of the profile DAO. Reads pass (true, false) and writes pass (false, true).
 */
public final class ProfileDao_Impl extends ProfileDao {
    public final RoomDatabase database;
    /**
     * Built once per DAO; its bind casts each entity to ProfileEntity, so an object of any other
     * type throws ClassCastException.
     */
    public final EntityInsertAdapter<Object> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<Object> updateAdapter;

    public ProfileDao_Impl(RoomDatabase database) {
        this.database = database;
        // INSERT OR IGNORE returns -1 for a profile stored already; upsertAll updates those.
        this.insertAdapter = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `profile` (`_id`) VALUES (?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                statement.bindLong(1, ((ProfileEntity) entity).profileId);
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `profile` SET `_id` = ? WHERE `_id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                // The same id fills both placeholders, so the row keyed by the entity's id is
                // matched and its key is written back unchanged.
                long id = ((ProfileEntity) entity).profileId;
                statement.bindLong(1, id);
                statement.bindLong(2, id);
            }
        };
    }

    @Override
    public final Object countProfiles(Continuation continuation) {
        // The second and third arguments are Room's read-only and in-transaction flags.
        return DBUtil.performSuspending(database, true, false, new ProfileCountQuery(), continuation);
    }

    @Override
    public final Object getAllProfiles(Continuation continuation) {
        Function1<SQLiteConnection, List<ProfileEntity>> query = connection -> {
            // Only column 0 is read per row, so the mapping depends on _id being the table's first
            // column; an empty table gives an empty list.
            SQLiteStatement statement = connection.prepare("SELECT * FROM profile");
            try {
                List<ProfileEntity> profiles = new ArrayList<>();
                while (statement.step()) {
                    profiles.add(new ProfileEntity(statement.getLong(0)));
                }
                return profiles;
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object getById(long id, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new ProfileIdQuery(id), continuation);
    }

    @Override
    public final Object deleteByIds(List ids, Continuation continuation) {
        // The statement text is built from the id list before the write starts, and the same list
        // goes with it to the query object.
        String sql = TextBuilders.buildString(ids, new StringBuilder("DELETE FROM profile WHERE _id IN ("), ")");
        Object result = DBUtil.performSuspending(database, false, true, new InsertIdsQuery(sql, ids), continuation);
        // If the call suspended, the marker must go back to the caller; otherwise the block's
        // result is dropped and Unit returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object insert(ProfileEntity[] items, Continuation continuation) {
        // One row id per item, in array order.
        Function1<SQLiteConnection, List<Long>> query = connection -> insertAdapter.insertAndReturnIdsList(connection, items);
        return DBUtil.performSuspending(database, false, true, query, continuation);
    }

    @Override
    public final Object update(ProfileEntity[] items, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            updateAdapter.handleMultiple(connection, items);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
