/*
 * Function0 that builds a new PayMethodsPresenter on each invoke and returns it. The presenter's
 * repositories, payment-info use case, analytics and feature flags are taken from the application
 * component at call time. It is bound to the PrepayFragment3 given at construction before being
 * returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.prepay.revolution.paymethods.PayMethodsPresenter;

public final class PayMethodsPresenterProvider implements Function0 {
    public final PrepayFragment3 parentView;

    public PayMethodsPresenterProvider(PrepayFragment3 prepayFragment3) {
        this.parentView = prepayFragment3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PrepayFragment3 prepayFragment3 = this.parentView;
        PrepayFragment3.Companion companion = PrepayFragment3.companion;
        AppComponent2 component = App.component;
        // Assumes the app component is an AppComponent2; any other type makes the cast throw
        // ClassCastException.
        AppComponent2 appComponent = (AppComponent2) App.Companion.getAppComponent();
        PayMethodsPresenter payMethodsPresenter = new PayMethodsPresenter(appComponent.paymentsRepositoryProvider.get(), appComponent.payMethodsRepositoryProvider.get(), appComponent.createPaymentInfoUsecase(), appComponent.cardsRepositoryProvider.get(), appComponent.analyticsManagerProvider.get(), appComponent.featureFlagsProvider.get());
        // Binding happens before the return, so the caller always receives a presenter already
        // bound to the fragment.
        PresenterBinder2.bind(payMethodsPresenter, prepayFragment3);
        return payMethodsPresenter;
    }
}
