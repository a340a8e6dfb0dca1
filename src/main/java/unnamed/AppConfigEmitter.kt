/*
 * Builds the app configuration state from local storage and emits it. The stored config JSON is
 * decoded, or the default is used when it is absent or unreadable, and its screens map is replaced
 * with per-screen configs loaded from the DAO.
 */
package unnamed

import ru.syredex.android.common.entities.featureconfigs.AppConfig
import ru.syredex.android.common.entities.featureconfigs.ScreenConfig

internal class AppConfigEmitter(
    private val manager: AppConfigManagerImpl
) {

    suspend fun emitStateFromDb() {
        val screenNames = mutableMapOf<String, String>().apply {
            ScreenId.entries.forEach {
                // A ScreenId whose value is "pay" gives the key "app.screen.pay", mapped back to
                // "pay".
                put("app.screen.${it.value}", it.value)
            }
        }
        val screenData = screenNames.keys.toList().let {
            manager.appConfigDao.getListByIdsCallback(it)
        }
        val savedState = manager.readRawConfig()?.let {
            try {
                val adapter = manager.moshi.adapter(AppConfig::class.java)
                val decoded = adapter.fromJson(it)
                decoded
            } catch (e: Exception) {
                manager.errorReporter.reportError(e, true)
                null
            }
        } ?: manager.defaultConfig()

        manager.state.emit(
            savedState.copy(
                screens = AppUtils.removeNullValues(
                    screenData.associate { data ->
                        val dataKey = screenNames[data.featureName]!!
                        // A row with null data maps to null, and JSON that fails to decode is
                        // reported and also maps to null.
                        val dataValue = data.data?.let { json ->
                            try {
                                manager.moshi.adapter(ScreenConfig::class.java).fromJson(json)
                            } catch (e: Exception) {
                                manager.errorReporter.reportError(e, true)
                                null
                            }
                        }
                        dataKey to dataValue
                    }
                )
            )
        )
    }
}
