/*
 * Decides whether the fines review may be shown. With feature 13008 off, it returns loadWidgets
 * directly. Otherwise it counts unpaid fines and unpaid passport orders together.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.reviewObjectForFinesCoroutine(helper: CategoryLoader): Result2<ReviewResult> {
    return when {
        // 13008 is the feature id that turns on the review prompt for fines
        !helper.featureFlags.isEnabled(13008) -> helper.loadWidgets()
        else -> {
            val notPaidFinesCountDef = async { helper.database.getFineDao().countNotPaid() }
            val notPaidOrdersCountDef = async { helper.database.getPassportDao().countNotPaid() }
            val count = notPaidFinesCountDef.await() + notPaidOrdersCountDef.await()
            // Both queries start before either await, so they run concurrently. For example, 0
            // fines plus 2 orders gives 2, which means ReviewUnavailable.
            if (count != 0) Result2.Success(ReviewResult.ReviewUnavailable) else helper.loadWidgets()
        }
    }
}
