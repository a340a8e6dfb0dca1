package unnamed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** A popup's picture (ImagePopupItem); isNeedSpace asks for spacing around it. */
@Parcelize
data class ImageVo(
    val url: String,
    val isNeedSpace: Boolean
) : Parcelable
