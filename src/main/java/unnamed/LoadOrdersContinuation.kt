/*
 * Passes the repository, notifier and order to handleOrder and returns its result.
 */
package unnamed

import ru.syredex.android.common.entities.Order
import ru.syredex.android.common.notification.handleOrder

suspend fun loadOrder(
    repository: StsBatchRepository,
    notifier: FineDao,
    order: Order,
) = handleOrder(
    repository,
    notifier,
    order,
)
