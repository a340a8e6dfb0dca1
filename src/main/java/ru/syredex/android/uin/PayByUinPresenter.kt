/*
 * Runs a pay-by-UIN screen: it checks the typed UIN's prefix, searches it through uinRepo, and
 * then opens a debt screen, opens a paid screen, or shows an error or a captcha. Scanner and
 * captcha results come back through listeners registered on the ResultRegistry held in logger. A
 * scanned result fills scannedUin and the input field. A captcha token re-runs findAndPay on
 * lastUin. searchStartTime is shared by handleSuccess and reportError to time "182" searches. args
 * must be set before onFirstViewAttach or openPaymentDocs runs, because both read it.
 */
package ru.syredex.android.uin

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.SystemClock
import androidx.core.os.BundleCompat
import java.net.ConnectException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.syredex.android.R
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.Analytics
import unnamed.ApiException
import unnamed.AppContextHolder
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.BlockedReason
import unnamed.ConnectionException
import unnamed.DebtArgs
import unnamed.DispatcherProvider
import unnamed.EventTracker
import unnamed.FeatureToggles
import unnamed.PayByUinView
import unnamed.MarketArgs
import unnamed.PaymentFileArgs
import unnamed.ProfileResult
import ru.syredex.android.order.paid.PayByOrderPaidActivity
import ru.syredex.android.uin.find.UinFindArgs
import ru.syredex.android.uin.qr.PayByUinQrScanPresenter
import unnamed.ResourceFormatter
import unnamed.Result
import unnamed.ResultRegistry
import unnamed.ResultContext
import unnamed.ReviewAvailabilityChecker
import unnamed.ReviewListenerRegistry
import unnamed.EventKeyStore
import unnamed.UinInfo
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.handleNotification
import unnamed.trackSource

