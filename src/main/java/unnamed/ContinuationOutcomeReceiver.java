/*
 * Connects an Android OutcomeReceiver callback to a qa2 continuation: whichever of onResult or
 * onError comes first resumes it. An error is passed through mp9.a before resuming. The inherited
 * AtomicBoolean starts false and is flipped once, so the continuation is resumed at most once.
 */
package unnamed;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {

    private final qa2<R> continuation;

    public ContinuationOutcomeReceiver(xg1 continuation) {
        super(false);
        this.continuation = continuation;
    }

    @Override
    public final void onError(E throwable) {
        // compareAndSet lets only the first callback win, even across threads; any later onError
        // or onResult does nothing.
        if (compareAndSet(false, true)) {
            qa2<R> continuation = this.continuation;
            vo9.a companion = vo9.a;
            continuation.resumeWith(mp9.a(throwable));
        }
    }

    @Override
    public final void onResult(R obj) {
        if (compareAndSet(false, true)) {
            qa2<R> continuation = this.continuation;
            vo9.a companion = vo9.a;
            continuation.resumeWith(obj);
        }
    }

    public final String toString() {
        // get() shows whether a result or error has already been delivered.
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ")";
    }

}
