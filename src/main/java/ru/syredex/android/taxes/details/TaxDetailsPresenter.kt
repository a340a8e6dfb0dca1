/*
 * Drives the tax details screen. On first attach it reads the screen arguments, starts loading the
 * tax, handles notification extras and requests promo banners. buildItems turns a loaded TaxInfo
 * and its widgets into one flat list of rows: payment progress, yearly payment history or a note,
 * detail rows, widgets, an info row and a pay button. showItems filters that list by the collapse
 * flags before passing it to the view. A pay click stores the chosen method in paymentMethod
 * first, because openPayment reads that field to build the payment arguments.
 */
package ru.syredex.android.taxes.details

import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import java.util.Calendar
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataArgs
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.taxes.entities.TaxDetail
import ru.syredex.android.taxes.entities.TaxPayInfo
import ru.syredex.android.taxes.entities.TaxPaymentFlow
import unnamed.AdditionalDetailsToggleItem
import unnamed.EventTracker
import unnamed.AnalyticsTrackable
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.BannerItem
import unnamed.CardItem
import unnamed.DataCache
import unnamed.DateUtils
import unnamed.DispatcherProvider
import unnamed.DividerItem
import unnamed.EmptyHistoryItem
import unnamed.EmptyProgressItem
import unnamed.FeatureToggles
import unnamed.TaxFeedbackManager as FeedbackRepository
import unnamed.FlowInteractor
import unnamed.PaymentType as FlowType
import unnamed.HorizontalSpaceItem
import unnamed.InfoItem
import unnamed.LinkHandler
import unnamed.NoteHeaderItem
import unnamed.PayButtonItem
import unnamed.PaymentHistoryItem
import unnamed.PaymentMethod
import unnamed.taxPaymentArgs
import unnamed.PaymentProgressItem
import unnamed.PresenterValueFactory
import unnamed.PresenterValueInitializer
import unnamed.PromoSource
import unnamed.RequestResult
import unnamed.RequestsListener
import unnamed.ResourcesProvider
import unnamed.Analytics as Router
import unnamed.SectionHeaderItem
import unnamed.ShortDetailItem
import unnamed.SpaceItem
import unnamed.TaxDetailItem
import unnamed.TaxDetailsView
import unnamed.TaxLoader
import unnamed.TaxRepository
import unnamed.TaxState
import unnamed.TextItem
import unnamed.Widget
import unnamed.WidgetGroup
import unnamed.WidgetModel
import unnamed.YearHeaderItem
import unnamed.PaymentTypesLoadState
import unnamed.TaxValidator
import unnamed.formatAmount
import unnamed.formatDate
import unnamed.parseMillis
import unnamed.logAction
import unnamed.logEvent
import unnamed.logParams
import unnamed.deadline
import unnamed.isMerged
import unnamed.payments
import unnamed.remainingAmount
import unnamed.totalAmount
import unnamed.payInfos
import unnamed.shortDetails
import unnamed.note
import unnamed.number
import unnamed.hint
import unnamed.title
import unnamed.status
import unnamed.receipt
import unnamed.getAmount
import unnamed.getPaidAmount
import unnamed.getPaymentId
import unnamed.getPaymentsCount
import unnamed.getTitleRes
import unnamed.handleNotification
import unnamed.hasPaymentProgress
import unnamed.intersperse
import unnamed.isUnitedPayment
import unnamed.logNotificationOpen
import unnamed.toAnalyticsValue
import unnamed.toTaxes