open class PayByUinPresenter<V : PayByUinView>(
    private val uinRepo: UinRepository2,
    private val reviewAvailabilityChecker: ReviewAvailabilityChecker,
    private val analyticsTracker: EventTracker,
    private val merchantRepository: EventKeyStore,
    featureToggles: FeatureToggles,
    private val router: Analytics.RouterTransaction,
    private val reviewRepository: Analytics,
    private val historyCleaner: AppContextHolder,
    private val resourceManager: ResourceFormatter,
    private val notifierFacade: PushNotifier,
    private val configRepository: NotificationModel,
    dispatcherProvider: DispatcherProvider
) : BaseCoroutinePresenter<V>(dispatcherProvider), ReviewListenerRegistry, ArgsHolder<PaymentFileArgs> {

    /**
     * Milliseconds of SystemClock.elapsedRealtime at the start of the last timed search. It stays
     * zero until the first "182" search.
     */
    private var searchStartTime: Long = 0
    private var scannedUin: UinInfo? = null
    /**
     * Once set, it is passed to every later findByUin call, because nothing in this class resets
     * it.
     */
    private var captchaToken: String? = null
    /**
     * This registry holds the dataKey and captchaKey listeners and backs registerListener,
     * getItems and saveState.
     */
    private val logger = ResultRegistry(PayByUinPresenter::class.java.name)
    private val argsHolder = ArgsHolder2<PaymentFileArgs>()

    /**
     * Every analytics event in this class has this map added to it, so only the entries each
     * caller builds are sent.
     */
    private val paramsLazy = lazy { emptyMap<String, String>() }
    val params get() = paramsLazy.value

    /**
     * A TAX_DOCS source opens the tax documents, and any other source opens the general documents.
     */
    fun openPaymentDocs() = when (args.sourceFrom) {
        MarketArgs.SourceType.TAX_DOCS -> reviewRepository.openTaxDocuments()
        else -> reviewRepository.openDocuments()
    }

    /**
     * Scanner result listener. On every result it overwrites scannedUin, with null if unparcelling
     * fails. A null scannedUin makes the next search build UinInfo from the typed text alone.
     */
    private val dataKey = logger.registerListener(null) { _, bundle ->
        val data = try {
            // The bundle needs the class loader that knows UinInfo before the parcelable is read
            // from it.
            bundle.classLoader = UinInfo::class.java.classLoader
            BundleCompat.getParcelable(bundle, "KEY_DATA", UinInfo::class.java)
        } catch (e: BadParcelableException) {
            null
        }

        this.scannedUin = data

        // The input field changes only when the scanned data carries a uin. A null result leaves
        // the field as it is.
        data?.uin?.let {
            viewState.setUin(it)
        }
    }

    /**
     * Captcha result listener. Only a Token triggers a retry, which searches the last accepted UIN
     * (lastUin) again with the token stored in captchaToken.
     */
    private val captchaKey = logger.registerListener(null) { _, bundle ->
        val data = try {
            bundle.classLoader = CaptchaState::class.java.classLoader
            BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        // Any other state, including null from a failed read, starts no retry.
        if (data is CaptchaState.Token) {
            presenterScope.launch {
                captchaToken = data.token
                findAndPay(lastUin)
            }
        }
    }

    /**
     * Written only after the prefix check passes, so a captcha retry never repeats a rejected
     * input.
     */
    private var lastUin = ""

    fun findAndPay(uin: String) {
        presenterScope.launch {
            reviewAvailabilityChecker.requestReview()
            viewState.hideKeyboard()

            // Only UINs with these prefixes can be searched
            if (!uin.startsWith("182") && !uin.startsWith("322")
                && !uin.startsWith("188")
                && !uin.startsWith("106")
                && !uin.startsWith("0355") && !uin.startsWith("0356")
            ) {
                viewState.showErrorUinInput()
                analyticsTracker.trackEvent(params, R.string.analytics_uin_pay_error)
                return@launch
            }

            // Stored before the search starts, so the captchaKey listener can repeat this exact
            // UIN.
            lastUin = uin

            presenterScope.launch {
                analyticsTracker.trackEvent(params, R.string.analytics_uin_pay_find)

                // Only "182" UINs get timed progress and timing analytics. For example, "18201…"
                // is timed and "3220…" is not.
                val timed = uin.startsWith("182")

                viewState.showProgress(true, timed)

                if (timed) {
                    searchStartTime = SystemClock.elapsedRealtime()
                    analyticsTracker.trackEvent(params, R.string.analytics_uin_pay_button)
                }

                // A scanned UinInfo is used only when its uin matches the typed text.
                // Otherwise a UinInfo is built from the typed uin with an empty list. captchaToken stays
                // null until a captcha token arrives.
                val result = uinRepo.findByUin(scannedUin?.takeIf { it.uin == uin } ?: UinInfo(uin, emptyList()), captchaToken)

                // Failure hides progress and picks an error path. Success hides progress and
                // routes to the next screen.
                when (result) {
                    is Result.Failure -> handleFailure(result.error, timed)
                    is Result.Success -> handleSuccess(result.value, uin, timed)
                }
            }
        }
    }

    /**
     * Hides progress, then unwraps an ErrorWithUinInfoData into its inner error before it chooses
     * among captcha, server message and resource texts.
     */
    private fun handleFailure(error: Exception, timed: Boolean) {
        viewState.showProgress(false, timed)

        var cause: Exception = error

        // When the wrapped info has a number, the find screen opens for it, and the inner error is
        // still shown.
        if (cause is UinRepository2.ErrorWithUinInfoData) {
            val errorWithUinInfo = cause

            errorWithUinInfo.uinInfo.uinInfoNumber?.let {
                router.navigateTo(UinFindArgs(it, null))
            }

            cause = errorWithUinInfo.error
        }

        when {
            // The dialog gets captchaKey.key so its token returns to the captchaKey listener.
            cause is VerificationResult -> viewState.showCaptchaDialog(UrlArgs(cause.url), captchaKey.key)
            cause is ApiException -> {
                analyticsTracker.trackEvent(params, R.string.analytics_uin_pay_error)

                val errorResponse = (cause as ApiException).error

                val title = R.string.payment_error
                viewState.showErrorCustom(title, errorResponse.errorMessage ?: "")
                // reportError takes the server message as its title here, and this resource title
                // as its message.
                if (timed) reportError(cause, null, title)
            }
            else -> {
                analyticsTracker.trackEvent(params, R.string.analytics_uin_pay_error)

                // Only these network errors count as connection problems.
                val showRetry = cause is UnknownHostException
                        || cause is ConnectException
                        || cause is SSLException

                // For example, an UnknownHostException gives connection_error with
                // hint_asc_unreachable, and a BlockedReason gives uin_input_blocked with
                // payment_error.
                val title = when {
                    showRetry -> R.string.connection_error
                    cause is ConnectionException -> R.string.error_uin_parse
                    cause is BlockedReason -> R.string.uin_input_blocked
                    else -> R.string.something_wrong_try_again
                }

                val message = when {
                    showRetry -> R.string.hint_asc_unreachable
                    cause is ConnectionException -> R.string.error_uin_parse_details
                    cause is BlockedReason -> R.string.payment_error
                    else -> R.string.something_wrong_details
                }

                viewState.showError(title, message)

                if (timed) reportError(cause, title, message)
            }
        }
    }

    /**
     * Hides progress, refreshes the repository caches for a found number, opens the next screen,
     * and logs the elapsed time for timed searches.
     */
    private fun handleSuccess(result: ProfileResult, uin: String, timed: Boolean) {
        val k1 = analyticsTracker

        viewState.showProgress(false, timed)

        // After a found UIN, taxes refresh for INN_NUMBER documents or when an extra INN is present;
        // otherwise documents are marked outdated. An INN_NUMBER document with an extra INN
        // refreshes twice. Payments are always marked outdated.
        result.uinInfoNumber?.let {
            if (it.newNumberType == "INN_NUMBER") {
                uinRepo.taxSync.refreshCache()
            } else {
                // Fines of the new document load again, as OrderModel.savePaymentNumber does.
                uinRepo.fineSync.refresh(true)
            }

            if (it.extraInnNumber != null) {
                uinRepo.taxSync.refreshCache()
            }

            uinRepo.fineSync.documentCaches.orderCache.markAsOutdated()
        }

        // An unpaid debt opens the debt screen with its ids; otherwise the paid screen opens.
        if (result.isUnpaid) {
            // The debt arguments go to the router returned by paymentRouter.
            val wasPayment = reviewRepository.paymentRouter()
            val paymentType = result.paymentType
            // A missing id becomes an empty list rather than zero. For example, null gives [] and
            // 150 gives [150].
            val amountFirst = result.fineId?.toLong()
                ?.let { listOf(it) }.orEmpty()
            val amountSecond = result.orderId?.toLong()
                ?.let { listOf(it) }.orEmpty()
            // A null taxId gives an empty list, and a non-null one gives a one-item list.
            val amountTimestamp = listOfNotNull(result.taxId)
            val uinInfo = result.uinInfoNumber
            val isSimple = result.isIpFssp
            val partName = resourceManager.getString(R.string.analytics_uin_pay_info)
            val title = resourceManager.getString(R.string.payment_confirmation)

            wasPayment.openDebt(
                DebtArgs(
                    debtType = paymentType,
                    fineIds = amountFirst,
                    orderIds = amountSecond,
                    taxIds = amountTimestamp,
                    uinInfoNumberData = uinInfo,
                    openFrom = partName,
                    clickEvent = title,
                    isTaxIpFssp = isSimple
                ), false
            )
        } else {
            // The paid screen gets both the typed uin and the found number, which may be null.
            reviewRepository.paidRouter().openIntent { context ->
                PayByOrderPaidActivity.createIntent(context, uin, result.uinInfoNumber)
            }
        }

        if (timed) {
            // Whole seconds since the search started, truncated, so 2500 ms gives 2. searchStartTime is
            // set only for "182" searches.
            val elapsedTime = (SystemClock.elapsedRealtime() - searchStartTime) / 1000

            // The elapsed time is merged with params. On a duplicate key, the params value wins,
            // because it is added on the right.
            k1.trackEvent(
                mapOf(
                    resourceManager.getString(R.string.analytics_elapsed_time) to elapsedTime
                ) + params, R.string.analytics_uin_pay_complete
            )
        }
    }

    /**
     * The scanner gets no file URI and receives dataKey.key, so its result fills scannedUin
     * through the dataKey listener.
     */
    fun scanUin() {
        analyticsTracker.trackEvent(params, R.string.analytics_uin_pay_scan)
        router.openScanner(PayByUinQrScanPresenter.Args(needToClose = true, fileUri = null), dataKey.key)
    }

    fun updateProgress(progress: Int) {
        // The check button is enabled at 20 or more. For example, 19 disables it and 20 enables
        // it. Every change also clears any shown error.
        viewState.enableCheckButton(progress >= 20)
        viewState.hideError()
    }

    fun onBackPressed() = reviewRepository.exit()

    /**
     * Open so subclasses can extend it. onFirstViewAttach calls it once per first attach.
     */
    open fun showInfoMessage() {
        analyticsTracker.trackEvent(params, R.string.analytics_uin_pay_info)
    }

    /**
     * Logs an error event with the seconds since the search started and a two-line text of title
     * and message. message must not be null, because it is forced with !!.
     */
    fun reportError(e: Exception, title: Int?, message: Int?) {
        // Elapsed seconds counted from searchStartTime, which is set when a "182" search starts.
        val from = (SystemClock.elapsedRealtime() - searchStartTime) / 1000
        // For an ApiException, the title is the server's message. Otherwise it is the resource
        // string, or empty when title is null.
        val errorTitle = if (e is ApiException) e.error.errorMessage ?: "" else title?.let { resourceManager.getString(it) }.orEmpty()
        val errorMessage = resourceManager.getString(message!!).orEmpty()

        analyticsTracker.trackEvent(
            mapOf(
                resourceManager.getString(R.string.analytics_elapsed_time) to from,
                resourceManager.getString(R.string.analytics_error_message) to "$errorTitle\n$errorMessage"
            ) + params, R.string.analytics_uin_pay_error_with_details
        )
    }

    /**
     * Adds the listener to the same registry as dataKey and captchaKey, registered with a null key
     * as those are.
     */
    override fun registerListener(
        key: String?,
        listener: (ResultContext, Bundle) -> Unit
    ): ReviewListenerRegistry.KeyWithListener = logger.registerListener(null, listener)

    override fun getItems(): ArrayList<*> = logger.items

    /**
     * On first attach this sets the scan button and offer visibility, logs the info event, and
     * applies the notification and source data from args.
     */
    override fun onFirstViewAttach() {
        presenterScope.launch {
            val flags = (historyCleaner.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
                .let {
                    // Each camera maps to true when its lens faces back. With no cameras the list
                    // is empty, so the scan button stays hidden.
                    it.cameraIdList.map { id -> it.getCameraCharacteristics(id) }
                        .map { c -> c[CameraCharacteristics.LENS_FACING] == CameraCharacteristics.LENS_FACING_BACK }
                }

            viewState.showQrScanButton(flags.contains(true))
            // The offer is shown only when a review is not allowed.
            viewState.showOffer(!(reviewAvailabilityChecker.isReviewAllowed()))

            showInfoMessage()

            args.let {
                handleNotification(it, configRepository, notifierFacade)
                trackSource(it, analyticsTracker)

                // A url in args opens the scanner on that file, and the result comes back through
                // the dataKey listener.
                it.url?.let { url -> Uri.parse(url)?.let { uri -> router.openScanner(PayByUinQrScanPresenter.Args(needToClose = true, fileUri = uri), dataKey.key) } }
            }
        }
    }

    /**
     * Registry state is saved under the caller's key.
     */
    override fun saveState(bundle: Bundle, key: String) {
        logger.saveState(bundle, key)
    }

    /**
     * Reads and writes go to argsHolder, so the value must be set before anything reads it.
     */
    override var args: PaymentFileArgs
        get() = argsHolder.args
        set(value) {
            argsHolder.args = value
        }
}
