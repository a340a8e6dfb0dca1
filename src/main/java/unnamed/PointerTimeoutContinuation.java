/*
 * Continuation frame for a suspended withTimeoutOrNull call on a pointer handler: it stores the
 * resume value, marks the label, and calls the handler's method again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl$PointerEventHandlerCoroutine", f = "SuspendingPointerInputFilter.kt", l = {860}, m = "withTimeoutOrNull", v = 1)
public final class PointerTimeoutContinuation<T> extends ContinuationImpl {
    public Object result;
    public int label;
    public final PointerInputNode.Handler<Object> owner;

    public PointerTimeoutContinuation(PointerInputNode.Handler handler, ContinuationImpl completion) {
        this.owner = handler;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label is the Kotlin convention for marking that this call
        // resumes an existing frame, not a fresh invocation.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation lets the handler continue from the stored label and result.
        return this.owner.withTimeoutOrNull(0L, null, this);
    }
}
