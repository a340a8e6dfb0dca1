/*
 * Provider that builds a new WidgetsByScreenUseCase on each get, passing it the result of a get on
 * the wrapped BackendApi provider.
 */
package unnamed;

public final class WrappingProvider implements Provider {
    public final Provider<BackendApi> delegate;

    public WrappingProvider(Provider<BackendApi> provider) {
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        return new WidgetsByScreenUseCase(this.delegate.get());
    }
}
