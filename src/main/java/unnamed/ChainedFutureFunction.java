package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class ChainedFutureFunction implements FutureFunction {
    public final Transport2 transport;
    public final FutureChain.Link previous;
    public final FutureChain.Link next;

    public ChainedFutureFunction(Transport2 transport, FutureChain.Link previous, FutureChain.Link next) {
        this.transport = transport;
        this.previous = previous;
        this.next = next;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        Transport2 transport = this.transport;
        FutureChain.Link previous = this.previous;
        FutureChain.Link next = this.next;
        // Nothing to switch when both links resolve to the same key
        if (FutureLinks.keyOf(previous).equals(FutureLinks.keyOf(next))) {
            return FutureLinks.immediate(obj);
        }
        // Otherwise the switch runs after the next link completes, on the transport's executor.
        // The trace context is the one current now, not when the switch runs.
        SessionSwitchFunction switchFunction = new SessionSwitchFunction(transport, next);
        int traceMode = TraceSettings.mode;
        TraceContext traceContext = TraceContexts.current();
        FutureChain.Link chained = FutureLinks.transformAsync(next,
                new TracedAsyncFunction(traceContext, switchFunction), transport.executor);
        // The lock is held only while returning the chained future, not while the switch runs.
        synchronized (transport.lock) {
            return chained;
        }
    }
}
