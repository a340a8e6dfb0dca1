/*
 * Saved state for emitting a channel's values into a flow collector, holding the channel,
 * iterator, collector and a first-run flag between suspensions.
 */
package unnamed;

@SuspendDebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt", f = "Channels.kt", l = {32, 33}, m = "emitAllImpl$FlowKt__ChannelsKt", v = 1)
public final class EmitAllImplContinuation<T> extends ContinuationBase {
    public ValueCollector channel;
    public FlowIterator iterator;
    public SuspendIterator collector;
    public boolean isFirstRun;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters consumeAndEmit with null and false arguments and this object, after flagging
        // the label.
        return ChannelConsumeKt.consumeAndEmit(null, null, false, this);
    }

    public EmitAllImplContinuation(CoroutineContinuation continuation) {
        super(continuation);
    }
}
