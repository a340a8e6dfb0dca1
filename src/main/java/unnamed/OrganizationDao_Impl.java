/*
 * Stores organization rows in the organization table through Room's connection API. getExistingIds
 * inserts the rows and returns their row ids, and upsertItems updates each entity by _id. The
 * delete methods remove one row, several rows or all rows. getAll and count read once, while
 * observeById and observeAll return flows that query again whenever the table changes. In each
 * performSuspending call, the flags make reads read-only and put writes inside a transaction. unit
 * turns a finished write into Unit.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of the organization DAO (AbstractItemSync). Reads pass (true, false) and
 * writes pass (false, true) to performSuspending.
 */
public final class OrganizationDao_Impl extends AbstractItemSync {
    public final RoomDatabase database;
    public final EntityInsertAdapter<Object> insertAdapter;
    public final EntityDeleteOrUpdateAdapter<Object> updateAdapter;

    public OrganizationDao_Impl(RoomDatabase database) {
        this.database = database;
        // INSERT OR IGNORE returns -1 for a row whose _id is stored already; removeMissing updates
        // those through updateAdapter.
        this.insertAdapter = new EntityInsertAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `organization` (`_id`,`profile_id`,`name`,`inn`,`kpp`,`address`,`type`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                bindOrganization(statement, (OrganizationEntity) entity);
            }
        };
        this.updateAdapter = new EntityDeleteOrUpdateAdapter<Object>() {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `organization` SET `_id` = ?,`profile_id` = ?,`name` = ?,`inn` = ?,`kpp` = ?,`address` = ?,`type` = ? WHERE `_id` = ?";
            }

            @Override
            protected void bind(SQLiteStatement statement, Object entity) {
                OrganizationEntity organization = (OrganizationEntity) entity;
                bindOrganization(statement, organization);
                // Placeholder 8 is the WHERE _id. Because bindOrganization also binds the id at
                // placeholder 1, _id is set to its own value and the row keeps its key.
                statement.bindLong(8, organization.getId());
            }
        };
    }

    /** Binds the seven columns in table order to placeholders 1 to 7. */
    static void bindOrganization(SQLiteStatement statement, OrganizationEntity organization) {
        statement.bindLong(1, organization.getId());
        statement.bindLong(2, organization.getProfileId());
        statement.bindText(3, organization.getName());
        statement.bindText(4, organization.getInn());
        statement.bindText(5, organization.getKpp());
        statement.bindText(6, organization.getAddress());
        statement.bindLong(7, organization.getType());
    }

    @Override
    public final Object getExistingIds(OrganizationEntity[] items, Continuation continuation) {
        // The list has one entry per item, in the order of items. An empty array writes nothing
        // and gives an empty list.
        Function1<SQLiteConnection, List<Long>> query = connection -> insertAdapter.insertAndReturnIdsList(connection, items);
        return DBUtil.performSuspending(database, false, true, query, continuation);
    }

    @Override
    public final Object upsertItems(OrganizationEntity[] items, Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            // Runs the UPDATE once per item. An item whose _id has no row changes nothing and
            // raises no error.
            updateAdapter.handleMultiple(connection, items);
            return Unit.INSTANCE;
        };
        return unit(DBUtil.performSuspending(database, false, true, query, continuation));
    }

    @Override
    public final Object deleteById(long id, Continuation continuation) {
        return unit(DBUtil.performSuspending(database, false, true, new DeleteOrganizationAction(id), continuation));
    }

    @Override
    public final Object deleteByIds(List ids, Continuation continuation) {
        // The IN list's text depends on the ids, so the statement is built on each call, and
        // InsertIdsQuery runs it with those ids.
        String sql = TextBuilders.buildString(ids, new StringBuilder("DELETE FROM organization WHERE _id IN ("), ")");
        return unit(DBUtil.performSuspending(database, false, true, new InsertIdsQuery(sql, ids), continuation));
    }

    @Override
    public final Object deleteAll(Continuation continuation) {
        Function1<SQLiteConnection, Unit> query = connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM organization");
            // The finally block closes the statement even when step throws, so a failed delete
            // does not leave it open on the connection.
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
        return unit(DBUtil.performSuspending(database, false, true, query, continuation));
    }

    @Override
    public final Object getAll(Continuation continuation) {
        return DBUtil.performSuspending(database, true, false, new OrganizationLoader2(), continuation);
    }

    @Override
    public final Object count(Continuation continuation) {
        Function1<SQLiteConnection, Integer> query = connection -> {
            SQLiteStatement statement = connection.prepare("SELECT COUNT(_id) FROM organization");
            try {
                // COUNT always yields one row, so an empty table gives 0 from that row. The 0
                // fallback only applies if step returns no row.
                return statement.step() ? (int) statement.getLong(0) : 0;
            } finally {
                statement.close();
            }
        };
        return DBUtil.performSuspending(database, true, false, query, continuation);
    }

    @Override
    public final Flow<OrganizationEntity> observeById(long id) {
        // The flow emits again after any write to the organization table, including writes that do
        // not touch this id.
        return FlowUtil.createFlow(database, false, new String[]{"organization"}, new OrganizationLoader(id));
    }

    @Override
    public final Flow<List<OrganizationEntity>> observeAll() {
        // The flow loads the full list again on every change to the table.
        return FlowUtil.createFlow(database, false, new String[]{"organization"}, new OrganizationLoader2());
    }

    /** Passes the suspension marker through; a finished write gives Unit. */
    private static Object unit(Object result) {
        // A suspended call must hand the marker back to its caller unchanged. Only a completed
        // result is replaced by Unit, which drops the block's own return value.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
