package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * Room-style access to the dc table. Each call runs its query through RoomCoroutineHelper with the
 * caller's continuation.
 */
public final class CardDao extends AbstractItemFilter {
    public final hu9 database;
    public final CardInsertAdapter insertAdapter;
    public final CardUpdateAdapter updateAdapter;


    public CardDao(hu9 database) {
        this.database = database;
        this.insertAdapter = new CardInsertAdapter();
        this.updateAdapter = new CardUpdateAdapter();
    }

    @Override
    public final Object queryIds(List list, RemoveStaleDocumentsAction action) {
        // The IN clause is built from the given list, and the same list is passed to the query.
        final String sql = TextBuilders.buildString(list, StringBuilders.create("DELETE FROM dc WHERE _id IN("), ")");
        final InsertIdsQuery query = new InsertIdsQuery(sql, list);
        // Write calls pass false, true as the last two flags, and read calls pass true, false.
        final Object result = RoomCoroutineHelper.execute(action, this.database, query, false, true);
        // A suspension marker is passed back so the caller can resume later. Otherwise the result
        // is dropped and Unit is returned.
        return result != cd2.COROUTINE_SUSPENDED ? Unit.a : result;
    }

    @Override
    public final Object fetchItems(DcIdsLoader loader) {
        final DocumentListQuery query = new DocumentListQuery();
        final Object result = RoomCoroutineHelper.execute(loader, this.database, query, true, false);

        return result;
    }

    @Override
    public final Object delayBy(long id, DcByIdLoader continuation) {
        final LoadDcByIdFunction function = new LoadDcByIdFunction(id);
        final Object result = RoomCoroutineHelper.execute(continuation, this.database, function, true, false);
        return result;
    }

    @Override
    public final Object findExistingIds(DcEntity[] entities, DcUpsertContinuation continuation) {
        final FindExistingIdsFunction function = new FindExistingIdsFunction(this, entities, 0);
        final Object result = RoomCoroutineHelper.execute(continuation, this.database, function, false, true);
        return result;
    }

    @Override
    public final Object deleteItems(DcEntity[] entities, DcUpsertContinuation continuation) {
        final DeleteItemsFunction function = new DeleteItemsFunction(this, entities);
        final Object result = RoomCoroutineHelper.execute(continuation, this.database, function, false, true);
        // As with queryIds, only the suspension marker or Unit is returned.
        return result != cd2.COROUTINE_SUSPENDED ? Unit.a : result;
    }
}
