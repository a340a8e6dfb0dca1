/*
 * Builds a new MainActivityPresenter for the held MainActivity on every invoke. It pulls each
 * dependency from the application component's providers and wraps some of them in BillingWrapper,
 * GatewayRepository, UpdatePhoneHandler and ProviderBundle. get() is called on the providers again
 * for every presenter built.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.main.MainActivity;
import ru.syredex.android.main.MainActivityPresenter;

public final class MainActivityPresenterFactory implements Function0 {
    public final MainActivity activity;

    public MainActivityPresenterFactory(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        n56<Object>[] delegates = MainActivity.presenterPropertyDelegates;

        AppComponent2 appComponent = App.appComponent;
        // The component from App.componentHolder is cast to AppComponent2, so a holder that
        // returns any other type fails here with ClassCastException.
        AppComponent2 component = (AppComponent2)App.componentHolder.getAppComponent();
        // The gateway and storage providers are each queried twice, once for GatewayRepository and
        // once for UpdatePhoneHandler; the results, converter and database providers are also
        // queried twice.
        MainActivityPresenter presenter = new MainActivityPresenter(component.resultsProvider.get(), component.app,
                component.navigatorProvider.get(), component.routerProvider.get(), component.analyticsProvider.get(),
                component.preferencesProvider.get(), new BillingWrapper(component.billingProvider.get()),
                component.converterProvider.get(), component.featureFlagsProvider.get(),
                new GatewayRepository(component.gatewayProvider.get(), component.storageProvider.get()),
                new UpdatePhoneHandler(component.gatewayProvider.get(), component.storageProvider.get()),
                new ProviderBundle(component.resultsProvider.get(), component.databaseProvider.get(),
                        component.converterProvider.get(), component.contextProvider.get()),
                component.paymentWorkerProvider.get(), component.databaseProvider.get());
        Bundle extras = this.activity.getIntent().getExtras();

        if (extras == null) {
            extras = Bundle.EMPTY;
        }

        extras.getClass();
        return presenter;
    }
}
