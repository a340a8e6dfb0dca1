package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "ru.syredex.android.common.database.documents.snils.SnilsDao", f = "SnilsDao.kt", l = {42, 44}, m = "upsert", v = 2)
public final class SnilsDaoUpsertContinuation extends ContinuationImpl {
    // entities, result and label are kept here across the suspension points of upsert.
    public SnilsEntity[] entities;
    public Object result;
    public int label;
    public final FineSyncer dao;

    public SnilsDaoUpsertContinuation(FineSyncer fineSyncer, ContinuationImpl continuation) {
        super(continuation);
        this.dao = fineSyncer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.dao.syncFines(null, this);
    }
}
