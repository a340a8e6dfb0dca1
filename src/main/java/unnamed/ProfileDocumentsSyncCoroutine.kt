package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.profile.entities.ProfileDocument

/**
 * Stores the synced profile documents in the local database.
 */
class ProfileDocumentsSyncCoroutine(
    private val useCase: ProfileRepository2,
    private val documents: List<ProfileDocument>,
    private val dataTypes: Array<DlEntity>,
    private val cardTypes: Array<InnEntity>,
    private val fileTypes: Array<PassportEntity>,
    private val features: Array<SnilsEntity>,
) {
    suspend operator fun invoke() {
        val database: Database = useCase.database
        // Each document is stored as a ProfileDocumentEntity with only its id and profile id. An
        // empty list still calls processBatch, with no items.
        database.getStsDao().processBatch(
            *documents.map { document -> ProfileDocumentEntity(document.id, document.profileId) }.toTypedArray()
        )
        // Each array goes into its own DAO.
        database.getDlDao().fetchItemsById(*dataTypes)
        database.getLogsDao().filterOutExcluded(cardTypes)
        database.getOrderDao().removeExcluded(*fileTypes)
        database.getPopupDao().syncFines(features)
    }
}
