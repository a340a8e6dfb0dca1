/*
 * Immutable Parcelable value describing one popup button's placement, colors, label, style and the
 * event and action strings it carries.
 */
package unnamed

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.syredex.android.main.popup.item.ButtonPopupItem

@Parcelize
data class ButtonPopupVO(
    val id: Int,
    val position: Int,
    val backgroundColor: String,
    val textColor: String,
    val text: String,
    val event: String,
    val style: ButtonPopupItem.ButtonStyle,
    val action: String
) : Parcelable
