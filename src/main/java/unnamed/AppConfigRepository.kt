package unnamed

import kotlinx.coroutines.flow.SharedFlow
import ru.syredex.android.common.entities.featureconfigs.AppConfig
import ru.syredex.android.common.entities.featureconfigs.ScreenConfig

/**
 * The app configuration: the remote feature config, with a built-in default until one is parsed.
 * AppConfigManagerImpl is the implementation the object graph builds.
 */
interface AppConfigRepository {
    suspend fun readRawConfig(): String?

    suspend fun getAppConfig(): AppConfig

    fun configFlow(): SharedFlow<AppConfig?>

    fun forceUpdate()

    fun setScreenConfig(screenId: ScreenId, screenConfigJson: String?, screen: ScreenConfig?)

    fun defaultConfig(): AppConfig

    suspend fun updateIfNeeded()

    fun hasActiveSubscribers(): Boolean
}

/** The same contract under the name AppConfigManagerImpl and some presenters read it by. */
typealias AppConfigManager = AppConfigRepository
