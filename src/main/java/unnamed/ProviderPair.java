package unnamed;

public final class ProviderPair implements q59 {
    public final q59<FeatureToggles> firstProvider;
    public final q59<EventTracker> secondProvider;

    public ProviderPair(q59<FeatureToggles> provider, q59<EventTracker> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    /**
     * Each call asks both providers again and builds a new result; nothing is cached here.
     */
    @Override
    public final Object get() {
        FeatureToggles featureToggles = this.firstProvider.get();
        EventTracker eventTracker = this.secondProvider.get();
        return new FinesWidgetResult(featureToggles, eventTracker);
    }
}
