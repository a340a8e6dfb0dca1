/*
 * Drives the payment result screen. On first view attach it loads the paid fines, taxes or road
 * charges from the database using the ids in its PaymentData arguments. It maps them into success
 * objects for refresh, while coroutines build the receipt rows (headers, order number, payer, date
 * and amounts) into allItems. It also reports the purchase to each purchase tracker and logs the
 * payment. Arguments must be stored through setArgs before anything calls getArgs, because the
 * payment type, ids and amounts all come from them. Later user actions expand or collapse the
 * receipt, open links or navigate back to the section the payment belongs to.
 */
package ru.syredex.android.payment

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch
import moxy.InjectViewState
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.payment.success.PaymentSuccessContract
import ru.syredex.android.taxes.entities.TaxPaymentDescription
import unnamed.AppConfigRepository
import unnamed.AppDependencies
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.CallToActionItemVO
import unnamed.ChainedSingle
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FinesArgs
import unnamed.ItemInfo
import unnamed.MappedSingle
import unnamed.Metrics
import unnamed.Analytics
import unnamed.PayArgs
import unnamed.PaymentData
import unnamed.PaymentType
import unnamed.PaymentView
import unnamed.PreferencesRepository
import unnamed.Preferences as PreferencesStore
import unnamed.ResultKeyHolder
import unnamed.ResultSuspender
import unnamed.RoadsArgs
import unnamed.ShowMoreItemVO
import unnamed.SingleValue
import unnamed.SuccessObject
import unnamed.TaxesArgs
import unnamed.TextInfo
import unnamed.UppercaseHeaderVO
import unnamed.WidgetSyncModel
import unnamed.formatAmount
import unnamed.isDeepLink
import unnamed.itemsInRange
import unnamed.loadLinkConfig
import moxy.presenterScope
import unnamed.singleFromCoroutine
import unnamed.textInfoOf

