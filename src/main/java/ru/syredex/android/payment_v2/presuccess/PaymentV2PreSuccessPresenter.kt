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
import unnamed.PaymentV2PreSuccessArgs
import unnamed.PaymentV2PreSuccessView

/**
 * Shows the paid amount and transaction id before the success screen, and tracks that event.
 */
class PaymentV2PreSuccessPresenter(
    dispatchers: DispatcherProvider,
    private val resources: Resources,
    private val coordinator: Analytics,
    private val router: EventTracker,
) : BaseCoroutinePresenter<PaymentV2PreSuccessView>(dispatchers), ArgsHolder {

    private val dataHolder = ArgsHolder2<PaymentV2PreSuccessArgs>()

    override val state get() = dataHolder.state

    override fun onFirstViewAttach() {
        viewState.showAmount(AppUtils.formatRubles(state.data.fullAmount, resources))
        viewState.showTransactionId(state.transactionId)

        // The transaction id is sent along with the payment data in the tracked event.
        router.trackServiceEvent(2131952234, state.data, state.transactionId, null)
    }

    override fun restoreState(state: Parcelable) {
        // Any Parcelable other than PaymentV2PreSuccessArgs throws ClassCastException here.
        dataHolder.state = state as PaymentV2PreSuccessArgs
    }
}
