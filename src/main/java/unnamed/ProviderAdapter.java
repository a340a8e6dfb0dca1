/*
 * Provider that asks the delegate for a WelcomeViewModel on each get and wraps it in a new
 * WelcomeViewModelWrapper.
 */
package unnamed;

public final class ProviderAdapter implements Provider {
    public final Provider<WelcomeViewModel> delegate;

    public ProviderAdapter(Provider<WelcomeViewModel> provider) {
        this.delegate = provider;
    }

    @Override
    public final Object get() {
        return new WelcomeViewModelWrapper((WelcomeViewModel) this.delegate.get());
    }
}
