package unnamed

import ru.syredex.android.common.database.Database
import ru.syredex.android.common.entities.Dl
import ru.syredex.android.profile.dl.ProfileDlPresenter

/**
 * Saves the edited driving licence of the profile: sends the fields to the backend and, when it
 * accepts them, keeps the licence it answers in the local database.
 */
class SaveDlUseCase(private val api: BackendApi, private val database: Database) {

    data class Params(
        val data: ProfileDlPresenter.DlData,
        val id: Long,
        val number: String,
        val captchaToken: String?,
    )

    /** Never throws: a backend or database error comes back as Result2.Failure. */
    suspend fun execute(params: Params): Result2<Dl> = try {
        val data = params.data
        // Blank fields (a cleared patronymic, no captcha token yet) are left out of the request.
        val fields = mapOf(
            "driverLicense" to data.number.removeWhitespace(),
            "issueDate" to DateFormatter.normalize(data.issueDate),
            "experienceStartDate" to DateFormatter.normalize(data.experienceStartDate),
            "name" to data.name,
            "surname" to data.surname,
            "patronymic" to data.patronymic,
            "captchaToken" to params.captchaToken,
        ).filterValues { !it.isNullOrBlank() }.mapValues { it.value!! }
        when (val response = api.updateDriverLicense(params.id, fields)) {
            is Result.Success -> {
                val dl = response.value.dl
                database.getDlDao().saveItems(dl.toEntity())
                Result2.Success(dl)
            }
            is Result.Failure -> Result2.Failure(response.error)
        }
    } catch (e: Exception) {
        Result2.Failure(e)
    }
}
