/*
 * Click handler for the payment-cancel dialog that reaches the dialog's presenter and acts on it.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.payment.cancel.PaymentCancelPresenter;

public final class PaymentCancelClickListener implements View.OnClickListener {
    public final PaymentCancelDialog dialog;

    public PaymentCancelClickListener(PaymentCancelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ValueReference<Object>[] properties = PaymentCancelDialog.properties;
        PaymentCancelDialog dialog = this.dialog;
        // The presenter comes from the dialog's delegate, keyed by the first entry of the
        // properties array.
        PaymentCancelPresenter presenter = (PaymentCancelPresenter) dialog.presenterDelegate.getValue(dialog, PaymentCancelDialog.properties[0]);
        // The event is tracked by resource id first, and then the view state's progress is shown
        // and hidden, in that order.
        EventTracker.trackEventById(presenter.messenger, 2131952225);
        presenter.getViewState().setProgressVisible(true);
        presenter.getViewState().hideProgress();
    }
}
