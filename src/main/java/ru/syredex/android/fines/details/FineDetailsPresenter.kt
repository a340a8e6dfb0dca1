/*
 * Runs the details screen of a single debt, a fine or an order. On first attach it loads the debt
 * from cache and then from network and starts loading its photos. The repository state, a screen
 * config fetched once and the photo state combine into an InternalResult. Each InternalResult
 * rebuilds the list items and starts a payment-info load, which emits Loading and then its
 * outcome; every such emission redraws the pay buttons. Clicks forwarded by the view lead to
 * navigation, event tracking or a reload, and scrolling blends the header's colours and progress
 * width.
 */
package ru.syredex.android.fines.details

import android.animation.ArgbEvaluator
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import androidx.core.os.BundleCompat
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.common.ui.photo.PhotoPagerArgs
import ru.syredex.android.common.ui.photo.PhotoPagerFragment
import ru.syredex.android.common.ui.widget.ProgressPayButton
import ru.syredex.android.payment.PaymentTypesModel
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoUseCase
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase
import ru.syredex.android.receipt.ReceiptActivity
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.support.SupportPresenter
import unnamed.Analytics
import unnamed.ArgsHolder2
import unnamed.ArgsHolder
import unnamed.CachedListLoader
import unnamed.DateFormatter
import unnamed.DebtArgs
import unnamed.DebtKind
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.FeatureToggles
import unnamed.FineDetailsItemsBuilder
import unnamed.FineInfoNotifier
import unnamed.FineDetailsResultHandler
import unnamed.FineOpenArgs
import unnamed.GrowthBookScreenConfigExtractor
import unnamed.FineRepository
import unnamed.MapAndPhotosVO
import unnamed.PayButtonView
import unnamed.PaymentKind
import unnamed.PaymentMethod2
import unnamed.Result2
import unnamed.PaymentType
import unnamed.LoadingState
import unnamed.PreferenceStore2
import unnamed.PromoItem
import unnamed.Preferences as PreferencesStore
import unnamed.ReceiptLink
import unnamed.ResourceFormatter
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.applySourceFromBundle
import unnamed.getPaymentMethodResId
import unnamed.handleNotificationIntent
import unnamed.isActionUri
import unnamed.toEventParams

/**
 * The screen arguments live in argsHolder, and result listeners, item lists and saved state go
 * through resultRegistry. isRegistered, contains, remove and isEnabled answer false for every key.
 */
