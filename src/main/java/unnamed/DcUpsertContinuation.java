/*
 * Keeps the state of a suspended DAO upsert. The entities and the awaited step's result live in
 * the fields, and invokeSuspend resumes by calling the dao's filterAndRemove with this object as
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f="DcDao.kt", l={28, 30}, c="ru.syredex.android.common.database.documents.dc.DcDao", m="upsert", v=2)
public final class DcUpsertContinuation extends ContinuationImpl {

    public final AbstractItemFilter dao;
    public DcEntity[] entities;
    public Object result;
    public int labelBits;

    public DcUpsertContinuation(AbstractItemFilter dao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = dao;
    }

    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in labelBits marks the call as a resume.
        labelBits |= Integer.MIN_VALUE;
        return this.dao.filterAndRemove(null, this);
    }
}
