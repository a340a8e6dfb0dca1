/*
 * Resumes one FrameClock awaiter with a frame time. It calls the awaiter's callback with the
 * stored long, then resumes the awaiter's continuation with the callback's result, or with a
 * Failure if the callback threw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongResumeAction implements Function1 {
    public final long $value;

    public LongResumeAction(long value) {
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        final long value = this.$value;
        FrameClock.FrameAwaiter awaiter = (FrameClock.FrameAwaiter) obj;
        final Function1 callback = awaiter.callback;
        if (callback != null) {
            final ResumableContinuation continuation = awaiter.continuation;
            // An awaiter that has a callback but no continuation is skipped without calling the
            // callback.
            if (continuation == null) {
                return Unit.INSTANCE;
            }
            try {
                Outcome.Companion companion = Outcome.Companion;
                result = callback.invoke(Long.valueOf(value));
            } catch (Throwable th) {
                Outcome.Companion companion = Outcome.Companion;
                result = new Outcome.Failure(th);
            }
            continuation.resumeWith(result);
        }
        return Unit.INSTANCE;
    }
}
