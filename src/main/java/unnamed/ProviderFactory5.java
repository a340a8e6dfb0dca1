/*
 * Provider that wraps a WelcomeViewModel from the inner provider in a new PresenterEventBridge on
 * each get.
 */
package unnamed;

public final class ProviderFactory5 implements Provider {
        public final Provider<WelcomeViewModel> viewModelProvider;

        public ProviderFactory5( Provider<WelcomeViewModel> viewModelProvider) {
            this.viewModelProvider = viewModelProvider;
        }

        @Override
        public final Object get() {
            // The bridge is always new; whether the view model is also new depends on
            // viewModelProvider.
            WelcomeViewModel viewModel = this.viewModelProvider.get();
            return new PresenterEventBridge(viewModel);
        }
    }
