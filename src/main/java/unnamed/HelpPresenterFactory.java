package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.help.HelpPresenter;

public final class HelpPresenterFactory implements Function0 {
    @Override
    public final Object invoke() {
        KPropertyRef<Object>[] kProperties = HelpFragment.delegatedProperties;
        AppComponentImpl appComponent = App.appComponent;
        // Every call builds a new HelpPresenter and calls get() on each provider again. The held
        // component must be an AppComponentImpl.
        AppComponentImpl component = (AppComponentImpl) App.componentHolder.getComponent();
        return new HelpPresenter(component.context, component.kaskoServiceProvider.get(), component.navigatorProvider.get(), component.textProviderProvider.get(), component.dispatchersProvider.get(), component.helpRepositoryProvider.get(), component.analyticsProvider.get());
    }
}
