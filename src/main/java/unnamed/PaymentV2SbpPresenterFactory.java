/*
 * Builds a PaymentV2SbpPresenter from the global App.appComponent providers. The fragment's
 * arguments parcel, stored under args_key, is assigned to the presenter before it is returned.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.core.os.BundleCompat;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.payment_v2.sbp.PaymentV2SbpPresenter;
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase;

public final class PaymentV2SbpPresenterFactory implements Function0 {

    public final PaymentV2SbpFragment fragment;

    public PaymentV2SbpPresenterFactory(PaymentV2SbpFragment paymentV2SbpFragment) {
        this.fragment = paymentV2SbpFragment;
    }

    @Override
    public final Object invoke() {
        AppComponent2 component = App.appComponent;
        // Every provider is queried on each invoke, and the two use cases each get their own
        // apiProvider.get() result.
        PaymentV2SbpPresenter presenter = new PaymentV2SbpPresenter(component.appInstanceProvider.get(), component.eventTrackerProvider.get(),
                new PaymentUseCaseImpl(component.apiProvider.get()), new PaymentV2UseCase(component.apiProvider.get()),
                component.navigatorProvider.get(), component.resourceFormatterProvider.get(),
                component.appInitializerProvider.get(), component.dispatchersProvider.get());
        Bundle arguments = fragment.getArguments();
        Parcelable parcelable = null;
        if (arguments != null) {
            try {
                // The class loader is set so the parcel can be unparcelled as PaymentV2SbpArgs.
                arguments.setClassLoader(PaymentV2SbpArgs.class.getClassLoader());
                parcelable = BundleCompat.getParcelable(arguments, "args_key", PaymentV2SbpArgs.class);
            } catch (BadParcelableException ignored) {
                // unreadable arguments are treated as missing
            }
        }
        // Missing arguments, a missing key or an unreadable parcel all end here with
        // NullPointerException.
        Objects.requireNonNull(parcelable);
        presenter.args = (PaymentV2SbpArgs) parcelable;
        return presenter;
    }
}
