/*
 * Holds the state of a suspended upsert call: the resumed result, a label and the items. Each
 * resume re-enters dao.loadBatch with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "ru.syredex.android.common.database.transport.TransportDao",
        f = "TransportDao.kt",
        l = {40, 44},
        m = "upsert",
        v = 2
)
public final class UpsertContinuation extends ContinuationImpl {
    public UpsertContinuation(BatchLoader dao, ContinuationImpl continuation) {
        super(continuation);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags a resumption, telling the re-entered call to
        // continue with this object rather than start over.
        this.label |= Integer.MIN_VALUE;

        return dao.loadBatch(null, this);
    }

    public final BatchLoader dao;
    public Object result;
    public int label;
    public TransportEntity[] items;
}
