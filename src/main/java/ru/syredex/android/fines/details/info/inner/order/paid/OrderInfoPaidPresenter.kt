/*
 * Presenter that shows the message from its args once, on first view attach, and skips blank
 * messages.
 */
package ru.syredex.android.fines.details.info.inner.order.paid

import ru.syredex.android.common.mvp.BasePresenter
import unnamed.MessageView
import unnamed.OrderInfoPaidArgs

class OrderInfoPaidPresenter : BasePresenter<MessageView>() {
    /**
     * Must be assigned before the view first attaches, or reading it there throws.
     */
    lateinit var args: OrderInfoPaidArgs

    override fun onFirstViewAttach() {
        val message = args.message
        if (message.isNotBlank()) {
            viewState.showMessage(message)
        }
    }
}
