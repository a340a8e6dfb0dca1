/*
 * Drives a toll road details screen: it loads one road from the cache and, when needed, from the
 * network, turns it into one flat list of row objects, and pushes that list to the view. loadData
 * is the centre: it shows the saved header with a loading row, then either builds the full list
 * from a loaded road or falls back to a header or error row. The shared viewItems list, the saved
 * header, paymentStarted and selectedPaymentMethod carry state between loads and decide whether
 * the pay button and submit are offered. Screen results are routed through resultRegistry, the
 * args are held in viewStateHolder for restoreState and saveState, and scroll values drive the
 * header colour animation.
 */
package ru.syredex.android.roads.details

import android.animation.ArgbEvaluator
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.core.os.BundleCompat
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.Road
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog
import ru.syredex.android.fines.details.info.InfoPresenter
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase
import unnamed.EventTracker as AnalyticsManager
import unnamed.ApiException
import unnamed.ArgsHolder2
import unnamed.CommonExtensions
import unnamed.DateAndUinVO
import unnamed.DateFormatter
import unnamed.DispatcherProvider
import unnamed.DividerVO
import unnamed.DocumentsVO
import unnamed.ErrorVO
import unnamed.FineInfoRowBuilder
import unnamed.GetTollRoadByIdUseCase
import unnamed.GetTollRoadByIdUseCase.Source
import unnamed.HeaderLoadingData
import unnamed.HeaderVO
import unnamed.InfoSpaceVO
import unnamed.InfoViewState
import unnamed.KeyValueVO
import unnamed.LazyFactory2
import kotlin.Lazy
import unnamed.LoadResult
import unnamed.LoadingVO
import unnamed.MoveToPaidResultHandler
import unnamed.Analytics
import unnamed.PayStatusComparator
import unnamed.PaymentButtonVO
import unnamed.PaymentKind
import unnamed.PaymentType
import unnamed.Preferences as PreferencesStore
import unnamed.PresenterLazyInitializer
import unnamed.TollRoadValueInitializer
import unnamed.ResourceProvider
import unnamed.ResultListenerAdapter
import unnamed.ResultRegistry
import unnamed.ResultContext as ResultSource
import unnamed.ReviewListenerRegistry
import unnamed.ScanFlowView
import unnamed.SessionCallbacks
import unnamed.SpaceVO
import unnamed.StateOwner
import unnamed.TextVo
import unnamed.TitleVO
import unnamed.TollRoadArgs
import unnamed.UnexpectedStateException
import unnamed.Result
import unnamed.DebtArgs
import ru.syredex.android.receipt.ReceiptActivity
import ru.syredex.android.common.entities.DebtType
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoUseCase

/**
 * app is read only by the colour and dimension fields at the end of the class, and
 * dispatcherProvider is handed to the base presenter.
 */
