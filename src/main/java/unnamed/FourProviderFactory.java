/*
 * Builds a new ReviewAvailabilityChecker on every get. Its dispatchers, preferences, feature
 * toggles and analytics come from four injected providers, read at that moment rather than at
 * construction.
 */
package unnamed;

public final class FourProviderFactory implements Provider {
   public final Provider<DispatcherProvider> dispatchersProvider;
   public final Provider<Preferences> preferencesProvider;
   public final Provider<FeatureToggles> featureTogglesProvider;
   public final Provider<Analytics> analyticsProvider;

   public FourProviderFactory(Provider dispatchersProvider, Provider preferencesProvider, Provider featureTogglesProvider, Provider analyticsProvider) {
      super();
      this.dispatchersProvider = dispatchersProvider;
      this.preferencesProvider = preferencesProvider;
      this.featureTogglesProvider = featureTogglesProvider;
      this.analyticsProvider = analyticsProvider;
   }

   @Override
   public final Object get() {
      // The providers are read in constructor order, and no checker is cached here, so two calls
      // give two instances.
      return new ReviewAvailabilityChecker(this.dispatchersProvider.get(), this.preferencesProvider.get(), this.featureTogglesProvider.get(), this.analyticsProvider.get());
   }
}
