package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * All operations go through DatabaseInitializer on the one AppDatabase passed in.
 */
public final class TaxRepository implements RoadItemSync {
    public final AppDatabase database;
    public final TaxInsertAdapter insertAdapter = new TaxInsertAdapter();

    public TaxRepository(AppDatabase appDatabase) {
        this.database = appDatabase;
    }

    @Override // unnamed.RoadItemSync
    public final Object deleteItems(DeleteItemsContinuation deleteItemsContinuation) {
        // Calls that return a query result pass (true, false). The Unit-returning calls pass
        // (false, true).
        return DatabaseInitializer.performQuery(deleteItemsContinuation, this.database, new TaxesUnitedQuery(), true, false);
    }

    @Override // unnamed.RoadItemSync
    public final Object fetchItem(long j, TaxLoadContinuation taxLoadContinuation) {
        return DatabaseInitializer.performQuery(taxLoadContinuation, this.database, new TaxUnitedLoader(j, this), true, false);
    }

    @Override // unnamed.RoadItemSync
    public final Object loadLocalItems(Continuation2 continuation2) {
        Object e = DatabaseInitializer.performQuery(continuation2, this.database, new ClearTaxesUnitedFunction(), false, true);
        // The suspension marker must be returned unchanged. Any other result is discarded in
        // favour of Unit.
        return e == cd2.COROUTINE_SUSPENDED ? e : Unit.INSTANCE;
    }

    @Override // unnamed.RoadItemSync
    public final Object requestItems(String str, String str2, Continuation2 continuation2) {
        Object e = DatabaseInitializer.performQuery(continuation2, this.database, new StringArgsBlock(1, str, str2), false, true);
        return e == cd2.COROUTINE_SUSPENDED ? e : Unit.INSTANCE;
    }

    @Override // unnamed.RoadItemSync
    public final void saveItems(List<TaxUnitedEntity> list) {
        list.getClass();
        // This is not a suspending call and returns only after performBlocking finishes.
        DatabaseInitializer.performBlocking(this.database, false, true, new ItemsSaveAction(this, list));
    }

    @Override // unnamed.RoadItemSync
    public final Object submitItems(String str, String str2, SubmitItemsContinuation submitItemsContinuation) {
        return DatabaseInitializer.performQuery(submitItemsContinuation, this.database, new SubmitItemsAction(str, str2, this), true, false);
    }

    @Override // unnamed.RoadItemSync
    public final Object syncItems(List list, SyncItemsContinuation syncItemsContinuation) {
        // All of the sync work runs inside one transaction block. As above, only the suspension
        // marker is passed through.
        Object d = DatabaseInitializer.performTransaction(this.database, new SyncItemsBlock(this, list, null), syncItemsContinuation);
        return d == cd2.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }
}
