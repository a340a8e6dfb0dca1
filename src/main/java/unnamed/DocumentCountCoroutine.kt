/*
 * Adds up the counts from the inn, passport and snils DAOs. The three queries start concurrently
 * as async jobs in the caller's scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class DocumentCountCoroutine(
    private val model: EditModel
) {

    suspend operator fun invoke(
        scope: CoroutineScope
    ): Int {
        val tinAsync = scope.async { model.database.innDao().count() }
        val passportAsync = scope.async { model.database.passportDao().count() }
        val snilsAsync = scope.async { model.database.snilsDao().count() }

        // All three are awaited. If any count fails, its await rethrows and no sum is returned.
        return tinAsync.await() + passportAsync.await() + snilsAsync.await()
    }
}
