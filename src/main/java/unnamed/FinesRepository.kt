/*
 * Reports two database-backed Boolean states as one NotPaidState stream. Feature flag 298 decides
 * whether each DAO's new or old observation is used. combine pairs the latest value from each
 * side, then debounce lets through only values that hold for 500 ms. flowOn moves the upstream
 * work onto the background dispatcher.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import ru.syredex.android.common.database.Database

class FinesRepository(
    val database: Database,
    val featureFlags: FeatureToggles,
    val dispatchers: DispatcherProvider,
) {
    suspend fun checkFirstStep(): Flow<Boolean> {
        // The flag is read once, when the flow is built, so toggling it later does not switch a
        // flow that is already collecting.
        return if (featureFlags.isEnabled(298)) {
            database.getFileDao().observeNew().distinctUntilChanged()
        } else {
            database.getFileDao().observeOld().distinctUntilChanged()
        }
    }

    suspend fun checkSecondStep(): Flow<Boolean> {
        return if (featureFlags.isEnabled(298)) {
            database.getPassportDao().observeNew().distinctUntilChanged()
        } else {
            database.getPassportDao().observeOld().distinctUntilChanged()
        }
    }

    suspend fun loadWithTimeout(): Flow<NotPaidState> {
        // combine emits nothing until both flows have produced at least one value.
        return combine(checkFirstStep(), checkSecondStep()) { resolve, crypt ->
            NotPaidState(resolve, crypt)
        }
            .debounce(500L)
            .flowOn(dispatchers.background())
    }

    data class FinesInfo(
        val count: Int,
        val amount: Long?,
    )
}
