package ru.syredex.android.payment.cancel

import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.EventTracker
import unnamed.PaymentCancelView

class PaymentCancelPresenter(
    private val messenger: EventTracker
) : BasePresenter<PaymentCancelView>() {

    /**
     * Runs once per presenter, so re-attaching the view neither shows the popup again nor logs the
     * event a second time.
     */
    override fun onFirstViewAttach() {
        viewState.setListeners()
        messenger.trackEventById(R.string.payment_cancel_name)
    }

    /**
     * The user confirms leaving the payment: the caller gets true, then the sheet closes.
     */
    fun onAgreeClicked() {
        viewState.sendResult(true)
        viewState.exit()
    }

    /**
     * The user stays on the payment: the caller gets false, then the sheet closes.
     */
    fun onDisagreeClicked() {
        viewState.sendResult(false)
        viewState.exit()
    }
}
