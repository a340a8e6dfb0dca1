/*
 * Runs the three notification-settings loads concurrently and waits for all of them.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.syredex.android.common.notification.Push
import ru.syredex.android.deeplink.DeepLinkPresenter

suspend fun DeepLinkPresenter.updateDataCoroutine(ids: Push.Ids, noRemote: Boolean) =
    coroutineScope {
        listOf(
            async { notificationSettings.loadCachedData() },
            async { notificationSettings.loadRemoteData() },
            async { notificationSettings.loadPushData(ids, noRemote) },
        ).awaitAll()
    }
