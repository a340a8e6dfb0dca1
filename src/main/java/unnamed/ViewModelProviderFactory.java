package unnamed;

public final class ViewModelProviderFactory implements q59 {
	public final Object provider;

	public ViewModelProviderFactory(Object viewModel) {
		this.provider = viewModel;
	}

	@Override
	public Object get() {
        WelcomeViewModel viewModel = (WelcomeViewModel) ((q59) provider).get();
        return new FineDetailsCallback(viewModel);
	}
}
