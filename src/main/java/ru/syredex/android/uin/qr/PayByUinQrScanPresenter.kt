/*
 * Turns a barcode, scanned live or loaded from a file, into a 20-digit identifier and hands it
 * back to the caller; if no identifier is found, it tries to read the code as an INN document. On
 * first attach it either starts the live scanner or resolves the file URI, then runs extractUins
 * and returns the first match through the navigator under the stored result key. Otherwise
 * tryOpenInnDocument parses an INN and adds it as a profile document, opening a captcha when
 * verification is required. The captcha listener stores the token and replays the saved scan data.
 * Codes that neither path accepts are sent to the repository along with their barcode format.
 */
package ru.syredex.android.uin.qr

import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.BundleCompat
import java.io.IOException
import java.nio.charset.Charset
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutinePresenter
import ru.syredex.android.uin.UinParsingSource
import ru.syredex.android.uin.UinRepository2
import ru.syredex.android.uin.entity.UinInfoNumberData
import ru.syredex.android.uin.find.UinFindArgs
import ru.syredex.android.webview.captcha.CaptchaState
import unnamed.EventTracker as AnalyticsManager
import unnamed.ApiException
import unnamed.ArgsHolder
import unnamed.ArgsHolder2
import unnamed.BarcodeFormat
import unnamed.DispatcherProvider
import unnamed.EntityJson
import unnamed.GrowthBookScreenConfigExtractor
import unnamed.ScreenId
import unnamed.ErrorReporter
import unnamed.Analytics
import unnamed.NetworkChecker
import unnamed.Result
import unnamed.ResultCallback3
import unnamed.PayByUinQrScanView
import unnamed.Preferences as PreferencesStore
import unnamed.ProfileDocumentRepository
import unnamed.QrUriResolver
import unnamed.ResultContext
import unnamed.ResultRegistry
import unnamed.ReviewListenerRegistry
import unnamed.ScanData
import unnamed.StringUtils
import unnamed.TaxSyncModel
import unnamed.UinInfo
import unnamed.UrlArgs
import unnamed.VerificationResult
import unnamed.WidgetSyncModel

