/*
 * A channel-backed flow whose collection runs a stored suspending block against the sender.
 * collect calls the block and passes through the coroutine suspension marker. create rebuilds the
 * flow around the same block with a new context, capacity and overflow policy, so changing those
 * settings keeps the producer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class BlockFlow<T> extends ChannelFlowCollectable<T> {
    public final Function2<ChannelSender<? super T>, Continuation<? super Unit>, Object> block;

    public BlockFlow(Function2<? super ChannelSender<? super T>, ? super Continuation<? super Unit>, ? extends Object> fn2,
            CoroutineContext ctx, int capacity, OverflowPolicy overflowPolicy) {
        super(ctx, capacity, overflowPolicy);
        // The unchecked cast narrows the wildcard function type so the block can be called with a
        // sender and a continuation.
        block = (Function2<ChannelSender<? super T>, Continuation<? super Unit>, Object>) (Function2) fn2;
    }

    @Override
    public Object collect(ChannelSender<? super T> sender, Continuation<? super Unit> cnt) {
        Object result = block.invoke(sender, cnt);
        // Any other value the block returns is discarded. Only the suspension marker has to reach
        // the caller, so it knows the block has not finished.
        return (result == CoroutineState.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
    }

    @Override
    public ChannelFlowCollectable<T> create(CoroutineContext ctx, int capacity, OverflowPolicy overflowPolicy) {
        return new BlockFlow<>(block, ctx, capacity, overflowPolicy);
    }

    @Override
    public final String toString() {
        return "block[" + block + "] -> " + super.toString();
    }
}
