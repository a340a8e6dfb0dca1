/*
 * Holds the suspended state of a channel receive that found no waiting sender and, when resumed,
 * re-enters receiveCatchingOnNoWaiterSuspend on the owning ChannelBuffer with itself as the
 * continuation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

@DebugInfo(c = "kotlinx.coroutines.channels.BufferedChannel", f = "BufferedChannel.kt", l = {3093}, m = "receiveCatchingOnNoWaiterSuspend-GKJJFZk", v = 1)
public final class BufferedChannelReceiveContinuation extends ContinuationFrame {
    public Object result;
    public int label;
    public final ChannelBuffer<Object> this$0;

    public BufferedChannelReceiveContinuation(ChannelBuffer channelBuffer, ContinuationFrame completion) {
        super(completion);
        this.this$0 = channelBuffer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed, following the Kotlin
        // coroutine convention.
        this.label |= Integer.MIN_VALUE;
        AtomicLongFieldUpdater counterUpdater = ChannelBuffer.counterUpdater;
        Object received = this.this$0.receiveCatchingOnNoWaiterSuspend(null, 0, 0L, this);
        // The suspension marker is returned unchanged; any other value is wrapped in a
        // ReceiveResult.
        return received == CoroutineState.COROUTINE_SUSPENDED ? received : new ReceiveResult<>(received);
    }
}
