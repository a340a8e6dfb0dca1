/*
 * Builds an object on invoke, chosen by id, from target. Id 0 returns the dependency held by a
 * CapturePipelineImpl's provider. Any other id creates a PayByUinFindPresenter for a
 * PayByUinFindFragment. The target must have the type that matches the id, or the cast throws
 * ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.uin.find.PayByUinFindPresenter;
import moxy.PresenterBinder;

public final class ProviderFunction2 implements Function0 {
    public final int id;
    public final Object target;

    public ProviderFunction2(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return (PipelineDependency) ((CapturePipelineImpl) this.target).dependencyProvider.get();
            default:
                PayByUinFindFragment payByUinFindFragment = (PayByUinFindFragment) this.target;
                DelegatedProperty<Object>[] delegatedProperties = PayByUinFindFragment.$$delegatedProperties;
                AppComponent appComponent = App.appComponent;
                AppComponent component = (AppComponent) App.Companion.getComponent();
                // Every dependency is fetched from the app component at call time, and each invoke
                // builds a new presenter.
                PayByUinFindPresenter presenter = new PayByUinFindPresenter(component.uinHelper(), component.paramsProvider.get(), component.navigatorProvider.get(),
                        component.stringProvider.get(), component.screenRouterProvider.get(), component.finesFlowProvider.get(), component.searchParamsProvider.get(), component.routeTypeProvider.get(), component.analyticsProvider.get());
                // The presenter is tied to the fragment before it is returned.
                PresenterBinder.bind(presenter, payByUinFindFragment);
                return presenter;
        }
    }
}
