/*
 * Continuation state for a suspended ConnectionPool.transaction call. On resume it stores the
 * result, flags label, and calls transaction again with itself so that the call can continue from
 * its saved fields.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPool;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = {464, 468, 482, 482, 482}, m = "transaction")
public final class TransactionContinuation<R> extends ContinuationImpl {

    public final ConnectionPool pool;
    public int label;
    public Object connection;
    public int stage;
    public Throwable failure;
    public Object result;

    public TransactionContinuation(ConnectionPool connectionPool, ContinuationImpl continuation) {
        super(continuation);
        this.pool = connectionPool;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label marks this as a resume for transaction's state machine,
        // which then reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return pool.transaction(null, null, this);
    }
}
