/*
 * A supplier that picks which presenter to build from the int given at construction. Both branches
 * fetch AppComponent from App.componentHolder on every call. The 0 branch asks it for the host
 * presenter, and the other branch wires a new ChooseModelPresenter from its interactor and
 * presenter dependency providers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.profile.transport.sts.model.ChooseModelPresenter;

public final class ServiceFactory3 implements Function0 {
    public final int switching_field;

    public ServiceFactory3(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            // Only 0 selects the host presenter.
            case 0: {
                DelegatedProperty<Object>[] delegatedProperties = HostFragment.$$delegatedProperties;
                AppComponent component = App.component;
                return ((AppComponent) App.componentHolder.get()).createHostPresenter();
            }
            // Every other value, such as 1 or -5, builds a ChooseModelPresenter.
            default: {
                DelegatedProperty<Object>[] delegatedProperties = ChooseModelFragment.$$delegatedProperties;
                AppComponent component = App.component;
                AppComponent appComponent = (AppComponent) App.componentHolder.get();
                // The interactor is created on each call around the provider's current dependency.
                return new ChooseModelPresenter(new ChooseModelInteractor(appComponent.interactorDependencyProvider.get()), appComponent.presenterDependencyProvider.get());
            }
        }
    }
}
