/*
 * Holds the resume state of the suspending acquireWithTimeout call on a connection pool. The
 * fields keep values across a suspension, and invokeSuspend re-enters that method with this object
 * as its continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.room.coroutines.ConnectionPool;
import androidx.room.PooledConnection;

@ContinuationMetadata(
    c = "androidx.room.coroutines.Pool",
    f = "ConnectionPoolImpl.kt",
    l = {231},
    m = "acquireWithTimeout-KLykuaI"
)
public final class AcquireWithTimeoutContinuation extends BaseContinuation {

    public PooledConnection pool;
    public Function0 block;
    public long timeoutMillis;
    public Object result;
    public int label;
    public final ConnectionPool owner;

    public AcquireWithTimeoutContinuation(ConnectionPool connectionPool, BaseContinuation continuation) {
        super(continuation);
        this.owner = connectionPool;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resume, so acquireWithTimeout
        // continues from this object instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.acquireWithTimeout(0, null, this);
    }
}
