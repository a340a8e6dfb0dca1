/*
 * Factory function that builds a ScreenConfigPresenter from the app component's config repository,
 * analytics manager and preferences, and binds it to the fines registration screen id.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter;

public final class ScreenConfigPresenterFactory implements Function0 {
    @Override
    public Object invoke() {
        FinesRegistrationFragment.Companion companion = FinesRegistrationFragment.Companion;
        DeeplinkTarget targetScreen = DeeplinkTarget.SCREEN_ID_FINES_REGISTRATION;
        AppComponent2 cachedComponent = App.component;
        // The component is read from App.appScope on each call, and every call returns a new
        // presenter.
        AppComponent2 appComponent = (AppComponent2) App.appScope.get();
        ScreenConfigPresenter presenter = new ScreenConfigPresenter(appComponent.configRepositoryProvider.get(), appComponent.analyticsManagerProvider.get(), appComponent.preferencesProvider.get());
        presenter.screenId = targetScreen;
        return presenter;
    }
}
