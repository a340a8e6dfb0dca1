/*
 * Builds a new DependentComponent on every get call, taking one value from each of the two
 * providers at that moment. Nothing is cached here.
 */
package unnamed;

public final class DependentComponentFactory implements Observable2 {
    public final TypedContract<PrimaryDependency> primaryProvider;

    public final TypedContract<UuidGenerator> uuidGeneratorProvider;

    public DependentComponentFactory(TypedContract<PrimaryDependency> primaryProvider, TypedContract<UuidGenerator> uuidGeneratorProvider) {
        this.primaryProvider = primaryProvider;
        this.uuidGeneratorProvider = uuidGeneratorProvider;
    }

    @Override
    public final Object get() {
        // The primary dependency is fetched before the UUID generator.
        return new DependentComponent(primaryProvider.get(), uuidGeneratorProvider.get());
    }
}
