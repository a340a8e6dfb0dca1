package unnamed;

/**
 * Each get builds a new ReviewAvailabilityChecker, asking the four providers in field order.
 * Nothing is cached here.
 */
public final class FourProviderFactory implements Provider {
   public final Provider<DispatcherProvider> firstProvider;
   public final Provider<Preferences> secondProvider;
   public final Provider<FeatureToggles> thirdProvider;
   public final Provider<Analytics> fourthProvider;

   public FourProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
      super();
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
      this.fourthProvider = fourthProvider;
   }

   @Override
   public final Object get() {
      Object obj1 = this.firstProvider.get();
      Object obj2 = this.secondProvider.get();
      Object obj3 = this.thirdProvider.get();
      Object obj4 = this.fourthProvider.get();
      return new ReviewAvailabilityChecker((DispatcherProvider)obj1, (Preferences)obj2, (FeatureToggles)obj3, (Analytics)obj4);
   }
}
