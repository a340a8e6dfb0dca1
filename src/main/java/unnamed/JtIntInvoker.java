/*
 * A Function1 wrapper that unboxes its argument as an Integer event id and records it through the
 * captured EventTracker. A null argument throws NullPointerException when unboxed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class EventTrackingFunction implements Function1 {
    public final EventTracker tracker;

    public EventTrackingFunction(EventTracker eventTracker) {
        this.tracker = eventTracker;
    }

    @Override
    public final Object invoke(Object obj) {
        int eventId = (Integer) obj;
        EventTracker.trackEventById(tracker, eventId);
        return Unit.INSTANCE;
    }
}
