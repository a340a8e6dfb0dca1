/*
 * Provider function that chooses its product by variant. Variant 0 builds a ScreenConfigPresenter
 * from the app component's config, flow and default-config providers and targets it at the
 * add-tax-docs screen. Any other variant returns the result of
 * SharedPreferencesAsyncApi.Companion.k().
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesAsyncApi;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter;
import kotlin.reflect.KProperty;

public final class ScreenProviderFunction implements Function0 {
    public final int variant;

    public ScreenProviderFunction(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                KProperty[] kPropertyArr = AddByUinFragment.propertyDelegates;
                DeeplinkTarget deeplinkTarget = DeeplinkTarget.SCREEN_ID_ADD_TAX_DOCS;
                // Null check on the enum constant before it is used.
                deeplinkTarget.getClass();
                AppComponent cachedComponent = App.appComponent;
                AppComponent appComponent = (AppComponent) App.Companion.getAppComponent();
                // Each call constructs a new presenter.
                ScreenConfigPresenter screenConfigPresenter = new ScreenConfigPresenter(appComponent.configProvider.get(), appComponent.flowProvider.get(), appComponent.defaultConfigProvider.get());
                // screenId is assigned after construction rather than passed to the constructor.
                screenConfigPresenter.screenId = deeplinkTarget;
                return screenConfigPresenter;
            default:
                return SharedPreferencesAsyncApi.Companion.k();
        }
    }
}
