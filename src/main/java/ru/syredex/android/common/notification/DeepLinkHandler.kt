package ru.syredex.android.common.notification

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import kotlin.text.Charsets
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.test.TestHelper
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs
import ru.syredex.android.profile.top.ProfileSection
import unnamed.AddProfileArgs
import unnamed.AddTaxDocsArgs
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.BrowserArgs
import unnamed.CameraPermission
import unnamed.ContextArgs
import unnamed.DebtKind
import unnamed.DocumentType
import unnamed.ErrorReporter
import unnamed.FineOpenArgs
import unnamed.FullscreenStoriesArgs
import unnamed.LazyFactory
import unnamed.MainArgs
import unnamed.MarketArgs
import unnamed.OpenDebtArgs
import unnamed.OpenPushNotificationTaxArgs
import unnamed.PaymentFileArgs
import unnamed.PaymentType
import unnamed.PolicyPreviewArgs
import unnamed.Preferences as PreferencesStore
import unnamed.ProfileArgs
import unnamed.ProfileSectionArgs
import unnamed.RequestHandler
import unnamed.ResourceFormatter
import unnamed.SettingsArgs
import unnamed.StsArgs
import unnamed.TaxListArgs
import unnamed.TollRoadArgs
import unnamed.TollRoadListArgs
import unnamed.User
import unnamed.UserNotificationsArgs
import unnamed.WebArgs
import unnamed.cutAfter

