/*
 * Builds an AboutTaxesPresenter on demand, taking its context, analytics and resources
 * dependencies from the application-wide component each time invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.taxes.about.AboutTaxesPresenter;

public final class AboutTaxesPresenterFactory implements Function0
{
    @Override
    public final Object invoke()
    {
        DelegatedProperty<Object>[] delegates = AboutTaxesFragment.propertyDelegates;
        AppComponent2 appComponent = App.appComponent;
        AppComponent2 appComponent2 = (AppComponent2) App.Companion.getAppComponent();
        // Every call constructs a new presenter.
        return new AboutTaxesPresenter(appComponent2.contextProvider.get(), appComponent2.analyticsProvider.get(), appComponent2.resourcesProvider.get());
    }
}
