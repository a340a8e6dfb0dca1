/*
 * Provider lambda whose variant number selects what invoke builds from the owner object. Variant 0
 * treats the owner as a notification component and builds a screen-config extractor for the
 * add-tax-docs screen from its dependencies. Any other variant treats the owner as a web view
 * fragment, builds a presenter from app component providers and binds it to that fragment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database;
import ru.syredex.android.common.notification.NotificationComponent2;
import ru.syredex.android.common.ui.activity.TrustedWebViewPresenter;
import moxy.PresenterBinder;
import ru.syredex.android.taxes.add.combo.AddTaxDocsContract$AddTaxDocsScreenConfig;

public final class ProviderFactory8 implements Function0 {

    public final int variant;

    public final Object owner;

    public ProviderFactory8(int i, Object obj) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.owner;
        switch (i) {
            case 0:
                PreferencesStore2 dependencies = ((NotificationComponent2) obj).dependencies;
                // Dependency fields are cast to the types the extractor's constructor takes; an
                // owner of the wrong type for its variant fails with ClassCastException.
                return new GrowthBookScreenConfigExtractor<>(ScreenId.SCREEN_ID_ADD_TAX_DOCS, (CoroutineDispatchers) dependencies.dispatchers, ((Database) dependencies.database).getTaxesUnitedDao(), (JsonSerializer) dependencies.moshi, AddTaxDocsContract$AddTaxDocsScreenConfig.class, (ErrorReporter) dependencies.errorReporter, new AddTaxDocsConfigMerger());
            default:
                TrustedWebViewFragment trustedWebViewFragment = (TrustedWebViewFragment) obj;
                DelegatedProperty<Object>[] properties = TrustedWebViewFragment.$$delegatedProperties;
                AppComponent cachedComponent = App.appComponent;
                AppComponent appComponent = (AppComponent) App.Companion.getAppComponent();
                // Each provider's get supplies one constructor argument, alongside a newly created
                // notification helper.
                TrustedWebViewPresenter presenter = new TrustedWebViewPresenter(appComponent.createNotificationHelper(), appComponent.analyticsProvider.get(), appComponent.stateProvider.get(), appComponent.testHelperProvider.get(), appComponent.resourcesProvider.get());
                // Binding before return hands the caller a presenter already attached to the
                // fragment.
                PresenterBinder.bind(presenter, trustedWebViewFragment);
                return presenter;
        }
    }
}
