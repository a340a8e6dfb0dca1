/*
 * Holds data exposed as a DataFlow; update takes a suspending transform from T to T plus a
 * continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ObservableData<T> {
    DataFlow<T> getData();

    Object update(Function2<? super T, ? super SuspendContinuation<? super T>, ? extends Object> transform, SuspendContinuation<? super T> continuation);
}
