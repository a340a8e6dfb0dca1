/*
 * Continuation for coil3's suspending LifecyclesKt.awaitStarted; it keeps the locals L$0 and L$1,
 * the resume value and label between suspensions, and calls that function again when resumed.
 */
package unnamed;

import coil3.util.LifecyclesKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil3.util.LifecyclesKt", f = "lifecycles.kt", l = {42}, m = "awaitStarted", v = 1)
public final class AwaitStartedContinuation extends ContinuationImpl {
    public fb6 L$0;
    public ff9 L$1;
    public Object result;
    public int label;

    public AwaitStartedContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so awaitStarted picks up
        // from result instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return LifecyclesKt.awaitStarted(null, this);
    }
}
