/*
 * Presents the SNILS check screen: it sends analytics on start and on submit, then runs the check
 * through the repository, either with prepared params or with the raw number, the source and any
 * captcha token. A listener on the result registry receives a captcha outcome and stores its
 * token. When params exist, it also writes the token into them and reruns the check. params and
 * captchaToken are the shared state linking submit and that listener. Both submit and
 * onFirstViewAttach read args, which the delegate holds and which are set through args or setArgs.
 */
package ru.syredex.android.taxes.add.v1.snils

import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.Analytics
import unnamed.AppUtils
import unnamed.ArgsHolder
import unnamed.ArgsHolder2 as ArgsHolderDelegate
import unnamed.BackendApi
import androidx.core.os.BundleCompat
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.InnValidator
import unnamed.MarketArgs
import unnamed.CoroutineScopeLauncher as RequestScopeHolder
import unnamed.applySourceFromIntent
import unnamed.handleNotificationBundle
import unnamed.ResourceFormatter
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewAvailabilityChecker
import unnamed.ReviewListenerRegistry
import unnamed.SnilsCheckRepository
import unnamed.TaxDetailsView2
import unnamed.TaxSyncModel
import unnamed.WidgetSyncModel
import unnamed.createEventFlow
import unnamed.viewModelScope

class AddSnilsV1Presenter(
    dispatchers: DispatcherProvider,
    val eventTracker: EventTracker,
    val snilsRepository: SnilsCheckRepository,
    val innValidator: InnValidator,
    val notificationModel: NotificationModel,
    val pushNotifier: PushNotifier,
    val reviewChecker: ReviewAvailabilityChecker,
    val taxSyncModel: TaxSyncModel,
    val widgetSyncModel: WidgetSyncModel,
    val analytics: Analytics,
    val backendApi: BackendApi,
    errorReporter: ErrorReporter,
    val resourceFormatter: ResourceFormatter
) : BaseCoroutinePresenter<TaxDetailsView2>(dispatchers),
    ArgsHolder<MarketArgs>,
    ReviewListenerRegistry {

    /**
     * When non-null, both submit and the captcha listener check these params, so the snils string
     * passed to submit goes unused.
     */
    var params: SnilsCheckRepository.Params? = null
    /**
     * Set only by the captcha listener, and passed to repository submit only when params is null.
     */
    var captchaToken: String? = null

    val argsHolderDelegate = ArgsHolderDelegate<MarketArgs>()
    /**
     * Keyed by this class's name, it holds this presenter's result listeners and saves their
     * state.
     */
    val resultRegistry = ResultRegistry(AddSnilsV1Presenter::class.java.name)

    val eventFlow: MutableSharedFlow<Boolean> = createEventFlow(1, 4, null)

    // Receives the captcha result and retries the pending check with the obtained token
    val keyWithListener: ReviewListenerRegistry.KeyWithListener = resultRegistry.registerListener(null) { _, bundle ->
        val state = try {
            // The class loader must be set before reading so the CaptchaState class can be
            // resolved while the bundle is unparcelled.
            bundle.classLoader = CaptchaState::class.java.classLoader
            BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            // A bundle that cannot be unparcelled is treated like a missing result, so nothing
            // further runs.
            null
        }
        if (state is CaptchaState.Token) {
            viewModelScope.launch {
                captchaToken = state.token
                // Without params, the token is only kept, and a later submit passes it to the
                // repository.
                params?.let {
                    it.captchaToken = captchaToken
                    viewModelScope.launch {
                        snilsRepository.check(it)
                    }
                }
            }
        }
    }

    val requestScopeHolder = RequestScopeHolder(this::viewModelScope, backendApi, errorReporter)

    fun submit(snils: String) {
        eventTracker.trackTaxesEvent(R.string.event_action_snils_check_tax, params = args.extraAnalyticsParams)
        eventTracker.sendEvent(args.extraAnalyticsParams, R.string.event_snils_check_resuls)
        taxSyncModel.refreshCache()
        widgetSyncModel.refreshIfNotLoading(true)
        viewModelScope.launch {
            // the page's params (saveSnils) carry the names typed with the number
            params?.let { snilsRepository.check(it) } ?: snilsRepository.submit(snils, args.sourceFrom, captchaToken)
        }
    }

    override var args: MarketArgs
        get() = argsHolderDelegate.args
        set(value) {
            argsHolderDelegate.args = value
        }

    /**
     * The key argument is ignored, so every listener is registered with a null key.
     */
    override fun registerListener(
        key: String?,
        listener: (ResultContext, Bundle) -> Unit
    ): ReviewListenerRegistry.KeyWithListener = resultRegistry.registerListener(null, listener)

    override fun getItems(): ArrayList<*> = resultRegistry.items

    override fun onFirstViewAttach() {
        viewModelScope.launch {
            eventFlow.emit(false)
            // The local copy is what the two AppUtils helpers receive.
            val args = args
            AppUtils.handleNotificationBundle(args, notificationModel, pushNotifier)
            AppUtils.applySourceFromIntent(args, eventTracker)
            eventTracker.sendEvent(this@AddSnilsV1Presenter.args.extraAnalyticsParams, R.string.event_fns_add_snils_started)
            // The guide-view event is skipped only when the screen was opened from TAX_DOCS.
            if (this@AddSnilsV1Presenter.args.sourceFrom !== MarketArgs.SourceType.TAX_DOCS) {
                eventTracker.trackTaxesEvent(
                    R.string.event_action_taxes_ndfl_guide_view,
                    params = this@AddSnilsV1Presenter.args.extraAnalyticsParams
                )
            }
            // Loading is the inverse of review availability: isReviewAllowed returning false gives
            // setLoading(true).
            viewState.setLoading(!reviewChecker.isReviewAllowed())
        }
    }

    fun setArgs(args: Parcelable) {
        // A Parcelable that is not MarketArgs throws ClassCastException here.
        argsHolderDelegate.args = args as MarketArgs
    }

    /**
     * The registry's state is written into the bundle under requestKey.
     */
    override fun saveState(bundle: Bundle, requestKey: String) {
        resultRegistry.saveState(bundle, requestKey)
    }
}
