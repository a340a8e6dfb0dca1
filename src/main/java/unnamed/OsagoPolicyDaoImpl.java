package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Passes reads and writes to the database through helper actions. The two adapters are built once
 * per instance.
 */
public final class OsagoPolicyDaoImpl implements OsagoPolicyDao {
    public final RoomDatabase database;

    public final PolicyInsertAdapter insertAdapter;

    public final PolicyUpdateAdapter updateAdapter;


    public OsagoPolicyDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new PolicyInsertAdapter();
        this.updateAdapter = new PolicyUpdateAdapter();
    }

    @Override
    public final MappingFlow getBatches() {
        // The array names the tables this flow watches, and it must cover every table the query
        // reads.
        return RoomFlowHelper.createFlow(this.database, false, new String[]{"osago_policies"}, new RoomQueryLambda(1));
    }

    @Override
    public final void deleteBatches(List<OsagoPolicyEntity> batches) {
        RoomCoroutineHelper.performBlocking(this.database, false, true, new DatabaseWriteAction(this, batches, 0));
    }

    @Override
    public final Object saveItems(long id, ArrayList items, SavePoliciesInfoContinuation savePoliciesInfoContinuation) {
        Object result = RoomCoroutineHelper.performInTransaction(this.database, new SavePoliciesAction(this, id, items, null), savePoliciesInfoContinuation);
        // If the call suspended, the marker is returned so the caller suspends. Otherwise the
        // result is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object fetchItems(OsagoPolicyEntity[] entities, EditOsagoPolicyInfoContinuation editOsagoPolicyInfoContinuation) {
        Object result = RoomCoroutineHelper.performSuspending(editOsagoPolicyInfoContinuation, this.database, new EditPoliciesAction(this, entities), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object loadPage(long id, LoadPageContinuation continuation) {
        Object result = RoomCoroutineHelper.performSuspending(continuation, this.database, new PolicyStatementAction(id, 0), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final MappingFlow observeBatch(long id) {
        String[] tableNames = {"osago_policies"};
        // Watches the same table as getBatches. The id is used only by the query.
        return RoomFlowHelper.createFlow(this.database, false, tableNames, new LoadOsagoPoliciesQuery(id));
    }

    @Override
    public final Object countItems(long id, CountItemsContinuation continuation) {
        Object result = RoomCoroutineHelper.performSuspending(continuation, this.database, new PolicyWriteAction(id), false, true);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object clearItems(long id, ClearItemsContinuation continuation) {
        // Unlike the methods above, this returns the action's result as is instead of replacing it
        // with Unit.
        return RoomCoroutineHelper.performSuspending(continuation, this.database, new OsagoPolicyQuery(id), true, false);
    }
}
