/*
 * Result observer for payment list data. It fills the presenter's view with the formatted ruble
 * amount and the payment details, then launches ShowDataContinuation in the presenter scope with
 * the successful items. It then hands the same items to handleItems and calls onCleared.
 */
package ru.syredex.android.payment;

import java.util.List;

import unnamed.AppUtils;
import unnamed.CoroutineBuilders;
import unnamed.ObserverDelegate;
import unnamed.PaymentItem;
import unnamed.PaymentView;
import unnamed.PresenterScope;
import unnamed.ResultObserver;
import unnamed.ShowDataContinuation;

public final class PaymentDataHandler extends ResultObserver<PaymentPresenter.ListData> {
    public final PaymentPresenter<PaymentView> presenter;

    public PaymentDataHandler(PaymentPresenter<PaymentView> paymentPresenter, ObserverDelegate delegate) {
        super(delegate);
        this.presenter = paymentPresenter;
    }

    @Override
    public final void onPaymentData(PaymentPresenter.ListData data) {
        // Throws NullPointerException on null data before any view call.
        data.getClass();
        List<PaymentItem> items = data.successObjects;
        PaymentPresenter<PaymentView> presenter = this.presenter;
        presenter.getViewState().showAmount(AppUtils.formatRubles(presenter.getPaymentData().payment.amount, presenter.resources));
        presenter.getViewState().showPaymentDetails(presenter.getPaymentData().details);
        CoroutineBuilders.launch(PresenterScope.getPresenterScope(presenter), null, null, new ShowDataContinuation(presenter, items, null), 3);
        // launch is not awaited; handleItems and onCleared follow it directly in this call.
        presenter.handleItems(items);
        presenter.onCleared();
    }
}
