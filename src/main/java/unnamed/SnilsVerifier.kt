/*
 * Sends Snils details and an optional captcha token to the backend, and on the right-hand result
 * takes the response's snils and passes it through saveSnils.
 */
package unnamed

import ru.syredex.android.profile.entities.Snils

class SnilsVerifier(
    private val api: BackendApi
) {

    suspend fun fetchSnilsInfo(snils: Snils, captchaToken: String?): Result<ForestModel?, ErrorHolder> {
        // Null or blank fields are dropped from params, so a missing patronymic or captcha token
        // is not sent at all.
        return api.submitSnils(
            id = snils.id,
            params = mapOf(
                "snils" to snils.number,
                "surname" to snils.surname,
                "name" to snils.name,
                "patronymic" to snils.patronymic,
                "captchaToken" to captchaToken
            ).filterValues { !it.isNullOrBlank() }
        ).mapRight { response ->
            response.snils
        }.mapRightSuspend { snilsData ->
            saveSnils(snilsData)
        }
    }
}
