/*
 * Resumes a pending continuation when a Choreographer frame fires. The stored block receives the
 * frame time in nanoseconds. Its result, or any Throwable it throws wrapped as a failure Outcome,
 * is delivered to the continuation.
 */
package unnamed;

import android.view.Choreographer;

import kotlin.jvm.functions.Function1;

public final class FrameContinuation implements Choreographer.FrameCallback {

	public final PendingContinuation continuation;
	public final Function1<Long, Object> block;

	/**
	 * The dispatcher argument is accepted but not stored.
	 */
	public FrameContinuation(PendingContinuation continuation, ChoreographerDispatcher dispatcher, Function1 block) {
		super();
		this.continuation = continuation;
		this.block = block;
	}

	@Override
	public final void doFrame(long nanos) {
		Function1<Long, Object> block = this.block;
		Object objResult;
		// Catching Throwable ensures the continuation is resumed even when the block fails, so a
		// suspended caller is never left waiting after the frame has fired.
		try {
			Outcome.Companion companion = Outcome.companion;
			objResult = block.invoke(nanos);
		} catch (Throwable e) {
			Outcome.Companion companion = Outcome.companion;
			objResult = new Outcome.Failure(e);
		}
		continuation.resumeWith(objResult);
	}
}
