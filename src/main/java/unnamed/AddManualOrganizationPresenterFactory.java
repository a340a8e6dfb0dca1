/*
 * Builds an AddManualOrganizationPresenter on demand as a Kotlin no-argument function. It pulls
 * the analytics, preferences and validator dependencies from the application component and wraps
 * its organization service and context in a new OrganizationRepository.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.registration.inner.organization.manual.AddManualOrganizationPresenter;

public final class AddManualOrganizationPresenterFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ValueReference<Object>[] delegates = AddManualOrganizationFragment.presenterDelegateProperties;
        AppComponent cachedComponent = App.appComponent;
        AppComponent appComponent = (AppComponent) App.Companion.getAppComponent();
        // Each invocation creates a new repository and a new presenter.
        return new AddManualOrganizationPresenter(new OrganizationRepository(appComponent.organizationServiceProvider.get(), appComponent.contextProvider.get()), appComponent.analyticsProvider.get(), appComponent.preferencesProvider.get(), appComponent.organizationValidatorProvider.get());
    }
}
