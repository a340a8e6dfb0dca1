/*
 * Guarded section that persists an event for a destination and then schedules work for that same
 * destination with the value 1. Persisting happens before scheduling, so the event is already
 * stored when the work is queued. It returns null.
 */
package unnamed;

public final class SaveActionRunnable implements Guard.Section {
    public final EventRecord request;

    public final UploadScheduler presenter;

    public final Destination callback;

    public SaveActionRunnable(final UploadScheduler presenter, final Destination callback, final EventRecord request) {
        this.presenter = presenter;
        this.callback = callback;
        this.request = request;
    }

    @Override // Guard.Section
    public final Object execute() {
        EventRecord request = this.request;
        UploadScheduler presenter = this.presenter;
        EventStore eventStore = presenter.eventStore;
        Destination callback = this.callback;
        eventStore.persist(callback, request);
        presenter.workScheduler.schedule(callback, 1);
        return null;
    }
}
