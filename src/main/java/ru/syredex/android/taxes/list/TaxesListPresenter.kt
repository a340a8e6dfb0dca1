/*
 * Builds and maintains the taxes list screen. Promo banners, a context offer, section items and
 * grouped tax rows are merged into one `items` list, which is pushed to the view, and the bottom
 * pay button is set up from whatever is still unpaid. Shared state lives in volatile fields
 * (`items`, `bannerItems`, `pendingTaxes`, `unitedTaxes`, `lastItems`). `items` is rewritten by
 * `setItems`, which also copies it into `lastItems`, and by the banner filter in `updateBanners`.
 * Each update path changes `items` first and then calls `updateList` and `setupBottomButtons`, so
 * the pay button always follows the list just shown. `TaxGroupBuilder` turns tax lists into
 * headed, divided blocks of view items.
 */
package ru.syredex.android.taxes.list

import android.graphics.Color
import android.net.Uri
import java.util.Calendar
import java.util.TreeMap
import kotlin.reflect.KSuspendFunction0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import ru.syredex.android.common.entities.ContextOffer
import ru.syredex.android.common.entities.Document
import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.entities.TaxUnited
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.main.popup.v2.item.core.DocPopup
import ru.syredex.android.profile.entities.Passport
import ru.syredex.android.profile.entities.Snils
import ru.syredex.android.taxes.pager.TaxesPagerPresenter
import unnamed.Analytics
import unnamed.AnalyticsTaggedVo
import unnamed.AppUtils
import unnamed.BannerBlockVo
import unnamed.CarouselBlock
import unnamed.BannerSlimItemVO
import unnamed.BannerTypeInitializer
import unnamed.CommonUtils
import unnamed.ContextOfferVo
import unnamed.ContextOffersRepository
import unnamed.DateUtils
import unnamed.DebtArgs
import unnamed.DispatcherProvider
import unnamed.DocPopupBlock
import unnamed.DocPopupEntity
import unnamed.DocumentRepository
import unnamed.EmptyTaxesVo
import unnamed.EventTracker
import unnamed.TaxFeedbackManager as FeedbackManager
import unnamed.FirstAttachBlock
import unnamed.GroupEndVo
import unnamed.IdListDeferred
import unnamed.InfoTextVo
import unnamed.ItemsFactoryInitializer
import unnamed.LineDividerVo
import unnamed.NoticeItemVo
import unnamed.PaymentMethod
import unnamed.PaymentType
import unnamed.PersonalDocument
import unnamed.PopupLaunchBlock
import unnamed.ListKind
import unnamed.Preferences as PreferencesStore
import unnamed.PromoBlockInitializer
import unnamed.PromoDataBlock
import unnamed.DeviceTagStore
import unnamed.FeatureToggles
import unnamed.PromoItem as PromoEntry
import unnamed.PromoFlagInitializer
import unnamed.ResourceProvider
import unnamed.ScreenConfigInitializer
import unnamed.SectionItemVo
import unnamed.SpaceVO
import unnamed.TaxStorage
import unnamed.TaxSyncModel
import unnamed.TaxUtils
import unnamed.TaxVO
import unnamed.TaxesHeaderVo
import unnamed.TaxesListView
import unnamed.TaxesPagersStore
import unnamed.TaxesSection
import unnamed.TaxesWidgetHelper
import unnamed.WidgetSyncModel
import unnamed.YearComparator
import unnamed.formatAmount
import unnamed.toMillis
import unnamed.TaxesLoadBlock
import unnamed.TaxesUnitedTopPart

