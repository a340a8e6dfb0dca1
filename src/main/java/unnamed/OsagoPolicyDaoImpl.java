/*
 * Implements DocumentStore over the Room table osago_policies. Two methods return Flows that
 * re-run their query whenever Room reports a change to that table; the others run a single write
 * or read through DBUtil on a connection Room supplies. The suspending methods return
 * COROUTINE_SUSPENDED while the work is pending and Unit once it has finished, except clearItems,
 * which returns the matching row or null. Inserts go through PolicyInsertAdapter and bulk edits
 * through PolicyUpdateAdapter, both built once in the constructor and reused.
 */
package unnamed;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomDatabase;
import java.util.ArrayList;
import java.util.List;


public final class OsagoPolicyDaoImpl implements DocumentStore {
    public final RoomDatabase database;

    public final PolicyInsertAdapter insertAdapter;

    public final PolicyUpdateAdapter updateAdapter;


    public OsagoPolicyDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PolicyInsertAdapter();
        this.updateAdapter = new PolicyUpdateAdapter();
    }

    @Override
    public final Flow<List<OsagoPolicyEntity>> getBatches() {
        // Watches only osago_policies; any change to that table re-runs the full SELECT and emits
        // a new list.
        return FlowUtil.createFlow(this.database, false, new String[]{"osago_policies"}, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM osago_policies");
            try {
                return LoadOsagoPoliciesQuery.read(statement);
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public final void deleteBatches(List<OsagoPolicyEntity> batches) {
        // Runs as a blocking write in a transaction and inserts the whole list through the INSERT
        // OR REPLACE adapter, so no rows are deleted here.
        DBUtil.performBlocking(this.database, false, true, connection -> {
            insertAdapter.insert(connection, batches);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final Object saveItems(long id, ArrayList items, Continuation savePoliciesInfoContinuation) {
        // Runs the DocumentStore default saveItems inside one transaction, so its steps commit or
        // roll back together.
        Object result = DBUtil.performInTransactionSuspending(this.database, continuation -> DocumentStore.DefaultImpls.saveItems(this, id, items, continuation), savePoliciesInfoContinuation);
        // Passes the suspended marker through unchanged and turns any finished result into Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object fetchItems(OsagoPolicyEntity[] entities, Continuation editOsagoPolicyInfoContinuation) {
        Object result = DBUtil.performSuspending(this.database, false, true, connection -> {
            // Each entity updates the row whose _id equals its own id.
            updateAdapter.handleMultiple(connection, entities);
            return Unit.INSTANCE;
        }, editOsagoPolicyInfoContinuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object loadPage(long id, Continuation continuation) {
        // Removes every policy whose transport_id equals id; if none matches, the statement simply
        // changes nothing.
        Object result = DBUtil.performSuspending(this.database, false, true, writeWhere("DELETE FROM osago_policies WHERE transport_id = ?", id), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Flow<List<OsagoPolicyEntity>> observeBatch(long id) {
        String[] tableNames = {"osago_policies"};
        // Delegates the read to LoadOsagoPoliciesQuery bound to id, and re-runs it on any change
        // to osago_policies.
        return FlowUtil.createFlow(this.database, false, tableNames, new LoadOsagoPoliciesQuery(id));
    }

    @Override
    public final Object countItems(long id, Continuation continuation) {
        // Removes at most the one row whose _id equals id.
        Object result = DBUtil.performSuspending(this.database, false, true, writeWhere("DELETE FROM osago_policies WHERE _id = ?", id), continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final Object clearItems(long id, Continuation continuation) {
        // Runs as a read without a transaction and returns the row object itself rather than Unit.
        return DBUtil.performSuspending(this.database, true, false, connection -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM osago_policies WHERE _id = ?");
            try {
                statement.bindLong(1, id);
                List<OsagoPolicyEntity> rows = LoadOsagoPoliciesQuery.read(statement);
                // Yields null when no row has this _id; otherwise the first row read.
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                statement.close();
            }
        }, continuation);
    }

    /** A write with one key bound to its single placeholder. */
    private static Function1<SQLiteConnection, Unit> writeWhere(String sql, long key) {
        return connection -> {
            SQLiteStatement statement = connection.prepare(sql);
            try {
                statement.bindLong(1, key);
                // step runs the statement once; its return value is ignored because a DELETE
                // produces no rows.
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        };
    }
}
