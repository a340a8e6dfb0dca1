/*
 * Immutable bundle of a channel flow's buffer capacity, overflow policy, source flow and coroutine
 * context, each set once by the constructor.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ChannelFlowConfig<T> {

    public final CoroutineContext context;

    public final int capacity;

    public final OverflowPolicy onBufferOverflow;

    public final Flow2<T> channel;

    /**
     * Argument order differs from field order: capacity, policy, flow, then context.
     */
    public ChannelFlowConfig(int capacity, OverflowPolicy overflowPolicy, Flow2<T> flow2, CoroutineContext context) {
        this.capacity = capacity;
        this.onBufferOverflow = overflowPolicy;
        this.channel = flow2;
        this.context = context;
    }
}
