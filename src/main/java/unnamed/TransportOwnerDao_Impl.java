/*
 * Runs the transport_owner table through Room: it reads all owners, reads one transport's owners
 * as a Single, inserts, updates by _id and deletes by a list of ids. The insert and update
 * adapters share bindOwner, so both fill the six columns in the same order. Each suspending method
 * hands its query to DBUtil.performSuspending.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Room implementation of the transport_owner DAO (CaptureRequestFilter). Reads pass (true, false)
 * and writes pass (false, true).
 */
public final class TransportOwnerDao_Impl extends CaptureRequestFilter {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<Object> updateAdapter;

    public TransportOwnerDao_Impl(RoomDatabase database) {
        this.database = database;
        // INSERT OR IGNORE returns -1 for a row whose _id is stored already; retainActiveRequests
        // updates those through updateAdapter.
        this.insertAdapter = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `transport_owner` (`_id`,`transport_id`,`surname`,`name`,`patronymic`,`address`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object obj) {
                bindOwner(statement, (TransportOwnerEntity) obj);
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<Object>() {
            @Override
            protected String createQuery() {
                // UPDATE OR ABORT stops the statement on a constraint conflict. SET `_id` writes
                // the same id that the WHERE clause matches, because placeholders 1 and 7 get the
                // same value.
                return "UPDATE OR ABORT `transport_owner` SET `_id` = ?,`transport_id` = ?,`surname` = ?,`name` = ?,`patronymic` = ?,`address` = ? WHERE `_id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object obj) {
                TransportOwnerEntity owner = (TransportOwnerEntity) obj;
                bindOwner(statement, owner);
                // Placeholder 7 is the WHERE key. For an owner with id 42, the statement sets _id
                // to 42 where _id is 42, so the row keeps its key.
                statement.bindLong(7, owner.getId());
            }
        };
    }

    /** Binds the six columns in table order to placeholders 1 to 6. */
    static void bindOwner(SQLiteStatement statement, TransportOwnerEntity owner) {
        statement.bindLong(1, owner.getId());
        statement.bindLong(2, owner.getTransportId());
        statement.bindText(3, owner.getSurname());
        statement.bindText(4, owner.getName());
        statement.bindText(5, owner.getPatronymic());
        statement.bindText(6, owner.getAddress());
    }

    @Override
    public final Object createRequest(Continuation continuation) {
        // The statement is closed in finally, even when reading the rows throws.
        Function1<SQLiteConnection, List<TransportOwnerEntity>> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM transport_owner");
            try {
                return TransportOwnerQuery2.read(statement);
            } finally {
                statement.close();
            }
        };
        // Returns the row list when the call completes without suspending, otherwise
        // COROUTINE_SUSPENDED.
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object submitRequests(List ids, Continuation continuation) {
        // The SQL text depends on the ids list, so it is built on each call and passed to
        // InsertIdsQuery together with the ids.
        String sql = TextBuilders.buildString(ids, new StringBuilder("DELETE FROM transport_owner WHERE _id IN ("), ")");
        Object result = DBUtil.performSuspending(database, false, true, new InsertIdsQuery(sql, ids), continuation);
        // When the call completes without suspending, its result is replaced with Unit, which a
        // Kotlin caller of this Unit-returning suspend function expects. A suspension is passed
        // through unchanged.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Single<List<TransportOwnerEntity>> awaitCapture(long transportId) {
        // The query object carries transportId, and the read runs again on each subscription.
        TransportOwnerQuery2 query = new TransportOwnerQuery2(transportId);
        // The read runs on subscription, as Room's RxJava support runs it.
        return Single.fromCallable(() -> (List<TransportOwnerEntity>) DBUtil.performBlocking(database, true, false, query));
    }

    @Override
    public final Object dispatchCaptures(List owners, Continuation continuation) {
        // Returns one row id per owner, in the list's order.
        Function1<SQLiteConnection, List<Long>> query = connection -> insertAdapter.insertAndReturnIdsList(connection, owners);
        return DBUtil.performSuspending(database, false, true, query, continuation);
    }

    @Override
    public final Object releaseCaptures(ArrayList owners, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            // Updates each owner in turn by its id; the affected-row count is dropped.
            updateAdapter.handleMultiple(connection, owners);
            return Unit.INSTANCE;
        };
        Object result = DBUtil.performSuspending(database, false, true, query, continuation);
        // Same Unit mapping as submitRequests: a suspension passes through and any completed
        // result becomes Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
