/*
 * Runnable that, on its first run, marks the fragment's presenter as closed, turns presenter
 * loading off and reports page-loaded analytics.
 */
package unnamed;

import ru.syredex.android.payment.web.PaymentWebPresenter;

public final class PaymentWebDismissRunnable implements Runnable {
    public final PaymentWebFragment host;

    public PaymentWebDismissRunnable(PaymentWebFragment paymentWebFragment) {

        this.host = paymentWebFragment;
    }

    @Override
    public final void run() {
        n56<Object>[] delegatedProperties = PaymentWebFragment.delegatedProperties;
        PaymentWebFragment fragment = this.host;
        // isPresenterClosed makes this one-shot: later runs, or runs after the flag was set
        // elsewhere, do nothing.
        if (!fragment.isPresenterClosed) {
            fragment.isPresenterClosed = true;
            PaymentWebPresenter presenter = fragment.getPresenter36();
            presenter.loading = false;
            presenter.analytics.onPageLoaded();
        }
    }
}
