/*
 * Builds a new RepositoryImpl on each get call from the module's holder and three providers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ProviderFactory implements xm3 {

    public final ps5 module;
    public final p59<DualFractionSource> sourceProvider;
    public final p59<CoroutineContext> contextProvider;
    public final p59<ActivityLifecycleTracker3> trackerProvider;

    public ProviderFactory(
            ps5 module,
            p59 sourceProvider,
            p59 contextProvider,
            p59 trackerProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        ComponentHolder holder = (ComponentHolder) this.module.a;
        DualFractionSource source = this.sourceProvider.get();
        CoroutineContext context = this.contextProvider.get();
        ActivityLifecycleTracker3 tracker = this.trackerProvider.get();
        return new RepositoryImpl(holder, source, context, tracker);
    }
}