class TaxDetailsPresenter(
    qc: DispatcherProvider,
    val resources: ResourcesProvider,
    val database: Database,
    val analytics: EventTracker,
    val taxRepository: TaxRepository,
    val paymentTypesModel: PaymentTypesModel,
    val flowInteractor: FlowInteractor,
    val taxInfoProvider: TaxLoader,
    val feedbackRepository: FeedbackRepository,
    val dataCache: DataCache,
    val notifier: NotificationModel,
    val notificationQueue: PushNotifier,
    val router: Router,
    val promoSource: PromoSource,
    val promoBannerFlow: FeatureToggles,
) : BaseCoroutinePresenter<TaxDetailsView>(qc), ResourcesProvider by resources, RequestsListener, LinkHandler,
    ArgsHolder<TaxDetailsArgs> {

    /**
     * The args property reads and writes through this holder, and most handlers read args, so it
     * has to be set before the presenter is used.
     */
    private val stateHolder = ArgsHolder2<TaxDetailsArgs>()

    val lazyMainFlow: Lazy<Any?> = lazy(PresenterValueInitializer(this, 1))
    val lazyDetailsBadge: Lazy<Any?> = lazy(PresenterValueFactory(1, this))

    var isNewFlow = false

    var isRefreshing = false

    var firstLoad = true

    /**
     * The tax currently shown. showIncorrectDialog does nothing while this is null, and
     * hasDueSoonTax compares stored taxes against its type.
     */
    var selectedTax: TaxLoader.TaxInfo? = null
    lateinit var mainItems: List<Any>
    lateinit var promoItems: List<Any>
    var taxState: TaxState? = null
    var additionalDetails: List<TaxDetailItem> = emptyList()
    /**
     * Method from the last pay click. openPayment reads this field instead of taking a parameter,
     * so handlePayButtonClick assigns it first.
     */
    var paymentMethod = PaymentMethod.CARD

    // what LoadTaxCoroutine fills: the rows and statuses shown, whether payment types are loaded
    var items: List<Any> = emptyList()
    var statuses: List<Any> = emptyList()
    val paymentTypes = PaymentTypesLoadState()
    var showPaymentOnLoad = false

    /**
     * Collapse flags read by showItems: additional details start hidden, and the payment history
     * and short-details sections start collapsed.
     */
    var additionalDetailsExpanded = false
    var hideTaxFields = true
    var hideShortDetails = true

    /**
     * Result ids this listener asks for. onRequestsLoaded picks the result whose id matches
     * REQUEST_TIMERS.
     */
    override val requestCodes: List<Int> = listOf(REQUEST_TIMERS)

    companion object {
        private const val REQUEST_TIMERS = 13006
    }

    /**
     * Must be assigned before onFirstViewAttach, which calls loadBanners on it; reading an
     * unassigned lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var promoBannersProducer: PromoDataPresenter

    /**
     * LinkHandler checks: every link type is answered with false.
     */
    override fun isRegistered(type: String) = false

    override fun isHandled(type: String) = false

    override fun isSupported(type: String) = false

    override fun isAllowed(type: String) = false

    public override fun onFirstViewAttach() {
        // The flags are copied from args once here, so later changes to args do not alter them.
        isNewFlow = args.isNewFlow
        showPaymentOnLoad = args.isOpenPartialPayment
        presenterScope.launch {
            // Embedded screens hide their content before the load starts.
            if (args.isEmbedded)
                viewState.hideContent()
            val taxId = args.taxId
            // coroutineScope makes the launched job wait until loadTaxDetails and any children it
            // starts have finished.
            coroutineScope { loadTaxDetails(this@TaxDetailsPresenter, taxId) }
        }

        // Notification extras and banners are handled outside the coroutine, so they do not wait
        // for the tax to load.
        val extras = args.additionalData
        handleNotification(extras, notifier, notificationQueue, null)
        logNotificationOpen(extras, analytics)
        promoBannersProducer.loadBanners()
    }

    /** Checks whether another unpaid tax of the selected tax's type is due within ten days. */
    suspend fun hasDueSoonTax(): Boolean {
        val taxes = database.getRoadDao().getAll().toTaxes()
        // Returns true on the first stored tax that matches the selected type, is not merged and
        // is NOT_PAID, with a missing deadline or a gap under 864000000 ms. A deadline that has
        // already passed gives a negative gap and also counts. Example: a deadline 5 days ahead
        // leaves 432000000 ms, which is below the limit, so the result is true.
        return taxes.any { tax ->
            val deadline = tax.deadline
            if (tax.type == selectedTax?.tax?.type && !tax.isMerged && tax.status == Tax.Status.NOT_PAID) {
                if (TextUtils.isEmpty(deadline)) return@any true
                // 10 days in milliseconds
                DateUtils.parseMillis(deadline) - System.currentTimeMillis() < 864000000L
            } else {
                false
            }
        }
    }

    /**
     * Rows come in a fixed order: the progress block, then either history plus short details for a
     * united tax or a note card, then detail rows (non-united only), widget rows, the info row
     * and, for an unpaid tax, the pay button. The collapse flags only choose section header icons
     * here; showItems does the hiding.
     */
    suspend fun buildItems(taxInfo: TaxLoader.TaxInfo, widgets: List<Any>): List<Any> {
        val items = ArrayList<Any>()
        val tax = taxInfo.tax
        val taxUnited = taxInfo.taxUnited

        // The progress block appears only when the tax reports payment progress and the screen is
        // not embedded, and it is framed by two spacers.
        items.addAll(
            if ((tax?.hasPaymentProgress() ?: false) && !args.isEmbedded) {
                val progressItems = ArrayList<Any>()
                progressItems.add(SpaceItem(2131166557))
                val payments = tax?.payments ?: emptyList()
                // A progress bar needs at least one payment and no united tax; the total is paid
                // plus remaining. Example: 3000 paid and 7000 remaining give
                // PaymentProgressItem(3000, 10000, count).
                val progress = if (payments.isNotEmpty() && taxUnited == null) {
                    val count = tax?.getPaymentsCount() ?: 0
                    val paid = tax?.getPaidAmount() ?: 0L
                    val total = when {
                        tax != null -> tax.getPaidAmount() + tax.remainingAmount
                        taxUnited != null -> taxUnited.totalAmount
                        else -> 0L
                    }
                    PaymentProgressItem(paid, total, count)
                } else {
                    EmptyProgressItem
                }
                progressItems.add(progress)
                progressItems.add(SpaceItem(2131166560))
                progressItems
            } else {
                emptyList()
            }
        )

        if (taxUnited != null) {
            // payments grouped by year, payments without a date fall into year 0
            val groupedPayInfos: Map<Int, List<TaxPayInfo>> = taxUnited.payInfos
                ?.groupBy { info ->
                    val date = info.date
                    if (date == null) {
                        0
                    } else {
                        // A fresh Calendar for each entry turns the parsed millis into a year in
                        // the default time zone.
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = DateUtils.parseMillis(date)
                        calendar.get(Calendar.YEAR)
                    }
                }
                ?.toSortedMap(compareByDescending { it })
                ?: emptyMap()

            // The sorted map yields years in descending order, so the undated year-0 group comes
            // last. A null payInfos list gives an empty map, and an EmptyHistoryItem replaces the
            // section.
            val historyItems: List<Any> = if (groupedPayInfos.isEmpty()) {
                emptyList()
            } else {
                val list = ArrayList<Any>()
                val title = resources.getString(2131953756)
                // Section id 1 marks the history header; showItems uses that id to refresh its
                // icon from hideTaxFields.
                list.add(SectionHeaderItem(title, 1, if (hideTaxFields) 2131231010 else 2131231013))
                for ((year, infos) in groupedPayInfos) {
                    list.add(YearHeaderItem(resources.getFormattedArg(2131953772, year)))
                    // Within a year, rows are sorted newest first and indexed from zero again.
                    infos.sortedByDescending { it.date }.forEachIndexed { index, info ->
                        val infoTitle = info.title ?: ""
                        val amount = info.amount?.let { formatAmount(it, this@TaxDetailsPresenter, true) } ?: ""
                        val date = info.date?.let { DateUtils.formatDate(it) } ?: ""
                        // A PAID entry gets the first status text only when its receipt is
                        // non-blank; every other case shares the second text.
                        val statusRes = when (info.status) {
                            TaxPayInfo.PayStatus.PAID ->
                                if (!info.receipt.isNullOrBlank()) 2131953762 else 2131953763
                            else -> 2131953763
                        }
                        val status = resources.getString(statusRes)
                        val iconRes = when (info.status) {
                            TaxPayInfo.PayStatus.PAID -> 2131231109
                            TaxPayInfo.PayStatus.PAID_FORCE, TaxPayInfo.PayStatus.CLOSED -> 2131231110
                            else -> 2131231108
                        }
                        list.add(PaymentHistoryItem(index, infoTitle, amount, date, status, iconRes))
                        // The last row of each year gets a different divider margin than the rows
                        // in between.
                        val marginRes = if (index == infos.size - 1) 2131166557 else 2131166588
                        list.add(DividerItem(marginRes, 2131166557))
                    }
                }
                list
            }
            if (historyItems.isEmpty()) {
                items.add(EmptyHistoryItem())
            } else {
                items.addAll(historyItems)
            }

            // Short details form section id 2, which showItems ties to hideShortDetails.
            val shortDetails = taxUnited.shortDetails ?: emptyList()
            items.addAll(
                if (shortDetails.isEmpty()) {
                    emptyList()
                } else {
                    val title = resources.getString(2131953757)
                    val detailItems = mutableListOf<Any>(
                        SectionHeaderItem(title, 2, if (hideShortDetails) 2131231010 else 2131231013)
                    )
                    for (detail in shortDetails) {
                        detailItems.add(ShortDetailItem(detail.title, detail.value))
                    }
                    detailItems
                }
            )
        } else {
            // For a non-united tax, a non-blank note adds a card with the note text between
            // horizontal spacers.
            items.addAll(
                if (tax != null && tax.note.isNotBlank()) {
                    listOf(
                        SpaceItem(2131166557),
                        NoteHeaderItem(0),
                        SpaceItem(2131166560),
                        CardItem(
                            listOf(
                                HorizontalSpaceItem(2131166570, 2),
                                TextItem(tax.note),
                                HorizontalSpaceItem(2131166570, 2)
                            )
                        ),
                        SpaceItem(2131166560)
                    )
                } else {
                    emptyList()
                }
            )
        }

        // Detail rows are built only for non-united taxes, so for united ones additionalDetails is
        // left unchanged.
        if (taxUnited == null) {
            items.addAll(buildDetailItems(tax))
        }
        items.addAll(buildWidgetItems(widgets))
        items.addAll(buildInfoItems())

        // The pay button is added only for a NOT_PAID tax. A united payment gets its own title
        // resource; otherwise titleRes is null.
        items.addAll(
            if (taxInfo.tax?.status == Tax.Status.NOT_PAID) {
                val titleRes = if (taxInfo.taxUnited != null) 2131953671 else null
                listOf(PayButtonItem(titleRes), SpaceItem(2131166557))
            } else {
                emptyList()
            }
        )
        return items
    }

    /**
     * Returns an info row plus a spacer only while the flag checked by isDetailsFeatureEnabled is
     * on.
     */
    suspend fun buildInfoItems(): List<Any> {
        if (isDetailsFeatureEnabled()) {
            return listOf(InfoItem(2131953674), SpaceItem(2131166557))
        }
        return emptyList()
    }

    /**
     * Splits the details by type. MAIN rows follow a spacer. ADDITIONAL rows are stored in
     * additionalDetails and listed after a toggle carrying additionalDetailsExpanded, so that
     * showItems can hide them.
     */
    suspend fun buildDetailItems(tax: Tax?): List<Any> {
        if (tax == null) return emptyList()
        val mainDetails = tax.details
            .filter { it.type == TaxDetail.Type.MAIN }
            .map { TaxDetailItem(it.title, it.value, it.hint, it.type) }
        // Needs at least one MAIN detail, since first() throws NoSuchElementException on an empty
        // list; only that first row carries the feature flag.
        val firstDetail = mainDetails.first()
        firstDetail.isFeatureEnabled = isDetailsFeatureEnabled()

        additionalDetails = tax.details
            .filter { it.type == TaxDetail.Type.ADDITIONAL }
            .map { TaxDetailItem(it.title, it.value, it.hint, it.type) }

        val items = ArrayList<Any>()
        items.add(SpaceItem(2131166557))
        items.addAll(mainDetails)
        items.add(SpaceItem(2131166560))
        if (additionalDetails.isNotEmpty()) {
            items.add(AdditionalDetailsToggleItem(additionalDetailsExpanded))
            items.addAll(additionalDetails)
        }
        items.add(SpaceItem(2131166557))
        return items
    }

    /**
     * Only WidgetModel entries become rows; other entries are skipped. The feedback banner is
     * dropped once feedback is registered, and the remaining rows are joined with intersperse and
     * framed by two spacers.
     */
    suspend fun buildWidgetItems(widgets: List<Any>): List<Any> {
        if (widgets.isEmpty()) return emptyList()
        val items = ArrayList<Any>()
        val widgetItems = widgets.filterIsInstance<WidgetModel>().map { it.toItem() }
        val visibleItems = widgetItems.filterTo(ArrayList()) { item ->
            // the feedback banner is hidden once feedback has been sent
            !(item is BannerItem &&
                Uri.parse(item.link).lastPathSegment == "tax_banner_to_feedback_form" &&
                feedbackRepository.isFeedbackRegistered())
        }
        if (visibleItems.isNotEmpty()) {
            items.add(SpaceItem(2131166557))
            items.addAll(intersperse(SpaceItem(), visibleItems))
            items.add(SpaceItem(2131166557))
        }

        // Analytics names come from the visible rows, with WidgetGroup children flattened one
        // level. The event is logged only when at least one name exists, and it is logged again on
        // every call.
        val analyticsNames = visibleItems
            .flatMap { if (it is WidgetGroup) it.getItems() else listOf(it) }
            .filterIsInstance<AnalyticsTrackable>()
            .mapNotNull { it.getAnalyticsName() }
        if (analyticsNames.isNotEmpty()) {
            val key = resources.getString(2131952514)
            analytics.logParams(mapOf(key to analyticsNames), 2131952457)
        }
        return items
    }

    suspend fun isDetailsFeatureEnabled(): Boolean = promoBannerFlow.isEnabled(13002)

    /**
     * Embedded screens go back through the view; otherwise the router closes the screen.
     */
    fun onBackPressed() {
        if (args.isEmbedded) {
            viewState.navigateBack()
            return
        }
        router.exit()
    }

    /**
     * Does nothing until a tax is selected. Each of the two header types has its own analytics
     * action, and every other item type shares a third.
     */
    fun showIncorrectDialog(type: IncorrectDataDialog.ItemType) {
        val selectedTax = selectedTax ?: return
        val analyticAction = when (type) {
            IncorrectDataDialog.ItemType.HEADER -> 2131952443
            IncorrectDataDialog.ItemType.HEADER_UNITED -> 2131952536
            else -> 2131952444
        }
        analytics.logAction(analyticAction)
        val tax = selectedTax.tax
        viewState.showIncorrectDialog(
            IncorrectDataArgs(
                args.taxId,
                FlowType.TAX,
                type,
                tax?.number ?: "",
                selectedTax.isUnitedPayment()
            )
        )
    }

    /**
     * Unlike the regular path in openPayment, this passes an explicit amount and a fixed title
     * resource.
     */
    fun openPartialPayment(
        method: PaymentMethod,
        paymentId: Long,
        purchaseWallet: Boolean,
        amount: Long,
        description: String
    ) {
        router.paymentNavigator().openPayment(
            taxPaymentArgs(
                flows = FlowType.TAX,
                ids = listOf(paymentId),
                description = description,
                title = resources.getString(2131952449),
                paymentMethod = method,
                purchaseWallet = purchaseWallet,
                amount = amount
            ),
            false
        )
    }

    /**
     * Takes the partial route only when the flow is PARTIAL and partial payment is available,
     * charging tax.getAmount(). Otherwise it opens a regular payment titled by the stored method.
     * Both routes read the paymentMethod field rather than an argument.
     */
    fun openPayment(tax: TaxLoader.TaxInfo, paymentId: Long, purchaseWallet: Boolean) {
        val mTax = tax.tax
        val flowType = mTax?.paymentFlow?.name

        if (flowType == TaxPaymentFlow.Name.PARTIAL && (mTax?.isPartialPaymentAvailable ?: false)) {
            openPartialPayment(
                paymentMethod, paymentId, purchaseWallet,
                tax.getAmount(),
                resources.getString(2131952453)
            )
            return
        }

        val method = paymentMethod
        val description = resources.getString(2131952453)
        router.paymentNavigator().openPayment(
            taxPaymentArgs(
                flows = FlowType.TAX,
                ids = listOf(paymentId),
                description = description,
                title = resources.getString(getTitleRes(method)),
                paymentMethod = method,
                purchaseWallet = purchaseWallet
            ),
            false
        )
    }

    /**
     * The category is FSSP for IP_FSSP taxes and TAXES for any other or missing type. The other
     * entries are the description, the amount as text and a true flag, each under a resource-named
     * key.
     */
    fun buildAnalyticsParams(tax: TaxLoader.TaxInfo): Map<String, Any> {
        val financial = tax.tax?.type == Tax.Type.IP_FSSP
        val financialTax = when (financial) {
            true -> EventTracker.EventCategory.FSSP
            else -> EventTracker.EventCategory.TAXES
        }
        return mapOf(
            "category" to financialTax.value,
            resources.getString(2131952095) to resources.getString(2131952453),
            resources.getString(2131951894) to tax.getAmount().toString(),
            resources.getString(2131952137) to true,
        )
    }

    /**
     * The filters run in turn. Additional detail rows are dropped unless expanded. History rows,
     * year headers and every DividerItem are dropped while hideTaxFields is set, and short-detail
     * rows while hideShortDetails is set. Section headers are copied with an icon for their state:
     * id 2 follows hideShortDetails, and any other id follows hideTaxFields.
     */
    fun showItems(taxDetails: List<Any>) {
        val taxDetailList = taxDetails.filter {
            additionalDetailsExpanded || it !is TaxDetailItem || it.type != TaxDetail.Type.ADDITIONAL
        }.filter {
            !hideTaxFields || (it !is PaymentHistoryItem && it !is YearHeaderItem && it !is DividerItem)
        }.filter {
            !hideShortDetails || it !is ShortDetailItem
        }.map {
            if (it is SectionHeaderItem) {
                val id = it.id
                val collapsed = if (id == 2) hideShortDetails else hideTaxFields
                val drawableIDResource = if (collapsed) 2131231010 else 2131231013
                it.copy(drawableResId = drawableIDResource)
            } else
                it
        }
        viewState.showItems(taxDetailList)
    }

    /**
     * Logs the method and stores it before any payment opens. A merged tax first runs
     * hasDueSoonTax in a coroutine: if it returns true the view shows the payment method screen.
     * Otherwise, and for every unmerged tax, payment opens directly.
     */
    fun handlePayButtonClick(
        taxData: TaxLoader.TaxInfo,
        paymentMethod: PaymentMethod,
    ) {
        analytics.logEvent(2131952199, toAnalyticsValue(paymentMethod))
        this.paymentMethod = paymentMethod

        if (taxData.tax?.isMerged == true) {
            presenterScope.launch {
                if (hasDueSoonTax()) {
                    viewState.showPaymentMethod(taxData)
                    analytics.logEvent(2131952452)
                } else {
                    openPayment(taxData, taxData.getPaymentId(), taxData.isUnitedPayment())
                }
            }
        } else
            openPayment(taxData, taxData.getPaymentId(), taxData.isUnitedPayment())
    }

    override var args: TaxDetailsArgs
        get() = stateHolder.args
        set(value) {
            stateHolder.args = value
        }

    /**
     * Shows the items of the first result with id REQUEST_TIMERS, or an empty list when no such
     * result arrived.
     */
    override fun onRequestsLoaded(requests: ArrayList<RequestResult>) {
        viewState.showFines(requests.firstOrNull { it.id == REQUEST_TIMERS }?.items ?: emptyList<Any>())
    }

    /**
     * Pairs a loaded tax with its widgets.
     */
    data class TaxData(
        val taxInfo: TaxLoader.TaxInfo,
        val widgets: List<Widget>,
    )
}
