package unnamed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/** A popup's block of buttons (ButtonBlockPopupItem), in the order the payload lists them. */
@Parcelize
data class ButtonBlockVO(
    val items: List<ButtonPopupVO>
) : Parcelable
