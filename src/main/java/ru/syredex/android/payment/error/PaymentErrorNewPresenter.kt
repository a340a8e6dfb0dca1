/*
 * Reuses the base payment error presenter for the new view and, after the base first-attach work,
 * sends the payment amount formatted for the context.
 */
package ru.syredex.android.payment.error

import android.content.Context
import unnamed.EventTracker as AnalyticsManager
import ru.syredex.android.common.utils.formatAmount

class PaymentErrorNewPresenter(
    private val context: Context,
    analyticsManager: AnalyticsManager
) : PaymentErrorPresenter<PaymentErrorNewView>(context, analyticsManager) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showAmount(paymentData.amount.formatAmount(context))
    }
}
