package ru.syredex.android.payment.cancel

import ru.syredex.android.R
import ru.syredex.android.common.mvp.BasePresenter
import unnamed.EventTracker
import unnamed.ProfileStateView

class PaymentCancelPresenter(
    private val messenger: EventTracker
) : BasePresenter<ProfileStateView>() {

    /**
     * Runs once per presenter, so re-attaching the view neither shows the popup again nor logs the
     * event a second time.
     */
    override fun onFirstViewAttach() {
        viewState.showPopup()
        messenger.trackEventById(R.string.payment_cancel_name)
    }
}
