/*
 * Presents the successful-payment screen. On first attach it shows the amount in rubles and the
 * transaction id from args, asks promoBannersProducer to load banners, and logs a success metric.
 * As a DeviceTagStore it asks for the single id 10133, and setIds pushes the items of the matching
 * PromoItem to the view. Every link query answers false.
 */
package ru.syredex.android.payment_v2.success

import android.content.res.Resources
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.PaymentArgs
import unnamed.PromoItem
import unnamed.TransactionView

internal class PaymentV2SuccessPresenter(
    qc: DispatcherProvider,
    private val resources: Resources,
    val navigator: Analytics,
    private val errorHandler: EventTracker
) : BaseCoroutinePresenter<TransactionView>(qc), DeviceTagStore, ArgsHolder<PaymentArgs> by ArgsHolder2() {

    /**
     * Must be set before onFirstViewAttach, which calls loadBanners on it.
     */
    lateinit var promoBannersProducer: PromoDataPresenter

    override fun getIds(): List<Int> = listOf(10133)

    override fun isRegistered(link: String): Boolean = false

    override fun remove(link: String): Boolean = false

    override fun contains(link: String): Boolean = false

    override fun isEnabled(link: String): Boolean = false

    override fun setIds(collection: ArrayList<*>) {
        // Must use the same id as getIds. If no PromoItem matches or its items are null, the view
        // is left unchanged; otherwise the items are copied into a new list.
        collection.filterIsInstance<PromoItem>().find { it.id == 10133 }?.items?.let {
            viewState.setItems(ArrayList(it))
        }
    }

    override fun onFirstViewAttach() {
        with(args) {
            viewState.showAmount(AppUtils.formatRubles(paymentData.fullAmount, resources))
            viewState.showTransactionId(transactionId)
            promoBannersProducer.loadBanners()

            errorHandler.trackServiceEvent(R.string.payment_metric_success, paymentData, transactionId)
        }
    }

    /** The screen's button: the payment flow is done, back to the main screen. */
    fun onButtonClick() = navigator.clearStack()
}
