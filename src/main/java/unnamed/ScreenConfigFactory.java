/*
 * Creates a screen-config presenter for SCREEN_ID_OTHER_HELPS, with the router, dispatcher
 * provider and app initializer taken from the global app component.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter;

public final class ScreenConfigFactory implements Function0 {
    @Override
    public final Object invoke() {
        ScreenId screenId = ScreenId.SCREEN_ID_OTHER_HELPS;
        AppComponent2 appComponent = App.appComponent;
        // App.appComponent must be set before invoke runs, or these calls on it fail with
        // NullPointerException.
        ScreenConfigPresenter screenConfigPresenter = new ScreenConfigPresenter(appComponent.navigator().router(), appComponent.dispatcherProvider(), appComponent.appInitializerProvider.get());
        // The screen id is assigned after construction, before the presenter is returned.
        screenConfigPresenter.screenId = screenId;
        return screenConfigPresenter;
    }
}
