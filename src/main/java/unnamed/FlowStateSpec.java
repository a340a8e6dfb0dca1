/*
 * Immutable holder that supplies a select clause with a state object and three handler functions
 * through the interface getters. It stores them only and runs none of them itself.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class FlowStateSpec<Q> implements SelectClause {
    public final Object initialState;
    public final TriFunction<Object, CancellableResumer<?>, Object, Unit> onEnter;
    public final TriFunction<Object, Object, Object, Object> onExit;
    public final TriFunction<CancellableResumer<?>, Object, Object, TriFunction<Throwable, Object, CoroutineContext, Unit>> onError;

    /**
     * onError arrives as an ErrorHandlerFactory and is stored in the TriFunction field unchanged.
     */
    public FlowStateSpec(Object initialState, TriFunction onEnter, TriFunction onExit, ErrorHandlerFactory onError) {
        this.initialState = initialState;
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.onError = onError;
    }

    /**
     * The getter names differ from the field names: getOnSuccess returns onEnter and getOnResult
     * returns onExit. getState and getOnError return their fields directly.
     */
    @Override
    public final TriFunction<Object, CancellableResumer<?>, Object, Unit> getOnSuccess() {
        return this.onEnter;
    }

    @Override
    public final Object getState() {
        return this.initialState;
    }

    @Override
    public final TriFunction<CancellableResumer<?>, Object, Object, TriFunction<Throwable, Object, CoroutineContext, Unit>> getOnError() {
        return this.onError;
    }

    @Override
    public final TriFunction<Object, Object, Object, Object> getOnResult() {
        return this.onExit;
    }
}
