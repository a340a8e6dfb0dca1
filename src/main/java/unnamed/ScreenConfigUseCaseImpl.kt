/*
 * Resolves a screen's config by taking the cached entry, or the default app config's entry when
 * there is none. Only when that entry is flagged for update and the feature flag is on does it
 * fetch the config remotely, parse it with Moshi and store it through the repository.
 * inProgressScreens holds the ids of screens with a request in flight. A second caller for such a
 * screen skips the current ScreenConfigFlow emission and waits for the next one instead of sending
 * another request.
 */
package unnamed

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ru.syredex.android.common.entities.featureconfigs.ScreenConfig
import unnamed.Result.Success
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScreenConfigUseCaseImpl(
    private val contextProvider: DispatcherProvider,
    private val remoteSource: BackendApi,
    private val serializer: Moshi,
    private val errorReporter: ErrorReporter,
    private val featureFlags: AnalyticsTracker,
    appConfigRepository: AppConfigRepository
) : ScreenConfigUseCase {

    private val appConfigFlow = appConfigRepository::observeAppConfigChanges
    private val screenConfigSetter = appConfigRepository::setScreenConfig
    private val inProgressScreens = mutableSetOf<ScreenId>()
    private val defaultConfig by lazy { appConfigRepository.defaultAppConfig }

    override suspend fun getActualScreenConfig(screenId: ScreenId): Result<Exception, ScreenConfig?> {
        val cachedConfig = appConfigFlow().first()?.screens?.get(screenId.value)
            ?: defaultConfig.screens?.get(screenId.value)
        // A missing config, or one whose shouldUpdate is false or null, is returned as is.
        if (cachedConfig?.shouldUpdate != true)
            return Success(cachedConfig)
        if(!featureFlags.isEnabled()) {
            return Success(cachedConfig)
        }
        if (inProgressScreens.contains(screenId)) {
            // Конфиг уже запрашивается — ждём его следующего обновления
            return Success(ScreenConfigFlow(appConfigFlow(), screenId).drop(1).first())
        }
        // The id is marked before the request, so concurrent callers take the waiting branch
        // above.
        inProgressScreens += screenId
        return remoteSource.getScreenConfig(
            "app.screen.${screenId.value}.",
            cachedConfig?.group,
        )
            .mapSuspend { raw ->
                withContext(contextProvider.io()) {
                    // Only the "config" object is taken from the response body.
                    val json = JSONObject(raw)
                    (if (json.has("config") && !json.isNull("config")) json.getJSONObject("config") else null).toString()
                }
            }
            .mapSuspend { jsonConfig ->
                withContext(contextProvider.io()) {
                    val config: ScreenConfig? = try {
                        jsonConfig?.let { serializer.adapter<ScreenConfig>(ScreenConfig::class.java, Util.NO_ANNOTATIONS).fromJson(it) }
                    } catch (e: Exception) {
                        // Parse failures are reported and yield a null config, which is still
                        // saved together with the raw JSON.
                        errorReporter.reportError(e, true)
                        null
                    }
                    screenConfigSetter.invoke(screenId, jsonConfig, config)
                    config
                }
            }
            .mapLeftSuspend {
                // Request errors are reported and fall back to the cached config.
                errorReporter.reportError(it, true)
                Success(cachedConfig)
            }
            .onSuccessSuspend {
                inProgressScreens -= screenId
            }
    }
}
