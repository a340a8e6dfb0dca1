/*
 * Click handler for the big-sum confirmation dialog: it reads payment info from the dialog's
 * presenter and, only when that info exists, records a tracking event and then passes the info,
 * with the payer resolved from a lazy value, to the presenter's provider.
 */
package unnamed;

import android.view.View;

import ru.syredex.android.prepay.dialog.ConfirmBigSumPaymentPresenter;

public final class ConfirmBigSumClickListener implements View.OnClickListener {
    public final ConfirmBigSumPaymentDialog owner;

    public ConfirmBigSumClickListener(ConfirmBigSumPaymentDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        ConfirmBigSumPaymentDialog.Companion companion = ConfirmBigSumPaymentDialog.Companion;
        ConfirmBigSumPaymentPresenter presenter = owner.getPresenter();
        PaymentData paymentInfo = presenter.getPaymentInfo();
        // Without payment info the click does nothing at all.
        if (paymentInfo != null) {
            EventTracker.trackPaymentEvent(presenter.router, 2131952281, paymentInfo, null, null, null, 60);
            // The lazy payer value is resolved here, at click time, and must be a UinInfoNumber or
            // the cast throws.
            presenter.paymentInfoProvider.q().b(paymentInfo, (UinInfoNumber) presenter.payerInfoLazy.getValue());
        }
    }
}
