/*
 * Keeps the launcher badge in step with four counts: one from the resource provider's cache, plus
 * unread notifications, file shares and passport shares from the database. Each source drops
 * repeated values. The summed count is debounced and handed to LauncherBadgeCollector, and collect
 * suspends for as long as the flows keep running.
 */
package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import ru.syredex.android.common.database.Database
import ru.syredex.android.main.MainFragmentPresenter

internal suspend fun MainFragmentPresenter.subscribeLauncherBadge() {
    // Both casts throw ClassCastException if the cache or the source is not of the expected type.
    val fines = (resourceProvider.cache as BadgeCountSource).observeCount().distinctUntilChanged()
    val database = resourceProvider.source as Database
    val notifications = database.notificationDao().observeUnreadCount().distinctUntilChanged()
    val fileShares = database.fileShareDao().observeCount().distinctUntilChanged()
    val passportShares = database.passportShareDao().observeCount().distinctUntilChanged()

    // combine emits only after all four flows have emitted once; for example, counts 2, 3, 0 and 1
    // give 6. Only a sum that stays unchanged for 500 ms reaches the collector. flowOn moves the
    // upstream work to the cache store's dispatcher.
    combine(fines, notifications, fileShares, passportShares) { fs, ns, fss, ps -> fs + ns + fss + ps }
        .debounce(500L)
        .flowOn(cacheStore.dispatcher())
        .collect(LauncherBadgeCollector(this@subscribeLauncherBadge))
}
