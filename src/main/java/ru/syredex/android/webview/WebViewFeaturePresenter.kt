/*
 * Drives a WebView screen through a Moxy view state. On the first attach it reads the screen
 * arguments, sets up the title or loader, opens the URL with its query parameters appended, and
 * handles any notification bundle. Strings the page posts reach onPostMessage, which picks a
 * calendar job by WebViewAction and runs it in presenterScope. Calendar results travel back as
 * Moshi JSON wrapped in a pushWebToNativeBridge(...) script string. Shared state ties the steps
 * together: url is set on attach and reused by reloadPage, onBackPressed consumes the pending*
 * fields, and the main-thread timeout tasks live until onDestroy clears them.
 */
package ru.syredex.android.webview

import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.presenterScope

import unnamed.Analytics
import unnamed.ArgsHolder2
import unnamed.ArgsHolder
import unnamed.CalendarEventSource
import unnamed.CoroutineScopeProvider
import unnamed.DispatcherProvider
import unnamed.ErrorReporter
import unnamed.EventTracker
import unnamed.FineSyncModel
import unnamed.PackageHibernationChecker
import unnamed.ProfileRepository2
import unnamed.ReviewAvailabilityChecker
import unnamed.ScreenResult
import unnamed.TaxSyncModel
import unnamed.WebArgs
import unnamed.WebViewBridge
import unnamed.WebViewFeatureGetter
import unnamed.WebViewFeatureView
import unnamed.CalendarPermissionCollector
import unnamed.OnPostMessageJob
import unnamed.PostMessageCalendarCoroutine
import unnamed.WebViewPostMessageJob
import unnamed.applySourceFromIntent
import unnamed.handleCalendarEvent
import unnamed.handleNotificationBundle
import unnamed.isValidUrl

import ru.syredex.android.calendar.entities.CalendarEvent
import ru.syredex.android.calendar.entities.CalendarEventsResult
import ru.syredex.android.common.app.info.AppInfoProvider
import ru.syredex.android.common.navigation.QueryParams
import ru.syredex.android.common.mvp.moxy.coroutine.BaseCoroutineWithRxPresenter
import ru.syredex.android.common.notification.NotificationModel
import ru.syredex.android.common.notification.PushNotifier
import ru.syredex.android.common.test.TestHelper

