/*
 * Continuation frame that holds the result, label and exception of a suspended invokeSafely call.
 * Resuming it stores the result, marks the label and re-enters yg8.a with this frame.
 */
package unnamed;

@vm2(
        c = "kotlinx.coroutines.flow.FlowKt__EmittersKt",
        f = "Emitters.kt",
        l = 210,
        m = "invokeSafely$FlowKt__EmittersKt",
        v = 1
)
public final class InvokeSafelyContinuation<T> extends sa2 {
    public Object result;
    public int label;
    public Throwable exception;

    public InvokeSafelyContinuation(qa2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags the call as a resume of this frame rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return yg8.a(null, null, null, this);
    }
}
