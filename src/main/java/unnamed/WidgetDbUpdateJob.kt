/*
 * Refreshes widget status, caches the items, writes them on the IO dispatcher, then fetches the
 * widget list.
 */
package unnamed

import kotlinx.coroutines.withContext

class WidgetDbUpdateJob(private val owner: WidgetSyncModel) {

    suspend operator fun invoke(items: List<Any>) {
        owner.widgetCache.fetchStatus()
        owner.cacheWidgetList(items)
        withContext(owner.ioDispatcher) {
            WidgetDbWriter(owner, items)()
        }
        owner.sessionManager.fetch(ListKind.WIDGET_LIST)
    }
}
