/*
 * Exposes a clause's state and three function hooks. getOnError returns a factory that, given the
 * resumer and two values, yields a handler taking a throwable, a value and a coroutine context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public interface SelectClause {

    public Object getState();

    public TriFunction<CancellableResumer<?>, Object, Object, TriFunction<Throwable, Object, CoroutineContext, Unit>> getOnError();

    public TriFunction<Object, CancellableResumer<?>, Object, Unit> getOnSuccess();

    public TriFunction<Object, Object, Object, Object> getOnResult();


}
