/*
 * Sends a SNILS check. It first loads a profile document, then submits the request body under that
 * document's id, then saves the response to the database. check and submit both go through
 * sendCheckRequest.
 */
package unnamed

import ru.syredex.android.common.database.Database

class SnilsCheckRepository(
    val api: BackendApi,
    val network: ProfileDocumentLoader,
    val database: Database,
){

    /**
     * Null fields are dropped from the body. For example, submit sends only "snils" plus
     * "captchaToken" when a token is present.
     */
    suspend fun sendCheckRequest(params: Params): Result<Exception, *> {
        val body = mapOf(
            "snils" to params.snils,
            "surname" to params.surname,
            "name" to params.name,
            "patronymic" to params.patronymic,
            "captchaToken" to params.captchaToken
        )
            .filterValues { it != null }
        return network.loadDocument()
            .flatMapSuspend { api.submitSnils(it.id, body as Map<String, String>) }
            .mapSuspend { database.saveSnilsCheck(it) }
    }

    /** The check again (with the captcha token now in params). */
    suspend fun check(params: Params) = sendCheckRequest(params)

    /** The SNILS the page sends (the source does not change the request). */
    suspend fun submit(snils: String, source: MarketArgs.SourceType?, captchaToken: String?) =
        sendCheckRequest(Params(snils.filter { it.isDigit() }, null, null, null, captchaToken))

    data class Params(
        val snils: String,
        val surname: String?,
        val name: String?,
        val patronymic: String?,
        var captchaToken: String?
    )
}
