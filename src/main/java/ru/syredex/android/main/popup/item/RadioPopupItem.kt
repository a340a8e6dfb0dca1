/*
 * Holds one radio option read from JSON and turns it into an unselected SurveyOption that carries
 * its id and position.
 */
package ru.syredex.android.main.popup.item

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.SurveyOption

@JsonClass(generateAdapter = true)
data class RadioPopupItem(
    @Json(name = "option") val option: String
) : BasePopupItem(0, 0) {
    override fun toParcelable(): Parcelable {
        return SurveyOption(
            id = id,
            position = position,
            option = option,
            isSelected = false
        )
    }
}
