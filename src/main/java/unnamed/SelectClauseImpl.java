/*
 * A fixed select clause. It holds a state object and a block that getOnSuccess returns, has no
 * error handler, and returns the Uninitialized singleton as its result processor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class SelectClauseImpl implements SelectClause {
    public final Object state;
    public final TriFunction<Object, CancellableResumer<?>, Object, Unit> block;
    public final Uninitialized onResult;

    public SelectClauseImpl(Object obj, TriFunction triFunction) {
        this.state = obj;
        this.block = triFunction;
        // onResult is always Uninitialized.INSTANCE; only state and block come from the caller.
        this.onResult = Uninitialized.INSTANCE;
    }

    @Override // unnamed.SelectClause
    public final TriFunction<CancellableResumer<?>, Object, Object, TriFunction<Throwable, Object, CoroutineContext, Unit>> getOnError() {
        // null: this clause supplies no error-handling function.
        return null;
    }

    @Override // unnamed.SelectClause
    public final TriFunction<Object, CancellableResumer<?>, Object, Unit> getOnSuccess() {
        // Returns the block given at construction unchanged, so two clauses made with the same
        // block share it.
        return this.block;
    }

    @Override // unnamed.SelectClause
    public final TriFunction<Object, Object, Object, Object> getOnResult() {
        return this.onResult;
    }

    @Override // unnamed.SelectClause
    public final Object getState() {
        return this.state;
    }
}
