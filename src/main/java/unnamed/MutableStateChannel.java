/*
 * Combines wka and l84, adding a subscription count, a non-suspending tryEmit and reset.
 */
package unnamed;

import kotlin.Unit;

public interface MutableStateChannel<T> extends wka<T>, l84<T> {
    y7b getSubscriptionCount();

    @Override
    Object emit(T t, qa2<? super Unit> continuation);

    boolean tryEmit(T t);

    void reset();
}
