package ru.syredex.android.main.usecases

import ru.syredex.android.main.popup.CustomBottomDialog
import unnamed.BackendApi
import unnamed.Result
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName

class SendCustomPopupSurveyResultUseCase(
    private val surveyApi: BackendApi
) {

    /**
     * Both id and results are required, and results may hold mixed JSON values.
     */
    @JsonClass(generateAdapter = true)
    data class SurveyResult(
        @JsonName(name = "id")
        val id: Long,
        @JsonName(name = "results")
        val results: List<Any?>
    )

    /** Sends the answers of the popup's survey (customPopup). */
    suspend fun processSendingSurveyResult(data: CustomBottomDialog.Data, results: List<Any?>): Result<Exception, Unit> =
        surveyApi.sendCustomPopupResult(SurveyResult(data.id, results))
}
