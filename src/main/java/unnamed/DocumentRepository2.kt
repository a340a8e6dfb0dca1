package unnamed

import ru.syredex.android.common.database.Database

class DocumentRepository2(
    private val source: ApiClient,
    private val service: ApiService,
    private val database: Database,
) {

    /**
     * The loadDocument value is unused. Only the addDocument result reaches saveDocument.
     */
    suspend fun performRequest(params: Params) =
        service.loadDocument()
            .flatMap { source.addDocument(params.number, params.captchaToken) }
            .map { database.saveDocument(it) }

    data class Params(
        val number: String,
        val captchaToken: String?,
    )
}
