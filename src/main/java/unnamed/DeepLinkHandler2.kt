package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.syredex.android.calendar.screen.calendar.CalendarContract
import ru.syredex.android.common.activity.ContainerActivity
import ru.syredex.android.common.ui.photo.PhotoPagerArgs
import ru.syredex.android.common.ui.photo.PhotoPagerFragment
import ru.syredex.android.fines.move.MoveArgs
import ru.syredex.android.fines.move.MoveToPaidUseCase
import ru.syredex.android.prepay.entity.Person
import ru.syredex.android.prepay.paymethod.sbp.SelectSbpContract
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs
import ru.syredex.android.profile.top.ProfilePresenter
import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.receipt.ReceiptActivity
import ru.syredex.android.registration.RegistrationActivity
import ru.syredex.android.taxes.details.TaxDetailsArgs
import ru.syredex.android.uin.qr.PayByUinQrScanPresenter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The two mutable fields below link calls across methods. pendingSbpResult ties callMethod to
 * onSbpSelectionResult, and resultListener ties register to the prepay branches of sendRequest.
 */
internal class DeepLinkHandler2(
    private val dispatchers: DispatcherProvider,
    private val navigator: Analytics,
    private val errorReporter: ErrorReporter,
    private val serializer: Moshi,
) : FlutterBridge, SbpResultReceiver {

    /**
     * This is the continuation of the single callMethod request now waiting for an SBP choice, or
     * null when none waits. callMethod sets it. It is cleared when onSbpSelectionResult takes it,
     * when that request is cancelled, or when a newer request replaces it after resuming it with
     * an empty string.
     */
    private var pendingSbpResult: CancellableContinuation<String>? = null
    /**
     * This callback is set by register. When it is set, fine details and photo links carrying
     * is_from_prepay=true are handed to it as a fragment class plus an argument bundle instead of
     * going through the navigator.
     */
    private var resultListener: ((ContainerActivity.ContainerForFragmentArgs) -> Unit)? = null

    /**
     * This replaces any earlier listener. Passing null removes it, so prepay links then go through
     * the navigator like all others.
     */
    override fun register(dialogShower: DialogShower?) {
        resultListener = dialogShower
    }

    override fun isSupported(action: String): Boolean {
        return action.startsWith("syredex://action/open/screen")
    }

    /**
     * A link whose id matches nothing is reported and returns false. A missing required parameter
     * instead throws, from requireNotNull (IllegalArgumentException) or from toLong
     * (NumberFormatException). scanResult is used only by the scan QR branch.
     */
    override suspend fun sendRequest(action: String, scanResult: ReviewListenerRegistry.KeyWithListener?): Boolean {
        val uri = Uri.parse(action)
        val screenId = ScreenId.entries.find { it.value == uri.lastPathSegment }
        if (screenId == null) {
            errorReporter.report(Exception("Not supported screenId for action: $action"), true)
            return false
        }
        // This stays true for every branch except the innermost else. A handled id therefore
        // returns true even when its branch only reports an error (scan QR without a key) or opens
        // nothing (SBP direct payment without appInfo).
        var opened = true
        when (screenId) {
            ScreenId.SCREEN_ID_DOCUMENTS -> navigator.profileNavigator().navigateTo(ProfileArgs2(null, false))
            ScreenId.SCREEN_ID_FINE_LIST -> {
                // String?.toBoolean is true only for a case-insensitive "true", so a missing or
                // misspelled parameter counts as false.
                if (uri.getQueryParameter("clear_screens_stack").toBoolean()) {
                    navigator.clearStack()
                }

                // A missing or non-numeric id falls back to the ALL tab value. For example, id=abc
                // opens the list with FineTabItem.ItemType.ALL.
                val fineType = uri.getQueryParameter("id")?.toLongOrNull() ?: FineTabItem.ItemType.ALL.value.toLong()
                val registration = uri.getQueryParameter("is_registration").toBoolean()
                val openNotification = uri.getQueryParameter("is_open_notification").toBoolean()
                navigator.fineNavigator().openFines(NavArgs(fineType, openNotification, registration))
            }

            ScreenId.SCREEN_ID_MOVE_TO_PAID -> {
                // requireNotNull fires only when id is absent. A present but non-numeric id throws
                // NumberFormatException from toLong before that.
                val id = requireNotNull(uri.getQueryParameter("id")?.toLong())
                val debtType = uri.getQueryParameter("type").orEmpty()
                // An unknown or missing type matches no MoveType, and the navigation below then
                // uses FINE.
                val type = MoveToPaidUseCase.MoveType.entries.find { it.value == debtType }
                navigator.fineNavigator().navigateTo(MoveArgs(id, type ?: MoveToPaidUseCase.MoveType.FINE))
            }

            ScreenId.SCREEN_ID_SCAN_QR -> {
                // The key is what the scanner answers to. Without a key only an error is reported,
                // and sendRequest still returns true.
                if (scanResult != null) {
                    // The QR scan screen answers the key with the UinInfo it read (as for pay by UIN).
                    navigator.router().openScanner(PayByUinQrScanPresenter.Args(needToClose = true, fileUri = null), scanResult.key)
                } else {
                    errorReporter.report(IllegalArgumentException("Not supported scan QR. scanResult == null"), true)
                }
            }

            ScreenId.SCREEN_ID_PREPAY,
            ScreenId.SCREEN_ID_PREPAY_FOR_TAXES,
            ScreenId.SCREEN_ID_PREPAY_FOR_ROADS -> {
                // A missing type throws IllegalArgumentException here, and again at the next check
                // if PaymentType.fromValue yields null for it.
                val type = uri.getQueryParameter("type")
                requireNotNull(type)
                val debtType = PaymentType.fromValue(type)
                requireNotNull(debtType)
                // Each id list accepts repeated keys and comma-separated values, as getIdListParam
                // does. An absent key gives an empty list.
                val fineList = uri.getIdListParam("fine_ids")
                val orderIdList = uri.getIdListParam("order_ids")
                val roadIdList = uri.getIdListParam("road_ids")
                val taxIdList = uri.getIdListParam("tax_ids")

                // Absent parameters become empty strings. payment_type goes through
                // PaymentMethod2.fromValue, while the payment result branches use valueOf.
                val preferredPaymentMethod = uri.getQueryParameter("payment_type").orEmpty()
                val from = uri.getQueryParameter("from").orEmpty()
                val clickEvent = uri.getQueryParameter("click_event").orEmpty()

                // The prepay screen reads DebtArgs (PrepayFragment2, drawn by Flutter).
                navigator.router().openDebt(
                    DebtArgs(
                        debtType = debtType,
                        fineIds = fineList,
                        orderIds = orderIdList,
                        roadIds = roadIdList,
                        taxIds = taxIdList,
                        paymentType = PaymentMethod2.fromValue(preferredPaymentMethod),
                        openFrom = from,
                        clickEvent = clickEvent,
                    ),
                    false
                )
            }

            ScreenId.SCREEN_ID_TAX_DETAILS -> {
                // As in the move-to-paid branch, a non-numeric id throws NumberFormatException and
                // a missing one throws IllegalArgumentException.
                val id = requireNotNull(uri.getQueryParameter("id")?.toLong())
                val openPartialPaymentSection = uri.getQueryParameter("is_open_partial_payment").toBoolean()
                navigator.taxNavigator().navigateTo(TaxDetailsArgs(id, isOpenPartialPayment = openPartialPaymentSection))
            }

            ScreenId.SCREEN_ID_FINE_DETAILS -> {
                // is_from_prepay both chooses the route below and is carried in FineOpenArgs, so
                // the fine screen sees the flag either way.
                val openedFromPrepay = uri.getQueryParameter("is_from_prepay").toBoolean()
                val id = requireNotNull(uri.getQueryParameter("id")?.toLong())

                val type = uri.getQueryParameter("type").orEmpty()
                // An unknown or missing type falls back to DebtKind.FINE.
                val debtKind = DebtKind.entries.find { it.value == type } ?: DebtKind.FINE
                val args = FineOpenArgs(id = id, kind = debtKind, isFromPrepay = openedFromPrepay)

                val listener = resultListener
                // The listener route needs both the flag and a registered listener. A prepay link
                // with no listener still opens through the fine navigator.
                if (openedFromPrepay && listener != null) {
                    listener(
                        ContainerActivity.ContainerForFragmentArgs(
                            ArgsUtils.toBundle(args, null),
                            FineDetailsFragment::class.java
                        )
                    )
                } else {
                    navigator.fineNavigator().navigateTo(args)
                }
            }

            ScreenId.SCREEN_ID_ROAD_DETAILS -> {
                // The toll road id is required and numeric, with the same exceptions as the other
                // detail screens.
                val id = requireNotNull(uri.getQueryParameter("id")?.toLong())
                navigator.fineNavigator().openTollRoad(TollRoadArgs(id = id))
            }

            ScreenId.SCREEN_ID_ADD_DRIVER_LICENSE -> {
                // The activity flows: the registration opens its own first step (the licence among
                // them), adding goes to the licence screen of the adding flow.
                val mode = OperationType.fromValue(uri.getQueryParameter("type"))
                when (mode) {
                    OperationType.REGISTRATION -> {
                        // openIntent receives a factory that gets the context (it), not an Intent
                        // that is already built.
                        navigator.router().openIntent { RegistrationActivity.createIntent(it) }
                    }

                    OperationType.ADD -> {
                        navigator.router().openIntent { AddingActivity.createIntent(it, ProfilePresenter.DocumentType.DL) }
                    }
                }
            }

            ScreenId.SCREEN_ID_ADD_TAX_DOCS -> {
                val isRegister = uri.getQueryParameter("is_registration").toBoolean()

                // Both branches read the same type. They differ only in whether isRegistration is
                // set to true or left at the AddTaxDocsArgs default.
                if (isRegister) {
                    val type = DocumentType.fromValue(uri.getQueryParameter("type"))
                    navigator.taxNavigator().openAddTaxDocs(AddTaxDocsArgs(isRegistration = true, addType = type))
                } else {
                    val type = DocumentType.fromValue(uri.getQueryParameter("type"))
                    navigator.taxNavigator().openAddTaxDocs(AddTaxDocsArgs(addType = type))
                }
            }

            ScreenId.SCREEN_ID_ADD_ORGANIZATION -> {
                navigator.router().openIntent { AddingActivity.createIntent(it, ProfilePresenter.DocumentType.ORGANIZATION) }
            }

            ScreenId.SCREEN_ID_PAYMENT_CARD -> {
                // parsePaymentParams requires type, person_full_name, full_amount, fee_amount and
                // payment_system, so a card link without any of them throws. Transport params are
                // optional and are null without transport_id.
                val paymentParams = uri.parsePaymentParams()
                val transportParams = uri.parseTransportParams()
                navigator.paymentNavigator().navigateTo(PaymentCardArgs(paymentParams, transportParams))
            }

            ScreenId.SCREEN_ID_PAY_BY_UIN -> {
                navigator.router().openUin(PaymentFileArgs())
            }

            ScreenId.SCREEN_ID_PAYMENT_SUCCESS -> {
                val paymentParams = uri.parsePaymentParams()
                // A missing or non-numeric payment_id becomes 0, while transaction_id is required
                // and throws when absent.
                val paymentId = uri.getQueryParameter("payment_id")?.toIntOrNull() ?: 0
                val transactionId = uri.getQueryParameter("transaction_id")
                requireNotNull(transactionId)

                val transportParams = uri.parseTransportParams()
                // When present, payment_type is converted by PaymentMethod2.valueOf, an exact-name
                // lookup, unlike the prepay branch's fromValue.
                val paymentType = uri.getQueryParameter("payment_type")
                navigator.paymentNavigator().navigateTo(
                    PaymentSuccessArgs(
                        paymentParams,
                        paymentId,
                        transactionId,
                        transportParams,
                        paymentType?.let { PaymentMethod2.valueOf(it) },
                        null
                    )
                )
            }

            // This reads the same parameters as the success branch, with the same defaults and
            // required keys, but targets the pre-success screen.
            ScreenId.SCREEN_ID_PAYMENT_PRE_SUCCESS -> {
                val paymentParams = uri.parsePaymentParams()
                val paymentId = uri.getQueryParameter("payment_id")?.toIntOrNull() ?: 0
                val transactionId = uri.getQueryParameter("transaction_id")
                requireNotNull(transactionId)

                val transportParams = uri.parseTransportParams()
                val paymentType = uri.getQueryParameter("payment_type")
                navigator.paymentNavigator().navigateTo(
                    PaymentPreSuccessArgs(
                        paymentParams,
                        paymentId,
                        transactionId,
                        transportParams,
                        paymentType?.let { PaymentMethod2.valueOf(it) },
                        null
                    )
                )
            }

            ScreenId.SCREEN_ID_PAYMENT_ERROR -> {
                val paymentParams = uri.parsePaymentParams()
                val transactionId = uri.getQueryParameter("transaction_id")
                requireNotNull(transactionId)

                // Unlike the two success screens, a missing or non-numeric payment_id stays null
                // here rather than becoming 0.
                val paymentId = uri.getQueryParameter("payment_id")?.toIntOrNull()
                val errorName = uri.getQueryParameter("error_name")
                val errorMessage = uri.getQueryParameter("error_message")

                val transportParams = uri.parseTransportParams()
                navigator.paymentNavigator().navigateTo(
                    PaymentErrorArgs(
                        paymentData = paymentParams,
                        transactionId = transactionId,
                        paymentId = paymentId,
                        errorName = errorName,
                        errorMessage = errorMessage,
                        transportParams = transportParams
                    )
                )
            }

            ScreenId.SCREEN_ID_RECEIPT -> {
                // A missing id gives 0, but a present non-numeric id throws NumberFormatException
                // from toLong.
                val id = uri.getQueryParameter("id")?.toLong() ?: 0L
                val url = uri.getDecodedParam("url").orEmpty()
                val paymentType = uri.getQueryParameter("type").orEmpty()
                // An unknown or missing type falls back to PaymentKind.PAYMENT. debt_type is read
                // as an empty string when absent.
                val paymentKind = PaymentKind.entries.find { it.value == paymentType } ?: PaymentKind.PAYMENT
                val debtType = PaymentType.fromValue(uri.getQueryParameter("debt_type").orEmpty())
                // The receipt screen (ReceiptActivity) takes the same four values as its extras.
                navigator.router().openIntent {
                    Intent(it, ReceiptActivity::class.java)
                        .putExtra(ReceiptActivity.EXTRA_PDF_URL, url)
                        .putExtra(ReceiptActivity.EXTRA_ID, id)
                        .putExtra(ReceiptActivity.EXTRA_TYPE, debtType.value)
                        .putExtra(ReceiptActivity.EXTRA_FILE_TYPE, paymentKind.value)
                }
            }

            ScreenId.SCREEN_ID_PHOTOS -> {
                val openedFromPrepay = uri.getQueryParameter("is_from_prepay").toBoolean()
                // The photos value is decoded once more, then split on commas. Each URL is paired
                // with its index, so photos=a,b gives Available(a, 0) and Available(b, 1). Without
                // photos the list is empty.
                val photos = uri.getQueryParameter("photos")
                    ?.let { URLDecoder.decode(it, StandardCharsets.UTF_8.name()) }
                    ?.split(",")
                    ?: emptyList()
                val photoItems = photos.mapIndexed { index, url -> ReceiptLink.Available(url, index) }
                // A missing or invalid position defaults to 0. An unknown type falls back to
                // PhotoDocumentType.FINE.
                val position = uri.getQueryParameter("position")?.toIntOrNull() ?: 0
                val type = uri.getQueryParameter("type").orEmpty()
                val photoType = PhotoPagerFragment.PhotoDocumentType.entries.find { it.value == type }
                    ?: PhotoPagerFragment.PhotoDocumentType.FINE

                val listener = resultListener
                // Both routes build the same PhotoPagerArgs except its last flag. The flag is true
                // when the args are bundled for the listener and false on the navigator route.
                if (openedFromPrepay && listener != null) {
                    listener(
                        ContainerActivity.ContainerForFragmentArgs(
                            ArgsUtils.toBundle(PhotoPagerArgs(photoItems, photoType, position, true), null),
                            PhotoPagerFragment::class.java
                        )
                    )
                } else {
                    navigator.router().navigateTo(PhotoPagerArgs(photoItems, photoType, position, false))
                }
            }

            ScreenId.SCREEN_ID_MAP -> {
                // Missing or invalid coordinates and zoom default to 0. The longitude key is long,
                // not lon.
                val lat = uri.getQueryParameter("lat")?.toDoubleOrNull() ?: 0.0
                val lon = uri.getQueryParameter("long")?.toDoubleOrNull() ?: 0.0
                val zoom = uri.getQueryParameter("zoom")?.toFloatOrNull() ?: 0f

                val mapTypeString = uri.getQueryParameter("type")
                // Matching is against the raw type parameter, so a missing one matches nothing and
                // CAMERA is used.
                val mapMode = MapMode.entries.find { it.value == mapTypeString } ?: MapMode.CAMERA

                navigator.fineNavigator().navigateTo(MapArgs(lat, lon, zoom, mapMode))
            }

            ScreenId.SCREEN_ID_SHARE -> {
                val title = uri.getQueryParameter("title").orEmpty()
                val subject = uri.getQueryParameter("subject").orEmpty()
                val text = uri.getQueryParameter("text").orEmpty()
                navigator.router().openIntent {
                    // The plain-text ACTION_SEND is wrapped in a chooser. title labels the
                    // chooser, while subject and text travel in the shared intent, empty when
                    // absent.
                    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_SUBJECT, subject)
                        .putExtra(Intent.EXTRA_TEXT, text)
                    Intent.createChooser(send, title)
                }
            }

            ScreenId.SCREEN_ID_APP_NOTIFICATION_SETTINGS -> navigator.router().openPushSettings()
            // The app's unused-app (hibernation) switch is on its system details page.
            ScreenId.SCREEN_ID_APP_HIBERNATION_SETTINGS,
            ScreenId.SCREEN_ID_APP_SYSTEM_SETTINGS -> navigator.router().openIntent { context ->
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            }
            // first throws NoSuchElementException when type is absent or matches no
            // ProfileSection, unlike the branches that fall back to a default. id is null when
            // missing or non-numeric.
            ScreenId.SCREEN_ID_PROFILE_DOCUMENT -> {
                val type = uri.getQueryParameter("type").orEmpty()
                val profileSection = ProfileSection.entries.first { it.value == type }
                val id = uri.getQueryParameter("id")?.toLongOrNull()
                navigator.profileNavigator().navigateTo(
                    ProfileArgs(
                        section = profileSection,
                        id = id,
                    )
                )
            }

            ScreenId.SCREEN_ID_USER_NOTIFICATIONS -> {
                // The url parameter is decoded twice, once by getQueryParameter and once more in
                // getDecodedParam, and becomes an empty path when absent.
                val path = uri.getDecodedParam("url").orEmpty()
                navigator.router().navigateTo(UserNotificationsArgs(null, path))
            }

            ScreenId.SCREEN_ID_ADD_CAR -> {
                navigator.router().openIntent { AddingActivity.createIntent(it, ProfilePresenter.DocumentType.TRANSPORT) }
            }

            else -> {
                // Payment screens are tried first, the remaining screens are opened directly
                if (!processPaymentScreen(screenId, uri)) {
                    // This is reached only when processPaymentScreen returned false, that is, for
                    // ids other than the SBP and direct payment screens. Its else is the only
                    // place that sets opened to false.
                    when (screenId) {
                        ScreenId.SCREEN_ID_WEBVIEW -> {
                            val title = uri.getQueryParameter("title").orEmpty()
                            val url = uri.getDecodedParam("url").orEmpty()
                            navigator.router().openWebView(url, title)
                        }

                        ScreenId.SCREEN_ID_FULLSCREEN_WEBVIEW -> {
                            val title = uri.getQueryParameter("title").orEmpty()
                            val hasBack = uri.getQueryParameter("back_arrow").toBoolean()
                            val url = uri.getDecodedParam("url").orEmpty()
                            navigator.router().openWeb(WebArgs(url, title = title, showBackArrow = hasBack))
                        }

                        ScreenId.SCREEN_ID_DOCUMENTS -> navigator.profileNavigator().navigateTo(ProfileArgs2(null, false))
                        // The calendar screen takes the link's query parameters, as the push link handler opens it.
                        ScreenId.SCREEN_ID_CALENDAR -> navigator.router().openFragment("unnamed.CalendarFragment2", CalendarContract.Args(uri.getQueryParams()))
                        ScreenId.SCREEN_ID_SERVICES -> navigator.router().openServices()
                        ScreenId.SCREEN_ID_SERVICE -> {
                            // The service id stays a string, empty when absent. The charge type is
                            // matched on its id and falls back to DIRECT.
                            val id = uri.getQueryParameter("id").orEmpty()
                            val chargeType = uri.getQueryParameter("type").orEmpty()
                            val charge = MarketScreenArgs.ServiceChargeType.entries.find { it.id == chargeType }
                                ?: MarketScreenArgs.ServiceChargeType.DIRECT
                            navigator.router().openService(MarketScreenArgs(serviceId = id, type = charge))
                        }

                        // The fragment is opened by class name with null arguments.
                        ScreenId.SCREEN_ID_INSURANCE -> navigator.router().openFragment(InsuranceFragment::class.java.name, null)
                        else -> opened = false
                    }
                }
            }
        }

        // Ids that match a ScreenId but no branch are reported with the same message as unknown
        // ids.
        if (!opened) {
            errorReporter.report(Exception("Not supported screenId for action: $action"), true)
        }
        return opened
    }

    /**
     * This parses the method the way sendRequest does but does not call isSupported. Only the SBP
     * selection id returns a value: the String that onSbpSelectionResult resumes. Every other
     * method, unknown ones included, goes to sendRequest with no scan key and returns its Boolean.
     */
    override suspend fun callMethod(method: String): Any? {
        val uri = Uri.parse(method)
        val screenId = ScreenId.entries.find { it.value == uri.lastPathSegment }

        return when (screenId) {
            // This suspends until onSbpSelectionResult or a later SBP request resumes the
            // continuation, or until the caller is cancelled.
            ScreenId.SCREEN_ID_SELECT_SBP -> suspendCancellableCoroutine<String> { continuation ->
                pendingSbpResult?.resume("")
                // A request already waiting has just been resumed with an empty string. Only the
                // newest request is kept, so one dialog result never has two waiters.
                pendingSbpResult = continuation

                // On cancellation the field is cleared, so a result arriving afterwards finds no
                // waiter and is reported instead.
                continuation.invokeOnCancellation {
                    pendingSbpResult = null
                }
                // Navigation starts only after the continuation is stored, so a result delivered
                // during navigation already finds it. The payment and transport params come from
                // the same method link.
                navigator.paymentNavigator().navigateTo(
                    SbpPaymentArgs(
                        SbpPaymentData(
                            ProtocolVersion.V1,
                            uri.parsePaymentParams(),
                            null,
                            uri.parseTransportParams(),
                        )
                    )
                )
            }

            else -> sendRequest(method, null)
        }
    }

    /**
     * This takes the pending request and clears the field before resuming it. A second result for
     * the same request therefore finds null and is reported rather than resuming twice.
     */
    override fun onSbpSelectionResult(result: DialogResult) {
        val currentContinuation = pendingSbpResult
        if (currentContinuation == null) {
            errorReporter.report(IllegalStateException("Sbp selection result received while nobody awaits it"), true)
            return
        }
        pendingSbpResult = null

        val appInfo = result.appInfo
        // A null appInfo resumes with an empty string. Otherwise the AppInfo is written to JSON by
        // a Moshi adapter built with no annotations.
        val selectedAppData = appInfo?.let {
            serializer.adapter<SelectSbpContract.AppInfo>(SelectSbpContract.AppInfo::class.java, Util.NO_ANNOTATIONS).toJson(it)
        }

        currentContinuation.resume(selectedAppData.orEmpty())
    }

    /**
     * This returns true when it took the screen and false for every other id, so sendRequest then
     * tries its remaining ids. Missing required parameters throw as in sendRequest.
     */
    private suspend fun processPaymentScreen(screenId: ScreenId, uri: Uri): Boolean {
        when (screenId) {
            ScreenId.SCREEN_ID_PAYMENT_SBP -> {
                val paymentData = uri.parsePaymentParams()
                val schemeName = uri.getQueryParameter("bank_scheme")
                // bank_scheme and bank_package_name are both required, and each throws
                // IllegalArgumentException when absent.
                requireNotNull(schemeName)
                val packageName = uri.getQueryParameter("bank_package_name")
                requireNotNull(packageName)
                // toBooleanStrictOrNull accepts only exactly "true" or "false". Anything else, or
                // no value, counts as installed (true).
                val isInstalled = uri.getQueryParameter("bank_is_installed")?.toBooleanStrictOrNull() ?: true
                // The link names the bank's app only (no name or logo).
                val bankInfo = SelectSbpContract.AppInfo(
                    packageName = packageName,
                    bankName = "",
                    logoUrl = "",
                    scheme = schemeName,
                    isInstalledApp = isInstalled,
                )
                navigator.paymentNavigator().navigateTo(
                    PaymentSbpArgs(
                        paymentData = paymentData,
                        appInfo = bankInfo,
                        number = uri.parseTransportParams(),
                    )
                )
                return true
            }

            ScreenId.SCREEN_ID_PAYMENT_DIRECT -> {
                // amount must be present and parse as a Long. A missing value or bad text throws
                // IllegalArgumentException.
                val amount = requireNotNull(uri.getQueryParameter("amount")?.toLongOrNull())
                // PaymentScreensDeeplinkSuspend is constructed on the io dispatcher from the uri
                // and the Moshi instance. Its ids, method and appInfo feed the payment data below.
                val deeplinkParams = withContext(dispatchers.io()) {
                    PaymentScreensDeeplinkSuspend(
                        uri,
                        serializer,
                    )
                }
                // This uses the same strict parse as bank_is_installed, but a missing or odd value
                // defaults to false here.
                val isSaveMethod = uri.getQueryParameter("is_save_method")?.toBooleanStrictOrNull() ?: false
                val paymentData = PaymentV2Data(
                    deeplinkParams.ids,
                    amount,
                    deeplinkParams.method,
                    isSaveMethod
                )
                // The payment method picks the route. For both SBP kinds nothing opens when
                // appInfo is null, yet the function still returns true.
                when (deeplinkParams.method.paymentMethod) {
                    PaymentMethodType.CARD -> {
                        navigator.paymentNavigator().navigateTo(PaymentV2WebArgs(paymentData))
                    }

                    PaymentMethodType.SBP,
                    PaymentMethodType.SBP_APP -> {
                        val appInfo = deeplinkParams.appInfo
                        if (appInfo != null) {
                            navigator.paymentNavigator().navigateTo(PaymentV2SbpArgs(paymentData, appInfo))
                        }
                    }

                    PaymentMethodType.RECURRING_CARD,
                    PaymentMethodType.RECURRING_SBP -> {
                        navigator.paymentNavigator().navigateTo(PaymentV2RecurringArgs(paymentData))
                    }
                }
                return true
            }

            else -> return false
        }
    }

    /**
     * The companion is named UriParser. Its Uri extensions are in scope throughout the class body
     * and are used by sendRequest, callMethod and processPaymentScreen.
     */
    companion object UriParser {
        /**
         * These keys are either parsed explicitly by the extensions below or read by sendRequest
         * and processPaymentScreen. parsePaymentParams leaves them out of its leftover map, so a
         * link with type=x&source=push contributes only {source=push}.
         */
        val excludedQueryParamsKeys = setOf(
            "fine_ids",
            "order_ids",
            "tax_ids",
            "road_ids",
            "type",
            "person_full_name",
            "full_amount",
            "fee_amount",
            "payment_system",
            "is_tax_ip_fssp",
            "tax_partial_pay_amount",
            "from_screen",
            "recurring_pay_transaction_id",
            "is_save_card",
            "use_bonuses",
            "transaction_id",
            "payment_id",
            "payment_type",
            "transport_id",
            "has_vehicle_plate",
            "uin_info_number",
            "uin_info_number_type",
            "error_message",
            "error_name",
            "bank_scheme",
            "bank_package_name",
            "bank_is_installed"
        )

        /**
         * This throws IllegalArgumentException when type, person_full_name, full_amount,
         * fee_amount or payment_system is missing. It throws NumberFormatException when either
         * amount is not a number.
         */
        fun Uri.parsePaymentParams(): PaymentData {
            // Query parameters that are not parsed explicitly, or null when there are none
            val parameters = queryParameterNames?.mapNotNull {
                // Excluded keys and keys whose value reads as null are dropped. An empty result
                // becomes null rather than an empty map.
                if (it !in excludedQueryParamsKeys) {
                    val paramValue = getQueryParameter(it)
                    if (paramValue != null) {
                        it to paramValue
                    } else {
                        null
                    }
                } else null
            }?.toMap()?.ifEmpty { null }
            val fineIds = getIdListParam("fine_ids")
            val orderIds = getIdListParam("order_ids")
            val taxIds = getIdListParam("tax_ids")
            val roadIds = getIdListParam("road_ids")
            // The inner check fails on a missing type, and the outer one fails when
            // PaymentType.fromValue yields null.
            val type = requireNotNull(PaymentType.fromValue(requireNotNull(getQueryParameter("type"))))
            // The full name is split into its parts as the payment's Person does.
            val fullName = Person(requireNotNull(getDecodedParam("person_full_name")))
                .let { PaymentParams(it.surname, it.firstName, it.patronymic) }
            val fullAmount = requireNotNull(getQueryParameter("full_amount")).toLong()
            val feeAmount = requireNotNull(getQueryParameter("fee_amount")).toLong()
            val paymentSystem = requireNotNull(getQueryParameter("payment_system"))
            val isTaxIpFssp = getQueryParameter("is_tax_ip_fssp").toBoolean()
            // A missing or non-numeric partial amount becomes 0, not an error.
            val taxPartialPayAmount = getQueryParameter("tax_partial_pay_amount")?.toLongOrNull() ?: 0L
            val fromScreen = getQueryParameter("from_screen").orEmpty()
            val recurringPayTransactionId = getQueryParameter("recurring_pay_transaction_id")
            // This is kept nullable: an absent is_save_card gives null, unlike use_bonuses and
            // is_tax_ip_fssp, which give false.
            val isSavePaymentMethod = getQueryParameter("is_save_card")?.toBoolean()
            val useBonuses = getQueryParameter("use_bonuses").toBoolean()
            return PaymentData(
                fineIds,
                orderIds,
                roadIds,
                taxIds,
                type,
                fullName,
                fullAmount,
                feeAmount,
                paymentSystem,
                isTaxIpFssp,
                taxPartialPayAmount,
                fromScreen,
                recurringPayTransactionId,
                isSavePaymentMethod,
                useBonuses,
                null,
                parameters
            )
        }

        fun Uri.parseTransportParams(): UinInfoNumber? {
            // Without a numeric transport_id the whole transport part is null. Once it is present,
            // uin_info_number and uin_info_number_type become required and throw when missing.
            val id = getQueryParameter("transport_id")?.toLongOrNull() ?: return null

            val hasVehiclePlate = getQueryParameter("has_vehicle_plate").toBoolean()
            val number = requireNotNull(getQueryParameter("uin_info_number"))
            val type = requireNotNull(getQueryParameter("uin_info_number_type"))
            return UinInfoNumber(id, hasVehiclePlate, number, type, null)
        }

        /**
         * getQueryParameter already decodes percent escapes, so URLDecoder decodes a second time.
         * For example, url=a%252Fb comes back as a/b.
         */
        fun Uri.getDecodedParam(key: String): String? {
            return getQueryParameter(key)?.let {
                URLDecoder.decode(it, StandardCharsets.UTF_8.name())
            }
        }

        /**
         * This collects every value of a repeated key, splits each on commas and drops entries
         * that are not valid Longs. For example, fine_ids=1,2&fine_ids=x,3 gives [1, 2, 3], and an
         * absent key gives an empty list.
         */
        fun Uri.getIdListParam(key: String): ArrayList<Long> {
            return getQueryParameters(key)
                .flatMap { it.split(",") }
                .mapNotNull { it.toLongOrNull() }
                .let { ArrayList(it) }
        }
    }
}
