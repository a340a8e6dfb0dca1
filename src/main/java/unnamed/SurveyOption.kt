package unnamed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** One radio option of a popup's question (RadioPopupItem). */
@Parcelize
data class SurveyOption(
    val id: Int,
    val position: Int,
    val option: String,
    var isSelected: Boolean
) : Parcelable
