/*
 * Completion callback that clears the owner's e_3 field when the operation ends either way. On
 * failure it also hands every pending event to the dispatcher.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingEventsCallback implements Callback4 {
    public final EventSinkDispatcher dispatcher;
    public final androidx.camera.view.a owner;
    public final ArrayList pendingEvents;

    public PendingEventsCallback(androidx.camera.view.a owner, ArrayList arrayList, EventSinkDispatcher eventSinkDispatcher) {
        this.owner = owner;
        this.pendingEvents = arrayList;
        this.dispatcher = eventSinkDispatcher;
    }

    @Override // unnamed.Callback4
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        this.owner.e_3 = null;
    }

    @Override // unnamed.Callback4
    public final void onFailure(Throwable th) {
        this.owner.e_3 = null;
        ArrayList arrayList = this.pendingEvents;
        if (!arrayList.isEmpty()) {
            for (Object obj : arrayList) {
                ((InternalEventSinkDispatcher) this.dispatcher).dispatch((PendingEvent) obj);
            }
            // Cleared after dispatch, so the same events in the list passed to the constructor are
            // not dispatched again.
            arrayList.clear();
        }
    }
}
