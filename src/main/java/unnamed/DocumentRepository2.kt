package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Dl

/**
 * Adds a driver's licence to the profile's document (created when the profile has none) and
 * stores it; the captcha token is sent when the server asked for one.
 */
class DocumentRepository2(
    private val source: BackendApi,
    private val database: Database,
) {

    /**
     * The profile value only leads to its document id; only the addDocument result reaches
     * saveDocument.
     */
    suspend fun performRequest(params: Params): Result<Exception, Dl> =
        source.getProfile()
            .flatMapSuspend { response ->
                response.profile.profileDocuments.firstOrNull()?.let { Result.Success(it.id) }
                    ?: source.getProfileDocument(response.profile.id).mapRight { it.profileDocument.id }
            }
            .flatMapSuspend { documentId -> source.submitDriverLicense(documentId, params.number, params.captchaToken.orEmpty()) }
            .mapSuspend { response -> response.dl.also { database.getDlDao().saveItems(it.toEntity()) } }

    data class Params(
        val number: String,
        val captchaToken: String?,
    )
}
