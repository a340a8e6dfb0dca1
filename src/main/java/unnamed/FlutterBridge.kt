package unnamed

/**
 * The app side of the Flutter/web action bridge (DeepLinkHandler2 implements it): which actions
 * it handles, handling them, answering Flutter's by-key calls, and the screen that shows the
 * dialogs it opens. The Kotlin form of FlutterBridge.java (whose suspend functions a Kotlin
 * implementation can't override).
 */
interface FlutterBridge {

    /** Answers a Flutter call for [method] (FlutterService.fetchByKey). */
    suspend fun callMethod(method: String): Any?

    fun isSupported(method: String): Boolean

    /** The screen in front that shows the bridge's dialogs; null when it leaves. */
    fun register(dialogShower: DialogShower?)

    /** Handles [method]; a screen opened for a result reports it to [keyWithListener]. */
    suspend fun sendRequest(method: String, keyWithListener: ReviewListenerRegistry.KeyWithListener?): Boolean
}