class FineDetailsPresenter(
    private val app: App,
    val cachedListLoader: CachedListLoader,
    private val paymentTypesModel: PaymentTypesModel,
    private val getPaymentInfoWithSbpBanksUseCase: GetPaymentInfoWithSbpBanksUseCase,
    val fineRepository: FineRepository,
    private val featureToggles: FeatureToggles,
    private val screenConfigSource: GrowthBookScreenConfigExtractor<FineDetailsScreenConfig>,
    val fineInfoNotifier: FineInfoNotifier,
    private val preferenceStore: PreferenceStore2,
    private val itemsBuilder: FineDetailsItemsBuilder,
    val analytics: Analytics,
    private val resourceFormatter: ResourceFormatter,
    val preferencesStore: PreferencesStore,
    private val dispatcherProvider: DispatcherProvider,
) : BaseCoroutinePresenter<PayButtonView>(dispatcherProvider),
    ArgsHolder<FineOpenArgs>,
    DeviceTagStore,
    ReviewListenerRegistry {

    /**
     * Listeners are keyed under this class's name, and getItems, saveState and registerListener
     * all delegate here.
     */
    private val resultRegistry = ResultRegistry(FineDetailsPresenter::class.java.name)
    /**
     * args must be set before onFirstViewAttach, which reads id, kind and isFromPrepay from it.
     */
    private val argsHolder = ArgsHolder2<FineOpenArgs>()

    /**
     * Both lateinit presenters must be assigned before use: onFirstViewAttach calls
     * promoDataPresenter.loadBanners and onSupportClicked calls supportPresenter; otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var promoDataPresenter: PromoDataPresenter
    lateinit var supportPresenter: SupportPresenter

    /**
     * The header height in px is also the scroll distance over which the header blend completes.
     */
    var headerHeight = app.resources.getDimensionPixelSize(2131166560)
    private val argbEvaluator = ArgbEvaluator()
    /**
     * Start and end colours for argbEvaluator: fraction 0 gives the start colour and fraction 1
     * the end colour.
     */
    private val backgroundStartColor = app.getColor(2131099686)
    private val backgroundEndColor = app.getColor(2131099734)
    private val iconStartColor = app.getColor(2131099792)
    private val iconEndColor = app.getColor(2131099723)

    /**
     * These hold the last scroll offset and the header height at that time; updateProgressHeader
     * derives its fraction from them.
     */
    private var progressCurrent = 0
    private var progressTotal = 0
    /**
     * This is the last successful repository value. It is reset to null whenever the state is not
     * a success, and pay buttons, payment selection and the document number read it.
     */
    var fineResult: FineRepository.FineResult? = null
    /**
     * These are the last list items sent to the view; handleReceiptLink searches them for photos.
     */
    private var screenItems: List<Any?> = listOf()

    // Emissions restart the payment info loading
    private val eventFlow = MutableSharedFlow<Unit>()
    /**
     * Holds the latest combined screen input; it stays null until the first combine emits, and
     * downstream consumers skip that null.
     */
    private val internalResultFlow = MutableStateFlow<InternalResult?>(null)
    /**
     * Only the collector started in onFirstViewAttach writes this; paymentInfoFlow is its
     * read-only view.
     */
    private val paymentInfoState = MutableStateFlow<PaymentInfoResult?>(null)
    private val paymentInfoFlow = paymentInfoState.asStateFlow()
    // The fine's photos while LoadPhotosCoroutine loads them; null until a load starts.
    val photosState = MutableStateFlow<PhotoInfo?>(null)

    override fun getIds(): List<Int> = listOf(10506, 10132)

    /**
     * setIds replaces this list wholesale; it starts as the empty screenItems.
     */
    private val itemsState = MutableStateFlow<List<Any?>>(screenItems)

    /**
     * Lazy, so the toggle is read once, on the first combine; later toggle changes are not picked
     * up.
     */
    private val isShowPdfInfoDocument by lazy { featureToggles.isShowPdfInfoDocument() }

    private val isShowDisputeUrl by lazy { featureToggles.isShowDisputeUrl() }

    /**
     * This flow emits one value on the io dispatcher. Each collection fetches the config again,
     * and combine produces nothing until it arrives.
     */
    private val screenConfigFlow = flow<FineDetailsScreenConfig?> {
        emit(screenConfigSource.getScreenConfig())
    }.flowOn(dispatcherProvider.io())

    /**
     * onStart gives the retry side an initial value, so the first internal result starts a load
     * without a retry click. transformLatest cancels a load still in progress when a new internal
     * result or retry arrives, so only the newest one finishes. The flow is cold and runs only
     * while onFirstViewAttach collects it.
     */
    private val paymentInfoResultFlow = combine(
        internalResultFlow,
        eventFlow.onStart { emit(Unit) }
    ) { internalResult, _ -> internalResult }
        .filterNotNull()
        .transformLatest { internalResult ->
            val paymentTypes = paymentTypesModel.paymentTypes.value
            // Loading goes out before the network call so the buttons reset at once; the payment
            // types are read once per run from the model's current value.
            emit(
                PaymentInfoResult(
                    internalResult.fineResult,
                    PaymentState.Loading,
                    paymentTypes,
                    internalResult.screenConfig
                )
            )
            // The id comes from the fine result carried in internalResult; it is 0 when there
            // is no fine, including for orders.
            val id = (internalResult.fineResult as? Result2.Success)?.value?.fine?.id ?: 0L
            val paymentInfo = getPaymentInfoWithSbpBanksUseCase.getData(
                GetPaymentInfoUseCase.Params(PaymentType.FINE, listOf(id), emptyList(), null, null, emptyList())
            )
            // A Failure becomes Error with its error, and a Success keeps the requested id
            // alongside the data.
            val paymentState = when (paymentInfo) {
                is unnamed.Result.Success -> PaymentState.Success(id, paymentInfo.value)
                is unnamed.Result.Failure -> PaymentState.Error(paymentInfo.error)
            }
            emit(
                PaymentInfoResult(
                    internalResult.fineResult,
                    paymentState,
                    paymentTypes,
                    internalResult.screenConfig
                )
            )
        }

    init {
        // When the move_to_paid result arrives, the screen closes the same way as the back button.
        resultRegistry.registerListener("move_to_paid_request_key") { _, _ -> onBackClick() }
    }

    override var args: FineOpenArgs
        get() = argsHolder.args
        set(value) {
            argsHolder.args = value
        }

    override fun getItems() = resultRegistry.items

    /**
     * This query, contains, remove and isEnabled answer false whatever the key.
     */
    override fun isRegistered(key: String) = false

    override fun contains(key: String) = false

    override fun saveState(bundle: Bundle, key: String) = resultRegistry.saveState(bundle, key)

    override fun remove(key: String) = false

    override fun isEnabled(key: String) = false

    override fun setIds(items: ArrayList<Any?>) {
        // The list arrives here through setIds and has no effect on screenItems.
        itemsState.value = items
    }

    override fun registerListener(
        key: String?,
        listener: (ResultContext, Bundle) -> Unit,
    ): ReviewListenerRegistry.KeyWithListener = resultRegistry.registerListener(key, listener)

    /**
     * The list scrolled to [offset] px from its top: the header blends over the first headerHeight px.
     */
    fun onRecyclerScrolled(offset: Int) {
        // The header height is read on every scroll, so a changed headerHeight applies from the
        // next event.
        progressCurrent = offset
        progressTotal = headerHeight
        updateProgressHeader()
    }

    fun updateProgressHeader() {
        // The fraction is the offset over the total, capped at 1, and is 0 when either value is 0.
        // For example, with a height of 200, an offset of 50 gives 0.25 and an offset of 300 gives
        // 1.
        val fraction = if (progressCurrent != 0 && progressTotal != 0) {
            val progressFraction = progressCurrent.toFloat() / progressTotal

            if (progressFraction > 1f) 1f else progressFraction
        } else 0f

        val backgroundColor = argbEvaluator.evaluate(
            fraction, backgroundStartColor, backgroundEndColor
        ) as Int

        val progressColor = argbEvaluator.evaluate(
            fraction, iconStartColor, iconEndColor
        ) as Int

        // The width grows linearly with the fraction: a height of 200 at fraction 0.25 gives 50.
        val progressWidth = headerHeight * fraction

        viewState.updateHeader(fraction, progressColor, backgroundColor, progressWidth)
    }

    /**
     * The receiver is the set of payment types handed to the view. A simplePayButtonConfig in the
     * screen config replaces everything below, including setPayButtonType and
     * checkButtonVisibility.
     */
    private fun PaymentTypesModel.PaymentTypes.applyPayButtons(screenConfig: FineDetailsScreenConfig?) {
        val simplePayButtonConfig = screenConfig?.simplePayButtonConfig
        if (simplePayButtonConfig != null) {
            viewState.fillSimplePayButton(simplePayButtonConfig)
            return
        }

        // These are resource ids handed to the view; the branches below choose which title, text
        // and plurals apply.
        val defaultButtonText = 2131952673
        val daysPlurals = 2131820544
        val buttonDiscountText = 2131952590
        val buttonPartiallyPaidText = 2131952587
        val defaultTitle = 2131952586
        val payableTitle = 2131952588

        // With no fineResult no buttons are filled, but the button state and visibility are still
        // updated below.
        fineResult?.let { result ->
            when (result.type) {
                DebtKind.FINE -> {
                    val isPending = fineResult?.fine?.isPartiallyPaid() ?: false

                    result.fine?.run {
                        var title = defaultTitle
                        var buttonText: Int? = defaultButtonText
                        var plurals: Int? = daysPlurals
                        var discountDaysAmount: Int? = null

                        // The branches run in order: overdue, then active discount, then pending,
                        // then the payable case. Pending debts get the partially-paid text and no
                        // plurals, except an overdue debt, which keeps its default title.
                        if (isOverdue) {
                            if (!isPending) {
                                title = payableTitle
                            }
                            buttonText = if (isPending) buttonPartiallyPaidText else null
                            plurals = null
                        } else if (isDiscountActive()) {
                            if (isPending) {
                                buttonText = buttonPartiallyPaidText
                                plurals = null
                            } else {
                                title = 2131952589
                                // Millis are cut to whole hours before dividing by 24, and UP
                                // rounds away from zero. 30 hours gives 1.25 → 2 days, 20 hours
                                // gives 0.83 → 1, and −5 hours gives −1.
                                val millisUntilFinished =
                                    DateFormatter.parseMillis(discountInfo?.discountUntil.orEmpty()) - System.currentTimeMillis()
                                // whole hours left, then days rounded up
                                val daysLeft = BigDecimal((millisUntilFinished / 3_600_000L / 24F).toDouble())
                                    .setScale(0, RoundingMode.UP)
                                    .toInt()
                                // A single day or less shows no day count: plurals are cleared and
                                // the default button text stays.
                                if (daysLeft > 1) {
                                    discountDaysAmount = daysLeft
                                    buttonText = buttonDiscountText
                                } else {
                                    plurals = null
                                }
                            }
                        } else if (isPending) {
                            buttonText = buttonPartiallyPaidText
                            plurals = null
                        } else {
                            title = payableTitle
                            // If there are no days left to pay, plurals are cleared and the
                            // default button text is kept.
                            if (daysLeftToPay > 0) {
                                discountDaysAmount = daysLeftToPay
                                buttonText = buttonDiscountText
                            } else {
                                plurals = null
                            }
                        }

                        // The amount comes from the fine's getPayableAmount; pending and the
                        // chosen resources go with it.
                        viewState.updatePayButtons(
                            this@applyPayButtons,
                            title,
                            buttonText,
                            plurals,
                            discountDaysAmount,
                            isPending,
                            getPayableAmount()
                        )
                    }
                }

                DebtKind.ORDER -> {
                    // Orders get a fixed title and text, no day count and no pending state. The
                    // amount is 0 when the order is missing.
                    viewState.updatePayButtons(
                        this,
                        payableTitle,
                        2131953052,
                        null,
                        null,
                        false,
                        result.order?.payableAmount() ?: 0L
                    )
                }
            }
        }

        // This runs after either branch and also when fineResult is null.
        viewState.setPayButtonType(ProgressPayButton.State.SUCCESS)
        viewState.checkButtonVisibility()
    }

    fun showFineError(isShow: Boolean, message: String) {
        // When isShow is false nothing is shown; otherwise the message appears with two fixed
        // resource ids.
        if (isShow) {
            viewState.showErrorDialog(message, 2131951713, 2131951722)
        }
    }

    fun onPaymentMethodSelected(paymentMethod: PaymentMethod2, isUin: Boolean) {
        // Exactly one id goes into the list matching the debt kind, or 0 when the fine or order is
        // missing. Both lists stay empty when fineResult is null.
        val fineIds = mutableListOf<Long>()
        val orderIds = mutableListOf<Long>()

        fineResult?.run {
            when (type) {
                DebtKind.FINE -> fineIds.add(fine?.id ?: 0L)
                DebtKind.ORDER -> orderIds.add(order?.id ?: 0L)
            }
        }

        // The elapsed time is measured from lastUpdateTime, which onFirstViewAttach sets, and is
        // rounded to seconds.
        fineInfoNotifier.resources.trackFinesElapsed(
            2131952199,
            paymentMethod.toEventParams(),
            FineInfoNotifier.roundToSeconds(System.currentTimeMillis() - fineInfoNotifier.lastUpdateTime)
        )

        // With isUin the debt screen opens with the collected ids; otherwise only an error for the
        // chosen method is shown.
        if (isUin) {
            analytics.navigator().openDebtScreen(
                DebtArgs(
                    PaymentType.FINE,
                    fineIds,
                    orderIds,
                    emptyList(),
                    emptyList(),
                    clickEvent = resourceFormatter.getString(2131952024),
                    openFrom = resourceFormatter.getString(paymentMethod.getPaymentMethodResId()),
                    paymentType = paymentMethod
                ),
                false
            )
        } else {
            viewState.showPayButtonError(
                when (paymentMethod) {
                    PaymentMethod2.CARD -> 2131953138
                    PaymentMethod2.SBP -> 2131953140
                }
            )
        }
    }

    override fun onFirstViewAttach() {
        presenterScope.launch {
            fineInfoNotifier.dataHolder = args
            // fineInfoNotifier.dataHolder must be set before these calls, since they read the
            // bundle through it.
            fineInfoNotifier.dataHolder.bundle.handleNotificationIntent(
                fineInfoNotifier.notificationFactory,
                fineInfoNotifier.notificationCenter,
                null
            )
            fineInfoNotifier.dataHolder.bundle.applySourceFromBundle(fineInfoNotifier.resources)
            // This sets the baseline for the elapsed time that onPaymentMethodSelected reports.
            fineInfoNotifier.lastUpdateTime = System.currentTimeMillis()
            fineInfoNotifier.resources.trackEventById(2131952026)

            viewState.hideToolbarTitle()

            if (args.isFromPrepay) {
                viewState.setToolbarBackgroundAndIcon()
                viewState.setBackToPrepayVisibility()
            }

            // photosState starts as null and combine emits with null photos, so the list can
            // appear before photos load.
            presenterScope.launch(dispatcherProvider.io()) {
                // The fine's photos are loaded and stored with it; the stored fine then carries them.
                LoadPhotosCoroutine(this@FineDetailsPresenter, args.id, false).run()
            }

            presenterScope.launch {
                // This collector is what runs the payment pipeline; it lasts as long as
                // presenterScope.
                paymentInfoResultFlow.collect { paymentInfoState.value = it }
            }

            // replay = 1 gives both collectors below the latest state, and one upstream
            // subscription serves them.
            val fineState = fineRepository.state
                .asStateFlow()
                .shareIn(presenterScope, SharingStarted.WhileSubscribed(), replay = 1)

            presenterScope.launch {
                // Banners are always null here, and only the two lazy toggles vary among the
                // feature flags. The first result waits for the screen config's single emission.
                combine(fineState, screenConfigFlow, photosState) { state, screenConfig, photos ->
                    InternalResult(
                        screenConfig,
                        null,
                        state,
                        FeatureData(false, false, isShowPdfInfoDocument, isShowDisputeUrl, false),
                        photos
                    )
                }.collect { internalResultFlow.value = it }
            }

            presenterScope.launch {
                // Every internal result is built into the list items the screen shows.
                internalResultFlow.filterNotNull().collect {
                    // screenItems is stored before setData, so handleReceiptLink searches the same
                    // list the view shows.
                    screenItems = itemsBuilder.buildScreenItems(it, args)
                    viewState.setData(screenItems)
                }
            }

            presenterScope.launch {
                // Any state that is not a success clears fineResult.
                fineState.collect { state -> fineResult = (state as? Result2.Success)?.value }
            }

            presenterScope.launch {
                // Every emission redraws the buttons, Loading included.
                paymentInfoFlow.filterNotNull().collect {
                    it.paymentTypes.applyPayButtons(it.fineDetailsScreenConfig)
                }
            }

            val params =
                FineRepository.Params(
                    args.id,
                    args.kind,
                    FineRepository.Source.CACHE
                )

            // The cache request is issued first, then the network request.
            fineRepository.refreshState(params)
            // The stored debt gives the header at once; the screen's full data comes from the backend.
            fineRepository.refreshState(FineRepository.Params(args.id, args.kind, FineRepository.Source.NETWORK))
            promoDataPresenter.loadBanners()
        }
    }

    /** The fine's ordinance number or the order's UIN, used by the incorrect-data reports. */
    val uin: String get() = getDocumentNumber()

    /**
     * The field is chosen by args.kind, not by the result's type. The number is empty when
     * fineResult or the field is missing.
     */
    private fun getDocumentNumber(): String {
        val fineNumber = when (args.kind) {
            DebtKind.FINE -> {
                fineResult?.fine?.ordinanceNumber ?: ""
            }
            DebtKind.ORDER -> {
                fineResult?.order?.uin ?: ""
            }
        }

        return fineNumber
    }

    /**
     * Opened over prepay the screen is dismissed as a dialog; otherwise analytics.exit() leaves it.
     */
    fun onBackClick() = if (args.isFromPrepay) {
        viewState.dismissDialog()
    } else {
        analytics.exit()
    }

    /**
     * An item of the list was clicked; FineDetailsResultHandler decides by the item's kind.
     */
    fun onItemClick(item: Any, bundle: Bundle) {
        // A new handler is made for each click, with this presenter passed in.
        FineDetailsResultHandler(this).invoke(item, bundle)
    }

    /**
     * The pay button's retry loads the payment info again.
     */
    fun onRetryPaymentClicked() {
        // The flow has no replay, so an emission reaches the pipeline only while
        // onFirstViewAttach's collector is active.
        presenterScope.launch { eventFlow.emit(Unit) }
    }

    fun onSupportClicked() = supportPresenter.openSupport()

    fun onPhoneNumberClicked(number: String) = viewState.showPhoneDialog(number)

    /**
     * A report of incorrect data was sent: the debt is loaded again from the backend.
     */
    fun onIncorrectDataResult(result: Bundle) {
        presenterScope.launch {
            // Only the network source is requested here; the cache is not read again.
            fineRepository.refreshState(FineRepository.Params(args.id, args.kind, FineRepository.Source.NETWORK))
        }
    }

    fun trackEvent(event: Int) = fineInfoNotifier.resources.trackEventById(event)

    /**
     * A document of the debt was clicked (the documents block or a status row): it opens in the
     * receipt screen.
     */
    fun handleDocument(bundle: Bundle) = openDebtFromBundle(bundle)

    private fun openDebtFromBundle(bundle: Bundle) {
        // Missing extras fall back to id 0, an empty url and a default event resource.
        val fineId = bundle.getLong("extra_id", 0L)
        val bonusUrl = bundle.getString("extra_url", "")
        val event = bundle.getInt("extra_event", 2131952005)
        val paymentTypeBundle = try {
            // The class loader is set so the PaymentKind parcelable can be unmarshalled. A missing
            // or unreadable value falls back to PAYMENT.
            bundle.classLoader = PaymentKind::class.java.classLoader
            BundleCompat.getParcelable(bundle, "extra_type", PaymentKind::class.java)
        } catch (e: BadParcelableException) {
            null
        } ?: PaymentKind.PAYMENT

        // The document always opens as DebtType.FINE. valueOf requires a FileType constant with
        // the same name as the PaymentKind, or it throws IllegalArgumentException.
        fineInfoNotifier.resources.trackEventById(event)
        // The fine's payment receipt (or its decision file) opens in the receipt screen.
        analytics.navigator().openIntent { context ->
            ReceiptActivity.createIntent(
                context,
                bonusUrl,
                fineId,
                DebtType.FINE,
                ReceiptActivity.FileType.valueOf(paymentTypeBundle.name)
            )
        }
    }

    fun handleReceiptLink(result: ReceiptLink) {
        // The event is tracked before either branch, so clicks that open nothing are tracked as
        // well.
        fineInfoNotifier.resources.trackEvent(2131952020)

        when (result) {
            is ReceiptLink.Available -> {
                // Photos come from the MapAndPhotosVO in the last built list; if there is none,
                // nothing opens.
                val images = (screenItems.find {
                    it is MapAndPhotosVO
                } as? MapAndPhotosVO)?.originalPhotos

                if (images != null) {
                    analytics.navigator().navigateTo(
                        PhotoPagerArgs(
                            images,
                            PhotoPagerFragment.PhotoDocumentType.FINE,
                            result.position,
                            args.isFromPrepay
                        )
                    )
                }
            }

            is ReceiptLink.NotAvailable -> {
                fineInfoNotifier.resources.trackEventByName(result.event)

                // Action URIs open in the view as deeplinks, and any other value opens as a link.
                if (Uri.parse(result.action).isActionUri()) {
                    viewState.openActionDeeplink(result.action)
                } else {
                    analytics.navigator().openLink(result.action)
                }
            }
        }
    }

    fun handleCopy(bundle: Bundle) {
        // getInt returns 0 for a missing event, and 0 is not tracked. The dialog still opens, with
        // empty text if the value is missing.
        val bundleEvent = bundle.getInt("extra_event")
        val copyText = bundle.getString("extra_value", "")

        if (bundleEvent != 0) {
            fineInfoNotifier.resources.trackEventById(bundleEvent)
        }

        viewState.showCopyDialog(copyText)
    }

    /**
     * This presenter sets only the PDF and dispute flags from toggles; the other three are always
     * false here.
     */
    data class FeatureData(
        val isShow172Error: Boolean,
        val isShowIncorrectButton: Boolean,
        val isShowPdfInfoDocument: Boolean,
        val isShowDisputeUrl: Boolean,
        val isStartLoadPhotos: Boolean,
    )

    /**
     * All screen input in one value; it feeds both the list builder and the payment pipeline.
     */
    data class InternalResult(
        val screenConfig: FineDetailsScreenConfig?,
        val banners: List<PromoItem>?,
        val fineResult: Result2<FineRepository.FineResult>?,
        val featureData: FeatureData,
        val photos: PhotoInfo?,
    )

    data class PaymentInfoResult(
        val fineResult: Result2<FineRepository.FineResult>?,
        val paymentState: PaymentState,
        val paymentTypes: PaymentTypesModel.PaymentTypes,
        val fineDetailsScreenConfig: FineDetailsScreenConfig?,
    )

    /**
     * Each load emits Loading first, then either Success or Error.
     */
    sealed class PaymentState {

        data class Error(val throwable: Throwable) : PaymentState()

        object Loading : PaymentState()

        data class Success(
            val id: Long,
            val data: GetPaymentInfoWithSbpBanksUseCase.Result,
        ) : PaymentState()
    }

    /**
     * State and urls of the fine's photos; a null PhotoInfo means no load has started.
     */
    data class PhotoInfo(
        val state: LoadingState,
        val urls: List<String>?,
    )
}
