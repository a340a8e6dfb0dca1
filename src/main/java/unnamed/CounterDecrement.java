/*
 * Reports success to the listener, then conditionally decrements the refCount shared through the
 * CompletionGate, and returns Unit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterDecrement implements Function0 {
    public final CompletionGate.Listener listener;
    public final CompletionGate pool;
    public final df9 marker;

    public CounterDecrement(CompletionGate.Listener listener, CompletionGate compositeCompletion, df9 marker) {
        this.listener = listener;
        this.pool = compositeCompletion;
        this.marker = marker;
    }

    @Override
    public final Object invoke() {
        // The listener runs before the count changes, whether or not the decrement applies.
        this.listener.onSuccess();
        AtomicInteger atomicInteger = this.pool.refCount;
        int expected = this.marker.a;
        int current;
        // Decrements only while bits 27-30 still hold the captured value
        do {
            current = atomicInteger.get();
        } while (!atomicInteger.compareAndSet(current, ((current >>> 27) & 0xf) == expected ? current - 1 : current));
        return Unit.INSTANCE;
    }
}
