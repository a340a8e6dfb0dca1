/*
 * A callback that cancels the task it holds each time it is invoked. It ignores the error argument
 * and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelOnError implements Function1 {
    public final CancellableTask<Object> task;

    public CancelOnError(CancellableTask<Object> task) {
        this.task = task;
    }

    @Override
    public final Object invoke(Object error) {
        this.task.cancel();
        return Unit.INSTANCE;
    }
}
