/*
 * Lazily creates and caches a single Flutter engine, binds two method channels to it, and lets
 * native code open Flutter routes and ask Flutter to go back. Native-to-Dart traffic goes through
 * carbox_to_flutter: openScreen ensures the engine, builds a route map (Prepay adds JSON params
 * made off the main thread) and sends open_screen. Calls from Dart arrive on flutter_to_carbox,
 * whose handler is given this service. The engine and both channels are shared state, set once
 * inside the synchronized ensureEngine, and every public entry point that talks to Flutter calls
 * it first.
 */
package ru.syredex.android.flutter

import android.content.Context
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugins.GeneratedPluginRegistrant
import java.lang.ref.WeakReference
import ru.syredex.android.common.app.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import unnamed.Analytics
import unnamed.CoroutineScopeProvider
import unnamed.Dependencies
import unnamed.FlutterBridge
import unnamed.FlutterMethodCallHandler
import unnamed.OpenScreenResult
import unnamed.Result
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

class FlutterService(
    val context: Context,
    val dependencies: Dependencies,
    val backendRepository: FlutterBridge,
    val settingsStore: Analytics,
    val appState: CoroutineScopeProvider,
) {
    /** The scope the channel's calls run in (the app scope). */
    val sessionStore = appState.scope
    /** The open Flutter screens by their unique id (FlutterHostFragment registers itself). */
    val screens = mutableMapOf<String, ScreenRef>()
    /**
     * Null until the first ensureEngine call; nothing resets it, so the engine is created at most
     * once per service instance.
     */
    private var engine: FlutterEngine? = null
    /**
     * Incoming channel: Dart invokes methods on it; null until setupMethodChannel runs.
     */
    private var flutterToCarboxChannel: MethodChannel? = null
    /**
     * Outgoing channel used by openScreen and goBack; while null, those calls send nothing.
     */
    private var carboxToFlutterChannel: MethodChannel? = null

    /**
     * route is ignored by Moshi, so a serialized Prepay holds only its own fields; the route
     * travels beside it under the "route" key in buildScreenParams.
     */
    sealed class FlutterScreen(@Json(ignore = true) val route: String) {
        data object Start : FlutterScreen("/")
        data object Insurance : FlutterScreen("/insurance")
        data object NotificationsSettings : FlutterScreen("/notifications_settings")

        @JsonClass(generateAdapter = true)
        data class Prepay(
            @Json(name = "debtType") val debtType: String,
            @Json(name = "fineIds") val fineIds: List<Long>,
            @Json(name = "orderIds") val orderIds: List<Long>,
            @Json(name = "openFrom") val openFrom: String,
            @Json(name = "clickEvent") val clickEvent: String,
            @Json(name = "scope") val scope: String?,
            @Json(name = "documentType") val documentType: String?,
            @Json(name = "documentId") val documentId: Long?,
            @Json(name = "uinTransportId") val uinTransportId: Long?,
            @Json(name = "uinHasVehiclePlate") val uinHasVehiclePlate: Boolean?,
            @Json(name = "uinNumber") val uinNumber: String?,
            @Json(name = "uinNewNumberType") val uinNewNumberType: String?,
            @Json(name = "uinExtraInnNumber") val uinExtraInnNumber: String? = null,
        ) : FlutterScreen("/prepay")
    }

    /**
     * The fragment is held weakly so this map does not keep a destroyed fragment alive;
     * fragmentRef.get() may return null after collection.
     */
    class ScreenRef(
        val route: String,
        val fragmentRef: WeakReference<FlutterHostFragment>,
    )

    class FlutterServiceException(message: String) : RuntimeException(message)
    /**
     * Lets requestAuthParams tell a missing session apart from other failures and answer with a
     * distinct error code.
     */
    class AuthParamsUnavailableException : IllegalStateException()

    /**
     * Warms the engine early only when the flag is exactly true; a null config, null features or
     * false all skip it. first() suspends until the config flow emits once.
     */
    suspend fun applyFeatureFlags() {
        if (dependencies.appConfigRepository.configFlow().first()?.features?.isFlutterWarmUpEnabled == true) {
            ensureEngine()
        }
    }

    /**
     * The engine is ensured before the payload is built, so the channel exists when invokeMethod
     * runs; if it is still null the safe call sends nothing.
     */
    suspend fun openScreen(screen: FlutterScreen, uniqueId: String) {
        ensureEngine()
        val payload = buildScreenParams(screen, uniqueId)
        carboxToFlutterChannel?.invokeMethod(
            "open_screen",
            payload,
            OpenScreenResult(
                payload,
                dependencies.errorReporter,
            )
        )
    }

    /**
     * callback is invoked once on each path: missing channel, success, error and notImplemented
     * each call it a single time, with false except on a true reply.
     */
    fun goBack(callback: (Boolean) -> Unit, forceOverlaysClosure: Boolean) {
        ensureEngine()
        // Example: forceOverlaysClosure=true sends {"popOnlyOverlay": true}; false sends null
        // arguments.
        val args = if (forceOverlaysClosure) mapOf("popOnlyOverlay" to true) else null
        val channel = carboxToFlutterChannel
        if (channel == null) {
            callback(false)
            return
        }

        channel.invokeMethod(
            "go_back",
            args,
            object : MethodChannel.Result {
                override fun success(result: Any?) {
                    // A null or non-Boolean reply counts as false.
                    callback(result as? Boolean ?: false)
                }

                override fun error(code: String, message: String?, details: Any?) {
                    dependencies.errorReporter.reportError(
                        Exception("go_back, code=$code, message=$message, details=$details, payload=$args"),
                        true,
                    )
                    callback(false)
                }

                override fun notImplemented() {
                    dependencies.errorReporter.reportError(
                        Exception("Flutter method not implemented: go_back"),
                        true,
                    )
                    callback(false)
                }
            },
        )
    }

    /**
     * Synchronized so that concurrent first calls from applyFeatureFlags, openScreen or goBack
     * build only one engine; after that, the early return makes each call cheap.
     */
    @Synchronized
    private fun ensureEngine() {
        if (engine != null) return
        val warmEngine = FlutterEngine(
            context,
            null,
            PlatformViewsController(),
            true,
            false,
        )
        // Plugins are registered before the default Dart entrypoint starts, so they are available
        // when main runs.
        GeneratedPluginRegistrant.registerWith(warmEngine)
        warmEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault(), null)
        // Stored in FlutterEngineCache under DEFAULT_ENGINE_KEY, where Flutter views can look the
        // engine up by that id instead of creating their own.
        FlutterEngineCache.getInstance().put(DEFAULT_ENGINE_KEY, warmEngine)
        setupMethodChannel(warmEngine)
        // Assigned last, so the null check above cannot pass until the channels have been set up.
        engine = warmEngine
    }

    private fun setupMethodChannel(warmEngine: FlutterEngine) {
        val dartExecutor = warmEngine.dartExecutor
        // Both channels are created together, so they are either both set or both null; as this is
        // only reached from ensureEngine while engine is null, the first call always creates them.
        if (flutterToCarboxChannel != null && carboxToFlutterChannel != null) return

        flutterToCarboxChannel = MethodChannel(dartExecutor.binaryMessenger, "flutter_to_carbox").apply {
            setMethodCallHandler(FlutterMethodCallHandler(this@FlutterService))
        }
        carboxToFlutterChannel = MethodChannel(dartExecutor.binaryMessenger, "carbox_to_flutter")
    }

    /**
     * Example: Insurance with uniqueId "a1" gives {"route": "/insurance", "uniqueId": "a1"};
     * Prepay also adds "params", its JSON string.
     */
    private suspend fun buildScreenParams(screen: FlutterScreen, uniqueId: String): Map<String, Any?> = when (screen) {
        FlutterScreen.Start, FlutterScreen.NotificationsSettings,
        FlutterScreen.Insurance -> {
            mapOf("route" to screen.route, "uniqueId" to uniqueId)
        }

        is FlutterScreen.Prepay -> {
            // Serialization runs on the IO dispatcher; the map is then built back in the caller's
            // context.
            val params = withContext(dependencies.dispatcherProvider.io()) {
                createOpenScreenPayload(screen, this@FlutterService)
            }
            mapOf("route" to screen.route, "params" to params, "uniqueId" to uniqueId)
        }
    }

    // Handlers for calls arriving on the flutter_to_carbox channel.
    suspend fun sendToken(result: MethodChannel.Result) {
        // success(true) is sent only after sendToken returns; any exception becomes a channel
        // error carrying its message.
        runCatching {
            dependencies.tokenRepository.sendToken()
            result.success(true)
        }.onFailure { result.error(
            "tokenRegisterer.getAndSendToken() fail",
            it.message,
            null) }
    }

    suspend fun requestAuthParams(result: MethodChannel.Result) {
        runCatching {
            // A null session is turned into AuthParamsUnavailableException so the failure handler
            // below answers with backend_auth_unavailable.
            val session = dependencies.sessionInterceptor.getSession() ?: throw AuthParamsUnavailableException()
            result.success(session)
        }.onFailure {
            if (it is AuthParamsUnavailableException) {
                result.error("backend_auth_unavailable", "Backend auth params are unavailable", null)
            } else {
                result.error("requestAuthorization fail", it.message, null)
            }
        }
    }

    suspend fun forwardAppConfig(channelResult: MethodChannel.Result) {
        channelResult.success(dependencies.appConfigRepository.readRawConfig())
    }

    suspend fun fetchList(result: MethodChannel.Result) {
        // A non-Success load result, or a Success with a null value, is answered with an empty
        // list.
        val config = (dependencies.startupConfigLoader.loadConfig(true) as? Result.Success)?.value
        result.success(config ?: emptyList<Nothing>())
    }

    /** Opens [activeRoute] (a link Flutter asks the app to open); answers whether it was handled. */
    suspend fun openInFlutter(activeRoute: String, result: MethodChannel.Result) {
        result.success(backendRepository.sendRequest(activeRoute, null))
    }

    /** Opens [url] in the app's web screen. */
    fun openWebUrl(url: String, result: MethodChannel.Result) {
        settingsStore.web().openWebView(url)
        result.success(true)
    }

    /** Marks [key] as seen: a one-time flag, true under the key in the app's preferences. */
    fun markSeen(key: String, result: MethodChannel.Result) {
        App.appComponent.preferencesProvider.get().writeBoolean(key, true)
        result.success(true)
    }

    suspend fun fetchByKey(key: String, channelResult: MethodChannel.Result) {
        // The reply is callMethod's return value as-is, which may be null.
        channelResult.success(backendRepository.callMethod(key))
    }

    companion object {
        /**
         * The id the engine is cached under; anything that attaches to this engine through the
         * cache must use the same string.
         */
        private const val DEFAULT_ENGINE_KEY = "default_flutter_engine_instance"
    }
}

/**
 * The Prepay screen's params for Flutter: the screen as JSON, written by the app's Moshi with no
 * qualifier annotations.
 */
fun createOpenScreenPayload(screen: FlutterService.FlutterScreen.Prepay, service: FlutterService): String =
    service.dependencies.moshi.adapter(FlutterService.FlutterScreen.Prepay::class.java).toJson(screen)
