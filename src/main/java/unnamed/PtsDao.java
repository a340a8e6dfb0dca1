package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * DAO for the pts table; every call goes through DatabaseInitializer.execute on __db.
 */
public final class PtsDao extends ImagePreviewDao {
    public final AppDatabase __db;
    public final PtsInsertAdapter __insertAdapterOfPtsEntity;
    public final PtsUpdateAdapter __updateAdapterOfPtsEntity;

    public PtsDao(AppDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfPtsEntity = new PtsInsertAdapter();
        this.__updateAdapterOfPtsEntity = new PtsUpdateAdapter();
    }

    @Override // unnamed.ImagePreviewDao
    public final Object deleteByIds(List list, RemoveStaleDocumentsAction removeStaleDocumentsAction) {
        String sql = SqlPlaceholders.appendFor(list, TextBuilders.newBuilder("DELETE FROM pts WHERE _id IN("), ")");
        PtsDeleteByIdsQuery query = new PtsDeleteByIdsQuery(0, sql, list);
        // Reads pass true, false and writes pass false, true to execute. Keep that pairing for new
        // queries.
        Object execute = DatabaseInitializer.execute(removeStaleDocumentsAction, this.__db, query, false, true);
        // The suspend marker must be returned unchanged. Any completed result is replaced by Unit.
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }

    @Override // unnamed.ImagePreviewDao
    public final Object loadAll(PtsIdsLoader ptsIdsLoader) {
        PtsListQuery query = new PtsListQuery(0);
        return DatabaseInitializer.execute(ptsIdsLoader, this.__db, query, true, false);
    }

    @Override // unnamed.ImagePreviewDao
    public final Object getById(long id, ReadContext readContext) {
        PtsByIdQuery query = new PtsByIdQuery(id);
        return DatabaseInitializer.execute(readContext, this.__db, query, true, false);
    }

    @Override // unnamed.ImagePreviewDao
    public final Object updateAll(PtsEntity[] ptsEntityArr, WriteContext writeContext) {
        PtsUpdateTransaction transaction = new PtsUpdateTransaction(this, ptsEntityArr);
        // Unlike insertAll, this returns execute's result without mapping it to Unit.
        return DatabaseInitializer.execute(writeContext, this.__db, transaction, false, true);
    }

    @Override // unnamed.ImagePreviewDao
    public final Object insertAll(PtsEntity[] ptsEntityArr, WriteContext writeContext) {
        PtsInsertTransaction transaction = new PtsInsertTransaction(this, ptsEntityArr);
        Object execute = DatabaseInitializer.execute(writeContext, this.__db, transaction, false, true);
        return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
    }
}
