/*
 * Lazily builds the presenter for one of three screens, chosen by kind. Each branch casts the held
 * fragment to its screen type, fetches the app component and builds the presenter from that
 * component's providers. The tax-docs and payment-method presenters are then passed to
 * PresenterBinder2.bind with their fragment. The policy presenter instead receives the fragment's
 * arguments as its saved state.
 */
package unnamed;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.policy.status.PayPolicyPresenter;
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.paymethod.SelectPaymentMethodPresenter;
import ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter;

public final class ScreenFactory2 implements Function0 {
    /**
     * 0 selects the tax-docs screen and 1 the pay-policy screen; any other value, e.g. 2 or -1,
     * selects the payment-method dialog.
     */
    public final int kind;
    public final androidx.fragment.app.f fragment;

    public ScreenFactory2(androidx.fragment.app.f fragment,  int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The fragment must be the type its kind expects, otherwise this cast throws
                // ClassCastException.
                final AddTaxDocsFragment addTaxDocsFragment = (AddTaxDocsFragment) fragment;
                DelegatedProperty<Object>[] delegates = AddTaxDocsFragment.delegatedProperties;
                AppComponent2 appComponent = App.appComponent;
                AppComponent2 appComponent2 = (AppComponent2) App.Companion.getAppComponent();
                // Each invoke queries the providers again, so the presenter gets whatever
                // instances they supply at that moment.
                AddTaxDocsPresenter addTaxDocsPresenter = new AddTaxDocsPresenter(appComponent2.app, appComponent2.apiServiceProvider.get(), appComponent2.taxDocsRepositoryProvider.get(), appComponent2.createNotificationHelper(), appComponent2.documentsRepositoryProvider.get(), appComponent2.preferencesProvider.get(), appComponent2.resourcesProvider.get(), appComponent2.featureFlagsProvider.get(), appComponent2.analyticsProvider.get());
                PresenterBinder2.bind(addTaxDocsPresenter, addTaxDocsFragment);
                return addTaxDocsPresenter;
            case 1:
                final PayPolicyFragment policyFragment = (PayPolicyFragment) fragment;
                PayPolicyFragment.Companion policyCompanion = PayPolicyFragment.Companion;
                AppComponent2 policyAppComponent = App.appComponent;
                AppComponent2 policyComponent = (AppComponent2) App.Companion.getAppComponent();
                PayPolicyPresenter payPolicyPresenter = new PayPolicyPresenter(policyComponent.apiServiceProvider.get(), policyComponent.featureFlagsProvider.get());

                Bundle arguments2 = policyFragment.getArguments();
                // Missing arguments fall back to Bundle.EMPTY, so savedState is never null.
                if (arguments2 == null) {
                    arguments2 = Bundle.EMPTY;
                }
                arguments2.getClass();
                payPolicyPresenter.savedState = arguments2;
                return payPolicyPresenter;
            // Every kind other than 0 and 1 reaches this default arm.
            default:
                final SelectPaymentMethodDialog selectPaymentMethodDialog = (SelectPaymentMethodDialog) fragment;
                SelectPaymentMethodDialog.Companion dialogCompanion = SelectPaymentMethodDialog.Companion;
                AppComponent2 dialogAppComponent = App.appComponent;
                AppComponent2 dialogComponent = (AppComponent2) App.Companion.getAppComponent();
                SelectPaymentMethodPresenter selectPaymentMethodPresenter = new SelectPaymentMethodPresenter(dialogComponent.analyticsProvider.get());
                PresenterBinder2.bind(selectPaymentMethodPresenter, selectPaymentMethodDialog);
                return selectPaymentMethodPresenter;
        }
    }
}
