/*
 * Continuation for the suspending awaitSessionLock call on a SessionSequencer. When resumed it
 * keeps the result and re-enters that method, passing itself.
 */
package unnamed;

@CoroutineDebugMetadata(c = "androidx.camera.camera2.pipe.compat.SessionSequencer", f = "ConcurrentSessionSequencers.kt", l = {98}, m = "awaitSessionLock", v = 1)
public final class AwaitSessionLockContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionSequencer sequencer;

    public AwaitSessionLockContinuation(SessionSequencer sequencer, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.sequencer = sequencer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the marker Kotlin suspend state machines read to tell a
        // resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.sequencer.awaitSessionLock(this);
    }
}