class DeepLinkHandler(
    val analytics: Analytics,
    val analytics2: Analytics2,
    val cameraPermission: CameraPermission,
    val resourceFormatter: ResourceFormatter,
    val errorReporter: ErrorReporter,
    val preferences: PreferencesStore,
    val testHelper: TestHelper,
) {

    val router = analytics.router()
    val stackNavigator = analytics.stackNavigator()
    val lazyHandler = LazyFactory.synchronizedLazy { RequestHandler(analytics2, resourceFormatter) }

    enum class NotificationAction {
        SEND_TOKEN,
        SEND_LOGS
    }

    suspend fun handleDeepLink(user: User, link: String, bundle: Bundle) {
        val uri = Uri.parse(link)
        val utmSource = uri.getQueryParameter("utm_source")
        val clearScreensStack = uri.getQueryParameter("clear_screens_stack").toBoolean()
        if (clearScreensStack) analytics.clearStack()

        if (utmSource != null) bundle.putString("extra_source", utmSource)

        if (uri.scheme == "https" && uri.getQueryParameter("openType") == "external") {
            router.openExternal(uri, bundle)
            return
        }

        when {
            AppUtils.isInternalUri(uri) -> {
                when (uri.host) {
                    "app" -> {
                        val segmentIterator = uri.pathSegments.iterator()
                        val queryParams = AppUtils.getQueryParams(uri)
                        if (segmentIterator.hasNext()) {
                            when (segmentIterator.next()) {
                                "tollroadlist" -> {
                                    analytics.clearStack()
                                    analytics.router().openTollRoads(TollRoadListArgs(bundle = bundle))
                                    handleTollRoadSegments(
                                        queryParams = queryParams,
                                        handler = this,
                                        bundle = bundle,
                                        segmentIterator = segmentIterator,
                                    )
                                }

                                "notifications", "communications" -> {
                                    val userNotificationsUrl = AppUtils.buildSignedUrl(
                                        user,
                                        appendQuery(uri, "https://communications.service.example")
                                    )
                                    router.openCommunications(
                                        UserNotificationsArgs(
                                            url = userNotificationsUrl,
                                            bundle = bundle,
                                        )
                                    )
                                }

                                "camera_map" -> {
                                    if (cameraPermission.isGranted()) router.openCameraMap() else cameraPermission.request()
                                }

                                "webview_modal" -> {
                                    uri.getQueryParameter("url")?.let { router.openWebViewModal(it) }
                                }

                                "taxlist" -> {
                                    analytics.clearStack()
                                    var innNumber: String? = null
                                    val handlers = mutableListOf<() -> Unit>(
                                        {
                                            router.openTaxes(
                                                TaxListArgs(
                                                    innNumber = innNumber,
                                                    bundle = bundle,
                                                )
                                            )
                                        }
                                    )

                                    while (segmentIterator.hasNext()) {
                                        val segment = segmentIterator.next()
                                        when (segment) {
                                            "prepay" -> {
                                                val taxIds: List<Long> = queryParams["tax_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                                                    ?: queryParams["tax_id"]?.toLongOrNull()?.let { listOf(it) }
                                                    ?: emptyList()
                                                val innNumberParam = queryParams["inn_number"]
                                                val passportNumber = queryParams["passport_number"]
                                                val snilsNumber = queryParams["snils_number"]
                                                val document = when {
                                                    innNumberParam != null -> Tax.Document(Tax.Document.Type.INN, innNumberParam)
                                                    passportNumber != null -> Tax.Document(Tax.Document.Type.PASSPORT, passportNumber)
                                                    snilsNumber != null -> Tax.Document(Tax.Document.Type.SNILS, snilsNumber)
                                                    else -> null
                                                }
                                                val singleIdNotFound = document == null && taxIds.isEmpty()
                                                innNumber = document?.number
                                                handlers.add(
                                                    {
                                                        router.openTaxPush(
                                                            OpenPushNotificationTaxArgs(
                                                                taxIds = taxIds,
                                                                document = document,
                                                                singleIdNotFound = singleIdNotFound,
                                                                bundle = bundle,
                                                            )
                                                        )
                                                    }
                                                )
                                            }

                                            "tax" -> {
                                                val taxId = queryParams["tax_id"]?.toLong() ?: 0L
                                                handlers.add(
                                                    {
                                                        router.openTaxPush(
                                                            OpenPushNotificationTaxArgs(
                                                                taxId = taxId,
                                                                bundle = bundle,
                                                            )
                                                        )
                                                    }
                                                )
                                            }

                                            "inn" -> {
                                                innNumber = queryParams["inn_number"] ?: ""
                                            }
                                        }
                                    }
                                    handlers.forEach { it() }
                                }

                                "registration" -> {
                                    analytics.clearStack()
                                    stackNavigator.openRegistration(
                                        ContextArgs(
                                            bundle = bundle,
                                            vehicleId = queryParams["car_id"]?.toLongOrNull(),
                                            vehicleNumber = queryParams["vehicle_number"],
                                            vehicleRegistration = queryParams["vehicle_region"],
                                            licenseOnly = segmentIterator.hasNext() && segmentIterator.next() == "dl",
                                        )
                                    )
                                }

                                "tollroad" -> {
                                    analytics.clearStack()
                                    analytics.router().openTollRoads(TollRoadListArgs(bundle = bundle))
                                    handleTollRoadSegments(
                                        queryParams = queryParams,
                                        handler = this,
                                        bundle = bundle,
                                        segmentIterator = segmentIterator,
                                    )
                                }

                                "finance" -> {
                                    val url = AppUtils.buildSignedUrl(user, appendQuery(uri, "https://finance.service.example"))
                                    analytics.webNavigator().openWeb(
                                        WebArgs(
                                            url = url,
                                            bundle = bundle,
                                        )
                                    )
                                }

                                "shareApp" -> {
                                    val type = uri.getQueryParameter("type")
                                    analytics.clearStack()
                                    if (type == "taxes") {
                                        router.openTaxes(TaxListArgs(bundle = bundle))
                                    } else {
                                        router.openMain(MainArgs(bundle = bundle))
                                    }

                                    router.share(resourceFormatter.getString(2131953623))
                                }

                                "finelist" -> {
                                    analytics.clearStack()
                                    analytics.router().openMain(MainArgs(bundle = bundle))
                                    handleFineOrderSegments(queryParams, this, bundle, segmentIterator)
                                }

                                "profile" -> return handleProfileAction(segmentIterator, queryParams, bundle)

                                "widgetlist" -> {
                                    analytics.clearStack()
                                    analytics.router().openHome()
                                }

                                "calendar" -> {
                                    router.openCalendar(bundle, queryParams)
                                }

                                "help" -> {
                                    analytics.modalNavigator().openHelp()
                                }

                                "insurance" -> {
                                    val url = AppUtils.buildSignedUrl(user, appendQuery(uri, "https://insurance.service.example"))
                                    analytics.webNavigator().openWeb(
                                        WebArgs(
                                            url = url,
                                            bundle = bundle,
                                        )
                                    )
                                }

                                "osago" -> {
                                    analytics.clearStack()
                                    router.openOsago(bundle)
                                }

                                "share" -> {
                                    val url = uri.getQueryParameter("url")
                                    router.share(url ?: resourceFormatter.getString(2131953623))
                                }

                                "show_policy" -> {
                                    if (uri.pathSegments.contains("profile")) {
                                        analytics.modalNavigator().openProfile(
                                            ProfileArgs(
                                                bundle = bundle,
                                                showToolbar = false,
                                            )
                                        )
                                    }

                                    val urlPreview = uri.toString().cutAfter("url_preview=", "&url_download=")
                                    val urlDownload = uri.toString().cutAfter("url_download=", "&url_preview=")
                                    if (urlPreview.startsWith("http") && urlDownload.startsWith("http")) {
                                        analytics.modalNavigator().openPolicyPreview(
                                            PolicyPreviewArgs(
                                                urlPreview = urlPreview,
                                                urlDownload = urlDownload,
                                            )
                                        )
                                    }
                                }

                                "webview" -> {
                                    val toolbarUri = Uri.parse(appendQuery(uri, "https://service.example/app/webview"))
                                    openWebView(toolbarUri, bundle)
                                }

                                "contact_form" -> {
                                    analytics.router().openContactForm()
                                }

                                "services" -> {
                                    analytics.clearStack()
                                    analytics.router().openHome()
                                    if (segmentIterator.hasNext()) {
                                        when (segmentIterator.next()) {
                                            "service" -> {
                                                analytics.serviceNavigator().openService(
                                                    MarketScreenArgs(
                                                        serviceUrl = queryParams["id"].orEmpty(),
                                                        source = MarketScreenArgs.Source.DIRECT,
                                                        bundle = bundle,
                                                    ),
                                                )
                                            }

                                            "search_inn" -> {
                                                analytics.taxNavigator().openAddTaxDocs(
                                                    AddTaxDocsArgs(
                                                        bundle = bundle,
                                                        isBack = false,
                                                        type = DocumentType.PASSPORT,
                                                    ),
                                                )
                                            }

                                            "pay_by_order" -> {
                                                analytics.paymentNavigator().openPayByOrder(
                                                    PaymentFileArgs(
                                                        uri = queryParams["file_uri"],
                                                        bundle = bundle,
                                                    ),
                                                )
                                            }
                                        }
                                    } else {
                                        analytics.router().openServices()
                                    }
                                }

                                "fullscreen_stories" -> {
                                    queryParams["source"]?.let {
                                        router.openStories(FullscreenStoriesArgs(it, null, bundle))
                                    }
                                }

                                "service" -> {
                                    router.openService(
                                        MarketScreenArgs(
                                            serviceUrl = queryParams["id"].orEmpty(),
                                            source = MarketScreenArgs.Source.DIRECT,
                                            bundle = bundle,
                                        )
                                    )
                                }
                            }
                        }
                    }

                    "welcome" -> {}

                    else -> {
                        openMainScreen(bundle)
                    }
                }
            }

            uri.scheme == "https" -> {
                when {
                    uri.host?.endsWith("service.example") == true -> {
                        val userId = user.id
                        when (uri.host) {
                            "osago.service.example", "communications.service.example", "finance.service.example", "insurance.service.example" -> {
                                val uriUserId = uri.getQueryParameter("userId") ?: uri.pathSegments?.let { segments ->
                                    val payIndex = segments.indexOf("pay")
                                    if (payIndex >= 0) segments.getOrNull(payIndex + 1) else null
                                }

                                if (uriUserId.isNullOrBlank() || uriUserId != userId.toString()) {
                                    router.openExternal(uri, bundle)
                                } else if (uri.getQueryParameter("openType") == "internal") {
                                    router.openBrowser(BrowserArgs(url = uri.toString(), bundle = bundle))
                                } else {
                                    when (uri.host) {
                                        "osago.service.example", "insurance.service.example" -> {
                                            analytics.clearStack()
                                            analytics.webNavigator().openWeb(
                                                WebArgs(
                                                    url = uri.toString(),
                                                    bundle = bundle,
                                                )
                                            )
                                        }

                                        "finance.service.example" -> {
                                            analytics.clearStack()
                                            analytics.webNavigator().openWeb(
                                                WebArgs(
                                                    url = uri.toString(),
                                                    bundle = bundle,
                                                )
                                            )
                                        }

                                        "communications.service.example" -> {
                                            router.openCommunications(
                                                UserNotificationsArgs(
                                                    url = uri.toString(),
                                                    bundle = bundle,
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            else -> {
                                val path = uri.path
                                if (path != null) {
                                    if (path.startsWith("/a/finelist") || path.startsWith("/a/fine") ||
                                        path.startsWith("/a/taxlist") || path.startsWith("/a/tax") ||
                                        path.startsWith("/app")
                                    ) {
                                        val segments = uri.pathSegments
                                        if (segments.contains("fine")) {
                                            val hash = segments.last()
                                            // the last segment is base64 of "<userId>:<fineId>"
                                            val decodedHash = Base64.decode(hash, Base64.DEFAULT)
                                            val decodedHashString = String(decodedHash, Charsets.UTF_8)
                                            val decodedHashParts = decodedHashString.split(":")
                                            val hashPair = if (decodedHashParts.size == 2) {
                                                Pair(decodedHashParts[0], decodedHashParts[1])
                                            } else {
                                                null
                                            }

                                            openMainScreen(bundle)

                                            if (hashPair != null && userId == hashPair.first.toInt()) {
                                                analytics.fineNavigator().openDebt(
                                                    FineOpenArgs(
                                                        debtId = hashPair.second.toLong(),
                                                        kind = DebtKind.FINE,
                                                        bundle = bundle,
                                                    ),
                                                )
                                            }
                                        } else if (segments.contains("finelist")) {
                                            openMainScreen(bundle)
                                        } else if (segments.contains("tax") || segments.contains("taxlist")) {
                                            analytics.clearStack()
                                            router.openTaxes(TaxListArgs(bundle = bundle))
                                        } else if (segments.contains("app")) {
                                            val segmentIterator = uri.pathSegments.iterator()
                                            val queryParams = AppUtils.getQueryParams(uri)
                                            if (segmentIterator.hasNext()) {
                                                val next = segmentIterator.next()
                                                when (next) {
                                                    "app" -> {
                                                        when (segmentIterator.hasNext()) {
                                                            true -> {
                                                                when (segmentIterator.next()) {
                                                                    "prepay" -> {
                                                                        if (userId.toString() == queryParams["user_id"]
                                                                            || userId.toString() == queryParams["userId"]
                                                                        ) {
                                                                            val fineIds: List<Long> = queryParams["fine_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                                                                                ?: emptyList()
                                                                            val orderIds: List<Long> = queryParams["order_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                                                                                ?: emptyList()
                                                                            val taxIds: List<Long> = queryParams["tax_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                                                                                ?: emptyList()
                                                                            val paymentType = if (taxIds.isEmpty()) PaymentType.FINE else PaymentType.TAX
                                                                            router.openDebts(
                                                                                OpenDebtArgs(
                                                                                    paymentType = paymentType,
                                                                                    fineIds = fineIds,
                                                                                    orderIds = orderIds,
                                                                                    taxIds = taxIds,
                                                                                    title = resourceFormatter.getString(2131952165),
                                                                                    subtitle = resourceFormatter.getString(2131951907),
                                                                                    bundle = bundle,
                                                                                ),
                                                                                false,
                                                                            )
                                                                        } else {
                                                                            router.openBrowser(BrowserArgs(url = uri.toString(), bundle = bundle))
                                                                        }
                                                                    }

                                                                    "webview" -> openWebView(uri, bundle)

                                                                    else -> router.openBrowser(BrowserArgs(url = uri.toString(), bundle = bundle))
                                                                }
                                                            }

                                                            else -> {
                                                                router.openBrowser(BrowserArgs(url = uri.toString(), bundle = bundle))
                                                            }
                                                        }
                                                    }

                                                    else -> {
                                                        router.openBrowser(BrowserArgs(url = uri.toString(), bundle = bundle))
                                                    }
                                                }
                                            } else {
                                                router.openBrowser(BrowserArgs(url = uri.toString(), bundle = bundle))
                                            }
                                        }
                                    } else {
                                        router.openBrowser(BrowserArgs(url = uri.toString(), bundle = bundle))
                                    }
                                } else {
                                    router.openBrowser(BrowserArgs(url = uri.toString(), bundle = bundle))
                                }
                            }
                        }
                    }

                    else -> {
                        if (link.isNotBlank()) {
                            if (link.startsWith("http")) router.openUrl(link) else router.openLink(link)
                        }
                    }
                }
            }

            else -> {
                if (link.isNotBlank()) {
                    if (link.startsWith("http")) router.openUrl(link) else router.openLink(link)
                }
            }
        }
    }

    fun openWebView(uri: Uri, bundle: Bundle) {
        val showBackArrow = uri.getQueryParameter("back_arrow").toBoolean()
        val title = uri.getQueryParameter("title")

        analytics.webNavigator().openWeb(
            WebArgs(
                url = uri.toString(),
                showBackArrow = showBackArrow,
                title = title,
                bundle = bundle,
            )
        )
    }

    fun openMainScreen(bundle: Bundle) {
        analytics.clearStack()
        router.openMain(MainArgs(bundle = bundle))
    }

    suspend fun handleProfileAction(
        segmentIterator: Iterator<String>,
        queryParams: LinkedHashMap<String, String>,
        bundle: Bundle,
    ) {
        analytics.clearStack()
        analytics.router().openHome()
        analytics.modalNavigator().openProfile(
            ProfileArgs(
                bundle = bundle,
                showToolbar = false,
            )
        )
        if (segmentIterator.hasNext()) {
            when (segmentIterator.next()) {
                "add" -> {
                    if (segmentIterator.hasNext()) {
                        val carId = queryParams["car_id"]?.toLongOrNull()
                        val stsId = queryParams["sts_id"]?.toLongOrNull()
                        when (segmentIterator.next()) {
                            "organization" -> {
                                analytics.profileNavigator().openAdd(
                                    AddProfileArgs(
                                        type = ProfileSection.ORGANIZATION,
                                        bundle = bundle,
                                        title = resourceFormatter.getString(2131951879),
                                    ),
                                )
                            }

                            "car" -> {
                                if (carId != null) {
                                    if (segmentIterator.hasNext()) {
                                        when (segmentIterator.next()) {
                                            "policy" -> {
                                                analytics.router().openProfile(
                                                    ProfileSectionArgs(
                                                        section = ProfileSection.TRANSPORT,
                                                        sectionId = carId,
                                                        bundle = bundle,
                                                        childSection = null,
                                                    ),
                                                )
                                            }

                                            "dc" -> {
                                                analytics.router().openProfile(
                                                    ProfileSectionArgs(
                                                        section = ProfileSection.TRANSPORT,
                                                        sectionId = carId,
                                                        bundle = bundle,
                                                    ),
                                                )
                                                analytics.router().openProfile(
                                                    ProfileSectionArgs(
                                                        section = ProfileSection.DC,
                                                        transportId = carId,
                                                        bundle = bundle,
                                                    ),
                                                )
                                            }

                                            "pts" -> {
                                                analytics.router().openProfile(
                                                    ProfileSectionArgs(
                                                        section = ProfileSection.TRANSPORT,
                                                        sectionId = carId,
                                                        bundle = bundle,
                                                    ),
                                                )
                                                analytics.router().openProfile(
                                                    ProfileSectionArgs(
                                                        section = ProfileSection.PTS,
                                                        transportId = carId,
                                                        bundle = bundle,
                                                    ),
                                                )
                                            }

                                            "sts" -> {
                                                analytics.router().openProfile(
                                                    ProfileSectionArgs(
                                                        section = ProfileSection.TRANSPORT,
                                                        sectionId = carId,
                                                        bundle = bundle,
                                                    ),
                                                )
                                                analytics.profileNavigator().openStsAdd(
                                                    StsArgs(
                                                        bundle = bundle,
                                                        vehicleId = carId,
                                                    ),
                                                )
                                            }

                                            "car_owner" -> {
                                                analytics.router().openProfile(
                                                    ProfileSectionArgs(
                                                        section = ProfileSection.TRANSPORT,
                                                        sectionId = carId,
                                                        bundle = bundle,
                                                    ),
                                                )
                                                if (stsId != null) {
                                                    analytics.router().openProfile(
                                                        ProfileSectionArgs(
                                                            section = ProfileSection.STS,
                                                            sectionId = stsId,
                                                            bundle = bundle,
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    openTransportAdd(bundle)
                                }
                            }

                            "dl" -> {
                                analytics.profileNavigator().openAdd(
                                    AddProfileArgs(
                                        type = ProfileSection.DL,
                                        bundle = bundle,
                                        title = resourceFormatter.getString(2131951879),
                                    ),
                                )
                            }

                            "inn" -> {
                                analytics.taxNavigator().openInnAdd(bundle)
                            }
                        }
                    }
                }

                "settings" -> {
                    val hasNotification = segmentIterator.hasNext() && segmentIterator.next() == "notification"
                    val pushDetails = segmentIterator.hasNext() && segmentIterator.next() == "push_details"
                    val hasPushDetails = !(!segmentIterator.hasNext() || segmentIterator.next() != "ask_permission")
                    analytics.modalNavigator().openSettings(
                        SettingsArgs(
                            bundle = bundle,
                            openNotifications = hasNotification,
                            askPermission = hasPushDetails,
                            pushDetails = pushDetails,
                        )
                    )
                }

                "edit" -> {
                    handleProfileSegments(this, bundle, segmentIterator, queryParams)
                }

                "notifications_settings" -> {
                    analytics.router().openNotificationsSettings()
                }

                "add_inn" -> {
                    val config = lazyHandler.value.handle()
                    if (config != null && config.nativeVariant == "variant_1") {
                        analytics.taxNavigator().openInnMarket(
                            MarketArgs(
                                bundle = bundle,
                                nsi = config.analyticsParams.orEmpty(),
                                sourceType = MarketArgs.SourceType.DEEPLINK,
                            )
                        )
                    } else {
                        analytics.taxNavigator().openInnAdd(bundle)
                    }
                }

                "add_passport" -> {
                    val config = lazyHandler.value.handle()
                    if (config != null && config.nativeVariant == "variant_1") {
                        analytics.taxNavigator().openPassportMarket(
                            MarketArgs(
                                bundle = bundle,
                                nsi = config.analyticsParams.orEmpty(),
                                sourceType = MarketArgs.SourceType.DEEPLINK,
                            )
                        )
                    } else {
                        analytics.taxNavigator().openPassportAdd(bundle)
                    }
                }

                "add_snils" -> {
                    val config = lazyHandler.value.handle()
                    if (config != null && config.nativeVariant == "variant_1") {
                        analytics.taxNavigator().openSnilsMarket(
                            MarketArgs(
                                bundle = bundle,
                                nsi = config.analyticsParams.orEmpty(),
                                sourceType = MarketArgs.SourceType.DEEPLINK,
                            )
                        )
                    } else {
                        analytics.taxNavigator().openSnilsAdd(bundle)
                    }
                }

                "add_dl" -> {
                    analytics.profileNavigator().openAdd(
                        AddProfileArgs(
                            type = ProfileSection.DL,
                            bundle = bundle,
                            title = resourceFormatter.getString(2131951879),
                        ),
                    )
                }

                "add_sts" -> {
                    openTransportAdd(bundle)
                }

                "add_tax_docs" -> {
                    analytics.taxNavigator().openAddTaxDocs(
                        AddTaxDocsArgs(
                            bundle = bundle,
                            isBack = false,
                            type = DocumentType.fromValue(queryParams["type"]),
                        ),
                    )
                }
            }
        }
    }

    fun openTransportAdd(bundle: Bundle) {
        analytics.profileNavigator().openAdd(
            AddProfileArgs(
                type = ProfileSection.TRANSPORT,
                bundle = bundle,
                title = resourceFormatter.getString(2131951879),
            ),
        )
    }

    companion object {

        @JvmStatic
        fun parseFirstId(id: String?): Long? {
            id?.split(",")?.forEach {
                it.toLongOrNull()?.let { return it }
            }
            return null
        }

        @JvmStatic
        fun appendQuery(uri: Uri, url: String): String {
            return url + uri.toString().substringAfter("?", "").let { if (it.isBlank()) "" else "?$it" }
        }

        @JvmStatic
        fun handleProfileSegments(
            handler: DeepLinkHandler,
            bundle: Bundle,
            segmentIterator: Iterator<String>,
            queryParams: Map<String, String>,
        ) {
            with(handler) {
                if (segmentIterator.hasNext()) {
                    when (segmentIterator.next()) {
                        "policy" -> {
                            val id = queryParams["policy_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileSectionArgs(
                                        section = ProfileSection.POLICY,
                                        sectionId = id,
                                        bundle = bundle,
                                    ),
                                )
                            }
                        }

                        "sts", "car_owner" -> {
                            val id = queryParams["sts_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileSectionArgs(
                                        section = ProfileSection.STS,
                                        sectionId = id,
                                        bundle = bundle,
                                    ),
                                )
                            }
                        }

                        "dc" -> {
                            val id = queryParams["dc_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileSectionArgs(
                                        section = ProfileSection.DC,
                                        sectionId = id,
                                        bundle = bundle,
                                    ),
                                )
                            }
                        }

                        "dl" -> {
                            val id = queryParams["dl_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileSectionArgs(
                                        section = ProfileSection.DL,
                                        sectionId = id,
                                        bundle = bundle,
                                    ),
                                )
                            }
                        }

                        "car" -> {
                            val carId = queryParams["car_id"]?.toLongOrNull()
                            if (carId != null) {
                                analytics.router().openProfile(
                                    ProfileSectionArgs(
                                        section = ProfileSection.TRANSPORT,
                                        sectionId = carId,
                                        bundle = bundle,
                                    ),
                                )
                                handleProfileSegments(handler, bundle, segmentIterator, queryParams)
                            }
                        }

                        "inn" -> {
                            val id = queryParams["inn_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileSectionArgs(
                                        section = ProfileSection.INN,
                                        sectionId = id,
                                        bundle = bundle,
                                    ),
                                )
                            }
                        }

                        "pts" -> {
                            val id = queryParams["pts_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileSectionArgs(
                                        section = ProfileSection.PTS,
                                        sectionId = id,
                                        bundle = bundle,
                                    ),
                                )
                            }
                        }

                        "snils" -> {
                            val id = queryParams["snils_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileSectionArgs(
                                        section = ProfileSection.SNILS,
                                        sectionId = id,
                                        bundle = bundle,
                                    ),
                                )
                            }
                        }

                        "organization" -> {
                            val id = queryParams["organization_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileSectionArgs(
                                        section = ProfileSection.ORGANIZATION,
                                        sectionId = id,
                                        bundle = bundle,
                                    ),
                                )
                            }
                        }

                        "passport" -> {
                            val id = queryParams["passport_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileSectionArgs(
                                        section = ProfileSection.PASSPORT,
                                        sectionId = id,
                                        bundle = bundle,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun handleFineOrderSegments(
            queryParams: LinkedHashMap<String, String>,
            handler: DeepLinkHandler,
            bundle: Bundle,
            segmentIterator: Iterator<String>,
        ) {
            if (segmentIterator.hasNext()) {
                when (segmentIterator.next()) {
                    "prepay" -> {
                        val fineIds: List<Long> = queryParams["fine_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                            ?: queryParams["fine_id"]?.toLongOrNull()?.let { listOf(it) }
                            ?: emptyList()
                        val orderIds: List<Long> = queryParams["order_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                            ?: queryParams["order_id"]?.toLongOrNull()?.let { listOf(it) }
                            ?: emptyList()
                        handler.router.openDebts(
                            OpenDebtArgs(
                                paymentType = PaymentType.FINE,
                                fineIds = fineIds,
                                orderIds = orderIds,
                                tollRoadIds = emptyList(),
                                title = handler.resourceFormatter.getString(2131952165),
                                subtitle = handler.resourceFormatter.getString(2131951907),
                                bundle = bundle,
                            ),
                            false,
                        )
                    }

                    "order" -> {
                        val id = queryParams["order_id"]?.toLongOrNull() ?: parseFirstId(queryParams["order_id"]) ?: 0L
                        handler.analytics.fineNavigator().openDebt(
                            FineOpenArgs(
                                debtId = id,
                                kind = DebtKind.ORDER,
                                bundle = bundle,
                            ),
                        )
                        handleFineOrderSegments(queryParams, handler, bundle, segmentIterator)
                    }

                    "fine" -> {
                        val id = queryParams["fine_id"]?.toLongOrNull() ?: parseFirstId(queryParams["fine_id"]) ?: 0L
                        handler.analytics.fineNavigator().openDebt(
                            FineOpenArgs(
                                debtId = id,
                                kind = DebtKind.FINE,
                                bundle = bundle,
                            ),
                        )
                        handleFineOrderSegments(queryParams, handler, bundle, segmentIterator)
                    }
                }
            }
        }

        @JvmStatic
        fun handleTollRoadSegments(
            queryParams: LinkedHashMap<String, String>,
            handler: DeepLinkHandler,
            bundle: Bundle,
            segmentIterator: Iterator<String>,
        ) {
            if (segmentIterator.hasNext()) {
                when (segmentIterator.next()) {
                    "tollroad" -> {
                        val id = queryParams["toll_road_id"]?.toLongOrNull() ?: parseFirstId(queryParams["toll_road_id"]) ?: 0L
                        handler.analytics.fineNavigator().openTollRoad(
                            TollRoadArgs(
                                tab = 4,
                                id = id,
                                bundle = bundle,
                            ),
                        )
                        handleTollRoadSegments(queryParams, handler, bundle, segmentIterator)
                    }

                    "prepay" -> {
                        val ids: List<Long> = queryParams["toll_road_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                            ?: queryParams["toll_road_id"]?.toLongOrNull()?.let { listOf(it) }
                            ?: emptyList()
                        handler.router.openDebts(
                            OpenDebtArgs(
                                paymentType = PaymentType.FINE,
                                fineIds = emptyList(),
                                orderIds = emptyList(),
                                tollRoadIds = ids,
                                title = handler.resourceFormatter.getString(2131952165),
                                subtitle = handler.resourceFormatter.getString(2131951907),
                                bundle = bundle,
                            ),
                            false,
                        )
                    }
                }
            }
        }
    }
}
