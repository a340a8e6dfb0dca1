/*
 * Deletes a SNILS record. loadSnils reads it from the popup DAO and calls the backend delete, then
 * syncSnils removes the local row and the road and OSAGO records tied to its number.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Tax
import ru.syredex.android.profile.entities.Snils

internal class SnilsInteractor(
	private val api: BackendApi,
	private val storage: TaxSyncModel,
	private val database: Database
) {

	/**
	 * An unknown id gives Failure with NoDataException without calling the backend.
	 */
	suspend fun loadSnils(id: Long) = database.getPopupDao()
		.findById(id)
		?.let(::Snils)
		?.let { snils ->
			api.deleteSnils(snils.id)
				.mapSuspend { syncSnils(snils) }
		}
		?: Result2.Failure(NoDataException())

	suspend fun verifySnils(snils: Snils) {
		val documentType = Tax.Document.Type.SNILS.value
		val documentId = snils.number
		database.getRoadDao().deleteByDocument(documentType, documentId)
		database.getOsagoDao().deleteByDocument(documentType, documentId)
	}

	suspend fun syncSnils(snils: Snils) {
		database.getPopupDao().removeByIds(listOf(snils.id))
		verifySnils(snils)
	}
}
