/*
 * Submits a recurring payment when its view first attaches. onFirstViewAttach launches
 * submitRecurring in the presenter's scope, then logs a service event with args.data.
 * submitRecurring hands args.data to the coordinator's routerTransaction. With it go the
 * transaction and payment ids of lastResponse and the paymentId and cardId fields; any of these
 * left unset goes as null. The args live in dataHolder, filled through args or restoreState.
 */
package ru.syredex.android.payment_v2.recurring

import android.os.Parcelable
import kotlinx.coroutines.launch
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.payment_v2.entities.PaymentV2Response
import ru.syredex.android.payment_v2.usecase.PaymentV2UseCase
import unnamed.Analytics
import unnamed.AppConfigRepository
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.PaymentUseCaseImpl
import unnamed.PaymentV2RecurringArgs
import unnamed.PaymentV2RecurringView
import unnamed.PresenterScope
import unnamed.ResourceFormatter

class PaymentV2RecurringPresenter(
    dispatchers: DispatcherProvider,
    private val resources: ResourceFormatter,
    private val router: EventTracker,
    private val paymentRepository: PaymentUseCaseImpl?,
    private val analytics: AppConfigRepository,
    private val coordinator: Analytics,
    private val paymentUseCase: PaymentV2UseCase?,
) : BaseCoroutinePresenter<PaymentV2RecurringView>(dispatchers), ArgsHolder<PaymentV2RecurringArgs> {

    private val dataHolder = ArgsHolder2<PaymentV2RecurringArgs>()

    /**
     * Null until something sets it, and then submitRecurring passes null for both of its ids.
     */
    var lastResponse: PaymentV2Response? = null

    override var args: PaymentV2RecurringArgs
        get() = dataHolder.args
        set(value) {
            dataHolder.args = value
        }

    var paymentId: String? = null

    var cardId: String? = null

    override fun onFirstViewAttach() {
        // The launch only starts the submit; trackServiceEvent below does not wait for it.
        PresenterScope.of(this).launch {
            submitRecurring()
        }

        router.trackServiceEvent(2131952236, args.data)
    }

    fun submitRecurring() {
        coordinator.routerTransaction.submit(args.data, lastResponse?.transactionId, lastResponse?.paymentId, paymentId, cardId)
    }

    /**
     * Any Parcelable other than PaymentV2RecurringArgs throws ClassCastException here.
     */
    override fun restoreState(state: Parcelable) {
        dataHolder.args = state as PaymentV2RecurringArgs
    }
}
