/*
 * Sends edited passport fields to the backend, maps a successful response to a domain passport,
 * and saves that passport to the local database before returning the result.
 */
package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.network.response.PassportResponse
import ru.syredex.android.profile.entities.Passport

class PassportInteractor2(
    val api: BackendApi,
    val database: Database,
    val responseMapper: TaxSyncModel,
    val captchaProvider: WidgetSyncModel
) {
    suspend operator fun invoke(params: Params): Any? {
        val passport = params.passport
        // filterValues drops null or blank entries, so a null captchaToken or an empty patronymic
        // is not sent at all. The birthday is sent as dd.MM.yyyy.
        val map = mapOf(
            "surname" to passport.surname,
            "name" to passport.name,
            "patronymic" to passport.patronymic,
            "birthday" to DateFormatter.format(passport.birthday, "dd.MM.yyyy"),
            "number" to passport.number.removeWhitespace(),
            "captchaToken" to params.captchaToken
        ).filterValues { !it.isNullOrBlank() }

        val response = api.updatePassport(passport.id, map)
        val toDomain = DomainMappers.create(response, response)
        // A Left error passes through as a new Left, while a Right has its passport mapped.
        val mapped = when (response) {
            is Either.Left -> Either.Left(response.value)
            is Either.Right -> toDomain.invoke((response.value as PassportResponse).passport) as Either<*, *>
        }

        return mapped.mapSuspend { actualPassport ->
            database.savePassport(actualPassport)
            actualPassport
        }
    }

    data class Params(
        val passport: Passport,
        var captchaToken: String?
    )
}
