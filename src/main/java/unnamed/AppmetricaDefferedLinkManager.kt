package unnamed

import kotlinx.coroutines.CoroutineScope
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

    /** The stored link, empty when there is none or the first launch was marked done. */
    suspend fun fetch(): String =
        (if (preferences.getBoolean("is_first_launch_pref_key", true)) withContext(dispatchers.io(), FirstLaunchDeeplinkFetch(this, null) as suspend CoroutineScope.() -> String) else "").also {
            eventParams = mapOf("deeplink" to it)
        }

    /** Marks the first launch done, so later starts fetch no link. */
    suspend fun setNotFirstLaunch() {
        withContext(dispatchers.io(), NotFirstLaunchCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
