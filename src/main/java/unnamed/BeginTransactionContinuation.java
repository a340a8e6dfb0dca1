/*
 * Holds the suspended state of a Room pooled connection's beginTransaction call so it can resume.
 * L$0 and L$1 keep the transaction type and connection context across the suspension point, and
 * invokeSuspend re-enters beginTransaction with this object.
 */
package unnamed;

import androidx.room.coroutines.PooledConnectionImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.room.coroutines.PooledConnectionImpl", f = "ConnectionPoolImpl.kt", l = 629, m = "beginTransaction")
public final class BeginTransactionContinuation extends ContinuationImpl {
	public TransactionRunner.TransactionType L$0;
	public ConnectionContext L$1;
	public int label;
	public Object result;
	public final PooledConnectionImpl outer$delegate;

	public BeginTransactionContinuation(PooledConnectionImpl _this, ContinuationImpl continuation) {
		super(continuation);
		this.outer$delegate = _this;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the sign bit of label before re-entering, the flag the suspending method checks to
		// tell a resumption from a fresh call.
		this.label |= Integer.MIN_VALUE;
		return this.outer$delegate.beginTransaction(null, this);
	}
}
