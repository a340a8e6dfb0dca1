/*
 * Holds a survey question with its radio options, read from JSON, and turns it into a
 * SurveyQuestion for display.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.SurveyOption
import unnamed.SurveyQuestion

@JsonClass(generateAdapter = true)
data class RadioBlockPopupItem(
    @Json(name = "question") val question: String,
    @Json(name = "options") val options: List<RadioPopupItem>
) : BasePopupItem(0, 0) {
    override fun toParcelable(): Parcelable {
        // Each option is mapped inline to a SurveyOption with the same fields
        // RadioPopupItem.toParcelable produces, always unselected, and the question never asks for
        // spacing.
        return SurveyQuestion(
            id = id,
            question = question,
            options = options.map { radio ->
                SurveyOption(
                    id = radio.id,
                    position = radio.position,
                    option = radio.option,
                    isSelected = false
                )
            },
            isNeedSpace = false
        )
    }
}
