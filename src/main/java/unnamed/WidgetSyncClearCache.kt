/*
 * clearCache just calls fetchState on the model's widget cache.
 */
package unnamed

class WidgetSyncClearCache(
    private val model: WidgetSyncModel,
) {

    suspend fun clearCache() {
        model.widgetCache.fetchState()
    }
}
