/*
 * Forwards each payment button click, with its method and online flag, to the owning fragment's
 * presenter.
 */
package unnamed;

import ru.syredex.android.common.ui.widget.PayButtonsView;

public final class PayButtonsListener implements PayButtonsView.PaymentClickListener {
    public final FineDetailsFragment owner;

    public PayButtonsListener(FineDetailsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onPaymentClick(PaymentMethod2 paymentMethod, boolean isOnline) {
        // getClass() throws NullPointerException for a null paymentMethod before the presenter is
        // reached.
        paymentMethod.getClass();
        PropertyRef<Object>[] properties = FineDetailsFragment.delegatedProperties;
        this.owner.getPresenter().onPaymentMethodSelected(paymentMethod, isOnline);
    }
}
