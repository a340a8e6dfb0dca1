/*
 * Hands a pending element to an undelivered-element callback when a coroutine error path runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorHandler implements TriFunction {
    public final Object value;
    public final CombineOutput handler;
    public final CancellableResumer scope;

    public CoroutineErrorHandler(Object obj, CombineOutput combineOutput, CancellableResumer cancellableResumer) {
        this.value = obj;
        this.handler = combineOutput;
        this.scope = cancellableResumer;
    }

    @Override
    public final Object invoke3(Object input, Object o, Object o2) {
        Throwable ex = (Throwable) input;
        CoroutineContext ctx = (CoroutineContext) o2;
        Object currentValue = this.value;
        vbb undefined = UndefinedValues.UNDEFINED;
        if (currentValue != undefined) {
            UndeliveredElementHelper.callUndelivered(this.handler.callback, currentValue, scope.getContext());
        }
        return Unit.INSTANCE;
    }
}
