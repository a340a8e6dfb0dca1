/*
 * Runs a queued entry's pending callback, then clears it so repeated runs do nothing; a callback
 * that throws stays set.
 */
package unnamed;

public final class RunOnceRunnable implements Runnable {
	public final ToastQueue.QueuedEntry holder;

	public RunOnceRunnable(ToastQueue.QueuedEntry queuedEntry) {
		this.holder = queuedEntry;
	}

	@Override
	public final void run() {
		ToastQueue.QueuedEntry queuedEntry = this.holder;
		Runnable runnable = queuedEntry.callback;
		if (runnable != null) {
			runnable.run();
			queuedEntry.callback = null;
		}
	}
}
