/*
 * Turns a link string from a push or the app into navigation. handleDeepLink parses the link,
 * applies the stack-clearing and utm_source query flags, and then dispatches on scheme, host and
 * path segments to the router and to the web, modal and feature navigators reached through the
 * analytics dependency. Internal links with host app are routed by their first path segment. The
 * remaining segments are read from one shared iterator, which the profile, fine/order and
 * toll-road helpers keep consuming, some of them recursively, so later segments open further
 * screens after earlier ones. For four service hosts a page opens in the app only when the link's
 * user id matches the current user, while unmatched links go to the browser or the generic url and
 * link openers.
 */
package ru.syredex.android.common.notification

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import kotlin.text.Charsets
import ru.syredex.android.calendar.screen.calendar.CalendarContract
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.test.TestHelper
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketScreenArgs
import ru.syredex.android.profile.top.ProfilePresenter
import ru.syredex.android.profile.top.ProfileSection
import ru.syredex.android.profile.top.adding.AddingActivity
import ru.syredex.android.taxes.add.combo.AddTaxDocsContract
import ru.syredex.android.taxes.details.TaxDetailsArgs
import unnamed.AddTaxDocsArgs
import unnamed.Analytics
import unnamed.Analytics2
import unnamed.AppUtils
import unnamed.CameraPermission
import unnamed.CloseActionHandler
import unnamed.ContextArgs
import unnamed.DebtKind
import unnamed.DocumentType
import unnamed.ErrorReporter
import unnamed.FineOpenArgs
import unnamed.FullscreenStoriesArgs
import unnamed.GrowthBookScreenConfigExtractor
import unnamed.IScreenDependencies
import unnamed.MainArgs
import unnamed.MarketArgs
import unnamed.DebtArgs
import unnamed.PaymentFileArgs
import unnamed.PaymentType
import unnamed.PolicyPreviewArgs
import unnamed.ProfileArgs
import unnamed.ProfileArgs2
import unnamed.ResourceFormatter
import unnamed.ScreenId
import unnamed.SettingsArgs
import unnamed.TaxesArgs
import unnamed.TollRoadArgs
import unnamed.TollRoadListArgs
import unnamed.User
import unnamed.UserNotificationsArgs
import unnamed.WebArgs
import unnamed.cutAfter

/**
 * Holds the collaborators every branch needs. analytics supplies the navigators and clearStack,
 * resourceFormatter supplies the source and event texts for debt screens, and preferences supplies
 * the dispatchers, database, moshi and error reporter that the config extractor is built from.
 */
