/*
 * Provider that builds a fresh InnValidator on every get, from whatever the context and tracker
 * providers return at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextAwareFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<EventTracker> trackerProvider;

    public ContextAwareFactory(AppProvider contextFactory, Provider trackerProvider) {
        this.contextProvider = contextFactory;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried on each call, so nothing here is cached between calls.
        Context context = contextProvider.get();
        EventTracker eventTracker = trackerProvider.get();
        return new InnValidator(context, eventTracker);
    }
}
