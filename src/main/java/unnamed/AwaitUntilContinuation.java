/*
 * Suspension frame for awaitUntil that keeps the resumed result and a label, and on resumption
 * calls awaitUntil again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.camera.camera2.adapter.CoroutineAdaptersKt", f = "CoroutineAdapters.kt", l = {199}, m = "awaitUntil", v = 1)
public final class AwaitUntilContinuation<T> extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so awaitUntil uses it as its own
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return CoroutineAdapters.awaitUntil(null, 0L, this);
    }

    public AwaitUntilContinuation(Continuation continuation) {
        super(continuation);
    }
}
