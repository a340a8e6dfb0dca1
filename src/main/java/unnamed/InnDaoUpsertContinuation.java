/*
 * Coroutine state holder for a suspending dao call: it keeps the entities, the last result and the
 * label between suspensions, and invokeSuspend re-enters the dao method with itself as
 * continuation.
 */
package unnamed;


import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "ru.syredex.android.common.database.documents.inn.InnDao", f = "InnDao.kt", l = {52, 54}, m = "upsert", v = 2)
public final class InnDaoUpsertContinuation extends ContinuationImpl {
    public InnEntity[] entities;
    public Object result;
    public int label;
    public final DocumentDao2 dao;

    public InnDaoUpsertContinuation(DocumentDao2 innDao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = innDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as being resumed, so the called function
        // reuses it instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.dao.filterOutExcluded(null, this);
    }
}
