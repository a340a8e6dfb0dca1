/*
 * Sends the Inn's number and name fields to the repository's updateInn call, adding a captcha
 * token only when one is given. The response is then mapped through follow-up steps: the log DAO
 * is filtered by the returned inn's payload, the entry under inn.id is deleted if the number
 * changed, and events, settings and loader are refreshed.
 */
package unnamed

import ru.syredex.android.common.entities.Inn
import ru.syredex.android.common.network.response.InnResponse

class EditInnSuspend(
    private val model: ProfileInnModel,
    private val inn: Inn,
    private val captchaToken: String?,
) {

    suspend operator fun invoke(oldNumberResult: ProfileInnModel.Data): Result<Exception, Unit> {
        val params = mutableMapOf(
            "inn" to inn.number,
            "name" to inn.name,
            "surname" to inn.surname,
            "patronymic" to inn.patronymic,
        )
        if (captchaToken != null) {
            params["captchaToken"] = captchaToken
        }

        val response: Result<Exception, InnResponse> = model.repository.updateInn(inn.id, params)

        return response.mapSuspend { result ->
            model.database.getLogsDao().filterOutExcluded(arrayOf(result.inn.toPayload()))

            // The stored entry is removed only when the number was changed.
            if (!oldNumberResult.isNumberNotChanged) {
                model.deleteInnById(inn.id)
            }

            model.innEvents.refreshCache(false)

            model.settings.refresh(true)
            model.loader.refreshIfNotLoading(true)
        }
    }
}
