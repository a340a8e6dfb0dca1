/*
 * Collects a wrapped SourceFlow into a FlowCollector. It runs a CollectAction through
 * CoroutineRunner2 inside a CollectContinuation built from the caller's continuation and context.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectingFlow implements Flow2 {
    public final SourceFlow flow;

    public CollectingFlow(SourceFlow sourceFlow) {
        this.flow = sourceFlow;
    }

    @Override // unnamed.Flow2
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        CollectAction action2 = new CollectAction(this.flow, flowCollector, null);
        CollectContinuation action1 = new CollectContinuation(continuation, continuation.getContext());
        Object action = CoroutineRunner2.runCoroutineSafely(action1, true, action1, action2);
        // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too; any other
        // result means collection finished, and it is reported as Unit.
        if (action == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return action;
        }
        return Unit.INSTANCE;
    }
}
