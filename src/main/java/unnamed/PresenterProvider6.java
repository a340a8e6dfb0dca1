/*
 * Creates a presenter chosen by kind, taking its dependencies from the app-wide component on each
 * call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.configurablefeatures.ScreenConfigPresenter;
import ru.syredex.android.payment.cancel.PaymentCancelPresenter;

public final class PresenterProvider6 implements Function0 {
    public final int kind;

    public PresenterProvider6(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 builds a ScreenConfigPresenter from the screen-config interactor, analytics
            // manager and features repository providers, then sets its screen id to the
            // add-tax-docs screen after construction.
            case 0: {
                ValueReference<Object>[] delegates = AddTaxDocsFragment.delegates;
                ScreenId screenId = ScreenId.SCREEN_ID_ADD_TAX_DOCS;

                AppComponent2 appComponent = App.appComponent;
                AppComponent2 provider = (AppComponent2) App.Companion.getAppComponent();
                ScreenConfigPresenter presenter = new ScreenConfigPresenter(provider.screenConfigInteractorProvider.get(), provider.analyticsManagerProvider.get(), provider.featuresRepositoryProvider.get());

                presenter.screenId = screenId;
                return presenter;
            }
            // Kind 1 yields no presenter.
            case 1:
                return null;
            // Every other kind, such as 2 or -1, yields a PaymentCancelPresenter built from the
            // payment-cancel interactor provider.
            default: {
                ValueReference<Object>[] properties = PaymentCancelDialog.properties;
                AppComponent2 appComponent = App.appComponent;
                AppComponent2 component = (AppComponent2) App.Companion.getAppComponent();
                return new PaymentCancelPresenter(component.paymentCancelInteractorProvider.get());
            }
        }
    }
}
