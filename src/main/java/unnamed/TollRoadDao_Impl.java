/*
 * Runs the roads table's queries through Room's connection API. Each method wraps its SQL in a
 * function of the SQLiteConnection and passes it to DBUtil.performSuspending together with the
 * caller's continuation. Inserts and deletes go through the two adapters built once in the
 * constructor. Reads use loader classes or statements prepared inline and closed in finally
 * blocks. Write methods hand their result to unit(), so the caller sees either Unit or the
 * suspension marker.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Room implementation of the roads DAO. Reads pass (true, false) and writes pass (false, true).
 */
public final class TollRoadDao_Impl extends TollRoadDao {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<Object> deleteAdapter;

    public TollRoadDao_Impl(RoomDatabase database) {
        this.database = database;
        // A road fetched again replaces the stored row with the same _id.
        this.insertAdapter = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                // The column order here fixes the bind indexes 1 to 17 in bind below; adding a
                // column means changing both places together.
                return "INSERT OR REPLACE INTO `roads` (`_id`,`amount`,`amount_to_pay`,`ordinance_number`,`toll_pass_date`,`toll_pass_description`,`location`,`status`,`statement_date`,`file_url`,`progress`,`paid_another_where`,`sts_id`,`created_time`,`time_to_paid`,`closed_by_user`,`closed_by_user_date_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object obj) {
                // The adapter is typed on Object, so each row is cast back to RoadEntity before
                // its fields are read.
                RoadEntity road = (RoadEntity) obj;
                // Id, amounts, ordinance number and status are bound directly, so these getters
                // must not return null; the other fields use the null-aware helpers.
                statement.bindLong(1, road.getId());
                statement.bindLong(2, road.getAmount());
                statement.bindLong(3, road.getAmountToPay());
                statement.bindText(4, road.getOrdinanceNumber());
                bindLong(statement, 5, road.getTollPassDate());
                bindText(statement, 6, road.getTollPassDescription());
                bindText(statement, 7, road.getLocation());
                statement.bindText(8, road.getStatus());
                bindLong(statement, 9, road.getStatementDate());
                bindText(statement, 10, road.getFileUrl());
                // progress is stored as the JSON list of pay statuses.
                statement.bindText(11, PayStatusCache.writePayStatuses(road.getProgress()));
                // The boolean is stored as 1 or 0.
                statement.bindLong(12, road.getPaidAnotherWhere() ? 1 : 0);
                bindLong(statement, 13, road.getStsId());
                bindLong(statement, 14, road.getCreatedTime());
                // timeToPaid is unboxed only when present; a null value becomes SQL NULL.
                bindLong(statement, 15, road.getTimeToPaid() == null ? null : road.getTimeToPaid().longValue());
                // closedByUser keeps three states: NULL, 1 for true and 0 for false.
                bindLong(statement, 16, road.getClosedByUser() == null ? null : (road.getClosedByUser() ? 1L : 0L));
                bindLong(statement, 17, road.getClosedByUserDateTime());
            }
        };
        this.deleteAdapter = new EntityDeleteOrUpdateAdapter<Object>() {
            @Override
            protected String createQuery() {
                // Rows are matched on _id alone, so the other fields of the entity passed in do
                // not affect which row is deleted.
                return "DELETE FROM `roads` WHERE `_id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object obj) {
                statement.bindLong(1, ((RoadEntity) obj).getId());
            }
        };
    }

    /**
     * Binds SQL NULL for a null Long, since statement.bindLong takes only a primitive value.
     */
    private static void bindLong(SQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }

    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    @Override
    public final Object insertAll(RoadEntity[] roads, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            // The whole array goes to a single insert call on one connection.
            insertAdapter.insert(connection, roads);
            return Unit.INSTANCE;
        };
        return unit(DBUtil.performSuspending(database, false, true, query, continuation));
    }

    @Override
    public final Object getAll(Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new RoadListLoader(), continuation);
    }

    @Override
    public final Object getById(long id, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new RoadLoader(id, this), continuation);
    }

    @Override
    public final Object getBySts(long stsId, Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new RoadsBySts(stsId, this), continuation);
    }

    @Override
    public final Object getByIds(List ids, Continuation continuation) {
        // The binds below fill placeholders 1, 2, 3 and so on in list order, so the built IN list
        // must hold one placeholder per id.
        String sql = TextBuilders.buildString(ids, new StringBuilder("SELECT * FROM roads WHERE _id IN ("), ")");
        Function1<SQLiteConnection, List<RoadEntity>> query = connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                int index = 1;
                for (Object id : ids) {
                    // The list is raw, so each id is read as a Number and widened to long.
                    statement.bindLong(index++, ((Number) id).longValue());
                }
                return RoadListLoader.read(statement);
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Object delete(List roads, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            // handleMultiple runs the delete statement once per entity in the list.
            deleteAdapter.handleMultiple(connection, roads);
            return Unit.INSTANCE;
        };
        return unit(DBUtil.performSuspending(database, false, true, query, continuation));
    }

    @Override
    public final Object count(Continuation continuation) {
        Function1<SQLiteConnection, Integer> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT COUNT(_id) FROM roads");
            try {
                // COUNT yields one row; if step returns false, 0 is returned. The long result is
                // narrowed to int.
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    /** Passes the suspension marker through; a finished write gives Unit. */
    private static Object unit(Object result) {
        // An identity check works because COROUTINE_SUSPENDED is a single object. Any other
        // finished result is replaced by Unit, which is what the Kotlin write methods declare.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
