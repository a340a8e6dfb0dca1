/*
 * Carries the suspended state of a pooled connection's endTransaction call so that call can resume
 * after suspending.
 */
package unnamed;

import androidx.room.coroutines.PooledConnectionImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = {629}, m = "endTransaction")
public final class EndTransactionContinuation extends ContinuationImpl {
    public TransactionFrame L$0;
    public boolean Z$0;
    public int label;
    public Object result;
    public final PooledConnectionImpl pool;

    public EndTransactionContinuation(PooledConnectionImpl pool, ContinuationImpl continuation) {
        super(continuation);
        this.pool = pool;
    }

    @Override  // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit flags re-entry, letting endTransaction resume from its saved label
        // instead of starting over.
        this.label |= 0x80000000;
        return this.pool.endTransaction(false, this);
    }
}
