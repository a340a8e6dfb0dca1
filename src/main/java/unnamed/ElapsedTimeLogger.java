/*
 * On each message, measures the milliseconds since the session started and queues that figure and
 * the message on the session's executor as an ElapsedTimeReport.
 */
package unnamed;

public final class ElapsedTimeLogger implements MessageListener {
    public final TrackedSession session;

    public ElapsedTimeLogger(TrackedSession session) {
        this.session = session;
    }

    @Override
    public final void onMessage(String str) {
        // Computed on the calling thread before the task is queued.
        long elapsed = System.currentTimeMillis() - this.session.startedAt;
        this.session.scope.executor.execute(new ElapsedTimeReport(this.session, elapsed, str));
    }
}
