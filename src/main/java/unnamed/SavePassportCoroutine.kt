/*
 * Adds a passport with the given field map to the profile document's id through the use case's
 * settings.
 */
package unnamed

import ru.syredex.android.profile.entities.ProfileDocument

class SavePassportCoroutine(
    private val useCase: AddPassportUseCase,
    private val fields: Map<String, String>,
) {
    suspend operator fun invoke(profile: ProfileDocument) =
        useCase.settings.addPassport(profile.id, fields)
}
