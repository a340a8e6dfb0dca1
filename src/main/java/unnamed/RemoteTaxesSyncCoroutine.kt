/*
 * Writes the sync start time, and whether the response holds no taxes, into the model's shared
 * timings, then returns the response's taxes unchanged. The writes run on the coroutine context
 * from syncModel.lazyHelper.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.withContext
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.common.network.response.TaxesListResponse

class RemoteTaxesSyncCoroutine(
    private val syncModel: TaxSyncModel,
) {

    suspend operator fun invoke(response: TaxesListResponse): List<Tax> {
        val taxes = response.taxes
        // withContext suspends until the writes finish, so the caller sees updated timings before
        // it gets the list.
        withContext(syncModel.lazyHelper.value) {
            val timings = syncModel.timings
            val isEmpty = taxes.isEmpty()
            timings.startTime = SystemClock.elapsedRealtime()
            timings.taxesEmpty = isEmpty
        }
        return taxes
    }
}
