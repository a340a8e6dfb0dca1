/*
 * Provider that builds a new TrackerWithDispatchers on each get, from one fresh get call on the
 * tracker provider and one on the dispatcher provider.
 */
package unnamed;

public final class TrackerWithDispatchersFactory implements Provider {
    public final Provider<EventTracker> trackerProvider;
    public final Provider<DispatcherProvider> dispatcherProvider;

    public TrackerWithDispatchersFactory(Provider<EventTracker> tracker, Provider<DispatcherProvider> dispatchers) {
        trackerProvider = tracker;
        dispatcherProvider = dispatchers;
    }

    @Override
    public final Object get() {
        return new TrackerWithDispatchers(trackerProvider.get(), dispatcherProvider.get());
    }
}
