/*
 * Drives the screen where an STS number is entered for a car, either adding it to an existing car
 * (ADD) or completing a registration (REGISTRATION). On first attach it reads the screen config
 * and tracks the opening event. It then sets the title, button text and keyboard, and in
 * registration mode starts a transport-info request. Typed text is kept in stsNumberItem, and
 * requestData sends it through one of the use cases; success ends in requestSync and a new
 * main-screen task. Failures show an error dialog, except VerificationResult, which opens a
 * captcha page whose result returns through numberDialogResult and reruns requestData with the
 * captcha token.
 */
package ru.syredex.android.registration.inner.car.sts

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.core.os.BundleCompat
import ru.syredex.android.webview.captcha.CaptchaState
import android.os.Parcelable
import androidx.core.app.NotificationManagerCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import ru.syredex.android.common.app.App
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.common.promo.PromoDataPresenter
import ru.syredex.android.main.MainActivity
import ru.syredex.android.registration.inner.car.sts.AddStsContract.AddStsScreenConfig
import unnamed.AddStsArgs
import unnamed.ApiException
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.DeviceTagStore
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.FineRepository3
import unnamed.FineSyncModel
import unnamed.LicensePlate
import unnamed.Analytics
import unnamed.OperationType
import unnamed.PaymentStateHolder
import unnamed.PlateCheckUseCase
import unnamed.GrowthBookScreenConfigExtractor
import unnamed.IScreenDependencies
import unnamed.ProfileRepository2 as ProfileSyncModel
import unnamed.PromoItem
import unnamed.ScreenId
import unnamed.StsResultHandler
import unnamed.ResourceFormatter
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.RoadSyncModel
import unnamed.RoadTransportUseCase
import unnamed.TransportInfoUseCase
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.WidgetSyncModel
import unnamed.isNetworkError

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
@InjectViewState
internal class AddStsPresenter(
    screenDependencies: IScreenDependencies,
    private val resources: Resources,
    private val app: App,
    private val messages: EventTracker,
    private val registrationInteractor: PlateCheckUseCase,
    private val dataSource: FineRepository3,
    private val promoInteractor: TransportInfoUseCase,
    private val remoteApi: FeatureToggles,
    private val settings: FineSyncModel,
    private val analytics: RoadSyncModel,
    private val permissions: WidgetSyncModel,
    val registrationCache: PaymentStateHolder,
    private val stsRequestSource: RoadTransportUseCase,
    private val navigator: Analytics,
    private val clock: ResourceFormatter,
    private val profileSync: ProfileSyncModel,
    dispatcher: DispatcherProvider,
) : BaseCoroutineWithRxPresenter<AddStsView>(dispatcher), ReviewListenerRegistry, DeviceTagStore, ArgsHolder<AddStsArgs> {

    /**
     * lateinit: it must be assigned before onFirstViewAttach's coroutine reaches loadBanners, or
     * reading it throws UninitializedPropertyAccessException.
     */
    lateinit var promoBannersProducer: PromoDataPresenter

    /**
     * Set only by numberDialogResult; every later plate check, STS add and transport-info request
     * carries it, and nothing here clears it.
     */
    var requestToken: String? = null
    /**
     * Latest typed STS number; requestData reads it, so without onTextChanged or onNextClick an
     * empty string is sent.
     */
    var stsNumberItem = ""
    var isProcessing = false

    /**
     * Keyed by this class's name; it backs registerListener, getItems and saveState and issues the
     * key used for the captcha page.
     */
    private val reviewRegistry = ResultRegistry(AddStsPresenter::class.java.name)
    private val stateHolder = ArgsHolder2<AddStsArgs>()

    private val screenConfigRepository by lazy {
        GrowthBookScreenConfigExtractor(
            ScreenId.SCREEN_ID_ADD_STS,
            screenDependencies.dispatchers,
            screenDependencies.database.getTaxesUnitedDao(),
            screenDependencies.moshi,
            AddStsScreenConfig::class.java,
            screenDependencies.errorReporter,
            null
        )
    }
    /**
     * The bound reference reads screenConfigRepository while the presenter is being built, so the
     * lazy extractor is created at construction; each call then invokes getScreenConfig.
     */
    private val screenConfigProvider = screenConfigRepository::getScreenConfig

    // Promo banner placements requested for this screen
    val placementIds: List<Int> = listOf(10509, 10129, 10127)

    /**
     * Items of the placement last chosen by showBanners; empty when that placement is absent.
     */
    private var banners: List<Any> = emptyList()
    /**
     * Filled from the screen config on first attach; until then, or with no config, events are
     * tracked with an empty map.
     */
    private var analyticsParams: Map<String, String> = emptyMap()
    /**
     * Its key goes to showMessage in showResult, so that dialog's result reruns requestData
     * without tracking the event again; a solved captcha's token goes with the requests.
     */
    private val numberDialogResult = reviewRegistry.registerListener(null) { _, bundle ->
        bundle.classLoader = CaptchaState::class.java.classLoader
        val state = BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState::class.java)
        // Any other state, or a missing value, leaves requestToken as it was but still reruns the
        // request.
        if (state is CaptchaState.Token) requestToken = state.token
        requestData(false)
    }

    private var isNotificationReady = false
    /**
     * Copied from the args on first attach; when non-null, ADD goes straight to addSts and skips
     * the plate check.
     */
    var vehicleId: Long? = null

    /**
     * Holds toggle 322, read on first attach; only this class can change it.
     */
    var isClickApplyButton: Boolean = false
        private set

    /**
     * Kept in stateHolder; initState must run before any state read, since every branch below
     * reads state.
     */
    override var args: AddStsArgs
        get() = stateHolder.args
        set(value) {
            stateHolder.args = value
        }

    val state: AddStsArgs
        get() = args

    /**
     * The cast throws ClassCastException when the Parcelable is not AddStsArgs.
     */
    fun initState(parcelable: Parcelable) {
        args = parcelable as AddStsArgs
    }

    private suspend fun isRegisterVehicle() {
        isClickApplyButton = remoteApi.isEnabled(322)
    }

    // True when notifications are off and the push consent request is enabled
    private suspend fun isNotificationReady(): Boolean {
        val isNotificationAvailable = with(NotificationManagerCompat.from(app)) { areNotificationsEnabled() }
        val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "channel_id"
        // True only when the channel exists and is set to IMPORTANCE_NONE; a missing channel
        // yields null, which compares as false.
        val importance = notificationManager.getNotificationChannel(channelId)?.importance == NotificationManager.IMPORTANCE_NONE

        val isNotificationReady = isNotificationAvailable && !importance

        val isMassPush = remoteApi.isEnabled(328)
        // Example: notifications enabled and channel not blocked give false whatever toggle 328
        // says; notifications disabled with 328 on give true.
        return !isNotificationReady && isMassPush
    }

    private suspend fun setDefaultLinkAndButtonText() {
        // Any new-version config leaves the button text untouched here.
        if (screenConfigProvider()?.newVersionConfig != null) {
            return
        }

        // Registration, or args asking for the organization screen, pick the first string; every
        // other case picks the second.
        val idRes = if (state.type == OperationType.REGISTRATION || state.isNeedToOpenOrganizationScreen) {
            2131953854
        } else {
            2131953505
        }

        viewState.setAcceptButtonText(resources.getString(idRes))
    }

    private suspend fun setDefaultTitle() {
        val newVersionConfig = screenConfigProvider()?.newVersionConfig

        // A new-version config blanks the toolbar title; otherwise an STS-only screen shows the
        // plate from the args, and other screens a fixed string.
        if (newVersionConfig != null) {
            viewState.setToolbarTitle("")
        } else {
            val title = if (state.isOnlyStsScreen) {
                state.grz
            } else {
                resources.getString(2131953531)
            }

            viewState.setToolbarTitle(title)
        }
    }

    /**
     * isTracked is true only from onNextClick, so retries and captcha reruns do not track the
     * event a second time.
     */
    fun requestData(isTracked: Boolean) {
        when (state.type) {
            OperationType.ADD -> {
                if (isTracked) messages.trackEvent(analyticsParams, 2131952306)

                // Local copies let the null check smart-cast vehicleId and fix the values this
                // request uses.
                val vehicleId = vehicleId
                val stsNumber = stsNumberItem
                if (vehicleId != null) {
                    addSts(vehicleId, stsNumber)
                    return
                }

                // Without a car id, the plate from the args is split into series and region and
                // sent with the STS and captcha token to the plate check.
                val plate = LicensePlate(state.grz)

                interact(
                    registrationInteractor,
                    PlateCheckUseCase.Params(
                        stsNumber = stsNumber,
                        plateNumber = plate.series,
                        plateRegion = plate.region,
                        captchaToken = requestToken,
                    )
                ) {
                    onSuccess(false) {
                        requestSync()
                        openMainScreen()
                    }
                    onError(false, ::showError)
                }
            }
            OperationType.REGISTRATION -> {
                if (isTracked) messages.trackEvent(analyticsParams, 2131952389)

                // firstOrError takes the first Complete or Error and then disposes; a stream that
                // ends before either reaches showError as NoSuchElementException.
                val stsNumber = stsNumberItem
                // The STS goes to the car once the registration cache holds it (Complete), or the
                // cache's error is shown.
                val observer = registrationCache.state
                    .filter { it is PaymentStateHolder.State.Complete || it is PaymentStateHolder.State.Error }
                    .firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ cacheState ->
                        when (cacheState) {
                            is PaymentStateHolder.State.Complete -> addSts(cacheState.transportId, stsNumber)
                            is PaymentStateHolder.State.Error -> showError(cacheState.throwable)
                            else -> Unit
                        }
                    }, ::showError)
                // Held in disposables, which showResult clears, so opening a captcha page drops a
                // wait still pending.
                disposables.add(observer)
            }
        }
    }

    override fun onFirstViewAttach() {
        // Set before the coroutine starts, so a requestData call arriving while it is suspended
        // already sees the car id.
        vehicleId = state.transportId
        presenterScope.launch {
            analyticsParams = screenConfigProvider()?.analyticsParams ?: emptyMap()

            // Example: an ADD screen, or an STS-only registration screen, gets the config without
            // its skip text; a missing config passes null.
            viewState.showNewVersionConfig(
                screenConfigProvider()?.newVersionConfig?.let { newVersionConfig ->
                    if (state.isOnlyStsScreen || state.type != OperationType.REGISTRATION) {
                        // Skipping the STS is offered only on the registration's own STS step.
                        newVersionConfig.copy(skipButtonText = null)
                    } else {
                        newVersionConfig
                    }
                }
            )

            isNotificationReady = isNotificationReady()
            viewState.focus()

            // The when has no else, so it must cover every OperationType; adding a type breaks
            // compilation here.
            val eventRes = when (state.type) {
                OperationType.ADD -> 2131952392
                OperationType.REGISTRATION -> 2131951953
            }
            // Runs after analyticsParams is filled above, so the opening event carries the
            // config's parameters.
            messages.trackEvent(analyticsParams, eventRes)

            isRegisterVehicle()
            setDefaultTitle()
            setDefaultLinkAndButtonText()

            viewState.setVisibilitySecondButton(state.type == OperationType.REGISTRATION)
            viewState.setKeyboard(2132148231)

            if (state.type == OperationType.REGISTRATION) {
                // The plate is stored in the cache before the transport-info request starts;
                // StsResultHandler receives this presenter and the result.
                registrationCache.pendingVehicle = state.grz

                // vehicleId is the property set above and may be null here.
                interact(promoInteractor, TransportInfoUseCase.Params(vehicleId, state.grz, requestToken)) {
                    onSuccess(false) { StsResultHandler(this@AddStsPresenter).invoke(it) }
                    onError(false, ::showError)
                }
            }

            // Called last, after every suspending step above has finished.
            promoBannersProducer.loadBanners()
        }
    }

    /**
     * Only stores the text; nothing is sent until onNextClick.
     */
    fun onTextChanged(text: String) {
        stsNumberItem = text
    }

    /**
     * The accept button: the typed number is sent (tracked once).
     */
    fun onNextClick(text: String) {
        stsNumberItem = text
        requestData(true)
    }

    /**
     * The error dialog's retry: the same number again, not tracked again.
     */
    fun retry() {
        requestData(false)
    }

    /**
     * The STS is left for later: the main screen opens with what is registered so far.
     */
    fun onSkipClick() {
        requestSync()
        openMainScreen()
    }

    fun onBackClick() {
        navigator.back()
    }

    /**
     * The info dialog appears only when the config, its new-version part and the dialog data are
     * all present.
     */
    fun onInfoButtonClick() {
        presenterScope.launch {
            screenConfigProvider()?.newVersionConfig?.infoDialog?.let { viewState.showInfoDialog(it) }
        }
    }

    /**
     * Each listener goes to reviewRegistry under a null key, as numberDialogResult does.
     */
    override fun registerListener(
        key: String?,
        listener: (ResultContext, Bundle) -> Unit,
    ): ReviewListenerRegistry.KeyWithListener {
        return reviewRegistry.registerListener(null, listener)
    }

    override fun getItems(): ArrayList<*> {
        return reviewRegistry.getItems()
    }

    override fun saveState(bundle: Bundle, key: String) {
        reviewRegistry.saveState(bundle, key)
    }

    /**
     * Placements the banner loader asks for; setIds later picks one of them by operation type.
     */
    override fun getIds(): List<Int> = placementIds

    /**
     * This and the three tag queries below always answer false.
     */
    override fun isEnabled(tag: String?): Boolean = false

    override fun contains(tag: String?): Boolean = false

    override fun remove(tag: String?): Boolean = false

    override fun isRegistered(tag: String?): Boolean = false

    override fun setIds(placements: ArrayList<*>?) {
        // A null list and non-PromoItem entries are dropped before the lookup.
        val items = placements.orEmpty().filterIsInstance<PromoItem>()
        when (state.type) {
            OperationType.ADD -> showBanners(items, 10127)
            OperationType.REGISTRATION -> showBanners(items, 10129)
        }
    }

    private fun showBanners(placements: List<PromoItem>, placementId: Int) {
        // Example: placements 10129 and 10127 on an ADD screen show the items of 10127; no match
        // shows an empty list.
        val placement = placements.firstOrNull { it.id == placementId }
        banners = placement?.items ?: emptyList()
        viewState.showBanners(banners)
    }

    /**
     * Attaches the STS to the car; on success the data is synced again and the main screen opens.
     */
    private fun addSts(carId: Long, stsNumber: String) {
        interact(stsRequestSource, RoadTransportUseCase.Params(carId, stsNumber, requestToken)) {
            onSuccess(false) {
                requestSync()
                openMainScreen()
            }
            onError(false, ::showError)
        }
    }

    private fun openMainScreen() {
        // The flow is closed first, then the main screen becomes the only root.
        navigator.closeFlow()
        val router = navigator.router
        // Both flags start the main activity in a new task and clear the old one, so going back
        // cannot return to this flow.
        router.openIntent { context ->
            MainActivity.createIntent(context, "tag_fines")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    private fun requestSync() {
        // The profile sync runs in presenterScope and is not awaited, so the main screen may open
        // before it finishes.
        presenterScope.launch { profileSync.syncProfile() }
        settings.refresh(true)
        analytics.refresh(true)
        permissions.refreshIfNotLoading(true)
    }

    private fun showError(throwable: Throwable) {
        // A captcha request is not an error: its page is shown instead.
        if (throwable is VerificationResult) {
            showResult(throwable)
            return
        }
        // Example: an ApiException with a null errorMessage shows this general string; a network
        // error shows the network string.
        val res = resources.getString(2131951856)
        // Passed to the error dialog; true only in registration mode.
        val isSts = state.type == OperationType.REGISTRATION
        val message = when {
            throwable is ApiException -> throwable.error.errorMessage ?: res
            throwable.isNetworkError() -> resources.getString(2131951849)
            else -> res
        }

        viewState.showContent()
        viewState.showErrorDialog(message, isSts)
    }

    private fun showResult(verificationResult: VerificationResult) {
        viewState.showContent()
        // The key routes the page's result to numberDialogResult, which reruns requestData with
        // the new token.
        viewState.showMessage(UrlArgs(url = verificationResult.url), numberDialogResult.key)
        disposables.clear()
    }
}
