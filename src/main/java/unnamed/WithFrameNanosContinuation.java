/*
 * Holds the suspended state of a withFrameNanos call on PausableMonotonicFrameClock. On resume it
 * stores the incoming value in result and sets label's sign bit by ORing Integer.MIN_VALUE,
 * keeping the low bits. It then calls clock.withFrameNanos again with a null block and itself as
 * continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.runtime.PausableMonotonicFrameClock", f = "PausableMonotonicFrameClock.kt", l = {61, 62}, m = "withFrameNanos", v = 1)
public final class WithFrameNanosContinuation<R> extends ContinuationImpl {
    public Function1 block;
    public Object result;
    public int label;
    public final PausableMonotonicFrameClock clock;

    public WithFrameNanosContinuation(PausableMonotonicFrameClock pausableMonotonicFrameClock, ContinuationImpl continuation) {
        super(continuation);
        this.clock = pausableMonotonicFrameClock;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.clock.withFrameNanos(null, this);
    }
}
