/*
 * Supplies a new ScreenConfigPresenter for the add-tax-docs screen on each invoke, built from the
 * app component's screen-config use-case, analytics and feature-flag providers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter;

public final class ScreenConfigPresenterFactory2 implements Function0 {

    @Override
    public final Object invoke() {
        AddInnFragment2.Companion companion = AddInnFragment2.companion;
        ScreenId screenId = ScreenId.SCREEN_ID_ADD_TAX_DOCS;

        AppComponent2 appComponent2 = App.appComponent;
        // The component comes from App.companion.getAppComponent() and must be an AppComponent2,
        // or the cast throws ClassCastException.
        AppComponent2 appComponent = (AppComponent2) App.companion.getAppComponent();

        ScreenConfigPresenter screenConfigPresenter = new ScreenConfigPresenter(appComponent.screenConfigUseCaseProvider.get(), appComponent.analyticsManagerProvider.get(), appComponent.featureFlagsProvider.get());
        // The screen id is assigned after the constructor runs rather than passed to it.
        screenConfigPresenter.screenId = screenId;
        return screenConfigPresenter;
    }
}