@InjectViewState
open class PaymentPresenter<V : PaymentView>(
    dispatcherProvider: DispatcherProvider,
    preferencesStore: PreferencesStore,
    val resources: Resources,
    val repository: AppDependencies,
    val navigator: ResultSuspender,
    val tracker: EventTracker,
    val helper: WidgetSyncModel,
    val interactor: Analytics,
    val preferences: PreferencesRepository,
    val linkRepository: AppConfigRepository,
) : BaseCoroutineWithRxPresenter<V>(dispatcherProvider), ArgsHolder {

    /**
     * Holds the PaymentData given to setArgs. getArgs reads it, so it must be filled before
     * onFirstViewAttach runs.
     */
    val stateHolder = ArgsHolder2<PaymentData>()
    /**
     * Lazy, so the ResultKeyHolder is created on the first read. loadSuccessConfig and
     * loadAutoPayFlag then share that one instance.
     */
    val successConfig = lazy { ResultKeyHolder(preferencesStore) }
    val screenController = interactor.getRouter()

    /**
     * Formats a timestamp as day, full month name in Russian and year, followed by a literal
     * suffix.
     */
    val dateFormat =
        SimpleDateFormat("dd MMMM yyyy г.", Locale("RU"))

    /**
     * The rows currently shown. toggleItem adds all of allItems to this list on expand and removes
     * them on collapse.
     */
    val selectedItems = ArrayList<Any>()
    var history = ArrayList<Any>()
    /**
     * The full receipt list built by fillSuccessItems: a header with the paid items, then a second
     * header with the receipt rows.
     */
    val allItems = ArrayList<Any>()

    open fun createItems(paidFines: Boolean): List<Any> = throw NullPointerException()

    /**
     * The header text depends on the payment type and on whether more than one item was paid. For
     * example, two fines select the plural fine header. Both the item list and the receipt rows
     * are passed through itemsInRange with 0..3 before they are appended.
     */
    suspend fun fillSuccessItems(data: List<Any>) {
        val isPlural = data.size > 1
        val res = when (getArgs().payment.type) {
            PaymentType.FINE -> if (isPlural) 2131953178 else 2131953177
            PaymentType.TAX -> if (isPlural) 2131953190 else 2131953189
            PaymentType.ROAD -> if (isPlural) 2131953196 else 2131953195
        }

        allItems.add(UppercaseHeaderVO(resources.getString(res)))
        allItems.addAll(itemsInRange(0..3, data))
        allItems.add(UppercaseHeaderVO(resources.getString(2131953179)))
        allItems.addAll(itemsInRange(0..3, buildSuccessItems()))
    }

    suspend fun loadSuccessConfig(): PaymentSuccessContract.PaymentSuccessScreenConfig.InfoTitles? {
        return successConfig.value.firstValue()?.infoTitles
    }

    suspend fun loadAutoPayFlag(): Boolean {
        return successConfig.value.firstValue()?.isAutoPay ?: false
    }

    /**
     * Builds seven rows in a fixed order: order number, payer, current date, amount without fee,
     * fee, total and a final fixed row. The fee and total titles come from the stored success
     * config when it has them, and from local strings otherwise.
     */
    suspend fun buildSuccessItems(): List<ItemInfo> {
        val config = loadSuccessConfig()
        val total = getArgs().payment.total
        // Despite its name, this is the total minus the fee. For example, a total of 10500 and a
        // fee of 500 give 10000.
        val autoPay = total - getArgs().payment.fee
        val items = ArrayList<ItemInfo>()
        with(resources) {
            items.add(
                ItemInfo(
                    TextInfo(getString(2131953198), emptyList()),
                    getArgs().orderNumber,
                    2131099681
                )
            )
            items.add(
                ItemInfo(
                    TextInfo(getString(2131953188), emptyList()),
                    getPayerName(),
                    2131099688
                )
            )
            items.add(
                ItemInfo(
                    TextInfo(getString(2131953175), emptyList()),
                    dateFormat.format(System.currentTimeMillis()),
                    2131099681
                )
            )
            items.add(
                ItemInfo(
                    TextInfo(getString(2131953174), emptyList()),
                    autoPay.formatAmount(this),
                    2131099681
                )
            )
            val autoPayTitle = config?.feeTitle ?: getString(2131953176)
            items.add(
                ItemInfo(
                    textInfoOf(autoPayTitle),
                    getArgs().payment.fee.formatAmount(this),
                    2131099681
                )
            )
            val payTitle = config?.totalTitle ?: getString(2131953197)
            items.add(
                ItemInfo(
                    textInfoOf(payTitle),
                    getArgs().payment.total.formatAmount(this),
                    2131099681
                )
            )
            items.add(
                ItemInfo(
                    TextInfo(getString(2131953183), emptyList()),
                    getString(2131953182),
                    2131099681
                )
            )
        }
        return items
    }

    /**
     * Splits items by flag and adds up their timestampMillis values. For TAX, totalAmount is the
     * args total minus the fee. Otherwise it is the sum over unflagged items. Example: flagged
     * items of 300 and 200 plus one unflagged item of 700 give paidCount 2, unpaidCount 1,
     * paidAmount 500 and, for a fine, totalAmount 700.
     */
    fun summarize(data: List<SuccessObject>): Totals {
        val items = data.map { it.item }
        val paidItems = items.filter { it.flag }
        val unpaidItems = items.filter { !it.flag }
        val paidCount = paidItems.size
        val unpaidCount = unpaidItems.size
        var paidSum = 0L
        for (item in paidItems) paidSum += item.timestampMillis
        val totalSum = if (getArgs().payment.type == PaymentType.TAX) {
            getArgs().payment.total - getArgs().payment.fee
        } else {
            var sum = 0L
            for (item in unpaidItems) sum += item.timestampMillis
            sum
        }
        return Totals(
            paidCount = paidCount,
            unpaidCount = unpaidCount,
            paidAmount = paidSum,
            totalAmount = totalSum
        )
    }

    /**
     * A returnRoute takes precedence: the screen navigates there and returns without resetting the
     * stack. Otherwise it clears the stack and opens the list screen for the payment type.
     */
    fun openNextScreen() {
        getArgs().returnRoute?.let {
            screenController.navigateTo(PayArgs(it))
            return
        }
        interactor.resetStack()
        when (getArgs().payment.type) {
            PaymentType.FINE -> interactor.getRouter().openFines(FinesArgs(isAfterPayment = false))
            PaymentType.TAX -> interactor.getRouter().openTaxes(TaxesArgs())
            PaymentType.ROAD -> interactor.getRouter().openRoads(RoadsArgs(null))
        }
    }

    /**
     * Reports the count from getTotalCount together with the payment and order number. It is
     * called last in onFirstViewAttach.
     */
    open fun logPayment() {
        tracker.trackPayment(
            getTotalCount(),
            getArgs().payment,
            getArgs().orderNumber
        )
    }


    /**
     * onFirstViewAttach always builds this with a null tax description.
     */
    data class ListData(
        val successObjects: List<SuccessObject>,
        val taxPaymentDescription: TaxPaymentDescription?
    )

    /**
     * The amounts are in whatever units the summed values or the args total and fee use.
     */
    class Totals(
        val paidCount: Int,
        val unpaidCount: Int,
        val paidAmount: Long,
        val totalAmount: Long
    )

    /**
     * Chooses one database source per payment type, subscribes to it, starts the receipt
     * coroutines, sets the title and reports analytics.
     */
    override fun onFirstViewAttach() {
        val type = getArgs().payment.type
        val ids = getArgs().payment.fineIds
        val paidIds = getArgs().payment.paidIds
        val taxIds = getArgs().payment.taxIds
        val roadId = getArgs().payment.roadIds
        val db = repository.database

        val dataSource: SingleValue<List<SuccessObject>> = when (type) {
            // Fines are combined in two steps. The orders for paidIds and all stored fines are
            // first joined into one list. mapFineList then receives the fines for fineIds as the
            // first argument and that joined list as the second.
            PaymentType.FINE -> {
                val fines = MappedSingle(db.getFineDao().getByIds(ids)) { list -> list.map { it.toModel() } }
                val orderDao = db.getOrderDao()
                val fineDao = db.getFineDao()
                val paidFines = MappedSingle(orderDao.getByIds(paidIds)) { list -> list.map { it.toModel() } }
                val storedFines = MappedSingle(
                    singleFromCoroutine(EmptyCoroutineContext) { fineDao.getAll() }
                ) { list -> list.map { it.toModel() } }
                SingleValue.zip(
                    fines,
                    SingleValue.zip(paidFines, storedFines) { first, second -> first + second },
                    { unpaid, others -> repository.mapFineList(unpaid, others) }
                )
            }

            PaymentType.TAX -> {
                val taxes = MappedSingle(db.getTaxesDao().getByIds(taxIds)) { list -> list.map { it.toModel() } }
                // Taxes need only the taxIds lookup, passed straight to mapTaxList.
                MappedSingle(taxes, repository::mapTaxList)
            }

            PaymentType.ROAD -> {
                val roads = MappedSingle(db.getRoadsDao().getByIds(roadId)) { list -> list.map { it.toModel() } }
                MappedSingle(roads) { repository.mapRoadList(it) }
            }
        }
        /**
         * When the data arrives, only the success objects from ListData reach refresh.
         */
        subscribeSingle(
            ChainedSingle(dataSource) { successObjects -> ListData(successObjects, null) }
        ) { data -> refresh(data.successObjects) }

        /**
         * Builds the receipt rows off the main flow, starting from createItems(false).
         */
        presenterScope.launch { fillSuccessItems(createItems(false)) }
        /**
         * When the stored success config marks the payment as auto-pay, onCleared is called. In
         * this class onCleared does nothing.
         */
        presenterScope.launch { if (loadAutoPayFlag()) onCleared() }
        viewState.setTitle(
            when (getArgs().payment.type) {
                PaymentType.FINE -> 2131953191
                PaymentType.TAX -> 2131953193
                PaymentType.ROAD -> 2131953194
            }
        )
        /**
         * The total is treated as hundredths. For example, 10550 becomes 105.5 and then 105.50 at
         * scale 2.
         */
        val totalSum = BigDecimal(getArgs().payment.total)
            .divide(BigDecimal(100))
            .setScale(2, RoundingMode.HALF_UP)
        /**
         * Road ids are not part of this count. For a road payment, only the other id lists
         * contribute.
         */
        val totalCount =
            getArgs().payment.fineIds.size +
                    getArgs().payment.paidIds.size +
                    getArgs().payment.taxIds.size
        /**
         * Only TAX maps to the TAXES category. FINE and ROAD both report as FINES.
         */
        val category: String = when (getArgs().payment.type == PaymentType.TAX) {
            true -> EventTracker.Category.TAXES
            false -> EventTracker.Category.FINES
        }.value
        val source = tracker.getPaymentSource()
        for (purchaseTracker in tracker.purchaseTrackers) {
            purchaseTracker.onPurchase(totalSum, totalCount, category, source)
        }
        // counter is always null here
        val counter: Metrics.Counter? = null
        counter!!.increment("purchasecounter", 1.0)
        val isTax = getArgs().payment.type == PaymentType.TAX
        counter!!.increment(if (isTax) "taxespaidcounter" else "finespaidcounter", 1.0)
        counter!!.increment("paymentamountcounter", totalSum.toDouble())
        counter!!.increment(if (isTax) "taxespaidamount" else "finespaidamount", totalSum.toDouble())
        logPayment()
    }

    final override fun setArgs(parcelable: Parcelable) {
        // A parcel that is not PaymentData throws ClassCastException here. Both methods are final,
        // so subclasses cannot change where the arguments are kept.
        val args = parcelable as PaymentData
        stateHolder.value = args
    }

    final override fun getArgs(): PaymentData = stateHolder.getArgs()

    open fun getTotalCount(): Int = throw NullPointerException()

    open fun getPayerName(): String = throw NullPointerException()

    open fun refresh(list: List<SuccessObject>): Unit = throw NullPointerException()

    open fun onCleared() {}

    /**
     * Ignores payloads that are not CallToActionItemVO. A deep link goes to the router, and a link
     * starting with http opens in the view. Any other link is not opened, but the event is still
     * logged with the item title.
     */
    fun handleLink(bundle: Bundle, payload: Any) {
        val item = payload as? CallToActionItemVO ?: return
        val link = item.link
        val uri = Uri.parse(link)
        if (uri.isDeepLink()) {
            screenController.openDeepLink(link)
        } else if (link.startsWith("http")) {
            viewState.openUrl(link)
        }

        val title = item.title
        val params = tracker.buildParams(getArgs().payment)
        // Adds the item title to the params built from the payment, under a key read from
        // resources, before the event is logged.
        params[resources.getString(2131951932)] = title
        tracker.logEvent(params, 2131952221)
    }

    /**
     * A ShowMoreItemVO payload flips its isExpanded flag and updates selectedItems, then returns.
     * An ItemInfo payload instead opens a link whose key is read from the bundle.
     */
    open fun toggleItem(bundle: Bundle, payload: Any) {
        val state = payload as? ShowMoreItemVO
        if (state != null) {
            val checked = state.isExpanded
            val originalItems = allItems
            val selected = selectedItems
            if (checked) {
                state.isExpanded = false
                // removeAll drops every element equal to any element of allItems, so duplicates
                // disappear as well.
                selected.removeAll(originalItems)
                viewState.showItems(selected)
                viewState.showCollapsed()
            } else {
                state.isExpanded = true
                selected.addAll(originalItems)
                viewState.showItems(selected)
                viewState.showExpanded()
            }
            return
        }

        if (payload !is ItemInfo) return
        presenterScope.launch {
            val linkKey =
                bundle.getString("args_key") ?: return@launch
            val config = linkRepository.loadLinkConfig(linkKey)
            // A stored link config supplies the title (empty when null) and the url. Otherwise the
            // key itself is opened as the url with an empty title.
            if (config != null) {
                screenController.openLink(config.title ?: "", null, config.url)
            } else {
                screenController.openLink("", null, linkKey)
            }
        }
    }

}
