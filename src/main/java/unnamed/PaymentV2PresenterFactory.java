/*
 * Function0 whose invoke() picks its behaviour by kind. Kind 0 treats the payload as a
 * PaymentV2WebFragment and returns a new web presenter built from the app component's providers.
 * Any other kind runs the payload as a Runnable and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase;
import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter;

public final class PaymentV2PresenterFactory implements Function0 {
    public final int kind;
    public final Object payload;

    public PaymentV2PresenterFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // The payload's type must match kind; a mismatch fails with ClassCastException at the
        // cast.
        int i = kind;
        Object payload = this.payload;
        switch (i) {
            case 0: {
                PaymentV2WebFragment paymentV2WebFragment = (PaymentV2WebFragment) payload;
                // Reads the static app component, so it must be set before invoke runs with kind
                // 0.
                AppComponent2 appComponent2 = App.appComponent;
                // Each call builds a new use case, while the other dependencies come from the app
                // component's providers.
                PaymentV2WebPresenter paymentV2WebPresenter = new PaymentV2WebPresenter(appComponent2.dispatchersProvider.get(),
                        appComponent2.resourcesProvider.get(), appComponent2.eventTrackerProvider.get(),
                        appComponent2.logDatabaseProvider.get(), appComponent2.trustStoreProvider.get(),
                        appComponent2.errorReporterProvider.get(), appComponent2.appInitializerProvider.get(),
                        appComponent2.navigatorProvider.get(), appComponent2.preferencesProvider.get(),
                        new PaymentV2UseCase(appComponent2.apiProvider.get()), appComponent2.jsonConverterProvider.get());
                // Bound to the fragment's args before it is returned.
                paymentV2WebPresenter.restoreState(paymentV2WebFragment.getArgs());
                return paymentV2WebPresenter;
            }
            // Every kind other than 0 lands here; for example kind 1 with a Runnable runs it and
            // returns Unit.INSTANCE.
            default:
                ((Runnable) payload).run();
                return Unit.INSTANCE;
        }
    }
}
