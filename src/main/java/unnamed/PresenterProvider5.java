/*
 * Lazily supplies a presenter chosen by index. Index 0 builds a ScreenConfigPresenter for the
 * add-tax-docs screen from the app component's repositories and router; any other index returns
 * the component's support presenter. Each invoke looks the component up again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter;

public final class PresenterProvider5 implements Function0 {
    public final int index;

    public PresenterProvider5(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ScreenId screenId = ScreenId.SCREEN_ID_ADD_TAX_DOCS;
                AppComponentImpl component = (AppComponentImpl) App.appScope.getAppComponent();
                ScreenConfigPresenter screenConfigPresenter = new ScreenConfigPresenter(component.screenConfigRepository.get(), component.router.get(), component.featuresRepository.get());
                // screenId is set after construction, so it is in place before the presenter is
                // returned.
                screenConfigPresenter.screenId = screenId;
                return screenConfigPresenter;
            default:
                return ((AppComponentImpl) App.appScope.getAppComponent()).supportPresenter();
        }
    }
}
