/*
 * Provider that builds a new FinesWidgetResult on each get, taking FeatureToggles and then
 * EventTracker from its two providers.
 */
package unnamed;

public final class ProviderPair implements Provider {
    public final Provider<FeatureToggles> firstProvider;
    public final Provider<EventTracker> secondProvider;

    /**
     * The parameters are raw, so a provider yielding the wrong type only fails later, in get.
     */
    public ProviderPair(Provider provider, Provider provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        FeatureToggles featureToggles = this.firstProvider.get();
        EventTracker eventTracker = this.secondProvider.get();
        return new FinesWidgetResult(featureToggles, eventTracker);
    }
}
