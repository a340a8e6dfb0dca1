/*
 * Builds one of two repositories on each get() call, chosen by the type code given at
 * construction, from two provider sources.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CompositeProvider implements InstanceProvider, BindingFactory {
    public final int type;
    public final ProviderSource first;
    public final ProviderSource second;

    public CompositeProvider(ProviderSource first, ProviderSource second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int type = this.type;
        ProviderSource second = this.second;
        ProviderSource first = this.first;
        // Type 0 expects both sources to be InstanceProviders and builds a PreferenceRepository;
        // any other type expects a LazyProvider and a ValueProvider holding a CoroutineContext and
        // builds an AppInfoRepository. A source of the wrong kind for the type fails these casts
        // with ClassCastException.
        switch (type) {
            case 0:
                {
                    DispatcherProvider dispatchers = (DispatcherProvider) ((InstanceProvider) first).get();
                    PreferenceStore2 store = (PreferenceStore2) ((InstanceProvider) second).get();
                    return new PreferenceRepository(dispatchers, store);
                }
            default:
                {
                    ApplicationInfo2 info = (ApplicationInfo2) ((LazyProvider) first).get();
                    CoroutineContext context = (CoroutineContext) ((ValueProvider) second).value;
                    return new AppInfoRepository(info, context);
                }
        }
    }
}
