/*
 * Loads the ids of five document tables concurrently, subtracts from each list the ids the given
 * transports reference, and passes each non-empty remainder to a call on the matching DAO inside
 * one Room transaction. The reads run as async tasks in the caller's scope while the referenced
 * ids are collected, and they are awaited only afterwards. The pairs are sts with snils, policy
 * with user, pts with tax, dc with dc, and transportOwner with story.
 */
package unnamed

import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.syredex.android.profile.entities.Transport

class TransportDocumentsCleaner(
    private val transports: List<Transport>,
    private val container: ProfileRepository2,
) {

    /**
     * If any async read fails, its await rethrows here, before the transaction starts.
     */
    suspend fun clean(scope: CoroutineScope) {
        val snilsTask = scope.async {
            container.database.getSnilsDao().fetchAll().map { it.id }
        }
        val userTask = scope.async {
            container.database.getUserDao().fetchAll().map { it.id }
        }
        val taxTask = scope.async {
            container.database.getTaxDao().fetchAll().map { it.id }
        }
        val dcTask = scope.async {
            // A null result becomes an empty list, so queryIds is then skipped.
            container.database.getDcDao().fetchItems().orEmpty().map { it.id }
        }
        val storyTask = scope.async {
            container.database.getStoryDao().createRequest().map { it.id }
        }

        // Transports whose field is null contribute no id.
        val toRemoveSnils = transports.mapNotNull { it.sts?.id }
        val toRemoveUser = transports.mapNotNull { it.policy?.id }
        val toRemoveTax = transports.mapNotNull { it.pts?.id }
        val toRemoveDc = transports.mapNotNull { it.dc?.id }
        val toRemoveStory = transports.mapNotNull { it.transportOwner?.id }

        val currentSnils = snilsTask.await()
        val currentUser = userTask.await()
        val currentTax = taxTask.await()
        val currentDc = dcTask.await()
        val currentStory = storyTask.await()

        // Stored document ids that no transport refers to any more
        val snilsValues = currentSnils - toRemoveSnils
        val userValues = currentUser - toRemoveUser
        val taxValues = currentTax - toRemoveTax
        val dcValues = currentDc - toRemoveDc
        val storyValues = currentStory - toRemoveStory

        val database = container.database
        // The calls commit or roll back together; for example, stored [1,2,3] minus referenced
        // [2,4] passes [1,3].
        database.withTransaction {
            if (snilsValues.isNotEmpty()) {
                database.getSnilsDao().fetchRemote(snilsValues)
            }
            if (userValues.isNotEmpty()) {
                database.getUserDao().fetchIds(userValues)
            }
            if (taxValues.isNotEmpty()) {
                database.getTaxDao().deleteByIds(taxValues)
            }
            if (dcValues.isNotEmpty()) {
                database.getDcDao().queryIds(dcValues)
            }
            if (storyValues.isNotEmpty()) {
                database.getStoryDao().submitRequests(storyValues)
            }
        }
    }
}
