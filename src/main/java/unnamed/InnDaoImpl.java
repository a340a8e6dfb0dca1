package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * Room DAO for the inn table. Each method passes a query or action object to
 * RoomCoroutineHelper.execute on the shared database.
 */
public final class InnDaoImpl extends SelectedItemsFilter {
    public final RoomDatabase database;
    public final InnInsertAdapter insertAdapter;
    public final InnUpdateAdapter updateAdapter;

    public InnDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new InnInsertAdapter();
        new InnDeleteAdapter();
        this.updateAdapter = new InnUpdateAdapter();
    }

    @Override
    public final Object loadItemById(long id, DeleteByIdContinuation continuation) {
        InnDeleteByIdAction query = new InnDeleteByIdAction(id);
        Object result = RoomCoroutineHelper.execute(continuation, this.database, query, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object fetchByIds(List list, DeleteStaleRecords continuation) {
        // The IN clause is built from the list, so the statement text varies with the number of
        // ids. BindLongsAction binds them to that text.
        String sql = TextBuilders.buildString(list, StringBuilders.of("DELETE FROM inn WHERE _id IN ("), ")");
        BindLongsAction bindAction = new BindLongsAction(sql, list);
        Object result = RoomCoroutineHelper.execute(continuation, this.database, bindAction, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object loadAll(ContinuationImpl continuation) {
        InnSelectAllFunction allFunction = new InnSelectAllFunction();
        // Read calls return execute's result as is, including the suspension marker, instead of
        // turning it into Unit.
        return RoomCoroutineHelper.execute(continuation, this.database, allFunction, true, false);
    }

    @Override
    public final Object fetchItemCount(long id, ContinuationImpl continuation) {
        InnByIdQuery query = new InnByIdQuery(id);
        return RoomCoroutineHelper.execute(continuation, this.database, query, true, false);
    }

    @Override
    public final Object searchByTitle(String title, TaxLoadContinuation continuation) {
        StringArgFunction query = new StringArgFunction(1, title);
        return RoomCoroutineHelper.execute(continuation, this.database, query, true, false);
    }

    @Override
    public final Object fetchAll(ContinuationImpl continuation) {
        InnCountFunction countFunction = new InnCountFunction();
        return RoomCoroutineHelper.execute(continuation, this.database, countFunction, true, false);
    }

    @Override
    public final Object findExcludedIds(InnEntity[] objArr, ContinuationImpl continuation) {
        InnBatchWriteAction query = new InnBatchWriteAction(this, objArr);
        return RoomCoroutineHelper.execute(continuation, this.database, query, false, true);
    }

    @Override
    public final Object fetchByKey(String value, ContinuationImpl continuation) {
        InnByKeyQuery query = new InnByKeyQuery(value);
        return RoomCoroutineHelper.execute(continuation, this.database, query, true, false);
    }

    @Override
    public final MappingFlow getLocalSource() {
        // Both flows are tied only to the inn table, so Room re-runs them when that table changes.
        String[] tables = {"inn"};
        DatabaseAction action = new DatabaseAction(0);
        return RoomFlowHelper.createFlow(this.database, false, tables, action);
    }

    @Override
    public final MappingFlow getRemoteSource() {
        String[] tables = {"inn"};
        LoadInnsQuery query = new LoadInnsQuery();
        return RoomFlowHelper.createFlow(this.database, false, tables, query);
    }

    @Override
    public final Object removeItems(InnEntity[] objArr, InnDaoUpsertContinuation continuation) {
        ActionDispatcher dispatcher = new ActionDispatcher(this, objArr);
        Object result = RoomCoroutineHelper.execute(continuation, this.database, dispatcher, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
