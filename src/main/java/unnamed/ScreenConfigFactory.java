package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter;

public final class ScreenConfigFactory implements Function0 {
    @Override
    public final Object invoke() {
        KProperty<Object>[] properties = HelpFragment.presenterDelegateProperties;
        ScreenId screenId = ScreenId.SCREEN_ID_OTHER_HELPS;
        screenId.getClass();
        AppComponent2 cachedComponent = App.appComponent;
        AppComponent2 appComponent = (AppComponent2) App.holder.getAppComponent();
        ScreenConfigPresenter screenConfigPresenter = new ScreenConfigPresenter(appComponent.configRepositoryProvider.get(), appComponent.analyticsManagerProvider.get(), appComponent.remoteConfigProvider.get());
        // The screen id is set after construction and is always SCREEN_ID_OTHER_HELPS.
        screenConfigPresenter.screenId = screenId;
        return screenConfigPresenter;
    }
}
