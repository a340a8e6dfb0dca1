package unnamed;

/**
 * Tracks an event given by its string resource id (ProfileFragmentFactory logs the opened
 * section's event with it).
 */
public final class EventTrackingFunction {
    public final EventTracker tracker;

    public EventTrackingFunction(EventTracker tracker) {
        this.tracker = tracker;
    }

    public final void invoke(int eventId) {
        tracker.trackEventById(eventId);
    }
}
