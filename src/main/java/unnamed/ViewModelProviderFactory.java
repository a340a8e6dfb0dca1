/*
 * Provider that, on each get, takes a WelcomeViewModel from the wrapped provider and returns a new
 * FineDetailsCallback around it.
 */
package unnamed;

public final class ViewModelProviderFactory implements Provider {
	public final Object provider;

	public ViewModelProviderFactory(Object viewModel) {
		this.provider = viewModel;
	}

	@Override
	public Object get() {
        // The wrapped object must be a Provider that yields a WelcomeViewModel, otherwise this
        // throws ClassCastException.
        WelcomeViewModel viewModel = (WelcomeViewModel) ((Provider) provider).get();
        return new FineDetailsCallback(viewModel);
	}
}
