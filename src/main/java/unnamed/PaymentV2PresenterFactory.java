package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase;
import ru.syredex.android.payment_v2.web.PaymentV2WebPresenter;

/**
 * kind selects the behaviour. With 0, payload is a PaymentV2WebFragment and a new presenter is
 * built. Any other kind treats payload as a Runnable.
 */
public final class PaymentV2PresenterFactory implements Function0 {
    public final int kind;
    public final Object payload;

    public PaymentV2PresenterFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int i = kind;
        Object payload = this.payload;
        switch (i) {
            case 0: {
                PaymentV2WebFragment paymentV2WebFragment = (PaymentV2WebFragment) payload;
                ValueReference<Object>[] valueReferenceArr = PaymentV2WebFragment.propertyDelegates;
                AppComponent2 component = App.appComponent;
                AppComponent2 appComponent2 = (AppComponent2) App.holder.getAppComponent();
                // Each call builds new use-case and repository instances, while the other
                // dependencies come from the app component's providers.
                PaymentV2WebPresenter paymentV2WebPresenter = new PaymentV2WebPresenter(appComponent2.routerProvider.get(),
                        appComponent2.analyticsManagerProvider.get(), appComponent2.resourcesProvider.get(),
                        new PaymentMethodsUseCase(new PaymentMethodsRepository(appComponent2.apiServiceProvider.get(),
                                appComponent2.contextProvider.get(), appComponent2.databaseProvider.get())),
                        appComponent2.featureTogglesProvider.get(), new PaymentStatusUseCase(appComponent2.paymentApiProvider.get()),
                        appComponent2.userRepositoryProvider.get(), appComponent2.errorHandlerProvider.get(),
                        appComponent2.paymentSettingsProvider.get(), new PaymentV2UseCase(appComponent2.paymentApiProvider.get()));
                // Bound to the fragment before it is returned.
                PresenterBinder2.bind(paymentV2WebPresenter, paymentV2WebFragment);
                return paymentV2WebPresenter;
            }
            default:
                ((Runnable) payload).run();
                return Unit.INSTANCE;
        }
    }
}
