/*
 * Each invoke reads the current component from App.componentHolder, casts it to AppComponent, and
 * builds a new InvalidatePolicyPresenter from that component's presenter dependency provider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.feed.osagonotifications.dialogs.invalidatepolicy.InvalidatePolicyPresenter;

public final class InvalidatePolicyPresenterFactory
implements Function0 {
    @Override
    public final Object invoke() {
        DelegatedProperty<Object>[] properties = InvalidatePolicyFragment.delegatedProperties;
        AppComponent component = App.appComponent;
        // The cast throws if the holder's component is not an AppComponent.
        AppComponent appComponent = (AppComponent) App.componentHolder.getComponent();
        return new InvalidatePolicyPresenter(appComponent.presenterDependencyProvider.get());
    }
}
