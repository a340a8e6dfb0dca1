/*
 * Read-only flow view over a mutable value, kept together with a job. collect and getValue go
 * straight to the wrapped value.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowWrapper<T> implements Valued<T>, Flow2, Callback4<T> {
    public final Valued<T> delegate;
    private final JobHandle job;

    public FlowWrapper(MutableValue mutableValue, Job job) {
        this.delegate = mutableValue;
        this.job = job;
    }

    @Override
    public final Flow2<T> fuse(CoroutineContext coroutineContext, int i, OverflowPolicy overflowPolicy) {
        // Capacities 0, 1 and -2 can keep this same flow. Any other capacity, for example 64, goes
        // to the generic fuse.
        if ((i < 0 || i >= 2) && i != -2) {
            return EventFlowKt.fuse(this, coroutineContext, i, overflowPolicy);
        }
        OverflowPolicy overflowPolicy2 = OverflowPolicy.DROP_OLDEST;
        // Among those capacities, only DROP_OLDEST returns this unchanged. For example, capacity 0
        // with DROP_OLDEST returns this, while capacity 1 with SUSPEND is fused.
        return (overflowPolicy == overflowPolicy2 || overflowPolicy == overflowPolicy2) ? this : EventFlowKt.fuse(this, coroutineContext, i, overflowPolicy);
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        return this.delegate.collect(flowCollector, continuation);
    }

    @Override
    public final T getValue() {
        return this.delegate.getValue();
    }
}
