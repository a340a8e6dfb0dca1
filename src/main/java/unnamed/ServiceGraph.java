/*
 * Builds a chain of providers from ServiceDependencies and stores the outermost provider in
 * service.
 */
package unnamed;

public final class ServiceGraph {
    public Object service;

    public ServiceGraph(ServiceDependencies dependencies) {
        DependencyModule module = new DependencyModule(dependencies);
        Provider nailPreviewViewProvider = Providers.wrap(new PrimaryFactory(module));
        Provider selectable2Factory = Providers.wrap(new ContextProviderFactory3(module, nailPreviewViewProvider));
        Provider fastComposerWinditiveProvider = Providers.wrap(new SecondaryFactory(module));
        // EdeFactory takes the two providers built above plus the module, so those must be created
        // first.
        Provider toolExecutorProvider = Providers.wrap(new EdeFactory(selectable2Factory, fastComposerWinditiveProvider, module));
        // service holds a Provider that wraps NonNullProvider, not the built object itself; the
        // no-argument constructor leaves it null.
        this.service = Providers.wrap(new NonNullProvider(toolExecutorProvider));
    }

    public ServiceGraph() {}
}
