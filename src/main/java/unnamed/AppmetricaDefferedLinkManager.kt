package unnamed

import kotlinx.coroutines.withContext

/**
 * The deferred deep link of a first start (the AppMetrica SDK, not served here, leaves it under
 * "first_launch_deeplink"; FirstLaunchDeeplinkFetch / NotFirstLaunchCoroutine are this class's
 * decompiled lambdas). The splash fetches it once and reports the event.
 */
class AppmetricaDefferedLinkManager(
    val preferences: Preferences,
    val dispatchers: DispatcherProvider,
    val analytics: EventTracker,
) {
    /** The parameters of the deferred deep link event: the link of the last fetch. */
    var eventParams: Map<String, Any> = emptyMap()
        private set

    /** The stored link, empty when there is none. */
    suspend fun fetch(): String = withContext(dispatchers.io()) {
        val deeplink = preferences.getString("first_launch_deeplink", "").orEmpty()
        eventParams = mapOf("deeplink" to deeplink)
        deeplink
    }
}
