/*
 * Flutter method-channel calls are dispatched by method name to a FlutterService, and each is
 * answered through the given Result. Calls that need async work are launched in the session store,
 * the app-state scope or the payment API scope, and the launched service method receives the
 * Result. The other calls reply synchronously. Failed argument checks answer with a "bad_args" or
 * screen-link error instead of proceeding, and unknown method names get notImplemented.
 */
package unnamed

import android.app.NotificationManager

import androidx.core.app.NotificationManagerCompat

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.launch

import ru.syredex.android.flutter.FlutterHostFragment
import ru.syredex.android.flutter.FlutterService

class FlutterMethodCallHandler(
    private val service: FlutterService
) : MethodChannel.MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getAppConfig" -> service.sessionStore.launch {
                service.forwardAppConfig(result)
            }
            "isFlutterScreenVisible" -> {
                val route = call.argument<String>("route")
                val id = call.argument<String>("uniqueId")
                if (route.isNullOrBlank()) {
                    result.error("bad_args", "Missing route", null)
                } else {
                    // Pruning and the scan both run under the service's monitor, so other code
                    // that synchronizes on the service cannot change the map mid-iteration.
                    val isVisible = synchronized(service) {
                        // Drop screens whose fragment has already been collected
                        val iterator = service.screens.entries.iterator()
                        while (iterator.hasNext()) {
                            if (iterator.next().value.fragmentRef.get() == null) {
                                iterator.remove()
                            }
                        }
                        // A screen counts only if its route matches, its key equals uniqueId when
                        // one is given, and its fragment is added, resumed, not hidden, shown and
                        // topmost. For example, a matching route with a paused fragment gives
                        // false.
                        service.screens.any { (key, screen) ->
                            screen.route == route && (id == null || key == id) &&
                                (screen.fragmentRef.get() as FlutterHostFragment?)?.let { fragment ->
                                    fragment.isAdded && fragment.isResumed && !fragment.isHidden &&
                                        fragment.view?.isShown == true &&
                                        with(FragmentViewHelper) { fragment.isTopmostVisible() }
                                } == true
                        }
                    }
                    result.success(isVisible)
                }
            }
            "open_screen" -> {
                val route = call.argument<String>("route")
                // A null route, or one the backend repository does not support, goes to the error
                // branch. Its details are the route's string form, which is "null" when the route
                // is absent.
                if (route != null && service.backendRepository.isSupported(route)) {
                    service.appState.scope.launch { service.openInFlutter(activeRoute = route, result = result) }
                } else {
                    result.error(
                        "open_screen_link_error",
                        "Link for opening screen is invalid", route.toString()
                    )
                }
            }
            "getInstalledSbpBanks" -> service.sessionStore.launch {
                service.fetchList(result)
            }
            "onNotificationPermissionGranted" -> service.sessionStore.launch {
                service.sendToken(result)
            }
            "isPushTokenExists" -> {
                val context = service.context
                // This reports true only when the app's notifications are on and "channel_id" does
                // not have importance 0 (none). A missing channel counts as not blocked.
                val areNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                val notificationChannel = (context.getSystemService("notification") as NotificationManager)
                    .getNotificationChannel("channel_id")
                val isChannelBlocked = notificationChannel != null && notificationChannel.importance == 0
                result.success(areNotificationsEnabled && !isChannelBlocked)
            }
            "openWebView" -> {
                // The whole arguments object is read here, not a named argument, so the URL has to
                // be sent as a bare string.
                val url: Any? = call.arguments
                if (url is String && url.isNotBlank()) {
                    service.appState.scope.launch {
                        service.openWebUrl(url, result)
                    }
                } else {
                    result.error("bad_args", "Missing link", null)
                }
            }
            "error" -> {
                val message = call.argument<String>("error")
                val stackTrace = call.argument<String>("stackTrace")
                val type = call.argument<String>("runtimeType")
                // A missing isFatal means non-fatal. The message falls back to "Flutter error",
                // and the type and stack trace are appended only when present.
                val isFatal = call.argument<Boolean>("isFatal") ?: false
                val error = buildString {
                    append(message ?: "Flutter error")
                    if (type != null) {
                        append(", runtimeType: ")
                        append(type)
                    }
                    if (stackTrace != null) {
                        append("\n")
                        append(stackTrace)
                    }
                }.let(FlutterService::FlutterServiceException)
                // On the fatal path, the thread's uncaught-exception handler receives the error
                // first and then it is thrown, so the Result is never answered.
                if (isFatal) {
                    Thread.currentThread().run {
                        uncaughtExceptionHandler?.uncaughtException(this, error)
                    }
                    throw error
                } else {
                    service.dependencies.errorReporter.report(error, true)
                    result.success(true)
                }
            }
            "analytics" -> {
                val event = call.argument<String>("event")
                if (event.isNullOrBlank()) {
                    result.error("bad_args", "Missing event", null)
                } else {
                    // Params with null values are dropped, so {a=1, b=null} becomes {a=1}, because
                    // the analytics call takes a map of non-null values.
                    val params: Map<String, Any> = call.argument<Map<String, Any?>>("params")
                        .orEmpty()
                        .mapNotNull { (k, v) -> v?.let { k to it } }
                        .toMap()
                    service.dependencies.analytics.trackNamedEvent(event, params)
                    result.success(true)
                }
            }
            "writeNetworkLog" -> {
                val networkLog = call.argument<String>("networkLog")
                if (networkLog.isNullOrBlank()) {
                    result.error("bad_args", "Missing networkLog", null)
                } else {
                    // The log write runs in the background, and success is sent immediately
                    // without waiting for it.
                    service.dependencies.paymentApi.scopeHolder.scope.launch {
                        service.dependencies.paymentApi.writeNetworkLog(networkLog)
                    }
                    result.success(true)
                }
            }
            "signRequest" -> {
                val path = call.argument<String>("path")
                val requestId = call.argument<String>("requestId")
                // A missing query becomes an empty string and a missing body an empty array, so
                // only path and requestId are required.
                val query = call.argument<String>("query").orEmpty()
                if (path.isNullOrBlank() || requestId.isNullOrBlank()) {
                    result.error("bad_args", "Missing path or requestId", null)
                } else {
                    val body = call.argument<ByteArray>("body") ?: ByteArray(0)
                    val signature =
                        service.dependencies.requestSigner.sign(path, query, requestId, body)
                    result.success(signature)
                }
            }
            "requestAuthorization" -> service.sessionStore.launch {
                service.requestAuthParams(result)
            }
            else -> result.notImplemented()
        }
    }

}