class TollRoadDetailsPresenter(
    app: App,
    val errorNotifier: PushNotifier,
    val router: NotificationModel,
    val paymentMethodUseCase: GetPaymentInfoWithSbpBanksUseCase,
    val roadTracker: SessionCallbacks,
    val preferences: AnalyticsManager,
    val contextProvider: FineInfoRowBuilder,
    val paymentInteractor: Analytics,
    val resourceManager: ResourceProvider,
    val featureToggles: PreferencesStore,
    val roadRepository: GetTollRoadByIdUseCase,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<ScanFlowView>(dispatcherProvider),
    ReviewListenerRegistry, StateOwner {

    /**
     * Keyed by this class name; registerListener, getItems and both the Bundle saveState and the
     * constructor-time listener all go through this one registry.
     */
    val resultRegistry = ResultRegistry(TollRoadDetailsPresenter::class.java.name)
    /**
     * state reads its args, restoreState replaces them and the no-argument saveState returns them,
     * so restore must run before anything reads state.
     */
    val viewStateHolder = ArgsHolder2<TollRoadArgs>()
    val state: TollRoadArgs
        get() = viewStateHolder.args

    /**
     * Holds road.currentAmount of the last loaded road, which becomes the formatted money value in
     * the header; it is not a road id.
     */
    var roadId: Long = 0
    /**
     * Set only when a loaded result arrives, to that result's data.
     */
    var roadResult: GetTollRoadByIdUseCase.RoadPaymentStatus? = null
    /**
     * When true, the pay button is replaced by a space, submit is left as it is, progress is
     * shown, back shows a hint and the first attach shows a retry button.
     */
    var paymentStarted: Boolean = false
    /**
     * Once a payment info result is stored here, later loads of a NOT_PAID road enable submit at
     * once instead of fetching again.
     */
    var selectedPaymentMethod: GetPaymentInfoWithSbpBanksUseCase.Result? = null
    /**
     * One list object reused for every showItems call; each load clears it and refills it rather
     * than making a new list.
     */
    val viewItems = arrayListOf<Any>()
    /**
     * Starts with both parts null; a not-loaded result replaces it, and it heads the list while
     * loading and on error.
     */
    var header: HeaderLoadingData = HeaderLoadingData(null, null)

    init {
        // Results sent under REQUEST_KEY_MOVE_TO_PAID reach this handler, which is given the
        // presenter itself.
        val moveToPaidHandler = MoveToPaidResultHandler(this)
        resultRegistry.registerListener(REQUEST_KEY_MOVE_TO_PAID, ResultListenerAdapter(moveToPaidHandler))
    }

    val lazyValue: Lazy<Any> = LazyFactory2.synchronizedLazy(PresenterLazyInitializer(2, this))

    init {
        LazyFactory2.synchronizedLazy(TollRoadValueInitializer(2, this))
    }

    /**
     * A CACHE load may start one NETWORK load, and a NETWORK load starts no further load, so one
     * call leads to at most two fetches.
     */
    fun loadData(id: Long, from: Source) {
        // The current header plus a loading row is shown at once, before the fetch finishes.
        viewItems.clear()
        viewItems += header
        viewItems += LoadingVO
        viewState.showItems(viewItems)
        presenterScope.launch {
            val result = when (from) {
                Source.CACHE -> roadRepository.getCached(id)
                Source.NETWORK -> roadRepository.getRemote(id)
            }
            when (result) {
                is LoadResult.Success -> {
                    val data = result.data
                    val charge = data.charge
                    val road = data.road
                    // The title is set for every successful fetch, loaded or not; a missing charge
                    // or title text formats an empty argument.
                    viewState.showTitle(resourceManager.getFormattedArg(2131953565, charge?.titleText.orEmpty()))

                    // Only a loaded result builds the full screen. Otherwise the header is kept,
                    // and a not-loaded CACHE result starts one NETWORK load; a not-loaded NETWORK
                    // result starts no other.
                    if (data.isLoaded) {
                        roadResult = data
                        // This also runs in onFirstViewAttach, so the tracker is started again on
                        // every loaded result.
                        roadTracker.onStart(state.id)
                        // Drops the header and loading row put in at the start of the call.
                        viewItems.clear()

                        val items = arrayListOf<Any>()
                        val amount = road.currentAmount
                        val page = road.id
                        val roadStatus = road.status
                        this@TollRoadDetailsPresenter.roadId = amount
                        // With no charge the header title is null; with a charge but no subtitle
                        // it is an empty builder.
                        val title = if (charge != null) {
                            SpannableStringBuilder(
                                charge.subtitleText?.let { resourceManager.getFormattedArg(2131952634, it) } ?: ""
                            )
                        } else {
                            null
                        }
                        val textBased = road.tollPassShortDescription ?: ""
                        val displayCharge = CommonExtensions.formatMoney(this@TollRoadDetailsPresenter.roadId, resourceManager, true)
                        val ctx = contextProvider.context

                        val infos = arrayListOf<InfoViewState>()
                        when (roadStatus) {
                            Road.RoadStatus.NOT_PAID -> {
                                val timeToPaid = road.timeToPaid
                                // Four cases: null and exactly 1 use fixed strings, more than 1
                                // uses the plural form, and 0 or a negative count uses another
                                // string with the absolute value, so -3 is shown with a count of
                                // 3.
                                val numberPeriod = when {
                                    timeToPaid == null -> ctx.resources.getString(2131953830)
                                    timeToPaid == 1 -> ctx.resources.getString(2131953832)
                                    timeToPaid > 1 -> ctx.getString(
                                        2131952606,
                                        ctx.resources.getQuantityString(2131820544, timeToPaid, timeToPaid)
                                    )
                                    else -> ctx.getString(
                                        2131953831,
                                        ctx.resources.getQuantityString(
                                            2131820544,
                                            abs(timeToPaid),
                                            abs(timeToPaid)
                                        )
                                    )
                                }
                                infos += InfoViewState(
                                    InfoPresenter.InfoType.ROAD_NOT_PAID,
                                    2131952648,
                                    numberPeriod,
                                    2131952054,
                                    2131231171,
                                    2131099690
                                )
                            }
                            Road.RoadStatus.IN_PROGRESS -> {
                                infos += InfoViewState(
                                    InfoPresenter.InfoType.ROAD_IN_PROGRESS,
                                    2131952645,
                                    null,
                                    2131952052,
                                    2131231058,
                                    2131099681
                                )
                            }
                            Road.RoadStatus.PAID, Road.RoadStatus.CLOSED -> {
                                // After sorting with PayStatusComparator, the first entry is read
                                // as the payment step and the second as the closing step; with
                                // fewer entries the missing ones are null.
                                val payDetails = road.progress.sortedWith(PayStatusComparator())
                                val paymentDetail = payDetails.getOrNull(0)
                                val closeDetail = payDetails.getOrNull(1)
                                val documentCloseUrl = road.fileUrl

                                // A road closed by the user gets only that one row; null or false
                                // goes on to the payment and closing rows.
                                if (road.closedByUser == true) {
                                    infos += FineInfoRowBuilder.createClosedByUserInfo()
                                } else {

                                    val paidInPay = mutableListOf<InfoViewState>()
                                    // The paid row needs a true first status and no payment made
                                    // elsewhere; it carries the file URL, whether a closing entry
                                    // is missing, and the road id.
                                    if (paymentDetail?.status == true && !road.paidAnotherWhere) {
                                        paidInPay += InfoViewState(
                                            InfoPresenter.InfoType.ROAD_PAID,
                                            2131952650,
                                            paymentDetail.date?.let { DateFormatter.formatDate(ctx.resources, it) },
                                            2131952055,
                                            2131231169,
                                            2131099688,
                                            documentCloseUrl,
                                            closeDetail == null,
                                            road.id
                                        )
                                    }
                                    if (closeDetail != null) {
                                        // A true closing status adds a closed row with its date; a
                                        // false one adds a dateless paid row only for PAID, so a
                                        // CLOSED road with a false closing status gets no row
                                        // here.
                                        when {
                                            closeDetail.status -> {
                                                paidInPay += InfoViewState(
                                                    InfoPresenter.InfoType.ROAD_CLOSED,
                                                    2131952639,
                                                    closeDetail.date?.let { DateFormatter.formatDate(ctx.resources, it) },
                                                    2131952049,
                                                    2131231170,
                                                    2131099688
                                                )
                                            }
                                            roadStatus == Road.RoadStatus.PAID -> {
                                                paidInPay += InfoViewState(
                                                    InfoPresenter.InfoType.ROAD_PAID,
                                                    2131953173,
                                                    null,
                                                    2131952055,
                                                    2131231058,
                                                    2131099681,
                                                    enabled = true
                                                )
                                            }
                                        }
                                    }
                                    infos += paidInPay
                                }
                            }
                        }

                        val paymentInfoList = arrayListOf<Any>()
                        paymentInfoList += InfoSpaceVO(2131166557)
                        // Each row is followed by a divider and the last divider is removed, so
                        // two rows give space, row, divider, row, space, and no rows give two
                        // spaces.
                        infos
                            .forEach {
                                paymentInfoList += it
                                paymentInfoList += DividerVO()
                            }
                        // drop the divider after the last row
                        if (infos.isNotEmpty()) paymentInfoList.removeAt(paymentInfoList.size - 1)
                        paymentInfoList += InfoSpaceVO(2131166557)
                        // The header row combines the title, the short description, the formatted
                        // amount and the status rows built above.
                        items += HeaderVO(title, textBased, displayCharge, paymentInfoList)
                        viewItems.addAll(items)

                        val documents = mutableListOf<Any>()
                        val url = road.fileUrl
                        // The documents block appears only for a non-empty file URL; its
                        // DocumentsVO carries the road id and URL, and tapping it goes to
                        // startRoadPayment.
                        if (!url.isNullOrEmpty()) {
                            documents += SpaceVO(2131166562)
                            documents += TitleVO(2131231057, 2131953699)
                            documents += SpaceVO(2131166560)
                            documents += DocumentsVO(page, url, null)
                            documents += SpaceVO(2131166559)
                        }
                        viewItems.addAll(documents)

                        val dataItems = mutableListOf<Any>()

                        val uin = road.ordinanceNumber

                        dataItems += SpaceVO(2131166562)
                        val tollPassDate = road.tollPassDateTime
                        val statementDate = road.statementDateTime
                        // A set toll pass time wins over the statement time; a 0 value in either
                        // passes a null date to the format string, and with both null a fixed
                        // string is used. For example, a pass at 14:05 uses the date-and-time
                        // pattern, one at 00:00 only the date.
                        val dateText = tollPassDate?.let { t ->
                            val time = if (t == 0L) {
                                null
                            } else {
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = t
                                // Calendar.HOUR_OF_DAY is the 24-hour field in the default time zone,
                                // so only 00:00 gets the date-only format.
                                if (calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0) {
                                    DateFormatter.format(t, "dd MMM yyyy")
                                } else {
                                    DateFormatter.format(t, "dd MMM yyyy, HH:mm")
                                }
                            }
                            resourceManager.getFormattedArg(2131953560, time)
                        } ?: statementDate?.let { s ->
                            resourceManager.getFormattedArg(
                                2131953561,
                                s.takeIf { it != 0L }
                                    ?.let { DateFormatter.format(it, "dd MMM yyyy") }
                            )
                        } ?: resourceManager.getString(2131953569)
                        dataItems += DateAndUinVO(uin, dateText, uin, 2131952405)
                        dataItems += SpaceVO(2131166557)
                        viewItems.addAll(dataItems)

                        val supportItems = mutableListOf<Any>()
                        // The support title and text are added for every loaded road.
                        supportItems += TitleVO(2131231061, 2131952625)
                        supportItems += SpaceVO()
                        supportItems += TextVo(resourceManager.getString(2131952612))
                        supportItems += SpaceVO()
                        viewItems.addAll(supportItems.toList())

                        val locationItems = mutableListOf<Any>()
                        val location = road.location
                        // The location section is added only when the road has a location text.
                        if (location != null) {
                            locationItems += TitleVO(
                                2131231120,
                                2131953563,
                                incorrectDataType = IncorrectDataDialog.ItemType.PHOTOS_AND_MAP
                            )
                            locationItems += SpaceVO()
                            locationItems += TextVo(location)
                        }
                        viewItems.addAll(locationItems.toList())

                        val paymentInfoItems = mutableListOf<Any>()
                        val paymentInfo = road.paymentDetails
                        // A non-null list adds its title even when empty, then one key and value
                        // row per entry in list order.
                        if (paymentInfo != null) {
                            paymentInfoItems += SpaceVO()
                            paymentInfoItems += TitleVO(2131231146, 2131953562, incorrectDataType = null)
                            for (detail in paymentInfo) {
                                paymentInfoItems += KeyValueVO(detail.key, detail.value)
                            }
                        }
                        viewItems.addAll(paymentInfoItems)

                        val bottomItems = mutableListOf<Any>()
                        // The pay button shows only for NOT_PAID before payment starts. In every
                        // other case only a bottom space is added, and its size depends on
                        // paymentStarted.
                        if (roadStatus == Road.RoadStatus.NOT_PAID && !paymentStarted) {
                            bottomItems += SpaceVO(2131166561)
                            bottomItems += PaymentButtonVO(0)
                            bottomItems += SpaceVO(2131165432)
                        } else {
                            val spaces = mutableListOf<Any>()
                            if (paymentStarted) {
                                spaces += SpaceVO(2131165432)
                            } else {
                                spaces += SpaceVO(2131166557)
                            }
                            bottomItems.addAll(spaces)
                        }
                        viewItems.addAll(bottomItems)
                        // The full list replaces the loading view; it is the same list object
                        // shown at the start of the call.
                        viewState.showItems(viewItems)

                        // While a payment is under way the submit state is left untouched;
                        // otherwise only a NOT_PAID road can enable it.
                        if (!paymentStarted) {
                            if (roadStatus == Road.RoadStatus.NOT_PAID) {
                                val selected = selectedPaymentMethod
                                if (selected != null) {
                                    presenterScope.launch {
                                        viewState.setSubmitEnabled(true)
                                    }
                                } else if (!paymentStarted) {
                                    presenterScope.launch {
                                        // Payment info is requested for this one road by its id,
                                        // with every other list empty and both optional values
                                        // null.
                                        val loaded = paymentMethodUseCase.getData(GetPaymentInfoUseCase.Params(PaymentType.ROAD, listOf(page), emptyList(), null, null, emptyList()))
                                        // Anything but a Success leaves the selection null and
                                        // submit disabled, so the next load of a NOT_PAID road
                                        // fetches again.
                                        selectedPaymentMethod = (loaded as? Result.Success)?.value
                                        viewState.setSubmitEnabled(selectedPaymentMethod != null)
                                    }
                                }
                            } else {
                                viewState.setSubmitEnabled(false)
                            }
                        }
                        // Progress is shown exactly while a payment is under way.
                        viewState.setProgressVisible(paymentStarted)
                    } else {
                        val title = if (charge != null) {
                            SpannableStringBuilder(
                                charge.subtitleText?.let { resourceManager.getFormattedArg(2131952634, it) } ?: ""
                            )
                        } else {
                            null
                        }
                        // The new header is only saved here; the list shown next still holds the
                        // header row it started with, and the NETWORK load below rebuilds it with
                        // the new one.
                        header = HeaderLoadingData(title, road.tollPassShortDescription ?: "")
                        viewState.showItems(viewItems)
                        if (from == Source.CACHE) loadData(id, Source.NETWORK)
                    }
                }
                is LoadResult.Failure -> {
                    val exception = result.exception
                    // Only an UnexpectedStateException from the cache moves on to the network;
                    // every other failure, and any network failure, ends in an error row.
                    if (exception is UnexpectedStateException && from == Source.CACHE) {
                        loadData(id, Source.NETWORK)
                    } else {
                        // An API error shows its own message, or an empty one when the message is
                        // null; any other exception shows a fixed string.
                        val error = if (exception is ApiException) {
                            ErrorVO(exception.error.errorMessage.orEmpty())
                        } else {
                            ErrorVO(resourceManager.getString(2131951849))
                        }
                        // The error replaces the loading row under the saved header; tapping the
                        // error row loads again from the network.
                        viewItems.clear()
                        viewItems += header
                        viewItems += error
                        viewState.showItems(viewItems)
                    }
                }
            }
        }
    }

    /**
     * On the first attach the keyboard is hidden, a cached load is started, the notification
     * extras and source in the args bundle are handled, and the tracker is started for the road
     * id.
     */
    override fun onFirstViewAttach() {
        viewState.hideKeyboard()
        if (paymentStarted) {
            viewState.showRetryButton()
        }
        // loadData starts its own coroutine, so this outer launch only changes when the load
        // begins.
        presenterScope.launch {
            loadData(state.id, Source.CACHE)
        }
        CommonExtensions.handleNotificationExtras(state.bundle, router, errorNotifier, null)
        CommonExtensions.applySourceFromBundle(state.bundle, preferences)

        val id = state.id
        roadTracker.onStart(id)
    }

    override fun restoreState(parcelable: Parcelable) {
        // Any Parcelable that is not a TollRoadArgs makes this cast throw ClassCastException.
        val args = parcelable as TollRoadArgs
        viewStateHolder.args = args
    }

    override fun registerListener(
        key: String?,
        listener: (ResultSource, Bundle) -> Unit
    ): ReviewListenerRegistry.KeyWithListener {
        // Listeners are stored in resultRegistry, the same registry that received the move-to-paid
        // handler in init.
        return resultRegistry.registerListener(key, listener)
    }

    override fun getItems(): ArrayList<*> {
        return resultRegistry.getItems()
    }

    override fun saveState(bundle: Bundle, key: String) {
        // Writes the registry's state under the given key.
        resultRegistry.saveState(bundle, key)
    }

    /**
     * Returns the args restoreState put in place, so the pair saves and restores the same object.
     */
    override fun saveState(): Parcelable = state

    fun onBackClicked() {
        // During a payment, back only shows a hint and does not leave the screen.
        if (paymentStarted) {
            viewState.showResultsHint()
        } else {
            paymentInteractor.back()
        }
    }

    fun startRoadPayment(payInfo: Bundle) {
        // A missing id reads as 0 and a missing URL as an empty string.
        val paymentId = payInfo.getLong("extra_id", 0L)
        val url = payInfo.getString("extra_url", "")
        val paymentType = try {
            // The class loader is set first so the PaymentKind parcelable can be read; a bad
            // parcel or a missing value falls back to PaymentKind.PAYMENT.
            payInfo.classLoader = PaymentKind::class.java.classLoader
            BundleCompat.getParcelable(payInfo, "extra_type", PaymentKind::class.java)
        } catch (ex: BadParcelableException) {
            null
        } ?: PaymentKind.PAYMENT

        // The receipt opens with the file type whose name matches the PaymentKind, so each
        // PaymentKind name must exist in ReceiptActivity.FileType, or valueOf throws
        // IllegalArgumentException.
        paymentInteractor.router.openIntent { context ->
            ReceiptActivity.createIntent(context, url, paymentId, DebtType.FINE, ReceiptActivity.FileType.valueOf(paymentType.name))
        }
    }

    /**
     * A row was tapped: the pay button hands the road to prepay, a document opens (startRoadPayment)
     * and a load error loads the road again.
     */
    fun onItemClick(item: Any, extras: Bundle) {
        // Any other row type is ignored; the pay button passes the road id from state and the args
        // bundle on with the debt.
        when (item) {
            is PaymentButtonVO -> paymentInteractor.router().openDebt(
                DebtArgs(
                    debtType = PaymentType.ROAD,
                    roadIds = listOf(state.id),
                    openFrom = resourceManager.getString(2131952165),
                    clickEvent = resourceManager.getString(2131951907),
                    additionalData = state.bundle,
                )
            )
            is DocumentsVO -> startRoadPayment(extras)
            is ErrorVO -> loadData(state.id, Source.NETWORK)
        }
    }

    /** The footer loads the road again from the backend. */
    fun onFooterClick() = loadData(state.id, Source.NETWORK)

    fun updateHeaderScroll() {
        // Progress is offset divided by range, capped at 1, and 0 when either value is 0; for
        // example offset 150 and range 300 give 0.5, which moves the header by half its height and
        // blends both colour pairs halfway.
        val progress = if (this.scrollOffset == 0 || this.scrollRange == 0) {
            0f
        } else {
            val p = this.scrollOffset.toFloat() / this.scrollRange
            if (p > 1) {
                1f
            } else {
                p
            }
        }
        // ArgbEvaluator returns an Object, so each blended colour is cast back to an Int.
        val color = colorEvaluator.evaluate(progress, colorFrom, colorTo) as Int
        val titleColor = colorEvaluator.evaluate(progress, titleColorFrom, titleColorTo) as Int
        val headerTranslation = headerHeight * progress
        viewState.showAnimatedProgress(
            progress,
            titleColor,
            color,
            headerTranslation
        )
    }

    /**
     * Kotlin initializes these in declaration order, after the init blocks above; they are read
     * only by updateHeaderScroll, after construction.
     */
    val colorEvaluator = ArgbEvaluator()
    val headerHeight = app.resources.getDimensionPixelSize(2131166560)
    val colorFrom = app.getColor(2131099686)
    val colorTo = app.getColor(2131099734)
    val titleColorFrom = app.getColor(2131099792)
    val titleColorTo = app.getColor(2131099723)

    /**
     * Both are written from outside the class and read only by updateHeaderScroll.
     */
    var scrollOffset: Int = 0
    var scrollRange: Int = 0

    companion object {
        /**
         * The key the move-to-paid handler is registered under in the first init block.
         */
        private const val REQUEST_KEY_MOVE_TO_PAID = "move_to_paid_request_key"
    }
}
