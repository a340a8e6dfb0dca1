/*
 * Adds an INN to the profile after checking the local logs DAO, then loading the document and
 * sending the INN with its id to the backend.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Inn

/**
 * Класс для работы с документами
 *
 * @param database - интерфейс для работы с локальной BD
 */
class ProfileDocumentRepository(
    private val remote: BackendApi,
    private val prefs: ProfileDocumentLoader,
    database: Database
) {

	private val dao = database.getLogsDao()

	suspend fun addDocument(request: DocumentRequest): Result<Exception, Inn> {
		// The name fields are always null and so are dropped; with a null captchaToken the map
		// holds only "inn".
		val params = mapOf(
        "inn" to request.inn,
        "name" to null,
        "surname" to null,
        "patronymic" to null,
        "captchaToken" to request.captchaToken
    ).filterValues { it != null } as MutableMap<String, String>

		// A match here returns Failure before the document is loaded or the backend is called.
		if (dao.fetchByKey(request.inn) != null) {
			return Result.Failure(AlreadyAddedException())
		}

		// The added INN is stored with the profile's other INNs.
		return prefs.loadDocument()
        .flatMapSuspend { document ->
            remote.addInn(document.id, params)
        }
        .mapSuspend {
            // The DAO call's result is discarded; the INN returned by the backend becomes the
            // success value.
            dao.filterOutExcluded(arrayOf(it.inn.toPayload()))
            it.inn
        }
	}

	class DocumentRequest(
        val inn: String,
        val captchaToken: String?
    )

	class AlreadyAddedException : IllegalStateException("The document has already been added to the profile")
}
