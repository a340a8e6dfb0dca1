/*
 * Fills the confirm-big-sum dialog when its first view attaches. It shows a title chosen by
 * payment type with the debt count, the formatted amount, a shortened person name, and the card
 * and payer from the args. It then sends one analytics event. Payment data is read lazily once
 * from PaymentInfoProvider, and onFirstViewAttach reads stateHolder.args, so setArgs has to run
 * before the first attach.
 */
package ru.syredex.android.prepay.dialog

import android.os.Parcelable
import moxy.MvpPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import unnamed.EventTracker
import unnamed.ArgsHolder
import unnamed.ConfirmBigSumArgs
import unnamed.ConfirmBigSumView
import unnamed.MvpArgsHolder
import unnamed.PaymentData
import unnamed.PaymentInfoProvider
import unnamed.PaymentType
import unnamed.formatRubles
import unnamed.lazyFast

class ConfirmBigSumPaymentPresenter(
    private val app: App,
    private val router: EventTracker,
    private val paymentInfoProvider: PaymentInfoProvider
) : MvpPresenter<ConfirmBigSumView>(), ArgsHolder {

    val stateHolder: MvpArgsHolder<ConfirmBigSumArgs> = MvpArgsHolder()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // FINE gets the fine title; any other type, or missing payment data, gets the other title.
        val value = when (getPaymentInfo()?.type) {
            PaymentType.FINE -> R.string.title_confirm_payment_big_fine
            else -> R.string.title_confirm_payment_ruluka
        }
        // Falls back to 0 when there is no payment data or no id list.
        val debtCount = getPaymentInfo()?.getIdsByType()?.size ?: 0
        viewState.showTitle(value, debtCount)
        // An empty string is shown when the payment data or its full amount is null.
        viewState.showAmount(getPaymentInfo()?.fullAmount?.formatRubles(app).orEmpty())

        // For "IVAN", "Petrovich", "Sidorov" this gives "Ivan P.S."; an empty patronymic gives
        // "Ivan .S.", and a null person gives an empty string.
        val fullName = getPaymentInfo()?.person?.let { name ->
            val firstName = name.firstName.lowercase().replaceFirstChar { it.uppercase() }
            val initialMiddleName = name.patronymic.firstOrNull() ?: ""
            val initialLastName = name.lastName.firstOrNull() ?: ""
            "$firstName $initialMiddleName.$initialLastName."
        }.orEmpty()
        viewState.showFullName(fullName)

        viewState.showPayerInfo(stateHolder.args.cardNumber, stateHolder.args.payerName)

        // The event is sent only when payment data exists.
        getPaymentInfo()?.let(::sendAnalyticsOnExpanding)
    }

    override fun setArgs(args: Parcelable) {
        stateHolder.args = args as ConfirmBigSumArgs
    }

    override fun getArgs(): Parcelable = stateHolder.args

    private fun sendAnalyticsOnExpanding(paymentData: PaymentData) {
        router.trackPaymentEvent(R.string.analytics_load_payment_data, paymentData)
    }

    /**
     * The provider is read once; each later getPaymentInfo call returns that same value.
     */
    private val paymentInfo by lazyFast { paymentInfoProvider.paymentInfo }
    private val payerInfo by lazyFast { paymentInfoProvider.getPayerInfo() }
    private fun getPaymentInfo(): PaymentData? = paymentInfo
}
