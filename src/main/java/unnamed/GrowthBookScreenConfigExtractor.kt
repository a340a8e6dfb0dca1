/*
 * Loads a screen's config of type T from a stored feature record, parses its JSON with a Moshi
 * adapter on a background dispatcher, and caches the parsed value per screen. Both cached and
 * fresh values pass through resolved, which, when a resolver is given, lets it combine the parsed
 * config with a default instance. Parse errors are reported and yield null, while cancellation is
 * rethrown.
 */
package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import com.squareup.moshi.Moshi

class GrowthBookScreenConfigExtractor<T : Any>(
    private val screen: ScreenId,
    private val dispatchers: DispatcherProvider,
    private val configSource: FeatureConfigDao,
    private val serializer: Moshi,
    private val screenClass: Class<T>,
    private val errorReporter: ErrorReporter,
    private val resolver: ((T, () -> T?) -> T?)?
) : RequestHandler<T> {

    /**
     * Stores parsed results, including null from fromJson. A missing or blank record is never
     * stored, so that lookup repeats on every call.
     */
    private val cache = mutableMapOf<ScreenId, T?>()
    private val remoteConfigLazy = lazy {
        serializer.adapter(screenClass)
    }
    /**
     * Built by reflection through a no-argument constructor, so T must declare one. It is created
     * only the first time resolved needs it.
     */
    private val fallbackScreenLazy = lazy {
        screenClass.getDeclaredConstructor().newInstance()
    }

    override suspend fun getScreenConfig(): T? {
        if (cache.containsKey(screen)) {
            return resolved(cache[screen])
        }
        // For example, a screen whose value is "cart" is looked up under "app.screen.cart".
        val key = "app.screen.${screen.value}"
        return configSource.getByName(key)
            ?.data
            ?.let { data -> data.takeIf { it.isNotBlank() } }
            ?.let { growthBookConfig ->
                try {
                    withContext(dispatchers.background()) {
                        remoteConfigLazy.value
                            .fromJson(growthBookConfig)
                            .also { screenConfig ->
                                cache[screen] = screenConfig
                            }
                            .let { config -> resolved(config) }
                    }
                } catch (ex: CancellationException) {
                    // Rethrown so that cancelling the caller's coroutine is not swallowed by the
                    // generic catch below.
                    throw ex
                } catch (ex: Exception) {
                    errorReporter.reportError(ex, true)
                    null
                }
            }
    }

    private fun resolved(config: T?): T? =
        // Without a parsed config the resolver is skipped and the fallback is used.
        resolver
            ?.let { resolve ->
                if (config != null) {
                    // The resolver gets the parsed config and a supplier of the default instance.
                    // If it returns null, the elvis below returns the parsed config instead.
                    resolve(config) { fallbackScreenLazy.value }
                } else {
                    fallbackScreenLazy.value
                }
            }
            ?: config

}