class DeepLinkHandler(
    val analytics: Analytics,
    val analytics2: Analytics2,
    val cameraPermission: CameraPermission,
    val resourceFormatter: ResourceFormatter,
    val errorReporter: ErrorReporter,
    val preferences: IScreenDependencies,
    val testHelper: TestHelper,
) {

    /**
     * Fetched once when the handler is built. handleDeepLink and the companion helpers use this
     * instance through the handler argument, while several branches call analytics.router() again
     * at the moment they navigate.
     */
    val router = analytics.router()
    /**
     * Used only by the registration branch; every other branch navigates through router or the
     * analytics navigators.
     */
    val stackNavigator = analytics.stackNavigator()
    /**
     * Kotlin's lazy builds the extractor on the first profile add_inn, add_passport or add_snils
     * link and reuses that instance for later links. It reads the add-tax-docs screen config
     * through the taxes DAO and moshi.
     */
    val lazyHandler = lazy {
        GrowthBookScreenConfigExtractor(
            ScreenId.SCREEN_ID_ADD_TAX_DOCS,
            preferences.dispatchers,
            preferences.database.getTaxesUnitedDao(),
            preferences.moshi,
            AddTaxDocsContract.AddTaxDocsScreenConfig::class.java,
            preferences.errorReporter,
            null
        )
    }

    enum class NotificationAction {
        SEND_TOKEN,
        SEND_LOGS
    }

    /**
     * Suspend only because the profile branch calls handleProfileAction, which reads the remote
     * screen config. The link picks at most one top-level branch, but that branch may open several
     * screens in a row. Every screen receives the same bundle.
     */
    suspend fun handleDeepLink(user: User, link: String, bundle: Bundle) {
        // Uri.parse does not validate, so malformed text still yields a Uri whose scheme, host or
        // path can be null. Each check below compares against those nullable parts.
        val uri = Uri.parse(link)
        val utmSource = uri.getQueryParameter("utm_source")
        // String?.toBoolean is true only for "true" in any letter case, and null or any other text
        // gives false. Clearing runs before every branch, including the external-open shortcut
        // below.
        val clearScreensStack = uri.getQueryParameter("clear_screens_stack").toBoolean()
        if (clearScreensStack) analytics.clearStack()

        // Writes into the caller's bundle, so the utm source reaches every screen and external
        // opener that receives this bundle further down.
        if (utmSource != null) bundle.putString("extra_source", utmSource)

        // Runs before the internal and service-domain checks. An https link with openType=external
        // therefore leaves the app without any user id comparison.
        if (uri.scheme == "https" && uri.getQueryParameter("openType") == "external") {
            router.openExternal(uri, bundle)
            return
        }

        when {
            // Links accepted by AppUtils.isInternalUri are dispatched on their host: app routes by
            // path, welcome does nothing, action may run the close handler, and any other host
            // shows the main screen.
            AppUtils.isInternalUri(uri) -> {
                when (uri.host) {
                    "app" -> {
                        // A single iterator is shared with the helpers below. Each segment a
                        // branch reads with next() is gone for the next reader, so the order of
                        // reads decides which segment means what.
                        val segmentIterator = uri.pathSegments.iterator()
                        // Built once per link and handed unchanged to every helper. Ids missing
                        // from it lead to null or fallback values, never to an error.
                        val queryParams = AppUtils.getQueryParams(uri)
                        // An app link with no path segments opens nothing.
                        if (segmentIterator.hasNext()) {
                            when (segmentIterator.next()) {
                                "tollroadlist" -> {
                                    // The stack is cleared and the toll-road list opened first, so
                                    // any toll-road or prepay screen chosen from the following
                                    // segments lands on top of the list.
                                    analytics.clearStack()
                                    analytics.router().openTollRoads(TollRoadListArgs(bundle = bundle))
                                    // Consumes the rest of the path. For example,
                                    // /tollroadlist/tollroad/prepay opens the list, then one toll
                                    // road, then the road payment screen.
                                    handleTollRoadSegments(
                                        queryParams = queryParams,
                                        handler = this,
                                        bundle = bundle,
                                        segmentIterator = segmentIterator,
                                    )
                                }

                                "notifications", "communications" -> {
                                    // appendQuery moves the link's query string onto the
                                    // communications base address, and buildSignedUrl then adds
                                    // the current user's id. An app link ending in ?tab=2 becomes
                                    // the base address with tab=2 followed by the userId
                                    // parameter.
                                    val userNotificationsUrl = AppUtils.buildSignedUrl(
                                        user,
                                        appendQuery(uri, "https://communications.service.example")
                                    )
                                    // The bundle travels as additionalData rather than being
                                    // merged into the url.
                                    router.openCommunications(
                                        UserNotificationsArgs(
                                            url = userNotificationsUrl,
                                            additionalData = bundle,
                                        )
                                    )
                                }

                                "camera_map" -> {
                                    // A missing or non-numeric lat, long or zoom becomes 0.
                                    // Without the permission, only the request is made and no map
                                    // opens for this link.
                                    if (cameraPermission.isGranted()) {
                                        router.openCameraMap(
                                            queryParams["lat"]?.toDoubleOrNull() ?: 0.0,
                                            queryParams["long"]?.toDoubleOrNull() ?: 0.0,
                                            queryParams["zoom"]?.toFloatOrNull() ?: 0f,
                                        )
                                    } else cameraPermission.request()
                                }

                                "webview_modal" -> {
                                    // Does nothing when the link has no url parameter. The value
                                    // is passed on as decoded by Uri.
                                    uri.getQueryParameter("url")?.let { router.openWebViewModal(it) }
                                }

                                "taxlist" -> {
                                    // The taxes list always opens first. Later segments only add
                                    // screens after it or change the document number it receives.
                                    analytics.clearStack()
                                    // Captured by reference in the first handler. Whatever value
                                    // it holds after the whole path has been read is what
                                    // TaxesArgs gets.
                                    var innNumber: String? = null
                                    // Handlers are collected instead of navigating at once, so
                                    // that an inn segment anywhere in the path still reaches the
                                    // taxes list, which must open first.
                                    val handlers = mutableListOf<() -> Unit>(
                                        {
                                            router.openTaxes(
                                                TaxesArgs(
                                                    additionalData = bundle,
                                                    docNumber = innNumber.orEmpty(),
                                                )
                                            )
                                        }
                                    )

                                    // Unknown segments are skipped. A repeated prepay or tax
                                    // segment adds another screen each time.
                                    while (segmentIterator.hasNext()) {
                                        val segment = segmentIterator.next()
                                        when (segment) {
                                            "prepay" -> {
                                                // tax_ids "5,x,7" gives [5, 7]. With no tax_ids,
                                                // tax_id "9" gives [9], and with neither the list is
                                                // empty. A tax_ids value whose parts are all
                                                // non-numeric gives an empty list and does not fall
                                                // back to tax_id.
                                                val taxIds: List<Long> = queryParams["tax_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                                                    ?: queryParams["tax_id"]?.toLongOrNull()?.let { listOf(it) }
                                                    ?: emptyList()
                                                val innNumberParam = queryParams["inn_number"]
                                                val passportNumber = queryParams["passport_number"]
                                                val snilsNumber = queryParams["snils_number"]
                                                // When several document parameters are present, INN
                                                // wins over passport, and passport wins over SNILS.
                                                val document = when {
                                                    innNumberParam != null -> Tax.Document(Tax.Document.Type.INN, innNumberParam)
                                                    passportNumber != null -> Tax.Document(Tax.Document.Type.PASSPORT, passportNumber)
                                                    snilsNumber != null -> Tax.Document(Tax.Document.Type.SNILS, snilsNumber)
                                                    else -> null
                                                }
                                                val singleIdNotFound = document == null && taxIds.isEmpty()
                                                // Overwrites any earlier inn segment's value, and
                                                // with no document parameter sets it back to null,
                                                // which the taxes list then receives as an empty
                                                // number.
                                                innNumber = document?.number
                                                // Reads taxIds and document captured at this point,
                                                // so later segments cannot change this debt screen.
                                                handlers.add(
                                                    {
                                                        router.openDebt(
                                                            DebtArgs(
                                                                debtType = PaymentType.TAX,
                                                                taxIds = taxIds,
                                                                taxDocument = document,
                                                                openFrom = resourceFormatter.getString(2131952165),
                                                                clickEvent = resourceFormatter.getString(2131951907),
                                                                additionalData = bundle,
                                                            )
                                                        )
                                                    }
                                                )
                                            }

                                            "tax" -> {
                                                // A missing or non-numeric tax_id opens the details
                                                // for id 0.
                                                val taxId = queryParams["tax_id"]?.toLongOrNull() ?: 0L
                                                handlers.add(
                                                    {
                                                        router.openTaxes(
                                                            TaxDetailsArgs(
                                                                taxId = taxId,
                                                                additionalData = bundle,
                                                            )
                                                        )
                                                    }
                                                )
                                            }

                                            "inn" -> {
                                                // An inn segment without inn_number sets an empty
                                                // number rather than leaving the previous one.
                                                innNumber = queryParams["inn_number"] ?: ""
                                            }
                                        }
                                    }
                                    // Runs in path order. For example,
                                    // /taxlist/tax/prepay?tax_id=3&inn_number=77 opens the taxes
                                    // list with number 77, then tax 3, then the tax debt screen
                                    // with the INN document.
                                    handlers.forEach { it() }
                                }

                                "registration" -> {
                                    // Registration starts from a cleared stack and opens through
                                    // the stack navigator rather than the router.
                                    analytics.clearStack()
                                    // isNeedSelectDlTab reads one more segment only when one
                                    // exists, thanks to the short-circuit &&. So /registration/dl
                                    // selects the tab, and /registration or /registration/other
                                    // does not.
                                    stackNavigator.openRegistration(
                                        ContextArgs(
                                            additionalData = bundle,
                                            carId = queryParams["car_id"]?.toLongOrNull(),
                                            vehicleNumber = queryParams["vehicle_number"],
                                            vehicleRegion = queryParams["vehicle_region"],
                                            isNeedSelectDlTab = segmentIterator.hasNext() && segmentIterator.next() == "dl",
                                        )
                                    )
                                }

                                "tollroad" -> {
                                    // Handled the same way as tollroadlist: list first, then the
                                    // remaining segments through handleTollRoadSegments.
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
                                    // Same url composition as communications, on the finance base
                                    // address, opened as an ordinary web page with the bundle.
                                    val url = AppUtils.buildSignedUrl(user, appendQuery(uri, "https://finance.service.example"))
                                    analytics.webNavigator().openWeb(
                                        WebArgs(
                                            url = url,
                                            bundle = bundle,
                                        )
                                    )
                                }

                                "shareApp" -> {
                                    // type=taxes puts the taxes list under the share sheet, and
                                    // any other or missing type puts the home screen there. Both
                                    // cases clear the stack first.
                                    val type = uri.getQueryParameter("type")
                                    analytics.clearStack()
                                    if (type == "taxes") {
                                        router.openTaxes(TaxesArgs(additionalData = bundle))
                                    } else {
                                        router.openHome()
                                    }

                                    // Shares the fixed text resource. Unlike the share branch,
                                    // this branch ignores any url parameter.
                                    router.share(resourceFormatter.getString(2131953623))
                                }

                                "finelist" -> {
                                    // The stack is cleared and the main screen opened before the
                                    // remaining segments, so fine, order and prepay screens from
                                    // handleFineOrderSegments open on top of it.
                                    analytics.clearStack()
                                    analytics.router().openMain(MainArgs(bundle = bundle))
                                    handleFineOrderSegments(queryParams, this, bundle, segmentIterator)
                                }

                                "profile" -> return handleProfileAction(segmentIterator, queryParams, bundle)

                                "widgetlist" -> {
                                    // Only clears the stack and opens home. Further segments are
                                    // ignored.
                                    analytics.clearStack()
                                    analytics.router().openHome()
                                }

                                "calendar" -> {
                                    // The calendar screen takes the link's query parameters (its args carry no push extras).
                                    router.openFragment("unnamed.CalendarFragment2", CalendarContract.Args(queryParams))
                                }

                                "help" -> {
                                    // Opens help as a modal without clearing the stack. The path
                                    // and query are not read.
                                    analytics.modalNavigator().openHelp()
                                }

                                "insurance" -> {
                                    // Same url composition as finance, on the insurance base
                                    // address.
                                    val url = AppUtils.buildSignedUrl(user, appendQuery(uri, "https://insurance.service.example"))
                                    analytics.webNavigator().openWeb(
                                        WebArgs(
                                            url = url,
                                            bundle = bundle,
                                        )
                                    )
                                }

                                "osago" -> {
                                    // The osago screen gets only the bundle. The link's query
                                    // parameters are not read.
                                    analytics.clearStack()
                                    router.openOsago(bundle)
                                }

                                "share" -> {
                                    // Shares the url parameter as given, or the fixed text
                                    // resource when it is absent.
                                    val url = uri.getQueryParameter("url")
                                    router.share(url ?: resourceFormatter.getString(2131953623))
                                }

                                "show_policy" -> {
                                    // Searches every path segment of the link, not the iterator,
                                    // so the profile modal opens under the preview whenever a
                                    // profile segment appears anywhere after show_policy.
                                    if (uri.pathSegments.contains("profile")) {
                                        analytics.modalNavigator().openProfile(
                                            ProfileArgs2(
                                                additionalData = bundle,
                                                isTab = false,
                                            )
                                        )
                                    }

                                    // Both addresses are cut from the raw link text with cutAfter,
                                    // using the two parameter markers, rather than read with
                                    // getQueryParameter.
                                    val urlPreview = uri.toString().cutAfter("url_preview=", "&url_download=")
                                    val urlDownload = uri.toString().cutAfter("url_download=", "&url_preview=")
                                    // The preview opens only when both cut values begin with http.
                                    // Otherwise nothing opens beyond the optional profile modal.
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
                                    // The app link's query moves onto the web base address, so
                                    // openWebView reads back_arrow and title from the rebuilt uri.
                                    // For example, ?title=Help&back_arrow=TRUE gives a page titled
                                    // Help with a back arrow.
                                    val toolbarUri = Uri.parse(appendQuery(uri, "https://service.example/app/webview"))
                                    openWebView(toolbarUri, bundle)
                                }

                                "contact_form" -> {
                                    // Opens the contact form without clearing the stack or reading
                                    // parameters.
                                    analytics.router().openContactForm()
                                }

                                "services" -> {
                                    // Home is always opened on a cleared stack first. A
                                    // sub-segment then decides what opens above it.
                                    analytics.clearStack()
                                    analytics.router().openHome()
                                    // With an unknown sub-segment only home stays open. With no
                                    // sub-segment the services list opens.
                                    if (segmentIterator.hasNext()) {
                                        when (segmentIterator.next()) {
                                            "service" -> {
                                                // A missing id becomes an empty service id, and the
                                                // charge type is always DIRECT for deep links.
                                                analytics.serviceNavigator().openService(
                                                    MarketScreenArgs(
                                                        serviceId = queryParams["id"].orEmpty(),
                                                        type = MarketScreenArgs.ServiceChargeType.DIRECT,
                                                        additionalData = bundle,
                                                    ),
                                                )
                                            }

                                            "search_inn" -> {
                                                // Always opens with the passport document type and
                                                // no back arrow, whatever the query says.
                                                analytics.taxNavigator().openAddTaxDocs(
                                                    AddTaxDocsArgs(
                                                        additionalData = bundle,
                                                        isShowBackArrow = false,
                                                        addType = DocumentType.PASSPORT,
                                                    ),
                                                )
                                            }

                                            "pay_by_order" -> {
                                                // file_uri may be absent, in which case the payment
                                                // screen gets a null url.
                                                analytics.paymentNavigator().openPayByOrder(
                                                    PaymentFileArgs(
                                                        url = queryParams["file_uri"],
                                                        additionalData = bundle,
                                                    ),
                                                )
                                            }
                                        }
                                    } else {
                                        analytics.router().openServices()
                                    }
                                }

                                "fullscreen_stories" -> {
                                    // Without a source parameter nothing opens. The second stories
                                    // argument is always null here.
                                    queryParams["source"]?.let {
                                        router.openStories(FullscreenStoriesArgs(it, null, bundle))
                                    }
                                }

                                "service" -> {
                                    // Unlike services/service, this branch neither clears the
                                    // stack nor opens home, so the service screen opens above
                                    // whatever is already shown.
                                    router.openService(
                                        MarketScreenArgs(
                                            serviceId = queryParams["id"].orEmpty(),
                                            type = MarketScreenArgs.ServiceChargeType.DIRECT,
                                            additionalData = bundle,
                                        )
                                    )
                                }
                            }
                        }
                    }

                    "welcome" -> {}

                    "action" -> if (uri.scheme == "sampleapp") CloseActionHandler().invoke(link) else openMainScreen(bundle)

                    else -> {
                        // Any internal host other than app, welcome and action clears the stack
                        // and opens home.
                        openMainScreen(bundle)
                    }
                }
            }

            // Https links that are not internal. The service domain gets special handling, and
            // other hosts go to the generic openers.
            uri.scheme == "https" -> {
                when {
                    // Matches any host whose text ends with the service domain. Subdomains are
                    // then split into the four user-checked services and everything else.
                    uri.host?.endsWith("service.example") == true -> {
                        // The current user's id, compared as text with the link's user id for the
                        // four services and as a number in the fine hash check.
                        val userId = user.id
                        when (uri.host) {
                            "osago.service.example", "communications.service.example", "finance.service.example", "insurance.service.example" -> {
                                // The userId query parameter wins. Only when it is absent is the
                                // segment after a pay segment used, so /pay/42/x gives 42. A
                                // present but blank userId does not fall back to the path.
                                val uriUserId = uri.getQueryParameter("userId") ?: uri.pathSegments?.let { segments ->
                                    val payIndex = segments.indexOf("pay")
                                    if (payIndex >= 0) segments.getOrNull(payIndex + 1) else null
                                }

                                // A missing user id or one belonging to another account sends the
                                // link to the external opener. For example, user 42 opening a link
                                // with userId=7 leaves the app.
                                if (uriUserId.isNullOrBlank() || uriUserId != userId.toString()) {
                                    router.openExternal(uri, bundle)
                                } else if (uri.getQueryParameter("openType") == "internal") {
                                    // openType=internal with a matching user hands the whole link
                                    // to openInternalUrl and skips the per-host screens below.
                                    router.openInternalUrl(uri.toString())
                                } else {
                                    // With a matching user and no internal flag, osago, insurance
                                    // and finance open as web pages on a cleared stack, while
                                    // communications opens its own screen on top.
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
                                                    additionalData = bundle,
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            else -> {
                                // Other service-domain hosts are routed by path. A null path, or
                                // one outside the listed prefixes, goes to the browser.
                                val path = uri.path
                                if (path != null) {
                                    // The fine prefix also covers finelist and the tax prefix
                                    // covers taxlist. A path matching a prefix but containing none
                                    // of the segment names checked below opens nothing.
                                    if (path.startsWith("/a/finelist") || path.startsWith("/a/fine") ||
                                        path.startsWith("/a/taxlist") || path.startsWith("/a/tax") ||
                                        path.startsWith("/app")
                                    ) {
                                        // The segment checks run in order fine, finelist, tax or
                                        // taxlist, then app. A path containing both fine and app
                                        // therefore takes the fine route.
                                        val segments = uri.pathSegments
                                        // The fine screen opens only when the hash's user part
                                        // equals the current user and the second part is a whole
                                        // number. In every case the main screen opens first.
                                        if (segments.contains("fine")) {
                                            val hash = segments.last()
                                            // the last segment is base64 of "<userId>:<fineId>"
                                            val decodedHash = runCatching { Base64.decode(hash, Base64.DEFAULT) }.getOrNull() ?: ByteArray(0)
                                            val decodedHashString = String(decodedHash, Charsets.UTF_8)
                                            // Exactly one colon is required. Text such as
                                            // "42:1001" gives the pair ("42", "1001"), and "42" or
                                            // "42:1:2" gives null.
                                            val decodedHashParts = decodedHashString.split(":")
                                            val hashPair = if (decodedHashParts.size == 2) {
                                                Pair(decodedHashParts[0], decodedHashParts[1])
                                            } else {
                                                null
                                            }

                                            // Runs before the user check, so a hash for another
                                            // user or a broken hash still lands on the main
                                            // screen.
                                            openMainScreen(bundle)

                                            // For current user 42, the pair ("42", "1001") opens
                                            // fine 1001. The pair ("7", "1001") or ("42", "x")
                                            // opens nothing more.
                                            if (hashPair != null && userId == hashPair.first.toIntOrNull() && hashPair.second.toLongOrNull() != null) {
                                                analytics.fineNavigator().openDebt(
                                                    FineOpenArgs(
                                                        id = hashPair.second.toLong(),
                                                        kind = DebtKind.FINE,
                                                        bundle = bundle,
                                                    ),
                                                )
                                            }
                                        } else if (segments.contains("finelist")) {
                                            // Only the main screen. Query parameters are ignored.
                                            openMainScreen(bundle)
                                        } else if (segments.contains("tax") || segments.contains("taxlist")) {
                                            // Opens the taxes list without a document number.
                                            analytics.clearStack()
                                            router.openTaxes(TaxesArgs(additionalData = bundle))
                                        } else if (segments.contains("app")) {
                                            // Fresh iterator and query map over this https link,
                                            // read the same way as the internal app links but with
                                            // far fewer branches.
                                            val segmentIterator = uri.pathSegments.iterator()
                                            val queryParams = AppUtils.getQueryParams(uri)
                                            if (segmentIterator.hasNext()) {
                                                val next = segmentIterator.next()
                                                when (next) {
                                                    "app" -> {
                                                        // The first segment must be app itself. Any other
                                                        // first segment, a missing second segment, or an
                                                        // unknown second segment sends the link to the
                                                        // browser.
                                                        when (segmentIterator.hasNext()) {
                                                            true -> {
                                                                when (segmentIterator.next()) {
                                                                    "prepay" -> {
                                                                        // Either spelling of the user id parameter must
                                                                        // equal the current user's id as text. Otherwise the
                                                                        // link goes to the browser.
                                                                        if (userId.toString() == queryParams["user_id"]
                                                                            || userId.toString() == queryParams["userId"]
                                                                        ) {
                                                                            // Each list keeps only its numeric entries, and
                                                                            // absent parameters give empty lists. Unlike the
                                                                            // internal prepay links, no single-id fallback is
                                                                            // read here.
                                                                            val fineIds: List<Long> = queryParams["fine_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                                                                                ?: emptyList()
                                                                            val orderIds: List<Long> = queryParams["order_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                                                                                ?: emptyList()
                                                                            val taxIds: List<Long> = queryParams["tax_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                                                                                ?: emptyList()
                                                                            // Any tax id makes the payment a tax payment. For
                                                                            // example, tax_ids=1,x,3 gives [1, 3] and TAX, while
                                                                            // only fine_ids gives FINE.
                                                                            val paymentType = if (taxIds.isEmpty()) PaymentType.FINE else PaymentType.TAX
                                                                            // The fine, order and tax lists all travel together
                                                                            // whatever the payment type is.
                                                                            router.openDebts(
                                                                                DebtArgs(
                                                                                    debtType = paymentType,
                                                                                    fineIds = fineIds,
                                                                                    orderIds = orderIds,
                                                                                    taxIds = taxIds,
                                                                                    openFrom = resourceFormatter.getString(2131952165),
                                                                                    clickEvent = resourceFormatter.getString(2131951907),
                                                                                    additionalData = bundle,
                                                                                ),
                                                                                false,
                                                                            )
                                                                        } else {
                                                                            // The user id did not match, so the link is opened
                                                                            // as a plain browser page.
                                                                            router.openBrowser(uri.toString())
                                                                        }
                                                                    }

                                                                    "webview" -> openWebView(uri, bundle)

                                                                    else -> router.openBrowser(uri.toString())
                                                                }
                                                            }

                                                            else -> {
                                                                // Only /app with nothing after it.
                                                                router.openBrowser(uri.toString())
                                                            }
                                                        }
                                                    }

                                                    else -> {
                                                        // The first segment is not app.
                                                        router.openBrowser(uri.toString())
                                                    }
                                                }
                                            } else {
                                                // No path segments at all.
                                                router.openBrowser(uri.toString())
                                            }
                                        }
                                    } else {
                                        // The path does not start with any of the listed prefixes.
                                        router.openBrowser(uri.toString())
                                    }
                                } else {
                                    // The link has no path.
                                    router.openBrowser(uri.toString())
                                }
                            }
                        }
                    }

                    else -> {
                        // Https hosts outside the service domain. Every https link starts with
                        // http, so a non-blank one goes to openUrl, and a blank one opens nothing.
                        if (link.isNotBlank()) {
                            if (link.startsWith("http")) router.openUrl(link) else router.openLink(link)
                        }
                    }
                }
            }

            else -> {
                // Neither internal nor https. A link starting with http, for example plain http,
                // goes to openUrl, and anything else goes to openLink.
                if (link.isNotBlank()) {
                    if (link.startsWith("http")) router.openUrl(link) else router.openLink(link)
                }
            }
        }
    }

    /**
     * Opens the uri as given. The two display options come from its own query, so callers pass
     * either a rebuilt uri or the original link.
     */
    fun openWebView(uri: Uri, bundle: Bundle) {
        // A missing back_arrow means no back arrow. A missing title passes null.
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

    /**
     * Shared by several fallbacks. Clearing first makes home the only screen on the stack.
     */
    fun openMainScreen(bundle: Bundle) {
        analytics.clearStack()
        router.openHome()
    }

    /**
     * Always clears the stack, opens home and opens the profile modal before reading any segment.
     * So /profile alone, or an unknown sub-segment, still ends on the profile.
     */
    suspend fun handleProfileAction(
        segmentIterator: Iterator<String>,
        queryParams: LinkedHashMap<String, String>,
        bundle: Bundle,
    ) {
        analytics.clearStack()
        analytics.router().openHome()
        analytics.modalNavigator().openProfile(
            ProfileArgs2(
                additionalData = bundle,
                isTab = false,
            )
        )
        // The segment after profile picks the action. The iterator continues from the caller's
        // position.
        if (segmentIterator.hasNext()) {
            when (segmentIterator.next()) {
                "add" -> {
                    // add needs one more segment naming what to add. /profile/add alone stops at
                    // the profile.
                    if (segmentIterator.hasNext()) {
                        // Read before the type is known, but used only by the car branch.
                        val carId = queryParams["car_id"]?.toLongOrNull()
                        val stsId = queryParams["sts_id"]?.toLongOrNull()
                        when (segmentIterator.next()) {
                            "organization" -> {
                                // Organization adding ignores car_id and sts_id.
                                openAdding(ProfilePresenter.DocumentType.ORGANIZATION, bundle)
                            }

                            "car" -> {
                                // Without a numeric car_id the car-adding screen opens instead.
                                // With a car_id but no further segment, nothing opens beyond the
                                // profile.
                                if (carId != null) {
                                    if (segmentIterator.hasNext()) {
                                        when (segmentIterator.next()) {
                                            "policy" -> {
                                                // policy opens only the car's transport section. It
                                                // needs no policy id.
                                                analytics.router().openProfile(
                                                    ProfileArgs(
                                                        section = ProfileSection.TRANSPORT,
                                                        id = carId,
                                                    ),
                                                )
                                            }

                                            "dc" -> {
                                                // For dc, pts and sts the car's transport section
                                                // opens first and the document section opens on top
                                                // of it, keyed by the car through transportId.
                                                analytics.router().openProfile(
                                                    ProfileArgs(
                                                        section = ProfileSection.TRANSPORT,
                                                        id = carId,
                                                    ),
                                                )
                                                analytics.router().openProfile(
                                                    ProfileArgs(
                                                        section = ProfileSection.DC,
                                                        transportId = carId,
                                                    ),
                                                )
                                            }

                                            "pts" -> {
                                                analytics.router().openProfile(
                                                    ProfileArgs(
                                                        section = ProfileSection.TRANSPORT,
                                                        id = carId,
                                                    ),
                                                )
                                                analytics.router().openProfile(
                                                    ProfileArgs(
                                                        section = ProfileSection.PTS,
                                                        transportId = carId,
                                                    ),
                                                )
                                            }

                                            "sts" -> {
                                                analytics.router().openProfile(
                                                    ProfileArgs(
                                                        section = ProfileSection.TRANSPORT,
                                                        id = carId,
                                                    ),
                                                )
                                                analytics.router().openProfile(
                                                    ProfileArgs(
                                                        section = ProfileSection.STS,
                                                        transportId = carId,
                                                    ),
                                                )
                                            }

                                            "car_owner" -> {
                                                // car_owner opens the STS section by its own id, not
                                                // through transportId, and only when sts_id is
                                                // numeric.
                                                analytics.router().openProfile(
                                                    ProfileArgs(
                                                        section = ProfileSection.TRANSPORT,
                                                        id = carId,
                                                    ),
                                                )
                                                if (stsId != null) {
                                                    analytics.router().openProfile(
                                                        ProfileArgs(
                                                            section = ProfileSection.STS,
                                                            id = stsId,
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Same screen as the add_sts action.
                                    openTransportAdd(bundle)
                                }
                            }

                            "dl" -> {
                                openAdding(ProfilePresenter.DocumentType.DL, bundle)
                            }

                            "inn" -> {
                                // Unlike add_inn, this path never consults the screen config.
                                analytics.taxNavigator().openInnAdd(bundle)
                            }
                        }
                    }
                }

                "settings" -> {
                    // Drains every remaining segment, so the flags do not depend on order.
                    // /settings/push_details/notification sets openNotifications and pushDetails.
                    val settingsSegments = segmentIterator.asSequence().toList()
                    val hasNotification = "notification" in settingsSegments
                    val pushDetails = "push_details" in settingsSegments
                    // The askPermission flag is set by an ask_permission segment.
                    val hasPushDetails = "ask_permission" in settingsSegments
                    analytics.modalNavigator().openSettings(
                        SettingsArgs(
                            additionalData = bundle,
                            openNotifications = hasNotification,
                            askPermission = hasPushDetails,
                            pushDetails = pushDetails,
                        )
                    )
                }

                "edit" -> {
                    // The companion helper reads the section name and its id from the query. For
                    // example, /profile/edit/dl?dl_id=5 opens driving licence 5 above the profile.
                    handleProfileSegments(this, bundle, segmentIterator, queryParams)
                }

                "notifications_settings" -> {
                    // Opens notification settings without reading parameters.
                    analytics.router().openNotificationsSettings()
                }

                "add_inn" -> {
                    // The market screen opens only when a config exists and its nativeVariant is
                    // exactly variant_1. A null config or any other variant opens the plain INN
                    // form.
                    val config = lazyHandler.value.getScreenConfig()
                    if (config != null && config.nativeVariant == "variant_1") {
                        // Extra analytics parameters come from the config and default to an empty
                        // collection.
                        analytics.taxNavigator().openInnMarket(
                            MarketArgs(
                                additionalData = bundle,
                                extraAnalyticsParams = config.analyticsParams.orEmpty(),
                                sourceFrom = MarketArgs.SourceType.DEEPLINK,
                            )
                        )
                    } else {
                        analytics.taxNavigator().openInnAdd(bundle)
                    }
                }

                "add_passport" -> {
                    // Same config rule as add_inn, choosing between the passport market and the
                    // passport form.
                    val config = lazyHandler.value.getScreenConfig()
                    if (config != null && config.nativeVariant == "variant_1") {
                        analytics.taxNavigator().openPassportMarket(
                            MarketArgs(
                                additionalData = bundle,
                                extraAnalyticsParams = config.analyticsParams.orEmpty(),
                                sourceFrom = MarketArgs.SourceType.DEEPLINK,
                            )
                        )
                    } else {
                        analytics.taxNavigator().openPassportAdd(bundle)
                    }
                }

                "add_snils" -> {
                    // Same config rule as add_inn, choosing between the SNILS market and the SNILS
                    // form.
                    val config = lazyHandler.value.getScreenConfig()
                    if (config != null && config.nativeVariant == "variant_1") {
                        analytics.taxNavigator().openSnilsMarket(
                            MarketArgs(
                                additionalData = bundle,
                                extraAnalyticsParams = config.analyticsParams.orEmpty(),
                                sourceFrom = MarketArgs.SourceType.DEEPLINK,
                            )
                        )
                    } else {
                        analytics.taxNavigator().openSnilsAdd(bundle)
                    }
                }

                "add_dl" -> {
                    // Same screen as /profile/add/dl.
                    openAdding(ProfilePresenter.DocumentType.DL, bundle)
                }

                "add_sts" -> {
                    // Same screen as /profile/add/car without a car_id.
                    openTransportAdd(bundle)
                }

                "add_tax_docs" -> {
                    // DocumentType.fromValue receives the raw type parameter, which may be null
                    // when the link has none.
                    analytics.taxNavigator().openAddTaxDocs(
                        AddTaxDocsArgs(
                            additionalData = bundle,
                            isShowBackArrow = false,
                            addType = DocumentType.fromValue(queryParams["type"]),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Transport adding is used by the profile car branch and by add_sts.
     */
    fun openTransportAdd(bundle: Bundle) {
        openAdding(ProfilePresenter.DocumentType.TRANSPORT, bundle)
    }

    /** The add-document screen for type; the push's extras go with it. */
    private fun openAdding(type: ProfilePresenter.DocumentType, bundle: Bundle) {
        // The intent is built inside the navigator's callback from the context it supplies. A
        // missing notification id becomes -1 and a missing tracking id becomes an empty string.
        analytics.profileNavigator().openIntent { context ->
            AddingActivity.createIntent(
                context,
                type,
                notificationId = bundle.getInt("EXTRA_NOTIFICATION_ID", -1),
                trackingId = bundle.getString("EXTRA_NOTIFICATION_TRACKING_ID").orEmpty(),
            )
        }
    }

    companion object {

        /**
         * Returns the first comma-separated part that is a whole number. "abc,42,7" gives 42,
         * while "a,b" or null gives null. The return inside forEach leaves the whole function
         * because forEach is inline.
         */
        @JvmStatic
        fun parseFirstId(id: String?): Long? {
            id?.split(",")?.forEach {
                it.toLongOrNull()?.let { return it }
            }
            return null
        }

        /**
         * Appends everything after the first question mark in the uri's text. Link ...?a=1&b=2
         * turns the base address into base?a=1&b=2, a link without a query returns the base
         * unchanged, and a fragment after the query is carried along.
         */
        @JvmStatic
        fun appendQuery(uri: Uri, url: String): String {
            return url + uri.toString().substringAfter("?", "").let { if (it.isBlank()) "" else "?$it" }
        }

        /**
         * Reads one section segment and opens that profile section when its matching id query
         * parameter is numeric. A missing or non-numeric id opens nothing and stops reading.
         */
        @JvmStatic
        fun handleProfileSegments(
            handler: DeepLinkHandler,
            bundle: Bundle,
            segmentIterator: Iterator<String>,
            queryParams: Map<String, String>,
        ) {
            // with(handler) gives these static branches the handler's analytics without a prefix.
            with(handler) {
                if (segmentIterator.hasNext()) {
                    // Unknown segments, or no segment, end the walk without opening anything.
                    when (segmentIterator.next()) {
                        "policy" -> {
                            // Each section has its own id parameter name: policy_id, sts_id,
                            // dc_id, dl_id, car_id, inn_id, pts_id, snils_id, organization_id or
                            // passport_id.
                            val id = queryParams["policy_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileArgs(
                                        section = ProfileSection.POLICY,
                                        id = id,
                                    ),
                                )
                            }
                        }

                        "sts", "car_owner" -> {
                            // sts and car_owner both open the STS section with sts_id.
                            val id = queryParams["sts_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileArgs(
                                        section = ProfileSection.STS,
                                        id = id,
                                    ),
                                )
                            }
                        }

                        "dc" -> {
                            val id = queryParams["dc_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileArgs(
                                        section = ProfileSection.DC,
                                        id = id,
                                    ),
                                )
                            }
                        }

                        "dl" -> {
                            val id = queryParams["dl_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileArgs(
                                        section = ProfileSection.DL,
                                        id = id,
                                    ),
                                )
                            }
                        }

                        "car" -> {
                            // car is the only section that continues reading. After opening the
                            // car, the next segment is handled again, so
                            // /edit/car/sts?car_id=3&sts_id=8 opens car 3 and then STS 8.
                            val carId = queryParams["car_id"]?.toLongOrNull()
                            if (carId != null) {
                                analytics.router().openProfile(
                                    ProfileArgs(
                                        section = ProfileSection.TRANSPORT,
                                        id = carId,
                                    ),
                                )
                                // Same query map for every level, so two segments of one section
                                // type would both open the same id.
                                handleProfileSegments(handler, bundle, segmentIterator, queryParams)
                            }
                        }

                        "inn" -> {
                            val id = queryParams["inn_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileArgs(
                                        section = ProfileSection.INN,
                                        id = id,
                                    ),
                                )
                            }
                        }

                        "pts" -> {
                            val id = queryParams["pts_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileArgs(
                                        section = ProfileSection.PTS,
                                        id = id,
                                    ),
                                )
                            }
                        }

                        "snils" -> {
                            val id = queryParams["snils_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileArgs(
                                        section = ProfileSection.SNILS,
                                        id = id,
                                    ),
                                )
                            }
                        }

                        "organization" -> {
                            val id = queryParams["organization_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileArgs(
                                        section = ProfileSection.ORGANIZATION,
                                        id = id,
                                    ),
                                )
                            }
                        }

                        "passport" -> {
                            val id = queryParams["passport_id"]?.toLongOrNull()
                            if (id != null) {
                                analytics.router().openProfile(
                                    ProfileArgs(
                                        section = ProfileSection.PASSPORT,
                                        id = id,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Called after the main screen for finelist links. prepay ends the walk, while order and
         * fine open their screen and then read the next segment.
         */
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
                        // fine_ids "4,x" gives [4]. Without fine_ids, fine_id "6" gives [6], and
                        // with neither the list is empty. order_ids and order_id follow the same
                        // rule.
                        val fineIds: List<Long> = queryParams["fine_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                            ?: queryParams["fine_id"]?.toLongOrNull()?.let { listOf(it) }
                            ?: emptyList()
                        val orderIds: List<Long> = queryParams["order_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                            ?: queryParams["order_id"]?.toLongOrNull()?.let { listOf(it) }
                            ?: emptyList()
                        handler.router.openDebts(
                            DebtArgs(
                                debtType = PaymentType.FINE,
                                fineIds = fineIds,
                                orderIds = orderIds,
                                openFrom = handler.resourceFormatter.getString(2131952165),
                                clickEvent = handler.resourceFormatter.getString(2131951907),
                                additionalData = bundle,
                            ),
                            false,
                        )
                    }

                    "order" -> {
                        // order_id "5" gives 5. "5,6" fails toLongOrNull, and parseFirstId then
                        // gives 5. A missing or non-numeric value opens order 0.
                        val id = queryParams["order_id"]?.toLongOrNull() ?: parseFirstId(queryParams["order_id"]) ?: 0L
                        handler.analytics.fineNavigator().openDebt(
                            FineOpenArgs(
                                id = id,
                                kind = DebtKind.ORDER,
                                bundle = bundle,
                            ),
                        )
                        // Recurses on the same iterator, so
                        // /finelist/order/fine?order_id=5&fine_id=9 opens order 5 and then fine 9.
                        handleFineOrderSegments(queryParams, handler, bundle, segmentIterator)
                    }

                    "fine" -> {
                        // Same parsing as order_id, applied to fine_id.
                        val id = queryParams["fine_id"]?.toLongOrNull() ?: parseFirstId(queryParams["fine_id"]) ?: 0L
                        handler.analytics.fineNavigator().openDebt(
                            FineOpenArgs(
                                id = id,
                                kind = DebtKind.FINE,
                                bundle = bundle,
                            ),
                        )
                        handleFineOrderSegments(queryParams, handler, bundle, segmentIterator)
                    }
                }
            }
        }

        /**
         * Called after the toll-road list opens. tollroad opens one road and keeps reading, while
         * prepay opens the road payment screen and stops.
         */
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
                        // toll_road_id "12,13" gives 12 through parseFirstId. A missing value
                        // opens road 0.
                        val id = queryParams["toll_road_id"]?.toLongOrNull() ?: parseFirstId(queryParams["toll_road_id"]) ?: 0L
                        handler.analytics.fineNavigator().openTollRoad(
                            TollRoadArgs(
                                tab = 4,
                                id = id,
                                bundle = bundle,
                            ),
                        )
                        // A repeated tollroad segment opens the same road id again, because the
                        // query map is unchanged.
                        handleTollRoadSegments(queryParams, handler, bundle, segmentIterator)
                    }

                    "prepay" -> {
                        // toll_road_ids takes priority. A single toll_road_id is used only when
                        // the list parameter is absent, and with neither the payment opens with no
                        // roads.
                        val ids: List<Long> = queryParams["toll_road_ids"]?.split(",")?.mapNotNull { it.toLongOrNull() }
                            ?: queryParams["toll_road_id"]?.toLongOrNull()?.let { listOf(it) }
                            ?: emptyList()
                        handler.router.openDebts(
                            DebtArgs(
                                debtType = PaymentType.ROAD,
                                roadIds = ids,
                                openFrom = handler.resourceFormatter.getString(2131952165),
                                clickEvent = handler.resourceFormatter.getString(2131951907),
                                additionalData = bundle,
                            ),
                            false,
                        )
                    }
                }
            }
        }
    }
}

/** A service page for the user: the url with the user's id, as the service links the app handles carry it. */
private fun AppUtils.buildSignedUrl(user: User, url: String): String =
    Uri.parse(url).buildUpon().appendQueryParameter("userId", user.id.toString()).build().toString()
