package unnamed

import ru.syredex.android.common.database.Database

class SnilsCheckRepository(
    val api: BackendApi,
    val network: ProfileDocumentLoader,
    val database: Database,
){

    suspend fun sendCheckRequest(params: Params): Either<*, *> {
        val body = mapOf(
            "snils" to params.snils,
            "surname" to params.surname,
            "name" to params.name,
            "patronymic" to params.patronymic,
            "captchaToken" to params.captchaToken
        )
            .filterValues { it != null }
        // The check is sent only after the load succeeds, and its result is saved before being
        // returned.
        return network.load()
            .flatMapAsync { api.checkSnils(body) }
            .mapAsync { database.saveSnilsCheck(it) }
    }

    data class Params(
        val snils: String,
        val surname: String?,
        val name: String?,
        val patronymic: String?,
        var captchaToken: String?
    )
}
