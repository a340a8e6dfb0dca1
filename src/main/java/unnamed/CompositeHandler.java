/*
 * Puts several unrelated stateless callbacks on one class. cachedProvider wraps a
 * SwitchingProvider for both graphs and the id in CachedProviders.of. notifyListener passes only
 * the transition to the listener and ignores isReverse. apply returns Outcome.EMPTY for any input.
 * create builds a new ActivityScopedState on each call, whatever activity it is given.
 */
package unnamed;

import java.util.ConcurrentModificationException;

public final class CompositeHandler implements ValueMapper, InstanceFactory, TransitionNode.Notification {
    public static ValueProvider cachedProvider(SingletonGraph singletonGraph, ActivityGraph activityGraph, int id) {
        return CachedProviders.of(new ActivityGraph.SwitchingProvider<>(singletonGraph, activityGraph, id));
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    @Override
    public void notifyListener(TransitionNode.Listener listener, TransitionNode transition, boolean isReverse) {
        listener.onTransitionEvent(transition);
    }

    @Override
    public Object apply(Object value) {
        return Outcome.EMPTY;
    }

    @Override
    public Object create(Object activity) {
        return new ActivityScopedState();
    }
}
