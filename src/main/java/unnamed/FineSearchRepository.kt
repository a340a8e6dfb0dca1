/*
 * Builds a search query from a person's name, birthday and document number, then sends the loaded
 * document through the SavePassportCoroutine, SavePassportMapper and SavePassportFailureHandler
 * steps in that order.
 */
package unnamed

import ru.syredex.android.common.database.Database

class FineSearchRepository(
    private val settings: BackendApi,
    private val api: ProfileDocumentLoader?,
    private val database: Database
) {
    /**
     * captchaToken is a var, so it can be set after the other fields.
     */
    data class Params(
        val surname: String,
        val name: String,
        val patronymic: String,
        val birthday: String,
        val number: String,
        var captchaToken: String?
    )

    suspend fun submitSearch(params: Params): Any? {
        val query = mutableMapOf<String, String>().apply {
            put("surname", params.surname)
            put("name", params.name)
            put("patronymic", params.patronymic)
            put("birthday", params.birthday)
            // Whitespace is stripped from the number only; the other fields are sent unchanged.
            put("number", removeWhitespace(params.number))
            params.captchaToken?.let { put("captchaToken", it) }
        }

        /**
         * api may be null in the constructor, but here !! throws NullPointerException if it is.
         */
        return api!!.loadDocument()
            .flatMapSuspend(SavePassportCoroutine(this, query, null))
            .mapSuspend(SavePassportMapper(this, null))
            .mapRightSuspend(SavePassportFailureHandler(2, null))
    }

}
