/*
 * A Runnable that, when run, resolves an index from its EventSource and passes it to the
 * PendingEvent.
 */
package unnamed;

public final class DelayedNotifier implements Runnable {
    public final PendingEvent callback;
    public final EventSource source;

    public DelayedNotifier(PendingEvent pendingEvent, EventHelper eventHelper, EventSource eventSource) {
        this.callback = pendingEvent;
        this.source = eventSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The index is computed when run executes, not at construction, so it reflects the
        // source's state at that moment.
        this.callback.dispatch(EventHelper.resolveIndex(this.source));
    }
}
