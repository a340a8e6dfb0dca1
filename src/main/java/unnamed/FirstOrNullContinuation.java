/*
 * Suspension state for the firstOrNull flow operation that keeps the collector, scope, last result
 * and label. invokeSuspend hands itself back to FlowKt.m after setting the label's sign bit, which
 * marks the call as a resumption.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt", l = {179}, m = "firstOrNull", v = 1)
public final class FirstOrNullContinuation<T> extends ContinuationImpl {
    public FirstOrNullCollector flow;
    public Object result;
    public ObjectRef2 scope;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowKt.m(null, this);
    }

    public FirstOrNullContinuation(Continuation continuation) {
        super(continuation);
    }
}