class PayByUinQrScanPresenter(
    private val dispatchers: DispatcherProvider,
    private val uinRepository: UinRepository2,
    internal val analytics: AnalyticsManager,
    internal val navigator: Analytics,
    private val errorHandler: ErrorReporter,
    private val networkChecker: NetworkChecker,
    internal val qrUriResolver: QrUriResolver,
    private val uinService: UinParsingSource,
    private val documentRepository: ProfileDocumentRepository,
    private val taxSyncModel: TaxSyncModel,
    private val widgetSyncModel: WidgetSyncModel,
    private val preferences: PreferencesStore,
    private val resultCallback: ResultCallback3,
) : BaseCoroutinePresenter<PayByUinQrScanView>(dispatchers), ReviewListenerRegistry, ArgsHolder<PayByUinQrScanPresenter.Args> {

    private val log = ResultRegistry(PayByUinQrScanPresenter::class.java.name)

    private val argsState = ArgsHolder2<Args>()

    /**
     * Once a captcha supplies this token, it stays set and goes with every later addDocument
     * request.
     */
    private var captchaToken: String? = null
    /**
     * This is the last scan that reached addDocument, so a captcha result can retry it without a
     * new scan.
     */
    private var pendingScanData: ScanData? = null
    /**
     * This must be set through setResultKey before returnResult runs; while it is null, results
     * are dropped and an error is reported instead.
     */
    private var resultKey: String? = null
    /**
     * This makes sure checkPlayServices is called at most once for the life of this presenter.
     */
    private var forbiddenShown: Boolean = false

    // The screen's remote config (key app.screen.scan_qr_code).
    private val screenConfig by lazy {
        GrowthBookScreenConfigExtractor(
            ScreenId.SCREEN_ID_SCAN_QR, dispatchers, uinRepository.database.getTaxesUnitedDao(), EntityJson.moshi,
            PayByUinQrScanContract.QrScanScreenConfig::class.java, errorHandler, null
        )
    }

    // Receives the captcha dialog result and retries the pending INN check with the token
    private val captchaListener: ReviewListenerRegistry.KeyWithListener = log.registerListener(null) { _, bundle ->
        val state = try {
            // The class loader must be set so CaptchaState can be unparcelled; a
            // BadParcelableException gives null, and the retry is skipped.
            bundle.classLoader = CaptchaState::class.java.classLoader
            BundleCompat.getParcelable(bundle, "KEY_DATA", CaptchaState::class.java)
        } catch (e: BadParcelableException) {
            null
        }
        // Only a Token state triggers the retry; any other captcha outcome is ignored.
        if (state is CaptchaState.Token) {
            presenterScope.launch {
                captchaToken = state.token
                val scanData = pendingScanData
                if (scanData != null) {
                    tryOpenInnDocument(scanData)
                }
            }
        }
    }

    var canScan: Boolean = true

    /** Set by the screen: true while it is paused. */
    var canShowDialog: Boolean = false

    var permissionState: PermissionState = PermissionState.DENIED

    override fun onFirstViewAttach() {
        // A null pendingFlag counts as a first attach.
        if (pendingFlag != false) {
            analytics.trackEvent(2131952207)
            val fileUri = argsState.args.fileUri
            if (fileUri == null) {
                viewState.startScanning()
                return
            }
            analytics.trackEvent(2131952209)
            // Identifiers take priority: the INN path runs only when no identifier is found, and
            // the code is reported as unrecognized only when that path also returns false.
            presenterScope.launch {
                val scanData = qrUriResolver.resolve(fileUri, true)
                val uins = extractUins(scanData)
                if (uins.isNotEmpty()) {
                    // The raw code text travels with the first identifier, so the caller also gets
                    // the original payload.
                    returnResult(UinInfo(uins.first(), listOf(readText(scanData))))
                } else if (!tryOpenInnDocument(scanData)) {
                    reportUnrecognizedCode(scanData)
                }
            }
        }
    }

    /**
     * This delivers the result as a key and value pair and closes the screen only when the args
     * ask for it.
     */
    internal fun returnResult(result: UinInfo) {
        val key = resultKey
        if (key != null) {
            navigator.setResult(Pair(key, result))
            if (argsState.args.needToClose) {
                navigator.exit()
            }
            return
        }
        errorHandler.reportError(IllegalStateException("resultKey is null, data: $result"), true)
    }

    internal suspend fun reportUnrecognizedCode(scanData: ScanData) {
        val format = scanData.codeType
        val text = withContext(dispatchers.io()) { readText(scanData) }
        // The format and the text are joined by two spaces and a newline into one request string.
        sendUnrecognizedCode("$format  \n $text")
        analytics.trackEvent(2131952208)
    }

    /**
     * This returns true only when the document is added. A disabled config, a missing INN or a
     * failure returns false, and that includes the captcha case, so a file-based caller will also
     * report the code.
     */
    internal suspend fun tryOpenInnDocument(scanData: ScanData): Boolean {
        val parsedCode = uinService.fetchParsingData(readText(scanData))
        val config = screenConfig.getScreenConfig()
        if (config?.disableParsingInnFromBarcode == true) {
            return false
        }
        var isOpened = false
        val inn = parsedCode?.inn ?: return isOpened
        // The scan is saved before the request, so a captcha challenge can replay it.
        pendingScanData = scanData
        when (val result = documentRepository.addDocument(ProfileDocumentRepository.DocumentRequest(inn, captchaToken))) {
            is Result.Failure -> {
                val error = result.error
                if (error is VerificationResult) {
                    // Passing the listener key routes the dialog result back to captchaListener.
                    viewState.showCaptcha(UrlArgs(error.url), captchaListener.key)
                } else if ((error !is ApiException || error.error.errorCode != 3642) &&
                    error !is ProfileDocumentRepository.AlreadyAddedException
                ) {
                    // ApiException code 3642 and an already added INN are never reported here.
                    errorHandler.reportError(error, true)
                }
            }
            is Result.Success -> {
                // On success it cancels the pending callback, refreshes the tax and widget caches,
                // and then opens the search screen with the INN.
                resultCallback.cancel()
                isOpened = true
                taxSyncModel.refreshCache()
                widgetSyncModel.refreshIfNotLoading(true)
                navigator.router.navigateTo(
                    UinFindArgs(UinInfoNumberData(0L, false, "", "INN_NUMBER", inn), null)
                )
            }
        }
        return isOpened
    }

    /**
     * The barcode format picks the parser: AZTEC looks for "docIdx" fields, QR_CODE looks for
     * "uin" fields, and CODE_128 has its own rules. UNKNOWN falls through to the plain digit check
     * below.
     */
    internal suspend fun extractUins(scanData: ScanData): List<String> {
        val text = when (scanData.codeType) {
            BarcodeFormat.AZTEC -> return parseFields(scanData, "docIdx")
            BarcodeFormat.QR_CODE -> return parseFields(scanData, "uin")
            BarcodeFormat.CODE_128 -> return parseCode128(scanData)
            BarcodeFormat.UNKNOWN -> withContext(dispatchers.io()) { readText(scanData) }
        }
        // The digits are kept only if there are exactly 20 of them. For example, "1880 0000 0000
        // 0000 0001" gives one 20-digit entry, while 19 or 21 digits give an empty list.
        return text.filter { it.isDigit() }.takeIf { it.length == 20 }?.let { listOf(it) } ?: emptyList()
    }

    suspend fun sendUnrecognizedCode(text: String) {
        uinRepository.requestUin(text)
    }

    /**
     * A verification error is reported and the controls are re-enabled while online. Offline, it
     * triggers a single Play Services check. Any other exception ends scanning.
     */
    fun handleError(e: Exception) {
        if (e is VerificationResult) {
            if (networkChecker.isConnected()) {
                errorHandler.reportError(e, true)
                viewState.setControlsEnabled(true)
            } else {
                if (!forbiddenShown) {
                    forbiddenShown = true
                    viewState.checkPlayServices()
                }
            }
        } else {
            viewState.finishScanning()
        }
    }

    @Throws(IOException::class)
    suspend fun parseCode128(scanData: ScanData): List<String> {
        val text = withContext(dispatchers.io()) { readText(scanData) }
        // Text with neither "188" nor "182" gets only the plain 20-digit check.
        if (!text.contains("188") && !text.contains("182")) {
            return text.filter { it.isDigit() }.takeIf { it.length == 20 }?.let { listOf(it) } ?: emptyList()
        }
        // For example, a 60-character text keeps its first 20 characters. Any other length keeps
        // the part before the first "|", unchanged, if that part holds exactly 20 digits.
        return when (text.length) {
            20 -> listOf(text)
            60 -> listOf(text.take(20))
            else -> text.split("|").getOrNull(0)
                ?.takeIf { part -> part.filter { it.isDigit() }.length == 20 }
                ?.let { listOf(it) }
                ?: emptyList()
        }
    }

    @Throws(IOException::class)
    suspend fun parseFields(scanData: ScanData, key: String): List<String> {
        val text = withContext(dispatchers.io()) { readText(scanData) }
        if (text.contains(key, ignoreCase = true)) {
            return text.split("|")
                .filter { it.contains(key, ignoreCase = true) }
                .map { part -> part.filter { it.isDigit() } }
        }
        return text.filter { it.isDigit() }.takeIf { it.length == 20 }?.let { listOf(it) } ?: emptyList()
    }

    override fun registerListener(
        key: String?,
        listener: (ResultContext, Bundle) -> Unit,
    ): ReviewListenerRegistry.KeyWithListener {
        // The key argument is ignored, so every listener is registered under a null key.
        return log.registerListener(null, listener)
    }

    fun setResultKey(resultKey: String?) {
        this.resultKey = resultKey
    }

    override fun getItems(): ArrayList<*> = log.items

    override fun saveState(bundle: Bundle, key: String) {
        log.saveState(bundle, key)
    }

    /**
     * The args are kept in argsState, so this property and onFirstViewAttach read the same
     * instance.
     */
    override var args: Args
        get() = argsState.args
        set(value) {
            argsState.args = value
        }

    data class Args(
        val needToClose: Boolean,
        val fileUri: Uri?,
    ) : Parcelable {

        /**
         * The write order, an int flag and then the URI, must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (needToClose) 1 else 0)
            parcel.writeParcelable(fileUri, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Args> {
            override fun createFromParcel(parcel: Parcel): Args {
                return Args(
                    parcel.readInt() != 0,
                    parcel.readParcelable(Args::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<Args?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class PermissionState {
        GRANTED, DENIED, FOREVER_DENIED
    }

    companion object {

        // Raw code bytes are decoded as Windows-1251 when no text is available
        val CHARSET: Charset = Charset.forName("Windows-1251")

        /**
         * The decoded text is used when present; otherwise the bytes are decoded with CHARSET. If
         * both are null, or decoding throws, the result is an empty string.
         */
        fun readText(scanData: ScanData): String = try {
            scanData.text ?: scanData.bytes?.toString(CHARSET).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }
}
