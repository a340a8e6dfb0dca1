/*
 * Holds the survey API and defines SurveyResult, an id plus a list of untyped answers, for JSON.
 */
package ru.syredex.android.main.usecases

import unnamed.BackendApi
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

class SendCustomPopupSurveyResultUseCase(
    val surveyApi: BackendApi
) {

    /**
     * Moshi reads and writes it through
     * SendCustomPopupSurveyResultUseCase_SurveyResultJsonAdapter.
     */
    @JsonClass(generateAdapter = true)
    data class SurveyResult(
        @Json(name = "id")
        val id: Long,
        @Json(name = "results")
        val results: List<Any?>
    )

}
