/*
 * Lazy factory whose result depends on kind. Kind 0 builds a PassportDao over the database held in
 * source; any other kind builds a PayByUinQrScanPresenter for the fragment held in source. The
 * presenter takes its dependencies from the application component and is bound to the fragment
 * before it is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database_Impl;
import ru.syredex.android.uin.qr.PayByUinQrScanFragment;
import ru.syredex.android.uin.qr.PayByUinQrScanPresenter;

public final class ProviderFactory6 implements Function0 {

    public final int kind;
    public final Object source;

    public ProviderFactory6(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // source must be of the type the chosen branch casts to, or a ClassCastException is
        // thrown.
        Object source = this.source;
        switch (this.kind) {
            case 0:
                Database_Impl database = (Database_Impl) source;
                return new PassportDao(database);
            // Every kind other than 0 lands here, not only 1.
            default:
                PayByUinQrScanFragment fragment = (PayByUinQrScanFragment) source;
                PayByUinQrScanFragment.Companion companion = PayByUinQrScanFragment.Companion;
                AppComponent2 cachedComponent = App.appComponent;
                // Dependencies come from App.app's component cast to AppComponent2, and each
                // provider's get() is called on every invoke.
                AppComponent2 appComponent = (AppComponent2) App.app.getAppComponent();
                PayByUinQrScanPresenter presenter = new PayByUinQrScanPresenter(appComponent.provideLoggerProvider.get(), appComponent.getUinScannerHelper(),
                        appComponent.provideInnCheckerProvider.get(), appComponent.provideMessagesProvider.get(), appComponent.provideNavigatorProvider.get(), appComponent.provideErrorHandlerProvider.get(), appComponent.provideNetworkCheckerProvider.get(),
                        appComponent.provideUinServiceProvider.get(), appComponent.getYbHelper(), appComponent.provideSessionStoreProvider.get(), appComponent.provideAttemptCounterProvider.get(), appComponent.getD90Helper(),
                        appComponent.provideResultLauncherProvider.get());
                // Binding happens before return, so the caller receives a presenter already tied
                // to the fragment.
                PresenterBinder2.bind(presenter, fragment);
                return presenter;
        }
    }

}