class WebViewFeaturePresenter(
    dispatcher: DispatcherProvider,
    private val crashReporter: ErrorReporter,
    private val prefs: SharedPreferences,
    val sessionStore: EventTracker,
    private val featureFlags: FineSyncModel,
    private val eventTracker: TaxSyncModel,
    private val calendarRepository: PackageHibernationChecker,
    private val notificationHelper: PushNotifier,
    private val notificationManager: NotificationModel,
    private val permissionsHelper: ProfileRepository2,
    val calendarEventRepository: CalendarEventSource,
    val hibernationMonitor: Moshi,
    private val appInfoProvider: AppInfoProvider,
    private val sbpRepository: ReviewAvailabilityChecker,
    private val testHelper: TestHelper,
    private val tokenSender: WebViewBridge?,
    private val navigationRouter: Analytics,
    private val messageSender: CoroutineScopeProvider,
) : BaseCoroutineWithRxPresenter<WebViewFeatureView>(dispatcher), ArgsHolder<WebArgs> {

    /**
     * The args property reads and writes through this holder.
     */
    private val argsDelegate = ArgsHolder2<WebArgs>()

    /**
     * Makes reloadPage reopen url while true and show a dialog instead when false.
     */
    private var firstLoad = true
    /**
     * pendingId only decides whether onBackPressed calls deliverResult; onBackPressed clears it
     * together with pendingResult.
     */
    var pendingId: Int? = null
    /**
     * Filled from a ScreenResult.Message in onBackPressed before deliverResult is called, and not
     * cleared there afterwards.
     */
    var pendingMessage: String? = null
    var pendingResult: ScreenResult? = null
    /**
     * Assigned only in onFirstViewAttach; reloadPage reads it, so calling reloadPage before the
     * first attach throws UninitializedPropertyAccessException.
     */
    private lateinit var url: String

    override var args: WebArgs
        get() = argsDelegate.args
        set(value) {
            argsDelegate.args = value
        }

    private val eventChannel = MutableSharedFlow<Any>(replay = 1)

    /**
     * Bound to the main looper, so the delayed load-timeout tasks from openWebPage call the view
     * on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * WebViewFeatureGetter is built with this presenter the first time lazyCalendar.value is read,
     * not when the presenter is constructed.
     */
    private val lazyCalendar = lazy {
        WebViewFeatureGetter(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A null url becomes an empty string, so the blank check below covers both the missing and
        // the empty case.
        url = args.url.orEmpty()
        if (url.isBlank()) {
            reportError(IllegalArgumentException("url for webview is empty!"), true)
            navigationRouter.exit()
            return
        }
        when {
            args.showLoader && args.title == null -> viewState.showLoading()
            args.title == null && !args.showLoader -> viewState.hideProgress()
            else -> viewState.showTitle(args.title)
        }

        if (args.needsAuth) {
            // The URL and parameters are read into locals before launch, so the coroutine opens
            // exactly the page that was asked for on attach.
            val pageUrl = url
            val queryParams = args.queryParams
            presenterScope.launch {
                openWebPage(appendParams(pageUrl, queryParams))
            }
        } else {
            openWebPage(appendParams(url, args.queryParams))
        }
        // Runs straight after the page-opening step in both branches; with needsAuth it does not
        // wait for the launched coroutine to open the page.
        args.handleNotificationBundle(notificationManager, notificationHelper)
        args.applySourceFromIntent(sessionStore)
    }

    /**
     * Handles a pending screen result first; otherwise closes the screen when [closeIfIdle] is set.
     * Returns true if the back action was consumed.
     */
    fun onBackPressed(closeIfIdle: Boolean): Boolean {
        // With pendingResult = Url(u), the page is reset and u is opened. With Message(m), m is
        // stored and deliverResult runs only if pendingId is set. With Empty, only the pendingId
        // check runs. In each of these cases the back press counts as consumed.
        val result = pendingResult
        if (result != null) {
            viewState.hideProgress()
            when (result) {
                ScreenResult.Empty -> {
                    if (pendingId != null) {
                        viewState.deliverResult()
                    }
                }
                is ScreenResult.Url -> {
                    val value = result.value
                    viewState.resetPage()
                    viewState.openUrl(value)
                }
                is ScreenResult.Message -> {
                    pendingMessage = result.value
                    if (pendingId != null) {
                        viewState.deliverResult()
                    }
                }
            }
            // Clearing both fields means the same result is acted on only once; the next back
            // press falls through to the closeIfIdle check.
            pendingId = null
            pendingResult = null
            return true
        }
        // With no pending result, the back press is consumed only when the caller lets the screen
        // close.
        if (closeIfIdle) {
            viewState.closeScreen()
            return true
        }
        return false
    }

    override fun onDestroy() {
        // A null token removes every pending callback, including the 15-second load-timeout tasks,
        // so none reaches the view after destroy.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun reportError(throwable: Throwable, showToast: Boolean) {
        crashReporter.report(throwable, true)
    }

    fun reloadPage() {
        // Whichever branch runs, the button is disabled and the refresh indicator is switched on
        // afterwards.
        if (firstLoad) openWebPage(url) else viewState.showDialog()
        viewState.setButtonEnabled(false)
        viewState.hideLoading()
        viewState.setRefreshing(true)
    }

    private val isSwipeEnabled: Boolean = true

    /** A message the page posts: its action, with the action's parameters as a query ("action_calendars_get_events?calendar_id=1"). */
    fun onPostMessage(message: String) {
        // Uri.parse on "action_calendars_get_events?calendar_id=1" gives a relative URI whose path
        // is "action_calendars_get_events" and whose query carries the parameters that the
        // calendar jobs read.
        val uri = Uri.parse(message)
        val action = uri.path.orEmpty()
        presenterScope.launch {
            // A string that matches no action, and any action not listed below, maps to a branch
            // that does nothing.
            when (WebViewAction.fromValue(action)) {
                WebViewAction.ACTION_CALENDAR_ACCESS_STATUS -> PostMessageCalendarCoroutine(this@WebViewFeaturePresenter, action).run()
                WebViewAction.ACTION_CALENDAR_ACCESS_REQUEST -> viewState.showSuccess()
                WebViewAction.ACTION_CALENDARS_LIST -> OnPostMessageJob(this@WebViewFeaturePresenter, action).run()
                WebViewAction.ACTION_CALENDARS_ADD_EVENT -> WebViewPostMessageJob(this@WebViewFeaturePresenter, uri, action).run()
                WebViewAction.ACTION_CALENDARS_GET_EVENTS -> handleCalendarEvent(uri, action, this@WebViewFeaturePresenter)
                else -> Unit
            }
        }
    }

    /** The user has answered the calendar access request: the page gets the calendars it may read now. */
    fun onCalendarAccessResult() {
        presenterScope.launch { CalendarPermissionCollector(this@WebViewFeaturePresenter)() }
    }

    fun openWebPage(url: String) {
        // For a URL that fails isValidUrl, nothing is sent to the view and no timeout is
        // scheduled.
        if (url.isValidUrl()) {
            viewState.showMessage(url)
            // page load timeout
            val task = Runnable { viewState.hideLoading() }
            // Each valid call posts its own task, so opening several pages queues several
            // hideLoading calls, each 15 seconds after its own call.
            mainHandler.postDelayed(task, 15_000)
        }
    }

    private fun appendParams(url: String, params: QueryParams): String {
        // With no parameters the URL is returned untouched, not rebuilt through Uri.
        if (params.params.isEmpty()) return url
        val builder = Uri.parse(url).buildUpon()
        // Parameters are appended after any query the URL already has, and values are
        // percent-encoded: "p?x=1" with {a: "b c"} gives "p?x=1&a=b%20c".
        for ((key, value) in params.params) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }

    fun decode(uri: Uri): CalendarEvent {
        // calendar_id, start_millis and end_millis are required; if any is missing, requireNotNull
        // throws IllegalArgumentException. Text fields fall back to empty strings.
        val id = requireNotNull(uri.getQueryParameter("calendar_id"))
        val title = uri.getQueryParameter("title") ?: ""
        val description = uri.getQueryParameter("description") ?: ""
        val place = uri.getQueryParameter("place") ?: ""
        // A value that is not a whole number, such as "start_millis=abc", turns into null through
        // toLongOrNull and then throws here.
        val begin = requireNotNull(uri.getQueryParameter("start_millis")?.toLongOrNull())
        val end = requireNotNull(uri.getQueryParameter("end_millis")?.toLongOrNull())
        return CalendarEvent(
            id = id,
            title = title,
            description = description,
            place = place,
            startInMillis = begin,
            endInMillis = end,
        )
    }

    suspend fun encode(script: String, action: CalendarEventsResult) {
        val result = Result(script, action)
        // viewState is read before withContext suspends, and the same view gets the script after
        // JSON encoding finishes.
        val view = viewState
        val json = withContext(uiContext) {
            // Types.newParameterizedType passes the full generic type Result<CalendarEventsResult>
            // to Moshi, so the adapter knows the type inside Result.
            hibernationMonitor.adapter<Result<CalendarEventsResult>>(Types.newParameterizedType(Result::class.java, CalendarEventsResult::class.java)).toJson(result)
        }
        view.showToast(buildBridgeCall(json))
    }

    companion object scriptFormatter {
        fun buildBridgeCall(data: String): String {
            // escaped for use inside a single-quoted JS string literal
            val escaped = data
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")
            // Backslashes are escaped first so that the backslashes added for quotes and line
            // breaks are not doubled; U+2028 and U+2029 are escaped because JavaScript may treat
            // them as line breaks inside a string. For example, a'b becomes
            // pushWebToNativeBridge('a\'b').
            return "pushWebToNativeBridge('$escaped')"
        }
    }
}
