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
        // Each document is stored as a ProfileDocumentEntity with only its type and number. An
        // empty list still calls processBatch, with no items.
        database.stsDao.processBatch(
            *documents.map { document -> ProfileDocumentEntity(document.type, document.number) }.toTypedArray()
        )
        // Each array is spread as varargs into its own DAO.
        database.dlDao.fetchItemsById(*dataTypes)
        database.logsDao.filterOutExcluded(*cardTypes)
        database.orderDao.removeExcluded(*fileTypes)
        database.popupDao.syncFines(*features)
    }
}
