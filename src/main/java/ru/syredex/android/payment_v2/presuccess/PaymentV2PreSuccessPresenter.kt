/*
 * Shows a payment's amount and transaction id, then logs a service event. On first attach it
 * formats fullAmount as rubles and shows transactionId, both from the PaymentArgs held in
 * dataHolder. Those args come in through args or restoreState. onButtonClick clears the
 * coordinator's stack.
 */
package ru.syredex.android.payment_v2.presuccess

import android.content.res.Resources
import android.os.Parcelable
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import unnamed.AppUtils
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.PaymentArgs
import unnamed.PaymentV2PreSuccessView

class PaymentV2PreSuccessPresenter(
    dispatchers: DispatcherProvider,
    private val resources: Resources,
    val coordinator: Analytics,
    private val router: EventTracker,
) : BaseCoroutinePresenter<PaymentV2PreSuccessView>(dispatchers), ArgsHolder<PaymentArgs> {

    private val dataHolder = ArgsHolder2<PaymentArgs>()

    /**
     * args only forwards to dataHolder, so setting it and calling restoreState fill the same
     * store.
     */
    override var args: PaymentArgs
        get() = dataHolder.args
        set(value) {
            dataHolder.args = value
        }

    override fun onFirstViewAttach() {
        viewState.showAmount(AppUtils.formatRubles(args.paymentData.fullAmount, resources))
        viewState.showTransactionId(args.transactionId)

        // The event gets the same paymentData and transactionId, with null as the last argument.
        router.trackServiceEvent(2131952234, args.paymentData, args.transactionId, null)
    }

    /** The screen's button: the payment flow is done, back to the main screen. */
    fun onButtonClick() = coordinator.clearStack()

    fun restoreState(state: Parcelable) {
        // Any Parcelable other than PaymentArgs throws ClassCastException here.
        dataHolder.args = state as PaymentArgs
    }
}
