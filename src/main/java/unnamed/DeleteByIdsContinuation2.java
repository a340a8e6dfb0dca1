/*
 * Holds the suspended state of FineDao's deleteByIds between resumptions, keeping the dao, an
 * iterator and an int. On resuming it calls deleteByIds$suspendImpl again with this continuation.
 */
package unnamed;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ru.syredex.android.common.database.fine.FineDao", f = "FineDao.kt", l = {116}, m = "deleteByIds$suspendImpl", v = 2)
public final class DeleteByIdsContinuation2 extends ContinuationImpl {
    public FineDao L$0;
    public Iterator L$1;
    public int I$0;
    public int label;
    public Object result;
    public final FineDao owner;

    public DeleteByIdsContinuation2(FineDao fineDao, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = fineDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the suspend function that it is resuming, not
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        return FineDao.deleteByIds$suspendImpl(this.owner, null, this);
    }
}
