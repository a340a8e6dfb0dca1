/*
 * Lazily builds a presenter for a fragment, choosing the kind by variant: 0 builds a
 * configurable-screen presenter and any other value builds the payment presenter. Dependencies
 * come from the application component's providers, and fragment arguments seed the new presenter's
 * state. The fragment passed in must be of the class that the chosen branch casts to.
 */
package unnamed;

import androidx.core.os.BundleCompat;

import android.os.BadParcelableException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.ui.fragment.configurable.BaseConfigurablePresenter;
import ru.syredex.android.payment.entities.PaymentSbpResponse;
import ru.syredex.android.payment.sbp.PaymentSbpPresenter;
import moxy.PresenterBinder;

public final class PresenterFactory8 implements Function0 {
    public final int variant;
    public final BaseMvpFragment2 fragment;

    public PresenterFactory8(BaseMvpFragment2 baseMvpFragment2, int n) {
        this.variant = n;
        this.fragment = baseMvpFragment2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                BaseConfigurableFragment configurableFragment = (BaseConfigurableFragment) this.fragment;
                AppComponent component = (AppComponent) App.Companion.getComponent();
                BaseConfigurablePresenter presenter = new BaseConfigurablePresenter(
                        component.analyticsManagerProvider.get(), component.configurableRepositoryProvider.get());
                // Both fields are set after construction, so code in the presenter's constructor
                // cannot see them.
                presenter.screenId = configurableFragment.getConfig();
                presenter.screenParams = configurableFragment.createInitialState();
                return presenter;
            }
            default: {
                PaymentSbpFragment paymentSbpFragment = (PaymentSbpFragment) this.fragment;
                AppComponent component = (AppComponent) App.Companion.getComponent();
                // The bank list loader and the payment checker are fresh objects for each
                // presenter. Both are built from the component's api, and the checker also gets
                // preferences.
                PaymentSbpPresenter presenter = new PaymentSbpPresenter(component.app,
                        component.paymentInteractorProvider.get(), component.paymentRepositoryProvider.get(),
                        component.sbpBanksRepositoryProvider.get(), component.sbpStatusRepositoryProvider.get(),
                        component.featureManagerProvider.get(), new SbpBankListLoader(component.apiProvider.get()),
                        new SbpPaymentChecker(component.apiProvider.get(), component.preferencesProvider.get()),
                        component.deepLinkManagerProvider.get(), component.resourcesProvider.get(),
                        component.createSbpBankLauncher(), component.analyticsManagerProvider.get());
                PresenterBinder.bind(presenter, paymentSbpFragment);
                Bundle arguments = paymentSbpFragment.getArguments();
                PaymentSbpResponse response = null;
                if (arguments != null) {
                    Parcelable parcelable = null;
                    try {
                        // Bundle entries are unparcelled lazily, and giving the bundle this class
                        // loader lets it find PaymentSbpResponse when the entry is read.
                        arguments.setClassLoader(PaymentSbpResponse.class.getClassLoader());
                        // Yields null when the key is absent. A BadParcelableException from a
                        // corrupt entry is swallowed, which leaves response null instead of
                        // failing presenter creation.
                        parcelable = BundleCompat.getParcelable(arguments, "args_key_sbp_response", PaymentSbpResponse.class);
                    } catch (BadParcelableException e) {
                    }
                    response = (PaymentSbpResponse) parcelable;
                }
                // Arguments are read again here, and a missing bundle or a missing key both give
                // false.
                BaseBundle appOpenedArguments = paymentSbpFragment.getArguments();
                presenter.isAppOpened = appOpenedArguments != null
                        ? appOpenedArguments.getBoolean("args_key_is_app_opened", false)
                        : false;
                // response stays null when there are no arguments, no entry, or only an unreadable
                // one.
                presenter.sbpResponse = response;
                return presenter;
            }
        }
    }
}