class TaxesListPresenter(
    toggles: FeatureToggles,
    val resources: ResourceProvider,
    dispatchers: DispatcherProvider,
    appUtils: AppUtils,
    widgetSyncModel: WidgetSyncModel,
    val taxStorage: TaxStorage,
    val eventTracker: EventTracker,
    val offersInteractor: ContextOffersRepository,
    val taxesInteractor: TaxSyncModel,
    val documentsRepository: DocumentRepository,
    val analyticsTracker: Analytics,
    val settings: PreferencesStore,
    val tracker: EventTracker,
    val pagesStore: TaxesPagersStore,
    val dialogs: Analytics,
    val featureChecker: Analytics,
    val featureToggles: FeatureToggles,
    val feedbackManager: FeedbackManager
) : BaseCoroutinePresenter<TaxesListView>(dispatchers), ResourceProvider by resources, DeviceTagStore {

    /**
     * Must be assigned before `onFirstViewAttach` runs with the promo flag on, because
     * `loadBanners` is called on it there; otherwise reading it throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var promoBannersProducer: PromoDataPresenter
    var displayedSnapshot: IdListDeferred? = null
    var activeJob: Job? = null
    var loadJob: Job? = null
    var refreshJob: Job? = null
    var paymentJob: Job? = null
    var feedbackShown = false
    var selectedDocument: PersonalDocument? = null
    var bannersEnabled = false
    var hideEmptyState = false

    val itemsFactory = lazy(ItemsFactoryInitializer(1, this))
    val screenConfigLoader = lazy(ScreenConfigInitializer(4, this))
    /**
     * Returned by `getIds` to satisfy `DeviceTagStore`.
     */
    val ignoredBannerIds = listOf(10117, 10118, 10119, 10120, 10121)
    val widgetHelper = TaxesWidgetHelper(appUtils, widgetSyncModel)
    val bannerTypeLazy = lazy(BannerTypeInitializer(toggles))
    val promoBlockLazy = lazy(PromoBlockInitializer(toggles))
    val isPromoEnabledLazy = lazy(PromoFlagInitializer(1, this))

    /**
     * Each write replaces the whole list rather than mutating it, so a coroutine that read the old
     * reference keeps a consistent snapshot.
     */
    @Volatile
    var items: List<Any> = emptyList()

    /**
     * Kept separately so `updateBanners` can strip the previous banners out of `items` before
     * `rebuildItems` prepends the new ones.
     */
    @Volatile
    var bannerItems: List<Any> = emptyList()

    @Volatile
    var allTaxes: List<Tax> = emptyList()

    /**
     * Not volatile and filled elsewhere. `rebuildItems` drops any `SectionItemVo` that is no
     * longer among these sections' items.
     */
    val sections = ArrayList<TaxesSection>()

    @Volatile
    var pendingTaxes: List<Tax> = emptyList()

    @Volatile
    var unitedTaxes: List<TaxUnited> = emptyList()

    @Volatile
    var unpaidTaxItems: List<TaxVO> = emptyList()

    /**
     * `onPayClick` compares the sizes of this list and `items` to decide whether united taxes join
     * the payment.
     */
    @Volatile
    var lastItems: List<Any> = emptyList()

    var isFirstLoad = true
    /**
     * Analytics ids of the banners last reported, so an identical set is not reported twice in a
     * row.
     */
    var lastShownAlerts: List<String> = emptyList()

    companion object {
        // True only for a slim banner whose action URI has this last path segment; an action
        // ending in /tax_banner_to_feedback_form matches, and any other item type gives false.
        @JvmStatic
        fun isFeedbackBanner(item: Any?): Boolean =
            item is BannerSlimItemVO && Uri.parse(item.action).lastPathSegment == "tax_banner_to_feedback_form"

        // Counts NOT_PAID and PAID_PARTIALLY taxes. For example, statuses [NOT_PAID, PAID,
        // PAID_PARTIALLY] give 2. A result of 0 lets `setItems` show the empty state.
        @JvmStatic
        fun countPendingTaxes(taxes: List<Tax>): Int = taxes.filter {
            it.status == Tax.Status.NOT_PAID || it.status == Tax.Status.PAID_PARTIALLY
        }.size
    }

    /**
     * Maps the selected document to a type (null for anything other than INN, passport or SNILS)
     * and queries the repository with the tax-list kind, that type and the number. Only the first
     * result is used, and it must be a `DocPopupEntity` or the cast throws. An empty result shows
     * nothing.
     */
    suspend fun loadDocPopup() {
        val document = selectedDocument
        val type = when (document) {
            is Inn -> Document.Type.INN
            is Passport -> Document.Type.PASSPORT
            is Snils -> Document.Type.SNILS
            else -> null
        }
        val popups = documentsRepository.getFilteredDocuments(
            DocumentRepository.Params(ListKind.TAX_LIST, type, document?.number)
        ) as List<*>
        val popupData = popups.firstOrNull() as DocPopupEntity?
        if (popupData != null) {
            // Not awaited, so the popup below is built on `uiContext` and shown without waiting
            // for this block.
            presenterScope.launch(block = PopupLaunchBlock(null, popupData, this) as suspend CoroutineScope.() -> Unit)
            val popup = withContext(
                uiContext,
                DocPopupBlock(null, popupData, this) as suspend CoroutineScope.() -> DocPopup
            )
            viewState.showPopup(popup)
        }
    }

    /**
     * Offers appear only when no pending or united tax is unpaid. On an early return, `items` and
     * the view stay untouched.
     */
    suspend fun showContextOffers(offers: List<ContextOffer>) {
        if (pendingTaxes.any { TaxUtils.isTaxUnpaid(it) }) return
        if (unitedTaxes.any { TaxUtils.isUnitedTaxUnpaid(it) }) return
        updateContextOffers(offers)
        val current = items
        viewState.updateList(current, true)
        setupBottomButtons(current)
    }

    suspend fun updateBanners(list: List<Any>) {
        // The call has no effect unless the all-documents page is selected or `bannersEnabled` is
        // set.
        if (selectedDocument !is TaxesPagerPresenter.AllDocuments && !bannersEnabled) return
        val banners = list.filterIsInstance<PromoEntry>().flatMap { it.items }
        val result = ArrayList<Any>()
        for (banner in banners) {
            when (banner) {
                is BannerSlimItemVO -> {
                    // the feedback banner is hidden once the form has been sent
                    if (isFeedbackBanner(banner) && feedbackManager.isFeedbackRegistered()) continue
                }
                is CarouselBlock -> {
                    // Carousel children are filtered in place: the same `CarouselBlock` keeps the
                    // reduced list, and a carousel left empty is dropped entirely.
                    val kept = ArrayList<Any?>()
                    for (item in banner.items) {
                        if (isFeedbackBanner(item) && feedbackManager.isFeedbackRegistered()) continue
                        kept.add(item)
                    }
                    banner.items = kept
                    if (banner.items.isEmpty()) continue
                }
            }
            result.add(banner)
        }
        // The old banners are removed from `items` by equality before `bannerItems` is replaced,
        // so the prefix built in `rebuildItems` does not repeat them.
        val previousBanners = bannerItems
        items = items.filter { !previousBanners.contains(it) }
        bannerItems = result
        rebuildItems()

        // Children of a `BannerBlockVo` are flattened so each tagged child reports its own id.
        // Items without an `analyticsId` are skipped.
        val alertIds = bannerItems
            .flatMap { if (it is BannerBlockVo) it.items else listOf(it) }
            .filterIsInstance<AnalyticsTaggedVo>()
            .mapNotNull { it.analyticsId }
        // List equality depends on order, so ids [x, y] followed by [y, x] are reported twice,
        // while [x, y] twice in a row is sent once.
        if (alertIds.isNotEmpty() && alertIds != lastShownAlerts) {
            eventTracker.trackEventWithParams(mapOf(resources.getString(2131952514) to alertIds), 2131952513)
            lastShownAlerts = alertIds
        }
    }

    /**
     * Returns null unless the promo flag is on and `sectionType` is non-zero. Toggle 339 is
     * checked before 340, so it wins when both are on. Under 340, type 1 gets a different text
     * from every other non-zero type.
     */
    suspend fun getTaxesHint(sectionType: Int): InfoTextVo? {
        if (!(isPromoEnabledLazy.value && sectionType != 0)) return null
        if (featureToggles.isEnabled(339)) {
            return InfoTextVo(2131953776)
        }
        if (featureToggles.isEnabled(340)) {
            return InfoTextVo(if (sectionType == 1) 2131953775 else 2131953774)
        }
        return null
    }

    /**
     * Builds a banner prefix (a leading space, then banners interleaved with spacers) and filters
     * the current items. The filter drops `SectionItemVo` entries absent from every section and
     * `SpaceVO` entries flagged `isWidget`. The result then goes through `setItems` and out to the
     * view.
     */
    fun rebuildItems() {
        val list = ArrayList<Any>()
        if (!bannerItems.isEmpty()) {
            list.add(SpaceVO(2131166557, true, 2))
            list.addAll(CommonUtils.interleave(SpaceVO(0, true, 3), bannerItems))
        }
        val sectionItems = ArrayList<Any>()
        for (section in sections) {
            sectionItems.addAll(section.items)
        }
        val filtered = items
            .filter { !(it is SectionItemVo && !sectionItems.contains(it)) }
            .filter { !(it is SpaceVO && it.isWidget) }
        setItems(list, filtered)
        val current = items
        viewState.updateList(current, true)
        setupBottomButtons(current)
    }

    /**
     * Only toggle 13004 enables the notice; `hasUnpaid` chooses which of two texts it carries.
     */
    suspend fun getNoticeItems(hasUnpaid: Boolean): List<Any> {
        if (featureToggles.isEnabled(13004)) {
            val resId = if (hasUnpaid) 2131953792 else 2131953793
            return listOf(NoticeItemVo(resources.getString(resId)))
        }
        return emptyList()
    }

    /**
     * The loading work lives in `TaxesLoadBlock`; the returned job lets callers wait for or cancel
     * it.
     */
    fun loadTaxes(force: Boolean): Job =
        presenterScope.launch(block = TaxesLoadBlock(this, force, null) as suspend CoroutineScope.() -> Unit)

    override fun isEnabled(link: String): Boolean = false

    /**
     * Taxes come from `unpaidTaxItems`, as last computed by `setupBottomButtons`. United taxes
     * with a positive unpaid amount are added only when `lastItems` and `items` have equal sizes.
     * For example, two unpaid rows plus one united tax owing 500 give three ids when the sizes
     * match and two otherwise.
     */
    fun onPayClick(method: PaymentMethod) {
        eventTracker.trackEvent(2131952200, mapOf(resources.getString(2131952200) to CommonUtils.paymentMethodName(method)))
        val taxIds = unpaidTaxItems.map { it.id }
        val unitedIds = if (lastItems.size != items.size) {
            emptyList()
        } else {
            unitedTaxes.filter { TaxUtils.unpaidAmount(it) > 0L }.map { it.id }
        }
        val ids = taxIds + unitedIds
        val title = resources.getString(2131952477)
        val navigator = featureChecker.navigator()
        val subtitle = resources.getString(CommonUtils.paymentMethodTitleRes(method))
        navigator.navigate(
            DebtArgs(PaymentType.TAX, taxIds = ids, openFrom = title, clickEvent = subtitle, paymentType = method)
        )
    }

    /**
     * Old offer and empty-state items are removed first. An offer whose document matches both the
     * selected document's type and number is preferred; otherwise the first offer carrying an
     * ANY-type document is used. An offer with id -1, or no match, leaves the prefix empty, which
     * lets `setItems` add the empty state.
     */
    suspend fun updateContextOffers(offers: List<ContextOffer>) {
        val rest = items.filter { it !is EmptyTaxesVo && it !is ContextOfferVo }
        var offer = offers.firstOrNull { candidate ->
            candidate.documents.any { document ->
                TaxUtils.isDocumentOfType(selectedDocument, document.type) &&
                    document.number == selectedDocument?.number
            }
        }
        if (offer == null) {
            offer = offers.firstOrNull { candidate ->
                candidate.documents.any { it.type == Document.Type.ANY }
            }
        }
        var offerItem: ContextOfferVo? = null
        if (offer != null) {
            val description = offer.subtitle
            val title = offer.title
            val button = offer.button
            if (offer.id != -1L) {
                // A colour string that `Color.parseColor` rejects, such as "#12", becomes null
                // instead of aborting the update; the same applies to the three colours below.
                val titleColor = title?.color?.let {
                    try {
                        Color.parseColor(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                val descriptionColor = description?.color?.let {
                    try {
                        Color.parseColor(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                val buttonColor = button?.color?.let {
                    try {
                        Color.parseColor(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                val buttonTextColor = button?.caption?.color?.let {
                    try {
                        Color.parseColor(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                val link = button?.link
                offerItem = ContextOfferVo(
                    offer.id, title?.text, titleColor, description?.text, descriptionColor, offer.image,
                    offer.experimentType, button?.caption?.text, buttonColor, buttonTextColor, link
                )
                // `LinkedHashMap` keeps the offer id ahead of the optional link in the tracked
                // parameters.
                val params = LinkedHashMap<String, Any>()
                params[resources.getString(2131952129)] = offer.id
                if (link != null) {
                    params[resources.getString(2131951931)] = link
                }
                eventTracker.trackEventWithParams(params, 2131952475)
            }
        }
        val offerItems = if (offerItem == null) emptyList() else listOf(offerItem)
        setItems(offerItems, rest)
    }

    /**
     * With no prefix, no united taxes and no unpaid pending taxes, any existing `EmptyTaxesVo` is
     * moved to the end, or dropped when `hideEmptyState` is set. For example, an empty prefix with
     * only PAID taxes gives rest + `EmptyTaxesVo`. Otherwise the result is prefix + rest.
     */
    fun setItems(prefix: List<Any>, rest: List<Any>) {
        items = if (prefix.isEmpty() && unitedTaxes.isEmpty() && countPendingTaxes(pendingTaxes) == 0) {
            rest.filter { it !is EmptyTaxesVo } + (if (hideEmptyState) emptyList() else listOf(EmptyTaxesVo))
        } else {
            prefix + rest
        }
        lastItems = items
    }

    /**
     * United taxes are counted and summed only when `list` equals `items`. An empty state selects
     * the pay-by-order button. A non-zero unpaid count loads the screen config asynchronously and
     * shows either the plain pay button or the configured one. A zero count falls back to
     * pay-by-order.
     */
    fun setupBottomButtons(list: List<Any>) {
        unpaidTaxItems = list.filterIsInstance<TaxVO>()
            .filter { it.status == Tax.Status.NOT_PAID || it.status == Tax.Status.PAID_PARTIALLY }
        val unpaidShown = items.filterIsInstance<TaxVO>()
            .filter { it.status == Tax.Status.NOT_PAID || it.status == Tax.Status.PAID_PARTIALLY }
        val isAllItems = list == items
        val unpaidUnitedCount = unitedTaxes.count { TaxUtils.isUnitedTaxUnpaid(it) }
        val unpaidCount = unpaidShown.size + (if (!isAllItems) 0 else unpaidUnitedCount)
        // Any exception while summing yields -1 for that part of the total.
        val unpaidTotal = try {
            unpaidTaxItems.sumOf { it.amount }
        } catch (e: Exception) {
            -1L
        }
        val total = if (isAllItems) {
            val unitedTotal = try {
                unitedTaxes.sumOf { TaxUtils.unpaidAmount(it) }
            } catch (e: Exception) {
                -1L
            }
            unpaidTotal + unitedTotal
        } else {
            unpaidTotal
        }
        // One title resource is used when all items are shown and the count is not 1; the other
        // covers every remaining case.
        val title = resources.getString(if (isAllItems && unpaidCount != 1) 2131953097 else 2131953098)
        if (list.any { it is EmptyTaxesVo }) {
            viewState.setupPayByOrderButton()
            return
        }
        if (unpaidCount != 0) {
            presenterScope.launch {
                val screenConfig =
                    (screenConfigLoader.value as KSuspendFunction0<TaxesListContract.TaxListScreenConfig?>).invoke()
                val payButton = screenConfig?.simplePayButtonConfig
                if (payButton == null) {
                    val view = viewState
                    val amount = formatAmount(total, 3)
                    view.initPayButton(title, "", amount)
                    // `feedbackShown` keeps this event to at most once per presenter instance, and
                    // only when a document is selected.
                    if (selectedDocument != null && !feedbackShown) {
                        val params = mutableMapOf<String, Any>(
                            "category" to EventTracker.EventCategory.TAXES.value,
                            resources.getString(2131952095) to resources.getString(2131952477),
                            resources.getString(2131951894) to total.toString(),
                            resources.getString(2131952137) to true
                        )
                        eventTracker.trackEventWithParams(params, 2131952233)
                        feedbackShown = true
                    }
                } else {
                    val view = viewState
                    // Each "@amount" in title, subtitle and right text is replaced by the total
                    // formatted with style 1; fields that are null stay null.
                    val config = withContext(uiContext) {
                        val amount = formatAmount(total, 1)
                        payButton.copy(
                            title = payButton.title?.replace("@amount", amount),
                            subtitle = payButton.subtitle?.replace("@amount", amount),
                            rightText = payButton.rightText?.replace("@amount", amount)
                        )
                    }
                    view.initSimplePayButton(config)
                }
            }
            return
        }
        viewState.setupPayByOrderButton()
    }

    override fun contains(link: String): Boolean = false

    override fun getIds(): List<Int> = ignoredBannerIds

    /**
     * Starts `FirstAttachBlock`, then loads promo banners only when the promo flag is on, then
     * tracks an event under toggle 13004 in a separate coroutine.
     */
    override fun onFirstViewAttach() {
        presenterScope.launch(block = FirstAttachBlock(this, null) as suspend CoroutineScope.() -> Unit)
        if (isPromoEnabledLazy.value) {
            promoBannersProducer.loadBanners()
        }
        presenterScope.launch {
            if (featureToggles.isEnabled(13004)) {
                eventTracker.trackEvent(2131952471)
            }
        }
    }

    /**
     * Nulls are dropped and the list is copied before the coroutine starts, so later changes to
     * the caller's list do not reach `PromoDataBlock`.
     */
    override fun setIds(list: ArrayList<Any?>) {
        presenterScope.launch(block = PromoDataBlock(this, ArrayList(list.filterNotNull()), null) as suspend CoroutineScope.() -> Unit)
    }

    override fun remove(link: String): Boolean = false

    override fun isRegistered(link: String): Boolean = false

    /**
     * Grouping keys. `CustomGroup` is a data class, so taxes with equal group names share one key.
     */
    sealed class TaxGroup {
        data class CustomGroup(val name: String) : TaxGroup()
        data object InProgress : TaxGroup()
        data object NotPaid : TaxGroup()
        data object PaidAndClosed : TaxGroup()
        data object PaidPartialy : TaxGroup()
    }

    /**
     * Groups the given taxes once, at construction; later calls to `buildGroup` read that fixed
     * snapshot.
     */
    class TaxGroupBuilder(
        val resources: ResourceProvider,
        val taxes: List<TaxUnited>,
        val showHeaders: Boolean,
        val sectionTitle: String?,
        val notPaidTitle: String?,
        sectionList: ArrayList<TaxesSection>,
        taxList: List<Tax>
    ) : ResourceProvider by resources {

        val sectionList: List<TaxesSection> = sectionList

        /**
         * NOT_PAID taxes with a non-blank group name get their own group, and blank or null names
         * fall into `NotPaid`. For example, two NOT_PAID taxes named "Land" and one with "" give
         * `CustomGroup("Land")` with 2 taxes and `NotPaid` with 1. `groupBy` keeps input order
         * inside each group.
         */
        val groupedTaxes: Map<TaxGroup, List<Tax>> = taxList.groupBy { tax ->
            when (tax.status) {
                Tax.Status.PAID_PARTIALLY -> TaxGroup.PaidPartialy
                Tax.Status.NOT_PAID -> {
                    val groupName = tax.group
                    if (groupName != null && !groupName.isBlank()) TaxGroup.CustomGroup(groupName) else TaxGroup.NotPaid
                }
                Tax.Status.IN_PROGRESS -> TaxGroup.InProgress
                Tax.Status.PAID, Tax.Status.CLOSED -> TaxGroup.PaidAndClosed
            }
        }

        val customGroups: Map<TaxGroup, List<Tax>> = groupedTaxes.filterKeys { it is TaxGroup.CustomGroup }

        companion object {
            /**
             * True only when a non-null, non-zero threshold is more than doubled. With threshold
             * 5, a count of 11 gives true and 10 gives false.
             */
            @JvmStatic
            fun isOverThreshold(actualCount: Long, threshold: Long?): Boolean =
                threshold != null && threshold != 0L && actualCount > threshold * 2L
        }

        /**
         * `PaidAndClosed` is split by payment year, with years ordered by `YearComparator`. Each
         * year gets its own header, divider-separated rows, a spacer and `GroupEndVo`, and the
         * `header` argument is not used for it. Other groups go through `buildTaxGroup`, and an
         * absent group yields an empty list.
         */
        fun buildGroup(group: TaxGroup, header: Any?): List<Any> {
            val groupTaxes = groupedTaxes[group]
            val title = getGroupTitle(group)
            val isNotPaid = group == TaxGroup.NotPaid
            if (group == TaxGroup.PaidAndClosed) {
                if (groupTaxes != null) {
                    // paid taxes are grouped by the year of payment
                    val byYear = groupTaxes.groupBy { tax ->
                        val calendar = Calendar.getInstance()
                        val paidDate = TaxUtils.getStatusDate(tax, Tax.Status.PAID)
                        // The year comes from the PAID status date and is read in the default time
                        // zone.
                        calendar.timeInMillis = DateUtils.toMillis(paidDate)
                        calendar.get(Calendar.YEAR)
                    }.takeIf { it.isNotEmpty() }
                    if (byYear != null) {
                        val sorted = TreeMap<Int, List<Tax>>(YearComparator())
                        sorted.putAll(byYear)
                        return sorted.map { (year, yearTaxes) ->
                            val yearHeader = listOf(TaxesHeaderVo(resources.getFormattedArg(2131953782, year), null, 22))
                            val taxItems = yearTaxes.map { TaxVO.TaxVOMapper.fromTax(it) }
                            yearHeader + CommonUtils.interleave(LineDividerVo(2131166588, 2), taxItems) +
                                SpaceVO(0, false, 5) + GroupEndVo
                        }.flatten()
                    }
                }
                return emptyList()
            }
            return buildTaxGroup(groupTaxes, title, isNotPaid, header)
        }

        /**
         * A non-empty section is preceded by a spacer. A missing or empty section contributes
         * nothing.
         */
        fun getSectionItems(type: Int): List<Any> {
            val section = sectionList.firstOrNull { it.type == type }
            if (section != null) {
                val sectionItems = section.items
                return if (!sectionItems.isEmpty()) {
                    listOf(SpaceVO(2131166557, false, 2)) + sectionItems
                } else {
                    sectionItems
                }
            }
            return emptyList()
        }

        /**
         * `NotPaid` prefers the caller's `notPaidTitle`; `InProgress` and `PaidAndClosed` share
         * one resource.
         */
        fun getGroupTitle(group: TaxGroup): String = when (group) {
            TaxGroup.PaidPartialy -> resources.getString(2131953781)
            TaxGroup.NotPaid -> notPaidTitle ?: resources.getString(2131953780)
            TaxGroup.InProgress -> resources.getString(2131953779)
            TaxGroup.PaidAndClosed -> resources.getString(2131953779)
            is TaxGroup.CustomGroup -> group.name
        }

        /**
         * Null or empty input yields nothing. The subtitle appears only on the `NotPaid` group
         * when `sectionTitle` is set, and a null header is replaced by a spacer.
         */
        fun buildTaxGroup(groupTaxes: List<Tax>?, title: String, isNotPaid: Boolean, header: Any?): List<Any> {
            if (!groupTaxes.isNullOrEmpty()) {
                val subtitle = if (sectionTitle != null && isNotPaid) sectionTitle else null
                val headItems = listOf(TaxesHeaderVo(title, subtitle, 22), header ?: SpaceVO(0, false, 5))
                val taxItems = groupTaxes.map { TaxVO.TaxVOMapper.fromTax(it) }
                return headItems + CommonUtils.interleave(LineDividerVo(2131166588, 2), taxItems) +
                    SpaceVO(0, false, 5) + GroupEndVo
            }
            return emptyList()
        }
    }
}
