/*
 * Compares the ids stored in five tables with the ids of the given profile documents and their
 * nested dls, inns, passports and snilses. It then passes each table's leftover ids to that
 * table's DAO inside one Room transaction. All five reads start at once and are awaited before the
 * transaction opens.
 */
package unnamed

import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.syredex.android.profile.entities.ProfileDocument

class CompareAndRemoveProfileDocuments(
    private val profileDocuments: List<ProfileDocument>,
    private val repository: ProfileRepository2
) {

    /**
     * The reads run as async children of the caller's scope, and each await rethrows its read's
     * failure here.
     */
    suspend operator fun CoroutineScope.invoke() {
        val remoteProfileDocumentIds = async { repository.database.getStsDao().fetchStatus().map { it.id } }
        val remoteDrivingLicenseIds = async { repository.database.getDlDao().loadAll().map { it.id } }
        val remoteInnIds = async { repository.database.getLogsDao().loadAll().map { it.id } }
        val remotePassportIds = async { repository.database.getOrderDao().loadAll().map { it.id } }
        val remoteSnilsIds = async { repository.database.getPopupDao().loadLocalItems().map { it.id } }

        val localProfileDocumentIds = profileDocuments.map { it.id }
        // Nested lists of every document are flattened into one id list, so an empty
        // profileDocuments marks every stored id as stale.
        val localDrivingLicenseIds = profileDocuments.map(ProfileDocument::dls).flatten().map { it.id }
        val localInnIds = profileDocuments.map(ProfileDocument::inns).flatten().map { it.id }
        val localPassportIds = profileDocuments.map(ProfileDocument::passports).flatten().map { it.id }
        val localSnilsIds = profileDocuments.map(ProfileDocument::snilses).flatten().map { it.id }

        // Stored ids that no longer appear in the given profile documents
        val staleProfileDocumentIds = remoteProfileDocumentIds.await() - localProfileDocumentIds
        // List minus drops every occurrence of a local id, so stored [1, 2, 3] minus local [2]
        // gives [1, 3].
        val staleDrivingLicenseIds = remoteDrivingLicenseIds.await() - localDrivingLicenseIds
        val staleInnIds = remoteInnIds.await() - localInnIds
        val stalePassportIds = remotePassportIds.await() - localPassportIds
        val staleSnilsIds = remoteSnilsIds.await() - localSnilsIds

        // Remove the stale rows of every document table in one transaction
        repository.database.withTransaction {
            // An empty stale list makes no DAO call for that table.
            if (staleProfileDocumentIds.isNotEmpty()) repository.database.getStsDao().loadItems(staleProfileDocumentIds)
            if (staleDrivingLicenseIds.isNotEmpty()) repository.database.getDlDao().fetchById(staleDrivingLicenseIds)
            if (staleInnIds.isNotEmpty()) repository.database.getLogsDao().fetchByIds(staleInnIds)
            if (stalePassportIds.isNotEmpty()) repository.database.getOrderDao().loadIds(stalePassportIds)
            if (staleSnilsIds.isNotEmpty()) repository.database.getPopupDao().fetchIds(staleSnilsIds)
        }
    }
}
