package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * Reads pass (true, false) to execute and writes pass (false, true). Keep that pairing when adding
 * queries.
 */
public final class DriverLicenseDao extends TollRoadItemsLoader {
    public final hu9 database;
    public final DriverLicenseInsertAdapter insertAdapter;
    public final DriverLicenseUpdateAdapter updateAdapter;

    public DriverLicenseDao(hu9 database) {
        this.database = database;
        this.insertAdapter = new DriverLicenseInsertAdapter();
        this.updateAdapter = new DriverLicenseUpdateAdapter();
    }

    @Override
    public final Object insertAll(DlEntity[] entities, TransactionContinuation continuation) {
        DlInsertAllQuery query = new DlInsertAllQuery(this, entities);
        // insertAll returns the helper's result as is, while update and delete map completion to
        // Unit.
        Object result = RoomCoroutineHelper.execute(continuation, database, query, false, true);
        return result;
    }

    @Override
    public final Object updateAll(DlEntity[] entities, TransactionContinuation continuation) {
        DlUpdateAllQuery query = new DlUpdateAllQuery(this, entities);
        Object result = RoomCoroutineHelper.execute(continuation, database, query, false, true);
        // COROUTINE_SUSPENDED must be passed back so the caller suspends; any other result
        // completes with Unit.
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object getAll(sa2 continuation) {
        DlQueryFunction query2;
        query2 = new DlQueryFunction();
        Object result = RoomCoroutineHelper.execute(continuation, database, query2, true, false);
        return result;
    }

    @Override
    public final Object count(sa2 continuation) {
        DlCountQuery query2;
        query2 = new DlCountQuery();
        Object result = RoomCoroutineHelper.execute(continuation, database, query2, true, false);
        return result;
    }

    @Override
    public final Object observeAll(FlowCallback continuation) {
        DlObserveAllQuery query2;
        query2 = new DlObserveAllQuery(0);
        Object result = RoomCoroutineHelper.execute(continuation, database, query2, true, false);
        return result;
    }

    @Override
    public final Object getById(long id, sa2 continuation) {
        DlGetByIdQuery query2;
        query2 = new DlGetByIdQuery(id);
        Object result = RoomCoroutineHelper.execute(continuation, database, query2, true, false);
        return result;
    }

    @Override
    public final Object deleteById(long id, ContinuationCallback continuation) {
        DlDeleteById query = new DlDeleteById(id);
        Object result = RoomCoroutineHelper.execute(continuation, database, query, false, true);
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object deleteByIds(List ids, DeleteStaleRecords continuation) {
        // The query text is rebuilt on every call because it depends on the ids list.
        StringBuilder sb = StringBuilders.create("DELETE FROM dl WHERE _id IN (");
        String text = TextBuilders.buildString(ids, sb, ")");
        DlDeleteByIds query = new DlDeleteByIds(text, ids);
        Object result = RoomCoroutineHelper.execute(continuation, database, query, false, true);
        if (result == cd2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final MappingFlow observeCount() {
        // Each flow names only table dl, so it re-runs its query when dl changes and not for other
        // tables.
        String[] tables = new String[]{"dl"};
        DlLicenseLoader loader = new DlLicenseLoader();
        MappingFlow flow = RoomFlowHelper.createFlow(database, false, tables, loader);
        return flow;
    }

    @Override
    public final MappingFlow observeList() {
        String[] tables = new String[]{"dl"};
        TableCountQuery query = new TableCountQuery();
        MappingFlow flow = RoomFlowHelper.createFlow(database, false, tables, query);
        return flow;
    }

    @Override
    public final MappingFlow observeIds() {
        String[] tables = new String[]{"dl"};
        DrivingLicenseQuery query = new DrivingLicenseQuery();
        MappingFlow flow = RoomFlowHelper.createFlow(database, false, tables, query);
        return flow;
    }
}
