/*
 * Looks up document popup entries for a screen, document type and number through a DAO, and
 * returns those not yet shown as a list.
 */
package unnamed

import java.io.Serializable
import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Document

class DocumentRepository(private val database: Database) {

    suspend fun getFilteredDocuments(params: Params): Serializable {
        val docType = params.docType
        val docNumber = params.docNumber
        // A missing type, type value or number gives an empty list without touching the database.
        if (docType?.value == null || docNumber == null) {
            return ArrayList<DocPopupEntity>()
        }
        val documentDao = database.getFeatureConfigDao()
        val screenValue = params.screen.value
        val docTypeValue = docType.value
        val documents = documentDao.findDocuments(screenValue, docTypeValue, docNumber)
        val list = ArrayList<DocPopupEntity>()
        for (doc in documents) {
            if (!doc.isShown) {
                list.add(doc)
            }
        }
        return list
    }

    data class Params(val screen: ListKind, val docType: Document.Type?, val docNumber: String?)
}
